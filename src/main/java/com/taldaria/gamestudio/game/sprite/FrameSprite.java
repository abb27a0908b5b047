/*
 * Textures a mesh sprite from a list of frame resource ids, and draws whichever id frameIndex
 * selects. The first id sets the size and texture coordinates, so every frame is drawn on that
 * frame's quad. Draw refreshes the vertex data first, then binds the selected id directly rather
 * than the stored texture.
 */
package com.taldaria.gamestudio.game.sprite;

import javax.microedition.khronos.opengles.GL10;

import com.taldaria.gamestudio.ResourceProvider;
import com.taldaria.gamestudio.game.render.MatrixRenderer;

public class FrameSprite extends MeshSprite {
	protected int[] frames;
	protected int frameIndex;

	public FrameSprite(ResourceProvider manager, int[] frames) {
		// frames[0] must exist, because an empty array throws here before the list is stored.
		super(manager, frames[0]);
		this.frames = frames;
	}

	public final void setFrame(int index) {
		// Wraps the index into the frame list. For example, with 4 frames, index 6 selects frame
		// 2.
		this.frameIndex = (index % this.frames.length);
	}

	public final void setFrames(ResourceProvider manager, int[] textures) {
		// Resizes and recentres the quad to the new first frame, then wraps the current frame
		// index into the new length.
		resetTexture(manager.getFrame(textures[0]));
		this.frames = textures;
		this.frameIndex %= textures.length;
	}

	@Override
	public final void draw(MatrixRenderer mtx) {
		// The upload runs before the visibility check, so pending size changes reach the buffer
		// even while the sprite is hidden.
		upload();
		if (!this.visible)
			return;

		
		GL10 gl = mtx.gl;
		mtx.bindTexture(this.frames[this.frameIndex]);
		gl.glPushMatrix();
		gl.glTranslatef(this.posX, this.posY, this.posZ);
		if (this.scale != 1.0f)
			gl.glScalef(this.scale, this.scale, this.scale);

		if (this.rotation != 0)
			gl.glRotatef(this.rotation, 0, 0, 1);

		gl.glTranslatef(this.offsetX, this.offsetY, 0);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.texCoordBytes);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.vertexBytes);
		gl.glDrawElements(GL10.GL_TRIANGLES, this.indexCount, GL10.GL_UNSIGNED_SHORT, this.indexBytes);
		gl.glPopMatrix();
	}
}
