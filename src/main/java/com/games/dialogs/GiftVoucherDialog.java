/*
 * Builds and immediately shows a full-screen, non-cancellable dialog for one gift voucher, using
 * data held in the AppDataContainer singleton. The card shown is a plain claim card, a chunk card,
 * a third-party card or a tourney card, and a missions variant of the claim card reads the
 * activity voucher instead. The constructor runs setupDialog, which inflates the layout and calls
 * initViews to bind views, fill the chosen card and attach every click handler. Claim taps either
 * call GiftVoucherPresenterImpl.claimVoucher, open a web page or deep link, or hand a parameter
 * map to the home activity. The claim's answer comes back through handleTicketResult, which shows
 * the claimed panel with confetti, or through showError, which fills errorMessage. Closing the
 * dialog by the card or the back arrow reads the claimed panel's visibility and errorMessage to
 * choose what to report or refetch.
 */
package com.games.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.a23.games.Constants.Constants;
import com.a23.games.Constants.StringConstants;
import com.example.games.ColorResources;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.RawResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.a23.games.common.SafeClickListener2;
import com.a23.games.giftvouchers.giftvoucherpresenter.GiftVoucherPresenterImpl;
import com.a23.games.giftvouchers.models.ActivityVoucherModel;
import com.a23.games.giftvouchers.models.GVScratchcardModel;
import com.a23.games.giftvouchers.models.VoucherDataModel;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.upgrade.PlatformVersionDetailsModel;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Implementing TourneyTicketDialog lets the container deliver a claim result to this dialog
 * through handleTicketResult.
 */
public class GiftVoucherDialog extends BaseDialog implements AppDataContainer.TourneyTicketDialog {

    /**
     * Kept for reading resources, building message dialogs and starting activities from the click
     * handlers.
     */
    public Context context;
    /**
     * View references are bound in initViews during construction. If an exception stops initViews
     * early, the fields after the failing lookup stay null.
     */
    public RelativeLayout childLayout, headerLayout, claimLayout, claimHiddenLayout, chunkVoucherLayout, chunkVoucherHiddenLayout, tourneyLayout, thirdPartyLayout;
    public ImageView backArrow, claimLockIv, chunkLockIv, tourneyLockIv, thirdPartyLock, tourneyIv;
    public TextView claimRupeeText, claimWinAmountText, claimButtonText, claimExpireText, claimYouGotText,
            pfClaimRupeeText, pfClaimWinAmountText, pfClaimErrorText;
    public TextView claimErrorText;
    public TextView chunkRupeeText, chunkWinAmountText, chunksComingText, chunksExpireText;
    public TextView tourneyExpireText, tourneyIdText, tourneyId;
    public TextView thirdPartyExpireText, thirdPartyWinAmount, thirdPartySiteNameText;
    public TextView thirdPartyRupeeText, thirdPartyShoppingText;
    public Button chunkClaimButton, tourneyClaimButton, thirdPartyClaimButton;
    /**
     * Compared case-insensitively against "login_GV" and "missions". Any other value, including
     * null, takes the plain voucher path.
     */
    public String sourceScreen;
    /**
     * Empty means no claim error has been reported. showError stores the server message here, and
     * both close handlers refetch vouchers instead of applying the voucher when it is non-empty.
     */
    public String errorMessage = "";
    public ProgressBar chunkProgress;
    public TextView headerTitleText;
    public AppDataContainer appSession;
    /**
     * Shown and looped by playConfetti. It is cancelled and hidden only inside the close handlers,
     * and only when the registered voucher dialog is showing.
     */
    public LottieAnimationView confettiView;

    public TextView winAmountText;

