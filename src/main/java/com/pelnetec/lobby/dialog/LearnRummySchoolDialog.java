/*
 * Builds a full-screen dialog that offers a rummy learning module, sizing its content panel,
 * heading, image and button as fractions of the screen. It uses one set of fractions when the
 * deviceType string resource reads "tablet" and another set for every other value. The constructor
 * stores the host context and the from value and then calls initViews, so all views and listeners
 * are in place before the dialog is shown. The start button dismisses the dialog, sends one click
 * event to two event sinks, and passes the stored context and from value to RedirectionUtils to
 * open the practice flow. The close button only dismisses.
 */
package com.pelnetec.lobby.dialog;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.lobby.uidialogs.ImmersiveDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.redirection.RedirectionUtils;
import com.pelnetec.startup.ConfigRummy;

public class LearnRummySchoolDialog extends ImmersiveDialog {
	
	private TextView tv_rl_heading;
	private RelativeLayout rl_earn_bns_content;
	private Button bt_learnRummy;
	private ImageView iv_won;
	/**
	 * Context given at construction; the start listener hands it to the redirection through
	 * getHostContext instead of using the dialog's own getContext.
	 */
	private Context context;
	private ImageView closeBtn;
	/**
	 * Caller-supplied value that is passed unchanged to the practice redirection when the start
	 * button is clicked.
	 */
	private String from;

	private RelativeLayout greetings_RL;
	
	public LearnRummySchoolDialog(Context context,String from) {
		super(context);
		this.context = context;
		this.from = from;
		// Views are built here in the constructor, and initViews asks for the no-title feature
		// before setContentView, the order Android requires for requestWindowFeature.
		this.initViews();
	}
	
	@Override
	public void onDialogClosed() {
		
	}
	
	@Override
	public void onFailure2() {
		
	}
	
