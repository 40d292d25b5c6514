/*
 * Deletes one song, chosen by its index in the shared song list held by ArtworkUtils, in two
 * independent steps: first its media store entry through the content resolver, then its file on
 * disk. Each step logs its outcome and catches its own exceptions, so a failure in the first step
 * does not stop the second. After both steps, the activity's view model reloads the local audio
 * list.
 */
package app.playback;

import android.net.Uri;
import android.util.Log;

import app.player.ArtworkUtils;

import com.soldara.audioproject.activity.MainActivity;
import com.soldara.audioproject.bean.AudioLocalBean;

import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Removes the song at the given position from the media store and from disk, then reloads the list. */
public final class DeleteSongTask implements Function0<Unit> {
    public final MainActivity activity;
    public final int position;

    public DeleteSongTask(int position, MainActivity mainActivity) {
        this.activity = mainActivity;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        ArrayList arrayList = ArtworkUtils.Companion.getInstance().songs;
        int size = arrayList.size();
        int i = this.position;
        // An index outside 0..size-1 yields null, and the task then only returns Unit. For
        // example, position 5 in a list of 5 songs is out of range.
        AudioLocalBean audioLocalBean = (i >= size || i < 0) ? null : (AudioLocalBean) arrayList.get(i);

        if (audioLocalBean != null) {
            MainActivity mainActivity = this.activity;
            Intrinsics.checkNotNullParameter(mainActivity, "context");
            try {
                Uri uri = audioLocalBean.uri;
                if (uri != null) {
                    // delete returns the number of rows removed; zero means the entry was not
                    // removed, which is logged rather than thrown.
                    if (mainActivity.getContentResolver().delete(uri, null, null) > 0) {
                        Log.d("AudioLog", "\u6b4c\u66f2\u4fe1\u606f\u5df2\u4ece\u5a92\u4f53\u5e93\u4e2d\u5220\u9664");
                    } else {
                        Log.d("AudioLog", "\u65e0\u6cd5\u4ece\u5a92\u4f53\u5e93\u4e2d\u5220\u9664\u6b4c\u66f2\u4fe1\u606f");
                    }
                }
            } catch (Exception e) {
                String message = "\u5a92\u4f53\u5e93\u5220\u9664\u62a5\u9519:" + e;
                Intrinsics.checkNotNullParameter(message, "content");
                Log.d("AudioLog", message);
            }
            try {
                String path = audioLocalBean.path;
                // A song without a path, or whose file no longer exists, skips file deletion
                // without logging.
                if (path != null) {
                    File file = new File(path);
                    if (file.exists()) {
                        if (file.delete()) {
                            Log.d("AudioLog", "\u6b4c\u66f2\u6e90\u6587\u4ef6\u5df2\u5220\u9664");
                        } else {
                            Log.d("AudioLog", "\u65e0\u6cd5\u5220\u9664\u6b4c\u66f2\u6e90\u6587\u4ef6");
                        }
                    }
                }
            } catch (Exception e2) {
                String message = "\u5a92\u4f53\u5220\u9664\u62a5\u9519:" + e2;
                Intrinsics.checkNotNullParameter(message, "content");
                Log.d("AudioLog", message);
            }

            // The reload runs whenever the song was found, even if both deletions failed.
            mainActivity.getViewModel().loadLocalAudio(mainActivity);
        }

        return Unit.INSTANCE;
    }
}
