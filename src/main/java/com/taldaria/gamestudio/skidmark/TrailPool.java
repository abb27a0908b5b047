/*
 * Pool subclass built with 8; each createItem call builds an OrbitSprite from the effects config
 * that GameWorld returns for the stored world.
 */
package com.taldaria.gamestudio.skidmark;

import engine.core.util.memory.pool.Pool;
import com.taldaria.gamestudio.scene.OrbitSprite;

final class TrailPool extends Pool {

    final GameWorld world;

    public TrailPool(GameWorld world) {
        super(8);
        this.world = world;
    }

    @Override
    public final Object createItem() {
        return new OrbitSprite(GameWorld.getEffectsConfig(this.world));
    }
}
