// Stand-in for androidx graphics-shapes (not on a Maven class path here), named by merged lib roles of ConsentCallbacks.kt; no app job reaches it.
package androidx.graphics.shapes;

public class AngleMeasurer {
    /**
     * Always 0 in this stub; graphics-shapes measures the angle the cubic sweeps around the
     * shape's center.
     */
    public float measureCubic(Cubic cubic) {
        return 0f;
    }
}
