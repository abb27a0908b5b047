/*
 * Shows an integer as a row of glyph quads and rebuilds the texture coordinates only when the
 * value changes. The digits are right-aligned in a buffer whose size is the quad count.
 */
package com.taldaria.gamestudio.game.graphics;

import com.taldaria.gamestudio.game.texture.TextureFrame;
import com.taldaria.gamestudio.game.util.DigitWriter;

public class IntDisplay extends TexturedQuad {
   
    /**
     * Starts at Integer.MIN_VALUE, so the first setValue call with any other value rebuilds the
     * glyphs.
     */
    public int cachedValue = Integer.MIN_VALUE;
    public int value = 0;
    public int[] digits = null;
    public int prefix = -1;
    
    public IntDisplay(TextureFrame texture, float spacing, int quadCount) {
    	super(texture, spacing, quadCount);
    	digits = new int[quadCount];
    }

    public final void setValue(int value) {
    	this.value = value;
    	if(value != cachedValue) {
    		cachedValue = value;
    		// For 42 with 5 quads this writes digits[4]=2 and digits[3]=4 and returns 3. A prefix
    		// then goes at index 2.
    		int si = DigitWriter.writeDigits(value, digits, quadCount);
    		if(prefix != -1) {
    			digits[si - 1] = prefix;
    			si--;
    		}
    		fillVertices(digits, si, quadCount - si);
    	}
    }
}
