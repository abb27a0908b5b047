/*
 * Static game values: a timeout, two key strings, a 14-step scale curve that overshoots 1.0 before
 * settling at it, and two orders of 0–9.
 */
package com.taldaria.gamestudio;

import com.taldaria.gamestudio.game.TouchState;

public final class GameConstants extends TouchState {
    public static long timeout = 220000000L;

    public static String continueKey = "continuePlay";
    public static String resumeKey = "resume";

    public static final float[] scaleCurve = {0.15f,0.45f,0.65f,0.8f,0.93f,1.0f,1.04f,1.08f,1.135f,1.07f,0.98f,0.935f,0.97f,1.0f};

    /**
     * Uses each of 0 to 9 exactly once.
     */
    public static final int[] shuffleOrder = {2,0,7,3,6,1,4,5,8,9};
    public static final int[] indexOrder = {0,1,2,3,4,5,6,7,8,9};
}
