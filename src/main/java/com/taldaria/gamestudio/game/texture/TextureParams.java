/*
 * Groups the filter and wrap values that TextureSheet passes to glTexParameterx.
 */
package com.taldaria.gamestudio.game.texture;

public final class TextureParams
{
  public int minFilter;
  public int magFilter;
  public int wrapS;
  public int wrapT;
}
