/*
 * Holds a series of mesh sprites and draws one of them at a time, chosen by startFrame plus
 * frameOffset, under the set's own position, scale and rotation. startFrame and endFrame bound the
 * range that centerFrames touches, and both constructors set that range to the whole array.
 */
package com.taldaria.gamestudio.game.graphics;

import com.taldaria.gamestudio.ResourceProvider;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.sprite.BaseSprite;
import com.taldaria.gamestudio.game.sprite.MeshSprite;

import javax.microedition.khronos.opengles.GL10;

public class SpriteSet extends BaseSprite {
    public MeshSprite[] frames = null;
    public int frameOffset = 0;
    public int startFrame = 0;
    public int endFrame = 0;
    protected int frameTotal = 0;

    /**
     * Applies the same anchor to each frame in [startFrame, endFrame). Frames outside that range
     * are left as they were.
     */
    public final void centerFrames() {
        for (int i = this.startFrame; i < this.endFrame; i++) {
            this.frames[i].setAnchor(-0.5F, -0.55F);
        }
    }

    public final int getFrameTotal() {
        return this.frameTotal;
    }
    
    public SpriteSet(ResourceProvider gameRes, int[] meshIds) {
        int n = meshIds.length;
    	MeshSprite[] nFrames = new MeshSprite[n];
    	// Each id is resolved through the resource provider into its own MeshSprite.
    	for(int i = 0; i < n; i++)
    		nFrames[i] = new MeshSprite(gameRes.getFrame(meshIds[i]));
    	
        this.frames = nFrames;
        this.startFrame = 0;
        this.frameTotal = nFrames.length;
        this.endFrame = this.frameTotal;
    }

    public SpriteSet(MeshSprite[] nframes) {
        this.frames = nframes;
        this.startFrame = 0;
        this.frameTotal = nframes.length;
        this.endFrame = this.frameTotal;
    }

    /**
     * startFrame + frameOffset must be a valid index into frames. The push/pop pair keeps the
     * translate, scale and rotate from carrying over into later draws.
     */
    public void draw(MatrixRenderer ren) {
        int offset = this.frameOffset;
        
        GL10 gl = ren.gl;
    	gl.glPushMatrix();
    	gl.glTranslatef(posX, posY, 0);
    	
    	if(scale != 1.0f)
    		gl.glScalef(scale, scale, scale);
    	
    
    	if(rotation != 0)
    		gl.glRotatef(rotation, 0, 0, 1);
    	
        this.frames[this.startFrame + offset].draw(ren);
        gl.glPopMatrix();
    }

    @Override
    public final void setPosition(float x, float y) {
    	posX = x;
    	posY = y;
    }
}
