/*
 * Builds and runs a full-screen alert that cannot be cancelled by touch or back. It has a title, a
 * message and an optional action button, and serves errors, restrictions, permission prompts,
 * voucher results, KYC steps and an APK install prompt. The constructor stores the texts and calls
 * setupViews. setupViews inflates the layout, first dismisses whatever dialog AppDataContainer
 * holds as the current message dialog, then picks close-button visibility and message formatting
 * by comparing title, message and button text with string resources. OK and close clicks are
 * dispatched the same way through chains of text comparisons where the first match wins, reading
 * shared singletons such as AppDataContainer, CommunicationHandler and GiftVoucherPresenterImpl.
 * The add-cash branch shows the expected order: construct a new dialog, then store it with
 * setMessageDialog so later dismiss calls reach it.
 */
package com.games.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.a23.games.Constants.Constants;
import com.a23.games.Constants.StringConstants;
import com.example.games.ColorResources;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.activity.KycActivity;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.FontManager;
import com.a23.games.giftvouchers.giftvoucherpresenter.GiftVoucherPresenterImpl;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.kyc.kycpresenter.KycPresenter;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.Utils.VersionUpdateHelper;
import com.app.games.communication.CommunicationHandler;
import com.clevertap.android.sdk.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

/**
 * Extends BaseDialog; the constructor and setupViews fill the public fields, and the static
 * getters below give the anonymous listeners a direct route to the fields of MessageDialog.this.
 */
public class MessageDialog extends BaseDialog {
    public ImageView closeButton;
    public RelativeLayout alertChild;
    /**
     * View references are looked up in setupViews and stay null if it throws before the lookup,
     * which is why showMessage checks messageView for null.
     */
    public TextView titleView, messageView;
    public Button okButton;
    /**
     * Raw texts from the constructor; the click listeners compare them again at tap time, so a
     * message changed through showMessage also changes which OK branch runs.
     */
    public String message, buttonText, title;
    /**
     * Singleton captured once in the constructor; its message-dialog and popup-dialog slots are
     * checked and dismissed from several listeners.
     */
    public AppDataContainer appState;
    /**
     * Can be reassigned by the verify branch of the OK listener, and because it is the field,
     * later uses in this dialog then see the new value.
     */
    public Context context;
    public String label;


