/*
 * Supplies the ViewPager with one page per configured leaderboard, taken from ConfigRummy's
 * leaderboard config, copied and sorted by LBUtil's comparator for the table's game ID. Each page
 * is inflated from leaderboard_item and bound by LeaderBoardView with this adapter as its
 * listener. The adapter passes those item callbacks on to the listener given to the constructor.
 * notifyDataSetChanged reloads the list first and tells the pager only when the list differs.
 * reloadModels shares LeaderboardPopup's static currentLBID and currentPosition so that the
 * selected leaderboard's new index survives a re-sort.
 */
package com.pelnetec.game.uiutils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.Gson;
import com.pelnetec.R;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.LeaderBoardView;
import com.pelnetec.game.pojo.LeaderboardConfig;
import com.pelnetec.game.pojo.LeaderboardModel;
import com.pelnetec.game.utils.LBUtil;
import com.pelnetec.startup.ConfigRummy;

import java.util.ArrayList;
import java.util.Collections;

class LeaderboardAdapter extends PagerAdapter implements LeaderboardItemListener {

	/**
	 * Backs every page; reloadModels replaces the whole list rather than changing it, and
	 * LeaderboardPopup reads it directly.
	 */
	ArrayList<LeaderboardModel> leaderboardModels = new ArrayList<>();
	LeaderboardItemListener leaderboardItemListener;
	Table tbl;

	public LeaderboardAdapter(Table tbl, LeaderboardItemListener leaderboardItemListener){
		this.tbl = tbl;
		this.leaderboardItemListener = leaderboardItemListener;
		reloadModels();
	}

	@Override
	public void onLeaderboardSelected(String leaderboardID) {
		leaderboardItemListener.onLeaderboardSelected(leaderboardID);
	}

	@Override
	public void onPagingLockChanged(boolean on) {
		leaderboardItemListener.onPagingLockChanged(on);
	}

	// Copies the configured leaderboards, sorts them for the table's game and
	// returns false when nothing changed since the last load.
	public boolean reloadModels(){
		ArrayList<LeaderboardModel> lbModels = new ArrayList<>();
		LeaderboardConfig leaderboardConfig = ConfigRummy.getInstance().getLeaderboardConfig();
		for(LeaderboardModel model: leaderboardConfig.getLeaderboards().values()){
			Gson gson = new Gson();
			LeaderboardModel leaderboardModel
					= gson.fromJson(new Gson().toJson(model), LeaderboardModel.class);
			lbModels.add(leaderboardModel);
		}
		// parseInt throws NumberFormatException if the game definition ID is not numeric.
		int gameID = Integer.parseInt(tbl.getGameDefStatus().getGameDefID());
		Collections.sort(lbModels, LBUtil.INSTANCE.getLeaderboardComparator(gameID));
		// List equality compares elements pairwise in order, so a mere reordering also counts as a
		// change.
		if(lbModels.equals(leaderboardModels)) return false;
		leaderboardModels = lbModels;
		// Records where the selected leaderboard now sits for refreshPager: if "B" was at index 1
		// and sorts to index 2, currentPosition becomes 2; if it no longer exists, the position
		// falls back to 0.
		if(LeaderboardPopup.currentLBID != null) {
			for (LeaderboardModel model : lbModels) {
				if (model.getId().equalsIgnoreCase(LeaderboardPopup.currentLBID)) {
					LeaderboardPopup.currentPosition = leaderboardModels.indexOf(model);
					return true;
				}
			}
			LeaderboardPopup.currentPosition = 0;
		}
		return true;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		try {
			container.removeView((ConstraintLayout) object);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPagingToggled(boolean enable) {
		leaderboardItemListener.onPagingToggled(enable);
	}

	@Override
	public int getCount() {
		return leaderboardModels.size();
	}

	@Override
	public int getItemPosition(@NonNull Object object) {
		// POSITION_NONE makes ViewPager destroy and re-create every page on each data change, so
		// reordered models are bound again.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == (View) object;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		LeaderboardModel model = leaderboardModels.get(position);
		Context context = container.getContext();
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


		// Inflated without a parent; it is added to the container below and returned as the page
		// key, which matches the identity check in isViewFromObject.
		ConstraintLayout lbView = (ConstraintLayout) inflater.inflate(R.layout.leaderboard_item, null);
		Integer gameID = Integer.parseInt(tbl.getGameDefStatus().getGameDefID());
		// A page is shown as enrolled when the model's game ID list contains this table's game ID.
		boolean EnrolledState = model.getGameDefIDs().contains(gameID);

		// Passing this routes the page's callbacks through the forwarding methods above.
		new LeaderBoardView().bind(context, tbl, model, lbView, EnrolledState, this);

		container.addView(lbView);
		return lbView;
	}

	@Override
	public void notifyDataSetChanged() {
		if(reloadModels())
			super.notifyDataSetChanged();
	}

}
