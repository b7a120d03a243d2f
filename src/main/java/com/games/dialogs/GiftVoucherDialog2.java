/*
 * Builds and shows a full-screen translucent dialog for the gift voucher held in the shared
 * AppDataContainer. The constructor stores the voucher code and calls showVoucherDialog, which
 * first dismisses any voucher dialog already held by the container. It then inflates the layout
 * and calls bindViews to look up views and wire the dismiss handlers, then stores the code in the
 * container and reads the voucher data back. That data sets the type strip, the game-type label,
 * the message line and a spanned amount string that is sized differently on tablets, and the claim
 * button checks eligibility before claiming.
 */
package com.games.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.example.games.DimenIds;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.a23.games.common.SafeClickListener;
import com.a23.games.giftvouchers.models.GameDefinitions;
import com.a23.games.giftvouchers.models.VoucherDataModel;

import java.util.ArrayList;
import java.util.Set;

/**
 * Every view field is filled by bindViews and then styled by showVoucherDialog, so no view field
 * may be touched before bindViews has run after setContentView.
 */
public class GiftVoucherDialog2 extends BaseDialog {
    public RelativeLayout closeLayout;
    public TextView typesText;
    public TextView expiryText;
    public TextView rupeeText;
    public TextView gameTypesText;
    public TextView closeText;
    public RelativeLayout gridLayout;
    public TextView messageText;
    public LinearLayout gridContainer;
    public ImageView closeIcon, lockIcon;
    public RelativeLayout childLayout;
    public RelativeLayout amountLayout;
    public TextView winAmountText;
    public Button claimButton;
    public RelativeLayout amountContainer;
    public AppDataContainer dataManager;
    public Context context;
    /**
     * Stored in the container by showVoucherDialog before the voucher data is read back, so it has
     * to be set before that method runs.
     */
    public String voucherCode;

