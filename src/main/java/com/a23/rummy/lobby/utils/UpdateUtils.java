/*
 * Groups update helpers: a dotted version comparison, a check for whether a package is installed,
 * opening a URL in an external app, and a shared slot for the current upgrade alert dialog. The
 * comparison methods are static, and the other members are reached through a lazily created
 * singleton.
 */
package com.a23.rummy.lobby.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.a23.rummy.lobby.dialogues.UpgradeAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdateUtils {

    public static UpdateUtils instance = null;
    public UpgradeAlertDialog dialogue;
    public final String tag = getClass().getName();


    // Returns true when newversion is higher than curversion; the shorter one is padded with zeros
    public static boolean isNewerVersion(String curversion, String newversion) {
        List<String> oldVersion, newVersion;

        boolean rc = false;
        // An empty string on either side counts as not newer. Each part must be a decimal integer,
        // or parseInt throws NumberFormatException.
        if (curversion.length() == 0 || newversion.length() == 0) {
            return false;
        }
        newVersion = Arrays.asList(newversion.split("\\."));
        oldVersion = Arrays.asList(curversion.split("\\."));

        int diff = newVersion.size() - oldVersion.size();
        List<String> tempNewVersion = new ArrayList<>();
        List<String> tempOldVersion = new ArrayList<>();
        // Padding goes into ArrayList copies because lists from Arrays.asList are fixed-size,
        // while the longer list is used as is. Example: "1.2" against "1.2.1" gives diff 1 and
        // compares 1.2.0 with 1.2.1, so the result is true.
        if (diff > 0) {
            tempNewVersion = newVersion;
            tempOldVersion.addAll(oldVersion);
            for (int i = 0; i < diff; i++) {
                tempOldVersion.add("0");
            }
        } else if (diff < 0) {
            tempNewVersion.addAll(newVersion);
            tempOldVersion = oldVersion;
            for (int i = 0; i < -diff; i++) {
                tempNewVersion.add("0");
            }
        } else {
            tempNewVersion = newVersion;
            tempOldVersion = oldVersion;
        }

        rc = compareVersionParts(tempOldVersion, tempNewVersion, diff);
        return rc;
    }

    /**
     * Walks both equal-length lists from the most significant part, and the first part that
     * differs decides. If all parts are equal, rc stays false, so equal versions are not newer.
     */
    public static boolean compareVersionParts(List<String> oldVersion, List<String> newVersion, int diff){
        boolean rc = false;
        for (int i = 0; i < oldVersion.size(); i++) {
            int newNumber = Integer.parseInt(newVersion.get(i));
            int oldNumber = Integer.parseInt(oldVersion.get(i));
            if (newNumber > oldNumber) {
                rc = true;
                break;
            } else if (newNumber < oldNumber) {
                rc = false;
                break;
            } else if (diff > 0) {
                rc = false;
            }
        }
        return rc;
    }

    /**
     * Created on first use, with the class lock guarding creation.
     */
    public static UpdateUtils getInstance() {
        if (instance == null) {
            synchronized (UpdateUtils.class) {
                if (instance == null) {
                    instance = new UpdateUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Relies on getPackageInfo throwing NameNotFoundException for a package that is not installed.
     */
    public boolean isPackageInstalled(final String packageName, final PackageManager manager) {
        try {
            manager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Trims the URL before parsing it; if starting the activity fails, a toast is shown instead.
     * Returns true in every case, so the result never signals failure.
     */
    public boolean openUrl(final Context context, final String url) {
        try {
            String url1 = url.trim();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url1));
            context.startActivity(browserIntent);

        } catch (Exception e) {
            Toast.makeText(context, "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        return true;

    }

    public UpgradeAlertDialog getDialogue() {
        return dialogue;
    }

    public void setDialogue(UpgradeAlertDialog dialogue) {
        this.dialogue = dialogue;
    }

}
