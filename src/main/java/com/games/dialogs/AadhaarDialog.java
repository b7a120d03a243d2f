/*
 * Shows a full-screen, non-cancellable dialog that collects a twelve-digit identity number, groups
 * it into blocks of four as the user types, and submits it. The constructor calls setUpView, which
 * closes any KYC dialog held in AppDataContainer, inflates and styles the layout, attaches the
 * listeners and shows the dialog. The content layout acts as the submit button. It is enabled only
 * while the field holds exactly 14 characters, which is what twelve grouped digits produce. A
 * valid number goes to KycPresenter and starts a 20-second timer that reports KYC completion when
 * it finishes. showAadhaarError and dismiss cancel that timer first.
 */
package com.games.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.example.games.DrawableIds;
import com.example.games.StringResources2;
import com.a23.games.Validator.LoginValidator;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.a23.games.common.SafeClickListener;
import com.app.games.communication.CommunicationHandler;
import com.app.games.databinding.AadhaarVerifyDialogBinding;
import com.a23.games.kyc.kycpresenter.KycPresenter;

public class AadhaarDialog extends BaseDialog {
    public Context context;
    public AadhaarVerifyDialogBinding binding;
    public AppDataContainer appState;

    public int attemptCount = 0;

    /**
     * Set by startTimer and cancelled by showAadhaarError and dismiss, so its completion callback
     * does not run after an error or after the dialog has closed.
     */
    public CountDownTimer countDownTimer;

