package com.telriro.ads.config

import android.content.Context

/**
 * The size of a banner in dp.
 */
class PHAdSize(val width: Int, val height: Int) {

    enum class SizeType { ADAPTIVE }

    companion object {
        /** A banner as wide as the screen and at most [maxHeight] dp high. */
        fun adaptiveBanner(context: Context, maxHeight: Int) =
            PHAdSize(context.resources.configuration.screenWidthDp, maxHeight)
    }
}
