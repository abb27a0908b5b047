/*
 * Wraps a GL10 context so that each call reaches the wrapped context with the same arguments and
 * returns its result where there is one. Only glPushMatrix and glPopMatrix do more: after
 * forwarding, they raise or lower a public counter, so matrixDepth equals pushes minus pops since
 * construction. MatrixRenderer installs this wrapper when its trackMatrices flag is set at init,
 * so drawing done through MatrixRenderer.gl feeds the count.
 */
package com.taldaria.gamestudio.game.render;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Forwards every call to the wrapped GL10 and counts the matrix stack depth.
 */
public final class TrackingGL10
  implements GL10
{
  /**
   * One count across all matrix modes, since glMatrixMode is not consulted. Pushing once in
   * modelview and once in projection gives 2. It starts at 0 and is not clamped, so an unmatched
   * pop makes it -1.
   */
  public int matrixDepth = 0;
  /**
   * Set once in the constructor and never reassigned.
   */
  private GL10 delegate;

  /**
   * Buffer overloads pass the same buffer object through, so whatever the delegate reads or writes
   * is the caller's buffer.
   */
  public final void glDeleteTextures(int n, IntBuffer textures)
  {
    this.delegate.glDeleteTextures(n, textures);
  }

  public final void glFogfv(int pname, FloatBuffer params)
  {
    this.delegate.glFogfv(pname, params);
  }

  public final void glFogxv(int pname, IntBuffer params)
  {
    this.delegate.glFogxv(pname, params);
  }

  /**
   * The delegate writes the generated names into the caller's buffer; the wrapper keeps no record
   * of them.
   */
  public final void glGenTextures(int n, IntBuffer textures)
  {
    this.delegate.glGenTextures(n, textures);
  }

  public final void glGetIntegerv(int pname, IntBuffer params)
  {
    this.delegate.glGetIntegerv(pname, params);
  }

  public final void glLightModelfv(int pname, FloatBuffer params)
  {
    this.delegate.glLightModelfv(pname, params);
  }

  public final void glLightModelxv(int pname, IntBuffer params)
  {
    this.delegate.glLightModelxv(pname, params);
  }

  public final void glLightfv(int light, int pname, FloatBuffer params)
  {
    this.delegate.glLightfv(light, pname, params);
  }

  public final void glLightxv(int light, int pname, IntBuffer params)
  {
    this.delegate.glLightxv(light, pname, params);
  }

  /**
   * Loading a matrix replaces the top of the current stack without pushing, so matrixDepth is left
   * as is. The same holds for glMultMatrix, glLoadIdentity, glTranslate, glRotate and glScale.
   */
  public final void glLoadMatrixf(FloatBuffer m)
  {
    this.delegate.glLoadMatrixf(m);
  }

  /**
   * The x-suffixed calls take GL ES 16.16 fixed-point values and are forwarded without conversion.
   */
  public final void glLoadMatrixx(IntBuffer m)
  {
    this.delegate.glLoadMatrixx(m);
  }

  /**
   * Material and light state is not matrix stack state, so these forwards never touch the counter.
   */
  public final void glMaterialfv(int face, int pname, FloatBuffer params)
  {
    this.delegate.glMaterialfv(face, pname, params);
  }

  public final void glMaterialxv(int face, int pname, IntBuffer params)
  {
    this.delegate.glMaterialxv(face, pname, params);
  }

  public final void glMultMatrixf(FloatBuffer m)
  {
    this.delegate.glMultMatrixf(m);
  }

  public final void glMultMatrixx(IntBuffer m)
  {
    this.delegate.glMultMatrixx(m);
  }

  public final void glTexEnvfv(int target, int pname, FloatBuffer params)
  {
    this.delegate.glTexEnvfv(target, pname, params);
  }

  public final void glTexEnvxv(int target, int pname, IntBuffer params)
  {
    this.delegate.glTexEnvxv(target, pname, params);
  }

  /**
   * Array overloads forward the array and offset unchanged; the offset is where the delegate
   * starts reading or writing within the array.
   */
  public final void glDeleteTextures(int n, int[] textures, int offset)
  {
    this.delegate.glDeleteTextures(n, textures, offset);
  }

  public final void glFogfv(int pname, float[] params, int offset)
  {
    this.delegate.glFogfv(pname, params, offset);
  }

  public final void glFogxv(int pname, int[] params, int offset)
  {
    this.delegate.glFogxv(pname, params, offset);
  }

  /**
   * The delegate writes n names from textures[offset] onward.
   */
  public final void glGenTextures(int n, int[] textures, int offset)
  {
    this.delegate.glGenTextures(n, textures, offset);
  }

  public final void glGetIntegerv(int pname, int[] params, int offset)
  {
    this.delegate.glGetIntegerv(pname, params, offset);
  }

  public final void glLightModelfv(int pname, float[] params, int offset)
  {
    this.delegate.glLightModelfv(pname, params, offset);
  }

  public final void glLightModelxv(int pname, int[] params, int offset)
  {
    this.delegate.glLightModelxv(pname, params, offset);
  }

  public final void glLightfv(int light, int pname, float[] params, int offset)
  {
    this.delegate.glLightfv(light, pname, params, offset);
  }

  public final void glLightxv(int light, int pname, int[] params, int offset)
  {
    this.delegate.glLightxv(light, pname, params, offset);
  }

  /**
   * The delegate reads the 16 matrix values starting at m[offset].
   */
  public final void glLoadMatrixf(float[] m, int offset)
  {
    this.delegate.glLoadMatrixf(m, offset);
  }

  public final void glLoadMatrixx(int[] m, int offset)
  {
    this.delegate.glLoadMatrixx(m, offset);
  }

  public final void glMaterialfv(int face, int pname, float[] params, int offset)
  {
    this.delegate.glMaterialfv(face, pname, params, offset);
  }

  public final void glMaterialxv(int face, int pname, int[] params, int offset)
  {
    this.delegate.glMaterialxv(face, pname, params, offset);
  }

  public final void glMultMatrixf(float[] m, int offset)
  {
    this.delegate.glMultMatrixf(m, offset);
  }

  public final void glMultMatrixx(int[] m, int offset)
  {
    this.delegate.glMultMatrixx(m, offset);
  }

  public final void glTexEnvfv(int target, int pname, float[] params, int offset)
  {
    this.delegate.glTexEnvfv(target, pname, params, offset);
  }

  public final void glTexEnvxv(int target, int pname, int[] params, int offset)
  {
    this.delegate.glTexEnvxv(target, pname, params, offset);
  }

  /**
   * Stores gl without a null check; with null, the first forwarded call throws
   * NullPointerException.
   */
  public TrackingGL10(GL10 gl)
  {
    this.delegate = gl;
  }

  public final void glActiveTexture(int texture)
  {
    this.delegate.glActiveTexture(texture);
  }

  public final void glAlphaFunc(int func, float ref)
  {
    this.delegate.glAlphaFunc(func, ref);
  }

  public final void glAlphaFuncx(int func, int ref)
  {
    this.delegate.glAlphaFuncx(func, ref);
  }

  public final void glBindTexture(int target, int texture)
  {
    this.delegate.glBindTexture(target, texture);
  }

  public final void glBlendFunc(int sfactor, int dfactor)
  {
    this.delegate.glBlendFunc(sfactor, dfactor);
  }

  /**
   * MatrixRenderer.shake clears the colour buffer through here when tracking is on.
   */
  public final void glClear(int mask)
  {
    this.delegate.glClear(mask);
  }

  public final void glClearColor(float red, float green, float blue, float alpha)
  {
    this.delegate.glClearColor(red, green, blue, alpha);
  }

  public final void glClearColorx(int red, int green, int blue, int alpha)
  {
    this.delegate.glClearColorx(red, green, blue, alpha);
  }

  /**
   * MatrixRenderer.init sets its clear depth, blend, shading and hint state through the wrapper,
   * and each of those calls passes through unchanged.
   */
  public final void glClearDepthf(float depth)
  {
    this.delegate.glClearDepthf(depth);
  }

  public final void glClearDepthx(int depth)
  {
    this.delegate.glClearDepthx(depth);
  }

  public final void glClearStencil(int s)
  {
    this.delegate.glClearStencil(s);
  }

  public final void glClientActiveTexture(int texture)
  {
    this.delegate.glClientActiveTexture(texture);
  }

  public final void glColor4f(float red, float green, float blue, float alpha)
  {
    this.delegate.glColor4f(red, green, blue, alpha);
  }

  public final void glColor4x(int red, int green, int blue, int alpha)
  {
    this.delegate.glColor4x(red, green, blue, alpha);
  }

  public final void glColorMask(boolean red, boolean green, boolean blue, boolean alpha)
  {
    this.delegate.glColorMask(red, green, blue, alpha);
  }

  public final void glColorPointer(int size, int type, int stride, Buffer pointer)
  {
    this.delegate.glColorPointer(size, type, stride, pointer);
  }

  public final void glCompressedTexImage2D(int target, int level, int internalformat, int width, int height, int border, int imageSize, Buffer data)
  {
    this.delegate.glCompressedTexImage2D(target, level, internalformat, width, height, border, imageSize, data);
  }

  public final void glCompressedTexSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int imageSize, Buffer data)
  {
    this.delegate.glCompressedTexSubImage2D(target, level, xoffset, yoffset, width, height, format, imageSize, data);
  }

  public final void glCopyTexImage2D(int target, int level, int internalformat, int x, int y, int width, int height, int border)
  {
    this.delegate.glCopyTexImage2D(target, level, internalformat, x, y, width, height, border);
  }

  public final void glCopyTexSubImage2D(int target, int level, int xoffset, int yoffset, int x, int y, int width, int height)
  {
    this.delegate.glCopyTexSubImage2D(target, level, xoffset, yoffset, x, y, width, height);
  }

  public final void glCullFace(int mode)
  {
    this.delegate.glCullFace(mode);
  }

  public final void glDepthFunc(int func)
  {
    this.delegate.glDepthFunc(func);
  }

  public final void glDepthMask(boolean flag)
  {
    this.delegate.glDepthMask(flag);
  }

  public final void glDepthRangef(float zNear, float zFar)
  {
    this.delegate.glDepthRangef(zNear, zFar);
  }

  public final void glDepthRangex(int zNear, int zFar)
  {
    this.delegate.glDepthRangex(zNear, zFar);
  }

  public final void glDisable(int cap)
  {
    this.delegate.glDisable(cap);
  }

  public final void glDisableClientState(int array)
  {
    this.delegate.glDisableClientState(array);
  }

  /**
   * Draw calls carry no bookkeeping; matrixDepth reflects push and pop alone.
   */
  public final void glDrawArrays(int mode, int first, int count)
  {
    this.delegate.glDrawArrays(mode, first, count);
  }

  public final void glDrawElements(int mode, int count, int type, Buffer indices)
  {
    this.delegate.glDrawElements(mode, count, type, indices);
  }

  public final void glEnable(int cap)
  {
    this.delegate.glEnable(cap);
  }

  /**
   * MatrixRenderer.init enables the vertex and texture-coordinate arrays through here.
   */
  public final void glEnableClientState(int array)
  {
    this.delegate.glEnableClientState(array);
  }

  public final void glFinish()
  {
    this.delegate.glFinish();
  }

  public final void glFlush()
  {
    this.delegate.glFlush();
  }

  public final void glFogf(int pname, float param)
  {
    this.delegate.glFogf(pname, param);
  }

  public final void glFogx(int pname, int param)
  {
    this.delegate.glFogx(pname, param);
  }

  public final void glFrontFace(int mode)
  {
    this.delegate.glFrontFace(mode);
  }

  public final void glFrustumf(float left, float right, float bottom, float top, float zNear, float zFar)
  {
    this.delegate.glFrustumf(left, right, bottom, top, zNear, zFar);
  }

  public final void glFrustumx(int left, int right, int bottom, int top, int zNear, int zFar)
  {
    this.delegate.glFrustumx(left, right, bottom, top, zNear, zFar);
  }

  /**
   * Returns the delegate's error flag. The wrapper raises none of its own, so a push that
   * overflows the stack has still incremented matrixDepth.
   */
  public final int glGetError()
  {
    return this.delegate.glGetError();
  }

  /**
   * Returns the delegate's string unchanged.
   */
  public final String glGetString(int name)
  {
    return this.delegate.glGetString(name);
  }

  public final void glHint(int target, int mode)
  {
    this.delegate.glHint(target, mode);
  }

  public final void glLightModelf(int pname, float param)
  {
    this.delegate.glLightModelf(pname, param);
  }

  public final void glLightModelx(int pname, int param)
  {
    this.delegate.glLightModelx(pname, param);
  }

  public final void glLightf(int light, int pname, float param)
  {
    this.delegate.glLightf(light, pname, param);
  }

  public final void glLightx(int light, int pname, int param)
  {
    this.delegate.glLightx(light, pname, param);
  }

  public final void glLineWidth(float width)
  {
    this.delegate.glLineWidth(width);
  }

  public final void glLineWidthx(int width)
  {
    this.delegate.glLineWidthx(width);
  }

  /**
   * Resets only the top matrix; both the real stack depth and matrixDepth stay the same.
   */
  public final void glLoadIdentity()
  {
    this.delegate.glLoadIdentity();
  }

  public final void glLogicOp(int opcode)
  {
    this.delegate.glLogicOp(opcode);
  }

  public final void glMaterialf(int face, int pname, float param)
  {
    this.delegate.glMaterialf(face, pname, param);
  }

  public final void glMaterialx(int face, int pname, int param)
  {
    this.delegate.glMaterialx(face, pname, param);
  }

  /**
   * Switching mode neither saves nor resets matrixDepth, which is why the count mixes modes.
   */
  public final void glMatrixMode(int mode)
  {
    this.delegate.glMatrixMode(mode);
  }

  public final void glMultiTexCoord4f(int target, float s, float t, float r, float q)
  {
    this.delegate.glMultiTexCoord4f(target, s, t, r, q);
  }

  public final void glMultiTexCoord4x(int target, int s, int t, int r, int q)
  {
    this.delegate.glMultiTexCoord4x(target, s, t, r, q);
  }

  public final void glNormal3f(float nx, float ny, float nz)
  {
    this.delegate.glNormal3f(nx, ny, nz);
  }

  public final void glNormal3x(int nx, int ny, int nz)
  {
    this.delegate.glNormal3x(nx, ny, nz);
  }

  public final void glNormalPointer(int type, int stride, Buffer pointer)
  {
    this.delegate.glNormalPointer(type, stride, pointer);
  }

  public final void glOrthof(float left, float right, float bottom, float top, float zNear, float zFar)
  {
    this.delegate.glOrthof(left, right, bottom, top, zNear, zFar);
  }

  public final void glOrthox(int left, int right, int bottom, int top, int zNear, int zFar)
  {
    this.delegate.glOrthox(left, right, bottom, top, zNear, zFar);
  }

  public final void glPixelStorei(int pname, int param)
  {
    this.delegate.glPixelStorei(pname, param);
  }

  public final void glPointSize(float size)
  {
    this.delegate.glPointSize(size);
  }

  public final void glPointSizex(int size)
  {
    this.delegate.glPointSizex(size);
  }

  public final void glPolygonOffset(float factor, float units)
  {
    this.delegate.glPolygonOffset(factor, units);
  }

  public final void glPolygonOffsetx(int factor, int units)
  {
    this.delegate.glPolygonOffsetx(factor, units);
  }

  /**
   * The counter drops only after the delegate returns, so if the delegate throws, matrixDepth
   * keeps its old value.
   */
  public final void glPopMatrix()
  {
    this.delegate.glPopMatrix();
    // There is no lower bound: a pop with nothing pushed drives the count below zero even if GL
    // reports an underflow.
    this.matrixDepth -= 1;
  }

  public final void glPushMatrix()
  {
    // Forwarded first, then counted, so an exception from the delegate skips the increment.
    this.delegate.glPushMatrix();
    // Counted whether or not GL accepted the push, since no error is checked here.
    this.matrixDepth += 1;
  }

  public final void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels)
  {
    this.delegate.glReadPixels(x, y, width, height, format, type, pixels);
  }

  public final void glRotatef(float angle, float x, float y, float z)
  {
    this.delegate.glRotatef(angle, x, y, z);
  }

  public final void glRotatex(int angle, int x, int y, int z)
  {
    this.delegate.glRotatex(angle, x, y, z);
  }

  public final void glSampleCoverage(float value, boolean invert)
  {
    this.delegate.glSampleCoverage(value, invert);
  }

  public final void glSampleCoveragex(int value, boolean invert)
  {
    this.delegate.glSampleCoveragex(value, invert);
  }

  public final void glScalef(float x, float y, float z)
  {
    this.delegate.glScalef(x, y, z);
  }

  public final void glScalex(int x, int y, int z)
  {
    this.delegate.glScalex(x, y, z);
  }

  public final void glScissor(int x, int y, int width, int height)
  {
    this.delegate.glScissor(x, y, width, height);
  }

  public final void glShadeModel(int mode)
  {
    this.delegate.glShadeModel(mode);
  }

  public final void glStencilFunc(int func, int ref, int mask)
  {
    this.delegate.glStencilFunc(func, ref, mask);
  }

  public final void glStencilMask(int mask)
  {
    this.delegate.glStencilMask(mask);
  }

  public final void glStencilOp(int fail, int zfail, int zpass)
  {
    this.delegate.glStencilOp(fail, zfail, zpass);
  }

  /**
   * The buffer is passed by reference. GL reads client arrays at draw time, so the caller must
   * keep its contents valid until the draw that uses it.
   */
  public final void glTexCoordPointer(int size, int type, int stride, Buffer pointer)
  {
    this.delegate.glTexCoordPointer(size, type, stride, pointer);
  }

  public final void glTexEnvf(int target, int pname, float param)
  {
    this.delegate.glTexEnvf(target, pname, param);
  }

  public final void glTexEnvx(int target, int pname, int param)
  {
    this.delegate.glTexEnvx(target, pname, param);
  }

  /**
   * Pixel uploads are forwarded as is. Texture loads started by MatrixRenderer.bindTexture use the
   * raw context, so they do not pass through here.
   */
  public final void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer pixels)
  {
    this.delegate.glTexImage2D(target, level, internalformat, width, height, border, format, type, pixels);
  }

  public final void glTexParameterf(int target, int pname, float param)
  {
    this.delegate.glTexParameterf(target, pname, param);
  }

  public final void glTexParameterx(int target, int pname, int param)
  {
    this.delegate.glTexParameterx(target, pname, param);
  }

  public final void glTexSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, Buffer pixels)
  {
    this.delegate.glTexSubImage2D(target, level, xoffset, yoffset, width, height, format, type, pixels);
  }

  /**
   * MatrixRenderer.shake applies its jitter offset through this call. A translation changes the
   * top matrix, not the depth.
   */
  public final void glTranslatef(float x, float y, float z)
  {
    this.delegate.glTranslatef(x, y, z);
  }

  public final void glTranslatex(int x, int y, int z)
  {
    this.delegate.glTranslatex(x, y, z);
  }

  public final void glVertexPointer(int size, int type, int stride, Buffer pointer)
  {
    this.delegate.glVertexPointer(size, type, stride, pointer);
  }

  /**
   * Viewport state lies outside the matrix stacks, so this forward leaves matrixDepth unchanged.
   */
  public final void glViewport(int x, int y, int width, int height)
  {
    this.delegate.glViewport(x, y, width, height);
  }
}
