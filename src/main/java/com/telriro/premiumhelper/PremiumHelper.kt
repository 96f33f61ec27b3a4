package com.telriro.premiumhelper

import android.app.Application
import app.ads.AdManager
import app.minenor.MineNor
import com.android.billingclient.api.BillingClient
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's premium and ads helper: [initialize] sets it up once the app starts, [getInstance] returns it.
 */
class PremiumHelper private constructor(
    application: Application,
    val configuration: PremiumHelperConfiguration
) {
    /** True once [initialize] has finished. */
    val initState = MutableStateFlow(false)
    val analytics = Analytics()
    val billing = BillingClient()
    val adManager = AdManager(application, configuration.adManagerConfiguration)
    /**
     * exitAds shares this adManager, so changing adsProvider on it also changes exit ads.
     */
    val exitAds = MineNor(adManager, application)
    private val defaultPrices = HashMap<String, String>()

    /**
     * Only the main product counts. A purchase of any other product does not make the user
     * premium.
     */
    fun isPremium() = billing.isPurchased(configuration.mainProductId)

    /** Sets the price to show for [productId] until the store reports one. */
    fun setDefaultPrice(productId: String, price: String) {
        defaultPrices[productId] = price
    }

    companion object {
        private var instance: PremiumHelper? = null

        @JvmStatic
        fun getInstance(): PremiumHelper = checkNotNull(instance) { "PremiumHelper.initialize() has not run" }

        /**
         * Calling this again replaces the instance. The previous helper's objects are not torn
         * down here.
         */
        @JvmStatic
        fun initialize(application: Application, configuration: PremiumHelperConfiguration) {
            val helper = PremiumHelper(application, configuration)
            // The instance is assigned before updateLifecycleCallbacks, so getInstance already
            // works during that call. initState turns true last.
            instance = helper
            helper.exitAds.updateLifecycleCallbacks()
            helper.initState.value = true
        }
    }
}
