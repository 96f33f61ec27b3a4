/*
 * Shows an exit-confirmation bottom sheet with an ad when the user leaves an activity, but only
 * for non-premium users whose configuration enables exit ads. Lifecycle callbacks from
 * updateLifecycleCallbacks preload a native ad on each resumed activity that supports exit ads.
 * That preload also injects the overlay and sheet views into the activity's content root and keeps
 * the ad in pendingAd. showExitAd then attaches that ad, or loads a banner in the background, and
 * animates the overlay and sheet in portrait. Tapping the overlay hides both and preloads the next
 * ad, while confirming finishes the activity; isShowing blocks a second show until one of these,
 * or resetShowing, clears it.
 */
package app.minenor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.admob.NativeAdViewPopulator
import app.ads.AdLoadListener
import app.ads.AdManager
import app.config.AppConfig
import app.extensions.supportsExitAd
import app.utils.LoadResult
import app.utils.SimpleActivityLifecycleCallbacks
import app.utils.exceptionOrNull
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.android.gms.ads.nativead.NativeAdView
import com.telriro.ads.config.PHAdSize
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.R
import com.telriro.premiumhelper.log.TimberLogger
import com.telriro.premiumhelper.log.TimberLoggerProperty
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class MineNor(
    private val adManager: AdManager,
    private val application: Application
) {
    private val log: TimberLogger by TimberLoggerProperty("PremiumHelper")
    
    /**
     * Set by showExitAd and cleared on dismiss, on confirm or by resetShowing; while true,
     * showExitAd returns at once.
     */
    private var isShowing = false
    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
    /**
     * Ad preloaded by loadExitAd; showExitAd uses it once and then sets it back to null.
     */
    private var pendingAd: ExitViewContainer? = null

    /**
     * isNative picks the analytics type in trackExitAdShown: NATIVE when true, BANNER_MEDIUM_RECT
     * when false.
     */
    data class ExitViewContainer(val exitView: View?, val isNative: Boolean)

    /**
     * Decides which resumed activities get an exit ad preloaded by the lifecycle callbacks.
     */
    fun Activity.isActivityReady(): Boolean = supportsExitAd()

    /**
     * Alpha is set to 0 before the view becomes visible, so the overlay never appears at full
     * opacity before fading up over 250 ms.
     */
    private fun fadeIn(containerMain: ViewGroup) {
        containerMain.alpha = 0f
        containerMain.isVisible = true
        containerMain.animate()
            .alpha(1f)
            .setDuration(250L)
            .setListener(null)
        containerMain.animate().start()
    }

    /**
     * The sheet starts pushed down by the overlay's height and returns to 0 after a 200 ms delay,
     * so it moves in after the overlay has begun to fade in.
     */
    private fun slideIn(containerExit: ViewGroup, containerMain: ViewGroup) {
        containerExit.translationY = containerMain.height.toFloat()
        containerExit.isVisible = true
        containerExit.animate()
            .translationY(0f)
            .setStartDelay(200)
            .setDuration(250L)
            .setInterpolator(FastOutSlowInInterpolator())
            .setListener(null)
        containerExit.animate().start()
    }

    fun isShowing(): Boolean = isShowing

    fun isExitAdDisabled(): Boolean = !shouldShowExitAd()

    /**
     * Clears the guard so that the next showExitAd call is not ignored.
     */
    fun resetShowing() {
        isShowing = false
    }

    fun showExitAd(activity: Activity, preferApplovin: Boolean) {
        // Nothing happens when exit ads are disabled or a sheet is already showing.
        if (!shouldShowExitAd() || isShowing) return

        isShowing = true

        // A preloaded ad is attached and counted at once; otherwise a banner loads asynchronously
        // and is attached later, and the progress view stays visible until then.
        val pendingAdView = pendingAd
        if (pendingAdView != null) {
            attachAdViewTo(activity = activity, adViewCont = pendingAdView)
            pendingAd = null
            trackExitAdShown(adViewCont = pendingAdView)
        } else {
            loadAndShowBannerAsync(activity = activity)
        }

        val containerExit = activity.findViewById<ViewGroup>(R.id.exit_bottom_sheet)
        // The sheet animates in only in portrait, and only when it was injected and is not already
        // visible; otherwise isShowing is still left true.
        if (isPortrait(activity) && containerExit != null && containerExit.visibility != View.VISIBLE) {
            val containerMain = activity.findViewById<ViewGroup>(R.id.exit_overlay)

            // Posting defers the animations until the views are laid out, so containerMain.height
            // is measured when slideIn uses it as the start offset.
            containerMain.post {
                fadeIn(containerMain = containerMain)
            }

            containerExit.post {
                slideIn(containerExit = containerExit, containerMain = containerMain)
            }

            val btnYes = activity.findViewById<TextView>(R.id.confirm_exit_text)
            btnYes.setOnClickListener {
                onExitConfirmed(activity, it)
            }

            // A tap on the dimmed overlay dismisses the sheet without leaving the activity.
            containerMain.setOnClickListener {
                onContainerClicked(containerMain, containerExit, activity, preferApplovin, it)
            }
        }
    }

    /**
     * Fades the overlay out and slides the sheet back down over 500 ms, and each view is hidden
     * only when its own animation ends. isShowing is cleared at once rather than at the end of the
     * animation.
     */
    private fun onContainerClicked(containerMain: ViewGroup, containerExit: ViewGroup, activity: Activity, preferApplovin: Boolean, clickedView: View?) {
        containerMain.animate()
            .alpha(0f)
            .setDuration(500L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    containerMain.isVisible = false
                }
            })
        containerMain.animate().start()
        isShowing = false

        containerExit.animate()
            .translationY(containerMain.height.toFloat())
            .setStartDelay(200)
            .setDuration(500)
            .setInterpolator(FastOutSlowInInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    containerExit.isVisible = false
                    // The sheet was dismissed without exiting, so the shown ad is removed and the
                    // next ad is prepared for the following back press.
                    activity.findViewById<ViewGroup>(R.id.exit_ad_container).removeAllViews()
                    loadExitAd(activity, preferApplovin)
                }
            })
        containerExit.animate().start()
    }

    /**
     * Clears the ad container after finishing so that the shown ad view is not kept in the sheet.
     */
    private fun onExitConfirmed(activity: Activity, clickedView: View?) {
        activity.finish()
        activity.findViewById<ViewGroup>(R.id.exit_ad_container).removeAllViews()
        isShowing = false
    }

    private fun isPortrait(activity: Activity): Boolean {
        return activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Returns whether a new ad should be loaded. On the first resume the views are inflated and it
     * returns true. On a later resume with an ad already attached, childCount is 1 and it returns
     * false, so repeated resumes do not reload.
     */
    private fun addExitContainers(activity: Activity): Boolean {
        var needsIniting = true
        val container = activity.findViewById<ViewGroup>(android.R.id.content)

        val exitAdContainer = container.findViewById<View>(R.id.exit_bottom_sheet)
        if (exitAdContainer == null) {
            val bottomSheetView = LayoutInflater.from(activity).inflate(R.layout.exit_bottom_sheet, container, false)
            val dim = LayoutInflater.from(activity).inflate(R.layout.exit_overlay, container, false)
            // The overlay is added first so that the sheet draws above it.
            container.addView(dim)
            container.addView(bottomSheetView)

            // Runs once for the first non-empty insets, then removes itself. It sets the confirm
            // button's bottom margin to the system-bar bottom inset, so a 48 px navigation bar
            // gives a 48 px margin. The cast requires the button's parent to be a LinearLayout.
            ViewCompat.setOnApplyWindowInsetsListener(bottomSheetView) { _, insets ->
                if (insets.hasInsets()) {
                    ViewCompat.setOnApplyWindowInsetsListener(bottomSheetView, null)
                    val btnYes = bottomSheetView.findViewById<View>(R.id.confirm_exit_text)
                    val btnLayoutParams = btnYes.layoutParams as LinearLayout.LayoutParams
                    btnLayoutParams.bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                    btnYes.layoutParams = btnLayoutParams
                }

                // Insets are returned unconsumed, so other views still receive them.
                insets
            }
        } else {
            val exitContainer = container.findViewById<ViewGroup>(R.id.exit_ad_container)
            needsIniting = exitContainer.childCount == 0
        }

        return needsIniting
    }

    private fun createMaxNativeAdView(context: Context): MaxNativeAdView {
        // The binder maps the layout's view ids to MAX native ad fields, so the renderer fills the
        // matching views.
        val binder = MaxNativeAdViewBinder.Builder(R.layout.max_exit_native_ad)
            .setTitleTextViewId(R.id.native_ad_title)
            .setBodyTextViewId(R.id.native_ad_body)
            .setAdvertiserTextViewId(R.id.native_ad_advertiser)
            .setIconImageViewId(R.id.native_ad_icon)
            .setMediaContentViewGroupId(R.id.native_ad_media)
            .setOptionsContentViewGroupId(R.id.native_ad_options)
            .setCallToActionButtonId(R.id.native_ad_call_to_action)
            .build()

        return MaxNativeAdView(binder, context)
    }

    /**
     * Bridges a load started in GlobalScope into a suspend call that resumes with the rendered
     * view, or with null when the load fails.
     */
    private suspend fun loadNativeAppLovinExitAd(context: Context, preferApplovin: Boolean): View? {
        return try {
            // Cancellation is rethrown so that it reaches the caller, while any other exception is
            // logged and turned into null.
            suspendCancellableCoroutine<View?> { continuation ->
                // The ad is loaded in the background; the view is created on the main thread
                GlobalScope.launch {
                    val result = adManager.loadAppLovinNativeAd(true)

                    if (result !is LoadResult.Success) {
                        log.info("AppLovin exit ad failed to load. Error: ${result.exceptionOrNull()}")
                        // isActive is checked before each resume, so a continuation cancelled
                        // during the load is never resumed.
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                        return@launch
                    }

                    if (!continuation.isActive) {
                        return@launch
                    }

                    // The view is built on the main thread; render and resume then run back on the
                    // launching coroutine.
                    val view = withContext(Dispatchers.Main) {
                        createMaxNativeAdView(context)
                    }
                    result.value.loader.render(view, result.value.nativeAd)
                    continuation.resume(view)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            log.error(e)
            null
        }
    }

    private fun trackExitAdShown(adViewCont: ExitViewContainer) {
        val adType = if (adViewCont.isNative) AdManager.AdType.NATIVE else AdManager.AdType.BANNER_MEDIUM_RECT
        PremiumHelper.getInstance().analytics.onAdShown(adType, "exit_ad")
    }

    /**
     * Registration is idempotent. When exit ads are turned off, any registered callbacks are
     * removed.
     */
    fun updateLifecycleCallbacks() {
        if (shouldShowExitAd()) {
            // Registers the callbacks unless they already are. Each resumed activity that supports
            // exit ads then preloads one.
            if (lifecycleCallbacks == null) {
                lifecycleCallbacks = object : SimpleActivityLifecycleCallbacks() {
                    override fun onActivityResumed(activity: Activity) {
                        if (shouldShowExitAd()) {
                            if (activity.isActivityReady()) {
                                loadExitAd(activity, false)
                            }
                        } else {
                            // The callbacks also unregister themselves if a resumed activity finds
                            // exit ads disabled.
                            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
                            lifecycleCallbacks = null
                        }
                    }
                }

                application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            }
        } else {
            lifecycleCallbacks?.let { application.unregisterActivityLifecycleCallbacks(it) }
            lifecycleCallbacks = null
        }
    }

    private fun shouldShowExitAd(): Boolean {
        val premiumHelper = PremiumHelper.getInstance()

        // Both conditions are needed: the user is not premium, and the SHOW_EXIT_AD configuration
        // flag is on.
        return !premiumHelper.isPremium() && premiumHelper.configuration.get(AppConfig.SHOW_EXIT_AD)
    }

    private fun loadExitAd(activity: Activity, preferApplovin: Boolean) {
        // Preloading needs the activity's lifecycleScope, so activities that are not
        // LifecycleOwners get no exit ad.
        if (activity !is LifecycleOwner) return

        activity.lifecycleScope.launchWhenCreated {
            if (!addExitContainers(activity)) return@launchWhenCreated

            // takeIf drops containers without a view, so pendingAd is either null or holds a real
            // view.
            val adViewCont = getExitAdView(activity, preferApplovin).takeIf {
                it?.exitView != null
            }

            // Replaces any earlier preloaded ad.
            pendingAd = adViewCont

            val exitContainer = activity.findViewById<ViewGroup>(R.id.exit_ad_container)
            val layoutParams = adViewCont?.exitView?.layoutParams as FrameLayout.LayoutParams?
            layoutParams?.let {
                it.gravity = Gravity.CENTER
            }

            // Keeps the container at least as tall as the ad once it has been measured
            adViewCont?.exitView?.apply {
                // If the view is already measured its height is applied now; otherwise it is
                // applied after each layout pass.
                if (isLaidOut && !isLayoutRequested) {
                    exitContainer?.minimumHeight = this.height
                } else {
                    addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                        exitContainer?.minimumHeight = this.height
                    }
                }
            }
        }
    }

    private fun loadAndShowBannerAsync(activity: Activity) {
        // The load runs on Default, and attaching switches to Main because views must be touched
        // on the UI thread.
        CoroutineScope(Dispatchers.Default).launch {
            val adViewCont = getBannerView(activity)

            if (adViewCont?.exitView != null) {
                withContext(Dispatchers.Main) {
                    attachAdViewTo(activity = activity, adViewCont = adViewCont)
                }
                trackExitAdShown(adViewCont = adViewCont)
            }
        }
    }

    private fun attachAdViewTo(
        activity: Activity,
        adViewCont: ExitViewContainer
    ) {
        // A missing container means the sheet was never injected, so nothing is attached. The
        // parent check skips a view that is already in a parent, since ViewGroup.addView throws
        // for a child that has one.
        activity.findViewById<ViewGroup>(R.id.exit_ad_container)?.let { exitContainer ->
            if (adViewCont.exitView?.parent == null) {
                exitContainer.addView(adViewCont.exitView)
            }
            activity.findViewById<View>(R.id.ph_ad_close_progress).isVisible = false
        }
    }

    private suspend fun getBannerView(activity: Activity): ExitViewContainer? {
        // Returns null when banners are disabled; otherwise it loads an adaptive banner sized by
        // PHAdSize.adaptiveBanner with 250 for this activity.
        if (adManager.isAdEnabled(AdManager.AdType.BANNER, true).not()) return null

        val size = PHAdSize.adaptiveBanner(activity, 250)
        val view = adManager.loadBannerView(
            PHAdSize.SizeType.ADAPTIVE,
            size,
            object : AdLoadListener() {},
            true)
        return ExitViewContainer(exitView = view, isNative = false)
    }

    private suspend fun getExitAdView(activity: Activity, preferApplovin: Boolean): ExitViewContainer? {
        val adContainer = activity.findViewById<ViewGroup>(R.id.exit_ad_container)
        return loadNativeAdView(activity, adContainer, preferApplovin)
    }

    /**
     * A disabled native type gives null. The AppLovin provider gives a container whose view may be
     * null, which loadExitAd filters out. Any other provider inflates the AdMob layout with parent
     * only for layout params, without attaching it, and then populates it.
     */
    private suspend fun loadNativeAdView(
        activity: Context,
        parent: ViewGroup,
        preferApplovin: Boolean
    ): ExitViewContainer? {
        return try {
            if (!adManager.isAdEnabled(AdManager.AdType.NATIVE, true)) {
                null
            } else if (adManager.adsProvider == AppConfig.AdsProvider.APPLOVIN) {
                ExitViewContainer(exitView = loadNativeAppLovinExitAd(activity, preferApplovin), isNative = true)
            } else {
                when (val result = adManager.loadNativeAd(true)) {
                    is LoadResult.Success ->
                        ExitViewContainer(
                            exitView = (LayoutInflater.from(activity)
                                .inflate(R.layout.exit_native_ad, parent, false) as NativeAdView)
                                .apply {
                                    NativeAdViewPopulator.populate(result.value, this)
                                }
                        , isNative = true
                        )
                    else -> null
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
