/*
 * Suspends for 1500 milliseconds, then returns true, giving a minimum splash wait as an awaitable
 * Boolean.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MinSplashTimeout : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        delay(1500)
        return true
    }
}
