/*
 * Runs a three-item round on BaseLevel's grow, wait-for-touch and leave cycle, with a banner drawn
 * between the backdrop and the items. The constructor places the items and makes playItem the
 * fallback target. onPrepare attaches a model to each item and restarts the cycle, and onStep adds
 * a bobbing motion to the arrow item only while the level waits for a touch.
 */
package com.taldaria.gamestudio.levels;

import com.taldaria.gamestudio.GameActivity;
import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.sprite.BobbingSprite;
import com.taldaria.gamestudio.game.sprite.CompositeSprite;
import com.taldaria.gamestudio.game.sprite.MeshSprite;

public final class ShelfLevel extends BaseLevel {
  private GameActivity activity;
  protected CompositeSprite targetItem = null, playItem = null;
  protected BobbingSprite arrowItem = null;

  protected MeshSprite banner = null;
  private float originX = 0, originY = -90f;

  public ShelfLevel(GameSession session, GameActivity activity) {
    super(session, 80);
    this.activity = activity;
    banner = new MeshSprite(session.spriteLoader, 131);
    banner.setPosition(0, 40);
    targetItem = createItem(17, 117, 128);
    targetItem.scaleFactor = 0.95f;
    targetItem.setPosition(originX - 99999.0f, originY + 99999.0f);
    targetItem.setFrontPlacement(0, 99999.0f, 99999.0f);
    targetItem.setStart(-3.0f, 20.0f);
    targetItem.speed = 2.0f;
    playItem = createItem(18, 116, 136);
    playItem.setPosition(originX, originY);
    playItem.setFrontPlacement(0, -38.0f, 0.0f);
    playItem.setStart(4.0f, 25.0f);
    playItem.speed = -2.0f;
    // The arrow is a BobbingSprite, yet it sits in the CompositeSprite items array, so the base
    // class scales, rotates and draws it like the other items.
    arrowItem = new BobbingSprite(game.spriteLoader);
    // The arrow is built without createItem, so its start scale is set here the same way
    // createItem does it.
    arrowItem.scale = startScale;
    arrowItem.scaleFactor = 1.2f;
    arrowItem.setPosition(99999.0f, 99999.0f);
    arrowItem.setFrontPlacement(0, -32.0f, 20.0f);
    arrowItem.setStart(3.5f, 18.0f);
    arrowItem.speed = 2.0f;
    items = new CompositeSprite[] {targetItem, playItem, arrowItem};
    // mode 1 makes playItem the marker target when a touch hits no item, matching the marker
    // start set in onPrepare.
    mode = 1;
    state = 0;
  }

  @Override
  public final void onPrepare() {
    super.onPrepare();
    marker.setTarget(playItem.posX, playItem.posY);
    // attach a model to each item
    attachSprite(targetItem, 0);
    attachSprite(playItem, 9);
    attachSprite(arrowItem, 3);
    resetItems();
    state = 0; // restart state
  }

  @Override
  public final void onStep(GameSession session) {
    super.onStep(session);
    // State 1 is the wait-for-touch phase; while the items grow or leave, the arrow does not bob.
    if (state == 1) {
      arrowItem.updateBob(session);
    }
  }

  /**
   * Draws the backdrop and the banner below the items
   */
  @Override
  public final void onRender(MatrixRenderer renderer) {
    assets.render(renderer);
    banner.draw(renderer);
    super.onRender(renderer);
  }

}
