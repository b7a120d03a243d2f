package com.a23.games.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.a23.games.adapters.OffersPagerAdapter;
import com.a23.games.common.AppDataContainer;
import com.app.games.databinding.OffersTabsBinding;
import com.example.games.LayoutResources;

/**
 * Offers screen: tabs for promotions, active bonus offers and gift vouchers (OffersPagerAdapter).
 * The "activeTab" extra picks the first tab shown: "A23Bonus" the offers, "A23Vouchers" the
 * vouchers, anything else the promotions.
 */
public class A23OffersActivity extends AppCompatActivity {

    public OffersTabsBinding binding;
    /** The gift vouchers the rewards tab loaded last. */
    public com.a23.games.giftvouchers.models.GiftVouchersModelData giftVouchersData;
    /** The tab on display (0 promotions, 1 bonus offers, 2 gift vouchers). */
    public int currentTab;
    /** Starts the system's location-settings dialog (LocationTracker). */
    public androidx.activity.result.ActivityResultLauncher<androidx.activity.result.IntentSenderRequest> resultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult(), result -> {
            // The location-settings answer goes to the handler that asked for it.
            if (AppDataContainer.getInstance().locationResultHandler != null) {
                AppDataContainer.getInstance().locationResultHandler.handleResult(result);
            }
        });
        binding = DataBindingUtil.setContentView(this, LayoutResources.activity_a23_offers);
        AppDataContainer.getInstance().setTopActivity(this);
        binding.offersViewPager.setAdapter(new OffersPagerAdapter(getSupportFragmentManager(), this));
        binding.offersTabLayout.setupWithViewPager(binding.offersViewPager);
        currentTab = tabFor(getIntent().getStringExtra("activeTab"));
        binding.offersViewPager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }
        });
        binding.offersViewPager.setCurrentItem(currentTab);
    }

    public static int tabFor(String activeTab) {
        if ("A23Bonus".equalsIgnoreCase(activeTab)) {
            return 1;
        }
        if ("A23Vouchers".equalsIgnoreCase(activeTab)) {
            return 2;
        }
        return 0;
    }
}
