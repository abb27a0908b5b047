// Stand-in for androidx graphics-shapes (not on a Maven class path here), named by merged lib roles of ConsentCallbacks.kt; no app job reaches it.
package androidx.graphics.shapes;

import java.util.List;

public class Feature {
    private final List<Cubic> cubics;

    public Feature(List<Cubic> cubics) {
        this.cubics = cubics;
    }

    public List<Cubic> getCubics() {
        return cubics;
    }

    public static class Corner extends Feature {
        public Corner(List<Cubic> cubics) {
            super(cubics);
        }
    }
}
