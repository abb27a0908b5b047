/*
 * Turns the activity's current page of score entries into list rows, with optional page-navigation
 * rows before and after them. The activity owns all of the state: the entries, the previous and
 * next values (added to the count as numbers of rows), the board, the offset, the score format and
 * the shared page click listener. Navigation views carry tag 0 (previous), 1 (next) or 2 (top),
 * and the click listener reads these tags to choose the page to fetch. Score rows alternate
 * background colours and get medals for the first three entries on board 0 or at offset 0.
 */
package com.taldaria.gamestudio.api.scoreclient.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldaria.gamestudio.api.scoreclient.R;
import com.taldaria.gamestudio.api.scoreclient.model.Score;

import java.util.List;

/**
 * Rows run in this order: getHasPrevious() previous-page rows, one row per score entry, then
 * getHasNext() next-page rows.
 */
final class HighScoreAdapter extends ArrayAdapter {
    /**
     * Row colours are read once from resources in the constructor and alternated by getView.
     */
    private int grayColor;
    private int whiteColor;

    final HighScoresActivity activity;


    public HighScoreAdapter(HighScoresActivity activity, Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
        this.activity = activity;
        Resources resources = activity.getResources();
        grayColor = resources.getColor(R.color.gray);
        whiteColor = resources.getColor(R.color.white);
    }

    @Override
    public final int getCount() {
        // With no entries list there are no rows at all, not even navigation rows. Otherwise, for
        // example, hasPrevious 1, ten entries and hasNext 1 give 12 rows.
        if (HighScoresActivity.getEntries(activity) == null) {
            return 0;
        } else {
            return HighScoresActivity.getHasPrevious(activity) + HighScoresActivity.getEntries(activity).size() + HighScoresActivity.getHasNext(activity);
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Indices below getHasPrevious() are previous-page rows. A fresh row is inflated every
        // time, and the passed view is not reused.
        if (i < HighScoresActivity.getHasPrevious(activity)) {
            view = activity.getLayoutInflater().inflate(R.layout.list_item_page, null);
            ImageView pageIcon = (ImageView) view.findViewById(R.id.page_icon);
            pageIcon.setImageResource(R.drawable.highscore_btn_prev_selector);
            pageIcon.setTag(Integer.valueOf(0));
            pageIcon.setOnClickListener(HighScoresActivity.getPageClickListener(activity));
            TextView pageTip = (TextView) view.findViewById(R.id.page_tip);
            pageTip.setText(R.string.prev);
            pageTip.setTag(Integer.valueOf(0));
        } else {
            if (i < HighScoresActivity.getHasPrevious(activity) + HighScoresActivity.getEntries(activity).size()) {
                if (view == null || view.getId() != R.layout.list_item_score) {
                    view = activity.getLayoutInflater().inflate(R.layout.list_item_score, null);
                }
                // The item index is shifted past the previous-page rows: with one such row, list
                // position 1 maps to entry 0.
                Score score = (Score) getItem(i - HighScoresActivity.getHasPrevious(activity));
                TextView tvRank = (TextView) view.findViewById(R.id.score_rank);
                TextView tvName = (TextView) view.findViewById(R.id.player_name);
                TextView tvScore = (TextView) view.findViewById(R.id.score_info);
                ImageView medalIV = (ImageView) view.findViewById(R.id.medal);
                tvRank.setText(String.valueOf(score.getRank()), null);
                tvName.setText(score.getName(), null);
                double scoreNum = score.getScore();
                // When getScoreFormat is 1 the score is shown as a double (12.5). Otherwise it is
                // cut to an int (12.5 shows as 12).
                tvScore.setText((HighScoresActivity.getScoreFormat(activity) == 1 ? String.valueOf(scoreNum) : String.valueOf((int) scoreNum)), null);
                // Alternation counts from the first entry, not the first row, so entry 0 is gray
                // and entry 1 is white whatever navigation rows come before.
                view.setBackgroundColor((i - HighScoresActivity.getHasPrevious(activity)) % 2 != 0 ? whiteColor : grayColor);
                // Medals show only when the board is 0 or the page starts at offset 0; on any
                // other board past the first page the medal is hidden.
                if (HighScoresActivity.getBoard(activity) == 0 || HighScoresActivity.getOffset(activity) == 0) {
                    int medalDrawable = 0;
                    // Entries 0, 1 and 2 get gold, silver and bronze; any later entry hides the
                    // medal and returns early.
                    switch (i - HighScoresActivity.getHasPrevious(activity)) {
                        default:
                            medalIV.setVisibility(View.GONE);
                            return view;

                        case 0:
                            medalDrawable = R.drawable.gold;
                            break;

                        case 1:
                            medalDrawable = R.drawable.silver;
                            break;

                        case 2:
                            medalDrawable = R.drawable.bronze;
                            break;
                    }
                    medalIV.setImageResource(medalDrawable);
                    medalIV.setVisibility(View.VISIBLE);
                    return view;
                }
                medalIV.setVisibility(View.GONE);
                return view;
            }
            // Any index past the entries is a next-page row, tagged 1.
            view = activity.getLayoutInflater().inflate(R.layout.list_item_page, null);
            ImageView pageIcon = (ImageView) view.findViewById(R.id.page_icon);
            pageIcon.setImageResource(R.drawable.highscore_btn_next_selector);
            pageIcon.setTag(Integer.valueOf(1));
            pageIcon.setOnClickListener(HighScoresActivity.getPageClickListener(activity));
            TextView pageTip = (TextView) view.findViewById(R.id.page_tip);
            pageTip.setText(R.string.next);
            pageTip.setTag(Integer.valueOf(1));
        }
        // Both kinds of navigation row reach this point. The tip text also gets the page listener,
        // and the top icon and top tip get tag 2, so a click on them fetches from offset 0 again.
        TextView pageTip = (TextView) view.findViewById(R.id.page_tip);
        pageTip.setOnClickListener(HighScoresActivity.getPageClickListener(activity));
        ImageView pageIcon = (ImageView) view.findViewById(R.id.top_icon);
        pageIcon.setTag(Integer.valueOf(2));
        pageIcon.setOnClickListener(HighScoresActivity.getPageClickListener(activity));
        pageTip = (TextView) view.findViewById(R.id.top_tip);
        pageTip.setTag(Integer.valueOf(2));
        pageTip.setOnClickListener(HighScoresActivity.getPageClickListener(activity));
        return view;
    }


}
