/*
 * Builds a full-screen dialog that asks for a mobile number or an email address, chosen by `type`,
 * and starts verification of it. The constructor stores its inputs and calls setupViews, which
 * dismisses the dialog held as active in AppDataContainer, inflates and configures the layout,
 * wires the close and verify controls, and shows itself. A verify tap, or Done on the keyboard,
 * runs submitVerification. That method validates the input with LoginValidator and shows either a
 * local error in errorTv or an "already verified" message in serverErrorTv. Otherwise it shows a
 * progress dialog and passes the value to KycPresenter (email, or type "mobile") or to
 * AddCashPresenterImpl (any other non-email type), recording the value in AppDataContainer on the
 * way.
 */
package com.games.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.a23.games.Constants.StringConstants;
import com.example.games.DimenIds;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.a23.games.UIUtils.InputFieldHelper;
import com.example.games.ViewIds;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.Validator.LoginValidator;
import com.a23.games.addcashlimit.addcashpresenter.AddCashPresenterImpl;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.kyc.kycpresenter.KycPresenter;

public class MobileVerifyDialog extends BaseDialog {

    public Context context;
    /**
     * Prefill value: a phone number, cut to its last 10 characters if longer, or an email address.
     * Empty or "NA" (any case) means there is nothing to prefill.
     */
    public String value;
    /**
     * Mode selector, matched ignoring case: "mobile" or "PL" give the phone form and "email" the
     * email form. Any other value leaves the field unconfigured, but a verify tap still takes the
     * mobile path.
     */
    public String type;

    public AppDataContainer appState;

    public EditText inputEt;
    public TextView titleTv;
    public Button verifyButton;
    public TextView infoTv;
    public TextView prefixTv;
    public ImageView closeIv;
    public TextView errorTv;
    public RelativeLayout childLayout;
    public TextView serverErrorTv;
    public ImageView iconIv;


