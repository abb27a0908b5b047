package com.taldaria.gamestudio.game.sprite;

import javax.microedition.khronos.opengles.GL10;

import com.taldaria.gamestudio.game.texture.TextureFrame;

public final class RotatingSprite extends MeshSprite {
	public RotatingSprite(final TextureFrame textureFrame) {
		super(textureFrame);
	}

	/**
	 * Binds the caller's texture id instead of the sprite's own texture.
	 */
	public final void drawTextured(final GL10 quads, final int textureId) {
		this.upload();
		quads.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		quads.glPushMatrix();
		quads.glTranslatef(this.posX, this.posY, this.posZ);
		final float rotation = this.rotation;
		// The rotation sits between the position and the offset, so the sprite turns around its
		// position.
		if (rotation != 0.0f) {
			quads.glRotatef(rotation, 0.0f, 0.0f, 1.0f);
		}
		quads.glTranslatef(this.offsetX, this.offsetY, 0.0f);
		quads.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.texCoordBytes);
		quads.glVertexPointer(3, GL10.GL_FLOAT, 0, this.vertexBytes);
		quads.glDrawElements(GL10.GL_TRIANGLES, this.indexCount, GL10.GL_UNSIGNED_SHORT, this.indexBytes);
		quads.glPopMatrix();
	}
}
