/*
 * Tracks app-wide activity state through one Application.ActivityLifecycleCallbacks that
 * registerLifecycleCallbacks installs; none of the static state changes until that call has run.
 * The callbacks keep weak references to the lobby, splash and last-resumed activities, count
 * resumed activities in status and started activities in startedCount, and derive the backgrounded
 * flag from the started count. Each resume also posts the current screen type, queues a lobby
 * refresh on the main thread and shows the game-switch dialog where allowed. Each destroy clears
 * matching references, notifies the in-app status callback and dismisses that activity's dialog.
 * All state is static, so every caller shares it.
 */
package com.pelnetec.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.activity.GameActivityOne;
import com.pelnetec.activity.GameActivityThree;
import com.pelnetec.activity.GameActivityTwo;
import com.pelnetec.activity.ShowPracticeActivity;
import com.pelnetec.activity.SplashActivity;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.Screen;
import com.pelnetec.lobby.uidialogs.DraggableGameSwitchDialog;
import com.pelnetec.lobby.uithreads.LobbyUIThread;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.rummylobby.activity.RummyLobbyActivity;
import com.pelnetec.rummylobby.activity.RummyLobbyActivityTablet;
import com.pelnetec.startup.ConfigRummy;

import java.lang.ref.WeakReference;

public class ActivityListener {

    /**
     * Held weakly so these references do not keep an activity alive; they are set on creation and
     * nulled on destruction, so getLobby and getSplash may return null or a reference whose get()
     * is null.
     */
    private static WeakReference<Activity> lobby, splash;
    /**
     * The activity resumed last; cleared when that activity is destroyed.
     */
    private static WeakReference<Activity> currentActivity;
    private static Boolean isAppBackgrounded = false;
    /**
     * Resumed-minus-paused count: each resume adds one and each pause subtracts one. Moving from A
     * to B goes 1, then 0 on A's pause, then 1 on B's resume, so isActivityVisible is true only
     * while some activity sits between resume and pause.
     */
    private static int status;
    /**
     * Started activities not yet stopped; reaching zero marks the app as backgrounded.
     */
    private static int startedCount;

    public static Boolean isAppBackgrounded() {
        return isAppBackgrounded;
    }

    public static int getStatus() {
        return status;
    }


    public static void setAppBackgrounded(Boolean appBackgrounded) {
        isAppBackgrounded = appBackgrounded;
    }

    public static void setLobby(WeakReference lobby) {
        ActivityListener.lobby = lobby;
    }

    public static void setSplash(WeakReference splash) {
        ActivityListener.splash = splash;
    }

    public static void setStatus(int status) {
        ActivityListener.status = status;
    }

