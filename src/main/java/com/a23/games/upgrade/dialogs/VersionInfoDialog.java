/*
 * Shows a full-screen dialog with the installed app's version name, with the version code added in
 * parentheses when isNotSupported is true. The constructor runs showVersionInfo. That method
 * closes any version-info dialog already registered in AppDataContainer, builds the layout, sizes
 * it for tablets and calls show(). The close icon acts on the dialog registered in
 * AppDataContainer rather than on this instance directly.
 */
package com.a23.games.upgrade.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;
import com.example.games.ColorResources;
import com.example.games.LayoutResources;
import com.example.games.ViewIds;

public class VersionInfoDialog extends BaseDialog {
	public AppDataContainer controller;
	public Context context;

	public VersionInfoDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

		this.context = context;
		controller = AppDataContainer.getInstance();
		showVersionInfo();
	}

	public void showVersionInfo() {
		try {
			// A null context returns before any window setup, so the dialog is never shown.
			if (context == null) {
				return;
			}
			if (controller.getVersionInfoDialog() != null && controller.getVersionInfoDialog().isShowing()) {
				controller.getVersionInfoDialog().dismiss();
			}
			// The feature request must come before setContentView, which Android requires.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setGravity(Gravity.CENTER);
			setContentView(LayoutResources.pf_version_layout);
			getWindow().setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);

			getWindow().setGravity(Gravity.CENTER);
			// -1 is the MATCH_PARENT value, so the window fills the screen in both directions.
			getWindow().setLayout(-1, -1);
			setCanceledOnTouchOutside(false);
			// With both cancel paths off, back and outside touches do nothing; only the close icon
			// dismisses the dialog.
			setCancelable(false);

			final RelativeLayout mainRl = (RelativeLayout) findViewById(ViewIds.version_info_main_rl);

			ImageView closeIv = (ImageView) findViewById(ViewIds.closeIV);
			closeIv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (controller.getVersionInfoDialog() != null && controller.getVersionInfoDialog().isShowing()) {
						controller.getVersionInfoDialog().dismiss();
					}
				}
			});

			try {
				if (AppHelper.getInstance().isTabletDevice()) {
					Point point = AppHelper.getInstance().getOrientedScreenSize(context, true);
					RelativeLayout.LayoutParams mainParams = (RelativeLayout.LayoutParams) mainRl.getLayoutParams();
					// Tablets get 58% of the oriented screen width, for example 1000 px gives 580
					// px.
					mainParams.width = (int) (point.x * 0.58f);
					mainRl.setLayoutParams(mainParams);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Text setup failures are caught on their own, so the dialog is still shown without
			// them.
			try {
				TextView versionText = findViewById(ViewIds.version_tv);
				TextView versionhintText = findViewById(ViewIds.version_hint_tv);

				String versionName = controller.getAppInfo().versionName;

				// Example: version name "3.1" with code 45 shows "3.1(45)" when isNotSupported is
				// true, and "3.1" otherwise.
				versionName = AppHelper.getInstance().isNotSupported() ? versionName + "("+ controller.getAppInfo().versionCode+ ")" : versionName;
				versionText.setText("" + versionName);
				versionhintText.setText("Version");
				TextView greatButton = findViewById(ViewIds.pf_great_tv);
				TextView upgradeText = findViewById(ViewIds.pf_upgrade_tv);

				FontManager.getInstance().applyStyle(context, greatButton, 3);

				FontManager.getInstance().applyStyle(context, upgradeText, 2);
			} catch (Exception e) {
				e.printStackTrace();
			}
			show();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

}
