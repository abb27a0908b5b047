// Stand-in for Material Components (AAR, not on a Maven class path), named by merged lib roles of the ad layer; no app job reaches it.
package com.google.android.material.navigation;

public class NavigationBarItemView {
    /**
     * Does nothing, unlike Material, which resizes the active indicator.
     */
    public void updateActiveIndicatorLayoutParams(int width) {
    }
}
