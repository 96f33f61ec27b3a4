package com.telriro.premiumhelper.log

import timber.log.Timber

/**
 * Logs through Timber under one tag.
 */
class TimberLogger(private val tag: String) {
    /**
     * A Timber tag applies only to the next log call, so each call sets it again.
     */
    fun info(message: String) = Timber.tag(tag).i(message)
    fun error(throwable: Throwable) = Timber.tag(tag).e(throwable)
}
