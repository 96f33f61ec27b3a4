package app.extensions

import android.app.Activity
import com.telriro.premiumhelper.PremiumHelper

/** Exit ads are offered on the main activity that the premium helper's configuration names. */
fun Activity.supportsExitAd(): Boolean = javaClass == PremiumHelper.getInstance().configuration.mainActivityClass
