package com.taldaria.gamestudio.api.scoreclient.ui;

/**
 * Fetches one page off the UI thread. The fetch's return code goes to the activity handler as
 * msg.what.
 */
final class ScoreLoadThread extends Thread {

    final HighScoresActivity activity;

    int pageIndex;
    int pageSize;
    int mode;


    public ScoreLoadThread(HighScoresActivity activity, int pageIndex, int pageSize, int mode1) {
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.mode = mode1;
    }

    @Override
    public final void run() {
        // The first argument is the activity's mode at run time, not at construction. The stored
        // mode field goes last.
        int code = HighScoresActivity.getScoreBoard(activity).fetch(HighScoresActivity.getMode(activity), pageIndex, pageSize, HighScoresActivity.isShowMe(activity), mode);
        HighScoresActivity.clearFetchThread(activity);
        activity.handler.sendEmptyMessage(code);
    }
}
