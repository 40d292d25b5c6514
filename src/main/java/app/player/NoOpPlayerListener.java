/*
 * Implements every Player.Listener callback with an empty body, so adding it to a player takes in
 * all events and reacts to none; being final, it is used as it is rather than extended.
 */
package app.player;

import java.util.List;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

/**
 * No-Op Player Listener
 */
public final class NoOpPlayerListener implements Player.Listener {
    /**
     * Playlist transitions have no effect here, whatever their reason code.
     */
    @Override public void onMediaItemTransition(MediaItem mediaItem, int reason) {}

    @Override public void onTracksChanged(Tracks tracks) {}

    @Override public void onIsLoadingChanged(boolean isLoading) {}

    /**
     * Older form of the playback-state callback; it and onPlaybackStateChanged are both ignored,
     * so neither state report reaches any code.
     */
    @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    @Override public void onAvailableCommandsChanged(Player.Commands commands) {}

    @Override public void onPlaybackStateChanged(int playbackState) {}

    @Override public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

    @Override public void onPlaybackSuppressionReasonChanged(int reason) {}

    @Override public void onIsPlayingChanged(boolean isPlaying) {}

    @Override public void onRepeatModeChanged(int repeatMode) {}

    @Override public void onShuffleModeEnabledChanged(boolean enabled) {}

    /**
     * Playback errors are dropped, so a player watched only through this listener fails without
     * any sign.
     */
    @Override public void onPlayerError(PlaybackException error) {}

    @Override public void onPlayerErrorChanged(PlaybackException error) {}

    @Override public void onPositionDiscontinuity(int reason) {}

    /**
     * Both position-discontinuity overloads do nothing, so seeks and automatic position jumps
     * leave no trace.
     */
    @Override public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}

    @Override public void onPlaybackParametersChanged(PlaybackParameters parameters) {}

    @Override public void onSeekBackIncrementChanged(long incrementMs) {}

    @Override public void onSeekForwardIncrementChanged(long incrementMs) {}

    @Override public void onMaxSeekToPreviousPositionChanged(long positionMs) {}

    @Override public void onTimelineChanged(Timeline timeline, int reason) {}

    @Override public void onSkipSilenceEnabledChanged(boolean enabled) {}

    @Override public void onAudioAttributesChanged(AudioAttributes attributes) {}

    @Override public void onLoadingChanged(boolean isLoading) {}

    @Override public void onSurfaceSizeChanged(int width, int height) {}

    @Override public void onRenderedFirstFrame() {}

    @Override public void onMetadata(Metadata metadata) {}

    /**
     * The raw List parameter matches the older cue callback; cues are ignored in both this and the
     * CueGroup form.
     */
    @Override public void onCues(List cues) {}

    @Override public void onCues(CueGroup cueGroup) {}

    /**
     * Media3 calls onEvents after the individual callbacks of one batch; leaving it empty means
     * batched events are ignored too.
     */
    @Override public void onEvents(Player player, Player.Events events) {}

    @Override public void onVideoSizeChanged(VideoSize videoSize) {}

    @Override public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}

    @Override public void onMediaMetadataChanged(MediaMetadata metadata) {}

    @Override public void onPlaylistMetadataChanged(MediaMetadata metadata) {}

    @Override public void onVolumeChanged(float volume) {}

    /**
     * Device volume and mute changes are ignored, as is the player volume in onVolumeChanged.
     */
    @Override public void onDeviceVolumeChanged(int volume, boolean muted) {}

    @Override public void onDeviceInfoChanged(DeviceInfo deviceInfo) {}
}
