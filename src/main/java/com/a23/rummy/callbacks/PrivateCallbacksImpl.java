/*
 * Gives the startup layer a Crashlytics log sink for events and a numeric status derived from the
 * latest version model, which separates maintenance, no action and two upgrade outcomes.
 */
package com.a23.rummy.callbacks;

import com.a23.games.common.AppDataContainer;
import com.a23.rummy.RummyApplication;
import com.a23.rummy.lobby.utils.VersionModel;
import com.a23.rummy.lobby.utils.UpdateUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.startup.listeners.PrivateCallbacks;

public class PrivateCallbacksImpl implements PrivateCallbacks {
    @Override public void onEvent(String input) {
        FirebaseCrashlytics.getInstance().log(input);
    }

    /**
     * Returns 10 for maintenance, otherwise 0, 1 or 2. Any exception is caught and gives 0,
     * including a null version model reaching the upgrade check.
     */
    @Override public int getStatus() {
        try{
            String current = LobbyUtils.getInstance().getAppVersion();
            VersionModel latestVersionModel = RummyApplication.getVersionModelFromCompanion();
            if(latestVersionModel!=null&&latestVersionModel.getUnderMaintenance()){
                //check for maintenance mode
                return 10;
            }

            // A version dialog that is still showing is dismissed and dropped before the upgrade
            // check.
            if (AppDataContainer.getInstance().getVersionDialog() != null &&
                    AppDataContainer.getInstance().getVersionDialog().isShowing()) {
                AppDataContainer.getInstance().getVersionDialog().dismiss();
                AppDataContainer.getInstance().setVersionDialog(null);
            }
            // Check if upgradeRequired
            if (!UpdateUtils.isNewerVersion(current, latestVersionModel.getLatestVersion()) || latestVersionModel.getSupportedVersions().contains(current) || latestVersionModel.getProcessed()) {
                return 0;
            }
            // Marking the model processed makes it yield 1 or 2 at most once; for example, a
            // logout-mandatory model returns 1, then 0 on the next call.
            latestVersionModel.setProcessed(true);
            if (latestVersionModel.getLogoutMandatory()) {
                return 1;
            } else if (latestVersionModel.getShowMandatoryUpgradeInLobby()) {
                return 2;
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return 0;
    }
}
