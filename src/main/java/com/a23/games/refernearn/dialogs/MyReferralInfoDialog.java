/*
 * Builds one text block from the bonus steps, with each step's header followed by its hint, and
 * shows it in a title-less dialog. While the dialog is created it registers itself in
 * AppDataContainer, and dismissDialog undoes that registration.
 */
package com.a23.games.refernearn.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.a23.games.common.AppDataContainer;
import com.a23.games.common.BaseDialog;
import com.a23.games.refernearn.model.RefereeBonusDetails;
import com.app.games.databinding.ReferralInfoBinding;
import com.example.games.LayoutResources;

import java.util.List;

/**
 * The refer-and-earn summary: how the referral bonus is earned, one heading and hint per step.
 * Registered as the referral info dialog while it shows; its close and action buttons dismiss it.
 */
public class MyReferralInfoDialog extends BaseDialog {
    /**
     * Read only in onCreate, so a change to the list after the dialog is created does not update
     * the shown text.
     */
    private final List<RefereeBonusDetails> bonusDetails;
    private ReferralInfoBinding binding;

    public MyReferralInfoDialog(Context context, List<RefereeBonusDetails> bonusDetails) {
        super(context);
        this.bonusDetails = bonusDetails;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutResources.myreferral_info_dialog, null, false);
        setContentView(binding.getRoot());
        // Example: steps (header "A", hint "x") and (header "B", no hint) give "A\nx\n\nB". A null
        // list gives an empty message.
        StringBuilder text = new StringBuilder();
        if (bonusDetails != null) {
            for (RefereeBonusDetails detail : bonusDetails) {
                // The separator goes in only once text exists. A first step with no header and no
                // hint adds nothing, so the next step starts without a blank line.
                if (text.length() > 0) {
                    text.append("\n\n");
                }
                if (detail.getContentHeader() != null) {
                    text.append(detail.getContentHeader());
                }
                if (detail.getHintMessage() != null) {
                    // A step with a hint but no header still gets the newline, so its hint appears
                    // on a line of its own.
                    text.append('\n').append(detail.getHintMessage());
                }
            }
        }
        binding.messageText.setText(text.toString());
        binding.toolbarBinding.a23CloseTv.setOnClickListener(v -> dismissDialog());
        binding.actionButton.setOnClickListener(v -> dismissDialog());
        // Registered after the content is set, so code that looks the dialog up finds it fully
        // built.
        AppDataContainer.getInstance().setReferralInfoDialog(this);
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
        // Clears the registration only if it still points at this dialog, so a newer dialog
        // registered since stays in place.
        if (AppDataContainer.getInstance().getReferralInfoDialog() == this) {
            AppDataContainer.getInstance().setReferralInfoDialog(null);
        }
    }
}
