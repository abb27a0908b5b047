package com.taldaria.gamestudio.api.scoreclient.ui;

/**
 * Submits off the UI thread. The service's result code goes to the activity handler as msg.what.
 */
final class ScoreSubmitThread extends Thread {
    final HighScoresActivity activity;
    double score;
    int mode;

    public ScoreSubmitThread(HighScoresActivity activity, double score, int mode) {
        this.activity = activity;
        this.score = score;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // mode is boxed here, so submitScore never gets a null Integer from this thread.
        int code = ScoreClientProvider.get().submitScore(score, Integer.valueOf(mode));
        HighScoresActivity.clearSubmitThread(activity);
        activity.handler.sendEmptyMessage(code);
    }
}
