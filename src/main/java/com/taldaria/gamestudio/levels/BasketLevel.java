/*
 * Runs a four-item round with left, center, right and bottom items on the grow, wait-for-touch and
 * leave cycle inherited from BaseLevel, and draws a score board beneath the items. onPrepare
 * attaches a model to each item taking part and restarts at state 0. The inherited onStep then
 * grows the items, a touch sends them away, and onEvent reports the touched item once none of
 * their models is still drawn in front. Score, stage, lock and start time are set from outside
 * through setters, and the name-entered flag, written under the object's lock, decides whether the
 * bottom item joins the next round.
 */
package com.taldaria.gamestudio.levels;

import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.sprite.CompositeSprite;
import com.taldaria.gamestudio.game.sprite.MeterSprite;
import com.taldaria.gamestudio.scene.ModelActor;
import com.taldaria.gamestudio.skidmark.SkidMark;

public final class BasketLevel extends BaseLevel {
  private MeterSprite scoreBoard = null;
  private CompositeSprite leftItem = null, centerItem = null, rightItem = null, bottomItem = null;
  private int score = 0, level = 0;
  private volatile long startTime;
  protected int stage = -1;
  protected boolean locked = false;
  /**
   * When this is set, or when stage is 79, onPrepare leaves the bottom item hidden and with no
   * model.
   */
  private boolean nameEntered;
  /**
   * minY gives the center item its vertical position in the constructor.
   */
  protected float minX = -70f, minY = -100.0f;

  public final void setLevel(int level) {
    this.level = level;
  }

  @Override
  public final void onTouch(ModelActor actor, SkidMark m) {
    super.onTouch(actor, m);
    // sendEvent(10) runs for every touch reported here, including touches that super ignores
    // because of the state or because no item matches.
    game.sendEvent(10);
  }

  /**
   * Repeats BaseLevel.onEvent's count of models still drawn in front; only the report sent at the
   * end differs.
   */
  @Override
  public final void onEvent(ModelActor actor) {
    if (state != 2) return;
    int len = items.length;
    int count = 0;
    for (int i = 0; i < len; i++) {
      CompositeSprite item = items[i];
      if (item.visible) {
        if (item.listener.drawFront && item.listener.index == item.index) {
          count++;
        }
      }
    }
    if (count == 0) {
      // 65 is the left item's index, so a touch on the left item sends score and stage along with
      // it; for example, score 40 at stage 3 gives sendEventWithArgs(65, 40, 3).
      if (lastItemId == 65) {
        game.sendEventWithArgs(lastItemId, score, stage);
      } else game.sendEvent(lastItemId);
      state = -1;
    }
  }

  /**
   * Draws the backdrop and the score board below the items
   */
  @Override
  public final void onRender(MatrixRenderer renderer) {
    assets.render(renderer);
    // The board is refreshed from score on every frame, so a setScore call shows on the next
    // render.
    scoreBoard.setValue(score);
    scoreBoard.draw(renderer, locked, stage);

    super.onRender(renderer);
  }

  public final void setScore(int sc) {
    score = sc;
  }

  public final void setStage(int num) {
    stage = num;
  }

  public final void setStartTime(long l) {
    startTime = l;
  }

  public final void setLocked(boolean lock) {
    locked = lock;
  }

  public final int getStage() {
    return stage;
  }

  public BasketLevel(GameSession session) {
    super(session, 84);
    scoreBoard = new MeterSprite(game.spriteLoader);
    scoreBoard.setValue(score);
    scoreBoard.setPosition(-110, -25);
    // bottom item
    bottomItem = createItem(68, 115, 146);
    bottomItem.scaleFactor = 1.2f;
    bottomItem.setPosition(99999.0f, 99999.0f);
    bottomItem.setFrontPlacement(0, -25.0f, -8f);
    bottomItem.setStart(3.5f, 18.0f);
    bottomItem.speed = 2.0f;
    // left item
    leftItem = createItem(65, 118, 128);
    leftItem.scaleFactor = 1.2f;
    leftItem.setPosition(-140.0f, 99999.0f);
    leftItem.setFrontPlacement(0, -30.0f, -20.0f);
    leftItem.setStart(-3.0f, 20.0f);
    leftItem.speed = 2.0f;
    // center item
    centerItem = createItem(66, 116, 145);
    centerItem.setPosition(0, minY);
    centerItem.setFrontPlacement(0, -36.0f, 0.0f);
    centerItem.setStart(4.0f, 25.0f);
    centerItem.speed = -2.0f;
    // right item
    rightItem = createItem(67, 115, 133);
    rightItem.scaleFactor = 1.2f;
    rightItem.setPosition(99999.0f, 99999.0f);
    rightItem.setFrontPlacement(0, -32.0f, 17.0f);
    rightItem.setStart(3.5f, 18.0f);
    rightItem.speed = 2.0f;
    mode = 1;
    // mode 1 makes centerItem the fallback target, which is also where the marker starts in
    // onPrepare.
    items = new CompositeSprite[] {leftItem, centerItem, rightItem, bottomItem};
  }

  @Override
  public final void onPrepare() {
    super.onPrepare();
    marker.setTarget(centerItem.posX, centerItem.posY);
    // the bottom item takes part only outside stage 79 and until a name is entered
    if (stage == 79 || nameEntered) {
      attachSprite(leftItem, 0);
      attachSprite(centerItem, 5);
      attachSprite(rightItem, 3);
      // The bottom item has no model in this branch, so it must stay invisible, because onEvent
      // and the inherited onTouch read the listener of every visible item.
      bottomItem.visible = false;
      // A finished item is also skipped by the onStep hit test, so a touch cannot pick it as the
      // marker target.
      bottomItem.finished = true;
    } else {
      attachSprite(leftItem, 0);
      attachSprite(centerItem, 5);
      attachSprite(rightItem, 3);
      attachSprite(bottomItem, 2);
      bottomItem.visible = true;
      bottomItem.finished = false;
    }
    // This runs after the attach calls, which copy each item's current scale to its model;
    // resetItems then sets every item, hidden ones included, back to startScale and state 0.
    resetItems();
    state = 0; // restart state
  }

  public final void markNameEntered() {
    synchronized (this) {
      nameEntered = true;
    }
  }

  public final void clearNameEntered() {
    synchronized (this) {
      nameEntered = false;
    }
  }
}
