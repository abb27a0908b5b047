/*
 * A tutorial form of the runner screen that lays three hint sprites over the normal game loop.
 * onPrepare resets the per-round state and may show hint 0. onStep runs the subsystem updates, and
 * once blockCount reaches 6 it shows hint 1, runs a flash timer and switches exitCode to 4.
 * onSkidMark either clears that progress on a catch or counts misses and shows hint 2.
 * claimCooldown's per-hint timestamps limit how often each hint can appear, and onRender draws
 * only currentHint.
 */
package com.taldaria.gamestudio;

import com.taldaria.gamestudio.game.TouchState;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.texture.TextureFrame;
import com.taldaria.gamestudio.scene.CountdownSprite;
import com.taldaria.gamestudio.scene.ModelActor;
import com.taldaria.gamestudio.skidmark.SkidMark;

public final class TutorialScreen extends RunnerScreen {
   /**
    * These two flags are static, so once set they hold across every TutorialScreen instance.
    */
   public static boolean firstHintShown = false;
   public static boolean secondHintShown = false;
   private boolean pendingReset = true;
   private CountdownSprite[] hintSprites;
   private int idleFrames = 0;
   private boolean firstFrame = true;
   private CountdownSprite currentHint;
   private boolean secondHintPending = true;
   /**
    * Clock time when each hint was last claimed; -5000 lets a claim at time 0 pass, since 0 - 5000
    * < -5000 is false.
    */
   private long[] lastShownTimes;

   /**
    * Puts a hint back to its opening state: opaque, visible, unfinished, phase 0, with the same
    * speed and delay for all hints.
    */
   public static void configure(CountdownSprite sprite) {
      sprite.alpha = 1.0F;
      sprite.finished = false;
      sprite.phase = 0;
      sprite.visible = true;
      sprite.speed = -0.08F;
      sprite.delay = 35.0F;
   }

   @Override
   public final void onPrepare() {
      super.onPrepare();

      for(int i = 0; i < 3; ++i) {
         this.lastShownTimes[i] = -5000L;
      }

      this.pendingReset = true;
      this.idleFrames = 0;
      this.firstFrame = true;
      this.secondHintPending = true;
      if(!firstHintShown) {
         // If the cooldown refuses, the early return leaves currentHint unchanged from the
         // constructor or the previous round.
         if(!this.claimCooldown(0) || firstHintShown) {
            return;
         }

         firstHintShown = true;
         configure(this.hintSprites[0]);
         this.currentHint = this.hintSprites[0];
      } else {
         this.currentHint = null;
      }

   }

   @Override
   public final void onStep(GameSession session) {
      this.getNext();
      if(score > level) {
         this.scoreMeter.updateHint(score);
      }

      switch(this.exitCode) {
      case 0:
         this.scoreMeter.updateLabel(score);
         this.gameState.update(session);
         this.renderer.update(session);
         this.camera.update(session);
         this.ballController.update(session);
         this.effectEmitter.update(session);
         this.scoreMeter.update(session);
         this.updateSpawns(session);
         this.scheduleRows();
         // Hint 1 is tried once per streak; onSkidMark sets secondHintPending again on the next
         // catch.
         if(blockCount >= 6) {
            if(this.secondHintPending) {
               this.secondHintPending = false;
               if(this.claimCooldown(1) && !secondHintShown) {
                  secondHintShown = true;
                  configure(this.hintSprites[1]);
                  this.currentHint = this.hintSprites[1];
               }
            }

            this.flashTimer += session.getSpeed();
            // Example: with speed 1 per step, flashTimer passes 45 on the 46th step after a catch,
            // which pauses the game state and moves to exitCode 4.
            if(this.flashTimer > 45.0F) {
               this.exitCode = 4;
               this.gameState.paused = true;
            }

            // Phase flips every 10 units (0–9.99 gives 0, 10–19.99 gives 1, 20 gives 0). Effect 15
            // plays on each change to 0, and lastPhase = -1 from a catch makes the first step play
            // it too.
            int phase = (int)(this.flashTimer / 10.0F) & 1;
            if(this.lastPhase != phase && phase == 0) {
               this.game.sound.playEffect(15);
            }

            this.lastPhase = phase;
         }
         break;
      case 1:
      case 2:
      case 3:
      default:
         break;
      // This state keeps most updates running but skips the camera, spawns and row scheduling.
      case 4:
         this.scoreMeter.updateLabel(score);
         this.gameState.update(session);
         this.renderer.update(session);
         this.ballController.update(session);
         this.effectEmitter.update(session);
         this.scoreMeter.update(session);
         this.advanceTrack(session, 153);
      }

      // Every hint advances each step, not just the current one.
      for(int i = 0; i < this.hintSprites.length; ++i) {
         this.hintSprites[i].advance(session);
      }

      // Until the first catch clears pendingReset, hint 0 is reset every step, so it never
      // finishes or fades.
      if(this.pendingReset) {
         configure(this.hintSprites[0]);
      }

   }

