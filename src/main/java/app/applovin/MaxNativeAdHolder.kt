package app.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

/** A loaded AppLovin native ad with the loader that renders it into a view. */
class MaxNativeAdHolder(val loader: MaxNativeAdLoader, val nativeAd: MaxAd)
