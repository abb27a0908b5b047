// Stand-in for androidx cardview (not on a Maven class path here), named by merged lib roles of ConsentCallbacks.kt; no app job reaches it.
package androidx.cardview.widget;

/**
 * Not a view here, unlike AndroidX's CardView, which extends FrameLayout.
 */
public class CardView {
    public boolean useCompatPadding;
}