   @Override
   public final void onSkidMark(ModelActor actor, SkidMark mark) {
      CountdownSprite sprite;
      if(this.tryCatch(actor)) {
         blockCount = 0;
         this.flashTimer = 0.0F;
         this.lastPhase = -1;
         this.secondHintPending = true;
         sprite = this.hintSprites[1];
         // Marking hint 1 finished stops onRender drawing it even while it is currentHint.
         sprite.finished = true;
         sprite.phase = 2;
         if(this.pendingReset) {
            this.pendingReset = false;
         }

         this.idleFrames = 0;
      } else {
         // idleFrames counts misses since the last catch. The first miss starts a boost; later
         // misses add a penalty while boosting stays true.
         ++this.idleFrames;
         if(boosting) {
            this.addPenalty();
         } else {
            boosting = true;
            this.startBoost();
         }

         // Hint 2 appears on the first miss after prepare or from the third straight miss on,
         // subject to its cooldown.
         if((this.idleFrames >= 3 || this.firstFrame) && this.claimCooldown(2)) {
            configure(this.hintSprites[2]);
            this.currentHint = this.hintSprites[2];
         }

         this.firstFrame = false;
      }

      this.scoreMeter.updateLabel(score);
      this.renderer.spawnSprite(actor, mark);
      this.effectEmitter.spawnEntity(actor, mark);
      // Set on both the catch and miss paths, after the sprite and entity spawns.
      actor.drag = -2.2F;
   }

   @Override
   public final void onRender(MatrixRenderer renderer) {
      super.onRender(renderer);
      if(this.currentHint != null && !this.currentHint.finished) {
         this.currentHint.draw(renderer);
      }

   }

   // Allows each hint to be shown at most once every 5 seconds.
   private boolean claimCooldown(int index) {
      long timestamp = this.clock.getElapsedMillis();
      // Example: claimed at 1000 ms; at 5999 the check 999 < 1000 refuses, and at 6000 it passes.
      if(timestamp - 5000L < this.lastShownTimes[index]) {
         return false;
      } else {
         this.lastShownTimes[index] = timestamp;
         return true;
      }
   }

   public TutorialScreen(GameSession session) {
      super(session);
      // Frame 114 is used only for its width and height when placing the hints.
      TextureFrame sprite = this.game.spriteLoader.getFrame(114);
      float posX = TouchState.pressCount / 2 - sprite.width - 5.0F;
      float posY = TouchState.rotation / 2 - sprite.height / 2.0F - 5.0F;
      this.hintSprites = new CountdownSprite[3];
      this.hintSprites[0] = new CountdownSprite(this.game.spriteLoader, 125);
      this.hintSprites[0].setOffset(-95.0F, -63.0F);
      this.hintSprites[0].setPosition(posX, posY);
      posX = (float)TouchState.pressCount * 0.5F - 5.0F;
      posY = TouchState.rotation / 2 - sprite.height - 5.0F;
      this.hintSprites[1] = new CountdownSprite(this.game.spriteLoader, 126);
      this.hintSprites[1].setAnchor(-1.0F, -1.0F);
      this.hintSprites[1].setPosition(posX, posY);
      this.hintSprites[2] = new CountdownSprite(this.game.spriteLoader, 127);
      this.hintSprites[2].setAnchor(-1.0F, -0.9F);
      this.hintSprites[2].setPosition(posX, posY);
      this.lastShownTimes = new long[3];

      for(int i = 0; i < 3; ++i) {
         this.lastShownTimes[i] = -5000L;
      }

      this.pendingReset = true;
      // Hint 0 is current from construction, so onRender can draw it before any onPrepare.
      this.currentHint = this.hintSprites[0];
   }
}
