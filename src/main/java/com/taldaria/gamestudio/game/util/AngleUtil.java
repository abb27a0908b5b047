/*
 * Turns a vector's components and length into an angle in radians, using asin and reflecting the
 * result when cx is negative.
 */
package com.taldaria.gamestudio.game.util;

public final class AngleUtil {
	public static float computeAngle(float chordLength, float cx, float cy) {
    	if(chordLength < 0.01) {
    		return 0.0F;
    	}
    	final float ang = (float)Math.asin(cy / chordLength);
    	if(cx < 0.0F) {
    		return ((ang > 0.0F) ? 3.1415927F : -3.1415927F) - ang;
    	}
    	return ang;
    }
}
