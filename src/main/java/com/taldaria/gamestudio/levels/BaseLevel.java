package com.taldaria.gamestudio.levels;

import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.game.BaseScreen;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.sprite.CompositeSprite;
import com.taldaria.gamestudio.scene.ModelActor;
import com.taldaria.gamestudio.skidmark.Backdrop;
import com.taldaria.gamestudio.skidmark.EffectManager;
import com.taldaria.gamestudio.skidmark.GameWorld;
import com.taldaria.gamestudio.skidmark.Projectile;
import com.taldaria.gamestudio.skidmark.SkidMark;
import com.taldaria.gamestudio.skidmark.SkidMarkSystem;
import com.taldaria.gamestudio.skidmark.SpriteEmitter;

import javax.microedition.khronos.opengles.GL10;

/**
 * Screen showing a set of items that grow in, wait for a touch and then leave
 */
public abstract class BaseLevel extends BaseScreen {

  // items shown in the level
  protected CompositeSprite[] items = null;
  // current interaction state (0=items growing, 1=waiting for touch, 2=items leaving, -1=finished)
  protected int state = 0;
  // id of the item touched last
  protected int lastItemId = -1;
  // index of the item used as target when a touch hits no item
  protected int mode = -1;
  // backdrop drawn first by the subclasses
  protected Backdrop assets = null;
  protected SpriteEmitter effects = null;
  // source of the models attached to the items
  protected GameWorld sprites = null;
  protected EffectManager counters = null;
  protected SkidMarkSystem hud = null;
  // marker moved to the touched or default item
  protected Projectile marker = null;

  // start scale of the items, and the scale they shrink back to
  public float startScale = 0.3f;
  // full scale of the items
  public float fullScale = 1.0f;
  // scale change per time unit while the items grow or shrink
  public float scaleStep = 0.07f;
  protected boolean touched = false;
  protected float touchX = 0, touchY = 0;

  // creates an item at the start scale
  public final CompositeSprite createItem(int index, int backId, int frontId) {
    CompositeSprite item = new CompositeSprite(index, game.spriteLoader, backId, frontId);
    item.scale = startScale;
    return item;
  }

  /**
   * Resets the level and releases the models of the items
   */
  @Override
  public void onPrepare() {
    // Items may still be null if this runs before a subclass has assigned them. Models are
    // released and each item is detached, so the next attachSprite calls start fresh.
    marker.deactivate();
    hud.disabled = false;
    hud.paused = true;
    sprites.setListener(this);
    hud.setListener(this);
    effects.reset();
    counters.clear();
    if (items != null) {
      for (CompositeSprite item : items) {
        if (item.listener != null) {
          item.listener.drawFront = false;
        }
        item.listener = null;
      }
    }
  }

  /**
   * Registers the level as listener again when it becomes active
   */
  @Override
  public final void resume() {
    // sprites and hud are session objects shared between screens, so this level sets itself as
    // their listener again each time it becomes active.
    super.resume();
    sprites.setListener(this);
    hud.setListener(this);
  }

  /**
   * Finishes the level once no visible item has its model drawn in front any more
   */
  @Override
  public void onEvent(ModelActor actor) {
    // Items are counted only while they are leaving. State -1, set below, makes every later event
    // return here.
    if (state != 2) {
      return;
    }
    int len = items.length;
    int count = 0;
    for (int i = 0; i < len; i++) {
      CompositeSprite item = items[i];
      if (item.visible) {
        // Every visible item must have a model attached at this point; a visible item with a null
        // listener would throw. A model already removed from the world was reset (drawFront true
        // again, index -1), so only a model still carrying its item's index counts.
        if (item.listener.drawFront && item.listener.index == item.index) {
          count++;
        }
      }
    }
    if (count == 0) {
      // all items are gone, report the touched item
      game.sendEvent(lastItemId);
      state = -1;
    }
  }

