/*
 * Wraps the shared SocketConnectionManager.INSTANCE around one lobby endpoint. connect opens the
 * lobby connection to the stored endpoint and records an analytics event and a launch timing.
 * sendMessage2 writes text to the handler stored under the "Lobby" key, and isLobbyConnected
 * reports that handler's state. Each method catches its own exceptions, so failures are printed or
 * turned into false rather than thrown. A separate memory check runs in the background and
 * notifies an optional low-memory listener.
 */
package com.a23.games.socket;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.example.games.GamesApplication;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.MLTLoggerHelper;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.lordetia.netty.client.NettyLogger;
import com.lordetia.netty.client.io.NettyClientHandler;

public class PlaySocketManager {
    public String endpoint;

    public PlaySocketManager(String endpoint) {
        // Turns off output on NettyLogger's shared instance, so building a manager changes logging
        // for everything that uses that instance.
        NettyLogger.getInstance().setLoggable(false);
        this.endpoint = endpoint;
    }

    /**
     * Socket close.
     */
    public void disconnect() {

        SocketConnectionManager.INSTANCE.closeConnections();

    }


    public void trimMemoryIfLow() {
        // Runs on AsyncTask's shared background executor, so the system-service and memory queries
        // stay off the calling thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ActivityManager activityManager = (ActivityManager) GamesApplication.appContext.getSystemService(Context.ACTIVITY_SERVICE);
                    // Below API 28 the check is skipped entirely and nothing is logged.
                    if (Build.VERSION.SDK_INT >= 28) {
                        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                        activityManager.getMemoryInfo(mi);
                        long availableMegs = mi.availMem;
                        activityManager.getMemoryInfo(mi);
                        // availMem is in bytes, so the threshold is 500,000,000 bytes, about 477
                        // MiB; for example, 400,000,000 available fires the listener and logs
                        // "less than400000000".
                        if (availableMegs < 500_000_000) {
                            // The listener is optional; when none is set, only the debug line is
                            // written.
                            if (AppDataContainer.getInstance().getLowMemoryListener() != null)
                                AppDataContainer.getInstance().getLowMemoryListener().onLowMemory();
                            AppHelper.getInstance().logDebug("ram size", "less than" + availableMegs);
                        } else {
                            AppHelper.getInstance().logDebug("ram size", "greater than" + availableMegs);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public boolean isLobbyConnected() {
        try {
            // An empty connection map means no lobby, so false is returned without a lookup; any
            // exception below, such as one from a null map, also yields false.
            if (SocketConnectionManager.INSTANCE.getConnections().isEmpty())
                return false;
            else {
                NettyClientHandler socketHandler = SocketConnectionManager.INSTANCE.getConnections().get("Lobby");
                return socketHandler != null && socketHandler.isConnected();
            }

        } catch (Exception e) {
            return false;
        }
    }


    public void sendMessage2(final String message) {
        try {
            // Heartbeats are recognised by the "hb#" prefix that getHeartbeatProtocol always
            // produces; the time is recorded before sending, so it is updated even if the write
            // below fails.
            if (message.startsWith("hb#")) {
                AppDataContainer.getInstance().setLastHeartbeatTime(System.currentTimeMillis());
            }
            AppHelper.getInstance().logDebug("PLSocket", "PRODPLSocket ,sendMessage(send):" + message);
            // With no "Lobby" handler, get returns null and the resulting exception is caught and
            // printed, so the message is dropped without notice.
            SocketConnectionManager.INSTANCE.getConnections().get("Lobby").sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Socket connect.
     */
    public void connect() {
        try {

            CleverTapEvents.getInstance().sendSocketInfoEvent("socket_connect_start", "");
            SocketConnectionManager.INSTANCE.createLobbyConnection(endpoint);

            try {
                // The inner try keeps a failure in timing logging from being reported as a
                // connection failure, since the connection request has already been made.
                long socketConnectionTimeSt = System.currentTimeMillis();
                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("socketConnectionTime", socketConnectionTimeSt);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


}
