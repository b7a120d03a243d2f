/*
 * Finishes the login handshake when the server answers lack#. Active games are parsed from the
 * reply, the log message is sent and the acknowledgement time is recorded through the rummy
 * callbacks. A LobbyUIThread is then posted to the main looper. Outside platform apps an
 * AppSessionTimer is also registered with the thread monitors.
 */
package com.pelnetec.lobby.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.common.AppSessionTimer;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.uithreads.LobbyUIThread;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

/**
 * Handles the server's reply to lack#.
 */
public class LackHandler implements HandlerInt {
    private String TAG = this.getClass().getSimpleName();
    @Override
    public UIModel handle(Command command) {
        try {
            LobbyDecoder.getInstance().parseActiveGames(command.getData(), true);
            ConfigRummy.getInstance().getRummyCallbacks().logMessage("lack# received from Rummy server", "userLogin");
            DisplayUtils.getInstance().logDebug(TAG , "After lack");
            // A timestamp failure is caught locally so it cannot stop the UI thread from being
            // posted below.
            try {
                long timestamp = System.currentTimeMillis();
                ConfigRummy.getInstance().getRummyCallbacks().setTimestamp("lackAckReceived", timestamp);
            }catch (Exception e){
                e.printStackTrace();
            }

            LobbyUIThread task = new LobbyUIThread();
            // The task runs later on the main thread; this handler returns without waiting for it.
            new Handler(Looper.getMainLooper()).post(task);
            if(!ConfigRummy.getInstance().getRummyModel().getAppType().isPlatform) {
                // Registered under the key "AppSessionTimer"; built with 3 * 3600 = 10800 and 1000
                // as its two arguments.
                AppSessionTimer appSessionTimer = new AppSessionTimer(3 * 3600, 1000);
                ThreadMonitors.getInstance().addTimer("AppSessionTimer", appSessionTimer);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
