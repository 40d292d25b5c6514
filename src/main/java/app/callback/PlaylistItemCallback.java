/*
 * Turns a row index into playback on the controller that PlayerHolder shares.
 */
package app.callback;

import androidx.media3.common.Player;

import app.player.PlayerHolder;

import com.soldara.audioproject.activity.PlayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A tapped playlist row: plays that song. */
public final class PlaylistItemCallback implements Function1<Integer, Unit> {
    public final PlayActivity activity;

    public PlaylistItemCallback(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer index) {
        Player player = PlayerHolder.Companion.getInstance().controller;
        // Until the controller has connected, the holder's field is null and the tap does nothing.
        if (player != null) {
            // Jumps to that queue item's default start; play then resumes even a paused player.
            player.seekToDefaultPosition(index);
            player.play();
        }
        return Unit.INSTANCE;
    }
}
