/*
 * Launches ProcessStartCollector in GlobalScope, so invoke returns at once and the work is not
 * tied to any caller's scope.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ProcessStartLaunch(private val helper: PremiumHelper) : () -> Unit {
    override fun invoke() {
        GlobalScope.launch(block = ProcessStartCollector(helper))
    }
}
