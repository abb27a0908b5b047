/*
 * Shows a count of seconds as minutes, a separator glyph and two-digit seconds, built
 * right-aligned in eight quads. The glyphs are rebuilt only during draw, using the change check
 * held in the inherited cachedValue.
 */
package com.taldaria.gamestudio.game.graphics;

import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.texture.TextureFrame;
import com.taldaria.gamestudio.game.util.DigitWriter;

public final class TimeDisplay extends IntDisplay {

	public TimeDisplay(TextureFrame texture) {
		super(texture, -1.5f, 8);
	}

	protected int totalSeconds = 0;
	
	protected int colonDigit = 10;
    public final void setTime(int totalSeconds) {
        this.totalSeconds = totalSeconds;
    }
    
    public final void showColon() {
        this.colonDigit = 10;
    }
    
    @Override
    public final void draw(MatrixRenderer ren) {
        int secs = this.totalSeconds;
        if (secs != this.cachedValue) {
            this.cachedValue = secs;
            int minutes = secs / 60;
            secs %= 60;
            int si = DigitWriter.writeDigits(secs, digits, digits.length);
            // pad the seconds to two digits
            for (int p = quadCount - si; p < 2; p++) {
            	si--;
                digits[si] = 0;
            }
            if (minutes > 0) {
            	si--;
                digits[si] = this.colonDigit;
                si = DigitWriter.writeDigits(minutes, digits, si);
            } else {
            	// Under one minute, glyph 0 and then glyph 10 are placed before the seconds.
            	si--;
                digits[si] = 10;
            	si--;
            	digits[si] = 0;
            }
            fillVertices(digits, si, quadCount - si);
        }
        // draw all quads
        super.draw(ren);
    }
}
