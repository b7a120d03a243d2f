/*
 * Shows a full-screen dialog that cannot be cancelled and that takes a one-time code for one of
 * three login paths, picked by loginType: "social", "nameOTPLoign" or "MobileOtp". The constructor
 * stores the texts and calls setupDialog. setupDialog closes any OTP dialog the shared
 * AppDataContainer holds, inflates the layout, binds views through bindViews, hands the input to
 * the SMS listener, sizes the card and starts a 60-second resend countdown. Verify turns on only
 * when the input is full, and it sends the typed code; resend sends the same request with an empty
 * code and restarts the countdown. Server failures come back through setMessage to showError,
 * which shows the text and clears the input.
 */
package com.games.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.a23.games.Constants.StringConstants;
import com.example.games.Utils.OtpSmsListener;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.AppHelper;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.a23.games.common.OtpCodeInput;
import com.a23.games.common.SafeClickListener;
import com.app.games.communication.CommunicationHandler;
import com.example.games.ColorResources;
import com.example.games.DimenIds;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.login.model.SocialLoginRequestModel;
import com.a23.games.loginredesign.A23GamesLoginActivity;

/**
 * Implementing AppDataContainer.AlertDialog lets login answers reach this dialog through
 * setMessage.
 */
public class OtpVerificationDialog2 extends BaseDialog implements AppDataContainer.AlertDialog {

	public ImageView closeImage;
	public TextView resendMessageText;
	public TextView otpMessage;
	public TextView serverMessage;
	/**
	 * Created in setupDialog; restartResendTimer dereferences it, so setupDialog must have reached
	 * its creation first.
	 */
	public CountDownTimer resendTimer;
	public String serverText, loginType;
	/**
	 * Set in bindViews according to loginType. Sent with the failed-OTP analytics event in
	 * showError, and used as the login id when the "nameOTPLoign" path verifies.
	 */
	public String mobileNumber = "";
	public String messageText = "";
	public TextView resendText;
	public TextView otpHint;
	public EditText otpInput;
	public Button verifyButton;
	public TextView errorText;
	/**
	 * Cast to Activity for the SMS listener and to A23GamesLoginActivity on the "MobileOtp" path,
	 * so it must be that activity for those paths to work.
	 */
	public Context context;
	public OtpSmsListener otpTrackerHelper;
	public AppDataContainer appSession;


	/**
	 * The fields are assigned before setupDialog runs, because bindViews reads loginType,
	 * serverText and messageText during construction.
	 */
	public OtpVerificationDialog2(@NonNull Context context, String serverText, String loginType, String messageText) {

		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.context = context;
		appSession = AppDataContainer.getInstance();
		this.serverText = serverText;
		this.messageText = messageText;
		this.loginType = loginType;

		setupDialog();
	}

