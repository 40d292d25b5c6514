package app.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.soldara.audioproject.bean.AudioLocalBean;

import java.io.InputStream;
import java.util.ArrayList;

/** Holds the song list that the screens and the player share, and decodes artwork. */
public final class ArtworkUtils {
    public static final Companion Companion = new Companion();
    private static final ArtworkUtils instance = new ArtworkUtils();

    /**
     * A single list for the whole process; a plain ArrayList, so reads and writes should stay on
     * one thread.
     */
    public final ArrayList<AudioLocalBean> songs = new ArrayList<>();

    /** The artwork at uri, or null when it cannot be read or decoded. */
    public static Bitmap getBitmap(Context context, Uri uri) {
        // try-with-resources closes the stream on every path.
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            return null;
        }
    }

    public static final class Companion {
        public ArtworkUtils getInstance() {
            return instance;
        }
    }
}