    public AadhaarDialog(@NonNull Context context) {
        // A translucent full-screen theme is used, and the constructor ends with setUpView, which
        // calls show, so creating an instance displays it immediately.
        super(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;

        this.appState = AppDataContainer.getInstance();
        CleverTapEvents.getInstance().sendAadhaarDialogEvent("dialogVisible");

        setUpView();
    }

    /**
     * This static entry point only forwards to submitNumber on the given dialog, and the submit
     * tap goes through it.
     */
    public static void submitAadhaar(AadhaarDialog dialog, String number) {
        dialog.submitNumber(number);
    }

    public void setUpView() {

        // Any KYC dialog still registered in AppDataContainer is closed first, so it does not stay
        // visible underneath this one.
        if (appState.getKycDialog() != null) {
            if (appState.getKycDialog().isShowing()) {
                appState.getKycDialog().dismiss();
            }
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = AadhaarVerifyDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        getWindow().getDecorView().setBackgroundResource(ColorResources.pf_hambergermenu_bg_color);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Neither an outside touch nor the back key closes the dialog, which leaves the close icon
        // as the user's way out before submitting.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        styleViews();
        CommunicationHandler.getInstance().sendTrackingEvent("aadhaar number verification","start");
        binding.aadhaarInput.a23CloseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CleverTapEvents.getInstance().sendAadhaarDialogEvent("dialogclose");
                    AppHelper.getInstance().hideKeyboard(context,binding.aadhaarInput.a23CloseTv);
                    if (appState.getKycDialog() != null) {
                        if (appState.getKycDialog().isShowing()) {
                            appState.getKycDialog().dismiss();
                        }
                    }
                    // The overridden dismiss also closes the KYC dialog and cancels any pending
                    // timer.
                    dismiss();
                } catch (Exception e) {
                    AppHelper.getInstance().logException(context, e);
                }
            }
        });
        // The submit tap is wrapped in a SafeClickListener using the default ClickGuard, and the
        // layout only accepts taps while the field holds 14 characters.
        binding.contentLayout.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {
                    CommunicationHandler.getInstance().sendTrackingEvent("aadhaar number verification","stop");
                    CleverTapEvents.getInstance().sendAadhaarDialogEvent("aadhaarsubmit");
                    // Earlier error text is cleared before validation, so only the new result is
                    // shown.
                    binding.submitText.setVisibility(View.INVISIBLE);
                    binding.submitText.setText("");
                    // The spaces added by the formatter are stripped, e.g. "1234 5678 9012"
                    // becomes "123456789012" before validation.
                    String aadhaarNo = binding.aadhaarEditText.getText().toString().replace(" ","");

                    submitAadhaar(AadhaarDialog.this, aadhaarNo);

                    AppHelper.getInstance().hideKeyboard(context,binding.titleText);

                } catch (Exception e) {
                    AppHelper.getInstance().logException(context, e);
                }
            }
        });
        binding.aadhaarEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Tapping the field moves the cursor to the end, so new digits are appended
                    // after the grouped text.
                    binding.aadhaarEditText.setSelection(binding.aadhaarEditText.getText().length());
                } catch (Exception e) {
                    AppHelper.getInstance().logException(context, e);
                }

            }
        });

        binding.aadhaarEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // The cursor is also pushed to the end before each change, keeping edits at the
                // tail of the text.
                try {
                    binding.aadhaarEditText.setSelection(binding.aadhaarEditText.getText().length());
                } catch (Exception e) {
                    AppHelper.getInstance().logException(context, e);
                }


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    // Typing hides any error that showAadhaarError displayed.
                    binding.submitText.setVisibility(View.INVISIBLE);
                    binding.submitText.setText("");

                    // A length of 14 means a full grouped value (12 digits plus two spaces). Any
                    // other length keeps the submit layout disabled and shows the disabled
                    // gradient.
                    if (binding.aadhaarEditText.getText().length() == 14) {
                        binding.contentLayout.setEnabled(true);
                        binding.contentLayout.setClickable(true);
                        binding.contentLayout.setBackgroundResource(DrawableIds.pf_confirm_green_button_selector);
                    } else {
                        binding.contentLayout.setEnabled(false);
                        binding.contentLayout.setClickable(false);
                        binding.contentLayout.setBackgroundResource(DrawableIds.disable_aadhaar_button_gradient);
                    }

                    binding.aadhaarEditText.setSelection(binding.aadhaarEditText.getText().length());

                } catch (Exception e) {
                    AppHelper.getInstance().logException(context, e);
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {

                    // Once the text reaches 14 characters it is left as is, so a full value is not
                    // regrouped.
                    if (binding.aadhaarEditText.getText().toString().length() >= 14) {
                        return;
                    }

                    // Non-digits, including the earlier spaces, are removed and the digits
                    // regrouped. For example, "123456789" gives "1234 5678 9", and twelve digits
                    // give "1234 5678 9012". The lookahead adds no space after the last group.
                    String str = editable.toString().replaceAll("\\D", "");

                    // Group the digits in blocks of four separated by spaces
                    String spaceNumberStr = str.replaceAll("(\\d{4})(?=\\d)(?=\\d)(?=\\d)", "$1 ");

                    // The watcher is detached around setText, so writing the formatted text does
                    // not re-enter this watcher. It is re-attached right after.
                    binding.aadhaarEditText.removeTextChangedListener(this);

                    binding.aadhaarEditText.setText(spaceNumberStr);

                    try {
                        binding.aadhaarEditText.setSelection(binding.aadhaarEditText.getText().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If moving the cursor to the end fails, it falls back to one position
                        // before the old text length.
                        binding.aadhaarEditText.setSelection(editable.length() - 1);
                    }
                    binding.aadhaarEditText.addTextChangedListener(this);

                    // The button state is recomputed here because onTextChanged did not run for
                    // the formatted text while this watcher was detached.
                    if (binding.aadhaarEditText.getText().length() == 14) {
                        binding.contentLayout.setEnabled(true);
                        binding.contentLayout.setClickable(true);
                        binding.contentLayout.setBackgroundResource(DrawableIds.pf_confirm_green_button_selector);
                    } else {
                        binding.contentLayout.setEnabled(false);
                        binding.contentLayout.setClickable(false);
                        binding.contentLayout.setBackgroundResource(DrawableIds.disable_aadhaar_button_gradient);
                    }
                }
                catch(Exception e){
                    AppHelper.getInstance().logException(context, e);
                }
            }
        });

        // show runs only after every listener is attached.
        show();
    }

    @Override
    public void dismiss() {
        try{
            // super.dismiss runs first. The KYC dialog is then closed and the timer cancelled, so
            // onKycCompleted is not triggered after this dialog is gone.
            super.dismiss();
            if (AppDataContainer.getInstance().getKycDialog() != null) {
                if (AppDataContainer.getInstance().getKycDialog().isShowing()) {
                    AppDataContainer.getInstance().getKycDialog().dismiss();
                }
            }

            if(countDownTimer!=null)
                countDownTimer.cancel();
        }catch(Exception e){
            AppHelper.getInstance().logException(context, e);
        }
    }

    public final void submitNumber(String number) {
        try {
            LoginValidator loginValidator = new LoginValidator();
            // LoginValidator returns null for an acceptable number, otherwise the message to
            // display.
            String message = loginValidator.validateCardNumber(number);

            if (message == null) {
                // While the request is pending, submit is disabled, the close icon is hidden, the
                // progress bar is shown and the title switches to the processing text.
                binding.contentLayout.setBackgroundResource(DrawableIds.disable_aadhaar_button_gradient);
                binding.contentLayout.setClickable(false);
                binding.contentLayout.setEnabled(false);
                binding.aadhaarInput.a23CloseTv.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.titleText.setText("" + context.getResources().getString(StringResources2.pf_processing));

                KycPresenter.getInstance().showStateError(number);

                // This starts the 20-second wait, and its finish reports completion unless
                // showAadhaarError or dismiss cancels it first.
                startTimer();

            } else {
                showAadhaarError(message);
            }

        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Returns the dialog to input state after a rejection. It cancels the pending timer, clears
     * the field, shows the message, hides the progress bar, restores the close icon and the submit
     * title, and leaves submit disabled until 14 characters are typed again.
     */
    public void showAadhaarError(String message) {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The field has to be cleared before the message is set, because setText fires the
            // watcher and its onTextChanged hides the error text.
            binding.aadhaarEditText.setText("");
            binding.submitText.setVisibility(View.VISIBLE);
            binding.submitText.setText("" + message);
            binding.progressBar.setVisibility(View.GONE);
            binding.contentLayout.setBackgroundResource(DrawableIds.disable_aadhaar_button_gradient);
            binding.contentLayout.setClickable(false);
            binding.contentLayout.setEnabled(false);
            binding.aadhaarInput.a23CloseTv.setVisibility(View.VISIBLE);
            binding.titleText.setText(context.getResources().getString(StringResources2.pf_submit));
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    public void startTimer() {
        try {
            // The timer runs 20000 ms in 1000 ms ticks, and onTick does nothing, so only the
            // finish has an effect.
            countDownTimer = new CountDownTimer(20000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    try {
                        AppHelper.getInstance().hideKeyboard(context, binding.aadhaarInput.a23CloseTv);
                        // Reports completion for the "aadhaarNum" step once the 20 seconds pass
                        // without a cancel.
                        AppHelper.getInstance().onKycCompleted("aadhaarNum");
                    } catch (Exception e) {
                        AppHelper.getInstance().logException(context, e);
                    }
                }
            };
            countDownTimer.start();
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    public void styleViews() {

        try {
            // A tablet is detected by comparing a string resource with "tablet". On tablets the
            // footer is centred at half the oriented screen width, e.g. 1280 px gives 640 px.
            if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                Point p = AppHelper.getInstance().getOrientedScreenSize(getContext(), true);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (p.x * 0.50f), RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                binding.footerLayout.setLayoutParams(params);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }

        // The field is focused and the soft keyboard forced open, so typing can start at once.
        binding.aadhaarEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        // Disabling long-press removes the text selection menu on the field.
        binding.aadhaarEditText.setLongClickable(false);
        binding.progressBar.setVisibility(View.GONE);
        binding.aadhaarInput.a23ArrowBackBtn.setVisibility(View.GONE);
        binding.aadhaarInput.a23CloseTv.setVisibility(View.VISIBLE);
        binding.aadhaarInput.a23HeaderTitleTv.setText(context.getResources().getString(StringResources2.aadhaar_verification));
        binding.aadhaarInput.a23HeaderTitleTv.setTextColor(context.getResources().getColor(ColorResources.filter_list_item_bg_color));
        binding.submitText.setVisibility(View.GONE);

        binding.aadhaarInput.rootLayout.setBackgroundResource(DrawableIds.a23_common_header_bg);
        binding.aadhaarInput.a23CloseTv.setImageResource(DrawableIds.ic_aadhaar_dialog_close);
        binding.containerLayout.setBackgroundResource(DrawableIds.a23_aadhaar_body_bg);
        binding.aadhaarEditText.setTextColor(context.getResources().getColor(ColorResources.filter_list_item_bg_color));
        binding.aadhaarEditText.setHintTextColor(context.getResources().getColor(ColorResources.pf_text_hint_color));
        FontManager.getInstance().applyFont(context, binding.aadhaarInput.a23HeaderTitleTv, 3);
        FontManager.getInstance().applyFont(context, binding.titleText, 2);
        FontManager.getInstance().applyFont(context, binding.aadhaarEditText, 2);
        // Submit starts disabled until the watcher sees 14 characters.
        binding.contentLayout.setBackgroundResource(DrawableIds.disable_aadhaar_button_gradient);
        binding.contentLayout.setClickable(false);
        binding.contentLayout.setEnabled(false);
        // This INVISIBLE overrides the earlier GONE, so the error line keeps its space in the
        // layout.
        binding.submitText.setVisibility(View.INVISIBLE);
    }
}
