/*
 * Describes one texture image: its name, its size inside the texture, the texture's own size, its
 * load state and its GL parameters. The six-argument constructor also splits the image into a
 * single row of equal cells. It then packs each cell's texture coordinates into bytes for drawing.
 */
package com.taldaria.gamestudio.game.texture;

import com.taldaria.gamestudio.game.util.BufferUtil;

public final class TextureFrame
{
  public byte[] cellTexCoords;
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
    this.cellTexCoords = null;
    this.index = 0;

    this.rows = 1;
    this.columns = 1;
    this.name = name;
    this.width = width;
    this.height = height;
    this.textureWidth = textureWidth;
    this.textureHeight = textureHeight;
    // These give the fraction of the texture the image covers; for example, width 128 in a
    // 256-wide texture gives uScale 0.5.
    this.uScale = (width / textureWidth);
    this.vScale = (height / textureHeight);
  }

  // Builds texture coordinates for a single row of equally wide cells.
  public TextureFrame(String name, float width, float height, float textureWidth, float textureHeight, int columns)
  {
    this(name, width, height, textureWidth, textureHeight);
    this.rows = 1;
    this.columns = columns;

    // Each cell takes 8 floats, the (u,v) pairs of its corners in the order (u0,v0), (u0,v1),
    // (u1,v1), (u1,v0).
    float[] coords = new float[8 * (columns * this.rows)];

    float cellV = getCellHeight() / this.textureHeight;
    // With width 128, textureWidth 256 and 4 columns, a cell is 32 wide and cellU is 0.125, so the
    // second cell spans u from 0.125 to 0.25.
    float cellU = getCellWidth() / this.textureWidth;

    float v0 = 0.0F;
    int offset = 0;
    for (int row = 0; row < 1; row++)
    {
      float v1 = v0 + cellV;
      float u = 0.0F;

      for (int col = 0; col < columns; col++)
      {
        coords[offset + 2] = u;
        coords[offset] = u;

        coords[offset + 7] = v0;
        coords[offset + 1] = v0;

        u += cellU;

        coords[offset + 6] = u;
        coords[offset + 4] = u;

        coords[offset + 5] = v1;
        coords[offset + 3] = v1;

        offset += 8;
      }

      v0 = v1;
    }

    // The five-argument constructor leaves cellTexCoords null.
    this.cellTexCoords = BufferUtil.floatsToBytes(coords);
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
