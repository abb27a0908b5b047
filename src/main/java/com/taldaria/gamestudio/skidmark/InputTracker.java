/*
 * Groups skid-mark hits into series. Each onSkidMark runs the onTouch hook, remembers the actor's
 * position and starts a zeroed timer. onFrameEnd adds the session speed to the newest timer and
 * releases the series once that timer passes 3.0. release reports the series through onHold only
 * when it holds more than one hit, then empties it. IDLE is a shared base instance with empty
 * hooks.
 */
package com.taldaria.gamestudio.skidmark;

import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.scene.ModelActor;

public class InputTracker implements Listener, SkidMarkListener {
   public static final InputTracker IDLE = new InputTracker();
   protected int capacity = 64;
   protected float lastX = 0.0F;
   protected float lastY = 0.0F;
   protected int touchCount = 0;
   protected float[] timers = new float[64];

   @Override
   public void onEvent(ModelActor actor) {
   }

   public void onHold(int count, float x, float y) {
   }

   @Override
   public void onSkidMark(ModelActor actor, SkidMark mark) {
      this.onTouch(actor, mark);
      this.lastX = actor.getX();
      this.lastY = actor.getY();
      int count = this.touchCount;
      int capacity = this.capacity;
      // A full series is released before appending, so the index stays below capacity. capacity
      // must not exceed the 64 timer slots.
      if(count >= capacity) {
         this.release(count);
      }

      float[] timers = this.timers;
      int index = this.touchCount;
      timers[index] = 0.0F;
      this.touchCount = index + 1;
   }

   public void onTouch(ModelActor actor, SkidMark mark) {
   }

   @Override
   public boolean shouldSkip(ModelActor actor) {
      return false;
   }

   @Override
   public void onFrameEnd(GameSession session) {
      try {
         int count = this.touchCount;
         if(count > 0) {
            float[] timers = this.timers;
            --count;

            timers[count] += session.getSpeed();
            // Release the series once its newest touch is older than three seconds
            if(this.timers[this.touchCount - 1] > 3.0F) {
               count = this.touchCount;
               this.release(count);
            }

         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   public void release(int count) {
      // Three hits followed by a quiet spell call onHold(3, lastX, lastY), while a single hit is
      // dropped without calling onHold.
      if(count > 1) {
         this.onHold(count, this.lastX, this.lastY);
      }

      this.touchCount = 0;
      this.timers[0] = 0.0F;
   }

   public final void reset() {
      this.touchCount = 0;
      this.timers[0] = 0.0F;
   }
}
