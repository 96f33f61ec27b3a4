/*
 * Waits the given number of milliseconds inside a coroutine, then asks the helper's
 * happyMomentHandler to show for the activity, request code and callback.
 */
package com.telriro.premiumhelper

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class HappyMomentDelay(
    private val delayMillis: Int,
    private val helper: PremiumHelper,
    private val activity: AppCompatActivity,
    private val requestCode: Int,
    private val callback: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The Int is widened to Long for delay; if the scope is cancelled during the wait, nothing
        // is shown.
        delay(delayMillis.toLong())
        helper.happyMomentHandler.show(activity, requestCode, callback)
    }
}