    /**
     * Callers don't call show(): setupDialog shows the dialog before the constructor returns.
     * Every field it needs must therefore already be set, which is why sourceScreen is assigned
     * before setupDialog runs.
     */
    public GiftVoucherDialog(@NonNull Context context, String sourceScreen) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.sourceScreen = sourceScreen;
        appSession = AppDataContainer.getInstance();
        setupDialog();
    }

    /**
     * One try block wraps the whole setup. An exception at any step skips every later lookup and
     * listener, and it is only printed.
     */
    private void initViews() {

        try {
            winAmountText = findViewById(ViewIds.win_amount_tv);
            childLayout = findViewById(ViewIds.rl_gv_chlid);
            // Tapping the card closes the dialog. The logic is a copy of the back-arrow handler,
            // so a change to one must also be made in the other.
            childLayout.setOnClickListener(new SafeClickListener2(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        // The claimed panel becomes visible only in showWinAmount. Closing before
                        // a successful result goes straight to the login-flow toast check.
                        if (claimHiddenLayout.getVisibility() == View.VISIBLE) {
                            // Recorded whenever the claimed panel is showing, even when an error
                            // message is also set.
                            AppDataContainer.getInstance().setGiftVoucherAction("Apply");

                            // No error recorded, so the claim succeeded and the result is passed
                            // on according to where the dialog was opened from.
                            if (errorMessage.equalsIgnoreCase("")) {
                                if ("login_GV".equalsIgnoreCase(sourceScreen)) {
                                    com.a23.games.login.loginpresenters.LoginPresenter loginPresenterImpl = LoginPresenterImpl.getInstance();
                                    // In the login flow, updatePassword runs with the stored token
                                    // and the "login_GV" source before the success message is
                                    // built.
                                    loginPresenterImpl.updatePassword(PreferenceHelper.getInstance().getToken(), "login_GV");
                                    // The amount is parsed as a double and truncated. For example
                                    // "150.75" becomes 150, giving the rupee symbol, "150", a
                                    // space and the success text.
                                    String gvAmount = context.getResources().getString(StringResources2.rupeeSymbol) + (int) Double.parseDouble(AppDataContainer.getInstance().getVoucherData().getVoucherAmount()) + " " + context.getResources().getString(StringResources2.pf_gv_success_msg);
                                    AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.sucess_txt), gvAmount, context.getResources().getString(StringResources2.ok_txt)));
                                } else if ("missions".equalsIgnoreCase(sourceScreen)) {
                                    // From missions the mission list is fetched again instead of
                                    // reporting an applied amount.
                                    GiftVoucherPresenterImpl.getInstance().fetchMissions();
                                } else if (AppDataContainer.getInstance().getVoucherApplyListener() != null)
                                    AppDataContainer.getInstance().getVoucherApplyListener().onVoucherApplied(AppDataContainer.getInstance().getVoucherData().getVoucherAmount());
                            } else if (AppDataContainer.getInstance().getUserProfile() != null && !"login_GV".equalsIgnoreCase(sourceScreen)) {
                                // With an error recorded and a logged-in user outside the login
                                // flow, a progress dialog is shown and vouchers are refetched for
                                // the profile's document id. Stopping that progress dialog is left
                                // to the fetch.
                                VersionUpdateHelper.getInstance().showProgressDialog(context, "Loading..please wait");

                                GiftVoucherPresenterImpl.getInstance().fetchGiftVoucher(AppDataContainer.getInstance().getUserProfile().getDocumentId());

                            }

                        } else if ("login_GV".equalsIgnoreCase(sourceScreen)) {
                            // In the login flow, closing without a claimed voucher shows a toast
                            // instead of applying anything.
                            AppHelper.getInstance().showToast(context.getResources().getString(StringResources2.pf_login_gv_toast));
                        }
                        // Dismisses the voucher dialog registered in the container and stops the
                        // confetti. When no registered dialog is showing, the confetti is left
                        // running.
                        if (null != AppDataContainer.getInstance().getVoucherDialog() && AppDataContainer.getInstance().getVoucherDialog().isShowing()) {
                            AppDataContainer.getInstance().getVoucherDialog().dismiss();
                            if (confettiView.isAnimating())
                                confettiView.cancelAnimation();
                            confettiView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        AppHelper.getInstance().logException(context, e);
                    }
                }
            });

          /*
            Otc Claim layout
           */
            claimLayout = findViewById(ViewIds.pf_gv_claim_rel);
            // The claim card is visible by default. The chunk, third-party and tourney branches
            // below hide it, and it stays visible when none of them matches.
            claimLayout.setVisibility(View.VISIBLE);
            claimExpireText = findViewById(ViewIds.gv_visible_claim_expire_tv);
            claimLockIv = findViewById(ViewIds.gv_visible_claim_lock);
            claimWinAmountText = findViewById(ViewIds.gv_claim_win_amount_tv);
            claimButtonText = findViewById(ViewIds.gv_visible_claim_btn);
            claimRupeeText = findViewById(ViewIds.gv_claim_tv_rupee);

            backArrow = findViewById(ViewIds.a23_arrow_back_btn);

            headerLayout = findViewById(ViewIds.gv_header_rl);
            headerTitleText = findViewById(ViewIds.a23_header_title_tv);
            // The login flow shows no header, and therefore no back arrow inside it, so the card
            // tap is the only way to close the dialog there.
            if ("login_GV".equalsIgnoreCase(sourceScreen))
                headerLayout.setVisibility(View.GONE);

            /*
           Otc Claimed layout
           */
            claimHiddenLayout = findViewById(ViewIds.gv_visible_claim_hidden_rl);
            // Kept hidden until showWinAmount reveals it. Its visibility is the flag both close
            // handlers test.
            claimHiddenLayout.setVisibility(View.GONE);
            claimYouGotText = findViewById(ViewIds.gv_claim_yougot_TV);
            pfClaimRupeeText = findViewById(ViewIds.pf_gv_claim_tv_rupee);
            pfClaimWinAmountText = findViewById(ViewIds.pf_gv_claim_win_amount_tv);
            confettiView = findViewById(ViewIds.pf_gv_confetti);

            // Every card type is styled in its unlocked state. No locked styling is applied
            // anywhere in this dialog.
            claimLayout.setBackgroundResource(DrawableIds.pf_gv_otc_unlocked);
            claimLockIv.setVisibility(View.VISIBLE);
            claimLockIv.setBackgroundResource(DrawableIds.pf_gv_unlock);
            claimButtonText.setBackgroundResource(DrawableIds.pf_confirm_otp_btn_green);
            claimWinAmountText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_color_tv));
            claimRupeeText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_color_tv));
            claimExpireText.setTextColor(context.getResources().getColor(ColorResources.gv_amount_color_tv));
            claimButtonText.setTextColor(context.getResources().getColor(ColorResources.pf_common_button_text_color));
            // The font style number is passed to FontManager as it is.
            FontManager.getInstance().setFont(context, claimWinAmountText, 3);
            FontManager.getInstance().setFont(context, claimButtonText, 3);
            claimErrorText = findViewById(ViewIds.gv_visible_cliam_error_tv);
            // Cleared here so a reused layout starts with no stale error. showError makes it
            // visible again.
            claimErrorText.setVisibility(View.GONE);
            claimErrorText.setText("");
            // Looked up with the same view id as claimErrorText, so both fields refer to one view.
            // showError writes only through claimErrorText.
            pfClaimErrorText = findViewById(ViewIds.gv_visible_cliam_error_tv);
            pfClaimErrorText.setVisibility(View.GONE);

            /*
             Chunk layout
             */
            chunkRupeeText = findViewById(ViewIds.gv_chunk_tv_rupee);
            chunkWinAmountText = findViewById(ViewIds.gv_chunk_win_amount_tv);
            chunkClaimButton = findViewById(ViewIds.gv_chunk_claim_btn);
            chunkLockIv = findViewById(ViewIds.gv_grid_chunks_lock_iv);
            chunksComingText = findViewById(ViewIds.gv_chunks_comming_tv);
            chunksExpireText = findViewById(ViewIds.gv_chunks_expire_tv);
            chunkProgress = findViewById(ViewIds.pf_gv_chunck_progress);

            chunkVoucherLayout = findViewById(ViewIds.rl_chunkvoucher);
            chunkVoucherHiddenLayout = findViewById(ViewIds.rl_chunkvoucher_hidden);

            FontManager.getInstance().setFont(context, chunkClaimButton, 3);

            /*
            Tourney layout
             */
            tourneyLayout = findViewById(ViewIds.pf_visible_tourney_rel);
            tourneyExpireText = findViewById(ViewIds.pf_visible_tourney_expire_tv);
            tourneyIdText = findViewById(ViewIds.pf_visible_tourney_id_text);
            tourneyClaimButton = findViewById(ViewIds.pf_visible_tourney_claim_btn);
            tourneyLockIv = findViewById(ViewIds.pf_visible_tourney_lock_iv);
            tourneyIv = findViewById(ViewIds.pf_visible_tourney_iV);
            tourneyIv.setBackgroundResource(DrawableIds.pf_torney_unlocked);
            tourneyId = findViewById(ViewIds.pf_visible_tourney_id);
            // Hidden by default and shown only when the voucher type is TOURNEY and no chunk count
            // is set.
            tourneyLayout.setVisibility(View.GONE);

            FontManager.getInstance().setFont(context, tourneyClaimButton, 3);
            /*
            Third party layout
             */
            thirdPartyLayout = findViewById(ViewIds.gv_visible_thirdparty_rel);
            thirdPartyExpireText = findViewById(ViewIds.gv_visible_thirdparty_expire_tv);
            thirdPartyWinAmount = findViewById(ViewIds.gv_visible_thirdparty_win_amount);
            // The third-party amount and rupee views are made visible here, but the card itself is
            // shown only by the THIRD_PARTY branch.
            thirdPartyWinAmount.setVisibility(View.VISIBLE);
            thirdPartyClaimButton = findViewById(ViewIds.gv_visible_thirdparty_claim_btn);
            thirdPartyLock = findViewById(ViewIds.gv_visible_thirdparty_lock);
            thirdPartySiteNameText = findViewById(ViewIds.gv_visible_thirdparty_site_name_tv);
            thirdPartyShoppingText = findViewById(ViewIds.gv_visible_thirdparty_shopping_tv);
            thirdPartyRupeeText = findViewById(ViewIds.gv_visible_thirdparty_tv_rupee);
            thirdPartyRupeeText.setVisibility(View.VISIBLE);
            FontManager.getInstance().setFont(context, thirdPartyClaimButton, 3);

            // Tablet layout is chosen by a string resource equal to "tablet", not by measuring the
            // screen.
            if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                Point outSizePortrait = AppHelper.getInstance().getOrientedScreenSize(context, true);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) childLayout.getLayoutParams();
                // On tablets the card takes 72% of the screen width, centered
                float percentage = 0.72F;
                // For example, with a portrait width of 1600 px the card becomes (int)(1600 ×
                // 0.72) = 1152 px wide, and the added rule centres it.
                params.width = (int) (outSizePortrait.x * percentage);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                childLayout.setLayoutParams(params);
            }

            // The header title reads the missions text for the missions source and the vouchers
            // text for every other source.
            if ("missions".equalsIgnoreCase(sourceScreen)) {
                headerTitleText.setText("" + context.getResources().getString(StringResources2.pf_missions_tv));
            } else {
                headerTitleText.setText("" + context.getResources().getString(StringResources2.pf_vouchers));
            }

            // Missions use the activity voucher model. Both chunk layouts are hidden and the claim
            // card keeps its default visibility.
            if ("missions".equalsIgnoreCase(sourceScreen)) {
                chunkVoucherLayout.setVisibility(View.GONE);
                chunkVoucherHiddenLayout.setVisibility(View.GONE);
                ActivityVoucherModel gvScratchcardModel = AppDataContainer.getInstance().getActivityVoucher();
                // The amount is truncated to an int, so "99.9" shows 99. A null or non-numeric
                // amount throws, which ends initViews before any click handler is attached.
                claimWinAmountText.setText("" + (int) Double.parseDouble(gvScratchcardModel.getVoucherAmount()));
                claimExpireText.setText("Expires: " + AppHelper.getInstance().formatVoucherDate(gvScratchcardModel.getExpiryDate()));
            } else {
                // Every non-missions source reads the voucher data model, which must already be
                // set in the container.
                VoucherDataModel voucherDataModel = AppDataContainer.getInstance().getVoucherData();
                claimExpireText.setText("Expires: " + AppHelper.getInstance().formatVoucherDate(voucherDataModel.getVoucherExpiryDate()));
                // Same truncation as the missions path: "250.50" shows 250.
                claimWinAmountText.setText("" + (int) Double.parseDouble(voucherDataModel.getVoucherAmount()));
                // Both chunk layouts start hidden, so only the chunk branch can show one.
                chunkVoucherLayout.setVisibility(View.GONE);
                chunkVoucherHiddenLayout.setVisibility(View.GONE);
                // A chunk count that is present, not empty and not "NA" selects the chunk card before the
                // voucher type is looked at. A chunked THIRD_PARTY or TOURNEY voucher therefore
                // still shows as chunks.
                if (voucherDataModel.getTotalChunks() != null && !voucherDataModel.getTotalChunks().equalsIgnoreCase("NA") && !voucherDataModel.getTotalChunks().equalsIgnoreCase("")) {
                    // The claimed panel and the claim card are both hidden, so the chunk card is
                    // the only visible card.
                    claimHiddenLayout.setVisibility(View.GONE);
                    claimLayout.setVisibility(View.GONE);
                    chunkVoucherLayout.setBackgroundResource(DrawableIds.pf_gv_chunk_unlocked);
                    chunkVoucherLayout.setVisibility(View.VISIBLE);
                    chunkVoucherHiddenLayout.setVisibility(View.GONE);
                    // Unlike the claim card, the chunk amount is shown as the raw string, without
                    // truncation.
                    chunkWinAmountText.setText("" + voucherDataModel.getVoucherAmount());

                    // The bar's maximum is the total chunk count and its progress is the number
                    // already released. For example, total "5" and remaining "2" give max 5 and
                    // progress 3. Both strings must parse as integers, or initViews stops here.
                    chunkProgress.setMax(Integer.parseInt(voucherDataModel.getTotalChunks()));
                    int pos = Integer.parseInt(voucherDataModel.getTotalChunks())- Integer.parseInt(voucherDataModel.getRemainingChunks());
                    chunkProgress.setProgress(pos);
                    chunkLockIv.setImageResource(DrawableIds.pf_gv_unlock);

                    // Only the exact string "0" clears the text. Remaining "2" shows "2 more
                    // surprise(s) on the way".
                    if(!voucherDataModel.getRemainingChunks().equals("0")){
                        chunksComingText.setText(voucherDataModel.getRemainingChunks() + " more surprise(s) on the way");
                    }else{
                        chunksComingText.setText("");
                    }

                    chunksExpireText.setVisibility(View.VISIBLE);
                    chunksExpireText.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));
                    chunksExpireText.setText("Expires: " + AppHelper.getInstance().formatVoucherDate(voucherDataModel.getVoucherExpiryDate()));

                    chunkWinAmountText.setTextColor(context.getResources().getColor(ColorResources.gv_winning_amount_color_tv));
                    chunkRupeeText.setTextColor(context.getResources().getColor(ColorResources.gv_winning_amount_color_tv));
                    chunksComingText.setTextColor(context.getResources().getColor(ColorResources.pf_chunks_info_color_tv));
                    chunkClaimButton.setTextColor(context.getResources().getColor(ColorResources.pf_common_button_text_color));
                } else if ("THIRD_PARTY".equalsIgnoreCase(voucherDataModel.getVoucherType())) {
                    claimLayout.setVisibility(View.GONE);
                    thirdPartyLayout.setVisibility(View.VISIBLE);
                    thirdPartyLock.setVisibility(View.VISIBLE);
                    thirdPartyLock.setImageResource(DrawableIds.pf_gv_unlock);
                    thirdPartyWinAmount.setText(voucherDataModel.getVoucherAmount());
                    thirdPartyRupeeText.setVisibility(View.VISIBLE);
                    thirdPartyLayout.setBackgroundResource(DrawableIds.pf_gv_thirdparty_bg_unlocked);
                    // The shopping text holds the bonus code, while the site-name text below holds
                    // "code: " followed by the voucher code.
                    thirdPartyShoppingText.setText(voucherDataModel.getThirdPartyBonusCode());
                    thirdPartyShoppingText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_thirdparty_shopping_claimnow_color_tv));
                    thirdPartySiteNameText.setTextColor(context.getResources().getColor(ColorResources.pf_gv_thirdparty_sitename_claimnow_color_tv));

                    thirdPartyExpireText.setText("Expires:" + AppHelper.getInstance().formatVoucherDate(voucherDataModel.getVoucherExpiryDate()));
                    thirdPartySiteNameText.setText("code: " + voucherDataModel.getVoucherCode());

                    thirdPartyWinAmount.setTextColor(context.getResources().getColor(ColorResources.pf_gv_thirdparty_sitename_claimnow_color_tv));
                    thirdPartyRupeeText.setTextColor(context.getResources().getColor(ColorResources.gv_winning_amount_color_tv));
                    thirdPartyExpireText.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));
                    thirdPartyClaimButton.setTextColor(context.getResources().getColor(ColorResources.pf_common_button_text_color));


                } else if ("TOURNEY".equalsIgnoreCase(voucherDataModel.getVoucherType())) {
                    claimLayout.setVisibility(View.GONE);
                    thirdPartyLayout.setVisibility(View.GONE);
                    tourneyLayout.setVisibility(View.VISIBLE);
                    chunkVoucherLayout.setVisibility(View.GONE);
                    tourneyLayout.setBackgroundResource(DrawableIds.pf_gv_tourney_unlocked_bg);
                    tourneyExpireText.setText("Expires:" + AppHelper.getInstance().formatVoucherDate(voucherDataModel.getVoucherExpiryDate()));
                    tourneyExpireText.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));

                    tourneyLockIv.setVisibility(View.VISIBLE);
                    tourneyLockIv.setImageResource(DrawableIds.pf_gv_unlock);
                    // The view named tourneyIdText receives the tourney id, and the view named
                    // tourneyId receives the voucher code.
                    tourneyIdText.setText(voucherDataModel.getTourneyId());
                    tourneyId.setText(voucherDataModel.getVoucherCode());

                    tourneyIdText.setTextColor(context.getResources().getColor(ColorResources.gv_tourned_id_color_tv));
                    tourneyId.setTextColor(context.getResources().getColor(ColorResources.gv_tourned_code_color_tv));
                    tourneyClaimButton.setTextColor(context.getResources().getColor(ColorResources.pf_common_button_text_color));
                }
            }

            // Same close logic as the card tap: it reports an apply, refetches missions or
            // refetches vouchers according to the claimed panel, errorMessage and sourceScreen.
            backArrow.setOnClickListener(new SafeClickListener2(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        // False until a claim succeeds or fails through showWinAmount, so an early
                        // back press in the login flow only shows the toast.
                        if (claimHiddenLayout.getVisibility() == View.VISIBLE) {
                            AppDataContainer.getInstance().setGiftVoucherAction("Apply");

                            if (errorMessage.equalsIgnoreCase("")) {
                                if ("login_GV".equalsIgnoreCase(sourceScreen)) {
                                    com.a23.games.login.loginpresenters.LoginPresenter loginPresenterImpl = LoginPresenterImpl.getInstance();
                                    loginPresenterImpl.updatePassword(PreferenceHelper.getInstance().getToken(), "login_GV");
                                    String gvAmount = context.getResources().getString(StringResources2.rupeeSymbol) + (int) Double.parseDouble(AppDataContainer.getInstance().getVoucherData().getVoucherAmount()) + " " + context.getResources().getString(StringResources2.pf_gv_success_msg);
                                    AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.sucess_txt), gvAmount, context.getResources().getString(StringResources2.ok_txt)));

                                } else if ("missions".equalsIgnoreCase(sourceScreen)) {
                                    GiftVoucherPresenterImpl.getInstance().fetchMissions();
                                } else if (AppDataContainer.getInstance().getVoucherApplyListener() != null)
                                    AppDataContainer.getInstance().getVoucherApplyListener().onVoucherApplied(AppDataContainer.getInstance().getVoucherData().getVoucherAmount());
                            } else if (AppDataContainer.getInstance().getUserProfile() != null && !"login_GV".equalsIgnoreCase(sourceScreen)) {
                                VersionUpdateHelper.getInstance().showProgressDialog(context, "Loading..please wait");

                                GiftVoucherPresenterImpl.getInstance().fetchGiftVoucher(AppDataContainer.getInstance().getUserProfile().getDocumentId());

                            }

                        } else if ("login_GV".equalsIgnoreCase(sourceScreen)) {
                            AppHelper.getInstance().showToast(context.getResources().getString(StringResources2.pf_login_gv_toast));
                        }

                        // Closing depends on the voucher dialog registered in the container. The
                        // dialog is not cancellable, so this dismissal is the way it closes.
                        if (null != AppDataContainer.getInstance().getVoucherDialog() && AppDataContainer.getInstance().getVoucherDialog().isShowing()) {
                            AppDataContainer.getInstance().getVoucherDialog().dismiss();
                            if (confettiView.isAnimating())
                                confettiView.cancelAnimation();
                            confettiView.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        AppHelper.getInstance().logException(context, e);
                    }
                }
            });

            // Gates run in a fixed order: deleted or to-be-deleted account, then gift vouchers
            // disabled in the feature config. Each gate shows a message and returns before
            // anything is dismissed or logged.
            thirdPartyClaimButton.setOnClickListener(new SafeClickListener2(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        // Both "deleted" and "toBeDeleted" statuses are blocked. With no profile
                        // the check passes and the mobile-verification check later shows the
                        // verify message.
                        if (null != context && AppDataContainer.getInstance().getUserProfile() != null
                                && ("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getPlayerStatus()) || "toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getPlayerStatus()))) {
                            AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), context.getResources().getString(StringResources2.ok_txt)));
                            return;
                        }

                        // A null feature config counts as enabled. Only an explicit false blocks
                        // the claim.
                        if (null != AppDataContainer.getInstance().getFeatureConfig() && !AppDataContainer.getInstance().getFeatureConfig().isGiftVoucherEnabled()) {
                            String message = Constants.getFeatureUnavailableMessage();
                            AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_access_restricted), message, context.getResources().getString(StringResources2.pf_pl_okay)));
                            return;
                        }

                        // The registered dialog is dismissed before the link opens, so the user
                        // returns to the screen underneath.
                        if (null != AppDataContainer.getInstance().getVoucherDialog() && AppDataContainer.getInstance().getVoucherDialog().isShowing()) {
                            AppDataContainer.getInstance().getVoucherDialog().dismiss();
                        }

                        /**
                         * Cleverstap event while claiming gift Voucher
                         */
                        CleverTapEvents.getInstance().sendVoucherClaimEvent("Thirdparty", "single");

                        // The mobile number must be verified, with the profile field equal to
                        // "true" ignoring case. Otherwise a verify prompt is shown.
                        if (AppDataContainer.getInstance().getUserProfile() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getMobileVerified())) {
                            // INSIDE opens the in-app web view and OUTSIDE opens the deep link
                            // with ACTION_VIEW. Any other link type does nothing after the dialog
                            // has already closed.
                            if ("INSIDE".equalsIgnoreCase(AppDataContainer.getInstance().getVoucherData().getThirdPartyLinkType())) {
                                Intent in = new Intent(context, WebViewActivity.class);
                                in.putExtra("title", "" + context.getResources().getString(StringResources2.pf_rewards));
                                // The intent carries only the title. The URL and the "gift_Gv"
                                // source are placed in the container before the activity starts.
                                AppDataContainer.getInstance().setWebViewUrl(AppDataContainer.getInstance().getVoucherData().getThirdPartyUrl());
                                AppDataContainer.getInstance().setWebViewSource("gift_Gv");
                                context.startActivity(in);

                            } else if ("OUTSIDE".equalsIgnoreCase(AppDataContainer.getInstance().getVoucherData().getThirdPartyLinkType())) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The deep link is parsed from the voucher data and handed to
                                // whichever app handles ACTION_VIEW for it.
                                intent.setData(Uri.parse(AppDataContainer.getInstance().getVoucherData().getDeepLinkUrl()));
                                context.startActivity(intent);
                            }

                        } else {
                            AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_verify), context.getResources().getString(StringResources2.pf_gv_mobile_verify), context.getResources().getString(StringResources2.pf_verify)));

                        }

                    } catch (Exception e) {
                        AppHelper.getInstance().logException(context, e);
                    }
                }
            });

            // Tapping the third-party card does the same as its claim button, except that the
            // analytics event is sent before the registered dialog is dismissed.
            thirdPartyLayout.setOnClickListener(new SafeClickListener2(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {

                    try {
                        if (null != context && AppDataContainer.getInstance().getUserProfile() != null
                                && ("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getPlayerStatus()) || "toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getPlayerStatus()))) {
                            AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), context.getResources().getString(StringResources2.ok_txt)));
                            return;
                        }
                        if (null != AppDataContainer.getInstance().getFeatureConfig() && !AppDataContainer.getInstance().getFeatureConfig().isGiftVoucherEnabled()) {
                            String message = Constants.getFeatureUnavailableMessage();
                            AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_access_restricted), message, context.getResources().getString(StringResources2.pf_pl_okay)));
                            return;
                        }

                        /**
                         * Cleverstap event while claiming gift Voucher
                         */
                        CleverTapEvents.getInstance().sendVoucherClaimEvent("Thirdparty", "single");
                        // Dismissed after the event here, the reverse of the claim button's order.
                        if (null != AppDataContainer.getInstance().getVoucherDialog() && AppDataContainer.getInstance().getVoucherDialog().isShowing()) {
                            AppDataContainer.getInstance().getVoucherDialog().dismiss();
                        }

                        if (AppDataContainer.getInstance().getUserProfile() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getMobileVerified())) {
                            if ("INSIDE".equalsIgnoreCase(AppDataContainer.getInstance().getVoucherData().getThirdPartyLinkType())) {
                                Intent in = new Intent(context, WebViewActivity.class);
                                in.putExtra("title", "" + context.getResources().getString(StringResources2.pf_rewards));
                                AppDataContainer.getInstance().setWebViewUrl(AppDataContainer.getInstance().getVoucherData().getThirdPartyUrl());
                                AppDataContainer.getInstance().setWebViewSource("gift_Gv");
                                context.startActivity(in);

                            } else if ("OUTSIDE".equalsIgnoreCase(AppDataContainer.getInstance().getVoucherData().getThirdPartyLinkType())) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(AppDataContainer.getInstance().getVoucherData().getDeepLinkUrl()));
                                context.startActivity(intent);
                            }

                        } else {
                            AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_verify), context.getResources().getString(StringResources2.pf_gv_mobile_verify), context.getResources().getString(StringResources2.pf_verify)));

                        }

                    } catch (Exception e) {
                        AppHelper.getInstance().logException(context, e);
                    }
                }
            });

            // Same gates as the third-party handlers. Only Resources.NotFoundException is caught
            // here, so any other exception leaves onSafeClick, which is declared to throw.
            tourneyLayout.setOnClickListener(new SafeClickListener2(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        if (null != context && AppDataContainer.getInstance().getUserProfile() != null
                                && ("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getPlayerStatus()) || "toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getPlayerStatus()))) {
                            AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), context.getResources().getString(StringResources2.ok_txt)));
                            return;
                        }

                        if (null != AppDataContainer.getInstance().getFeatureConfig() && !AppDataContainer.getInstance().getFeatureConfig().isGiftVoucherEnabled()) {
                            String message = Constants.getFeatureUnavailableMessage();
                            AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_access_restricted), message, context.getResources().getString(StringResources2.pf_pl_okay)));
                            return;
                        }

                        /**
                         * Cleverstap event while claiming gift Voucher
                         */
                        CleverTapEvents.getInstance().sendVoucherClaimEvent ("Tourney", "single");

                        if (null != AppDataContainer.getInstance().getVoucherDialog() && AppDataContainer.getInstance().getVoucherDialog().isShowing()) {
                            AppDataContainer.getInstance().getVoucherDialog().dismiss();
                        }


                        if (AppDataContainer.getInstance().getUserProfile() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getMobileVerified())) {
                            // Builds the parameters the home activity reads to open the tourney: a
                            // fixed game, the voucher type as location, a fixed tab, the tourney
                            // id and the voucher code.
                            HashMap<String, String> hashMap = new HashMap<>();

                            hashMap.put("Game", "Rummy");
                            hashMap.put("Location", AppDataContainer.getInstance().getVoucherData().getVoucherType());

                            hashMap.put("Tab", "RegisteringNow");
                            hashMap.put("TourneyId", AppDataContainer.getInstance().getVoucherData().getTourneyId());
                            hashMap.put("tourneyGV", AppDataContainer.getInstance().getVoucherData().getVoucherCode());
                            // The full parameter map is written to the debug log before the
                            // navigation.
                            AppHelper.getInstance().logDebug("GV","" + hashMap.toString() );

                            // Navigation happens only when a home activity is registered. It
                            // finishes the current and previous activities, if set, then calls
                            // openTourney. With no home activity nothing happens after the
                            // dismissal.
                            if (AppDataContainer.getInstance().getHomeActivity() != null) {
                                if (AppDataContainer.getInstance().getCurrentActivity() != null)
                                    AppDataContainer.getInstance().getCurrentActivity().finish();
                                if (AppDataContainer.getInstance().getPreviousActivity() != null)
                                    AppDataContainer.getInstance().getPreviousActivity().finish();
                                AppDataContainer.getInstance().getHomeActivity().openTourney(hashMap);
                            }

                        } else {
                            AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_verify), context.getResources().getString(StringResources2.pf_gv_mobile_verify), context.getResources().getString(StringResources2.pf_verify)));

                        }

                    } catch (Resources.NotFoundException e) {
                        AppHelper.getInstance().logException(context, e);
                    }
                }
            });

            // Tapping the tourney claim button does the same as tapping the card, but this handler
            // catches every Exception.
            tourneyClaimButton.setOnClickListener(new SafeClickListener2(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        if (null != context && AppDataContainer.getInstance().getUserProfile() != null
                                && ("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getPlayerStatus()) || "toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getPlayerStatus()))) {
                            AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), context.getResources().getString(StringResources2.ok_txt)));
                            return;
                        }

                        if (null != AppDataContainer.getInstance().getFeatureConfig() && !AppDataContainer.getInstance().getFeatureConfig().isGiftVoucherEnabled()) {
                            String message = Constants.getFeatureUnavailableMessage();
                            AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_access_restricted), message, context.getResources().getString(StringResources2.pf_pl_okay)));
                            return;
                        }

                        /**
                         * Cleverstap event while claiming gift Voucher
                         */
                        CleverTapEvents.getInstance().sendVoucherClaimEvent("Tourney", "single");


                        if (null != AppDataContainer.getInstance().getVoucherDialog() && AppDataContainer.getInstance().getVoucherDialog().isShowing()) {
                            AppDataContainer.getInstance().getVoucherDialog().dismiss();
                        }


                        // An unverified or missing profile gets the verify prompt instead of
                        // navigation.
                        if (AppDataContainer.getInstance().getUserProfile() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getMobileVerified())) {
                            HashMap<String, String> hashMap = new HashMap<>();

                            hashMap.put("Game", "Rummy");
                            hashMap.put("Location", AppDataContainer.getInstance().getVoucherData().getVoucherType());

                            hashMap.put("Tab", "RegisteringNow");
                            hashMap.put("TourneyId", AppDataContainer.getInstance().getVoucherData().getTourneyId());
                            hashMap.put("tourneyGV", AppDataContainer.getInstance().getVoucherData().getVoucherCode());
                            AppHelper.getInstance().logDebug("GV","" + hashMap.toString() );


                            // Activities are finished before openTourney, so the tourney opens
                            // from the home activity with those screens already closed.
                            if (AppDataContainer.getInstance().getHomeActivity() != null) {
                                if (AppDataContainer.getInstance().getCurrentActivity() != null)
                                    AppDataContainer.getInstance().getCurrentActivity().finish();
                                if (AppDataContainer.getInstance().getPreviousActivity() != null)
                                    AppDataContainer.getInstance().getPreviousActivity().finish();


                                AppDataContainer.getInstance().getHomeActivity().openTourney(hashMap);
                            }

                        } else {
                            AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_verify), context.getResources().getString(StringResources2.pf_gv_mobile_verify), context.getResources().getString(StringResources2.pf_verify)));

                        }

                    } catch (Exception e) {
                        AppHelper.getInstance().logException(context, e);
                    }
                }
            });

            // The progress dialog is shown before any check, so every early return first calls
            // stopProgressDialog2.
            claimButtonText.setOnClickListener(new SafeClickListener2(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        VersionUpdateHelper.getInstance().showProgressDialog(context, "Loading..");
                        // Missions claims check isMissionsEnabled instead of the gift-voucher
                        // flag, send no analytics event, skip mobile verification and claim the
                        // activity voucher's code.
                        if ("missions".equalsIgnoreCase(sourceScreen)) {

                            if (null != context && AppDataContainer.getInstance().getUserProfile() != null
                                    && ("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getPlayerStatus()) || "toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getPlayerStatus()))) {
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), context.getResources().getString(StringResources2.ok_txt)));
                                return;
                            }
                            if (null != AppDataContainer.getInstance().getFeatureConfig() && !AppDataContainer.getInstance().getFeatureConfig().isMissionsEnabled()) {
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                String message = Constants.getFeatureUnavailableMessage();

                                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_access_restricted), message, context.getResources().getString(StringResources2.pf_pl_okay)));
                                return;
                            }
                            // The profile is dereferenced without a null check here, so a missing
                            // profile throws and is only logged, leaving the progress dialog
                            // showing.
                            GiftVoucherPresenterImpl.getInstance().claimVoucher(AppDataContainer.getInstance().getActivityVoucher().getVoucherCode(), AppDataContainer.getInstance().getUserProfile().getDocumentId(), null);

                        } else {

                            // For vouchers the order is account gate, gift-voucher flag, analytics
                            // event, then mobile verification.
                            if (null != context && AppDataContainer.getInstance().getUserProfile() != null
                                    && ("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getPlayerStatus()) || "toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getPlayerStatus()))) {
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), context.getResources().getString(StringResources2.ok_txt)));
                                return;
                            }

                            if (null != AppDataContainer.getInstance().getFeatureConfig() && !AppDataContainer.getInstance().getFeatureConfig().isGiftVoucherEnabled()) {
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                String message = Constants.getFeatureUnavailableMessage();
                                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_access_restricted), message, context.getResources().getString(StringResources2.pf_pl_okay)));
                                return;
                            }



                            /**
                             * Cleverstap event while claiming gift Voucher
                             */
                            CleverTapEvents.getInstance().sendVoucherClaimEvent("OTC", "single");

                            if (AppDataContainer.getInstance().getUserProfile() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getMobileVerified())) {
                                // On success or failure the presenter's answer reaches
                                // handleTicketResult or showError, and the progress dialog stays
                                // up until then.
                                GiftVoucherPresenterImpl.getInstance().claimVoucher(AppDataContainer.getInstance().getVoucherData().getVoucherCode(), AppDataContainer.getInstance().getUserProfile().getDocumentId(), null);
                            } else {
                                // The progress dialog is stopped before the verify prompt so it
                                // does not sit over the message.
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_verify), context.getResources().getString(StringResources2.pf_gv_mobile_verify), context.getResources().getString(StringResources2.pf_verify)));

                            }

                        }
                    } catch (Exception e) {
                        AppHelper.getInstance().logException(context, e);
                    }
                }

            });

            // This handler shows its progress dialog only after every gate and the verification
            // pass, so no early return needs to stop it.
            chunkClaimButton.setOnClickListener(new SafeClickListener2(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        if (null != context && AppDataContainer.getInstance().getUserProfile() != null
                                && ("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getPlayerStatus()) || "toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getPlayerStatus()))) {
                            AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), context.getResources().getString(StringResources2.ok_txt)));
                            return;
                        }
                        if (null != AppDataContainer.getInstance().getFeatureConfig() && !AppDataContainer.getInstance().getFeatureConfig().isGiftVoucherEnabled()) {
                            String message = Constants.getFeatureUnavailableMessage();

                            AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_access_restricted), message, context.getResources().getString(StringResources2.pf_pl_okay)));
                            return;
                        }

                        /**
                         * Cleverstap event while claiming gift Voucher
                         */
                        CleverTapEvents.getInstance().sendVoucherClaimEvent("OTC", "multiple");

                        if (AppDataContainer.getInstance().getUserProfile() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getMobileVerified())) {
                            VersionUpdateHelper
                                    .getInstance()
                                    .showProgressDialog(context, StringConstants.loadingMessage);
                            // Claims the chunked voucher by its code for the profile's document
                            // id, with the same null third argument as the other claims.
                            GiftVoucherPresenterImpl.getInstance().claimVoucher(AppDataContainer.getInstance().getVoucherData().getVoucherCode(), AppDataContainer.getInstance().getUserProfile().getDocumentId(), null);
                        } else {
                            AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_verify), context.getResources().getString(StringResources2.pf_gv_mobile_verify), context.getResources().getString(StringResources2.pf_verify)));
                        }

                    } catch (Exception e) {
                        AppHelper.getInstance().logException(context, e);
                    }
                }
            });


        } catch (Exception e) {
            // Setup failures are only printed, not sent to AppHelper.logException like the handler
            // failures.
            e.printStackTrace();
        }
    }

    /**
     * When it is called, it dismisses the container's registered voucher dialog if showing and
     * repeats the login-flow toast.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            if (null != AppDataContainer.getInstance().getVoucherDialog() && AppDataContainer.getInstance().getVoucherDialog().isShowing()) {
                AppDataContainer.getInstance().getVoucherDialog().dismiss();
            }
            if ("login_GV".equalsIgnoreCase(sourceScreen))
                AppHelper.getInstance().showToast(context.getResources().getString(StringResources2.pf_login_gv_toast));

        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }


    /**
     * The order matters. The title feature must be requested before setContentView, which the
     * platform requires. initViews must come after the content view so findViewById finds the
     * views. show runs last.
     */
    private void setupDialog() {
        try {
            // Any voucher dialog already registered and showing is closed and unregistered first,
            // so two voucher dialogs are not left stacked.
            if (null != AppDataContainer.getInstance().getVoucherDialog() && AppDataContainer.getInstance().getVoucherDialog().isShowing()) {
                AppDataContainer.getInstance().getVoucherDialog().dismiss();
                AppDataContainer.getInstance().setVoucherDialog(null);
            }
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            setContentView(LayoutResources.pf_gv_visible_claim);
            // The window background colour and full-screen size make the card appear over a tinted
            // full-screen backdrop.
            getWindow().setBackgroundDrawableResource(ColorResources.pf_gv_parent_bg_color);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Neither back presses nor outside taps close the dialog. Only the click handlers
            // dismiss the registered voucher dialog.
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            initViews();
            // Records the source in the container after views are set up and before the dialog
            // shows.
            AppDataContainer.getInstance().setVoucherSource(sourceScreen);
            show();
        } catch (Exception e) {
            // Logged with a null context.
            AppHelper.getInstance().logException(null, e);
        }
    }
    /**
     * Called with the server's error text. Every branch stores the original message in
     * errorMessage, so any non-empty message makes a later close refetch vouchers instead of
     * applying.
     */
    public void showError(String message) {
        try {
            // Matched case-insensitively against the full fixed text. The placeholder in the shown
            // copy is replaced with the default support address, which setTextWithEmailLink then
            // makes tappable.
            if (message.equalsIgnoreCase("Voucher code already used. If you think this is incorrect please contact us at <STRING_EMAIL> with voucher details.")) {
                String message1 = "Voucher code already used. If you think this is incorrect please contact us at <STRING_EMAIL> with voucher details.".replace("<STRING_EMAIL>", "info@games.example");
                errorMessage = message;
                setTextWithEmailLink(message1, claimErrorText);
            } else if (message.equalsIgnoreCase("Voucher code incorrect. Please try entering it again. If the problem persists, contact us at <STRING_EMAIL> with voucher details.")) {
                errorMessage = message;
                // The incorrect-code message is replaced by a short fixed text. That text contains
                // no address, so setTextWithEmailLink finds no match and sets it without a link.
                setTextWithEmailLink("Invalid Bonus Code",claimErrorText);
            } else {
                errorMessage = message;
                // Any other message is shown as plain text, with no link handling.
                claimErrorText.setText(message);
            }
            // Made visible in every branch. It stays visible even if showWinAmount later succeeds.
            claimErrorText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /** The answer to this dialog's claim (the voucher interactor hands it to the open voucher dialog): the claimed panel. */
    @Override
    public void handleTicketResult(GVScratchcardModel gvScratchcardModel) {
        showWinAmount(gvScratchcardModel);
    }

    /**
     * Swaps the claim card for the claimed panel and hides both chunk layouts. The third-party and
     * tourney cards keep their current visibility.
     */
    public void showWinAmount(GVScratchcardModel gvScratchcardModel) {
        try {
            claimLayout.setVisibility(View.GONE);
            claimHiddenLayout.setVisibility(View.VISIBLE);
            chunkVoucherLayout.setVisibility(View.GONE);
            chunkVoucherHiddenLayout.setVisibility(View.GONE);

            // Truncated like the other amounts, so "75.9" shows 75. A bad amount skips the
            // confetti and is only logged.
            pfClaimWinAmountText.setText("" + (int) Double.parseDouble(gvScratchcardModel.getVoucherAmount()));

            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, normally the main thread. The confetti starts about 10 ms
            // later.
            new Handler().postDelayed(() ->
                    playConfetti(), 10);
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Loads the raw Lottie animation and loops it until a close handler cancels it.
     */
    public final void playConfetti() {
        confettiView.setVisibility(View.VISIBLE);
        confettiView.setAnimation(RawResources.pf_rewards);
        confettiView.loop(true);
        confettiView.playAnimation();
    }
    /**
     * Sets textView to title with the support address underlined, coloured and tappable. The
     * address is the default unless a configured one applies.
     */
    public void setTextWithEmailLink(String title, TextView textView) {
        try {
            String message, mailId;
            // A configured address is used only when AppHelper.isOemAps1 is true, platform version
            // details exist and the title contains the default address. In every other case the
            // default is kept.
            if (AppHelper.getInstance().isOemAps1() && AppDataContainer.getInstance().getPlatformVersionDetails() != null) {
                String json = AppDataContainer.getInstance().getPlatformVersionDetails();
                // The stored JSON is parsed with Gson on each call. A parse exception reaches the
                // outer catch, and the text is then never set.
                PlatformVersionDetailsModel platformVersionDetailsModel = new Gson().fromJson(json, PlatformVersionDetailsModel.class);
                AppHelper.getInstance().logMessage("hyperlink check in message updateInfotxt::"+title+"...platformVersionDetailsModel.."+platformVersionDetailsModel);

                if (platformVersionDetailsModel != null && title != null && title.contains("info@games.example")) {
                    // Every occurrence of the default address is replaced, and mailId becomes the
                    // configured address so the span and the mail intent use it.
                    message = title.replace("info@games.example", platformVersionDetailsModel.getWriteUsEmailId());
                    mailId = platformVersionDetailsModel.getWriteUsEmailId();
                } else {
                    message = title;
                    mailId = "info@games.example";
                }
            } else {
                message = title;
                mailId = "info@games.example";
            }

            // Only the first occurrence of the address gets the link. When it is absent, indexOf
            // returns -1 and the spans are skipped.
            int startIndexOfLink = message.indexOf(mailId);
            // For an address of 20 characters starting at index 30, the span covers 30 up to but
            // not including 50.
            int endIndex = startIndexOfLink + mailId.length();
            Spannable spannable = new SpannableString(message);
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    try {
                        // Builds an ACTION_SEND mail intent with the chosen address as recipient
                        // and lets the user pick the app.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setData(Uri.parse("mailto:"));

                        intent.setType("plain/text");
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailId});
                        // The chooser title is empty. A failure to start it is only printed.
                        context.startActivity(Intent.createChooser(intent, ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                }
            };
            // With no match the text is still set below, as plain text.
            if (startIndexOfLink != -1) {
                spannable.setSpan(clickableSpan, startIndexOfLink, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new UnderlineSpan(), startIndexOfLink, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorResources.pf_footer_login_txt_bg)), startIndexOfLink, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannable);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps. Without it the
            // link is drawn but does nothing.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
