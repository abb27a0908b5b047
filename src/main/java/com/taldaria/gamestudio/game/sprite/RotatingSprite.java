/*
 * Draws the mesh rotated about its position, using a texture id supplied by the caller. It binds
 * the texture directly through GL instead of going through a renderer.
 */
package com.taldaria.gamestudio.game.sprite;

import javax.microedition.khronos.opengles.GL10;

import com.taldaria.gamestudio.game.texture.TextureFrame;

public final class RotatingSprite extends MeshSprite {
	public RotatingSprite(final TextureFrame textureFrame) {
		super(textureFrame);
	}

	public final void drawTextured(final GL10 gl, final int textureId) {
		this.upload();
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		gl.glPushMatrix();
		gl.glTranslatef(this.posX, this.posY, this.posZ);
		final float rotation = this.rotation;
		// The rotation comes after the position translation and before the offset, so the quad
		// turns around its position point and not around its own origin.
		if (rotation != 0.0f) {
			gl.glRotatef(rotation, 0.0f, 0.0f, 1.0f);
		}
		gl.glTranslatef(this.offsetX, this.offsetY, 0.0f);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.texCoordBytes);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.vertexBytes);
		gl.glDrawElements(GL10.GL_TRIANGLES, this.indexCount, GL10.GL_UNSIGNED_SHORT, this.indexBytes);
		gl.glPopMatrix();
	}
}
