// Stand-in for the Google Mobile Ads SDK's native ads (see MobileAds.kt): an ad made from its unit id,
// and the view that shows one.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NativeAd(adUnitId: String) {
    /**
     * Fixed here; real native ads carry their own headline.
     */
    val headline = "Test ad"
    val body = "Native ad of unit $adUnitId"
    val callToAction = "Open"
}

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** The ad that this view shows. */
    var nativeAd: NativeAd? = null
}
