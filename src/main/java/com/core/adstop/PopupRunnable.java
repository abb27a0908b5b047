/*
 * Runs one of several ad and UI steps, chosen by classId, against the shared LibAds.mAdController.
 * Its prefs, purposeConsents, mIDShow, mCheckshow and mloadform fields are read and written here.
 * Branch 0 shows the gameplay interstitial, 1 loads EmojiCompat, 2 shows the popup interstitial or
 * falls back to mIShow.doShow, 3 asks to confirm exit, and the default branch schedules the
 * home-screen popup after a delay. Ads are gated on the stored IAB TCF consent string and on
 * whether GDPR applies.
 */
package com.core.adstop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.core.os.TraceCompat;
import androidx.emoji2.text.EmojiCompat;

public final class PopupRunnable
        implements Runnable
{
    /**
     * Fixed at construction and used only to pick the branch in run.
     */
    public final int classId;
	
	public PopupRunnable(int number)
    {
        this.classId = number;
    }

    public final void run()
    {
	   switch (this.classId) {
	    case 0:
        {
            AdBase app = LibAds.mAdController;
			// Records which ad path ran last: 2 for the gameplay interstitial, 1 in the popup
			// branches.
			app.mIDShow = 2;
			app.purposeConsents = app.sharedPref.getString("IABTCF_PurposeConsents", "");
			SharedPreferences.Editor editor = app.sharedPref.edit();
			// A non-empty consent string means the form was answered, so CheAds is cleared.
			if (!app.purposeConsents.isEmpty()) 
			{
				editor.putInt("CheAds", 0);
				editor.commit();
				// The first character is the consent for TCF purpose 1. If no interstitial is
				// loaded yet, this call only requests a load and shows nothing.
				if(String.valueOf(app.purposeConsents.charAt(0)).equals("1")) {
					app.mIDShow = 2;
					if (app.admobPopupGamePlay != null) 
					{
						app.admobPopupGamePlay.show(app.mActivity);
					} 
					else if(app.admobPopupGamePlay == null) 
					{
						app.loadInterstitialAdGamePlay();
					}
				} 
				else 
				{
					// Each call without consent counts one refusal. When a stored 14 becomes 15,
					// the counter returns to 0, the consent info is reset and CheAds is set to 1.
					editor.putInt("CountNumber",  app.sharedPref.getInt("CountNumber", 0) + 1);
					editor.commit();
					if(app.sharedPref.getInt("CountNumber", 0) == 15) {
						editor.putInt("CountNumber", 0);
						editor.commit();
						app.consentInformation.reset();
						editor.putInt("CheAds", 1);
						editor.commit();
					}
				}
			} 
			else if (app.sharedPref.getInt("CheAds", 0) == 0 || (app.gdprAppli == 0 && app.purposeConsents.isEmpty())) 
			{
				app.mIDShow = 2;
				if (app.admobPopupGamePlay != null) 
				{
					app.admobPopupGamePlay.show(app.mActivity);
				} 
				else if(app.admobPopupGamePlay == null) 
				{
					app.loadInterstitialAdGamePlay();
				}
			}
            break;
        }
		case 1:
        {           
            try {
			  // endSection sits in finally so the trace section closes even if load throws.
			  TraceCompat.beginSection("EmojiCompat.EmojiCompatInitializer.run");

			  if (EmojiCompat.sInstance != null) {
				EmojiCompat.get().load();
			  }
			} finally {
			  TraceCompat.endSection();
			}
            break;
        }
		case 2:
        {
            AdBase app = LibAds.mAdController;
			app.mCheckshow = 2;
			// CountTypeFireBase acts as a switch: 1 gates on consent, 0 goes straight to doShow,
			// and any other value does nothing.
			int countTypeNum = app.sharedPref.getInt("CountTypeFireBase",0);
			app.mIDShow = 1;
			if(countTypeNum == 1) {
				app.purposeConsents = app.sharedPref.getString("IABTCF_PurposeConsents", "");
				SharedPreferences.Editor editor = app.sharedPref.edit();
				if (!app.purposeConsents.isEmpty()) 
				{
					editor.putInt("CheAds", 0);
					editor.commit();
					if(String.valueOf(app.purposeConsents.charAt(0)).equals("1")) {
						// The ad is shown only when it has loaded and mloadform is true. Otherwise
						// doShow continues without an ad.
						if (app.admobPopup != null && app.mloadform)
						{
							app.admobPopup.show(app.mActivity);
							app.mloadform = true;
						} 
						else 
						{
							app.mIShow.doShow();
						}
					}
					else {
						editor.putInt("CountNumber",  app.sharedPref.getInt("CountNumber", 0) + 1);
						editor.commit();
						if(app.sharedPref.getInt("CountNumber", 0) == 15) {
							editor.putInt("CountNumber", 0);
							editor.commit();
							app.consentInformation.reset();
							editor.putInt("CheAds", 1);
							editor.commit();
						}
						app.mIShow.doShow();
					}
				} 
				else if ((app.sharedPref.getInt("CheAds", 0) == 0 && app.gdprAppli == 0 && app.mloadform) || (app.sharedPref.getInt("CheAds", 0) > 0 && app.gdprAppli == 0))
				{
					if (app.admobPopup != null) 
					{
						app.admobPopup.show(app.mActivity);
					} 
					else 
					{
						app.mIShow.doShow();
					}
				}
			}
			else if(countTypeNum == 0) {
			   app.mIShow.doShow();
			}
            break;
        }
		case 3:
        {
            AdBase app = LibAds.mAdController;
			Activity activity = app.mActivity;
            // The dialog cannot be cancelled, so the user must pick one of three buttons, handled
            // by AdBase$10 with codes 0, 1 and 2.
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            builder.setTitle("Confirm");
            builder.setMessage("You sure you want to exit?");
            builder.setPositiveButton("Exit",new AdBase$10(app, 0));
            builder.setNeutralButton("Cancel",new AdBase$10(app, 1));
            builder.setNegativeButton("More", new AdBase$10(app, 2));
            builder.setCancelable(false);
            builder.show();
            break;
        }
		default:
        {
            AdBase app = LibAds.mAdController;
			app.mCheckshow = 1;
			app.logEvent("click_new_game");
			// CountHomeFireBase 1 gives a consent-gated popup after 7000 ms, 0 gives doShow after
			// 6000 ms, and other values do nothing.
			int countHomeNum = app.sharedPref.getInt("CountHomeFireBase",0);
			app.mIDShow = 1;
			if (countHomeNum == 1) {
				app.purposeConsents = app.sharedPref.getString("IABTCF_PurposeConsents", "");
				SharedPreferences.Editor editor = app.sharedPref.edit();
				// The no-argument Handler binds to the calling thread's Looper, so this branch
				// must run on a looper thread.
				Handler handler = new Handler(); 
				Runnable r = new Runnable() {
					public void run() {
						// The delayed runnable reads app.purposeConsents when it fires, so it sees
						// any change made during the 7 s. Unlike branch 2, it never touches CheAds
						// or CountNumber.
						if (!app.purposeConsents.isEmpty()) 
						{
							if(String.valueOf(app.purposeConsents.charAt(0)).equals("1")) 
							{
								if (app.admobPopup != null && app.mloadform) 
								{
									app.admobPopup.show(app.mActivity);
									app.mloadform = true;
								} 
								else 
								{
									app.mIShow.doShow();
								}
							} 
							else 
							{
								app.mIShow.doShow();
							}
						} 
						else 
						{
							if ((app.sharedPref.getInt("CheAds", 0) == 0 && app.gdprAppli == 0 && app.mloadform) || (app.sharedPref.getInt("CheAds", 0) > 0 && app.gdprAppli == 0)) 
							{
								if (app.admobPopup != null) 
								{
									app.admobPopup.show(app.mActivity);
								} 
								else 
								{
									app.mIShow.doShow();
								}
							}
						}
					}
				};
				handler.postDelayed(r, 7000);
			}
			else if(countHomeNum == 0) {
				Handler handler = new Handler(); 
				Runnable r = new Runnable() {
					public void run() {
						app.mIShow.doShow();
					}
				};
				handler.postDelayed(r, 6000);
			}
            break;
        }
		
	   }
	}
}
