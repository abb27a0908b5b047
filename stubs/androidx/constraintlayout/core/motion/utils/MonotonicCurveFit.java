// Stand-in for constraintlayout-core (the served jar cannot be used: its curve fits extend its own CurveFit, not app.curve.CurveFit): type and constructor only.
package androidx.constraintlayout.core.motion.utils;

import app.curve.CurveFit;

/**
 * Ignores time and y, which the library's fit interpolates monotonically.
 */
public class MonotonicCurveFit extends CurveFit {
    public MonotonicCurveFit(double[] time, double[][] y) {
        super(0);
    }
}
