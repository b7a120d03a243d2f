/*
 * Declares how the host decides whether an upgrade is needed, shows an upgrade message, opens a
 * store URL, and reports upgrade availability, failure and errors.
 */
package com.pelnetec.startup.listeners;

import android.content.Context;

import java.util.HashMap;

public interface UpgradeCallbacks {

    boolean isUpgradeRequired(Context context, boolean mandatory, Object callback);

    void showUpgradeDialog(String message,Context context);

    void onUpgradeAvailable(Context context, HashMap<String,String> payload);

    void openStore(Context context, String updateUrl);


    void onUpgradeFailed(Context context,HashMap<String,String> payload);


    void onUpgradeError(String msg);
}
