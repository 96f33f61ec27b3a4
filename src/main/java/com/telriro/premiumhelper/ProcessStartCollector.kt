/*
 * Coroutine block that calls onAppStart on the helper's startTracker when launched.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.CoroutineScope

internal class ProcessStartCollector(private val helper: PremiumHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.startTracker.onAppStart()
    }
}
