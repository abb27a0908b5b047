/*
 * A score value with its mode, an optional player name and a leaderboard rank assigned later
 * through setRank.
 */
package com.taldaria.gamestudio.api.scoreclient.model;

public final class Score {
    private double score;
    private int rank;
    private String name;
    private int mode;

    /**
     * Mode defaults to 0 and name stays null. As with every constructor, rank is 0 until setRank
     * is called.
     */
    public Score(double score) {
        this.score = score;
        this.mode = 0;
    }

    public final int getMode() {
        return mode;
    }

    public Score(double score, int mode) {
        this.score = score;
        this.mode = mode;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public Score(double score, int mode, String name) {
        this.score = score;
        this.mode = mode;
        this.name = name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getRank() {
        return rank;
    }

    public final double getScore() {
        return score;
    }

    public final String getName() {
        return name;
    }
}