  /**
   * Stores the touch position; a press marks the level as touched
   */
  @Override
  public final void onTouch(float axisX, float axisY, int action) {
    touchX = axisX;
    touchY = axisY;
    // Only action 0 sets the flag. Other actions just move the stored position, which is read only
    // while the flag is set.
    if (action == 0) {
      touched = true;
    }
  }

  @Override
  public final void onHold(int state, float x, float y) {}

  /**
   * Called when a model is touched; if it belongs to an item, the items start to leave
   */
  @Override
  public void onTouch(ModelActor actor, SkidMark m) {
    // Touches are handled only while waiting (state 1). The effects below are spawned even when
    // the model belongs to no item.
    if (state != 1) {
      return;
    }
    actor.delay = 1.5f;
    effects.spawnSprite(actor, m);
    counters.spawnEntity(actor, m);
    int c = actor.index;
    int len = items.length;
    int lastIndex = -1;
    for (int i = 0; i < len; i++) {
      CompositeSprite item = items[i];
      if (item.index == c) {
        lastIndex = i;
        break;
      }
    }
    // A model that matches no item leaves the state unchanged, so the level keeps waiting.
    if (lastIndex == -1) {
      return;
    }
    marker.reset();
    lastItemId = c;
    hud.paused = true;
    len = items.length;
    for (int i = 0; i < len; i++) {
      CompositeSprite item = items[i];
      if (!item.visible) {
        continue;
      }
      item.listener.setTarget(item.startX, item.startY, item.fadeOffset);
      item.activate();
    }
    // State 2 makes later touches return early and lets onEvent start counting the models still
    // drawn in front.
    state = 2;
  }

  /**
   * Per-frame update: moves the marker to a touched item, scales and rotates the items and
   * updates the shared layers
   */
  @Override
  public void onStep(GameSession session) {
    // A press made during state 0 stays pending and is handled on the first frame of state 1.
    if (touched && state == 1) {
      int index = mode;
      int len = items.length;
      for (int i = 0; i < len; i++) {
        CompositeSprite item = items[i];
        if (!item.finished) {
          // The hit test is a square of ±70 units around an unfinished item. The first match in
          // array order wins, so overlapping squares favour the earlier item.
          if (Math.abs(touchX - item.posX) < 70f && Math.abs(touchY - item.posY) < 70f) {
            index = i;
            break;
          }
        }
      }
      touched = false;
      // When no item is hit, mode is used as the index, so every subclass must set it to a valid
      // index into items.
      marker.setTarget(items[index].posX, items[index].posY);
      marker.launch();
    }
    int len = items.length;
    float elapsedSeconds = session.getSpeed();
    for (int i = 0; i < len; i++) {
      CompositeSprite item = items[i];
      if (!item.visible) {
        continue;
      }
      switch (item.state) {
        case 0:
          // With the constructor values (0.2 to 1.0 at 0.13 per unit), growing takes 0.8 / 0.13 ≈
          // 6.2 units of deltaTime.
          item.scale += scaleStep * elapsedSeconds;
          // State 3 means full size, which the readiness check below waits for. Only growth copies
          // the scale to the model; shrinking does not.
          if (item.scale >= fullScale) {
            item.state = 3;
            item.scale = fullScale;
          }
          item.listener.scale = item.scale;
          break;
        case 1:
          item.scale -= scaleStep * elapsedSeconds;
          // State 2 ends the shrink, and onRender then skips the item in both passes.
          if (item.scale <= startScale) {
            item.state = 2;
            item.scale = startScale;
          }
          break;
        case 2:
          break;
        default:
          break;
      }
      // constant rotation for the sprite
      item.rotation += item.speed * elapsedSeconds;
      // A single wrap per frame keeps the rotation within ±360 as long as speed × delta stays
      // under 360.
      if (item.rotation > 360) {
        item.rotation -= 360;
      }
      if (item.rotation < -360) {
        item.rotation += 360;
      }
    }
    effects.update(session);
    sprites.update(session);
    counters.update(session);
    hud.update(session);

    // wait until all visible items
    // have reached full size
    if (state == 0) {
      len = items.length;
      boolean ready = true;
      for (int i = 0; i < len; i++) {
        CompositeSprite item = items[i];
        // Hidden items are ignored, so they never hold the level in state 0.
        if (item.visible && item.state != 3) {
          ready = false;
          break;
        }
      }
      if (ready) {
        state = 1;
        marker.launch();
        hud.paused = false;
      }
    }
    marker.update(session);
  }

