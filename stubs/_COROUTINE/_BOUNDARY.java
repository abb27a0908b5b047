// Stand-in for a merged library name (kotlinx-coroutines' _BOUNDARY holding R8-merged helpers; the real jar stays off the class path).
package _COROUTINE;

import android.content.Context;
import android.util.TypedValue;

public final class _BOUNDARY {
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
