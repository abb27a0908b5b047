// Stand-in for Material Components (not served as a jar): the interpolation helper, in the argument order the code uses.
package com.google.android.material.animation;

public final class AnimationUtils {
    public static int lerp(int start, float fraction, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
