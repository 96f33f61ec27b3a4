/*
 * Copies a loaded AdMob native ad's headline, body and call-to-action into the three text views of
 * the given view, then attaches the ad to it; the view must contain all three ids.
 */
package app.admob

import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.telriro.premiumhelper.R

/**
 * Fills a NativeAdView of the exit_native_ad layout with a loaded native ad.
 */
object NativeAdViewPopulator {
    fun populate(nativeAd: NativeAd, view: NativeAdView) {
        view.findViewById<TextView>(R.id.native_ad_title).text = nativeAd.headline
        view.findViewById<TextView>(R.id.native_ad_body).text = nativeAd.body
        view.findViewById<TextView>(R.id.native_ad_call_to_action).text = nativeAd.callToAction
        view.nativeAd = nativeAd
    }
}
