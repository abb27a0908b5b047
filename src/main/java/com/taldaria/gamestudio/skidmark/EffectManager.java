/*
 * Runs three recycled effect groups. Animated sprites and frame sprites have twenty slots each and
 * are spawned together at an actor by spawnEntity. Scrolling particles have eight slots and are
 * spawned by spawnParticle. Each group has an active queue and a spare queue: spawning takes from
 * the spare end or builds a new object, and update moves ended items back to spare so objects are
 * reused. update and render each copy the active queues into their own arrays under the queue's
 * lock, then advance or draw from that copy outside the lock. Each group's active queue is the
 * lock that also guards its spare queue.
 */
package com.taldaria.gamestudio.skidmark;

import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.scene.FrameSprite;
import com.taldaria.gamestudio.scene.ModelActor;
import com.taldaria.gamestudio.game.render.GameObject;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.sprite.AnimatedSprite;
import com.taldaria.gamestudio.game.sprite.MeshSprite;
import com.taldaria.gamestudio.game.sprite.ScrollingSprite;
import com.taldaria.gamestudio.game.cache.BoundedCacheQueue;

import java.util.Iterator;

public final class EffectManager extends GameObject {
   /**
    * Fields come in sets per group: an active queue, a spare queue, an update snapshot array and a
    * separate render snapshot array, so the two passes never write into the same copy.
    */
   private BoundedCacheQueue activeSprites = null;
   private MeshSprite[] pools;
   private BoundedCacheQueue spareSprites = null;
   private AnimatedSprite[] spriteArray = null;
   private AnimatedSprite[] spriteBuffer = null;
   private BoundedCacheQueue activeEntities = null;
   private BoundedCacheQueue spareEntities = null;
   private FrameSprite[] entityArray = null;
   private FrameSprite[] entityBuffer = null;
   private BoundedCacheQueue activeParticles = null;
   private BoundedCacheQueue spareParticles = null;
   private ScrollingSprite[] particleArray = null;
   private ScrollingSprite[] particleBuffer = null;
   private int[] frameCounts = null;
   private float[] scaleTable = null;

   /**
    * Copies the live frame sprites into the given array under the queue lock, nulls every slot
    * past the copied count, and returns that count. On an empty queue it returns 0 without
    * touching the array, so callers must read only up to the returned count.
    */
   private int recycleEntities(FrameSprite[] sprites) {
      synchronized(this.activeEntities) {
         int count = this.activeEntities.size();
         if(count > 0) {
            this.activeEntities.toArray(sprites);

            for(int index = count; index < sprites.length; ++index) {
               sprites[index] = null;
            }

            return count;
         }

         return 0;
      }
   }

   /**
    * Same snapshot as recycleEntities, for the animated sprites.
    */
   private int recycleSprites(AnimatedSprite[] sprites) {
      synchronized(this.activeSprites) {
         int count = this.activeSprites.size();
         if(count > 0) {
            this.activeSprites.toArray(sprites);

            for(int index = count; index < sprites.length; ++index) {
               sprites[index] = null;
            }

            return count;
         }

         return 0;
      }
   }

   /**
    * Moves every active item of all three groups to its spare queue. Sprites and frame sprites are
    * marked finished and hidden, and particles get speed 0, which is the same state update uses to
    * recycle them.
    */
   public final void clear() {
      synchronized(this.activeSprites) {
         Iterator iterator = this.activeSprites.iterator();

         while(iterator.hasNext()) {
            AnimatedSprite sprite = (AnimatedSprite)iterator.next();
            iterator.remove();
            sprite.finished = true;
            sprite.visible = false;
            this.spareSprites.add(sprite);
         }
      }

      synchronized(this.activeEntities) {
         Iterator iterator = this.activeEntities.iterator();

         while(iterator.hasNext()) {
            FrameSprite entity = (FrameSprite)iterator.next();
            entity.finished = true;
            entity.visible = false;
            iterator.remove();
            this.spareEntities.add(entity);
         }
      }

      synchronized(this.activeParticles) {
         Iterator iterator = this.activeParticles.iterator();

         while(iterator.hasNext()) {
            ScrollingSprite particle = (ScrollingSprite)iterator.next();
            particle.speed = 0.0F;
            iterator.remove();
            this.spareParticles.add(particle);
         }
      }
   }

