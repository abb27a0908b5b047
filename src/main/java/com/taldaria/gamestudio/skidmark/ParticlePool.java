/*
 * Pool subclass built with 16 that keeps a reference to its world and returns a new
 * CollidingSprite from each createItem call.
 */
package com.taldaria.gamestudio.skidmark;

import engine.core.util.memory.pool.Pool;
import com.taldaria.gamestudio.scene.CollidingSprite;

final class ParticlePool extends Pool {

    final GameWorld world;

    public ParticlePool(GameWorld world) {
        super(16);
        this.world = world;
    }

    @Override
    public final Object createItem() {
        return new CollidingSprite();
    }
}
