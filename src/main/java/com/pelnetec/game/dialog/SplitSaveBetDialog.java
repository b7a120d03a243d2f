/*
 * Builds and runs a dialog that lets the local player answer a prize split for one table. It works
 * either as a plain split request or, when save-bet data is present, as a choice among save, split
 * and an okay option. The constructor inflates the layout and picks the mode from the table's
 * save-bet details. Radio clicks then switch the list headers and the adapter type. The confirm
 * button sends the choice as a game message, marks the local player as accepted and locks the
 * controls. show() only displays the window after setNeedToShowOnGameSwitch(true), and both
 * confirm and the timer report split progress to the game-switch helper.
 */
package com.pelnetec.game.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.AppConstants;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.adapter.SplitSaveBetAdapter;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.tootip.TourToolTips;
import com.pelnetec.game.uiutils.PopUpElementType;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import java.util.ArrayList;

public class SplitSaveBetDialog extends GameImmersiveDialog
		implements View.OnClickListener {
	/**
	 * Looked up once from the application context and used to reach the game activity for the
	 * table and the local player.
	 */
	private ApplicationContainer applicationContainer;
	private Context context;
	private final Table table;
	private final GameDefStatus gameDefStatus;
	private FrameLayout rl_save_bet_timer_layout;
	/**
	 * Starts true and turns false on the first show() call, whether or not the window actually
	 * appeared.
	 */
	private boolean neverShown = true;
	/**
	 * Gate for show(): while false, show() records the call but does not display the window.
	 * Close, skip and deny reset it to false.
	 */
	private boolean needToShowOnGameSwitch=false;
	private final  String TYPE_SPLIT = "Split";
	private final String TYPE_SAVE_BET = "SaveBet";
	private final String TYPE_OKAY="okay";
	/**
	 * Defaults to split, so in the plain split-request mode, where no radio is ever clicked,
	 * confirm sends the split acceptance.
	 */
	private String userSelectedOpt  = TYPE_SPLIT;
	private final String SPLIT_ALERT_HEADER_TEXT = "Do you want to split the prize? It will be split as follows";
	private final String SAVE_BET_ALERT_HEADER_TEXT = "Please choose one of the options below";

	public SplitSaveBetDialog(Context context, Table table) {
		super(context, table, PopUpElementType.PopUps);
		applicationContainer = (ApplicationContainer) ApplicationContext
				.getInstance().getAbstractContainer();
		this.context = context;
		this.table = table;
		this.gameDefStatus = table.getGameDefStatus();
		initViews();
	}

	/**
	 * Inflates and styles every view, wires the click targets, then chooses the mode. Every other
	 * method here reads the view fields filled in this method, so it must run first, as the
	 * constructor does.
	 */
	private void initViews() {
		BaseGameFragment gameFragment = applicationContainer
				.getGameActivityForTable(table).getFragmentForTable(table);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.save_bet_dialog_latest);
		// This size is replaced by the later setLayout call with the display-derived dialog size.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		getWindow().setBackgroundDrawableResource(R.drawable.dialog_inset_split);
		getWindow().setDimAmount(0.7f);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setGravity(Gravity.CENTER);
		int[] size = new int[2];
		Point point = DisplayUtils.getInstance().getDialogSize(gameFragment.getGameActivity());
		size[0] = point.x;
		size[1] = point.y;
		getWindow().setLayout(size[0], size[1]);
		// Neither back nor an outside tap closes the dialog; only the close, skip and deny clicks
		// hide it.
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		spiltTimertv = findViewById(R.id.save_bet_timer_tv);
		titleTV = (TextView) findViewById(R.id.header_title_tv);
		titleTV.setTextColor(ContextCompat.getColor(this.context, R.color.result_window_status_text_color));
		dialogDescTV = (TextView) findViewById(R.id.note_choose_option_tv);

		dialogDescTV.setTextColor(ContextCompat.getColor(this.context, R.color.result_window_status_text_color));
		RelativeLayout dialog_rl = (RelativeLayout) findViewById(R.id.saveBetDialogRL);
		if (dialog_rl != null) {
			dialog_rl.setBackground(getContext().getResources().getDrawable(R.drawable.split_dialog_background));
		}
		dialog_rl.setPadding(0,0,0,this.context.getResources() .getDimensionPixelOffset(R.dimen._1sdp));
		titleHeader = (RelativeLayout) findViewById(R.id.title_header);
		titleHeader.setBackgroundColor(getContext().getResources().getColor(R.color.split_window_background_color));
		RelativeLayout choose_option_rl = (RelativeLayout) findViewById(R.id.save_bet_chooseoptions_rl);
		if (choose_option_rl != null) {
			choose_option_rl.setBackgroundColor(getContext().getResources().getColor(R.color.split_window_background_color));
		}
		ImageView dummy_view = (ImageView) findViewById(R.id.dummy_view);
		if (dummy_view!=null){
			dummy_view.setBackgroundColor(getContext().getResources().getColor(R.color.split_window_background_color));
		}
		RelativeLayout save_bet_selection_button_rl = (RelativeLayout) findViewById(R.id.save_bet_selection_button_rl);
		if (save_bet_selection_button_rl != null) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) save_bet_selection_button_rl.getLayoutParams();
				// Only the bottom margin changes, to 40 pixels; the other margins are kept from
				// the layout.
				layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 40);
			save_bet_selection_button_rl.setLayoutParams(layoutParams);
		}

		denyButton = (Button) findViewById(R.id.save_bet_deny_button);

		if (denyButton != null) {
			denyButton.setVisibility(View.GONE);
			denyButton.setBackgroundResource(R.drawable.result_window_split_button_background);
		}
		dialogLogo = (ImageView) findViewById(R.id.dialogLogo);
		dialogLogo.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.avatar_patteraj_popup,context.getTheme()));
		progressBar = (ImageView) findViewById(R.id.pb_save_bet_timer_bar);
		progressBar.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.circle_timer_bg,context.getTheme()));
		saveBetRadioBtnIV = (ImageView) findViewById(R.id.save_or_split_selection_option_save_iv);
		saveBetRadioBtnTV = (TextView) findViewById(R.id.save_or_split_selection_option_save_tv);
		saveBetRadioBtnTV.setText("Save Entry");
		splitBetRadioBtnIV = (ImageView) findViewById(R.id.save_or_split_selection_option_split_iv);
		splitBetRadioBtnTV = (TextView) findViewById(R.id.save_or_split_selection_option_split_tv);
		splitBetRadioBtnTV.setText("Split");
		optionLayout = (LinearLayout) findViewById(R.id.save_or_split_selection_options);
		optionLayout.setBackgroundColor(getContext().getResources().getColor(R.color.result_window_header_color));
		okForAnyRadioBtnIV = findViewById(R.id.save_or_split_selection_option_okforany_iv);
		okForAnyRadioBtnTV = findViewById(R.id.save_or_split_selection_option_okforany_tv);
		oForAnyHelpIV = findViewById(R.id.ok_for_any_info);

		saveBetRL = (RelativeLayout) findViewById(R.id.save_or_split_selection_option_save);
		splitBetRL = (RelativeLayout) findViewById(R.id.save_or_split_selection_option_split);
		okForAnytRL = (RelativeLayout) findViewById(R.id.save_or_split_selection_option_okforany);
		saveBetRL.setGravity(Gravity.RIGHT);
		okForAnytRL.setGravity(Gravity.LEFT);
		listViewHeaderRL = (LinearLayout) findViewById(R.id.save_or_split_table_header);
		listViewHeaderRL.setBackgroundResource(R.drawable.split_players_list_header_background);
		listViewLeftHeaderLL = (LinearLayout) findViewById(R.id.save_or_split_list_header_ll);
		listHeaderRL1 = (RelativeLayout) findViewById(R.id.save_split_listheader1);
		listHeaderRL2 = (RelativeLayout) findViewById(R.id.save_split_listheader2);
		listHeaderRL3 = (RelativeLayout) findViewById(R.id.save_split_listheader3);
		listHeaderRL4 = (RelativeLayout) findViewById(R.id.save_split_listheader4);
		listHeaderRL5 = (RelativeLayout) findViewById(R.id.save_split_listheader5);
		listHeader1 = (TextView) findViewById(R.id.save_split_listheader1_tv);
		listHeader2 = (TextView) findViewById(R.id.save_split_listheader2_tv);
		listHeader3 = (TextView) findViewById(R.id.save_split_listheader3_tv);
		listHeader4 = (TextView) findViewById(R.id.save_split_listheader4_tv);
		listHeader5 = (TextView) findViewById(R.id.save_split_listheader5_tv);
		// Grouped so the loop below can recolor all five header labels in one pass.
		headerList = new TextView[] { listHeader1, listHeader2, listHeader3, listHeader4, listHeader5 };
		for (int i = 0; i < headerList.length; i++) {
			headerList[i].
					setTextColor(ContextCompat.getColor(context, R.color.result_window_status_text_color));
		}
		listView = (ListView) findViewById(R.id.save_or_split_table_contents);
		prizeAmtRl = (RelativeLayout) findViewById(R.id.save_bet_selected_prizeamount_tv_rl);
		TextView selectedPrizeAmt = (TextView) findViewById(R.id.save_bet_selected_prizeamount_tv);
		confrimBtn = (Button) findViewById(R.id.save_bet_selection_button);
		confrimBtn.setBackgroundResource(R.drawable.generic_yes_button_selector);
		confrimBtn.setTextColor(ContextCompat.getColor(context, R.color.result_window_yes_button_text_color));
		footerRL = (RelativeLayout) findViewById(R.id.save_bet_timer_skip_rll);
		skipNContTV = (TextView) findViewById(R.id.save_bet_skipandplay_tv);
		closeBtnIV = (ImageView) findViewById(R.id.savebet_split_header_close);
		closeBtnIV.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),
				R.drawable.close_svg_icon,
				context.getTheme()));
		rl_save_bet_timer_layout = (FrameLayout) findViewById(R.id.rl_save_bet_timer_layout);
		tv_save_bet_timer_text = (TextView) findViewById(R.id.tv_save_bet_timer_text);
		tv_save_bet_timer_text.setTextColor(ContextCompat.getColor(context,R.color.result_window_status_text_color));
		// Each option has an image and a label, and both are click targets; onClick maps either
		// one to the same option.
		saveBetOpts = new View[]{saveBetRadioBtnIV, saveBetRadioBtnTV, splitBetRadioBtnIV, splitBetRadioBtnTV,okForAnyRadioBtnIV,okForAnyRadioBtnTV};
		for (int k = 0; k < saveBetOpts.length; k++) {
			saveBetOpts[k].setOnClickListener(this);
		}
		closeBtnIV.setOnClickListener(this);


		skipNContTV.setOnClickListener(this);
		confrimBtn.setOnClickListener(this);
		oForAnyHelpIV.setOnClickListener(this);
		// Only the images go here, since updateRadioSelection swaps radio drawables and the labels
		// have none.
		radioBtns = new ImageView[] { saveBetRadioBtnIV , splitBetRadioBtnIV, okForAnyRadioBtnIV};
		// Kept so the three select methods can change the weight of the left header block and
		// reapply the params.
		oklp = (LinearLayout.LayoutParams) listViewLeftHeaderLL.getLayoutParams();
		// Save bet data present: let the player choose an option, otherwise show a plain split request
		if (table.getSaveBetDetails().getRemainingPrizePool() != null && table.getSaveBetDetails().getSaveBetWinningsAmount() != null) {
			listViewHeaderRL.setVisibility(View.GONE);
			prizeAmtRl.setVisibility(View.GONE);
			// No option starts selected, and confirm stays hidden until a select method shows it
			// after a radio click.
			resetRadioButtons();
			confrimBtn.setVisibility(View.GONE);
			dialogDescTV.setText(Html.fromHtml(SAVE_BET_ALERT_HEADER_TEXT));
			if (table.getGameDefStatus().isCashGame()) {
				// For cash games the placeholder becomes the amount with a rupee sign, so a pool
				// of 250 shows as ₹250; the else branch instead appends fun chips, giving 250 fun
				// chips.
				selectedPrizeAmt.setText(((String) StringManager
						.getInstance().getGameData()
						.get(GameStrings.POOL_GAME_SPLIT_REQUEST_PRIZE_MESSAGE)).replace("<REMAININGAMOUNT>",  "\u20b9" + table.getSaveBetDetails().getRemainingPrizePool()));
			} else {
				selectedPrizeAmt.setText(StringManager.getInstance().getGameData().get(GameStrings.POOL_GAME_SPLIT_REQUEST_PRIZE_MESSAGE).replace("<REMAININGAMOUNT>", table.getSaveBetDetails().getRemainingPrizePool() + " fun chips"));
			}
		} else {
			// Hides the option row and fills split headers; the adapter is then created in split
			// mode without the reset animation.
			setupSplitRequest();
			listViewHeaderRL.setVisibility(View.VISIBLE);
			dialogDescTV.setText(Html.fromHtml(SPLIT_ALERT_HEADER_TEXT));
			denyButton.setVisibility(View.GONE);
			setupAdapter(TYPE_SPLIT,false);
		}
		String playerName = applicationContainer.getPlayer().getUserName();
		GamePlayer gamePlayer = TableUtil.getInstance().getGamePlayer(playerName, table);
		// The confirm button starts disabled if this player already accepted, or if the player has
		// a status other than "w". A missing split info or status counts as not accepted.
		if ((gamePlayer.getSplitInfo() != null
				&& gamePlayer.getSplitInfo().getSplitStatus() != null
				&& gamePlayer.getSplitInfo().getSplitStatus()
				.equalsIgnoreCase("accepted"))
				|| gamePlayer.getStatus() != 100) {
			disableConfirmButton();
		}
	}

	public boolean isNeverShown() {
		return neverShown;
	}

	public void setNeverShown(boolean neverShown) {
		this.neverShown = neverShown;
	}

	/**
	 * Shows the list in okay mode: only the user name and choice columns stay, the prize line is
	 * hidden but keeps its space, and confirm appears.
	 */
	public final void selectOkayOption() {
		listViewHeaderRL.setVisibility(View.VISIBLE);
		updateListHeaders(TYPE_OKAY);
		prizeAmtRl.setVisibility(View.INVISIBLE);
		// All three select methods set the same weight of 12 and reapply the params so the layout
		// picks up the change.
		oklp.weight = 12.00f;
		listViewLeftHeaderLL.setLayoutParams(oklp);
		setupAdapter(TYPE_OKAY,true);
		confrimBtn.setVisibility(View.VISIBLE);
	}

	/**
	 * Same steps as the okay mode, but the prize amount line is visible and the headers show new
	 * score and save amount.
	 */
	public final void selectSaveBetOption () {
		listViewHeaderRL.setVisibility(View.VISIBLE);
		updateListHeaders(TYPE_SAVE_BET);
		prizeAmtRl.setVisibility(View.VISIBLE);
		oklp.weight = 12.00f;
		listViewLeftHeaderLL.setLayoutParams(oklp);
		setupAdapter(TYPE_SAVE_BET,true);
		confrimBtn.setVisibility(View.VISIBLE);
	}

	/**
	 * Opens a tour tooltip anchored to the given view with the given text, tagged with this
	 * table's id.
	 */
	public final void showHelpTooltip(View view, String s) {
		TourToolTips.getInstance().createTooltip(context,
				AppConstants.SAVE_BET_TOOLTIP, view, s, true, true,table.getTableId()).show();
	}

	/**
	 * Same steps as the okay mode, with split headers and the prize line hidden but keeping its
	 * space.
	 */
	public final void selectSplitOption () {
		listViewHeaderRL.setVisibility(View.VISIBLE);
		updateListHeaders(TYPE_SPLIT);
		prizeAmtRl.setVisibility(View.INVISIBLE);
		oklp.weight = 12.00f;
		listViewLeftHeaderLL.setLayoutParams(oklp);
		setupAdapter(TYPE_SPLIT,true);
		confrimBtn.setVisibility(View.VISIBLE);
	}

	/**
	 * Marks all three radio images inactive without changing userSelectedOpt.
	 */
	public final void resetRadioButtons() {
		for (int i = 0; i < radioBtns.length; i++) {
			radioBtns[i].setImageResource(R.drawable.radio_inactive);
		}
	}

	@Override
	public void show() {
		if(needToShowOnGameSwitch) {
			super.show();
		}
		// Set even when the window stays hidden, so neverShown tracks calls to show(), not
		// visibility.
		setNeverShown(false);
	}

	@Override
	public void hide() {
		super.hide();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	/**
	 * Takes the seconds left, reports them to the game-switch helper first, then swaps the skip
	 * footer for the countdown text.
	 */
	public void showSaveBetTimer(int timeVal) {
		notifyEndSplit(timeVal);
		footerRL.setVisibility(View.GONE);
		rl_save_bet_timer_layout.setVisibility(View.VISIBLE);
		tv_save_bet_timer_text.setText(String.valueOf(timeVal));

	}

	/**
	 * Pushes the current option to an existing adapter; before setupAdapter has run it does
	 * nothing.
	 */
	public void refreshAdapter() {
		if (splitSaveBetAdapter != null) {
			splitSaveBetAdapter.setType(userSelectedOpt);
		}
	}

	/**
	 * Chooses the game-switch source by the local player's split status. Accepted yields the
	 * in-progress variant. Anything else, including a missing player or split info, yields the
	 * plain end-split one. Confirm passes -1 as the time.
	 */
	public final void notifyEndSplit(int timeValInSec) {
		String playerName = applicationContainer.getPlayer().getUserName();
		GamePlayer gamePlayer = TableUtil.getInstance().getGamePlayer(playerName, table);
		if (gamePlayer != null && gamePlayer.getSplitInfo() != null && gamePlayer.getSplitInfo().getSplitStatus() != null && gamePlayer.getSplitInfo().getSplitStatus().equalsIgnoreCase("accepted")) {
			GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndSplitProgress(timeValInSec));
		} else {
			GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndSplit(timeValInSec));

		}
	}

	/**
	 * Records the option and lights only the image that is the same object as selectedView. The
	 * check is by reference, so selectedView must be one of the entries in views.
	 */
	public final void updateRadioSelection(ImageView[] views , ImageView selectedView , String opt ) {
		userSelectedOpt = opt;
		for (int i = 0; i <views.length ; i++) {
			if (views[i] == selectedView) {
				views[i].setImageResource(R.drawable.radio_active);
			} else {
				views[i].setImageResource(R.drawable.radio_inactive);
			}
		}
	}

	@Override
	public void onClick(View view) {
			// Each option click sets the radio state first, then rebuilds the headers and adapter
			// for that option.
			if (view == saveBetRadioBtnIV || view == saveBetRadioBtnTV) {
				updateRadioSelection(radioBtns , saveBetRadioBtnIV, TYPE_SAVE_BET);
				selectSaveBetOption();
			} else if (view == splitBetRadioBtnIV || view == splitBetRadioBtnTV) {
				updateRadioSelection(radioBtns , splitBetRadioBtnIV , TYPE_SPLIT);
					selectSplitOption();
			} else if (view == okForAnyRadioBtnIV || view == okForAnyRadioBtnTV) {
					updateRadioSelection(radioBtns , okForAnyRadioBtnIV , TYPE_OKAY);
					selectOkayOption();
			} else if (view == confrimBtn) {
				confirmSelection();
			} else if (view == closeBtnIV || view  == skipNContTV) {
				// Clearing the gate keeps later show() calls from bringing the dialog back after
				// the player closed or skipped it.
				needToShowOnGameSwitch = false;
				this.hide();
			} else if (view == oForAnyHelpIV) {
				showHelpTooltip(view, StringManager.getInstance().getGameData().get(GameStrings.ALERT_SAVEBET_HELP_TEXT));
			} else if (view.getId() == R.id.save_bet_deny_button) {
				needToShowOnGameSwitch = false;
				this.hide();
			}
	}

	/**
	 * Both flags are cleared so the views neither react to taps nor look active.
	 */
	public final void disableViews(View[] views){
		for (int i = 0; i <views.length ; i++) {
			views[i].setClickable(false);
			views[i].setEnabled(false);
		}
	}

	/**
	 * Used for the plain split mode: hides the option row, keeps the prize line's space, and sets
	 * the split title and headers.
	 */
	public final void setupSplitRequest() {
		listViewHeaderRL.setVisibility(View.VISIBLE);
		optionLayout.setVisibility(View.GONE);
		prizeAmtRl.setVisibility(View.INVISIBLE);
		titleTV.setText("Split Request");
		updateListHeaders(TYPE_SPLIT);
	}

	/**
	 * Besides disabling, it dims the button: text alpha 0x66 is 102 of 255 and the background
	 * alpha is 100 of 255, both near 40 percent.
	 */
	public final void disableConfirmButton(){
		confrimBtn.setClickable(false);
		confrimBtn.setEnabled(false);
		confrimBtn.setTextColor(Color.parseColor("#66FFFFFF"));
		confrimBtn.getBackground().setAlpha(100);
	}

	/**
	 * Scans every seated player and returns true at the first one whose split winnings parse above
	 * zero. Players without split info are skipped, and an empty list gives false. Winnings must
	 * be a numeric string, since a value that does not parse throws NumberFormatException.
	 */
	public final boolean hasPositiveAmount() {
		ArrayList<GamePlayer> gamePlayers = table.getPlayers();
		for (int i = 0; i < gamePlayers.size(); i++) {
			GamePlayer results = gamePlayers.get(i);
			if (results.getSplitInfo() != null) {
				if (Double.parseDouble(results.getSplitInfo().getWinnings()) > 0) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Only cash games can count; for others it returns false without reading any winnings. The
	 * result decides whether the tax column is shown and which amount mode a new adapter gets.
	 */
	public final boolean isPoolSplitWithAmount() {
		if (!table.getGameDefStatus().isCashGame()) {
			return false;
		}
		return hasPositiveAmount();

	}
	/**
	 * Sends the choice, marks the local player as accepted with that choice, reports progress and
	 * locks the controls. After this, notifyEndSplit picks the in-progress source for this player.
	 */
	public final void confirmSelection(){
		String playerName = ((ApplicationContainer) ApplicationContext
				.getInstance().getAbstractContainer()).getPlayer()
				.getUserName();
		if (userSelectedOpt.equalsIgnoreCase(TYPE_SPLIT)){
			// Split acceptance is keyed by table and game id, so table T1 in game G9 sends
			// SplitOk#T1:G9; other options are sent as PlayerOption#name:option.
			MessageSendHandler
					.getInstance()
					.sendGameMessage(
							table,
							"SplitOk" + "#" + table.getTableId()
									+":"+table.getGameId());
			String eventName="Rummy_c_manual_split_confirmation";
			// Only the split path sends this analytics event, built from the table's icon data.
			CTEventSender.getInstance().sendEvent(eventName, CTEncoder.getInstance().buildTableIconEvent(table));
		} else {
			MessageSendHandler
					.getInstance()
					.sendGameMessage(
							table,
							"PlayerOption" + "#" + playerName + ":" +
									userSelectedOpt);
		}

		GamePlayer gamePlayer = TableUtil.getInstance().getGamePlayer(playerName, table);
		// The local player and their split info are read without null checks here, so both must
		// exist when confirm is pressed.
		gamePlayer.getSplitInfo().setSplitStatus("accepted");
		gamePlayer.setPlayerChoice(userSelectedOpt);
		// -1 stands for a confirm rather than a countdown tick, and with the status now accepted
		// the in-progress source is chosen.
		notifyEndSplit(-1);
		disableConfirmButton();
		disableViews(saveBetOpts);
		skipNContTV.setVisibility(View.GONE);
		// Re-sets the adapter type to the confirmed option.
		refreshAdapter();
	}

	/**
	 * All five columns are made visible first, then each mode hides and relabels its own. A type
	 * matching none of the three keeps all five columns, and only the user and tax labels are set.
	 */
	public final void updateListHeaders(String s) {
		listHeaderRL1.setVisibility(View.VISIBLE);
		listHeaderRL2.setVisibility(View.VISIBLE);
		listHeaderRL3.setVisibility(View.VISIBLE);
		listHeaderRL4.setVisibility(View.VISIBLE);
		listHeaderRL5.setVisibility(View.VISIBLE);
		listHeader1.setText("User Id");
		if (s.equalsIgnoreCase(TYPE_SPLIT)) {
			listHeader2.setText("Score");
			listHeader3.setText("Winnings");
			listHeader5.setText("Player Choice");
			denyButton.setVisibility(View.GONE);
			closeBtnIV.setVisibility(View.VISIBLE);
			footerRL.setVisibility(View.GONE);
			// The deny button gets its click listener only here, on the split path.
			denyButton.setOnClickListener(this);
			// The tax column stays only for cash games where some player has a positive split
			// winning.
			if (!isPoolSplitWithAmount()) {
				listHeaderRL4.setVisibility(View.GONE);
			}
		} else if (s.equalsIgnoreCase(TYPE_SAVE_BET)) {
			listHeader2.setText("New Score");
			listHeader3.setText("Save Amount");
			listHeaderRL4.setVisibility(View.GONE);
			listHeader5.setText("Player Choice");
		} else if (s.equalsIgnoreCase(TYPE_OKAY)) {
			listHeader1.setText("Username");
			listHeader5.setText("Player's Choice");
			listHeaderRL2.setVisibility(View.GONE);
			listHeaderRL3.setVisibility(View.GONE);
			listHeaderRL4.setVisibility(View.GONE);
		}
		// The winnings column color and the tax label are applied in every mode, after the branch.
		listHeader3.setTextColor(context.getResources().getColor(R.color.split_dialog_winnings_header_text_color));
		listHeader4.setText("TDS");
	}

	/**
	 * Reuses an existing adapter by changing its type, so the amount flag and resetAnimation take
	 * effect only when the adapter is first built. The list's adapter is set again either way.
	 */
	public final void setupAdapter(String type,boolean resetAnimation) {
		if (splitSaveBetAdapter != null) {
			splitSaveBetAdapter.setType(type);
		} else {
			splitSaveBetAdapter = new SplitSaveBetAdapter(context, type,
					table, isPoolSplitWithAmount(),resetAnimation);
		}

		listView.setAdapter(splitSaveBetAdapter);
	}

	/**
	 * The base class's hidden, shown and dismissed hooks need no extra work in this dialog.
	 */
	@Override
	public void onDialogHidden() {
	}
	@Override
	public void onDialogShown() {
	}
	@Override
	public void onDialogDismissed() {
	}


	private TextView[] headerList;
	private Button confrimBtn;
	private Button denyButton;
	private ImageView closeBtnIV;
	private RelativeLayout footerRL;
	private ImageView[] radioBtns;
	private View[] saveBetOpts;

	private TextView skipNContTV;
	private TextView spiltTimertv;
	private ImageView dialogLogo;
	private ImageView progressBar;
	private ImageView saveBetRadioBtnIV;
	private ImageView splitBetRadioBtnIV;
	private TextView saveBetRadioBtnTV;
	private TextView splitBetRadioBtnTV;
	private TextView dialogDescTV;
	private TextView titleTV;
	private ListView listView;
	private LinearLayout optionLayout;
	private LinearLayout.LayoutParams oklp;
	private RelativeLayout splitBetRL;
	private RelativeLayout saveBetRL;
	private RelativeLayout okForAnytRL;
	private ImageView okForAnyRadioBtnIV;
	private TextView okForAnyRadioBtnTV;
	private ImageView oForAnyHelpIV;
	private LinearLayout listViewHeaderRL;
	private LinearLayout listViewLeftHeaderLL;
	private RelativeLayout listHeaderRL1;
	private RelativeLayout listHeaderRL2;
	private RelativeLayout listHeaderRL3;
	private RelativeLayout listHeaderRL4;
	private RelativeLayout listHeaderRL5;

	private TextView listHeader1;
	private TextView listHeader2;
	private TextView listHeader3;
	private TextView listHeader4;
	private TextView listHeader5;
	private RelativeLayout titleHeader;
	private TextView tv_save_bet_timer_text;
	private RelativeLayout prizeAmtRl;

	private SplitSaveBetAdapter splitSaveBetAdapter;

	/**
	 * Must be set true before show() for the dialog to appear; close, skip and deny clear it
	 * again.
	 */
	public void setNeedToShowOnGameSwitch(boolean needToShowOnGameSwitch) {
		this.needToShowOnGameSwitch = needToShowOnGameSwitch;
	}
}
