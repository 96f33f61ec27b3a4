/*
 * Holds six ad unit ids, which are set only through Builder. Each id starts null and stays null
 * unless its builder method is called. AdManager treats a null native or banner unit as a disabled
 * ad type.
 */
package com.telriro.ads.config

/**
 * The ad unit ids that AdManager loads from. A unit left unset has no ads.
 */
class AdManagerConfiguration private constructor() {
    var bannerAd: String? = null
        private set
    var interstitialAd: String? = null
        private set
    var rewardedAd: String? = null
        private set
    var nativeAd: String? = null
        private set
    var exitBannerAd: String? = null
        private set
    var exitNativeAd: String? = null
        private set

    class Builder {
        /**
         * Each Builder owns one configuration, and build returns that same instance rather than a
         * copy.
         */
        private val configuration = AdManagerConfiguration()

        /**
         * The id is stored as given. A blank id such as " " is not null, so isAdEnabled counts
         * that ad type as enabled.
         */
        fun bannerAd(adUnitId: String) = apply { configuration.bannerAd = adUnitId }
        fun interstitialAd(adUnitId: String) = apply { configuration.interstitialAd = adUnitId }
        fun rewardedAd(adUnitId: String) = apply { configuration.rewardedAd = adUnitId }
        fun nativeAd(adUnitId: String) = apply { configuration.nativeAd = adUnitId }
        fun exitBannerAd(adUnitId: String) = apply { configuration.exitBannerAd = adUnitId }
        fun exitNativeAd(adUnitId: String) = apply { configuration.exitNativeAd = adUnitId }
        fun build() = configuration
    }
}
