/*
 * Receives player events and passes three of them to the owner's MetadataListener: metadata
 * changes, playing-state changes, and the duration once playback is ready. Most other callbacks
 * are empty, and some only log. Controller and callback are read from the owning PlayerHolder at
 * event time, so events that arrive before either is set are logged but otherwise dropped.
 */
package app.player;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class PlayerListener implements Player.Listener {
  public final PlayerHolder owner;

  public PlayerListener(PlayerHolder owner) {
    this.owner = owner;
  }

  /**
   * Empty overrides ignore these events; only the non-empty handlers below act on anything.
   */
  @Override
  public void onEvents(Player player, Player.Events events) {
  }

  @Override
  public void onTimelineChanged(androidx.media3.common.Timeline timeline, int reason) {
  }

  @Override
  public void onMediaItemTransition(MediaItem mediaItem, int reason) {
    // Only logs; the new item is not forwarded to the callback.
    Log.d("ZRQ", "播放列表切换,可以更新播放界面");
  }

  @Override
  public void onTracksChanged(androidx.media3.common.Tracks tracks) {
  }

  @Override
  public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    Log.d("ZRQ", "onMediaMetadataChanged");
    // The callback is read once into a local, so a change to the field between the null check and
    // the call cannot cause a null dereference.
    MetadataListener li = owner.callback;
    if (li != null) {
      li.onMetadataChanged(mediaMetadata);
    }
  }

  @Override
  public void onPlaylistMetadataChanged(MediaMetadata playlistMetadata) {
  }

  @Override
  public void onIsLoadingChanged(boolean isLoading) {
  }

  @Override
  public void onAvailableCommandsChanged(Player.Commands availableCommands) {
  }

  @Override
  public void onTrackSelectionParametersChanged(androidx.media3.common.TrackSelectionParameters parameters) {
  }

  @Override
  public void onPlaybackStateChanged(int playbackState) {
    switch (playbackState) {
      case Player.STATE_IDLE:
        Log.d("ZRQ", "播放器初始状态");
        break;
      case Player.STATE_BUFFERING:
        Log.d("ZRQ", "播放器缓冲数据");
        break;
      // Only this state reports a duration; without a controller both the text and the number fall
      // back to zero, giving "00:00".
      case Player.STATE_READY:
        Log.d("ZRQ", "播放器可以播放");
        Player player = owner.controller;
        // The mm:ss pattern has no hour field, so lengths past an hour wrap: 3,725,000 ms (1 h 2
        // min 5 s) formats as "02:05".
        SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss");
        // The duration is formatted as a Date counted from the epoch, so UTC keeps the local
        // offset out; in a +05:30 zone, 185,000 ms would otherwise show "33:05" instead of
        // "03:05".
        durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formattedDuration = durationFormat.format(new Date(player != null ? player.getDuration() : 0));
        MetadataListener li = owner.callback;
        if (li != null) {
          Player current = owner.controller;
          // The number passed is the controller's duration in milliseconds cast to int, read again
          // from the field beside the formatted text.
          li.onDurationReady((int) (current != null ? current.getDuration() : 0), formattedDuration);
        }
        break;
      case Player.STATE_ENDED:
        Log.d("ZRQ", "播放器播放结束");
        break;
    }
  }

  @Override
  public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
  }

  @Override
  public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
  }

  @Override
  public void onIsPlayingChanged(boolean isPlaying) {
    Log.d("ZRQ", "onIsPlayingChanged");
    // Forwards the new playing flag unchanged; with no callback set, the event is only logged.
    MetadataListener li = owner.callback;
    if (li != null) {
      li.onPlayingChanged(isPlaying);
    }
  }

  @Override
  public void onRepeatModeChanged(int repeatMode) {
  }

  @Override
  public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
  }

  @Override
  public void onPlayerError(PlaybackException error) {
  }

  @Override
  public void onPlayerErrorChanged(PlaybackException error) {
  }

  @Override
  public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
  }

  @Override
  public void onPositionDiscontinuity(int reason) {
  }

  @Override
  public void onPlaybackParametersChanged(androidx.media3.common.PlaybackParameters playbackParameters) {
  }

  @Override
  public void onSeekForwardIncrementChanged(long seekBackIncrementMs) {
  }

  @Override
  public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
  }

  @Override
  public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
  }

  @Override
  public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
  }

  @Override
  public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
  }

  @Override
  public void onDeviceVolumeChanged(int volume, boolean muted) {
  }

  @Override
  public void onVolumeChanged(float volume) {
  }

  @Override
  public void onVideoSizeChanged(androidx.media3.common.VideoSize videoSize) {
  }

  @Override
  public void onSurfaceSizeChanged(int width, int height) {
  }

  @Override
  public void onRenderedFirstFrame() {
  }

  @Override
  public void onCues(androidx.media3.common.text.CueGroup cueGroup) {
  }

  @Override
  public void onCues(List cues) {
  }

  @Override
  public void onMetadata(Metadata metadata) {
  }

  @Override
  public void onDeviceInfoChanged(androidx.media3.common.DeviceInfo deviceInfo) {
  }

  @Override
  public void onLoadingChanged(boolean isLoading) {
  }

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
  }

}
