package app.ads

/**
 * Told how an ad load ends; override what is needed.
 */
open class AdLoadListener {
    open fun onAdLoaded() {}
    /**
     * message is the ad network's error text. On a failure this is called instead of onAdLoaded.
     */
    open fun onAdFailedToLoad(message: String) {}
}
