/*
 * A dialog button listener whose classId chooses its action: exit the process, close the dialog,
 * run AdBase$9 mode 0 on the activity's UI thread, show the rewarded ad, or reload the rewarded
 * video. Case 3 falls back to a warning dialog whose buttons reuse this class with ids 7 and 8.
 */
package com.core.adstop;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class AdBase$10 implements DialogInterface.OnClickListener {
    // Selects which dialog button action this listener performs.
    public final int classId;
    public final AdBase adBase;

    public AdBase$10(AdBase adBase, int i) {
        this.classId = i;
        this.adBase = adBase;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.classId) {
            case 0:
                // Ends the whole process, not just the dialog.
                System.exit(0);
                return;
            case 1:
                dialogInterface.cancel();
                dialogInterface.dismiss();
                return;
            case 2:
                // Runs AdBase$9 in mode 0 through the activity's UI thread.
                this.adBase.mActivity.runOnUiThread(new AdBase$9(this.adBase, 0));
                return;
            case 3:
                if (this.adBase.mRewardedAd != null) {
                    // The full-screen callback is set before show so that the ad's screen events
                    // reach AdBase$16; AdBase$3 receives the earned reward.
                    this.adBase.mRewardedAd.setFullScreenContentCallback(new AdBase$16(this.adBase, 0));
                    this.adBase.mRewardedAd.show(this.adBase.mActivity, new AdBase$3(this.adBase));
                    return;
                }
                // With no loaded ad, the warning's OK button uses case 7 to reload and close, and
                // More uses case 8, which falls to default.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.adBase.mActivity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                builder.setTitle("Warning");
                builder.setMessage("Your ads has not been updated yet, please try again later!");
                builder.setPositiveButton("OK", new AdBase$10(this.adBase, 7));
                builder.setNegativeButton("More", new AdBase$10(this.adBase, 8));
                // Not cancelable, so the user must press one of the two buttons.
                builder.setCancelable(false);
                builder.show();
                return;
            case 4:
                dialogInterface.cancel();
                dialogInterface.dismiss();
                return;
            case 5:
                dialogInterface.cancel();
                dialogInterface.dismiss();
                return;
            case 6:
                this.adBase.mActivity.runOnUiThread(new AdBase$9(this.adBase, 0));
                return;
            case 7:
                // The reload starts before the dialog is closed.
                this.adBase.loadRewardVideo();
                dialogInterface.cancel();
                dialogInterface.dismiss();
                return;
            default:
                // Case 8 and any id not listed run the same action as cases 2 and 6.
                this.adBase.mActivity.runOnUiThread(new AdBase$9(this.adBase, 0));
                return;
        }
    }
}
