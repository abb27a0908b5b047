/*
 * Draws a rectangular region of a texture, with the region given in pixel units. scaleX and scaleY
 * turn pixel positions into texture coordinates. setRegion writes both the vertex and
 * texture-coordinate buffers and then reapplies the anchor. setSize resets the region to start at
 * 0, 0 with the given size, and setAnchorY always fixes anchorX at -0.5.
 */
package com.taldaria.gamestudio.game.sprite;

import javax.microedition.khronos.opengles.GL10;

import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.texture.TextureFrame;

public final class RegionSprite extends MeshSprite {
	protected float regionU;
	protected float regionV;
	protected float pixelWidth;
	protected float scaleX;
	protected float pixelHeight;
	protected float scaleY;
	protected float anchorX;
	protected float anchorY;

	public RegionSprite(final TextureFrame textureFrame) {
		this(textureFrame, textureFrame.width, textureFrame.height);
	}

	/**
	 * Storing anchorX here means later setRegion calls reapply -0.5 horizontally.
	 */
	public final void setAnchorY(final float anchorY) {
		this.anchorY = anchorY;
		this.anchorX = -0.5f;
		this.setAnchor(-0.5f, anchorY);
	}

	private RegionSprite(final TextureFrame texture, final float pixelWidth, final float pixelHeight) {
		this.anchorX = 0.0f;
		this.anchorY = 0.0f;
		this.scaleX = 1.0f;
		this.scaleY = 1.0f;
		this.texture = texture;
		// These must be set before scaleX and scaleY are computed below, since both divide them by
		// the pixel size.
		this.texWidth = texture.uScale;
		this.texHeight = texture.vScale;
		this.setAnchorY(-0.5f);
		final float ratioX = pixelWidth / this.pixelWidth;
		final float ratioY = pixelHeight / this.pixelHeight;
		this.pixelWidth = pixelWidth;
		this.pixelHeight = pixelHeight;
		// Converts region units to texture coordinates. With texWidth 1.0 and pixelWidth 64,
		// region 16 to 48 maps to u 0.25 to 0.75.
		this.scaleX = this.texWidth / pixelWidth;
		this.scaleY = this.texHeight / pixelHeight;
		// Region position and size are rescaled by the ratio of new to old pixel size.
		this.setRegion(this.regionU * ratioX, this.regionV * ratioY, this.width * ratioX, this.height * ratioY);
		this.setSize(pixelWidth, pixelHeight);
	}

	private void setRegion(final float regionU, final float regionV, final float regionWidth, final float regionHeight) {
		this.regionU = regionU;
		this.regionV = regionV;
		super.setSize(regionWidth, regionHeight);
		// The vertices are written and rewound before the texture coordinates change, so both
		// buffers are read from position 0.
		this.vertexBuffer.put(this.vertices);
		this.vertexBuffer.position(0);
		super.setTexU(this.scaleX * regionU, this.scaleX * (regionU + regionWidth));
		super.setTexV(this.scaleY * regionV, this.scaleY * (regionV + regionHeight));
		this.texCoordBuffer.put(this.uvs);
		this.texCoordBuffer.position(0);
		// The anchor is applied last, after both buffers hold the new region.
		this.setAnchor(this.anchorX, this.anchorY);
	}

	@Override
	public final void draw(final MatrixRenderer renderer) {
		final GL10 gl = renderer.gl;
		renderer.bindTexture(this.texture);
		gl.glPushMatrix();
		gl.glTranslatef(this.posX, this.posY, this.posZ);
		final float scale = this.scale;
		if (scale != 1.0f) {
			gl.glScalef(scale, scale, scale);
		}
		// The offset is applied after the scale, so it is scaled too.
		gl.glTranslatef(this.offsetX, this.offsetY, 0.0f);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.texCoordBytes);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.vertexBytes);
		gl.glDrawElements(GL10.GL_TRIANGLES, this.indexCount, GL10.GL_UNSIGNED_SHORT, this.indexBytes);
		gl.glPopMatrix();
	}

	@Override
	public final void setSize(final float width, final float height) {
		this.setRegion(0.0f, 0.0f, width, height);
	}
}
