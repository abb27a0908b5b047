// Stand-in for androidx recyclerview (AAR, not on a Maven class path), named by merged lib roles of the ad layer; no app job reaches it.
package androidx.recyclerview.widget;

public class RecyclerView {
    /**
     * Does nothing in this stub; androidx asks its LayoutManager to scroll smoothly to the
     * position.
     */
    public void smoothScrollToPosition(int position) {
    }
}
