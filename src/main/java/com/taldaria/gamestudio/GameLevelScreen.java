/*
 * Runs one game level as a state machine kept in exitCode (0 playing, 1 rope swing, 2 fade to
 * opaque, 3 fade back, 4 and 5 ending), where onStep advances the current state and onRender draws
 * what that state needs. onEvent takes a life for each hit actor and shows a short-lived icon at
 * its x position, while onTouch on a slot-10 actor builds a random rope path and starts the swing.
 * Icon sprites cycle through two queues guarded by the activeSprites monitor: onEvent adds them,
 * onStep counts them down, onRender hides finished ones, and the next onStep moves hidden ones to
 * recycledSprites for reuse.
 */
package com.taldaria.gamestudio;

import com.taldaria.gamestudio.game.cache.BoundedCacheQueue;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.sprite.FadeSprite;
import com.taldaria.gamestudio.game.sprite.GaugeSprite;
import com.taldaria.gamestudio.game.sprite.IconSprite;
import com.taldaria.gamestudio.game.sprite.TrailSprite;
import com.taldaria.gamestudio.scene.ModelActor;
import com.taldaria.gamestudio.skidmark.SkidMark;
import com.taldaria.gamestudio.skidmark.SkidMarkSystem;
import com.taldaria.gamestudio.game.TouchState;

import java.util.Iterator;

public final class GameLevelScreen extends BaseGameMode {

    private GaugeSprite livesCounter = null;
    /**
     * Holds the icons currently shown; its monitor also guards recycledSprites in every method
     * that touches either queue.
     */
    private BoundedCacheQueue activeSprites = null;
    private BoundedCacheQueue recycledSprites = null;

    private int livesLeft = 3;

    private TrailSprite rope = null;
    /**
     * Sets both the size of segmentBuffer and the number of points onTouch writes into it.
     */
    private int segmentCount = 10;
    private float maxStep = 6.0f;
    private float segmentLength = 200.0f;
    private float taper = 0.06f;
    private float widthFactor = 0.004f;
    private float baseWidth = 60.0f;
    /**
     * The same array is handed to the rope here and refilled by onTouch before each swing.
     */
    private float[] segmentBuffer = null;

    private FadeSprite fadeOverlay = null;
    /**
     * State 1 lasts until rope.progress reaches this many time units, which is twelve steps at a
     * speed of 1.
     */
    private float swingTimeLimit = 12.0f;
    private float fadeRate = 0.1f;

    /**
     * Collects per-step speed and fires one spawn each time it passes 40.
     */
    protected float spawnTimer = 0.0f;
    protected boolean timedSpawnsEnabled = true;

    public GameLevelScreen(GameSession session) {
        super(session, 81);
        livesCounter = new GaugeSprite(session.spriteLoader.getFrame(130));
        livesCounter.setOrigin(-1.0f, -1.0f);
        livesCounter.setPosition(TouchState.pressCount / 2 - 5, TouchState.rotation / 2 - 10);
        segmentBuffer = TrailSprite.allocPoints(segmentCount);
        rope = new TrailSprite(segmentBuffer);
        rope.baseWidth = baseWidth;
        rope.widthFactor = widthFactor;
        rope.taper = taper;
        rope.segmentLength = segmentLength;
        fadeOverlay = new FadeSprite(TouchState.pressCount, TouchState.rotation);
        activeSprites = new BoundedCacheQueue(10);
        recycledSprites = new BoundedCacheQueue(10);
        livesLeft = 3;
    }

