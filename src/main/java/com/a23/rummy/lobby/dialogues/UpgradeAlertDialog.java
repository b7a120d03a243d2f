/*
 * Builds an upgrade prompt from a VersionModel, styled with the stored RummyTheme, and then either
 * shows it or hands the upgrade to an in-app update flow. The constructor runs setupViews. That
 * method records which screen is current in AppDataContainer, fills the changelog, and wires the
 * upgrade, later, close and error-link actions, which send analytics events and delegate to the
 * upgrade callbacks. The prompt is optional when versionKey appears among the model's supported
 * versions, and mandatory otherwise. The later path saves a reminder date when remindDaily is set.
 * Any exception during setup goes to reportCrash. Every dismissal also clears the dialog held by
 * UpdateUtils.
 */
package com.a23.rummy.lobby.dialogues;

import air.com.ace2three.mobile.cash.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a23.clevertap.util.CTUtil;
import com.example.games.GamesApplication;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.MLTLoggerHelper;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.upgrade.UpgradeInfo;
import com.a23.rummy.RummyApplication;
import com.a23.rummy.lobby.utils.UpdateUtils;
import com.a23.rummy.lobby.utils.VersionModel;
import com.google.gson.Gson;
import com.rensalia.models.RummyTheme;
import com.pelnetec.activity.SplashActivity;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.db.DataRepository;
import com.pelnetec.lobby.uidialogs.ImmersiveDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.preferences.AppDataPref;
import com.pelnetec.rummylobby.activity.RummyLobbyActivity;
import com.pelnetec.startup.ConfigRummy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class UpgradeAlertDialog extends ImmersiveDialog {
    /**
     * The same context passed to the constructor. It is cast to Activity when the changelog rows
     * are inflated, so a non-Activity context makes setup throw and end in reportCrash.
     */
    public Context dialogContext;

    public VersionModel versionModel;
    public RummyTheme theme;
    /**
     * Tag for the debug log line in onLaterClicked.
     */
    public String tag = "UpgradeALertDialog";

    /**
     * The key looked up in the model's supported versions to decide between optional and
     * mandatory.
     */
    public String versionKey;
    /**
     * Set from the constructor's remindData flag. It controls whether "later" saves a date,
     * whether the prompt may be skipped, and whether permission requests and crash events fire.
     */
    public boolean remindDaily;

    /**
     * Passed to requestPermission when the daily check lets the prompt be skipped.
     */
    public String source;

    public UpgradeAlertDialog(Context context, VersionModel versionModel, String versionKey, boolean remindData, String source) {
        super(context);

        this.dialogContext = context;
        this.versionModel = versionModel;
        this.versionKey = versionKey;
        this.remindDaily = remindData;
        this.source = source;

        // By the time the constructor returns, the dialog may already be showing, handed to in-app
        // update, or dismissed.
        setupViews();


    }

    private void setupViews() {

        try {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.optional_upgrade_view2);

            this.getWindow().setBackgroundDrawableResource(R.color.dialog_trans_bg);
            this.getWindow().setGravity(Gravity.CENTER);
            this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Only outside touches are turned off here. The back key is blocked by the key
            // listener set further down.
            this.setCanceledOnTouchOutside(false);


            // The theme is loaded before any view is coloured, because every colour and drawable
            // below comes from it.
            this.theme = DataRepository.INSTANCE.getRummyTheme();

            final RelativeLayout mainChildView = findViewById(R.id.upgrade_app_main_rl);

            final TextView statusLabel = findViewById(R.id.upgrader_statusalert);
            // The status text is the upgrade string, a space, and the model's latest version.
            statusLabel.setText(dialogContext.getResources().getString(com.pelnetec.R.string.upgrade_app_string) + " " + versionModel.getLatestVersion());
            statusLabel.setTextColor(context.getResources().getColor(theme.getPrimaryTextColor()));

            ImageView backgroundImv = findViewById(com.pelnetec.R.id.alert_bg);
            backgroundImv.setBackgroundResource(theme.getAlertBackground());

            ImageView patternIconImv = findViewById(R.id.patteraj_icon);
            patternIconImv.setImageResource(theme.getPatternIcon());

            LinearLayout changeLogLL = findViewById(R.id.version_updates_ll);

            ImageView closeIV = findViewById(R.id.closeIV);
            closeIV.setImageResource(theme.getCloseIcon());
            // The close icon starts hidden. The mandatory branch below sets it hidden again.
            closeIV.setVisibility(View.GONE);

            LinearLayout errorRL = findViewById(R.id.errorRL);

            LinearLayout option_ll = findViewById(R.id.option_ll);

            TextView errorTV = findViewById(R.id.errorTV);
            errorTV.setTextColor(context.getResources().getColor(theme.getPrimaryTextColor()));
            TextView errorTV1 = findViewById(R.id.errorTV1);

            // Assigned only outside the GAPS environment. It is captured by the error-link
            // listener, which is created only in that same branch.
            final String triggerLocation;
            // Maps the foreground activity to a screen name. Splash gives "splash". The lobby
            // gives "lobby" unless the current screen is already "wrench_menu". The login activity
            // prepares the login screen, then gives "signup_page" or "login_page" depending on
            // isSignUpActive. Any other activity leaves the current screen unchanged, and failures
            // are only printed.
            try {
                if (GamesApplication
                        .getInstance()
                        .getCurrentActivity() instanceof SplashActivity) {
                    AppDataContainer
                            .getInstance()
                            .setCurrentScreen("splash");
                } else if (GamesApplication
                        .getInstance()
                        .getCurrentActivity() instanceof RummyLobbyActivity && !"wrench_menu".equalsIgnoreCase(String.valueOf(AppDataContainer.getInstance().getCurrentScreen()))) {
                    AppDataContainer
                            .getInstance()
                            .setCurrentScreen("lobby");
                } else if (GamesApplication
                        .getInstance()
                        .getCurrentActivity() instanceof A23GamesLoginActivity) {

                    AppDataContainer
                            .getInstance()
                            .prepareLoginScreen();
                    if (A23GamesLoginActivity.isSignUpActive) {
                        AppDataContainer
                                .getInstance()
                                .setCurrentScreen("signup_page");
                    } else {
                        AppDataContainer
                                .getInstance()
                                .setCurrentScreen("login_page");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The error link works only outside GAPS. Inside GAPS it is hidden.
            if (!RummyApplication.isGapsEnvironment()) {
                // The screen name is captured at setup time, so the click reports where the dialog
                // opened, not where the user is when tapping.
                triggerLocation = String.valueOf(AppDataContainer.getInstance().getCurrentScreen());
                errorRL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            final long traceId = System.currentTimeMillis();
                            MLTLoggerHelper
                                    .INSTANCE
                                    .logLaunchJourneyEvent("upgradeErrorClick", traceId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // This map gets Trigger_Location and goes to the CleverTap sender. The
                        // second analytics call builds a fresh app-version event without that key.
                        HashMap<String, Object> evMap = CTEncoder
                                .getInstance()
                                .buildAppVersionEvent();

                        evMap.put("Trigger_Location", triggerLocation);
                        CTEventSender.getInstance().sendEvent("PF_c_Taphere", evMap);
                        ConfigRummy
                                .getInstance()
                                .getRummyCallbacks()
                                .sendAnalyticsEvent("PF_c_Taphere",
                                        CTEncoder
                                                .getInstance()
                                                .buildAppVersionEvent());
                        // The true flag marks this as the error-link path. The callback's result
                        // alone decides whether the dialog closes.
                        boolean shouldDismiss = ConfigRummy.getInstance().getUpgradeCallbacks().isUpgradeRequired(dialogContext, true, versionModel);
                        try {
                            final long traceId = System.currentTimeMillis();
                            MLTLoggerHelper
                                    .INSTANCE
                                    .logLaunchJourneyEvent("upgradeErrorClick", traceId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (shouldDismiss)
                            dismiss();
                    }
                });
            } else {
                errorRL.setVisibility(View.GONE);
            }

            errorTV1.setTextColor(getContext().getResources().getColor(R.color.hyperlink_color));

            // Failures while resizing are only printed, so the layout width stays as inflated.
            try {
                String deviceType = dialogContext.getResources().getString(R.string.deviceType);
                if (deviceType.equalsIgnoreCase("tablet")) {
                    CommonMethods.logMessage("Device Type::::upgradeApp:::::LandScape");

                    Point screenSize = DisplayUtils.getInstance().getScreenSize(dialogContext, true);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainChildView.getLayoutParams();
                    // On tablets the panel is 56% of the screen width. A 1600 px screen gives 896
                    // px.
                    float portalWidth = screenSize.x * .56f;
                    layoutParams.width = (int) portalWidth;
                    mainChildView.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Adds one row per changelog entry: a dot pointer plus the entry text with a trailing
            // newline. An empty changelog adds no rows.
            for (int i = 0; i < versionModel.getChangelog().size(); i++) {
                View itemView = ((Activity) dialogContext)
                        .getLayoutInflater()
                        .inflate(com.pelnetec.R.layout.version_upgrade_list_item, null);
                TextView tv1 = itemView.findViewById(com.pelnetec.R.id.upgrade_update_item);
                TextView tv2 = itemView.findViewById(com.pelnetec.R.id.upgrade_tv_pointer);
                tv2.setText("" + dialogContext.getResources().getString(R.string.dot));
                tv1.setVisibility(View.VISIBLE);
                tv1.setText(versionModel.getChangelog().get(i) + "\n");

                tv1.setTextColor(getContext()
                        .getResources()
                        .getColor(theme.getPrimaryTextColor()));
                tv2.setTextColor(getContext()
                        .getResources()
                        .getColor(theme.getPrimaryTextColor()));
                CustomFontUtils
                        .getInstance()
                        .applyFont(dialogContext, tv1, 1);
                changeLogLL.addView(itemView);
            }

            // Consume every key event so the dialog cannot be closed with the back key
            this.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    return true;
                }
            });

            Button yesButton = (Button) findViewById(R.id.upgrade_yes);
            yesButton.setBackgroundResource(theme.getYesButtonBackground());
            yesButton.setTextColor(context
                    .getResources()
                    .getColor(theme.getYesButtonTextColor()));
            yesButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    try {
                        final long traceId = System.currentTimeMillis();
                        MLTLoggerHelper
                                .INSTANCE
                                .logLaunchJourneyEvent("upgradeAppClick", traceId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The event is labelled "Optional Upgrade" or "Mandatory Upgrade" from
                    // isOptional. Trigger_Location is added only when a current screen is known.
                    HashMap<String, Object> evMap = CTEncoder
                            .getInstance()
                            .buildChannelActionEvent(isOptional() ? "Optional Upgrade" : "Mandatory Upgrade");
                    if (AppDataContainer
                            .getInstance()
                            .getCurrentScreen() != null)
                        evMap.put("Trigger_Location",
                                AppDataContainer.getInstance().getCurrentScreen());
                    evMap.put("Option", "Upgrade App");
                    CTEventSender.getInstance().sendEvent("PF_c_ugradepopupclick", evMap);
                    // The second sink gets a separately built event whose label is "Upgrade App",
                    // not the optional or mandatory label.
                    ConfigRummy
                            .getInstance()
                            .getRummyCallbacks()
                            .sendAnalyticsEvent("PF_c_ugradepopupclick",
                                    CTEncoder
                                            .getInstance()
                                            .buildChannelActionEvent("Upgrade App"));
                    final long traceId = System.currentTimeMillis();
                    try {
                        MLTLoggerHelper
                                .INSTANCE
                                .logLaunchJourneyEvent("upgradeAppClick", traceId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The false flag marks the upgrade-button path. The dialog closes only if the
                    // callback returns true.
                    boolean shouldDismiss = ConfigRummy
                            .getInstance()
                            .getUpgradeCallbacks()
                            .isUpgradeRequired(dialogContext, false, versionModel);
                    if (shouldDismiss) {
                        dismiss();
                    }

                }
            });

            Button noButton = (Button) findViewById(R.id.upgrade_no);
            noButton.setBackgroundResource(theme.getNoButtonBackground());
            noButton.setTextColor(context
                    .getResources()
                    .getColor(theme.getNoButtonTextColor()));
            // The later button starts visible. The mandatory branch below hides it.
            noButton.setVisibility(View.VISIBLE);

            TextView titleLabel = findViewById(R.id.title_tv);
            titleLabel.setTextColor(context.getResources().getColor(theme.getTitleTextColor()));

            CustomFontUtils.getInstance().applyFont(dialogContext, statusLabel, 1);
            CustomFontUtils.getInstance().applyFont(dialogContext, titleLabel, 3);
            CustomFontUtils.getInstance().applyFont(dialogContext, yesButton, 3);
            CustomFontUtils.getInstance().applyFont(dialogContext, noButton, 3);
            CustomFontUtils.getInstance().applyFont(dialogContext, errorTV, 1);
            CustomFontUtils.getInstance().applyFont(dialogContext, errorTV1, 1);

            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final long traceId = System.currentTimeMillis();
                        MLTLoggerHelper
                                .INSTANCE
                                .logLaunchJourneyEvent("upgradeLaterClick", traceId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The later event carries the same optional or mandatory label, with the
                    // option "Later".
                    HashMap<String, Object> evMap = CTEncoder
                            .getInstance()
                            .buildChannelActionEvent(isOptional()?"Optional Upgrade":"Mandatory Upgrade");
                    evMap.put("Option", "Later");

                    if (AppDataContainer
                            .getInstance()
                            .getCurrentScreen() != null)
                        evMap.put("Trigger_Location",
                                AppDataContainer.getInstance().getCurrentScreen());

                    CTEventSender.getInstance().sendEvent("PF_c_ugradepopupclick", evMap);
                    ConfigRummy
                            .getInstance()
                            .getRummyCallbacks()
                            .sendAnalyticsEvent("PF_c_ugradepopupclick",
                                    CTEncoder
                                            .getInstance()
                                            .buildChannelActionEvent("Later"));
                    // Saves the reminder when remindDaily is set, then dismisses this dialog.
                    onLaterClicked();
                    try {
                        // With remindDaily set, the active fragment's dialog is also dismissed,
                        // but only if that fragment exists and is visible.
                        if (remindDaily) {
                            if (AppDataContainer.getInstance().getActiveFragment() != null) {
                                if (AppDataContainer.getInstance().getActiveFragment().isVisible()) {
                                    AppDataContainer.getInstance().getActiveFragment().dismissDialog();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            ((ImageView) findViewById(R.id.closeIV)).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The close icon takes the same later path as the later button, without that
                    // button's analytics events.
                    onLaterClicked();
                }
            });


            // A mandatory prompt offers no way to defer. Both saved "later" values are set to
            // empty strings.
            if (!isOptional()) {
                option_ll.setVisibility(View.GONE);
                noButton.setVisibility(View.GONE);
                closeIV.setVisibility(View.GONE);
                AppDataPref.getInstance().setUpgradeLaterDate("");
                AppDataPref.getInstance().setUpgradeLaterVersion("");

            }

            // The prompt is skipped only when this check is false and remindDaily is set. In that
            // case the dialog is dismissed without being shown and the permission request runs
            // with the constructor's source. In every other case showUpgradePrompt runs.
            boolean shouldShowDailyLaterPrompt = LobbyUtils.getInstance().shouldShowDailyPrompt(versionModel.getLatestVersion());

            if (!shouldShowDailyLaterPrompt) {
                if (remindDaily) {
                    dismiss();
                    if (ConfigRummy.getInstance().getSplashCallbacks() != null) {
                        ConfigRummy.getInstance().getSplashCallbacks().requestPermission(dialogContext, source);
                    }
                }else{
                    showUpgradePrompt(isOptional());
                }
            } else {
                showUpgradePrompt(isOptional());
            }

            // The popup event goes out whichever branch ran above. It is prefixed P_ for platform
            // app types and R_ otherwise.
            if (ConfigRummy.getInstance().getRummyModel().getAppType().isPlatform) {
                ConfigRummy.getInstance().getApxorCallbacks().logEvent("P_updatepopup", new HashMap<>());
            } else {
                ConfigRummy.getInstance().getApxorCallbacks().logEvent("R_updatepopup", new HashMap<>());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in setup ends here, with a fixed source string that is passed on to the
            // permission request.
            reportCrash("sendClevertapEventOnCrash");

        }
    }

    /**
     * Every close, including those from onLaterClicked and the click handlers, passes through here
     * and clears the dialog stored in UpdateUtils.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        UpdateUtils.getInstance().setDialogue(null);
    }

    /**
     * With remindDaily set, it saves today's date and the latest version as the deferred upgrade,
     * and marks the daily reminder as shown. If there is no login acknowledgement yet, it first
     * asks the splash callbacks for permission with source "noClick". It always dismisses and logs
     * the later click, whatever the flag.
     */
    public final void onLaterClicked() {
        //SAVE DATE BY USER
        if (remindDaily) {
            // The date is formatted as year, month and day with no separators. Locale.US keeps the
            // digits ASCII whatever the device locale is.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
            String now = sdf.format(new Date());
            AppDataPref.getInstance().setUpgradeLaterDate(now);
            AppDataPref.getInstance().setUpgradeLaterVersion(versionModel.getLatestVersion());


            DisplayUtils.getInstance().logDebug(tag, "dateee >: " + AppDataPref.getInstance().getUpgradeLaterDate());
            if (AppDataContainer.getInstance().getLoginAck() == null) {
                if (ConfigRummy.getInstance().getSplashCallbacks() != null) {
                    ConfigRummy.getInstance().getSplashCallbacks().requestPermission(dialogContext, "noClick");
                }
            }

            AppDataContainer.getInstance().setRemindDailyShown(true);

        }


        dismiss();

        try {
            final long traceId = System.currentTimeMillis();
            MLTLoggerHelper
                    .INSTANCE
                    .logLaunchJourneyEvent("upgradeLaterClick", traceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The upgrade is optional while the current version is still listed as supported
    public boolean isOptional() {
        return versionModel.getSupportedVersions().contains(versionKey);
    }

    /**
     * Acts only when remindDaily is set and splash callbacks exist. It hands control to the
     * permission request with the given source and reports an Upgrade_Alert_Crash event to both
     * analytics sinks. Its own failures are only printed.
     */
    public final void reportCrash(String source) {
        try {
            if (remindDaily) {
                if (ConfigRummy.getInstance().getSplashCallbacks() != null) {
                    ConfigRummy.getInstance().getSplashCallbacks().requestPermission(dialogContext, source);
                    CTUtil.INSTANCE.pushEvent("Upgrade_Alert_Crash", CTEncoder.getInstance().buildSplashEvent("UI_Crash", true));
                    ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Upgrade_Alert_Crash", CTEncoder.getInstance().buildSplashEvent("UI_Crash", true));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In GAPS, with no update already running and in-app update enabled, the dialog is never
     * shown. The model is stored as JSON in an UpgradeInfo, and the in-app status callback is told
     * "flexible" for optional upgrades or "immediate" for mandatory ones. Otherwise the view
     * events are sent and the dialog is shown.
     */
    public final void showUpgradePrompt(boolean isOptional) {
        long traceId = System.currentTimeMillis();

        if (RummyApplication.isGapsEnvironment() && !AppDataContainer.getInstance().isUpdateInProgress() && versionModel.getInAppUpdateEnabled()) {
            Gson gson = new Gson();
            String modelData = gson.toJson(versionModel);
            AppDataContainer
                    .getInstance()
                    .setUpgradeInfo(new UpgradeInfo(context, modelData, versionKey, remindDaily));
            if (isOptional){
                // Only the flexible path records the target version in AppDataContainer.
                AppDataContainer.getInstance().setUpgradeVersion(versionModel.getLatestVersion());
                ConfigRummy.getInstance().getRummyInAppStatusCallback().onStatusUpdate("flexible");
            } else {
                ConfigRummy.getInstance().getRummyInAppStatusCallback().onStatusUpdate("immediate");
            }

            try {
                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("upgradeAlertShown_GAPS", traceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The event's label calls isOptional() again rather than using the parameter. The
            // current screen is passed through String.valueOf, so a null screen is sent as the
            // text "null".
            CTEventSender
                    .getInstance()
                    .sendEvent("PF_c_upgradepopupview",
                            CTEncoder
                                    .getInstance()
                                    .buildPopupEvent(isOptional() ? "Optional" : "Mandatory",
                                            String.valueOf(AppDataContainer
                                            .getInstance()
                                            .getCurrentScreen())));
            ConfigRummy
                    .getInstance()
                    .getRummyCallbacks()
                    .sendAnalyticsEvent("PF_c_upgradepopupview",
                            CTEncoder
                                    .getInstance()
                                    .buildPopupEvent(isOptional() ? "Optional" : "Mandatory", String.valueOf(AppDataContainer
                                    .getInstance()
                                    .getCurrentScreen())));
            show();
            try {
                MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("upgradeAlertShown_APS", traceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds nothing to the parent's show.
     */
    @Override
    public void show() {
        super.show();

    }

    /**
     * Both callbacks are left empty.
     */
    @Override
    public void onFailure2() {

    }

    @Override
    public void onDialogClosed() {

    }
}
