/*
 * Draws one indexed triangle mesh from prebuilt direct byte buffers with a bound texture. The
 * transform applies position, then optional scale, then rotation about z, then the anchor offset,
 * so the sprite scales and turns around posX/posY. Subclasses must fill texCoordBytes, vertexBytes
 * and indexBytes, and set indexCount, before drawing.
 */
package com.taldaria.gamestudio.game.sprite;

import java.nio.ByteBuffer;

import javax.microedition.khronos.opengles.GL10;

import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.texture.TextureFrame;

public abstract class BufferedSprite extends BaseSprite {
	protected TextureFrame texture;
	protected int indexCount = 0;
	protected ByteBuffer indexBytes = null;
	protected ByteBuffer extraBytes = null;
	protected ByteBuffer texCoordBytes = null;
	protected ByteBuffer vertexBytes = null;
	/**
	 * Starts true so that the first upload in a subclass pushes the vertex data.
	 */
	protected boolean dirty = true;
	public boolean finished = false;

	public void draw(MatrixRenderer mtx) {
		if (!visible)
			return;

		GL10 gl = mtx.gl;
		boolean tinted = false;
		// Scales the color channels and alpha together by alpha, so the sprite fades as a whole.
		if (this.alpha != 1.0f) {
			gl.glColor4f(this.alpha, this.alpha, this.alpha, this.alpha);
			tinted = true;
		}

		mtx.bindTexture(this.texture);
		gl.glPushMatrix();
		gl.glTranslatef(this.posX, this.posY, this.posZ);
		if (this.scale != 1.0f)
			gl.glScalef(this.scale, this.scale, this.scale);
		if (this.rotation != 0)
			gl.glRotatef(this.rotation, 0, 0, 1);
		
		// The offset comes after scale and rotation, so it is measured in the sprite's own scaled
		// and rotated space.
		gl.glTranslatef(this.offsetX, this.offsetY, 0);
		
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.texCoordBytes);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.vertexBytes);
		gl.glDrawElements(GL10.GL_TRIANGLES, this.indexCount, GL10.GL_UNSIGNED_SHORT, this.indexBytes);
		
		gl.glPopMatrix();
		// Resets the current color to opaque white so that later draws are not tinted by this
		// sprite's alpha.
		if (tinted)
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	}
}
