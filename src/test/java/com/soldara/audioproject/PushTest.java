/*
 * Checks how PushService turns an incoming cloud message into a notification. message() builds a
 * RemoteMessage straight from a Bundle, using the notification payload keys for title and body. A
 * message with an empty body must post nothing. A full message must post one auto-cancelling
 * notification on its channel, whose immutable tap intent opens the main screen with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.soldara.audioproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.soldara.audioproject.activity.MainActivity;
import com.soldara.push.PushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * RemoteMessage reads its notification title and body from the gcm.n.title and gcm.n.body
     * entries.
     */
    private static RemoteMessage message(String title, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "/topics/all");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        return new RemoteMessage(bundle);
    }

    @Test
    public void pushWithTitleAndBodyPostsNotificationOpeningMain() {
        PushService service = Robolectric.buildService(PushService.class).create().get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        // A message with a title but an empty body posts no notification.
        service.onMessageReceived(message("New songs", ""));
        assertEquals(0, shadowOf(manager).size());

        service.onMessageReceived(message("New songs", "Three tracks added"));
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("music_notify", notification.getChannelId());
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertEquals("New songs", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Three tracks added", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Auto cancel removes the notification when it is tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        ShadowPendingIntent tap = shadowOf(notification.contentIntent);
        // The pending intent must be created immutable, so the intent it carries cannot be altered
        // by whoever fires it.
        assertTrue(tap.isImmutable());
        Intent intent = tap.getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // CLEAR_TOP brings back a main screen already on the stack and drops the screens above it,
        // rather than stacking another copy.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
