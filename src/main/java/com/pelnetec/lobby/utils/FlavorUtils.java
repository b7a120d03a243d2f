/*
 * Answers build-type questions from the app type in ConfigRummy's model. The real/test pair and
 * the default/partner pair are each exact complements of one flag, and isProductionBuild simply
 * returns isRealBuild.
 */
package com.pelnetec.lobby.utils;

import com.pelnetec.startup.ConfigRummy;

public class FlavorUtils  {
    private static FlavorUtils instance = null;
    public static FlavorUtils getInstance() {
        if (instance == null)
            synchronized (FlavorUtils.class) {
                // Re-checked under the lock so that a waiting thread keeps the instance another
                // thread created.
                instance = (instance == null) ? new FlavorUtils() : instance;
            }
        return instance;
    }

    private final String TAG = getClass().getName();

    public boolean isProductionBuild(){
        return isRealBuild();
    }

    public boolean isTestBuild(){
        return !ConfigRummy.getInstance().getRummyModel().getAppType().isReal;
    }

    public boolean isRealBuild(){
        return ConfigRummy.getInstance().getRummyModel().getAppType().isReal;
    }

    /** The app's own flavor (not an OEM partner build). */
    public boolean isDefaultFlavor(){
        return !ConfigRummy.getInstance().getRummyModel().getAppType().isOEM;
    }

    /** An OEM partner build. */
    public boolean isPartnerFlavor(){
        return ConfigRummy.getInstance().getRummyModel().getAppType().isOEM;
    }
}
