/*
 * Lists one game-wise ratio per row from prepared text lines of the form name, colon, ratio,
 * splitting each line at its first colon into two columns. Row count and row content come only
 * from ratioLines.
 */
package com.a23.games.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.games.LayoutResources;
import com.example.games.ViewIds;
import com.a23.games.common.AppHelper;
import com.a23.games.common.FontManager;
import com.a23.games.wallet.model.LevelDetails;

import java.util.List;

public class BonusRatioAdapter extends RecyclerView.Adapter {

    public List<LevelDetails> levels;
    public Context context;
    public List<String> ratioLines;

    public BonusRatioAdapter(List<LevelDetails> levels, List<String> ratioLines, Context context) {
        this.levels = levels;
        this.context = context;
        this.ratioLines=ratioLines;
    }

    @Override
    public int getItemCount() {
        // ratioLines must be non-null.
        return ratioLines.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            AppHelper.getInstance().logDebug("Bonus ListValue::", ratioLines.toString());

            BonusRatioViewHolder viewHolder = (BonusRatioViewHolder) holder;
            // GAME NAME : RATIO

            String[] split = ratioLines.get(position).split(":", 2);

            // The split limit of 2 keeps any later colons in the ratio, so "Rummy : 1:2" gives
            // "Rummy" and "1:2". A line without a colon has no second element, so reading it
            // throws, the exception is caught below, and the row keeps the text it last showed.
            String gameType = split[0];
            String gameRatio = split[1];

            viewHolder.gameNameView.setText(gameType.trim());
            viewHolder.ratioView.setText(gameRatio.trim());

            FontManager.getInstance().applyFont(context, viewHolder.gameNameView, 2);
            FontManager.getInstance().applyFont(context, viewHolder.ratioView, 2);

            // Every row hides its divider.
            viewHolder.divider.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after every bind, including binds that threw.
        AppHelper.getInstance().logDebug("AddCash Bonus Percentages::", null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.bonus_game_ratio_item, parent, false);

        return new BonusRatioViewHolder(view);
    }

    /**
     * Holds the game name, ratio and divider views, found once per inflated row.
     */
    public class BonusRatioViewHolder extends RecyclerView.ViewHolder {

        public TextView gameNameView, ratioView;
        public View divider;

        public BonusRatioViewHolder(@NonNull View itemView) {
            super(itemView);

            gameNameView = itemView.findViewById(ViewIds.pf_game_name_tv);
            ratioView = itemView.findViewById(ViewIds.pf_gamewise_wager_ratio);
            divider = itemView.findViewById(ViewIds.pf_divider);
        }
    }
}
