/*
 * Handles a failed upgrade given as a map of string fields. When the named package is already
 * installed it shows a download prompt for it, and otherwise it starts an APK download if apkUrl
 * is present. Nothing happens when packageName is missing or empty.
 */
package com.a23.rummy.lobby.utils;

import android.content.Context;
import android.text.TextUtils;

import com.a23.rummy.lobby.dialogues.DownloadPromptDialog;
import com.a23.rummy.lobby.models.DownloadAppInfo;

import java.util.HashMap;

public class UpgradeAppListener extends UpgradeAppListenerBase {
    @Override
    public void onUpgradeFailed(Context context, HashMap<String, String> data) {
        if (data != null && data.containsKey("packageName")&& !TextUtils.isEmpty(data.get("packageName")) ){
            DownloadAppInfo appInfo = new DownloadAppInfo(data.get("appName"), data.get("packageName"));
            // The apkUrl value is stored as the version name, and that version name is later
            // passed to ApkDownloadTask as its second argument.
            appInfo.setVersionName(data.get("apkUrl"));
            appInfo.setDownloadUrl(data.get("popupHeaderText"));
            appInfo.setIconUrl(data.get("popupCTAText"));
            if (isAppInstalled(context, appInfo.getPackageName())) {
                new DownloadPromptDialog(context, appInfo);
            } else {
                if (data.containsKey("apkUrl") && !TextUtils.isEmpty(data.get("apkUrl"))){
                    String[] url = {data.get("apkUrl")};
                    new ApkDownloadTask(context, appInfo.getVersionName(),appInfo.getAppName()).execute(url);
                }
            }
        }
    }

    public boolean isAppInstalled(Context context, String packageName) {
        return (UpdateUtils.getInstance().isPackageInstalled(packageName, context.getPackageManager()));
    }
}
