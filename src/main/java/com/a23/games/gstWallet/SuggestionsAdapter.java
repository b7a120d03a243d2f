/*
 * Binds the add-cash amount tiles of a RecyclerView from a list of AddCashSuggetions. The context
 * must be a GSTWalletActivity, whose bonusCode, isBonusEligible and helper methods drive each
 * bind. Every bind picks either a compact tile from bindDisabledTile or a full tile with bonus
 * text. The full tile is used only when the activity has a real bonus code, the adapter's bonus
 * has no voucher code and the activity is not bonus-eligible. selectedPosition decides which tile
 * gets the highlighted font, size, background and height. updateHighlightPosition2 and
 * setBonusState change that state and rebind every tile. A tap hands the amount to the activity,
 * either through enterAmountChecks2 when it exceeds the player bonus maximum or through
 * selectSuggestion otherwise.
 */
package com.a23.games.gstWallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.games.DimenIds;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.ViewIds;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.FontManager;
import com.a23.games.wallet.model.AddCashSuggetions;
import com.a23.games.wallet.model.BonusResponse;
import com.a23.games.wallet.model.ListOfBonus;

import java.util.List;

public class SuggestionsAdapter extends RecyclerView.Adapter<SuggestionsAdapter.TileViewHolder> {
    public List<AddCashSuggetions> suggestions;
    /**
     * The position drawn as selected; a value matching no position leaves every tile
     * unhighlighted.
     */
    public int selectedPosition;
    public Context context;

    public double bonusAmount =0;
    /**
     * These two flags control the flat bonus text. updateHighlightPosition2 sets both to the same
     * value, while setBonusState can set them independently.
     */
    public boolean bonusApplied=false;
    public boolean clickedOnBonus=false;
    /**
     * A bonus whose voucher code is non-empty and not "NA" forces every tile into the compact
     * layout.
     */
    public ListOfBonus bonus;



    public SuggestionsAdapter(Context context, List<AddCashSuggetions> suggestions, int selectedPosition) {
        this.context = context;
        this.suggestions = suggestions;
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public TileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null parent means the item root's layout_* attributes from the XML are not applied.
        View view = LayoutInflater.from(context).inflate(LayoutResources.pf_gstaddcash_tile_adapter, null);
        return new TileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TileViewHolder holder, int position) {
        try {
            // Each tile is tagged with its position, e.g. "PL_3" for position 3.
            holder.tileLayout.setTag("PL_" + position);
            FontManager.getInstance().applyFont(context, holder.flatValueText, 2);

             // With no bonus applied the flat text is hidden. With a bonus applied but
             // clickedOnBonus false, the text is left as the recycled holder last had it.
             if(!bonusApplied) {
                holder.brokenLineView.setVisibility(View.GONE);
                holder.flatValueText.setVisibility(View.GONE);
            }else{
                holder.brokenLineView.setVisibility(View.GONE);
                 if(clickedOnBonus) {
                     // The equalsIgnoreCase calls have the literal as receiver, so a null amount
                     // is checked safely. Null, "null" or empty becomes "0", giving "Bonus ₹0".
                     String bamount = suggestions.get(position).getBonusAmount();
                     if ("null".equalsIgnoreCase(bamount) || bamount == null || "".equalsIgnoreCase(bamount)) {
                         bamount = "0";
                     }

                     holder.flatValueText.setText("Bonus" + " \u20B9" + bamount);
                 }
             }

            AppDataContainer.getInstance().getAddCashResponse();
            // The listener uses the position from this bind, and each notifyDataSetChanged call
            // re-attaches it with a fresh one.
            holder.tileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The value is parsed as an int, and the maximum is truncated to an int
                        // before comparing. For example "5000" against 4999.9 compares 5000 with
                        // 4999 and goes to enterAmountChecks2. A non-numeric value or a missing
                        // add-cash response throws, is printed and the tap does nothing.
                        String value = suggestions.get(position).getValue();
                        BonusResponse response = AppDataContainer.getInstance().getAddCashResponse().getPlayerBonus();
                        if (response!=null && Integer.parseInt(value) > (int) response.getMaxAmountAddCashInput()) {
                            String message = ((GSTWalletActivity) context).getBonusMinAmountText();
                            String purchaseText = ((GSTWalletActivity) context).getBonusMinPurchase();
                            ((GSTWalletActivity) context).enterAmountChecks2(suggestions.get(position).getValue(), "fromSuggestionsAdapter", message, purchaseText);
                            return;
                        }

                        ((GSTWalletActivity) context).selectSuggestion(position);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });


