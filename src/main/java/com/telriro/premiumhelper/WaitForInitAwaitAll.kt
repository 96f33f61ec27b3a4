/*
 * Awaits two Boolean deferreds together and returns their results in the given order; awaitAll
 * throws if either one fails.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

internal class WaitForInitAwaitAll(
    private val first: Deferred<Boolean>,
    private val second: Deferred<Boolean>,
) : suspend (CoroutineScope) -> List<Boolean> {
    override suspend fun invoke(scope: CoroutineScope): List<Boolean> {
        return awaitAll(first, second)
    }
}
