/*
 * Runs a lane-matching mode in which a strip of up to six item icons slides left and stacks
 * against per-lane stops, while rows of bodies spawned through the camera are stamped with the
 * slots of the front items. Each play step, updateSpawns sets the scroll speed by elapsed time and
 * moves entries from activeItems, which are filled in same-slot bursts, onto trackItems.
 * advanceItems then moves and stacks them, and scheduleRows picks row layouts by time tier and
 * copies track slots onto the new bodies. onSkidMark sends each hit through tryCatch, which pops
 * the front entry when the actor's slot matches and grows a combo that release pays out and
 * onFrameEnd times out; a miss starts or extends a speed boost. When six items have stopped,
 * flashTimer runs, and past 45 exitCode becomes 4 and the game state pauses.
 */
package com.taldaria.gamestudio;

import com.taldaria.gamestudio.game.TouchState;
import com.taldaria.gamestudio.game.cache.BoundedCacheQueue;
import com.taldaria.gamestudio.game.graphics.QuadGrid;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.sprite.MeshSprite;
import com.taldaria.gamestudio.game.sprite.SpritePool;
import com.taldaria.gamestudio.game.sprite.SpritePoolEntry;
import com.taldaria.gamestudio.game.texture.TextureFrame;
import com.taldaria.gamestudio.pattern.BodyState;
import com.taldaria.gamestudio.pattern.PatternSpawner;
import com.taldaria.gamestudio.scene.ModelActor;
import com.taldaria.gamestudio.skidmark.SkidMark;

