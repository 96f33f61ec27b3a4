/*
 * Suspends until the helper's initState flow holds true, then returns true; a state that is
 * already true returns at once without collecting the flow.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class InitActionFlowCheck(private val helper: PremiumHelper) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // Suspends until the init state flow emits true
        if (helper.initState.value.not()) {
            // InitActionPredicate passes each value through, so first skips false emissions.
            helper.initState.first(InitActionPredicate())
        }
        return true
    }
}
