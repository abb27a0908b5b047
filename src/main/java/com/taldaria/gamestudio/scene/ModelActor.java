/*
 * Drawable, movable model instance: update advances position, angle and split-half offsets over
 * time, and draw renders the assigned ModelNode through OpenGL ES. It draws either one mesh under
 * a simple rotation or, with useCustomMatrix, two halves placed at opposite offsets around a
 * stored matrix. The Sprite width and height act as horizontal and vertical rates once setTarget
 * starts motion. Subclasses override collide, integrate and isVisible; the base versions report no
 * hit, only clear the dirty flag and return false. model must be set before draw is called.
 */
package com.taldaria.gamestudio.scene;

import app.geometry.CollisionDetector;
import app.geometry.Transform;
import com.taldaria.gamestudio.game.matrix.MatrixStack;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.texture.Sprite;
import com.taldaria.gamestudio.model.MeshData;
import com.taldaria.gamestudio.model.ModelNode;
import com.taldaria.gamestudio.skidmark.SkidMark;
import math.linear.Matrix;
import math.linear.Vector;

import javax.microedition.khronos.opengles.GL10;

public class ModelActor extends Sprite {
	/**
	 * Scratch array that receives the float copy of each half's stack matrix in draw.
	 */
	public float[] matrixF;
	/**
	 * Stored 4x4 matrix loaded into the stack when useCustomMatrix is set.
	 */
	public double[] matrixD;
	public ActorState state;
	public Vector upAxis;
	public Vector rotationAxis;
	public Vector axisB;
	public Vector axisC;
	public boolean flipped;
	public boolean drawFront;
	public boolean visible;
	public boolean drawBack;
	public boolean drawBoth;
	public float scale;
	public float speedX;
	public float speedY;
	public float angle;
	public float spinSpeed;
	public float blendStart;
	public float spinAccel;
	public float accelX;
	public float accelY;
	public float massFactor;
	public float drag;
	public boolean moving;
	public boolean trailing;
	public boolean useCustomMatrix;
	public float posX;
	public float posY;
	public int frameIndex;
	public int slot;
	public float delay;
	public float time;
	public int stage;
	public ModelNode model;
	public float timeAlive;
	public int index;

	public ModelActor() {
		this.angle = 0.0f;
		this.spinSpeed = 1.0f;
		this.blendStart = 2.0f;
		this.spinAccel = 0.0f;
		this.accelX = 0.0f;
		this.accelY = 0.0f;
		this.massFactor = 1.0f;
		this.drag = 0.5f;
		this.moving = false;
		this.trailing = false;
		this.useCustomMatrix = false;
		this.frameIndex = 0;
		this.flipped = false;
		this.drawFront = true;
		this.visible = true;
		this.drawBack = true;
		this.drawBoth = true;
		this.timeAlive = 0.0f;
		this.matrixD = null;
		this.matrixF = null;
		this.upAxis = null;
		this.rotationAxis = null;
		this.axisB = null;
		this.axisC = null;
		this.model = null;
		this.delay = 0.0f;
		this.time = 0.0f;
		this.state = null;
		this.stage = 0;
		this.scale = 1.0f;
		this.upAxis = new Vector(0.0, 1.0, 0.0);
		this.rotationAxis = new Vector(0.0, 1.0, 0.0);
		this.axisB = new Vector(0.0, 0.0, 1.0);
		this.axisC = new Vector(0.0, 0.0, 1.0);
		this.matrixD = new double[16];
		this.matrixF = new float[16];
		this.state = new ActorState(this);
		this.frameIndex = 0;
		this.scale = 1.0f;
	}

	/**
	 * drawModel uses meshes[1] and drawModelReversed meshes[0], so the custom-matrix path needs at
	 * least two meshes.
	 */
	private static void drawModel(final ModelNode modelNode,
			final MatrixRenderer matrixRenderer) {
		drawPart(modelNode.textureIndex, modelNode.meshes[1],
				matrixRenderer);
	}

	public static void drawPart(final int texture, final MeshData meshData,
			final MatrixRenderer matrixRenderer) {
		final GL10 gl = matrixRenderer.gl;
		matrixRenderer.bindTexture(texture);
		// Texture coordinates are read two components per vertex and positions three, and
		// vertexCount entries are drawn in one call.
		gl.glTexCoordPointer(2, 5126, 0, meshData.texCoords);
		gl.glVertexPointer(3, 5126, 0, meshData.vertices);
		gl.glDrawArrays(4, 0, meshData.vertexCount);
	}

	private static void drawModelReversed(final ModelNode modelNode,
			final MatrixRenderer matrixRenderer) {
		drawPart(modelNode.textureIndex, modelNode.meshes[0],
				matrixRenderer);
	}

	public boolean collide(
			final CollisionDetector collisionDetector,
			final Transform transform, final SkidMark skidMark,
			final Transform otherTransform) {
		return false;
	}

