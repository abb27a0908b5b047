package app.curve;

import app.geometry.Vector2;
import app.geometry.VectorPool;

import java.util.ArrayList;

/**
 * Holds the support context and the simplex points of a collision test.
 */
public final class PointCurve extends CurveFit {
    public SupportContext supportContext = null;
    /**
     * Simplex points are pooled vectors. This list owns them until release() hands them back.
     */
    public ArrayList points = null;

    public PointCurve() {
        super(0);
        supportContext = new SupportContext(0);
        points = new ArrayList(5);
    }

    /**
     * Removes all simplex points and returns them to the pool.
     */
    public final void release() {
        // Removing from the end shifts no elements. The list is empty afterwards, which collides()
        // relies on for its next call.
        for (int i = points.size(); i > 0; i--) {
            VectorPool.recycle((Vector2) points.remove(i-1));
        }
    }
}
