/*
 * Holds an elapsed time and two duration bounds, both initially 100000.
 */
package com.taldaria.gamestudio;

public final class GameTimer {
    private long elapsedMs = 0L;
    private long maxDuration = 100000L;
    private long minDuration = maxDuration;
}
