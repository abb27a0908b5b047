// Stand-in for androidx.transition (a private nested type there, spelled with `$` by the code): the horizontal slide calculator.
package androidx.transition;

import android.view.View;
import android.view.ViewGroup;

public interface Slide$CalculateSlide {
    float getGoneX(View view, ViewGroup sceneRoot);
}
