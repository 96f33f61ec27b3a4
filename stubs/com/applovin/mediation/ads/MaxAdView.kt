// Stand-in for the AppLovin MAX SDK's banner (see AppLovinSdk.kt); once loaded it shows its ad over its whole size.
package com.applovin.mediation.ads

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.sdk.AppLovinSdk

class MaxAdView(private val adUnitId: String, context: Context) : FrameLayout(context) {
    /**
     * This answers synchronously, unlike the real SDK, which loads asynchronously.
     */
    fun loadAd(listener: MaxAdListener) {
        val error = AppLovinSdk.requestError(adUnitId)
        if (error != null) return listener.onAdLoadFailed(adUnitId, error)
        val ad = MaxAd(adUnitId)
        addView(TextView(context).apply {
            text = "${ad.title}: ${ad.body}"
            gravity = Gravity.CENTER
            setBackgroundColor(0xFFD7ECFF.toInt())
        })
        listener.onAdLoaded(ad)
    }
}
