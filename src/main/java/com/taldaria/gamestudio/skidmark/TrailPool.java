package com.taldaria.gamestudio.skidmark;

import b.a.a.a.a.b_2;
import com.taldaria.gamestudio.scene.OrbitSprite;

final class TrailPool extends b_2 {

    final GameWorld world;

    public TrailPool(GameWorld world) {
        super(8);
        this.world = world;
    }

    /**
     * Each new OrbitSprite is handed the world's effects at creation time.
     */
    @Override
    public final Object a() {
        return new OrbitSprite(GameWorld.getEffects(this.world));
    }
}
