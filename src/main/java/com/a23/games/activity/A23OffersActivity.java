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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutResources.activity_a23_offers);
        AppDataContainer.getInstance().setTopActivity(this);
        binding.offersViewPager.setAdapter(new OffersPagerAdapter(getSupportFragmentManager(), this));
        binding.offersTabLayout.setupWithViewPager(binding.offersViewPager);
        binding.offersViewPager.setCurrentItem(tabFor(getIntent().getStringExtra("activeTab")));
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
