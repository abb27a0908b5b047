/*
 * Runs one tinted sprite through a repeating cycle held in phase: 0 fades in, 1 slides a fixed
 * distance along a fixed direction, 2 fades out, 3 sits idle and is not drawn. update adds the
 * session speed to elapsed and calls launch each time elapsed passes period, and launch only
 * starts a cycle from phase 3. reset sets frozen, which halts both the timer and the cycle until
 * deactivate clears it.
 */
package com.taldaria.gamestudio.skidmark;

import android.util.FloatMath;
import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.game.render.GameObject;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.sprite.TintedSprite;

public final class Projectile extends GameObject {

    protected boolean frozen;
    public float targetX;
    public float targetY;
    public int state;
    public int mode;
    public int launchMode;
    protected TintedSprite sprite;
    public float travelled;
    public float maxTravel;
    public float launchSpeed;
    public float speed;
    public float velocityX;
    public float velocityY;
    public int phase;
    public float elapsed;
    public float period;
    private float step;
    private float decay;

    public Projectile(GameSession session) {
        super(session);
        frozen = false;
        targetX = 0.0F;
        targetY = -100F;
        state = 0;
        mode = 1;
        launchMode = 1;
        sprite = null;
        travelled = 0.0F;
        maxTravel = 0.0F;
        launchSpeed = 0.0F;
        speed = 0.0F;
        velocityX = 0.0F;
        velocityY = 0.0F;
        phase = 3;
        elapsed = 0.0F;
        period = 300F;
        step = 0.0F;
        decay = 0.0F;
        sprite = new TintedSprite(session.spriteLoader);
        sprite.setOffset(-66F, 5F - sprite.getHeight());
        step = 7F;
        maxTravel = 15F;
        launchSpeed = 150F;
        period = 200F;
        // The velocity magnitude is 10 per speed unit and a move phase spends 15 units in all, so
        // each flight covers 150, matching launchSpeed.
        speed = 150F / 15F;
        // Alpha moves by one seventh per update, not scaled by session speed, so each fade takes
        // about seven updates.
        decay = 1.0F / 7F;
        travelled = 0.0F;
        phase = 3;
    }

    public final void reset() {
        frozen = true;
        phase = 3;
    }

    public final void deactivate() {
        frozen = false;
        phase = 3;
    }

    public final void setTarget(float f, float f1) {
        targetX = f;
        targetY = f1;
    }

    public final void launch() {
        synchronized (this) {
            if(phase == 3){
                if(launchMode == mode){
                    float f1 = 3.2463124F;
                    float f2 = FloatMath.sin(f1);
                    float f3 = FloatMath.cos(f1);
                    // Starting half of launchSpeed (75) behind the target means the 150-long path
                    // ends 75 past it, centred on the target.
                    sprite.posX = targetX - (launchSpeed * f3) / 2;
                    sprite.posY = targetY - (launchSpeed * f2) / 2;
                    velocityX = f3 * speed;
                    velocityY = f2 * speed;
                    sprite.scale = 1.0F;
                    sprite.scaleY = 1.0F;
                }
                // When launchMode differs from mode the position is left where the last flight
                // ended; only the fade and the counters restart.
                sprite.alpha = 0.0F;
                travelled = 0.0F;
                elapsed = 0.0F;
                phase = 0;
            }
        }
    }

    public final void update(GameSession session) {
        // A frozen projectile also stops its launch timer.
        if(frozen)
            return;
        float f = session.getSpeed();
        elapsed += f;
        if(elapsed > period){
            launch();
            // Subtracting period keeps the overshoot, e.g. elapsed 203 with period 200 leaves 3;
            // this happens even when launch ignored the tick because a flight was still running.
            elapsed -= period;
        }
        switch(phase){
        case 0:
            if(sprite.alpha >= 1.0F)
                break;
            float f1 = sprite.alpha + decay;
            if(f1 >= 1.0F){
                sprite.alpha = 1.0F;
                phase = 1;
            } else {
                sprite.alpha = f1;
            }
            break;

        case 1:
            float f2;
            // The final step is clipped to what is left of maxTravel, so the sprite stops exactly
            // at the path's end; travelled is not advanced on that step because the phase ends.
            if(travelled + f > maxTravel){
                f2 = maxTravel - travelled;
                phase = 2;
            } else {
                f2 = f;
                travelled += f;
            }
            sprite.posX += velocityX * f2;
            sprite.posY += velocityY * f2;
            break;

        case 2:
            float f3 = sprite.alpha - decay;
            if(f3 < 0.0F){
                sprite.alpha = 0.0F;
                phase = 3;
            } else {
                sprite.alpha = f3;
            }
            break;
        }
    }

    public final void render(MatrixRenderer renderer) {
        if(phase != 3)
            sprite.draw(renderer);
    }
}
