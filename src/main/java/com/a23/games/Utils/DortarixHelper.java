package com.a23.games.Utils;

import android.os.Build;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.app.games.communication.CommunicationHandler;

import in.dortarix.services.HyperServices;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one shared HyperServices and the host activity passed to getInstance. Both are static, and
 * both are let go when that host activity is destroyed.
 */
public class DortarixHelper {

    public static DortarixHelper instance;
    public static HyperServices hyperServices;
    public static FragmentActivity hostActivity;
    public final String className = getClass().getSimpleName();

    /**
     * Starts the SDK prefetch on a background thread so the constructor does not block on it. The
     * prefetch runs only when the OS version is above N.
     */
    public DortarixHelper(FragmentActivity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    HyperServices.preFetch(activity, DortarixHelper.this.createPayload());
                }
            }
        }).start();

        AppHelper.getInstance().logMessage("Dortarix check DortaRixUtils() constructor method called....");
        // The HyperServices object is created here and bound to the content view of the first
        // activity that reaches here. getInstance rebinds it when a different activity arrives.
        if (hyperServices == null) {
            hyperServices = new HyperServices(
                    activity,
                    (ViewGroup) activity.findViewById(android.R.id.content)
            );
        }
        AppHelper.getInstance().logDebug(className, "hyperServices:" + hyperServices);
    }

    /**
     * Replaces hostActivity on every call, but builds the instance only on the first call. When a
     * different activity is given later, HyperServices is rebuilt on that activity's content view.
     * When the host is destroyed, hostActivity and HyperServices are cleared.
     */
    public static DortarixHelper getInstance(FragmentActivity activity) {
        if (instance != null && hostActivity != activity) {
            hyperServices = new HyperServices(
                    activity,
                    (ViewGroup) activity.findViewById(android.R.id.content)
            );
        }
        if (hostActivity != activity) {
            activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    if (hostActivity == owner) {
                        hostActivity = null;
                        hyperServices = null;
                    }
                }
            });
        }
        hostActivity = activity;
        if (instance == null) {
            synchronized (DortarixHelper.class) {
                instance = instance == null ? new DortarixHelper(activity) : instance;
            }
        }
        return instance;
    }

    /**
     * Builds {"services": ..., "payload": {"clientId": ...}} from the app config. On a
     * JSONException it returns whatever was filled in so far.
     */
    public final JSONObject createPayload() {
        JSONObject finalJsonObject = new JSONObject();
        JSONObject requestPayload = new JSONObject();
        try {

            requestPayload.put("clientId", AppDataContainer.getInstance().getAppConfig().clientId);
            finalJsonObject.put("services", AppDataContainer.getInstance().getAppConfig().services);
            finalJsonObject.put("payload", requestPayload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return finalJsonObject;

    }

    /**
     * Lets the payment SDK consume the back press first. The add-cash stop event is sent only when
     * the SDK handled it. After the host is destroyed, nothing is handled.
     */
    public boolean handleBackPress() {
        AppHelper.getInstance().logDebug(className, "onBackPressed()");
        boolean isHandled = hyperServices != null && hyperServices.onBackPressed();
        if (isHandled) {
            CommunicationHandler.getInstance().sendTrackingEvent(
                    "addCash", "stop"
            );
        }
        return isHandled;
    }
}