            // The bonus code is read from the activity on every bind, so a change there shows up
            // at the next rebind.
            String bonusCode = ((GSTWalletActivity) context).bonusCode;
            AppHelper.getInstance().logMessage("5969 bonusCode getview() adapter...." + bonusCode);


             AppHelper.getInstance().logMessage("suggestion alex changes checkfor tilesadapter getview() method bonusApplied.."+bonusApplied+"...clickedOnBonus"+ clickedOnBonus + "...bonusCode.."+bonusCode);

            // Bonus details are shown on the tiles only while a bonus code is applied
            if (bonusCode != null && !"".equalsIgnoreCase(bonusCode) && !"NA".equalsIgnoreCase(bonusCode)) {
                AppHelper.getInstance().logMessage("suggestion alex changes checkfor tilesadapter getview() method if...");
                // A voucher code takes priority; the eligibility flag is checked only when there
                // is no voucher code.
                if(bonus!=null){
                    if(bonus.getVoucherCode()!=null && !"".equalsIgnoreCase(bonus.getVoucherCode()) && !"NA".equalsIgnoreCase(bonus.getVoucherCode())) {
                        bindDisabledTile(holder, position);
                        return;

                    }
                }
                if(((GSTWalletActivity)context).isBonusEligible){
                    bindDisabledTile(holder, position);
                    return;

                }else {
                    // The full tile shows the title, the amount and the flat text together.
                    holder.titleText.setVisibility(View.VISIBLE);
                    holder.amountText.setText("\u20B9" + suggestions.get(position).getValue());
                    holder.flatValueText.setVisibility(View.VISIBLE);


                    // The selected tile gets font style 3, larger text, the selected background
                    // and a taller height than the others.
                    if (selectedPosition == position) {
                        FontManager.getInstance().applyFont(context, holder.amountText, 3);

                        if(AppHelper.getInstance().isTabletDevice()) {
                            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching getDimension, which
                            // already returns pixels, so the size is not scaled twice.
                            holder.amountText.setTextSize(0, context.getResources().getDimension(DimenIds._12sdp));
                            holder.flatValueText.setTextSize(0, context.getResources().getDimension(DimenIds._10sdp));
                        }else{
                            holder.amountText.setTextSize(0, context.getResources().getDimension(DimenIds._16sdp));
                            holder.flatValueText.setTextSize(0, context.getResources().getDimension(DimenIds._12sdp));
                        }

                        holder.tileLayout.setBackground(context.getResources().getDrawable(DrawableIds.pf_gstaddcash_tile_selected_bg));


                        // With the tile flag set, the flat text gets its own background and a
                        // positive top margin, and the separator view is hidden. Otherwise the
                        // separator shows and the text has no background.
                        if (suggestions.get(position).getTileFlag() == true) {
                            holder.brokenLineView.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.flatValueText.getLayoutParams();
                            if (AppHelper.getInstance().isTabletDevice()) {
                                params.topMargin = (int) context.getResources().getDimension(DimenIds._6sdp);
                            } else {
                                params.topMargin = (int) context.getResources().getDimension(DimenIds._8sdp);
                            }
                            holder.flatValueText.setLayoutParams(params);

                            holder.flatValueText.setBackground(context.getResources().getDrawable(DrawableIds.pf_gstaddcash_flat_value_bg));

                        } else {                  //Bg shape and text based on tile
                            holder.brokenLineView.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.flatValueText.getLayoutParams();
                            if (AppHelper.getInstance().isTabletDevice()) {
                                // A negative margin on tablets pulls the text up toward the
                                // separator; phones use a small positive margin instead.
                                params.topMargin = (int) context.getResources().getDimension(DimenIds._minus3sdp);
                            } else {
                                params.topMargin = (int) context.getResources().getDimension(DimenIds._2sdp);
                            }
                            holder.flatValueText.setLayoutParams(params);
                            holder.flatValueText.setBackground(null);


                        }

                        // Full-tile heights are 50sdp on tablets and 85sdp on phones when
                        // selected, and 45sdp and 75sdp when not; compact tiles use 30sdp and
                        // 34sdp.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tileLayout.getLayoutParams();
                        if (AppHelper.getInstance().isTabletDevice()) {
                            layoutParams.height = (int) context.getResources().getDimension(DimenIds._50sdp);
                        } else {
                            layoutParams.height = (int) context.getResources().getDimension(DimenIds._85sdp);
                        }
                        holder.tileLayout.setLayoutParams(layoutParams);

                    } else {
                        FontManager.getInstance().applyFont(context, holder.amountText, 2);

                        if(AppHelper.getInstance().isTabletDevice()) {
                            holder.amountText.setTextSize(0, context.getResources().getDimension(DimenIds._11sdp));
                            holder.flatValueText.setTextSize(0, context.getResources().getDimension(DimenIds._10sdp));
                        }else{
                            holder.amountText.setTextSize(0, context.getResources().getDimension(DimenIds._14sdp));
                            holder.flatValueText.setTextSize(0, context.getResources().getDimension(DimenIds._11sdp));
                        }

                        holder.tileLayout.setBackground(context.getResources().getDrawable(DrawableIds.pf_gstaddcash_tile_bg));

                        if (suggestions.get(position).getTileFlag() == true) {
                            AppHelper.getInstance().logMessage("alex checkfor adapter if::" + suggestions.get(position).getTileFlag() + "..." + suggestions.get(position).getValue());

                            holder.brokenLineView.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.flatValueText.getLayoutParams();
                            if (AppHelper.getInstance().isTabletDevice()) {
                                params.topMargin = (int) context.getResources().getDimension(DimenIds._3sdp);

                            } else {
                                params.topMargin = (int) context.getResources().getDimension(DimenIds._6sdp);
                            }
                            holder.flatValueText.setLayoutParams(params);
                            holder.flatValueText.setBackground(context.getResources().getDrawable(DrawableIds.pf_gstaddcash_flat_value_bg));


                        } else {                  //Bg shape and text based on tile
                            AppHelper.getInstance().logMessage("alex checkfor adapter else::" + suggestions.get(position).getTileFlag() + "..." + suggestions.get(position).getValue());

                            holder.brokenLineView.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.flatValueText.getLayoutParams();

                            // Unselected tiles without the flag use the same negative margin on
                            // both device types.
                            params.topMargin = (int) context.getResources().getDimension(DimenIds._minus3sdp);
                            holder.flatValueText.setLayoutParams(params);
                            holder.flatValueText.setBackground(null);

                        }

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tileLayout.getLayoutParams();
                        if (AppHelper.getInstance().isTabletDevice()) {
                            layoutParams.height = (int) context.getResources().getDimension(DimenIds._45sdp);
                        } else {
                            layoutParams.height = (int) context.getResources().getDimension(DimenIds._75sdp);
                        }
                        holder.tileLayout.setLayoutParams(layoutParams);
                    }

                }




            }else{

                // Without a real bonus code (null, empty or "NA") every tile takes the compact
                // layout.
                bindDisabledTile(holder, position);
                return;

            }
        } catch (Exception e) {
            // An exception here is logged and the tile may keep only part of this bind.
            AppHelper.getInstance().logException(context, e);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; setSuggestions can swap it out.
        return suggestions.size();
    }

    /**
     * Both bonus flags are derived from the activity's bonus code, then every tile is rebound with
     * the new selection. The position is not range-checked.
     */
    public void updateHighlightPosition2(int position) {
        AppHelper.getInstance().logDebug("suggestionscheck", "updateHighlightPosition() position" + position);
        try {
            String bonusCode = ((GSTWalletActivity) context).bonusCode;
            if (bonusCode != null && !"NA".equalsIgnoreCase(bonusCode) && !"".equalsIgnoreCase(bonusCode)) {
                bonusApplied=true;
                clickedOnBonus=true;
            }
            else{

                bonusApplied=false;
                clickedOnBonus=false;
            }


            selectedPosition = position;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the tile's views, looked up once per holder and reused on every rebind.
     */
    public static class TileViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout tileLayout;
    public TextView titleText, amountText, flatValueText;
    public View brokenLineView;

    public TileViewHolder(@NonNull View itemView) {
        super(itemView);
        tileLayout = (RelativeLayout) itemView.findViewById(ViewIds.pf_tile_outer_rel);
        titleText = (TextView) itemView.findViewById(ViewIds.tvAddValue_1);
        amountText = (TextView) itemView.findViewById(ViewIds.tvAddValue_2);
        flatValueText = (TextView) itemView.findViewById(ViewIds.tvFlatValue);
        brokenLineView = itemView.findViewById(ViewIds.viewBrokenLine);
    }
}

    /**
     * Stores the bonus state and rebinds every tile. A bonus with a voucher code switches all
     * tiles to the compact layout on the next bind whenever a real bonus code is set.
     */
    public void setBonusState(boolean bonusApplied, boolean clickedOnBonus,ListOfBonus bonus) {
        this.clickedOnBonus = clickedOnBonus;
        this.bonusApplied = bonusApplied;
        this.bonus=bonus;


        notifyDataSetChanged();
    }

    /**
     * No notify call is made here, so the new list appears only after a later rebind such as
     * updateHighlightPosition2 or setBonusState.
     */
    public void setSuggestions(List<AddCashSuggetions> newSuggestions) {
        this.suggestions = newSuggestions;
    }




    /**
     * Draws a compact tile showing only the amount, with the title, flat text and separator
     * hidden. Selection still changes the font, text size and background.
     */
    public void bindDisabledTile(@NonNull TileViewHolder holder, int position) {
        try {

            holder.titleText.setVisibility(View.GONE);
            holder.amountText.setText("\u20B9" + suggestions.get(position).getValue());



            holder.flatValueText.setVisibility(View.GONE);
            holder.brokenLineView.setVisibility(View.GONE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tileLayout.getLayoutParams();
            if (AppHelper.getInstance().isTabletDevice()) {
                layoutParams.height = (int) context.getResources().getDimension(DimenIds._30sdp);

            } else {
                layoutParams.height = (int) context.getResources().getDimension(DimenIds._34sdp);
            }
            holder.tileLayout.setLayoutParams(layoutParams);
            if (selectedPosition == position) {
                FontManager.getInstance().applyFont(context, holder.amountText, 3);
                if (AppHelper.getInstance().isTabletDevice()) {
                    holder.amountText.setTextSize(0, context.getResources().getDimension(DimenIds._12sdp));

                } else {
                    holder.amountText.setTextSize(0, context.getResources().getDimension(DimenIds._16sdp));
                }
                holder.tileLayout.setBackground(context.getResources().getDrawable(DrawableIds.pf_gstaddcash_tile_selected_bg));
            } else {
                FontManager.getInstance().applyFont(context, holder.amountText, 2);
                if (AppHelper.getInstance().isTabletDevice()) {
                    holder.amountText.setTextSize(0, context.getResources().getDimension(DimenIds._11sdp));
                } else {
                    holder.amountText.setTextSize(0, context.getResources().getDimension(DimenIds._14sdp));
                }
                holder.tileLayout.setBackground(context.getResources().getDrawable(DrawableIds.pf_gstaddcash_tile_bg));
            }
            // Recycled holders may carry the flat-value background from a full bind, so it is
            // cleared here.
            holder.flatValueText.setBackground(null);

        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
