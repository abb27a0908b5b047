// Stand-in for Material Components (AAR, not on a Maven class path), named by merged lib roles of the ad layer; no app job reaches it.
package com.google.android.material.floatingactionbutton;

import android.view.ViewGroup;

public interface ExtendedFloatingActionButton$Size {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
