/*
 * A mode id with its display name. Only the name is readable; the high-score screen uses it as the
 * mode's button or spinner label.
 */
package com.taldaria.gamestudio.api.scoreclient.model;

public final class ScoreEntry {
    private int mode;
    private String name;

    public ScoreEntry(int mode, String name) {
        this.mode = mode;
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
