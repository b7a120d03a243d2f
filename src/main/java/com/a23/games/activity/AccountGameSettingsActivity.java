/*
 * Shows the account and game settings pages as tabs under a header titled from pf_title_account,
 * and registers itself as AppDataContainer's top activity.
 */
package com.a23.games.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.a23.games.adapters.AccountSettingsPagerAdapter;
import com.a23.games.common.AppDataContainer;
import com.app.games.databinding.TabsHostBinding;
import com.example.games.LayoutResources;

/**
 * Account and game settings: the account tab (AccountFragment) and the game settings tab
 * (GamesSettingFragment) under the common header.
 */
public class AccountGameSettingsActivity extends AppCompatActivity {

    public TabsHostBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutResources.activity_account_game_settings);
        AppDataContainer.getInstance().setTopActivity(this);
        binding.commonHeader.a23HeaderTitleTv.setText(getString(com.example.games.R.string.pf_title_account));
        // The back arrow and the close text both just finish the activity.
        binding.commonHeader.a23ArrowBackBtn.setOnClickListener(v -> finish());
        binding.commonHeader.a23CloseTv.setOnClickListener(v -> finish());
        binding.viewPager.setAdapter(new AccountSettingsPagerAdapter(getSupportFragmentManager()));
        // Makes one tab for each page of the adapter, titled by its page titles, and keeps the
        // tabs and the pager in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
