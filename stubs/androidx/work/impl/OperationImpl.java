// Stand-in for androidx.work (work-runtime is not served): merged with the gradient color stops and the card view's shadow padding,
// as the code uses it (NamedRunnable, StatusLine, ConsentCallbacks).
package androidx.work.impl;

import androidx.work.Operation$State;

import java.util.List;

public class OperationImpl {
    /** The last state set; for color stops the colors (int[]); for a card its background. */
    public Object mOperationState;
    /** The finished state; for color stops the offsets (float[]); for a card the card view. */
    public Object mOperationFuture;
    public boolean preventCornerOverlap;

    /** The argument only selects this constructor: an operation with no state yet. */
    public OperationImpl(int ignored) {
    }

    public OperationImpl(List<Integer> colors, List<Float> offsets) {
        int[] colorArray = new int[colors.size()];
        float[] offsetArray = new float[offsets.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors.get(i);
            offsetArray[i] = offsets.get(i);
        }
        mOperationState = colorArray;
        mOperationFuture = offsetArray;
    }

    public OperationImpl(int startColor, int endColor) {
        mOperationState = new int[] {startColor, endColor};
        mOperationFuture = new float[] {0f, 1f};
    }

    public OperationImpl(int startColor, int centerColor, int endColor) {
        mOperationState = new int[] {startColor, centerColor, endColor};
        mOperationFuture = new float[] {0f, 0.5f, 1f};
    }

    /** Every state set here is a finished one, so the future takes it too. */
    public void setState(Operation$State state) {
        // androidx posts the state to LiveData and completes the future only on SUCCESS or
        // FAILURE.
        mOperationState = state;
        mOperationFuture = state;
    }

    /**
     * Does nothing in this stub; androidx CardView's delegate pads the card by the shadow.
     */
    public void setShadowPadding(int left, int top, int right, int bottom) {
    }
}
