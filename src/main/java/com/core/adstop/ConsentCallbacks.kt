/*
 * Collects unrelated callbacks and helpers in one class, with no state shared between them apart
 * from the companion's singleton instances. Several members detect text direction, summarize a
 * text preference, ignore consent failures, or pass their argument straight back. Others are real
 * algorithms: DataStore migrations followed by their cleanups, window bounds read through
 * reflection and then corrected by display size, a SavedStateHandle built from a Bundle, polygon
 * outline progress, and card shadow padding. computeWindowBoundsP depends on
 * getNavigationBarHeight and getRealSizeForDisplay. startSpecification uses INSTANCE1 as the
 * logger.
 */
package com.core.adstop

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.TextUtils
import android.text.method.KeyListener
import android.util.Log
import android.view.Display
import android.view.DisplayCutout
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.cardview.widget.CardView
import androidx.cardview.widget.RoundRectDrawable
import androidx.cardview.widget.RoundRectDrawableWithShadow
import androidx.collection.MutableFloatList
import androidx.core.text.TextDirectionHeuristicsCompat
import androidx.datastore.core.`DataMigrationInitializer$Companion$runMigrations$2`
import androidx.datastore.core.`SingleProcessDataStore$readAndInit$api$1`
import androidx.graphics.shapes.AngleMeasurer
import androidx.graphics.shapes.Cubic
import androidx.graphics.shapes.Feature
import androidx.graphics.shapes.Feature.Corner
import androidx.graphics.shapes.MeasuredPolygon
import androidx.graphics.shapes.ProgressableFeature
import androidx.graphics.shapes.RoundedPolygon
import androidx.lifecycle.SavedStateHandle
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.Preference.SummaryProvider
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
import androidx.window.core.Logger
import androidx.window.core.ValidSpecification
import androidx.work.impl.OperationImpl

import com.fruitcut3d.studiogame.R
import com.google.android.material.shape.MarkerEdgeTreatment
import com.google.android.material.shape.ShapePath
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

import java.lang.reflect.InvocationTargetException

import kotlin.Pair
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.flow.StartedLazily

import okhttp3.`Dns$1$$ExternalSynthetic$IA0`

