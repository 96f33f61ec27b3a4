package com.telriro.premiumhelper

import app.ads.AdManager
import com.telriro.premiumhelper.log.TimberLogger
import com.telriro.premiumhelper.log.TimberLoggerProperty

/**
 * Reports the premium helper's events; here to the log.
 */
class Analytics {
    private val log: TimberLogger by TimberLoggerProperty("PremiumHelper")

    /**
     * Tests match this exact text, for example "Ad shown: NATIVE at exit_ad".
     */
    fun onAdShown(type: AdManager.AdType, placement: String) = log.info("Ad shown: $type at $placement")
}
