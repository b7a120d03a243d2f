/*
 * Shows a full-screen, non-cancelable yes/no confirmation dialog whose message and yes-action
 * depend on the action string. The constructor stores the context and action and calls
 * setupDialog. setupDialog closes the dialog that the shared AppDataContainer reports as visible,
 * inflates the layout, sets texts, fonts and tablet width, wires both buttons and shows itself.
 * Yes either finishes the hosting activity or starts a logout through LogoutPresenter. No
 * dismisses the visible dialog, and both buttons send a CleverTap confirmation event.
 */
package com.games.dialogs;

import android.app.Activity;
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
import com.a23.games.Utils.VersionUpdateHelper;
import com.example.games.ViewIds;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;
import com.a23.games.hambergermenu.presenters.LogoutPresenter;
import com.a23.games.hambergermenu.presenters.LogoutPresenterImpl;

public class TwoButtonDialog extends BaseDialog {

	/**
	 * Chooses the message and the yes-behaviour; the values tested are "logoutclick" and the empty
	 * string.
	 */
	public String	action;
	public Context	context;
	public AppDataContainer appController;

	/**
	 * themeResId goes to the base dialog unchanged, and the dialog is shown as soon as
	 * construction finishes.
	 */
	public TwoButtonDialog(Context context, int themeResId,	 String actions) {
	 super(context, themeResId);
	 this.context = context;
	 this.action=actions;
	 this.appController=AppDataContainer.getInstance();
	 setupDialog();
	}

	private void setupDialog(){
	    try{
            // With a null context nothing is configured or shown.
            if(context!=null){
                if(appController.getVisibleDialog() != null && appController.getVisibleDialog().isShowing()){
                    appController.getVisibleDialog().dismiss();
                }
                // Fetched once and captured by the yes-button listener.
                final LogoutPresenter logoutPresenter = LogoutPresenterImpl.getInstance();
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(LayoutResources.pf_two_button_dialog_layout);
                getWindow().setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);
                getWindow().setGravity(Gravity.CENTER);
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                setCanceledOnTouchOutside(false);
                setCancelable(false);
                RelativeLayout parentLayout = findViewById(ViewIds.parentContainer);
                TextView headerTitle = findViewById(ViewIds.header_title_tv);
                TextView logoutTextView = findViewById(ViewIds.statusalert);

                // For "logoutclick" in any case, the dialog shows the logout text, sends the
                // popup-view event, and yes logs out. For "", it shows the back-button message and
                // yes finishes the activity. For any other value, including null, it shows the
                // back-button message and yes logs out.
                if("logoutclick".equalsIgnoreCase(action)) {
                    logoutTextView.setText("" + context.getResources().getString(StringResources2.logout_text));
                    CleverTapEvents.getInstance().sendLogoutConfirmationPopupView();
                }
                else{
                    logoutTextView.setText(""+context.getResources().getString(StringResources2.pf_back_btn_msg_for_RG));
                }
                logoutTextView.setGravity(Gravity.CENTER);
                Button positiveButton= findViewById(ViewIds.positiveBtn);
                Button negativeButton= findViewById(ViewIds.negativeBtn);
                try {
                    // On tablets only the width of the container's existing params changes, to
                    // half the oriented screen width, so 1200 px gives 600 px; its other layout
                    // rules stay.
                    if(context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")){
                        Point screenSize=AppHelper.getInstance().getOrientedScreenSize(context, true);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)parentLayout.getLayoutParams();
                        int width = (int)(screenSize.x * 0.5f);
                        layoutParams.width=width;
                        parentLayout.setLayoutParams(layoutParams);
                    }

                } catch (Exception e) {
                    // A failure here keeps the layout's own width, and the rest of setup
                    // continues.
                    e.printStackTrace();
                }
                // Gives the No button the otpbtn background and the inactive text colour.
                negativeButton.setBackgroundResource(DrawableIds.otpbtn);
                negativeButton.setTextColor(context.getResources().getColor(ColorResources.pf_login_inactive_color));

                headerTitle.setText(""+context.getResources().getString(StringResources2.pf_confirmation_tv));
                positiveButton.setText(""+context.getResources().getString(StringResources2.yesbtn_text));
                negativeButton.setText(""+context.getResources().getString(StringResources2.nobtn_text));

                FontManager.getInstance().applyFont(context,headerTitle,3);
                FontManager.getInstance().applyFont(context,logoutTextView,1);
                FontManager.getInstance().applyFont(context,positiveButton,3);
                FontManager.getInstance().applyFont(context,negativeButton,2);

                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The finish branch casts the context, so the context must be an Activity.
                        if("".equalsIgnoreCase(action)){
                            ((Activity)context).finish();
                        }
                        else{
                            // Opens the progress dialog, then starts the logout request.
                            VersionUpdateHelper.getInstance().showProgressDialog(context, "Logging Out...");
                            logoutPresenter.logout(context, "");
                        }
                        // The "yes" event is sent on both branches, including the finish path.
                        CleverTapEvents.getInstance().sendLogoutConfirmEvent("yes");

                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses whatever the container reports as visible, which is not
                        // necessarily this instance.
                        if(appController.getVisibleDialog() != null && appController.getVisibleDialog().isShowing()){
                            appController.getVisibleDialog().dismiss();
                        }
                        CleverTapEvents.getInstance().sendLogoutConfirmEvent("no");
                    }
                });

                showDialogFullScreen(this, context);
            }
        }catch (Exception e){
	        // Any failure during setup is only printed, and because showing is the last step, the
	        // dialog then does not appear.
	        e.printStackTrace();
        }
	  }

	}