    /**
     * The translucent full-screen theme lets the window cover the screen, and all layout and
     * listener setup finishes before the constructor returns.
     */
    public MessageDialog(@NonNull Context context, String title, String message, String buttonText) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        appState = AppDataContainer.getInstance();
        this.message = message;
        this.buttonText = buttonText;
        this.title = title;
        // Must come after the assignments above, because setupViews reads title, message,
        // buttonText and appState.
        setupViews();
    }


    /**
     * The whole method sits in one try, so any exception is logged and the remaining steps,
     * including the listeners and prepareDialog, are skipped.
     */
    public void setupViews() {
        try
        {
            // Closes the previously stored message dialog; the stored one cannot yet be this
            // instance, since this has not been handed to anyone before this line.
            if (appState.getMessageDialog() != null && appState.getMessageDialog().isShowing()) {
                appState.getMessageDialog().dismiss();
            }

            // Android requires window features to be requested before setContentView, so this
            // order must stay.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(LayoutResources.a23games_alert);
            // A translucent background with MATCH_PARENT width and height makes the window fill
            // the screen around the alert content.
            Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Neither outside taps nor the back key close the dialog; only the button listeners or
            // code calling dismiss do.
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            alertChild = findViewById(ViewIds.rl_alert_child);
            titleView = findViewById(ViewIds.alert_title_tv);
            messageView = findViewById(ViewIds.alert_txt_msg);

            okButton = findViewById(ViewIds.alert_ok_btn);
            closeButton = findViewById(ViewIds.close_IV);
            closeButton.setImageResource(DrawableIds.pf_pl_close);
            FontManager.getInstance().applyFont(context, titleView, 3);
            FontManager.getInstance().applyFont(context, okButton, 3);
            try {
                // Only when the isTablet resource reads tablet, ignoring case, is the content box
                // resized to half the screen width, centred, with wrapped height; for example a
                // display x of 1600 gives 800 px. Any failure here is logged and the layout file's
                // own size kept.
                if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                    Point displaySize = AppHelper.getInstance().getScreenSize(getContext(), true);

                    int newWidth = (int) (displaySize.x * 0.5f);
                    // Create layout params with the new width
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            newWidth,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    );
                    // Center the dialog content
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    // Apply the updated layout params to the RelativeLayout
                    alertChild.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                AppHelper.getInstance().logException(context, e);
            }
            // Concatenation with an empty string shows a null title or message as the text null
            // instead of throwing.
            titleView.setText("" + title);
            messageView.setText("" + message);

            // A null buttonText hides the OK button, while an empty string keeps it visible with
            // no label.
            if (buttonText == null) {
                okButton.setVisibility(View.GONE);
            } else {
                okButton.setText(buttonText + "");
            }
            // At this point the view still holds the plain message, so this compares the message
            // with the download-complete resource and logs a view event, adding the trigger
            // location only when one is set.
            if (context.getResources().getString(StringResources2.pf_upgrade_download_complete_tv).equalsIgnoreCase(messageView.getText().toString())) {
                HashMap<String, Object> prodAction = new HashMap<String, Object>();
                if (AppDataContainer.getInstance().getTriggerLocation() != null) {
                    prodAction.put("Trigger_Location", AppDataContainer.getInstance().getTriggerLocation());
                }
                CleverTapEvents.getInstance().sendAppEvent("PF_c_Downloadcompletedpopupview", prodAction);
            }
            // First matching condition wins; the checks look at button text, title or message, and
            // anything unmatched hides the close button. The resource string is the receiver in
            // most checks, so a null title or buttonText just fails them and falls through.
            if (context.getResources().getString(StringResources2.pf_forgot_pwd_txt).equalsIgnoreCase(okButton.getText().toString())) {
                closeButton.setVisibility(View.VISIBLE);
            }else if (context.getResources().getString(StringResources2.pf_mission_name).equalsIgnoreCase(title)) {
                closeButton.setVisibility(View.VISIBLE);
            }
            else if (context.getResources().getString(StringResources2.pf_pl_premium_access).equalsIgnoreCase(title)) {
                closeButton.setVisibility(View.VISIBLE);
            }
            else if (context.getResources().getString(StringResources2.pf_insufficient_dialog_header_tv).equalsIgnoreCase(title)) {
                closeButton.setVisibility(View.VISIBLE);
            }
            else if (context.getResources().getString(StringResources2.lobby_footer_addcash_tv).equalsIgnoreCase(buttonText)) {
                closeButton.setVisibility(View.VISIBLE);
            }
            else if (message.contains(context.getResources().getString(StringResources2.pf_gv_success_msg))) {
                closeButton.setVisibility(View.VISIBLE);
            }
            else if (context.getResources().getString(StringResources2.pf_signup_fialed).equalsIgnoreCase(title)) {
                closeButton.setVisibility(View.VISIBLE);
            }
            else if (context.getResources().getString(StringResources2.pf_fb_restrict).equalsIgnoreCase(title)) {
                closeButton.setVisibility(View.VISIBLE);
            } else if (title.equalsIgnoreCase(context.getResources().getString(StringResources2.pf_pl_cooloff_heading))) {
                closeButton.setVisibility(View.VISIBLE);
            }else if (context.getResources().getString(StringResources2.pf_game_uninstall_carrom_msg).equalsIgnoreCase(message) || context.getResources().getString(StringResources2.pf_game_uninstall_pool_msg).equalsIgnoreCase(message) || context.getResources().getString(StringResources2.pf_game_uninstall_common_msg).equalsIgnoreCase(message)) {
                closeButton.setVisibility(View.VISIBLE);
            }
            else if (context.getResources().getString(StringResources2.pf_selfie_pending).equalsIgnoreCase(title)) {
                closeButton.setVisibility(View.VISIBLE);
            }
            else {
                closeButton.setVisibility(View.GONE);
            }

            // Runs after the chain, so a state-change message or any message containing Please
            // verify shows the close button even when the chain hid it.
            if (context.getResources().getString(StringResources2.pf_state_change_info).equalsIgnoreCase(message) || message.contains("Please verify")) {
                closeButton.setVisibility(View.VISIBLE);
            }

            // Only the first occurrence of the Know More text, found with indexOf, is coloured and
            // made clickable; for example a phrase starting at index 20 with length 9 gets both
            // spans over 20 to 29, end exclusive.
            if (message.contains(context.getResources().getString(StringResources2.pf_knowmore_tv))) {

                Spannable aggrementText = new SpannableString(message);


                       // Tapping the phrase dismisses the stored message dialog and opens the Know
                       // More page through CommonMethods.
                       ClickableSpan knowMoreClick = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (appState.getMessageDialog() != null && appState.getMessageDialog().isShowing()) {
                            appState.getMessageDialog().dismiss();
                        }
                        CommonMethods.openKnowMore(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint paint) {

                        paint.setUnderlineText(false);
                        paint.bgColor = Color.TRANSPARENT;
                        getMessageView(MessageDialog.this).setHighlightColor(Color.TRANSPARENT);

                    }
                };

                aggrementText.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorResources.pf_pl_upload_txt_color)), message.indexOf(context.getResources().getString(StringResources2.pf_knowmore_tv)), message.indexOf(context.getResources().getString(StringResources2.pf_knowmore_tv)) + context.getResources().getString(StringResources2.pf_knowmore_tv).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                aggrementText.setSpan(knowMoreClick, message.indexOf(context.getResources().getString(StringResources2.pf_knowmore_tv)), message.indexOf(context.getResources().getString(StringResources2.pf_knowmore_tv)) + context.getResources().getString(StringResources2.pf_knowmore_tv).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                messageView.setText(aggrementText);
                // LinkMovementMethod routes touches on the text to the ClickableSpan; without it
                // the phrase would not react to taps.
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // Title-specific rewriting follows; every branch that sets text replaces what was set
            // above, including the Know More spannable.
            if(context.getResources().getString(StringResources2.pf_signup_fialed).equalsIgnoreCase(title)){
                // Fills placeholders: <PLAYER_MOBILE> becomes the player's number in parentheses,
                // and <STRING_EMAIL> and <STRING_MOBILE> become the support email and number from
                // AppHelper; highlightContacts then works on the filled text.
                String msg = this.message.replace("<PLAYER_MOBILE>" , "("+AppDataContainer.getInstance().getPlayerMobile()+")").replace("<STRING_EMAIL>" , AppHelper.getInstance().getSupportEmail()).replace("<STRING_MOBILE>" , AppHelper.getInstance().getSupportNumber());
                messageView.setText(""+msg);
                AppHelper.getInstance().highlightContacts(context, msg, messageView,"");
            }else if(context.getResources().getString(StringResources2.pf_fb_restrict).equalsIgnoreCase(title)){
                messageView.setText("" + message);
                AppHelper.getInstance().highlightContacts(context, message, messageView,"");
            }  else if (context.getResources().getString(StringResources2.pf_login_fialed).equalsIgnoreCase(title)) {
                // Same placeholder filling as the signup branch, without the player mobile.
                String msg = this.message.replace("<STRING_EMAIL>", AppHelper.getInstance().getSupportEmail()).replace("<STRING_MOBILE>", AppHelper.getInstance().getSupportNumber());
                messageView.setText("" + msg);
                AppHelper.getInstance().highlightContacts(context, msg, messageView, "");
             }
               //restriction msg
            else if (context.getResources().getString(StringResources2.pf_access_restricted).equalsIgnoreCase(title)) {
                // This branch uses <SUPPORT_EMAIL> and <SUPPORT_NUMBER>. The test below runs on
                // the unfilled message, looking for <SUPPORT_EMAIL> or the bare SUPPORT_NUMBER,
                // and when neither appears the filled text is shown without links.
                String msg = this.message.replace("<SUPPORT_EMAIL>", AppHelper.getInstance().getSupportEmail()).replace("<SUPPORT_NUMBER>", AppHelper.getInstance().getSupportNumber());
                if (message.contains("<SUPPORT_EMAIL>") || message.contains("SUPPORT_NUMBER")) {
                    // When findSupportEmail finds neither known address it returns null; indexOf
                    // then throws inside linkContacts, whose catch leaves the text set earlier.
                    linkContacts(msg, messageView, findSupportEmail(msg), AppHelper.getInstance().getSupportNumber());
                } else {
                    messageView.setText("" + msg);
                }
            } else if(context.getResources().getString(StringResources2.pf_kyc_cooloff).equalsIgnoreCase(title)){
                String msg = message;

                // Links contacts only when one of the known support addresses appears; otherwise
                // the message set at the top stays.
                if(findSupportEmail(msg)!=null) {
                    linkContacts(msg, messageView, findSupportEmail(msg), AppHelper.getInstance().getSupportNumber());
                }

            } else if (context.getResources().getString(StringResources2.pf_mission_name).equalsIgnoreCase(title)) {
                try {
                    String str = message;
                    // Splitting the string with '#' delimiter
                    String[] parts = str.split("#");
                    if(parts.length == 1){
                        messageView.setText("" + parts[0]);
                    }else if (parts.length > 0) {
                        String msg = "";
                        for (int i = 0; i < parts.length; i++) {
                            msg = msg + parts[i] + "\n";
                        }
                        messageView.setText("" + msg);
                    }
                }  catch (Exception e) {
                    // Logged with a null context, unlike the other handlers.
                    AppHelper.getInstance().logException(null, e);
                }
            } else if (context.getResources().getString(StringResources2.pf_kyc_redirect_msg).equalsIgnoreCase(title)) {
                messageView.setText("" + message);
                // Runs after the visibility chain, so it hides the close button even when the
                // chain showed it.
                closeButton.setVisibility(View.GONE);
            }


            // Close tap dismisses the stored message dialog and logs a selfie-close event for the
            // selfie-pending title. While a voucher Apply action from any source but login_GV is
            // pending, it also shows progress and reloads missions or the gift vouchers of the
            // current profile.
            closeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        if (appState.getMessageDialog() != null && appState.getMessageDialog().isShowing()) {
                            appState.getMessageDialog().dismiss();
                        }
                        if (context.getResources().getString(StringResources2.pf_selfie_pending).equalsIgnoreCase(getTitle(MessageDialog.this))) {
                            if (AppDataContainer.getInstance().getUserProfile() != null) {
                                CleverTapEvents.getInstance().sendSelfieKycEvent(AppDataContainer.getInstance().getUserProfile().getDocumentId(), VersionUpdateHelper.getInstance().getCurrentDateTime(), "", "selfieclose");
                            }
                        }
                        // This check reads only shared voucher state, not this dialog's texts, so
                        // any close tap during a pending Apply starts the reload.
                        if ("Apply".equalsIgnoreCase(AppDataContainer.getInstance().getVoucherAction()) && !"login_GV".equalsIgnoreCase(AppDataContainer.getInstance().getVoucherSource())) {
                            VersionUpdateHelper.getInstance().showProgress(context, StringConstants.loadingMessage);
                            if ("missions".equalsIgnoreCase(AppDataContainer.getInstance().getVoucherFlow())) {
                                GiftVoucherPresenterImpl.getInstance().fetchMissions();
                            } else {
                                // Without a user profile nothing is fetched, though the progress
                                // above has already been shown.
                                if (AppDataContainer.getInstance().getUserProfile() != null) {
                                    GiftVoucherPresenterImpl.getInstance().fetchGiftVoucher(AppDataContainer.getInstance().getUserProfile().getDocumentId());
                                }
                            }
                        }
                    } catch (Exception e) {
                        AppHelper.getInstance().logException(context, e);
                    }

                }
            });

            // OK tap first dismisses both stored dialogs, popup and message. Exactly one branch
            // then runs, chosen in this order by button text, title or message, and when none
            // match, this dialog's own dismiss is called.
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (appState.getPopupDialog() != null && appState.getPopupDialog().isShowing()) {
                            appState.getPopupDialog().dismiss();
                        }
                        if (appState.getMessageDialog() != null && appState.getMessageDialog().isShowing()) {
                            appState.getMessageDialog().dismiss();
                        }
                        try {
                            // Restrictions come first: an active self-exclusion or an add-cash
                            // time-out only reports the restriction. Otherwise isAddCashAllowed
                            // decides between opening the add-cash flow and showing a new
                            // access-restricted dialog.
                            if (context.getResources().getString(StringResources2.lobby_footer_addcash_tv).equalsIgnoreCase(getOkButton(MessageDialog.this).getText().toString())) {
                                if(CommunicationHandler.getInstance().showSelfExclusionIfActive(context) || CommunicationHandler.getInstance().checkTimeOutRestriction(context,"addcash")){
                                    AppHelper.getInstance().reportRestriction( AppDataContainer.getInstance().getHomeActivity(), "Other");
                                }else{
                                    if(AppDataContainer.getInstance().isAddCashAllowed()) {
                                        // A deleted or toBeDeleted player gets the restriction
                                        // report plus a new account-disabled dialog stored as the
                                        // current message dialog; its constructor dismisses
                                        // nothing here, since the stored one was closed above.
                                        if (context != null && AppDataContainer.getInstance().getUserProfile()!=null
                                                && ("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getPlayerStatus()) || "toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getPlayerStatus()))) {
                                            AppHelper.getInstance().reportRestriction(AppDataContainer.getInstance().getHomeActivity(), "Other");
                                            AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), context.getResources().getString(StringResources2.ok_txt)));
                                        } else if (!CommunicationHandler.getInstance().isNativeScreenReady()) {
                                            CommunicationHandler.getInstance().initAndOpen(context, "openAddCash");
                                        } else {
                                            HashMap<String, String> map = new HashMap<>();
                                            map.put("Location", "openAddCash");
                                            String src = "Platform";
                                            String from = "react";
                                            // Channel picks source and renderer: APS, OEMAPS1 and
                                            // GAPS give Rummy with react; FAPS and GFPS give
                                            // Fantasy with html; PKAPS and IPAPS give Poker with
                                            // html; LAPS gives Ludo with html. Any other channel,
                                            // including null, keeps Platform and react.
                                            if ("APS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel)
                                                    || "OEMAPS1".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel)
                                                    ||"GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel)) {
                                                src = "Rummy";
                                            } else if ("FAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel)||
                                                    "GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel)) {
                                                src = "Fantasy";
                                                from = "html";
                                            } else if ("PKAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel)||
                                                    "IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel)) {
                                                src = "Poker";
                                                from = "html";
                                            }else if("LAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel)){
                                                src = "Ludo";
                                                from = "html";
                                            }
                                            map.put("from",from);
                                            map.put("addCashSrc",src);
                                            CommunicationHandler.getInstance().openSelectedScreenOnAction(context, map, "");
                                        }
                                    }
                                    else {
                                        // This local message shadows the field only inside this
                                        // block; the new dialog gets the formatted restriction
                                        // text and an Okay button, which the access-restricted
                                        // branch below handles when tapped.
                                        String message = AppHelper.getInstance().getRestrictionMessage(context, AppDataContainer.getInstance().getAppConfig().channel);
                                        AppHelper.getInstance().reportRestriction( AppDataContainer.getInstance().getHomeActivity(), "Other");
                                        AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_access_restricted), AppHelper.getInstance().formatMessage(message), context.getResources().getString(StringResources2.pf_pl_okay)));
                                    }
                                }

                            } else if (context.getResources().getString(StringResources2.pf_forgot_pwd_txt).equalsIgnoreCase(getOkButton(MessageDialog.this).getText().toString())) {
                                // Stores a new ForgotPasswordDialog, opened for the login case, in
                                // the shared state.
                                appState.setForgotPasswordDialog(new ForgotPasswordDialog(context, "login"));
                            } else if (context.getResources().getString(StringResources2.pf_verify).equalsIgnoreCase(getTitle(MessageDialog.this))) {
                                context.startActivity(new Intent(context, KycActivity.class));
                            }
                            else if ("Email successfully verified".equalsIgnoreCase(message)) {
                                PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
                                KycPresenter.getInstance().showEmailStatus(preferenceHelper.getToken());

                            }else if ("Mobile successfully verified".equalsIgnoreCase(message)) {
                                PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
                                KycPresenter.getInstance().showEmailStatus(preferenceHelper.getToken());

                            } else if (message.contains(context.getResources().getString(StringResources2.pf_gv_success_msg))&&
                                    "Apply".equalsIgnoreCase(AppDataContainer.getInstance().getVoucherAction())) {

                                if(!"login_GV".equalsIgnoreCase(AppDataContainer.getInstance().getVoucherSource())) {
                                    VersionUpdateHelper.getInstance().showProgress(context, context.getResources().getString(StringResources2.pf_loading));
                                    if ("missions".equalsIgnoreCase(AppDataContainer.getInstance().getVoucherFlow())) {
                                        GiftVoucherPresenterImpl.getInstance().fetchMissions();
                                    } else {
                                        if (AppDataContainer.getInstance().getUserProfile() != null) {
                                            GiftVoucherPresenterImpl.getInstance().fetchGiftVoucher(AppDataContainer.getInstance().getUserProfile().getDocumentId());
                                        }
                                    }
                                }
                            }else if (context.getResources().getString(StringResources2.pf_access_restricted).equalsIgnoreCase(getTitle(MessageDialog.this))) {
                                if (context.getResources().getString(StringResources2.pf_pl_okay).equalsIgnoreCase(getOkButton(MessageDialog.this).getText().toString())) {

                                    dismiss();
                                }
                                else  if (context.getResources().getString(StringResources2.pf_back_to_lobby).equalsIgnoreCase(getOkButton(MessageDialog.this).getText().toString())) {
                                    dismiss();
                                    if (AppDataContainer.getInstance().getCurrentActivity() != null) {
                                        ((GSTWalletActivity) AppDataContainer.getInstance().getCurrentActivity()).backToLobby();
                                    }
                                }

                            }else if(context.getResources().getString(StringResources2.increase_limits_text).equalsIgnoreCase(message)){
                                if (AppDataContainer.getInstance().getCurrentActivity() != null) {
                                    ((GSTWalletActivity) AppDataContainer.getInstance().getCurrentActivity()).backToLobby();
                                }
                            } else if (context.getResources().getString(StringResources2.pf_CALENDER_Denied_access).equalsIgnoreCase(getTitle(MessageDialog.this))) {
                                try {
                                    AppHelper.getInstance().logDebug("RemaindMe In error Dialog::","Message");
                                    if(AppDataContainer.getInstance() != null && AppDataContainer.getInstance().getSettings() != null) {
                                        AppDataContainer.getInstance().getSettings().setLoginAlertFlag("false");
                                    }
                                    if (appState.getMessageDialog() != null && appState.getMessageDialog().isShowing()) {
                                        appState.getMessageDialog().dismiss();
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            }
                            else if (context.getResources().getString(StringResources2.pf_contact_access).equalsIgnoreCase(getTitle(MessageDialog.this)) ||
                                    context.getResources().getString(StringResources2.pf_CAMERA_access).equalsIgnoreCase(getTitle(MessageDialog.this)) ||
                                    context.getResources().getString(StringResources2.pf_STORAGE_access).equalsIgnoreCase(getTitle(MessageDialog.this)) ||
                                    context.getResources().getString(StringResources2.pf_CALENDER_access).equalsIgnoreCase(getTitle(MessageDialog.this))
                            ) {
                                try {
                                    if (appState.getMessageDialog() != null && appState.getMessageDialog().isShowing()) {
                                        appState.getMessageDialog().dismiss();
                                    }
                                    final Intent i = new Intent();
                                    i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    i.setData(Uri.fromParts("package", context.getPackageName(), null));
                                    context.startActivity(i);
                                } catch (Exception e) {
                                    AppHelper.getInstance().logException(context, e);
                                }
                            }
                            else if("mobilekycVerify".equalsIgnoreCase(AppDataContainer.getInstance().getKycCallType())){
                                PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
                                KycPresenter.getInstance().showEmailStatus(preferenceHelper.getToken());
                                AppDataContainer.getInstance().setKycCallType("");
                            }
                            else if (context.getResources().getString(StringResources2.pf_change).equalsIgnoreCase(getOkButton(MessageDialog.this).getText().toString())) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("Location", "openAddCashLimits");
                                CommunicationHandler.getInstance().openSelectedScreenOnAction(AppDataContainer.getInstance().getCurrentActivity(), map,"fromAlertDialog");
                            } else if (context.getResources().getString(StringResources2.pf_verify).equalsIgnoreCase(getOkButton(MessageDialog.this).getText().toString())) {
                                HashMap<String, String> mHashMapMyAcc = new HashMap<>();
                                mHashMapMyAcc.put("Location", "openMyAccount");
                                try {
                                    // When the dialog was built on a GSTWalletActivity, the field
                                    // context is switched to the current activity before opening
                                    // My Account.
                                    if((Activity) context instanceof GSTWalletActivity){
                                        context = AppDataContainer.getInstance().getCurrentActivity();
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                }

                                CommunicationHandler.getInstance().openSelectedScreenOnAction(context, mHashMapMyAcc,"fromAlertDialog");
                            }else if (context.getResources().getString(StringResources2.pf_update).equalsIgnoreCase(getOkButton(MessageDialog.this).getText().toString())) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("Location", "openAddCashLimits");
                                    CommunicationHandler.getInstance().openSelectedScreenOnAction(AppDataContainer.getInstance().getCurrentActivity(), map,"fromAlertDialog");
                            }
                            else if (context.getResources().getString(StringResources2.pf_opponent_got_discon).equalsIgnoreCase(message)) {
                                AppDataContainer.getInstance().getGameHolder();
                                // reported through the exception handler below
                                throw new NullPointerException();
                            }
                            else if (context.getResources().getString(StringResources2.pf_upgrade_download_complete_tv).equalsIgnoreCase(messageView.getText().toString())) {
                                HashMap<String, Object> prodAction = new HashMap<String, Object>();
                                if (AppDataContainer.getInstance().getTriggerLocation() != null) {
                                    prodAction.put("Trigger_Location", AppDataContainer.getInstance().getTriggerLocation());
                                }
                                CleverTapEvents.getInstance().sendAppEvent("PF_c_Downloadcompletedclick", prodAction);
                                Utils.runOnUiThread(new Runnable() {
                                    public void run() {
                                        installApk();
                                    }
                                });

                            } else if (context.getResources().getString(StringResources2.pf_game_uninstall_carrom_msg).equalsIgnoreCase(message) || context.getResources().getString(StringResources2.pf_game_uninstall_pool_msg).equalsIgnoreCase(message) || context.getResources().getString(StringResources2.pf_game_uninstall_common_msg).equalsIgnoreCase(message)) {
                                AppDataContainer.getInstance().getGameHolder();
                                // reported through the exception handler below
                                throw new NullPointerException();
                            } else if (context.getResources().getString(StringResources2.pf_selfie_pending).equalsIgnoreCase(getTitle(MessageDialog.this))) {
                                if (context.getResources().getString(StringResources2.pf_selfie_pending).equalsIgnoreCase(getTitle(MessageDialog.this))) {
                                    if (AppDataContainer.getInstance().getUserProfile() != null) {
                                        CleverTapEvents.getInstance().sendSelfieKycEvent(AppDataContainer.getInstance().getUserProfile().getDocumentId(), VersionUpdateHelper.getInstance().getCurrentDateTime(), "", "selfieproceed");
                                    }
                                }
                                HashMap<String, String> mHashMapMyAcc = new HashMap<>();
                                mHashMapMyAcc.put("Location", "openMyAccount");
                                CommunicationHandler.getInstance().openSelectedScreenOnAction(context, mHashMapMyAcc,"fromAlertDialog");
                            }else{
                                dismiss();
                            }
                        } catch (Exception e) {
                            // Exceptions from any branch end here and are logged; the outer catch
                            // covers the dismissals at the top.
                            AppHelper.getInstance().logException(context, e);
                        }
                    } catch (Exception e) {
                       AppHelper.getInstance().logException(context, e);
                    }
                }
            });
            // The BaseDialog prepareDialog step runs only with a non-null context and after every
            // listener is attached.
            if(context != null){
                prepareDialog(MessageDialog.this, context);
            }
        }catch(Exception e){
            AppHelper.getInstance().logException(context, e);
        }
    }

    /** Replaces the text the dialog shows. */
    public void showMessage(String message) {
        // Updating the field matters because the OK listener compares message at tap time, so new
        // text can change which branch runs.
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    /** A new server answer (status code and message) for the dialog on display. */
    public void updateMessage(String statusCode, String message) {
        showMessage(message);
    }

    /** Clears the text before the dialog is closed. */
    public void resetDialog() {
        // Later contains and equalsIgnoreCase checks on message then see empty text rather than
        // the previous one.
        showMessage("");
    }

    /**
     * Static accessors let the anonymous listeners read fields through MessageDialog.this.
     */
    public static TextView getMessageView(MessageDialog messageDialog) {
        return messageDialog.messageView;
    }

    /**
     * Tests two fixed support addresses in order, so text containing both returns the first.
     * Returns null when neither appears, and also when messageText is null, because the exception
     * from contains is logged and falls through.
     */
    public String findSupportEmail(String messageText) {
        try {
            if (messageText.contains("info@company.example")) {
                return "info@company.example";
            } else if (messageText.contains("support@helpdesk.example")) {
                return "support@helpdesk.example";
            }
        }catch(Exception e){
            AppHelper.getInstance().logException(context, e);
        }
        return null;
    }

    public static Button getOkButton(MessageDialog messageDialog) {
        return messageDialog.okButton;
    }

    public static String getTitle(MessageDialog messageDialog) {
        return messageDialog.title;
    }

    public static String getLabel(MessageDialog messageDialog) {
        return messageDialog.label;
    }


    /**
     * Starts the system installer for an APK stored in the app's external files directory, and
     * logs any failure with printStackTrace.
     */
    public void installApk() {
        try {
            // Replaces the process-wide VM policy with one built from an empty builder, so no VM
            // checks stay active afterwards.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            Intent new_apk = new Intent(Intent.ACTION_VIEW);
            // The APK path is Documents/GamesApp.apk under getExternalFilesDir(null).
            File file = new File(context.getExternalFilesDir(null) + "/Documents/GamesApp.apk");
            if (file.exists()) {
                file.setReadable(true);
                // From Android 10 on, the file is shared through FileProvider with the authority
                // applicationId plus .provider, with read permission granted below; older versions
                // pass a file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Uri apkUri = FileProvider.getUriForFile(context, AppDataContainer.getInstance().getAppConfig().applicationId+".provider", file);
                    new_apk.setDataAndType(apkUri, "application/vnd.android.package-archive");
                }else{
                    new_apk.setDataAndType(Uri.fromFile(file),
                            "application/vnd.android.package-archive");
                }
            } else {
                // When the file is missing, only this debug line is added, and the intent is still
                // started with no data or type.
                AppHelper.getInstance().logDebug("", "file not found after downloading");
            }
            // NO_HISTORY keeps the installer out of the back stack, and NEW_TASK allows starting
            // it from a context that is not an activity.
            new_apk.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            new_apk.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                new_apk.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            context.startActivity(new_apk);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the first occurrence of email and of mobile, and gives each one found a click,
     * underline and colour span; for example an email at index 12 with length 15 is spanned from
     * 12 to 27. A null email or mobile throws on indexOf, and the catch leaves the view's text
     * unchanged.
     */
    public void linkContacts(String message, TextView view, String email, String mobile) {

        try {
            int emailStartIndex = message.indexOf(email);
            // End indexes are computed before the -1 checks below and used only when their start
            // was found.
            int emailEndIndex = email.length() + emailStartIndex;
            int phoneStartIndex = message.indexOf(mobile);
            int phoneEndIndex = mobile.length() + phoneStartIndex;

            Spannable spannable = new SpannableString(message);
            ClickableSpan emailClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    try {
                        // Opens a chooser with an empty title for a send intent addressed to the
                        // tapped email.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setData(Uri.parse("mailto:"));
                        intent.setType("plain/text");
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                        context.startActivity(Intent.createChooser(intent, ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                }
            };
            ClickableSpan mobileClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    try {
                        // Removes dashes and spaces before dialling, so 12-34 56 becomes
                        // tel:123456; ACTION_DIAL only fills the dialer and does not place the
                        // call.
                        String phoneno = mobile;
                        phoneno = phoneno.replace("-", "");
                        phoneno = phoneno.replace(" ", "");
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phoneno));
                        context.startActivity(intent);
                    }   catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                }
            };
            // A contact not found in the text is skipped, so the other one can still be linked.
            if (emailStartIndex != -1) {
                spannable.setSpan(emailClick, emailStartIndex, emailEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new UnderlineSpan(), emailStartIndex, emailEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorResources.pf_footer_login_txt_bg)), emailStartIndex, emailEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (phoneStartIndex != -1) {
                spannable.setSpan(mobileClick, phoneStartIndex, phoneEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new UnderlineSpan(), phoneStartIndex, phoneEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorResources.pf_footer_login_txt_bg)), phoneStartIndex, phoneEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.setText(spannable);
            // Without this movement method the ClickableSpans would not receive taps.
            view.setMovementMethod(LinkMovementMethod.getInstance());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
