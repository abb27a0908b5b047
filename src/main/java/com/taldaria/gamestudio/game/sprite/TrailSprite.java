/*
 * Draws a fan of untextured tapered quads around posX/posY, one for each stored pair of angle and
 * creation progress. Each quad grows with its age, measured as the current progress minus its
 * creation progress. The quad shares the vertex and index buffers set up by the inherited
 * no-argument constructor.
 */
package com.taldaria.gamestudio.game.sprite;

import javax.microedition.khronos.opengles.GL10;

import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.util.BufferUtil;

public final class TrailSprite extends MeshSprite {
	public float taper = 0.0f;
	public float widthFactor = 0.0f;
	public float baseWidth = 0.0f;
	public float segmentLength = 100.0f;
	public float phase = 0.0f;
	public float progress = 0.0f;
	public float[] points = null;
	public int pointCount = 0;
	public float angle = 0.0f;
	protected static float[] ones = new float[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };

	public TrailSprite(float[] points) {
		// Sixteen ones give four opaque white RGBA vertex colors.
		this.colorBuffer = BufferUtil.allocateFloats(16);
		this.colorBuffer.put(ones);
		this.colorBuffer.position(0);
		this.vertices = new float[12];
		this.points = points;
		this.pointCount = 0;
	}

	@Override
	public final void draw(MatrixRenderer mtx) {
		GL10 gl = mtx.gl;
		gl.glPushMatrix();
		gl.glTranslatef(this.posX, this.posY, 0);

		// points hold (angle, creation progress) pairs
		for (int i = 0; i < this.pointCount; i += 2) {
			// pointCount counts floats, not pairs, so two pairs need pointCount 4.
			float angle = this.points[i + 0];
			float creationProgress = this.points[i + 1];
			float age = this.progress - creationProgress;
			// Pairs whose creation progress is still ahead of the current progress are not drawn
			// yet.
			if (age < 0.0f)
				continue;

			// For example, age 0.3 × 100 gives 30. With baseWidth 10 the end width is 40, with
			// widthFactor 0.5 the start width is 15, and with taper 0.5 the tapered width is 0.5 ×
			// 40 + 15 = 35.
			float effectLength = age * this.segmentLength;
			float endWidth = this.baseWidth + effectLength;
			float startWidth = effectLength * this.widthFactor;
			float endWidthTapered = this.taper * endWidth + startWidth;

			// With those numbers, the near edge lies at y 0 spanning ±7.5 and the far edge lies at
			// y -40 spanning ±17.5.
			this.vertices[0] = -startWidth / 2.0f;
			this.vertices[1] = 0.0f;
			this.vertices[3] = -endWidthTapered / 2.0f;
			this.vertices[4] = -endWidth;
			this.vertices[6] = endWidthTapered / 2.0f;
			this.vertices[7] = -endWidth;
			this.vertices[9] = startWidth / 2.0f;
			this.vertices[10] = 0.0f;
			
			this.vertexBuffer.position(0);
			this.vertexBuffer.put(this.vertices, 0, 12);
			this.vertexBuffer.position(0);

			
			// Texturing is turned off for the solid quad and switched back on after it.
			gl.glDisable(GL10.GL_TEXTURE_2D);
			gl.glPushMatrix();
			gl.glRotatef(angle, 0, 0, 1);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.texCoordBuffer);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.vertexBuffer);
			gl.glColorPointer(4, GL10.GL_FLOAT, 0, this.colorBuffer);
			// The index buffer holds the six indices of one quad.
			gl.glDrawElements(GL10.GL_TRIANGLES, this.indexBuffer.capacity(), GL10.GL_UNSIGNED_SHORT, this.indexBuffer);
			gl.glPopMatrix();
			gl.glEnable(GL10.GL_TEXTURE_2D);
		}
		gl.glPopMatrix();
	}

	// stores the angle first and the progress after it
	public static int putPoint(float[] points, int index, float progress, float angle) {
		// Returns the next free float index, so successive calls can be chained to fill the array.
		points[index + 1] = progress;
		points[index + 0] = angle;
		return index + 2;
	}

	/**
	 * count is a number of pairs, and the array holds two floats for each.
	 */
	public static float[] allocPoints(int count) {
		return new float[count * 2];
	}
}
