/*
 * Shows a textured mesh that waits out a delay and then changes its alpha each step until alpha
 * reaches zero, at which point it is clamped and finished is set. advance is called once per game
 * step with the session speed as the time step, and moves phase from 0 (waiting) to 1 (fading) to
 * 2 (done). draw renders the mesh with that alpha.
 */
package com.taldaria.gamestudio.scene;

import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.ResourceProvider;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.sprite.MeshSprite;
import com.taldaria.gamestudio.game.texture.TextureFrame;

import javax.microedition.khronos.opengles.GL10;

public final class CountdownSprite extends MeshSprite {
	public CountdownSprite(ResourceProvider resource,
			int resourceType) {
		super(resource, resourceType);
	}

	public CountdownSprite(TextureFrame texture) {
		super(texture);
	}

	public final void advance(GameSession session) {
		float dt = session.getSpeed();
		switch (phase) {
		case 0: {
			// Wait for the delay, then start fading.
			delay -= dt;
			if (delay > 0)
				break;
			phase = 1;
			// The first fade step runs in the same call that ends the delay, using the full dt.
			// Any leftover negative delay is discarded by zeroing it.
			float f_alpha = alpha;
			// speed is added as is, so it must be negative for alpha to fall; for example, alpha
			// 1, speed -2 and dt 0.1 give 0.8.
			float new_alpha = f_alpha + dt * speed;
			delay = 0;
			if (new_alpha <= 0) {
				new_alpha = 0;
				finished = true;
			}
			alpha = new_alpha;
			return;
		}
		case 1: {
			float f_alpha = alpha;
			float new_alpha = f_alpha + dt * speed;
			if (new_alpha <= 0) {
				new_alpha = 0;
				finished = true;
				phase = 2;
			}
			alpha = new_alpha;
			return;
		}
		}
	}

	public float delay = 0;
	public float speed = 0;
	public int phase = 0;

	@Override
	public final void draw(MatrixRenderer renderer) {
		upload();
		GL10 gl = renderer.gl;
		renderer.bindTexture(texture);
		gl.glPushMatrix();
		gl.glTranslatef(posX, posY, posZ);
		if (rotation != 0)
			gl.glRotatef(rotation, 0, 0, 1);
		if (scale != 1)
			gl.glScalef(scale, scale, scale);
		// The offset is applied after rotation and scale, so it is measured in the sprite's
		// rotated, scaled units.
		gl.glTranslatef(offsetX, offsetY, 0);
		float f = alpha;
		if (f != 1)
			gl.glColor4f(f, f, f, f);
		gl.glTexCoordPointer(2, 5126, 0,
				texCoordBuffer);
		gl.glVertexPointer(3, 5126, 0, vertexBuffer);
		gl.glDrawElements(4, indexBuffer.capacity(), 5123, indexBuffer);
		if (f != 1)
			gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();
	}
}
