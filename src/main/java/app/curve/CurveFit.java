/*
 * Serves as a shared base for curve fits, a slide-edge calculator, future compare-and-set helpers
 * and show/hide callbacks. The static get factory turns a type code and sample arrays into a
 * concrete fit. Most instance methods throw AbstractMethodError, so a subclass must override
 * whichever ones its callers use. The constructors keep no state.
 */
package app.curve;

import a.a.b$$ExternalSyntheticOutline0;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.AbstractResolvableFuture$Listener;
import androidx.concurrent.futures.AbstractResolvableFuture$Waiter;
import androidx.constraintlayout.core.motion.utils.CurveFit$Constant;
import androidx.constraintlayout.core.motion.utils.LinearCurveFit;
import androidx.constraintlayout.core.motion.utils.MonotonicCurveFit;
import androidx.transition.Slide$CalculateSlide;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Shared base for curve fits, slide calculators, future helpers and visibility listeners.
 */
public abstract class CurveFit implements Slide$CalculateSlide {
    /**
     * The int argument is neither stored nor read.
     */
    public CurveFit(int i) {
    }

    /**
     * Picks a monotonic (0), constant (2) or linear (any other type) curve fit.
     * A single time point always gives a constant fit.
     */
    public static CurveFit get(int type, double[] time, double[][] y) {
        // A single sample forces type 2, so time = {0.5} with type 0 still yields a constant fit
        // built from time[0] and y[0]; with an empty time array and type 2, time[0] throws
        // ArrayIndexOutOfBoundsException.
        if (time.length == 1) {
            type = 2;
        }
        if (type != 0) {
            // Any type other than 0 and 2, such as 1, falls through to a linear fit.
            if (type != 2) {
                return new LinearCurveFit(time, y);
            }
            return new CurveFit$Constant(time[0], y[0]);
        }
        return new MonotonicCurveFit(time, y);
    }

    public boolean canReverse() {
        return false;
    }

    /**
     * The gone X is the view's current horizontal translation, so the group argument is never
     * consulted.
     */
    @Override
    public final float getGoneX(View view, ViewGroup group) {
        return view.getTranslationX();
    }

    public void onHidden(FloatingActionButton button) {
    }

    public void onShown() {
    }

    public void reverse() {
    }

    /**
     * This method and every bodiless method below throw AbstractMethodError unless overridden.
     */
    public boolean onHasView() { throw new AbstractMethodError(); }

    public View onFindViewById( int i) { throw new AbstractMethodError(); }

    public Rect onGetEpicenter() { throw new AbstractMethodError(); }

    /**
     * Neither this constructor nor the Object overload keeps its listener argument.
     */
    public CurveFit( b$$ExternalSyntheticOutline0 visibilityChangedListener) {
    }

    public CurveFit( Object visibilityChangedListener) {
    }

    public boolean casListeners(AbstractResolvableFuture future, AbstractResolvableFuture$Listener expect,
            AbstractResolvableFuture$Listener update) { throw new AbstractMethodError(); }

    public boolean casValue(AbstractResolvableFuture future, Object expect, Object update) { throw new AbstractMethodError(); }

    public boolean casWaiters(AbstractResolvableFuture future, AbstractResolvableFuture$Waiter expect,
            AbstractResolvableFuture$Waiter update ) { throw new AbstractMethodError(); }

    public double[] getTimePoints() { throw new AbstractMethodError(); }

    /**
     * The getPos and getSlope overloads either return one value at t or fill the caller's array.
     */
    public double getPos( double d) { throw new AbstractMethodError(); }

    public void getPos( double t,  float[] values) { throw new AbstractMethodError(); }

    public void getPos( double t,  double[] values) { throw new AbstractMethodError(); }

    public double getSlope( double t) { throw new AbstractMethodError(); }

    public void getSlope( double t,  double[] values) { throw new AbstractMethodError(); }

    public void putNext(AbstractResolvableFuture$Waiter waiter, AbstractResolvableFuture$Waiter next) { throw new AbstractMethodError(); }

    public void putThread(AbstractResolvableFuture$Waiter waiter, Thread thread) { throw new AbstractMethodError(); }

    public void start() { throw new AbstractMethodError(); }

    public void stop() { throw new AbstractMethodError(); }
}
