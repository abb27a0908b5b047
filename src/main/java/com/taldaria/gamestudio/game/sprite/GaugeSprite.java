/*
 * Shows a row of quads as a bar gauge: the last visibleCount quads use glyph cell 1 and the rest
 * use cell 0. draw rebuilds the texture coordinates only when visibleCount differs from
 * cachedValue, and then draws all quads with the shared vertex and index buffers. setVisibleCount
 * clamps the count before draw reads it.
 */
package com.taldaria.gamestudio.game.sprite;

import javax.microedition.khronos.opengles.GL10;

import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.graphics.IntDisplay;
import com.taldaria.gamestudio.game.texture.TextureFrame;

public final class GaugeSprite extends IntDisplay {
	protected int visibleCount = 0;

	@Override
	public final void draw(MatrixRenderer renderer) {
		int i = this.visibleCount;
		if (i != this.cachedValue) {
			this.cachedValue = i;
			// Filled from the end: the last visibleCount quads get frame 1, the rest frame 0.
			int index = this.quadCount;
			// With quadCount 3 and visibleCount 2, this loop sets digits[2] and digits[1] to 1.
			// The next loop sets digits[0] to 0, giving [0, 1, 1].
			for (; i > 0; --i) {
				this.digits[--index] = 1;
			}
			for (int n = this.visibleCount; n < this.quadCount; ++n) {
				this.digits[--index] = 0;
			}
			this.fillVertices(this.digits, 0, this.quadCount);
		}
		final GL10 gl = renderer.gl;
		renderer.bindTexture(this.glyphTexture);
		gl.glPushMatrix();
		gl.glTranslatef(this.posX, this.posY, this.posZ);
		gl.glTranslatef(this.offsetX, this.offsetY, 0.0f);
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
			final int offset = values[i] * 32;
			this.texCoordBytes.put(this.glyphTexture.cellTexCoords, offset, 32);
		}
		this.texCoordBytes.position(0);
	}

	public GaugeSprite(final TextureFrame textureFrame) {
		super(textureFrame, -2.0f, 3);
		this.width = this.widthOf(3);
		// 18 indices is two triangles of six indices for each of the 3 quads passed to super.
		this.indexCount = 18;
	}

	public final void setVisibleCount(int visibleCount) {
		final int max = this.quadCount;
		// Kept between 0 and quadCount so the fill loops stay within digits.
		if (visibleCount > max) {
			visibleCount = max;
		} else if (visibleCount < 0) {
			visibleCount = 0;
		}
		this.visibleCount = visibleCount;
	}

	@Override
	public final void setOrigin(final float originX, final float originY) {
		super.setOrigin(originX, originY);
		// The anchor is kept equal to the origin, so the quads are placed relative to the same
		// point.
		this.setAnchor(originX, originY);
	}
}
