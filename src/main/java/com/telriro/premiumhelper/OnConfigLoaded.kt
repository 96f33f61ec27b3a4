/*
 * Handles a loaded config by updating the helper's configFlow, recording the fetch time in
 * preferences under toto_get_config_timestamp, then updating the start tracker's offer cache; the
 * incoming value is ignored.
 */
package com.telriro.premiumhelper

import android.util.Log

internal class OnConfigLoaded(private val helper: PremiumHelper) : (Any) -> Unit {
    override fun invoke(it: Any) {
        helper.configFlow.update()
        helper.preferences.putLong(
            "toto_get_config_timestamp",
            System.currentTimeMillis()
        )
        Log.d("PurchasesTracker", "onStart()-> call to update offer cache")
        helper.startTracker.updateOfferCache()
    }
}
