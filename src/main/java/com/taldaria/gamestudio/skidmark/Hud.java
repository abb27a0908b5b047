package com.taldaria.gamestudio.skidmark;

import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.game.TouchState;
import com.taldaria.gamestudio.game.render.GameObject;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.sprite.HighlightSprite;
import com.taldaria.gamestudio.game.sprite.MeshSprite;
import com.taldaria.gamestudio.game.e.graphics.IntDisplay;

public final class Hud extends GameObject {
    private IntDisplay scoreLabel = null;
    private HighlightSprite meter = null;
    private MeshSprite pauseButton = null;
    private IntDisplay hintLabel = null;
    private float startX = -15.0F;
    private float startY = -40.0F;
    private MeshSprite icon = null;
    private float originX = -TouchState.pressCount / 2 - 2;
    private float originY = TouchState.rotation / 2 - 6;
    private boolean hidden;

    /**
     * Restarts the meter countdown; update subtracts each frame's delta from pulseTimer.
     */
    public final void reset() {
        HighlightSprite meter1 = meter;
        meter1.pulseTimer = meter1.pulseScale;
    }

    public final void updateLabel(int i) { this.scoreLabel.setValue(i); }

    public final void updateHint(int i) { this.hintLabel.setValue(i); }

    public final void syncHidden(GameSession session) { this.hidden = session.isPaused(); }

    /**
     * Counts the meter's pulse timer down and refreshes the hidden flag every frame.
     */
    public final void update(GameSession GameSession1) {
        HighlightSprite meter1 = meter;
        meter1.pulseTimer -= GameSession1.getSpeed();
        this.hidden = GameSession1.isPaused();
    }

    /**
     * Draws only the icon and skips the translated group, honouring the hidden flag.
     */
    public final void renderOverlay(MatrixRenderer MatrixRenderer1) {
        if(!this.hidden)
            icon.draw(MatrixRenderer1);
    }

    /**
     * The push/pop pair keeps the origin shift to the four grouped elements. The icon is drawn
     * after the pop, so it uses its own untranslated position.
     */
    public final void render(MatrixRenderer MatrixRenderer1) {
        MatrixRenderer1.gl.glPushMatrix();
        MatrixRenderer1.gl.glTranslatef(originX, originY, 0.0F);
        pauseButton.draw(MatrixRenderer1);
        hintLabel.draw(MatrixRenderer1);
        scoreLabel.draw(MatrixRenderer1);
        meter.draw(MatrixRenderer1);
        MatrixRenderer1.gl.glPopMatrix();
        if(!this.hidden)
            icon.draw(MatrixRenderer1);
    }

    /**
     * Two rows: meter then score label on the startX row, pause button then hint label on the
     * startY row. Each label sits right of its neighbour's width.
     */
    public Hud(GameSession GameSession1) {
        super(GameSession1);
        HighlightSprite highlightSprite = new HighlightSprite(this.resources);
        meter = highlightSprite;
        float width = highlightSprite.getWidth();
        highlightSprite.setPosition((width / 2.0F) + 5.0F, startX);
        highlightSprite.scale = 0.9F;
        highlightSprite.upload();
        IntDisplay intDisplay = new IntDisplay(this.resources.getFrame(138), -1.5F, 10);
        scoreLabel = intDisplay;
        intDisplay.setPosition(meter.getWidth(), startX);
        IntDisplay intdisplay1 = scoreLabel;
        intdisplay1.setOrigin(0.0F, -0.5F);
        MeshSprite meshSprite = new MeshSprite(this.resources, 162);
        pauseButton = meshSprite;
        meshSprite.setPosition(3F, startY);
        meshSprite.setAnchor(0.0F, -0.5F);
        IntDisplay intDisplay1 = new IntDisplay(this.resources.getFrame(139), -1.0F, 10);
        hintLabel = intDisplay1;
        intDisplay1.setPosition(pauseButton.getWidth(), startY);
        IntDisplay intdisplay3 = hintLabel;
        intdisplay3.setOrigin(0.0F, -0.5F);
        MeshSprite meshSprite1 = new MeshSprite(this.resources.getFrame(141));
        icon = meshSprite1;
        meshSprite1.setAnchor(0.0F, 0.0F);
        float f7 = -((float)TouchState.pressCount / 2.0F);
        float f8 = (float)TouchState.rotation / 2.0F;
        MeshSprite meshSprite2 = icon;
        // The icon goes at (-pressCount/2, -rotation/2), outside the translated group.
        meshSprite2.setPosition(f7, -f8);
    }
}