	public void initViews() {
		// Any exception or OutOfMemoryError from here on is caught and printed. A failure part-way
		// leaves the dialog with only the views and listeners set before it: for example, a failed
		// drawable load skips both click listeners below.
		try {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.learn_rummy_surprisebonus);
			getWindow().setBackgroundDrawableResource(R.color.dialog_trans_bg);

			getWindow().setGravity(Gravity.CENTER);
			getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			getWindow().setBackgroundDrawableResource(R.color.dialog_trans_bg);

			bt_learnRummy = (Button) findViewById(R.id.bt_learnRummy);
			bt_learnRummy.setBackgroundResource(R.drawable.confirm_green_button_selector);
			bt_learnRummy.setText(context.getResources().getString(R.string.start_learning));
			closeBtn = (ImageView) findViewById(R.id.closeBtn);
			closeBtn.setVisibility(View.VISIBLE);
			iv_won = (ImageView) findViewById(R.id.iv_won);

			tv_rl_heading = (TextView) findViewById(R.id.tv_rl_heading);
			rl_earn_bns_content = (RelativeLayout) findViewById(R.id.rl_earn_bns_content);

			greetings_RL = (RelativeLayout) findViewById(R.id.greetings_RL);
			
			// The branch depends on a string resource, not on a measured screen size.
			if("tablet".equalsIgnoreCase(context.getResources().getString(R.string.deviceType))) {
				Point mPoint = DisplayUtils.getInstance().getScreenSize(getContext(), true);
				final int screenWidth = mPoint.x;
				final int screenHeight = mPoint.y;

				RelativeLayout.LayoutParams rl_params = (RelativeLayout.LayoutParams) rl_earn_bns_content.getLayoutParams();
				// Tablet panel width is 35% of the screen width, so 2000 px gives 700 px. The side
				// margins come from the height instead: 3% of 1200 px gives 36 px on each side.
				rl_params.width = (int)(screenWidth * 0.35f);

				rl_params.leftMargin = rl_params.rightMargin = (int)(screenHeight * 0.03f);

				rl_earn_bns_content.setLayoutParams(rl_params);

				RelativeLayout.LayoutParams rl_params_tv_rl_heading = (RelativeLayout.LayoutParams) tv_rl_heading.getLayoutParams();

				rl_params_tv_rl_heading.topMargin = (int)(screenHeight * 0.02f);

				tv_rl_heading.setLayoutParams(rl_params_tv_rl_heading);

				RelativeLayout.LayoutParams rl_params_greetings = (RelativeLayout.LayoutParams) greetings_RL.getLayoutParams();

				// Places the greetings block below the heading, using the heading's id from the
				// layout.
				rl_params_greetings.addRule(RelativeLayout.BELOW, tv_rl_heading.getId());

				greetings_RL.setLayoutParams(rl_params_greetings);

				Drawable earnSurpriseBonusDrawable = context.getResources().getDrawable(R.drawable.earn_surprise_bonus_complete);

				RelativeLayout.LayoutParams iv_params = (RelativeLayout.LayoutParams) iv_won.getLayoutParams();

				iv_params.width = (int)(screenWidth * 0.20f);

				// Height keeps the drawable's aspect ratio. For a 400 px width and an image 300
				// wide and 200 tall, 400 * 200 / 300 = 266.67, rounded up to 267. The float cast
				// makes the division fractional before ceil.
				iv_params.height = (int) Math.ceil((float) iv_params.width * earnSurpriseBonusDrawable.getIntrinsicHeight() / earnSurpriseBonusDrawable.getIntrinsicWidth());

				iv_params.addRule(RelativeLayout.BELOW, tv_rl_heading.getId());

				iv_params.topMargin = (int)(screenHeight * 0.06f);

				iv_won.setLayoutParams(iv_params);

				iv_won.setImageDrawable(earnSurpriseBonusDrawable);

				iv_won.setVisibility(View.VISIBLE);

				RelativeLayout.LayoutParams rl_params_learnRummyButton = (RelativeLayout.LayoutParams) bt_learnRummy.getLayoutParams();

				rl_params_learnRummyButton.width = (int)(screenWidth * 0.15f);

				// On tablets the button reuses the heading's top margin, which is 2% of the screen
				// height.
				rl_params_learnRummyButton.topMargin = rl_params_tv_rl_heading.topMargin;

				bt_learnRummy.setLayoutParams(rl_params_learnRummyButton);
			} else {
				// In this branch the panel keeps its layout width; only its side margins change.
				Point mPoint = DisplayUtils.getInstance().getScreenSize(getContext(), false);

				final int screenWidth = mPoint.x;
				final int screenHeight = mPoint.y;

				RelativeLayout.LayoutParams rl_params = (RelativeLayout.LayoutParams) rl_earn_bns_content.getLayoutParams();

				rl_params.leftMargin = rl_params.rightMargin = (int)(screenHeight * 0.03f);

				rl_earn_bns_content.setLayoutParams(rl_params);

				RelativeLayout.LayoutParams rl_params_tv_rl_heading = (RelativeLayout.LayoutParams) tv_rl_heading.getLayoutParams();

				rl_params_tv_rl_heading.topMargin = (int)(screenHeight * 0.02f);

				tv_rl_heading.setLayoutParams(rl_params_tv_rl_heading);

				RelativeLayout.LayoutParams rl_params_greetings = (RelativeLayout.LayoutParams) greetings_RL.getLayoutParams();

				rl_params_greetings.addRule(RelativeLayout.BELOW, tv_rl_heading.getId());

				greetings_RL.setLayoutParams(rl_params_greetings);

				Drawable earnSurpriseBonusDrawable = context.getResources().getDrawable(R.drawable.earn_surprise_bonus_complete);

				RelativeLayout.LayoutParams iv_params = (RelativeLayout.LayoutParams) iv_won.getLayoutParams();

				// Here the image takes 54% of the screen width: 1080 px gives 583.2, which the int
				// cast truncates to 583.
				iv_params.width = (int)(screenWidth * 0.54f);

				iv_params.height = (int) Math.ceil((float) iv_params.width * earnSurpriseBonusDrawable.getIntrinsicHeight() / earnSurpriseBonusDrawable.getIntrinsicWidth());

				iv_params.addRule(RelativeLayout.BELOW, tv_rl_heading.getId());

				iv_params.topMargin = (int)(screenHeight * 0.04f);

				iv_won.setLayoutParams(iv_params);

				iv_won.setImageDrawable(earnSurpriseBonusDrawable);

				iv_won.setVisibility(View.VISIBLE);

				RelativeLayout.LayoutParams rl_params_learnRummyButton = (RelativeLayout.LayoutParams) bt_learnRummy.getLayoutParams();

				// Button width is 30% of the screen width, so 1080 px gives 324 px. Its top margin
				// stays as set in the layout.
				rl_params_learnRummyButton.width = (int)(screenWidth * 0.30f);

				bt_learnRummy.setLayoutParams(rl_params_learnRummyButton);
			}

			bt_learnRummy.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View paramView) {
					try {
						// The dialog is dismissed before the events and the redirection run, so if
						// either throws, the exception is printed and the dialog is already
						// closed.
						dismiss();
						// The same event name and payload go to CTEventSender and to the rummy
						// callbacks' logAppEvent.
						CTEventSender.getInstance().sendEvent("Rummy_c_RS_module_play_click", CTEncoder.getInstance().buildActivityNameEvent("Learn_Rummy"));
						ConfigRummy.getInstance().getRummyCallbacks().logAppEvent("Rummy_c_RS_module_play_click", CTEncoder.getInstance().buildActivityNameEvent("Learn_Rummy"));
						// The container cast throws ClassCastException if the app's container is
						// another type, and the catch below prints it.
						RedirectionUtils.startLearnRummyPractice((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer(), getHostContext(LearnRummySchoolDialog.this),getFrom(LearnRummySchoolDialog.this));
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			});
			
			closeBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View paramView) {
					try {
						dismiss();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			});
		} catch(OutOfMemoryError error) {
			error.printStackTrace();
			
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Static accessors for the given dialog's stored fields, used by the start listener. A null
	 * dialog throws NullPointerException.
	 */
	public static Context getHostContext(LearnRummySchoolDialog dialog) {
		return dialog.context;
	}

	public static String getFrom(LearnRummySchoolDialog dialog) {
		return dialog.from;
	}
}