	/**
	 * Must run after setContentView, since the views do not exist before then. Verify and resend
	 * both start disabled, and only the text watcher and the timer's onFinish turn them back on.
	 * Any exception here is printed, and the views not yet bound stay null.
	 */
	private void bindViews() {
		try {
			closeImage = findViewById(ViewIds.verify_acc_close_IV);
			otpHint = findViewById(ViewIds.otp_hint_view);
			otpMessage = findViewById(ViewIds.verify_otp_msg_tv);
			serverMessage = findViewById(ViewIds.server_msg);
			// The layout view must be an OtpCodeInput, or the cast throws and the outer catch
			// skips every binding after it.
			otpInput = (OtpCodeInput) findViewById(ViewIds.verify_acc_opt_tv);
			resendText = findViewById(ViewIds.otp_resend_tv);
			resendMessageText = findViewById(ViewIds.otp_message_resend_tv);
			verifyButton = findViewById(ViewIds.verify_act_button);
			errorText = findViewById(ViewIds.verify_acc_error);

			// Verify stays disabled at half opacity until the text watcher sees a full code.
			verifyButton.setEnabled(false);
			verifyButton.setBackgroundResource(DrawableIds.disable_button_gradient);
			verifyButton.setTextColor(context.getResources().getColor(ColorResources.verify_button_text_color));
			verifyButton.setAlpha(0.5f);


			errorText.setText("");
			// Resend is unusable until the countdown's onFinish enables it.
			resendText.setClickable(false);
			resendText.setEnabled(false);
			errorText.setVisibility(View.GONE);
			CommunicationHandler.getInstance().setupInputLayout(findViewById(ViewIds.inputLayout));
			resendText.setTextColor(context.getResources().getColor(ColorResources.pf_opt_inactive));

			FontManager.getInstance().applyFont(context, otpHint, 3);
			FontManager.getInstance().applyFont(context, serverMessage, 1);
			FontManager.getInstance().applyFont(context, resendText, 2);
			FontManager.getInstance().applyFont(context, resendMessageText, 2);
			FontManager.getInstance().applyFont(context, verifyButton, 2);
			FontManager.getInstance().applyFont(context, otpMessage, 2);

			// A social login takes the mobile number from the social data, a username OTP login its
			// login id; any other login the mobile number that the login screen took.
			if("social".equalsIgnoreCase(loginType)){
				mobileNumber = appSession.getSocialData().getMobileNumber();
			}else if("nameOTPLoign".equalsIgnoreCase(loginType)){
				mobileNumber = AppDataContainer.getInstance().getOtpLoginId();
			}else{
				mobileNumber = appSession.getLoginMobileNumber();
			}

			try {
				// An empty serverText hides the server message; any other text is shown as it is.
				if (!"".equalsIgnoreCase(serverText)) {
					serverMessage.setVisibility(View.VISIBLE);
					serverMessage.setText("".concat(serverText));
				} else {
					serverMessage.setVisibility(View.GONE);
				}
				otpMessage.setText(messageText);
				verifyButton.setText(context.getResources().getString(StringResources2.a23_otp_dialog_btn_text));

			} catch (Exception e) {
				AppHelper.getInstance().logException(context, e);
			}

			// Hides the keyboard, clears the old error and records "login" as the OTP source, then
			// sends the typed code by loginType. Any other loginType sends nothing. Failures are
			// logged, and the dialog stays open.
			verifyButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
				@Override
				public void onSafeClick(View v) throws Exception {
					try {
						AppHelper.getInstance().hideKeyboard(context, verifyButton);
						errorText.setText("");
						AppDataContainer.getInstance().setOtpSource("login");
						if ("social".equalsIgnoreCase(loginType)) {
							SocialLoginRequestModel socialLoginRequestModel = appSession.getSocialLoginRequestModel();
							// The link flag counts as true only for the text "true", in any case;
							// any other value, including empty, clears it.
							if ("true".equalsIgnoreCase(appSession.getSocialData().getLinkFlag()))
								socialLoginRequestModel.setLink(true);
							else
								socialLoginRequestModel.setLink(false);

							socialLoginRequestModel.setMobile(appSession.getSocialData().getLinkedMobile());
							// setSendOtp(false) with the typed code marks this request as a code
							// check, not a new code request.
							socialLoginRequestModel.setSendOtp(false);
							socialLoginRequestModel.setOtp(otpInput.getText().toString());
							LoginPresenterImpl.getInstance().loginWithSocial(socialLoginRequestModel);
						}
						if ("nameOTPLoign".equalsIgnoreCase(loginType)) {
							VersionUpdateHelper.getInstance().showLoader(context, StringConstants.loadingMessage);
							LoginPresenterImpl.getInstance().setScreenName(mobileNumber, otpInput.getText().toString());

						}else if ("MobileOtp".equalsIgnoreCase(loginType)) {

							VersionUpdateHelper.getInstance().showLoader(context, StringConstants.loadingMessage);
							AppDataContainer.getInstance().setLoginSource("login");
							AppDataContainer.getInstance().setLoginExtra("");
							((A23GamesLoginActivity)context).mobileOtpLogin("", appSession.getLoginMobileNumber(),otpInput.getText().toString());

						}


					} catch (Exception e) {
						AppHelper.getInstance().logException(context, e);
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Setup dialog.
	 */
	public void setupDialog() {

		try {
			// Closes the OTP dialog held in the shared container so two do not stack; this dialog
			// never stores itself there.
			if (appSession.getOtpDialog() != null && appSession.getOtpDialog().isShowing()) {
				appSession.getOtpDialog().dismiss();
			}
			// Android requires window features to be requested before setContentView, so this
			// order must be kept.
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			setContentView(LayoutResources.pf_login_verify_account);
			getWindow().setBackgroundDrawableResource(ColorResources.a23_common_dialog_bg);
			getWindow().setGravity(Gravity.CENTER);
			getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			setCanceledOnTouchOutside(false);
			setCancelable(false);

			bindViews();

			RelativeLayout VerifymobRL = this.findViewById(ViewIds.VerifymobRL);

			otpTrackerHelper = new OtpSmsListener(context);

			// Both this listener and the input bound above need the layout to be set first.
			VersionUpdateHelper.getInstance().startSmsOtpListener((Activity) context, otpInput, "verifyacc", otpTrackerHelper);

			//tab view in dp
			if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
				Point size = AppHelper.getInstance().getWindowSize(context, true);

				AppHelper.getInstance().logDebug("OTPDialog", "windowwidth : " + size.x + " | windowheight : " + size.y);
				// Width is 60% of the window height, so a 1200 px tall window gives a card 720 px
				// wide, centred.
				int width = (int) (size.y * 0.6F);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				VerifymobRL.setLayoutParams(params);
			} else {
				//Mobile view in dp

				Point size = AppHelper.getInstance().getWindowSize(context, false);
					// horizontal margin of 25sdp on both sides
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size.x, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				params.setMargins((int) context.getResources().getDimension(DimenIds._25sdp), 0, (int) context.getResources().getDimension(DimenIds._25sdp), 0);
				VerifymobRL.setLayoutParams(params);

			}


			// Runs for 60 s and ticks every second. Each tick shows the whole seconds left: 42,700
			// ms left gives " 42 Sec(s)".
			resendTimer = new CountDownTimer(60000, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
					final long seconds = millisUntilFinished / 1000;

					resendText.setEnabled(false);
					resendText.setClickable(false);

					resendMessageText.setVisibility(View.VISIBLE);
					resendMessageText.setEnabled(false);
					resendMessageText.setClickable(false);
					resendText.setText(context.getResources().getString(StringResources2.a23_resend_otp_tv));
					resendText.setTextColor(context.getResources().getColor(ColorResources.resend_otp_text_color));
					resendMessageText.setTextColor(context.getResources().getColor(ColorResources.resend_otp_text_color));
					resendMessageText.setText(" " + seconds + " Sec(s)");
				}

				@Override
				public void onFinish() {

					resendText.setClickable(true);
					resendText.setEnabled(true);
					resendText.setText(""+(context.getResources().getString(StringResources2.pf_resend_otp)));
					resendText.setTextColor(context.getResources().getColor(ColorResources.lh_fun_chips_text_color));
					resendMessageText.setTextColor(context.getResources().getColor(ColorResources.lh_fun_chips_text_color));
					resendMessageText.setClickable(true);
					resendMessageText.setEnabled(true);
					resendMessageText.setVisibility(View.GONE);
					resendText.setAlpha(1.0f);
					resendMessageText.setAlpha(1.0f);
				}
			};

			resendTimer.start();

			otpInput.addTextChangedListener(new TextWatcher() {

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

					// Only an exact length of MAX_DIGITS enables verify; deleting one digit
					// disables it again.
					if (otpInput.length() == OtpCodeInput.MAX_DIGITS) {
						verifyButton.setEnabled(true);
						verifyButton.setBackgroundResource(DrawableIds.pf_confirm_green_button_selector);
						verifyButton.setTextColor(context.getResources().getColor(ColorResources.send_otp_btn_color));
						verifyButton.setAlpha(1.0f);
					} else {
						verifyButton.setEnabled(false);
						verifyButton.setBackgroundResource(DrawableIds.disable_button_gradient);
						verifyButton.setTextColor(context.getResources().getColor(ColorResources.verify_button_text_color));
						verifyButton.setAlpha(0.5f);
					}
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});


			// Dismisses whichever dialog the shared container holds; if it holds none or a hidden
			// one, nothing closes.
			closeImage.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
				@Override
				public void onSafeClick(View v) throws Exception {
					AppHelper.getInstance().hideKeyboard(context, verifyButton);
					if (appSession.getOtpDialog() != null && appSession.getOtpDialog().isShowing()) {
						appSession.getOtpDialog().dismiss();
					}
				}

			});

			// Clears the code, disables verify and resend, asks for a new code by sending the
			// login request with an empty code, then restarts the countdown. Clearing the input
			// also makes the text watcher disable verify.
			resendText.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
				@Override
				public void onSafeClick(View v) throws Exception {

					VersionUpdateHelper.getInstance().showLoader(context, StringConstants.loadingMessage);
					otpInput.setText("");
					verifyButton.setEnabled(false);
					verifyButton.setBackgroundResource(DrawableIds.disable_button_gradient);
					verifyButton.setTextColor(context.getResources().getColor(ColorResources.verify_button_text_color));
					verifyButton.setAlpha(0.6f);
					resendText.setClickable(false);
					resendText.setEnabled(false);
					otpInput.setVisibility(View.VISIBLE);
					resendText.setTextColor(context.getResources().getColor(ColorResources.pf_opt_inactive));
					if("nameOTPLoign".equalsIgnoreCase(loginType)){
						// Uses the same OTP login id that bindViews stored in mobileNumber for
						// this login type.
						LoginPresenterImpl.getInstance().setScreenName(appSession.getOtpLoginId(), "");

					}
					else if ("MobileOtp".equalsIgnoreCase(loginType)) {
						AppDataContainer.getInstance().setLoginSource("login");
						VersionUpdateHelper.getInstance().showLoader(context, StringConstants.loadingMessage);
						AppDataContainer.getInstance().setLoginExtra("");
						((A23GamesLoginActivity)context).mobileOtpLogin("", appSession.getLoginMobileNumber(), "");
					}
					else if("social".equalsIgnoreCase(loginType)){
						SocialLoginRequestModel socialLoginRequestModel = appSession.getSocialLoginRequestModel();
						if ("true".equalsIgnoreCase(appSession.getSocialData().getLinkFlag()))
							socialLoginRequestModel.setLink(true);
						else
							socialLoginRequestModel.setLink(false);

						socialLoginRequestModel.setMobile(appSession.getSocialData().getLinkedMobile());
						socialLoginRequestModel.setSendOtp(false);
						socialLoginRequestModel.setOtp("");
						LoginPresenterImpl.getInstance().loginWithSocial(socialLoginRequestModel);
					}
					// Restarts from the full 60 s, and onFinish enables resend again afterwards.
					restartResendTimer();
				}
			});

			otpInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

					// The keyboard's Done action submits through the verify button's listener;
					// other actions are left to the default handling.
					if (actionId == EditorInfo.IME_ACTION_DONE) {
						AppHelper.getInstance().hideKeyboard(getContext(), otpInput);
						verifyButton.performClick();
						return true;
					}
					return false;
				}
			});


			initDialog(this, context);

		} catch (Exception e) {
			AppHelper.getInstance().logException(context, e);
		}
	}

	/**
	 * Restarts the resend countdown and hides the error text.
	 */
	public void restartResendTimer() {

		// Cancelling first makes the countdown begin again from 60 s instead of going on from
		// where it was.
		resendTimer.cancel();

		resendTimer.start();

		// Hides the error from the last attempt once a new code is requested.
		errorText.setVisibility(View.GONE);
	}

	/** A login answer's message for this dialog (a wrong OTP): shown as its error. */
	@Override
	public void setMessage(String message) {
		// Passes the message straight on, so a server answer gets the same handling as showError.
		showError(message);
	}

	/**
	 * Shows error on failure from server.
	 * @param errorMessage the message to show
	 */
	public void showError(String errorMessage) {

		try {
			// Clearing the input also fires the text watcher, which turns verify off until a new
			// full code is typed.
			errorText.setVisibility(View.VISIBLE);
			errorText.setText("".concat(errorMessage));
			otpInput.setText("");
			if (appSession.isAnalyticsEnabled()) {
				// The failed event goes out only when analytics is on, and it carries the number
				// chosen in bindViews.
				CleverTapEvents.getInstance().sendDeviceOtpEvent(mobileNumber, VersionUpdateHelper.getInstance().getCurrentDateTime(), "failed");
			}

		} catch (Exception e) {
			AppHelper.getInstance().logException(context, e);
		}
	}
}
