/*
 * Receives Firebase Cloud Messaging callbacks: each new registration token subscribes the install
 * to the "all" topic, and each incoming message logs an analytics event. When the message carries
 * a notification with a non-empty title and body, it posts a local notification that opens
 * MainActivity. The notification goes to the "music_notify" channel, which is created on Android O
 * and later just before posting. Every notification uses id 0, so a new push replaces the one
 * already shown.
 */
package com.soldara.push

import analytics.AnalyticsLogger

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService

import com.google.firebase.messaging.RemoteMessage
import com.soldara.audioproject.R

class PushService : FirebaseMessagingService() {
    companion object {
        //消息通知的ID
        @JvmField
        val DEFAULT_NOTIFICATION_ID = 0

        // The topic every install subscribes to.
        const val TOPIC = "all"
    }

    /**
     * Firebase calls this when the server dropped pending messages for this device; here it is
     * only logged.
     */
    override fun onDeletedMessages() {
        Log.d("QTZ", "onDeletedMessages")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Log.d("QTZ", " push From: " + message.from)

        AnalyticsLogger.logEvent(AnalyticsLogger.Companion.logger, "received push")

        // Data-only pushes can still carry notification keys in the bundle; the message builds its
        // notification from them.
        message.notification?.let {
            Log.d("QTZ", "push Message Notification Body: " + it.body)
            val title = it.title
            val body = it.body
            // Both title and body must be non-null and non-empty, otherwise nothing is shown,
            // although the analytics event above is already logged.
            if (title?.isNotEmpty() == true && body?.isNotEmpty() == true) {
                //主页面Intent
                val mainIntent = Intent()
                // The activity is named by a string, so renaming or moving MainActivity is not
                // caught at compile time.
                mainIntent.component = ComponentName(packageName, "com.soldara.audioproject.activity.MainActivity")
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Request code 0 and an equal intent yield the same PendingIntent on every push.
                val mainPendingIntent =
                    PendingIntent.getActivity(
                        this, DEFAULT_NOTIFICATION_ID, mainIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )

                // From Android O on, the channel's sound settings apply instead of this builder
                // sound.
                val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val mBuilder = NotificationCompat.Builder(this, "music_notify")
                mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                mBuilder.setContentTitle(title)
                mBuilder.setContentText(body)
                //设置点击自动消失
                mBuilder.setAutoCancel(true)
                //设置铃声
                mBuilder.setSound(soundUri)
                mBuilder.setContentIntent(mainPendingIntent)
                val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                // Channels exist only from API 26; calling this on every push keeps an existing
                // channel with the same id rather than duplicating it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationMusic = NotificationChannel("music_notify", "Music", NotificationManager.IMPORTANCE_DEFAULT)
                    manager.createNotificationChannel(notificationMusic)
                }
                //发出通知
                manager.notify(DEFAULT_NOTIFICATION_ID, mBuilder.build())
            }
        }
    }

    override fun onNewToken(token: String) {
        Log.d("QTZ", "--> push token = $token")
        // Runs for each newly issued token; the subscription result is only logged.
        FirebaseMessaging.getInstance().subscribeToTopic(TOPIC).addOnCompleteListener {
            Log.d("QTZ", "subscribe $TOPIC: " + it.isSuccessful)
        }
    }
}
