// Stand-in for androidx cardview (not on a Maven class path here), named by merged lib roles of ConsentCallbacks.kt; no app job reaches it.
package androidx.cardview.widget;

import android.graphics.Rect;

public class RoundRectDrawable {
    public float mPadding;
    public boolean mInsetForPadding;
    public boolean mInsetForRadius;
    public float mRadius;

    /**
     * Does nothing in this stub, unlike AndroidX, where it sets the drawable's bounds.
     */
    public void updateBounds(Rect bounds) {
    }

    public void invalidateSelf() {
    }
}
