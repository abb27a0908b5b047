// Stand-in for androidx core (AAR, not on a Maven class path), named by merged lib roles of the ad layer; no app job reaches it.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
