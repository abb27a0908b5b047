/*
 * Draws one frame from a set of meshes, picking the mesh through an index table and scaling it by
 * a per-frame x/y pair. The frame number is startFrame plus frameOffset, and scales must hold two
 * entries for each entry of indices.
 */
package com.taldaria.gamestudio.scene;

import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.sprite.MeshSprite;
import com.taldaria.gamestudio.game.graphics.SpriteSet;

import javax.microedition.khronos.opengles.GL10;

public final class FrameSprite extends SpriteSet {
	protected int[] frameIndices;
	protected float[] frameScales;
	public float offsetX2, offsetY2;
	public boolean flipped = false;
	public boolean finished = false;
	public float elapsed;
	public float speed;

	public FrameSprite(MeshSprite[] mesh, int[] indices, float[] scales) {
		super(mesh);
		this.frameIndices = indices;
		this.frameScales = scales;
		// frameTotal counts entries of the index table, not meshes, so one mesh can appear in
		// several frames.
		this.frameTotal = indices.length;
	}

	@Override
	public final void draw(MatrixRenderer renderer) {
		GL10 gl = renderer.gl;
		// For example, frameIndex 3 selects frames[frameIndices[3]] and scales by frameScales[6]
		// and frameScales[7].
		int frameIndex = startFrame + frameOffset;
		MeshSprite sprite = frames[frameIndices[frameIndex]];
		gl.glPushMatrix();
		gl.glTranslatef(posX, posY, posZ);
		if (rotation != 0) {
			gl.glRotatef(rotation, 0, 0, 1);
		}
		// Per-frame x/y scale pairs.
		gl.glScalef(frameScales[frameIndex * 2] * scale,
				frameScales[frameIndex * 2 + 1] * scale, scale);
		sprite.draw(renderer);
		gl.glPopMatrix();
	}
}
