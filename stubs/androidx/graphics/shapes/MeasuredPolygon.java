// Stand-in for androidx graphics-shapes (not on a Maven class path here), named by merged lib roles of ConsentCallbacks.kt; no app job reaches it.
package androidx.graphics.shapes;

import androidx.collection.MutableFloatList;

import java.util.List;

public class MeasuredPolygon {
    public MeasuredPolygon(AngleMeasurer measurer, List<ProgressableFeature> features, List<Cubic> cubics, MutableFloatList outlineProgress) {
    }
}
