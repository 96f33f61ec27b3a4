package com.norrolor.sound.booster.headphones

import android.app.Activity
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

/**
 * Wraps one interstitial ad. loadYandexmInterstitialAd must run before showYandexInterstitialAd,
 * and results reach the caller only through the supplied YandexAdListener.
 */
class YandexHelper(context: Activity, mAdsListener: YandexAdListener) {

    /**
     * The caller hears of dismissal after a shown ad, or of failure when a show is requested with
     * no loaded ad.
     */
    interface YandexAdListener {
        fun onYandexAdDismissed()
        fun onYandexAdFailed()
    }


    private var interstitialId = "R-M-DEMO-240x400-context"
    private val mContext = context
    private val adsListener = mAdsListener
    /**
     * Stays null until the first load, and each load replaces it with a new instance.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var mAdRequest: AdRequest? = null

    fun loadYandexmInterstitialAd() {
        mInterstitialAd = InterstitialAd(mContext)
        mInterstitialAd!!.setBlockId(interstitialId)
        // Создание запроса рекламы.
        mAdRequest = AdRequest.Builder().build()

        // The listener is attached before loadAd, so events from this load reach it.
        mInterstitialAd!!.setInterstitialAdEventListener(mInterstitialAdEventListener)
        // Начало загрузки рекламы
        mInterstitialAd!!.loadAd(mAdRequest!!)
    }

    /**
     * Only dismissal is forwarded. A failed load is not reported here, so it surfaces later as
     * onYandexAdFailed when show is called.
     */
    private val mInterstitialAdEventListener: InterstitialAdEventListener = object : InterstitialAdEventListener {

        override fun onAdLoaded() {
        }

        override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        }

        override fun onAdShown() {
        }

        override fun onAdDismissed() {
            adsListener.onYandexAdDismissed()
        }


        override fun onLeftApplication() {
        }

        override fun onReturnedToApplication() {
        }

    }

    /**
     * If no load was started, or the load has not finished, the caller gets onYandexAdFailed at
     * once.
     */
    fun showYandexInterstitialAd() {
        if (mInterstitialAd != null && mInterstitialAd!!.isLoaded){
            mInterstitialAd!!.show()
        }
        else
            adsListener.onYandexAdFailed()

    }
}