    /**
     * Constructing the dialog also shows it, because showVoucherDialog ends with show(). The
     * context and voucherCode fields are assigned first because showVoucherDialog reads both.
     */
    public GiftVoucherDialog2(@NonNull Context context, String voucherCode) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.voucherCode = voucherCode;
        dataManager = AppDataContainer.getInstance();
        showVoucherDialog();

    }


    /**
     * findViewById searches the content view, so this must run after setContentView. Any
     * exception, such as a NullPointerException when a lookup returns null, is logged and the
     * remaining lookups and listeners are skipped.
     */
    public void bindViews() {
        try {
            closeLayout = findViewById(ViewIds.gv_otc_gsv_close_rel);
            gridLayout = findViewById(ViewIds.pf_otc_gsv_gv_grid_rel);
            lockIcon = findViewById(ViewIds.iv_otc_gsc_gv_grid_lock);
            lockIcon.setVisibility(View.GONE);
            typesText = findViewById(ViewIds.gv_otc_gsv_types_tv);
            gridContainer = findViewById(ViewIds.gv_otc_gsv_grid_main_ll);
            amountLayout = findViewById(ViewIds.gv_otc_gsv_amount_rel);
            gameTypesText = findViewById(ViewIds.gv_otc_gsv_gametypes_tv);
            rupeeText = findViewById(ViewIds.gv_otc_gsv_tv_rupee);
            winAmountText = findViewById(ViewIds.gv_otc_gsv_win_amount_tv);
            claimButton = findViewById(ViewIds.gv_otc_gsv_claim_btn);
            expiryText = findViewById(ViewIds.gv_otc_gsv_grid_expire_tv);
            messageText = findViewById(ViewIds.gv_otc_gsv_msg_tv);
            closeIcon = findViewById(ViewIds.gv_otc_gsv_close_iv);
            childLayout = findViewById(ViewIds.rl_gsv_chlid);
            closeText = findViewById(ViewIds.gv_otc_gsv_close_tv);
            amountContainer = findViewById(ViewIds.gsv_amt_container_rel);
            // The close control is labelled with the claim-later string. bringToFront raises it
            // above its siblings in the RelativeLayout, although it is then hidden here and again
            // in showVoucherDialog.
            closeText.setText(context.getResources().getString(StringResources2.pf_rewards_claimlater));
            closeLayout.bringToFront();
            closeLayout.setVisibility(View.GONE);

            // Tablets are detected by a string resource that contains "tablet". The card is then
            // narrowed to 72% of the oriented screen width and centred, e.g. a width of 1280 px
            // gives (int) 921.6 = 921 px. The cast requires the card's parent to be a
            // RelativeLayout.
            if (context.getResources().getString(StringResources2.isTablet).contains("tablet")) {
                Point point = AppHelper.getInstance().getOrientedScreenSize(context, true);
                ViewGroup.LayoutParams params = childLayout.getLayoutParams();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
                layoutParams.width = (int) ((float) point.x * 0.72f);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                childLayout.setLayoutParams(layoutParams);
            }

            // Shows a toast, then dismisses whichever dialog the container holds as the gift
            // voucher dialog. That dialog is not necessarily this instance, and nothing is
            // dismissed when the container holds null or a hidden dialog.
            closeText.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    AppHelper.getInstance().showToast(context.getResources().getString(StringResources2.pf_login_gv_toast));
                    if (AppDataContainer.getInstance().getGiftVoucherDialog() != null && AppDataContainer.getInstance().getGiftVoucherDialog().isShowing())
                        AppDataContainer.getInstance().getGiftVoucherDialog().dismiss();
                }
            });

            // A tap anywhere on the card behaves like the claim-later text: it shows the same
            // toast and dismisses the same dialog.
            childLayout.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    AppHelper.getInstance().showToast(context.getResources().getString(StringResources2.pf_login_gv_toast));
                    if (AppDataContainer.getInstance().getGiftVoucherDialog() != null && AppDataContainer.getInstance().getGiftVoucherDialog().isShowing())
                        AppDataContainer.getInstance().getGiftVoucherDialog().dismiss();
                }
            });

            // absorbs clicks on the grid so they do not reach the parent layout
            gridLayout.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
                @Override
                public void onSafeClick(View v) throws Exception {

                }
            });

        } catch (Exception e) {
            // Logged with a null context, so any context-dependent logging does not apply here.
            AppHelper.getInstance().logException(null, e);

        }
    }

    /**
     * Order matters here. Window features must be requested before setContentView, views are bound
     * after it, and the voucher code is stored before getVoucherData is read. All failures are
     * logged by the outer catch, and show() is then skipped.
     */
    public final void showVoucherDialog() {
        try {
            // Keeps only one voucher dialog on screen at a time by closing the one the container
            // already holds.
            if (AppDataContainer.getInstance().getGiftVoucherDialog() != null && AppDataContainer.getInstance().getGiftVoucherDialog().isShowing())
                AppDataContainer.getInstance().getGiftVoucherDialog().dismiss();
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(LayoutResources.pf_login_gsv_giftvoucher);
            getWindow().setBackgroundDrawableResource(ColorResources.shade_transparent);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // setCanceledOnTouchOutside(true) also makes the dialog cancelable, so the
            // setCancelable(false) call that follows is what leaves back presses and outside
            // touches unable to cancel it. Swapping the two calls would make outside touches close
            // it.
            setCanceledOnTouchOutside(true);
            setCancelable(false);
            bindViews();
            AppDataContainer.getInstance().setVoucherCode(voucherCode);
            VoucherDataModel voucherModel = AppDataContainer.getInstance().getVoucherData();


            // With no voucher data, the views keep their layout defaults, but the claim listener
            // is still wired and the dialog is still shown.
            if (voucherModel != null) {
                ArrayList<GameDefinitions> gameDefinitionsList = voucherModel.gameDefinitions;
                String voucherStatus = voucherModel.getVoucherStatus();
                AppHelper.getInstance().logDebug("VoucherStatus:::", voucherStatus);
                FontManager.getInstance().applyFont(context, claimButton, 3);
                FontManager.getInstance().applyFont(context, rupeeText, 1);
                FontManager.getInstance().applyFont(context, winAmountText, 2);
                FontManager.getInstance().applyFont(context, expiryText, 2);
                FontManager.getInstance().applyFont(context, gameTypesText, 3);
                FontManager.getInstance().applyFont(context, typesText, 3);
                FontManager.getInstance().applyFont(context, messageText, 2);

                String voucherType = voucherModel.getGsvType();
                String totalGameDefinitions = voucherModel.getGsvGameDefinitionsCount();
                String voucherExpiryDate = voucherModel.getVoucherExpiryDate();
                expiryText.setText("Expires: " + AppHelper.getInstance().formatVoucherDate(voucherExpiryDate));
                // valueAmount is the rupee symbol resource followed by the amount. Its length
                // marks where the amount ends and the type suffix begins in the spans below, e.g.
                // a one-character symbol with amount "50" gives length 3.
                String valueAmount = context.getResources().getText(StringResources2.rupeeSymbol) + voucherModel.getVoucherAmount();
                String value = valueAmount;
                String flatText;
                messageText.setTextColor(context.getResources().getColor(ColorResources.pf_offer_transperent));
                // Only a case-insensitive "free" selects the free look with an entry suffix and an
                // empty flat label. Every other type, including null, gets the discount
                // background, the flat label and the flat-offer suffix.
                if ("free".equalsIgnoreCase(voucherType)) {
                    gridLayout.setBackgroundResource(DrawableIds.pf_otc_gsv_free_gv_unlocked);
                    typesText.setText(context.getResources().getString(StringResources2.pf_gsv_voucher_type_free));
                    value = value + context.getResources().getString(StringResources2.pf_gsv_entry);
                    flatText = "";
                } else {
                    gridLayout.setBackgroundResource(DrawableIds.pf_otc_gsv_discount_gv_unlocked);
                    typesText.setText(context.getResources().getString(StringResources2.pf_gsv_voucher_type_discount));
                    flatText = context.getResources().getString(StringResources2.pf_gsv_flat);
                    value = value + context.getResources().getString(StringResources2.pf_gsv_flat_offer);
                }
                messageText.setTextColor(context.getResources().getColor(ColorResources.pf_offer_transperent));

                // The count arrives as a string, so only the exact text "1" takes the
                // single-definition path. Each pass of the loop overwrites the label and the
                // message, so with several definitions the last one decides what is shown.
                if ("1".equalsIgnoreCase(totalGameDefinitions)) {
                    messageText.setVisibility(View.GONE);
                    if (gameDefinitionsList != null && gameDefinitionsList.size() > 0) {
                        for (int i = 0; i < gameDefinitionsList.size(); i++) {
                            GameDefinitions def = gameDefinitionsList.get(i);
                            // A game type containing "spindeal1" in any case is shown as " Spin
                            // Rummy" with a leading space. Pool types get " rummy" appended, and
                            // any other type is shown as it stands.
                            if (def.getGameType().toLowerCase().contains("spindeal1")) {
                                gameTypesText.setVisibility(View.VISIBLE);
                                gameTypesText.setText("".concat(" Spin Rummy"));
                            } else if (def.getGameType().toLowerCase().contains("pool")) {
                                gameTypesText.setText(def.getGameType() + " rummy");
                            } else
                                gameTypesText.setText("" + def.getGameType());

                            // The message stays hidden, as set above, unless the game is a spin
                            // type, which shows the win-up-to amount, or the voucher type is
                            // discount, which shows the entry bet amount in white.
                            if (def.getGameType().toLowerCase().contains("spindeal1")) {
                                messageText.setVisibility(View.VISIBLE);
                                messageText.setText(context.getResources().getString(StringResources2.pf_win_up_to).concat(" ").concat(context.getResources().getString(StringResources2.rupeeSymbol)).concat(def.getWinUpTo()));
                            } else if ("discount".equalsIgnoreCase(voucherType)) {
                                messageText.setTextColor(context.getResources().getColor(ColorResources.white));
                                messageText.setVisibility(View.VISIBLE);
                                messageText.setText(context.getResources().getString(StringResources2.pf_voucher_entry) + " " + context.getResources().getString(StringResources2.rupeeSymbol) + def.getBetAmount());
                            }
                        }
                    }

                    // The label is made visible whether or not the list had entries.
                    gameTypesText.setVisibility(View.VISIBLE);
                } else {
                    // With several definitions, the label shows a single name only when the game
                    // names reduce to exactly one entry. A null set or several names falls through
                    // to the generic message, and the label is hidden.
                    Set<String> gameNames = AppHelper.getInstance().getGameNames(voucherModel);
                    if (gameNames != null && gameNames.size() == 1) {
                        messageText.setVisibility(View.GONE);
                        for (String name : gameNames) {
                            AppHelper.getInstance().logMessage("voucher list data:::" + gameNames.size() + name.toString());
                            if (name.toLowerCase().contains("pool")) {
                                gameTypesText.setText(name + " rummy");
                            } else
                                gameTypesText.setText("" + name);
                        }

                    } else {
                        messageText.setVisibility(View.VISIBLE);
                        gameTypesText.setVisibility(View.GONE);
                        messageText.setText(context.getResources().getString(StringResources2.pf_gsv_def_types));
                        // When the generic message is shown, the amount block is pushed down by
                        // 8sdp on phones or 4sdp on tablets to make room for it.
                        if (!context.getResources().getString(StringResources2.isTablet).contains("tablet")) {
                            ViewGroup.LayoutParams params1 = amountContainer.getLayoutParams();
                            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) params1;
                            layoutParams1.topMargin = context.getResources().getDimensionPixelOffset(DimenIds._8sdp);
                            amountContainer.setLayoutParams(layoutParams1);
                        } else {
                            ViewGroup.LayoutParams params1 = amountContainer.getLayoutParams();
                            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) params1;
                            layoutParams1.topMargin = context.getResources().getDimensionPixelOffset(DimenIds._4sdp);
                            amountContainer.setLayoutParams(layoutParams1);
                        }

                    }
                }

                claimButton.setBackgroundResource(DrawableIds.pf_confirm_otp_btn_green);
                winAmountText.setTextColor(context.getResources().getColor(ColorResources.pf_text_gv_color));
                rupeeText.setTextColor(context.getResources().getColor(ColorResources.pf_offer_transperent));
                expiryText.setTextColor(context.getResources().getColor(ColorResources.white));
                winAmountText.setTextColor(context.getResources().getColor(ColorResources.pf_common_button_text_color));
                claimButton.setText(context.getResources().getString(StringResources2.pf_gv_Claim));
                typesText.setBackgroundColor(context.getResources().getColor(ColorResources.pf_gsv_offer_strip));
                typesText.setTextColor(context.getResources().getColor(ColorResources.pf_gsv_offer_strip_txt_color));
                gameTypesText.setTextColor(context.getResources().getColor(ColorResources.gv_tourney_unlocked));
                closeLayout.setVisibility(View.GONE);
                // The amount text carries two size spans: the amount part (from 0 to
                // valueAmount.length()) is enlarged 2.8x on tablets or 3.5x on phones, and the
                // suffix is shrunk to 0.8x. The message size is set in pixels from the dimension
                // resource, so no further scaling is applied.
                SpannableString ammountSpan = new SpannableString(value);
                SpannableString rupeeSpan = new SpannableString(flatText);
                if (context.getResources().getString(StringResources2.isTablet).contains("tablet")) {
                    ammountSpan.setSpan(new RelativeSizeSpan(2.8f), 0, valueAmount.length(), 0);
                    ammountSpan.setSpan(new RelativeSizeSpan(0.8f), valueAmount.length(), value.length(), 0);
                    rupeeSpan.setSpan(new RelativeSizeSpan(0.8f), 0, rupeeSpan.length(), 0);
                    messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds._10sdp));
                } else {
                    ammountSpan.setSpan(new RelativeSizeSpan(3.5f), 0, valueAmount.length(), 0);
                    ammountSpan.setSpan(new RelativeSizeSpan(0.8f), valueAmount.length(), value.length(), 0);
                    rupeeSpan.setSpan(new RelativeSizeSpan(0.8f), 0, rupeeSpan.length(), 0);
                    messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds._11sdp));
                }

                // The typeface span for the suffix starts one character after valueAmount ends, so
                // the suffix's first character keeps the view's own font.
                ammountSpan.setSpan(FontManager.getInstance().getTypefaceSpan(2), 0, valueAmount.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ammountSpan.setSpan(FontManager.getInstance().getTypefaceSpan(2), valueAmount.length() + 1, value.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // Only the suffix is recoloured. The amount keeps the text colour set on
                // winAmountText above.
                ammountSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorResources.pf_offer_transperent)), valueAmount.length(), value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                winAmountText.setText(ammountSpan);
                // For free vouchers the flat label is empty, so this view shows no text.
                rupeeText.setText(rupeeSpan);
            }
            // Claiming proceeds only when the eligibility check for "loginGSV" passes. It then
            // uses the claim source from the session info and "lobby" as its origin, and any
            // exception is logged inside the listener.
            claimButton.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        if (AppHelper.getInstance().checkGsvEligibility(context, "loginGSV"))
                            AppHelper.getInstance().claimGiftVoucher(context, AppDataContainer.getInstance().getSessionInfo().claimSource, "lobby");
                    } catch (Exception e) {
                        AppHelper.getInstance().logException(null, e);
                    }
                }
            });

            // The dialog is shown only when every earlier step has succeeded.
            show();
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }

    }
}
