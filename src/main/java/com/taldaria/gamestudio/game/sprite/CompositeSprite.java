/*
 * Pairs a back and a front mesh sprite under a shared transform, along with public state values
 * that callers set and read. Drawing pushes this sprite's position, scale and angle, shifts by the
 * front offset, and then draws only the front sprite.
 */
package com.taldaria.gamestudio.game.sprite;

import javax.microedition.khronos.opengles.GL10;

import com.taldaria.gamestudio.ResourceProvider;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.scene.ModelActor;

public class CompositeSprite extends BaseSprite {
	public int index;
	public MeshSprite backSprite;
	public MeshSprite frontSprite;
	public float startX;
	public float startY;
	public int state = 2;
	public float frontOffsetX = 0;
	public float frontOffsetY = 0;
	public float angle = 0.0f;
	public float scaleFactor=1.0f;
	public float speed = 0.0f;
	public float fadeOffset = 0.0f;
	public ModelActor listener = null;
	public boolean finished = false;

	/**
	 * Both child sprites load their textures from the same provider, and each is sized and centred
	 * by its MeshSprite constructor.
	 */
	public CompositeSprite(int index, ResourceProvider resources, int backId, int frontId) {
		this.index = index;
		this.backSprite = new MeshSprite(resources, backId);
		this.frontSprite = new MeshSprite(resources, frontId);
	}

	public final void setStart(float x, float y) {
		this.startX = x;
		this.startY = y;
		// Each call to setStart resets fadeOffset to the same fixed value, along with the start
		// point.
		this.fadeOffset = -2.2f;
	}

	public void activate() {
		// The state field starts at 2, and activate moves it to 1.
		this.state = 1;
	}

	/**
	 * The front sprite's own position is applied inside its draw, so it stacks on top of this
	 * sprite's transform and front offset. The angle is stored on the composite and is used as its
	 * rotation.
	 */
	public void setFrontPlacement(float x, float y, float angle) {
		this.frontSprite.setPosition(x, y);
		this.angle = angle;
	}

	public void draw(MatrixRenderer mtx) {
		if (!this.visible)
			return;

		GL10 gl = mtx.gl;
		gl.glPushMatrix();
		gl.glTranslatef(this.posX, this.posY, 0);
		if (this.scale != 1.0f)
			gl.glScalef(this.scale, this.scale, this.scale);

		if (this.angle != 0)
			gl.glRotatef(this.angle, 0, 0, 1);

		// The front offset is applied after the rotation, so it moves along the rotated axes.
		gl.glTranslatef(this.frontOffsetX, this.frontOffsetY, 0);
		this.frontSprite.draw(mtx);
		gl.glPopMatrix();
	}
}
