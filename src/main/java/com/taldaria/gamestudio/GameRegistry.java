/*
 * Class initialization fills the static category set with one entry and creates the single
 * instance. Calling the empty init() triggers that initialization.
 */
package com.taldaria.gamestudio;

import java.util.HashSet;
import java.util.Set;

public final class GameRegistry {
    public static final GameRegistry instance;
    public static final Set categories = new HashSet();

    static {
        categories.add("sport");
        instance = new GameRegistry();
    }

    public static void init() {
    }
}
