/*
 * Renders a RecyclerView list of GST add-cash bonus offers, one card per ListOfBonus, and sends
 * card taps to the current GSTWalletActivity. Binding asks that activity which bonus is applied to
 * choose between the applied and the plain card style. It builds the card text from the bonus
 * amounts and shows either an hours-and-minutes countdown or a formatted expiry date. The details
 * link, the remove link and the apply button each fetch the current activity from AppDataContainer
 * at tap time and cast it to GSTWalletActivity. Fonts are set once per holder, while text, colours
 * and visibility are set again on every bind.
 */
package com.a23.games.gstWallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.Utils.DateTime;
import com.a23.games.common.AppHelper;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.a23.games.common.SafeClickListener;
import com.example.games.ColorResources;
import com.example.games.DimenIds;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.games.dialogs.AddCashOffersDialog;
import com.a23.games.wallet.model.ListOfBonus;
import com.a23.games.wallet.walletinteractors.WalletInteractor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GstBonusOffersAdapter extends RecyclerView.Adapter<GstBonusOffersAdapter.BonusViewHolder> {

    /**
     * Stored by reference, so the caller's list is the one read for size and binding; changes to
     * it appear only after a RecyclerView notify call.
     */
    public List<ListOfBonus> bonusList;
    public Context context;
    public String logTag = "PFBonusCodesAdapter";
    public String source;
    /**
     * Taken from the AppDataContainer singleton at construction; the click handlers use it to
     * reach the current activity and the offers dialog.
     */
    public AppDataContainer session;

    public GstBonusOffersAdapter(Context context, List<ListOfBonus> bonusList, String source, WalletInteractor walletInteractor) {
        this.context = context;
        this.bonusList = bonusList;
        this.source = source;
        this.session = AppDataContainer.getInstance();
    }

    /**
     * These static accessors let the holder and listener inner classes read adapter state;
     * bonusListOf returns a raw List, so callers cast each item back to ListOfBonus.
     */
    public static AppDataContainer sessionOf(GstBonusOffersAdapter adapter) {
        return adapter.session;
    }

    // The wallet interactor passed to the constructor is not kept, so this always yields null.
    public static WalletInteractor walletInteractorOf(GstBonusOffersAdapter adapter) {
        adapter.getClass();
        return null;
    }

    public static Context contextOf(GstBonusOffersAdapter adapter) {
        return adapter.context;
    }

    public static List bonusListOf(GstBonusOffersAdapter adapter) {
        return adapter.bonusList;
    }

    /**
     * Treats the input as epoch seconds and multiplies by 1000 for Date, so "90" becomes 90000 ms.
     * It formats with US locale as year-month-day, 24-hour time and an AM/PM marker. Non-numeric
     * or null input throws inside parseLong, the exception is caught, and null is returned.
     */
    public String formatTimestamp(String timestamp) {
        String formattedDate = null;
        try {
            long timeInMilliSEC = Long.parseLong(timestamp) * 1000;
            Date date = new Date(timeInMilliSEC);
            formattedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss aa", Locale.US).format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * "show" reveals the applied icon, the applied label and the remove link and hides the apply
     * button; "remove" does the reverse. Matching ignores case, and any other value changes
     * nothing.
     */
    public void setBonusAppliedState(@NonNull GstBonusOffersAdapter.BonusViewHolder holder, String value) {
        try {
            if ("remove".equalsIgnoreCase(value)) {
                holder.appliedIcon.setVisibility(View.GONE);
                holder.appliedText.setVisibility(View.GONE);
                holder.removeText.setVisibility(View.GONE);
                holder.applyButton.setVisibility(View.VISIBLE);
            } else if ("show".equalsIgnoreCase(value)) {
                holder.appliedIcon.setVisibility(View.VISIBLE);
                holder.appliedText.setVisibility(View.VISIBLE);
                holder.removeText.setVisibility(View.VISIBLE);
                holder.applyButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public BonusViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        AppHelper.getInstance().logDebug(logTag, "onCreateViewHolder()");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params resolve.
        View itemView = layoutInflater.inflate(LayoutResources.pf_gstaddcash_bonus_info_layout, viewGroup, false);
        return new BonusViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final GstBonusOffersAdapter.BonusViewHolder holder, int i) {
        try {
            // The position comes from the holder rather than from i, and the listeners below
            // capture it, so they act on the index the row had when it was bound.
            final int bonusPosition = holder.getLayoutPosition();
            final ListOfBonus bonus = bonusList.get(bonusPosition);
            AppHelper.getInstance().logDebug(logTag, "onBindViewHolder(): bonusItem:" + bonus);

            holder.bonusCodeText.setText(bonus.getBonusCode());


            // If the current activity is not a GSTWalletActivity, the cast throws and the outer
            // catch ends binding for this row here. Codes compare case-insensitively, so an
            // applied "abc" matches a row showing "ABC".
            ListOfBonus bonusObj = ((GSTWalletActivity) AppDataContainer.getInstance().getCurrentActivity()).getAppliedBonus();
            if (bonusObj != null && bonusObj.getBonusCode().equalsIgnoreCase(bonus.getBonusCode())) {
                holder.parentLayout.setBackgroundResource(DrawableIds.pf_gstaddcash_offers_bonus_applied_bg);
                setBonusAppliedState(holder, "show");
            } else {
                holder.parentLayout.setBackgroundResource(DrawableIds.pf_gstaddcash_offers_bonus_bg);
                setBonusAppliedState(holder, "remove");
            }

            holder.minPurchaseText.setText(context.getResources().getString(StringResources2.pf_gstaddcash_offers_min_purcahse_tv) + " ₹" + bonus.getMinPurchase());
            // The expiry seconds are first turned into a formatted date string, then DateTime
            // turns that into a remaining-time string, which is split on colons below.
            String remTime = DateTime.getTimeDifference(formatTimestamp(bonusList.get(bonusPosition).getExpiryDate()));
            if (remTime != null && !"".equalsIgnoreCase(remTime)) {
                String[] value = remTime.split(":");
                // A first field below 1 with at least three fields gives a countdown: "0:05:30"
                // shows "05h 30m". A first field that fails to parse throws, and the outer catch
                // then skips everything after this point for the row. With fewer than three fields
                // the expiry views keep their previous content.
                if (value != null && value.length > 0 && Integer.parseInt(value[0]) < 1) {
                    //hour
                    if (value.length > 1 && value.length > 2) {
                        // The _4sdp size is applied as the left margin only. The date branch
                        // resets it to zero, which matters because holders are recycled between
                        // the two cases.
                        float bottomMargin = context.getResources().getDimensionPixelSize(DimenIds._4sdp);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                                holder.expiryTimerText.getLayoutParams();
                        params.setMargins((int) bottomMargin, 0, 0, 0);
                        holder.expiryTimerText.setLayoutParams(params);
                        holder.expiryText.setText(context.getResources().getString(StringResources2.pf_gstaddcash_expires_hour_tv) + " ");
                        holder.expiryText.setTextColor(context.getResources().getColor(ColorResources.pf_addcash_bonus_card_expire_tv_color));
                        holder.expiryTimerText.setTextColor(context.getResources().getColor(ColorResources.pf_addcash_bonus_card_expire_tv_color));
                        holder.expiryIcon.setVisibility(View.VISIBLE);
                        holder.expiryTimerText.setText(value[1] + "h " + value[2] + "m");
                    }
                } else {
                    //date
                    String expiryDate = DateTime.formatDate(Long.parseLong(bonusList.get(bonusPosition).getExpiryDate()));

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                            holder.expiryTimerText.getLayoutParams();
                    params.setMargins(0, 0, 0, 0);
                    holder.expiryTimerText.setLayoutParams(params);
                    holder.expiryText.setText(context.getResources().getString(StringResources2.pf_gstaddcash_expires_date_tv) + " ");
                    holder.expiryText.setTextColor(context.getResources().getColor(ColorResources.pf_addcash_bonus_card_expire_tv_color_1));
                    holder.expiryTimerText.setTextColor(context.getResources().getColor(ColorResources.pf_addcash_bonus_card_expire_tv_color_1));

                    // The icon visibility, colours, label and margin set in the countdown branch
                    // are all set again here, so a recycled row does not keep countdown styling.
                    holder.expiryIcon.setVisibility(View.GONE);
                    holder.expiryTimerText.setText("" + expiryDate);
                }
            }
            holder.bonusWorthText.setText(context.getResources().getString(StringResources2.pf_gstaddcash_offers_bonus_worth_tv) + " ₹" + bonus.getBonusWorthAmount());

            // Only the exact string "0" hides the locked section; "0.0" shows it. A null
            // percentage throws and is caught by the outer catch.
            if (bonus.getMaxLockedBonusPercentage().equalsIgnoreCase("0")) {
                holder.lockedBonusLayout.setVisibility(View.GONE);
            } else {
                holder.lockedBonusLayout.setVisibility(View.VISIBLE);
                // For example, a percentage of "10" and a maximum of "500" give "Up to 10%" and
                // "(Max. ₹500)".
                holder.lockedPercentageText.setText("Up to " + bonus.getMaxLockedBonusPercentage() + "%");
                holder.lockedMaxAmountText.setText("(Max. ₹" + bonus.getMaxLockedBonusAmount() + ")");
            }

            // Only these three zero spellings hide the instant section; any other string shows it
            // with its value after "Up to ₹".
            if ("0".equalsIgnoreCase(bonus.getMaxInstantBonus()) || "0.0".equalsIgnoreCase(bonus.getMaxInstantBonus()) || "0.00".equalsIgnoreCase(bonus.getMaxInstantBonus())) {
                holder.instantBonusLayout.setVisibility(View.GONE);
            } else {
                holder.instantBonusLayout.setVisibility(View.VISIBLE);
                holder.instantAmountText.setText("Up to ₹" + bonus.getMaxInstantBonus());
            }


            // The handler reads the bonus at the captured position from the list and asks the
            // activity to show its dialog, tagged "Offers section"; exceptions are caught inside
            // the handler.
            holder.bonusDetailsText.setOnClickListener(new SafeClickListener(ClickGuard.getDefault()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        walletInteractorOf(GstBonusOffersAdapter.this);
                        ((GSTWalletActivity) sessionOf(GstBonusOffersAdapter.this).getCurrentActivity()).showBonusDialog((ListOfBonus) bonusListOf(GstBonusOffersAdapter.this).get(bonusPosition), null, bonusPosition, true, true, "Offers section");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

            // The row's own look is reset first, then the removal event is logged with a one-based
            // position (row 0 is reported as 1), and then the activity is told to update.
            holder.removeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        setBonusAppliedState(holder, "remove");
                        holder.parentLayout.setBackgroundResource(DrawableIds.pf_gstaddcash_offers_bonus_bg);
                        CleverTapEvents.getInstance().sendBonusApplyEvent("PF_c_remove_available_bonus", bonus.getBonusCode(), bonusPosition + 1, "Offers section");
                        ((GSTWalletActivity) AppDataContainer.getInstance().getCurrentActivity()).updateUIOnRemoveButtonClick2("remove");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Any offers dialog held by the session is dismissed before the activity is asked to
            // apply this bonus, with the captured position and the "adapter" source.
            holder.applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (sessionOf(GstBonusOffersAdapter.this).getOffersDialog() != null) sessionOf(GstBonusOffersAdapter.this).getOffersDialog().dismissDialog();
                        ((GSTWalletActivity) sessionOf(GstBonusOffersAdapter.this).getCurrentActivity()).checkToApplyBonusCard2(bonus, bonusPosition, false, false, "adapter");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // The row count follows the held list directly.
        return bonusList.size();
    }

    /**
     * A non-static inner class, so the constructor can reach the adapter's context for fonts.
     */
    public class BonusViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout parentLayout, lockedBonusLayout, instantBonusLayout;
        public TextView bonusCodeText, bonusWorthText, bonusDetailsText, minPurchaseText, lockedBonusText, lockedPercentageText, lockedMaxAmountText,
                instantBonusText, instantAmountText, expiryText, expiryTimerText, appliedText, removeText;

        public ImageView expiryIcon, appliedIcon;
        public Button applyButton;

        public BonusViewHolder(@NonNull View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(ViewIds.pf_parent_rel);
            lockedBonusLayout = itemView.findViewById(ViewIds.pf_offers_locked_bonus_rel);
            instantBonusLayout = itemView.findViewById(ViewIds.pf_offers_instant_bonus_rel);


            bonusCodeText = itemView.findViewById(ViewIds.pf_bonus_code_tv);
            bonusWorthText = itemView.findViewById(ViewIds.pf_bonus_worth_tv);
            bonusDetailsText = itemView.findViewById(ViewIds.pf_bonus_details_tv);
            minPurchaseText = itemView.findViewById(ViewIds.pf_min_purchase_amount_tv);
            lockedBonusText = itemView.findViewById(ViewIds.pf_locked_bonus_tv);
            lockedPercentageText = itemView.findViewById(ViewIds.pf_locked_bonus_percentage_tv);
            lockedMaxAmountText = itemView.findViewById(ViewIds.pf_locked_bonus_max_amount_tv);
            instantBonusText = itemView.findViewById(ViewIds.pf_instant_bonus_tv);
            instantAmountText = itemView.findViewById(ViewIds.pf_instant_bonus_amount_tv);
            expiryText = itemView.findViewById(ViewIds.pf_bonus_expiry_tv);
            expiryTimerText = itemView.findViewById(ViewIds.pf_bonus_expiry_timer);
            expiryIcon = itemView.findViewById(ViewIds.pf_expiry_icon);
            appliedIcon = itemView.findViewById(ViewIds.pf_bonus_applied_icon);
            appliedText = itemView.findViewById(ViewIds.pf_bonus_applied_tv);
            removeText = itemView.findViewById(ViewIds.pf_bonus_remove_tv);
            applyButton = itemView.findViewById(ViewIds.bonus_apply_btn);

            // Fonts are applied once when the holder is created, not on each bind; the numeric
            // styles are passed to FontManager as given.
            FontManager.getInstance().applyFont(contextOf(GstBonusOffersAdapter.this), bonusCodeText, 3);
            FontManager.getInstance().applyFont(contextOf(GstBonusOffersAdapter.this), bonusWorthText, 3);
            FontManager.getInstance().applyFont(contextOf(GstBonusOffersAdapter.this), bonusDetailsText, 3);
            FontManager.getInstance().applyFont(contextOf(GstBonusOffersAdapter.this), minPurchaseText, 1);
            FontManager.getInstance().applyFont(contextOf(GstBonusOffersAdapter.this), lockedBonusText, 2);
            FontManager.getInstance().applyFont(contextOf(GstBonusOffersAdapter.this), lockedPercentageText, 3);
            FontManager.getInstance().applyFont(contextOf(GstBonusOffersAdapter.this), lockedMaxAmountText, 2);
            FontManager.getInstance().applyFont(contextOf(GstBonusOffersAdapter.this), instantBonusText, 2);
            FontManager.getInstance().applyFont(contextOf(GstBonusOffersAdapter.this), instantAmountText, 3);
            FontManager.getInstance().applyFont(contextOf(GstBonusOffersAdapter.this), expiryText, 2);
            FontManager.getInstance().applyFont(contextOf(GstBonusOffersAdapter.this), expiryTimerText, 2);
            FontManager.getInstance().applyFont(contextOf(GstBonusOffersAdapter.this), removeText, 3);
            FontManager.getInstance().applyFont(contextOf(GstBonusOffersAdapter.this), appliedText, 3);
            FontManager.getInstance().applyFont(contextOf(GstBonusOffersAdapter.this), applyButton, 3);

            // Setting a listener makes the row clickable, and its empty body means a tap on the
            // row itself does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}
