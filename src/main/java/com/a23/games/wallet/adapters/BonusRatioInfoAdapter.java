/*
 * Binds a list of bonus ratio items into RecyclerView rows, each showing a name and a ratio. A
 * divider shows on every row except the first. The adapter keeps the caller's list reference, so
 * the row count follows that list's current size. Rows are inflated from the bonus ratio item
 * layout, and the holder looks up its three views once per row.
 */
package com.a23.games.wallet.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.games.LayoutResources;
import com.example.games.ViewIds;
import com.a23.games.common.FontManager;
import com.a23.games.wallet.model.BonusRatioItem;

import java.util.ArrayList;

public class BonusRatioInfoAdapter extends RecyclerView.Adapter<BonusRatioInfoAdapter.BonusRatioInfoViewHolder> {
    public Context context;
    public ArrayList<BonusRatioItem> items;

    /**
     * Stores the list reference as given, with no copy, so the caller and the adapter share it.
     */
    public BonusRatioInfoAdapter(Context context, ArrayList<BonusRatioItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull BonusRatioInfoViewHolder holder, int position) {
        // Any exception here is printed and the row keeps whatever it showed before.
        try {
            // Font style 2 is reapplied on every bind, because recycled holders keep their views.
            FontManager.getInstance().applyFont(context, holder.nameView, 2);
            FontManager.getInstance().applyFont(context, holder.ratioView, 2);

            BonusRatioItem item = items.get(position);

            // Both branches are needed because holders are reused. A holder first bound at
            // position 0 would otherwise keep its divider hidden when it is rebound lower in the
            // list.
            if (position == 0) holder.dividerView.setVisibility(View.GONE);
            else holder.dividerView.setVisibility(View.VISIBLE);

            holder.nameView.setText(item.getName());
            holder.ratioView.setText(item.getRatio());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public BonusRatioInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach false gives the row the parent's layout params without
        // adding it; RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(LayoutResources.pf_bonus_ratio_info_item, parent, false);
        return new BonusRatioInfoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BonusRatioInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView ratioView;
        public View dividerView;

        public BonusRatioInfoViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.bonus_ratio_info_itemName);
            ratioView = itemView.findViewById(ViewIds.bonus_ratio_info_itemRatio);
            dividerView = itemView.findViewById(ViewIds.dividing_line);

        }
    }
}
