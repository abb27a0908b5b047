/*
 * Holds one process-wide set of static fields, so every caller reads and writes the same position,
 * origin and transform values.
 */
package com.taldaria.gamestudio.game;

// Shared touch state: current position and whether it differs from the origin.
public class TouchState {
    public static int x;
    public static int y;
    public static int alpha = 255;
    public static float scaleX = 1.0f;
    public static float scaleY = 1.0f;
    public static int rotation = 0;
    public static int pressCount = 0;
    public static int originX = 0;
    public static int originY = 0;
    private static boolean moved = false;

    /**
     * Takes y before x. With the origin at (0,0), setPosition(5, 0) stores y=5 and x=0 and marks
     * the point as moved.
     */
    public static void setPosition(int sy, int sx) {
        y = sy;
        x = sx;
        moved = (sx - originX != 0 || sy - originY != 0);
    }

    public static boolean isMoved() {
        return moved;
    }
}
