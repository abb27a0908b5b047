package com.taldaria.gamestudio.api.scoreclient.ui;

/**
 * Submits off the UI thread. The service's result code goes to the activity handler as msg.what.
 */
final class ScoreSubmitThread extends Thread {
    final HighScoresActivity activity;
    double score;
    int rank;

    public ScoreSubmitThread(HighScoresActivity activity, double score1, int rank1) {
        this.activity = activity;
        score = score1;
        rank = rank1;
    }

    @Override
    public final void run() {
        // rank is boxed here, so submitScore never gets a null Integer from this thread.
        int code = ScoreClientProvider.get().submitScore(score, Integer.valueOf(rank));
        HighScoresActivity.clearSubmitThread(activity);
        activity.handler.sendEmptyMessage(code);
    }
}
