/*
 * Builds a static grid of identical quads, each showing the whole texture frame, in buffers
 * allocated by the parent sprite. The constructor fills the vertex, index and texture-coordinate
 * buffers in one pass, one quad per column of each row. It then rewinds the buffers and records
 * the overall size and index count used for drawing. Rows stay at one, so the grid is a single
 * horizontal strip.
 */
package com.taldaria.gamestudio.game.graphics;

import com.taldaria.gamestudio.game.sprite.QuadSprite;
import com.taldaria.gamestudio.game.texture.TextureFrame;
import com.taldaria.gamestudio.game.util.BufferUtil;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public final class QuadGrid extends QuadSprite {
    protected int rows = 1;
    // extra buffers
    protected ShortBuffer indexBuffer = null;
    protected FloatBuffer vertexBuffer = null;
    protected int columns = 0;
    /**
     * Negative, so neighbouring quads overlap by 8.5 units horizontally.
     */
    protected float gap = -8.5f;
    protected float stepX = 0.0F;
    protected float stepY = 0.0F;
    public QuadGrid(TextureFrame frame, int columns) {
        super();
        this.columns = columns;
        final float dx = frame.width;
        final float dy = frame.height;
        this.texture = frame;
        allocQuadBuffers(columns * rows);
    	vertexBuffer = BufferUtil.toFloatBuffer(vertexBytes);
        indexBuffer = BufferUtil.toShortBuffer(indexBytes);

        stepX = dx;
        stepY = dy;
        short[] idx = new short[6];
        float[] data = new float[8];
        float uScale = this.texture.uScale;
        float vScale = this.texture.vScale;
        // Four (u,v) corners: (0,0), (0,vScale), (uScale,vScale) and (uScale,0). They are encoded
        // once in native byte order and copied for every quad.
        data[2] = 0;
        data[0] = 0;
        data[6] = uScale;
        data[4] = uScale;
        data[7] = 0;
        data[1] = 0;
        data[5] = vScale;
        data[3] = vScale;
        byte[] qd = BufferUtil.floatsToBytes(data);
        this.texCoordBytes.position(0);
        this.vertexBuffer.position(0);
        int voff = 0;
        float y = 0.0F;
        for(int row = 0; row < rows; row++) {
        	float y2 = y + dy;
        	// Every quad in the row shares this vertical extent, so it is set once per row before
        	// the columns.
        	setVertexY(y, y2);
        	y = y2;
        	float x = 0.0F;
        	for(int col = 0; col < this.columns; col++) {
        		float x2 = x + dx;
        		setVertexX(x, x2);
        		x = x2 + gap;
            	vertexBuffer.put(vertices);
        	
           	 	for (int ii = 0; ii < 6; ii++) {
         			// Quad k uses vertices 4k to 4k+3, so the template indices are shifted by
         			// voff.
         			idx[ii] = (short) (indices[ii] + voff);
         	 	}
         	 	indexBuffer.put(idx);
         	 	voff = (short) (voff + 4);
         	 	texCoordBytes.put(qd);
        	}
        }
     	// Rewound so that OpenGL reads each buffer from its start.
     	indexBuffer.position(0);    
     	vertexBuffer.position(0);
     	texCoordBytes.position(0);
     	// With 32-unit frames and three columns: (32-8.5)*3+8.5 = 79. That is the right edge of
     	// the last quad, which spans x 47 to 79.
     	width = (dx + this.gap) * this.columns - this.gap;
     	height = this.rows * dy;
     	indexCount = 6 * this.rows * this.columns;
    }
}
