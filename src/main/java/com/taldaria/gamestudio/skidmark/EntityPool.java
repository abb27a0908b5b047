/*
 * Pool constructed with 32 whose createItem makes a fresh ModelActor; GameWorld uses one as its
 * stonePool.
 */
package com.taldaria.gamestudio.skidmark;

import engine.core.util.memory.pool.Pool;
import com.taldaria.gamestudio.scene.ModelActor;

final class EntityPool extends Pool {
   public EntityPool(GameWorld world) {
      super(32);
   }

   @Override
   public final Object createItem() {
      return new ModelActor();
   }
}
