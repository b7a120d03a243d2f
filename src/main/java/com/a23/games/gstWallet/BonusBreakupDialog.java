/*
 * Builds and immediately shows a full-screen dialog that breaks a bonus down into a total amount,
 * a special amount and a bonus amount. The labels and info icons depend on whether the bonus type
 * is locked or instant. The constructor stores its arguments and calls setupDialog. That method
 * first closes the dialog held as current by the shared AppDataContainer, then inflates and fills
 * the layout, wires the listeners and calls show() last. In the locked case the two info icons
 * open a BonusRatioInfoPopup whose rows come from buildBreakupItems. The rows are taken either
 * from the passed bonus or from the GST bonus data in the shared add-cash response.
 */
package com.a23.games.gstWallet;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.example.games.StringResources2;
import com.a23.games.Utils.DateTime;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.a23.games.common.SafeClickListener;
import com.app.games.databinding.PfBonusDetailsBindingBase;
import com.a23.games.wallet.dialogs.BonusRatioInfoPopup;
import com.a23.games.wallet.model.AddCashResponseModel;
import com.a23.games.wallet.model.BonusRatioItem;
import com.a23.games.wallet.model.ListOfBonus;

import java.util.ArrayList;
import java.util.List;

public class BonusBreakupDialog extends BaseDialog {

    public Context context;
    public String bonusType;
    public ListOfBonus bonus;
    /**
     * totalAmount and taxAmount fill the two summary rows, and bonusAmount fills the locked or
     * instant bonus row.
     */
    public double bonusAmount, totalAmount, taxAmount;
    public AppDataContainer manager;
    public PfBonusDetailsBindingBase binding;

    public BonusBreakupDialog(@NonNull Context context, int themeResId, String bonusType, ListOfBonus bonus, double bonusAmount, double totalAmount, double taxAmount) {
        super(context, themeResId);
        this.context = context;
        manager = AppDataContainer.getInstance();
        this.bonus = bonus;
        this.bonusAmount = bonusAmount;
        this.totalAmount = totalAmount;
        this.taxAmount = taxAmount;
        this.bonusType = bonusType;
        // Constructing the dialog also displays it, so every field above must be assigned before
        // this call.
        setupDialog();
    }



    /**
     * Both handlers close whatever dialog the shared container reports as current, so this dialog
     * closes only when it is that one.
     */
    private void onCloseClick(View view) {
        if (manager.getCurrentDialog() != null && manager.getCurrentDialog().isShowing()) {
            manager.getCurrentDialog().dismiss();
        }
    }

    private void onDismissClick(View view) {
        if (manager.getCurrentDialog() != null && manager.getCurrentDialog().isShowing()) {
            manager.getCurrentDialog().dismiss();
        }
    }

