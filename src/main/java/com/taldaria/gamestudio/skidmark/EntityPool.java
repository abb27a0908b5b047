package com.taldaria.gamestudio.skidmark;

import b.a.a.a.a.b_2;
import com.taldaria.gamestudio.scene.ModelActor;

final class EntityPool extends b_2 {
   public EntityPool(GameWorld world) {
      super(32);
   }

   @Override
   public final Object a() {
      return new ModelActor();
   }
}
