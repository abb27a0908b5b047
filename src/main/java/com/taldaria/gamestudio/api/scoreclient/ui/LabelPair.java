package com.taldaria.gamestudio.api.scoreclient.ui;

/**
 * Plain holder for the game's title and the asset path of its icon. The fields are
 * package-visible and are not set here.
 */
public final class LabelPair {
    String title;
    String iconPath;
}
