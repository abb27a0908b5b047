package com.taldaria.gamestudio;

import android.os.Handler;

import com.taldaria.gamestudio.game.ManagerBase;
import com.taldaria.gamestudio.game.texture.TextureFrame;
import com.taldaria.gamestudio.game.timing.GameClock;
import com.taldaria.gamestudio.model.ModelBank;
import com.taldaria.gamestudio.pattern.PatternSpawner;
import com.taldaria.gamestudio.skidmark.Backdrop;
import com.taldaria.gamestudio.skidmark.EffectManager;
import com.taldaria.gamestudio.skidmark.Fader;
import com.taldaria.gamestudio.skidmark.GameWorld;
import com.taldaria.gamestudio.skidmark.Hud;
import com.taldaria.gamestudio.skidmark.Projectile;
import com.taldaria.gamestudio.skidmark.SkidMarkSystem;
import com.taldaria.gamestudio.skidmark.SpriteEmitter;

public final class GameSession extends GameClock {

    public ModelBank models;
    public ResourceProvider spriteLoader;

    /**
     * Delegates to spriteLoader, which throws NullPointerException if the session was built with
     * null sprites; index bounds are left to getFrame.
     */
    public final TextureFrame getSprite(int index) {
        return this.spriteLoader.getFrame(index);
    }

    public static void prepare() {}

    public Backdrop mainLayer = null;
    public SpriteEmitter playLayer = null;
    public GameWorld world = null;
    public EffectManager effects = null;
    public SkidMarkSystem skidMarks = null;
    public Projectile projectile = null;
    public Hud hud = null;
    public PatternSpawner spawner = null;
    public Fader soundPlayer = null;
    public ManagerBase sound = null;
    public GameTimer timer = null;

    /**
     * models and spriteLoader are assigned before any component is built, so each component
     * constructor that receives this can already reach them. Components are built in field order,
     * so one built earlier still sees the later fields as null. timer is built last and gets no
     * session.
     */
    public GameSession(GameActivity activity, Handler viewHandler, ModelBank models, ResourceProvider sprites) {
        super(activity, viewHandler);
        this.models = models;
        this.spriteLoader = sprites;
        this.mainLayer = new Backdrop(this);
        this.playLayer = new SpriteEmitter(this);
        this.world = new GameWorld(this);
        this.effects = new EffectManager(this);
        this.skidMarks = new SkidMarkSystem(this);
        this.projectile = new Projectile(this);
        this.hud = new Hud(this);
        this.spawner = new PatternSpawner(this);
        this.soundPlayer = new Fader(this);
        this.timer = new GameTimer();
    }
}
