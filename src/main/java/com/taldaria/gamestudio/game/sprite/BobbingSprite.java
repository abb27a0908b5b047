/*
 * Draws a front sprite together with a smaller child mesh that bobs up and down. updateBob moves
 * the bob offset back and forth between 0 and bobLimit, scaled by the session speed. draw applies
 * the shared position and scale to both parts, but rotates only the front part. The child appears
 * only after activate has been called.
 */
package com.taldaria.gamestudio.game.sprite;

import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.ResourceProvider;
import com.taldaria.gamestudio.game.render.MatrixRenderer;

import javax.microedition.khronos.opengles.GL10;

public final class BobbingSprite extends CompositeSprite {
	private MeshSprite child;
	private boolean bobbing = false;
	private float bobOffset = 0.0f;
	private float bobLimit = 4.0f;
	private float bobSpeed = 0.66f;
	private boolean bobDirection = true;

	@Override
	public final void activate() {
		super.activate();
		this.bobbing = true;
	}

	@Override
	public final void setFrontPlacement(final float frontOffsetX, final float frontOffsetY, final float frontAngle) {
		super.setFrontPlacement(frontOffsetX, frontOffsetY, frontAngle);
	}

	/**
	 * Past either end, the overshoot is reflected back. For example, 3.8 + 0.66 = 4.46 becomes 8 -
	 * 4.46 = 3.54 and turns downward. Going down, 0.3 - 0.66 = -0.36 becomes 0.36 and turns
	 * upward.
	 */
	public final void updateBob(final GameSession gameSession) {
		if (this.bobDirection) {
			float bobOffset = this.bobOffset + this.bobSpeed * gameSession.getSpeed();
			final float bobLimit = this.bobLimit;
			if (bobOffset > bobLimit) {
				bobOffset = 2.0f * bobLimit - bobOffset;
				this.bobDirection = false;
			}
			this.bobOffset = bobOffset;
		} else {
			float bobOffset = this.bobOffset - this.bobSpeed * gameSession.getSpeed();
			if (bobOffset < 0.0f) {
				bobOffset = -bobOffset;
				this.bobDirection = true;
			}
			this.bobOffset = bobOffset;
		}
	}

	@Override
	public final void draw(final MatrixRenderer renderer) {
		if (!this.visible) {
			return;
		}
		final GL10 gl = renderer.gl;
		gl.glPushMatrix();
		gl.glTranslatef(this.posX, this.posY, 0.0f);
		final float scale = this.scale;
		if (scale != 1.0f) {
			gl.glScalef(scale, scale, scale);
		}
		// The inner push keeps the rotation and front offset to the front sprite. The child is
		// drawn after the pop, so it is never rotated.
		gl.glPushMatrix();
		final float angle = this.angle;
		if (angle != 0.0f) {
			gl.glRotatef(angle, 0.0f, 0.0f, 1.0f);
		}
		gl.glTranslatef(this.frontOffsetX, this.frontOffsetY, 0.0f);
		this.frontSprite.draw(renderer);
		gl.glPopMatrix();
		if (this.bobbing) {
			// This translation is undone by the outer pop, so the bob does not carry over into
			// later draws.
			gl.glTranslatef(0.0f, this.bobOffset, 0.0f);
			this.child.draw(renderer);
		}
		gl.glPopMatrix();
	}

	public BobbingSprite(final ResourceProvider resourceProvider) {
		super(19, resourceProvider, 115, 133);
		this.child = new MeshSprite(resourceProvider, 134);
		this.child.setOffset(-4.0f, 0.0f);
		this.child.setPosition(22.0f, 22.0f);
		this.child.scale = 0.7f;
	}
}
