/*
 * Shows a row of six quads, of which only the quad at index visibleCount uses glyph cell 1 and the
 * rest use cell 0. As in draw, the texture coordinates are rebuilt only when visibleCount differs
 * from cachedValue.
 */
package com.taldaria.gamestudio.game.sprite;

import javax.microedition.khronos.opengles.GL10;

import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.graphics.IntDisplay;
import com.taldaria.gamestudio.game.texture.TextureFrame;

public final class TimerSprite extends IntDisplay {
	protected int visibleCount = 0;

	@Override
	public final void draw(MatrixRenderer renderer) {
		int i = this.visibleCount;
		if (i != this.cachedValue) {
			this.cachedValue = i;
			// Only the quad at visibleCount shows frame 1, all others frame 0.
			for (i = 0; i < quadCount; i++) {
				this.digits[i] = 0;
			}
			digits[visibleCount] = 1;
			fillVertices(digits, 0, quadCount);
		}

		GL10 gl = renderer.gl;
		renderer.bindTexture(glyphTexture);
		gl.glPushMatrix();
		gl.glTranslatef(posX, posY, posZ);
		gl.glTranslatef(offsetX, offsetY, 0.0f);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.texCoordBytes);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.vertexBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, this.indexCount, GL10.GL_UNSIGNED_SHORT, this.indexBuffer);
		gl.glPopMatrix();
	}

	@Override
	public final void fillVertices(final int[] values, int i, int count) {
		this.texCoordBytes.position(0);
		count += i;
		for (; i < count; ++i) {
			int offset = values[i] * 32;
			this.texCoordBytes.put(this.glyphTexture.cellTexCoords, offset, 32);
		}
		this.texCoordBytes.position(0);
	}

	public TimerSprite(TextureFrame textureFrame) {
		super(textureFrame, -1.5f, 6);
		this.width = this.widthOf(6);
		// 36 indices is six indices (two triangles) for each of the 6 quads.
		this.indexCount = 36;
	}

	public final void setVisibleCount(int visibleCount) {
		int max = this.quadCount;
		if (visibleCount > max) {
			visibleCount = max;
		}
		this.visibleCount = visibleCount;
	}

	@Override
	public final void setOrigin(final float originX, final float originY) {
		super.setOrigin(originX, originY);
		this.setAnchor(originX, originY);
	}
}
