/*
 * Shows a confirmation prompt with a translucent full-screen theme about cancelling a KYC step.
 * The constructor calls setupViews, which first closes any KYC cancel dialog already registered in
 * AppDataContainer. It then builds a two-button layout, sized for tablet or phone, and sets its
 * texts and fonts. The positive button closes both the KYC dialog and the cancel prompt, then
 * opens the state picker through KycPresenter. The negative button only closes the prompt.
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
import com.example.games.DimenIds;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.a23.games.common.SafeClickListener;
import com.a23.games.kyc.kycpresenter.KycPresenter;

public class TwoButtonDialog2 extends BaseDialog {
    public Context context;
    public AppDataContainer appController;

    public TwoButtonDialog2(@NonNull Context context) {
        // The theme is fixed here, so callers pass only a context.
        super(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        appController = AppDataContainer.getInstance();
        setupViews();
    }

    public void setupViews() {
       try{
           // Closing the previously registered cancel prompt keeps a single copy on screen.
           if(appController.getKycCancelDialog()!= null && appController.getKycCancelDialog().isShowing()){
               appController.getKycCancelDialog().dismiss();
           }
           requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(LayoutResources.pf_two_button_dialog_layout);
        getWindow().setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        // The prompt can't be dismissed by back or outside taps, only by its two buttons.
        setCancelable(false);



            RelativeLayout parentContainer = (RelativeLayout) findViewById(ViewIds.parentContainer);
           TextView header_title_tv = (TextView) findViewById(ViewIds.header_title_tv);
           TextView statusalert = (TextView) findViewById(ViewIds.statusalert);
           Button positiveBtn = (Button) findViewById(ViewIds.positiveBtn);
           Button negativeBtn = (Button) findViewById(ViewIds.negativeBtn);



        try {
            // Tablets get a card half the oriented screen width. For example, 1600 gives 800.
            // Phones keep the layout width but get 12sdp side margins on the message.
            if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
               Point size = AppHelper.getInstance().getOrientedScreenSize(context, true);
                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) parentContainer.getLayoutParams();
                layout.width = (int) (size.x * 0.5f);
                parentContainer.setLayoutParams(layout);
            } else {
                RelativeLayout.LayoutParams statusAlertParam = (RelativeLayout.LayoutParams) statusalert.getLayoutParams();
                statusAlertParam.leftMargin = context.getResources().getDimensionPixelOffset(DimenIds._12sdp);
                statusAlertParam.rightMargin = context.getResources().getDimensionPixelOffset(DimenIds._12sdp);
                statusalert.setLayoutParams(statusAlertParam);
            }
        } catch (Exception e) {
            // A sizing failure is only printed, and the texts, fonts and click handlers are still
            // set.
            e.printStackTrace();
        }

           statusalert.setText("" + context.getResources().getString(StringResources2.pf_kyc_cancel_confirm_msg));
           header_title_tv.setText("" + context.getResources().getString(StringResources2.pf_confirmation_tv));
           positiveBtn.setText("" + context.getResources().getString(StringResources2.pf_acl_confirm));
           negativeBtn.setText("" + context.getResources().getString(StringResources2.cancel));
           // The cancel button is restyled with an inactive text colour, so it reads as the
           // secondary choice.
           negativeBtn.setBackgroundResource(DrawableIds.otpbtn);
           negativeBtn.setTextColor(context.getResources().getColor(ColorResources.pf_login_inactive_color));
           FontManager.getInstance().applyFont(context, header_title_tv, 3);
           FontManager.getInstance().applyFont(context, statusalert, 1);
           FontManager.getInstance().applyFont(context, positiveBtn, 3);
           FontManager.getInstance().applyFont(context, negativeBtn, 2);


        positiveBtn.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                // Both KYC dialogs are closed before the state picker opens, so the picker is not
                // stacked under them.
                if(appController.getKycDialog() != null && appController.getKycDialog().isShowing()){
                    appController.getKycDialog().dismiss();
                }
                if(appController.getKycCancelDialog() != null && appController.getKycCancelDialog().isShowing()){
                    appController.getKycCancelDialog().dismiss();
                }
                KycPresenter.getInstance().openStatePicker(context);


            }
        });
        negativeBtn.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                // Cancelling only closes this prompt and leaves the KYC dialog beneath it open.
                if(appController.getKycCancelDialog() != null && appController.getKycCancelDialog().isShowing()){
                    appController.getKycCancelDialog().dismiss();
                }
            }
        });
        // Shown only when the steps above ran without an exception. Otherwise the exception is
        // logged through AppHelper.
        showDialog(this, context);
        } catch (Exception e) {
            AppHelper.getInstance().logException(context,e);
        }

    }

}
