/*
 * Chooses the address of a JSON list of apps, using the production address unless the configured
 * environment is not PROD, and passes it to the inherited fetch that checks which of those apps
 * are installed.
 */
package com.a23.rummy.lobby.utils;

import android.content.Context;

import com.a23.games.common.AppHelper;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.startup.model.ModelRummy;

public class GetAppDetails extends GetAppDetailsBase {

    public void fetchAppDetails(Context context) {
        AppHelper.getInstance().logDebug("getInstalledAppssite", "getInstalledApps");
        String appDetailsUrl = "https://upgrades.games.example/rummy/versions/APS/appDetails.json";
        try {
            ModelRummy.EnvironmentType env = ConfigRummy.getInstance().getRummyModel().getEnvironmentType();
            if (env != ModelRummy.EnvironmentType.PROD) {
                appDetailsUrl = "https://upgrades.staging.example/rummy/versions/APS/appDetails.json";
            }

            AppHelper.getInstance().logDebug("appDetailsUrl", "url:" + appDetailsUrl);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This still runs when reading the environment threw, and then it uses the production
        // address set above.
        fetchCrossAppData(context, appDetailsUrl);
    }
}
