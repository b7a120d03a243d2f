/*
 * Asks the user to confirm before leaving the app for a URL, using Yes, No and a close icon on a
 * full-screen translucent dialog. The constructor saves the context and URL and calls buildLayout.
 * buildLayout closes any redirect dialog AppDataContainer still shows, inflates the two-button
 * layout and sizes it, then fills in text and fonts, wires the three listeners and shows itself.
 * Every listener acts on the dialog registered in AppDataContainer rather than on this instance.
 * Only Yes also clears that registration, and it then starts a view intent for the URL.
 */
package com.games.dialogs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.games.ColorResources;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;

public class RedirectConfirmDialog extends BaseDialog {
    public Context context;
    public AppDataContainer appState;
    public String url;
    public RedirectConfirmDialog(Context context,String url) {
        // The full-screen translucent theme and the MATCH_PARENT window layout below make the
        // window cover the screen; the visible card is sized inside it.
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context=context;
        this.url=url;
        appState = AppDataContainer.getInstance();
        buildLayout();
    }

    public void buildLayout(){
        try{
            // With a null context nothing is built and the dialog is never shown.
            if(context!=null){
                if(appState.getRedirectDialog()!=null&&appState.getRedirectDialog().isShowing()){
                    appState.getRedirectDialog().dismiss();
                }
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(LayoutResources.pf_two_button_dialog_layout);
                getWindow().setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);
                getWindow().setGravity(Gravity.CENTER);
                getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
                setCanceledOnTouchOutside(false);
                setCancelable(false);
                RelativeLayout parentContainer=(RelativeLayout)findViewById(ViewIds.parentContainer);
                TextView header_title_tv = (TextView)findViewById(ViewIds.header_title_tv);
                TextView statusalert = (TextView) findViewById(ViewIds.statusalert);
                statusalert.setText(""+context.getResources().getString(StringResources2.redirect_app_outside_confirmation_tv));
                statusalert.setGravity(Gravity.CENTER);
                Button positiveBtn = (Button) findViewById(ViewIds.positiveBtn);
                Button negativeBtn = (Button) findViewById(ViewIds.negativeBtn);
                ImageView closeDialog = (ImageView)findViewById(ViewIds.closeDialog);
                closeDialog.setVisibility(View.VISIBLE);
                try {
                    // On tablets the card's width becomes half the oriented screen width, e.g.
                    // 1600 px gives 800. This block has its own catch, so a sizing failure still
                    // lets the rest of the dialog build.
                    if(context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")){
                        Point screenSize = AppHelper.getInstance().getOrientedScreenSize(context, true);
                        RelativeLayout.LayoutParams lLayout = (RelativeLayout.LayoutParams)parentContainer.getLayoutParams();
                        lLayout.width = (int)(screenSize.x * 0.5f);
                        parentContainer.setLayoutParams(lLayout);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                // No gets its own background and the inactive text color, while Yes keeps the
                // styling from the layout.
                negativeBtn.setBackgroundResource(DrawableIds.otpbtn);
                negativeBtn.setTextColor(context.getResources().getColor(ColorResources.pf_login_inactive_color));
                header_title_tv.setText(""+context.getResources().getString(StringResources2.pf_confirmation_tv));
                positiveBtn.setText(""+context.getResources().getString(StringResources2.yesbtn_text));
                negativeBtn.setText(""+context.getResources().getString(StringResources2.nobtn_text));
                FontManager.getInstance().applyFont(context,header_title_tv, 3);
                FontManager.getInstance().applyFont(context,statusalert,1);
                FontManager.getInstance().applyFont(context,positiveBtn, 2);
                FontManager.getInstance().applyFont(context,negativeBtn, 2);
                // opens the url outside the app
                positiveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            // The dismiss and the cleared registration come before the intent is
                            // started; the No and close handlers only dismiss and leave the
                            // registration in place.
                            if (appState.getRedirectDialog() != null && appState.getRedirectDialog().isShowing()) {
                                appState.getRedirectDialog().dismiss();
                                appState.setRedirectDialog(null);
                            }
                            // Any exception from parsing the URL or starting the activity, such as
                            // no app being able to handle it, is caught and printed, so the tap
                            // then only closes the dialog.
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url));
                            context.startActivity(intent);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                });
                negativeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (appState.getRedirectDialog() != null && appState.getRedirectDialog().isShowing()) {
                            appState.getRedirectDialog().dismiss();
                        }
                    }
                });
                // The close icon behaves exactly like No.
                closeDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (appState.getRedirectDialog() != null && appState.getRedirectDialog().isShowing()) {
                            appState.getRedirectDialog().dismiss();
                        }
                    }
                });
                // show is called directly here, while the other dialogs in this package go through
                // BaseDialog.showDialog.
                show();
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}
