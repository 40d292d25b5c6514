// Stand-in for Firebase Cloud Messaging (not served here): a message read from its intent extras.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle bundle;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public synchronized Notification getNotification() {
        if (notification == null && hasNotification()) {
            notification = new Notification(
                    pick("gcm.n.title", "gcm.notification.title"),
                    pick("gcm.n.body", "gcm.notification.body"));
        }
        return notification;
    }

    private boolean hasNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                return true;
            }
        }
        return false;
    }

    private String pick(String key, String fallbackKey) {
        String value = bundle.getString(key);
        return value != null ? value : bundle.getString(fallbackKey);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
