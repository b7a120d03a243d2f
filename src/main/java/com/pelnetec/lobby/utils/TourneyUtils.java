/*
 * Static helpers for the tourney screens of a rummy lobby, all working through shared singletons
 * rather than fields of their own. The largest method builds a full-screen dialog for a register
 * or unregister result. It reads the current tourney from the ApplicationContainer's tourney
 * game-def status and records the dialog there as the tourney dialog currently showing, so a newer
 * result replaces an older dialog instead of stacking on it. Its buttons then hand off to the
 * RummyCallbacks screens, to the stake or pool tourney dialogs, or to calendar reminders. The
 * other methods build a launch parameter map, send a join-by-code lobby message, bring an open
 * table's activity forward, and keep exactly the request timer of the selected tourney tab running
 * through ThreadMonitors.
 */
package com.pelnetec.lobby.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.R;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.Constants;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.constants.StringManager;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.LobbyEncoder;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.dialog.LobbyAlertDialog;
import com.pelnetec.lobby.dialog.StakeTourneyDialog;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.pojo.lobby.TourneyRegUnRegStatus;
import com.pelnetec.lobby.pojo.tourney.CalendarModel;
import com.pelnetec.lobby.timer.CustomTabRequestTimer;
import com.pelnetec.lobby.timer.MyTourneyRequestTimer;
import com.pelnetec.lobby.timer.RegisteringTourneyRequestTimer;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.rummylobby.activity.RummyLobbyActivity;
import com.pelnetec.startup.ConfigRummy;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds only static methods; everything they share, such as the current tourney, the open tourney
 * dialogs and the timers, lives in the container and monitor singletons.
 */
public class TourneyUtils {
    /**
     * Puts the five arguments under fixed keys and always adds Game=Rummy, returning a new map on
     * each call. A null argument is stored as a null value, which HashMap accepts. Example: ("T1",
     * "Stake", "Upcoming", "Lobby", "Banner") gives TID=T1, tabtype=Stake, tourneyType=Upcoming,
     * Location=Lobby, from=Banner, Game=Rummy.
     */
    public static HashMap<String, String> createTourneyParams(String packId, String type, String defaultTab, String extra, String extra2) {
        HashMap<String, String> map = new HashMap<>();
        map.put("TID", packId);
        map.put("tabtype", type);
        map.put("tourneyType", defaultTab);
        map.put("Location", extra);
        map.put("Game", "Rummy");
        map.put("from", extra2);
        return map;
    }

