// Stand-in for Firebase's RemoteMessage: the notification's title and body from the message data,
// and no notification for a message that carries neither.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Notification notification;

    public RemoteMessage(Bundle data) {
        notification = data.containsKey("gcm.notification.title") || data.containsKey("gcm.notification.body")
                ? new Notification(data.getString("gcm.notification.title"), data.getString("gcm.notification.body")) : null;
    }

    public Notification getNotification() {
        return notification;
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
