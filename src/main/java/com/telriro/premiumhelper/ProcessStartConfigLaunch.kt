/*
 * Coroutine block that hands FetchConfigCoroutine to the helper's configFlow.runWithCapping
 * instead of fetching directly.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.CoroutineScope

internal class ProcessStartConfigLaunch(private val helper: PremiumHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.configFlow.runWithCapping(FetchConfigCoroutine(helper))
    }
}
