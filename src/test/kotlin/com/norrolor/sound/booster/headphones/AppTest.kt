/*
 * Checks that starting the application under Robolectric runs App, which initializes PremiumHelper
 * from the app's string resources. It checks the main activity, the main product id and the exit
 * native ad unit, and that nothing is bought at start.
 */
package com.norrolor.sound.booster.headphones

import com.norrolor.sound.booster.headphones.activities.MainActivity
import com.telriro.premiumhelper.PremiumHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun startSetsUpThePremiumHelperFromTheStringResources() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)

        val helper = PremiumHelper.getInstance()
        // initialize sets initState last, so true means the whole setup has run.
        assertTrue(helper.initState.value)
        assertEquals(MainActivity::class.java, helper.configuration.mainActivityClass)
        assertEquals(app.getString(R.string.main_product_id), helper.configuration.mainProductId)
        assertEquals(app.getString(R.string.native_ad_unit_id), helper.configuration.adManagerConfiguration.exitNativeAd)
        assertFalse(helper.isPremium())
        // Nothing is purchased, so exit ads must not be reported as disabled.
        assertFalse(helper.exitAds.isExitAdDisabled())
    }
}
