/*
 * Turns version configuration into app behaviour: maintenance handling, forced exits with codes 9
 * and 10, upgrade dialogs, and the step where the splash screen moves on to permissions. Version
 * JSON arrives in two ways. It can be pushed to onUpgradeError, which cancels the pending timer
 * and API request. It can also be fetched by fetchVersionData when showUpgradeDialog, on the
 * splash screen, finds no stored model and waits two seconds. Both paths store the decoded
 * VersionModel in the application, apply its feature switches and build an UpgradeAlertDialog.
 * UpdateUtils holds the current dialog, and the paths dismiss it before replacing it. Analytics
 * events record which path ran.
 */
package com.a23.rummy.lobby.utils;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import com.a23.clevertap.util.CTUtil;
import com.example.games.GamesApplication;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.MLTLoggerHelper;
import com.app.games.communication.CommunicationHandler;
import com.games.dialogs.MaintenanceDialog;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.rummy.RummyApplication;
import com.a23.rummy.UXCamHelper;
import com.a23.rummy.callbacks.LoginUtil;
import com.a23.rummy.lobby.dialogues.UpgradeAlertDialog;
import com.a23.rummy.lobby.dialogues.VersionInfoDialog;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.pelnetec.activity.SplashActivity;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.startup.listeners.UpgradeCallbacks;

import java.util.HashMap;

public abstract class UpgradeAppListenerBase implements UpgradeCallbacks {

    /**
     * Set by fetchVersionData and read by cancelPendingVersionRequest, so that version data pushed
     * later can cancel the API fallback. Nothing here sets it back to null.
     */
    public StringRequest upgradeRequest;
    /**
     * The pending two-second wait on the splash screen before the API fallback. It is cancelled by
     * onUpgradeError or by a repeated showUpgradeDialog, and set to null when it finishes.
     */
    public CountDownTimer upgradeTimer;
    /**
     * Acts only on a VersionModel payload, and any other object returns false. The result is true
     * only when handleUpgradeAction starts an APK download.
     */
    @Override

    public boolean isUpgradeRequired(Context context, boolean launchStore, Object data) {
        if(data instanceof  VersionModel){
            return handleUpgradeAction(context,launchStore, (VersionModel) data);
        }
        return false;
    }

    /**
     * Shows the upgrade UI for the version model stored in the application. When a model exists,
     * any current dialog is dismissed first. Under maintenance, a logged-in user whose logout is
     * mandatory and not already in progress gets exit code 10, other logged-in users get the
     * prompt, and a user who is not logged in gets a maintenance dialog. Without maintenance the
     * prompt is shown. The source "UNDER_MAINTENANCE" never reaches the prompt. When there is no
     * model, only the splash screen acts, by arming the fallback timer.
     */
    @Override
    public void showUpgradeDialog(String source, Context context) {


        boolean isSplash = false;
        if (context instanceof SplashActivity) {
            isSplash = true;
        }
        // Null until version data has been stored by onUpgradeError or handleVersionResponse.
        VersionModel versionModel = RummyApplication.getVersionModelFromCompanion();
        if(versionModel!=null)
            CommunicationHandler.getInstance().applyUserSetting(versionModel.enableShield);

        if (versionModel != null) {
            // Clears the dialog UpdateUtils tracks, so the prompt below is not stacked on top of
            // an older one.
            if (UpdateUtils.getInstance().getDialogue() != null) {
                trackUpgradeEvent("Version_UI_Override");
                UpdateUtils.getInstance().getDialogue().dismiss();
            }

            try {
                if (versionModel.getUnderMaintenance()) {
                    if (AppDataContainer.getInstance().getLoginAck() != null) {
                        if (versionModel.getLogoutMandatoryForMaintenance() && !AppHelper.getInstance().isLogoutInProgress()) {
                            ConfigRummy.getInstance().handleExit(10);
                        } else {
                            if (!source.equalsIgnoreCase("UNDER_MAINTENANCE")) {
                                showUpgradePrompt(versionModel, context, isSplash, source, source);
                            }
                        }
                    } else {
                        AppDataContainer.getInstance().setMaintenanceDialog(new MaintenanceDialog(context, versionModel.getMaintenanceMessage()));
                    }
                } else {
                    if (!source.equalsIgnoreCase("UNDER_MAINTENANCE")) {
                        showUpgradePrompt(versionModel, context, isSplash, source, source);
                    }
                }
                // Marked as processed only when nothing threw. On an exception the splash
                // callbacks still get requestPermission, the same step that follows when no
                // upgrade is needed.
                versionModel.setProcessed(true);
            } catch (Exception e) {
                RummyLogger.logException(e);
                if (ConfigRummy.getInstance().getSplashCallbacks() != null) {
                    ConfigRummy.getInstance().getSplashCallbacks().requestPermission(context, source);
                }
                sendUpgradeDebugEvent("Version_UI_Fail", isSplash);
            }

        } else if (versionModel == null && isSplash) {

            // No version data from the socket yet: fall back to the version API after a short wait.
            if (upgradeTimer != null) upgradeTimer.cancel();
            // Counts 2000 ms with ticks every 1000 ms, and only onFinish does work. A timer from
            // an earlier call is cancelled first, so repeated calls restart the wait instead of
            // starting several fetches.
            upgradeTimer =
                    new CountDownTimer(2000, 1000) {
                        @Override
                        public void onTick(long remainingSeconds) {
                        }

                        @Override
                        public void onFinish() {
                            trackUpgradeEvent("Version_Socket_Timeout");
                            // The same source is passed on, and handleVersionResponse gives it to
                            // the dialog or to requestPermission.
                            fetchVersionData("https://upgrades.games.example/rummy/versions/APS/prod.json", context, source);
                            // Set to null so that a later onUpgradeError finds no timer to cancel.
                            upgradeTimer = null;
                        }
                    };
            upgradeTimer.start();
        }
    }

