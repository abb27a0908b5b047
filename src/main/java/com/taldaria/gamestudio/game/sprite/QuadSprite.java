/*
 * Keeps one quad as four corners with xyz positions and uv coordinates, drawn as two indexed
 * triangles. setSize and setAnchor define the geometry, and setTexture sets the UV range from the
 * texture's usable fraction and marks the sprite dirty. draw calls upload, which does nothing here
 * and is overridden by subclasses to push vertex data, and then renders with the inherited
 * transform order.
 */
package com.taldaria.gamestudio.game.sprite;

import javax.microedition.khronos.opengles.GL10;

import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.texture.TextureFrame;
import com.taldaria.gamestudio.game.util.BufferUtil;

public abstract class QuadSprite extends BufferedSprite {
	protected float texWidth = 0;
	protected float texHeight = 0;
	/**
	 * Four corners of x, y and z values. After setSize(w,h), corner 0 is (0,h), corner 1 is (0,0),
	 * corner 2 is (w,0) and corner 3 is (w,h).
	 */
	public float[] vertices = new float[12];
	public float[] uvs = new float[8];
	protected static float[] uvTemplate = { 0, 0, 0, 1, 1, 1, 1, 0 };
	/**
	 * Two triangles, (0,1,3) and (1,2,3), share the diagonal from corner 1 to corner 3.
	 */
	protected static short[] indices = new short[] { 0, 1, 3, 1, 2, 3};
	protected static float[] whiteColors = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
	
	public QuadSprite() {
		this.indexCount = indices.length;
	}

	/**
	 * Uses uScale/vScale as the largest u and v, so only that fraction of the texture is mapped
	 * onto the quad.
	 */
	public final void setTexture(TextureFrame texture) {
		this.texture = texture;

		this.texWidth = texture.uScale;
		this.texHeight = texture.vScale;

		setTexU(0.0f, this.texWidth);
		setTexV(0.0f, this.texHeight);
		this.dirty = true;
	}

	public final void centerAnchor() {
		setAnchor(-0.5f, -0.5f);
	}

	/**
	 * The byte counts fit one quad: 32 bytes hold 8 UV floats, 48 bytes hold 12 position floats,
	 * and 12 bytes hold 6 short indices.
	 */
	public final void allocBuffers() {
		this.texCoordBytes = BufferUtil.allocateBytes(32);
		this.vertexBytes = BufferUtil.allocateBytes(48);
		this.indexBytes = BufferUtil.allocateBytes(12);
	}
	public final void allocQuadBuffers(int quadCount) {
		this.texCoordBytes = BufferUtil.allocateBytes(8 * 4 * quadCount);
		this.vertexBytes = BufferUtil.allocateBytes(12 * 4 * quadCount);
		this.indexBytes = BufferUtil.allocateBytes(12 * quadCount);
	}
	
	public void upload() {
	}

	/**
	 * Corners 0 and 1 get x = a, and corners 2 and 3 get x = b.
	 */
	public final void setVertexX(float a, float b) {
		vertices[3] = vertices[0] = a;
		vertices[9] = vertices[6] = b;
	}

	/**
	 * Corners 0 and 3 get y = a, and corners 1 and 2 get y = b.
	 */
	public final void setVertexY(float a, float b) {
		vertices[1] = vertices[10] = a;
		vertices[4] = vertices[7] = b;
	}

	/**
	 * The anchor is not recomputed here, so setAnchor or centerAnchor must follow a resize.
	 */
	public void setSize(float w, float h) {
		this.width = w;
		this.height = h;
		setVertexX(0, w);
		setVertexY(h, 0);
		this.dirty = true;
	}

	@Override
	public final float getHeight() {
		return super.getHeight();
	}

	@Override
	public final float getWidth() {
		return super.getWidth();
	}

	/**
	 * Corners 0 and 1 get u = a, and corners 2 and 3 get u = b. setTexV gives corners 0 and 3 v =
	 * a, and corners 1 and 2 v = b.
	 */
	public final void setTexU(float a, float b) {
		uvs[2] = uvs[0] = a;
		uvs[6] = uvs[4] = b;
	}

	public final void setTexV(float a, float b) {
		uvs[1] = uvs[7] = a;
		uvs[3] = uvs[5] = b;
	}

	@Override
	public void draw(MatrixRenderer mtx) {
		if (!visible)
			return;
		// Runs after the visibility check, so hidden sprites keep their pending changes until they
		// are shown.
		upload();

		GL10 gl = mtx.gl;
		boolean tinted = false;
		if (this.alpha != 1.0f) {
			gl.glColor4f(this.alpha, this.alpha, this.alpha, this.alpha);
			tinted = true;
		}

		mtx.bindTexture(this.texture);
		gl.glPushMatrix();
		gl.glTranslatef(this.posX, this.posY, this.posZ);
		if (this.scale != 1.0f)
			gl.glScalef(this.scale, this.scale, this.scale);
		if (this.rotation != 0)
			gl.glRotatef(this.rotation, 0, 0, 1);
		
		gl.glTranslatef(this.offsetX, this.offsetY, 0);
		
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.texCoordBytes);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.vertexBytes);
		gl.glDrawElements(GL10.GL_TRIANGLES, this.indexCount, GL10.GL_UNSIGNED_SHORT, this.indexBytes);
		
		gl.glPopMatrix();
		if (tinted)
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	}

	/**
	 * The anchor is given as fractions of the current size. For example, (-0.5,-0.5) on a 64×32
	 * quad gives an offset of (-32,-16), which centres the quad on its position.
	 */
	public void setAnchor(float offsetXp, float offsetYp) {
		this.offsetX = offsetXp * width;
		this.offsetY = offsetYp * height;
	}
}
