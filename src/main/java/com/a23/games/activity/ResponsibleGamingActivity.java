/*
 * Builds the responsible gaming menu from a MenuHeaderData passed as JSON in the intent: the
 * header's title goes to the toolbar and each sub-type becomes a TitledClickAction row, whose
 * adapter handles the clicks. Both back and close buttons finish the screen.
 */
package com.a23.games.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.a23.games.adapters.ResponsibleGamingAdapter;
import com.a23.games.addcashlimit.model.TitledClickAction;
import com.a23.games.common.AppDataContainer;
import com.a23.games.hambergermenu.model.MenuChildData;
import com.a23.games.hambergermenu.model.MenuHeaderData;
import com.app.games.databinding.RecyclerContainerBinding;
import com.example.games.LayoutResources;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Responsible gaming menu: the entries of the "menuHeaderData" extra (a MenuHeaderData as JSON),
 * each opening its click action.
 */
public class ResponsibleGamingActivity extends AppCompatActivity {

    public RecyclerContainerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutResources.activity_responsible_gaming);
        AppDataContainer.getInstance().setTopActivity(this);
        // Gson gives null for a missing extra, which leaves the default title and an empty list.
        MenuHeaderData header = new Gson().fromJson(getIntent().getStringExtra("menuHeaderData"), MenuHeaderData.class);
        List<TitledClickAction> items = new ArrayList<>();
        if (header != null) {
            binding.headerBinding.a23HeaderTitleTv.setText(header.getTitle());
            // A header without sub-types shows its title over an empty list.
            if (header.getSubTypes() != null) {
                for (MenuChildData child : header.getSubTypes()) {
                    // Only the title and click action of each child are carried into its row, in
                    // the order given.
                    items.add(new TitledClickAction(child.getTitle(), child.getClickAction()));
                }
            }
        }
        binding.headerBinding.a23ArrowBackBtn.setOnClickListener(v -> finish());
        binding.headerBinding.a23CloseTv.setOnClickListener(v -> finish());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new ResponsibleGamingAdapter(this, items));
    }
}
