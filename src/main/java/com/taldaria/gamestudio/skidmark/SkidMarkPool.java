/*
 * Pool that creates a fresh SkidMark whenever it needs one, keeping a reference to the system that
 * owns it.
 */
package com.taldaria.gamestudio.skidmark;

import engine.core.util.memory.pool.Pool;

final class SkidMarkPool extends Pool {

  final SkidMarkSystem owner;

  public SkidMarkPool(SkidMarkSystem owner) {
    super(32);
    this.owner = owner;
  }

  @Override
  public final Object createItem() {
    return new SkidMark();
  }
}
