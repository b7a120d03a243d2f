/*
 * Builds a full-screen, non-cancelable confirmation that asks the player whether to lower the
 * add-cash limit from currentLimit to updatedLimit. The constructor stores its arguments and
 * builds all views at once, so the caller only has to show the dialog. The shared AppDataContainer
 * holds the dialog in a slot. Setup closes any dialog still in that slot, and both buttons close
 * the dialog only through it. The positive button sends the new limit through
 * AddCashPresenterImpl, stores it as an int in the container and logs an analytics event. The
 * negative button only logs and closes.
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

import com.example.games.ColorResources;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.addcashlimit.addcashpresenter.AddCashPresenterImpl;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;

/**
 * Fields are public and set once in the constructor. The click listeners read updatedLimit when
 * pressed, so changing it later changes what is submitted but not the message already shown.
 */
public class AddCashLimitDialog extends BaseDialog {
    public AppDataContainer session;
    public Context context;
    /**
     * Both limits are shown as given in the message. updatedLimit must also be a decimal integer
     * string such as "5000", because the OK handler parses it with Integer.parseInt.
     */
    public String currentLimit;
    public String updatedLimit;
    public String reason;

    public AddCashLimitDialog(Context context, String currentLimit, String updatedLimit, String reason) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        session = AppDataContainer.getInstance();
        this.currentLimit = currentLimit;
        this.updatedLimit = updatedLimit;
        this.reason = reason;
        setUpViews();
    }

    public void setUpViews() {
        try {
            // Closing and clearing the add-cash-limit dialog the container still holds keeps two
            // of these confirmations from stacking. This runs during construction, before this
            // code stores the new dialog anywhere.
            if (session.getAddCashLimitDialog() != null && session.getAddCashLimitDialog().isShowing()) {
                session.getAddCashLimitDialog().dismiss();
                session.setAddCashLimitDialog(null);
            }
            // Android requires window features to be requested before setContentView adds content,
            // so this order must stay.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(LayoutResources.pf_two_button_dialog_layout);
            this.getWindow().setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);
            this.getWindow().setGravity(Gravity.CENTER);
            this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Neither the back key nor a touch outside closes the dialog, so its two buttons are
            // the only way out.
            this.setCanceledOnTouchOutside(false);
            this.setCancelable(false);
            RelativeLayout parentLayout = findViewById(ViewIds.parentContainer);
            TextView headerTitle = findViewById(ViewIds.header_title_tv);
            TextView statusAlert = findViewById(ViewIds.statusalert);
            Button positive_btn = findViewById(ViewIds.positiveBtn);
            Button negative_btn = findViewById(ViewIds.negativeBtn);

            AppHelper.getInstance().logDebug("PokerChannel::", "" + AppHelper.getInstance().isPokerPlatform());

            // Poker builds show Yes/No labels and other builds show OK/No thanks. The click
            // handlers below are the same either way.
            if (AppHelper.getInstance().isPokerPlatform()) {
                AppHelper.getInstance().logDebug("PokerChannel::", "if");
                positive_btn.setText(context.getResources().getString(StringResources2.yesbtn_text));
                negative_btn.setText(context.getResources().getString(StringResources2.nobtn_text));
            } else {
                positive_btn.setText(context.getResources().getString(StringResources2.ok_txt));
                negative_btn.setText(context.getResources().getString(StringResources2.pf_no_thanks));
            }

            //set fonts
            FontManager.getInstance().setTypeface(context, headerTitle, 3);
            FontManager.getInstance().setTypeface(context, positive_btn, 3);
            FontManager.getInstance().setTypeface(context, negative_btn, 2);

            //SET DATA
            statusAlert.setText("You are decreasing your add-cash limit from <current_value> to <update_value>. Do you want to proceed?"
                    .replace("<update_value>", updatedLimit).replace("<current_value>", currentLimit));
            // On tablets the card is narrowed to 55% of the oriented screen width, e.g. 2000 px
            // gives (int)(1100.0) = 1100 px. A failure here is only printed, so the rest of the
            // setup still runs.
            try {
                if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                    Point pt = AppHelper.getInstance().getOrientedScreenSize(context, true);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parentLayout.getLayoutParams();
                    params.width = (int) (pt.x * 0.55f);
                    parentLayout.setLayoutParams(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            applyFonts(this, context);

            negative_btn.setBackgroundResource(DrawableIds.otpbtn);

            negative_btn.setTextColor(context.getResources().getColor(ColorResources.pf_login_inactive_color));

            negative_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event label is "No Thanks" even on poker builds, where the button reads
                    // "No".
                    CleverTapEvents.getInstance().sendAddCashLimitEvent("", "", "No Thanks", "cfmpopup", "");
                    if (session.getAddCashLimitDialog() != null && session.getAddCashLimitDialog().isShowing()) {
                        session.getAddCashLimitDialog().dismiss();
                        session.setAddCashLimitDialog(null);
                    }
                }
            });

            positive_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // The request is sent before the limit is parsed. If parseInt throws, the
                        // request has already gone out, but the local limit, the analytics event
                        // and the dismissal are all skipped and the exception is only printed.
                        AddCashPresenterImpl.getInstance().updateLimitRequest(updatedLimit, true,"");
                        AppDataContainer.getInstance().setAddCashLimit(Integer.parseInt(updatedLimit));
                        CleverTapEvents.getInstance().sendAddCashLimitEvent("", "", "ok", "cfmpopup", "");
                        if (session.getAddCashLimitDialog() != null && session.getAddCashLimitDialog().isShowing()) {
                            session.getAddCashLimitDialog().dismiss();
                            session.setAddCashLimitDialog(null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            // Any failure above is logged and swallowed, so the dialog may be left only partly
            // built, with some listeners missing.
            AppHelper.getInstance().logException(context, e);
        }
    }
}