    private static Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            if (activity instanceof RummyLobbyActivity) {
                setLobby(new WeakReference<>(activity));
            } else if (activity instanceof SplashActivity) {
                setSplash(new WeakReference<>(activity));
            }
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Cleared only when the destroyed instance is the one resumed last, so destroying an
            // older activity behind the current one leaves the reference intact.
            if (currentActivity != null && currentActivity.get() == activity) {
                currentActivity = null;
            }
            if (activity instanceof RummyLobbyActivity) {
                setLobby(null);
            } else if (activity instanceof SplashActivity) {
                setSplash(null);
            }
            // Called on every activity destruction, not only for the lobby or splash.
            if (ConfigRummy.getInstance().getRummyInAppStatusCallback() != null) {
                ConfigRummy.getInstance().getRummyInAppStatusCallback().onDestroy();
            }
            // Removes any switch dialog found under this activity's simple class name, so the
            // dialog does not outlive its activity.
            dismissSwitchDialog(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            int newStatus = getStatus() - 1;
            setStatus(newStatus);
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            // The reference is recorded before the screen post, counter update, lobby refresh and
            // dialog show, so code run by those steps already sees this activity as current.
            currentActivity = new WeakReference<>(activity);
            trackActivityResumed(activity);
            int newStatus = getStatus() + 1;
            setStatus(newStatus);
            refreshLobby();
            showSwitchDialog(activity, false);
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // The flag is read before it is cleared below; reversing the order would mean onResume
            // never fires when the app returns from the background.
            if (isAppBackgrounded() && ConfigRummy.getInstance().getRummyInAppStatusCallback() != null) {
                ConfigRummy.getInstance().getRummyInAppStatusCallback().onResume();
            }
            setAppBackgrounded(false);
            startedCount++;
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            // The app is marked as backgrounded once no started activity remains; the next start
            // clears the flag again.
            if (startedCount > 0) {
                // The guard keeps the count from going negative when a stop arrives without a
                // counted start, for example for an activity started before the callbacks were
                // registered.
                startedCount--;
            }
            if (startedCount == 0) {
                setAppBackgrounded(true);
            }
        }
    };

    public static void refreshLobby() {
        postLobbyUpdate();
    }

    public static void trackActivityResumed(Activity activity) {
        postScreenChange(activity);
    }

    public static synchronized void showSwitchDialog(Activity activity, boolean forceRefresh) {
        try {

            // Returns before touching any dialog when the client config disables game switching,
            // so an existing dialog is neither restored nor dismissed here.
            if (((ApplicationContainer) (ApplicationContext.getInstance()).getAbstractContainer()).getClientConfigsModel().isGameSwitchDisabled()) {
                return;
            }
            String currentActivityName = activity.getClass().getSimpleName();
            DraggableGameSwitchDialog draggableGameSwitchDialog = LobbyUtils.getInstance()
                    .findGameSwitchDialog(currentActivityName);

            // forceRefresh discards the dialog found for this activity so that a new one is built
            // below; without it the existing dialog is reused and only repositioned.
            if (forceRefresh && draggableGameSwitchDialog != null) {
                draggableGameSwitchDialog.dismiss();
                draggableGameSwitchDialog = null;
            }
            if (draggableGameSwitchDialog != null) {
                draggableGameSwitchDialog.restorePosition();
            }
            if (shouldShowSwitchDialog(activity) && ConfigRummy.getInstance().isGameSwitchEnabled()) {
                // Reuses the found dialog or builds one from the same simple class name that the
                // lookup above uses.
                DraggableGameSwitchDialog finalDraggableGameSwitchDialog = draggableGameSwitchDialog != null ? draggableGameSwitchDialog : new DraggableGameSwitchDialog(activity, currentActivityName);
                finalDraggableGameSwitchDialog.show();
            }
        } catch (Exception e) {
            // Any exception, including one from a missing container or config, is printed and
            // swallowed so that dialog handling does not break the lifecycle callback that called
            // it.
            e.printStackTrace();
        }

    }

    public static synchronized void dismissSwitchDialog(Activity activity) {
        try {
            String currentActivityName = activity.getClass().getSimpleName();
            DraggableGameSwitchDialog draggableGameSwitchDialog = LobbyUtils.getInstance()
                    .findGameSwitchDialog(currentActivityName);
            if (draggableGameSwitchDialog != null) {
                draggableGameSwitchDialog.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void postLobbyUpdate() {
        ApplicationContainer applicationContainer = (ApplicationContainer) (ApplicationContext.getInstance()).getAbstractContainer();
        // Skips the post when the container is missing or the player blocks lobby refreshes;
        // otherwise a new LobbyUIThread is queued on the main looper and runs after the current
        // callback returns.
        if (applicationContainer != null && !applicationContainer.getPlayer().isLobbyRefreshBlocked()) {
            LobbyUIThread uiThread = new LobbyUIThread();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(uiThread);
        }
    }

    public static boolean shouldShowSwitchDialog(Activity activity) {
        String currentActivityName = activity.getClass().getSimpleName();
        // Returns false for any GameActivity or SplashActivity instance, and for a class whose
        // simple name equals CheckoutActivity in any letter case; every other activity returns
        // true.
        return !(activity instanceof GameActivity || activity instanceof SplashActivity
                || currentActivityName.equalsIgnoreCase("CheckoutActivity"));
    }

    public static void postScreenChange(Activity activity) {
        Screen currentScreen;
        // Checks run in order and the first match wins; any activity that is not listed maps to
        // Screen.Others.
        if (activity instanceof RummyLobbyActivity) {
            currentScreen = Screen.Lobby;
        } else if (activity instanceof GameActivityOne) {
            currentScreen = Screen.Game1;
        } else if (activity instanceof GameActivityTwo) {
            currentScreen = Screen.Game2;
        } else if (activity instanceof GameActivityThree) {
            currentScreen = Screen.Game3;
        }  else if (activity instanceof ShowPracticeActivity) {
            currentScreen = Screen.ShowPractice;
        } else {
            currentScreen = Screen.Others;
        }
        DataRepository.INSTANCE.getCurrentScreen().postValue(currentScreen);
    }

    public static WeakReference<Activity> getLobby() {
        return lobby;
    }

    public static Class<?> getLobbyActivityClass(Context context) {
        // Returns RummyLobbyActivityTablet when the portrait_only boolean resource is false for
        // the context's current configuration, and RummyLobbyActivity when it is true.
        return !context.getResources().getBoolean(R.bool.portrait_only) ? RummyLobbyActivityTablet.class : RummyLobbyActivity.class;
    }

    public static WeakReference<Activity> getCurrentActivityRef() {
        return currentActivity;
    }

    public static WeakReference<Activity> getSplash() {
        return splash;
    }

    public static boolean isActivityVisible() {
        return status > 0;
    }

    public static void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

}
