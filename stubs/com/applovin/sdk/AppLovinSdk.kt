// Stand-in for the AppLovin MAX SDK, which no registry here serves: it serves no ad before initialize()
// ran, fails a blank ad unit id, and fills any other request with an ad made from its unit id.
package com.applovin.sdk

import com.applovin.mediation.MaxError

object AppLovinSdk {
    @Volatile
    var isInitialized = false
        private set

    @JvmStatic
    fun initialize() {
        isInitialized = true
    }

    internal fun requestError(adUnitId: String): MaxError? = when {
        !isInitialized -> MaxError("AppLovinSdk.initialize() has not run")
        adUnitId.isBlank() -> MaxError("The ad unit id is blank")
        else -> null
    }
}
