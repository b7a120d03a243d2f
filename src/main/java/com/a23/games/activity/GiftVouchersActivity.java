/*
 * Hosts RewardsFragment in gv_fragment_container, passes it the "clickLocation" extra, and
 * registers itself as AppDataContainer's top activity.
 */
package com.a23.games.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.common.AppDataContainer;
import com.a23.games.fragments.RewardsFragment;
import com.example.games.LayoutResources;
import com.example.games.R;

/**
 * Gift vouchers screen: RewardsFragment, told where the player came from ("clickLocation").
 */
public class GiftVouchersActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.pf_activity_giftvouchers);
        AppDataContainer.getInstance().setTopActivity(this);
        FrameLayout container = findViewById(R.id.gv_fragment_container);
        // Only on a first start: after a recreation the fragment manager restores the fragment
        // that was already there, and replacing it would discard its restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), new RewardsFragment(getIntent().getStringExtra("clickLocation")))
                    .commit();
        }
    }
}
