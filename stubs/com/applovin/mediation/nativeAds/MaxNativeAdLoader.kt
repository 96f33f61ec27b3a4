// Stand-in for the AppLovin MAX SDK's native ads (see AppLovinSdk.kt): the loader that loads and renders
// them, the view it renders into, and the binder that names that view's parts in a layout.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.sdk.AppLovinSdk

class MaxNativeAdLoader(private val adUnitId: String) {
    /**
     * In this stub the listener is called before loadAd returns, through a MaxAdListener passed
     * in. The AppLovin SDK loads asynchronously and reports through a native ad listener set on
     * the loader.
     */
    fun loadAd(listener: MaxAdListener) {
        val error = AppLovinSdk.requestError(adUnitId)
        if (error != null) listener.onAdLoadFailed(adUnitId, error) else listener.onAdLoaded(MaxAd(adUnitId))
    }

    /**
     * In this stub render fills only four text views and always returns true. The SDK's render
     * also places the icon and media content.
     */
    fun render(view: MaxNativeAdView, ad: MaxAd): Boolean {
        view.titleTextView.text = ad.title
        view.advertiserTextView.text = ad.advertiser
        view.bodyTextView.text = ad.body
        view.callToActionButton.text = ad.callToAction
        return true
    }
}

class MaxNativeAdView(binder: MaxNativeAdViewBinder, context: Context) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this)
    }

    val titleTextView: TextView = findViewById(binder.titleTextViewId)
    val advertiserTextView: TextView = findViewById(binder.advertiserTextViewId)
    val bodyTextView: TextView = findViewById(binder.bodyTextViewId)
    val callToActionButton: TextView = findViewById(binder.callToActionButtonId)
}

class MaxNativeAdViewBinder private constructor(val layoutResourceId: Int) {
    var titleTextViewId = 0
        private set
    var bodyTextViewId = 0
        private set
    var advertiserTextViewId = 0
        private set
    var iconImageViewId = 0
        private set
    var mediaContentViewGroupId = 0
        private set
    var optionsContentViewGroupId = 0
        private set
    var callToActionButtonId = 0
        private set

    class Builder(layoutResourceId: Int) {
        private val binder = MaxNativeAdViewBinder(layoutResourceId)

        fun setTitleTextViewId(id: Int) = apply { binder.titleTextViewId = id }
        fun setBodyTextViewId(id: Int) = apply { binder.bodyTextViewId = id }
        fun setAdvertiserTextViewId(id: Int) = apply { binder.advertiserTextViewId = id }
        fun setIconImageViewId(id: Int) = apply { binder.iconImageViewId = id }
        fun setMediaContentViewGroupId(id: Int) = apply { binder.mediaContentViewGroupId = id }
        fun setOptionsContentViewGroupId(id: Int) = apply { binder.optionsContentViewGroupId = id }
        fun setCallToActionButtonId(id: Int) = apply { binder.callToActionButtonId = id }
        fun build() = binder
    }
}