    private void setupDialog() {
        try {
            // Any dialog still showing in the container's current slot is closed first, so it is
            // not left on screen under this one.
            if (manager.getCurrentDialog() != null && manager.getCurrentDialog().isShowing()) {
                manager.getCurrentDialog().dismiss();
            }

            // Android requires requestWindowFeature to run before setContentView, so this call
            // must stay ahead of the inflation below.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            binding = PfBonusDetailsBindingBase.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // Back presses and outside touches are ignored, so the close icon and the background
            // view are the only ways out.
            this.setCancelable(false);
            this.setCanceledOnTouchOutside(false);
            getWindow().setBackgroundDrawableResource(ColorResources.a23_dialog_bg);

            try {
                // On tablets the content is narrowed to 60% of the oriented screen width, e.g.
                // 1280 px gives 768 px. A failure here is caught so that the rest of the setup
                // still runs.
                if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                    Point point = AppHelper.getInstance().getOrientedScreenSize(context, true);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.contentCl.getLayoutParams();
                    layoutParams.width = (int) (point.x * 0.6f);
                    binding.contentCl.setLayoutParams(layoutParams);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            FontManager.getInstance().applyFont(context, binding.headerTitleTv, 2);

            FontManager.getInstance().applyFont(context, binding.pfSpecialBonusAmountTv, 3);
            FontManager.getInstance().applyFont(context, binding.pfBonusTitleTv, 3);
            FontManager.getInstance().applyFont(context, binding.pfBonusHeaderTv, 3);
            FontManager.getInstance().applyFont(context, binding.pfNoteSpecialBonus, 2);
            FontManager.getInstance().applyFont(context, binding.pfSpecialBonusTv, 2);
            FontManager.getInstance().applyFont(context, binding.pfInstantBonusTv, 2);
            FontManager.getInstance().applyFont(context, binding.pfInstantBonusAmountTv, 3);
            FontManager.getInstance().applyFont(context, binding.pfBonusAmountTv, 3);


            // With a null bonus the header keeps the text from the layout.
            if (bonus != null) {
                binding.headerTitleTv.setText(bonus.getBonusCode() + "  " + context.getResources().getString(StringResources2.a23_bonus));/*Bonus Code Text header*/
            }

            // Amounts carry the rupee sign and two decimals, e.g. 500 becomes "₹500.00" and 12.345
            // becomes "₹12.35".
            binding.pfBonusAmountTv.setText("\u20B9" + String.format("%.2f", totalAmount));
            binding.pfSpecialBonusAmountTv.setText("\u20B9" + String.format("%.2f", taxAmount));


            /*lockedBonus text bind*/
            if ("lockedBonus".equalsIgnoreCase(bonusType)) {
                // The literal is the receiver, so a null bonusType is safe and falls to the
                // instant branch, like any value other than "lockedBonus" in any letter case.
                binding.pfBonusTitleTv.setText(context.getResources().getString(StringResources2.locked_bonus));
                binding.pfBonusHeaderTv.setVisibility(View.VISIBLE);
                binding.pfBonusHeaderTv.setText(context.getResources().getString(StringResources2.pf_bonus_breakup));
                binding.pfNoteSpecialBonus.setVisibility(View.GONE);
                binding.pfAppliedBonusInfoIv.setVisibility(View.VISIBLE);
                binding.pfLockedBonusInfoIv.setVisibility(View.VISIBLE);
                binding.pfGstTaxableRel.setVisibility(View.VISIBLE);
                binding.pfSpecialBonusTv.setText(context.getResources().getString(StringResources2.pf_special_bonus));
                binding.pfInstantBonusTv.setText(context.getResources().getString(StringResources2.locked_bonus));
                binding.pfInstantBonusAmountTv.setText("\u20B9" + String.format("%.2f", bonusAmount));

                // After this branch the GST taxable row is hidden and both info icons are visible.
                binding.pfGstTaxableRel.setVisibility(View.GONE);
                binding.pfLockedBonusInfoIv.setVisibility(View.VISIBLE);
                binding.pfAppliedBonusInfoIv.setVisibility(View.VISIBLE);
            } else {/*instantBonus text bind*/
                binding.pfBonusTitleTv.setText(context.getResources().getString(StringResources2.instant_bonus));
                binding.pfBonusHeaderTv.setVisibility(View.GONE);/*Ratios text visibility gone for instant bonus*/
                binding.pfNoteSpecialBonus.setVisibility(View.VISIBLE);/*Info text*/
                // The note is replaced only when the shared response and its player bonus both
                // exist; otherwise the layout's text stays.
                if(manager.getAddCashResponse()!=null && manager.getAddCashResponse().getPlayerBonus()!=null){

                    binding.pfNoteSpecialBonus.setText("Note: "+manager.getAddCashResponse().getPlayerBonus().getInstantInfoMsg() );


                }

                binding.pfSpecialBonusTv.setText(context.getResources().getString(StringResources2.pf_special_bonus));
                binding.pfInstantBonusTv.setText(context.getResources().getString(StringResources2.instant_bonus));
                binding.pfInstantBonusAmountTv.setText("\u20B9" + String.format("%.2f", bonusAmount));

                // The instant branch hides both info icons, so their click handlers below can only
                // be reached in the locked case.
                binding.pfGstTaxableRel.setVisibility(View.GONE);
                binding.pfLockedBonusInfoIv.setVisibility(View.GONE);
                binding.pfAppliedBonusInfoIv.setVisibility(View.GONE);
            }

            binding.pfAppliedBonusInfoIv.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        AddCashResponseModel addCashResponse = AppDataContainer.getInstance().getAddCashResponse();
                        if (bonus != null) {
                            // The expiry is stored as a numeric string. A non-numeric value
                            // throws, the exception is logged below and no popup appears. Only the
                            // first level's release ratios are used.
                            String expiryDate = DateTime.formatShortDate(Long.parseLong(bonus.getExpiryDate()));
                            List<String> optionList = bonus.getLevelDetails().get(0).getLockedBonusReleaseRatio();



                            // A null or empty ratio list opens nothing.
                            if (optionList != null && optionList.size() > 0) {
                                ArrayList<BonusRatioItem> objs = buildBreakupItems(optionList);
                                AppDataContainer.getInstance().showDialog(new BonusRatioInfoPopup(context, objs, binding.pfAppliedBonusInfoIv,expiryDate));
                            }
                        }
                    } catch (Exception e) {
                        AppHelper.getInstance().logException(context, e);
                    }
                }
            });

            binding.pfLockedBonusInfoIv.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        AddCashResponseModel addCashResponse = AppDataContainer.getInstance().getAddCashResponse();
                        // The GST bonus data is read from the shared add-cash response. If that
                        // response or its GST data is null, the call throws, the exception is
                        // logged and no popup appears.
                        if(addCashResponse.getGstData().getGstBonusData()!=null){

                            String expiryDate = DateTime.formatShortDate(Long.parseLong(addCashResponse.getGstData().getGstBonusData().getExpiryDate()));

                            if(addCashResponse.getGstData().getGstBonusData().getLevelDetails()!=null){
                                List<String> optionList = addCashResponse.getGstData().getGstBonusData().getLevelDetails().get(0).getLockedBonusReleaseRatio();



                                if (optionList != null && optionList.size() > 0) {
                                    ArrayList<BonusRatioItem> objs = buildBreakupItems(optionList);

                                    AppDataContainer.getInstance().showDialog(new BonusRatioInfoPopup(context, objs, binding.pfLockedBonusInfoIv, expiryDate));
                                }




                            }

                        }






                    } catch (Exception e) {
                        AppHelper.getInstance().logException(context, e);
                    }
                }
            });

            // The close icon and the full-screen background view behave the same way.
            binding.closeIv.setOnClickListener(this::onCloseClick);
            binding.dummyView.setOnClickListener(this::onDismissClick);

            // show() runs only after the whole bind succeeds. An exception anywhere earlier is
            // printed and the dialog is never displayed.
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Each entry is "type:value1:value2"; the type is split from the rest
    public ArrayList<BonusRatioItem> buildBreakupItems(List<String> optionList) {
        // For example "A:1:4" gives type "A" and value "1:4", and any fourth part is dropped. An
        // entry with fewer than three parts throws, which ends the loop, so only the items built
        // before it are returned.
        ArrayList<BonusRatioItem> breakupList = new ArrayList<>();
        try {
            for (String s : optionList) {
                String[] split = s.split(":");
                String type = split[0];
                String value = split[1] + ":" + split[2];
                breakupList.add(new BonusRatioItem(type, value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return breakupList;
    }
}
