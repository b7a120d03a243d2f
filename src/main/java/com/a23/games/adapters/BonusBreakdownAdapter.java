/*
 * Fills one row per bonus level with its purchase range, bonus percent and a computed split into
 * locked and instant bonus. For each LevelDetails, onBindViewHolder finds the eligible bonus. It
 * caps that bonus at the shared maxBonus minus the level's flat instant bonus, then takes the
 * level's locked and instant percentages of the capped amount. The lockedAmount and instantEnabled
 * strings, shared by all rows, decide whether a row shows a dash or the percent and whether the
 * bonus text carries labels. The view holder hides the locked column and extra dividers, and
 * binding keeps them hidden.
 */
package com.a23.games.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.common.FontManager;
import com.a23.games.wallet.model.LevelDetails;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class BonusBreakdownAdapter extends RecyclerView.Adapter {
    public List<LevelDetails> levels;
    public String bonusLabel;
    /**
     * Compared as text: a lockedAmount of "0" and an instantEnabled of "true" (any case) switch
     * the row layout, while maxBonus must parse as a float or be null or empty.
     */
    public String maxBonus,lockedAmount,instantEnabled;
    public Context context;

    public BonusBreakdownAdapter(Context context, List<LevelDetails> levels, String bonusLabel, String maxBonus,String lockedAmount,String instantEnabled) {
        this.levels = levels;
        this.bonusLabel = bonusLabel;
        this.maxBonus = maxBonus;
        this.lockedAmount = lockedAmount;
        this.instantEnabled = instantEnabled;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The levels list must be non-null, because RecyclerView calls this before any bind.
        return levels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        BonusBreakdownViewHolder viewHolder = (BonusBreakdownViewHolder) holder;
        // The header reads currency symbol, minimum purchase, dash, currency symbol, maximum
        // purchase; with min 100 and max 500 the symbol appears before both 100 and 500.
        viewHolder.headerView.setText(context.getResources().getString(StringResources2.pf_bonus_details_rupeeSymbol) + levels.get(holder.getAdapterPosition()).getMinPurchase() + "-" + context.getResources().getString(StringResources2.pf_bonus_details_rupeeSymbol) + levels.get(holder.getAdapterPosition()).getMaxPurchase());
        // A lockedAmount of exactly "0" shows a dash in place of the level's bonus percent.
        if("0".equalsIgnoreCase(lockedAmount)){
            viewHolder.percentView.setText("-");
        }else {
            viewHolder.percentView.setText(levels.get(holder.getAdapterPosition()).getBonusPercent()+"");
        }
        // Text set here and just below is later replaced by both branches of the instantEnabled
        // check.
        viewHolder.maxBonusView.setText(maxBonus);

        // With more than one level, this shows the maximum purchase divided by the bonus percent
        // using integer division, e.g. 1000 / 20 = 50; the non-zero check keeps the divisor from
        // being 0.
        if(levels.size()>1 && levels.get(holder.getAdapterPosition()).getBonusPercent()!=0)
        {
            viewHolder.maxBonusView.setText(String.valueOf((Integer.parseInt(String.valueOf(levels.get(holder.getAdapterPosition()).getMaxPurchase())))/(Integer.parseInt(String.valueOf(levels.get(holder.getAdapterPosition()).getBonusPercent())))));
        }
        // Removes every [ and ] from the ratio's string form, e.g. "[1:2]" becomes "1:2".
        String ratio =levels.get(holder.getAdapterPosition()).getLockedBonusReleaseRatio().toString().replaceAll("\\[","").replaceAll("\\]","");
        viewHolder.lockedView.setText(ratio);

        if(levels.size() == position){
            viewHolder.verticalDivider.setVisibility(View.GONE);
        }
        else{
            viewHolder.verticalDivider.setVisibility(View.VISIBLE);
        }

        // Worked example: a maximum purchase of 1000 at 20 percent gives an eligible bonus of 1000
        // / 100 * 20 = 200.
        int amount = levels.get(holder.getAdapterPosition()).getMaxPurchase();
        String maxBouns = levels.get(holder.getAdapterPosition()).getLockedBonusPercentage();
        double eligibleBouns =((float)amount/100) * levels.get(holder.getAdapterPosition()).getBonusPercent();
        float bonusAmount;
        if (maxBonus != null && !"".equalsIgnoreCase(maxBonus)) {
            bonusAmount = Float.parseFloat(maxBonus);
        } else {
            bonusAmount = 0;
        }
        double finalMaxBonous;
        // The capped amount is maxBonus less the level's flat instant bonus. A null or empty flat
        // bonus counts as 0, and non-numeric text throws NumberFormatException out of the bind.
        // With maxBonus "150" and flat "10" the capped amount is 140.
        float bonus = (bonusAmount - (float) (levels.get(holder.getAdapterPosition()) != null && levels.get(holder.getAdapterPosition()).getFlatInstantBonus() != null && !"".equalsIgnoreCase(levels.get(holder.getAdapterPosition()).getFlatInstantBonus()) ? Integer.parseInt(levels.get(holder.getAdapterPosition()).getFlatInstantBonus()) : 0));
        // The smaller of the capped and eligible amounts is used, so 140 is chosen over 200.
        if(bonus < eligibleBouns){
            finalMaxBonous = bonus;
        }else{
            finalMaxBonous = eligibleBouns;
        }

        // The locked part is truncated to a whole number: with a locked percentage of "50",
        // (int)(140 / 100.0 * 50) = 70. The percentage string must parse as a number.
        float LockedBonus = Integer.parseInt(String.valueOf((int) (finalMaxBonous / 100.0 * Float.parseFloat(maxBouns))));

        // The instant part uses the same chosen amount: an instant percentage of "50" gives 50 *
        // (140 / 100) = 70.
        float instantBonusPer = Float.parseFloat(levels.get(holder.getAdapterPosition()).getInstantBonusPercentage());
        float instantBonus = instantBonusPer * (Float.parseFloat(String.valueOf(finalMaxBonous)) / 100);
        float maxbonusWithUnlocked = bonusAmount ;

        // A locked bonus above maxBonus is replaced by the capped amount, e.g. 160 against a
        // maxBonus of 150 becomes 140.
        if(LockedBonus>maxbonusWithUnlocked){
            LockedBonus = (bonus);
        }

        // DecimalFormat("#") rounds to a whole number, half-even by default, before the text is
        // parsed back to a float.
        float newBonus = Float.valueOf(new DecimalFormat("#").format(LockedBonus));

        // Adds the flat instant bonus back, giving 70 + 10 = 80 in the example, with null and
        // empty handled as above.
        float finalInstantBonus = (instantBonus + (levels.get(holder.getAdapterPosition()).getFlatInstantBonus() != null && !"".equalsIgnoreCase(levels.get(holder.getAdapterPosition()).getFlatInstantBonus()) ? Integer.parseInt(levels.get(holder.getAdapterPosition()).getFlatInstantBonus()) : 0));

        BigDecimal bigDecimal = BigDecimal.valueOf(newBonus);
        String lockedAmoutStr = String.valueOf(bigDecimal.setScale(0, BigDecimal.ROUND_HALF_DOWN).floatValue());
        String e = ": " + viewHolder.maxBonusView.getText().toString();

        // With instant enabled and lockedAmount "0", the row shows only the rounded instant total,
        // e.g. 80, with no label.
        if("true".equalsIgnoreCase(instantEnabled) && "0".equalsIgnoreCase(lockedAmount)){
            viewHolder.maxBonusView.setText(""+new DecimalFormat("#").format(finalInstantBonus));
            viewHolder.lockedView.setVisibility(View.GONE);
            viewHolder.divider1.setVisibility(View.GONE);
            viewHolder.divider3.setVisibility(View.GONE);
            viewHolder.divider2.setVisibility(View.GONE);
        }else {
            // A locked part of zero leaves only the instant line; otherwise the example shows
            // "Locked : 70" and "Instant : 80" on two lines.
            if(newBonus == 0.0 || LockedBonus == 0.0 || newBonus == 0){
                viewHolder.maxBonusView.setText("Instant : "+new DecimalFormat("#").format(finalInstantBonus));
            }else {
                viewHolder.maxBonusView.setText("Locked : "+new DecimalFormat("#").format(newBonus) +"\nInstant : "+new DecimalFormat("#").format(finalInstantBonus));
            }
            viewHolder.percentView.setVisibility(View.VISIBLE);
            viewHolder.lockedView.setVisibility(View.GONE);
            viewHolder.divider1.setVisibility(View.GONE);
            viewHolder.divider3.setVisibility(View.GONE);
            viewHolder.divider2.setVisibility(View.GONE);
        }

        // This check runs last, so it decides the divider: only the final row hides it.
        if (position == levels.size()-1) {
            viewHolder.verticalDivider.setVisibility(View.GONE);
        } else {
            viewHolder.verticalDivider.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.pf_bonus_more_details_list, parent, false);


        return new BonusBreakdownViewHolder(view);
    }

    /**
     * Looks up the row's views once per inflated row, hides the locked column and the three
     * horizontal dividers, and applies FontManager style 2 to all four text views.
     */
    public class BonusBreakdownViewHolder extends RecyclerView.ViewHolder {

        public View verticalDivider,divider1,divider2,divider3;
        public TextView headerView, percentView, maxBonusView, lockedView;
        public LinearLayout root;


        public BonusBreakdownViewHolder(@NonNull View itemView) {
            super(itemView);

            headerView = itemView.findViewById(ViewIds.add_cash_header);
            percentView = itemView.findViewById(ViewIds.bonus_percent);
            maxBonusView = itemView.findViewById(ViewIds.maxbonus);
            lockedView = itemView.findViewById(ViewIds.locked_bonus);
            lockedView.setVisibility(View.GONE);
            divider1 = itemView.findViewById(ViewIds.pf_bonus_div1);
            divider2 = itemView.findViewById(ViewIds.pf_bonus_div2);
            divider3 = itemView.findViewById(ViewIds.pf_bonus_div3);
            divider1.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            divider3.setVisibility(View.GONE);

            verticalDivider = itemView.findViewById(ViewIds.pf_bonus_vertical_div);
            root = itemView.findViewById(ViewIds.parent);

            FontManager.getInstance().applyFont(root.getContext(), headerView, 2);
            FontManager.getInstance().applyFont(root.getContext(), percentView, 2);
            FontManager.getInstance().applyFont(root.getContext(), maxBonusView, 2);
            FontManager.getInstance().applyFont(root.getContext(), lockedView, 2);
        }
    }
}
