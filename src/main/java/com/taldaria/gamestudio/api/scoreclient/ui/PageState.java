package com.taldaria.gamestudio.api.scoreclient.ui;

/**
 * The header's background colour and the colour of its edge. Only getters are exposed.
 */
public final class PageState {
    private int backgroundColor;
    private int edgeColor;

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final int getEdgeColor() {
        return edgeColor;
    }

}
