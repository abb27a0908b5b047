// Stand-in for androidx cardview (not on a Maven class path here), named by merged lib roles of ConsentCallbacks.kt; no app job reaches it.
package androidx.cardview.widget;

public class RoundRectDrawableWithShadow {
    /**
     * Both methods ignore the corner arguments, which AndroidX uses to add corner padding.
     */
    public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return maxShadowSize;
    }

    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return maxShadowSize * 1.5f;
    }
}
