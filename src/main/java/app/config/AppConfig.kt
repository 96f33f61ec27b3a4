package app.config

/**
 * The premium helper's configuration parameters, read with PremiumHelper.configuration.get(...).
 */
object AppConfig {

    /** A parameter and the value it has while the configuration sets none. */
    class Param<T : Any>(val default: T)

    /**
     * JvmField lets Java read this as a plain field rather than through a getter.
     */
    @JvmField
    val SHOW_EXIT_AD = Param(true)

    enum class AdsProvider { ADMOB, APPLOVIN }
}
