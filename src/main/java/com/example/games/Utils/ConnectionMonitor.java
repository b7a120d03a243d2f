/*
 * Holds one connectivity flag, read from the active network when the singleton is first built,
 * then flipped by a default-network callback on each onAvailable and onLost. A real change calls
 * the ConnectionListener taken from AppDataContainer at that moment. The static checks ignore that
 * flag and ask ConnectivityManager afresh on every call.
 */
package com.example.games.Utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.a23.games.common.AppDataContainer;
import com.a23.games.common.ConnectionListener;
import com.example.games.GamesApplication;

/**
 * Tells whether the device is online, and watches the network: when it goes away or comes back,
 * the ConnectionListener registered in AppDataContainer is told.
 */
public class ConnectionMonitor {
    private static ConnectionMonitor instance;
    /**
     * Starts true, so if no ConnectivityManager can be obtained, isConnectedNow reports online.
     */
    private volatile boolean connected = true;

    private ConnectionMonitor() {
        // Uses GamesApplication.appContext, so the application must have set it before the first
        // getInstance.
        Context context = GamesApplication.appContext;
        ConnectivityManager cm = manager(context);
        if (cm != null) {
            connected = hasInternet(cm);
            try {
                // registerDefaultNetworkCallback needs API 24 and the network-state permission.
                cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        update(true);
                    }

                    @Override
                    public void onLost(Network network) {
                        update(false);
                    }
                });
            } catch (RuntimeException e) {
                // Without the callback the static checks below still work.
            }
        }
    }

    public static synchronized ConnectionMonitor getInstance() {
        if (instance == null) {
            instance = new ConnectionMonitor();
        }
        return instance;
    }

    public boolean isConnectedNow() {
        return connected;
    }

    private void update(boolean nowConnected) {
        // Repeated events are dropped; two onAvailable calls in a row notify only once.
        if (nowConnected == connected) {
            return;
        }
        // The flag is updated even when no listener is set, so a listener set later is not told of
        // changes it missed.
        connected = nowConnected;
        ConnectionListener listener = AppDataContainer.getInstance().getConnectionListener();
        if (listener == null) {
            return;
        }
        // The listener methods are called in this fixed order on the callback's thread.
        if (nowConnected) {
            listener.onConnectionRestored();
            listener.onConnectionAvailable();
            listener.onConnectionChanged();
            listener.onInternetRestored();
        } else {
            listener.onConnectionLost();
            listener.onConnectionGone();
            listener.onConnectionGone2();
            listener.onConnectionError();
            listener.onConnectionFailed();
            listener.onNoInternet();
        }
    }

    private static ConnectivityManager manager(Context context) {
        return context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * A network without the INTERNET capability counts as offline.
     */
    private static boolean hasInternet(ConnectivityManager cm) {
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(network);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context falls back to the application context.
        ConnectivityManager cm = manager(context != null ? context : GamesApplication.appContext);
        return cm != null && hasInternet(cm);
    }

    /**
     * This method and the ones below all give the same answer as isNetworkAvailable.
     */
    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isActivityNetworkConnected(Activity activity) {
        return isNetworkAvailable(activity);
    }

    public static boolean isActivityNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean hasNetworkConnection() {
        return isNetworkAvailable(GamesApplication.appContext);
    }
}