  /** spawns a model for the item and places it at the item's position */
  public final void attachSprite(CompositeSprite item, int index) {
    // The index is copied so that onTouch can match a touched model back to its item.
    ModelActor sprite = sprites.spawnByType(index);
    sprite.setWidth(0);
    sprite.setHeight(0);
    sprite.drag = 0;
    sprite.index = item.index;
    item.listener = sprite;
    sprite.setX(item.posX);
    sprite.setY(item.posY);
    sprite.scale = item.scale;
  }

  /**
   * Draws the items and the shared layers
   */
  @Override
  public void onRender(MatrixRenderer renderer) {
    // draw first the back layer of each visible item
    int len = items.length;
    int i = 0;
    GL10 gl = renderer.gl;
    while (i < len) {
      CompositeSprite item = items[i];
      i++;
      // Back layers are drawn before the effects and models, and the item fronts after them, so
      // the models appear in between.
      if (item.state == 2) {
        continue;
      }
      if (!item.visible) {
        continue;
      }
      gl.glPushMatrix();
      gl.glTranslatef(item.posX, item.posY, 0);
      // Example: start scale 0.2 × scaleFactor 1.2 = 0.24. glScalef is skipped only for exactly 1.
      float sx = item.scale * item.scaleFactor;
      if (sx != 1.0f) {
        gl.glScalef(sx, sx, sx);
      }
      if (item.rotation != 0) {
        gl.glRotatef(item.rotation, 0f, 0f, 1f);
      }
      item.backSprite.draw(renderer);
      gl.glPopMatrix();
    }

    effects.render(renderer);
    sprites.render(renderer);

    // draw the items themselves
    len = items.length;
    for (i = 0; i < len; i++) {
      CompositeSprite item = items[i];
      if (item.state == 2) {
        continue;
      }
      item.draw(renderer);
    }
    counters.render(renderer);
    hud.render(renderer);
    marker.render(renderer);
  }

  /**
   * Tells whether the model belongs to a finished item
   */
  @Override
  public final boolean shouldSkip(ModelActor model) {
    int len = items.length;
    for (int i = 0; i < len; i++) {
      CompositeSprite item = items[i];
      if (item.finished) {
        // Models are compared by identity with the attached listener.
        if (item.listener == model) {
          return true;
        }
      }
    }
    return false;
  }

  public BaseLevel(GameSession session, int frame) {
    super(session, frame);
    assets = session.mainLayer;
    effects = session.playLayer;
    sprites = session.world;
    counters = session.effects;
    hud = session.skidMarks;
    marker = session.projectile;
    state = 0;
    // These values override the field initializers: start scale 0.2, growth 0.13 per unit.
    startScale = 0.2f;
    fullScale = 1.0f;
    scaleStep = 0.13f;
  }

  /**
   * Detaches the item models and clears the HUD flags
   */
  @Override
  public final void onClear() {
    // Same detach as onPrepare, but here dead models are also removed and the hud is left unpaused.
    if (items != null) {
      for (CompositeSprite item : items) {
        if (item.listener != null) {
          item.listener.drawFront = false;
        }
        item.listener = null;
      }
    }
    sprites.removeDead();
    hud.disabled = false;
    hud.paused = false;
  }

  /**
   * Puts every item back to its start scale and growing state
   */
  public final void resetItems() {
    // Only scale and state are reset; visible and finished keep their current values.
    int len = items.length;
    for (int i = 0; i < len; i++) {
      CompositeSprite item = items[i];
      item.scale = startScale;
      item.state = 0;
    }
  }

}
