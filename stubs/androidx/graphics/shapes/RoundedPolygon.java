// Stand-in for androidx graphics-shapes (not on a Maven class path here), named by merged lib roles of ConsentCallbacks.kt; no app job reaches it.
package androidx.graphics.shapes;

import java.util.List;

public class RoundedPolygon {
    private final List<Feature> features;

    public RoundedPolygon(List<Feature> features) {
        this.features = features;
    }

    public List<Feature> getFeatures() {
        return features;
    }
}
