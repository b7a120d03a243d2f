/*
 * Draws one row per table player in the split and save-bet dialog, with the column content chosen
 * by the current mode: "okay", "SaveBet" or "split". getView reuses rows through ViewHolder, sets
 * the bet icon and background, gives the left container a weight of 12 through the shared oklp
 * field, and then hands the row to one bind method for the mode. setType switches the mode and
 * redraws. Each bind method sets column visibility itself because a recycled row keeps what an
 * earlier mode set. A player choice of "w" shows a progress spinner in place of the choice text.
 */
package com.pelnetec.game.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.dialog.SplitSaveBetDialog;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.SaveBetInfo;
import com.pelnetec.game.pojo.SplitInfo;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class SplitSaveBetAdapter extends BaseAdapter{
	

	private final Context context;
	private String type;
	private final String TYPE_SPLIT = "split";
	private final String TYPE_SAVE_BET = "SaveBet";
	private final String TYPE_OKAY = "okay";
	private final Table table;
	/**
	 * Read once from the table; bindSaveBetRow uses it to choose the score increment for pool
	 * games.
	 */
	private String gameType;
	private final boolean isTDS;
	/**
	 * The user name is taken from the application container at construction, and each row compares
	 * it case-insensitively with the player name.
	 */
	private final String LOGGED_IN_PLAYER;
	private final ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
	
	
	private boolean isSaveBetEnabled;

    private String TAG=getClass().getSimpleName();
	public SplitSaveBetAdapter(Context ctx, String type, Table table, boolean isTDS, boolean isSaveBetEnabled) {
		this.context  = ctx;
		this.type = type;
		this.table = table;
		this.isTDS = isTDS;
		this.LOGGED_IN_PLAYER = applicationContainer.getPlayer().getUserName();
		this.isSaveBetEnabled = isSaveBetEnabled;
		this.gameType  = table.getGameType();
	}
	
	
	/**
	 * The mode is matched case-insensitively in getView. An unrecognised value leaves rows with
	 * only the icon, background and weight applied.
	 */
	public void setType(String type) {
		this.type = type;
		DisplayUtils.getInstance().logDebug(TAG, "Player choice : "+type);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Unlike SaveBetSuccessAdapter, there are no header or footer rows: the list has exactly
		// one row per player.
		return  table.getPlayers().size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	} 

	@SuppressLint({"InflateParams", "ResourceAsColor"})
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The text colours and progress drawable are applied only when a row is first inflated,
		// because recycled rows already carry them.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.save_bet_dialog_list_item_latest, null);
			holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.save_or_split_listitem);
			holder.mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			// A weight sum of 12, paired with the weight of 12 set below, lets the left container
			// take the full width of the row.
			holder.mainLayout.setWeightSum(12);
			holder.header1LL    = (LinearLayout) convertView.findViewById(R.id.save_bet_split_li1);
			holder.header2LL    = (LinearLayout) convertView.findViewById(R.id.save_bet_split_li2);
			holder.header3LL    = (LinearLayout) convertView.findViewById(R.id.save_bet_split_li3);
			holder.header4LL    = (LinearLayout) convertView.findViewById(R.id.save_bet_split_li4);
			holder.header5LL    = (RelativeLayout) convertView.findViewById(R.id.save_bet_split_li5);
			holder.listHeaderLeftParent	= (LinearLayout) convertView.findViewById(R.id.save_or_split_listitem_ll);
			holder.username     = (TextView) convertView.findViewById(R.id.save_bet_split_li1_tv);
			holder.score        = (TextView) convertView.findViewById(R.id.save_bet_split_li2_tv);
			holder.winning      = (TextView) convertView.findViewById(R.id.save_bet_split_li3_tv);
			holder.winning.setTextColor(context.getResources().getColor(R.color.result_window_status_amount_text_color));
			holder.tds          = (TextView) convertView.findViewById(R.id.save_bet_split_li4_tv);
			holder.playerChoice = (TextView) convertView.findViewById(R.id.save_bet_split_li5_tv);
			holder.beforeTDSListItem = (LinearLayout) convertView.findViewById(R.id.save_bet_split_li3);
			holder.ic_betIcon = (ImageView) convertView.findViewById(R.id.save_bet_split_li3_iv);
			holder.progressBar = (ProgressBar)convertView.findViewById(R.id.save_bet_split_li5_pb);
			holder.tdsColoum = (LinearLayout)convertView.findViewById(R.id.save_bet_split_li4);
			holder.progressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.circle_progress_bar));
			convertView.setTag(holder);
			holder.score.setTextColor(context.getResources().getColor(R.color.split_dialog_list_text_color));
			holder.username.setTextColor(context.getResources().getColor(R.color.split_dialog_list_text_color));
			holder.playerChoice.setTextColor(context.getResources().getColor(R.color.split_dialog_list_text_color));
		}else{
			holder =	(ViewHolder) convertView.getTag(); 
		} 
		
		// The icon is applied on every bind, including recycled rows, so it always follows the
		// table's cash status.
		updateBetIcon(holder);
		// The logged-in player's row always gets the middle background, even when it is last. For
		// any other player, the last row switches to the footer background.
		if(((GamePlayer)table.getPlayers().get(position)).getPlayerName().equalsIgnoreCase(LOGGED_IN_PLAYER)){
			holder.listHeaderLeftParent	.setBackgroundResource(R.drawable.split_players_list_middle_background);
		}else{	
			
			if(position % 2==0){
				holder.listHeaderLeftParent	.setBackgroundResource(R.drawable.split_players_list_middle_background);
				if(position ==(getCount()-1)){
					holder.listHeaderLeftParent	.setBackgroundResource(R.drawable.split_players_list_footer_background);
				}
				
			}else{
				holder.listHeaderLeftParent	.setBackgroundResource(R.drawable.split_players_list_middle_background);
				if(position ==(getCount()-1)){
					holder.listHeaderLeftParent	.setBackgroundResource(R.drawable.split_players_list_footer_background);
				}
			}
		}
		
		// oklp is a field rather than a local because bindOkayRow reuses these params, so it must
		// be assigned here before any bind method runs.
		oklp	= (LinearLayout.LayoutParams)holder.listHeaderLeftParent.getLayoutParams();
		oklp.weight =12;
		holder.listHeaderLeftParent.setLayoutParams(oklp);
		if(type.equalsIgnoreCase(TYPE_OKAY)) {
			bindOkayRow(holder, position);
		}else if(type.equalsIgnoreCase(TYPE_SAVE_BET)){
			bindSaveBetRow(holder, position);
		}else if(type.equalsIgnoreCase(TYPE_SPLIT)){
			bindSplitRow(holder, position);
		}
		// Vertical padding is reapplied after binding so every mode ends up with the same row
		// height.
		holder.listHeaderLeftParent	.setPadding(0, 10, 0, 10);
		return convertView;
	}
	public final void updateBetIcon(ViewHolder holder) {

		// Cash games load the rupee image but keep it hidden, while other games show the coin
		// chip.
		if (table.getGameDefStatus().isCashGame()) {
			holder.ic_betIcon.setImageResource(R.drawable.rupeeimg);
			holder.ic_betIcon.setVisibility(View.GONE);
		} else {
			holder.ic_betIcon.setImageResource(R.drawable.coin_play_chip);
			holder.ic_betIcon.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Holds the layout params from the most recent getView call and is shared across rows.
	 */
	private LinearLayout.LayoutParams oklp;
	public class ViewHolder{
		LinearLayout mainLayout;
		LinearLayout header1LL;
		LinearLayout header2LL;
		LinearLayout header3LL;
		LinearLayout header4LL;
		RelativeLayout header5LL;
		TextView username;
		TextView score;
		TextView winning;
		TextView tds;
		TextView playerChoice;
		ImageView ic_betIcon;
		LinearLayout	listHeaderLeftParent;
		LinearLayout 	beforeTDSListItem;
		ProgressBar progressBar;
		LinearLayout tdsColoum;
		
	}

	public final void bindSplitRow(ViewHolder holder, int position) {

		try{
			GamePlayer player = (GamePlayer)table.getPlayers().get(position);
			SplitInfo splitInfo  = (SplitInfo)player.getSplitInfo();
			// When split info is missing and the table's dialog is found, the dialog is dismissed
			// and the row is left unbound. Exceptions in this method go to showError with a null
			// context.
			if(splitInfo == null){
				SplitSaveBetDialog saveBetDialog = TableUtil.getInstance().getSplitSaveBetDialog(table);
				if(saveBetDialog != null){
					saveBetDialog.dismiss();
					return;
				}
			} 
			player.getSaveBetInfo();
			String playerChoice = player.getPlayerChoice();
			// The raw "SaveBet" choice is shown to the user as "Save Entry".
			if(playerChoice.equalsIgnoreCase(TYPE_SAVE_BET)){
				playerChoice = "Save Entry";
			}
			holder.username.setText(player.getPlayerName());
			holder.score.setText(splitInfo.getScore());
			// Cash games prefix the winnings with the rupee sign, U+20B9.
			if(table.getGameDefStatus().isCashGame())
				holder.winning.setText("\u20B9"+splitInfo.getWinnings());
			else
				holder.winning.setText(splitInfo.getWinnings());

			holder.tds.setText(splitInfo.getTds());
			// The spinner shows only while the choice is "w" and the split status is not
			// "accepted"; in every other case the choice text is shown.
			if(!player.getSplitInfo().getSplitStatus().equalsIgnoreCase("accepted") && playerChoice.equalsIgnoreCase("w")) {
				holder.playerChoice.setVisibility(View.GONE);
				holder.progressBar.setVisibility(View.VISIBLE);
			}else {
				holder.playerChoice.setVisibility(View.VISIBLE);
				holder.progressBar.setVisibility(View.GONE);
				holder.playerChoice.setText(playerChoice);
			}
			holder.beforeTDSListItem.setBackgroundColor(context.getResources().getColor(R.color.transparent_color));
			holder.header2LL.setVisibility(View.VISIBLE);
			holder.header3LL.setVisibility(View.VISIBLE);
			// The TDS column and its header show only when the adapter was built with isTDS.
			if(!this.isTDS){
				holder.tdsColoum.setVisibility(View.GONE);
				holder.header4LL.setVisibility(View.GONE);
			}else{
				holder.tdsColoum.setVisibility(View.VISIBLE);
				holder.header4LL.setVisibility(View.VISIBLE);
			}
		
		}catch(Exception e){
			DisplayUtils.getInstance().showError(null, e);
		}
	}

	public final void bindSaveBetRow(ViewHolder holder, int position){

		// This method has no try/catch, so a failure here goes back to getView.
		holder.header2LL.setVisibility(View.VISIBLE);
		holder.header3LL.setVisibility(View.VISIBLE);
		 holder.tdsColoum.setVisibility(View.GONE);
		holder.header4LL.setVisibility(View.GONE);

		GamePlayer player       = (GamePlayer)table.getPlayers().get(position);
		player.getSplitInfo();
		SaveBetInfo saveBetInfo = player.getSaveBetInfo();
		String playerChoice      = player.getPlayerChoice();

		if(playerChoice.equalsIgnoreCase(TYPE_SAVE_BET)){
			playerChoice = "Save Entry";
		}
		holder.username.setText(player.getPlayerName());

		String score = saveBetInfo.getScore();

		String playerBetAmount=table.getTableAmount();
			// With one drop left, the score gains the pool increment: for example "40" in "201
			// pool" becomes "40 + 25 = 65", and in "101 pool" it becomes "40 + 20 = 60". Other
			// game types get empty score text. The bet is cast to int before doubling, so "50.5"
			// shows "50.5x2 = 100".
			if(saveBetInfo.getRemainingDrops().equalsIgnoreCase("1")){
			String rupee="";
			
			if(gameType.equalsIgnoreCase("201 pool"))				
				rupee = score + " + 25 = " + String.valueOf((int) Double.parseDouble(score) + 25);
			else if(gameType.equalsIgnoreCase("101 pool"))				
				rupee = score + " + 20 = " + String.valueOf((int) Double.parseDouble(score) + 20);
			
			holder.score.setText(rupee);
				 rupee =playerBetAmount + "x2 = " + String.valueOf((int) Double.parseDouble(playerBetAmount) * 2);
				
			holder.winning.setText(rupee);
		}else{
			holder.winning.setText(playerBetAmount);
			holder.score.setText(score);
		}


		holder.tdsColoum.setVisibility(View.GONE);

		// "w" shows the spinner; any other choice is shown as text.
		if(playerChoice.equalsIgnoreCase("w")){
			holder.playerChoice.setVisibility(View.GONE);
			holder.progressBar.setVisibility(View.VISIBLE);
		}else{
			holder.playerChoice.setVisibility(View.VISIBLE);
			holder.progressBar.setVisibility(View.GONE);
			holder.playerChoice.setText(playerChoice);
		}
	}
	public final void bindOkayRow(ViewHolder holder, int position){
		// The weight is set again through the shared oklp, which getView has just assigned for
		// this row.
		oklp.weight =12;
		holder.listHeaderLeftParent.setLayoutParams(oklp);

		GamePlayer player = (GamePlayer)table.getPlayers().get(position);
		player.getSplitInfo();
		player.getSaveBetInfo();
		String playerChoice = player.getPlayerChoice();
		if(playerChoice.equalsIgnoreCase(TYPE_SAVE_BET)){
			playerChoice = "Save Entry";
		}
		// Both "okay" and "okForAnyThing" are shown as "Ok for Anything", matched
		// case-insensitively.
		if(playerChoice.equalsIgnoreCase(TYPE_OKAY) || playerChoice.equalsIgnoreCase("okForAnyThing") ){
			playerChoice = "Ok for Anything";
		}
		holder.username.setText(player.getPlayerName());
		// Score, winnings and TDS text are cleared so a recycled row does not keep values from the
		// split or save-bet mode.
		holder.score.setText("");
		holder.winning.setText("");
		holder.tds.setText("");

		if(playerChoice.equalsIgnoreCase("w")){
			holder.playerChoice.setVisibility(View.GONE);
			holder.progressBar.setVisibility(View.VISIBLE);

		}else{
			holder.playerChoice.setVisibility(View.VISIBLE);
			holder.progressBar.setVisibility(View.GONE);
			holder.playerChoice.setText(playerChoice);
		}

		// Hidden columns are shown again on recycled rows by the other bind methods if type
		// changes later.
		holder.header2LL.setVisibility(View.GONE);
		holder.header3LL.setVisibility(View.GONE);
		holder.header4LL.setVisibility(View.GONE);
	}
}
