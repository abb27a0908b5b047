/*
 * Pool subclass built with 16 that keeps its world and returns a new Slingshot from each
 * createItem call.
 */
package com.taldaria.gamestudio.skidmark;

import engine.core.util.memory.pool.Pool;
import com.taldaria.gamestudio.scene.Slingshot;

final class EffectPool extends Pool {

    final GameWorld world;

    public EffectPool(GameWorld world) {
        super(16);
        this.world = world;
    }

    @Override
    public final Object createItem() {
        return new Slingshot();
    }
}
