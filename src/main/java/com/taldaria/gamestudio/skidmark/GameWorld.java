/*
 * Holds the live 3D model actors in one queue of up to 32, each obtained from one of four pools
 * picked by model type. spawnByType gives an actor a random spin axis, while spawnByState places
 * it from a BodyState. update snapshots the queue, advances each live actor and tests it against
 * the screen edges plus a margin. It reports each actor that dies to the listener, then removes
 * and resets the dead. render draws the live actors with depth and alpha testing. An actor counts
 * as live while drawFront is true.
 */
package com.taldaria.gamestudio.skidmark;

import engine.core.util.memory.pool.Pool;
import com.taldaria.gamestudio.GameActivity;
import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.ResourceProvider;
import com.taldaria.gamestudio.model.ModelBank;
import com.taldaria.gamestudio.scene.ActorState;
import com.taldaria.gamestudio.scene.ModelActor;
import math.linear.Vector;
import com.taldaria.gamestudio.game.TouchState;
import com.taldaria.gamestudio.game.matrix.MatrixStack;
import com.taldaria.gamestudio.game.render.GameObject;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.graphics.SpriteSet;
import com.taldaria.gamestudio.game.cache.BoundedCacheQueue;
import com.taldaria.gamestudio.pattern.BodyState;

import java.util.Iterator;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public final class GameWorld extends GameObject {
   /**
    * entityPool is the lock for every pool obtain and every queue change in this class.
    */
   private BoundedCacheQueue entityPool = null;
   public Pool stonePool = new EntityPool(this);
   public Pool sparkPool = new EffectPool(this);
   public Pool leafPool = new ParticlePool(this);
   /**
    * Separate snapshot arrays for update and render, each sized to the queue's 32.
    */
   private ModelActor[] visibleEntities = null;
   private ModelActor[] drawEntities = null;
   private float boundsX = 0.0F;
   private float boundsY = 0.0F;
   private float halfWidth = 0.0F;
   private float halfHeight = 0.0F;
   private int activeCount = 0;
   /**
    * Extra distance past the screen edge before an actor's position counts as out of bounds.
    */
   private float margin = 80.0F;
   private Random rng = new Random();
   private Listener handler = null;
   private SpriteSet effectsConfig = new SpriteSet(this.resources, ResourceProvider.effectFrames);
   public Pool gemPool;
   private MatrixStack renderState;

   public GameWorld(GameSession session) {
      super(session);
      this.effectsConfig.centerFrames();
      this.effectsConfig.scale = 0.17F;
      this.gemPool = new TrailPool(this);
      this.entityPool = new BoundedCacheQueue(32);
      this.visibleEntities = new ModelActor[32];
      this.drawEntities = new ModelActor[32];
      // pressCount is an int, so halving truncates: 1080 gives halfWidth 540 and boundsX 540 + 80
      // = 620. halfWidth and halfHeight carry no margin.
      float halfScreenX = TouchState.pressCount / 2;
      float margin = this.margin;
      this.boundsX = halfScreenX + margin;
      this.boundsY = TouchState.rotation / 2 + margin;
      this.halfWidth = TouchState.pressCount / 2;
      this.halfHeight = TouchState.rotation / 2;
      this.renderState = new MatrixStack();
   }

   /**
    * Copies the queue into the array under the lock and returns the queue size; callers read only
    * that many entries.
    */
   public final int collectEntities(ModelActor[] actors) {
      int count;
      synchronized(this.entityPool) {
         count = this.entityPool.size();
         this.entityPool.toArray(actors);
      }

      return count;
   }

   public final int getActiveCount() {
      return this.activeCount;
   }

   /**
    * Types 4 and 7 come from sparkPool, 5 from leafPool, 10 from gemPool and all others from
    * stonePool. Only the obtain is locked; setup runs outside the lock until the actor is queued.
    */
   public final ModelActor spawnByType(int type) {
      ModelActor actor;
      synchronized(this.entityPool) {
         Pool pool;
         switch(type) {
         case 4:
         case 7:
            pool = this.sparkPool;
            break;
         case 5:
            pool = this.leafPool;
            break;
         case 10:
            pool = this.gemPool;
            break;
         default:
            pool = this.stonePool;
         }

         actor = (ModelActor)pool.obtain();
      }

      actor.slot = type;
      actor.model = this.models.getModel(type);
      // Each component is drawn from [0.1, 1.0), so none is zero before normalising. For example,
      // (0.3, 0.4, 1.2) has length 1.3 and becomes about (0.23, 0.31, 0.92).
      double dirX = this.rng.nextDouble() * 0.9D + 0.1D;
      double dirY = this.rng.nextDouble() * 0.9D + 0.1D;
      double dirZ = this.rng.nextDouble() * 0.9D + 0.1D;
      int random = this.rng.nextInt();
      // If nextInt returns Integer.MIN_VALUE the negation stays negative, % 3 gives -2, and the
      // default case below flips no axis.
      int axis = random < 0 ? -random : random;
      double squareX = Math.pow(dirX, 2.0D);
      double squareXY = Math.pow(dirY, 2.0D) + squareX;
      double length = Math.sqrt(Math.pow(dirZ, 2.0D) + squareXY);
      actor.spinAccel = 7.0F;
      actor.angle = this.rng.nextFloat() * 90.0F;
      Vector direction = actor.rotationAxis;
      double normX = dirX / length;
      double normY = dirY / length;
      double normZ = dirZ / length;
      direction.x = normX;
      direction.y = normY;
      direction.z = normZ;
      // Flip one randomly chosen axis
      switch(axis % 3) {
      case 0:
         direction.x = -normX;
         break;
      case 1:
         direction.y = -normY;
         break;
      case 2:
         direction.z = -normZ;
         break;
      default:
         break;
      }

      actor.moving = true;
      synchronized(this.entityPool) {
         this.entityPool.add(actor);
      }

      return actor;
   }

   /**
    * A grounded body always uses gemPool. Otherwise frames picks the pool as in spawnByType, but
    * with no case for 10.
    */
   public final ModelActor spawnByState(BodyState body) {
      ModelActor actor;
      synchronized(this.entityPool) {
         Pool pool;
         if(body.grounded) {
            pool = this.gemPool;
         } else {
            switch(body.frames) {
            case 4:
            case 7:
               pool = this.sparkPool;
               break;
            case 5:
               pool = this.leafPool;
               break;
            default:
               pool = this.stonePool;
            }
         }

         actor = (ModelActor)pool.obtain();
      }

      actor.slot = body.frames;
      actor.setX(body.accelX);
      actor.setY(body.accelY);
      actor.setTarget(body.speedX, body.speedY, body.angle);
      actor.model = this.models.getModel(body.frames);
      if(body.grounded) {
         actor.frameIndex = GameActivity.zero();
      }

      actor.spinAccel = 12.0F;
      actor.angle = this.rng.nextFloat() * 90.0F;
      Vector direction = actor.rotationAxis;
      float[] offset = body.offsetVec;
      // The spin axis is copied from offsetVec as given, without the normalising that spawnByType
      // does.
      double dirX = (double)offset[0];
      double dirY = (double)offset[1];
      double dirZ = (double)offset[2];
      direction.x = dirX;
      direction.y = dirY;
      direction.z = dirZ;
      synchronized(this.entityPool) {
         this.entityPool.add(actor);
      }

      return actor;
   }

   public static SpriteSet getEffectsConfig(GameWorld world) {
      return world.effectsConfig;
   }

   /**
    * Also called at the end of update, so actors that die there leave the queue in the same call.
    */
   public final void removeDead() {
      synchronized(this.entityPool) {
         Iterator iterator = this.entityPool.iterator();

         while(iterator.hasNext()) {
            ModelActor actor = (ModelActor)iterator.next();
            if(!actor.drawFront) {
               iterator.remove();
               actor.reset();
            }
         }
      }
   }

   /**
    * update calls the listener for each actor that dies, so one must be set before the first
    * update in which any actor leaves.
    */
   public final void setListener(Listener listener) {
      this.handler = listener;
   }

   public final void update(GameSession session) {
      int count = this.collectEntities(this.visibleEntities);
      int alive = 0;

      // Actors already dead when the snapshot is taken are skipped and not reported.
      for(int index = 0; index < count; ++index) {
         ModelActor actor = this.visibleEntities[index];
         if(actor.drawFront) {
            actor.update(session.getSpeed());
            checkBounds: {
               // actor.update may itself clear drawFront. Such an actor skips the bounds tests but
               // is still reported below.
               if(!actor.drawFront) {
                  break checkBounds;
               }

               if(!actor.useCustomMatrix) {
                  // A clean state box is first tested against the screen edges without margin. A
                  // box past the bottom, right or left edge ends the test there. The actor dies
                  // only when the matching sign of getHeight() or getWidth() points outward;
                  // otherwise visible is left as it was.
                  if(!actor.state.dirty) {
                     ActorState bounds = actor.state;
                     // Entirely off screen: drop the actor once it keeps moving away
                     if(bounds.maxY < -this.halfHeight) {
                        if(actor.getHeight() < 0.0F) {
                           actor.visible = false;
                           actor.drawFront = false;
                        }
                        break checkBounds;
                     }

                     float halfWidth = this.halfWidth;
                     if(bounds.minX > halfWidth) {
                        if(actor.getWidth() > 0.0F) {
                           actor.visible = false;
                           actor.drawFront = false;
                        }
                        break checkBounds;
                     }

                     if(bounds.maxX < -halfWidth) {
                        if(actor.getWidth() < 0.0F) {
                           actor.visible = false;
                           actor.drawFront = false;
                        }
                        break checkBounds;
                     }
                  }

                  // Reached with a dirty box or with a box that overlaps the screen; the position
                  // is then tested against the margin bounds. Past the right, left or bottom bound
                  // the actor is hidden, and it dies only if getWidth() or getHeight() has the
                  // outward sign. Past the top it is only hidden. With boundsX 620 and x 650,
                  // getWidth() 2 makes it die, while getWidth() -2 only hides it.
                  float x = actor.getX();
                  float boundsX = this.boundsX;
                  if(x > boundsX) {
                     actor.visible = false;
                     if(actor.getWidth() > 0.0F) {
                        actor.drawFront = false;
                     }
                  } else if(x < -boundsX) {
                     actor.visible = false;
                     if(actor.getWidth() < 0.0F) {
                        actor.drawFront = false;
                     }
                  } else {
                     float y = actor.getY();
                     float boundsY = this.boundsY;
                     if(y < -boundsY) {
                        actor.visible = false;
                        if(actor.getHeight() < 0.0F) {
                           actor.drawFront = false;
                        }
                     } else if(y > boundsY) {
                        actor.visible = false;
                     } else {
                        actor.visible = true;
                     }
                  }
               } else {
                  // Actors with their own matrix are checked at both ends of their extent
                  float x = actor.getX();
                  float y = actor.getY();
                  // The front end is position plus extent and the back end is position minus
                  // extent. Each end counts as leaving when getWidth() (getHeight()), with speedX
                  // (speedY) added or subtracted, points outward. The actor dies only when both
                  // ends are leaving.
                  float extentX = actor.posX;
                  float extentY = actor.posY;
                  float frontX = x + extentX;
                  float frontY = y + extentY;
                  float boundsX = this.boundsX;
                  boolean frontInside;
                  boolean frontLeaving;
                  // Example with boundsX 620: x 700, extent 100, getWidth() 1 and speedX 0.5 put
                  // the front at 800, outside and leaving. The back is at 600, inside, so the
                  // actor lives with drawBack false and drawBoth true.
                  if(frontX > boundsX) {
                     frontInside = false;
                     frontLeaving = actor.getWidth() + actor.speedX > 0.0F;
                  } else if(frontX < -boundsX) {
                     frontInside = false;
                     frontLeaving = actor.getWidth() + actor.speedX < 0.0F;
                  } else {
                     frontInside = true;
                     frontLeaving = false;
                  }

                  if(frontInside) {
                     float boundsY = this.boundsY;
                     // An end past the top is marked outside but never counted as leaving, so the
                     // actor cannot die while either end is only past the top.
                     if(frontY > boundsY) {
                        frontInside = false;
                     } else if(frontY < -boundsY) {
                        frontInside = false;
                        frontLeaving = actor.getHeight() + actor.speedY < 0.0F;
                     }
                  }

                  // This branch sets drawBack and drawBoth from the two ends and leaves visible
                  // unchanged.
                  actor.drawBack = frontInside;
                  float backX = x - extentX;
                  float backY = y - extentY;
                  boolean backInside;
                  boolean backLeaving;
                  if(backX > boundsX) {
                     backInside = false;
                     backLeaving = actor.getWidth() - actor.speedX > 0.0F;
                  } else if(backX < -boundsX) {
                     backInside = false;
                     backLeaving = actor.getWidth() - actor.speedX < 0.0F;
                  } else {
                     backInside = true;
                     backLeaving = false;
                  }

                  if(backInside) {
                     float boundsY = this.boundsY;
                     if(backY > boundsY) {
                        backInside = false;
                     } else if(backY < -boundsY) {
                        backInside = false;
                        backLeaving = actor.getHeight() - actor.speedY < 0.0F;
                     }
                  }

                  actor.drawBoth = backInside;
                  if(frontLeaving && backLeaving) {
                     actor.drawFront = false;
                  }
               }
            }

            // The listener sees each dying actor before removeDead resets it.
            if(!actor.drawFront) {
               this.handler.onEvent(actor);
            } else {
               ++alive;
            }
         }
      }

      this.removeDead();
      // activeCount counts only actors from this snapshot that are still live, not actors added
      // since it was taken.
      this.activeCount = alive;
   }

   public final void render(MatrixRenderer renderer) {
      int count = this.collectEntities(this.drawEntities);
      GL10 gl = renderer.gl;
      // Enables depth testing with GL_LESS and alpha testing with GL_GREATER at 0.1, so fragments
      // with alpha 0.1 or less are discarded. Both tests are disabled again after the loop.
      gl.glEnable(2929);
      gl.glDepthFunc(513);
      gl.glEnable(3008);
      gl.glAlphaFunc(516, 0.1F);

      for(int index = 0; index < count; ++index) {
         ModelActor actor = this.drawEntities[index];
         if(actor.drawFront) {
            // Moves the current GL matrix 100 units along z before each live actor is drawn with
            // the shared renderState.
            renderer.gl.glTranslatef(0.0F, 0.0F, 100.0F);
            actor.draw(renderer, this.renderState);
         }
      }

      gl.glDisable(3008);
      gl.glDisable(2929);
   }

   /**
    * Calls GameActivity.prepare once per pooled actor and zeroes its frameIndex; actors stay in
    * entityPool.
    */
   public final void resetAll() {
      synchronized(this.entityPool) {
         Iterator iterator = this.entityPool.iterator();

         while(iterator.hasNext()) {
            ModelActor actor = (ModelActor)iterator.next();
            GameActivity.prepare();
            actor.frameIndex = 0;
         }
      }
   }

   /**
    * Unlike removeDead, takes every actor out regardless of state, marks it dead and resets it
    * without notifying the listener.
    */
   public final void clearAll() {
      synchronized(this.entityPool) {
         Iterator iterator = this.entityPool.iterator();

         while(iterator.hasNext()) {
            ModelActor actor = (ModelActor)iterator.next();
            actor.drawFront = false;
            iterator.remove();
            actor.reset();
         }
      }
   }
}
