// Stand-in for androidx.core's resource ids (core is an AAR): the gradient color attributes, spelled with `$` by the code.
package androidx.core;

/**
 * Holds only the gradient arrays, without the index constants AndroidX also generates.
 */
public final class R$styleable {
    public static final int[] GradientColor = {
        android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX,
        android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor,
        android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY
    };
    public static final int[] GradientColorItem = {android.R.attr.color, android.R.attr.offset};
}
