/*
 * Shows an alert explaining a denied permission, using the message text passed in. The constructor
 * stores its arguments and then builds the whole view in initLayout, so the fields must be set
 * before that call. Request code 2021 gives a calendar layout with a single "Ok" button. Any other
 * code shows "Settings" and "Cancel". The neutral button cancels the dialog and, only when
 * isFromNeverAsk was passed as true, opens the system app-details screen for this package through
 * the context saved at construction. Cancel runs the overridable onCancelClicked hook before
 * dismissing.
 */
package com.pelnetec.lobby.uidialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnetec.R;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.lobby.clickeventmanager.LobbyClickEventManager;
import com.pelnetec.lobby.listeners.CustomClickListner;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class PermissionRequestDialog extends ImmersiveDialog {

    private Context context;
    private String permission;
    private int permissionRequestCode;
    /**
     * Read only by the neutral button's listener and by getIsFromNeverAsk; it decides whether
     * closing also opens the settings screen.
     */
    private boolean isFromNeverAsk;

    private String displayMessage;

    public PermissionRequestDialog(Context context, String permission, int permissionRequestCode, boolean isFromNeverAsk, String displayMessage) {
        super(context);
        this.context = context;
        this.permission = permission;
        this.permissionRequestCode = permissionRequestCode;
        this.isFromNeverAsk = isFromNeverAsk;
        this.displayMessage = displayMessage;
        initLayout();
    }

    private void initLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_warning_layout);
        setCanceledOnTouchOutside(false);
        // Full width with wrapping height; on tablets the container is narrowed further below.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_inset);
        getWindow().setDimAmount(0.7f);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Returning true consumes every key event, including Back. Together with touch-outside
        // being off, the dialog closes only through its buttons or the close icon.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });

        RelativeLayout parentContainer = (RelativeLayout) findViewById(R.id.parentContainer);
        TextView statusAlertTv = (TextView) findViewById(R.id.statusalert);
        TextView headerTitleTv = (TextView) findViewById(R.id.header_title_tv);
        Button neutralBtn = (Button) findViewById(R.id.nuetralBtn);

        Button negativeBtn = (Button) findViewById(R.id.negativeBtn);
        Button positiveBtn = (Button) findViewById(R.id.positiveBtn);
        LinearLayout llNegPosBtn = (LinearLayout) findViewById(R.id.ll_responsebuttons);
        // The paired button row is hidden, so the neutral button becomes the main action in both
        // layouts.
        llNegPosBtn.setVisibility(View.GONE);
        neutralBtn.setVisibility(View.VISIBLE);


        statusAlertTv.setText(displayMessage);
        ImageView closeDialogIv = (ImageView) findViewById(R.id.closeDialog);
        // A font failure is only logged, and the views keep their default typeface.
        try {
            // Set font style
            CustomFontUtils.getInstance().setFont(context, headerTitleTv, 2);
            CustomFontUtils.getInstance().setFont(context, neutralBtn, 3);
            CustomFontUtils.getInstance().setFont(context, negativeBtn, 2);
            CustomFontUtils.getInstance().setFont(context, positiveBtn, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On tablets the container takes half the display width, e.g. 1600 px wide gives 800 px.
        if ("tablet".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
            Point whParams = DisplayUtils.getInstance().getDisplaySize(context, true);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parentContainer.getLayoutParams();
            params.width = (int) (whParams.x * 0.5f);
            parentContainer.setLayoutParams(params);
        }

        // Calendar permission request
        if (permissionRequestCode == 2021) {
            // The calendar layout also hides the close icon, so "Ok" is the only way out.
            parentContainer.setBackgroundResource(R.drawable.lobby_alert_dialog_bg);
            neutralBtn.setVisibility(View.VISIBLE);
            headerTitleTv.setText("Calendar Access Denied");
            statusAlertTv.setVisibility(View.VISIBLE);
            neutralBtn.setText("Ok");
            neutralBtn.setBackgroundResource(R.drawable.generic_yes_button_selector);
            neutralBtn.setTextColor(context.getResources().getColor(R.color.generic_yes_button_txt_color));
            closeDialogIv.setVisibility(View.GONE);
        } else {
            neutralBtn.setText("Settings");
            negativeBtn.setText("Cancel");
            negativeBtn.setVisibility(View.VISIBLE);
        }

        // onCancelClicked runs before dismiss, so an override sees the dialog still showing.
        negativeBtn.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
            @Override
            public void fireEvent(View view) throws Exception {
                onCancelClicked();
                dismiss();
            }
        });

        neutralBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() also fires any registered cancel listener, unlike the dismiss() calls
                // used by Cancel and the close icon. The settings launch below uses the stored
                // context because the dialog is already closing.
                cancel();
                if (isFromNeverAsk) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The "package" URI built from this app's package name is what makes the
                    // settings action open this app's own details page.
                    Uri uri = Uri.fromParts("package", getDialogContext(PermissionRequestDialog.this).getPackageName(), null);
                    intent.setData(uri);
                    getDialogContext(PermissionRequestDialog.this).startActivity(intent);
                }
            }
        });

        closeDialogIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Empty hook that a subclass or anonymous instance can override to react to the Cancel button.
     */
    public void onCancelClicked() {
    }

    @Override
    public void onFailure2() {

    }

    @Override
    public void onDialogClosed() {

    }

    /**
     * Static accessor the anonymous listeners use to reach the context passed to the constructor.
     */
    public static Context getDialogContext(PermissionRequestDialog dialog) {
        return dialog.context;
    }

    public static boolean getIsFromNeverAsk(PermissionRequestDialog dialog) {
        return dialog.isFromNeverAsk;
    }
}
