/*
 * Serves as both the upgrade listener and AppDataContainer's upgrade manager. launchUpgrade goes
 * straight to checkUpgrade, which derives an origin label and a version-check URL from the source
 * string and the upgrade config held by AppDataContainer. It then passes both to
 * UpgradeManager.checkUpgrade. Every exception is caught and printed, so a failed check produces
 * no further action.
 */
package com.a23.games.upgrade;

import android.app.Activity;
import android.content.Context;

import com.a23.games.common.AppHelper;
import com.a23.games.loginredesign.A23GamesLoginActivity;

public class PF_UpgradeAppListener implements AppUpgradeListener, com.a23.games.common.AppDataContainer.UpgradeManager {
    public String tag = getClass().getSimpleName();

    /** The menu's Upgrade app (AppDataContainer's upgrade manager) runs the upgrade check. */
    @Override
    public void launchUpgrade(Context context, String src) {
        checkUpgrade(context, src);
    }

    @Override
    public void checkUpgrade(Context context, String src) {
        try {
            String from="lobby";
            // A non-Activity context throws ClassCastException here, which is caught, and no check
            // runs.
            Activity activity = (Activity) context;
            // The origin becomes "login" on the login screen or when src is "login" in any case;
            // otherwise it stays "lobby".
            if(activity instanceof A23GamesLoginActivity  || "login".equalsIgnoreCase(src)){
                from ="login";
            }
            // Stays empty when src matches no case below, and the empty URL is still passed on.
            String versionCheckUrl = "";

            // Only used in the debug log below.
            String pf_upgrade_json_url = com.a23.games.common.AppDataContainer.getInstance().getUpgradeConfig().buildType;
            // Login and menu-click sources share one URL. Other sources compare by calling
            // src.equalsIgnoreCase, so a null src throws and is caught.
            if("login".equalsIgnoreCase(src)||"menuclick".equalsIgnoreCase(src)) versionCheckUrl= com.a23.games.common.AppDataContainer.getInstance().getUpgradeConfig().loginUpgradeUrl;
            else {
                if (src.equalsIgnoreCase("Carrom")) {
                    versionCheckUrl = com.a23.games.common.AppDataContainer.getInstance().getUpgradeConfig().carromUpgradeUrl;
                    // In cash mode the cash URL replaces the game-specific one; the Pool and Ludo
                    // branches do the same.
                    if (com.a23.games.common.AppDataContainer.getInstance().isCashGame()) {
                        versionCheckUrl = com.a23.games.common.AppDataContainer.getInstance().getUpgradeConfig().cashUpgradeUrl;
                    }
                } else if (src.equalsIgnoreCase("Pool")) {
                    versionCheckUrl = com.a23.games.common.AppDataContainer.getInstance().getUpgradeConfig().poolUpgradeUrl;
                    if (com.a23.games.common.AppDataContainer.getInstance().isCashGame()) {
                        versionCheckUrl = com.a23.games.common.AppDataContainer.getInstance().getUpgradeConfig().cashUpgradeUrl;
                    }
                } else if (src.equalsIgnoreCase("Ludo")) {
                    // Ludo uses the pool URL as its base.
                    versionCheckUrl = com.a23.games.common.AppDataContainer.getInstance().getUpgradeConfig().poolUpgradeUrl;
                    if (com.a23.games.common.AppDataContainer.getInstance().isCashGame()) {
                        versionCheckUrl = com.a23.games.common.AppDataContainer.getInstance().getUpgradeConfig().cashUpgradeUrl;
                    }
                }
            }

            AppHelper.getInstance().logDebug(tag, "buildType"+pf_upgrade_json_url+"...from"+from+"..context"+context+"...activity"+activity+"...versionCheckUrl"+versionCheckUrl+"...src"+src);

            UpgradeManager.getInstance().checkUpgrade(context,from, versionCheckUrl,src);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
