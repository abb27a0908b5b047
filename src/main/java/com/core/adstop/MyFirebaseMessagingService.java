/*
 * Handles incoming Firebase Cloud Messaging messages. It logs the sender and any data payload.
 * When the message carries a notification with a body, it posts a system notification that opens
 * GameActivity. The notification is built by setting NotificationCompat builder fields directly:
 * title, text, sound, audio attributes and tap intent. On Android O and later a channel is created
 * before posting. New registration tokens are only logged, not stored or sent anywhere.
 */
package com.core.adstop;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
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

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: ".concat(String.valueOf(remoteMessage.bundle.getString("from"))));
        // getData() is cast to SimpleArrayMap to read its size, and an empty map skips the payload
        // log.
        if (((SimpleArrayMap) remoteMessage.getData()).size > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
        }
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().body);
            String body = remoteMessage.getNotification().body;
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            String notificationBody = notification.body;
            // A message with a notification block but no body posts nothing, and so does a message
            // without a notification block.
            if (notificationBody != null) {
                Intent intent = new Intent(this, GameActivity.class);
                // CLEAR_TOP brings an existing GameActivity forward and finishes the activities
                // above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 0 is used for every message, so each one maps to the same pending
                // intent slot.
                PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // Posting on Android O and later needs a channel with this id to exist.
                NotificationCompat$Builder builder = new NotificationCompat$Builder(this, "fcm_default_channel");
                // limitCharSequenceLength truncates over-long text to the builder's length cap.
                // The title is the same fixed string for every message.
                CharSequence title = NotificationCompat$Builder.limitCharSequenceLength("FCM Message");
                Notification systemNotification = builder.mNotification;
                builder.mContentTitle = title;
                builder.mContentText = NotificationCompat$Builder.limitCharSequenceLength(body);
                builder.setAutoCancel(true);
                systemNotification.sound = defaultUri;
                // STREAM_DEFAULT leaves the legacy stream type unset so the audio attributes below
                // take effect.
                systemNotification.audioStreamType = Notification.STREAM_DEFAULT;
                // The audio attributes describe the sound as a notification sonification, which
                // routes it through the notification audio stream.
                systemNotification.audioAttributes = NotificationCompat$Builder$Api21Impl.build(NotificationCompat$Builder$Api21Impl.setUsage(NotificationCompat$Builder$Api21Impl.setContentType(NotificationCompat$Builder$Api21Impl.createBuilder(), AudioAttributes.CONTENT_TYPE_SONIFICATION), AudioAttributes.USAGE_NOTIFICATION));
                builder.mContentIntent = contentIntent;
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(Transition$Impl26$$ExternalSyntheticApiModelOutline0.m());
                }
                // Notification id 0 is fixed, so each new message replaces the previous
                // notification instead of adding another.
                notificationManager.notify(0, builder.build());
            }
        }
    }

    @Override
    public final void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token received");
    }
}