class ConsentCallbacks() : SummaryProvider<Preference>, DiagnosticsCallback, TextDirectionHeuristicsCompat.TextDirectionAlgorithm, Logger,
    ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener,
    CoroutineContext.Key<Nothing> {

    constructor(ignored: Any?) : this()

    /**
     * Returns 0 for right-to-left, 1 for left-to-right and 2 when no character in the range
     * settles it, which includes count 0. A decided result is checked only at the top of the next
     * pass, so the first strong character wins. For "12אב", the digits fall into the else branch
     * and keep 2, then the Hebrew letter sets 0 and the following pass breaks, returning 0.
     */
    override fun checkRtl(charSequence: CharSequence, start: Int, count: Int): Int {
        // 0: right-to-left, 1: left-to-right, 2: not yet known
        var result = 2
        for (i in start until start + count) {
            if (result != 2) {
                break
            }
            val byteDirection = Character.getDirectionality(charSequence[i])
            // Plain left-to-right letters skip this block and reach the final assignment of 1.
            if (byteDirection != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                if (byteDirection == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                    byteDirection ==  Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                    result = 0
                    continue
                }
                when (byteDirection) {
                    Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING, Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE ->
                        result = 1
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING, Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE ->
                        result = 0
                    else ->                             result = 2
                }
                continue
            }
            result = 1
        }
        return result
    }

    /**
     * Update failures are dropped here: nothing is logged and nothing is retried.
     */
    override fun onConsentInfoUpdateFailure(error: FormError?) {
        return
    }

    /**
     * Form load failures are ignored in the same way.
     */
    override fun onConsentFormLoadFailure(error: FormError?) {
        return
    }

    fun getKeyListener(mInput: KeyListener?): KeyListener? {
        return mInput
    }

    fun onCreateInputConnection(mInputConnection: InputConnection?, mEditorInfo: EditorInfo?): InputConnection? {
        return mInputConnection
    }

    /**
     * Always false, whatever text is passed.
     */
    fun isPrecomputedText(mText: Spannable?): Boolean {
        return false
    }
    /**
     * The cast throws ClassCastException for any other Preference type. Both null and empty text
     * map to the not_set string resource.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        return if (TextUtils.isEmpty(editTextPreference.text)) {
            editTextPreference.context.getString(R.string.not_set)
        } else {
            editTextPreference.text
        }
    }

    // Runs all migrations, then every cleanup; cleanup failures are collected and rethrown together
    suspend fun runMigrations(
        migrations: List<Any?>,
        api: `SingleProcessDataStore$readAndInit$api$1`
    ) {
        val cleanUps = ArrayList<suspend () -> Unit>()
        // If updateData throws, the exception leaves immediately and none of the cleanups run,
        // because the call is outside any try.
        api.updateData(`DataMigrationInitializer$Companion$runMigrations$2`(migrations, cleanUps, null))
        var cleanUpFailure: Throwable? = null
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (exception: Throwable) {
                // Only the first cleanup failure is rethrown, with later ones attached as
                // suppressed. One throwing cleanup therefore never stops the rest from running.
                val failure = cleanUpFailure
                if (failure == null) {
                    cleanUpFailure = exception
                } else {
                    failure.addSuppressed(exception)
                }
            }
        }
        val failure = cleanUpFailure
        if (failure != null) {
            throw failure
        }
    }

    companion object {
        /**
         * Nothing in this class assigns it, so it stays null unless set from outside.
         */
        @JvmField
        var sSimpleSummaryProvider: ConsentCallbacks? = null

        @JvmField
        val INSTANCE = ConsentCallbacks()

        @JvmField
        val INSTANCE1 = ConsentCallbacks()

        @JvmField
        val INSTANCE2 = ConsentCallbacks()

        @JvmField
        val Eagerly: StartedLazily = StartedLazily(1)

        @JvmField
        val Lazily: StartedLazily = StartedLazily(0)

        @JvmStatic
        fun startSpecification(value: Any, verificationMode: Int): ValidSpecification {
            val logger = INSTANCE1
            `Dns$1$$ExternalSynthetic$IA0`.m(verificationMode, "verificationMode")
            return ValidSpecification(value, verificationMode, logger)
        }

        @JvmStatic
        fun computeWindowBoundsP(activity: Activity): Rect {
            val currentBounds = Rect()
            val configuration = activity.resources.configuration
            // Reads the non-public windowConfiguration of the current Configuration. In
            // multi-window mode it takes the window's own bounds, otherwise the app bounds.
            try {
                val windowConfigurationField =
                    Configuration::class.java.getDeclaredField("windowConfiguration")
                windowConfigurationField.isAccessible = true
                val windowConfiguration = windowConfigurationField[configuration]
                if (activity.isInMultiWindowMode) {
                    val getBounds =
                        windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                    val bounds = getBounds.invoke(windowConfiguration) as Rect
                    currentBounds.set(bounds)
                } else {
                    val getAppBounds =
                        windowConfiguration.javaClass.getDeclaredMethod("getAppBounds")
                    val appBounds = getAppBounds.invoke(windowConfiguration) as Rect
                    currentBounds.set(appBounds)
                }
            } catch (e: NoSuchFieldException) {
                // Every reflection failure takes the same fallback: the warning is logged and the
                // default display's rect size is used instead.
                Log.w("WindowMetricsCalculatorCompat", e)
                val display = activity.windowManager.defaultDisplay
                display.getRectSize(currentBounds)
            } catch (e: NoSuchMethodException) {
                Log.w("WindowMetricsCalculatorCompat", e)
                val display = activity.windowManager.defaultDisplay
                display.getRectSize(currentBounds)
            } catch (e: IllegalAccessException) {
                Log.w("WindowMetricsCalculatorCompat", e)
                val display = activity.windowManager.defaultDisplay
                display.getRectSize(currentBounds)
            } catch (e: InvocationTargetException) {
                Log.w("WindowMetricsCalculatorCompat", e)
                val display = activity.windowManager.defaultDisplay
                display.getRectSize(currentBounds)
            }
            val defaultDisplay = activity.windowManager.defaultDisplay
            // Real size includes system decorations, so it is the target the bounds are grown
            // towards.
            val realSize = getRealSizeForDisplay(defaultDisplay)
            // Adds back a navigation bar on whichever single edge it fits. For example, with real
            // size 1080x2340, app bounds bottom 2208 and bar height 132, 2208+132 equals 2340, so
            // the bottom becomes 2340. The right edge is tried next, for a bar on the side, and
            // finally a left edge equal to the bar height is reset to 0.
            if (!activity.isInMultiWindowMode) {
                val navigationBarHeight =
                    getNavigationBarHeight(activity)
                val bottomInset = currentBounds.bottom + navigationBarHeight
                val rightInset = currentBounds.right + navigationBarHeight
                if (bottomInset == realSize.y) {
                    currentBounds.bottom = bottomInset
                } else if (rightInset == realSize.x) {
                    currentBounds.right = rightInset
                } else if (currentBounds.left == navigationBarHeight) {
                    currentBounds.left = 0
                }
            }
            // The cutout step runs only when the bounds still fall short of the real display, and
            // never in multi-window mode.
            if ((currentBounds.width() < realSize.x || currentBounds
                    .height() < realSize.y) && !activity.isInMultiWindowMode
            ) {
                // Fills a hidden DisplayInfo through the display's getDisplayInfo and reads its
                // cutout. Any reflection failure leaves displayCutout null, and the edges are left
                // as they are.
                var displayCutout: DisplayCutout? = null
                try {
                    val displayInfoClass = Class.forName("android.view.DisplayInfo")
                    val displayInfoConstructor = displayInfoClass.getConstructor()
                    displayInfoConstructor.isAccessible = true
                    val displayInfo = displayInfoConstructor.newInstance()
                    val getDisplayInfo = defaultDisplay.javaClass.getDeclaredMethod(
                        "getDisplayInfo", displayInfo.javaClass
                    )
                    getDisplayInfo.isAccessible = true
                    getDisplayInfo.invoke(defaultDisplay, displayInfo)
                    val displayCutoutField = displayInfo.javaClass.getDeclaredField("displayCutout")
                    displayCutoutField.isAccessible = true
                    val displayCutoutObject = displayCutoutField[displayInfo]
                    if (displayCutoutObject is DisplayCutout) {
                        displayCutout = displayCutoutObject
                    }
                } catch (e: ClassNotFoundException) {
                    Log.w("WindowMetricsCalculatorCompat", e)
                } catch (e: NoSuchMethodException) {
                    Log.w("WindowMetricsCalculatorCompat", e)
                } catch (e: NoSuchFieldException) {
                    Log.w("WindowMetricsCalculatorCompat", e)
                } catch (e: IllegalAccessException) {
                    Log.w("WindowMetricsCalculatorCompat", e)
                } catch (e: InvocationTargetException) {
                    Log.w("WindowMetricsCalculatorCompat", e)
                } catch (e: InstantiationException) {
                    Log.w("WindowMetricsCalculatorCompat", e)
                }
                // An edge whose gap equals the cutout's safe inset is pushed out to the screen
                // edge. For example, top 80 with safeInsetTop 80 becomes top 0.
                if (displayCutout != null) {
                    if (currentBounds.left == displayCutout.safeInsetLeft) {
                        currentBounds.left = 0
                    }
                    if (realSize.x - currentBounds.right == displayCutout.safeInsetRight) {
                        currentBounds.right += displayCutout.safeInsetRight
                    }
                    if (currentBounds.top == displayCutout.safeInsetTop) {
                        currentBounds.top = 0
                    }
                    if (realSize.y - currentBounds.bottom == displayCutout.safeInsetBottom) {
                        currentBounds.bottom += displayCutout.safeInsetBottom
                    }
                }
            }
            return currentBounds
        }

        @JvmStatic
        fun createHandle(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // Restored state wins over the default. When both are null, the result is an empty
            // handle.
            val state = restoredState ?: defaultState ?: return SavedStateHandle()
            val classLoader = SavedStateHandle::class.java.classLoader!!
            // The class loader is set before any value is read, so parcelable values are
            // unmarshalled with the loader that loaded SavedStateHandle.
            state.classLoader = classLoader
            // Makes a shallow copy of every key and value into a map, presized to the bundle's
            // entry count.
            val keys = buildMap<String, Any?>(state.size()) {
                for (key in state.keySet()) {
                    put(key, state[key])
                }
            }
            return SavedStateHandle(keys)
        }

        @JvmStatic
        fun getNavigationBarHeight(context: Context): Int {
            val resources = context.resources
            // Looks up the framework dimension by name. getIdentifier returns 0 when it is absent,
            // so the height falls back to 0.
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        }

        @JvmStatic
        fun getRealSizeForDisplay(display: Display): Point {
            val size = Point()
            display.getRealSize(size)
            return size
        }

        @JvmStatic
        fun measurePolygon(measurer: AngleMeasurer, polygon: RoundedPolygon): MeasuredPolygon {
            val cubics: MutableList<Cubic> = mutableListOf()

            val featureToCubic = mutableListOf<Pair<Feature, Int>>()
            // Flattens all feature cubics into one list. For each Corner it records the list index
            // of its middle cubic: with 3 cubics that is cubic 1, and with 2 cubics also cubic 1.
            polygon.features.forEach { feature ->
                repeat(feature.cubics.size) { i ->
                    if (feature is Corner && i == feature.cubics.size / 2) {
                        featureToCubic.add(Pair(feature, cubics.size))
                    }
                    cubics.add(feature.cubics[i])
                }
            }

            // Measure cubics
            val cubicsMeasures = cubics.scan(0f) { acc, cubic ->
                val measure = measurer.measureCubic(cubic)
                // A negative length throws IllegalArgumentException and aborts the whole
                // measurement.
                require(measure >= 0) { "Measured cubic is expected to be greater or equal to zero" }
                acc + measure
            }
            // scan yields one more entry than there are cubics, beginning at 0. Dividing by the
            // total makes the values run from 0 to 1. For lengths 2, 3 and 5, the running sums 0,
            // 2, 5, 10 become 0, 0.2, 0.5, 1.
            val outlineMeasures = MutableFloatList(cubicsMeasures.size)
            cubicsMeasures.forEach { measure ->
                outlineMeasures.add(measure / cubicsMeasures.last())
            }

            val measuredFeatures: List<ProgressableFeature> = buildList {
                repeat(featureToCubic.size) { i ->
                    val cubicIndex = featureToCubic[i].second
                    val startOutlineProgress = outlineMeasures[cubicIndex]
                    val endOutlineProgress = outlineMeasures[cubicIndex + 1]

                    // A corner's progress is the midpoint of its middle cubic. With the numbers
                    // above, cubic index 1 gives (0.2+0.5)/2 = 0.35. Index +1 is always valid
                    // because outlineMeasures has one extra entry.
                    val featureProgress = (startOutlineProgress
                            + endOutlineProgress) / 2
                    add(
                        ProgressableFeature(
                            featureProgress, featureToCubic[i].first)
                    )
                }
            }

            return MeasuredPolygon(measurer, measuredFeatures, cubics, outlineMeasures)
        }
    }

    /**
     * hide, show and the appearance, diagnostic and result callbacks below are empty, so calling
     * them has no effect.
     */
    fun hide() {

    }

    fun show() {

    }

    fun setAppearanceLightStatusBars(darkStatusBarTint: Boolean) {}

    fun setAppearanceLightNavigationBars(isDark: Boolean) {}

    override fun onDiagnosticReceived(code: Int, data: Any?) {}

    override fun onResultReceived(resultCode: Int, data: Any?) {}

    fun forceIntersection(): Boolean {
        // Always false: ConsentCallbacks extends only Any, so it can never be a
        // MarkerEdgeTreatment.
        return (this as Any) is MarkerEdgeTreatment
    }

    /**
     * The drawable is updated only when elevation, compat padding or overlap prevention changed,
     * which avoids a needless bounds recomputation and redraw.
     */
    fun setMaxElevation(builder: OperationImpl, maxElevation: Float) {
        val background = builder.mOperationState as RoundRectDrawable
        val compatPadding = (builder.mOperationFuture as CardView).useCompatPadding
        val preventCornerOverlap = builder.preventCornerOverlap
        if (maxElevation != background.mPadding || background.mInsetForPadding != compatPadding || background.mInsetForRadius != preventCornerOverlap) {
            background.mPadding = maxElevation
            background.mInsetForPadding = compatPadding
            background.mInsetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding the shadow takes no space, so the padding is zeroed and nothing
        // more is computed.
        if (!(builder.mOperationFuture as CardView).useCompatPadding) {
            builder.setShadowPadding(0, 0, 0, 0)
            return
        }
        // This reads back the padding field, which now equals maxElevation after the update above.
        val elevation =
            (builder.mOperationState as RoundRectDrawable).mPadding
        val radius = (builder.mOperationState as RoundRectDrawable).mRadius
        // Fractional paddings are rounded up, so a computed 4.2 becomes 5 pixels and the shadow is
        // never clipped.
        val horizontalPadding = Math.ceil(
            RoundRectDrawableWithShadow.calculateHorizontalPadding(
                elevation, radius,
                builder.preventCornerOverlap
            ).toDouble()
        ).toInt()
        val verticalPadding = Math.ceil(
            RoundRectDrawableWithShadow.calculateVerticalPadding(
                elevation, radius,
                builder.preventCornerOverlap
            ).toDouble()
        ).toInt()
        builder.setShadowPadding(
            horizontalPadding, verticalPadding,
            horizontalPadding, verticalPadding
        )
    }

    fun setEnabled(enabled: Boolean) {}

    /**
     * Draws a straight edge to (length, 0); center and interpolation are ignored.
     */
    fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        shapePath.lineTo(length, 0f)
    }
}
