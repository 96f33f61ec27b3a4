package startup;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ad networks' SDKs; they serve no ad before this ran.
 */
public final class AdsInitializer {

    private AdsInitializer() {
    }

    public static void initialize() {
        // Google's SDK starts before AppLovin's. Neither call is guarded against running twice.
        MobileAds.initialize();
        AppLovinSdk.initialize();
    }
}
