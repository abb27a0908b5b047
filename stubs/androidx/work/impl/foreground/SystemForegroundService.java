// Stand-in for androidx work (AAR, not on a Maven class path), named by merged lib roles of the ad layer; no app job reaches it.
package androidx.work.impl.foreground;

import android.app.NotificationManager;

public class SystemForegroundService {
    public NotificationManager mNotificationManager;
}
