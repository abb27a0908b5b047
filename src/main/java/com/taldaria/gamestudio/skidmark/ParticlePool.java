package com.taldaria.gamestudio.skidmark;

import b.a.a.a.a.b_2;
import com.taldaria.gamestudio.scene.CollidingSprite;

final class ParticlePool extends b_2 {

    final GameWorld world;

    public ParticlePool(GameWorld world) {
        super(16);
        this.world = world;
    }

    /**
     * Builds a new CollidingSprite on every call; nothing is reused here.
     */
    @Override
    public final Object a() {
        return new CollidingSprite();
    }
}
