/*
 * Shared base for game screens. It binds the session's backdrop, sprite layer, world, effects,
 * skid marks, HUD and pattern spawner, and adds rules common to every mode. getNext steepens the
 * spawner tilt as the play clock passes fixed thresholds. advanceTrack moves a path sprite through
 * its frames and, once they run out, sends the next-screen event after a capped wait. Holds with a
 * count of three or more spawn particles and add points. onPrepare resets the score, clock, tilt,
 * stage timing and sprite for a new round. A hidden bottom-left touch gesture sends event 8.
 */
package com.taldaria.gamestudio;

import com.taldaria.gamestudio.game.BaseScreen;
import com.taldaria.gamestudio.game.TouchState;
import com.taldaria.gamestudio.game.timing.CountdownTimer;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.sprite.AnimatedSprite2;
import com.taldaria.gamestudio.pattern.PatternSpawner;
import com.taldaria.gamestudio.scene.ModelActor;
import com.taldaria.gamestudio.skidmark.Backdrop;
import com.taldaria.gamestudio.skidmark.EffectManager;
import com.taldaria.gamestudio.skidmark.GameWorld;
import com.taldaria.gamestudio.skidmark.Hud;
import com.taldaria.gamestudio.skidmark.SkidMark;
import com.taldaria.gamestudio.skidmark.SkidMarkSystem;
import com.taldaria.gamestudio.skidmark.SpriteEmitter;

import java.util.Random;

public abstract class BaseGameMode extends BaseScreen {
    /**
     * Play-time thresholds in milliseconds, matched by index to tiltAngles. getNext scans from the
     * top down, so both arrays need the same length and the thresholds must stay in ascending
     * order.
     */
    protected static long[] scoreThresholds;
    protected static float[] tiltAngles;
    /**
     * Progress of the corner gesture in onTouch: 0 means idle, 10 means pressed in the corner, and
     * 11 or more means event 8 has been sent.
     */
    private int stage;
    protected Backdrop settings = null;
    protected SpriteEmitter renderer = null;
    protected GameWorld ballController = null;
    protected EffectManager effectEmitter = null;
    protected SkidMarkSystem gameState = null;
    protected PatternSpawner camera = null;
    protected Hud scoreMeter = null;
    protected int score = 0;
    protected int level = 0;
    protected int exitCode = 0;
    protected Random random = new Random();
    protected CountdownTimer clock = null;
    protected AnimatedSprite2 pathFollower = null;
    /**
     * Once the path sprite passes its last frame, elapsed grows by getSpeed() on each advanceTrack
     * call. The screen ends when elapsed reaches maxEndWait, or reaches minEndWait while the world
     * has no active objects.
     */
    protected float maxEndWait = 70.0f;
    protected float minEndWait = 50.0f;
    protected float elapsed = 0.0f;
    /**
     * Clock value in ms past which getNext re-evaluates the tilt. A value of 0 forces a scan on
     * the first call after onPrepare, and Long.MAX_VALUE stops all further scans.
     */
    protected long nextStageTime = 0;
    /**
     * Touches with x and y below these bounds count as the bottom-left corner; for example, with
     * pressCount 800, minX is -350.
     */
    private float minX = -TouchState.pressCount / 2.0f + 50.0f;
    /**
     * The vertical corner bound is built the same way from TouchState.rotation.
     */
    private float minY = -TouchState.rotation / 2.0f + 50.0f;

    static {
        long[] jArr = {37500, 75000, 150000, 225000, 300000, 375000, 450000};
        scoreThresholds = jArr;
        tiltAngles = new float[]{-0.9f, -1.0f, -1.1f, -1.2f, -1.3f, -1.4f, -1.5f};
    }

    public BaseGameMode(GameSession gameSession, int id) {
        super(gameSession, id);
        this.settings = gameSession.mainLayer;
        SpriteEmitter spriteEmitter = gameSession.playLayer;
        this.renderer = spriteEmitter;
        this.ballController = gameSession.world;
        this.effectEmitter = gameSession.effects;
        this.gameState = gameSession.skidMarks;
        this.scoreMeter = gameSession.hud;
        this.camera = gameSession.spawner;
        this.score = 0;
        this.elapsed = 0.0f;
        // advanceTrack moves this sprite along frame by frame, and onPrepare rewinds it through
        // resetFrame.
        this.pathFollower = new AnimatedSprite2(gameSession.spriteLoader.getFrame(163), GameConstants.scaleCurve, 1.0f);
        this.clock = new CountdownTimer(gameSession);
    }

    public void applyTilt(float tilt) {
        // TouchState.rotation / 2 is integer division done before the cast, so a rotation of 481
        // gives 240.
        float halfHeight = (float) (TouchState.rotation / 2);
        // The spawner gets halfHeight - 150 and halfHeight - 20 as its first range pair. With
        // rotation 480 those are 90 and 220. onPrepare passes the same values.
        this.camera.updateBounds(tilt, halfHeight - 150.0f, halfHeight - 20.0f, 300.0f, ((float) TouchState.pressCount) * 0.25f);
        this.camera.setGravity(tilt);
    }

    public final void advanceTrack(GameSession gameSession, int nextScreen) {
        // position is a fractional, 1-based frame index. For example, frameSpeed 4.5 with speed 1
        // and frameTime 0.5 gives 5.0, which selects frames[4].
        float position = this.pathFollower.frameSpeed + (gameSession.getSpeed() * this.pathFollower.frameTime);
        AnimatedSprite2 animatedSprite2 = this.pathFollower;
        // Past the last frame the sprite stays on its final scale, and only the end-wait counter
        // advances.
        if (position <= ((float) animatedSprite2.frameCount)) {
            animatedSprite2.frameSpeed = position;
            animatedSprite2.scale = animatedSprite2.frames[(int) (position - 1.0f)];
        } else {
            if (this.elapsed >= this.maxEndWait || (this.elapsed >= this.minEndWait && this.ballController.getActiveCount() == 0)) {
                this.exitCode = 5;
                this.game.sendEvent(nextScreen);
            }
            this.elapsed += gameSession.getSpeed();
        }
    }

