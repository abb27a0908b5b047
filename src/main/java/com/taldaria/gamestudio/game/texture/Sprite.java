/*
 * Holds a sprite's position, size and rotation as floats on top of SceneObject, all starting at
 * zero. X, y, width and height have setters. Z has only a getter and rotation has neither here, so
 * they change only through subclasses, which can reach the protected fields.
 */
package com.taldaria.gamestudio.game.texture;

import render.scene.core.model.base.SceneObject;

public class Sprite extends SceneObject
{
  protected float x = 0.0F;
  protected float y = 0.0F;
  protected float z = 0.0F;
  protected float width = 0.0F;
  protected float height = 0.0F;
  protected float rotation = 0.0F;

  public final float getWidth()
  {
    return this.width;
  }

  public final float getHeight()
  {
    return this.height;
  }

  public final void setX(float value)
  {
    this.x = value;
  }

  public final void setY(float value)
  {
    this.y = value;
  }

  public final void setWidth(float value)
  {
    this.width = value;
  }

  public final void setHeight(float value)
  {
    this.height = value;
  }

  public final float getX()
  {
    return this.x;
  }

  public final float getY()
  {
    return this.y;
  }

  public final float getZ()
  {
    return this.z;
  }
}
