/*
 * Fills the rows of an achievement list, where each row shows a title, a description and an icon
 * picked from the achievement's state and lock flag. State 1 (achieved) is checked before the lock
 * flag. A locked achievement hides its real title and description, and any other achievement shows
 * its unachieved icon. A null icon path falls back to a bundled drawable for the same case; any
 * other path is read from the activity's assets. The activity supplies the inflater, the assets
 * and the edge colour used as the icon background.
 */
package com.taldaria.gamestudio.api.scoreclient.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldaria.gamestudio.api.scoreclient.R;
import com.taldaria.gamestudio.api.scoreclient.model.Achievement;

import java.io.InputStream;
import java.util.List;

final class AchievementListAdapter extends ArrayAdapter {

    /**
     * Activity that supplies the layout inflater, the asset manager and the edge colour; the
     * adapter keeps it for its whole life.
     */
    final AchievementListActivity activity;

    public AchievementListAdapter(AchievementListActivity activity, Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
        this.activity = activity;
    }


    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Only a missing row is inflated; a recycled row is filled again by the steps below.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.list_item_achievement, null);
        }
        Achievement achievement = (Achievement) getItem(i);
        TextView titleTv = (TextView) view.findViewById(R.id.achievement_title);
        TextView descTv = (TextView) view.findViewById(R.id.achievement_description);
        ImageView iconIV = (ImageView) view.findViewById(R.id.image);
        int state = achievement.getState();
        boolean useDefaultIcon = false;
        String iconPath = null;
        boolean locked = achievement.isLocked();
        String title = null;
        String desc = null;
        // State 1 is tested before isLocked, so an achievement with state 1 shows its real title
        // and its achieved icon even when it is also flagged locked.
        if (state == 1) {
            iconPath = achievement.getAchievedIcon();
            title = achievement.getTitle();
            desc = achievement.getDescription();
        } else if (locked) {
            title = "Locked";
            desc = "";
            iconPath = achievement.getLockedIcon();
        } else {
            iconPath = achievement.getUnachievedIcon();
            title = achievement.getTitle();
            desc = achievement.getDescription();
        }
        titleTv.setText(title);
        descTv.setText(desc);

        // The default drawable follows the same order as above: state 1 gives the achieved
        // default, then locked gives the locked default, and any other case keeps the unachieved
        // default. For example, state 0 with locked false and no unachieved path shows
        // default_unachieved_icon.
        if (iconPath == null) {
            useDefaultIcon = true;
            int defIconId = R.drawable.default_unachieved_icon;
            if (state == 1) {
                defIconId = R.drawable.default_achieved_icon;
            } else if (locked) {
                defIconId = R.drawable.default_locked_icon;
            }
            iconIV.setImageResource(defIconId);
        }
        if (!useDefaultIcon) {
            //load icon from asset by path
            // The path is opened from the app's assets. If opening or decoding throws, the
            // exception is logged and the icon is cleared, so a recycled row keeps no old icon.
            try (InputStream in = activity.getAssets().open(iconPath)) {
                iconIV.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (Exception ex) {
                ex.printStackTrace();
                iconIV.setImageBitmap(null);
            }
        }
        // The edge colour is set as the icon's background only when one is set.
        if (AchievementListActivity.getEdgeColor(activity) != null) {
            iconIV.setBackgroundColor(AchievementListActivity.getEdgeColor(activity));
        }
        return view;
    }

}
