// Stand-in for Material Components (AAR, not on a Maven class path), named by merged lib roles of the ad layer; no app job reaches it.
package com.google.android.material.floatingactionbutton;

public class ExtendedFloatingActionButton {
    /**
     * Both sizes return 0, unlike Material, which computes them.
     */
    public int getCollapsedPadding() {
        return 0;
    }

    public int getCollapsedSize() {
        return 0;
    }
}
