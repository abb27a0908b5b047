// Stand-in for Material Components (AAR, not on a Maven class path), named by merged lib roles of the ad layer; no app job reaches it.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

public class CollapsingToolbarLayout extends FrameLayout {
    public WindowInsetsCompat lastInsets;

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }
}
