/*
 * Keeps a set of up to five letter codes, draws them as glyph quads, and tracks which ones have
 * been taken. setLetters loads the rack and its per-letter counts. takeLetter uses up one copy, or
 * records an overflow when none is left. reset restores the counts, and isEmpty and isFull read
 * the bookkeeping state.
 */
package com.taldaria.gamestudio.game.sprite;

import javax.microedition.khronos.opengles.GL10;

import com.taldaria.gamestudio.GameConstants;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.graphics.TexturedQuad;
import com.taldaria.gamestudio.game.texture.TextureFrame;

public final class LetterRack extends TexturedQuad {
	/**
	 * Remaining copies of each letter code, so codes must lie in the range 0 to 9.
	 */
	private int[] letterCounts = new int[10];
	private int remaining;
	/**
	 * Number of takes that asked for a letter with no copy left. Any overflow makes both isEmpty
	 * and isFull false.
	 */
	private int overflow;
	private int letterCount;
	private int[] letters = new int[5];
	public int[] letterValues = new int[5];
	public float verticalOffset = 0;
	public int totalSlots;

	public LetterRack(TextureFrame letterImage, float scale) {
		super(letterImage, scale, 5);
	}

	/**
	 * A length above 5 makes the arraycopy throw. Glyph values are the shuffleOrder entries for
	 * each code, and the anchor is reapplied after the vertices are rebuilt.
	 */
	public final void setLetters(int[] raw, int length, int totalSlots) {
		this.totalSlots = totalSlots;
		System.arraycopy(raw, 0, this.letters, 0, length);
		this.letterCount = length;
		this.remaining = length;
		this.overflow = 0;
		for (int i = 0; i < this.letterCounts.length; i++)
			this.letterCounts[i] = 0;

		for (int i = 0; i < length; i++) {
			int letter = raw[i];
			this.letterValues[i] = GameConstants.shuffleOrder[letter];
			// For example, letters {2,2,5} give counts[2]=2 and counts[5]=1, with remaining set to
			// 3.
			this.letterCounts[letter] += 1;
		}

		fillVertices(this.letterValues, 0, length);
		setAnchor(this.originX, this.originY);
	}

	public final int[] getLetters() {
		return this.letters;
	}

	public final int getSize() {
		return this.letterCount;
	}

	/**
	 * With the rack {2,2,5}, takeLetter(2) leaves counts[2]=1 and remaining=2 and returns true.
	 * takeLetter(7) drives counts[7] to -1, sets overflow to 1 and returns false. Failed takes
	 * keep their negative count until reset.
	 */
	public final boolean takeLetter(int letter) {
		this.letterCounts[letter] -= 1;
		if (this.letterCounts[letter] < 0) {
			this.overflow += 1;
			return false;
		}
		this.remaining -= 1;
		return true;
	}

	public final boolean isEmpty() {
		// True only when nothing has been taken and no take has failed.
		return this.remaining == this.letterCount && this.overflow == 0;
	}

	public final boolean isFull() {
		return this.remaining == 0 && this.overflow == 0;
	}

	/**
	 * Same as draw, except that verticalOffset is added to the y position.
	 */
	public final void drawWithOffset(MatrixRenderer mtx) {
		GL10 gl = mtx.gl;
		mtx.bindTexture(this.glyphTexture);
		gl.glPushMatrix();
		gl.glTranslatef(this.posX, this.posY + this.verticalOffset, this.posZ);
		if (this.scale != 1.0f)
			gl.glScalef(this.scale, this.scale, this.scale);

		gl.glTranslatef(this.offsetX, this.offsetY, 0);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.texCoordBytes);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.vertexBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, this.indexCount, GL10.GL_UNSIGNED_SHORT, this.indexBuffer);
		gl.glPopMatrix();
	}

	public final void reset() {
		// Nothing to restore when no letter has been taken and no take has failed.
		if (this.overflow <= 0 && this.remaining >= this.letterCount)
			return;

		for (int i = 0; i < this.letterCounts.length; i++)
			this.letterCounts[i] = 0;

		// Counts are rebuilt from the stored letters, which also clears the negative counts left
		// by failed takes.
		for (int i = 0; i < this.letterCount; i++) {
			int letter = this.letters[i];
			this.letterCounts[letter] += 1;
		}
		this.remaining = this.letterCount;
		this.overflow = 0;
	}

	@Override
	public final void draw(MatrixRenderer mtx) {
		GL10 gl = mtx.gl;
		mtx.bindTexture(this.glyphTexture);
		gl.glPushMatrix();
		gl.glTranslatef(this.posX, this.posY, this.posZ);
		if (this.scale != 1.0f)
			gl.glScalef(this.scale, this.scale, this.scale);

		gl.glTranslatef(this.offsetX, this.offsetY, 0);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.texCoordBytes);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.vertexBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, this.indexCount, GL10.GL_UNSIGNED_SHORT, this.indexBuffer);
		gl.glPopMatrix();
	}
}