    // Steepens the tilt as play time passes each threshold
    public final void getNext() {
        // At 160000 ms the downward scan stops at index 2 (150000), applies tilt -1.1 and sets
        // nextStageTime to 225000. Below 37500 ms no threshold passes, so nextStageTime stays put
        // and the scan repeats on each call.
        long elapsedMillis = this.clock.getElapsedMillis();
        if (elapsedMillis > this.nextStageTime) {
            for (int length = scoreThresholds.length - 1; length >= 0; length--) {
                if (elapsedMillis > scoreThresholds[length]) {
                    applyTilt(tiltAngles[length]);
                    // After the last threshold (450000) the tilt stays at -1.5 and further checks
                    // stop.
                    if (length == scoreThresholds.length - 1) {
                        this.nextStageTime = Long.MAX_VALUE;
                        return;
                    } else {
                        this.nextStageTime = scoreThresholds[length + 1];
                        return;
                    }
                }
            }
        }
    }

    public final int getLevel() {
        return this.level;
    }

    public final int getScore() {
        return this.score;
    }

    @Override
    public void onClear() {
        this.elapsed = 0.0f;
        this.ballController.clearAll();
    }

    @Override
    public final void resume() {
        super.resume();
        // Each resume re-registers this screen as the listener for skid marks and the world, and
        // resets the corner gesture.
        this.gameState.setListener(this);
        this.ballController.setListener(this);
        this.stage = 0;
    }

    @Override
    public final boolean shouldSkip(ModelActor modelActor) {
        return false;
    }

    @Override
    public void onTouch(ModelActor modelActor, SkidMark surfaceC) {
        this.scoreMeter.updateLabel(this.score);
        this.renderer.spawnSprite(modelActor, surfaceC);
        this.effectEmitter.spawnEntity(modelActor, surfaceC);
        // Every contact refreshes the score label, spawns a sprite and an effect entity at the
        // contact, and then sets the actor's drag to a fixed -2.2.
        modelActor.drag = -2.2f;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void onRender(MatrixRenderer matrixRenderer) {
        this.settings.render(matrixRenderer);
        this.renderer.render(matrixRenderer);
        this.ballController.render(matrixRenderer);
        this.effectEmitter.render(matrixRenderer);
        this.gameState.render(matrixRenderer);
        this.scoreMeter.render(matrixRenderer);
    }

    public final void addScore(int points) {
        // scoreMeter.reset() runs on every addition. The label text itself is refreshed only
        // through updateLabel in onTouch and onPrepare.
        this.score = points + this.score;
        this.scoreMeter.reset();
    }

    // Counts touches in the bottom-left corner; once enough land there, switches to screen 8
    @Override
    public void onTouch(float x, float y, int action) {
        // A press in the corner moves stage from 0 to 10. A release or cancel there then makes it
        // 11, which switches screens. Moving out of the corner at 10 or more resets it to 0. Once
        // stage is above 10, touches are ignored until resume or onPrepare resets it.
        int current = this.stage;
        if (current <= 10) {
            // Action codes 0 to 3 are handled as down, up, move and cancel, matching MotionEvent's
            // values. Any other code is ignored.
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        if (current > 9 && (x > this.minX || y > this.minY)) {
                            this.stage = 0;
                        }
                        return;
                    } else if (action != 3) {
                        return;
                    }
                }
                if (current > 9 && x < this.minX && y < this.minY) {
                    this.stage = current + 1;
                }
            } else if (x < this.minX && y < this.minY) {
                this.stage = current + 10;
            }
            if (this.stage > 10) {
                this.game.sendEvent(8);
            }
        }
    }

    @Override
    public void onHold(int count, float x, float y) {
        // A count of 4 or more gives 10 points and a larger burst, a count of 3 gives 5, and
        // counts of 2 or less give nothing.
        if (count > 3) {
            this.effectEmitter.spawnParticle(x, y, 153, 30.0f);
            addScore(10);
        } else if (count > 2) {
            this.effectEmitter.spawnParticle(x, y, 120, 24.0f);
            addScore(5);
        }
    }

    @Override
    public void onPrepare() {
        // Clearing stage keeps a gesture started in the previous round from carrying over.
        this.stage = 0;
        this.gameState.disabled = false;
        this.gameState.paused = false;
        this.ballController.setListener(this);
        this.gameState.setListener(this);
        reset();
        this.pathFollower.resetFrame();
        float halfHeight = (float) (TouchState.rotation / 2);
        // Play starts at tilt -0.8, milder than the first threshold's -0.9. applyTilt below
        // repeats the same bounds and gravity.
        this.camera.updateBounds(-0.8f, halfHeight - 150.0f, halfHeight - 20.0f, 300.0f, ((float) TouchState.pressCount) * 0.25f);
        this.camera.setGravity(-0.8f);
        PatternSpawner patternSpawner = this.camera;
        // The spawner's halfWidth also receives the halfHeight value computed from
        // TouchState.rotation.
        patternSpawner.halfWidth = halfHeight;
        patternSpawner.deactivateAll();
        this.score = 0;
        this.scoreMeter.updateLabel(0);
        this.scoreMeter.updateHint(this.level);
        this.elapsed = 0.0f;
        this.exitCode = 0;
        // Restarting the clock before nextStageTime is cleared means the first getNext scan
        // measures from the start of this round.
        this.clock.restart();
        applyTilt(-0.8f);
        this.nextStageTime = 0;
    }
}
