/*
 * Handles a Lottie load failure by logging the error and, when a tracked context exists, asking it
 * as a SplashActivity to play the local animation instead.
 */
package com.pelnetec.splash;

import com.airbnb.lottie.LottieListener;
import com.pelnetec.activity.SplashActivity;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

public class CustomLottieListener implements LottieListener<Throwable> {

    String TAG = "CustomLottieListener";

    @Override
    public void onResult(Throwable error) {
        DisplayUtils.getInstance().log(TAG, "Animation Failed: " + error.toString());
        if (ConfigRummy.getInstance().getTrackedContext() != null) {
            ((SplashActivity) ConfigRummy.getInstance().getTrackedContext()).playLocalAnimation();
        }
    }
}
