/*
 * Shows a bottom sheet that lists the bonus offers passed in and lets the player type a bonus or
 * voucher code to apply. The constructor builds and shows the whole sheet in one go, so the code
 * box and error label fields are only set once that build has run. Typing enables or disables the
 * Apply button and clears any error. Apply checks the code against the bonus list held in
 * AppDataContainer: a match goes to the current GSTWalletActivity, and a longer unknown code
 * starts a voucher request behind a progress dialog. Each close path in this class also clears the
 * offers dialog reference in AppDataContainer.
 */
package com.games.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.Constants.StringConstants;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.AppHelper;
import com.a23.games.common.FontManager;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.gstWallet.GstBonusOffersAdapter;
import com.example.games.LayoutResources;
import com.example.games.ViewIds;
import com.example.games.DrawableIds;
import com.example.games.ColorResources;
import com.example.games.DimenIds;
import com.example.games.RawResources;
import com.example.games.StringResources2;
import com.example.games.AppStyleIds;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.wallet.walletinteractors.WalletInteractor;
import com.a23.games.wallet.walletpresenters.WalletPresenterImpl;
import com.a23.games.wallet.model.ListOfBonus;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * The visible UI is a separate BottomSheetDialog held in dialog, created inside this dialog's own
 * setup; most calls here act on that sheet, not on this dialog itself.
 */
public class AddCashOffersDialog extends BaseDialog {

    public final Context context;
    public BottomSheetDialog dialog;
    /**
     * Drives only the count label and the recycler adapter; code lookup on Apply reads the bonus
     * list from AppDataContainer instead.
     */
    public List<ListOfBonus> bonusList;
    /**
     * Kept as fields so that showBonusCodeError and the text watcher can reach the code box and
     * error label after construction.
     */
    public EditText codeEditText;
    public TextView errorTextView;
    public AppDataContainer appSession;
    public TextView availableBonusText;
    /**
     * Passed through to GstBonusOffersAdapter; the Apply analytics events use a fixed source
     * string rather than this one.
     */
    public String source;


    public AddCashOffersDialog(@NonNull Context context, List<ListOfBonus> bonusList, String source, WalletInteractor mInteractor) {
        // The full-screen translucent theme applies to this outer dialog, while the sheet gets its
        // own style below.
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.bonusList = bonusList;
        this.source = source;
        appSession = AppDataContainer.getInstance();
        // Building here means every instance shows its sheet on construction; any exception during
        // the build is only printed, so the fields set inside may then stay null.
        buildDialog();
    }


