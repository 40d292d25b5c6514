package player;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;

import app.player.ArtworkUtils;
import app.player.MetadataListener;
import app.player.PlayerHolder;

import com.soldara.audioproject.bean.AudioLocalBean;

import java.util.ArrayList;

/**
 * Runs when the controller future completes: keeps the controller on the holder, adds the holder's
 * listener, queues the song list and tells the callback that the controller is ready.
 */
public final class ControllerReadyListener implements Runnable {
    public final PlayerHolder holder;

    public ControllerReadyListener(PlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            // If the future failed, the exception is printed and nothing else happens, so the
            // holder's controller is left unchanged.
            holder.controller = holder.controllerFuture.get();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The listener is added before the queue is set, so it also receives that queue change.
        holder.controller.addListener(holder.listener);
        queueSongs(holder.controller);
        MetadataListener callback = holder.callback;
        // No screen may be registered yet; in that case nobody is told.
        if (callback != null) {
            callback.onControllerReady();
        }
    }

    /** Sets the controller's queue to the song list as it is now, so that a row's position is its index. */
    public static void queueSongs(Player controller) {
        ArrayList<MediaItem> items = new ArrayList<>();
        for (AudioLocalBean song : ArtworkUtils.Companion.getInstance().songs) {
            MediaMetadata metadata = new MediaMetadata.Builder()
                    .setTitle(song.title)
                    .setArtist(song.artist)
                    .setSubtitle(song.artist)
                    .setArtworkUri(Uri.parse("content://media/external/audio/albumart/" + song.icon))
                    .build();
            items.add(new MediaItem.Builder().setUri(song.uri).setMediaMetadata(metadata).build());
        }
        // Replaces the whole queue rather than appending to it.
        controller.setMediaItems(items);
    }
}