    /**
     * Construction also builds and shows the dialog, because setupViews runs here with the fields
     * already set.
     */
    public MobileVerifyDialog(@NonNull Context context, String value, String type) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        this.context = context;
        this.value = value;
        this.type = type;
        appState = AppDataContainer.getInstance();
        setupViews();
    }

    public void setupViews() {
        try {
            // Dismisses whatever dialog AppDataContainer holds as active. This class never
            // registers itself there, so the close button below affects this dialog only if a
            // caller has made it the active one.
            if(appState.getActiveDialog()!=null && appState.getActiveDialog().isShowing()){
                appState.getActiveDialog().dismiss();
            }
            // Android requires requestWindowFeature before setContentView; in the other order the
            // call throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(LayoutResources.pf_mobile_verify_dialog);
            getWindow().setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);
            getWindow().setGravity(Gravity.CENTER);
            // Fills the whole screen. Back and outside taps are disabled, so the dialog can only
            // end through the close button or other code.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            titleTv = (TextView) findViewById(ViewIds.mobile_verify_title_tv);
            closeIv = (ImageView) findViewById(ViewIds.mobile_close_iv);
            infoTv = (TextView) findViewById(ViewIds.mobile_num_info_tv);
            inputEt = (EditText) findViewById(ViewIds.pl_mobile_et);
            prefixTv = (TextView) findViewById(ViewIds.tv_mobile_prefix);
            errorTv = (TextView) findViewById(ViewIds.mobile_verify_error);
            verifyButton = (Button) findViewById(ViewIds.verify_otp_button);
            childLayout = (RelativeLayout) findViewById(ViewIds.mobile_verify_child);
            serverErrorTv = (TextView) findViewById(ViewIds.mobile_server_verify_error);
            iconIv = (ImageView) findViewById(ViewIds.tvuName);

            // Clears the message views before the mode is configured; infoTv is hidden and nothing
            // in this class shows it again.
            errorTv.setText("");
            infoTv.setText("");
            infoTv.setVisibility(View.GONE);
            serverErrorTv.setText("");

            FontManager.getInstance().applyFont(context, verifyButton, 3);
            FontManager.getInstance().applyFont(context, prefixTv, 2);
            // The input field gets a different font style again in each mode branch below, which
            // overrides this call.
            FontManager.getInstance().applyFont(context, inputEt, 2);

            CommunicationHandler.getInstance().sendViewEvent(findViewById(ViewIds.pl_mobile_holder_rl));
            // Tablets are detected by the isTablet string resource reading "tablet". There the
            // card is 60% of the oriented screen width, e.g. 2000 px gives (int)(2000 * 0.6) =
            // 1200 px.
            if(context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                Point point = AppHelper.getInstance().getOrientedScreenSize(context, true);
                RelativeLayout.LayoutParams cLayout = (RelativeLayout.LayoutParams) childLayout.getLayoutParams();
                cLayout.width = (int) (point.x * 0.6f);
                childLayout.setLayoutParams(cLayout);
            }

            // Keyboard Done hides the keyboard and clicks the verify button, so keyboard submits
            // take the same path as taps. Returning true consumes Done, and any other action
            // returns false for default handling.
            inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        AppHelper.getInstance().hideKeyboard(getContext(), inputEt);
                        verifyButton.performClick();
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            try{
                if("mobile".equalsIgnoreCase(type) || "PL".equalsIgnoreCase(type)){
                    verifyButton.setText(context.getResources().getString(StringResources2.send_otp));
                    // A null value passes both checks, and its length() call then throws into the
                    // catch below, which logs it and leaves the rest of setup running.
                    if(!"".equalsIgnoreCase(value) && !"NA".equalsIgnoreCase(value)){
                        // Example: "+911234567890" has 13 characters, so the field gets the
                        // substring from index 3, which is "1234567890".
                        if(value.length() > 10) {
                            // keep only the last 10 digits
                            String mobno =  value.substring(value.length() - 10);
                            inputEt.setText("" + mobno);
                            inputEt.setSelection(mobno.length());
                        }else{
                            inputEt.setText("" + value);
                            inputEt.setSelection(value.length());
                        }
                    }else{
                        inputEt.setHint(context.getResources().getString(StringResources2.mob_no_hint));
                    }
                    FontManager.getInstance().applyFont(context, inputEt, 3);
                    // The hint is set whether or not a number was prefilled; it shows only while
                    // the field is empty.
                    inputEt.setHint(context.getResources().getString(StringResources2.mob_no_hint));
                    InputFieldHelper.getInstance().setupEditText(inputEt, 10);
                    inputEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(DimenIds._15sdp));
                    titleTv.setText(context.getResources().getString(StringResources2.verify_mobile));
                    iconIv.setImageResource(DrawableIds.pf_pl_mobile);
                    // Restricts the keyboard to digits for the phone form.
                    inputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                }else if("email".equalsIgnoreCase(type)){
                    titleTv.setText(context.getResources().getString(StringResources2.verify_email));
                    verifyButton.setText(context.getResources().getString(StringResources2.send_otp));
                    // The email form has no country prefix, so the prefix view is emptied and
                    // hidden.
                    prefixTv.setText("");
                    prefixTv.setVisibility(View.GONE);
                    inputEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(DimenIds._15sdp));
                    iconIv.setImageResource(DrawableIds.pf_kyc_email_icon);
                    inputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    InputFieldHelper.getInstance().setupEditText(inputEt, 6);
                    FontManager.getInstance().applyFont(context, inputEt, 1);
                    inputEt.setPadding(context.getResources().getDimensionPixelOffset(DimenIds._26sdp), 0, 0, context.getResources().getDimensionPixelOffset(DimenIds._4sdp));
                    // Also treats the literal text "Enter email id" as no value and shows the hint
                    // instead.
                    if(!"".equalsIgnoreCase(value) && !"NA".equalsIgnoreCase(value) && !"Enter email id".equalsIgnoreCase(value)){
                        inputEt.setText(""+value);
                        inputEt.setSelection(value.length());
                    }else{
                        inputEt.setHint(context.getResources().getString(StringResources2.email_hint));
                    }
                }
            }catch (Exception e){
                AppHelper.getInstance().logException(context, e);
            }

            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(appState.getActiveDialog()!=null && appState.getActiveDialog().isShowing()){
                        appState.getActiveDialog().dismiss();
                    }
                }
            });

            verifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records "emailVerifyDialog" as the opened dialog on every verify tap. For
                    // type "mobile", sendOtp later overwrites it with "mobileVerifyDialog".
                    AppDataContainer.getInstance().setOpenedDialog("emailVerifyDialog");
                    submitVerification(type);
                    AppHelper.getInstance().hideKeyboard(context, inputEt);
                }
            });
            // Shown only after every listener is attached, so the first tap already has its
            // handler.
            showDialogFullScreen(this, context);

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows a message under the input. A null error appears as the text "null" because of the
     * string concatenation.
     */
    public void showServerError(String error){
        try{
            serverErrorTv.setText(""+error);
        }catch (Exception e){
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * The parameter shadows the field of the same name; setupViews passes the field's value in.
     */
    public void submitVerification(String type){
        try{
            if("email".equalsIgnoreCase(type)){
                String enteredEmail = inputEt.getText().toString().trim();
                // Both error views are cleared before validating, so a message from an earlier
                // attempt does not remain.
                errorTv.setText("");
                serverErrorTv.setText("");
                LoginValidator loginValidator = new LoginValidator();
                String emailResult = loginValidator.validateEmailLogin(enteredEmail);
                // A null result from validateEmailLogin lets the request proceed; any other result
                // is shown as the error text.
                if (emailResult == null) {
                    // The address is stored as both verification and last entered value before the
                    // already-verified check, so it is recorded even when no request is sent.
                    AppDataContainer.getInstance().setVerificationValue(enteredEmail);
                    AppDataContainer.getInstance().setLastEnteredValue(enteredEmail);
                    // No request is made when the profile says the email is verified ("true", any
                    // case) and the entered address equals the profile's email ignoring case. The
                    // message template has its <STRING_EMAIL> placeholder replaced.
                    if(AppDataContainer.getInstance().getUserProfile()!=null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getEmailVerified()) && enteredEmail.equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getEmail())){
                        showServerError(StringConstants.emailAlreadyVerifiedMessage.replace("<STRING_EMAIL>", context.getResources().getString(StringResources2.pf_emailaddress)));
                    }else {
                        // The progress dialog is opened before the presenter call and is not
                        // closed anywhere in this class.
                        VersionUpdateHelper.getInstance().showProgressDialog(context, StringConstants.loadingMessage);
                        KycPresenter.getInstance().onEmailVerified(enteredEmail, "", "");
                    }
                }else{
                    errorTv.setText(""+ emailResult);
                }
            }else{
                verifyMobile();
            }
        }catch (Exception e){
            AppHelper.getInstance().logException(context, e);
        }
    }

    public void verifyMobile() {
        try {
            // Mobile path: only the last entered value is stored here, and sendOtp sets the
            // verification value.
            String enteredMobile = inputEt.getText().toString().trim();
            errorTv.setText("");
            serverErrorTv.setText("");
            LoginValidator loginValidator = new LoginValidator();
            String emailResult = loginValidator.validateMobileLogin(enteredMobile);
            // The profile number, reduced to its last 10 characters when longer, e.g.
            // "+911234567890" becomes "1234567890". A number of 10 characters or fewer, including
            // null or empty, is used as it is, and a missing profile gives null. The entered
            // number can then be compared digit for digit.
            String profileMobile = AppDataContainer.getInstance().getUserProfile()!=null && AppDataContainer.getInstance().getUserProfile().getMobile()!=null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getMobile()) && AppDataContainer.getInstance().getUserProfile().getMobile().length()>10?AppDataContainer.getInstance().getUserProfile().getMobile().substring(AppDataContainer.getInstance().getUserProfile().getMobile().length() -10):(AppDataContainer.getInstance().getUserProfile()!=null?AppDataContainer.getInstance().getUserProfile().getMobile():null);
            if (emailResult == null) {
                AppDataContainer.getInstance().setLastEnteredValue(enteredMobile);
                if (AppDataContainer.getInstance().getUserProfile() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getMobileVerified()) && enteredMobile.equalsIgnoreCase(profileMobile)) {
                    // Reuses the email "already verified" template, with "Mobile number" put in
                    // place of the placeholder.
                    showServerError(StringConstants.emailAlreadyVerifiedMessage.replace("<STRING_EMAIL>", "Mobile number"));
                } else {
                    VersionUpdateHelper.getInstance().showProgressDialog(context, StringConstants.loadingMessage);
                    sendOtp(enteredMobile);
                }
            }else{
                errorTv.setText(""+ emailResult);
            }

        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Adds "+91" to the entered digits, e.g. "1234567890" becomes "+911234567890". The branch uses
     * the field `type`: "mobile" marks the opened dialog and goes to KycPresenter, and every other
     * type, such as "PL", requests an OTP through AddCashPresenterImpl.
     */
    public void sendOtp(String mobile) {
        if("mobile".equalsIgnoreCase(type)) {
            AppDataContainer.getInstance().setOpenedDialog("mobileVerifyDialog");
            AppDataContainer.getInstance().setVerificationValue(mobile);
            KycPresenter.getInstance().showPhoneError("+91" + mobile);
        }else{
            AppDataContainer.getInstance().setVerificationValue(mobile);
            AddCashPresenterImpl.getInstance().requestMobileOtp("+91"+ mobile);
        }
    }

}
