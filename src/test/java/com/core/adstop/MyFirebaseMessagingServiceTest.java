/*
 * Checks MyFirebaseMessagingService's handling of incoming messages. A data-only message posts
 * nothing, while one with a notification body posts an auto-cancelling notification on its own
 * channel, and tapping it opens GameActivity.
 */
package com.core.adstop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.taldaria.gamestudio.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void messageWithABodyPostsANotificationThatOpensTheGameAndADataMessageIsOnlyLogged() {
        // create runs onCreate; the test then calls onMessageReceived directly rather than going
        // through message delivery.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));

        Bundle data = new Bundle();
        data.putString("from", "sender");
        data.putString("level", "3");
        // Without a gcm.notification.body key, the message carries no notification payload, so
        // nothing is posted.
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(0, notifications.size());

        // Copying data keeps from and level, so the second message differs only by its body.
        Bundle message = new Bundle(data);
        message.putString("gcm.notification.body", "New fruit today");
        service.onMessageReceived(new RemoteMessage(message));
        assertEquals(1, notifications.size());
        Notification posted = notifications.getNotification(0);
        assertEquals("fcm_default_channel", posted.getChannelId());
        // The channel has to exist on the service's NotificationManager, because on Android 8 and
        // later a notification posted on a missing channel is not shown.
        assertNotNull(((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel("fcm_default_channel"));
        assertEquals("FCM Message", shadowOf(posted).getContentTitle().toString());
        assertEquals("New fruit today", shadowOf(posted).getContentText().toString());
        assertTrue((posted.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // getSavedIntent returns the Intent that the PendingIntent was built from.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(GameActivity.class.getName(), tap.getComponent().getClassName());
    }
}