    /**
     * Works in three passes over the same views. First the status code, or the voucher flag, picks
     * the OK button's text, colour and heading. Then the message type (RegisterResult or
     * UnRegisterResult) with the status code picks the message text, and may overwrite the first
     * pass because it runs later. Last come the click handlers, which branch on the status code
     * again. The tourney name, type and registration type come from the container's game-def
     * status, not from the status object, so that status must already describe the tourney this
     * result is about. The method creates and shows a Dialog, so it belongs on the UI thread.
     */
    public static void showRegUnregStatusDialog(Context context, final TourneyRegUnRegStatus tourneyRegUnRegStatus) {
        String title;
        final ApplicationContainer AC2 = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        StakeTourneyDialog pool = AC2.getStakeTourneyDialog();
        // Turns the stake tourney dialog's status button back on for every result, whatever its
        // code, before anything else is built.
        if (pool != null) {
            pool.getTourneyStatusButton().setEnabled(true);
        }
        // The translucent full-screen theme, with the MATCH_PARENT window size set below, makes
        // the window span the screen. The visible card is sized by the layout, and narrowed
        // further on tablets.
        final Dialog registerUnregisterStatusDialog = new Dialog(context,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);


        // Dismisses the dialog recorded by an earlier call before this one is recorded. Without
        // this, a second result arriving while the first dialog is open would stack a second
        // window and leave the first one untracked.
        if (AC2.getTourneyCurrentShowingDialog() != null) {
            if (AC2.getTourneyCurrentShowingDialog().isShowing()) {
                AC2.getTourneyCurrentShowingDialog().dismiss();
            }
        }

        AC2.setTourneyCurrentShowingDialog(registerUnregisterStatusDialog);

        registerUnregisterStatusDialog.getWindow().setBackgroundDrawableResource(R.color.lobby_alert_dialog_bg_window);
        registerUnregisterStatusDialog.setContentView(R.layout.new_tourney_dialog);
        registerUnregisterStatusDialog.getWindow().setGravity(Gravity.CENTER);
        registerUnregisterStatusDialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Touching outside does nothing. Only the buttons, the close icon and the share-row cancel
        // link close the dialog from the UI; the back key is left at the Dialog default.
        registerUnregisterStatusDialog.setCanceledOnTouchOutside(false);


        final TextView statusAlert = (TextView) registerUnregisterStatusDialog.findViewById(R.id.statusalert);
        final TextView shareLink = (TextView) registerUnregisterStatusDialog.findViewById(R.id.tourney_gv_link);
        // The share link view is reused as a "Cancel " text link for voucher registrations, so it
        // starts hidden and only the voucher branch shows it.
        shareLink.setVisibility(View.GONE);
        ImageView closeTourneyStatusIV = (ImageView) registerUnregisterStatusDialog.findViewById(R.id.closeIV);
        // The close icon starts hidden and is shown only by the branches that swap OK for an
        // action button, or that hide OK entirely.
        closeTourneyStatusIV.setVisibility(View.GONE);

        final Button btn_ok = (Button) registerUnregisterStatusDialog.findViewById(R.id.yes);
        Button btn_cancel = (Button) registerUnregisterStatusDialog.findViewById(R.id.no);
        RelativeLayout shareLayout = (RelativeLayout) registerUnregisterStatusDialog.findViewById(R.id.shareLayout);
        TextView shareContent = (TextView) registerUnregisterStatusDialog.findViewById(R.id.shareContent);
        shareContent.setText((CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.BRING_YOUR_FRIENDS_HERE_TEXT));
        ImageView shareImageIV = (ImageView) registerUnregisterStatusDialog.findViewById(R.id.shareImage);
        // The cancel button stays hidden unless the status enables cancel; that check runs after
        // the OK listener is attached.
        btn_cancel.setVisibility(View.GONE);
        statusAlert.setText("");
        // Despite its name, tourneyID holds the tourney name from the game-def status. It feeds
        // the voucher error suffix, the cancellation text and the share event.
        final String tourneyID = AC2.getTourneyGameDefStatus().getTourneyName();
        String tourneyType = AC2.getTourneyGameDefStatus().getTourneyType();
        // The registration type is compared as the strings "0", "1" and "2": for voucher buttons,
        // for hiding cancel, and for choosing the unregister message.
        String pType = AC2.getTourneyGameDefStatus().getRegistrationType();
        RelativeLayout titleHeaderRL = (RelativeLayout) registerUnregisterStatusDialog.findViewById(R.id.title_header_rl);
        TextView alertTitle = (TextView) registerUnregisterStatusDialog.findViewById(R.id.title_header);
        alertTitle.setText(tourneyRegUnRegStatus.getTitle());
        alertTitle.setTextColor(context.getResources().getColor(R.color.calender_dialog_header_txt_color));
        btn_ok.setBackgroundResource(R.drawable.generic_yes_button_selector);
        btn_ok.setTextColor(context.getResources().getColor(R.color.generic_yes_button_txt_color));
        RelativeLayout calendarRL = (RelativeLayout) registerUnregisterStatusDialog.findViewById(R.id.CalendarRl);
        Button addToCalendarButton = (Button) registerUnregisterStatusDialog.findViewById(R.id.addToCalendarBtn);
        addToCalendarButton.setText("Add to my calendar");
        // The calendar row stays hidden unless a registration succeeds for a non Sit&Go tourney
        // whose start time is still in the future.
        calendarRL.setVisibility(View.GONE);

        CustomFontUtils.getInstance().setFont(context, alertTitle, 2);
        CustomFontUtils.getInstance().setFont(context, btn_ok, 3);
        CustomFontUtils.getInstance().setFont(context, btn_cancel, 3);

        RelativeLayout  rl_toourney_parent =  (RelativeLayout) registerUnregisterStatusDialog.findViewById(R.id.rl_toourney_parent);
        // The tablet test reads a string resource, so the resource bucket chosen for the device
        // decides it. On tablets the card gets half the screen width with the fraction truncated.
        // For example, a screen 2560 px wide gives 1280 px, and 1081 px gives 540.
        if(context.getResources().getString(R.string.deviceType).equalsIgnoreCase("tablet")){
            DisplayUtils displayUtils = DisplayUtils.getInstance();
            Point point  = displayUtils.getScreenSize(context,true);
            RelativeLayout.LayoutParams p_setting_dialog = (RelativeLayout.LayoutParams) rl_toourney_parent.getLayoutParams();
            p_setting_dialog.width = (int) (point.x * 0.5f);
            rl_toourney_parent.setLayoutParams(p_setting_dialog);
        }

        // With a voucher registration, type "2" offers another voucher and type "1" offers cash;
        // any other type keeps the layout's text. The OK click handler compares the button text
        // with "Use Cash" to retry the registration with cash, so renaming this label changes that
        // path.
        if (tourneyRegUnRegStatus.isVoucherRegistration()) {
            if (pType.equalsIgnoreCase("2")) {
                btn_ok.setText("Try other voucher");
            } else if (pType.equalsIgnoreCase("1")) {
                btn_ok.setText("Use Cash");
            }
            DisplayUtils.getInstance().fitButtonText(btn_ok);

            shareLink.setVisibility(View.VISIBLE);
            shareLink.setText("Cancel ");
        } else {
            // Without a voucher, each listed status code sets an orange action button, a matching
            // heading and a visible close icon. What the button then does is decided in the OK
            // listener by the same code. Codes not listed here get a plain OK button.
            if (tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("1119")) {
                btn_ok.setText("Verify");
                DisplayUtils.getInstance().fitButtonText(btn_ok);
                btn_ok.setBackgroundResource(R.drawable.generic_orange_btn_selector);
                alertTitle.setText("Verification");
                closeTourneyStatusIV.setVisibility(View.VISIBLE);
            }else if(tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("1119900")){
                btn_ok.setText("Update");
                btn_ok.setBackgroundResource(R.drawable.generic_orange_btn_selector);
                alertTitle.setText("Update Profile");
                // For this code the message is given top and bottom margins and centred only when
                // the player's mobile is marked verified; otherwise it keeps the layout's
                // placement.
                if(( (ApplicationContainer) (ApplicationContext.getInstance ( ).getAbstractContainer ( ))).getPlayer ( ).ispMobileVerified ( )){
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)statusAlert.getLayoutParams();
                    layoutParams.setMargins ( 0, (int)context.getResources ( ).getDimension(R.dimen.status_alert_margin_top),0,(int) context.getResources ( ).getDimension ( R.dimen.status_alert_margin_top) );

                    statusAlert.setLayoutParams ( layoutParams );
                    statusAlert.setGravity ( Gravity.CENTER );
                }
                closeTourneyStatusIV.setVisibility(View.VISIBLE);
            }else if(tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("900")){
                btn_ok.setText("Update");
                btn_ok.setBackgroundResource(R.drawable.generic_orange_btn_selector);
                alertTitle.setText("Update Profile");
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)statusAlert.getLayoutParams();
                layoutParams.setMargins ( 0, (int)context.getResources ( ).getDimension(R.dimen.status_alert_margin_top),0,(int) context.getResources ( ).getDimension ( R.dimen.status_alert_margin_top) );

                statusAlert.setLayoutParams ( layoutParams );
                statusAlert.setGravity ( Gravity.CENTER );
                closeTourneyStatusIV.setVisibility(View.VISIBLE);
            }else if(tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("789")){
                btn_ok.setText("Update");
                btn_ok.setBackgroundResource(R.drawable.generic_orange_btn_selector);
                alertTitle.setText("Update Profile");
                closeTourneyStatusIV.setVisibility(View.VISIBLE);
            }else if(tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("790")){
                btn_ok.setText("Update");
                btn_ok.setBackgroundResource(R.drawable.generic_orange_btn_selector);
                alertTitle.setText("Update Profile");
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)statusAlert.getLayoutParams();
                layoutParams.setMargins ( 0, (int)context.getResources ( ).getDimension(R.dimen.status_alert_margin_top),0,(int) context.getResources ( ).getDimension ( R.dimen.status_alert_margin_top) );

