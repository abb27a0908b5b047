/*
 * Gates the start of a game on a stored play counter. When the counter has reached the stored
 * limit and a rewarded video is loaded, it asks the user to watch the video. Otherwise it counts
 * the play, starts preloading a rewarded video once the limit is reached, and starts the game
 * through mIShow. mActivity and mAdController must both be set, which StartupRunnable case 0 does,
 * before checkActiveGame is called.
 */
package com.core.adstop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;

public final class LibAds extends AdBase
{
	public static Activity mActivity;
    public static LibAds mAdController;
	
	public static void checkActiveGame(int modeplaygame) 
    { 
    	// Runs on the UI thread because it builds a dialog and calls into the game.
    	mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				mAdController.logEvent("start_play_game");
				mAdController.modeplaygame = modeplaygame;
				SharedPreferences.Editor editor = mAdController.sharedPref.edit();
				int countPlayGame = mAdController.sharedPref.getInt("CountPlayGame", 0);
				// With nothing stored, the limit is 2. For example, a count of 1 becomes 2, and 2
				// >= 2 starts loadRewardVideo before the game starts; on the next call, 2 >= 2
				// asks for the video if one has loaded.
				int countFireBase = mAdController.sharedPref.getInt("CountFireBase", 2);
				if(countPlayGame >= countFireBase) 
				{
					if (mAdController.mRewardedAd != null) 
					{
						// The cast reads AdBase's instance mActivity, not the static LibAds field
						// of the same name.
						Activity activity = ((AdBase) mAdController).mActivity;
						AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
						builder.setTitle("Confirm");
						builder.setMessage("You have run out of free play. Watch a ad video to get " + mAdController.countTurnNum + " more play game.");
						builder.setPositiveButton("YES", new AdBase$10(mAdController, 3));
						builder.setNeutralButton("NO", new AdBase$10(mAdController, 4));
						builder.setCancelable(false);
						builder.show();
					} 
					else 
					{
						// With no video loaded, the play is still counted and allowed, so the
						// counter can grow past the limit.
						editor.putInt("CountPlayGame",  mAdController.sharedPref.getInt("CountPlayGame", 0) + 1);
						editor.commit();
						if(mAdController.sharedPref.getInt("CountPlayGame", 0) >= mAdController.sharedPref.getInt("CountFireBase", 2)) 
						{
							mAdController.loadRewardVideo();
						}
						mAdController.mIShow.doShowPlayGame(mAdController.modeplaygame);
					}
				} 
				else if(countPlayGame < countFireBase) 
				{
					editor.putInt("CountPlayGame",  mAdController.sharedPref.getInt("CountPlayGame", 0) + 1);
					editor.commit();
					if(mAdController.sharedPref.getInt("CountPlayGame", 0) >= mAdController.sharedPref.getInt("CountFireBase", 2)) 
					{
						mAdController.loadRewardVideo();
					}
					mAdController.mIShow.doShowPlayGame(mAdController.modeplaygame);
				}
			}
		});
    }
}