   /**
    * speed doubles as the particle's remaining life. update subtracts session.getSpeed() from it
    * on each call and recycles the particle at zero or below, so speed 1.0 with a per-call speed
    * of 0.25 lasts four updates.
    */
   public final void spawnParticle(float x, float y, int type, float speed) {
      ScrollingSprite particle;
      // Only the spare lookup is locked. A new particle is built outside the lock and added under
      // a second lock once it is positioned.
      synchronized(this.activeParticles) {
         if(this.spareParticles.size() > 0) {
            particle = (ScrollingSprite)this.spareParticles.removeLast();
            particle.resetTexture(this.resources.getFrame(type));
            particle.speed = speed;
         } else {
            particle = null;
         }
      }

      if(particle == null) {
         particle = new ScrollingSprite(this.resources.getFrame(type));
         particle.speed = speed;
      }

      particle.setPosition(x, y);
      synchronized(this.activeParticles) {
         this.activeParticles.add(particle);
      }
   }

   /**
    * Starts one animated sprite and one frame sprite at the actor's position, both turned by
    * mark.rightOffset. The animated sprite takes its frames from actor.model.tableA.
    */
   public final void spawnEntity(ModelActor actor, SkidMark mark) {
      synchronized(this.activeSprites) {
         AnimatedSprite sprite;
         if(this.spareSprites.size() > 0) {
            sprite = (AnimatedSprite)this.spareSprites.removeLast();
            sprite.setFrames(this.resources, actor.model.tableA);
         } else {
            sprite = new AnimatedSprite(this.resources, actor.model.tableA);
         }

         // Recycled sprites keep their old state, so scale, frame, timing and flags are all set
         // again here.
         sprite.scale = 1.5F;
         sprite.setFrame(0);
         sprite.elapsed = 0.0F;
         sprite.speed = 0.55F;
         sprite.finished = false;
         sprite.visible = true;
         sprite.rotation = mark.rightOffset;
         sprite.setPosition(actor.getX(), actor.getY());
         this.activeSprites.add(sprite);
      }

      synchronized(this.activeEntities) {
         FrameSprite entity;
         if(this.spareEntities.size() > 0) {
            entity = (FrameSprite)this.spareEntities.removeLast();
         } else {
            entity = null;
         }

         if(entity == null) {
            // New frame sprites share the pools, frameCounts and scaleTable arrays built in the
            // constructor.
            entity = new FrameSprite(this.pools, this.frameCounts, this.scaleTable);
         }

         entity.frameOffset = 0;
         entity.elapsed = 0.0F;
         entity.speed = 0.5F;
         entity.finished = false;
         entity.visible = true;
         entity.rotation = mark.rightOffset;
         entity.setPosition(actor.getX(), actor.getY());
         this.activeEntities.add(entity);
      }
   }

