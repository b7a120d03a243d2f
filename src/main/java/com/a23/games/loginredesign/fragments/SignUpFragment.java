/*
 * Drives the mobile-number sign-up screen. It binds the form views, collects a mobile number, an
 * optional referral code and consent ticks, validates them, and asks the shared login presenter to
 * send an OTP. Server replies come back through public callbacks such as handleSignupError,
 * handleReferralResult and showNetworkError. These open OTP or alert dialogs held in
 * AppDataContainer, or write to the inline error line. The fragment registers itself in
 * AppDataContainer in onViewCreated and clears that slot in onDestroyView. It also listens to
 * global layout passes to lift the form while the soft keyboard is open.
 */
package com.a23.games.loginredesign.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import coil.request.Disposable;

import com.example.games.GamesApplication;
import com.example.games.ColorResources;
import com.a23.games.Constants.StringConstants;
import com.example.games.DimenIds;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.a23.games.UIUtils.InputFieldHelper;
import com.a23.games.Utils.AutofillMobileHintDialog;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.Validator.LoginValidator;
import com.example.games.ViewIds;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AccountAlertDialog;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.FontManager;
import com.a23.games.common.MLTLoggerHelper;
import com.a23.games.common.SafeClickListener;
import com.app.games.communication.CommunicationHandler;
import com.games.dialogs.WebTermsDialog;
import com.a23.games.login.loginpresenters.LoginPresenter;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.login.model.BannerModel;
import com.a23.games.login.model.ErrorModel;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.login.model.LoginFooterDeeplinkModel;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.games.loginredesign.dialogs.OtpDialog;
import com.a23.games.preferences.PreferenceHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

/**
 * Acts as its own global layout listener. onViewCreated adds it to rootLayout's observer and
 * onDestroyView removes it. Every view field below is null until onViewCreated binds it.
 */
public class SignUpFragment extends Fragment implements ViewTreeObserver.OnGlobalLayoutListener {



    /**
     * View references filled by findViewById in onViewCreated. Methods that dereference them must
     * not run before that call.
     */
    public EditText mobileEditText;
    public EditText referralEditText;
    public TextView signupErrorText;
    public TextView userErrorText;
    public TextView referErrorText;
    public TextView referCodeAppliedText;
    public TextView termsConditionsText;
    public TextView signupAgeText;
    public TextView loginPromptText;
    public Button signupButton;
    public TextView loginLink;
    public TextView mobilePrefixText;
    public TextView ageCheckError;
    public ImageView clearText;
    public ImageView referCodeIcon;
    public TextView termsTextView;
    public RelativeLayout rootLayout;
    public TextView referralCodeLink;
    public Group referralCodeGroup;
    public Group referralCodeAppliedGroup;
    public Layer checkBoxLayer;
    public ImageView bannerImage;
    public ImageView ageCheckImage;
    public ImageView drawableImage;
    public ImageView secondAgeCheckImage;
    public ImageView kycConsentCheckImage;
    public TextView kycConsentText;
    /**
     * KYC consent tick state, starting true. setKycChecked writes it together with the checkbox
     * image, so the flag and the picture stay in step.
     */
    public boolean kycConsentChecked=true;


    /**
     * Flipped in onViewCreated when the isTablet string resource reads "tablet" in any letter
     * case.
     */
    public boolean tabletMode=false;
    /**
     * Picks the consent layout for the GAPS and GFPS channels. True shows the bottom consent group
     * and the main consent group and hides the age group; false does the reverse.
     */
    public boolean bottomConsentShown=true;
    public ConstraintLayout mainLayout;
    public LoginPresenter loginPresenter;
    /**
     * Coil request handles. onViewCreated disposes each one and then empties the list before the
     * screen is set up again.
     */
    public ArrayList<Disposable> disposables = new ArrayList<Disposable>();
    public Group checkAgeGroup;
    public Group bottomConsentGroup;
    public Group consentGroup;
    public TextView signupTitle;

    /**
     * Reports the single age flag that both age checkboxes write, so the value comes from
     * whichever box was toggled last.
     */
    public boolean isAgeChecked(){
        return ageChecked;

    }
    /**
     * Written by updateAgeCheck and updateSecondAgeCheck through setAgeChecked. validateInputs
     * reads it to decide pass or fail and whether the age-confirmation message is shown.
     */
    public boolean ageChecked;

