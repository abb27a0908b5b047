/*
 * A Runnable whose classId picks one task to run on target, with activeNumber as its integer
 * argument. Case 0 builds the ad controller: it creates LibAds, fixes orientation, opens prefs,
 * adds two launcher shortcuts, wires Remote Config and Analytics, requests consent info,
 * initializes Mobile Ads and may preload interstitials. Cases 1 to 3 and the default branch
 * forward activeNumber to a scroll, a notification cancel, zabq.zaI or an indicator layout update.
 * Case 4 retries building a result on zzawd, waiting longer between tries.
 */
package com.core.adstop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.foreground.SystemForegroundService;

import com.fruitcut3d.studiogame.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.internal.ads.zzasy;
import com.google.android.gms.internal.ads.zzawd;
import com.google.android.gms.internal.ads.zzfnq;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.ump.ConsentRequestParameters;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Future;

import androidx.core.content.pm.ShortcutManagerCompat;

public final class StartupRunnable
        implements Runnable
{
    public final Object target;
    /**
     * Serves as a position, a notification id, a retry count or a delay, depending on classId.
     */
    public final int activeNumber;
    public final int classId;
	
	/**
	 * Sets classId to 4. number is both the attempt count and the delay in seconds.
	 */
	public StartupRunnable(zzawd target, int number) {
        this.classId = 4;
        this.activeNumber = number;
        this.target = target;
    }
	public StartupRunnable(int number, ViewPager2.RecyclerViewImpl recyclerView) {
        this.classId = 1;
        this.activeNumber = number;
        this.target = recyclerView;
    }
	public StartupRunnable(int number, int classId,Object target)
    {
        this.classId = classId;
        this.target = target;
        this.activeNumber = number;
    }

    // The action taken depends on classId; case 0 sets up the ad controller.
    public final void run()
    {
	   switch (this.classId) {
	    case 0:
	    {
			// Must run before LibAds.checkActiveGame or PopupRunnable, which read mAdController.
			// LibAds.mActivity must already be set.
			LibAds app = new LibAds();
            LibAds.mAdController = app;
			Activity activity = LibAds.mActivity;
            ((AdBase)app).mActivity = activity;
			
			// In landscape the current orientation is locked first; in every case the final
			// request is landscape.
			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				((AdBase)app).mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
			}
			((AdBase)app).mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            app.number = this.activeNumber;
			// The file name packageName + "_preferences" matches the default prefs file, where the
			// IABTCF keys below are read.
			app.sharedPref = ((AdBase)app).mActivity.getSharedPreferences(((AdBase)app).mActivity.getPackageName() + "_preferences", Context.MODE_PRIVATE);
			Intent myIntent = new Intent(Intent.ACTION_VIEW,null,((AdBase)app).mActivity,UnlMenu.class);
			// Two dynamic shortcuts, id1 and id2. Pushing an existing id again replaces that
			// shortcut.
			ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(((AdBase)app).mActivity,"id1");
			builder.mInfo.mLabel = "Fishing Shoot";
			builder.mInfo.mLongLabel = "Uninstall Game";
			builder.mInfo.mIcon = IconCompat.createWithResource(((AdBase)app).mActivity, R.drawable.icon);
			builder.mInfo.mIntents = new Intent[] {myIntent};
			ShortcutInfoCompat shortcut = builder.build();
			ShortcutInfoCompat.Builder builder1 = new ShortcutInfoCompat.Builder(((AdBase)app).mActivity,"id2");
			builder1.mInfo.mLabel = "Fishing Shoot";
			builder1.mInfo.mLongLabel = "More Game";
			builder1.mInfo.mIcon = IconCompat.createWithResource(((AdBase)app).mActivity, R.drawable.icon);
			Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + "Sample Games Co" + ""));
			builder1.mInfo.mIntents = new Intent[] {storeIntent};
			ShortcutInfoCompat shortcut1 = builder1.build();
			ShortcutManagerCompat.pushDynamicShortcut(((AdBase)app).mActivity, shortcut);
			ShortcutManagerCompat.pushDynamicShortcut(((AdBase)app).mActivity, shortcut1);
			// Is 0 when the key is absent, which is treated the same as GDPR not applying.
			app.gdprAppli = app.sharedPref.getInt("IABTCF_gdprApplies", 0);
			app.sharedPref.getInt("CountPlayGame", 0);
			app.mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
			app.mFirebaseAnalytics = FirebaseAnalytics.getInstance(((AdBase)app).mActivity);
			// With a 3600 s minimum interval, fetches within an hour return cached values.
			FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build();
			app.mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
			app.mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
			app.mFirebaseRemoteConfig.fetchAndActivate()
				.addOnCompleteListener(((AdBase)app).mActivity, new AdBase$1(app, 0));
			// Each real-time update runs fetchAndActivate again with the same handler; errors are
			// only logged.
			app.mFirebaseRemoteConfig.addOnConfigUpdateListener(new ConfigUpdateListener() {
			  @Override
			  public void onUpdate(@NonNull ConfigUpdate configUpdate) {
				app.mFirebaseRemoteConfig.fetchAndActivate()
					.addOnCompleteListener(((AdBase)app).mActivity, new AdBase$1(app, 0));
			  }

			  @Override
			  public void onError(@NonNull FirebaseRemoteConfigException error) {
				Log.w("remote config", "Config update error with code: " + error.getCode(), error);
			  }
			});
			ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
			app.consentInformation = zza.zza(((AdBase)app).mActivity).zzb();
			// AdBase$3 handles both the success callback and the failure callback.
			app.consentInformation.requestConsentInfoUpdate( ((AdBase)app).mActivity, params, new AdBase$3(app), new AdBase$3(app));
			app.consentInformation = zza.zza(((AdBase)app).mActivity).zzb();
			MobileAds.initialize(((AdBase)app).mActivity, new AdBase$5(app, 0));
			app.purposeConsents = app.sharedPref.getString("IABTCF_PurposeConsents", "");
			// Preloads only when GDPR does not apply and no consent string is stored, or when it
			// applies and a string is stored. Otherwise no interstitial is loaded here.
			if((app.gdprAppli == 0 && app.purposeConsents.isEmpty()) || (app.gdprAppli == 1 && !app.purposeConsents.isEmpty())) {
				app.loadInterstitialAd();
				app.loadInterstitialAdGamePlay();
			}
			break;
	    }	
		case 1:
        {
            ((RecyclerView) this.target).smoothScrollToPosition(this.activeNumber);
            break;
        }
		case 2:
        {
            ((SystemForegroundService) this.target).mNotificationManager.cancel(this.activeNumber);
            break;
        }
		case 3:
        {
            ((zabq) this.target).zaI(this.activeNumber);
            break;
        }
		case 4:
        {
            // A first run with number 0 does not wait. Each failed check submits number + 1, which
            // waits that many seconds. Retries stop once number reaches 4, so a chain started at 0
            // makes at most five attempts.
            int number = this.activeNumber;
			zzawd target = (zzawd) this.target;
			if (number > 0) {
				try {
					// An interrupted sleep is ignored and the attempt proceeds early.
					Thread.sleep(number * 1000);
				} catch (InterruptedException exc) {}

			}
			zzasy result;
			// Any Throwable, including a missing package, leaves result null, which counts as a
			// failure.
			try {
				PackageInfo packageInfo = target.zza.getPackageManager().getPackageInfo(target.zza.getPackageName(), 0);
				Context context = target.zza;
				result = zzfnq.zza(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
			} catch (Throwable exc1) {
				result = null;
			}
			target.zzm = result;
			// A failure is a null result, a false zzaj, zzak or zzf().zzg(), a zzh() equal to the
			// fixed string, or zzf().zza() equal to -2.
			if (number < 4 && (result == null || (!result.zzaj() || result.zzh().equals("0000000000000000000000000000000000000000000000000000000000000000") || !result.zzak() || !result.zzf().zzg() || result.zzf().zza() == -2)))
			{
				StartupRunnable task = new StartupRunnable(target, number+1);
				// The retry is submitted to target.zze only while target.zzc is true.
				if (target.zzc) {
					Future future = target.zze.submit(task);
					if (number + 1 == 0) {
						target.zzn = future;
					}
				}
			}
            break;
        }
		default:
        {
            ((NavigationBarItemView) this.target).updateActiveIndicatorLayoutParams(this.activeNumber);
            break;
        }
	   }
	}
}
