/*
 * Shows a full-screen, non-cancelable prompt saying location permission is needed; its button
 * opens this app's system details settings screen. The constructor stores the context and the
 * shared AppDataContainer, then builds and shows the dialog at once, so both must be set before
 * setupDialog runs. Dismissing through the close icon clears the container's dialog reference,
 * notifies DynamicLocationController's callback and logs a ManualDismiss reason through
 * LocationTracker2. When focus returns after a trip to settings, the permission state is logged
 * and the pending deep-link parameters are handed to the hosting DeepLinkNavigator.
 */
package com.games.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.provider.Settings;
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
import com.example.games.ViewIds;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;
import com.a23.games.common.MLTLoggerHelper;
import com.app.location.DeepLinkManager;
import com.app.location.DeepLinkNavigator;
import com.app.location.DynamicLocationController;
import com.app.location.LocationChecks;
import com.app.location.LocationTracker2;

import java.util.HashMap;

/**
 * The LocationDenyDialog is responsible for handling situations where the user denies
 * location permission. It displays a dialog to inform the user about the necessity of
 * location permission and provide an option to open app settings to manually enable it.
 */
public class LocationDenyDialog extends BaseDialog {

    /**
     * Shared singleton container, used to find and dismiss a deny dialog it already holds before
     * this one is built.
     */
    public AppDataContainer gameManager;

    public Context context;

    /**
     * settingsOpened is set by the allow button and permissionPending by the first focus gain;
     * onWindowFocusChanged does its report only when both are true.
     */
    public Boolean settingsOpened = false, permissionPending = false;

    public LocationDenyDialog(Context context) {
        super(context);
        this.context = context;
        gameManager = AppDataContainer.getInstance();
        settingsOpened = false;

        setupDialog();
    }

    /**
     * Returns the deep-link parameters DeepLinkManager is holding; they are passed to the host
     * once focus comes back from settings.
     */
    public final HashMap<String,String> getParams() {
        return DeepLinkManager.INSTANCE.getPendingDeepLinkParams();
    }

    /**
     * Close-icon handler: hides the dialog, clears the container's reference so a later instance
     * is not found as already showing, tells the location controller's callback the prompt was
     * dismissed, then logs the reason.
     */
    public final void onDismissClicked(View v) {
        dismiss();
        AppDataContainer.getInstance().setLocationDenyDialog(null);
        DynamicLocationController dynamicLocationController = DynamicLocationController.INSTANCE;
        dynamicLocationController.getDataCallback().onDismissed();
        reportLocationEvent("ManualDismiss");
    }

    /**
     * Stamps the shared request log with the tracker's elapsed time and the given reason, then
     * sends it; callers here pass ManualDismiss, PermissionsFound or Retry.
     */
    public final void reportLocationEvent(String type) {
        LocationTracker2 locationTracker2 = LocationTracker2.INSTANCE;
        locationTracker2.getRequestLog().setCustomLocationPromptDismissTime(locationTracker2.getElapsedTime());
        locationTracker2.getRequestLog().setCustomLocationPromptDismissReason(type);
        locationTracker2.sendLog(locationTracker2.getRequestLog());
    }