    /**
     * Inflates with attachToRoot false because the fragment framework adds the returned view to
     * the container itself. Views are looked up later, in onViewCreated.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        AppHelper.getInstance().logMessage("a23games signupfragment onCreateView called...");

        return inflater.inflate(LayoutResources.fragment_sign_up,container,false);
    }



    /**
     * Removing the listener stops rootLayout's observer from calling onGlobalLayout for a
     * destroyed view. Clearing the AppDataContainer slot keeps server callbacks from writing into
     * views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeLayoutListener();
        AppDataContainer.getInstance().setSignUpFragment(null);

    }

    /**
     * Estimates keyboard height as rootLayout's height minus the bottom of the visible window
     * frame. Example: a 2000 px root and a frame bottom of 1200 px give 800 px. That is above the
     * 15 percent threshold of 300 px, so the form is animated to y = 580 px (0.29 of 2000). A
     * frame bottom of 1950 px gives 50 px, so resetContentPosition runs instead. Nothing happens
     * when AppHelper reports keyboard adjustment disabled. Any exception is only printed.
     */
    @Override
    public void onGlobalLayout() {
        try{
            if(!AppHelper.getInstance().isKeyboardAdjustDisabled()){

                Rect r = new Rect();
                rootLayout.getWindowVisibleDisplayFrame(r);

                int screenHeight = rootLayout.getHeight();
                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                AppHelper.getInstance().logMessage("checkfor height in signup"+screenHeight+"....rect.bottom"+r.bottom+"...h1"+keypadHeight);

                if (keypadHeight > screenHeight * 0.15) {
                    // keyboard is opened
                    AppHelper.getInstance().logMessage("checkfor height:::"+keypadHeight);


                    // y() animates translationY so that the form's top lands at the given
                    // position. resetContentPosition and both DONE handlers set translationY on
                    // the same view, so whichever animation starts last decides where the form
                    // rests.
                    mainLayout.animate()

                            .y(rootLayout.getHeight() * 0.29f)

                            .setDuration(200)

                            .start();

                    AppHelper.getInstance().logMessage("checkfor height if::" + mainLayout.getHeight());

                } else {
                    AppHelper.getInstance().logMessage("checkfor height else::");

                    resetContentPosition();

                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Binds every view first, then configures layout, initial state and listeners. Later steps
     * such as updateAgeCheck, prefillReferralCode and bindBannerTexts dereference the bound
     * fields, so the order matters. An exception anywhere in the main try skips the rest of the
     * setup, including setupClickListeners at its end, and is only printed.
     */
    @Override
    public void onViewCreated(@NonNull  View view, @Nullable  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootLayout = view.findViewById(ViewIds.rootLayout);
        mainLayout = view.findViewById(ViewIds.main_layout);
        mobileEditText = view.findViewById(ViewIds.signup_mobile);
        checkAgeGroup=view.findViewById(ViewIds.checkAgeGroup);
        bottomConsentGroup=view.findViewById(ViewIds.bottomConsentChecks);
        consentGroup=view.findViewById(ViewIds.consentChecks);


        signupTitle=view.findViewById(ViewIds.signup_tv);
        signupErrorText=view.findViewById(ViewIds.a23_signup_error_tv);
        userErrorText=view.findViewById(ViewIds.tv_user_error);
        referralEditText=view.findViewById(ViewIds.referral_code);
        clearText=view.findViewById(ViewIds.clear_text);
        referErrorText=view.findViewById(ViewIds.tv_refer_error);
        referCodeIcon=view.findViewById(ViewIds.iv_refer_code);
        referCodeAppliedText=view.findViewById(ViewIds.refer_code_applied_tv);
        termsConditionsText=view.findViewById(ViewIds.terms_conditions_tv);
        signupAgeText=view.findViewById(ViewIds.tv_signup_age);
        loginPromptText=view.findViewById(ViewIds.signup_login_text);
        signupButton=view.findViewById(ViewIds.signup_btn);
        mobilePrefixText=view.findViewById(ViewIds.tv_prefix_mobile);
        loginLink=view.findViewById(ViewIds.tvLogin);
        ageCheckError=view.findViewById(ViewIds.tv_age_check_error);
        referralCodeLink=view.findViewById(ViewIds.referral_code_tv);
        referralCodeGroup=view.findViewById(ViewIds.referralCodeGroup);
        referralCodeAppliedGroup=view.findViewById(ViewIds.referral_code_applied);
        checkBoxLayer=view.findViewById(ViewIds.checkBoxLayer);
        bannerImage=view.findViewById(ViewIds.singupBanner);

        ageCheckImage=view.findViewById(ViewIds.iv_age_check);
        secondAgeCheckImage=view.findViewById(ViewIds.iv_age_check_2);
        termsTextView=view.findViewById(ViewIds.tv_signup_age_2);
        kycConsentCheckImage=view.findViewById(ViewIds.iv_kyc_consent_check);
        kycConsentText=view.findViewById(ViewIds.tv_kyc_consent_check);
        drawableImage=view.findViewById(ViewIds.drawableImageView);
        AppHelper.getInstance().logDebug("Channel Signup>>>", AppDataContainer.getInstance().getAppConfig().channel);

        // OEM APS1 builds pull the decorative image up by 20sdp and other builds by 10sdp, applied
        // as a negative top margin. The cast needs drawableImage to sit directly inside a
        // ConstraintLayout.
        int changeDpAPS1 = AppHelper.getInstance().isOemAps1() ?
                requireActivity().getResources().getDimensionPixelSize(DimenIds._minus20sdp):
                requireActivity().getResources().getDimensionPixelSize(DimenIds._minus10sdp);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) drawableImage.getLayoutParams();
        params.setMargins(0, changeDpAPS1, 0,0);
        drawableImage.setLayoutParams(params);


        // Disposing before clearing stops any tracked image request from still delivering into a
        // view. The list is left empty for the new view.
        for (Disposable disposable:
                disposables) {
            disposable.dispose();
        }
        disposables.clear();


        try{

            // On tablets the form takes the width the login activity gives its loginParent. The
            // cast requires the host activity to be A23GamesLoginActivity.
            if("tablet".equalsIgnoreCase(getString(StringResources2.isTablet))){

                tabletMode=!tabletMode;
                RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams)mainLayout.getLayoutParams();
                rlParams.width = ((A23GamesLoginActivity)requireActivity()).loginParent.getLayoutParams().width;
                mainLayout.setLayoutParams(rlParams);


            }

            // An empty number field starts the autofill phone-number hint request with request
            // code 1001 and hides the keyboard. A field that already holds text is made
            // non-focusable instead.
            if(mobileEditText.getText().toString().length()==0){

                mobileEditText.setFocusable(true);
                AutofillMobileHintDialog.getInstance().requestMobileHint(requireActivity(),getActivity(),1001);
                AppHelper.getInstance().hideKeyboard(requireActivity(), mobileEditText);

            }
            else {
                mobileEditText.setFocusable(false);
            }

            AppHelper.getInstance().logMessage("onviewoncreated in signup()");
            loginPresenter = LoginPresenterImpl.getInstance();

            // Registration lets code that handles server responses reach this instance through
            // AppDataContainer. onDestroyView sets the slot back to null.
            AppDataContainer.getInstance().setSignUpFragment(self());

            loadBanner(AppDataContainer.getInstance().getSignupBannerUrl());

            // Channel names are compared ignoring case. Channels other than GAPS and GFPS always
            // show only the main consent group, hiding both the age group and the bottom consent
            // group.
            if("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel)
                    || "GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getAppConfig().channel)){
                if(bottomConsentShown) {
                    checkAgeGroup.setVisibility(View.GONE);
                    bottomConsentGroup.setVisibility(View.VISIBLE);
                    consentGroup.setVisibility(View.VISIBLE);
                }else{
                    checkAgeGroup.setVisibility(View.VISIBLE);
                    bottomConsentGroup.setVisibility(View.GONE);
                    consentGroup.setVisibility(View.GONE);

                }
            }else {
                checkAgeGroup.setVisibility(View.GONE);
                bottomConsentGroup.setVisibility(View.GONE);
                consentGroup.setVisibility(View.VISIBLE);
            }
            // All three ticks start checked on every view creation, so ageChecked and
            // kycConsentChecked are true until the user unticks a box.
            updateAgeCheck(true);
            updateSecondAgeCheck(true);
            setKycChecked(true);

            FontManager.getInstance().applyFont(requireActivity(), signupTitle,3);
            FontManager.getInstance().applyFont(requireActivity(), termsConditionsText,2);
            FontManager.getInstance().applyFont(requireActivity(), signupAgeText,2);
            FontManager.getInstance().applyFont(requireActivity(), referralEditText,1);
            FontManager.getInstance().applyFont(requireActivity(), loginPromptText,1);
            FontManager.getInstance().applyFont(requireActivity(), userErrorText,1);
            FontManager.getInstance().applyFont(requireActivity(), referErrorText,1);
            FontManager.getInstance().applyFont(requireActivity(), referCodeAppliedText,1);
            FontManager.getInstance().applyFont(requireActivity(), signupButton,2);
            FontManager.getInstance().applyFont(requireActivity(), mobilePrefixText,2);
            FontManager.getInstance().applyFont(requireActivity(), loginLink,2);
            FontManager.getInstance().applyFont(requireActivity(), termsTextView,2);
            FontManager.getInstance().applyFont(requireActivity(), kycConsentText,2);

            loginLink.setText(getString(StringResources2.pf_login_text_signup));
            // The underline comes from a paint flag OR-ed into the existing flags, so the other
            // paint flags of the link are kept.
            loginLink.setPaintFlags(loginLink.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);

            signupAgeText.setText(""+getResources().getString(StringResources2.pf_iam_18));
            ageCheckError.setText("");
            // Both fields request the DONE action. onMobileEditorAction also handles NEXT and
            // moves focus to the referral field when that action arrives.
            mobileEditText .setImeOptions(EditorInfo.IME_ACTION_DONE);
            referralEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

            try {

                // On OEM APS1 the referral link is INVISIBLE rather than GONE, so it keeps its
                // space in the layout. A failure here is caught locally and does not stop the rest
                // of onViewCreated.
                if(AppHelper.getInstance().isOemAps1()){
                    referralCodeLink.setVisibility(View.INVISIBLE);
                }else {
                    referralCodeLink.setVisibility(View.VISIBLE);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
            // Both referral groups start hidden. prefillReferralCode, a few lines below, may show
            // them again when AppDataContainer holds a referral code.
            referralCodeGroup.setVisibility(View.GONE);
            referralCodeAppliedGroup.setVisibility(View.GONE);
            signupErrorText.setTextColor(requireActivity().getResources().getColor(ColorResources.pf_menu_kyc_pending_tv_color));
            // The referral input auto-capitalises characters and also gets a capitalize watcher.
            // The lengths 10 and 7 line up with the 10-digit trimming in showMobileNumberDialog
            // and the 7-character check in the referral text watcher.
            referralEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            InputFieldHelper.getInstance().setupEditText(mobileEditText, 10);
            InputFieldHelper.getInstance().setupEditText(referralEditText, 7);
            InputFieldHelper.getInstance().addCapitalizeWatcher(referralEditText, "capitalize", "referral");

            mobileEditText.setHint(getString(StringResources2.a23_mobile_hint));

            prefillReferralCode();

            // The method reference points to a static handler, because the login jump needs only
            // the clicked view and singletons.
            loginLink.setOnClickListener(SignUpFragment::onLoginClicked);

            // From here on, onGlobalLayout runs on layout passes of the view tree.
            // removeLayoutListener undoes this registration.
            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);

            mobileEditText.setOnEditorActionListener(this::onMobileEditorAction);

            // DONE on the referral field hides the keyboard using the mobile field's window token.
            // It then animates the form back to its near-zero resting translation, as
            // resetContentPosition does, but without posting. Returning true consumes the action;
            // other actions return false and fall through to default handling.
            referralEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {


                        AppHelper.getInstance().hideKeyboard(requireActivity(), mobileEditText);

                        mainLayout.animate()

                                .translationY( -rootLayout.getHeight() * 0.0005f)

                                .setDuration(200)

                                .start();

                        return true;
                    }
                    return false;
                }
            });

            // After logging the page call and view event, the consent texts are filled from the
            // stored banner model. Click listeners are wired last, once every view has been
            // configured.
            CommunicationHandler.getInstance().logApiCall("Signup_Page");
            CommunicationHandler.getInstance().sendViewEvent(mobileEditText);
            bindBannerTexts(AppDataContainer.getInstance().getBannerModel());
            setupClickListeners();

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears the static sign-up flag before the activity updates its banner visibility, so the
     * banner matches the login page. It then navigates with the controller found from the clicked
     * view. If the login activity is not registered in AppDataContainer, the update throws; the
     * outer catch prints the exception, and neither the navigation nor the analytics event
     * happens.
     */
    private static void onLoginClicked(View v) {
        try{

            AppDataContainer.getInstance().getLoginActivity();
            A23GamesLoginActivity.isSignUpActive = false;
            AppDataContainer.getInstance().getLoginActivity().updateBannerVisibility(A23GamesLoginActivity.isSignUpActive);
            Navigation.findNavController(v).navigate(ViewIds.action_move_to_login);


            CleverTapEvents.getInstance().sendSignupPageView("login");

            // Journey logging has its own try, so a failure there is printed without reaching the
            // outer handler. Navigation and the analytics event have already happened by this
            // point.
            try {
                long startTime = System.currentTimeMillis();
                final MLTLoggerHelper mltLoggerHelper = MLTLoggerHelper.INSTANCE;
                mltLoggerHelper.logLaunchJourneyEvent("loginTvClick", startTime);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts the animation through a Handler on the calling thread's looper, so it starts after the
     * current layout callback returns instead of inside it. It targets the same near-zero
     * translationY as the DONE handlers, undoing the lift applied in onGlobalLayout.
     */
    public void resetContentPosition() {
        try{
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mainLayout.animate()

                            .translationY( -rootLayout.getHeight() * 0.0005f)

                            .setDuration(200)

                            .start();
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Callers are onViewCreated, which passes true, and onKycClicked, which passes the inverse of
     * the current flag. The grey checked and unchecked images match the ones used for the second
     * age box.
     */
    public void setKycChecked(boolean isChecked){

        kycConsentChecked=isChecked;
        if(isChecked){
            kycConsentCheckImage.setImageResource(DrawableIds.signup_grey_checked_box);
        }
        else {
            kycConsentCheckImage.setImageResource(DrawableIds.signup_grey_unchecked_box);

        }

    }

    /**
     * Marks the current page as sign-up, hides the keyboard, clears the old messages and then
     * validates. The OTP request goes out only from within validateInputs, and only when
     * validation passes.
     */
    public void submitSignup(){
        try{

            AppDataContainer.getInstance().setCurrentPage("signup");
            AppHelper.getInstance().hideKeyboard(requireActivity(), signupButton);

            clearMessages();

            validateInputs();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The whole wiring sits in one try, so an exception from an early listener skips the later
     * ones. The exception is logged through AppHelper.
     */
    public final void setupClickListeners() {

        try{

            signupButton.setOnClickListener(this:: onSignupButtonClick);
            checkBoxLayer.setOnClickListener(this::onAge1Clicked);
            secondAgeCheckImage.setOnClickListener(this::onAge2Clicked);
            kycConsentCheckImage.setOnClickListener(this::onKycClicked);
            referralCodeLink.setOnClickListener(this::onReferClicked);
            referralEditText.setOnFocusChangeListener(this::onReferralFocusChanged);

            // Shortening the referral text below 7 characters hides the "code applied" badge. For
            // example, deleting one character from a 7-character code hides it. Growing back to 7
            // characters does not show it again here.
            referralEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if(editable.length() < 7) {
                        referralCodeAppliedGroup.setVisibility(View.GONE);
                    }

                }
            });

            // The deep link opens only when the banner model carries a link whose URL is non-null,
            // non-empty and not the literal text "null" in any case. A null banner model makes the
            // lookup throw, and that exception is logged rather than crashing the click.
            bannerImage.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {

                @Override

                public void onSafeClick(View v) {

                    try {
                        LoginFooterDeeplinkModel loginFooterDeeplinkModel = AppDataContainer.getInstance().getBannerModel().deepLink;

                        if (loginFooterDeeplinkModel != null) {
                            String gotoValue = loginFooterDeeplinkModel.getDeeplinkUrl();

                            if (gotoValue != null && !"".equalsIgnoreCase(gotoValue) && !"null".equalsIgnoreCase(gotoValue)) {
                                openUrl((gotoValue));

                            }
                        }

                    } catch (Exception e) {
                        AppHelper.getInstance().logException(requireActivity(), e);
                    }

                }

            });
            clearText.setOnClickListener(this::onClearReferralClicked);
        }
        catch (Exception e){
            AppHelper.getInstance().logException(requireActivity(),e);
        }

    }

    public final SignUpFragment self() {
        return this;
    }

    public final void onSignupButtonClick(View v) {

       submitSignup();
    }

    /**
     * Writes the shared flag, then the first box's image. Both branches clear the age error text,
     * so toggling never leaves a stale age message.
     */
    public void updateAgeCheck(boolean isChecked) {
        setAgeChecked(isChecked);
        if (isChecked) {
            ageCheckImage.setImageResource(DrawableIds.age_checkbox_fill);

            ageCheckError.setText("");
        } else {
            ageCheckImage.setImageResource(DrawableIds.age_checkbox_empty);
            ageCheckError.setText("");
        }

    }

    /**
     * Writes the same ageChecked flag as the first box, but with the grey checkbox images.
     */
    public void updateSecondAgeCheck(boolean isChecked) {
        setAgeChecked(isChecked);
        if (isChecked) {
            secondAgeCheckImage.setImageResource(DrawableIds.signup_grey_checked_box);

        } else {
            secondAgeCheckImage.setImageResource(DrawableIds.signup_grey_unchecked_box);
        }
    }

    /**
     * Toggles from the shared flag rather than from the box's picture. The journey event is logged
     * in an inner try, so a logging failure cannot undo the toggle.
     */
    public final void onAge1Clicked(View view) {

        try {
            updateAgeCheck(!isAgeChecked());
            try {
                long startTime = System.currentTimeMillis();
                final MLTLoggerHelper mltLoggerHelper = MLTLoggerHelper.INSTANCE;
                mltLoggerHelper.logLaunchJourneyEvent("age1Checked", startTime);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Also toggles from the shared flag, not from this box's own picture. Example: unticking box
     * one sets the flag false. A tap on box two then calls updateSecondAgeCheck(true), so box two
     * stays ticked and the flag becomes true again.
     */
    public final void onAge2Clicked(View view) {

        try {
            updateSecondAgeCheck(!isAgeChecked());
            try {
                long startTime = System.currentTimeMillis();
                final MLTLoggerHelper mltLoggerHelper = MLTLoggerHelper.INSTANCE;
                mltLoggerHelper.logLaunchJourneyEvent("age2Checked", startTime);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Flips the KYC consent tick. The journey event is logged separately, so a logging failure is
     * only printed.
     */
    public final void onKycClicked(View view) {

        try {
            setKycChecked(!kycConsentChecked);
            try {
                long startTime = System.currentTimeMillis();
                final MLTLoggerHelper mltLoggerHelper = MLTLoggerHelper.INSTANCE;
                mltLoggerHelper.logLaunchJourneyEvent("kycConsent", startTime);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the refer-click event with the current date and time. It then swaps the referral link
     * for the referral input group and clears any old referral error.
     */
    public final void onReferClicked(View view) {
        CleverTapEvents.getInstance().sendSignupReferClick(VersionUpdateHelper.getInstance().getCurrentDateTime());
        referralCodeLink.setVisibility(View.GONE);
        referralCodeGroup.setVisibility(View.VISIBLE);
        referErrorText.setText("");
        try {
            long startTime = System.currentTimeMillis();
            final MLTLoggerHelper mltLoggerHelper = MLTLoggerHelper.INSTANCE;
            mltLoggerHelper.logLaunchJourneyEvent("referClick", startTime);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Focusing the referral field while it is empty hides the keyboard. Focusing it with text
     * already entered leaves the keyboard alone.
     */
    public final void onReferralFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            if (referralEditText.getText().toString().length() == 0) {
                AppHelper.getInstance().hideKeyboard(requireActivity(), referralEditText);
            }
        }
    }

    /**
     * Clears in two stages, and the stored referral code and info are wiped on every tap. With
     * text present, only the text is emptied, and the text watcher then hides the applied badge
     * because 0 is below 7. A tap on an already empty field collapses the referral section and
     * shows the link again.
     */
    public final void onClearReferralClicked(View view) {
        AppDataContainer.getInstance().setReferralCode(null);
        AppDataContainer.getInstance().setReferralInfo(null);
        if (referralEditText.getText().toString().length() > 0) {
            referralEditText.setText("");
        } else {
            referralCodeGroup.setVisibility(View.GONE);
            referralCodeAppliedGroup.setVisibility(View.GONE);
            referralCodeLink.setVisibility(View.VISIBLE);
            AppHelper.getInstance().hideKeyboard(requireActivity(), referralEditText);
        }

    }

    /**
     * Returns true for DONE and NEXT so the keyboard action is consumed, and false for any other
     * action id. NEXT moves focus to the referral field and asks the input method to show the
     * keyboard implicitly.
     */
    public final boolean onMobileEditorAction(TextView v, int actionId, KeyEvent event) {
        AppHelper.getInstance().logMessage("checkfor setOnEditorActionListener" + actionId);
        if (actionId == EditorInfo.IME_ACTION_DONE) {

            AppHelper.getInstance().hideKeyboard(requireActivity(), mobileEditText);

            mainLayout.animate()

                    .translationY(-rootLayout.getHeight() * 0.0005f)

                    .setDuration(200)

                    .start();


            return true;
        } else if (actionId == EditorInfo.IME_ACTION_NEXT) {

            referralEditText.requestFocus();
            referralEditText.setFocusable(true);
            InputMethodManager imm = (InputMethodManager) requireActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(referralEditText, InputMethodManager.SHOW_IMPLICIT);


            return true;
        }

        return false;
    }

    /**
     * The combined validateMobileAndReferral call alone decides pass or fail; null means pass. The
     * separate mobile and referral error strings are shown only on failure. On pass, the OTP
     * request is posted; on failure, the errors are shown and a continue-click event is sent.
     */
    public void validateInputs() {
        try {
            String mobileNumber = mobileEditText.getText().toString();
            String referralCode = referralEditText.getText().toString();
            boolean ageCheck = isAgeChecked();

            LoginValidator validator = new LoginValidator();

            String mobileError;

            String referralCodeError;
            userErrorText.setText("");
            referErrorText.setText("");
            ageCheckError.setText("");
            signupErrorText.setText("");
            signupErrorText.setVisibility(View.GONE);
            mobileError = validator.validateMobileLogin(mobileNumber);

            // An empty referral field produces an empty referral error, so only a typed code can
            // add text to the referral error line.
            referralCodeError=referralCode!=null && referralCode.length()>0? validator.validateReferralCode(referralCode):"";

            if (validator.validateMobileAndReferral(mobileNumber,referralCode,ageCheck) == null)
            {

                signupErrorText.setText("");
                // The delay is 20 ms when performLogoutIfUserExists returns true for the sign-up
                // source, otherwise 0. Either way, proceedWithOtp runs from a posted callback
                // rather than inline.
                int delayMillis = AppHelper.getInstance().performLogoutIfUserExists(requireActivity(), "signup") ? 20 : 0;
                new Handler().postDelayed(this::proceedWithOtp, delayMillis);
            }
            else {
                userErrorText.setText(mobileError);
                referErrorText.setText(referralCodeError);

                referralCodeAppliedGroup.setVisibility(View.GONE);
                // The age message goes into the mobile error line only when that line is still
                // empty. For example, a bad number with an unticked age box shows only the number
                // error.
                if(isAgeChecked()){


                    if(userErrorText ==null || "".equalsIgnoreCase(userErrorText.getText().toString())){
                        userErrorText.setText("");
                    }
                }else {
                    if(userErrorText ==null || "".equalsIgnoreCase(userErrorText.getText().toString())) {
                        userErrorText.setText("" + StringConstants.ageConfirmationMessage);
                    }

                }


                // Joins the visible errors for analytics. A mobile error "A" and a referral error
                // "B" give "A/ B"; a single error is used as it is.
                String consentValue=null;

                if(userErrorText.getText().toString().length()>0){
                    consentValue=userErrorText.getText().toString();
                    if(referErrorText.getText().toString().length()>0){
                        consentValue+="/ "+referErrorText.getText().toString();
                    }
                }
                else {
                    if(referErrorText.getText().toString().length()>0){
                        consentValue=referErrorText.getText().toString();
                    }
                }
                // The event carries the number with the +91 prefix, plus the referral code when
                // one was typed, or null when the field is empty.
                if(referralEditText.getText().toString().length() >0){
                    CleverTapEvents.getInstance().sendSignupContinueClick(consentValue.trim(),"+91" + mobileEditText.getText().toString(), referralEditText.getText().toString(),VersionUpdateHelper.getInstance().getCurrentDateTime(),null);

                }else {
                    CleverTapEvents.getInstance().sendSignupContinueClick(consentValue.trim(),"+91" + mobileEditText.getText().toString(),null,VersionUpdateHelper.getInstance().getCurrentDateTime(),null);

                }


            }

        } catch (Exception ex) {
            AppHelper.getInstance().logException(requireActivity(), ex);
        }
    }

    /**
     * Sends the OTP request first, then stores whether a referral code was typed and sends a
     * continue-click event with no error text.
     */
    public final void proceedWithOtp() {
        requestOtp();

        if(referralEditText.getText().toString().length() > 0) {
            AppDataContainer.getInstance().setReferralApplied(true);
            CleverTapEvents.getInstance().sendSignupContinueClick(null,"+91" + mobileEditText.getText().toString(), referralEditText.getText().toString(),VersionUpdateHelper.getInstance().getCurrentDateTime(),null);

        }else {
            AppDataContainer.getInstance().setReferralApplied(false);
            CleverTapEvents.getInstance().sendSignupContinueClick(null,"+91" + mobileEditText.getText().toString(),null,VersionUpdateHelper.getInstance().getCurrentDateTime(),null);
        }
    }

    /**
     * Shows the progress dialog before calling the presenter. It records "signup" as both the OTP
     * request type and the source screen; handleReferralResult later checks the request type.
     * validateOtp receives the +91-prefixed number, an empty second argument, and the referral
     * code or null.
     */
    public void requestOtp() {
        try{
            VersionUpdateHelper.getInstance().showProgressDialog(requireActivity(), getString(StringResources2.pf_signup_loading));

            AppDataContainer.getInstance().setOtpRequestType("signup");
            AppHelper.getInstance().hideKeyboard(requireActivity(), signupButton);
            AppDataContainer.getInstance().setOtpSourceScreen("signup");

            if(referralEditText.getText().toString().length() ==0){

                loginPresenter.validateOtp("+91" + mobileEditText.getText().toString(), "",null);
            }
            else {

                loginPresenter.validateOtp("+91" + mobileEditText.getText().toString(), "",referralEditText.getText().toString());
            }
        }
        catch (Exception e){
            AppHelper.getInstance().logException(requireActivity(),e);

        }
    }

    /**
     * A null status code is ignored. Otherwise the applied badge is hidden, and only status "4"
     * writes the description under the referral field. The event is sent only while the OTP
     * request type is still "signup", and the mobile number here has no +91 prefix.
     */
    public void handleReferralResult(String statusDescription, String statusCode){

        if(statusCode!=null) {
            try {

                referralCodeAppliedGroup.setVisibility(View.GONE);

                if ( statusCode.equalsIgnoreCase("4")) {

                    referErrorText.setText("" + statusDescription);

                }
                if ("signup".equalsIgnoreCase(AppDataContainer.getInstance().getOtpRequestType())) {
                    String referCode = !referralEditText.getText().toString().isEmpty()? referralEditText.getText().toString(): null ;
                    CleverTapEvents.getInstance().sendSignupContinueClick(statusDescription, mobileEditText.getText().toString(), referCode,VersionUpdateHelper.getInstance().getCurrentDateTime(),null);
                }
            } catch (Exception e) {
                AppHelper.getInstance().logException(requireActivity(), e);

            }
        }
    }


    /**
     * A stored, non-empty referral code is copied into the field and the link is hidden. On OEM
     * APS1 the referral views are INVISIBLE, so they keep their space without being shown; other
     * builds show them together with the applied badge.
     */
    public void prefillReferralCode() {

        try {

            if(AppDataContainer.getInstance().getReferralCode() !=null && !AppDataContainer.getInstance().getReferralCode().isEmpty()) {

                referralEditText.setText(AppDataContainer.getInstance().getReferralCode());

                referralCodeLink.setVisibility(View.GONE);
                if(AppHelper.getInstance().isOemAps1()){
                    referralCodeGroup.setVisibility(View.INVISIBLE);
                    referralCodeAppliedGroup.setVisibility(View.INVISIBLE);
                    referralEditText.setVisibility(View.INVISIBLE);
                }else {
                    referralCodeGroup.setVisibility(View.VISIBLE);
                    referralCodeAppliedGroup.setVisibility(View.VISIBLE);
                    referralEditText.setVisibility(View.VISIBLE);
                }



            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Platform checks run in order and the first match wins. The A23 APS check and the
     * fantasy/poker check use the same image. When no family matches, the banner is left as it
     * was.
     */
    public void loadDefaultBanner(){
        try{

            if(AppHelper.getInstance().isHpsFamily()){
                bannerImage.setImageResource(DrawableIds.pf_login_default_banner);
            }
            else if(AppHelper.getInstance().isApsFamily()) {
                bannerImage.setImageResource(DrawableIds.pf_footer_aps_signup);
            }
            else if(AppHelper.getInstance().isA23Aps()) {
                bannerImage.setImageResource(DrawableIds.pf_footer_paps_signup);
            }
            else if(AppHelper.getInstance().isFantasyPlatform() || AppHelper.getInstance().isPokerPlatform()) {
                bannerImage.setImageResource(DrawableIds.pf_footer_paps_signup);
            }
        }
        catch (Exception e) {
            AppHelper.getInstance().logException(requireActivity(), e);

        }


    }


    /**
     * Opens the URL with an ACTION_VIEW intent. If no app can handle it, startActivity throws, and
     * the exception is logged instead of reaching the caller.
     */
    public void openUrl(String url) {

        try {

            Intent i = new Intent(Intent.ACTION_VIEW);

            i.setData(Uri.parse(url));

            startActivity(i);

        } catch (Exception e) {

            AppHelper.getInstance().logException(requireActivity(), e);

        }

    }

    /** Shows a server message for the sign-up (for example after an OTP request) in the sign-up error line. */
    public void setBannerText(String message) {
        signupErrorText.setText(message == null ? "" : message);
        signupErrorText.setVisibility(View.VISIBLE);
    }

    /** Back on the sign-up page (after the upgrade prompt): stale messages are cleared. */
    public void reloadView() {
        clearMessages();
    }

    /**
     * Resets the referral, mobile, age and sign-up message lines and hides the sign-up line. It
     * has no null checks, so it must run only after onViewCreated has bound the views.
     */
    public void clearMessages(){

        referErrorText.setText("");
        userErrorText.setText("");
        ageCheckError.setText("");
        signupErrorText.setText("");
        signupErrorText.setVisibility(View.GONE);

    }

    /**
     * The null check covers calls made before onViewCreated bound rootLayout. Other failures are
     * printed.
     */
    public void removeLayoutListener() {
        try {
            if (rootLayout != null) {

                rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setAgeChecked(boolean age){
        ageChecked=age;
    }

    /**
     * Nothing is requested for a null or empty URL, so the banner keeps whatever the layout shows.
     * A successful load is rounded before display, and a failed load falls back to
     * loadDefaultBanner.
     */
    public void loadBanner(String url)
    {
        try {

            if (url != null && !"".equalsIgnoreCase(url)) {
                AppHelper.getInstance().logMessage("signup banner image loadSignupImage::");
                Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        AppHelper.getInstance().logMessage("signup banner image onBitmapLoaded::");
                        Bitmap roundedBitmap = CommonMethods.getRoundedBitmap(bitmap);
                        bannerImage.setImageBitmap(roundedBitmap);


                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        AppHelper.getInstance().logMessage("signup banner image onBitmapFailed::");

                        loadDefaultBanner();
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        AppHelper.getInstance().logMessage("signup banner image onPrepareLoad::");
                    }
                };
                Picasso.get()
                        .load(url)
                        .into(target);
                // Picasso holds a Target only weakly, so storing it as the view's tag keeps it
                // alive until the bitmap arrives. Without the tag, the callback could be collected
                // and the banner would never update.
                bannerImage.setTag(target);
            }
        }
        catch (Exception e){
            AppHelper.getInstance().logException(requireActivity(), e);
            // The fallback runs only when AppDataContainer still holds the login activity.
            if(AppDataContainer.getInstance().getLoginActivity()!=null) {
                loadDefaultBanner();
            }
        }
    }

    /**
     * Acts only on numbers longer than 10 characters and keeps the last 10. For example,
     * "+911234567890" has 13 characters, so st is 3 and "1234567890" is stored. An OTP dialog of
     * type "signup" is then created and kept in AppDataContainer. Null or shorter input does
     * nothing.
     */
    public void showMobileNumberDialog(String mobileNumber){
        try{
            if(mobileNumber!=null) {
                if (mobileNumber.length() > 10) {
                    int st = mobileNumber.length() - 10;
                    String gamerMobile = mobileNumber.substring(st);
                    AppDataContainer.getInstance().setMobileNumber(gamerMobile);
                    AppDataContainer.getInstance().setOtpDialog
                            (new OtpDialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "signup"));
                }
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Routes a server status to the right surface: an OTP dialog, an alert dialog, or the inline
     * sign-up line. Early returns skip the analytics at the end for code 2023 and for referral
     * failures. A null status code does nothing beyond the journey log.
     */
    public void handleSignupError(String statusCode,String statusDescription,ErrorModel errorModel,String isButton){
        try{
            long startTime = System.currentTimeMillis();

            MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("ErrorShowinLogin" + statusCode, startTime);
        }
        catch (Exception e){
            // If printing the logging failure itself throws, that exception is logged and the
            // method returns without handling the status.
            try {
                e.printStackTrace();
            }
            catch (Exception ex){
                AppHelper.getInstance().logException(requireActivity(), ex);
                return;
            }

        }

        try {

            if (statusCode != null) {
                // Code 2023 shows the description inline and dismisses whichever OTP dialogs are
                // showing, then returns. Dismissing both sends the user back to the form.
                if(statusCode.equalsIgnoreCase("2023")){
                    signupErrorText.setVisibility(View.VISIBLE);
                    signupErrorText.setText("" + statusDescription);
                    if(AppDataContainer.getInstance().getOtpDialog()!=null && AppDataContainer.getInstance().getOtpDialog().isShowing()){
                        AppDataContainer.getInstance().getOtpDialog().dismiss();
                    }
                    if(AppDataContainer.getInstance().getLoginOtpDialog()!=null && AppDataContainer.getInstance().getLoginOtpDialog().isShowing()){
                        AppDataContainer.getInstance().getLoginOtpDialog().dismiss();
                    }
                    return;

                }
                // When an error model is present and the last ack marks the referral as not
                // successful, the referral status code (held in buttonText) is passed to
                // handleReferralResult, and handling stops there.
                if (errorModel != null && AppDataContainer.getInstance().getLoginAckModel().getReferralStatus().getSuccess() != null
                        && "false".equalsIgnoreCase(AppDataContainer.getInstance().getLoginAckModel().getReferralStatus().getSuccess())) {
                    String buttonText = AppDataContainer.getInstance().getLoginAckModel().getReferralStatus().getStatusCode();
                    handleReferralResult(statusDescription, buttonText);
                    return;

                }
                // An OTP was sent, recognised by code 1138 or by the description text. Existing
                // users switch to the login flow with the login OTP dialog. New users get the
                // sign-up OTP dialog.
                if (statusCode.equalsIgnoreCase("1138") || statusDescription.contains("OTP has been sent to")) {

                    LoginAckModel loginAckModel = AppDataContainer.getInstance().getLoginAckModel();

                    if(loginAckModel != null && loginAckModel.getUserExists() != null &&
                            "true".equalsIgnoreCase(loginAckModel.getUserExists())) {

                        AppDataContainer.getInstance().setMobileNumber(mobileEditText.getText().toString());
                        AppDataContainer.getInstance().setOtpRequestType("login");

                        // A login OTP dialog is created only when none exists or the current one
                        // is hidden, so a second dialog never opens over a showing one.
                        if(AppDataContainer.getInstance().getLoginOtpDialog()==null || AppDataContainer.getInstance().getLoginOtpDialog().isShowing()==false) {
                            AppDataContainer.getInstance().setLoginOtpDialog
                                    (new com.games.dialogs.OtpDialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, mobileEditText.getText().toString()));

                        }
                    }else {

                        // The last login type is recorded as "MobileOtp" before the sign-up OTP
                        // dialog opens with type "signUp".
                        PreferenceHelper.getInstance().setLastLoginType("MobileOtp");
                        showOtpDialog("", mobileEditText.getText().toString(), "signUp");

                    }



                }
                else if (statusCode.equalsIgnoreCase("1000")) {

                    // Code 1000 always writes the description inline. A showing sign-up OTP dialog
                    // gets the generic server-error string, and a showing login OTP dialog gets
                    // the server description.
                    signupErrorText.setVisibility(View.VISIBLE);
                    signupErrorText.setText("" + statusDescription);
                    if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing()) {
                        AppDataContainer.getInstance().getOtpDialog().showErrorMessage("" + requireActivity().getResources().getString(StringResources2.server_error));
                    } else if (AppDataContainer.getInstance().getLoginOtpDialog() != null && AppDataContainer.getInstance().getLoginOtpDialog().isShowing()) {
                        AppDataContainer.getInstance().getLoginOtpDialog().showErrorMessage("" + statusDescription);
                    }
                }
                else if (statusCode.equalsIgnoreCase("1164")) {

                    // Code 1164 opens an account alert of type "signup" with the description.
                    AppDataContainer.getInstance().setAccountAlertDialog
                            (new AccountAlertDialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, statusDescription, "signup"));

                } else if (statusCode.equalsIgnoreCase("1119")) {

                    // Code 1119 stores the number without a prefix and opens the login OTP dialog,
                    // unless one is already showing.
                    if(AppDataContainer.getInstance().getLoginOtpDialog()==null || AppDataContainer.getInstance().getLoginOtpDialog().isShowing()==false) {

                        AppDataContainer.getInstance().setMobileNumber(mobileEditText.getText().toString());
                        AppDataContainer.getInstance().setLoginOtpDialog
                                (new com.games.dialogs.OtpDialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, mobileEditText.getText().toString()));


                    }


                } else if (statusCode.equalsIgnoreCase("1142")) {

                    // Code 1142 is shown only when the ack carries no block info. With block info
                    // present, nothing is displayed here.
                    if (AppDataContainer.getInstance().getLoginAckModel() == null || AppDataContainer.getInstance().getLoginAckModel().getBlockInfo() == null) {
                        if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing() == true) {
                            AppDataContainer.getInstance().getOtpDialog().showErrorMessage("" + statusDescription);
                        } else if (AppDataContainer.getInstance().getLoginOtpDialog() != null && AppDataContainer.getInstance().getLoginOtpDialog().isShowing() == true) {
                            AppDataContainer.getInstance().getLoginOtpDialog().showErrorMessage("" + statusDescription);
                        } else {
                            signupErrorText.setVisibility(View.VISIBLE);
                            signupErrorText.setText("" + statusDescription);
                        }
                    }

                } else if (statusCode.equalsIgnoreCase("1123")) {

                    // Codes 1123, 1125, 1124, 1144, 1157, 1203 and 1195 all follow the same order
                    // as the final else. A showing sign-up OTP dialog comes first, then a showing
                    // login OTP dialog, otherwise the inline line.
                    if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing() == true) {
                        AppDataContainer.getInstance().getOtpDialog().showErrorMessage("" + statusDescription);
                    } else if (AppDataContainer.getInstance().getLoginOtpDialog() != null && AppDataContainer.getInstance().getLoginOtpDialog().isShowing() == true) {
                        AppDataContainer.getInstance().getLoginOtpDialog().showErrorMessage("" + statusDescription);
                    } else {
                        signupErrorText.setVisibility(View.VISIBLE);
                        signupErrorText.setText("" + statusDescription);
                    }

                } else if (statusCode.equalsIgnoreCase("1125")) {

                    if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing() == true) {
                        AppDataContainer.getInstance().getOtpDialog().showErrorMessage("" + statusDescription);
                    } else if (AppDataContainer.getInstance().getLoginOtpDialog() != null && AppDataContainer.getInstance().getLoginOtpDialog().isShowing() == true) {
                        AppDataContainer.getInstance().getLoginOtpDialog().showErrorMessage("" + statusDescription);
                    } else {
                        signupErrorText.setVisibility(View.VISIBLE);
                        signupErrorText.setText("" + statusDescription);
                    }

                } else if (statusCode.equalsIgnoreCase("1124")) {

                    if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing() == true) {
                        AppDataContainer.getInstance().getOtpDialog().showErrorMessage("" + statusDescription);
                    } else if (AppDataContainer.getInstance().getLoginOtpDialog() != null && AppDataContainer.getInstance().getLoginOtpDialog().isShowing() == true) {
                        AppDataContainer.getInstance().getLoginOtpDialog().showErrorMessage("" + statusDescription);
                    } else {
                        signupErrorText.setVisibility(View.VISIBLE);
                        signupErrorText.setText("" + statusDescription);
                    }

                } else if (statusCode.equalsIgnoreCase("1144")) {

                    if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing() == true) {
                        AppDataContainer.getInstance().getOtpDialog().showErrorMessage(statusDescription);
                    } else if (AppDataContainer.getInstance().getLoginOtpDialog() != null && AppDataContainer.getInstance().getLoginOtpDialog().isShowing() == true) {
                        AppDataContainer.getInstance().getLoginOtpDialog().showErrorMessage("" + statusDescription);
                    } else {
                        signupErrorText.setVisibility(View.VISIBLE);
                        signupErrorText.setText("" + statusDescription);
                    }

                } else if (statusCode.equalsIgnoreCase("1157")) {

                    if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing() == true) {
                        AppDataContainer.getInstance().getOtpDialog().showErrorMessage("" + statusDescription);
                    } else if (AppDataContainer.getInstance().getLoginOtpDialog() != null && AppDataContainer.getInstance().getLoginOtpDialog().isShowing() == true) {
                        AppDataContainer.getInstance().getLoginOtpDialog().showErrorMessage("" + statusDescription);
                    } else {
                        signupErrorText.setVisibility(View.VISIBLE);
                        signupErrorText.setText("" + statusDescription);
                    }

                } else if (statusCode.equalsIgnoreCase("1203")) {

                    if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing() == true) {
                        AppDataContainer.getInstance().getOtpDialog().showErrorMessage("" + statusDescription);
                    } else if (AppDataContainer.getInstance().getLoginOtpDialog() != null && AppDataContainer.getInstance().getLoginOtpDialog().isShowing() == true) {
                        AppDataContainer.getInstance().getLoginOtpDialog().showErrorMessage("" + statusDescription);
                    } else {
                        signupErrorText.setVisibility(View.VISIBLE);
                        signupErrorText.setText("" + statusDescription);
                    }

                } else if (statusCode.equalsIgnoreCase("1195")) {

                    if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing() == true) {
                        AppDataContainer.getInstance().getOtpDialog().showErrorMessage("" + statusDescription);
                    } else if (AppDataContainer.getInstance().getLoginOtpDialog() != null && AppDataContainer.getInstance().getLoginOtpDialog().isShowing() == true) {
                        AppDataContainer.getInstance().getLoginOtpDialog().showErrorMessage("" + statusDescription);
                    } else {
                        signupErrorText.setVisibility(View.VISIBLE);
                        signupErrorText.setText("" + statusDescription);
                    }

                }
                else if (statusCode.equalsIgnoreCase("2025")) {

                    // Codes 2025 and 2026 open the same account alert with different type strings.
                    AppDataContainer.getInstance().setAccountAlertDialog
                            (new AccountAlertDialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, statusDescription, "registrationBlocked"));
                }
                else if (statusCode.equalsIgnoreCase("2026")) {

                    AppDataContainer.getInstance().setAccountAlertDialog
                            (new AccountAlertDialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, statusDescription, "registrationBlockedForA23"));
                }
                else {
                    if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing() == true) {
                        AppDataContainer.getInstance().getOtpDialog().showErrorMessage("" + statusDescription);
                    } else if (AppDataContainer.getInstance().getLoginOtpDialog() != null && AppDataContainer.getInstance().getLoginOtpDialog().isShowing() == true) {
                        AppDataContainer.getInstance().getLoginOtpDialog().showErrorMessage("" + statusDescription);
                    } else {
                        signupErrorText.setVisibility(View.VISIBLE);
                        signupErrorText.setText("" + statusDescription);
                    }
                }

                // The continue-click event is sent only when isButton is non-empty, the inline
                // line holds more than one character, and an error model exists. The inline line
                // may still hold text written earlier.
                if(!"".equalsIgnoreCase(isButton) && signupErrorText.getText().toString().length()>1 && errorModel !=null) {
                    String referCode = !referralEditText.getText().toString().isEmpty()? referralEditText.getText().toString(): null;
                    CleverTapEvents.getInstance().sendSignupContinueClick(errorModel.getMessage(), mobileEditText.getText().toString(), referCode,VersionUpdateHelper.getInstance().getCurrentDateTime(),null);
                }
            }

    }
        catch (Exception e){
            AppHelper.getInstance().logException(requireActivity(),e);
        }
    }

    /**
     * A non-null source selects the network error string; a null source shows an empty visible
     * line. For the "OtpReceivedForSignup" type an event with network info is sent instead of
     * updating the dialogs. Otherwise a showing sign-up OTP dialog is preferred over a showing
     * login OTP dialog.
     */
    public void showNetworkError(String source,String type){
        try {

            String err="";
            if(source!=null){
                err=requireActivity().getResources().getString(StringResources2.pf_signup_network_error_message);

            }
            signupErrorText.setVisibility(View.VISIBLE);
            signupErrorText.setText("" + err);

            if("OtpReceivedForSignup".equalsIgnoreCase(type)){
                CleverTapEvents.getInstance().sendSignupContinueClick(source, mobileEditText.getText().toString(), referralEditText.getText().toString(),VersionUpdateHelper.getInstance().getCurrentDateTime(), CommonMethods.getNetworkInfo(GamesApplication.appContext));
            }
            else if(AppDataContainer.getInstance().getOtpDialog()!=null && AppDataContainer.getInstance().getOtpDialog().isShowing()) {
                AppDataContainer.getInstance().getOtpDialog().showNetworkErrorMessage(""+err);
            }
            else if(AppDataContainer.getInstance().getLoginOtpDialog()!=null && AppDataContainer.getInstance().getLoginOtpDialog().isShowing()) {
                AppDataContainer.getInstance().getLoginOtpDialog().showErrorMessage("" + err);
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Stores the number, then creates a sign-up OTP dialog of the given type only when none exists
     * or the current one is hidden.
     */
    public void showOtpDialog(String loginPrompt,String mobileNumber,String type){

        try {
            CommunicationHandler.getInstance().sendPlayerEvent("signup_screen");

            AppDataContainer.getInstance().setMobileNumber(mobileNumber);
                if(AppDataContainer.getInstance().getOtpDialog()==null || AppDataContainer.getInstance().getOtpDialog().isShowing()==false) {
                    AppDataContainer.getInstance().setOtpDialog
                            (new OtpDialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, type));
                }


        }
        catch (Exception e){
            AppHelper.getInstance().logException(requireActivity(), e);

        }

    }

    /**
     * Starts from a default phrase and uses the model's text when it has one. A null model leaves
     * the terms text untouched. Failures while building spans are printed and leave the earlier
     * text in place.
     */
    public final void bindTermsText(BannerModel model) {

        try{

            String tncPhrase = getResources().getString(StringResources2.pf_new_signup_txt_msg_1);

            if(model != null) {
                if(model.getText() != null) {
                    tncPhrase = model.getText();
                }
                String termsandconditionsConcat = getResources().getString(StringResources2.pf_new_signup_txt_msg_2);

                // Builds using the simple sign-up text, and non-HPS families, show the phrase as
                // plain text without links.
                if(AppHelper.getInstance().useSimpleSignupText()) {
                    termsConditionsText.setText(tncPhrase);

                } else if(!AppHelper.getInstance().isHpsFamily()) {
                    getResources().getString(StringResources2.pf_new_signup_txt_msg_3);
                    getResources().getString(StringResources2.pf_new_signup_txt_msg_2);
                    getResources().getString(StringResources2.pf_new_signup_txt_msg_4);
                    termsConditionsText.setText(tncPhrase);

                } else {
                    // HPS builds join the first play phrase, the terms phrase and the second play
                    // phrase, colour all three, and make the terms phrase tappable.
                    String playPhrase = getResources().getString(StringResources2.pf_play_signup_txt_msg_1);
                    String playPhrase2 = getResources().getString(StringResources2.pf_play_signup_txt_msg_3);
                    String text = playPhrase.concat(termsandconditionsConcat).concat(playPhrase2);

                    Spannable wordToSpan = new SpannableString(text.trim());

                    wordToSpan.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResources.pf_otp_number_tv_color)), text.indexOf(playPhrase), text.indexOf(playPhrase) + playPhrase.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wordToSpan.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResources.pf_otp_number_tv_color)), text.indexOf(playPhrase2), text.indexOf(playPhrase2) + playPhrase2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ClickableSpan clickableSpan = new ClickableSpan() {

                        @Override
                        public void onClick(View mView) {
                            // The URL is chosen at tap time. The HPS URL adds a header=N parameter
                            // to the configured terms URL; the other URL is built from the base
                            // URL.
                            String playerTnc = AppHelper.getInstance().isHpsFamily()
                                    ? AppDataContainer.getInstance().getAppConfig().tncUrl + "&header=N"
                                    : AppDataContainer.getInstance().getAppConfig().baseUrl + "termsandconditions.html?src=mapp&platformapp=Y&header=N";
                            AppDataContainer.getInstance().setWebTermsDialog(new WebTermsDialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen, playerTnc, ""));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Clearing the background before the default styling, then forcing the
                            // colour and a transparent highlight, keeps the link coloured without
                            // a tap background.
                            ds.bgColor = 0;
                            super.updateDrawState(ds);
                            ds.setColor(getResources().getColor(ColorResources.pf_otp_number_tv_color));
                            termsConditionsText.setHighlightColor(Color.TRANSPARENT);

                        }
                    };

                    // index2 is the end of the terms phrase. Example: a 20-character phrase
                    // starting at offset 15 gives spans covering offsets 15 to 35.
                    int index2 = text.indexOf(termsandconditionsConcat) + termsandconditionsConcat.length();

                    wordToSpan.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResources.pf_otp_number_tv_color)), text.indexOf(termsandconditionsConcat), index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wordToSpan.setSpan(clickableSpan, text.indexOf(termsandconditionsConcat), index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    termsConditionsText.setText(wordToSpan);
                    // LinkMovementMethod is needed for a ClickableSpan to receive taps; without it
                    // the text is coloured but inert.
                    termsConditionsText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Fills the terms text and then the two checkbox captions. A null model changes nothing.
     * Resource defaults are replaced by the model's checkbox texts when present.
     */
    public void bindBannerTexts(BannerModel bannerModel){
        if(bannerModel != null) {

            try{
                bindTermsText(bannerModel);


                String tncPhrase = getResources().getString(StringResources2.pf_signup_age_consent_with_tnc);


                String tncPhraseVal = getResources().getString(StringResources2.tnc_text);

                String termsandconditionsPhrase = getResources().getString(StringResources2.pf_signup_kyc_consent);
                String termsandconditionsPhraseVal = getResources().getString(StringResources2.kyc_details_text);

                AppHelper.getInstance().logMessage("dana checkfor signup bannermodel::" + bannerModel);

                // A server caption keeps the link phrase only if it contains that phrase.
                // Otherwise the phrase becomes empty, which yields a zero-length span in
                // makeLinkSpan and so no visible link.
                if (bannerModel.getCheckBox1() != null) {
                    tncPhrase = bannerModel.getCheckBox1();
                    AppHelper.getInstance().logMessage("dana checkfor signup first if::");
                    if (bannerModel.getCheckBox1().contains(tncPhraseVal)) {
                        AppHelper.getInstance().logMessage("dana checkfor signup second if::");
                        tncPhraseVal = getResources().getString(StringResources2.tnc_text);
                    } else {
                        tncPhraseVal = "";
                    }
                }

                if (bannerModel.getCheckBox2() != null) {
                    termsandconditionsPhrase = bannerModel.getCheckBox2();
                    AppHelper.getInstance().logMessage("dana checkfor signup first if::::");
                    if (bannerModel.getCheckBox2().contains(termsandconditionsPhraseVal)) {
                        AppHelper.getInstance().logMessage("dana checkfor signup second if::::");
                        termsandconditionsPhraseVal = getResources().getString(StringResources2.kyc_details_text);
                    } else {
                        termsandconditionsPhraseVal = "";
                    }
                }

                AppHelper.getInstance().logMessage("dana checkfor signup text1::"+tncPhrase);
                AppHelper.getInstance().logMessage("dana checkfor signup text2::"+tncPhraseVal);
                AppHelper.getInstance().logMessage("dana checkfor signup text3::"+termsandconditionsPhrase);
                AppHelper.getInstance().logMessage("dana checkfor signup text4::"+termsandconditionsPhraseVal);

                // The terms caption links to the base URL's terms page with an empty type. The KYC
                // caption links to the privacy page with type "kyc".
                makeLinkSpan(termsTextView, tncPhrase, tncPhraseVal, AppDataContainer.getInstance().getAppConfig().baseUrl + "termsandconditions.html?src=mapp&platformapp=Y&header=N","");


                makeLinkSpan(kycConsentText, termsandconditionsPhrase, termsandconditionsPhraseVal, AppDataContainer.getInstance().getAppConfig().baseUrl + "privacypolicy.html?src=mapp&header=N&enableback=true&personalinfo=true","kyc");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Underlines the first occurrence of the link phrase and makes it open the URL in a web terms
     * dialog. A null caption does nothing. An empty link phrase gives offsets 0 to 0, so no
     * visible link appears.
     */
    public final void makeLinkSpan(TextView textView, String tncPhrase, String tncPhraseVal, String urlLink, String type){
        if (tncPhrase != null) {
            try{
                SpannableString spannableString = new SpannableString(tncPhrase);

                // If the phrase is absent, indexOf gives -1 and setSpan throws. The catch prints
                // it, and the text view keeps its previous text.
                int index1 = tncPhrase.indexOf(tncPhraseVal);
                int index2 = index1 + tncPhraseVal.length();

                spannableString.setSpan(new UnderlineSpan(), index1, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ClickableSpan clickableSpan = new ClickableSpan() {

                    @Override
                    public void onClick(View mView) {
                        try{
                            AppDataContainer.getInstance().setWebTermsDialog(new WebTermsDialog(requireActivity(),android.R.style.Theme_Black_NoTitleBar_Fullscreen, urlLink,type));
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.bgColor = 0;
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(ColorResources.pf_otp_number_tv_color));
                        textView.setHighlightColor(Color.TRANSPARENT);
                    }
                };

                spannableString.setSpan(clickableSpan, index1, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
                textView.setMovementMethod(LinkMovementMethod.getInstance());

            }catch (Exception e){
                e.printStackTrace();
            }


        }
    }


}
