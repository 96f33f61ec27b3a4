/*
 * Finishes the activity once the rate flow completes: an in-app review closes it directly, while
 * any other UI first tries to launch a review.
 */
package com.telriro.premiumhelper

import android.app.Activity
import rate.RateHelper

class ReviewFlowListener(
    private val activity: Activity,
    private val helper: PremiumHelper,
) : RateHelper.OnRateFlowCompleteListener {
    override fun onRateFlowComplete(reviewUiShown: RateHelper.RateUi, showedDialog: Boolean) {
        if (reviewUiShown == RateHelper.RateUi.IN_APP_REVIEW) {
            activity.finish()
        } else {
            // If launchReview returns false, the activity stays open.
            if (helper.reviewHandler.launchReview(activity)) {
                activity.finish()
            }
        }
    }
}
