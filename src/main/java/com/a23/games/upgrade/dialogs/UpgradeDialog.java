/*
 * Builds a full-screen upgrade prompt that lists the changes in latestVersion and offers Upgrade
 * and Later actions. The constructor stores its arguments and runs setupViews, which dismisses the
 * shared progress dialog, adds one row per update item, wires the buttons and treats the prompt as
 * optional only when currentVersion appears in versionList. Mandatory prompts hide the message,
 * the options and the Later button, and clear the stored last-launch date and server version.
 * Whether the dialog appears depends on isDailyCheckDue, the trigger screen and origin, and
 * queueOrShow may hand the upgrade to AppDataContainer instead of showing it. Upgrade either opens
 * upgradeUrl or downloads it as an APK.
 */
package com.a23.games.upgrade.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a23.games.Utils.LoginUtils;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;
import com.a23.games.preferences.PreferenceHelper;
import com.example.games.ColorResources;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.upgrade.ApkDownloadTask;
import com.a23.games.upgrade.UpgradeInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class UpgradeDialog extends BaseDialog {

	public ArrayList<String> updateItems;
	/**
	 * Versions for which the prompt is optional; when currentVersion is absent, the prompt is
	 * mandatory and Later is hidden.
	 */
	public ArrayList<String> versionList;
	public String latestVersion;
	public Context context;
	public String upgradeUrl;
	public String triggerScreen;
	public String currentVersion;
	/**
	 * Set true when the daily check shows the prompt; later set from openUrl's result, or false
	 * once a download starts or Later or close is handled for the login flow.
	 */
	public boolean pendingUpgrade;
	/**
	 * Only when true may queueOrShow queue the upgrade instead of showing this dialog.
	 */
	public boolean deferrable;
	public String origin;

	/**
	 * All setup runs inside the constructor, so building the dialog may already show or queue it.
	 * context must be an Activity for the rows to inflate. A null versionList makes the prompt
	 * mandatory, and a null updateItems throws inside setupViews, which leaves the dialog unshown.
	 */
	public UpgradeDialog(Context context, ArrayList<String> updateItems, ArrayList<String> versionList, String latestVersion,
						 String upgradeUrl, String triggerScreen, String currentVersion, boolean deferrable, String origin) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

		this.latestVersion = latestVersion;
		this.updateItems = updateItems;
		this.versionList = versionList;
		this.context = context;
		this.upgradeUrl = upgradeUrl;
		this.triggerScreen = triggerScreen;
		this.currentVersion = currentVersion;
		this.deferrable = deferrable;
		this.origin = origin;
		setupViews();

	}
	/**
	 * pendingUpgrade is cleared only if starting the task did not throw.
	 */
	public void startUpgradeDownload() {
		try {
			new ApkDownloadTask(context, upgradeUrl).execute(upgradeUrl);
			pendingUpgrade = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * True for null or for any address not ending in ".apk" with that exact case, so "x.APK"
	 * counts as not an APK link and Upgrade goes through openUrl.
	 */
	public boolean isNotApkLink() {
		return upgradeUrl == null || !upgradeUrl.endsWith(".apk");
	}

	/**
	 * Uses exact string equality through contains. Example: currentVersion "1.2" with a list
	 * holding only "1.2.0" gives false, so the prompt is mandatory. A null list is caught and also
	 * gives false.
	 */
	public boolean containsCurrentVersion(ArrayList<String > versionList) {
		boolean containsVersion = false;
		try {
			if (versionList.contains(currentVersion)) {
				containsVersion = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return containsVersion;
	}
	/**
	 * Any exception while building the views is printed, and the dialog stays unshown, because
	 * show() is reached only at the end through queueOrShow.
	 */
	public void setupViews(){
		try{
			if(AppDataContainer.getInstance().getProgressDialog()!=null && AppDataContainer.getInstance().getProgressDialog().isShowing() ) {
				AppDataContainer.getInstance().getProgressDialog().dismiss();
			}
		}catch(Exception e){
			// If dismissing the shared progress dialog throws, the reference is dropped; if even
			// that throws, setup stops here.
			try {
				AppDataContainer.getInstance().setProgressDialog(null);
			}catch (Exception e1){
				e1.printStackTrace();
				return;
			}

		}
		try {
			// The window feature has to be requested before setContentView, or Android rejects the
			// request.
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			setContentView(LayoutResources.pf_optional_upgrade);
			getWindow().setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);

			getWindow().setGravity(Gravity.CENTER);
			getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			setCanceledOnTouchOutside(false);

			RelativeLayout mainRl = (RelativeLayout) findViewById(ViewIds.upgrade_app_main_rl);
			TextView titleTv = (TextView) findViewById(ViewIds.upgrader_statusalert);
			titleTv.setText(context.getResources().getString(StringResources2.pf_upgrade_app_string) + " " + latestVersion);
			TextView messageTv = (TextView) findViewById(ViewIds.upgrader_option_message);
			LinearLayout updateItemLl = (LinearLayout) findViewById(ViewIds.version_updates_ll);
			ImageView closeIv = (ImageView) findViewById(ViewIds.closeIV);
			closeIv.setVisibility(View.GONE);
			LinearLayout errorTvll = (LinearLayout) findViewById(ViewIds.errorRL);
			LinearLayout optionsll = (LinearLayout) findViewById(ViewIds.option_ll);
			TextView errortv = (TextView) findViewById(ViewIds.errorTV);
			TextView errortv2 = (TextView) findViewById(ViewIds.errorTV1);
			// The tap-here link stays visible only when isHpsFamily is false and upgradeUrl ends
			// in ".apk".
			if (AppHelper.getInstance().isHpsFamily() || isNotApkLink()) {
				errorTvll.setVisibility(View.GONE);
			}
			FontManager.getInstance().applyStyle(context, titleTv, 2);

			try {
				AppDataContainer.getInstance().getSplashController().refreshStatus();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Opens the trimmed upgradeUrl in an external viewer; a missing handler or a null
			// address is caught here.
			errorTvll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						HashMap<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("Trigger_Location", AppDataContainer.getInstance().getTriggerScreen());
						CleverTapEvents.getInstance().sendAppEvent("PF_c_Taphere", hashMap);

						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(upgradeUrl.trim()));
						context.startActivity(i);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			errortv2.setTextColor(context.getResources().getColor(ColorResources.hyperlink_color));

			try {
				// On tablets the panel takes 56% of the oriented screen width, for example 2000 px
				// gives 1120 px, truncated to an int.
				if (AppHelper.getInstance().isTabletDevice()) {
					Point point = AppHelper.getInstance().getOrientedScreenSize(context, true);
					RelativeLayout.LayoutParams mainParams = (RelativeLayout.LayoutParams) mainRl.getLayoutParams();
					mainParams.width = (int) (point.x * 0.56f);
					mainRl.setLayoutParams(mainParams);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// One row is inflated per update item, and the trailing newline adds a blank line
			// after each entry.
			for (int i = 0; i < updateItems.size(); i++) {
				TextView item;
				View item_layout = ((Activity) context).getLayoutInflater().inflate(
						LayoutResources.pf_version_upgrade_list_item, null);
				item = (TextView) item_layout.findViewById(ViewIds.upgrade_update_item);
				item.setVisibility(View.VISIBLE);
				item.setText(updateItems.get(i) + "\n");
				item.setTextColor(getContext().getResources().getColor(ColorResources.pf_common_header_text_color));
				updateItemLl.addView(item_layout);
				FontManager.getInstance().applyStyle(context, item, 1);
			}

			// Every key, back included, is consumed, so the prompt can only be left through its
			// own buttons.
			setOnKeyListener(new OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						AppHelper.getInstance().logDebug("upgradedialog","entered in onkeylistner after backpressed");
						return true;
					} else
						return true;
				}
			});
			Button okButton = (Button) findViewById(ViewIds.upgrade_yes);
			okButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					HashMap<String, Object> hashMap = new HashMap<String, Object>();
					if(AppDataContainer.getInstance().getTriggerScreen()!=null) {
						hashMap.put("Trigger_Location", AppDataContainer.getInstance().getTriggerScreen());
					}
					hashMap.put("Option", "Upgrade App");
					CleverTapEvents.getInstance().sendAppEvent("PF_c_ugradepopupclick",hashMap);

					// Links that are not APK files, and all isHpsFamily apps, are opened by
					// VersionUpdateHelper; direct .apk links are downloaded after the storage
					// permission check.
					if(AppHelper.getInstance().isHpsFamily() || isNotApkLink()){
						pendingUpgrade = VersionUpdateHelper.getInstance().openUrl(context, upgradeUrl, triggerScreen);
					}
					else {
						VersionUpdateHelper.getInstance().hasStoragePermissions(context);
						startUpgradeDownload();
					}
				}
			});

			Button laterButton = (Button) findViewById(ViewIds.upgrade_no);
			laterButton.setVisibility(View.VISIBLE);
			laterButton.setBackgroundResource(DrawableIds.otpbtn);
			laterButton.setTextColor(context.getResources().getColor(ColorResources.pf_login_inactive_color));
			TextView title = (TextView) findViewById(ViewIds.title_tv);
			FontManager.getInstance().applyStyle(context, title, 3);
			FontManager.getInstance().applyStyle(context, okButton, 3);
			FontManager.getInstance().applyStyle(context, laterButton, 3);
			laterButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						HashMap<String, Object> hashMap = new HashMap<String, Object>();
						if(AppDataContainer.getInstance().getTriggerScreen()!=null) {
							hashMap.put("Trigger_Location", AppDataContainer.getInstance().getTriggerScreen());
						}
						hashMap.put("Option", "Later");
						CleverTapEvents.getInstance().sendAppEvent("PF_c_ugradepopupclick",hashMap);
						// The prompt is dismissed before the follow-up work, so a later exception
						// there cannot keep it on screen.
						dismiss();

						if (AppDataContainer.getInstance().getProgressDialog() != null && AppDataContainer.getInstance().getProgressDialog().isShowing()) {
							AppDataContainer.getInstance().getProgressDialog().dismiss();
						}

						if ("login".equalsIgnoreCase(triggerScreen)) {
							LoginUtils.getInstance().autoLogin((Activity) context, "versionUpgradeNoButtonClick");
						}

						// For login and lobby the date is stored as eight digits, year then month
						// then day, together with the declined latestVersion.
						if ("login".equalsIgnoreCase(triggerScreen) || "lobby".equalsIgnoreCase(triggerScreen)) {
							SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
							Date date = new Date();
							String dateString = dateFormat.format(date);
							PreferenceHelper.getInstance().setLastLaunchDate(dateString);
							PreferenceHelper.getInstance().setServerVersion(latestVersion);
							pendingUpgrade = false;
						}

						AppHelper.getInstance().logDebug("noclick", "upgradeshowntrue" + triggerScreen);
						// Marks the prompt as shown for the rest of the app, whatever the trigger
						// screen.
						AppDataContainer.getInstance().setUpgradeShown(true);
						try {
							// The signup screen is reloaded only when it is the recorded trigger
							// and its fragment is currently visible.
							if ("signup_page".equalsIgnoreCase(AppDataContainer.getInstance().getTriggerScreen())) {
								if (AppDataContainer.getInstance().getSignupFragment() != null && AppDataContainer.getInstance().getSignupFragment().isVisible()) {
									AppDataContainer.getInstance().getSignupFragment().reloadView();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			// For login, the close icon does the same date, version and auto-login work as Later,
			// but it sends no analytics event.
			closeIv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						if (AppDataContainer.getInstance().getProgressDialog() != null && AppDataContainer.getInstance().getProgressDialog().isShowing()) {
							AppDataContainer.getInstance().getProgressDialog().dismiss();
						}
						if ("login".equalsIgnoreCase(triggerScreen)) {
							SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
							Date date = new Date();
							String dateString = dateFormat.format(date);
							LoginUtils.getInstance().autoLogin((Activity) context, "versionUpgradeNoButtonClick");
							PreferenceHelper.getInstance().setLastLaunchDate(dateString);
							PreferenceHelper.getInstance().setServerVersion(latestVersion);
							pendingUpgrade = false;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});
			boolean containsVersion = containsCurrentVersion(versionList); //if this is true its optional else mandatory
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			if (containsVersion) {
				hashMap.put("Pop_up_Type", "Optional");
			} else {
				hashMap.put("Pop_up_Type", "Mandatory");
			}
			hashMap.put("Trigger_Location", AppDataContainer.getInstance().getTriggerScreen());
			CleverTapEvents.getInstance().sendAppEvent("PF_c_upgradepopupview", hashMap);
			if (!containsVersion) { // if contains version then it is optional

				messageTv.setVisibility(View.GONE);
				optionsll.setVisibility(View.GONE);
				laterButton.setVisibility(View.GONE);
				closeIv.setVisibility(View.GONE);
				// A mandatory prompt clears the stored date and version, so no earlier Later
				// choice is kept for it.
				PreferenceHelper.getInstance().setLastLaunchDate("");
				PreferenceHelper.getInstance().setServerVersion("");

			}
			boolean showAlert;
			// When the daily check is not due, a login check skips the prompt and auto-logs in,
			// while a menu-click origin still shows it.
			showAlert = VersionUpdateHelper.getInstance().isDailyCheckDue(latestVersion);
			if (showAlert) {
				pendingUpgrade = true;
				queueOrShow(containsVersion);
			}else{
				if ("login".equalsIgnoreCase(triggerScreen)) {
					LoginUtils.getInstance().autoLogin((Activity) context, "versionCheck");
				} else if ("menuclick".equalsIgnoreCase(origin)) {
					queueOrShow(containsVersion);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * The upgrade is queued only when isGfpsGapsOrHps is true, nothing is queued yet and
	 * deferrable is set; otherwise the dialog is shown here. Queuing stores an UpgradeInfo, also
	 * records latestVersion as the pending version for optional prompts, and asks AppDataContainer
	 * to show its dialog.
	 */
	public final void queueOrShow(boolean containsVersion) {
		if (AppHelper.getInstance().isGfpsGapsOrHps() &&
				!AppDataContainer.getInstance().isUpgradeQueued() && deferrable) {
			// Queue upgrade
			AppDataContainer.getInstance().setPendingUpgrade(new UpgradeInfo(context, updateItems, versionList, latestVersion, upgradeUrl, triggerScreen, currentVersion));
			// both branches end in a NullPointerException, caught by setupViews()
			if (containsVersion) {
				AppDataContainer.getInstance().setPendingVersion(latestVersion);

				AppDataContainer.getInstance().showUpgradeDialog();
				throw null;
			} else {
				AppDataContainer.getInstance().showUpgradeDialog();
				throw null;
			}
		} else {
			show();
		}
	}
}
