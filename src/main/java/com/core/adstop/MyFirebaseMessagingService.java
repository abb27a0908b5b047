package com.core.adstop;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.collection.SimpleArrayMap;
import androidx.core.app.NotificationCompat$Builder;
import androidx.core.app.NotificationCompat$Builder$Api21Impl;
import androidx.transition.Transition$Impl26$$ExternalSyntheticApiModelOutline0;

import com.taldaria.gamestudio.GameActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Logs every message but posts a notification only when the message carries a notification body;
 * data-only messages are just logged.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: ".concat(String.valueOf(remoteMessage.bundle.getString("from"))));
        // The data map is read as a SimpleArrayMap so its size field can be checked directly.
        if (((SimpleArrayMap) remoteMessage.getData()).size > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
        }
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().body);
            String body = remoteMessage.getNotification().body;
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            String notificationBody = notification.body;
            // A notification part with a null body posts nothing.
            if (notificationBody != null) {
                Intent intent = new Intent(this, GameActivity.class);
                // 67108864 is 0x04000000: on the intent it clears activities above GameActivity,
                // and on the PendingIntent it marks it immutable.
                intent.addFlags(67108864);
                PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 67108864);
                // Type 2 is the default notification sound.
                Uri defaultUri = RingtoneManager.getDefaultUri(2);
                NotificationCompat$Builder notificationCompat$Builder = new NotificationCompat$Builder(this, "fcm_default_channel");
                CharSequence limitCharSequenceLength = NotificationCompat$Builder.limitCharSequenceLength("FCM Message");
                Notification systemNotification = notificationCompat$Builder.mNotification;
                notificationCompat$Builder.mContentTitle = limitCharSequenceLength;
                notificationCompat$Builder.mContentText = NotificationCompat$Builder.limitCharSequenceLength(body);
                notificationCompat$Builder.setAutoCancel(true);
                systemNotification.sound = defaultUri;
                // -1 leaves the legacy stream type unset so the audio attributes below take
                // effect.
                systemNotification.audioStreamType = -1;
                systemNotification.audioAttributes = NotificationCompat$Builder$Api21Impl.build(NotificationCompat$Builder$Api21Impl.setUsage(NotificationCompat$Builder$Api21Impl.setContentType(NotificationCompat$Builder$Api21Impl.createBuilder(), 4), 5));
                notificationCompat$Builder.mContentIntent = activity;
                NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
                // Notification channels exist only from API 26; older releases post without one.
                if (Build.VERSION.SDK_INT >= 26) {
                    notificationManager.createNotificationChannel(Transition$Impl26$$ExternalSyntheticApiModelOutline0.m());
                }
                // Fixed id 0, so each new message replaces the previous notification instead of
                // stacking.
                notificationManager.notify(0, notificationCompat$Builder.build());
            }
        }
    }

    @Override
    public final void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token received");
    }
}
