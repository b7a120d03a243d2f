/*
 * Builds and immediately shows a full-screen, non-cancelable disconnection alert as soon as the
 * dialog is constructed. The constructor stores the context and the shared AppDataContainer, then
 * showDisconnectionAlert styles the window, fonts and panel width, clears the context's other
 * dialogs and calls show. Any failure during setup is printed and leaves the dialog unshown.
 */
package com.games.dialogs;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.games.ColorResources;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;

public class DisconnectionDialog extends BaseDialog {

    public Context context;
    public AppDataContainer app;

    /**
     * Constructing the dialog also shows it. With a null context nothing is built or shown.
     */
    public DisconnectionDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.app = AppDataContainer.getInstance();
        showDisconnectionAlert();
    }

    public void showDisconnectionAlert() {
        try {
            if (context != null) {
                // Closes whatever dialog the container holds as the disconnection dialog before
                // this one is built.
                if (app.getDisconnectionDialog() != null && app.getDisconnectionDialog().isShowing())
                    app.getDisconnectionDialog().dismiss();
                // The title feature must be requested before setContentView, because Android
                // rejects feature requests once content is set.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setGravity(Gravity.CENTER);
                setContentView(LayoutResources.pf_disconnection_alert);
                getWindow().setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);
                getWindow().setGravity(Gravity.CENTER);
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                setCanceledOnTouchOutside(false);
                // With both cancel flags off, back presses and outside touches leave it open, so
                // only code can dismiss it.
                setCancelable(false);
                RelativeLayout mRelativeLayout = (RelativeLayout) findViewById(ViewIds.disconnection_rel);
                TextView activeText = (TextView) findViewById(ViewIds.disconnection_title_tv);
                TextView textMsg = (TextView) findViewById(ViewIds.disconnection_txt_msg);
                FontManager.getInstance().applyFont(context, activeText, 3);
                FontManager.getInstance().applyFont(context, textMsg, 1);
                int orientation = context.getResources().getConfiguration().orientation;
                AppHelper.getInstance().logMessage("checkfor orientation::" + orientation);
                // Tablets or landscape get a panel 46% of the oriented screen width, so 2000 px
                // becomes 920 px. Other cases keep the layout's own width.
                if (("tablet".equalsIgnoreCase(context.getResources().getString(StringResources2.isTablet))) || Configuration.ORIENTATION_LANDSCAPE == orientation) {
                    Point mPoint = AppHelper.getInstance().getOrientedScreenSize(context, true);
                    RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) mRelativeLayout.getLayoutParams();
                    lParams.width = (int) (mPoint.x * 0.46F);
                    mRelativeLayout.setLayoutParams(lParams);
                }
                // A failure while clearing other dialogs is logged but does not stop this alert
                // from showing.
                try {
                    AppHelper.getInstance().dismissDialogsForContext(context);
                } catch (Exception e1) {
                    AppHelper.getInstance().logException(context, e1);
                }
                show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
