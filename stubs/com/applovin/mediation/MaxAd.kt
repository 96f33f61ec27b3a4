// Stand-in for the AppLovin MAX SDK (see AppLovinSdk.kt): a loaded ad, a load error and the listener of a load.
package com.applovin.mediation

class MaxAd(adUnitId: String) {
    val title = "Test ad"
    val advertiser = "AppLovin"
    val body = "Native ad of unit $adUnitId"
    val callToAction = "Open"
}

class MaxError(val message: String)

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
}
