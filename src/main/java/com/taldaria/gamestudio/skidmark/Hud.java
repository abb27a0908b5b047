package com.taldaria.gamestudio.skidmark;

import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.game.TouchState;
import com.taldaria.gamestudio.game.render.GameObject;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.sprite.HighlightSprite;
import com.taldaria.gamestudio.game.sprite.MeshSprite;
import com.taldaria.gamestudio.game.graphics.IntDisplay;

public final class Hud extends GameObject {
    private IntDisplay scoreLabel = null;
    private HighlightSprite meter = null;
    private MeshSprite bestTip = null;
    private IntDisplay hintLabel = null;
    private float scoreRowY = -15.0F;
    private float bestRowY = -40.0F;
    private MeshSprite pauseIcon = null;
    private float originX = -TouchState.pressCount / 2 - 2;
    private float originY = TouchState.rotation / 2 - 6;
    private boolean hidden;

    /**
     * Restarts the meter countdown; update subtracts each frame's delta from pulseTimer.
     */
    public final void reset() {
        meter.pulseTimer = meter.pulseScale;
    }

    public final void updateLabel(int value) { this.scoreLabel.setValue(value); }

    public final void updateHint(int value) { this.hintLabel.setValue(value); }

    public final void syncHidden(GameSession session) { this.hidden = session.isPaused(); }

    /**
     * Counts the meter's pulse timer down and refreshes the hidden flag every frame.
     */
    public final void update(GameSession session) {
        meter.pulseTimer -= session.getSpeed();
        this.hidden = session.isPaused();
    }

    /**
     * Draws only the pause icon and skips the translated group, honouring the hidden flag.
     */
    public final void renderOverlay(MatrixRenderer renderer) {
        if(!this.hidden)
            pauseIcon.draw(renderer);
    }

    /**
     * The push/pop pair keeps the origin shift to the four grouped elements. The pause icon is
     * drawn after the pop, so it uses its own untranslated position.
     */
    public final void render(MatrixRenderer renderer) {
        renderer.gl.glPushMatrix();
        renderer.gl.glTranslatef(originX, originY, 0.0F);
        bestTip.draw(renderer);
        hintLabel.draw(renderer);
        scoreLabel.draw(renderer);
        meter.draw(renderer);
        renderer.gl.glPopMatrix();
        if(!this.hidden)
            pauseIcon.draw(renderer);
    }

    /**
     * Two rows: meter then score label on the scoreRowY row, best tip then hint label on the
     * bestRowY row. Each label sits right of its neighbour's width.
     */
    public Hud(GameSession session) {
        super(session);
        HighlightSprite highlightSprite = new HighlightSprite(this.resources);
        meter = highlightSprite;
        float width = highlightSprite.getWidth();
        highlightSprite.setPosition((width / 2.0F) + 5.0F, scoreRowY);
        highlightSprite.scale = 0.9F;
        highlightSprite.upload();
        IntDisplay intDisplay = new IntDisplay(this.resources.getFrame(138), -1.5F, 10);
        scoreLabel = intDisplay;
        intDisplay.setPosition(meter.getWidth(), scoreRowY);
        scoreLabel.setOrigin(0.0F, -0.5F);
        MeshSprite meshSprite = new MeshSprite(this.resources, 162);
        bestTip = meshSprite;
        meshSprite.setPosition(3F, bestRowY);
        meshSprite.setAnchor(0.0F, -0.5F);
        IntDisplay intDisplay1 = new IntDisplay(this.resources.getFrame(139), -1.0F, 10);
        hintLabel = intDisplay1;
        intDisplay1.setPosition(bestTip.getWidth(), bestRowY);
        hintLabel.setOrigin(0.0F, -0.5F);
        MeshSprite meshSprite1 = new MeshSprite(this.resources.getFrame(141));
        pauseIcon = meshSprite1;
        meshSprite1.setAnchor(0.0F, 0.0F);
        float left = -((float)TouchState.pressCount / 2.0F);
        float halfHeight = (float)TouchState.rotation / 2.0F;
        // The icon goes at (-pressCount/2, -rotation/2), outside the translated group.
        pauseIcon.setPosition(left, -halfHeight);
    }
}
