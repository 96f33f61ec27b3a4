/*
 * Adapts a plain action to AdCallback by running it on success and on failure alike, so callers
 * continue whatever the outcome.
 */
package com.telriro.premiumhelper

import ads.AdCallback
import ads.AdError

class InvokeOnDoneCallback(
    private val action: (() -> Unit)?,
) : AdCallback() {

    override fun onSuccess() {
        action?.invoke()
    }

    override fun onFailure(error: AdError) {
        action?.invoke()
    }
}
