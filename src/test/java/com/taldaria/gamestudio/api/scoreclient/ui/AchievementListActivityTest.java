/*
 * Seeds the score client with four achievements in "title|description" form, the last with no
 * description. It records indices 2 and 0 and opens AchievementListActivity. The header then shows
 * 2/4 and "First Slice", the one recorded last. The list shows Marathon and First Slice with the
 * achieved icon, Combo with the unachieved icon, and the fourth row as "Locked" with an empty
 * description and the locked icon.
 */
package com.taldaria.gamestudio.api.scoreclient.ui;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldaria.gamestudio.api.scoreclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementListActivityTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsAchievedOpenAndLockedRowsWithCountAndLatestInTheHeader() {
        ScoreClient client = ScoreClientProvider.get();
        client.syncAchievements(new String[]{"First Slice|Slice a fruit", "Combo|Slice three at once", "Marathon|Play ten minutes", "Bomb Free"});
        client.recordAchievement(2, "device");
        client.recordAchievement(0, "device");
        AchievementListActivity activity = Robolectric.buildActivity(AchievementListActivity.class).setup().get();
        View header = activity.findViewById(R.id.achievements_header_layout);
        assertEquals("2/4", text(header, R.id.achievement_count));
        assertEquals("First Slice", text(header, R.id.achievement_name));

        ListView list = (ListView) activity.findViewById(R.id.achievements_list);
        String[][] rows = {{"First Slice", "Slice a fruit"}, {"Combo", "Slice three at once"},
                {"Marathon", "Play ten minutes"}, {"Locked", ""}};
        int[] icons = {R.drawable.default_achieved_icon, R.drawable.default_unachieved_icon,
                R.drawable.default_achieved_icon, R.drawable.default_locked_icon};
        for (int i = 0; i < rows.length; i++) {
            // Rows are built straight from the adapter with no view to reuse, so the check does
            // not depend on the ListView laying them out.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(rows[i][0], text(row, R.id.achievement_title));
            assertEquals(rows[i][1], text(row, R.id.achievement_description));
            // The icon is compared by the resource id its drawable was created from.
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        }
    }
}
