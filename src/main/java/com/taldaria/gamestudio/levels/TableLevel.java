/*
 * Runs a four-item round on BaseLevel's grow, wait-for-touch and leave cycle, with a start icon
 * and a panel drawn between the backdrop and the items. The constructor lays the items out
 * relative to startX and startY and makes itemA the fallback target. onPrepare attaches a model to
 * each item, resets their scales and restarts at state 0.
 */
package com.taldaria.gamestudio.levels;

import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.game.TouchState;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.sprite.CompositeSprite;
import com.taldaria.gamestudio.game.sprite.MeshSprite;
import com.taldaria.gamestudio.game.sprite.QuadSprite;

public final class TableLevel extends BaseLevel {
  private CompositeSprite itemA = null, itemB = null, itemC = null, itemD = null;
  private MeshSprite startIcon = null;
  private QuadSprite panel = null;
  /**
   * These values are the layout origin for the items; for example, itemB sits at (-89 + 108, 0 -
   * 93) = (19, -93).
   */
  private float startX = -89.0f, startY = 0;

  public TableLevel(GameSession session) {
    super(session, 85);
    startIcon = new MeshSprite(session.spriteLoader, 151);
    startIcon.setAnchor(0, 0);
    // The icon's position comes from the shared TouchState values at construction time and is not
    // changed anywhere in this class afterwards.
    startIcon.setPosition(-TouchState.pressCount / 2 + -5, -TouchState.rotation / 2);
    panel = new MeshSprite(game.spriteLoader, 132);
    panel.setPosition(0, 80);
    // first item
    itemA = createItem(81, 115, 119);
    itemA.scaleFactor = 1.2f;
    itemA.setPosition(startX + 10.0f, startY);
    itemA.setFrontPlacement(0, -32.0f, -20.0f);
    itemA.setStart(-3.0f, 20.0f);
    itemA.speed = 2.0f;
    // second item
    itemB = createItem(82, 116, 158);
    itemB.setPosition(startX + 108, startY - 93.0f);
    itemB.setFrontPlacement(0, -38.0f, 0.0f);
    itemB.setStart(4.0f, 25.0f);
    itemB.speed = -2.0f;
    // third item
    itemC = createItem(83, 118, 142);
    itemC.scaleFactor = 1.1f;
    itemC.setPosition(startX + 166.0f, startY + 20.0f);
    itemC.setFrontPlacement(0, -30.0f, 10.0f);
    itemC.setStart(3.5f, 18.0f);
    itemC.speed = 2.0f;
    itemC.finished = false;
    // fourth item
    itemD = createItem(79, 117, 140);
    itemD.scaleFactor = 1.1f;
    itemD.setPosition(startX + 250.0f, startY - 75f);
    itemD.setFrontPlacement(0, -30.0f, 20.0f);
    itemD.setStart(3.5f, 18.0f);
    itemD.speed = 2.0f;
    itemD.finished = false;
    // mode 0 makes itemA the fallback target, which is also where the marker starts in onPrepare.
    mode = 0;
    items = new CompositeSprite[] {itemA, itemB, itemC, itemD};
  }

  @Override
  public final void onPrepare() {
    super.onPrepare();
    marker.setTarget(itemA.posX, itemA.posY);
    // attach a model to each item
    attachSprite(itemA, 3);
    attachSprite(itemB, 5);
    attachSprite(itemC, 0);
    attachSprite(itemD, 2);
    resetItems();
    state = 0; // restart state
  }

  /**
   * Draws the backdrop and the two panels below the items
   */
  @Override
  public final void onRender(MatrixRenderer renderer) {
    // These are drawn before super.onRender, so the backdrop, icon and panel lie under the items
    // and the shared layers.
    assets.render(renderer);
    startIcon.draw(renderer);
    panel.draw(renderer);
    super.onRender(renderer);
  }
}
