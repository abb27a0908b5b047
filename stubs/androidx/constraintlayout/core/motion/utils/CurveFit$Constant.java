// Stand-in for constraintlayout-core (the served jar cannot be used: its curve fits extend its own CurveFit, not app.curve.CurveFit): type and constructor only, spelled with `$` by the code.
package androidx.constraintlayout.core.motion.utils;

import app.curve.CurveFit;

/**
 * Both arguments are ignored; the library's constant fit returns value everywhere.
 */
public class CurveFit$Constant extends CurveFit {
    public CurveFit$Constant(double time, double[] value) {
        super(0);
    }
}
