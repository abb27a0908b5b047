// Stand-in for an R8 outline (exists in no jar) that makes the app's notification channel.
package androidx.transition;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public class Transition$Impl26$$ExternalSyntheticApiModelOutline0 {
    public static NotificationChannel m() {
        return new NotificationChannel("fcm_default_channel", "Messages", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
