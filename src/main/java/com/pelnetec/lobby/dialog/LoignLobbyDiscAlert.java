/*
 * Shows a non-cancelable full-screen connection alert in one of two forms, chosen by the int
 * passed to the constructor. Type 1 shows a message with an OK button that ends the app process.
 * Type 2 shows a disconnection panel and leaves the neutral button invisible. The constructor
 * builds the views at once. If that throws, it records the failure and pushes a generic event
 * naming the reason; show then skips displaying the dialog and removes it from the container's IO
 * callbacks. Building the views also stops two named location threads when they are registered and
 * colours the dialog from the current RummyTheme.
 */
package com.pelnetec.lobby.dialog;

import android.content.Context;
import android.graphics.Point;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a23.clevertap.util.CTUtil;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.rensalia.models.RummyTheme;
import com.pelnetec.ClientApplication;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.DataRepository;
import com.pelnetec.lobby.uidialogs.ImmersiveDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class LoignLobbyDiscAlert extends ImmersiveDialog implements View.OnClickListener {
	
	private int dialogType;
	Context context;
	/**
	 * Set when initViews threw in the constructor; show reads it to choose between displaying the
	 * dialog and deregistering it.
	 */
	private boolean isCrashed;
	private RummyTheme rummyTheme;
	/**
	 * Fetched at construction; only show uses it, to remove this dialog from the IO callbacks
	 * after a failed build.
	 */
	private ApplicationContainer container;

	public LoignLobbyDiscAlert(Context paramContext, int paramInt) {
		super(paramContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
		this.context = paramContext;
		isCrashed = false;
		// The type must be set before initViews, which branches on it. A value other than 1 or 2
		// gets the default background and neither content branch.
		setDialogType(paramInt);
		try {
			this.initViews();
		} catch (Exception ex) {
			ex.printStackTrace();
			isCrashed = true;
			CTUtil.INSTANCE.pushEvent("Rummy_Generic_Event",
					CTEncoder.getInstance().buildReasonEvent("Disconnection_alert_crash"));
		}
	}
	
	@Override
	public void onDialogClosed() {

	}
	
	@Override
	public void onFailure2() {

	}

	public int getDialogType() {
		return this.dialogType;
	}

	public void setDialogType(int paramInt) {
		this.dialogType = paramInt;
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public void initViews() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setOnDismissListener(this);
		setContentView(R.layout.dialog_warning_layout);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		if (this.getDialogType() == 2) {
			if (("tablet").equalsIgnoreCase(context.getResources().getString(R.string.deviceType)))
				getWindow().setBackgroundDrawableResource(R.drawable.dialog_inset);
			else
				getWindow().setBackgroundDrawableResource(R.drawable.new_dialog_inset);

		} else {
			getWindow().setBackgroundDrawableResource(R.drawable.dialog_inset);
		}
		getWindow().setBackgroundDrawableResource(R.color.dialog_trans_bg);
		// Neither the back key nor an outside tap closes the alert. For type 1 the OK button is
		// the exit, and for type 2 no close listener is set here.
		setCanceledOnTouchOutside(false);
		setCancelable(false);

		RelativeLayout rl_dialog_contet = (RelativeLayout) findViewById(R.id.rl_dialog_contet);
		RelativeLayout parentContainer = (RelativeLayout) findViewById(R.id.parentContainer);
		LinearLayout disconnectionLayout = (LinearLayout) findViewById(R.id.disconnection_LL);
		RelativeLayout disconnectionRel = (RelativeLayout) findViewById(R.id.disconnection_rel);
		LinearLayout responseButtonsLayout = (LinearLayout) findViewById(R.id.ll_responsebuttons);
		TextView statusAlert = (TextView) findViewById(R.id.statusalert);
		TextView headerTitle = (TextView) findViewById(R.id.header_title_tv);
		TextView statusAlertDisc = (TextView) findViewById(R.id.status_alert_disc);
		Button nuetralBtn = (Button) findViewById(R.id.nuetralBtn);
		ImageView patteraj_icon = (ImageView) findViewById(R.id.patteraj_icon);
		ImageView iv_caution = (ImageView) findViewById(R.id.iv_caution);
		// Each location thread is stopped only if ThreadMonitors returns a thread for its name.
		if (ThreadMonitors.getInstance().getThread("locationtrackerthread") != null) {
			ThreadMonitors.getInstance().stopThread("locationtrackerthread");
		}
		if (ThreadMonitors.getInstance().getThread("locationloginthread") != null) {
			ThreadMonitors.getInstance().stopThread("locationloginthread");
		}
		// On tablets the content box is half the screen width: 1600 px gives 800 px.
		if (("tablet").equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
			Point mPoint = DisplayUtils.getInstance().getScreenSize(context, true);
			RelativeLayout.LayoutParams dialogLayoutParams = (RelativeLayout.LayoutParams) rl_dialog_contet
					.getLayoutParams();
			dialogLayoutParams.width = (int) (mPoint.x * 0.50f);
			rl_dialog_contet.setLayoutParams(dialogLayoutParams);
		}
		// The theme values are resource ids. They are read from DataRepository each time the views
		// are built and passed to setBackgroundResource, getColor and setImageResource.
		rummyTheme = DataRepository.INSTANCE.getRummyTheme();
		parentContainer.setBackgroundResource(rummyTheme.getDialogBackground());
		disconnectionRel.setBackgroundResource(rummyTheme.getDisconnectionBackground());
		
		headerTitle.setTextColor(context.getResources().getColor(rummyTheme.getHeaderTextColor()));
		statusAlert.setTextColor(context.getResources().getColor(rummyTheme.getAlertTextColor()));
		statusAlertDisc.setTextColor(context.getResources().getColor(rummyTheme.getAlertTextColor()));
		patteraj_icon.setImageResource(rummyTheme.getIconImage());

		if (this.getDialogType() == 1) {
			CharSequence alertText = (CharSequence) StringManager.getInstance().getLobbyData()
					.get(LobbyStrings.ALERT_TEXT_NOCONNECTION);
			statusAlert.setText(alertText);
			nuetralBtn.setVisibility(View.VISIBLE);
			nuetralBtn.setOnClickListener(this);
			parentContainer.setVisibility(View.VISIBLE);
			responseButtonsLayout.setVisibility(View.GONE);
			disconnectionLayout.setVisibility(View.GONE);
			nuetralBtn.setText("OK");
			headerTitle.setText("Disconnection");
		}

		else if (this.getDialogType() == 2) {

			statusAlertDisc.setText((CharSequence) StringManager.getInstance().getLobbyData()
					.get(LobbyStrings.ALERT_TEXT_DISCONNECTION));
			// For type 2 the neutral button stays invisible with no listener, and the main
			// container and icon are hidden, leaving only the disconnection layout visible.
			nuetralBtn.setVisibility(View.INVISIBLE);
			parentContainer.setVisibility(View.GONE);
			findViewById(R.id.patteraj_icon).setVisibility(View.GONE);
			disconnectionLayout.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onClick(View paramView) {
		// Only type 1 reacts to a click. It dismisses, kills its own process and calls
		// System.exit(0), and any exception is logged through DisplayUtils.
		if (this.getDialogType() == 1) {
			try {
				dismiss();
				Process.killProcess(Process.myPid());
				System.exit(0);
			} catch (Exception ex) {
				DisplayUtils.getInstance().logException(ClientApplication.getAppContext(), ex);
			}
		}
	}
	
	@Override
	public void show() {
		// A dialog whose build failed is never displayed; instead it is removed from the
		// container's IO callbacks.
		if (!isCrashed) {
			super.show();
		} else {
			container.getIoCallBacks().remove(this);
		}
	}
}
