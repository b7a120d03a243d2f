/*
 * Shows a non-cancellable location-access prompt with a single Allow button, and on tap either
 * opens the app's system settings page or runs the location request again. The constructor stores
 * its arguments, builds and shows the window through buildLayout, then registers the instance in
 * the shared AppDataContainer. The click handler dismisses whatever dialog that container holds as
 * the location dialog. openSettings picks both the message text and the click action. When
 * settings are not opened, resultSource decides between restarting LocationTracker and asking
 * RunTimePermissionUtils for the permission again.
 */
package com.games.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.RunTimePermissionUtils;
import com.a23.games.permissions.LocationTracker;

import java.util.HashMap;

public class LocationPermissionDialog extends BaseDialog {
    public Context context;
    public int requestCode;
    public String resultSource;
    public HashMap<String, String> extras;
    public AppDataContainer appState;
    public String permission;
    /**
     * When true the prompt shows the alternate message and the button opens the settings screen
     * instead of retrying the request.
     */
    public boolean openSettings=false;

    public LocationPermissionDialog(Context context, String permission, int requestCode, boolean openSettings, String resultSource,HashMap<String, String> extras) {
        super(context);
        AppHelper.getInstance().logDebug("LOC_CHECK","permissionRequestAlert():"+extras);
        this.context = context;
        this.extras=extras;
        this.appState = AppDataContainer.getInstance();
        this.permission = permission;
        this.requestCode = requestCode;
        this.openSettings= openSettings;
        this.resultSource=resultSource;
        // Registered after buildLayout, so the check inside buildLayout still finds an earlier
        // dialog that is showing and dismisses it before this one takes its place.
        buildLayout();
        registerSelf();
    }

    /**
     * Static accessor the anonymous click listener uses to pass this dialog's extras map to
     * LocationTracker; it returns the same map object the constructor received.
     */
    public static HashMap getExtras(LocationPermissionDialog dialog){
        return dialog.extras;
    }

    public void registerSelf() {
        appState.setLocationPermissionDialog(this);
    }

    public void buildLayout(){
        try{
            // The null checks come first because AppDataContainer may hold no dialog yet; a prompt
            // still showing from an earlier request is closed, so only one location prompt stays
            // on screen.
            if(appState != null && appState.getLocationPermissionDialog()!=null && appState.getLocationPermissionDialog().isShowing()) {
                appState.getLocationPermissionDialog().dismiss();
            }
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.CENTER);
            setContentView(LayoutResources.pf_dialog_warning_layout);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawableResource(DrawableIds.dialog_inset);
            getWindow().setDimAmount(0.7f);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            RelativeLayout parentContainer = (RelativeLayout) findViewById(ViewIds.parentContainer);
            TextView statusAlert = (TextView) findViewById(ViewIds.statusalert);
            TextView header_title_tv = (TextView) findViewById(ViewIds.header_title_tv);
            Button nuetralBtn = (Button) findViewById(ViewIds.nuetralBtn);
            Button negBtn = (Button) findViewById(ViewIds.negativeBtn);
            Button posBtn = (Button) findViewById(ViewIds.positiveBtn);
            LinearLayout ll_responsebuttons=findViewById(ViewIds.ll_responsebuttons);

            // The two-button row is hidden and negBtn is hidden below as well, leaving the neutral
            // button as the only action.
            ll_responsebuttons.setVisibility(View.GONE);
            nuetralBtn.setBackgroundResource(DrawableIds.pf_confirm_green_button_selector);
            nuetralBtn.setVisibility(View.VISIBLE);
            // openSettings selects between the two message resources; both pass through
            // rebrandText before they are displayed.
            if(openSettings){
                statusAlert.setText(AppHelper.getInstance().rebrandText(context.getResources().getString(StringResources2.RUNTIME_PERMISSION_LOCATION_ACCESS_1)));
            }else{
                statusAlert.setText(AppHelper.getInstance().rebrandText(context.getResources().getString(StringResources2.RUNTIME_PERMISSION_LOCATION_ACCESS)));

            }

            nuetralBtn.setText(context.getResources().getString(StringResources2.allow_tv));

            negBtn.setVisibility(View.GONE);

            header_title_tv.setText(context.getResources().getString(StringResources2.location_access_tv));

            // opens the app settings, restarts location tracking or asks for the permission again
            nuetralBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses the instance held in AppDataContainer; because registerSelf runs
                    // at the end of the constructor, that is normally this dialog.
                    if (appState != null && appState.getLocationPermissionDialog() != null && appState.getLocationPermissionDialog().isShowing()) {
                        appState.getLocationPermissionDialog().dismiss();
                    }
                    if(openSettings){
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package-scheme URI names this app, so the settings screen opened is
                        // this application's own details page.
                        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                        intent.setData(uri);
                        context.startActivity(intent);
                    }else{
                        // The literal is the receiver of equalsIgnoreCase, so a null resultSource
                        // falls through to the permission request instead of throwing.
                        if("onactivityresult".equalsIgnoreCase(resultSource)){
                            // When a location init was already requested, the tracker restarts
                            // with the fixed code 1 instead of this dialog's requestCode; both
                            // calls pass the same extras and the source label lobby.
                            if(AppDataContainer.getInstance().locationInitRequested){
                                LocationTracker.getInstance().initLocationTracker(context,
                                        1, getExtras(LocationPermissionDialog.this), "lobby");
                            }else{
                                LocationTracker.getInstance().initLocationTracker(context,
                                        requestCode, getExtras(LocationPermissionDialog.this), "lobby");
                            }
                        }else{
                            RunTimePermissionUtils.getInstance().requestPermission(permission,requestCode,context);
                        }
                    }
                }
            });

            // showDialog comes from BaseDialog. Any exception while building is printed and
            // swallowed, so after a failure the prompt is not shown, yet the constructor still
            // registers it.
            showDialog(this, context);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
