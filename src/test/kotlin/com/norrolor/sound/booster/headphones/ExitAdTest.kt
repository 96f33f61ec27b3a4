/*
 * Drives the exit ad sheet on MainActivity under Robolectric: the back press, the sheet sliding
 * in, the ad shown in its container, and closing by the exit text or the overlay. It also covers
 * the AppLovin, banner fallback, blank unit and premium cases. A planted Timber tree records every
 * log message, so tests can wait for the analytics line "Ad shown: TYPE at exit_ad". runUntil
 * advances the main looper while loads on other threads finish. Tests that need a different ad
 * setup build their own MineNor and AdManager.
 */
package com.norrolor.sound.booster.headphones

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.AdManager
import app.config.AppConfig
import app.minenor.MineNor
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.norrolor.sound.booster.headphones.activities.MainActivity
import com.telriro.ads.config.AdManagerConfiguration
import com.telriro.premiumhelper.PremiumHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import com.telriro.premiumhelper.R as PH

@RunWith(RobolectricTestRunner::class)
class ExitAdTest {

    /**
     * This list is thread-safe because messages may be logged from ad-load threads while the test
     * thread reads them.
     */
    private val logs = CopyOnWriteArrayList<String>()
    private val helper = PremiumHelper.getInstance()

    @Before
    fun plantLog() = Timber.plant(object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logs += message
        }
    })

    @After
    fun uprootLog() = Timber.uprootAll()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Runs the main thread, the animations and the ad loads of other threads until [done]. */
    private fun runUntil(done: () -> Boolean) {
        // Gives up after 100 rounds of 100 ms looper time plus 10 ms of real sleep each.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun MainActivity.adContainer() = findViewById<ViewGroup>(PH.id.exit_ad_container)

    @Test
    fun backPressShowsThePreloadedNativeAdAndExitFinishes() {
        val activity = launch()
        activity.onBackPressed()
        // A translationY of 0 marks the end of the sheet's slide-in.
        runUntil { activity.findViewById<View>(PH.id.exit_bottom_sheet).translationY == 0f }

        assertTrue(activity.findViewById<View>(PH.id.exit_overlay).visibility == View.VISIBLE)
        val ad = activity.adContainer().getChildAt(0) as NativeAdView
        assertEquals("Test ad", ad.findViewById<TextView>(PH.id.native_ad_title).text.toString())
        assertTrue(ad.nativeAd != null)
        // Once the ad is in place, the close progress indicator is hidden.
        assertTrue(activity.findViewById<View>(PH.id.ph_ad_close_progress).visibility == View.GONE)
        assertTrue("Ad shown: NATIVE at exit_ad" in logs)

        activity.findViewById<View>(PH.id.confirm_exit_text).performClick()
        assertTrue(activity.isFinishing)
        // Confirming exit finishes the activity and empties the ad container.
        assertEquals(0, activity.adContainer().childCount)
    }

    @Test
    fun withAppLovinTheSheetShowsTheMaxNativeAd() {
        helper.adManager.adsProvider = AppConfig.AdsProvider.APPLOVIN
        val activity = launch()
        // Reflection reads MineNor's private pendingAd so the test can wait for the preload. The
        // back press then finds an ad ready and shows it without further looping.
        val pendingAd = MineNor::class.java.getDeclaredField("pendingAd").apply { isAccessible = true }
        runUntil { pendingAd.get(helper.exitAds) != null }

        activity.onBackPressed()
        val ad = activity.adContainer().getChildAt(0) as MaxNativeAdView
        // The advertiser text shows that the loader's render filled the MaxNativeAdView from the
        // loaded ad.
        assertEquals("AppLovin", ad.advertiserTextView.text.toString())
        assertTrue("Ad shown: NATIVE at exit_ad" in logs)
    }

    @Test
    fun withNoNativeAdTheSheetLoadsABanner() {
        val activity = launch()
        // Only the exit banner unit is set, so the exit native ad is disabled and the sheet falls
        // back to a banner, logged as BANNER_MEDIUM_RECT.
        val config = AdManagerConfiguration.Builder().exitBannerAd("banner-unit").build()
        val exitAds = MineNor(AdManager(activity.application, config), activity.application)

        exitAds.showExitAd(activity, false)
        runUntil { "Ad shown: BANNER_MEDIUM_RECT at exit_ad" in logs }
        // This AdManager keeps the default ADMOB provider, so the banner is an AdView.
        assertTrue(activity.adContainer().getChildAt(0) is AdView)
    }

    @Test
    fun aBlankAdUnitGetsNoAdAndTheProgressStays() {
        val activity = launch()
        // Both units are non-null, so both ad types count as enabled, yet no ad loads from them.
        val config = AdManagerConfiguration.Builder().exitNativeAd(" ").exitBannerAd("").build()
        val exitAds = MineNor(AdManager(activity.application, config), activity.application)

        exitAds.showExitAd(activity, false)
        runUntil { activity.findViewById<View>(PH.id.exit_bottom_sheet).translationY == 0f }
        assertEquals(0, activity.adContainer().childCount)
        assertTrue(activity.findViewById<View>(PH.id.ph_ad_close_progress).visibility == View.VISIBLE)
    }

    @Test
    fun premiumTurnsExitAdsOffAndBackCloses() {
        // Buying the main product before launch leaves no exit sheet in the layout, and back
        // finishes at once.
        helper.billing.purchase(RuntimeEnvironment.getApplication().getString(R.string.main_product_id))
        val activity = launch()

        assertNull(activity.findViewById(PH.id.exit_bottom_sheet))
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun overlayTapHidesTheSheetAndBackShowsAFreshAdAgain() {
        val activity = launch()
        val sheet = activity.findViewById<View>(PH.id.exit_bottom_sheet)
        activity.onBackPressed()
        runUntil { sheet.translationY == 0f }

        activity.findViewById<View>(PH.id.exit_overlay).performClick()
        // Waits for the hide animation to end before checking that the sheet is no longer showing.
        runUntil { sheet.visibility == View.GONE }
        assertFalse(helper.exitAds.isShowing())

        activity.onBackPressed()
        // The second back press loads a new ad, which gives the second "Ad shown" line. The single
        // child shows that the earlier ad was removed.
        runUntil { sheet.visibility == View.VISIBLE && logs.count { it == "Ad shown: NATIVE at exit_ad" } == 2 }
        assertEquals(1, activity.adContainer().childCount)
        assertFalse(activity.isFinishing)
    }
}
