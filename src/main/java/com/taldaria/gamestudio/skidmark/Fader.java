package com.taldaria.gamestudio.skidmark;

import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.game.render.GameObject;

public final class Fader extends GameObject {
   /**
    * Starts fully opaque at 1.0; this class never changes it.
    */
   public float alpha = 1.0F;

   public Fader(GameSession session) {
      super(session);
   }

   /**
    * Hands the sound id to the session's active sound manager.
    */
   public final void play(int soundId) {
      this.session.sound.playEffect(soundId);
   }
}
