/*
 * Turns each incoming Firebase message into a local notification that reopens MainActivity when
 * tapped. The title and body come from the message's notification part, and on Android O and later
 * a high-importance channel is created and set on the builder before posting.
 */
package com.renvalix.funpostsapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class fcmMessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        String notificationTitle = null, notificationBody = null;
        // If the message has no notification, title or body, that value stays null and the
        // notification shows without that text.
        if(remoteMessage.getNotification()!=null && remoteMessage.getNotification().getTitle()!=null){
            notificationTitle = remoteMessage.getNotification().getTitle();
        }
        if(remoteMessage.getNotification()!=null && remoteMessage.getNotification().getBody()!=null){
            notificationBody = remoteMessage.getNotification().getBody();
        }

        Intent intent = new Intent(this, MainActivity.class);

        // If MainActivity is already in the task, the activities above it are closed when the
        // notification is tapped.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 and an equal intent on every message let the system return the same
        // PendingIntent each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,0);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this,"notify_001")
                        .setSmallIcon(R.mipmap.ic_launcher_foreground)
                        .setContentTitle(notificationTitle)
                        .setContentText(notificationBody)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(pendingIntent)
                        .setColor(getResources().getColor(R.color.colorGradient_1));



        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist from Android O on
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            String channelId = "Your_channel_id";
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            // This replaces the "notify_001" id given to the builder, so the notification is
            // posted to the channel just created; creating a channel whose id already exists is
            // allowed on every message.
            notificationBuilder.setChannelId(channelId);
        }
        // A fixed id means each new notification replaces the one shown before instead of adding
        // another.
        int notificationId = 0;
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

   @Override
    public void onNewToken(String s){}

    @Override
    public void onSendError(String msgId, Exception exception) {
    }
}
