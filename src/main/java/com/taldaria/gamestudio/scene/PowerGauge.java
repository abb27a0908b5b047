/*
 * Draws a bar between two end caps, with the bar's height tracking how much of a capacity has been
 * used. setCapacity sets the maximum and empties the bar. applyPower maps a value onto heights
 * from baseLevel to baseLevel plus fillRange. draw resizes the bar to that height each frame, then
 * draws the left cap, the bar and the right cap under one translation.
 */
package com.taldaria.gamestudio.scene;

import com.taldaria.gamestudio.ResourceProvider;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.sprite.BaseSprite;
import com.taldaria.gamestudio.game.sprite.MeshSprite;
import com.taldaria.gamestudio.game.sprite.RegionSprite;
import com.taldaria.gamestudio.game.texture.TextureFrame;

import javax.microedition.khronos.opengles.GL10;

public final class PowerGauge extends BaseSprite {

	private MeshSprite leftEnd;
	private RegionSprite bar;
	private MeshSprite rightEnd;
	private float maxPower;
	private float fillRange;
	private float baseLevel;
	private float currentLevel;

	public PowerGauge(ResourceProvider localResourceProvider) {
		TextureFrame localTextureFrame1 = localResourceProvider
				.getFrame(159);
		TextureFrame localTextureFrame2 = localResourceProvider
				.getFrame(161);
		TextureFrame localTextureFrame3 = localResourceProvider
				.getFrame(160);
		MeshSprite localMeshSprite1 = new MeshSprite(
				localTextureFrame1);

		localMeshSprite1.setAnchor(-0.5F, -1.0F);
		this.leftEnd = localMeshSprite1;
		RegionSprite localRegionSprite = new RegionSprite(
				localTextureFrame2);
		// The bar starts 40 high, but draw overwrites its size every frame with the current level.
		float f1 = localTextureFrame2.width;

		localRegionSprite.setSize(f1, 40.0F);

		localRegionSprite.setAnchorY(-1.0F);
		this.bar = localRegionSprite;
		MeshSprite localMeshSprite2 = new MeshSprite(
				localTextureFrame3);

		localMeshSprite2.setAnchor(-0.5F, -1.0F);
		this.rightEnd = localMeshSprite2;
		float f2 = localTextureFrame2.width;

		// The gauge takes the bar frame's size as its own, and ScorePanel reads the width for
		// layout.
		this.width = f2;
		float f3 = localTextureFrame2.height;

		this.height = f3;
		// The bar height ranges from 2 when empty to 47 when full.
		this.baseLevel = 2.0F;
		this.fillRange = 45.0F;
		this.currentLevel = 2.0F;
	}

	public final void setCapacity(float power) {
		this.currentLevel = this.baseLevel;
		this.maxPower = power;
	}

	// Fills the bar in proportion to power; true once power exceeds the capacity.
	public final boolean applyPower(float power) {
		float capacity = this.maxPower;
		if (power > capacity) {
			this.currentLevel = (this.baseLevel + this.fillRange);
			return true;
		}
		// For example, capacity 45000 and power 22500 give a fill of 22.5, so the level is 24.5.
		// Power exactly equal to capacity gives the full 47 but returns false.
		float fill = power * this.fillRange / capacity;
		this.currentLevel = (this.baseLevel + fill);
		return false;
	}

	public final void draw(MatrixRenderer renderer) {
		GL10 gl = renderer.gl;
		gl.glPushMatrix();
		gl.glTranslatef(posX, posY, 0.0F);
		this.leftEnd.draw(renderer);
		RegionSprite localRegionSprite = this.bar;
		float f1 = this.width;

		float f2 = this.currentLevel;

		localRegionSprite.setSize(f1, f2);
		this.bar.draw(renderer);
		this.rightEnd.draw(renderer);
		gl.glPopMatrix();
	}
}
