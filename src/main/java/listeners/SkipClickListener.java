package listeners;

import android.view.View;

import androidx.media3.common.Player;

import app.player.PlayerHolder;

/**
 * Song buttons that need no screen, chosen by kind: 1 previous, 2 next; 0 (the main screen's action
 * button) does nothing.
 */
public final class SkipClickListener implements View.OnClickListener {
    public final int kind;

    public SkipClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Player player = PlayerHolder.Companion.getInstance().controller;
        // With no controller connected, or for kind 0, the click does nothing.
        if (player == null || kind == 0) {
            return;
        }
        if (kind == 1) {
            // seekToPrevious may restart the current song instead of moving back, depending on the
            // player's position.
            player.seekToPrevious();
        } else {
            // Any kind other than 0 or 1 skips to the next song.
            player.seekToNext();
        }
    }
}