                statusAlert.setLayoutParams ( layoutParams );
                statusAlert.setGravity ( Gravity.CENTER );
                closeTourneyStatusIV.setVisibility(View.VISIBLE);
            }else if(tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("791")){
                btn_ok.setText("Verify");
                DisplayUtils.getInstance().fitButtonText(btn_ok);
                btn_ok.setBackgroundResource(R.drawable.generic_orange_btn_selector);
                alertTitle.setText("Verification");
                closeTourneyStatusIV.setVisibility(View.VISIBLE);
            } else {
                // Code 8008 only changes the heading; the button still reads OK and, having no
                // click branch of its own, simply closes the dialog.
                if(tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("8008")){
                    alertTitle.setText("Sit&Go Tourney");
                }
                btn_ok.setText(StringConstants.TEXT_OK);
            }
        }
        // Runs after the status-code pass, so a title equal to the localised buy-real-chips text
        // overrides the button's look and text for any code. The comparison ignores case.
        if(tourneyRegUnRegStatus.getTitle().equalsIgnoreCase(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS))){
            btn_ok.setBackgroundResource(R.drawable.generic_orange_btn_selector);
            btn_ok.setAllCaps(false);
            btn_ok.setText((CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
            closeTourneyStatusIV.setVisibility(View.VISIBLE);
        }
        btn_cancel.setText(StringConstants.TEXT_CANCEL);

        // Only these two message types get message text. For any other type the message stays
        // empty, apart from the share content, and the OK button only closes the dialog.
        if (tourneyRegUnRegStatus.getMessageType().equalsIgnoreCase("RegisterResult")) {
            // On success the localised text has <TOURNEYID> replaced with the status object's
            // tourney id, unlike the other messages, which use the game-def name. The share row is
            // also shown.
            if (tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("100")) {

                title = "Success";
                alertTitle.setText(title);
                statusAlert.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.SUCCESSFULLY_REGISTERED_FOR_MSG).replace("<TOURNEYID>", tourneyRegUnRegStatus.getTourneyId()));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)statusAlert.getLayoutParams();
                layoutParams.setMargins ( 0, (int)context.getResources ( ).getDimension(R.dimen.status_alert_margin_top),0,(int) context.getResources ( ).getDimension ( R.dimen.status_alert_margin_top) );

                statusAlert.setLayoutParams ( layoutParams );
                statusAlert.setGravity ( Gravity.CENTER );
                shareLayout.setVisibility(View.VISIBLE);
                btn_ok.setBackgroundResource(R.drawable.generic_yes_button_selector);
                // For a future non Sit&Go start, OK is hidden and the add-to-calendar row takes
                // its place, leaving that button and the close icon as the ways out.
                if(!AC2.getTourneyGameDefStatus().getTourneyType().equalsIgnoreCase("Sit&Go")){
                    if(TourneyReminderUtils.getInstance().isStartTimeInFuture(AC2.getTourneyGameDefStatus().getTourneyStartDate())){
                        calendarRL.setVisibility(View.VISIBLE);
                        btn_ok.setVisibility(View.GONE);
                        closeTourneyStatusIV.setVisibility(View.VISIBLE);
                    }
                }
                // Closes the stake dialog if one is recorded, and otherwise the pool dialog. If a
                // stake dialog is recorded but not showing, the pool dialog is left alone.
                if(AC2.getStakeTourneyDialog()!=null){
                    if(AC2.getStakeTourneyDialog().isShowing()){
                        AC2.getStakeTourneyDialog().dismiss();
                    }
                }else if(AC2.getPoolTourneyDialog()!=null){
                    if(AC2.getPoolTourneyDialog().isShowing()){
                        AC2.getPoolTourneyDialog().dismiss();
                    }
                }

            }else if (tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("1202")) {
                // Code 1202 is rewritten to 12021 on the status object itself, so the OK listener
                // treats it like 789 and opens the help screen. Anyone else holding this object
                // will see 12021 afterwards.
                btn_ok.setText("Verify Mobile");
                statusAlert.setText((CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.MOBILE_VERIFY_MANDATORY));
                DisplayUtils.getInstance().fitButtonText(btn_ok);
                btn_ok.setBackgroundResource(R.drawable.generic_yes_button_selector);
                alertTitle.setText("Verification");
                tourneyRegUnRegStatus.setStatusCode("12021");
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)statusAlert.getLayoutParams();
                layoutParams.setMargins ( 0, (int)context.getResources ( ).getDimension(R.dimen.status_alert_margin_top),0,(int) context.getResources ( ).getDimension ( R.dimen.status_alert_margin_top) );

                statusAlert.setLayoutParams ( layoutParams );
                statusAlert.setGravity ( Gravity.CENTER );
            }else if (tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("3433")) {
                // For 3433 the click handler closes this dialog together with both tourney
                // dialogs.
                btn_ok.setText("Go to Lobby");
                btn_ok.setBackgroundResource(R.drawable.generic_yes_button_selector);
                statusAlert.setText((CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.ERROR_FOR_FAIR_PLAY_POLICY));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)statusAlert.getLayoutParams();
                layoutParams.setMargins ( 0, (int)context.getResources ( ).getDimension(R.dimen.status_alert_margin_top),0,(int) context.getResources ( ).getDimension ( R.dimen.status_alert_margin_top) );

                statusAlert.setLayoutParams ( layoutParams );
                statusAlert.setGravity ( Gravity.CENTER );
            }
            else {
                // Other register codes show the server's message. Voucher registrations add " - "
                // and the tourney name, so a message "Voucher not valid" for tourney "Daily 10K"
                // reads "Voucher not valid - Daily 10K".
                DisplayUtils.getInstance().logDebug("lobby activity",
                        "tourneyRegUnRegStatus.getErrorCode():" + tourneyRegUnRegStatus.getMessage());
                if (tourneyRegUnRegStatus.isVoucherRegistration()) {
                    statusAlert.setText(tourneyRegUnRegStatus.getMessage() + " - " + tourneyID);
                } else {
                    statusAlert.setText(tourneyRegUnRegStatus.getMessage());
                }
            }
        } else if (tourneyRegUnRegStatus.getMessageType().equalsIgnoreCase("UnRegisterResult")) {
            // A successful unregister with registration type "0" shows the server's message; other
            // types show the localised cancellation text with the tourney name filled in.
            if (tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("100")) {
                String message = StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_CANCELLATION).replace("<TOURNEYID>", tourneyID);
                alertTitle.setText("Registration Cancelled");
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)statusAlert.getLayoutParams();
                layoutParams.setMargins ( 0, (int)context.getResources ( ).getDimension(R.dimen.status_alert_margin_top),0,(int) context.getResources ( ).getDimension ( R.dimen.status_alert_margin_top) );

                statusAlert.setLayoutParams ( layoutParams );
                statusAlert.setGravity ( Gravity.CENTER );
                if (pType.equalsIgnoreCase("0")) {
                    statusAlert.setText(tourneyRegUnRegStatus.getMessage());
                } else {
                    statusAlert.setText(message);
                }
                btn_ok.setBackgroundResource(R.drawable.generic_yes_button_selector);
                // Removes the START_MODE calendar reminder for this tourney id only when calendar
                // permission is already granted. Any exception is printed and dropped, so the
                // dialog still appears.
                try {
                    CalendarModel cd = new CalendarModel();
                    cd.setTourneyID(tourneyRegUnRegStatus.getTourneyId());
                    cd.setEventMode("START_MODE");
                    if (TourneyReminderUtils.getInstance().hasCalendarPermission(context))
                        TourneyReminderUtils.getInstance().removeTourneyReminder(cd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else{
                // Failed unregisters show the server's message with the button left as set in the
                // first pass.
                statusAlert.setText(tourneyRegUnRegStatus.getMessage());
            }
        }
        // For RegisterResult the code is checked by separate ifs rather than an else-if chain, so
        // every matching block runs, and the dialog is closed at the end in all cases. Codes 900,
        // 1119, 1119900, 789, 12021, 790 and 791 open a screen through RummyCallbacks and close
        // the pool and stake dialogs as well. Codes 1119800 and 1119700 open add cash and close
        // both tourney dialogs. Codes 700 and 2233 open add cash and leave the tourney dialogs
        // open.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tourneyRegUnRegStatus.getMessageType().equalsIgnoreCase("RegisterResult")) {
                    if (tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("900")) {
                        ConfigRummy.getInstance().getRummyCallbacks().openHelpScreen(context);
                        if (registerUnregisterStatusDialog != null) {
                            registerUnregisterStatusDialog.dismiss();
                        }
                        if (AC2.getPoolTourneyDialog() != null) {
                            AC2.getPoolTourneyDialog().dismiss();
                        }
                        if (AC2.getStakeTourneyDialog() != null) {
                            AC2.getStakeTourneyDialog().dismiss();
                        }
                    }
                    // Unlike the other add-cash branch, this one leaves the pool and stake tourney
                    // dialogs open.
                    if(tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("700") || tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("2233")){
                        ConfigRummy.getInstance ( ).getRummyCallbacks ( ).openAddCash ( context,0,null );
                    }
                    if(tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("1119")){
                        ConfigRummy.getInstance().getRummyCallbacks().showRewardScreen(context);
                        if (registerUnregisterStatusDialog != null) {
                            registerUnregisterStatusDialog.dismiss();
                        }
                        if (AC2.getPoolTourneyDialog() != null) {
                            AC2.getPoolTourneyDialog().dismiss();
                        }
                        if (AC2.getStakeTourneyDialog() != null) {
                            AC2.getStakeTourneyDialog().dismiss();
                        }
                    }
                    if(tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("1119900")){
                        ConfigRummy.getInstance().getRummyCallbacks().showRewardScreen(context);
                        if (registerUnregisterStatusDialog != null) {
                            registerUnregisterStatusDialog.dismiss();
                        }
                        if (AC2.getPoolTourneyDialog() != null) {
                            AC2.getPoolTourneyDialog().dismiss();
                        }
                        if (AC2.getStakeTourneyDialog() != null) {
                            AC2.getStakeTourneyDialog().dismiss();
                        }
                    }
                    // 12021 is the value written in place of 1202 when the dialog was built, so a
                    // mobile-verification result lands here.
                    if(tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("789")|| tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("12021")){
                        ConfigRummy.getInstance().getRummyCallbacks().openHelpScreen(context);
                        if (registerUnregisterStatusDialog != null) {
                            registerUnregisterStatusDialog.dismiss();
                        }
                        if (AC2.getPoolTourneyDialog() != null) {
                            AC2.getPoolTourneyDialog().dismiss();
                        }
                        if (AC2.getStakeTourneyDialog() != null) {
                            AC2.getStakeTourneyDialog().dismiss();
                        }
                    }
                    if(tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("790")){
                        ConfigRummy.getInstance().getRummyCallbacks().openHelpScreen(context);
                        if (registerUnregisterStatusDialog != null) {
                            registerUnregisterStatusDialog.dismiss();
                        }
                        if (AC2.getPoolTourneyDialog() != null) {
                            AC2.getPoolTourneyDialog().dismiss();
                        }
                        if (AC2.getStakeTourneyDialog() != null) {
                            AC2.getStakeTourneyDialog().dismiss();
                        }
                    }
                    if(tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("791")){
                        ConfigRummy.getInstance().getRummyCallbacks().showRewardScreen(context);
                        if (registerUnregisterStatusDialog != null) {
                            registerUnregisterStatusDialog.dismiss();
                        }
                        if (AC2.getPoolTourneyDialog() != null) {
                            AC2.getPoolTourneyDialog().dismiss();
                        }
                        if (AC2.getStakeTourneyDialog() != null) {
                            AC2.getStakeTourneyDialog().dismiss();
                        }
                    }
                    if( tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("1119800")||tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("1119700")){
                        ConfigRummy.getInstance ( ).getRummyCallbacks ( ).openAddCash ( context,0,null );
                        if (AC2.getPoolTourneyDialog() != null) {
                            AC2.getPoolTourneyDialog().dismiss();
                        }
                        if (AC2.getStakeTourneyDialog() != null) {
                            AC2.getStakeTourneyDialog().dismiss();
                        }
                    }
                    if(tourneyRegUnRegStatus.getStatusCode().equalsIgnoreCase("3433")){
                        if (registerUnregisterStatusDialog != null) {
                            registerUnregisterStatusDialog.dismiss();
                        }
                        if (AC2.getPoolTourneyDialog() != null) {
                            AC2.getPoolTourneyDialog().dismiss();
                        }
                        if (AC2.getStakeTourneyDialog() != null) {
                            AC2.getStakeTourneyDialog().dismiss();
                        }
                    }
                    // Decides by the label set earlier: only a voucher registration of type "1"
                    // gets "Use Cash", unless the buy-real-chips title replaced it. A tourney type
                    // containing "POOL" in any case retries through the pool dialog, and any other
                    // type through the stake dialog. If that dialog is not recorded, nothing is
                    // retried.
                    if (btn_ok.getText().toString().equalsIgnoreCase("Use Cash")) {
                        if (tourneyType.toUpperCase().contains("POOL")) {
                            if ( AC2.getPoolTourneyDialog() != null) {
                                AC2.getPoolTourneyDialog().handleRegisterClick("Use Cash");
                            }
                        } else {
                            if ( AC2.getStakeTourneyDialog() != null) {
                                AC2.getStakeTourneyDialog().handleRegistration("Use Cash");
                            }
                        }
                    }
                    // Closes the result dialog for every RegisterResult code. The isShowing check
                    // makes it do nothing when an earlier branch already dismissed it.
                    if (registerUnregisterStatusDialog != null) {
                        if (registerUnregisterStatusDialog.isShowing()) {
                            registerUnregisterStatusDialog.dismiss();
                        }
                    }
                } else {
                    if (registerUnregisterStatusDialog != null) {
                        if (registerUnregisterStatusDialog.isShowing()) {
                            registerUnregisterStatusDialog.dismiss();
                        }
                    }
                }
            }
        });

        // Cancel appears only when the status enables it, and for vouchers only when the type is
        // not "2". Only the voucher text is fitted to the button width.
        if (tourneyRegUnRegStatus.isCancelEnabled()) {
            if (tourneyRegUnRegStatus.isVoucherRegistration()) {

                if (!pType.equalsIgnoreCase("2")) {
                    btn_cancel.setVisibility(View.VISIBLE);
                    btn_cancel.setText(tourneyRegUnRegStatus.getCancelText());
                    DisplayUtils.getInstance().fitButtonText(btn_cancel);
                }
            } else {
                btn_cancel.setVisibility(View.VISIBLE);
                btn_cancel.setText(tourneyRegUnRegStatus.getCancelText());
            }
        }


        // The cancel button, the share-row cancel link and the close icon all only close this
        // dialog; none of them touches the stake or pool dialogs.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (registerUnregisterStatusDialog != null) {
                    if (registerUnregisterStatusDialog.isShowing()) {
                        registerUnregisterStatusDialog.dismiss();
                    }
                }
            }
        });

        shareLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (registerUnregisterStatusDialog != null) {
                    if (registerUnregisterStatusDialog.isShowing()) {
                        registerUnregisterStatusDialog.dismiss();
                    }
                }
            }
        });
        closeTourneyStatusIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (registerUnregisterStatusDialog != null) {
                    if (registerUnregisterStatusDialog.isShowing()) {
                        registerUnregisterStatusDialog.dismiss();
                    }
                }
            }
        });
        // Builds share text from a localised template by replacing the tourney name, the maximum
        // prize and the deep link from the callbacks. A prize of "TBA" switches to the TBA
        // template, which has no prize slot.
        shareImageIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String latestDeepLink =
                        ConfigRummy.getInstance ().getRummyCallbacks ().getMyTourneysUrl ();
                String tourneyName = "";
                if(AC2 != null){
                    tourneyName = AC2.getTourneyGameDefStatus ().getTourneyName ();

                }
                String tourneyPrizeMax = AC2.getTourneyGameDefStatus().getTourneyPrize();
                if(!tourneyPrizeMax.equalsIgnoreCase("TBA"))
                {
                    // Prizes of 100000 or more go through LobbyUtils.formatAmount, and smaller
                    // ones keep their raw string. For example, "250000" is formatted and "5000"
                    // stays "5000". A prize that is neither "TBA" nor a number makes parseDouble
                    // throw inside the click handler.
                    if(Double.parseDouble(tourneyPrizeMax) >= 100000.0)
                    {
                        tourneyPrizeMax = LobbyUtils.getInstance().formatAmount(AC2.getTourneyGameDefStatus().getTourneyPrize(),false);
                    }
                }
                String message = StringManager.getInstance ().getLobbyData ().get (LobbyStrings.JOIN_SUCCESS_CONFIRMATION_TOURNEY_TEXT).replace ("<TOURNEY_NAME>",tourneyName );
                message = message.replace ("<TOURNEY_PRIZE_MAX>",tourneyPrizeMax );
                message = message.replace ("<DEEP_LINK>",latestDeepLink );

                if(tourneyPrizeMax.equals ("TBA")){

                    message = StringManager.getInstance ().getLobbyData ().get (LobbyStrings.JOIN_SUCCESS_CONFIRMATION_TOURNEY_TEXT_WITH_TBA).replace ("<TOURNEY_NAME>",tourneyName );
                    message = message.replace ("<DEEP_LINK>",latestDeepLink );
                }
                LobbyUtils.getInstance().shareText(context,view,message);
                // Reports the share with source Confirmation_Dialog and the game-def tourney name,
                // passed in both the id and the name positions.
                LobbyUtils.getInstance().sendTourneyShareEvent ("Confirmation_Dialog",tourneyID,tourneyName);
            }
        });
        // For non Sit&Go tourneys, adds a reminder when calendar permission is held; otherwise it
        // shows the calendar-info alert of type 9010, and in both cases the dialog is then closed.
        // The calendar event is sent on every click, Sit&Go included. The row is only made visible
        // for non Sit&Go tourneys, so that branch normally always runs.
        addToCalendarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!AC2.getTourneyGameDefStatus().getTourneyType().equalsIgnoreCase("Sit&Go"))
            {
                if(TourneyReminderUtils.getInstance().hasCalendarPermission(context))
                {
                    TourneyReminderUtils.getInstance().addTourneyReminder(context,AC2.getTourneyGameDefStatus (),"");
                }
                else
                {
                    new LobbyAlertDialog(context,9010,StringManager.getInstance().getLobbyData().get(LobbyStrings.INVITE_CALENDAR_INFO_TEXT)).show();
                }
                if(registerUnregisterStatusDialog != null)
                {
                    if(registerUnregisterStatusDialog.isShowing())
                    {
                        registerUnregisterStatusDialog.dismiss();
                    }
                }
            }
                LobbyUtils.getInstance().sendTourneyCalendarEvent(AC2.getTourneyGameDefStatus (),"Add_to_my_calendar","");

            }
        });
        // Shown only after every view and listener is set, so no click can reach an unwired
        // button.
        registerUnregisterStatusDialog.show();
    }

    /**
     * When tourneys are blocked, the container's message goes to a LobbyAlertDialog with the
     * tourney-block type, and the method returns before any message is sent. Otherwise it switches
     * the lobby activity to its tourneys fragment, stores the tourneyGV code on the container and
     * sends the VGV lobby message. A map without tourneyGV passes null to both the container and
     * the encoder.
     */
    public static void joinTourney(Context context, HashMap<String, String> paramsMap) {
        ApplicationContainer AC = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

        if (!AC.isTourneysAllowed()) {
            LobbyAlertDialog lobbyAlertDialog = new LobbyAlertDialog(context, Constants.TOURNEYS_BLOCK,
                    AC.getTourneysAllowedMessage());
            return;
        }

        if (context instanceof RummyLobbyActivity) {
            ((RummyLobbyActivity) context).showTourneysFragment();
        }

        String tourneyGV = paramsMap.get("tourneyGV");

        AC.setTgvCode(tourneyGV);

        // The encoder is looked up by the name "Lobby" and by whether this is a production build;
        // the same lookup is used for the tab-change message below.
        LobbyEncoder encoder = (LobbyEncoder) EncoderLocator.getInstance().getEncoder("Lobby", FlavorUtils.getInstance().isProductionBuild());
        String vgvMessage = encoder.buildVgvMessage(tourneyGV);
        MessageSendHandler msgh = MessageSendHandler.getInstance();
        msgh.sendLobbyMessage("Lobby", vgvMessage);

    }

    /**
     * Looks up the GameActivity recorded for the table id and starts its class with
     * REORDER_TO_FRONT, which brings an existing instance of that activity in the task forward
     * instead of stacking a new one. A null table does nothing. Any exception is printed and
     * swallowed, so a table with no recorded activity leads to no visible change.
     */
    public static void openTableActivity(Context context, Table table) {
        try {
            ApplicationContainer AC = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

            if (table != null) {
                GameActivity tableActivity = AC.getGameActivityMap().get(table.getTableId());
                Class c = tableActivity.getClass();
                context.startActivity(new Intent(context, c).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First tells the server which tab is selected, then keeps at most one of the three named
     * request timers running. A known tab starts its own timer only if none is registered under
     * its name, and stops the other two first. When its timer already exists, nothing is changed,
     * so the other two are not stopped on that path. Any other tab name stops all three. A null
     * tab, or any failure, reaches the catch block.
     */
    public static void updateTourneyTabTimers(String selectedTab) {
        try {
            LobbyEncoder encoder = (LobbyEncoder) EncoderLocator.getInstance().getEncoder("Lobby", FlavorUtils.getInstance().isProductionBuild());
            String updateLiveGameRooms = encoder.buildChangeTabTourneyMessage(selectedTab);
            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", updateLiveGameRooms);
            if (selectedTab.equalsIgnoreCase("MyTourneys")) {
                MyTourneyRequestTimer myTourneyRequestTimer = (MyTourneyRequestTimer) ThreadMonitors.getInstance().getTimer("MyTourneysReqTimer");
                if (myTourneyRequestTimer == null) {
                    MyTourneyRequestTimer myTournyReqTimerTab = new MyTourneyRequestTimer(15, 1000, true);
                    ThreadMonitors.getInstance().stopTimer("RegisteringReqTimer");
                    ThreadMonitors.getInstance().stopTimer("CustomTabReqTimer");
                    ThreadMonitors.getInstance().addTimer("MyTourneysReqTimer", myTournyReqTimerTab);
                }
            } else if (selectedTab.equalsIgnoreCase("Registering")) {
                RegisteringTourneyRequestTimer registeringTourneyRequestTimer = (RegisteringTourneyRequestTimer) ThreadMonitors.getInstance().getTimer("RegisteringReqTimer");
                if (registeringTourneyRequestTimer == null) {
                    RegisteringTourneyRequestTimer registeringTourneyRequestTimerTab = new RegisteringTourneyRequestTimer(15, 1000, true);
                    ThreadMonitors.getInstance().stopTimer("MyTourneysReqTimer");
                    ThreadMonitors.getInstance().stopTimer("CustomTabReqTimer");
                    ThreadMonitors.getInstance().addTimer("RegisteringReqTimer", registeringTourneyRequestTimerTab);
                }
            } else if (selectedTab.equalsIgnoreCase("Custom")) {
                CustomTabRequestTimer customTabRequestTimer = (CustomTabRequestTimer) ThreadMonitors.getInstance().getTimer("CustomTabReqTimer");
                if (customTabRequestTimer == null) {
                    CustomTabRequestTimer registeringTourneyRequestTimerTab = new CustomTabRequestTimer(15, 1000, true);
                    ThreadMonitors.getInstance().stopTimer("RegisteringReqTimer");
                    ThreadMonitors.getInstance().stopTimer("MyTourneysReqTimer");
                    ThreadMonitors.getInstance().addTimer("CustomTabReqTimer", registeringTourneyRequestTimerTab);
                }
            } else {

                ThreadMonitors.getInstance().stopTimer("MyTourneysReqTimer");
                ThreadMonitors.getInstance().stopTimer("RegisteringReqTimer");
                ThreadMonitors.getInstance().stopTimer("CustomTabReqTimer");
            }
        } catch (Exception e) {
            // On failure all three timers are stopped, and a Rummy_Generic_Event is sent listing
            // the container's tourney tab keys together with the requested tab.
            e.printStackTrace();
            ThreadMonitors.getInstance().stopTimer("RegisteringReqTimer");
            ThreadMonitors.getInstance().stopTimer("CustomTabReqTimer");
            ThreadMonitors.getInstance().stopTimer("MyTourneysReqTimer");
            ApplicationContainer AC2 =
                    (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            ArrayList<String> reasonList = new ArrayList<String>(AC2.getTourneyTabHM ().keySet ());
            CTEventSender.getInstance().sendEvent("Rummy_Generic_Event",
                    CTEncoder.getInstance().buildReasonListEvent("Tourney_Change_Tab", reasonList, selectedTab));
        }
    }

    /**
     * Passes the map unchanged to the RummyCallbacks launcher; any key handling happens there.
     */
    public static void openTourneyWithParams(Context context, HashMap<String, String> paramsMap2) {
        ConfigRummy.getInstance().getRummyCallbacks().launchWithParams(context, paramsMap2);
    }

    /**
     * Hands the message to a LobbyAlertDialog of type 18. Any exception while building it is
     * printed and dropped, so the caller never sees a failure.
     */
    public static void showTourneyAlert(Context context, String msg) {
        try {
            LobbyAlertDialog lobbyAlertDialog = new LobbyAlertDialog(context,18,msg);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
