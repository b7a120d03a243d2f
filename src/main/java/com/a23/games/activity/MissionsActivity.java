/*
 * Shows MissionsFragment under the common header titled from pf_title_missions; the back arrow and
 * the close text both finish the activity.
 */
package com.a23.games.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.a23.games.a23Missions.MissionsFragment;
import com.a23.games.common.AppDataContainer;
import com.app.games.databinding.ContainerLayoutBinding;
import com.example.games.LayoutResources;

/**
 * Missions screen: the common header over MissionsFragment.
 */
public class MissionsActivity extends AppCompatActivity {

    public ContainerLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutResources.activity_a23_missions);
        AppDataContainer.getInstance().setTopActivity(this);
        binding.toolbar.a23HeaderTitleTv.setText(getString(com.example.games.R.string.pf_title_missions));
        binding.toolbar.a23ArrowBackBtn.setOnClickListener(v -> finish());
        binding.toolbar.a23CloseTv.setOnClickListener(v -> finish());
        // Added only on a first start, since after a recreation the fragment manager restores the
        // fragment itself.
        if (savedInstanceState == null) {
            // getInstance returns the fragment held in MissionsFragment's static field, or a new
            // one when none is held.
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.fragmentContainer.getId(), MissionsFragment.getInstance())
                    .commit();
        }
    }
}
