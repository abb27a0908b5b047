/*
 * Draws a horizontal row of equally sized glyph quads from one texture frame, with a gap between
 * cells. The constructor lays out vertex positions and indices for quadCount quads once.
 * fillVertices later writes per-glyph texture coordinates into the first quads and shrinks
 * indexCount so that only those quads are drawn. draw binds the glyph texture, applies position,
 * scale, rotation and the anchor offset, then issues one indexed triangle draw.
 */
package com.taldaria.gamestudio.game.graphics;

import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.sprite.IndexHolder;
import com.taldaria.gamestudio.game.sprite.Indexed;
import com.taldaria.gamestudio.game.sprite.QuadSprite;
import com.taldaria.gamestudio.game.texture.TextureFrame;
import com.taldaria.gamestudio.game.util.BufferUtil;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class TexturedQuad extends QuadSprite {
    protected ShortBuffer indexBuffer = null;
    protected FloatBuffer vertexBuffer = null;
    public int quadCount = 0;
    public int spriteIndex = 0;
    protected float cellWidth = 0.0F;
    protected float cellHeight = 0.0F;
    public float gap = 0.0F;
    protected float originX = 0.0F;
    protected float originY = 0.0F;
    protected Indexed interpolator = IndexHolder.INSTANCE;
    
    protected TextureFrame glyphTexture = null;

	public TexturedQuad(TextureFrame texture, float spacing, int quadCount) {    	
		super();
        final float dx = texture.getCellWidth();
        final float dy = texture.getCellHeight();
        this.quadCount = quadCount;
        this.gap = spacing;
        this.glyphTexture = texture;
        allocQuadBuffers(quadCount);
    	vertexBuffer = BufferUtil.toFloatBuffer(vertexBytes);
        indexBuffer = BufferUtil.toShortBuffer(indexBytes);
        this.width = dx;
        this.height = dy;
        this.cellWidth = dx;
        this.cellHeight = dy;
        
        // All quads share one vertical extent, so Y is set once before the loop and only X changes
        // per quad.
        setVertexY(dy, 0);
        short[] idx = new short[6];
        
        float px = 0;
        vertexBuffer.position(0);
        int voff = 0;
        for(int i = 0; i < quadCount; i++) {    
        	float x = px + dx;
        	setVertexX(px, x);
        	vertexBuffer.put(vertices);
        	px = x + spacing;
		
      	  // Quad i references vertices 4i to 4i+3 in vertexBuffer.
      	  for (int ii = 0; ii < 6; ii++) {
      			idx[ii] = (short) (indices[ii] + voff);
      	  }
        	  indexBuffer.put(idx);
        	  voff = (short) (voff + 4);
        }
        indexBuffer.position(0);
        vertexBuffer.position(0);
    }

	@Override
	public void draw(MatrixRenderer rnd) {
		GL10 gl = rnd.gl;
		boolean tinted = false;
		// Recomputed on every draw because fillVertices changes width. This keeps an anchor of
		// -0.5 centred as the glyph count varies.
		setAnchor(originX, originY);
    	float a = this.alpha;
    	if(a != 1.0f) {
    	 	 // Alpha scales all four colour channels. The colour is reset to opaque white
    	 	 // afterwards, but only when it was changed.
    	 	 gl.glColor4f(a, a, a, a);
    		 tinted = true;
    	}
    
    	rnd.bindTexture(this.glyphTexture);
    	gl.glPushMatrix();
    	gl.glTranslatef(posX, posY, posZ);
    	if(scale != 1.0f)
    		gl.glScalef(scale, scale, scale);
    	if(rotation != 0)
    		gl.glRotatef(rotation, 0, 0, 1);
    	// Applied after scale and rotation, so the anchor offset is scaled and rotated together
    	// with the quad.
    	gl.glTranslatef(offsetX, offsetY, 0);
    
    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBytes);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glDrawElements(GL10.GL_TRIANGLES, indexCount, GL10.GL_UNSIGNED_SHORT, indexBuffer);     
        gl.glPopMatrix(); 
        if(tinted)
	 		 gl.glColor4f(1, 1, 1, 1);
    }

	public void fillVertices(final int[] v, int off, int len) {
		this.texCoordBytes.position(0);

		// each glyph takes 32 bytes of texture coordinates
		for(int end = off + len; off < end; off++)  
			texCoordBytes.put(this.glyphTexture.cellTexCoords, v[off] * 32, 32);
        
		this.texCoordBytes.position(0);

        this.width = widthOf(len);
        // Quads beyond len keep their old coordinates but are not drawn.
        this.indexCount = 6 * len;
	}

    public final float widthOf(int digitCount) {
        // For cellWidth 20, gap -1.5 and 3 glyphs: 18.5*3+1.5 = 57.
        return(this.cellWidth + this.gap) * digitCount - this.gap;
    }

    @Override
    public final void setAnchor(float nx, float ny) {
    	// Offsets are fractions of the current size, so nx = -0.5 shifts the quad left by half its
    	// width.
    	this.offsetX = this.width * nx;
    	this.offsetY = this.height * ny;
    	this.dirty = true;
	}

    public void setOrigin(float x, float y) {
        this.originX = x;
        this.originY = y;
    }
}
