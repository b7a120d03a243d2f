/*
 * Builds and immediately shows a centred, untitled popup for a game table about a bet or PAN
 * verification problem. It picks the header, button texts, visible buttons and message from the
 * message type. The constructor hands the table to the superclass, then setupViews sizes and shows
 * the window. setupViews then fetches the table's game fragment for popup backgrounds and applies
 * one of three layouts: "tds", "verify_pan" or any other type. The positive button dismisses the
 * dialog and, only for "verify_pan", joins the game and closes the table's immersive dialog
 * fragment if one exists.
 */
package com.pelnetec.game.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.uiutils.PopUpElementType;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.dialog.GameStartUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.lobby.validation.GameDefValidations;

public class QLInSufficientBetDialog extends GameImmersiveDialog {

	Context context;

	public QLInSufficientBetDialog(Context context, Table table, String type,
			String message, final GameDef gameDef) {
		super(context, table, PopUpElementType.PopUps);
		this.context = context;
		setupViews(context, type, message, gameDef);
	}

	public void setupViews(final Context context, final String msgType,
			String message, final GameDef gameDef) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setGravity(Gravity.CENTER);
		setContentView(R.layout.dialog_warning_layout);
		getWindow().setBackgroundDrawableResource(R.color.transparent_color);

		getWindow().setGravity(Gravity.CENTER);
		try {
			// The width is the sum from getDialogWidth; if reading those dimensions throws, the
			// window falls back to wrapping its content in both directions.
			getWindow().setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
		} catch (Exception e) {
			e.printStackTrace();
			getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		setCanceledOnTouchOutside(false);
		// show() runs inside the constructor's call chain, so creating this dialog displays it.
		// The views below are found after setContentView, so they exist even though the dialog is
		// already visible.
		show();
		setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				QLInSufficientBetDialog.this.dismiss();
			}
		});
		TextView messageView = (TextView) findViewById(R.id.statusalert);
		Button buyBtn = (Button) findViewById(R.id.positiveBtn);
		Button noThxBtn = (Button) findViewById(R.id.negativeBtn);
		 RelativeLayout title_header=(RelativeLayout)findViewById(R.id.title_header);
		RelativeLayout noThxBtnRl = (RelativeLayout) findViewById(R.id.negativeBtnRl);
		RelativeLayout buyBtnRl = (RelativeLayout) findViewById(R.id.positiveBtnRl);
		ImageView closeTxt= (ImageView)findViewById(R.id.closeDialog);
		closeTxt.setVisibility(View.GONE);
		 TextView header_title_tv=(TextView)findViewById(R.id.header_title_tv);
		// table is the field set by the superclass constructor. The fragment supplies popup
		// backgrounds whose index 0 styles the header, 1 the positive button and 2 the negative
		// button.
		final BaseGameFragment gameFragment = ((ApplicationContainer) ApplicationContext
				.getInstance().getAbstractContainer()).getGameActivityForTable(table).getFragmentForTable(table);
		title_header.setBackgroundResource(gameFragment.getPopupBackgrounds()[0]);
		buyBtn.setBackgroundResource(gameFragment.getPopupBackgrounds()[1]);
		noThxBtn.setBackgroundResource(gameFragment.getPopupBackgrounds()[2]);

		// UI updates
		messageView.setText(message);
		if ("tds".equalsIgnoreCase(msgType)) {
			header_title_tv.setText("PAN Verification");
				// This is a case-sensitive substring test, so message must not be null here. When
				// it matches, only the negative button remains, and it takes the positive
				// background because it is the sole action.
				if(message.contains("Your PAN card verification is pending")){
					noThxBtn.setText("Ok");
					noThxBtn.setBackgroundResource(gameFragment.getPopupBackgrounds()[1]);
				buyBtn.setVisibility(View.GONE);
				noThxBtn.setVisibility(View.VISIBLE);
				buyBtnRl.setVisibility(View.GONE);
				// Zero width with a weight lets the LinearLayout parent give this container the
				// row's free width now that its sibling is gone.
				noThxBtnRl.setLayoutParams(new LinearLayout.LayoutParams(
						0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f));
				noThxBtnRl.setGravity(Gravity.CENTER_HORIZONTAL);
			}
			else {
				buyBtn.setText("OK");
				noThxBtn.setText("No Thanks");
				noThxBtn.setVisibility(View.GONE);
				noThxBtnRl.setVisibility(View.GONE);
				buyBtn.setVisibility(View.VISIBLE);
				closeTxt.setVisibility(View.VISIBLE);
				buyBtnRl.setLayoutParams(new LinearLayout.LayoutParams(
						0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f));
				buyBtnRl.setGravity(Gravity.CENTER_HORIZONTAL);
			}
		}
				else if ("verify_pan".equalsIgnoreCase(msgType)) {
			header_title_tv.setText("Confirmation");
			buyBtn.setText("Yes");
			noThxBtn.setText("No");
			buyBtn.setVisibility(View.VISIBLE);
			GameDefValidations gameDefValid = new GameDefValidations();
			// The join message built from the game definition replaces the message argument set
			// above.
			messageView.setText(gameDefValid.buildJoinMessage(gameDef,
					PlayerRepository.INSTANCE.isVipOrPrivilege(), StringManager.getInstance().getLobbyData().get(LobbyStrings.GAME_JOIN_MESSAGE)
					, LobbyUtils.getInstance().getGameDefDisplayName(gameDef)));
		} 
				else {
			header_title_tv.setText("PAN Verification");
			buyBtn.setText((CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
			noThxBtn.setText("No Thanks");
			noThxBtnRl.setVisibility(View.GONE);
			buyBtn.setVisibility(View.VISIBLE);
			closeTxt.setVisibility(View.GONE);
			messageView.setText(message);
			buyBtnRl.setLayoutParams(new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
			buyBtnRl.setGravity(Gravity.CENTER_HORIZONTAL);
		}

		// The negative button and the close icon only dismiss; neither starts any further action.
		noThxBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				QLInSufficientBetDialog.this.dismiss();
			}
		});
		closeTxt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				QLInSufficientBetDialog.this.dismiss();
			}
		});
		buyBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Dismissing first means the dialog closes even if the join or the fragment lookup
				// below throws.
				QLInSufficientBetDialog.this.dismiss();

				// The combined test passes only for "verify_pan". msgType is dereferenced here, so
				// this listener expects a non-null type.
				if (!msgType.equalsIgnoreCase("tds")
						&& "verify_pan".equalsIgnoreCase(msgType)) {
					new GameStartUtils().joinGameWithDef(context, gameDef,
							2, false, null,null);
				}
				// After a confirmed join, any immersive dialog fragment still open for this table
				// is dismissed too.
				if((msgType.equalsIgnoreCase("verify_pan"))  && (TableUtil.getInstance().getImmersiveDialogFragment(
						table) != null))
				{
					TableUtil.getInstance().getImmersiveDialogFragment(
							table).dismiss();
				}

			}
		});

	}
	@Override
	public void onDialogDismissed() {


	}

	@Override
	public void refreshDialog() {

	}

	@Override
	public void resetDialog() {

	}
	/***
	 * Width of the dialog: margins, button and players tab dimensions added together.
	 */
	public final int getDialogWidth() {
		// Four a8 offsets, two ql_btn_width and two ql_players_tab_width are summed, each already
		// truncated to whole pixels. For example, a8 = 10, ql_btn_width = 100 and
		// ql_players_tab_width = 150 give 40 + 200 + 300 = 540 px.
		int dialogWidth=getContext().getResources().getDimensionPixelOffset(R.dimen.a8)+getContext().getResources().getDimensionPixelOffset(R.dimen.a8)+getContext().getResources()
				.getDimensionPixelOffset(R.dimen.ql_btn_width)+getContext().getResources()
				.getDimensionPixelOffset(R.dimen.ql_players_tab_width)+getContext().getResources()
				.getDimensionPixelOffset(R.dimen.ql_players_tab_width)+getContext().getResources()
				.getDimensionPixelOffset(R.dimen.ql_btn_width)+getContext().getResources()
				.getDimensionPixelOffset(R.dimen.a8)+getContext().getResources().getDimensionPixelOffset(R.dimen.a8);
		return dialogWidth;
	}
}
