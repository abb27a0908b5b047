// Stand-in for Material Components (not served as a jar): the tab strip and its tab views.
package com.google.android.material.tabs;

import android.content.Context;
import android.view.View;

public class TabLayout {
    public boolean tabIndicatorFullWidth;

    public static class TabView extends View {
        public TabView(Context context) {
            super(context);
        }

        /** The tab's width inside its padding. */
        public int getContentWidth() {
            return getWidth() - getPaddingLeft() - getPaddingRight();
        }

        public int getContentHeight() {
            return getHeight() - getPaddingTop() - getPaddingBottom();
        }
    }
}
