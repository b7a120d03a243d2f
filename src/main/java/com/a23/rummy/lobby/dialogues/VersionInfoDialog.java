/*
 * Shows a full-window dialog with product, version and platform labels, coloured from the stored
 * RummyTheme. The constructor builds the views and wires the close icon but never calls show, so
 * the caller must show it. The version text depends on the environment type. The production
 * environment shows a fixed version number under "Version". Any other environment shows its name
 * followed by a build number under "Build ID". On tablets the panel is widened to a share of the
 * screen.
 */
package com.a23.rummy.lobby.dialogues;

import air.com.ace2three.mobile.cash.R;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensalia.models.RummyTheme;
import com.pelnetec.ClientApplication;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.db.DataRepository;
import com.pelnetec.lobby.uidialogs.ImmersiveDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

public class VersionInfoDialog extends ImmersiveDialog
{
    /**
     * Used for resources, screen size and fonts throughout setupViews.
     */
    public final Context context;
    public RummyTheme theme;

    public VersionInfoDialog(Context context, int themeResId) {
        super(context, themeResId);

        this.context = context;
        setupViews();
    }

    private void setupViews()
    {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(R.color.dialog_trans_bg);
        this.getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.version_layout2);
        // The theme is loaded before any label is coloured, because every colour below reads from
        // it.
        this.theme = DataRepository.INSTANCE.getRummyTheme();
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final RelativeLayout mainChildView = findViewById(R.id.version_info_main_rl);
        final ImageView alertBgImV = findViewById(com.pelnetec.R.id.alert_bg);
        alertBgImV.setBackgroundResource(theme.getDialogBackground());

        final TextView upgradeInfoLabel = findViewById(R.id.upgradeinfo_tv);
        upgradeInfoLabel.setTextColor(context.getResources().getColor(theme.getInfoTextColor()));

        final TextView productHintLabel = findViewById(R.id.product_hint_tv);
        productHintLabel.setTextColor(context.getResources().getColor(theme.getInfoTextColor()));


        final TextView productLabel = findViewById(R.id.product_tv);
        productLabel.setTextColor(context.getResources().getColor(theme.getInfoTextColor()));

        final TextView versionHintLabel = findViewById(R.id.version_hint_tv);
        versionHintLabel.setTextColor(context.getResources().getColor(theme.getInfoTextColor()));

        final TextView versionLabel = findViewById(R.id.version_tv);
        versionLabel.setTextColor(context.getResources().getColor(theme.getInfoTextColor()));

        final TextView platformHintLabel = findViewById(R.id.platform_hint_tv);
        platformHintLabel.setTextColor(context.getResources().getColor(theme.getInfoTextColor()));

        final TextView platformLabel = findViewById(R.id.platform_tv);
        platformLabel.setTextColor(context.getResources().getColor(theme.getInfoTextColor()));

        // Looks up the same id as versionHintLabel, so both names refer to one view. Only this
        // name receives the header text later.
        final TextView versionHintLabel1 = findViewById(R.id.version_hint_tv);
        versionHintLabel1.setTextColor(context.getResources().getColor(theme.getInfoTextColor()));

        final Button upgradeButton = findViewById(R.id.upgradeBtn);

        final TextView titleLabel = findViewById(R.id.title_tv);
        titleLabel.setTextColor(context.getResources().getColor(theme.getHeaderTextColor()));

        CustomFontUtils.getInstance().applyFont(context, titleLabel, 2);

        try
        {
            String deviceType = context.getResources().getString(R.string.deviceType);
            if( deviceType.equalsIgnoreCase("tablet") )
            {
                CommonMethods.logMessage("Device Type::::Settings:::::LandScape");

                Point screenSize = DisplayUtils.getInstance().getScreenSize(context,true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainChildView.getLayoutParams();
                // Tablets get 65% of the screen width. A 1600 px screen gives 1040 px. Resize
                // failures are only printed.
                float portalWidth = screenSize.x * .65f;
                layoutParams.width = (int) portalWidth;
                mainChildView.setLayoutParams(layoutParams);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }


        try {
            // The environment type's string form is compared with "PROD" ignoring case.
            final String environmentName = ConfigRummy.getInstance().getRummyModel().getEnvironmentType().toString();
            if (environmentName.equalsIgnoreCase("PROD")){
                versionLabel.setText("7.6.2");
                versionHintLabel1.setText("Version");
            } else {
                // Outside production the label reads the environment name, a space, then 7062009.
                String buildId = environmentName + " "+ String.valueOf(7062009L);
                versionLabel.setText(buildId);
                versionHintLabel1.setText("Build ID");
            }
        }catch (Exception ex){
            // If reading the environment fails, the error is reported with the application
            // context, and the version labels keep whatever the layout gave them.
            DisplayUtils.getInstance().reportException(ClientApplication.getAppContext(), ex);
        }


        // Tapping the close icon dismisses the dialog.
        findViewById(R.id.closeIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void onFailure2() {

    }

    @Override
    public void onDialogClosed() {

    }
}
