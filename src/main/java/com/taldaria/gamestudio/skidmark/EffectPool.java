package com.taldaria.gamestudio.skidmark;

import b.a.a.a.a.b_2;
import com.taldaria.gamestudio.scene.Slingshot;

final class EffectPool extends b_2 {

    final GameWorld world;

    public EffectPool(GameWorld world) {
        super(16);
        this.world = world;
    }

    /**
     * Builds a new Slingshot on every call; nothing is reused here.
     */
    @Override
    public final Object a() {
        return new Slingshot();
    }
}
