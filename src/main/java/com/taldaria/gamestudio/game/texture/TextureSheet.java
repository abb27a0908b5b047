/*
 * Uploads texture images to OpenGL ES lazily, one frame at a time. Subclasses supply frames
 * through setFrames, and recreateTextures must then generate the texture ids before any bind.
 * Binding a frame first decodes and uploads it if it is not loaded yet, and loadPending preloads
 * frames within a time budget. A frame whose load failed stays unloaded and is retried on its next
 * bind.
 */
package com.taldaria.gamestudio.game.texture;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.taldaria.gamestudio.game.StorageHelper;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public abstract class TextureSheet
{
  protected Resources resources;
  protected TextureFrame[] frames;
  protected int[] textureIds;
  protected String pathPrefix;

  private Bitmap decodeBitmap(AssetManager assets, TextureFrame frame)
    throws IOException
  {
    InputStream stream;

    try
    {
      // The prefixed path is tried first; the "source/" path is used when that open returns null
      // or throws.
      stream = StorageHelper.openDecrypted(assets, this.pathPrefix + frame.name);

      if (stream == null)
      {
        stream = StorageHelper.openDecrypted(assets, "source/" + frame.name);
      }
    }
    catch (Exception e)
    {
      stream = StorageHelper.openDecrypted(assets, "source/" + frame.name);
    }
    BufferedInputStream bufferedStream = new BufferedInputStream(stream, 8192);
    Bitmap bitmap = BitmapFactory.decodeStream(bufferedStream);
    bufferedStream.close();

    return bitmap;
  }

  private void loadTexture(int index, GL10 gl)
  {
    TextureFrame frame = this.frames[index];
    if (frame.loaded)
      return;
    try
    {
      Bitmap bitmap = decodeBitmap(this.resources.getAssets(), frame);
      TextureParams params = frame.params;
      gl.glBindTexture(GL10.GL_TEXTURE_2D, this.textureIds[index]);
      gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, params.minFilter);
      gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, params.magFilter);
      gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, params.wrapS);
      gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, params.wrapT);

      GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
      // Reading the error clears GL's error flag after the upload; the value itself is ignored.
      gl.glGetError();
      bitmap.recycle();

      frame.loaded = true;
      return;
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  public final TextureFrame getFrame(int index)
  {
    return this.frames[index];
  }

  public final void setFrames(TextureFrame[] frames)
  {
    this.frames = frames;
    // This loop expects at least 167 frames, matching the 167 texture ids allocated in the
    // constructor.
    for (int i = 0; i < 167; i++)
      this.frames[i].index = i;
  }

  public final void bindFrame(int index, GL10 gl)
  {
    loadTexture(index, gl);
    gl.glBindTexture(GL10.GL_TEXTURE_2D, this.textureIds[index]);
  }

  // Loads textures until all are done or about 30 ms have passed.
  public final boolean loadPending(GL10 gl)
  {
    long start = System.nanoTime();
    int length = this.frames.length;
    for (int i = 0; i < length; i++)
    {
      loadTexture(i, gl);
      // After more than 30 ms the method returns false, so a caller can call again later. Loaded
      // frames return at once, so the next call resumes where this one stopped.
      if (System.nanoTime() - start > 30000000L)
        return false;
    }
    return true;
  }

  public final void bindFrameOf(TextureFrame frame, GL10 gl)
  {
    loadTexture(frame.index, gl);
    gl.glBindTexture(GL10.GL_TEXTURE_2D, this.textureIds[frame.index]);
  }

  public final void recreateTextures(GL10 gl)
  {
    // Each frame is marked unloaded so it will be uploaded again to the newly generated ids.
    for (TextureFrame frame : this.frames) {
      frame.loaded = false;
    }
    int count = this.frames.length;

    gl.glEnable(GL10.GL_TEXTURE_2D);
    gl.glDeleteTextures(count, this.textureIds, 0);
    gl.glGenTextures(count, this.textureIds, 0);
  }

  public TextureSheet(Resources resources, String pathPrefix)
  {
    this.frames = null;
    this.resources = resources;
    this.pathPrefix = pathPrefix;
    this.textureIds = new int[167];
  }
}
