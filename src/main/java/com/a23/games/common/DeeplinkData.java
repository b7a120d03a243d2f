/*
 * Turns a comma-separated list of hyphen-joined key and value pairs into a map, through one lazily
 * created shared instance.
 */
package com.a23.games.common;

import java.util.HashMap;

public class DeeplinkData {

    public static DeeplinkData instance = null;
    public String tag = getClass().getSimpleName();


    /**
     * Creates the instance on the first call; the second null check inside the lock stops two
     * threads that both saw null from each building one.
     */
    public static DeeplinkData getInstance() {
        if (instance == null) {
            synchronized (DeeplinkData.class) {
                instance = instance == null ? new DeeplinkData() : instance;
            }
        }
        return instance;
    }

    /**
     * Example: "a-1,b-2,c" gives {a=1, b=2}, and "c" is skipped because it has no hyphen. Null or
     * empty input returns an empty map, and an exception returns the pairs parsed so far, never
     * null.
     */
    public HashMap<String, String> parseDeeplinkParams(String data) {
        HashMap<String, String> deeplinLMap = new HashMap<String, String>();
        String key = "";
        String value = "";
        try {
            if (data != null && !"".equalsIgnoreCase(data) && data.length() > 0) {
                String[] arr = data.split(",");
                AppHelper.getInstance().logDebug(tag, "data string" + data + "..." + arr.length);
                if (arr != null && arr.length > 0) {
                    for (int i = 0; i < arr.length; i++) {
                        if (arr[i].contains("-")) {
                            // For "a-b-c" only a and b are used; "x-" gives value "" because split
                            // drops trailing empty strings; "-y" gives key "".
                            String[] deepLinkData = arr[i].split("-");
                            key = deepLinkData != null && deepLinkData.length > 0 && deepLinkData[0] != null
                                    && !"".equalsIgnoreCase(deepLinkData[0]) ? deepLinkData[0] : "";
                            value = deepLinkData != null && deepLinkData.length > 1 && deepLinkData[1] != null
                                    && !"".equalsIgnoreCase(deepLinkData[1]) ? deepLinkData[1] : "";

                            // A repeated key overwrites the earlier value, so the last pair with
                            // that key wins.
                            deeplinLMap.put(key, value);
                        }
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return deeplinLMap;
    }


}