   /**
    * Advances the three groups first and only then recycles what has ended. Items added after a
    * snapshot is taken are first advanced on the next call.
    */
   public final void update(GameSession session) {
      int spriteCount = this.recycleSprites(this.spriteArray);

      for(int index = 0; index < spriteCount; ++index) {
         this.spriteArray[index].update(session);
      }

      int entityCount = this.recycleEntities(this.entityArray);
      FrameSprite[] entities = this.entityArray;

      for(int index = 0; index < entityCount; ++index) {
         FrameSprite entity = entities[index];
         if(!entity.finished) {
            float elapsed = entity.elapsed;
            float speed = entity.speed;
            // elapsed grows by session.getSpeed() times the sprite speed and is rounded to a
            // frame. At speed 0.5 and a per-call speed of 1 it goes 0.5, 1.0, 1.5, 2.0, 2.5,
            // giving frames 1, 1, 2, 2, 3. With three frames, the fifth call finishes the sprite
            // and holds it at frame 2.
            int frame = Math.round(entity.elapsed = session.getSpeed() * speed + elapsed);
            // Hold the last frame once the animation has run out
            if(frame >= entity.getFrameTotal()) {
               entity.finished = true;
               entity.visible = false;
               frame = entity.getFrameTotal() - 1;
            }

            entity.frameOffset = frame;
         }
      }

      BoundedCacheQueue particles = this.activeParticles;
      // The returned count bounds the loop, and the decrements below run outside the particle
      // lock.
      int particleCount = BoundedCacheQueue.copyToArray(particles, this.particleArray, particles);
      float delta = session.getSpeed();

      for(int index = 0; index < particleCount; ++index) {
         ScrollingSprite particle = this.particleArray[index];
         float remaining = particle.speed;
         // Only positive values are decremented, so a particle already at zero is left for the
         // sweep below.
         if(remaining > 0.0F) {
            particle.speed = remaining - delta;
         }
      }

      // The sweeps run after all advancing, so an item that ends in this call goes back to spare
      // in the same call.
      synchronized(this.activeSprites) {
         Iterator iterator = this.activeSprites.iterator();

         while(iterator.hasNext()) {
            AnimatedSprite sprite = (AnimatedSprite)iterator.next();
            if(sprite.finished) {
               iterator.remove();
               this.spareSprites.add(sprite);
            }
         }
      }

      synchronized(this.activeEntities) {
         Iterator iterator = this.activeEntities.iterator();

         while(iterator.hasNext()) {
            FrameSprite entity = (FrameSprite)iterator.next();
            if(entity.finished) {
               iterator.remove();
               this.spareEntities.add(entity);
            }
         }
      }

      synchronized(this.activeParticles) {
         Iterator iterator = this.activeParticles.iterator();

         while(iterator.hasNext()) {
            ScrollingSprite particle = (ScrollingSprite)iterator.next();
            // A particle at zero or below becomes spare again; spawnParticle gives it a new frame
            // and speed before reuse.
            if(particle.speed <= 0.0F) {
               iterator.remove();
               this.spareParticles.add(particle);
            }
         }
      }
   }

   /**
    * Draws animated sprites, then frame sprites, then particles, each from its own render
    * snapshot.
    */
   public final void render(MatrixRenderer renderer) {
      int count = this.recycleSprites(this.spriteBuffer);
      AnimatedSprite[] sprites = this.spriteBuffer;

      int index;
      for(index = 0; index < count; ++index) {
         sprites[index].draw(renderer);
      }

      count = this.recycleEntities(this.entityBuffer);
      FrameSprite[] entities = this.entityBuffer;

      for(index = 0; index < count; ++index) {
         entities[index].draw(renderer);
      }

      BoundedCacheQueue particles = this.activeParticles;
      int particleCount = BoundedCacheQueue.copyToArray(particles, this.particleBuffer, particles);

      ScrollingSprite[] buffer = this.particleBuffer;

      for(index = 0; index < particleCount; ++index) {
         buffer[index].draw(renderer);
      }

   }

   public EffectManager(GameSession session) {
      super(session);
      this.activeSprites = new BoundedCacheQueue(20);
      this.spareSprites = new BoundedCacheQueue(20);
      this.spriteArray = new AnimatedSprite[20];
      this.spriteBuffer = new AnimatedSprite[20];
      this.activeEntities = new BoundedCacheQueue(20);
      this.spareEntities = new BoundedCacheQueue(20);
      this.entityArray = new FrameSprite[20];
      this.entityBuffer = new FrameSprite[20];
      this.activeParticles = new BoundedCacheQueue(8);
      this.spareParticles = new BoundedCacheQueue(8);
      this.particleArray = new ScrollingSprite[8];
      this.particleBuffer = new ScrollingSprite[8];
      // frameCounts is {0, 0, 1, 1, 1}, scaleTable holds ten values and pools holds meshes for
      // frames 100 and 99. All three go unchanged to each new frame sprite.
      int[] counts = new int[5];
      counts[2] = 1;
      counts[3] = 1;
      counts[4] = 1;
      this.frameCounts = counts;
      this.scaleTable = new float[]{1.0F, 1.0F, 1.5F, 1.5F, 3.5F, 3.5F, 3.0F, 3.0F, 1.5F, 1.5F};
      this.pools = new MeshSprite[]{new MeshSprite(this.resources.getFrame(100)), new MeshSprite(this.resources.getFrame(99))};
   }
}
