// Stand-in for androidx viewpager2 (AAR, not on a Maven class path), named by merged lib roles of the ad layer; no app job reaches it.
package androidx.viewpager2.widget;

import androidx.recyclerview.widget.RecyclerView;

public class ViewPager2 {
    public static class RecyclerViewImpl extends RecyclerView {
    }
}
