// Stand-in for androidx.core (an AAR; the app sets builder fields private there): a shortcut and its builder.
package androidx.core.content.pm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;

import androidx.core.graphics.drawable.IconCompat;

public class ShortcutInfoCompat {
    public Context mContext;
    public String mId;
    public CharSequence mLabel;
    public CharSequence mLongLabel;
    public IconCompat mIcon;
    public Intent[] mIntents;

    /**
     * Only the id, labels, icon and intents carry over, unlike AndroidX.
     */
    public ShortcutInfo toShortcutInfo() {
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(mContext, mId).setShortLabel(mLabel).setIntents(mIntents);
        if (mLongLabel != null) {
            builder.setLongLabel(mLongLabel);
        }
        if (mIcon != null) {
            builder.setIcon(mIcon.toIcon());
        }
        return builder.build();
    }

    public static class Builder {
        public final ShortcutInfoCompat mInfo = new ShortcutInfoCompat();

        public Builder(Context context, String id) {
            mInfo.mContext = context;
            mInfo.mId = id;
        }

        public ShortcutInfoCompat build() {
            // An empty label passes here; AndroidX refuses an empty label as well.
            if (mInfo.mLabel == null || mInfo.mIntents == null || mInfo.mIntents.length == 0) {
                throw new IllegalArgumentException("Shortcut must have a label and an intent");
            }
            return mInfo;
        }
    }
}
