/*
 * Shows the FAQ list and contact options from the new contact-us configuration, and filters the
 * FAQs as the player types. It registers itself as the container's listener, shows any
 * configuration the container already holds, and asks the presenter for fresh data. Each
 * updateNewContactUsData rebuilds the adapter, picks the VIP or non-VIP contact block and applies
 * the current search again. onDestroy unregisters the listener only while it is still this screen.
 */
package com.a23.games.hambergermenu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.a23.games.common.AppDataContainer;
import com.a23.games.hambergermenu.model.NewContactUsDataModel;
import com.a23.games.hambergermenu.model.VipAndNonVipModel;
import com.a23.games.hambergermenu.presenters.HamburgerMenuPresenterImpl;
import com.app.games.databinding.AbstractFaqsBinding;
import com.example.games.LayoutResources;

import java.util.ArrayList;

/**
 * Help screen: searchable FAQs (ContactUsExpandableAdapter) and the ways to reach support — write
 * to us (ContactUsActivity), call or mail, as the contact-us configuration gives them.
 */
public class NewContactUsActivity extends AppCompatActivity implements AppDataContainer.NewContactUsListener {

    public AbstractFaqsBinding binding;
    public ContactUsExpandableAdapter adapter;
    /**
     * The last configuration received; contactInfo reads it, and it stays null until the first
     * update.
     */
    public NewContactUsDataModel data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutResources.new_contact_us_activity);
        AppDataContainer.getInstance().setTopActivity(this);
        AppDataContainer.getInstance().setNewContactUsListener(this);
        binding.commonHeader.a23ArrowBackBtn.setOnClickListener(v -> finish());
        binding.commonHeader.a23CloseTv.setOnClickListener(v -> finish());
        binding.clWriteToUs.setOnClickListener(v -> startActivity(new Intent(this, ContactUsActivity.class)));
        binding.clCallUs.setOnClickListener(v -> callUs());
        // The search button and every text change run the same filter over the FAQs.
        binding.ivBtnSearch.setOnClickListener(v -> filter());
        binding.etSearchKeywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });
        // Configuration already held by the container is shown at once, before the request below
        // is made.
        if (AppDataContainer.getInstance().getNewContactUsData() != null) {
            updateNewContactUsData(AppDataContainer.getInstance().getNewContactUsData());
        }
        HamburgerMenuPresenterImpl.getInstance().loadNewContactUsData(this, "newContactUs");
    }

    @Override
    protected void onDestroy() {
        // Clears the listener only when it is still this instance, so a screen that registered
        // later is not unregistered.
        if (AppDataContainer.getInstance().getNewContactUsListener() == this) {
            AppDataContainer.getInstance().setNewContactUsListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void updateNewContactUsData(NewContactUsDataModel model) {
        data = model;
        // A null FAQ list becomes empty; each update replaces the adapter, which is why filter is
        // called again below.
        adapter = new ContactUsExpandableAdapter(this, model.getFaqs() != null ? model.getFaqs() : new ArrayList<>(), binding.expandableListView);
        binding.expandableListView.setAdapter(adapter);
        VipAndNonVipModel contact = contactInfo();
        // The call option shows only when the chosen contact block has a phone number.
        binding.clCallUs.setVisibility(contact != null && contact.getPhone() != null ? View.VISIBLE : View.GONE);
        filter();
    }

    public VipAndNonVipModel contactInfo() {
        if (data == null) {
            return null;
        }
        // VIP is a case-insensitive match on the player type, so "vip" also counts; with no user
        // model the player is treated as non-VIP.
        boolean vip = AppDataContainer.getInstance().getUserModel() != null && "VIP".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerType());
        // A VIP player whose VIP block is missing falls back to the non-VIP block, which may
        // itself be null.
        return vip && data.getVip() != null ? data.getVip() : data.getNonVip();
    }

    public void callUs() {
        VipAndNonVipModel contact = contactInfo();
        if (contact != null && contact.getPhone() != null) {
            // ACTION_DIAL opens the dialer with the number filled in, e.g. tel:12345, without
            // placing the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.getPhone())));
        }
    }

    public void filter() {
        // There is nothing to filter before the first configuration arrives.
        if (adapter == null) {
            return;
        }
        String query = binding.etSearchKeywords.getText() == null ? "" : binding.etSearchKeywords.getText().toString();
        adapter.filterData(query);
        // The no-results messages show whenever the filter leaves no FAQ groups, including when
        // the configuration has no FAQs at all.
        boolean none = adapter.getGroupCount() == 0;
        binding.tvNoResults.setVisibility(none ? View.VISIBLE : View.GONE);
        binding.tvDifferentKeywords.setVisibility(none ? View.VISIBLE : View.GONE);
    }
}
