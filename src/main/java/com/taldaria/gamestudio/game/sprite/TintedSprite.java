package com.taldaria.gamestudio.game.sprite;

import com.taldaria.gamestudio.ResourceProvider;
import com.taldaria.gamestudio.game.render.MatrixRenderer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws a textured mesh that can be scaled separately on each axis and faded by alpha. scale sets
 * the x scale and scaleY the y scale.
 */
public final class TintedSprite extends MeshSprite {
	public float scaleY;

	public TintedSprite(final ResourceProvider resourceProvider) {
		super(resourceProvider, 165);
		this.scaleY = 1.0f;
	}

	@Override
	public final void draw(final MatrixRenderer renderer) {
		final GL10 gl = renderer.gl;
		this.upload();
		renderer.bindTexture(this.texture);
		gl.glPushMatrix();
		gl.glTranslatef(this.posX, this.posY, 0.0f);
		final float alpha = this.alpha;
		if (alpha != 1.0f) {
			// The colour is premultiplied by alpha and reset to white after drawing, so later
			// draws are not tinted.
			gl.glColor4f(alpha, alpha, alpha, alpha);
		}
		// Scaling happens before the offset translation, so the offset is stretched too. A scaleY
		// of 0 collapses the sprite vertically.
		gl.glScalef(this.scale, this.scaleY, 1.0f);
		gl.glTranslatef(this.offsetX, this.offsetY, 0.0f);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.texCoordBuffer);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.vertexBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, this.indexBuffer.capacity(), GL10.GL_UNSIGNED_SHORT, this.indexBuffer);
		if (alpha != 1.0f) {
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		}
		gl.glPopMatrix();
	}
}
