package com.taldaria.gamestudio.api.scoreclient.ui;

/**
 * Plain holder for a label and its detail text. The fields are package-visible and are not set
 * here.
 */
public final class LabelPair {
    String label;
    String detail;
}
