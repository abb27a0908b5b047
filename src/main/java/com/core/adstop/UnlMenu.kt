/*
 * Shows a landscape screen: a full-width image with one image button, which leads on to
 * SplashActivity or shows an interstitial ad. onCreate requests a consent information update,
 * starts the ads SDK and loads an interstitial when the stored IAB TCF values allow it. Each click
 * re-reads the stored purpose consents. Repeated clicks without purpose-1 consent are counted, and
 * the fifteenth resets consent and sets the AdsBlock flag. The persisted state lives in
 * sharedPref, which is read both at creation and on every click.
 */
package com.core.adstop

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzj
import com.google.android.ump.ConsentRequestParameters

import java.io.IOException
import java.io.InputStream

class UnlMenu : AppCompatActivity() {
    /**
     * Opened under the package-name "_preferences" file, the default preferences file where the
     * IABTCF_ keys are read from.
     */
    lateinit var sharedPref : SharedPreferences
    lateinit var consentInformation: zzj
    var admobPopup: InterstitialAd? = null
    var purposeConsents = ""
    var gdprAppli : Int = 0
    /**
     * Set in onCreate. The later non-null assertions throw if they run before that.
     */
    var mActivity: UnlMenu? = null


    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        mActivity = this@UnlMenu
        var heightGame = 0
        sharedPref = getSharedPreferences(this.packageName+"_preferences",MODE_PRIVATE)
        val backgroundImage = "unl.png"
        getWindow().setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
        }
        // This call replaces the locked orientation requested just above, so the screen always
        // ends up landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        var display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).getDefaultDisplay()
        var size = Point()
        display.getSize(size)
        heightGame=size.y
        // Uses the shorter screen side so the height is the same in either orientation.
        if(size.y>size.x)heightGame = size.x
        // Layout height follows the shorter screen side, scaled by 456/283
        var contentHeight = ((heightGame / 283f) * 456).toInt()
        var layout = LinearLayout(this)
        layout.orientation = LinearLayout.HORIZONTAL
        var stream: InputStream? = null
        var drawable: Drawable? = null
        // If the asset cannot be opened, drawable stays null and the layout has no background.
        try {
            stream = this.getResources().getAssets().open("loading/" + backgroundImage)
            drawable = Drawable.createFromStream(stream, null)
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        layout.background = drawable
        // A shorter side of 1080 px gives a contentHeight of 1740.
        layout.minimumHeight = contentHeight
        var params =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.TOP
        params.weight = 1.0f
        setContentView(layout, params)
        var buttonParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        buttonParams.gravity = Gravity.TOP
        // The button size is in raw pixels, not density-independent units.
        buttonParams.height = 150
        buttonParams.width = 450
        var btn = Button(this)
        btn.layoutParams = buttonParams
        stream = null
        drawable = null
        var buttonImage: String? = "backgame.png"
        try {
            stream = this.getResources().getAssets().open("loading/" + buttonImage)
            drawable = Drawable.createFromStream(stream, null)
            stream.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        btn.background = drawable
        btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Read afresh on every click, so consent stored after onCreate takes effect.
                purposeConsents = sharedPref.getString("IABTCF_PurposeConsents", "")!!
                val editor = sharedPref.edit()
                if(!purposeConsents.isEmpty()) {
                    editor.putInt("AdsBlock", 0)
                    editor.commit()
                    // The first character of the TCF purpose string is purpose 1. Only "1" lets
                    // the user go on.
                    if (purposeConsents[0].toString() == "1") {
                        if (admobPopup != null) {
                            admobPopup!!.show(mActivity!!)
                        } else {
                            startActivity(
                                Intent(
                                    this@UnlMenu,
                                    SplashActivity::class.java
                                )
                            )
                            finish()
                        }
                    } else {
                        // Each tap without consent adds one to a stored counter. The fifteenth tap
                        // resets consent, zeroes the counter and sets AdsBlock to 1.
                        editor.putInt("ConsentFalse",sharedPref.getInt("ConsentFalse",0)+1)
                        editor.commit()
                        if(sharedPref.getInt("ConsentFalse",0)==15){
                            editor.putInt("ConsentFalse",0)
                            editor.commit()
                            consentInformation.reset()
                            editor.putInt("AdsBlock", 1)
                            editor.commit()
                        }

                    }
                }else{
                    // With no stored purposes, the click goes on only when AdsBlock is 0 or
                    // gdprAppli was 0 at creation. Otherwise it does nothing.
                    if(sharedPref.getInt("AdsBlock",0) == 0 || (gdprAppli == 0&&purposeConsents.isEmpty())){
                        if(admobPopup != null){
                            admobPopup!!.show(mActivity!!)
                        }else{
                            startActivity(Intent(this@UnlMenu, SplashActivity::class.java))
                            finish()
                        }
                    }
                }
            }
        })
        layout.addView(btn)

        val requestParams = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        // Assigned here, before any click can reach reset in the handler above.
        consentInformation = zza.zza(mActivity!!).zzb()

        // ConsentCallbacks is passed as the failure listener, so a failed update is silently
        // ignored.
        consentInformation.requestConsentInfoUpdate(
            mActivity!!,
            requestParams,
            `UnlMenu$1`(this),
            ConsentCallbacks()
        )

        consentInformation = zza.zza(mActivity!!).zzb()
        // Read once here and kept for every later click.
        gdprAppli = sharedPref.getInt("IABTCF_gdprApplies",0)

        MobileAds.initialize(mActivity!!, `AdBase$5`(this, 0))

        purposeConsents = sharedPref.getString("IABTCF_PurposeConsents","")!!

        // An interstitial loads only when GDPR does not apply and no consent string exists, or
        // when it applies and one does. Both values are the ones stored at the moment onCreate
        // runs.
        if((gdprAppli == 0&&purposeConsents.isEmpty())||(gdprAppli == 1&&!purposeConsents.isEmpty())) {
            val adRequest = AdRequest.Builder().build()

            // UnlMenu$6 receives the load result.
            InterstitialAd.load(mActivity!!.baseContext,"ca-app-pub-0000000000000000/0000000000",adRequest,`UnlMenu$6`(this, 0))
        }
    }
}
