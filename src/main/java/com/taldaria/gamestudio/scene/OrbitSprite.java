/*
 * Model actor that draws its mesh turned by 90 degrees about the x axis with an animated sprite
 * set above it, picking the sprite frame from time it accumulates on each update.
 */
package com.taldaria.gamestudio.scene;

import com.taldaria.gamestudio.game.graphics.SpriteSet;
import com.taldaria.gamestudio.game.matrix.MatrixStack;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.model.ModelNode;

import javax.microedition.khronos.opengles.GL10;

public final class OrbitSprite extends ModelActor {
	private SpriteSet animation;

	public OrbitSprite(final SpriteSet animation) {
		this.animation = animation;
	}

	@Override
	public final void draw(final MatrixRenderer matrixRenderer,
			final MatrixStack matrixStack) {
		final GL10 gl = matrixRenderer.gl;
		if (!this.visible) {
			return;
		}
		// Unlike the base draw, model.hidden is not checked here.
		final ModelNode model = this.model;
		final float size = model.sizeFactor * this.scale;
		gl.glPushMatrix();
		gl.glTranslatef(this.getX(), this.getY(), this.getZ());
		gl.glScalef(size, size, size);
		gl.glRotatef(this.angle, (float) this.rotationAxis.x,
				(float) this.rotationAxis.y, (float) this.rotationAxis.z);
		gl.glPushMatrix();
		gl.glRotatef(90.0f, -1.0f, 0.0f, 0.0f);
		drawPart(model.textureIndex, model.mesh, matrixRenderer);
		gl.glPopMatrix();
		gl.glDisable(2929);
		gl.glPushMatrix();
		// The sprite sits baseRadius up in the already scaled space, so its height grows with
		// sizeFactor and scale; a GL capability is disabled around it and enabled again
		// afterwards.
		gl.glTranslatef(0.0f, model.baseRadius, 0.0f);
		// E.g. time 7 rounds 3.5 to 4; with 3 frames that selects frame 1.
		final int frame =
				Math.round(this.time * 0.5f) % this.animation.getFrameTotal();
		final SpriteSet animation = this.animation;
		animation.frameOffset = frame;
		animation.draw(matrixRenderer);
		gl.glPopMatrix();
		gl.glEnable(2929);
		gl.glPopMatrix();
	}

	@Override
	public final boolean isVisible() {
		return true;
	}

	@Override
	public final void update(final float delta) {
		super.update(delta);
		// time advances even while the base update is waiting out delay.
		this.time += delta;
	}
}
