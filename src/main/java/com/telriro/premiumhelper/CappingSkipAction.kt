/*
 * Reports a capped ad request to the optional callback as a failure with code -2, so callers take
 * their normal failure path; a null callback does nothing.
 */
package com.telriro.premiumhelper

import ads.AdCallback
import ads.AdError

internal class CappingSkipAction(
    private val callback: AdCallback?,
) : () -> Unit {

    override fun invoke() {
        callback?.onFailure(
            AdError(
                -2,
                "CAPPING_SKIP",
                "CAPPING"
            )
        )
    }
}
