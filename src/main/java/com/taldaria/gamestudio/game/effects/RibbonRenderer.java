/*
 * Builds the trail as one triangle strip in two float buffers and draws it with a single
 * glDrawArrays call. A frame's calls run begin, addStart, any number of addSegment, addEnd, end,
 * then draw; setStyle picks the texture bound at draw time. Both buffers fill in step, and count,
 * which they share, is the number of vertices drawn.
 */
package com.taldaria.gamestudio.game.effects;

import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.util.BufferUtil;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * The blade trail: one textured triangle strip from a tail point, through a left/right pair per
 * mark, to a tip point. u runs across the trail, v along it.
 */
public final class RibbonRenderer {
	// A tail, a tip and two vertices for each of up to 64 marks.
	private static final int MAX_VERTICES = 2 + 2 * 64;

	/**
	 * Two floats per vertex, so 130 vertices need 260 floats in each buffer.
	 */
	private final FloatBuffer vertices = BufferUtil.allocateFloats(MAX_VERTICES * 2);
	private final FloatBuffer texCoords = BufferUtil.allocateFloats(MAX_VERTICES * 2);
	private int count = 0;
	private int style = 0;

	/** Picks the texture frame the trail is drawn with. */
	public final void setStyle(int textureIndex) {
		this.style = textureIndex;
	}

	public final void begin() {
		this.count = 0;
		this.vertices.clear();
		this.texCoords.clear();
	}

	private void add(float x, float y, float u, float v) {
		// Past 130 vertices, later points are dropped without notice, so an overlong trail loses
		// its tip rather than writing past the buffers' capacity.
		if (this.count == MAX_VERTICES)
			return;
		this.vertices.put(x).put(y);
		this.texCoords.put(u).put(v);
		this.count++;
	}

	/**
	 * A mark at (x, y) with heading rot (radians) runs back by length along its local y axis
	 * (-sin rot, cos rot). The tail point sits at its back end with v 0, then the mark's pair.
	 */
	public final void addStart(float x, float y, float rot, float halfWidth, float length, float v) {
		float sin = (float) Math.sin(rot);
		float cos = (float) Math.cos(rot);
		// Example: rot 0 and length 5 at (0, 0) put the tail at (0, -5).
		add(x + sin * length, y - cos * length, 0.5f, 0.0f);
		addSegment(x, y, rot, halfWidth, v);
	}

	/** Two vertices at ±halfWidth across the heading. */
	public final void addSegment(float x, float y, float rot, float halfWidth, float v) {
		// The side vector (cos rot, sin rot) is the mark's local x axis; at rot 0 with halfWidth 2
		// around (0, 0), the pair is (-2, 0) with u 0 and (2, 0) with u 1.
		float sideX = (float) Math.cos(rot) * halfWidth;
		float sideY = (float) Math.sin(rot) * halfWidth;
		add(x - sideX, y - sideY, 0.0f, v);
		add(x + sideX, y + sideY, 1.0f, v);
	}

	public final void addEnd(float x, float y, float v) {
		add(x, y, 0.5f, v);
	}

	public final void end() {
		// Rewinds both buffers, so the GL pointers read from the first vertex and not from the
		// write position that put left behind.
		this.vertices.position(0);
		this.texCoords.position(0);
	}

	public final void draw(MatrixRenderer renderer) {
		GL10 gl = renderer.gl;
		renderer.bindTexture(this.style);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, this.vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.texCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, this.count);
	}
}
