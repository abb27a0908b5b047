/*
 * Turns clicks on navigation views into page fetches, using the Integer tag the score adapter set:
 * 0 goes back a page, 1 goes forward a page and 2 returns to offset 0. Each case clears the
 * show-me flag, updates the activity's offset and then starts a fetch at the new offset with the
 * page size. Board 2 is fetched with type 1, and every other board with type 0.
 */
package com.taldaria.gamestudio.api.scoreclient.ui;

import android.view.View;

final class PageClickListener implements View.OnClickListener {
    final HighScoresActivity activity;

    public PageClickListener(HighScoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Integer type = (Integer) view.getTag();
        // Views without a tag are ignored, so only views given a navigation tag start a fetch.
        if (type == null) {
            return;
        }
        switch (type.intValue()) {
            case 0:
                HighScoresActivity.clearShowMe(activity);
                HighScoresActivity.setOffset(activity, HighScoresActivity.getOffset(activity) - HighScoresActivity.getPageSize(activity));
                // Going back is clamped at zero: with offset 5 and page size 10 the new offset
                // would be -5, so it becomes 0.
                if (HighScoresActivity.getOffset(activity) < 0) {
                    HighScoresActivity.setOffset(activity, 0);
                }
                if (HighScoresActivity.getBoard(activity) == 2) {
                    HighScoresActivity.startFetchFor(activity, HighScoresActivity.getOffset(activity), HighScoresActivity.getPageSize(activity), 1);
                } else {
                    HighScoresActivity.startFetchFor(activity, HighScoresActivity.getOffset(activity), HighScoresActivity.getPageSize(activity), 0);
                }
                break;

            case 1:
                HighScoresActivity.clearShowMe(activity);
                // Going forward adds one page size, so offset 10 with page size 10 becomes 20.
                HighScoresActivity.setOffset(activity, HighScoresActivity.getOffset(activity) + HighScoresActivity.getPageSize(activity));
                if (HighScoresActivity.getBoard(activity) == 2) {
                    HighScoresActivity.startFetchFor(activity, HighScoresActivity.getOffset(activity), HighScoresActivity.getPageSize(activity), 1);
                } else {
                    HighScoresActivity.startFetchFor(activity, HighScoresActivity.getOffset(activity), HighScoresActivity.getPageSize(activity), 0);
                }
                break;

            case 2:
                HighScoresActivity.clearShowMe(activity);
                HighScoresActivity.setOffset(activity, 0);
                if (HighScoresActivity.getBoard(activity) == 2) {
                    HighScoresActivity.startFetchFor(activity, HighScoresActivity.getOffset(activity), HighScoresActivity.getPageSize(activity), 1);
                } else {
                    HighScoresActivity.startFetchFor(activity, HighScoresActivity.getOffset(activity), HighScoresActivity.getPageSize(activity), 0);
                }
                break;
        }
    }
}
