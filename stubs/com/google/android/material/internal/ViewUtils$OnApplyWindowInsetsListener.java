// Stand-in for Material Components (AAR, not on a Maven class path), named by merged lib roles of the ad layer; no app job reaches it.
package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface ViewUtils$OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils$RelativePadding padding);
}
