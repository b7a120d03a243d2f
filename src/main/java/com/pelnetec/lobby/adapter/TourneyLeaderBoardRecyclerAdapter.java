/*
 * Shows a tournament leaderboard in a RecyclerView by flattening a level-keyed map into one list
 * of rows. Each level key other than "NA" becomes a header row followed by that level's players,
 * and when the response carries a current-player rank, a "my stats" row is put first.
 * onBindViewHolder picks one of three row styles from the flags on each entry, and
 * updateLeaderBoard rebuilds the list and rebinds everything. Each newly inflated row posts a
 * height report to the listener so the host can size the list.
 */
package com.pelnetec.lobby.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.uiutils.SimpleTooltipUtils;
import com.pelnetec.lobby.clickeventmanager.LobbyClickEventManager;
import com.pelnetec.lobby.listeners.CustomClickListner;
import com.pelnetec.lobby.model.TourneyLobbyUpdateModel;
import com.pelnetec.lobby.pojo.tourney.LeaderBoard;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class TourneyLeaderBoardRecyclerAdapter extends RecyclerView.Adapter<TourneyLeaderBoardRecyclerAdapter.LeaderBoardHolder> {

    /**
     * Read once when the adapter is built; the player name from it labels the my-stats row when
     * the list is built.
     */
    private ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance()
            .getAbstractContainer();

    private ArrayList<LeaderBoard> leaderBoardDos;
    private Context context;
    private String lbTitle = "";
    private String TAG = getClass().getSimpleName();
    private LeaderBoardHeightChangedListener listener;

    /**
     * The list is built immediately, so the response's level map must be non-null, or keySet()
     * throws a NullPointerException here.
     */
    public TourneyLeaderBoardRecyclerAdapter(Context context, TourneyLobbyUpdateModel leaderBoardApiResponse, String lbTitle, LeaderBoardHeightChangedListener listener) {
        this.context = context;
        leaderBoardDos = buildLeaderBoardList(leaderBoardApiResponse);
        this.lbTitle = lbTitle;
        this.listener = listener;
        DisplayUtils.getInstance().logError(TAG, "adapterconstructer");

    }

    @Override
    public int getItemCount() {
        return (leaderBoardDos == null) ? 0 : leaderBoardDos.size();
    }


    // Reports the measured row height and the item count so the host can size the list.
    private void reportHeight(View itemView) {
        if (listener != null) {
            // This runs in the posted runnable rather than at inflation, because a freshly
            // inflated view has not been measured and would report 0.
            int itemHeight = itemView.getMeasuredHeight();
            // The count is the whole flattened list, including header rows and the my-stats row,
            // not just players.
            listener.onHeightChanged(itemHeight, leaderBoardDos.size());


        }
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final LeaderBoardHolder holder, int position) {

        LeaderBoard aLeaderBoardDo = leaderBoardDos.get(position);
        DisplayUtils.getInstance().logError("LeaderBoard", "onBindViewHolder : " + position);

        // If rank, name or chips is null on a my-stats entry, nothing is rebound, and the holder
        // keeps whatever it showed when last bound.
        if (aLeaderBoardDo.isMyStats()) {
            if (aLeaderBoardDo.getRank() != null && aLeaderBoardDo.getPlayerName() != null && aLeaderBoardDo.getChips() != null) {
                // The match ignores case, so "na" also shows the placeholder and the info icon.
                // Otherwise rank "12" with level "3" is shown as "12 - L3".
                if (aLeaderBoardDo.getRank().equalsIgnoreCase("NA")) {
                    holder.tvRank.setText("###");
                    holder.ivPlayerRankInfo.setVisibility(View.VISIBLE);
                } else {
                    holder.tvRank.setText(aLeaderBoardDo.getRank() + " - L" + aLeaderBoardDo.getLevelName());
                    holder.ivPlayerRankInfo.setVisibility(View.GONE);
                }
                holder.itemView.setBackgroundResource(R.drawable.tourney_tlobby_list_item_bg);
                holder.tvPlayerId.setText("" + aLeaderBoardDo.getPlayerName());
                holder.tvTourneyChips.setText("" + aLeaderBoardDo.getChips());
                holder.tvRank.setTextColor(context.getResources().getColor(R.color.lobby_header_player_bal));
                holder.tvPlayerId.setTextColor(context.getResources().getColor(R.color.lobby_header_player_bal));
                holder.tvTourneyChips.setTextColor(context.getResources().getColor(R.color.lobby_header_player_bal));

                // Every part is made visible again because holders are recycled, and a holder last
                // bound as a level header has its rank and chips hidden.
                holder.tvRank.setVisibility(View.VISIBLE);
                holder.llRank.setVisibility(View.VISIBLE);
                holder.tvTourneyChips.setVisibility(View.VISIBLE);
                holder.linear_list_items_parent_layout.setVisibility(View.VISIBLE);
                holder.linear_list_items_layout.setVisibility(View.VISIBLE);
                // The listener is replaced on each bind, so a recycled holder never keeps a click
                // target from an earlier row. The tooltip opens above the icon as a modal with a
                // transparent overlay.
                holder.ivPlayerRankInfo.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
                    @Override
                    public void fireEvent(View v) throws Exception {
                        TourneyLeaderBoardRecyclerAdapter.this.showTooltip(TourneyLeaderBoardRecyclerAdapter.this.context,
                                holder.ivPlayerRankInfo,
                                "Check your final rank after tourney ends",
                                Gravity.TOP,
                                true,
                                true, null, null, true);

                    }
                });
            }
        } else {
            holder.ivPlayerRankInfo.setVisibility(View.GONE);
            holder.itemView.setBackgroundResource(R.drawable.tourney_tlobby_list_item_bg);
            // Header rows reuse the player-name view to show the level name and hide the rank and
            // chips columns.
            if (aLeaderBoardDo.isLevelHeader()) {
                holder.llRank.setVisibility(View.GONE);

                holder.tvTourneyChips.setVisibility(View.GONE);
                holder.tvPlayerId.setText(aLeaderBoardDo.getLevelName());
                holder.tvPlayerId.setTextColor(context.getResources().getColor(R.color.lobby_header_player_bal));
                holder.tvPlayerId.setVisibility(View.VISIBLE);
            } else if (aLeaderBoardDo.getRank() != null && aLeaderBoardDo.getPlayerName() != null && aLeaderBoardDo.getChips() != null) {
                if (container.getPlayer().getUserName().
                        equalsIgnoreCase(aLeaderBoardDo.getPlayerName())) {
                    holder.tvRank.setTextColor(context.getResources().getColor(R.color.label_color_in_advanced_lobby));
                    holder.tvPlayerId.setTextColor(context.getResources().getColor(R.color.label_color_in_advanced_lobby));
                    holder.tvTourneyChips.setTextColor(context.getResources().getColor(R.color.label_color_in_advanced_lobby));
                } else {
                    holder.tvRank.setTextColor(context.getResources().getColor(R.color.label_color_in_advanced_lobby));
                    holder.tvPlayerId.setTextColor(context.getResources().getColor(R.color.label_color_in_advanced_lobby));
                    holder.tvTourneyChips.setTextColor(context.getResources().getColor(R.color.label_color_in_advanced_lobby));
                }
                // Concatenating with "" turns the value into its string form for setText.
                holder.tvRank.setText("" + aLeaderBoardDo.getRank());
                holder.tvPlayerId.setText("" + aLeaderBoardDo.getPlayerName());
                // A marquee only scrolls when the TextView is single-line and selected, so all
                // three calls are needed for long names to scroll.
                holder.tvPlayerId.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.tvPlayerId.setSelected(true);
                holder.tvPlayerId.setSingleLine(true);


                holder.tvTourneyChips.setText("" + aLeaderBoardDo.getChips());
                holder.linear_list_items_parent_layout.setVisibility(View.VISIBLE);
                holder.linear_list_items_layout.setVisibility(View.VISIBLE);
                holder.llRank.setVisibility(View.VISIBLE);
                holder.tvPlayerId.setVisibility(View.VISIBLE);
                holder.tvTourneyChips.setVisibility(View.VISIBLE);
                holder.ivPlayerRankInfo.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public LeaderBoardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the RecyclerView apply layout params
        // from the parent without adding the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.leader_board_list_cell, parent, false);
        try {
            // The report is tied to holder creation, not binding, so the listener hears from each
            // new holder the RecyclerView creates, not from each bind.
            itemView.post(() -> reportHeight(itemView));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new LeaderBoardHolder(itemView);
    }

    /**
     * Example: the map {"1": [a, b], "NA": [c]} with current rank "5" gives [me, header "1", a, b,
     * c]. LinkedHashMap keeps the response's key order, and players under "NA" are appended
     * without a header. A null list in the map makes addAll throw.
     */
    private ArrayList<LeaderBoard> buildLeaderBoardList(TourneyLobbyUpdateModel leaderBoardApiResponse) {
        ArrayList<LeaderBoard> leaderBoardArrayList = new ArrayList<>();
        LinkedHashMap<String, ArrayList<LeaderBoard>> linkedHashMap = leaderBoardApiResponse.getTourneyLevelLeaderBoardMap();
        ArrayList<String> keysArrayList = new ArrayList<>(linkedHashMap.keySet());
        for (int i = 0; i < keysArrayList.size(); i++) {
            if (!keysArrayList.get(i).equalsIgnoreCase("NA")) {
                LeaderBoard headerItem = new LeaderBoard();
                headerItem.setLevelName(keysArrayList.get(i));
                headerItem.setLevelHeader(true);
                leaderBoardArrayList.add(headerItem);
            }
            leaderBoardArrayList.addAll(linkedHashMap.get(keysArrayList.get(i)));
        }
        // A null or empty current rank produces no my-stats row.
        if (leaderBoardApiResponse.getCurrentPlayerRank() != null &&
                !leaderBoardApiResponse.getCurrentPlayerRank().equalsIgnoreCase("")) {
            LeaderBoard myLeaderBoard = new LeaderBoard();
            myLeaderBoard.setRank(leaderBoardApiResponse.getCurrentPlayerRank());
            myLeaderBoard.setPlayerName(container.getPlayer().getUserName());
            myLeaderBoard.setLevelName(leaderBoardApiResponse.getCurrentPlayerLevel());
            myLeaderBoard.setChips(leaderBoardApiResponse.getCurrentPlayerChips());
            myLeaderBoard.setMyStats(true);
            // The row is inserted at index 0 after all levels are added, so it leads the list.
            leaderBoardArrayList.add(0, myLeaderBoard);
        }

        return leaderBoardArrayList;

    }

    /**
     * A full rebuild followed by notifyDataSetChanged rebinds every visible row, with no per-item
     * change animations.
     */
    public void updateLeaderBoard(TourneyLobbyUpdateModel leaderBoardApiResponse) {
        this.leaderBoardDos = buildLeaderBoardList(leaderBoardApiResponse);
        notifyDataSetChanged();
    }

    private void showTooltip(Context context, View anchorView, String text, int gravity, boolean showArrow,
                             boolean transparentOverlay, ArrayList<SimpleTooltip> tooltips, ArrayList<View> tooltipViews,
                             boolean modal) {
        // The tooltip dismisses on a touch inside or outside it and is shown without animation.
        // Its text goes into R.id.tv_text of the leader_board_tooltip layout.
        SimpleTooltip tooltip = new SimpleTooltip.Builder(context, tooltipViews).anchorView(anchorView).text(text).showArrow(showArrow).overlayMatchParent(false)
                .gravity(gravity).dismissOnInsideTouch(true).dismissOnOutsideTouch(true).modal(modal).animated(false).animationDuration(500L).transparentOverlay(transparentOverlay)
                .animationPadding(SimpleTooltipUtils.dpToPx(0.0F))
                .contentView(R.layout.leader_board_tooltip, R.id.tv_text, null).build();
        // The ImageView is built only as a holder for the tinted down-arrow drawable, which then
        // replaces the tooltip's arrow image before show().
        ImageView arrowView = new ImageView(context);
        arrowView.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_down));
        arrowView.setColorFilter(ContextCompat.getColor(context, R.color.tooltip_bg_color));
        tooltip.getArrowView().setImageDrawable(arrowView.getDrawable());
        tooltip.show();
    }

    /**
     * Looks up each row's views once, so binding does not repeat findViewById for every row.
     */
    public static class LeaderBoardHolder extends RecyclerView.ViewHolder {

        private LinearLayout linear_list_items_layout, linear_list_items_parent_layout, llRank;
        TextView tvRank, tvPlayerId, tvTourneyChips;
        private ImageView ivPlayerRankInfo;

        public LeaderBoardHolder(View itemView) {
            super(itemView);

            llRank = itemView.findViewById(R.id.llRank);
            linear_list_items_parent_layout = itemView.findViewById(R.id.linear_list_items_parent_layout);
            linear_list_items_layout = itemView.findViewById(R.id.linear_list_items_layout);
            tvRank = itemView.findViewById(R.id.tvRank);
            tvPlayerId = itemView.findViewById(R.id.tvPlayerId);
            tvTourneyChips = itemView.findViewById(R.id.tvTourneyChips);
            ivPlayerRankInfo = itemView.findViewById(R.id.ivPlayerRankInfo);


        }
    }

    /**
     * itemHeight is the measured row height in pixels, and totalItems counts every row in the
     * adapter, headers and the my-stats row included.
     */
    public interface LeaderBoardHeightChangedListener {
        void onHeightChanged(int itemHeight, int totalItems);
    }
}
