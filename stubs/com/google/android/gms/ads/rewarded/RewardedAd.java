// Stand-in for Google Mobile Ads (not served): a rewarded ad.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    /** The reward a shown ad grants; a test may set 0 (video not watched to the end). */
    public static int rewardAmount = 1;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // Ignores context, ad unit id and request, which the SDK uses to fetch an ad.
        answerLoad(RewardedAd::new, callback::onAdLoaded, callback::onAdFailedToLoad);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        int amount = rewardAmount;
        present(activity, () -> listener.onUserEarnedReward(new RewardItem(amount, "reward")));
    }
}
