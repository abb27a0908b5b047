/*
 * Gives a model actor a rectangular collider that integrate sizes from the model's rotated spread
 * and height, and that collide tests against a skid mark's box. integrate has to run before
 * collide, since collide reads the heading it stores in the actor state.
 */
package com.taldaria.gamestudio.scene;

import android.util.FloatMath;

import app.geometry.CollisionDetector;
import app.geometry.Rectangle;
import app.geometry.Transform;
import app.geometry.Vector2;
import com.taldaria.gamestudio.game.matrix.MatrixStack;
import com.taldaria.gamestudio.game.util.AngleUtil;
import com.taldaria.gamestudio.model.ModelNode;
import com.taldaria.gamestudio.skidmark.SkidMark;
import math.linear.Vector;

public final class CollidingSprite extends ModelActor {
	public Rectangle collider;

	public CollidingSprite() {
		this.collider = new Rectangle(40.0f, 40.0f);
	}

	@Override
	public final boolean collide(
			final CollisionDetector collisionDetector, final Transform transform,
			final SkidMark skidMark, final Transform otherTransform) {
		// The collider stays centered at the origin, so position and heading come entirely from
		// this transform; the skid mark's box is tested with a freshly reset transform.
		transform.reset();
		transform.rotate(this.state.heading);
		transform.tx += this.x;
		transform.ty += this.y;
		otherTransform.reset();
		return collisionDetector.collides(this.collider, transform,
				skidMark.box, otherTransform);
	}

	@Override
	public final void integrate(final MatrixStack matrixStack,
			final Vector axis, final Vector rotated) {
		matrixStack.freeMatrix();
		matrixStack.rotateDegrees(this.angle, this.rotationAxis);
		final ModelNode model = this.model;
		final float height = model.height;
		final float diameter = height * 2.0f;
		axis.x = model.spread;
		axis.y = 0.0;
		axis.z = 0.0;
		matrixStack.transformInto(axis, rotated);
		final float sqrt = FloatMath
				.sqrt((float) (rotated.y * rotated.y + rotated.x * rotated.x));
		final float heading = AngleUtil.computeAngle(sqrt,
				(float) rotated.x, (float) rotated.y);
		final Vector2 center;
		// When the swept length is below height the collider is a square of side twice height;
		// otherwise its height grows to twice the swept length, e.g. height 14.25 and length 20
		// give 28.5 wide by 40 high.
		if (sqrt < height) {
			final Rectangle collider = this.collider;
			collider.height = diameter;
			collider.width = diameter;
			center = collider.center;
		} else {
			final Rectangle collider = this.collider;
			collider.height = sqrt * 2.0f;
			collider.width = diameter;
			center = collider.center;
		}
		center.posY = 0.0f;
		center.posX = 0.0f;
		this.collider.updateVertices();
		final ActorState state = this.state;
		state.heading = heading;
		// Bounds are symmetric about the actor; e.g. x 100, rotated.x 3 and height 14.25 give minX
		// 82.75 and maxX 117.25.
		state.minX = (float) (-Math.abs(rotated.x) - height);
		state.maxX = -state.minX + this.x;
		state.minX += this.x;
		state.maxY = (float) (height + Math.abs(rotated.y));
		state.minY = -state.maxY + this.y;
		state.maxY += this.y;
		state.dirty = false;
	}
}
