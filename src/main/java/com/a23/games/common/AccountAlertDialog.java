/*
 * Builds and immediately shows a full-screen alert that cannot be cancelled by back press or
 * outside taps. It covers account, session, self-exclusion, add-cash, limits and redeem events,
 * and a dialog-type string picks its title, message and buttons. Each constructor stores its
 * inputs in fields and then calls setupDialog. That method dismisses the session's current dialog,
 * inflates the layout, fills it per type, wires the click handlers and calls show(). The handlers
 * read the same fields later, so dialogType, message, status, source and limitsModel are state
 * shared between setup and clicks. Every dismissal goes through the dialog the AppDataContainer
 * singleton holds as current, and actions route on through CommunicationHandler, the wallet
 * presenter or the GSTWalletActivity passed as context.
 */
package com.a23.games.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.example.games.DimenIds;
import com.example.games.StringResources;
import com.example.games.StringResources2;
import com.a23.games.Constants.Constants;
import com.example.games.Utils.ConnectionMonitor;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.app.games.communication.CommunicationHandler;
import com.app.games.databinding.AlertDialogBinding;
import com.games.dialogs.ForgotPasswordDialog;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.wallet.model.AddCashResponseModel;
import com.a23.games.wallet.model.LimitsBreachModel;
import com.a23.games.wallet.walletpresenters.WalletPresenterImpl;

import java.util.HashMap;

/**
 * Instances are built and shown in one step, with no separate show call for callers. A dialog
 * whose type is the empty string is constructed but never shown.
 */
public class AccountAlertDialog extends BaseDialog {
    /**
     * Inflated in setupDialog. It stays null when context is null or dialogType is empty, because
     * setup returns before inflation.
     */
    public AlertDialogBinding binding;
    /**
     * Shared singleton holding the current dialog, current activity, player data and add-cash
     * state that setup and every click handler consult.
     */
    public AppDataContainer session;
    /**
     * The Time Out branch overwrites message. addCashTitle, addCashButtonText and extraInfo come
     * only from the add-cash constructor and status only from the status constructor, so each is
     * null otherwise.
     */
    public String message, dialogType, addCashTitle, addCashButtonText, status, extraInfo;
    /**
     * Used for resources, fonts and navigation. Several handlers cast it to GSTWalletActivity or
     * Activity, so those paths need callers to pass such an activity.
     */
    public Context context;
    /**
     * Set only by the limits constructor. The limitsBreach branch reads it without a null check,
     * so that type needs this constructor, or setup throws into the outer catch and nothing is
     * shown.
     */
    public LimitsBreachModel limitsModel;
    /**
     * Set only by the add-cash constructor. The value "kyc" sends the positive button to the KYC
     * screen; any other value sends it to the limits screen.
     */
    public String source;

    /**
     * Generic form where the caller picks the theme. status, source and limitsModel stay null, so
     * the success event never fires and the limitsBreach type cannot be set up.
     */
    public AccountAlertDialog(Context context, int theme, String message, String dialogType) {
        super(context, theme);
        this.context = context;
        this.session = AppDataContainer.getInstance();
        this.message = message;
        this.dialogType = dialogType;

        // Setup runs from the constructor and ends by showing the dialog, so every field it reads
        // must be assigned before this call.
        setupDialog();

    }
    /**
     * Adds status: when it equals "success" in any case, the positive button also sends a success
     * event with the player id, whatever the dialog type.
     */
    public AccountAlertDialog(Context context, int theme, String status, String message, String dialogType) {
        super(context, theme);
        this.context = context;
        this.session = AppDataContainer.getInstance();
        this.message = message;
        this.dialogType = dialogType;
        this.status = status;

        setupDialog();

    }

    /**
     * Add-cash form with a fixed translucent full-screen theme. source decides the positive
     * button's target, and addCashTitle and addCashButtonText fill the subtitle and button label.
     */
    public AccountAlertDialog(@NonNull Context context, String message, String source, String addCashButton, String addCashTitleMessage, String dialogType, String extraInfo) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.session = AppDataContainer.getInstance();
        this.source = source;
        this.message = message;
        this.addCashButtonText = addCashButton;
        this.addCashTitle = addCashTitleMessage;
        this.extraInfo = extraInfo;
        this.dialogType = dialogType;