import java.util.Iterator;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class RunnerScreen extends BaseGameMode {
   /**
    * Scroll rate per unit of session speed for track items and the sweep tile; updateSpawns sets
    * it from 3 to 7.5 by elapsed-time tier, and startBoost raises it to at least 1.
    */
   private float speed;
   /**
    * Distance the sweep tile may scroll left before advanceItems shifts it back by the same
    * amount; the constructor replaces the initial 3 with the tile width minus 8.5.
    */
   private float wrapWidth;
   /**
    * Clock time in ms from which scheduleRows builds the next row; spawnPattern pushes it 300 ms
    * later while boosting.
    */
   protected float nextSpawnTime;
   /**
    * windowStart and windowEnd bound a clock interval in ms; while the clock is strictly inside
    * it, spawnPattern gets true and builds larger rows, and at the top tier uses chunked layouts.
    */
   protected float windowStart;
   protected float windowEnd;
   /**
    * Clock time in ms when updateSpawns next re-picks the speed tier and may add a track entry; a
    * running boost pulls it earlier on each call.
    */
   protected float nextSpeedUpdate;
   /**
    * Grows by session speed while six items are stopped and ends play past 45; addPenalty adds 20,
    * and the parity of flashTimer / 10 gives the blink phase kept in lastPhase.
    */
   protected float flashTimer;
   protected long boostDuration;
   /**
    * Factor on the item step while boosting, chosen so that speed times it equals baseSpeed; reset
    * to 1 when the boost ends.
    */
   protected float boostMultiplier;
   protected boolean boosting;
   protected float baseSpeed;
   protected long boostEndTime;
   /**
    * Clock time in ms after which updateSpawns queues a burst of same-slot entries; each burst
    * moves it 12 to 33 s past its own previous value.
    */
   protected long nextBurstTime;
   protected SpritePool itemPool;
   /**
    * Entries waiting to enter the track, filled in bursts that share one slot and sprite; capacity
    * 16, and a burst stops early when the queue is full.
    */
   protected BoundedCacheQueue activeItems;
   /**
    * Entries on the visible strip in front-to-back order; index 0 is the one tryCatch must match,
    * and updateSpawns keeps the count at six or fewer, which keeps advanceItems inside
    * laneCenters.
    */
   protected BoundedCacheQueue trackItems;
   protected Random random2;
   /**
    * Stop position of the item at each track index, (i + 0.5) lane widths from the strip start.
    */
   private float[] laneCenters;
   protected float laneWidth;
   /**
    * One icon sprite per GameConstants.shuffleOrder entry; updateSpawns indexes it with values 0
    * to 9, so that array needs at least ten entries.
    */
   protected MeshSprite[] laneSprites;
   protected float laneStartX;
   /**
    * X where new track entries appear, 6.5 lane widths, one lane width past the last lane center.
    */
   protected float spawnX;
   private float iconOffsetY;
   private float clipX;
   private float clipY;
   /**
    * Strip rectangle as x, y, width, height before scaling; the scissor fields hold these values
    * rounded after scaling.
    */
   public float[] clipRect;
   /**
    * Scissor box in pixels, used twice in onRender to clip the sweep tile and the track icons to
    * the strip.
    */
   private int scissorX;
   private int scissorY;
   private int scissorW;
   private int scissorH;
   private MeshSprite frameSprite;
   private QuadGrid sweepSprite;
   private MeshSprite overlaySprite;
   /**
    * Number of track entries that reached their stop on the last advanceItems pass; at 6 the items
    * stop moving and the flash starts.
    */
   protected int blockCount;
   /**
    * Blink phase 0 or 1 while flashing, or -1 when not flashing; onRender uses it to pick the
    * overlay alpha.
    */
   protected int lastPhase;

   @Override
   public final void applyTilt(float tilt) {
      // Uses the same bounds as onPrepare, with the incoming tilt in place of the fixed -0.8, and
      // passes the same tilt as gravity.
      float halfHeight = (float)(TouchState.rotation / 2);
      this.camera.updateBounds(tilt, halfHeight - 160.0F, halfHeight - 70.0F, 350.0F, 0.25F * (float)TouchState.pressCount);
      this.camera.setGravity(tilt);
   }

   @Override
   public void onPrepare() {
      super.onPrepare();
      this.nextSpawnTime = 0.0F;
      this.windowStart = 0.0F;
      this.windowEnd = 0.0F;
      float var1 = (float)(TouchState.rotation / 2);
      PatternSpawner var2 = this.camera;
      float var3 = var1 - 70.0F;
      // Bounds come from half of TouchState.rotation; the -70 offset is also stored as the camera
      // halfWidth before one burst is spawned.
      var2.updateBounds(-0.8F, var1 - 160.0F, var3, 350.0F, 0.25F * (float)TouchState.pressCount);
      this.camera.setGravity(-0.8F);
      var2 = this.camera;
      var2.halfWidth = var3;
      var2.spawnBurst(1);
      // Clears the stacked count and flash state so that a new run does not begin inside the
      // end-of-run flash.
      this.blockCount = 0;
      this.flashTimer = 0.0F;
      this.nextSpeedUpdate = 0.0F;
      this.lastPhase = -1;
      // When isMoved reports true, the scissor box is rebuilt with separate factors: x and width
      // by TouchState.y / pressCount, y and height by TouchState.x / rotation; e.g. clipRect[0]
      // 300 with factor 1.5 gives scissorX 450.
      if(TouchState.isMoved()) {
         float var4 = (float)TouchState.y / (float)TouchState.pressCount;
         var3 = (float)TouchState.x / (float)TouchState.rotation;
         this.scissorX = Math.round(this.clipRect[0] * var4);
         this.scissorY = Math.round(this.clipRect[1] * var3);
         this.scissorW = Math.round(var4 * this.clipRect[2]);
         this.scissorH = Math.round(var3 * this.clipRect[3]);
      }

      // Both queues are emptied through their iterators, each entry removed before it goes back to
      // the pool, so neither queue still holds a released entry.
      Iterator var6 = this.activeItems.iterator();

      SpritePoolEntry var7;
      while(var6.hasNext()) {
         var7 = (SpritePoolEntry)var6.next();
         var6.remove();
         var7.release();
      }

      var6 = this.trackItems.iterator();

      while(var6.hasNext()) {
         var7 = (SpritePoolEntry)var6.next();
         var6.remove();
         var7.release();
      }

      // Ends any boost (the multiplier only applies while boosting) and makes the first burst due
      // on the first entry added after the clock passes zero.
      this.boostEndTime = 0L;
      this.boosting = false;
      this.nextBurstTime = 0L;
   }

   @Override
   public final void onClear() {
      super.onClear();
      this.renderer.reset();
      this.effectEmitter.clear();
   }

   @Override
   public final void onHold(int count, float x, float y) {
      // Combo payout: three or more catches give a larger particle and 10 points, exactly two give
      // 5 points, and one or none give nothing.
      if(count > 2) {
         this.effectEmitter.spawnParticle(x, y, 153, 30.0F);
         this.addScore(10);
      } else if(count > 1) {
         this.effectEmitter.spawnParticle(x, y, 120, 24.0F);
         this.addScore(5);
      }

   }

   @Override
   public final void onEvent(ModelActor actor) {
   }

   @Override
   public final void release(int count) {
      // Pays the combo at the last hit position that tryCatch recorded, before the count is
      // cleared.
      if(count > 1) {
         this.onHold(count, this.lastX, this.lastY);
      }

      this.touchCount = 0;
      // Only the first timer is zeroed here; tryCatch zeroes each later slot as the combo reaches
      // it.
      this.timers[0] = 0.0F;
      // The sound choice follows the same thresholds as onHold.
      if(count > 2) {
         this.game.soundPlayer.play(14);
      } else if(count > 1) {
         this.game.soundPlayer.play(13);
      }

   }

   /**
    * Spawns a line of count objects. It then stamps up to min(count, track size) of them with
    * slot and clears grounded.
    */
   private void spawnItems(int slot, int count) {
      this.camera.spawnLine(count);
      BoundedCacheQueue objects = this.camera.getObjects();
      // Holds the object queue's monitor while stamping, the same way spawnPattern does after
      // publishing.
      synchronized(objects) {
         Iterator iterator = objects.iterator();
         int trackCount = this.trackItems.size();
         int stamped = 0;

         while(true) {
            if(!iterator.hasNext()) {
               break;
            }

            BodyState body = (BodyState)iterator.next();
            if(stamped >= trackCount || stamped >= count) {
               break;
            }

            body.frames = slot;
            body.grounded = false;
            ++stamped;
         }

      }
   }

   @Override
   public void onSkidMark(ModelActor actor, SkidMark mark) {
      // A catch clears blockCount and the flash; without this reset advanceItems would keep
      // skipping movement once six items had stopped, and it recomputes the count on its next
      // pass.
      if(this.tryCatch(actor)) {
         this.blockCount = 0;
         this.flashTimer = 0.0F;
         this.lastPhase = -1;
      } else if(this.boosting) {
         this.addPenalty();
      } else {
         this.boosting = true;
         this.startBoost();
      }

      this.scoreMeter.updateLabel(this.score);
      this.renderer.spawnSprite(actor, mark);
      this.effectEmitter.spawnEntity(actor, mark);
      actor.drag = -2.2F;
   }

   public final boolean tryCatch(ModelActor actor) {
      // Stores the hit position for release to use when it pays out.
      this.lastX = actor.getX();
      this.lastY = actor.getY();
      // Pays and resets a full combo first, so touchCount is below capacity when it is used below
      // as an index into timers.
      if(this.touchCount >= this.capacity) {
         this.release(this.touchCount);
      }

      // Worked case: front slot 3, actor.slot 3, touchCount 1 → the entry goes back to the pool,
      // timers[1] becomes 0, touchCount becomes 2 and the method returns true. Any other slot, or
      // an empty track, ends the combo and returns false.
      if(this.trackItems.size() > 0 && ((SpritePoolEntry)this.trackItems.get(0)).slot == actor.slot) {
         ((SpritePoolEntry)this.trackItems.removeAt(0)).release();
         float[] var3 = this.timers;
         int var4 = this.touchCount;
         var3[var4] = 0.0F;
         this.touchCount = var4 + 1;
         return true;
      } else {
         this.release(this.touchCount);
         return false;
      }
   }

   /**
    * Builds one row through the camera, lays it out by tier var2 and window flag var3, then stamps
    * the first bodies with track slots; var1 caps how many slots are copied when not boosting.
    */
   private void spawnPattern(int var1, int var2, boolean var3) {
      Random var4 = this.random2;
      int var5;
      if(var3) {
         var5 = var4.nextInt(3);
      } else {
         var5 = var4.nextInt(2);
      }

      // Row size: 2 to 4 inside the window, 2 or 3 outside it.
      var5 += 2;
      BoundedCacheQueue var6 = this.camera.buildRow(var5);
      // While boosting, 1 to 3 (window) or 1 to 2 slots are copied regardless of var1, and the
      // next row is delayed 300 ms; otherwise 2 to 3 (window) or 2 to 5, capped at var1.
      if(this.boosting) {
         if(var3) {
            var5 = this.random2.nextInt(3);
         } else {
            var5 = this.random2.nextInt(2);
         }

         var5 += 1;
         this.nextSpawnTime += 300.0F;
      } else {
         if(var3) {
            var5 = this.random2.nextInt(2);
         } else {
            var5 = this.random2.nextInt(4);
         }

         var5 += 2;
         if(var5 > var1) {
            var5 = var1;
         }
      }

      // var5 is now the number of tracked slots copied onto the new row
      switch(var2) {
      // Tier 0: rows of three or more get a zigzag or a spread with equal odds; smaller rows can
      // also get scatterNarrow.
      case 0:
         var1 = var6.size();
         Random var10 = this.random2;
         if(var1 >= 3) {
            var2 = var10.nextInt(2);
            if(var2 == 0) {
               this.camera.zigzagLanes(var6, 0, var1, 8.0F, 65.0F);
               break;
            }

            if(var2 != 1) {
               break;
            }
         } else {
            var2 = var10.nextInt(3);
            if(var2 == 0) {
               this.camera.zigzagLanes(var6, 0, var1, 8.0F, 65.0F);
               break;
            }

            if(var2 != 1) {
               if(var2 != 2) {
                  break;
               }

               this.camera.scatterNarrow(var6, 0, var1, 80.0F);
               break;
            }
         }

         this.camera.spreadAcross(var6, 0, var1, 4.0F);
         break;
      // Tier 1 draws a float: below 0.2 gives a weighted cluster at 0.25 and below 0.46 a zigzag
      // at 55; the rest spread, except that rows under three scatter from 0.73 up.
      case 1:
         var1 = var6.size();
         float var7;
         if(var1 < 3) {
            var7 = this.random2.nextFloat();
            if(var7 < 0.2F) {
               this.camera.clusterOnLaneWeighted(var6, 0, var1, 7.0F, 0.25F);
               break;
            }

            if(var7 < 0.46F) {
               this.camera.zigzagLanes(var6, 0, var1, 8.0F, 55.0F);
               break;
            }

            if(!(var7 < 0.73F)) {
               this.camera.scatterNarrow(var6, 0, var1, 80.0F);
               break;
            }
         } else {
            var7 = this.random2.nextFloat();
            if(var7 < 0.2F) {
               this.camera.clusterOnLaneWeighted(var6, 0, var1, 7.0F, 0.25F);
               break;
            }

            if(var7 < 0.46F) {
               this.camera.zigzagLanes(var6, 0, var1, 8.0F, 55.0F);
               break;
            }
         }

         this.camera.spreadAcross(var6, 0, var1, 4.0F);
         break;
      // Tier 2: small rows pick among zigzag, spread, scatter and a cluster at 0.5; larger rows
      // leave out scatter.
      case 2:
         var1 = var6.size();
         if(var1 < 3) {
            var2 = this.random2.nextInt(4);
            if(var2 == 0) {
               this.camera.zigzagLanes(var6, 0, var1, 8.0F, 65.0F);
               break;
            }

            if(var2 != 1) {
               if(var2 == 2) {
                  this.camera.scatterNarrow(var6, 0, var1, 80.0F);
                  break;
               }

               if(var2 != 3) {
                  break;
               }

               this.camera.clusterOnLaneWeighted(var6, 0, var1, 7.0F, 0.5F);
               break;
            }
         } else {
            var2 = this.random2.nextInt(3);
            if(var2 == 0) {
               this.camera.zigzagLanes(var6, 0, var1, 8.0F, 65.0F);
               break;
            }

            if(var2 != 1) {
               if(var2 != 2) {
                  break;
               }

               this.camera.clusterOnLaneWeighted(var6, 0, var1, 7.0F, 0.5F);
               break;
            }
         }

         this.camera.spreadAcross(var6, 0, var1, 4.0F);
         break;
      // Tier 3: value 0 gives a spread for small rows but a zigzag for larger ones, because that
      // path falls through to the zigzag after the branch; value 1 does the reverse.
      case 3:
         var1 = var6.size();
         if(var1 < 3) {
            var2 = this.random2.nextInt(4);
            if(var2 != 0) {
               if(var2 != 1) {
                  if(var2 == 2) {
                     this.camera.scatterNarrow(var6, 0, var1, 80.0F);
                     break;
                  }

                  if(var2 != 3) {
                     break;
                  }

                  this.camera.clusterOnLaneWeighted(var6, 0, var1, 7.0F, 0.75F);
                  break;
               }
            } else {
               this.camera.spreadAcross(var6, 0, var1, 4.0F);
               break;
            }
         } else {
            var2 = this.random2.nextInt(3);
            if(var2 != 0) {
               if(var2 != 1) {
                  if(var2 != 2) {
                     break;
                  }

                  this.camera.clusterOnLaneWeighted(var6, 0, var1, 7.0F, 0.75F);
                  break;
               }

               this.camera.spreadAcross(var6, 0, var1, 4.0F);
               break;
            }
         }

         this.camera.zigzagLanes(var6, 0, var1, 8.0F, 65.0F);
         break;
      // Tier 4 and above: outside the window the whole row gets one of three layouts.
      default:
         int var8 = var6.size();
         if(!var3) {
            var2 = this.random2.nextInt(3);
            if(var2 == 0) {
               this.camera.zigzagLanes(var6, 0, var8, 8.0F, 65.0F);
            } else if(var2 == 1) {
               this.camera.spreadAcross(var6, 0, var8, 4.0F);
            } else if(var2 == 2) {
               this.camera.scatterNarrow(var6, 0, var8, 80.0F);
            }
         } else {
            // lay the row out in chunks of at most four items
            int var9;
            // Each pass lays out var9 items from index var1; a remainder of exactly four is split
            // as three and then one, so a row of 4 gets a three-item layout followed by a
            // single-item layout.
            for(var1 = 0; var1 < var8; var1 += var9) {
               var2 = var8 - var1;
               if(var2 > 4) {
                  this.camera.spreadAcross(var6, var1, 4, 5.0F);
                  var9 = 4;
               } else if(var2 > 3) {
                  var2 = this.random2.nextInt(3);
                  if(var2 != 0) {
                     if(var2 != 1) {
                        if(var2 == 2) {
                           this.camera.clusterOnLaneWeighted(var6, var1, 3, 5.5F, 0.55F);
                        }
                     } else {
                        this.camera.spreadAcross(var6, var1, 3, 4.2F);
                     }
                  } else {
                     this.camera.zigzagLanes(var6, var1, 3, 8.0F, 65.0F);
                  }

                  var9 = 3;
               } else {
                  var9 = var2;
                  var2 = this.random2.nextInt(4);
                  if(var2 != 0) {
                     if(var2 != 1) {
                        if(var2 != 2) {
                           if(var2 == 3) {
                              this.camera.clusterOnLaneWeighted(var6, var1, var9, 7.0F, 0.6F);
                           }
                        } else {
                           this.camera.scatterNarrow(var6, var1, var9, 80.0F);
                        }
                     } else {
                        this.camera.zigzagLanes(var6, var1, var9, 8.0F, 65.0F);
                     }
                  } else {
                     this.camera.spreadAcross(var6, var1, var9, 4.0F);
                  }
               }
            }
         }
      }

      // After publishing, body i takes trackItems[i].slot while i is below both var5 and the track
      // size; e.g. var5 2 with track slots 7, 3, 9 stamps the first two bodies with 7 and 3.
      this.camera.publish(var6);
      BoundedCacheQueue var11 = this.camera.getObjects();
      synchronized(var11) {
         Iterator var12 = var11.iterator();
         int var13 = this.trackItems.size();

         for(var1 = 0; var12.hasNext(); ++var1) {
            BodyState var14 = (BodyState)var12.next();
            if(var1 >= var13 || var1 >= var5) {
               break;
            }

            var14.frames = ((SpritePoolEntry)this.trackItems.get(var1)).slot;
            var14.grounded = false;
         }

      }
   }

   @Override
   public final void onFrameEnd(GameSession var1) {
      try {
         // Adds session speed to the timer of the latest catch; once it passes 5 the combo is paid
         // out, so catches must follow within that span to keep it growing.
         if(this.touchCount > 0) {
            float[] var2 = this.timers;
            int var3 = this.touchCount - 1;
            var2[var3] += var1.getSpeed();
            if(this.timers[this.touchCount - 1] > 5.0F) {
               this.release(this.touchCount);
            }
         }
         return;
      } catch (Throwable var4) {
         var4.printStackTrace();
	  }
   }

   @Override
   public void onStep(GameSession var1) {
      this.getNext();
      // The hint is refreshed only while score exceeds level.
      if(this.score > this.level) {
         this.scoreMeter.updateHint(this.score);
      }

      switch(this.exitCode) {
      // Code 0 is normal play: all systems update, then track entries move and rows are scheduled.
      case 0:
         this.scoreMeter.updateLabel(this.score);
         this.gameState.update(var1);
         this.renderer.update(var1);
         this.camera.update(var1);
         this.ballController.update(var1);
         this.effectEmitter.update(var1);
         this.scoreMeter.update(var1);
         this.updateSpawns(var1);
         this.scheduleRows();
         // While six items are stopped the flash runs; past 45, play moves to code 4 and the game
         // state is paused.
         if(this.blockCount >= 6) {
            this.flashTimer += var1.getSpeed();
            if(this.flashTimer > 45.0F) {
               this.flashTimer = 0.0F;
               this.exitCode = 4;
               this.gameState.paused = true;
            }

            // The phase toggles every 10 units of flashTimer: 0–9.9 gives 0, 10–19.9 gives 1, 20
            // gives 0 again; sound 15 plays on each change into phase 0, including the first
            // change from -1.
            int var2 = (int)(this.flashTimer / 10.0F) & 1;
            if(this.lastPhase != var2 && var2 == 0) {
               this.game.soundPlayer.play(15);
            }

            this.lastPhase = var2;
         }
         break;
      // Code 4 keeps the other systems updating but stops the camera, spawns and row scheduling,
      // and moves the track through advanceTrack instead.
      case 4:
         this.scoreMeter.updateLabel(this.score);
         this.gameState.update(var1);
         this.renderer.update(var1);
         this.ballController.update(var1);
         this.effectEmitter.update(var1);
         this.scoreMeter.update(var1);
         this.advanceTrack(var1, 153);
      }

   }

   @Override
   public void onRender(MatrixRenderer var1) {
      this.settings.render(var1);
      this.renderer.render(var1);
      GL10 var2 = var1.gl;
      // Everything up to glPopMatrix is placed relative to the strip origin (clipX, clipY).
      var2.glPushMatrix();
      var2.glTranslatef(this.clipX, this.clipY, 0.0F);
      var2.glTranslatef(8.0F, 0.0F, 0.0F);
      // 3089 is GL_SCISSOR_TEST; while it is on, the sweep tile, shifted 8 units right, is clipped
      // to the scissor box.
      var2.glEnable(3089);
      var2.glScissor(this.scissorX, this.scissorY, this.scissorW, this.scissorH);
      this.sweepSprite.draw(var1);
      var2.glDisable(3089);
      var2.glTranslatef(-8.0F, 0.0F, 0.0F);
      // The frame is drawn unclipped at the strip origin after the 8-unit shift is undone.
      this.frameSprite.draw(var1);
      int var3 = this.lastPhase;
      float var4;
      // While flashing, the overlay blinks between alpha 0.7 and 0.4; at -1 it is not drawn. The
      // color is then reset to opaque white so later draws are not tinted.
      if(var3 == 0) {
         var4 = 0.7F;
         var2.glColor4f(var4, var4, var4, var4);
         this.overlaySprite.draw(var1);
         var2.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      } else if(var3 == 1) {
         var4 = 0.4F;
         var2.glColor4f(var4, var4, var4, var4);
         this.overlaySprite.draw(var1);
         var2.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      }

      var2.glEnable(3089);
      var2.glScissor(this.scissorX, this.scissorY, this.scissorW, this.scissorH);
      // Icons are offset 10 right and by iconOffsetY, and clipped to the strip again.
      var2.glTranslatef(10.0F, this.iconOffsetY, 0.0F);
      Iterator var5 = this.trackItems.iterator();

      while(var5.hasNext()) {
         SpritePoolEntry var6 = (SpritePoolEntry)var5.next();
         GL10 var7 = var1.gl;
         // Each icon has its own push and pop, so its x offset does not add up across entries.
         var7.glPushMatrix();
         var7.glTranslatef(var6.time, 0.0F, 0.0F);
         var6.sprite.draw(var1);
         var7.glPopMatrix();
      }

      var2.glDisable(3089);
      var2.glPopMatrix();
      this.ballController.render(var1);
      this.effectEmitter.render(var1);
      this.gameState.render(var1);
      this.scoreMeter.render(var1);
      int var8 = this.exitCode;
      // The path follower is drawn only at exit codes 4 and 5.
      if(var8 == 4 || var8 == 5) {
         this.pathFollower.draw(var1);
      }

   }

   private void advanceItems(GameSession var1) {
      // The step is the session speed, multiplied by boostMultiplier during a boost.
      float var2 = var1.getSpeed();
      if(boosting) {
         var2 *= boostMultiplier;
      }

      // Once six items have stopped, the track stays frozen until onSkidMark clears blockCount;
      // the sweep below keeps moving.
      if(blockCount < 6) {
         Iterator var3 = trackItems.iterator();
         int var4 = 0;
         int var5 = 0;
         int var6 = 0;

         // items slide left; once one stops, the rest stack up behind it on their lanes
         while(var3.hasNext()) {
            SpritePoolEntry entry = (SpritePoolEntry)var3.next();
            float var7 = entry.time - speed * var2;
            float var8;
            // Until some entry has stopped, each one clamps at laneStartX; after one stops, the
            // entry at index i clamps at laneCenters[i]. Example with laneWidth 20: an entry at 14
            // moving 6 lands at 8, is clamped to 10 and counted.
            if(var4 != 0) {
               var8 = laneCenters[var5];
               if(var7 < var8) {
                  var7 = var8;
                  var4 = 1;
                  ++var6;
               }
            } else {
               var8 = laneStartX;
               if(var7 < var8) {
                  var7 = var8;
                  var4 = 1;
                  ++var6;
               }
            }

            entry.time = var7;
            ++var5;
         }

         // blockCount is the number of items that could not move this tick. At 6 the track is full
         // and onStep starts the end-of-run flash.
         blockCount = var6;
      }

      // Example: wrapWidth 24, posX -22 and a move of 3 give -25, which wraps to -1.
      var2 = sweepSprite.posX - var2 * speed;
      if(var2 < -wrapWidth) {
         var2 += wrapWidth;
      }

      sweepSprite.posX = var2;
   }

   /**
    * Counts the leading entries that are in use and share the front entry's slot; e.g. in-use
    * slots 5, 5, 2 give 2, and an empty track gives 0.
    */
   private int countMatchingRun() {
      int var1 = trackItems.size();
      int var2 = 0;
      if(var1 == 0) {
         return 0;
      } else {
         int var3 = ((SpritePoolEntry)trackItems.get(0)).slot;
         Iterator var5 = trackItems.iterator();

         int var6;
         int var7;
         do {
            if(!var5.hasNext()) {
               return var2;
            }

            SpritePoolEntry var4 = (SpritePoolEntry)var5.next();
            if(!var4.inUse) {
               break;
            }

            var6 = var4.slot;
            if(var6 != var3) {
               break;
            }

            var7 = var2 + 1;
            var3 = var6;
            var2 = var7;
         } while(true);

         return var2;
      }
   }

   public final void updateSpawns(GameSession var1) {
      long var2 = this.clock.getElapsedMillis();
      float var6;
      long var7;
      if(this.boosting) {
         // A boost ends once the clock passes boostEndTime. While it runs, each call pulls
         // nextSpeedUpdate earlier by (multiplier − 1) × session speed × 50 ms, so entries arrive
         // sooner; e.g. multiplier 1.7 at speed 1 moves it 35 ms.
         if(var2 > this.boostEndTime) {
            this.boosting = false;
            this.boostMultiplier = 1.0F;
         } else {
            var6 = var1.getSpeed();
            float var4 = this.boostMultiplier;
            var6 = (var4 - 1.0F) * var6 * 50.0F;
            this.nextSpeedUpdate -= var6;
         }
      }

      // Before the next update time, only movement happens.
      if((float)var2 < (float)this.nextSpeedUpdate) {
         this.advanceItems(var1);
      } else {
         // Tiers by elapsed ms: over 120 s gives a 770 ms interval and speed 7.5, then 800/7,
         // 900/6, 1000/5 and 1300/4, and up to 15 s gives 1800/3.
         if(var2 > 120000L) {
            this.nextSpeedUpdate = var2 + 770L;
            var6 = 7.5F;
         } else if(var2 > 90000L) {
            this.nextSpeedUpdate = var2 + 800L;
            var6 = 7.0F;
         } else if(var2 > 60000L) {
            this.nextSpeedUpdate = var2 + 900L;
            var6 = 6.0F;
         } else if(var2 > 30000L) {
            this.nextSpeedUpdate = var2 + 1000L;
            var6 = 5.0F;
         } else if(var2 > 15000L) {
            this.nextSpeedUpdate = var2 + 1300L;
            var6 = 4.0F;
         } else {
            this.nextSpeedUpdate = var2 + 1800L;
            var6 = 3.0F;
         }

         this.speed = var6;
         int var5 = this.trackItems.size();
         // An entry is added only when fewer than six are on the track and either the track is
         // empty or its last entry is at least one lane width left of spawnX.
         if(var5 < 6 && (var5 <= 0 || ((SpritePoolEntry)this.trackItems.get(var5 - 1)).time + this.laneWidth <= this.spawnX)) {
            var7 = this.clock.getElapsedMillis();
            // The burst gap grows with the old nextBurstTime: 12–15 s, then 15–20 s past 30 s,
            // 20–27 s past 60 s and 28–33 s past 90 s. The new time is the old one plus the gap,
            // so after a long stall bursts can follow on successive additions until it catches up.
            if(var7 > this.nextBurstTime) {
               var7 = this.nextBurstTime;
               if(var7 > 90000L) {
                  var5 = this.random2.nextInt(6);
                  var5 += 28;
               } else if(var7 > 60000L) {
                  var5 = this.random2.nextInt(8);
                  var5 += 20;
               } else if(var7 > 30000L) {
                  var5 = this.random2.nextInt(6);
                  var5 += 15;
               } else {
                  var5 = this.random2.nextInt(4);
                  var5 += 12;
               }

               var7 += (long)(var5 * 1000);
               this.nextBurstTime = var7;
               var5 = 4;
               label132: {
                  // A burst queues 4 to 6 entries that all share one random sprite index and its
                  // slot.
                  var5 += this.random2.nextInt(3);
                  int var8 = this.random2.nextInt(10);
                  // indexOrder maps the sprite index 0..9 to the slot value that is matched
                  // against ModelActor.slot in tryCatch.
                  int var9 = GameConstants.indexOrder[var8];
                  int var10 = 0;

                  while(true) {
                     if(var10 >= var5) {
                        break label132;
                     }

                     if(this.activeItems.isFull()) {
                        break;
                     }

                     SpritePoolEntry var11 = (SpritePoolEntry)this.itemPool.obtain();
                     var11.inUse = true;
                     var11.slot = var9;
                     var11.sprite = this.laneSprites[var8];
                     this.activeItems.add(var11);
                     ++var10;
                  }
               }
            }

            // The next track entry comes from the front of activeItems; when none are queued, a
            // fresh pool entry gets a random sprite and slot.
            var5 = this.random2.nextInt(10);
            SpritePoolEntry var12;
            if(this.activeItems.size() > 0) {
               var12 = (SpritePoolEntry)this.activeItems.removeAt(0);
            } else {
               var12 = (SpritePoolEntry)this.itemPool.obtain();
               var12.sprite = this.laneSprites[var5];
               var12.slot = GameConstants.indexOrder[var5];
            }

            // New entries start at spawnX, and advanceItems then moves them along with the rest.
            var12.time = this.spawnX;
            this.trackItems.add(var12);
         }

         this.advanceItems(var1);
      }
   }

   public final void scheduleRows() {
      long var1 = this.clock.getElapsedMillis();
      float var3 = (float)var1;
      // Nothing happens until the clock reaches nextSpawnTime.
      if(var3 < this.nextSpawnTime) {
         return;
      }

      long var5 = 15000L;
      int var7 = 0;
      int var4;
      // Row delay and tier rise with elapsed time: over 90 s 825–1175 ms and tier 4, over 60 s
      // 1100–1399 ms and tier 3, over 30 s 1400–1899 ms and tier 2, over 15 s 1800–2599 ms and
      // tier 1, otherwise 2000–2799 ms and tier 0.
      if(var1 > 90000L) {
         this.nextSpawnTime = this.random2.nextFloat() * 350.0F + (float)(1000L + var1) - 175.0F;
         var4 = 4;
      } else if(var1 > 60000L) {
         this.nextSpawnTime = (float)(1100L + var1 + (long)this.random2.nextInt(300));
         var4 = 3;
      } else if(var1 > 30000L) {
         this.nextSpawnTime = (float)(1400L + var1 + (long)this.random2.nextInt(500));
         var4 = 2;
      } else if(var1 > 15000L) {
         this.nextSpawnTime = (float)(1800L + var1 + (long)this.random2.nextInt(800));
         var4 = 1;
      } else {
         this.nextSpawnTime = (float)(2000L + var1 + (long)this.random2.nextInt(800));
         var4 = 0;
      }

      // once the current window has passed, schedule the next one
      if(var3 > this.windowEnd) {
         // The new window ends 10 to 18 s ahead (15 to 23 s between 60 and 90 s elapsed, 20 to 28
         // s past 90 s) and lasts 3.5–5.5 s early in the run, 3–5 s in the middle and 2–4 s late.
         float var8;
         float var9;
         if(var1 > 90000L) {
            var8 = this.random2.nextFloat() * 8000.0F + (float)(var1 + 20000L);
            this.windowEnd = var8;
            var9 = this.random2.nextFloat() * 2000.0F + 2000.0F;
         } else if(var1 <= 30000L) {
            var8 = this.random2.nextFloat() * 8000.0F + (float)(var1 + 10000L);
            this.windowEnd = var8;
            var9 = this.random2.nextFloat() * 2000.0F + 3500.0F;
         } else {
            if(var1 <= 60000L) {
               var5 = 10000L;
            }

            float var10 = (float)(var1 + var5);
            var8 = this.random2.nextFloat() * 8000.0F + var10;
            this.windowEnd = var8;
            var9 = this.random2.nextFloat() * 2000.0F + 3000.0F;
         }

         this.windowStart = var8 - var9;
      }

      boolean var12;
      if(var3 > this.windowStart && var3 < this.windowEnd) {
         var12 = true;
      } else {
         var12 = false;
      }

      int var13 = this.trackItems.size();
      // An empty track gets two fruits, since nextInt(1) is always 0. If the front entry is in
      // use, the row repeats its slot run when the last entry is not in use or the run is longer
      // than three, and gets a random pattern otherwise.
      if(var13 > 0) {
         SpritePoolEntry var11 = (SpritePoolEntry)this.trackItems.get(0);
         if(var11.inUse) {
            int var14;
            if(!((SpritePoolEntry)this.trackItems.get(var13 - 1)).inUse) {
               var14 = this.countMatchingRun();
               this.spawnItems(var11.slot, var14);
               return;
            }

            var14 = this.countMatchingRun();
            if(var14 > 3) {
               this.spawnItems(var11.slot, var14);
               return;
            }

            this.spawnPattern(this.random2.nextInt(3), var4, var12);
            return;
         }

         // When the front entry is not in use, the pattern may copy up to the number of leading
         // not-in-use entries plus 0 or 1 slots.
         if(this.trackItems.size() != 0) {
            Iterator var16 = this.trackItems.iterator();

            while(var16.hasNext() && !((SpritePoolEntry)var16.next()).inUse) {
               ++var7;
            }
         }

         this.spawnPattern(this.random2.nextInt(2) + var7, var4, var12);
      } else {
         Random var15 = this.random2;
         this.camera.spawnFruits(var15.nextInt(1) + 2);
      }

   }

   public final void addPenalty() {
      // Extends the boost to now + boostDuration + 1000 ms (2200 ms with the constructor's values)
      // and adds 20 to flashTimer, which brings the 45 limit closer while six items are stopped.
      this.boostEndTime = this.clock.getElapsedMillis() + this.boostDuration + 1000L;
      this.flashTimer += 20.0F;
   }

   public final void startBoost() {
      // The floor of 1 bounds the divisor; with speed 5 the multiplier is 8.5 / 5 = 1.7, so
      // boosted items move 8.5 per unit of session speed.
      if(this.speed < 1.0F) {
         this.speed = 1.0F;
      }

      this.boostMultiplier = this.baseSpeed / this.speed;
      this.boostEndTime = this.clock.getElapsedMillis() + this.boostDuration;
   }

   public RunnerScreen(GameSession var1) {
      super(var1, 83);
      this.speed = 3.4F;
      this.wrapWidth = 3.0F;
      this.nextSpawnTime = 0.0F;
      this.windowStart = 0.0F;
      this.windowEnd = 0.0F;
      this.nextSpeedUpdate = 0.0F;
      this.flashTimer = 0.0F;
      this.boostDuration = 1200L;
      this.boostMultiplier = 1.0F;
      this.baseSpeed = 8.5F;
      this.nextBurstTime = 0L;
      this.itemPool = new SpritePool();
      this.activeItems = new BoundedCacheQueue(16);
      this.trackItems = new BoundedCacheQueue(8);
      this.random2 = new Random();
      TextureFrame var2 = this.game.spriteLoader.getFrame(114);
      TextureFrame var3 = this.game.spriteLoader.getFrame(112);
      TextureFrame var4 = this.game.spriteLoader.getFrame(148);
      TextureFrame var5 = this.game.spriteLoader.getFrame(113);
      this.laneCenters = new float[6];
      // Six lanes share the frame width minus 20; e.g. width 140 gives laneWidth 20, centers 10,
      // 30, …, 110, laneStartX 10 and spawnX 130.
      this.laneWidth = (var2.width - 20.0F) / 6.0F;

      int var6;
      for(var6 = 0; var6 < 6; ++var6) {
         this.laneCenters[var6] = (0.5F + (float)var6) * this.laneWidth;
      }

      int[] var9 = GameConstants.shuffleOrder;
      this.laneSprites = new MeshSprite[var9.length];

      for(var6 = 0; var6 < var9.length; ++var6) {
         MeshSprite var12 = new MeshSprite(var4, var9[var6]);
         var12.setAnchor(-0.5F, 0.0F);
         this.laneSprites[var6] = var12;
      }

      this.laneStartX = this.laneWidth * 0.5F;
      this.spawnX = this.laneWidth * 6.5F;
      // Centers the icons vertically within the sweep tile's height.
      this.iconOffsetY = (var5.height - var4.height) / 2.0F;
      // clipX and clipY are measured from half of pressCount and rotation, clipRect from their
      // full values; the rectangle sits 8 to the right and is 16 narrower, matching the 8-unit
      // sweep shift in onRender.
      this.clipX = (float)(TouchState.pressCount / 2) - var2.width - 5.0F;
      this.clipY = (float)(TouchState.rotation / 2) - var2.height - 5.0F;
      float var11 = (float)TouchState.pressCount - var2.width - 5.0F + 8.0F;
      float var7 = (float)TouchState.rotation - var2.height - 5.0F;
      float var10 = var2.width - 16.0F;
      float var8 = var2.height;
      this.clipRect = new float[]{var11, var7, var10, var8};
      // Both axes use TouchState.scaleX here; onPrepare may replace these with per-axis factors.
      this.scissorX = Math.round(this.clipRect[0] * TouchState.scaleX);
      this.scissorY = Math.round(this.clipRect[1] * TouchState.scaleX);
      this.scissorW = Math.round(this.clipRect[2] * TouchState.scaleX);
      this.scissorH = Math.round(this.clipRect[3] * TouchState.scaleX);
      this.frameSprite = new MeshSprite(var2);
      this.frameSprite.setAnchor(0.0F, 0.0F);
      // The grid has two more tiles than fit the inner width, so the clipped strip is still
      // covered after the grid scrolls up to wrapWidth to the left.
      this.sweepSprite = new QuadGrid(var5, (int)((var2.width - 16.0F) / (float)var5.width) + 2);
      this.wrapWidth = (float)var5.width + -8.5F;
      this.overlaySprite = new MeshSprite(var3);
      // Offsets the overlay by half the size difference so that it sits centered on the frame.
      this.overlaySprite.setOffset(-((var3.width - var2.width) / 2.0F), -((var3.height - var2.height) / 2.0F));
   }
}
