package com.yandex.mobile.ads.banner

import android.content.Context
import com.yandex.mobile.ads.impl.AdFormat
import com.yandex.mobile.ads.impl.AdSizeCalculator
import com.yandex.mobile.ads.impl.SdkConfigProvider

// Uses the format from the SDK config if it names a known one, otherwise a sticky size.
fun computeBannerSize(context: Context, width: Int): AdSize {
    // A missing config or an unrecognized banner type leaves the format null.
    val adFormat = AdFormat.getFormatByType(SdkConfigProvider.getInstance().getConfig(context)?.getBannerType())
    return if (adFormat == null) {
        AdSize.stickySize(width)
    } else {
        val height = AdSizeCalculator.forFormat(adFormat).calculateHeight(context, width)
        // The height is computed for the configured format at this width.
        AdSize(width, height, 4)
    }
}
