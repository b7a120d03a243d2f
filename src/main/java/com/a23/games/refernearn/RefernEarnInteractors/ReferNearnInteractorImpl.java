/*
 * A process-wide single instance that receives loaded referral data and forwards it to the
 * referral screen, but only while that screen is the current activity.
 */
package com.a23.games.refernearn.RefernEarnInteractors;

import android.app.Activity;

import com.a23.games.common.AppDataContainer;
import com.a23.games.refernearn.A23ReferralActivity;
import com.a23.games.refernearn.MyReferralResponseData;

/**
 * Hands the loaded "my referrals" data to the refer-and-earn screen when it is the one on display.
 */
public class ReferNearnInteractorImpl {
    private static ReferNearnInteractorImpl instance;

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance.
     */
    public static synchronized ReferNearnInteractorImpl getInstance() {
        if (instance == null) {
            instance = new ReferNearnInteractorImpl();
        }
        return instance;
    }

    public void handleData(MyReferralResponseData data) {
        Activity activity = AppDataContainer.getInstance().getCurrentActivity();
        // instanceof is false for a null activity as well as for any other screen, so in both
        // cases the data is dropped.
        if (activity instanceof A23ReferralActivity) {
            A23ReferralActivity referralActivity = (A23ReferralActivity) activity;
            // runOnUiThread runs showReferralData on the main thread, where views may be changed.
            // If the caller is already on that thread, it runs at once.
            referralActivity.runOnUiThread(() -> referralActivity.showReferralData(data));
        }
    }
}
