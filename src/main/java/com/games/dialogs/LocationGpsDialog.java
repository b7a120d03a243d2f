/*
 * Shows a full-screen, non-cancelable prompt asking the user to turn on GPS, and restarts location
 * tracking when they press its button. The constructor stores the context, game order and
 * parameters before building the dialog, since setupDialog and its click handlers read them. Both
 * the close icon and the action button dismiss whatever GPS dialog AppDataContainer currently
 * holds, not this instance directly. The action button passes the stored order and parameters to
 * LocationTracker.initLocationTracker with a screen code derived from LocationTracker's
 * fromScreen, and launch-journey events are logged when the prompt is shown and when its button is
 * clicked.
 */
package com.games.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.games.ColorResources;
import com.example.games.LayoutResources;
import com.example.games.StringResources;
import com.example.games.StringResources2;
import com.a23.games.Utils.VersionUpdateHelper;
import com.example.games.ViewIds;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;
import com.a23.games.common.MLTLoggerHelper;
import com.a23.games.permissions.LocationTracker;

import java.util.HashMap;

/**
 * The LocationGpsDialog displays a dialog prompting the user to enable GPS.
 */
public class LocationGpsDialog extends BaseDialog{

    public Context context;
    /**
     * Shared container whose registered GPS dialog is the one the handlers dismiss.
     */
    public AppDataContainer gameManager;
    /**
     * Game order handed unchanged to initLocationTracker.
     */
    public int gameOrder;
    /**
     * Parameters handed unchanged to initLocationTracker and exposed through getParams.
     */
    public HashMap<String, String> params;

    /**
     * Constructor for the LocationGpsDialog.
     *
     * @param context The application context.
     * @param order The game order.
     * @param params Parameters passed on to the location tracker.
     */
    public LocationGpsDialog(Context context, int order, HashMap<String,String> params) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        AppHelper.getInstance().logDebug("jdoe dialog  LOC_CHECK","locationGPSalertDialog():"+params+"gameOrder"+order);
        this.context = context;
        this.gameOrder = order;
        this.params = params;
        gameManager = AppDataContainer.getInstance();
        setupDialog();
    }

    /**
     * Static accessor returning the stored parameter map as a raw HashMap; a null dialog argument
     * throws NullPointerException.
     */
    public static HashMap getParams(LocationGpsDialog dialog) {
        return dialog.params;
    }

    /**
     * Sets up the user interface components of the dialog.
     */
    public void setupDialog(){
        try {
            // A null context skips all setup, so no dialog is shown.
            if(context != null) {
                // An earlier GPS dialog the container holds as showing is closed first so two
                // prompts do not stack.
                if(gameManager.getLocationGpsDialog() != null && gameManager.getLocationGpsDialog().isShowing()){
                    gameManager.getLocationGpsDialog().dismiss();
                }
                // requestWindowFeature has to come before setContentView.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setGravity(Gravity.CENTER);
                setContentView(LayoutResources.pf_location_gps_adialog);
                getWindow().setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);
                getWindow().setGravity(Gravity.CENTER);
                getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
                setCanceledOnTouchOutside(false);
                setCancelable(false);

                RelativeLayout parentLayout = findViewById(ViewIds.parentRL);
                final TextView dialogTitle = findViewById(ViewIds.pf_location_title_tv);
                ImageView closeIv = findViewById(ViewIds.closeIV);
                final TextView dialogMessage = findViewById(ViewIds.pf_location_msg_tv);
                final Button dialogButton = findViewById(ViewIds.pf_location_button);
                FontManager.getInstance().applyFont(context, dialogTitle, 3);
                FontManager.getInstance().applyFont(context, dialogMessage, 1);
                FontManager.getInstance().applyFont(context, dialogButton, 2);

                // When the prompt comes from the login screen the close icon is hidden, leaving
                // the action button as the way forward, and the second progress dialog is stopped.
                if("login".equalsIgnoreCase(LocationTracker.getInstance().fromScreen)){
                    closeIv.setVisibility(View.GONE);
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                }
                closeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Acts on the container's registered dialog only; the reference itself is
                        // not cleared here.
                        if (gameManager.getLocationGpsDialog() != null && gameManager.getLocationGpsDialog().isShowing()) {
                            gameManager.getLocationGpsDialog().dismiss();
                        }
                    }
                });
                if(context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                    Point size = AppHelper.getInstance().getOrientedScreenSize(context, true);

                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) parentLayout.getLayoutParams();
                    // Tablet layouts narrow the card to 46% of the oriented width, e.g. 2000 px
                    // gives 920 px.
                    param.width = (int) (size.x * .46f);
                    parentLayout.setLayoutParams(param);
                }
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (gameManager.getLocationGpsDialog() != null && gameManager.getLocationGpsDialog().isShowing()) {
                            gameManager.getLocationGpsDialog().dismiss();
                        }
                        AppHelper.getInstance().logDebug("jdoe game order::",""+ gameOrder +"....fromScreen"+ LocationTracker.getInstance().fromScreen);
                        String screenCode = "";
                        // Any fromScreen other than login, case ignored, maps to lobby; a null
                        // fromScreen also gives lobby because equalsIgnoreCase(null) returns
                        // false.
                        if(!"login".equalsIgnoreCase(LocationTracker.getInstance().fromScreen))
                            screenCode = "lobby";
                        else
                            screenCode = "login";

                        // Tracking restarts after the dismiss above, using the order and
                        // parameters captured at construction.
                        LocationTracker.getInstance().initLocationTracker(context, gameOrder, params,screenCode);
                        try {
                            long l = System.currentTimeMillis();
                            MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("LocGPSAlertAllowClick", l);
                        } catch( Exception eee ) {
                            eee.printStackTrace();
                        }
                    }
                });

                try {
                    long l = System.currentTimeMillis();
                    MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("LocGPSAlertShown", l);
                } catch( Exception eee ) {
                    eee.printStackTrace();
                }

                // Shown through BaseDialog's showDialog helper; an exception during setup is
                // printed and the dialog stays hidden.
                showDialog(this,context);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