    /**
     * Decodes the "RummyVersionData" entry. When its latestVersion is newer than the installed
     * version, it passes the model to the configured upgrade callbacks' isUpgradeRequired with
     * launchStore set to false. A missing entry or bad JSON ends in the catch.
     */
    @Override
    public void onUpgradeAvailable(Context context, HashMap<String, String> data) {
        try {
            VersionModel versionModel = new Gson().fromJson(data.get("RummyVersionData"), VersionModel.class);
            // as showUpgradePrompt: only a release newer than the installed one is fetched
            if (UpdateUtils.isNewerVersion(LobbyUtils.getInstance().getAppVersion(), versionModel.latestVersion)) {
                ConfigRummy.getInstance().getUpgradeCallbacks().isUpgradeRequired(context, false, versionModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the JSON and, when the rummy callbacks allow a dialog, replaces any showing dialog
     * with an UpgradeAlertDialog. That dialog has its splash flag set to false and the source
     * "onTargetedVersionUpdate".
     */
    @Override
    public void openStore(Context context, String data) {
        try {
            VersionModel versionModel = new Gson().fromJson(data, VersionModel.class);
            String oldVersion = LobbyUtils.getInstance().getAppVersion();
            if (ConfigRummy.getInstance().getRummyCallbacks().canShowUpgradeDialog()) {

                if (UpdateUtils.getInstance().getDialogue() != null && UpdateUtils.getInstance().getDialogue().isShowing()) {
                    UpdateUtils.getInstance().getDialogue().dismiss();
                }

                UpgradeAlertDialog upgradeAlertDialog = new UpgradeAlertDialog(context, versionModel, oldVersion, false, "onTargetedVersionUpdate");
                UpdateUtils.getInstance().setDialogue(upgradeAlertDialog);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles version JSON pushed to the app. It first cancels the splash timer and any pending
     * API request, so the fallback cannot handle a second copy. It then stores the model as not
     * yet processed and applies its switches. Finally it branches on whether the splash screen is
     * on top and a tracked context exists.
     */
    @Override
    public void onUpgradeError(String data) {
        try {
            if (upgradeTimer != null) {
                upgradeTimer.cancel();
                upgradeTimer = null;
            }

            cancelPendingVersionRequest();

            VersionModel versionModel = new Gson().fromJson(data, VersionModel.class);
             // Set to false so the stored model reads as unhandled until a branch below marks it,
             // and showUpgradeDialog reads this same stored reference later.
             versionModel.setProcessed(false);
            RummyApplication.setVersionModelRef(versionModel);

           // When the installed build fails the signup version check, any current dialog is
           // dismissed. checkVersionSupport can also store false in the model here, so every later
           // call on this model returns false.
           if(!versionModel.checkVersionSupport()) {
               if (UpdateUtils.getInstance().getDialogue() != null) {
                   trackUpgradeEvent("Version_Socket_Override");
                   UpdateUtils.getInstance().getDialogue().dismiss();
               }
           }

            String oldVersion = LobbyUtils.getInstance().getAppVersion();
            CommunicationHandler.getInstance().applyUserSetting(versionModel.enableShield);
            ConfigRummy.getInstance().setCTTriggerTimeStampEnabled(versionModel.getTimeStampEnabled());
            ConfigRummy.getInstance().setMltLoggingEnabled(versionModel.getMltEnabled());
            ConfigRummy.getInstance().setConnectionTimeTrackingEnabled(versionModel.getConnectionTimeTrackingEnabled());

            Activity topActivity = GamesApplication.getInstance().currentActivity;
            AppHelper.getInstance().logDebug("UpgradeAppListener", "UMChecks onVersionDataReceived() topActivity:" + topActivity);


            // The preference from uxCamEnabled is applied only while the splash or login screen is
            // on top. The value is compared to "true" without regard to case.
            if (topActivity instanceof SplashActivity || topActivity instanceof A23GamesLoginActivity) {
                CommunicationHandler.getInstance().setUserPreference(versionModel.uxCamEnabled);
                if (versionModel.uxCamEnabled.equalsIgnoreCase("true")) {
                     CommunicationHandler.getInstance().notifyContext(topActivity);
                    AppHelper.getInstance().logDebug("UXCam Version", " onVersionDataReceived...." + versionModel.uxCamEnabled);
                } else {
                    CommunicationHandler.getInstance().stopSession();
                    AppHelper.getInstance().logDebug("UXCam Version", " onVersionDataReceived...disableUXCam..." + versionModel.uxCamEnabled);
                }
            }

            boolean isSplashContext = false;
            Context context = topActivity;

            // The splash branch needs both the splash activity on top and a tracked context, and
            // that tracked context then replaces the activity as the context for dialogs.
            if (topActivity instanceof SplashActivity && ConfigRummy.getInstance().getTrackedContext() != null) {
                isSplashContext = true;
                context = ConfigRummy.getInstance().getTrackedContext();
            }

            if (isSplashContext) {
                if (versionModel.getUnderMaintenance()) {
                    if (AppDataContainer.getInstance().getLoginAck() != null) {
                        if (versionModel.getLogoutMandatoryForMaintenance() && !AppHelper.getInstance().isLogoutInProgress()) {
                            ConfigRummy.getInstance().handleExit(10);
                        }
                    } else {
                        AppDataContainer.getInstance().setMaintenanceDialog(new MaintenanceDialog(context, versionModel.getMaintenanceMessage()));
                    }
                } else {

                    // Leaving maintenance closes any maintenance dialog still on screen and
                    // forgets it, so a later maintenance notice starts a new one.
                    if (AppDataContainer.getInstance().getMaintenanceDialog() != null && AppDataContainer.getInstance().getMaintenanceDialog().isShowing()) {
                        AppDataContainer.getInstance().getMaintenanceDialog().dismiss();
                        AppDataContainer.getInstance().setMaintenanceDialog(null);
                    }

                    if (UpdateUtils.isNewerVersion(oldVersion, versionModel.latestVersion)) {
                        // When showUpgradeWarning returns true, no dialog is shown and nothing
                        // else happens on this path.
                        if (!ConfigRummy.getInstance().showUpgradeWarning(context)) {
                            // Both branches show the same dialog when canShowUpgradeDialog allows
                            // it. They differ only when it does not: a build that passes the
                            // support check then sets the LoginUtil flags loginRequired to true
                            // and loginAck to false.
                            if (versionModel.checkVersionSupport()) {

                                if (ConfigRummy.getInstance().getRummyCallbacks().canShowUpgradeDialog()) {
                                    if (UpdateUtils.getInstance().getDialogue() != null && UpdateUtils.getInstance().getDialogue().isShowing()) {
                                        UpdateUtils.getInstance().getDialogue().dismiss();
                                    }

                                    UpgradeAlertDialog upgradeAlertDialog = new UpgradeAlertDialog(context, versionModel, oldVersion, isSplashContext, "versionDataReceived_if");
                                    UpdateUtils.getInstance().setDialogue(upgradeAlertDialog);

                                } else {
                                    LoginUtil.loginRequired = true;
                                    LoginUtil.loginAck = false;
                                }
                            } else {

                                if (ConfigRummy.getInstance().getRummyCallbacks().canShowUpgradeDialog()) {
                                    if (UpdateUtils.getInstance().getDialogue() != null && UpdateUtils.getInstance().getDialogue().isShowing()) {
                                        UpdateUtils.getInstance().getDialogue().dismiss();
                                    }

                                    UpgradeAlertDialog upgradeAlertDialog = new UpgradeAlertDialog(context, versionModel, oldVersion, isSplashContext, "versionDataReceived_if");
                                    UpdateUtils.getInstance().setDialogue(upgradeAlertDialog);
                                }
                            }
                        }
                    } else {
                        // When no newer version exists, the splash flow goes on to its permission
                        // step.
                        if (ConfigRummy.getInstance().getSplashCallbacks() != null) {
                            ConfigRummy.getInstance().getSplashCallbacks().requestPermission(context, "versionDataReceived_else");
                        }
                    }
                }

                versionModel.setProcessed(true);

            } else {
                // Outside the splash branch, maintenance returns early with the model marked as
                // processed. In that case the version checks below never run.
                if (versionModel.getUnderMaintenance()) {
                    if (AppDataContainer.getInstance().getLoginAck() != null) {
                        if (versionModel.getLogoutMandatoryForMaintenance() && !AppHelper.getInstance().isLogoutInProgress()) {
                            ConfigRummy.getInstance().handleExit(10);
                        }
                    } else {
                        AppDataContainer.getInstance().setMaintenanceDialog(new MaintenanceDialog(context, versionModel.getMaintenanceMessage()));
                    }
                    versionModel.setProcessed(true);
                    return;
                } else {


                    if (AppDataContainer.getInstance().getMaintenanceDialog() != null && AppDataContainer.getInstance().getMaintenanceDialog().isShowing()) {
                        AppDataContainer.getInstance().getMaintenanceDialog().dismiss();
                        AppDataContainer.getInstance().setMaintenanceDialog(null);
                    }

                    // An upgrade is mandatory when the latest version is newer and the installed
                    // version is not listed as supported. For example, installed 1.2.5, latest
                    // 1.3.0 and supported ["1.3.0"] is mandatory. If logoutMandatory is set the
                    // app exits with code 9, and otherwise a lobby dialog is shown when
                    // showMandatoryUpgradeInLobby is set and allowed. While a logout is in
                    // progress, this block is passed over.
                    if (UpdateUtils.isNewerVersion(oldVersion, versionModel.latestVersion) && !versionModel.getSupportedVersions().contains(oldVersion)) {
                        if (!AppHelper.getInstance().isLogoutInProgress()) {
                            if (versionModel.logoutMandatory) {
                                ConfigRummy.getInstance().handleExit(9);
                            } else if(versionModel.getShowMandatoryUpgradeInLobby()) {
                                if (ConfigRummy.getInstance().getRummyCallbacks().canShowUpgradeDialog()) {
                                    if (UpdateUtils.getInstance().getDialogue() != null && UpdateUtils.getInstance().getDialogue().isShowing()) {
                                        UpdateUtils.getInstance().getDialogue().dismiss();
                                    }

                                    UpgradeAlertDialog upgradeAlertDialog = new UpgradeAlertDialog(context, versionModel, oldVersion, isSplashContext, "versionDataReceived_showMandatoryUpgradeInLobby");

                                    UpdateUtils.getInstance().setDialogue(upgradeAlertDialog);
                                }
                            }
                            versionModel.setProcessed(true);
                            return;

                        }

                    }

                    // Processed is set here only for a listed version. An unlisted version that is
                    // not newer, or the mandatory case during a logout, leaves it false.
                    if (versionModel.getSupportedVersions().contains(oldVersion)) {
                        versionModel.setProcessed(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception leaves processed as it was and records an analytics event.
            trackUpgradeEvent("Version_Socket_Exception");

        }


    }

    /**
     * Does nothing before fetchVersionData has run. An exception from cancel is logged and
     * tracked, not rethrown.
     */
    public final void cancelPendingVersionRequest() {
        try {
            if (upgradeRequest != null) {
                trackUpgradeEvent("Version_API_Cancel");
                upgradeRequest.cancel();
            }
        }catch (Exception e){
            RummyLogger.logException(e);
            trackUpgradeEvent("Version_API_Cancel_Exception");
        }
    }

    /**
     * Builds a GET string request whose response goes to handleVersionResponse and whose error
     * goes to handleVersionError, both with the same context and source. It keeps the request in
     * upgradeRequest so onUpgradeError can cancel it, then adds it to the shared queue.
     */
    public final void fetchVersionData(String url, Context context, String source) {
        upgradeRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    handleVersionResponse(context, source, response);

                }, error -> {
            handleVersionError(context, source, error);

        });

        ConfigRummy.getInstance().addToRequestQueue(upgradeRequest);
    }

    /**
     * Same as sendUpgradeDebugEvent with enableFirebase set to false.
     */
    public final void trackUpgradeEvent(String message) {
        sendUpgradeDebugEvent(message, false);
    }

    /**
     * Pushes one "Upgrade_Json_Debug" analytics event whose payload is built from the message and
     * the flag. A failure is only logged.
     */
    public final void sendUpgradeDebugEvent(String message, boolean enableFirebase) {
        try {
            CTUtil.INSTANCE.pushEvent("Upgrade_Json_Debug", CTEncoder.getInstance().buildSplashEvent(message, enableFirebase));
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    /**
     * Handles the body returned by the version API. It records a timing event, decodes the model,
     * stores both the model and the raw string, applies the feature switches and dismisses any
     * current dialog. It then handles maintenance or shows the prompt, always with the splash flag
     * set to true. Any exception, including a context that is not an Activity, leads to
     * requestPermission so the splash flow continues.
     */
    public final void handleVersionResponse(Context context, String source, String response) {
        try {
            // The timing log has its own catch, so a failure there cannot skip the version
            // handling below.
            try {
                long versionDataReceiveFromApiTime = System.currentTimeMillis();
                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("versionDataReceiveFromApi",versionDataReceiveFromApiTime);

            } catch (Exception e) {
                    e.printStackTrace();
            }
            VersionModel versionModel = new Gson().fromJson(response, VersionModel.class);
            RummyApplication.setVersionModelRef(versionModel);
            AppDataContainer.getInstance().storeVersionData(response);
            String oldVersion = LobbyUtils.getInstance().getAppVersion();
            CommunicationHandler.getInstance().applyUserSetting(versionModel.enableShield);
            ConfigRummy.getInstance().setCTTriggerTimeStampEnabled(versionModel.getTimeStampEnabled());
            ConfigRummy.getInstance().setMltLoggingEnabled(versionModel.getMltEnabled());
            ConfigRummy.getInstance().setConnectionTimeTrackingEnabled(versionModel.getConnectionTimeTrackingEnabled());

            if (UpdateUtils.getInstance().getDialogue() != null) {
                trackUpgradeEvent("Version_API_Override");
                UpdateUtils.getInstance().getDialogue().dismiss();
            }

            Activity topActivity = (Activity) context;
            // Applied only on the splash or login screen, and skipped when the helper's started
            // flag is already set.
            if ((topActivity instanceof SplashActivity || topActivity instanceof A23GamesLoginActivity) && !UXCamHelper.getInstance().started) {
                CommunicationHandler.getInstance().setUserPreference(versionModel.uxCamEnabled);
                if (versionModel.uxCamEnabled.equalsIgnoreCase("true")) {
                    CommunicationHandler.getInstance().notifyContext(context);
                    AppHelper.getInstance().logDebug("UXCam Version", " getVersionDetails...." + versionModel.uxCamEnabled);
                } else {
                    CommunicationHandler.getInstance().stopSession();
                    AppHelper.getInstance().logDebug("UXCam Version", " getVersionDetails..disableUXCam...." + versionModel.uxCamEnabled);
                }
            }

            if (versionModel.getUnderMaintenance()) {
                if (AppDataContainer.getInstance().getLoginAck() != null) {
                    if (versionModel.getLogoutMandatoryForMaintenance() && !AppHelper.getInstance().isLogoutInProgress()) {
                        ConfigRummy.getInstance().handleExit(10);
                    }
                } else {
                    AppDataContainer.getInstance().setMaintenanceDialog(new MaintenanceDialog(context, versionModel.getMaintenanceMessage()));
                }
            } else {

                if (AppDataContainer.getInstance().getMaintenanceDialog() != null && AppDataContainer.getInstance().getMaintenanceDialog().isShowing()) {
                    AppDataContainer.getInstance().getMaintenanceDialog().dismiss();
                    AppDataContainer.getInstance().setMaintenanceDialog(null);
                }

                // Unlike the pushed-data path, there is no showUpgradeWarning or support check
                // here. Any newer latest version shows the dialog when it is allowed.
                if (UpdateUtils.isNewerVersion(oldVersion, versionModel.latestVersion)) {
                   AppHelper.getInstance().logDebug("showUpgrade2", "upgrade2" + ConfigRummy.getInstance().getRummyCallbacks().canShowUpgradeDialog());

                    if (ConfigRummy.getInstance().getRummyCallbacks().canShowUpgradeDialog()) {

                        if (UpdateUtils.getInstance().getDialogue() != null && UpdateUtils.getInstance().getDialogue().isShowing()) {
                            UpdateUtils.getInstance().getDialogue().dismiss();
                        }


                        UpgradeAlertDialog upgradeAlertDialog = new UpgradeAlertDialog(context, versionModel, oldVersion, true, source);
                        UpdateUtils.getInstance().setDialogue(upgradeAlertDialog);
                    }

                } else {
                    if (ConfigRummy.getInstance().getSplashCallbacks() != null) {
                        ConfigRummy.getInstance().getSplashCallbacks().requestPermission(context, source);
                    }
                }

            }

            // Marked as processed even when canShowUpgradeDialog stopped the dialog from showing.
            versionModel.setProcessed(true);
            trackUpgradeEvent("Version_API_Success");

        } catch (Exception e) {
            RummyLogger.logException(e);
            if (ConfigRummy.getInstance().getSplashCallbacks() != null) {
                ConfigRummy.getInstance().getSplashCallbacks().requestPermission(context, source);
            }
            trackUpgradeEvent("Version_API_Exception");

        }
    }


    /**
     * A failed fetch applies a null user setting, lets the splash flow go on to its permission
     * step, and records an analytics event.
     */
    public final void handleVersionError(Context context, String source, VolleyError error) {
        CommunicationHandler.getInstance().applyUserSetting(null);
        if (ConfigRummy.getInstance().getSplashCallbacks() != null) {
            ConfigRummy.getInstance().getSplashCallbacks().requestPermission(context, source);
        }

        trackUpgradeEvent("Version_API_Error");

    }

    /**
     * Shows an UpgradeAlertDialog when the latest version is newer and showUpgradeWarning does not
     * take over, and labels that dialog with from. When there is no newer version, the splash
     * screen moves on to requestPermission, and other screens show a VersionInfoDialog unless the
     * source is "Splash". The source "UpgradeClick" also logs the upgrade source.
     */
    public final void showUpgradePrompt(VersionModel versionModel, Context context, boolean isSplash, String source, String from) {
        String oldVersion = LobbyUtils.getInstance().getAppVersion();


        if (UpdateUtils.isNewerVersion(oldVersion, versionModel.latestVersion)) {

            if (!ConfigRummy.getInstance().showUpgradeWarning(context)) {

                if ("UpgradeClick".equalsIgnoreCase(source)) {

                    AppDataContainer.getInstance().logUpgradeSource("wrench_menu");
                }

                if (ConfigRummy.getInstance().getRummyCallbacks().canShowUpgradeDialog()) {
                    if (UpdateUtils.getInstance().getDialogue() != null && UpdateUtils.getInstance().getDialogue().isShowing()) {
                        UpdateUtils.getInstance().getDialogue().dismiss();
                    }
                    UpgradeAlertDialog upgradeAlertDialog = new UpgradeAlertDialog(context, versionModel, oldVersion, isSplash, from);
                    UpdateUtils.getInstance().setDialogue(upgradeAlertDialog);
                }

            }
        } else {
            if (isSplash) {


                if (ConfigRummy.getInstance().getSplashCallbacks() != null) {
                    ConfigRummy.getInstance().getSplashCallbacks().requestPermission(context, from);

                }

            } else {
                if (!source.equalsIgnoreCase("Splash")) {
                    VersionInfoDialog versionInfoDialog = new VersionInfoDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    versionInfoDialog.show();
                }
            }
        }
    }




    /**
     * With launchStore set, this opens downloadUrl and returns false. Otherwise updateType
     * decides: "URL" opens the address and returns false, "APK" starts UpgradeDownloadTask and
     * returns true, and any other value returns false.
     */
    public boolean handleUpgradeAction(Context context, boolean launchStore, VersionModel versionModel) {
        if (launchStore) {
            UpdateUtils.getInstance().openUrl(context, versionModel.downloadUrl);
            return false;
        }
        switch (versionModel.updateType) {
            case "URL":
                UpdateUtils.getInstance().openUrl(context, versionModel.downloadUrl);
                return false;
            case "APK":
                String[] url = {versionModel.downloadUrl};
                new UpgradeDownloadTask(context, versionModel.downloadUrl).execute(url);
                return true;
        }
        return false;
    }


}
