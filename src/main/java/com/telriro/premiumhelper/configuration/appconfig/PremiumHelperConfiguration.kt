/*
 * Collects the app's startup settings for the premium helper. Builder writes them into one private
 * instance and returns that instance from build. Typed settings are plain properties that default
 * to null, zero, false or an empty string. Extra parameters such as AppConfig.SHOW_EXIT_AD are
 * stored in a map keyed by AppConfig.Param. get reads them back and falls back to the parameter's
 * own default.
 */
package com.telriro.premiumhelper.configuration.appconfig

import android.app.Activity
import app.config.AppConfig
import com.telriro.ads.config.AdManagerConfiguration
import y7.g_2

/**
 * What the app tells the premium helper at start; built with [Builder].
 */
class PremiumHelperConfiguration private constructor(val debug: Boolean) {
    /**
     * supportsExitAd compares an activity's class with this; while it is null, no activity
     * matches.
     */
    var mainActivityClass: Class<out Activity>? = null
        private set
    var startLayout = 0
        private set
    var onboardingLayout = 0
        private set
    var languageSelectionLayout = 0
        private set
    var mainProductId = ""
        private set
    var intentMode: g_2.b? = null
        private set
    /**
     * The default has no ad units, so every ad type is disabled until adManagerConfiguration is
     * called.
     */
    var adManagerConfiguration = AdManagerConfiguration.Builder().build()
        private set
    var interstitialCappingSeconds = 0L
        private set
    var happyMomentCappingSeconds = 0L
        private set
    var useTestAds = false
        private set
    var privacyPolicyUrl = ""
        private set
    var termsOfUseUrl = ""
        private set
    /**
     * Param does not override equals, so keys compare by identity. get finds a value only for the
     * same Param object, such as the shared AppConfig.SHOW_EXIT_AD.
     */
    private val values = HashMap<AppConfig.Param<*>, Any>()

    /** The value the configuration sets for [param], else its default. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(param: AppConfig.Param<T>): T = values[param] as T? ?: param.default

    class Builder(debug: Boolean) {
        private val configuration = PremiumHelperConfiguration(debug)

        fun mainActivityClass(mainActivity: Class<out Activity>) = apply { configuration.mainActivityClass = mainActivity }
        fun startLayout(layout: Int) = apply { configuration.startLayout = layout }
        fun onboardingLayout(layout: Int) = apply { configuration.onboardingLayout = layout }
        fun languageSelectionLayout(layout: Int) = apply { configuration.languageSelectionLayout = layout }
        /**
         * f sets mainProductId, which PremiumHelper.isPremium looks up in the billing client.
         */
        fun f(productId: String) = apply { configuration.mainProductId = productId }
        fun intentMode(mode: g_2.b) = apply { configuration.intentMode = mode }
        fun adManagerConfiguration(adConfiguration: AdManagerConfiguration) = apply { configuration.adManagerConfiguration = adConfiguration }
        /**
         * Without this call, get(AppConfig.SHOW_EXIT_AD) returns the Param's default of true.
         */
        fun showExitAd(showExitAd: Boolean) = apply { configuration.values[AppConfig.SHOW_EXIT_AD] = showExitAd }
        fun interstitialCappingSeconds(seconds: Long) = apply { configuration.interstitialCappingSeconds = seconds }
        fun happyMomentCappingSeconds(seconds: Long) = apply { configuration.happyMomentCappingSeconds = seconds }
        fun useTestAds(testAds: Boolean) = apply { configuration.useTestAds = testAds }
        fun privacyPolicyUrl(url: String) = apply { configuration.privacyPolicyUrl = url }
        fun termsOfUseUrl(url: String) = apply { configuration.termsOfUseUrl = url }
        fun build() = configuration
    }
}
