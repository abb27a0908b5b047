package com.taldaria.gamestudio.api.scoreclient.ui;

/**
 * Score operations used by the UI. submitScore returns the code that HighScoresHandler switches
 * on.
 */
public interface ScoreClientService {

    int submitScore(double score, Integer mode);

    void setUserName(String s);

    void recordAchievement(int achievementId, String deviceIds);

    void syncAchievements(String[] array);

    void flush();

    String getUserName();
}
