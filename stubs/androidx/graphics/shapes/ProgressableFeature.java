// Stand-in for androidx graphics-shapes (not on a Maven class path here), named by merged lib roles of ConsentCallbacks.kt; no app job reaches it.
package androidx.graphics.shapes;

public class ProgressableFeature {
    public final float progress;
    public final Feature feature;

    public ProgressableFeature(float progress, Feature feature) {
        this.progress = progress;
        this.feature = feature;
    }
}