        setupDialog();
    }

    /**
     * Limits-breach form with the translucent full-screen theme. The model supplies the header,
     * button labels, block code and amount text used by setup and the click handlers.
     */
    public AccountAlertDialog(@NonNull Context context,
                              LimitsBreachModel limitsData,
                              String message, String dialogType) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.limitsModel = limitsData;
        this.message = message;
        this.dialogType = dialogType;
        this.session = AppDataContainer.getInstance();
        setupDialog();
    }

    /**
     * Does all layout and wiring in one pass and finishes with show(). Any exception along the way
     * goes to handleException and the dialog is not shown; a null context skips everything without
     * output.
     */
    public void setupDialog() {
        try {

            if (context != null) {

                // Only the exact empty string stops here. A null dialogType passes, matches no
                // branch and gets the default logged-out text below.
                if ("".equalsIgnoreCase(dialogType)) {
                    return;
                }

                // Hides the shared loader before this alert is built.
                AppHelper.getInstance().hideLoader();

                // Whatever dialog the session records as current is dismissed before this one is
                // built. This dialog is not itself stored as current here, so later dismissals
                // reach it only if the caller registers it.
                if (session.getCurrentDialog() != null && session.getCurrentDialog().isShowing())
                    session.getCurrentDialog().dismiss();
                // Android requires window features to be requested before setContentView,
                // otherwise it throws, so this must stay ahead of inflation.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setGravity(Gravity.CENTER);
                // The window fills the screen, and the background drawable set below covers the
                // whole area around the layout's content.
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                binding = AlertDialogBinding.inflate(getLayoutInflater());
                setContentView(binding.getRoot());

                // Neither back press nor outside taps close it. The close icon, the buttons and
                // the know-more link are the exits, and each goes through the session's current
                // dialog.
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                this.getWindow().setBackgroundDrawableResource(ColorResources.a23_dialog_bg);

                try {
                    // A resource string equal to "tablet" marks tablet builds. The button row is
                    // then narrowed to 43% of the x value from getScreenSize, e.g. 1280 gives
                    // (int)(1280 × 0.43) = 550 px.
                    if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                        Point dialogDimens = AppHelper.getInstance().getScreenSize(context, true);
                        ViewGroup.LayoutParams params = binding.buttonContainer.getLayoutParams();
                        params.width = (int) (dialogDimens.x * 0.43f);
                        binding.buttonContainer.setLayoutParams(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                FontManager.getInstance().setFont(context, binding.subtitleTv, 3);
                FontManager.getInstance().setFont(context, binding.messageTv, 1);
                FontManager.getInstance().setFont(context, binding.positiveButton, 2);
                FontManager.getInstance().setFont(context, binding.negativeButton, 2);
                FontManager.getInstance().setFont(context, binding.neutralButton, 2);


                // Close icon: for add-cash and limits dialogs it first logs a popup_closed
                // analytics event with limitsModel, which is null for add-cash, then dismisses the
                // session's current dialog.
                binding.iconIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("addCash".equalsIgnoreCase(dialogType) ||
                                "limitsBreach".equalsIgnoreCase(dialogType)) {
                            CleverTapEvents.getInstance().sendAddCashInvalidAmountEvent(
                                    context,
                                    limitsModel,
                                    "popup_closed");
                        }
                        if (session.getCurrentDialog() != null && session.getCurrentDialog().isShowing())
                            session.getCurrentDialog().dismiss();
                    }
                });

                // The divider forwards its tap to the icon, so both close the dialog and log the
                // event the same way.
                binding.divider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.iconIv.performClick();
                    }
                });

                // Each branch below fills the subtitle, message and buttons for one type. Matching
                // ignores case, and unmatched or null types fall to the final else.
                if ("signup".equalsIgnoreCase(dialogType)) {
                    binding.subtitleTv.setText(context.getResources().getString(StringResources2.pf_signup_fialed));
                    // Placeholders are swapped in order. "Number <PLAYER_MOBILE> exists" with
                    // mobile 12345 becomes "Number (12345) exists", and the support email and
                    // mobile replace their own tags.
                    String msg = message.replace("<PLAYER_MOBILE>", "(" + session.getPlayerMobile() + ")").replace("<STRING_EMAIL>", (AppHelper.getInstance().getSupportEmail())).replace("<STRING_MOBILE>", (AppHelper.getInstance().getSupportMobile()));
                    binding.messageTv.setText("" + msg);
                    // setLinkText receives the replaced text, after the plain setText above.
                    AppHelper.getInstance().setLinkText(context, msg, binding.messageTv, "");
                    binding.positiveButton.setText(context.getResources().getString(StringResources2.ok_txt));
                } else if ("socialAlert".equalsIgnoreCase(dialogType)) {
                    binding.subtitleTv.setText(context.getResources().getString(StringResources2.pf_access_restricted));
                    binding.messageTv.setText("" + message);
                    // Only the positive button is hidden here, and the close icon is also hidden
                    // for this type further down.
                    binding.positiveButton.setVisibility(View.GONE);
                } else if ("multipleFailedLoginAttempts".equalsIgnoreCase(dialogType)) {
                    binding.subtitleTv.setText(context.getResources().getString(StringResources2.pf_fail_attempts_heading));
                    binding.messageTv.setText("" + message);
                    // The positive button becomes the forgot-password entry, and its click stores
                    // a ForgotPasswordDialog as current.
                    binding.positiveButton.setText(context.getResources().getString(StringResources2.pf_forgot_pwd_txt));
                    binding.positiveButton.setVisibility(View.VISIBLE);
                } else if ("deletedAlert".equalsIgnoreCase(dialogType)) {
                    binding.subtitleTv.setText(context.getResources().getString(StringResources2.pf_fb_restrict));
                    binding.messageTv.setText("" + message);
                    binding.positiveButton.setText(context.getResources().getString(StringResources2.ok_txt));
                    binding.positiveButton.setVisibility(View.VISIBLE);
                    // setLinkText is given the raw message for deleted-account alerts.
                    AppHelper.getInstance().setLinkText(context, message, binding.messageTv, "");

                } else if ("appOpenModel".equalsIgnoreCase(dialogType)) {

                    binding.subtitleTv.setText(context.getResources().getString(StringResources2.pf_access_restricted));

                    binding.messageTv.setText("" + message);

                    binding.positiveButton.setText(context.getResources().getString(StringResources2.ok_txt));
                    binding.positiveButton.setVisibility(View.VISIBLE);

                }
                else if ("selfExclusion".equalsIgnoreCase(dialogType)) {

                    binding.subtitleTv.setText(context.getResources().getString(StringResources2.rg_mobile_verification_dialog_header_tv));

                    binding.messageTv.setText("" + message);

                    binding.positiveButton.setText(context.getResources().getString(StringResources2.ok_txt));
                    binding.positiveButton.setVisibility(View.VISIBLE);

                }
                else if ("RF".equalsIgnoreCase(dialogType)) {
                    // RF, logout and API fail ignore the passed message and show resource text.
                    // The know-more step below still tests the field message, and if that contains
                    // the know-more text, it replaces what was set here.
                    binding.subtitleTv.setText(context.getResources().getString(StringResources2.pf_session_expired_title_tv));
                    binding.messageTv.setText(context.getResources().getString(StringResources2.pf_session_expired_msg_tv));

                    binding.positiveButton.setText(context.getResources().getString(StringResources2.ok_txt));
                    binding.positiveButton.setVisibility(View.VISIBLE);

                } else if ("logout".equalsIgnoreCase(dialogType)) {

                    binding.subtitleTv.setText(context.getResources().getString(StringResources2.pf_logged_out_title));
                    binding.messageTv.setText(context.getResources().getString(StringResources2.pf_logged_out_msg));

                    binding.positiveButton.setText(context.getResources().getString(StringResources2.ok_txt));
                    binding.positiveButton.setVisibility(View.VISIBLE);

                } else if ("API fail".equalsIgnoreCase(dialogType)) {

                    binding.subtitleTv.setText(context.getResources().getString(StringResources2.pf_logged_out_title));
                    binding.messageTv.setText(context.getResources().getString(StringResources2.pf_logged_out_api_fail_msg));

                    binding.positiveButton.setText(context.getResources().getString(StringResources2.ok_txt));
                    binding.positiveButton.setVisibility(View.VISIBLE);
                } else if ("Self Exclusion".equalsIgnoreCase(dialogType)) {
                    // This local message hides the field of the same name. The know-more check
                    // below therefore looks at the constructor's message, not this formatted
                    // self-exclusion text.
                    String endDate = AppDataContainer.getInstance().getSelfExclusionEndDate();
                    // The end date from the shared container is inserted as the format argument of
                    // the resource string.
                    String message = context.getResources().getString(StringResources2.pf_self_exclusion_confirmation_msg, endDate);

                    binding.messageTv.setText(message);

                    binding.subtitleTv.setText(context.getResources().getString(StringResources2.rg_mobile_verification_dialog_header_tv));

                    binding.positiveButton.setText(context.getResources().getString(StringResources2.ok_txt));
                    binding.positiveButton.setVisibility(View.VISIBLE);


                } else if ("Time Out".equalsIgnoreCase(dialogType)) {
                    // Reads the same end date as Self Exclusion; CommonMethods.formatDate formats
                    // it before it joins the text.
                    String endDate = AppDataContainer.getInstance().getSelfExclusionEndDate();
                    // Builds "<time-out text> till <formatted end date>. <know more>" into the
                    // field message, so the know-more check further down turns it into a link.
                    message = context.getResources().getString(StringResources2.pf_pl_self_exclusion_time_out_msg) + " till " + CommonMethods.formatDate(endDate) + ". " + context.getResources().getString(StringResources2.pf_knowmore_tv);

                    binding.messageTv.setText(message);

                    binding.subtitleTv.setText(context.getResources().getString(StringResources2.rg_mobile_verification_dialog_header_tv));

                    binding.positiveButton.setText(context.getResources().getString(StringResources2.ok_txt));
                    binding.positiveButton.setVisibility(View.VISIBLE);


                } else if ("Delete Player".equalsIgnoreCase(dialogType)) {

                    // The disabled-account text comes from Constants, not from the caller, and is
                    // passed again to setLinkText.
                    binding.messageTv.setText(Constants.getAccountDisabledMessage());

                    binding.subtitleTv.setText(context.getResources().getString(StringResources2.pf_fb_restrict));

                    binding.positiveButton.setText(context.getResources().getString(StringResources2.ok_txt));
                    binding.positiveButton.setVisibility(View.VISIBLE);
                    AppHelper.getInstance().setLinkText(context, Constants.getAccountDisabledMessage(), binding.messageTv, "");


                } else if ("addCash".equalsIgnoreCase(dialogType)) {
                    // The "" + prefix turns a null title, label or message into the text "null"
                    // instead of throwing.
                    binding.subtitleTv.setText("" + addCashTitle);
                    binding.positiveButton.setText("" + addCashButtonText);
                    binding.messageTv.setText("" + message);
                    binding.positiveButton.setVisibility(View.VISIBLE);
                } else if ("CancelRedeemDialog".equalsIgnoreCase(dialogType)) {
                    binding.messageTv.setText(message);
                    // The subtitle is the status string from the status constructor; built any
                    // other way, status is null.
                    binding.subtitleTv.setText(status);
                    binding.positiveButton.setText(context.getResources().getString(StringResources2.back_to_lobby));
                    binding.positiveButton.setVisibility(View.VISIBLE);
                } else if ("consolidatedAddCashApiFailure".equalsIgnoreCase(dialogType)) {
                    binding.messageTv.setText(message);
                    // The subtitle here is a fixed literal, not a resource string.
                    binding.subtitleTv.setText("Add Cash");
                    binding.positiveButton.setText(context.getResources().getString(StringResources2.ok_txt));
                    binding.positiveButton.setVisibility(View.VISIBLE);
                } else if ("redeemCancellationAPIFailure".equalsIgnoreCase(dialogType)){
                    binding.messageTv.setText(message);
                    binding.subtitleTv.setText(context.getResources().getString(StringResources2.pf_redeem_cancellation_tv));

                    // The positive label reads try again, and its click resets the wallet layout.
                    binding.positiveButton.setText(context.getResources().getString(StringResources2.pf_try_again_txt));
                    binding.positiveButton.setVisibility(View.VISIBLE);
                } else if ("limitsBreach".equalsIgnoreCase(dialogType)) {
                    // The header comes from the model; with a null limitsModel this line throws
                    // into the outer catch and nothing is shown.
                    binding.subtitleTv.setText(limitsModel.getHeader());
                    binding.messageTv.setText(message);

                    // The plain setText above is always replaced: by HTML parsing when AppHelper
                    // enables it, by plain text otherwise.
                    if (AppHelper.getInstance().isHtmlEnabled()) {
                        binding.messageTv.setText(Html.fromHtml(message));
                    } else {
                        binding.messageTv.setText(message);
                    }

                    AppHelper.getInstance().log("PL Limits >>>", "limitsBreach" + limitsModel);
                    try {
                        // Blocks 4, 5 and 6 show no action buttons at all. titleTv carries text2,
                        // and when an amount exists it is appended in a second colour.
                        if (limitsModel.getBlock() == 4 || limitsModel.getBlock() == 5 || limitsModel.getBlock() == 6) {
                            binding.negativeButton.setVisibility(View.GONE);
                            binding.neutralButton.setVisibility(View.GONE);
                            binding.positiveButton.setVisibility(View.GONE);
                            binding.titleTv.setVisibility(View.VISIBLE);
                            if (limitsModel.getText2() != null && !"".equalsIgnoreCase(limitsModel.getText2())) {
                                try {
                                    if (limitsModel.getAmount() != null && !"".equalsIgnoreCase(limitsModel.getAmount())) {
                                        // Example: text2 "Limit left" (10 chars) and amount "500"
                                        // give "Limit left 500". Characters 0 to 10 get white, and
                                        // 11 to 14 get the footer colour.
                                        String text = limitsModel.getText2() + " " + limitsModel.getAmount();
                                        SpannableStringBuilder sb = new SpannableStringBuilder(text);
                                        int startIndex = 0;
                                        int endIndex = limitsModel.getText2().length();
                                        ForegroundColorSpan fcs1 = new ForegroundColorSpan(Color.WHITE);
                                        sb.setSpan(fcs1, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        int secondEndIndex = text.length();
                                        ForegroundColorSpan fcs2 = new ForegroundColorSpan(context.getResources().getColor(ColorResources.lobby_footer_active_txt));
                                        // endIndex + 1 skips the space inserted between text2 and
                                        // the amount, so only the amount takes the second colour.
                                        sb.setSpan(fcs2, endIndex + 1, secondEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        binding.titleTv.setText(sb);
                                    } else {
                                        binding.titleTv.setText(limitsModel.getText2());
                                    }
                                } catch (Exception e) {
                                    // A span failure affects only titleTv; the rest of the dialog
                                    // is still set up.
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // A second label switches to the two-button layout: negative shows
                            // button2, neutral shows button1 and positive is hidden. Otherwise
                            // only positive shows, with button1.
                            if (limitsModel.getButton2() != null) {
                                binding.negativeButton.setVisibility(View.VISIBLE);
                                binding.neutralButton.setVisibility(View.VISIBLE);
                                binding.negativeButton.setText(limitsModel.getButton2());
                                binding.neutralButton.setText(limitsModel.getButton1());
                                binding.positiveButton.setVisibility(View.GONE);
                            } else {
                                // getDimension returns pixels, cast to int and applied unscaled
                                // through COMPLEX_UNIT_PX. Compact mode picks the 9sdp size over
                                // 12sdp.
                                if (AppHelper.getInstance().useCompactText()) {
                                    binding.positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) context.getResources().getDimension(DimenIds._9sdp));
                                } else {
                                    binding.positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) context.getResources().getDimension(DimenIds._12sdp));
                                }
                                binding.positiveButton.setVisibility(View.VISIBLE);
                                binding.positiveButton.setText(limitsModel.getButton1());
                                binding.negativeButton.setVisibility(View.GONE);
                                binding.neutralButton.setVisibility(View.GONE);
                            }

                        }
                    } catch (Exception e) {
                        // Errors in the limits layout are contained, so the dialog still shows
                        // with whatever was set before the failure.
                        e.printStackTrace();
                    }
                } else if ("registrationBlocked".equalsIgnoreCase(dialogType)) {
                    binding.subtitleTv.setText(context.getResources().getString(StringResources2.pf_fb_restrict));

                    // The message goes only through setLinkText. The positive label is a resource,
                    // and its click launches or installs another app, as the click handler below
                    // shows.
                    AppHelper.getInstance().setLinkText(context, message, binding.messageTv, "");

                    binding.positiveButton.setText(context.getResources().getString(StringResources2.pf_a23_rummy_tv));
                } else if ("registrationBlockedForA23".equalsIgnoreCase(dialogType)) {
                    // Same look as registrationBlocked but with an OK label. Its click has no
                    // branch of its own, so it only dismisses.
                    binding.subtitleTv.setText(context.getResources().getString(StringResources2.pf_fb_restrict));

                    AppHelper.getInstance().setLinkText(context, message, binding.messageTv, "");

                    binding.positiveButton.setText(context.getResources().getString(StringResources2.ok_txt));

                } else {
                    // Default for unknown or null types: logged-out text, a resource title and OK,
                    // ignoring the passed message.
                    binding.messageTv.setText(context.getResources().getString(StringResources2.you_have_been_logout));
                    binding.subtitleTv.setText(context.getResources().getString(StringResources2.rg_mobile_verification_dialog_header_tv));

                    binding.positiveButton.setText(context.getResources().getString(StringResources2.ok_txt));
                    binding.positiveButton.setVisibility(View.VISIBLE);
                }

                // Only these four types show the close icon and divider; every other type hides
                // them.
                if ("multipleFailedLoginAttempts".equalsIgnoreCase(dialogType)
                        || "addCash".equalsIgnoreCase(dialogType)
                        || "limitsBreach".equalsIgnoreCase(dialogType)
                        || "registrationBlocked".equalsIgnoreCase(dialogType)
                ) {
                    binding.iconIv.setVisibility(View.VISIBLE);
                    binding.divider.setVisibility(View.VISIBLE);
                } else {
                    binding.iconIv.setVisibility(View.GONE);
                    binding.divider.setVisibility(View.GONE);
                }

                // Make the "know more" part of the message a tappable, coloured link
                if (message.contains(context.getResources().getString(StringResources2.pf_knowmore_tv))) {
                    // Tapping the link dismisses the session's current dialog and then opens the
                    // know-more screen through CommonMethods.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (session.getCurrentDialog() != null && session.getCurrentDialog().isShowing())
                                session.getCurrentDialog().dismiss();
                            CommonMethods.openKnowMore(context);
                        }

                        // Each time the span is drawn it drops the underline and background and
                        // clears the TextView's tap highlight.
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);//Now your text is not underlined

                            ds.bgColor = 0;//transparent color
                            binding.messageTv.setHighlightColor(0);
                        }
                    };
                    // The spannable is built from the field message and replaces whatever text the
                    // branch above set.
                    Spannable spannable = new SpannableString(message);
                    // Flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE. The colour and click spans
                    // share the same start and end, found with indexOf of the resource text.
                    spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorResources.pf_menu_edit_tv_color)), message.indexOf(context.getResources().getString(StringResources2.pf_knowmore_tv)), message.indexOf(context.getResources().getString(StringResources2.pf_knowmore_tv)) + context.getResources().getString(StringResources2.pf_knowmore_tv).length(), 33);
                    spannable.setSpan(clickableSpan, message.indexOf(context.getResources().getString(StringResources2.pf_knowmore_tv)), message.indexOf(context.getResources().getString(StringResources2.pf_knowmore_tv)) + context.getResources().getString(StringResources2.pf_knowmore_tv).length(), 33);
                    binding.messageTv.setText(spannable);
                    // LinkMovementMethod is what lets the ClickableSpan receive taps on the
                    // TextView.
                    binding.messageTv.setMovementMethod(LinkMovementMethod.getInstance());

                }

                // Positive button: dismisses first, then acts by dialogType. Failures go to
                // handleException.
                binding.positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {

                            if (session.getCurrentDialog() != null && session.getCurrentDialog().isShowing())
                                session.getCurrentDialog().dismiss();

                            // Stores a new ForgotPasswordDialog as the session's current dialog,
                            // in place of the one just dismissed.
                            if ("multipleFailedLoginAttempts".equalsIgnoreCase(dialogType)) {
                                session.setCurrentDialog(new ForgotPasswordDialog(context, "login"));
                            }
                            // name carries the analytics action. For limitsBreach it stays empty
                            // unless the block code sets it.
                            String name = "";

                            // Fires only when status equals "success" ignoring case; null and
                            // empty fail the first tests.
                            if (status != null && !"".equalsIgnoreCase(status) && "success".equalsIgnoreCase(status)) {
                                CommunicationHandler.getInstance().sendSuccessEvent(AppDataContainer.getInstance().getPlayerId(), "");
                            }

                            if ("addCash".equalsIgnoreCase(dialogType)) {
                                // Source "kyc" opens the openHyperKYC location with verify_kyc,
                                // and any other source opens the add-cash limits location with
                                // increase_limit. Both pass "fromWallet" as the origin.
                                if ("kyc".equalsIgnoreCase(source)) {
                                    name = "verify_kyc";
                                    CleverTapEvents.getInstance().sendAddCashInvalidAmountEvent(
                                            context,
                                            null,
                                            name);

                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("Location", "openHyperKYC");
                                    CommunicationHandler.getInstance().openSelectedScreenOnAction(context, map, "fromWallet");
                                } else {
                                    name = "increase_limit";
                                    CleverTapEvents.getInstance().sendAddCashInvalidAmountEvent(
                                            context,
                                            null,
                                            name);

                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("Location", "openAddCashLimits");
                                    CommunicationHandler.getInstance().openSelectedScreenOnAction(context, map, "fromWallet");
                                }
                            } else if ("CancelRedeemDialog".equalsIgnoreCase(dialogType) ||
                                    "consolidatedAddCashApiFailure".equalsIgnoreCase(dialogType)) {
                                // Closes the wallet only when the session's current activity is a
                                // GSTWalletActivity. The cast is on context, so context must be
                                // that same activity.
                                if (session.getCurrentActivity() instanceof GSTWalletActivity) {

                                    AppHelper.getInstance().log("CancelRedeemDialog", "" + session.getCurrentActivity());
                                    ((GSTWalletActivity) context).closeWallet();
                                }
                            } else if ("redeemCancellationAPIFailure".equalsIgnoreCase(dialogType)) {
                                // Resets the wallet layout with an empty argument when the current
                                // activity is the wallet; as above, context itself is cast.
                                if (session.getCurrentActivity() instanceof GSTWalletActivity) {

                                    ((GSTWalletActivity) context).resetWalletLayout("");
                                }
                            } else if ("limitsBreach".equalsIgnoreCase(dialogType)) {
                                // Block 3 with the add-cash limit config enabled and payment type
                                // "IPAPS": an exceeded limit opens the limits screen, otherwise
                                // the consolidated add-cash request is retried when online. Every
                                // other block 3 case opens the limits screen.
                                if (getLimitsModel().getBlock() == 3) {

                                    try {
                                        // This is read before the null checks below. A null
                                        // selected option throws here, and the local catch only
                                        // prints it, so the block 3 action is skipped.
                                        String paymentMethodKey = AppDataContainer.getInstance().getSelectedPaymentOption().paymentType;
                                        AddCashResponseModel addCashResponseModel = AppDataContainer.getInstance().getAddCashResponse() ;

                                        if (addCashResponseModel != null && addCashResponseModel.getLimitConfig() != null && addCashResponseModel.getLimitConfig().isEnabled() && "IPAPS".equalsIgnoreCase(paymentMethodKey)) {
                                            if (addCashResponseModel.getLimitConfig().isLimitExceeded()) {
                                                name = "increase_limit";
                                                HashMap<String, String> map = new HashMap<>();
                                                map.put("Location", "openAddCashLimits");
                                                CommunicationHandler.getInstance().openSelectedScreenOnAction(
                                                        context,
                                                        map,
                                                        "");
                                            } else {
                                                // The connectivity check casts context to
                                                // GSTWalletActivity. A processing progress message
                                                // is shown before the presenter request starts.
                                                if (ConnectionMonitor.isConnected((GSTWalletActivity) context)) {
                                                    VersionUpdateHelper.getInstance().showProgress(context, "" + context.getResources().getString(StringResources2.pf_processing));
                                                    WalletPresenterImpl.getInstance().requestConsolidatedAddCash(context);
                                                } else {
                                                    VersionUpdateHelper.getInstance().showNoNetwork();
                                                }
                                            }
                                        } else {
                                            name = "increase_limit";
                                            HashMap<String, String> map = new HashMap<>();
                                            map.put("Location", "openAddCashLimits");
                                            CommunicationHandler.getInstance().openSelectedScreenOnAction(context, map, "");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (getLimitsModel().getBlock() == 1 ||
                                        getLimitsModel().getBlock() == 7 ||
                                        getLimitsModel().getBlock() == 8) {
                                    name = "proceed_with_amount";
                                    ((GSTWalletActivity) context).restoreSavedAmount();

                                }
                                // Sent for every limitsBreach click, including block 3 paths that
                                // failed, so name may still be empty.
                                CleverTapEvents.getInstance().sendAddCashInvalidAmountEvent(
                                        context,
                                        getLimitsModel(),
                                        name);
                            } else if ("registrationBlocked".equalsIgnoreCase(dialogType)) {
                                try {
                                    // Launches the other app when it is installed, otherwise opens
                                    // its Google Play page through VersionUpdateHelper.
                                    boolean appInstalled = AppHelper.getInstance().isAppInstalled("in.a23.rummy", context);
                                    if (appInstalled) {
                                        // getLaunchIntentForPackage returns null for a package
                                        // without a launcher activity; startActivity then throws
                                        // into the catch below.
                                        Intent intent = context.getPackageManager().getLaunchIntentForPackage("in.a23.rummy");
                                        context.startActivity(intent);

                                    } else {
                                        String playUrl = "https://play.google.com/store/apps/details?id=" + "in.a23.rummy";
                                        VersionUpdateHelper.getInstance().openUrl(context, playUrl, "");

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            AppHelper.getInstance().handleException(context, e);
                        }
                    }

                });

                // Negative button, made visible only by the two-button limits layout. It
                // dismisses, then opens the limits screen or retries the consolidated add-cash
                // request, and errors are only printed.
                binding.negativeButton.setOnClickListener(new SafeClickListener(ClickGuard.defaultGuard()) {
                    @Override
                    public void onSafeClick(View view) throws Exception {
                        try {
                            if (session.getCurrentDialog() != null && session.getCurrentDialog().isShowing())
                                session.getCurrentDialog().dismiss();


                            AddCashResponseModel addCashResponseModel = AppDataContainer.getInstance().getAddCashResponse();


                            // Because of short-circuiting, the selected payment option is read
                            // only after the response and limit-config checks pass.
                            if (addCashResponseModel != null && addCashResponseModel.getLimitConfig() != null && addCashResponseModel.getLimitConfig().isEnabled() && "IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getSelectedPaymentOption().paymentType)) {
                                try {
                                    boolean conditionMet = addCashResponseModel.getLimitConfig().isLimitExceeded();

                                    // An exceeded limit logs increase_limit, opens the limits
                                    // screen and also shows the processing progress.
                                    if (conditionMet) {
                                        CleverTapEvents.getInstance().sendAddCashInvalidAmountEvent(
                                                context,
                                                getLimitsModel(),
                                                "increase_limit");
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("Location", "openAddCashLimits");
                                        CommunicationHandler.getInstance().openSelectedScreenOnAction(context, map, "");
                                        VersionUpdateHelper.getInstance().showProgress(context, "" + context.getResources().getString(StringResources2.pf_processing));
                                    } else {
                                        // context is cast to Activity here for the connectivity
                                        // check before the request is sent.
                                        if (ConnectionMonitor.isConnected((Activity) context)) {
                                            VersionUpdateHelper.getInstance().showProgress(context, "" + context.getResources().getString(StringResources2.pf_processing));
                                            WalletPresenterImpl.getInstance().requestConsolidatedAddCash(context);
                                        } else {
                                            VersionUpdateHelper.getInstance().showNoNetwork();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Without an enabled IPAPS limit config, it always logs
                                // increase_limit, opens the limits screen and shows the same
                                // progress.
                                CleverTapEvents.getInstance().sendAddCashInvalidAmountEvent(
                                        context,
                                        getLimitsModel(),
                                        "increase_limit");
                                HashMap<String, String> map = new HashMap<>();
                                map.put("Location", "openAddCashLimits");
                                CommunicationHandler.getInstance().openSelectedScreenOnAction(context, map, "");
                                VersionUpdateHelper.getInstance().showProgress(context, "" + context.getResources().getString(StringResources2.pf_processing));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Neutral button: logs proceed_with_amount, then restores the saved amount in the
                // GSTWalletActivity that context must be. The restore runs before dismissal, so a
                // failed cast skips the dismiss.
                binding.neutralButton.setOnClickListener(new SafeClickListener(ClickGuard.defaultGuard()) {
                    @Override
                    public void onSafeClick(View view) throws Exception {
                        try {
                            CleverTapEvents.getInstance().sendAddCashInvalidAmountEvent(
                                    context,
                                    getLimitsModel(),
                                    "proceed_with_amount");
                            ((GSTWalletActivity) context).restoreSavedAmount();
                            if (session.getCurrentDialog() != null && session.getCurrentDialog().isShowing())
                                session.getCurrentDialog().dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Reached only after every view and listener is set; an exception anywhere earlier
                // leaves the dialog unshown.
                show();
            }

        } catch (Exception e) {
            AppHelper.getInstance().handleException(context, e);
        }

    }

    /**
     * Null unless the dialog was built with the add-cash constructor.
     */
    public String getSource() {
        return source;
    }

    /**
     * Used by the click handlers; null unless built with the limits constructor, so handlers that
     * dereference it need that constructor.
     */
    public LimitsBreachModel getLimitsModel() {
        return limitsModel;
    }
}
