/*
 * Screen showing the game's achievements with an unlocked/total count, the latest achievement's
 * name and an optionally styled header. onCreate reads everything once from the
 * ScoreClientServiceImpl session: the game title and icon, the ScoreStorage holding the
 * achievement list and counts, and the header style. Nothing on the screen is refreshed after
 * that.
 */
package com.taldaria.gamestudio.api.scoreclient.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldaria.gamestudio.api.scoreclient.R;
import com.taldaria.gamestudio.api.scoreclient.data.ScoreStorage;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class AchievementListActivity extends Activity {
    private ListView achievementsList;
    private ScoreStorage achievementsModel;
    private List achievements;
    /**
     * Header edge color taken from the session's header style. It stays null when no style is set,
     * and getEdgeColor returns it as it is.
     */
    private Integer edgeColor;

    public static Integer getEdgeColor(AchievementListActivity activity) {
        return activity.edgeColor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.achievements_list);

        achievementsList = (ListView) findViewById(R.id.achievements_list);

        // The provider must return a ScoreClientServiceImpl here, otherwise this cast throws
        // ClassCastException.
        ScoreClientServiceImpl session = (ScoreClientServiceImpl) ScoreClientProvider.get();
        LabelPair gameInfo = session.getGameInfo();

        TextView gameNameText = (TextView) findViewById(R.id.game_title);
        ImageView gameIcon = (ImageView) findViewById(R.id.game_icon);

        // An explicit game title and asset icon take precedence; otherwise the app's label and
        // icon come from PackageManager. Try-with-resources closes the asset stream. A missing
        // asset is only logged, after the title has already been set.
        if (gameInfo != null) {
            try {
                gameNameText.setText(gameInfo.title, null);
                try (InputStream icon = getAssets().open(gameInfo.iconPath)) {
                    gameIcon.setImageBitmap(BitmapFactory.decodeStream(icon));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                String packageName = getPackageName();
                PackageManager pm = getPackageManager();
                gameNameText.setText(pm.getApplicationLabel(getApplicationInfo()));
                gameIcon.setImageDrawable(pm.getApplicationIcon(packageName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        achievementsModel = session.getStorage();
        achievements = achievementsModel.getAchievements();
        achievementsList.setAdapter(new AchievementListAdapter(this, this, R.layout.achievements_list, achievements));

        // The count line shows unlocked achievements over the list size; for example, 3 unlocked
        // out of 10 displays 3/10.
        int unlocked = achievementsModel.getUnlockedCount();
        int total = achievements.size();

        ((TextView) findViewById(R.id.achievement_count)).setText(unlocked + "/" + total);
        String latestName = achievementsModel.getLatestName();

        // When there is no latest achievement, the achievement_name view keeps whatever text the
        // layout gives it.
        if (latestName != null) {
            ((TextView) findViewById(R.id.achievement_name)).setText(latestName);
        }

        PageState headerStyle = session.getHeaderStyle();

        // Without a header style, both header views keep their layout colors and edgeColor stays
        // null.
        if (headerStyle != null) {
            edgeColor = headerStyle.getEdgeColor();
            findViewById(R.id.achievements_header_layout).setBackgroundColor(headerStyle.getBackgroundColor());
            findViewById(R.id.achievements_header_edge).setBackgroundColor(edgeColor);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes menu and search key presses so they do nothing on this screen; every other key
        // keeps its default behaviour.
        if ((keyCode == KeyEvent.KEYCODE_MENU) || (keyCode == KeyEvent.KEYCODE_SEARCH)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
