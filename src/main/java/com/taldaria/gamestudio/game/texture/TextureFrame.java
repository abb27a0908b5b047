package com.taldaria.gamestudio.game.texture;

import com.taldaria.gamestudio.game.util.BufferUtil;

public final class TextureFrame
{
  public byte[] vertexBuffer;
  public TextureParams params;
  public float uScale;
  public float vScale;
  public boolean loaded;
  public String name;
  public float width;
  public float height;
  public float textureWidth;
  public float textureHeight;
  public int rows;
  public int columns;
  public int index;

  public TextureFrame(String name, float width, float height, float textureWidth, float textureHeight)
  {
    this.vertexBuffer = null;
    this.index = 0;

    this.rows = 1;
    this.columns = 1;
    this.name = name;
    this.width = width;
    this.height = height;
    this.textureWidth = textureWidth;
    this.textureHeight = textureHeight;
    // The fraction of the texture the frame covers. For example, width 48 on a 64-wide texture
    // gives 0.75.
    this.uScale = (width / textureWidth);
    this.vScale = (height / textureHeight);
  }

  // Builds texture coordinates for a single row of equally wide cells.
  public TextureFrame(String name, float width, float height, float textureWidth, float textureHeight, int columns)
  {
    this(name, width, height, textureWidth, textureHeight);
    this.rows = 1;
    this.columns = columns;

    // Eight floats per cell: four (u,v) corners. A single row is always built.
    int i = 8 * (columns * this.rows);
    float[] coords;
    coords = new float[i];

    // For example, width 128 in 4 columns on a 256-wide texture gives cells 0.125 wide in u.
    float f1 = getCellHeight() / this.textureHeight;
    float f2 = getCellWidth() / this.textureWidth;

    float j = 0.0F;
    int k = 0;
    for (int m = 0; m < 1; m++)
    {
      float f3 = j + f1;
      float n = 0.0F;

      for (int i1 = 0; i1 < columns; i1++)
      {
        // Corner order is (u0,v0), (u0,v1), (u1,v1), (u1,v0).
        coords[(k + 2)] = n;
        coords[k] = n;

        coords[(k + 7)] = j;
        coords[(k + 1)] = j;

        n += f2;

        coords[(k + 6)] = n;
        coords[(k + 4)] = n;

        coords[(k + 5)] = f3;
        coords[(k + 3)] = f3;

        k += 8;
      }

      j = f3;
    }

    // The five-argument constructor leaves vertexBuffer null.
    this.vertexBuffer = BufferUtil.floatsToBytes(coords);
  }

  public final float getCellHeight()
  {
    return this.height / this.rows;
  }

  public final float getCellWidth()
  {
    return this.width / this.columns;
  }
}
