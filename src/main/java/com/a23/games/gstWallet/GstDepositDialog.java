/*
 * Builds and immediately shows a full-screen dialog that breaks a deposit down into a base amount,
 * two tax amounts and a rate formula. The context must be a GSTWalletActivity, because the dialog
 * reads that activity's gstData and passes each amount through its googleBuild method before
 * formatting. Label texts from the GST text data in the shared add-cash response override the
 * defaults where their lists are non-empty. The constructor stores the values and calls
 * setupDialog, so creating the dialog shows it. Each of the three buttons closes the shared
 * progress dialog and then this dialog.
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
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;
import com.app.games.databinding.TaxBreakupBindingBase;
import com.a23.games.wallet.model.AddCashResponseModel;

public class GstDepositDialog extends BaseDialog {

    public Context context;
    public double baseAmount, firstTaxAmount, secondTaxAmount, taxRate;
    public AppDataContainer manager;
    public TaxBreakupBindingBase binding;

    public GstDepositDialog(@NonNull Context context, int themeResId, double baseAmount, double firstTaxAmount, double secondTaxAmount, double taxRate) {
        super(context, themeResId);
        this.context = context;
        this.baseAmount = baseAmount;
        this.firstTaxAmount = firstTaxAmount;
        this.secondTaxAmount = secondTaxAmount;
        this.taxRate = taxRate;
        manager = AppDataContainer.getInstance();
        setupDialog();
    }

    /**
     * Each of the three button handlers closes the shared progress dialog, if one is showing, and
     * then dismisses this dialog.
     */
    private void onCloseClick(View view) {
        if (manager.getProgressDialog() != null && manager.getProgressDialog().isShowing()) {
            manager.getProgressDialog().dismiss();
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        if (manager.getProgressDialog() != null && manager.getProgressDialog().isShowing()) {
            manager.getProgressDialog().dismiss();
        }
        dismiss();
    }

    private void onOkClick(View view) {
        if (manager.getProgressDialog() != null && manager.getProgressDialog().isShowing()) {
            manager.getProgressDialog().dismiss();
        }
        dismiss();
    }

    private void setupDialog() {
        try {
            // A progress dialog left showing from the previous step is closed before this dialog
            // is built.
            if (manager.getProgressDialog() != null && manager.getProgressDialog().isShowing()) {
                manager.getProgressDialog().dismiss();
            }

            // This must precede setContentView, which Android enforces for window features.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            binding = TaxBreakupBindingBase.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // Only the close icon, the background view and the confirm button can dismiss this
            // dialog.
            this.setCancelable(false);
            this.setCanceledOnTouchOutside(false);
            getWindow().setBackgroundDrawableResource(ColorResources.a23_dialog_bg);

            try {
                // On tablets the content width becomes 60% of the oriented screen width, e.g. 1000
                // px gives 600 px.
                if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                    Point point = AppHelper.getInstance().getOrientedScreenSize(context, true);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.contentCl.getLayoutParams();
                    layoutParams.width = (int) (point.x * 0.6f);
                    binding.contentCl.setLayoutParams(layoutParams);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Apply fonts
            FontManager.getInstance().applyFont(context, binding.pfTotalAmountTitleTv, 2);
            FontManager.getInstance().applyFont(context, binding.pfTaxableDepositAmountTv, 3);
            FontManager.getInstance().applyFont(context, binding.pfTotalAmountTv, 3);
            FontManager.getInstance().applyFont(context, binding.pfGstTaxableAmountTv, 3);
            FontManager.getInstance().applyFont(context, binding.pfGstTaxableTv, 1);
            FontManager.getInstance().applyFont(context, binding.pfGstTv, 2);
            FontManager.getInstance().applyFont(context, binding.pfTaxableDepositTv, 2);
            FontManager.getInstance().applyFont(context, binding.pfTaxableDepositTv1, 1);
            FontManager.getInstance().applyFont(context, binding.pfGstTaxableTv1, 1);
            FontManager.getInstance().applyFont(context, binding.btnUnderstand, 3);


            // Bind data
            if (((GSTWalletActivity) context).gstData != null) {
                binding.headerTitleTv.setText(((GSTWalletActivity) context).gstData.getTotalAmountText());
            }

            // The value returned by googleBuild, not the raw argument, is what gets shown, as
            // rupees with two decimals.
            String baseAmountStr = String.format("%.2f", ((GSTWalletActivity) context).googleBuild(baseAmount));
            binding.pfTotalAmountTv.setText("₹" + baseAmountStr);

            String firstTaxAmountStr = String.format("%.2f", ((GSTWalletActivity) context).googleBuild(firstTaxAmount));
            binding.pfTaxableDepositAmountTv.setText("₹" + firstTaxAmountStr);

            String secondTaxAmountStr = String.format("%.2f", ((GSTWalletActivity) context).googleBuild(secondTaxAmount));
            binding.pfGstTaxableAmountTv.setText("₹" + secondTaxAmountStr);

            // Strip trailing zeros and a trailing decimal point from the rate
            String taxRateStr = String.valueOf(taxRate);
            if (taxRateStr.contains(".")) {
                // For example 18.0 gives "18.0", then "18.", then "18", while 12.5 gives "12.5"
                // and stays unchanged.
                taxRateStr = taxRateStr.replaceAll("0*$", "").replaceAll("\\.$", "");
            }
            // This default formula label is overwritten below when the server's GST amount text
            // list is non-empty.
            binding.pfGstTaxableTv.setText("(" + "Taxable Deposit Amount" + " * " + taxRateStr + "%" + ")");

            // A separate try keeps a failure while reading server texts from stopping the dialog.
            // The default labels then remain and the dialog is still shown.
            try {
                AddCashResponseModel response = AppDataContainer.getInstance().getAddCashResponse();
                if (response != null) {
                    if (response.getGstData() != null) {
                        GSTTextData textData = response.getGstData().getGstTextDataOnAddCashPage();
                        if (textData != null) {
                            // Each list is used only when it is non-empty, and its first element
                            // fills the main label of that row.
                            if (textData.getTotalAmountText().size() > 0) {
                                binding.pfTotalAmountTitleTv.setText((CharSequence) textData.getTotalAmountText().get(0));
                            }

                            // Index 1 is read only when the list has a second element.
                            if (textData.getGstAmountText().size() > 0) {
                                binding.pfGstTaxableTv.setText((CharSequence) textData.getGstAmountText().get(0));
                                if (textData.getGstAmountText().size() > 1) {
                                    binding.pfGstTaxableTv1.setText((CharSequence) textData.getGstAmountText().get(1));
                                }
                            }

                            if (textData.getDepositAmountText().size() > 0) {
                                binding.pfTaxableDepositTv.setText((CharSequence) textData.getDepositAmountText().get(0));
                                if (textData.getDepositAmountText().size() > 1) {
                                    binding.pfTaxableDepositTv1.setText((CharSequence) textData.getDepositAmountText().get(1));
                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // All three views run the same close sequence.
            binding.closeIv.setOnClickListener(this::onCloseClick);
            binding.dummyView.setOnClickListener(this::onCancelClick);
            binding.btnUnderstand.setOnClickListener(this::onOkClick);

            // The dialog shows itself only after binding finishes; an exception before this point
            // prints and leaves it hidden.
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
