/*
 * Builds a collision shape for a rotating actor and tests it against a skid mark's box. integrate
 * rotates the model's spread vector by the actor's angle to get a half length. A short half length
 * gives one enlarged circle; otherwise two end circles joined by a rectangle are used, and the
 * heading and an axis-aligned bound are written into state. collide depends on the stretched flag
 * and heading that integrate leaves, so integrate must run first in each step.
 */
package com.taldaria.gamestudio.scene;

import android.util.FloatMath;

import com.taldaria.gamestudio.skidmark.SkidMark;
import com.taldaria.gamestudio.game.matrix.MatrixStack;
import com.taldaria.gamestudio.game.util.AngleUtil;

import app.geometry.Circle;
import app.geometry.CollisionDetector;
import app.geometry.Rectangle;
import app.geometry.Transform;
import math.linear.Vector;

public final class Slingshot extends ModelActor {
	public Rectangle hitBox = new Rectangle(40f, 40f);
	public Circle leftBody = new Circle(0);
	public Circle rightBody = new Circle(0);
	boolean stretched = false;
	/**
	 * The single circle's radius is the model height times this factor.
	 */
	private float stretchFactor = 1.25f;

	@Override
	public final void integrate(MatrixStack s, Vector v, Vector v2) {
		// Cleared on every call so a short pose from an earlier step does not carry over.
		stretched = false;
		s.freeMatrix();
		s.rotateDegrees(angle, rotationAxis);
		v.x = model.spread;
		v.y = 0;
		v.z = 0;
		s.transformInto(v, v2);
		// Only the x/y length of the rotated vector counts, and z is ignored. For example, v2 =
		// (6, 8) gives 10, so two circles are used.
		float halfLength = FloatMath.sqrt((float) (v2.y * v2.y + v2.x * v2.x));
		// Too short to split into two ends: use one enlarged circle.
		if (halfLength < 7) {
			// rightBody and hitBox keep their earlier values here; collide ignores them while
			// stretched.
			leftBody.center.posX = 0;
			leftBody.center.posY = 0;
			leftBody.radius = model.height * stretchFactor;
			stretched = true;
			// The bounds are the circle's, so the broad-phase test never reads stale ones.
			this.state.minX = x - leftBody.radius;
			this.state.maxX = x + leftBody.radius;
			this.state.minY = y - leftBody.radius;
			this.state.maxY = y + leftBody.radius;
			this.state.dirty = false;
			return;
		}
		// Two end circles joined by a rectangle.
		leftBody.radius = model.height;
		leftBody.center.posX = halfLength;
		leftBody.center.posY = 0;
		rightBody.radius = model.height;
		rightBody.center.posX = -halfLength;
		rightBody.center.posY = 0;
		float heading = AngleUtil.computeAngle(halfLength,
				(float) v2.x, (float) v2.y);
		this.hitBox.width = (2 * halfLength);
		this.hitBox.height = (model.height * 2);
		this.hitBox.center.posX = 0;
		this.hitBox.center.posY = 0;
		this.hitBox.updateVertices();
		this.state.heading = heading;
		// The bounds use |v2.x| and |v2.y| plus the radius, centred on x/y, so they hold
		// for any heading.
		this.state.minX = (float) (-Math.abs(v2.x) - model.height);
		this.state.maxX = (-this.state.minX);
		this.state.minX += x;
		this.state.maxX += x;
		this.state.maxY = (float) (Math.abs(v2.y) + model.height);
		this.state.minY = (-this.state.maxY);
		this.state.minY += y;
		this.state.maxY += y;
		this.state.dirty = false;
	}

	@Override
	public final boolean collide(CollisionDetector d,
			Transform t, SkidMark mark, Transform t2) {
		// The actor's shapes are rotated (unless stretched) and moved to x, y, while the mark's
		// box is tested with an identity transform.
		t.reset();
		if (stretched) {
			t.tx += x;
			t.ty += y;
			t2.reset();
			return d.collides(leftBody, t, mark.box, t2);
		}
		t.rotate(this.state.heading);
		t.tx += x;
		t.ty += y;
		t2.reset();
		// Tests stop at the first hit, in order: left circle, right circle, then the joining
		// rectangle.
		return (d.collides(leftBody, t, mark.box, t2))
				|| (d.collides(rightBody, t, mark.box, t2))
				|| (d.collides(this.hitBox, t, mark.box, t2));
	}
}
