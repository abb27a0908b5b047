/*
 * Spawns short-lived CountdownSprites at an actor's position and recycles them through a free
 * list. activeSprites is the lock for both queues: spawnSprite and reset change them under it,
 * while update and render copy the active sprites into their own arrays under the lock and then
 * advance or draw that snapshot outside it. A sprite is advanced until finished, drawn once more
 * by render, which then clears visible, and the next update moves each invisible sprite to
 * freeSprites for reuse.
 */
package com.taldaria.gamestudio.skidmark;

import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.game.cache.BoundedCacheQueue;
import com.taldaria.gamestudio.game.render.GameObject;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.model.ModelBank;
import com.taldaria.gamestudio.scene.CountdownSprite;
import com.taldaria.gamestudio.scene.ModelActor;
import java.util.Iterator;
import java.util.Random;

public final class SpriteEmitter extends GameObject {

    private BoundedCacheQueue activeSprites = new BoundedCacheQueue(128);
    private BoundedCacheQueue freeSprites = new BoundedCacheQueue(128);
    /**
     * Update and render each have their own snapshot array, so one pass never overwrites the
     * other's copy.
     */
    private CountdownSprite[] activeArray = new CountdownSprite[128];
    private CountdownSprite[] renderArray = new CountdownSprite[128];
    private Random random = new Random();

    public SpriteEmitter(GameSession session) {
        super(session);
    }

    /**
     * Copies the active sprites without removing them, nulls the slots after the last one and
     * returns the count; on an empty queue it returns 0 and leaves old entries, which callers
     * never read because they loop only up to the count.
     */
    private int drainSprites(CountdownSprite[] aspritedescription) {
        synchronized (this.activeSprites) {
            int i = this.activeSprites.size();
            if (i > 0) {
                this.activeSprites.toArray(aspritedescription);
                int j = aspritedescription.length;
                for (int k = i; k < j; k++) {
                    aspritedescription[k] = null;
                }
                return i;
            } else {
                return 0;
            }
        }
    }

    public final void reset() {
        synchronized (this.activeSprites) {
            Iterator iterator = this.activeSprites.iterator();
            while (iterator.hasNext()) {
                CountdownSprite spritedescription = (CountdownSprite) iterator.next();
                // Each active sprite is hidden and moved to the free list, so the emitter is empty
                // afterwards.
                iterator.remove();
                spritedescription.visible = false;
                this.freeSprites.add(spritedescription);
            }
        }
    }

    public final void spawnSprite(ModelActor actor, SkidMark mark) {
        // Variant index is 0 to 2, so model.tableB needs at least three entries.
        int i = random.nextInt(3);
        float f = random.nextFloat() * 30F - 15F;
        synchronized (this.activeSprites) {
            CountdownSprite spriteDescription;
            if (this.freeSprites.size() > 0) {
                // A reused sprite comes off the end of the free list and gets the chosen frame; a
                // new one is built only when that list is empty.
                spriteDescription = (CountdownSprite)this.freeSprites.removeLast();
                spriteDescription.resetTexture(this.resources.getFrame(actor.model.tableB[i]));
            } else {
                spriteDescription = new CountdownSprite(this.resources.getFrame(actor.model.tableB[i]));
            }
            float f1 = ModelBank.scaleForType(actor.slot);
            // Scale varies by up to 7.5 percent around the type scale: a draw of 0.5 gives a
            // factor of exactly 1.0, a draw of 0.0 gives 0.925.
            spriteDescription.scale = ((random.nextFloat() * 0.15F - 0.075F) + 1.0F) * f1;
            spriteDescription.phase = 0;
            spriteDescription.finished = false;
            spriteDescription.visible = true;
            spriteDescription.alpha = 1.0F;
            spriteDescription.speed = -0.02F;
            // Delay lies between 60 and 180, e.g. a draw of 0.5 gives (1 + 1) * 60 = 120.
            spriteDescription.delay = (random.nextFloat() * 2.0F + 1.0F) * 60F;
            float f2 = mark.distance;
            // Rotation is the mark's distance value plus the random offset between -15 and 15
            // drawn above.
            spriteDescription.rotation = f + f2;
            float f3 = actor.getX();
            float f4 = actor.getY();
            spriteDescription.setPosition(f3, f4);
            this.activeSprites.add(spriteDescription);
        }
    }

    public final void update(GameSession session) {
        int i = this.drainSprites(this.activeArray);
        CountdownSprite[] aspritedescription = this.activeArray;
        for (int j = 0; j < i; j++) {
            CountdownSprite spritedescription = aspritedescription[j];
            if (!spritedescription.finished) {
                spritedescription.advance(session);
            }
        }

        synchronized (this.activeSprites) {
            Iterator iterator = this.activeSprites.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                CountdownSprite spritedescription2 = (CountdownSprite) iterator.next();
                // Sprites whose visible flag is cleared, as render does once a sprite has
                // finished, go back to the free list.
                if (!spritedescription2.visible) {
                    iterator.remove();
                    this.freeSprites.add(spritedescription2);
                }
            } while (true);
        }
    }

    public final void render(MatrixRenderer renderer) {
        int i = this.drainSprites(this.renderArray);
        CountdownSprite[] aspritedescription = this.renderArray;
        for (int j = 0; j < i; j++) {
            CountdownSprite spritedescription = aspritedescription[j];
            if (spritedescription.visible) {
                spritedescription.draw(renderer);
                // A finished sprite is still drawn this one last time before it is hidden, and the
                // following update recycles it.
                if (spritedescription.finished) {
                    spritedescription.visible = false;
                }
            }
        }

    }
}
