/*
 * Logs the code and message of a finished contest, then runs the optional follow-up callback if
 * one was given.
 */
package com.telriro.premiumhelper

import ads.ContestManager
import logging.Logger

internal class ContestResultHandler(
    private val callback: (() -> Unit)?,
) : (ContestManager.ContestResult) -> Unit {

    override fun invoke(it: ContestManager.ContestResult) {
        Logger.log("On contest done. Code: ${it.code} Message: ${it.message}")
        callback?.invoke()
    }
}
