package app.player;

import androidx.media3.common.MediaMetadata;

/** The screen that shows the player: PlayerListener hands it the player's events. */
public interface MetadataListener {
    /**
     * Receives the new metadata of the current item.
     */
    void onMetadataChanged(MediaMetadata mediaMetadata);

    /** The player is ready: its duration in milliseconds and as mm:ss. */
    void onDurationReady(int duration, String durationText);

    void onPlayingChanged(boolean isPlaying);

    /** The controller is connected and holds the song list. */
    void onControllerReady();
}
