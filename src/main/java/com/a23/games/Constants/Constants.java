/*
 * Holds app-wide static values and builds two user-facing messages whose wording depends on the
 * brand code read from the shared app configuration. Each getter starts from a default text and
 * swaps in the alternative only when the brand code equals "HPS", ignoring case.
 */
package com.a23.games.Constants;

import com.a23.games.common.AppDataContainer;

public class Constants {

    public static String contactsLabel = "Contacts";

    /**
     * Declared without a value, so it starts at 0 until some caller assigns it.
     */
    public static int retryCount;
    public static int appVersionCode = 2006;

    public static String getFeatureUnavailableMessage(){
        String returnMsg = "This feature is not available in the app. Please visit Acme website for more details.";
        //Check for HPS return message
        if (AppDataContainer.getInstance().getAppConfig().brandCode.equalsIgnoreCase("HPS")){
            returnMsg =  "This feature is not available in this app.";
        }
        return returnMsg;
    }

    public static String getAccountDisabledMessage(){
        String returnMsg = "Your account has been disabled.Please contact customer support at info@games.example for further information.";
        //Check for HPS return message
        if (AppDataContainer.getInstance().getAppConfig().brandCode.equalsIgnoreCase("HPS")){
            returnMsg = "Your account has been disabled.Please contact customer support at playsupport@partner.example for further information.";
        }
        return returnMsg;
    }

}
