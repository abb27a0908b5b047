// Stand-in for androidx.core (an AAR; the app sets builder fields private there): a notification builder whose fields the app sets.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat$Builder {
    public final Context mContext;
    public final String mChannelId;
    public final Notification mNotification = new Notification();
    public CharSequence mContentTitle;
    public CharSequence mContentText;
    public PendingIntent mContentIntent;

    public NotificationCompat$Builder(Context context, String channelId) {
        mContext = context;
        mChannelId = channelId;
        mNotification.when = System.currentTimeMillis();
    }

    public static CharSequence limitCharSequenceLength(CharSequence cs) {
        if (cs != null && cs.length() > 5 * 1024) {
            return cs.subSequence(0, 5 * 1024);
        }
        return cs;
    }

    public NotificationCompat$Builder setAutoCancel(boolean autoCancel) {
        if (autoCancel) {
            mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            mNotification.flags &= ~Notification.FLAG_AUTO_CANCEL;
        }
        return this;
    }

    public Notification build() {
        // The small icon is always the app icon here, and only a few fields carry over. AndroidX
        // copies every field set on the builder and takes the icon from setSmallIcon.
        Notification n = new Notification.Builder(mContext, mChannelId)
                .setContentTitle(mContentTitle)
                .setContentText(mContentText)
                .setContentIntent(mContentIntent)
                .setWhen(mNotification.when)
                .setSmallIcon(mContext.getApplicationInfo().icon)
                .build();
        n.flags |= mNotification.flags;
        n.sound = mNotification.sound;
        n.audioStreamType = mNotification.audioStreamType;
        n.audioAttributes = mNotification.audioAttributes;
        return n;
    }
}
