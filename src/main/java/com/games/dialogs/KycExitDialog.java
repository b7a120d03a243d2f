/*
 * Asks the player to confirm leaving a KYC verification flow; flowType decides the texts, the
 * analytics category and which screen is closed. The value "aadhaar_upload" selects the
 * manual-upload path and any other value, null included, selects the digilocker path. The continue
 * button only logs an event and closes the dialog held in AppDataContainer's slot. The cancel
 * button closes that dialog, ends the matching activity held in the container and then logs a
 * cancel event. Views are built in the constructor, so the dialog is ready to show once created.
 */
package com.games.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.a23.games.Utils.VersionUpdateHelper;
import com.example.games.ViewIds;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;

public class KycExitDialog extends BaseDialog {
    public AppDataContainer session;
    public String flowType;
    public RelativeLayout alertRoot;
    public TextView titleText, messageText, messageText2;
    public Button continueButton, cancelButton;
    public Context context;

    public KycExitDialog(@NonNull Context context, String flowType) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        session = AppDataContainer.getInstance();
        this.flowType = flowType;
        setUpViews();

    }

    /**
     * Being final, this method can't be overridden, so the call from the constructor always runs
     * this version.
     */
    public final void setUpViews() {
        try {
            // Any earlier exit dialog is dismissed but, unlike the add-cash dialog, its slot is
            // not cleared here.
            if (session.getKycExitDialog() != null && session.getKycExitDialog().isShowing())
                session.getKycExitDialog().dismiss();
            // The no-title feature is requested before setContentView, which Android requires.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(LayoutResources.aadhaar_verification_dialog);
            getWindow().setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);

            this.getWindow().setGravity(Gravity.CENTER);
            this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.setCanceledOnTouchOutside(false);
            this.setCancelable(false);
            alertRoot = (RelativeLayout) findViewById(ViewIds.rl_alert_child);
            titleText = (TextView) findViewById(ViewIds.alert_title_tv);
            messageText = (TextView) findViewById(ViewIds.alert_txt_msg_1);

            messageText2 = (TextView) findViewById(ViewIds.alert_txt_msg_2);
            continueButton = (Button) findViewById(ViewIds.alert_continue_btn);
            cancelButton = (Button) findViewById(ViewIds.alert_cancel_btn);


            try {
                if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                    Point pt = AppHelper.getInstance().getOrientedScreenSize(getContext(), true);
                    // New params replace the layout's own: half the oriented screen width (1600 px
                    // gives 800 px), wrapped height, centered in the parent.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (pt.x * 0.5f), ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    alertRoot.setLayoutParams(params);
                }
            } catch (Exception e) {
                AppHelper.getInstance().logException(context, e);
            }

            // The constant is on the left so a null flowType just fails the match. Flows other
            // than "DigilockerPhoneKyc" keep the texts from the layout.
            if ("DigilockerPhoneKyc".equalsIgnoreCase(flowType)) {
                // The question is "are you sure you want to exit", so the continue button answers
                // "No" (stay) and the cancel button answers "Yes" (leave).
                continueButton.setText("No");
                cancelButton.setText("Yes");
                messageText.setText("Are you sure you want to exit the KYC verification?");
                messageText2.setVisibility(View.GONE);
                titleText.setText("Kyc Verification");
            }


            if (context != null)
                applyFonts(this, context);

            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // clever tap event
                        String category;
                        // Only "aadhaar_upload", in any case, counts as manual upload; every other
                        // value is reported as digilocker.
                        if ("aadhaar_upload".equalsIgnoreCase(flowType)) {
                            category = "manual upload";
                        } else {
                            category = "digilocker";
                        }
                        // The continue path leaves the KYC screen open and only closes this
                        // prompt.
                        CleverTapEvents.getInstance().sendAadhaarUploadPageEvent(category, VersionUpdateHelper.getInstance().getCurrentDateTime(), "pf_c_kyc_Aadhaar_exitpopup_continueclick");
                        if (session.getKycExitDialog() != null && session.getKycExitDialog().isShowing())
                            session.getKycExitDialog().dismiss();

                    } catch (Exception e) {
                        AppHelper.getInstance().logException(context, e);
                    }
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The dialog is closed first, so it is gone even if closing the screen
                        // behind it throws.
                        if (session.getKycExitDialog() != null && session.getKycExitDialog().isShowing())
                            session.getKycExitDialog().dismiss();
                        String category;
                        if ("aadhaar_upload".equalsIgnoreCase(flowType)) {
                            category = "manual upload";
                            // close the aadhaar upload screen
                            if (AppDataContainer.getInstance().getAadhaarUploadActivity() != null)
                                AppDataContainer.getInstance().getAadhaarUploadActivity().closeScreen();
                        } else {
                            // Every flow other than "aadhaar_upload" finishes the phone KYC
                            // activity, if the container holds one.
                            category = "digilocker";
                            // close the phone kyc verification screen
                            if (AppDataContainer.getInstance().getPhoneKycActivity() != null)
                                AppDataContainer.getInstance().getPhoneKycActivity().finish();

                        }

                        // clever tap
                        CleverTapEvents.getInstance().sendCancelKycEvent(category);

                    } catch (Exception e) {
                        AppHelper.getInstance().logException(context, e);
                    }
                }
            });

        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }
}
