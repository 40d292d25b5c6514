/*
 * Runs a background media session backed by an ExoPlayer so controllers can drive playback.
 * onCreate first posts a notification on its own low-importance channel when notification
 * permission is granted, then builds the player and wraps it in a session; if that fails it
 * releases what was built and stops itself. onGetSession hands that single session to every
 * controller, onTaskRemoved pauses playback or stops the service, and onDestroy releases player
 * and session.
 */
package com.soldara.audioproject.server;

import androidx.core.content.ContextCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import com.soldara.audioproject.R;

import app.player.NoOpPlayerListener;

public final class MyMediaSessionService extends MediaSessionService {

    private ExoPlayer player;
    private MediaSession mediaSession;
    private int NOTIFICATION_ID = 1001;

    @Override
    public void onCreate() {
        super.onCreate();

        Notification notification = buildNotification();
        // Without the grant the notification is built but not posted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification);
        }

        try {
            player = new ExoPlayer.Builder(this).build();
            mediaSession = new MediaSession.Builder(this, player)
                    .build();
            player.addListener(new NoOpPlayerListener());
        } catch (Exception e) {
            // The session is only set after the player was built, so a non-null session means both
            // need releasing; without one, only a built player does.
            if (mediaSession != null) {
                // The player is released through the session, which holds the same instance
                // assigned above.
                mediaSession.getPlayer().release();
                mediaSession.release();
                mediaSession = null;
            } else if (player != null) {
                player.release();
            }
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        if (mediaSession != null) {
            mediaSession.getPlayer().release();
            mediaSession.release();
            mediaSession = null;
        }
        super.onDestroy();
    }

    @Override
    public MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        // Returns null when creation failed, which rejects the controller.
        return mediaSession;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        final Player player = mediaSession != null ? mediaSession.getPlayer() : null;
        if (player == null) {
            stopSelf();
        } else if (player.getPlayWhenReady()) {
            player.pause();
        } else if (!player.getPlayWhenReady() || player.getMediaItemCount() == 0
                || player.getPlaybackState() == Player.STATE_ENDED) {
            stopSelf();
        }
    }

    private Notification buildNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_id");
        builder.setContentTitle("Playing");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // High priority applies before Android O; from O on, the channel's low importance governs
        // instead.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        createNotificationChannel();
        return builder.build();
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id must match the one given to the builder for the notification to use this
            // channel.
            NotificationChannel channel = new NotificationChannel("channel_id", "Playing", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }
}
