/*
 * Draws a fixed-resource mesh sprite at posX/posY on a flat plane, enlarged while pulseTimer is
 * positive. This draw skips the visibility, alpha, rotation and posZ handling of the inherited
 * draw.
 */
package com.taldaria.gamestudio.game.sprite;

import javax.microedition.khronos.opengles.GL10;

import com.taldaria.gamestudio.ResourceProvider;
import com.taldaria.gamestudio.game.render.MatrixRenderer;

public final class HighlightSprite extends MeshSprite {	
	private float highlightScale = 1.2f;
	public float pulseScale = 3.0f;
	public float pulseTimer = 0.0f;

	public HighlightSprite(ResourceProvider manager) {
        super(manager, 129);
	}

	@Override
	public final void draw(MatrixRenderer mtx) {
		upload();
		GL10 gl = mtx.gl;
		mtx.bindTexture(this.texture);
		gl.glPushMatrix();
		gl.glTranslatef(this.posX, this.posY, 0);
		// With scale 1 and a positive pulseTimer, the applied scale is 1 × 1.2 = 1.2. Otherwise it
		// is the plain scale.
		float scaleA = this.scale;
		if (pulseTimer > 0)
			scaleA *= highlightScale;
		if (scaleA != 1.0f)
			gl.glScalef(scaleA, scaleA, scaleA);
		
		gl.glTranslatef(this.offsetX, this.offsetY, 0);
		// The float views are passed here, whereas the inherited draw passes the byte buffers.
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.texCoordBuffer);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.vertexBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, this.indexCount, GL10.GL_UNSIGNED_SHORT, this.indexBytes);
		gl.glPopMatrix();
	}
}
