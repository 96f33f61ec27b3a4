/*
 * Configures app-wide services when the process starts. onCreate first starts the ad SDK, then
 * builds an ad-unit configuration and a PremiumHelper configuration from string resources and
 * initializes PremiumHelper with them. The same product id resource feeds both the configuration
 * and the default price, so the two stay aligned.
 */
package com.norrolor.sound.booster.headphones;

import android.app.Application;

import com.norrolor.sound.booster.headphones.activities.MainActivity;
import com.telriro.ads.config.AdManagerConfiguration;
import com.telriro.premiumhelper.PremiumHelper;
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import startup.AdsInitializer;

import y7.g_2;

public class App extends Application {


    private void initPremiumHelper() {

        // The exit banner and exit native slots reuse the regular banner and native ad unit ids
        // instead of having resources of their own.
        AdManagerConfiguration adConfig = new AdManagerConfiguration.Builder()
                .bannerAd(getString(R.string.banner_ad_unit_id))
                .interstitialAd(getString(R.string.inter_ad_unit_id))
                .rewardedAd(getString(R.string.rewarded_ad_unit_id))
                .nativeAd(getString(R.string.native_ad_unit_id))
                .exitBannerAd(getString(R.string.banner_ad_unit_id))
                .exitNativeAd(getString(R.string.native_ad_unit_id))
                .build();

        PremiumHelperConfiguration premiumHelperConfiguration = new PremiumHelperConfiguration.Builder(false)
                .mainActivityClass(MainActivity.class)
                .startLayout(R.layout.activity_launch)
                .onboardingLayout(R.layout.activity_on_boarding)
                .languageSelectionLayout(R.layout.activity_language_selection)
                .f(getString(R.string.main_product_id))
                .intentMode(g_2.b.VALIDATE_INTENT)
                .adManagerConfiguration(adConfig)
                .showExitAd(true)
                .interstitialCappingSeconds(20L)
                .happyMomentCappingSeconds(120L)
                .useTestAds(false)
                .privacyPolicyUrl(getString(R.string.privacy_policy_url))
                .termsOfUseUrl(getString(R.string.terms_of_use_url))
                .build();

        PremiumHelper.initialize(this, premiumHelperConfiguration);
        // Runs only after PremiumHelper.initialize, because getInstance() returns the instance it sets up.
        PremiumHelper.getInstance().setDefaultPrice(getString(R.string.main_product_id), "10USD");
    }

    private void initAdSdk() {
        AdsInitializer.initialize();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so both libraries are set up before
        // MainActivity or the launch layouts appear.
        initAdSdk();
        initPremiumHelper();
    }
}
