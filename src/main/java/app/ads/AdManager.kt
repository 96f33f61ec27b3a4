/*
 * Loads native and banner ads for the normal and the exit placement. Each one picks its ad unit
 * from the AdManagerConfiguration by ad type and the exitAd flag. Every loader is a suspend
 * function that wraps one callback-style SDK load in suspendCoroutine and resumes once. Native
 * loads give a LoadResult, and banner loads give the view or null. For native ads the caller picks
 * AdMob or AppLovin by calling one loader or the other. For banners, adsProvider picks the network
 * at the moment of the call.
 */
package app.ads

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import app.applovin.MaxNativeAdHolder
import app.config.AppConfig
import app.utils.LoadResult
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.telriro.ads.config.AdManagerConfiguration
import com.telriro.ads.config.PHAdSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Loads the app's ads from the ad units of its configuration, through the network of [adsProvider].
 */
class AdManager(
    private val application: Application,
    private val configuration: AdManagerConfiguration
) {
    /**
     * BANNER and BANNER_MEDIUM_RECT share the banner units: adUnitId sends every type except
     * NATIVE to bannerAd or exitBannerAd.
     */
    enum class AdType { NATIVE, BANNER, BANNER_MEDIUM_RECT }

    /**
     * Only loadBannerView reads this, so change it before a banner load; the two native loaders
     * ignore it.
     */
    var adsProvider = AppConfig.AdsProvider.ADMOB

    /**
     * Returns null when the chosen unit was never set on the builder, which is what isAdEnabled
     * tests.
     */
    private fun adUnitId(type: AdType, exitAd: Boolean): String? = when (type) {
        AdType.NATIVE -> if (exitAd) configuration.exitNativeAd else configuration.nativeAd
        else -> if (exitAd) configuration.exitBannerAd else configuration.bannerAd
    }

    /** An ad type is enabled when the configuration names an ad unit for it. */
    fun isAdEnabled(type: AdType, exitAd: Boolean) = adUnitId(type, exitAd) != null

    /**
     * suspendCoroutine cannot be cancelled, so the caller stays suspended until the success lambda
     * or onAdFailedToLoad runs.
     */
    suspend fun loadNativeAd(exitAd: Boolean): LoadResult<NativeAd> = suspendCoroutine { continuation ->
        val listener = object : AdListener() {
            // Only the SDK's message is kept, wrapped in a plain Exception, so callers can read it
            // through exceptionOrNull.
            override fun onAdFailedToLoad(error: LoadAdError) =
                continuation.resume(LoadResult.Failure(Exception(error.message)))
        }
        // The lambda is the success path and resumes with the loaded ad; the listener only handles
        // failure.
        AdLoader(adUnitId(AdType.NATIVE, exitAd).orEmpty(), { continuation.resume(LoadResult.Success(it)) }, listener)
            .loadAd()
    }

    /**
     * The loader is kept in the holder with the ad because the ad is later rendered into a view
     * through that same loader.
     */
    suspend fun loadAppLovinNativeAd(exitAd: Boolean): LoadResult<MaxNativeAdHolder> = suspendCoroutine { continuation ->
        val loader = MaxNativeAdLoader(adUnitId(AdType.NATIVE, exitAd).orEmpty())
        loader.loadAd(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) = continuation.resume(LoadResult.Success(MaxNativeAdHolder(loader, ad)))

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) =
                continuation.resume(LoadResult.Failure(Exception(error.message)))
        })
    }

    /** Returns the loaded banner of [size], or null when none loads. Views are made on the main thread. */
    suspend fun loadBannerView(
        sizeType: PHAdSize.SizeType,
        size: PHAdSize,
        listener: AdLoadListener,
        exitAd: Boolean
    ): View? = withContext(Dispatchers.Main) {
        val adUnitId = adUnitId(AdType.BANNER, exitAd).orEmpty()
        // Sizes are in dp and are converted to pixels. For example, 300 x 250 dp at density 2.0
        // gives 600 x 500 px, and toInt drops any fraction.
        val density = application.resources.displayMetrics.density
        val layoutParams = FrameLayout.LayoutParams((size.width * density).toInt(), (size.height * density).toInt())
        // This runs inside withContext(Dispatchers.Main), so the views are created and the loads
        // are started on the main thread.
        suspendCoroutine { continuation ->
            fun loaded(view: View) {
                listener.onAdLoaded()
                continuation.resume(view)
            }

            fun failed(message: String) {
                listener.onAdFailedToLoad(message)
                continuation.resume(null)
            }

            // The network is picked when this call runs, from the current adsProvider.
            if (adsProvider == AppConfig.AdsProvider.APPLOVIN) {
                val view = MaxAdView(adUnitId, application)
                view.layoutParams = layoutParams
                view.loadAd(object : MaxAdListener {
                    override fun onAdLoaded(ad: MaxAd) = loaded(view)
                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) = failed(error.message)
                })
            } else {
                val view = AdView(application)
                view.layoutParams = layoutParams
                view.adUnitId = adUnitId
                // The listener is attached before loadAd, so the result of the load can reach the
                // continuation.
                view.adListener = object : AdListener() {
                    override fun onAdLoaded() = loaded(view)
                    override fun onAdFailedToLoad(error: LoadAdError) = failed(error.message)
                }
                view.loadAd()
            }
        }
    }
}
