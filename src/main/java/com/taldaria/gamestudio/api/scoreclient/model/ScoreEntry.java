package com.taldaria.gamestudio.api.scoreclient.model;

public final class ScoreEntry {
    private int rank;
    private String name;

    public ScoreEntry(int rank, String name) {
        this.rank = rank;
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
