/*
 * Draws an untextured quad with per-vertex colours, faded by a single alpha value. setAlpha clamps
 * alpha2 to the range 0 to 1. Drawing is skipped while alpha2 is 0, and alpha2 starts at 0, so
 * nothing shows until setAlpha raises it.
 */
package com.taldaria.gamestudio.game.sprite;

import javax.microedition.khronos.opengles.GL10;

import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.util.BufferUtil;

public final class FadeSprite extends MeshSprite {
	public float red = 0.0f;
	public float green = 0.0f;
	public float blue = 0.0f;
	public float alpha2 = 0.0f;
	float[] colorArray;

	public final void setAlpha(final float alpha2) {
		if (alpha2 > 1.0f) {
			this.alpha2 = 1.0f;
		} else if (alpha2 < 0.0f) {
			this.alpha2 = 0.0f;
		} else {
			this.alpha2 = alpha2;
		}
	}

	@Override
	public final void draw(final MatrixRenderer renderer) {
		// upload runs before the alpha check, so buffers are prepared even when the sprite is
		// fully faded out.
		this.upload();
		final float alpha2 = this.alpha2;
		if (alpha2 <= 0.0f) {
			return;
		}
		final GL10 gl = renderer.gl;
		gl.glPushMatrix();
		gl.glTranslatef(this.posX, this.posY, 0.0f);
		final boolean tinted = alpha2 != 1.0f;
		if (tinted) {
			// All four components get alpha, which scales the colour as well as the opacity. The
			// colour is reset to white afterwards so later draws are not tinted.
			gl.glColor4f(alpha2, alpha2, alpha2, alpha2);
		}
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glPushMatrix();
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.texCoordBuffer);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.vertexBuffer);
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, this.colorBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, this.indexBuffer.capacity(), GL10.GL_UNSIGNED_SHORT, this.indexBuffer);
		gl.glPopMatrix();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		if (tinted) {
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		}
		gl.glPopMatrix();
	}

	public FadeSprite(final float width, final float height) {
		this.width = width;
		this.height = height;
		this.colorArray = new float[16];
		// red, green and blue are still 0 here, so every vertex gets (0, 0, 0, 1). Setting them to
		// 1 below does not change the buffer.
		for (int i = 0; i < 16; i += 4) {
			final float[] colorArray = this.colorArray;
			colorArray[i] = this.red;
			colorArray[i + 1] = this.green;
			colorArray[i + 2] = this.blue;
			colorArray[i + 3] = 1.0f;
		}
		(this.colorBuffer = BufferUtil.allocateFloats(16)).put(this.colorArray);
		this.colorBuffer.position(0);
		this.red = 1.0f;
		this.green = 1.0f;
		this.blue = 1.0f;
		this.alpha2 = 0.0f;
	}
}
