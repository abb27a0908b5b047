package com.taldaria.gamestudio.api.scoreclient.ui;

/**
 * Fetches one page off the UI thread. The fetch's return code goes to the activity handler as
 * msg.what.
 */
final class ScoreLoadThread extends Thread {

    final HighScoresActivity activity;

    int offset;
    int pageSize;
    int type;


    public ScoreLoadThread(HighScoresActivity activity, int offset, int pageSize, int type) {
        this.activity = activity;
        this.offset = offset;
        this.pageSize = pageSize;
        this.type = type;
    }

    @Override
    public final void run() {
        // The first argument is the activity's mode at run time, not at construction. The stored
        // board type goes last.
        int code = HighScoresActivity.getScoreBoard(activity).fetch(HighScoresActivity.getMode(activity), offset, pageSize, HighScoresActivity.isShowMe(activity), type);
        HighScoresActivity.clearFetchThread(activity);
        activity.handler.sendEmptyMessage(code);
    }
}
