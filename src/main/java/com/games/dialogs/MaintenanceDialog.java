/*
 * Shows a full-screen alert with a given message, and it cannot be dismissed by the user. The
 * constructor stores the context and message and then calls showMessage, so creating an instance
 * is enough to display it. showMessage inflates the layout, fills in the text and fonts, and
 * widens the card on tablets or in landscape. It then asks AppHelper to dismiss the dialogs tied
 * to the context, and only after that calls show.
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

/**
 * This dialog shows a maintenance message to the user
 */

public class MaintenanceDialog extends BaseDialog {

    /**
     * When this is null, showMessage skips all setup and the dialog is never shown.
     */
    public Context context = null;
    public String message = "";
    public AppDataContainer app = null;

    //constructor for Maintenance Dialog
    public MaintenanceDialog(Context context, String message) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.message = message;
        app = AppDataContainer.getInstance();
        showMessage();
    }

    public void showMessage() {
        try {

            AppHelper.getInstance().logDebug("MaintenenceDialog", "UMChecks MaintenenceDialog():" + message + " context:" + context);

            if (context != null) {
                // Dismisses the maintenance dialog tracked by AppDataContainer if it is still
                // showing; this class never stores itself there.
                if (app.getMaintenanceDialog() != null && app.getMaintenanceDialog().isShowing()) {
                    app.getMaintenanceDialog().dismiss();
                }
                //removing title bar
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setGravity(Gravity.CENTER);

                //inflating layout of maintenance dialog
                setContentView(LayoutResources.pf_disconnection_alert);
                getWindow().setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);
                getWindow().setGravity(Gravity.CENTER);
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Neither outside touches nor the back key close it, and no close control is wired
                // here, so only other code can dismiss it.
                setCanceledOnTouchOutside(false);
                setCancelable(false);

                //variable Declaration
                RelativeLayout rlDisconnection = findViewById(ViewIds.disconnection_rel);
                TextView tvDisconnectionTitle = findViewById(ViewIds.disconnection_title_tv);
                // A null message is shown as the text null, because of the string concatenation
                // below.
                TextView tvDisconnectionMsg = findViewById(ViewIds.disconnection_txt_msg);

                //set values
                tvDisconnectionMsg.setText(message + "");

                //fontmanger
                FontManager.getInstance().setFont(context, tvDisconnectionTitle, 3);
                FontManager.getInstance().setFont(context, tvDisconnectionMsg, 1);

                // The card is set to 46% of the oriented screen width when the isTablet string
                // resource reads tablet (in any case) or the device is in landscape; for example,
                // a width of 1280 px gives (int) 588.8 = 588 px.
                int orientation = context.getResources().getConfiguration().orientation;
                if (("tablet".equalsIgnoreCase(context.getResources().getString(StringResources2.isTablet)))
                        || (Configuration.ORIENTATION_LANDSCAPE == orientation)) {
                    //Tablet or landscape
                    Point screenSize = AppHelper.getInstance().getOrientedScreenSize(context, true);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlDisconnection.getLayoutParams();
                    params.width = (int) (screenSize.x * 0.46f);
                    rlDisconnection.setLayoutParams(params);

                }

                try {
                    // A failure here is only logged, so show still runs afterwards.
                    AppHelper.getInstance().dismissDialogsForContext(context);

                } catch (Exception ex) {
                    AppHelper.getInstance().logException(context, ex);
                }
                show();
            }
        } catch (Exception ex) {
            // Any other failure, such as a missing view in the layout, is printed, and the dialog
            // is not shown.
            ex.printStackTrace();
        }
    }

}
