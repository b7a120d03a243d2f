/*
 * Shows a full-window prompt for one DownloadAppInfo model and, when OK is tapped, opens that
 * model's package if it is installed. The constructor does all the work. It stores the context and
 * model, and setupViews then inflates the layout, sizes it for tablets, wires the close and OK
 * buttons, binds the texts and shows the dialog. The caller never needs to call show.
 */
package com.a23.rummy.lobby.dialogues;

import air.com.ace2three.mobile.cash.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a23.rummy.lobby.models.DownloadAppInfo;
import com.a23.rummy.lobby.utils.UpdateUtils;
import com.pelnetec.lobby.uidialogs.ImmersiveDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class DownloadPromptDialog extends ImmersiveDialog {

    /**
     * Read by bindContent and launchInstalledApp. The constructor assigns it before setupViews
     * runs, so it is set by the time the views are bound.
     */
    public DownloadAppInfo model;
    public Context context;
    public TextView titleTv;
    public TextView messageTv;
    public ImageView closeIv;
    public Button okButton;

    public DownloadPromptDialog(Context context, DownloadAppInfo model) {
        super(context);
        this.context = context;
        this.model = model;
        // Building the dialog also displays it, because setupViews ends by calling show.
        setupViews();
    }

    public final void setupViews() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.platform_common_alert);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.dialog_trans_bg);
        // Neither an outside tap nor the back key closes the prompt, so the close icon is the only
        // way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // The id comes from the com.pelnetec R class while the other ids use the app R class, so the
        // layout must expose both.
        RelativeLayout mainChildView = (RelativeLayout) findViewById(com.pelnetec.R.id.common_alert_child);
        Point screenSize = DisplayUtils.getInstance().getScreenSize(context, true);
        String deviceType = context.getResources().getString(R.string.deviceType);
        if ("tablet".equalsIgnoreCase(deviceType)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainChildView.getLayoutParams();
            // On tablets the panel is half the screen width. A 1600 px wide screen gives 800 px.
            // Other devices keep the width from the layout.
            float portalWidth = screenSize.x * .5f;
            layoutParams.width = (int) portalWidth;
            mainChildView.setLayoutParams(layoutParams);
        }

        closeIv = findViewById(R.id.alert_close_iv);
        messageTv = findViewById(R.id.msg_txt_tv);
        titleTv = findViewById(R.id.alert_title_tv);
        okButton = findViewById(R.id.ok_btn);

        closeIv.setOnClickListener(view -> dismiss());
        // OK never dismisses the dialog. It stays open whether or not an app is launched.
        okButton.setOnClickListener(view -> launchInstalledApp());

        bindContent();
        show();
    }

    public final void bindContent() {
        // The title is "Download " followed by the app name. The message and button texts are the
        // model's URL getters exactly as returned.
        titleTv.setText("Download " + model.getAppName());
        messageTv.setText(model.getDownloadUrl());
        okButton.setText(model.getIconUrl());
        closeIv.setVisibility(View.VISIBLE);
    }

    public final void launchInstalledApp() {
        // If the package is not installed, the tap does nothing.
        if (UpdateUtils.getInstance().isPackageInstalled(model.getPackageName(), context.getPackageManager())) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(model.getPackageName());
            context.startActivity(intent);
        }
    }

    @Override
    public void onFailure2() {

    }

    @Override
    public void onDialogClosed() {

    }


}