    public void setupDialog(){
        try{
            // A deny dialog the container still holds as showing is closed first, so two prompts
            // do not stack.
            if(gameManager != null && gameManager.getLocationDenyDialog() != null && gameManager.getLocationDenyDialog().isShowing())
                gameManager.getLocationDenyDialog().dismiss();

            // With a null context nothing is built or shown.
            if(context != null) {
                // requestWindowFeature has to come before setContentView, as Android requires.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setGravity(Gravity.CENTER);
                setContentView(LayoutResources.pf_location_deny_dialog);
                getWindow().setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);
                getWindow().setGravity(Gravity.CENTER);
                getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
                // Neither an outside touch nor the back key closes the prompt, so the close icon,
                // when visible, is the dialog's own way to close.
                setCanceledOnTouchOutside(false);
                setCancelable(false);

                RelativeLayout parentLayout = findViewById(ViewIds.parentRL);
                final TextView dialogTitle = findViewById(ViewIds.pf_location_title_tv);
                final TextView dialogMessage = findViewById(ViewIds.pf_location_msg_tv);
                final Button dialogButton = findViewById(ViewIds.pf_location_button);
                ImageView closeIV = findViewById(ViewIds.closeIV);
                FontManager.getInstance().applyFont(context, dialogTitle, 3);
                FontManager.getInstance().applyFont(context, dialogMessage, 1);
                FontManager.getInstance().applyFont(context, dialogButton, 2);
                dialogButton.setAllCaps(false);
                String tag = AppDataContainer.getInstance().getSessionData().tag;

                // isLocationEnabled reads two config flags, not device state; when it is false the
                // icon is gone and the prompt offers no close control.
                if (isLocationEnabled())
                    closeIV.setVisibility(View.VISIBLE);
                else
                    closeIV.setVisibility(View.GONE);

                dialogMessage.setText("" + context.getResources().getString(StringResources2.pf_location_msg_tv));
                dialogButton.setText("" + context.getResources().getString(StringResources2.allow_tv));
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the system app-details settings intent for this package, where
                        // the user can grant location by hand.
                        Intent i = new Intent();
                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i.setData(Uri.fromParts("package", context.getPackageName(), null));
                        ((Activity)context).startActivityForResult(i, 154);

                        // Marks the trip to settings so a later focus gain, with permissionPending
                        // already true, triggers the permission report.
                        settingsOpened = true;
                        try {
                            long l = System.currentTimeMillis();
                            // Logging failures are caught so they cannot break the click handler
                            // after settings has been launched.
                            MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("LocDenyDialogAllowClick", l);
                        } catch( Exception eee ) {
                            eee.printStackTrace();
                        }
                    }
                });

                closeIV.setOnClickListener(this::onDismissClicked);
                // On layouts whose isTablet string reads tablet, the card is narrowed to 46% of
                // the oriented screen width, e.g. 1280 px gives (int)(1280 * 0.46) = 588 px.
                if(context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                    Point size = AppHelper.getInstance().getOrientedScreenSize(context, true);
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) parentLayout.getLayoutParams();
                    param.width = (int) (size.x * .46f);
                    parentLayout.setLayoutParams(param);
                }

                try {
                    long l = System.currentTimeMillis();
                    MLTLoggerHelper.INSTANCE.logLaunchJourneyEvent("LocDenyDialogShown", l);
                } catch( Exception eee ) {
                    eee.printStackTrace();
                }
                // The dialog shows itself at the end of construction; an exception anywhere above
                // is printed and leaves it unshown.
                show();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true only when the common config reports both the fantasy platform and the HpsOrAps
     * flag; it decides the close icon's visibility.
     */
    public final boolean isLocationEnabled() {
        return (AppDataContainer.getInstance().getCommonConfig().isFantasyPlatform() && AppDataContainer.getInstance().getCommonConfig().isHpsOrAps());
    }

    /**
     * Once focus returns after the settings screen was opened, reports whether the
     * permission was granted and resumes the pending deep link.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus && isShowing() && context!=null && context instanceof DeepLinkNavigator) {
            // The first focus gain only sets permissionPending; the report and deep-link resume
            // run on a later gain once settings has also been opened. Only settingsOpened is then
            // reset, so this runs once per trip to settings, on every trip.
            if(permissionPending && settingsOpened){

                // The fine-location check picks the logged reason: granted gives PermissionsFound,
                // still denied gives Retry.
                boolean isDenied = LocationChecks.INSTANCE.isFineLocationDenied((Activity) context) ;
                if(!isDenied)
                    reportLocationEvent("PermissionsFound");
                else
                    reportLocationEvent("Retry");

                ((DeepLinkNavigator) context).onDeepLinkOpened(getParams(),DynamicLocationController.INSTANCE.getStatusMessage());
                DynamicLocationController dynamicLocationController = DynamicLocationController.INSTANCE;
                // The permission-result callback gets the same fixed arguments on every pass; only
                // the logged reason depends on the check above.
                dynamicLocationController.getDataCallback().onPermissionResult("app","custom", true);
                settingsOpened = false;
            } else
                permissionPending = true;

        }
    }
}
