package com.example.games.Utils;

import android.app.Activity;

import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.calveria.android.Shield;
import com.calveria.android.ShieldCallback;
import com.calveria.android.ShieldException;
import com.example.games.R;

import org.json.JSONObject;

/**
 * Starts the device-risk SDK once (site id and key from the app's resources) and asks it for a
 * device signature for the given screen. The session id goes into AppDataContainer as shield id,
 * the latest device result as shield data.
 */
public final class ShieldHelper {
    private static final String TAG = "ShieldHelper";

    private ShieldHelper() {
    }

    public static synchronized void initShield(Activity activity, String from) {
        if (activity == null) {
            return;
        }
        Shield shield;
        try {
            shield = Shield.getInstance();
        } catch (IllegalStateException notStarted) {
            shield = new Shield.Builder(activity, activity.getString(R.string.shield_site_id), activity.getString(R.string.shield_secret_key))
                    .registerDeviceShieldCallback(new ShieldCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            AppDataContainer.getInstance().setShieldData(result == null ? null : result.toString());
                        }

                        @Override
                        public void onFailure(ShieldException error) {
                            AppHelper.getInstance().logException(null, error);
                        }
                    })
                    .build();
            Shield.setSingletonInstance(shield);
        }
        AppDataContainer.getInstance().setShieldId(shield.getSessionId());
        AppHelper.getInstance().logDebug(TAG, "device signature for " + from);
        shield.sendDeviceSignature(from);
    }
}
