package com.a23.games.loginredesign

import android.app.Activity
import com.a23.games.common.AppDataContainer
import com.a23.games.common.AppHelper
import com.facebook.FacebookSdk

object FacebookInitializer {

    /**
     * Initializes the Facebook SDK if it hasn't already been initialized
     * @param activity The activity context needed for initialization
     */
    fun initFacebookSdk(activity: Activity) {
        // Skipped for the A23GamesLoginActivity login screen when AppHelper reports isOemAps1.
        if (AppHelper.getInstance().isOemAps1() && activity is A23GamesLoginActivity) return
        val ack = AppDataContainer.getInstance().getLoginConfig()
        // A missing login config does not block initialization; only a config that disables
        // Facebook does.
        if (ack != null && ack.isFacebookEnabled().not()) return

        // Guarded so repeated calls do not initialize the SDK a second time.
        if (FacebookSdk.isInitialized().not()) {
            FacebookSdk.sdkInitialize(activity)
        }
    }
}
