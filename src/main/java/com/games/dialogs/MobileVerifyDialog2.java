/*
 * Shows a full-screen dialog, not cancellable by touch or back, that asks for a mobile number and
 * starts the KYC verification flow for it once it validates. The constructor calls setupView,
 * which dismisses any mobile verify dialog already registered in AppDataContainer. setupView then
 * binds and styles the layout's views and shows the dialog itself, so callers need not call show.
 * Tapping verify, or the keyboard's done action, runs onVerifyClicked. That method validates the
 * input, stores it in the shared container, opens a progress dialog and hands off to requestOtp.
 * Validation messages appear in the inline error text, while showServerError fills a separate
 * server error line.
 */
package com.games.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.a23.games.Constants.StringConstants;
import com.example.games.DimenIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.a23.games.UIUtils.InputFieldHelper;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.Validator.LoginValidator;
import com.example.games.ViewIds;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.a23.games.common.SafeClickListener;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.kyc.kycpresenter.KycPresenter;

public class MobileVerifyDialog2 extends BaseDialog {
    /**
     * setupView fills these view fields from the constructor. If it throws partway through, the
     * fields after that point stay null.
     */
    public TextView titleText, infoText, prefixText, errorText, serverErrorText;
    public EditText mobileInput;
    public Button verifyButton;
    public ImageView closeImage, userNameIcon;
    public Context context;
    /**
     * kycSource is passed unchanged to the KYC presenter in requestOtp.
     */
    public String mobileNumber, kycSource;
    public AppDataContainer manager;
    public RelativeLayout childLayout;


    /**
     * Unlike ExistingAccountDialog, the caller picks the window theme here.
     */
    public MobileVerifyDialog2(@NonNull Context context, int themeResId, String kycSource) {
        super(context, themeResId);
        this.context = context;
        this.mobileNumber = mobileNumber;
        this.kycSource = kycSource;
        manager = AppDataContainer.getInstance();
        setupView();
    }

    public void setupView() {
        try {
            if (manager.getMobileVerifyDialog() != null && manager.getMobileVerifyDialog().isShowing())
                manager.getMobileVerifyDialog().dismiss();
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(LayoutResources.pf_mobile_verify_dialog);
            getWindow().setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            titleText = findViewById(ViewIds.mobile_verify_title_tv);
            closeImage = findViewById(ViewIds.mobile_close_iv);
            infoText = findViewById(ViewIds.mobile_num_info_tv);
            mobileInput = findViewById(ViewIds.pl_mobile_et);
            prefixText = findViewById(ViewIds.tv_mobile_prefix);
            errorText = findViewById(ViewIds.mobile_verify_error);
            verifyButton = findViewById(ViewIds.verify_otp_button);
            childLayout = findViewById(ViewIds.mobile_verify_child);
            serverErrorText = findViewById(ViewIds.mobile_server_verify_error);
            userNameIcon = findViewById(ViewIds.tvuName);

            // Both error lines start blank, so a new dialog shows no leftover message.
            errorText.setText("");
            serverErrorText.setText("");

            FontManager.getInstance().applyFont(context, titleText, 3);
            FontManager.getInstance().applyFont(context, verifyButton, 2);
            FontManager.getInstance().applyFont(context, mobileInput, 3);

            CommunicationHandler.getInstance().sendViewEvent(findViewById(ViewIds.pl_mobile_holder_rl));

            // Tablets narrow the inner card to half the oriented screen width, so a
            // 1600-pixel-wide screen gives 800 pixels.
            if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                Point point = AppHelper.getInstance().getOrientedScreenSize(context, true);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) childLayout.getLayoutParams();
                params.width = (int) (point.x * 0.50f);
                childLayout.setLayoutParams(params);
            }

            titleText.setText(context.getResources().getString(StringResources2.rg_mobile_verification_dialog_header_tv));

            infoText.setText(context.getResources().getString(StringResources2.rg_mobile_verification_dialog_info_tv));

            verifyButton.setText(context.getResources().getString(StringResources2.rg_mobile_verification_dialog_button_tv));

            mobileInput.setHint(context.getResources().getString(StringResources2.mob_no_hint));
            InputFieldHelper.getInstance().setupEditText(mobileInput, 10);
            // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX applies the size
            // without scaling it a second time.
            mobileInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(DimenIds._15sdp));
            // 2 = InputType.TYPE_CLASS_NUMBER
            mobileInput.setInputType(2);
            // The dialog shows itself before the listeners below are attached. If any earlier step
            // throws, show is skipped and the exception is only printed.
            show();

            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (manager.getMobileVerifyDialog() != null && manager.getMobileVerifyDialog().isShowing())
                        manager.getMobileVerifyDialog().dismiss();
                }
            });
            // Verify taps go through SafeClickListener with the default ClickGuard instead of a
            // plain listener. onVerifyClicked catches its own exceptions.
            verifyButton.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    onVerifyClicked();
                }
            });

            mobileInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {

                    // 6 = EditorInfo.IME_ACTION_DONE
                    if (actionId == 6) {
                        AppHelper.getInstance().hideKeyboard(getContext(), getMobileInput(MobileVerifyDialog2.this));
                        getVerifyButton(MobileVerifyDialog2.this).performClick();
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The anonymous editor listener uses these static accessors to reach the outer dialog's views.
     */
    public static EditText getMobileInput(MobileVerifyDialog2 mobileVerifyDialog) {
        return mobileVerifyDialog.mobileInput;
    }

    public static Button getVerifyButton(MobileVerifyDialog2 mobileVerifyDialog) {
        return mobileVerifyDialog.verifyButton;
    }

    public void showServerError(String message) {
        try {
            // Concatenating with an empty string makes a null message show as the text "null". A
            // failure is logged without a context.
            serverErrorText.setText("" + message);
        } catch (Exception exception) {
            AppHelper.getInstance().logException(null, exception);
        }
    }

    /**
     * The raw input is read, the old inline error is cleared, and LoginValidator returns a message
     * where null means valid. A valid number is saved as the entered number, a progress dialog
     * opens and requestOtp runs. Otherwise the message goes into the error text and nothing is
     * sent.
     */
    public void onVerifyClicked() {
        try {
            String mobileNumber = mobileInput.getText().toString();
            errorText.setText("");
            String errorMessage = new LoginValidator().validateMobileLogin(mobileNumber);
            if (errorMessage == null) {
                AppDataContainer.getInstance().setEnteredMobileNumber(mobileNumber);
                VersionUpdateHelper.getInstance().showProgressDialog(context, StringConstants.loadingMessage);
                requestOtp(mobileNumber);
            } else {
                errorText.setText("" + errorMessage);
            }
        } catch (Exception exception) {
            AppHelper.getInstance().logException(context, exception);
        }
    }

    /**
     * The number is stored as the OTP number in the shared container, then the KYC presenter
     * starts its SDK flow with the number prefixed by "+91", the context and kycSource. Exceptions
     * here are only printed.
     */
    public void requestOtp(String mobileNumber) {
        try {
            AppDataContainer.getInstance().setOtpMobileNumber(mobileNumber);

            KycPresenter.getInstance().startOnfidoSdk("+91" + mobileNumber, context, kycSource);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