    /**
     * Builds the sheet's views and all listeners, then shows it as the final step; views are
     * looked up on dialog after setContentView, so that order must hold.
     */
    private void buildDialog() {
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            View v = LayoutInflater.from(context).inflate(LayoutResources.pf_addcash_offers_layout, null);

            dialog = new BottomSheetDialog(context, AppStyleIds.bottomsheetdialog);
            // The window flags go on the sheet's window, since that is the window actually shown.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


            dialog.setContentView(v);

            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setBackgroundDrawableResource(ColorResources.my_offers_transparent1);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Match-parent layout with adjust-resize keeps the sheet above the soft keyboard while
            // the code is being typed.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            // Both calls make outside taps and cancel requests do nothing, so the close button,
            // the dummy view and the back key handler are the ways this class closes the sheet.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int screenHeight = displayMetrics.heightPixels;


            // On phones the sheet is capped at 62% of the screen height; for example, a 2000 px
            // tall screen gives (int)(2000 * 0.62) = 1240 px. On tablets the peek height is the
            // full screen height instead.
            if (!"tablet".equalsIgnoreCase(context.getResources().getString(StringResources2.isTablet))) {

                int maxHeight = (int) (screenHeight * 0.62);
                dialog.getBehavior().setMaxHeight(maxHeight);
            } else {

                dialog.getBehavior().setPeekHeight(screenHeight);
            }

            //initialize the views
            ImageView backBtn = dialog.findViewById(ViewIds.a23_close_tv);
            View dummyView = dialog.findViewById(ViewIds.dummyView);
            TextView headerTitle = dialog.findViewById(ViewIds.a23_header_title_tv);
            LottieAnimationView lottieAnimation = dialog.findViewById(ViewIds.offers_lottie_animation);
            TextView haveBonusCode = dialog.findViewById(ViewIds.pf_ofers_have_bonus_code_tv);
            availableBonusText = dialog.findViewById(ViewIds.pf_ofers_available_bonus_code_tv);
            codeEditText = dialog.findViewById(ViewIds.enter_code_edit_text);
            Button applyBonusBtn = dialog.findViewById(ViewIds.pf_gv_apply_btn);
            RelativeLayout no_active_bonus_rl = dialog.findViewById(ViewIds.pf_no_active_bonus_rl);
            RecyclerView bonusRecyclerView = dialog.findViewById(ViewIds.pf_offers_rc_view);
            TextView no_active_bonus_tv = dialog.findViewById(ViewIds.pf_no_active_bonus_tv);
            TextView no_active_bonus_tv2 = dialog.findViewById(ViewIds.pf_no_active_bonus_tv2);
            errorTextView = dialog.findViewById(ViewIds.pf_bonus_error_tv);


            applyBonusBtn.setTextColor(context.getResources().getColor(ColorResources.pf_addcash_apply_btn_tv_color));
            applyBonusBtn.setBackgroundResource(DrawableIds.pf_add_cash_apply_btn_selector);


            RelativeLayout parent_rl_no_header = dialog.findViewById(ViewIds.parent_rl_no_header);
            // On tablets the content gets 20% side margins from the oriented screen size; for
            // example, a width of 1280 px gives 256 px on each side.
            if ("tablet".equalsIgnoreCase(context.getResources().getString(StringResources2.isTablet))) {
                Point mRealSizes = AppHelper.getInstance().getOrientedScreenSize(context, true);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parent_rl_no_header.getLayoutParams();
                params.leftMargin = (int) (0.2f * mRealSizes.x);
                params.rightMargin = (int) (0.2f * mRealSizes.x);
                parent_rl_no_header.setLayoutParams(params);
            }

            // A null list and an empty list are treated the same: the label shows no count and the
            // "no active bonus" panel replaces the list.
            if (bonusList != null && bonusList.size() > 0) {
                availableBonusText.setText("Available Bonus (" + bonusList.size() + ")");
                bonusRecyclerView.setVisibility(View.VISIBLE);
                no_active_bonus_rl.setVisibility(View.GONE);
            } else {
                availableBonusText.setText("Available Bonus");
                bonusRecyclerView.setVisibility(View.GONE);
                no_active_bonus_rl.setVisibility(View.VISIBLE);
            }

            FontManager.getInstance().applyFont(context, haveBonusCode, 3);
            FontManager.getInstance().applyFont(context, availableBonusText, 3);
            FontManager.getInstance().applyFont(context, no_active_bonus_tv, 3);
            FontManager.getInstance().applyFont(context, no_active_bonus_tv2, 2);
            FontManager.getInstance().applyFont(context, applyBonusBtn, 3);
            FontManager.getInstance().applyFont(context, headerTitle, 3);


            // Codes are forced to upper case and cut to 40 characters; the key listener from
            // CommonMethods governs which keys are accepted.
            InputFilter[] editFilters = new InputFilter[2];
            editFilters[0] = new InputFilter.AllCaps();
            editFilters[1] = new InputFilter.LengthFilter(40);
            codeEditText.setFilters(editFilters);
            codeEditText.setKeyListener(new CommonMethods.AlphaKeyListner());
            // The Done key only hides the keyboard; it does not apply the code.
            codeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId,
                                              KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {

                        AppHelper.getInstance().hideKeyboard(context, codeEditText);
                        return true;
                    }
                    return false;
                }
            });
            codeEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {


                    // Resets the button label on every edit, restoring "Apply" if another state
                    // had changed it.
                    applyBonusBtn.setText("Apply");

                    // An empty box greys out and disables Apply, so the empty check in the click
                    // handler only runs if the button is enabled some other way.
                    if (s.length() <= 0) {

                        applyBonusBtn.setAlpha(0.5f);
                        applyBonusBtn.setEnabled(false);
                        applyBonusBtn.setTextColor(context.getResources().getColor(ColorResources.pf_addcash_apply_disable_color_tv));
                        applyBonusBtn.setBackgroundResource(DrawableIds.pf_addcash_apply_disable);

                    } else {

                        applyBonusBtn.setAlpha(1f);
                        applyBonusBtn.setEnabled(true);
                        applyBonusBtn.setTextColor(context.getResources().getColor(ColorResources.pf_addcash_apply_btn_tv_color));
                        applyBonusBtn.setBackgroundResource(DrawableIds.pf_add_cash_apply_btn_selector);

                    }


                    // Any edit clears the previous error so that an old message does not stay next
                    // to a changed code.
                    if (getErrorTextView() != null) {

                        getErrorTextView().setText("");
                        getErrorTextView().setVisibility(View.GONE);
                    }


                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });


            headerTitle.setText("Offers");

            // The gift box animation loops for as long as the sheet is open.
            lottieAnimation.setVisibility(View.VISIBLE);
            lottieAnimation.setAnimation(RawResources.gift_box_animation);
            lottieAnimation.loop(true);
            lottieAnimation.playAnimation();

            // Clearing the stored offers dialog after dismissing keeps AppDataContainer from
            // holding a closed sheet.
            backBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    AppDataContainer.getInstance().setOffersDialog(null);
                }
            });

            // The dummy view acts as a second close target with the same effect as the close
            // button.
            dummyView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    AppDataContainer.getInstance().setOffersDialog(null);
                }
            });

            bonusRecyclerView.setHasFixedSize(true);
            bonusRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            int recycler_view_padding = 0;
            if (!context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet"))
                recycler_view_padding = context.getResources().getDimensionPixelSize(DimenIds._1sdp);

            // The adapter gets the constructor's list, which may be null when the empty panel is
            // shown.
            GstBonusOffersAdapter adapter = new GstBonusOffersAdapter(context, bonusList, source, null);
            bonusRecyclerView.setAdapter(adapter);

            // The error label starts hidden and only appears after a failed Apply or a call to
            // showBonusCodeError.
            errorTextView.setVisibility(View.GONE);


            applyBonusBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    // The keyboard is hidden first so that the error label or the next screen is
                    // not covered.
                    AppHelper.getInstance().hideKeyboard(context, codeEditText);
                    if (codeEditText.getText().toString().isEmpty()) {

                        getErrorTextView().setText("Please enter bonus code.");
                        getErrorTextView().setVisibility(View.VISIBLE);

                        CleverTapEvents.getInstance().sendBonusCodeValidateEvent("PF_c_Apply_manual_code", "wrong", codeEditText.getText().toString(), "view_all_offers");
                    } else {

                        // Lookup is case-insensitive against both bonus and voucher codes in the
                        // shared bonus data.
                        ListOfBonus bonus = findBonusByCode(codeEditText.getText().toString(), getErrorTextView(), getInteractor());
                        if (bonus != null) {

                            // On a match this closes the sheet through the instance stored in
                            // AppDataContainer, which also clears that reference, and then assumes
                            // the current activity is a GSTWalletActivity.
                            getAppSession().getOffersDialog().dismissDialog();
                            // The bonus index comes from the activity's own list and is passed
                            // with the bonus to checkToApplyBonusCard2.
                            int bonusIndex = ((GSTWalletActivity) getAppSession().getCurrentActivity()).indexOfBonus(bonus);
                            ((GSTWalletActivity) getAppSession().getCurrentActivity()).checkToApplyBonusCard2(bonus, bonusIndex, false, false, "offersDialog");
                            CleverTapEvents.getInstance().sendBonusCodeValidateEvent("PF_c_Apply_manual_code", "correct", codeEditText.getText().toString(), "view_all_offers");
                        } else {

                            // Unknown codes of five characters or fewer fail at once without a
                            // network call; for example, "SAVE" (4 characters) shows "Invalid
                            // Bonus code", while "WELCOME100" (10 characters) goes to the server.
                            if (codeEditText.getText().length() <= 5) {

                                getErrorTextView().setText("Invalid Bonus code");
                                getErrorTextView().setVisibility(View.VISIBLE);
                                CleverTapEvents.getInstance().sendBonusCodeValidateEvent("PF_c_Apply_manual_code", "wrong", codeEditText.getText().toString(), "view_all_offers");

                            } else {

                                getErrorTextView().setText("");
                                // A progress dialog covers the request; showBonusCodeError is
                                // public so that a caller can show a server rejection in this
                                // sheet.
                                VersionUpdateHelper.getInstance().showProgressDialog(context, StringConstants.loadingMessage);
                                // The index -1 is sent because the code did not match any bonus in
                                // the local list.
                                WalletPresenterImpl.getInstance().requestVoucherCodes(codeEditText.getText().toString(), -1, "view_all_offers");

                            }


                        }
                    }
                }
            });


            //handle back buttons
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    try {
                        AppHelper.getInstance().logDebug("AddcashOffersDialog", "onKey():" + keyCode);

                        switch (keyCode) {

                            // Back closes the sheet and, like the close button, clears the offers
                            // dialog in AppDataContainer. Returning false lets the key
                            // event continue on its normal path.
                            case KeyEvent.KEYCODE_BACK:
                                dialog.dismiss();
                                AppDataContainer.getInstance().setOffersDialog(null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });


            // The sheet is shown only after all views and listeners are wired, so no input can
            // arrive before its handlers exist.
            dialog.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the AppDataContainer instance captured in the constructor, which is the same
     * singleton used elsewhere in this class.
     */
    private AppDataContainer getAppSession() {
        return appSession;
    }

    private WalletInteractor getInteractor() {
        return null;
    }

    /**
     * The null check lets this run even if the build failed before the sheet was created;
     * exceptions during dismissal are only printed.
     */
    public void dismissDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
                AppDataContainer.getInstance().setOffersDialog(null);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Records a failed-code analytics event with the current box text and the given source, then
     * shows the message under the code box; it needs codeEditText and errorTextView to be set by a
     * finished build, and otherwise the exception is caught and printed.
     */
    public void showBonusCodeError(String errorMessage, String source) {
        try {

            CleverTapEvents.getInstance().sendBonusCodeValidateEvent("PF_c_Apply_manual_code", "wrong", codeEditText.getText().toString(), source);

            AppHelper.getInstance().logDebug("AddcashOffersDialog", "updateBonusCodeAPIResponse() :" + errorMessage);
            errorTextView.setText(errorMessage);
            errorTextView.setVisibility(View.VISIBLE);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Returns the first bonus whose bonus code or voucher code equals bonusCode while ignoring
     * case, or null when the shared list is null or nothing matches; it expects getBonusData() to
     * be non-null.
     */
    public ListOfBonus findBonusByCode(String bonusCode, TextView tv, WalletInteractor mInteractor) {
        List<ListOfBonus> listOfBonusList = AppDataContainer.getInstance().getBonusData().getBonusList();
        if (listOfBonusList != null) {
            for (ListOfBonus b : listOfBonusList) {
                if (bonusCode.equalsIgnoreCase(b.getBonusCode()) || bonusCode.equalsIgnoreCase(b.getVoucherCode())) {
                    return b;
                }
            }
        }
        return null;
    }

    /**
     * Gives the listeners one accessor for the error label, which is null until buildDialog has
     * set it.
     */
    private TextView getErrorTextView() {
        return errorTextView;
    }

    /**
     * Whenever this dialog regains focus, it re-applies immersive flags so that the status and
     * navigation bars stay hidden.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            try {
                getWindow().getDecorView().requestLayout();
                // IMMERSIVE_STICKY lets a swipe show the system bars for a short time, after which
                // they hide again without leaving this full-screen layout.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


}
