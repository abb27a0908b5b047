/*
 * Draws a meter panel: a background, a direction arrow, a numeric display and an optional
 * indicator. All parts are placed in local coordinates and drawn inside this sprite's pushed
 * position and scale.
 */
package com.taldaria.gamestudio.game.sprite;

import javax.microedition.khronos.opengles.GL10;

import com.taldaria.gamestudio.ResourceProvider;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.graphics.IntDisplay;

public final class MeterSprite extends BaseSprite {
	protected MeshSprite background = null;
	protected IntDisplay meter = null;
	private MeshSprite indicator = null;
	private float indicatorX = 95.0f;
	private float indicatorY = 52.0f;
	private float baseX = 105.0f;
	private float baseY = 54.0f;
	
	private MeshSprite leftArrow;
	private MeshSprite rightArrow;

	public MeterSprite(ResourceProvider manager) {
		// The background is anchored at its corner (0,0), so it starts at the panel's origin
		// rather than being centred there.
		this.background = new MeshSprite(manager, 124);
		this.background.setPosition(0, 0);
		this.background.setAnchor(0, 0);
		this.meter = new IntDisplay(manager.getFrame(137), -1.5f, 12);
		this.meter.setPosition(this.baseX, this.baseY);
		// The meter's origin is (0,-0.5), which centres the number vertically on baseY.
		this.meter.setOrigin(0, -0.5f);
		this.leftArrow = new MeshSprite(manager, 147);
		this.leftArrow.setPosition(this.baseX - 10, this.baseY);
		// The anchor (-1,-0.5) puts each arrow's right edge at baseX - 10 = 95 and centres it
		// vertically on baseY.
		this.leftArrow.setAnchor(-1, -0.5f);
		this.rightArrow = new MeshSprite(manager, 150);
		this.rightArrow.setPosition(this.baseX - 10, this.baseY);
		this.rightArrow.setAnchor(-1, -0.5f);
		this.indicator = new MeshSprite(manager, 135);
		this.indicator.setPosition(this.indicatorX, this.indicatorY);
		this.indicator.setAnchor(0, -0.5f);
	}

	/**
	 * The indicator follows the number's right end. For example, a meter width of 30 moves it to x
	 * 95 + 30 = 125.
	 */
	public final void setValue(int value) {
		this.meter.setValue(value);
		this.indicator.setPosition(this.indicatorX + this.meter.getWidth(), this.indicatorY);
	}

	public final void draw(MatrixRenderer mtx, boolean showIndicator, int direction) {
		GL10 gl = mtx.gl;
		gl.glPushMatrix();
		gl.glTranslatef(this.posX, this.posY, 0);
		if (this.scale != 1.0f)
			gl.glScalef(this.scale, this.scale, this.scale);

		// The background is drawn first so that the arrow, number and indicator appear over it.
		this.background.draw(mtx);
		// Only the value 79 selects the right arrow. Every other direction draws the left arrow.
		MeshSprite arrow = (direction == 79) ? this.rightArrow : this.leftArrow;
		arrow.draw(mtx);
		this.meter.draw(mtx);
		if (showIndicator)
			this.indicator.draw(mtx);
		
		gl.glPopMatrix();
	}
}
