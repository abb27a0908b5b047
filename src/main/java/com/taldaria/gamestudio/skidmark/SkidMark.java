/*
 * Pooled record of one skid segment: its start position, heading, length and side offsets, the
 * world-space box built for collision tests, an age timestamp, and a liveness flag that recycling
 * resets to true.
 */
package com.taldaria.gamestudio.skidmark;

import engine.core.util.memory.pool.PooledObject;
import app.geometry.Rectangle;

public final class SkidMark extends PooledObject {

  public float posX = 0f;
  public float posY = 0f;

  public float length = 0f;

  public float distance = 0f;

  public float leftOffset = 0f;
  public float rightOffset = 0f;
  public float heading = 0f;

  public Rectangle box = null;

  public boolean alive = true;

  /**
   * Same clock as session.getTotalTime(); compared against GameConstants.timeout to expire the mark.
   */
  public long time;

  @Override
  public final void onRecycle() {
    alive = true;
  }
}
