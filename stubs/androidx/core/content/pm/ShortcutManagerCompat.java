// Stand-in for androidx.core (an AAR; the app sets builder fields private there): publishing dynamic shortcuts through the platform.
package androidx.core.content.pm;

import android.content.Context;
import android.content.pm.ShortcutManager;
import android.os.Build;

import java.util.Collections;

public class ShortcutManagerCompat {
    public static boolean pushDynamicShortcut(Context context, ShortcutInfoCompat shortcut) {
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            manager.pushDynamicShortcut(shortcut.toShortcutInfo());
            return true;
        }
        // Unlike AndroidX, no lowest-ranked shortcut is removed first when the limit is reached.
        return manager.addDynamicShortcuts(Collections.singletonList(shortcut.toShortcutInfo()));
    }
}