	public void draw(final MatrixRenderer matrixRenderer,
			final MatrixStack matrixStack) {
		final GL10 gl = matrixRenderer.gl;
		if (!this.visible) {
			return;
		}
		final ModelNode model = this.model;
		// Hidden models, such as slot 10 in ModelBank, are skipped even when the actor is visible.
		if (model.hidden) {
			return;
		}
		if (this.useCustomMatrix) {
			final float posX = this.posX;
			final float posY = this.posY;
			matrixStack.freeMatrix();
			final Matrix matrix = matrixStack.getMatrix();
			// Load the stored matrix, kept in column-major order
			matrix.m0 = this.matrixD[0];
			matrix.m4 = this.matrixD[1];
			matrix.m8 = this.matrixD[2];
			matrix.m12 = this.matrixD[3];
			matrix.m1 = this.matrixD[4];
			matrix.m5 = this.matrixD[5];
			matrix.m9 = this.matrixD[6];
			matrix.m13 = this.matrixD[7];
			matrix.m2 = this.matrixD[8];
			matrix.m6 = this.matrixD[9];
			matrix.m10 = this.matrixD[10];
			matrix.m14 = this.matrixD[11];
			matrix.m3 = this.matrixD[12];
			matrix.m7 = this.matrixD[13];
			matrix.m11 = this.matrixD[14];
			matrix.m15 = this.matrixD[15];
			gl.glPushMatrix();
			gl.glTranslatef(this.getX(), this.getY(), this.getZ());
			// Both halves share the scaled size and sit at opposite offsets; e.g. posX 5 with
			// scale 2 puts them 10 units either side of the actor.
			final float size = model.sizeFactor * this.scale;
			final float offsetX = posX * this.scale;
			final float offsetY = posY * this.scale;
			if (this.drawBoth) {
				// Push and pop keep one half's rotation from carrying into the other half.
				matrixStack.push();
				matrixStack.rotateDegrees(this.blendStart,
						this.axisC);
				Matrix.toFloatArray(matrixStack.getMatrix(), this.matrixF);
				gl.glPushMatrix();
				gl.glTranslatef(offsetX, offsetY, 0.0f);
				gl.glMultMatrixf(this.matrixF, 0);
				// Scaling after the matrix multiply sizes the mesh in its own space, so the offset
				// translation is not multiplied by sizeFactor.
				gl.glScalef(size, size, size);
				// flipped swaps which mesh each half draws.
				if (this.flipped) {
					drawModel(model, matrixRenderer);
				} else {
					drawModelReversed(model, matrixRenderer);
				}
				gl.glPopMatrix();
				matrixStack.pop();
			}
			if (this.drawBack) {
				matrixStack.push();
				matrixStack.rotateDegrees(this.spinSpeed,
						this.axisB);
				Matrix.toFloatArray(matrixStack.getMatrix(), this.matrixF);
				gl.glPushMatrix();
				gl.glTranslatef(-offsetX, -offsetY, 0.0f);
				gl.glMultMatrixf(this.matrixF, 0);
				gl.glScalef(size, size, size);
				if (this.flipped) {
					drawModelReversed(model, matrixRenderer);
				} else {
					drawModel(model, matrixRenderer);
				}
				gl.glPopMatrix();
				matrixStack.pop();
			}
			gl.glPopMatrix();
		} else {
			gl.glPushMatrix();
			gl.glTranslatef(this.getX(), this.getY(), this.getZ());
			gl.glRotatef(this.angle, (float) this.rotationAxis.x,
					(float) this.rotationAxis.y, (float) this.rotationAxis.z);
			// The plain path draws the single mesh, not the meshes array.
			final float size = model.sizeFactor * this.scale;
			gl.glScalef(size, size, size);
			drawPart(model.textureIndex, model.mesh,
					matrixRenderer);
			gl.glPopMatrix();
		}
	}

	public void integrate(final MatrixStack matrixStack,
			final Vector axis, final Vector rotated) {
		this.state.dirty = false;
	}

	public boolean isVisible() {
		return false;
	}

	@Override
	public final void reset() {
		// Restores per-use fields only; angle, spinSpeed, blendStart, spinAccel, accelX, accelY,
		// massFactor and drag keep their values.
		this.flipped = false;
		this.drawFront = true;
		this.visible = true;
		this.drawBack = true;
		this.drawBoth = true;
		this.useCustomMatrix = false;
		this.delay = 0.0f;
		this.model = null;
		this.index = -1;
		this.time = 0.0f;
		this.state.dirty = true;
		this.scale = 1.0f;
		this.frameIndex = 0;
		this.moving = false;
		this.trailing = false;
		this.setX(0.0f);
		this.setY(0.0f);
		this.setWidth(0.0f);
		this.setHeight(0.0f);
		this.speedX = 0.0f;
		this.speedY = 0.0f;
		this.posX = 0.0f;
		this.posY = 0.0f;
	}

	public final void setTarget(final float width, final float height,
			final float drag) {
		// width and height become the horizontal and vertical rates that update applies, and drag
		// the change in the vertical rate per unit of delta.
		this.setWidth(width);
		this.setHeight(height);
		this.drag = drag;
		this.moving = true;
	}

	public void update(final float delta) {
		// While delay is positive the rest of the update is skipped, and any overshoot below zero
		// is not carried into the next step's motion.
		if (this.delay > 0.0f) {
			this.delay -= delta;
			return;
		}
		if (this.moving) {
			this.setX(this.getX() + this.getWidth() * delta);
			this.angle += this.spinAccel * delta;
			final float height = this.getHeight();
			// E.g. rate 10, drag -20 and delta 0.1 give a new rate of 8 and move y by 0.9.
			final float nextHeight = this.drag * delta + height;
			// Advance by the average of the old and new rate
			this.setY((height + nextHeight) / 2.0f * delta + this.getY());
			this.setHeight(nextHeight);
		}
		if (this.trailing) {
			// Trailing grows the two halves' rotation angles by accelX and accelY and slides their
			// offsets by speedX and speedY.
			this.spinSpeed += this.accelX * delta;
			this.blendStart += this.accelY * delta;
			this.posX += this.speedX * delta;
			this.posY += this.speedY * delta;
		}
	}
}
