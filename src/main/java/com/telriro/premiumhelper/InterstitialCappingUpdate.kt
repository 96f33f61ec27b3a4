/*
 * Runs with an activity after an interstitial: logs, resets the capping tracker, restarts
 * interstitial capping, then reports success to the optional callback.
 */
package com.telriro.premiumhelper

import ads.AdCallback
import android.app.Activity
import configuration.Configuration

internal class InterstitialCappingUpdate(private val helper: PremiumHelper, private val callback: AdCallback?) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        helper.logger.log("Update interstitial capping time")
        helper.cappingTracker.reset()
        helper.interstitialCapping.start()

        // Only a GLOBAL capping scope stores the current time in preferences under
        // interstitial_capping_timestamp; other scopes skip the stored timestamp.
        if (helper.configuration.get(Configuration.INTERSTITIAL_CAPPING_SCOPE) == Configuration.CappingScope.GLOBAL) {
            helper.preferences
                .putLong("interstitial_capping_timestamp", System.currentTimeMillis())
        }

        callback?.onSuccess()
    }
}
