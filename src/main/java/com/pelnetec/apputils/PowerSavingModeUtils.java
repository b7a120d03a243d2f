/*
 * Closes network connections when the device blocks the app's network use and the app is not
 * visible: it leaves every handler in the shared IO map except lobby clients, and closes each game
 * table's game IO client. The class is a singleton, and each getInstance call reloads the static
 * application container from ApplicationContext, so getApplicationContainer returns null until
 * getInstance has run once. updatePowerSaveState stores the PowerManager power-save flag for
 * isPowerSaveEnabled to read. A detection thread is kept in ThreadMonitors under the key
 * "PowerSavingTimer"; start, stop and stopTimerIfNoConnections all use that key.
 */
package com.pelnetec.apputils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.lordetia.netty.client.io.NettyClientHandler;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.timers.PowerSavingDectectionThread;
import com.pelnetec.lobby.io.LobbyIOClient;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PowerSavingModeUtils {
    /**
     * Last result of updatePowerSaveState; false before the first call and after any exception
     * there.
     */
    private boolean isEnabled = false;

    private static PowerSavingModeUtils instance;
    /**
     * Static and replaced on every getInstance call, so it always holds the container that
     * ApplicationContext held at the most recent call.
     */
    private static ApplicationContainer applicationContainer;

    public static ApplicationContainer getApplicationContainer() {
        return applicationContainer;
    }

    /**
     * The container is refreshed before the null check, so it is reloaded even when the instance
     * already exists; creation itself is checked again under the class lock.
     */
    public static PowerSavingModeUtils getInstance()
    {
        applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        if(instance ==null)
        {
            synchronized(PowerSavingModeUtils.class)
            {
                instance =instance==null ? instance = new PowerSavingModeUtils() : instance;
            }
        }
        return instance;
    }

    /**
     * The work runs 200 ms later on the Looper of the calling thread, because new Handler() binds
     * to it. The synchronized modifier only covers posting the Runnable, not its later run.
     */
    public synchronized void checkPowerSavingMode(final Context context) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    boolean isNetworkUsageAllowedForApp = LobbyUtils.getInstance().hasNetworkConnection(context);
                    DisplayUtils.getInstance().log("PowerSavingModeUtils power saving enabled | isNetworkUsageAllowedForApp : "+isNetworkUsageAllowedForApp);
                    // The method goes on only when hasNetworkConnection reports false, and it
                    // closes handlers when either check fails. For example, screen on and app in
                    // the background gives (!true || !false) = true, so the handlers are closed.
                    if (!isNetworkUsageAllowedForApp) {
                        boolean isScreenOn = queryScreenOn(context);
                        boolean isAppOnForeground = queryAppForeground(context);
                        DisplayUtils.getInstance().log("PowerSavingModeUtils power saving enabled | isScreenOn : "+isScreenOn+" | isAppOnForeground "+isAppOnForeground);
                        if (!isScreenOn || !isAppOnForeground) {
                            HashMap<String,NettyClientHandler> IOMap = getApplicationContainer().getIoMap();
                            if (IOMap !=null) {
                                Iterator<NettyClientHandler> iterator = IOMap.values().iterator();
                                DisplayUtils.getInstance().log("iterator size : "+IOMap.values().size());
                                while (iterator.hasNext()) {
                                    NettyClientHandler networkHandler = iterator.next();
                                    DisplayUtils.getInstance().log("PowerSavingModeUtils IOHandler : "+networkHandler);
                                    // LobbyIOClient handlers are skipped, so the lobby connection
                                    // stays open while game connections close.
                                    if(!(networkHandler instanceof LobbyIOClient)) {
                                        networkHandler.closeIo();
                                    }
                                }

                            }
                            // Unlike IOMap there is no null check here, so a null table map throws
                            // and the outer catch ends the pass.
                            Map<String, Table> gameTableMap  = getApplicationContainer().getGameTablesMap();
                            Iterator<Table> gameIterator = gameTableMap.values().iterator();
                            while (gameIterator.hasNext()) {
                                // The per-table try lets one failing table, such as one whose game
                                // client is null, be logged without stopping the closing of the
                                // remaining tables.
                                try {
                                    Table table = gameIterator.next();
                                    NettyClientHandler handler = table.getGameIOClient();
                                    DisplayUtils.getInstance().log("PowerSavingModeUtils IOHandler : "+handler);
                                    handler.closeIo();
                                }
                                catch (Exception e) {
                                    CommonMethods.logError("Exception while clearing Game IO Client "+e);
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200);
    }

    /**
     * Returns true only if a running process has IMPORTANCE_FOREGROUND and a name exactly equal to
     * the package name. Processes with another name, such as one with a ":" suffix, never match. A
     * null process list gives false.
     */
    private boolean queryAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // get the info from the currently running processes
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        if (l == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : l) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the flag and returns it. Any exception, for example a null PowerManager, falls
     * through to false, so the cached state is never left stale.
     */
    public boolean updatePowerSaveState(Context context) {
        try {
            PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
            if(powerManager.isPowerSaveMode()) {
                isEnabled = true;
                return true;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        isEnabled =false;
        return false;
    }

    public boolean isPowerSaveEnabled() {
        return  isEnabled;
    }

    /**
     * isInteractive is used as the screen-on test; false means the device is not ready for user
     * interaction.
     */
    private boolean queryScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm.isInteractive();
    }

    public  void startPowerSavingTimer() {
        try {
            // A new detection thread is only created and registered when none is stored under the
            // key, so repeated calls keep a single timer.
            if(ThreadMonitors.getInstance().getThread("PowerSavingTimer") == null) {
                PowerSavingDectectionThread powerSavingDectectionThread = new PowerSavingDectectionThread(10);
                ThreadMonitors.getInstance().addThread("PowerSavingTimer",powerSavingDectectionThread);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the timer only when the container exists and its game table map is non-null and empty.
     * A null container or a null map leaves the timer running.
     */
    public void stopTimerIfNoConnections() {
        try {
            if(applicationContainer !=null) {
                if (applicationContainer.getGameTablesMap() != null
                        && applicationContainer.getGameTablesMap().size() == 0) {
                    stopPowerSavingTimer();
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops whatever thread is registered under the shared key; exceptions from ThreadMonitors are
     * caught and printed.
     */
    public void stopPowerSavingTimer() {
        try {
            ThreadMonitors.getInstance().stopThread("PowerSavingTimer");
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

}
