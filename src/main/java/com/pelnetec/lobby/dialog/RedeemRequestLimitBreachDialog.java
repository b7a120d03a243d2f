/*
 * Shows a full-screen translucent alert whose message has the configured support phone number and
 * e-mail turned into tappable links that open the dialer or an e-mail app chooser. The constructor
 * only stores the context and table. showAlert then does all the work: it inflates the layout,
 * sizes the content panel by caller origin or device type, chooses the header from the status,
 * wires the buttons, blocks keys and finally shows the dialog. When the caller origin is a game
 * table or result screen, the buttons also exit that table through the application container.
 */
package com.pelnetec.lobby.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.io.IOCallBack;
import com.pelnetec.lobby.uidialogs.ImmersiveDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.startup.ConfigRummy;

public class RedeemRequestLimitBreachDialog extends ImmersiveDialog implements IOCallBack {

	/**
	 * Used to resolve colors and strings and to start the dialer and e-mail activities from link
	 * taps.
	 */
	private Context context;
	/**
	 * The game table that the button handlers exit when the dialog was opened from a table or
	 * result screen.
	 */
	private Table table;

	public RedeemRequestLimitBreachDialog(Context context, Table table) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.table=table;
		this.context = context;
	}

	@Override
	public void onFailure2() {

	}

	@Override
	public void onDialogClosed() {

	}

	// makes the support number and e-mail in the text clickable
	public void highlightLinks(TextView tv, final String content) {
		// Both values are read from the host callbacks on every call, so the links always match
		// the current configuration.
		final String number= ConfigRummy.getInstance().getRummyCallbacks().getSupportNumber();
		final String email= ConfigRummy.getInstance().getRummyCallbacks().getSupportEmail();
		SpannableString spannableString = new SpannableString(content);
		// Only the first occurrence is styled because indexOf returns the first match; e.g. "Call
		// 1800-123 now" with number "1800-123" gives the range 5 to 13, shared by the click,
		// underline and gold-color spans.
		if(content.contains(number)) {
				spannableString.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					try {
						// Dashes and spaces are stripped so "1800 123-45" becomes "tel:180012345".
						// ACTION_DIAL only prefills the dialer and does not place the call.
						String phoneNo = number.replace("-", "").replace(" ", "");
						Intent dial = new Intent(Intent.ACTION_DIAL);
						dial.setData(Uri.parse("tel:" + phoneNo));
						context.startActivity(dial);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					super.updateDrawState(ds);
				}
			}, content.indexOf(number), content.indexOf(number) + number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new UnderlineSpan(), content.indexOf(number), content.indexOf(number) + number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gold_color)), content.indexOf(number), content.indexOf(number) + number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		}
		if(content.contains(email)) {
				spannableString.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					try {
						// ACTION_SENDTO with a bare mailto: URI keeps the chooser to e-mail apps,
						// and the address travels in EXTRA_EMAIL.
						Intent intent = new Intent(Intent.ACTION_SENDTO);
						intent.setData(Uri.parse("mailto:"));
						intent.putExtra(Intent.EXTRA_EMAIL,new String[]{email});
						context.startActivity(Intent.createChooser(intent, ""));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					super.updateDrawState(ds);
				}
			}, content.indexOf(email), content.indexOf(email) + email.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new UnderlineSpan(), content.indexOf(email), content.indexOf(email) + email.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gold_color)), content.indexOf(email), content.indexOf(email) + email.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		}

		tv.setText(spannableString);
		// Without LinkMovementMethod the ClickableSpans would never receive touch events.
		tv.setMovementMethod(LinkMovementMethod.getInstance());
	}


	/**
	 * Configures and shows the dialog in one step. requestWindowFeature has to run before
	 * setContentView, so the method is meant to be called before the dialog is first shown.
	 */
	public void showAlert(final String message,final String status, final String from) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.redeemrequesrt_single_btn_alert2);
		getWindow().setBackgroundDrawableResource(R.color.dialog_trans_bg);
		getWindow().setGravity(Gravity.CENTER);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		setCanceledOnTouchOutside(false);
		RelativeLayout permission_main_rel = (RelativeLayout) findViewById(R.id.gift_vocher_add_main_rel);
		// From game-table origins the panel takes half the screen width, e.g. 1920 px gives 960
		// px, while the window itself stays full screen.
		if ("GameTable".equalsIgnoreCase(from) || "GameTableResult" .equalsIgnoreCase(from) || "result window".equalsIgnoreCase(from)) {
			int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.5);
			getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) permission_main_rel.getLayoutParams();
			layoutParams.width = width;
			permission_main_rel.setLayoutParams(layoutParams);
		} else if (context.getString(R.string.deviceType).equalsIgnoreCase("tablet")){
			// change dialog size in landscape
			CommonMethods.logDebug("Device Type::::upgradeApp:::::LandScape");
			// On tablets outside the game table the panel takes 60% of the screen width, e.g. 1280
			// px gives 768 px.
			Point displaySize = DisplayUtils.getInstance().getScreenSize(context, true);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) permission_main_rel.getLayoutParams();
			layoutParams.width = (int) (displaySize.x * 0.6f); // 60 percent of current screen width
			permission_main_rel.setLayoutParams(layoutParams);
		}

		TextView status_alert = (TextView) findViewById(R.id.statusalert);
		highlightLinks(status_alert,message);

		TextView header_title_tv = (TextView) findViewById(R.id.header_title_tv);
		ImageView closeBtn = (ImageView) findViewById(R.id.close);
		final Button ok_btn = (Button) findViewById(R.id.ok);
		ok_btn.setBackgroundResource(R.drawable.generic_yes_button_selector);
		ok_btn.setTextColor(context.getResources().getColor(R.color.generic_yes_button_txt_color));
		closeBtn.setVisibility(View.GONE);

		CustomFontUtils.getInstance().applyFont(context, header_title_tv, 2);
		CustomFontUtils.getInstance().applyFont(context, ok_btn, 2);

		// A null or empty status gets the generic header. A non-empty status that matches none of
		// the branches keeps the layout's default header and button text.
		if (status != null && !"".equalsIgnoreCase(status)) {
			if ("Success".equalsIgnoreCase(status)) {
				header_title_tv.setText("Success");
			} else if ("failure".equalsIgnoreCase(status)) {
				header_title_tv.setText("Cancellation Failed");
			} else if ("Cancelled".equalsIgnoreCase(status)) {
				header_title_tv.setText("Redeem(s) Cancelled");
			} else if ("limitbreach".equalsIgnoreCase(status)) {
				header_title_tv.setText("Request Failed");
				closeBtn.setVisibility(View.GONE);
			} else if (status.equalsIgnoreCase("555") || status.equalsIgnoreCase("666") || status.equalsIgnoreCase("701")) {
				header_title_tv.setText("CardClub");
				ok_btn.setText("Okay");
				closeBtn.setVisibility(View.GONE);
			}
		} else {
			header_title_tv.setText("CardClub");
		}


		// Dismisses first, then exits the table for game-table origins. Any failure in the
		// container lookup is logged and does not crash the UI.
		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dismiss();
					if ("GameTable".equalsIgnoreCase(from) || "GameTableResult" .equalsIgnoreCase(from) || "result window".equalsIgnoreCase(from)) {
						ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
						applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).exitTable(table, GameConstants.Redirection.Game);
					}
				}catch (Exception e){
					RummyLogger.logException(e);
				}
			}
		});

		// Every status path dismisses the dialog. Afterwards, for game-table origins, the handler
		// finds the game activity and fragment for this table and exits with the Game redirection.
		ok_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if("limitbreach".equalsIgnoreCase(status))
				{
					dismiss();
				}else if("Success".equalsIgnoreCase(status)){
					dismiss();
				}else{
					dismiss();
				}
				if ("GameTable".equalsIgnoreCase(from) || "GameTableResult" .equalsIgnoreCase(from) || "result window".equalsIgnoreCase(from)) {
					ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
					applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).exitTable(table, GameConstants.Redirection.Game);
				}
			}
		});

		// consume every key so the back button cannot close the dialog
		setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				return true;

			}
		});
		// Called last so that the layout, texts and listeners are all in place before the dialog
		// becomes visible.
		show();
	}
}
