/*
 * Fetches config from the helper's totoFeature and passes the result to onSuccess with an
 * OnConfigLoaded handler.
 */
package com.telriro.premiumhelper

import util.onSuccess

internal class FetchConfigCoroutine(private val helper: PremiumHelper) : suspend () -> Unit {

    override suspend fun invoke() {
        val config = helper.totoFeature.getConfig()
        onSuccess(config, OnConfigLoaded(helper))
    }
}
