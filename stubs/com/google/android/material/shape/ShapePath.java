// Stand-in for Material Components (AAR, not on a Maven class path), named by merged lib roles of ConsentCallbacks.kt; no app job reaches it.
package com.google.android.material.shape;

public class ShapePath {
    public float endX;
    public float endY;

    /**
     * Only moves the end point, while Material also records a line operation.
     */
    public void lineTo(float x, float y) {
        endX = x;
        endY = y;
    }
}
