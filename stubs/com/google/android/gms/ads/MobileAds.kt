// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it serves no ad before
// initialize() ran, fails a blank ad unit id, and fills any other request with an ad made from its unit id.
package com.google.android.gms.ads

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

object MobileAds {
    @Volatile
    var isInitialized = false
        private set

    @JvmStatic
    fun initialize() {
        isInitialized = true
    }

    internal fun requestError(adUnitId: String): LoadAdError? = when {
        !isInitialized -> LoadAdError("MobileAds.initialize() has not run")
        adUnitId.isBlank() -> LoadAdError("The ad unit id is blank")
        else -> null
    }
}

class LoadAdError(val message: String)

open class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

/** A banner; once loaded it shows its ad over its whole size. */
class AdView(context: Context) : FrameLayout(context) {
    var adUnitId = ""
    var adListener = AdListener()

    fun loadAd() {
        val error = MobileAds.requestError(adUnitId)
        // A blank unit id reaches onAdFailedToLoad here, unlike the real AdView, which throws
        // IllegalStateException.
        if (error != null) return adListener.onAdFailedToLoad(error)
        addView(TextView(context).apply {
            text = "Ad of unit $adUnitId"
            gravity = Gravity.CENTER
            setBackgroundColor(0xFFFFF3C4.toInt())
        })
        adListener.onAdLoaded()
    }
}

/** Loads the native ads of one ad unit. */
class AdLoader(
    private val adUnitId: String,
    private val onNativeAdLoaded: (NativeAd) -> Unit,
    private val listener: AdListener
) {
    fun loadAd() {
        val error = MobileAds.requestError(adUnitId)
        if (error != null) listener.onAdFailedToLoad(error) else onNativeAdLoaded(NativeAd(adUnitId))
    }
}