    @Override
    public final void onStep(GameSession session) {
        float alpha = 0.0f;
        getNext();
        // The hint is refreshed only while score is above level.
        if (score > level) {
            scoreMeter.updateHint(score);
        }
        // 0: playing, 1: rope animation, 2: fade in, 3: fade out, 4: game over
        switch (exitCode) {
            case 0:
                scoreMeter.updateLabel(score);
                gameState.update(session);
                renderer.update(session);
                camera.update(session);
                ballController.update(session);
                effectEmitter.update(session);
                scoreMeter.update(session);
                spawnTimer += session.getSpeed();
                // Subtracting rather than zeroing keeps the overshoot: at a speed of 1.5 the timer
                // reaches 40.5 on the 27th step and restarts from 0.5.
                if (spawnTimer > 40.0f) {
                    spawnTimer -= 40.0f;
                    // Subtype is 4, 5 or 6 and is used only by spawnCluster.
                    int subtype = random.nextInt(3) + 4;
                    // Each of the four spawn kinds is picked with equal chance.
                    switch (random.nextInt(4)) {
                        case 0:
                            camera.spawnCluster(subtype);
                            break;
                        case 1:
                            camera.spawnBurst(random.nextInt(4) + 1);
                            break;
                        case 2:
                            camera.spawnBonus(random.nextInt(2) + 1);
                            break;
                        case 3:
                            long elapsed = clock.getElapsedMillis();
                            if (timedSpawnsEnabled) {
                                // After 60 seconds the timed branch is switched off until onPrepare
                                // turns it back on.
                                if (elapsed > 60000L) {
                                    timedSpawnsEnabled = false;
                                } else if (elapsed > 30000L || ballController.getActiveCount() < 4) {
                                    camera.spawnWave(1);
                                }
                            }
                            if (!timedSpawnsEnabled) {
                                // The chance of the random branch falls as time passes, with the
                                // threshold at min(0.7, elapsed/150000); at 90000 ms it is 0.6, so
                                // about 40% of picks spawn one wave and 60% spawn two.
                                // random.nextInt needs a bound of at least 1, which holds while
                                // elapsed is at least 60000 ms; from 120000 ms the bound is 2,
                                // giving one or two waves.
                                if (random.nextFloat() >= Math.min(0.7f, elapsed / 150000.0f)) {
                                    camera.spawnWave(random.nextInt(Math.min(2, (int) (elapsed / 60000L))) + 1);
                                    break;
                                } else {
                                    // Two waves are spawned, plus a third single wave if fewer
                                    // than 4 balls are active.
                                    camera.spawnWave(2);
                                    if (ballController.getActiveCount() < 4) {
                                        camera.spawnWave(1);
                                        break;
                                    }
                                }
                            }
                            break;
                    }
                }
                // Shares the lock with onEvent, onRender and clearSprites, which also touch both
                // queues.
                synchronized (activeSprites) {
                    Iterator it = activeSprites.iterator();
                    while (it.hasNext()) {
                        IconSprite sprite = (IconSprite) it.next();
                        // Sprites hidden by onRender are moved to the recycle queue for reuse by
                        // onEvent.
                        if (!sprite.visible) {
                            // The sprite is still counted down after removal, so its offset keeps
                            // falling while it sits in the recycle queue.
                            recycledSprites.add(sprite);
                            it.remove();
                        }
                        sprite.offset -= session.getSpeed();
                        // A sprite added with offset 10 is marked finished after ten time units,
                        // and onRender hides it on its next draw.
                        if (sprite.offset <= 0.0f) {
                            sprite.finished = true;
                        }
                    }
                }
                // Ends play and goes to state 4, resetting the path follower and pausing the game
                // state first.
                if (livesLeft <= 0) {
                    pathFollower.resetFrame();
                    exitCode = 4;
                    gameState.paused = true;
                    return;
                }
                return;
            case 1:
                // Speed is added to progress each step, so the swing length is measured in time
                // units, not frames.
                rope.progress += session.getSpeed();
                if (rope.progress >= swingTimeLimit) {
                    exitCode = 2;
                    // Starts the fade of state 2 from fully transparent.
                    fadeOverlay.alpha2 = 0.0f;
                    return;
                }
                return;
            case 2:
                rope.progress += session.getSpeed();
                // Alpha rises by fadeRate per time unit: at 0.1 with a delta of 1, ten updates
                // reach full opacity.
                alpha = fadeOverlay.alpha2 + (fadeRate * session.getSpeed());
                // Once the overlay is fully opaque, balls, renderer, effects, marks and icons are
                // cleared behind it, event 40 is sent, and the fade back begins.
                if (alpha >= 1.0f) {
                    fadeOverlay.setAlpha(1.0f);
                    ballController.clearAll();
                    renderer.reset();
                    effectEmitter.clear();
                    gameState.clearMarks();
                    clearSprites();
                    game.sendEvent(40);
                    exitCode = 3;
                    return;
                }
                fadeOverlay.setAlpha(alpha);
                return;
            case 3:
                alpha = fadeOverlay.alpha2 - (fadeRate * session.getSpeed());
                fadeOverlay.setAlpha(alpha);
                // The fade back stops at just under 0.3 rather than at zero, taking about eight
                // steps at a rate of 0.1 and a speed of 1; state 4 then keeps lowering alpha each
                // step.
                if (alpha < 0.3) {
                    pathFollower.resetFrame();
                    exitCode = 4;
                    gameState.paused = true;
                    return;
                }
                return;
            case 4:
                // Same updates as state 0 except the camera, so no new spawns happen while the
                // track advances.
                scoreMeter.updateLabel(score);
                gameState.update(session);
                renderer.update(session);
                ballController.update(session);
                effectEmitter.update(session);
                scoreMeter.update(session);
                fadeOverlay.setAlpha(fadeOverlay.alpha2 - (fadeRate * session.getSpeed()));
                advanceTrack(session, 35);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onEvent(ModelActor object) {
        // A slot-10 actor triggers GameActivity.prepare and restarts its frames instead of costing
        // a life.
        if (object.slot == 10) {
            GameActivity.prepare();
            object.frameIndex = 0;
        } else if (!object.useCustomMatrix) {
            float showLeft;
            // A life is lost in any state, but the reset, sound and icon happen only during play.
            livesLeft--;
            if (exitCode == 0) {
                ballController.resetAll();
                game.sound.playEffect(15);
                showLeft = object.getX();
                synchronized (activeSprites) {
                    IconSprite sprite = null;
                    // The most recently recycled icon is reused first, and a new one is made only
                    // when the queue is empty.
                    if (recycledSprites.size() > 0) {
                        sprite = (IconSprite) recycledSprites.removeLast();
                    }
                    if (sprite == null) {
                        sprite = new IconSprite(game.spriteLoader);
                        // Scale and posY are set only on creation, so recycled icons keep the
                        // values they were given then.
                        sprite.scale = 0.5f;
                        sprite.posY = (-TouchState.rotation) / 2 + 16;
                    }
                    sprite.posX = showLeft;
                    sprite.finished = false;
                    sprite.visible = true;
                    sprite.offset = 10.0f;
                    activeSprites.add(sprite);
                }
            }
            // Lives are clamped at 0, the overlay alpha is zeroed, sound 16 plays only if play was
            // still running, and the state moves straight to 4.
            if (livesLeft <= 0) {
                fadeOverlay.alpha2 = 0.0f;
                livesLeft = 0;
                livesCounter.setVisibleCount(0);
                if (exitCode == 0) {
                    game.sound.playEffect(16);
                }
                exitCode = 4;
                return;
            }
            livesCounter.setVisibleCount(livesLeft);
        }
    }

    @Override
    public final void onRender(MatrixRenderer renderer) {
        super.onRender(renderer);
        livesCounter.draw(renderer);
        synchronized (activeSprites) {
            // Each icon is drawn before it is hidden, so a finished icon shows one last frame and
            // is recycled by the next onStep.
            int count = activeSprites.size();
            for (int i = 0; i < count; i++) {
                IconSprite sprite = (IconSprite) activeSprites.get(i);
                sprite.draw(renderer);
                if (sprite.visible && sprite.finished) {
                    sprite.visible = false;
                }
            }
        }
        // The rope is drawn in states 1 and 2, the overlay in states 2 to 5, and the path follower
        // in states 4 and 5.
        switch (exitCode) {
            case 1:
                rope.draw(renderer);
                break;
            case 2:
                rope.draw(renderer);
                fadeOverlay.draw(renderer);
                break;
            case 3:
                fadeOverlay.draw(renderer);
                break;
            case 4:
                pathFollower.draw(renderer);
                fadeOverlay.draw(renderer);
                break;
            case 5:
                pathFollower.draw(renderer);
                fadeOverlay.draw(renderer);
                break;
        }
    }

    @Override
    public final void onTouch(ModelActor object, SkidMark skid) {
        // Touching a slot-10 actor starts the rope swing instead of the base touch handling.
        if (object.slot == 10) {
            int outIndex = 0;
            float offset = 0.0f;
            rope.setPosition(object.getX(), object.getY());
            // The game state is paused and disabled for the whole swing and fade.
            gameState.paused = true;
            gameState.disabled = true;
            SkidMarkSystem.initialize();
            int segmentIdx = 0;
            // build a random zig-zag path for the rope
            while (segmentIdx < segmentCount) {
                float angle = random.nextFloat() * 360.0f;
                // Steps are up to maxStep (6); 30% of them are shortened to at most 1.8.
                float distance = random.nextFloat() * maxStep;
                if (random.nextFloat() < 0.3f) {
                    distance = random.nextFloat() * maxStep * 0.3f;
                }
                outIndex = TrailSprite.putPoint(segmentBuffer, outIndex, offset, angle);
                segmentIdx++;
                offset += distance;
            }
            rope.points = segmentBuffer;
            // putPoint returns the next write index, so the final index is the number of points
            // filled.
            rope.pointCount = outIndex;
            rope.progress = 0.0f;
            ballController.resetAll();
            exitCode = 1;
            game.sendEvent(42);
            game.sound.playEffect(17);
            return;
        }
        super.onTouch(object, skid);
    }

    private void clearSprites() {
        // Every active icon is hidden, reset to offset 0 and moved to the recycle queue, leaving
        // nothing for onRender to draw.
        synchronized (activeSprites) {
            Iterator it = activeSprites.iterator();
            while (it.hasNext()) {
                IconSprite sprite = (IconSprite) it.next();
                sprite.visible = false;
                recycledSprites.add(sprite);
                it.remove();
                sprite.offset = 0.0f;
            }
        }
    }

    @Override
    public final void onClear() {
        // Balls are reset before the base clear, and renderer, effects and icons are cleared after
        // it.
        ballController.resetAll();
        super.onClear();
        renderer.reset();
        effectEmitter.clear();
        clearSprites();
    }

    @Override
    public final void pause() {
        super.pause();
        ballController.resetAll();
    }

    @Override
    public final void onPrepare() {
        // Restores three lives and the counter display, and turns the timed spawn branch back on
        // after it was switched off past 60 seconds.
        super.onPrepare();
        livesLeft = 3;
        livesCounter.setVisibleCount(3);
        this.timedSpawnsEnabled = true;
    }
}
