/*
 * Keeps one shared sound manager that loads a fixed list of raw audio resources when built.
 * Passing init as true creates it under the class lock on first use. Passing false defers to
 * ManagerBase.getInstance() instead of this class's field. stopThread releases it and clears the
 * field.
 */
package com.taldaria.gamestudio;

import android.app.Activity;
import android.content.Context;

import com.taldaria.gamestudio.game.ManagerBase;
import com.taldaria.gamestudio.game.SoundManager;
import com.fruitcut3d.studiogame.R;

public class GameSounds extends SoundManager {
   private static volatile ManagerBase instance = null;

   private GameSounds(Context context) {
      this.loadSounds(context, new int[]{R.raw.slice_strawberry, R.raw.slice_pear, R.raw.slice_kiwifriut, R.raw.slice_apple, R.raw.slice_banana, R.raw.slice_watermelon, R.raw.slice_tomato, R.raw.wield_normal_middle, R.raw.wield_normal_high, R.raw.wield_reverse_middle, R.raw.wield_reverse_high, R.raw.shoot, R.raw.buring, R.raw.combo, R.raw.super_combo, R.raw.fruit_fallout, R.raw.gameover, R.raw.slice_bomb, R.raw.stageup});
   }

   public static ManagerBase getInstance(Activity context, boolean init) {
      if(init) {
         synchronized(GameSounds.class) {
            // The check sits inside the lock, so threads racing on the first call build only one
            // manager.
            if(instance == null) {
               instance = new GameSounds(context);
            }

            return instance;
         }
      } else {
         return ManagerBase.getInstance();
      }
   }

   public static void stopThread() {
      synchronized(GameSounds.class) {
         if(instance != null) {
            instance.release();
         }

         // The field is cleared even when it was already null, so the next getInstance(..., true)
         // loads the sounds again.
         instance = null;
      }
   }
}
