/*
 * Seek bar listener that moves playback only when the user releases the thumb; intermediate
 * progress changes and touch start are ignored.
 */
package app.playback;

import android.widget.SeekBar;

import app.player.PlayerHolder;
import androidx.media3.common.Player;

public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        PlayerHolder holder = PlayerHolder.Companion.getInstance();
        // Progress is treated as milliseconds; a null seek bar seeks to position 0.
        long progress = seekBar != null ? seekBar.getProgress() : 0L;
        Player player = holder.controller;
        if (player != null) {
            player.seekTo(progress);
        }
    }
}
