/*
 * Shows the claimed vouchers from the shared AppDataContainer as a grid. When that list is null or
 * empty, it shows the empty-state layout with the no-claimed-vouchers text instead. onCreateView
 * stores the binding and the host activity as context, and onResume uses both. onResume reads the
 * list again and builds a fresh adapter each time the fragment resumes. The columns and padding
 * depend on a string resource compared with "tablet".
 */
package com.a23.games.giftvouchers.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.a23.games.adapters.GiftVoucherAdapter;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.FontManager;
import com.app.games.databinding.VouchersListBinding;
import com.example.games.DimenIds;
import com.a23.games.giftvouchers.models.VoucherDataModel;
import com.example.games.StringResources2;

import java.util.ArrayList;

public class ClaimedGiftVouchers extends Fragment {
    public ArrayList<VoucherDataModel> vouchers;
    public Context context;
    public VouchersListBinding binding;
    public int padding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation here has no try block, so a failure propagates out of onCreateView.
        binding = VouchersListBinding.inflate(inflater, container, false);
        context = getActivity();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            binding.headerText.setText(context.getResources().getString(StringResources2.pf_no_claimed_vouchers));
            // The list is read on each resume rather than kept from creation, so the grid follows
            // the container's current claimed list.
            vouchers = AppDataContainer.getInstance().getClaimedVouchers();
            FontManager.getInstance().applyFont(context, binding.headerText, 2);
            GridLayoutManager gridLayoutManager;
            // Null and empty lists both fall through to the empty-state branch.
            if (vouchers != null && (vouchers.size() > 0)) {
                binding.containerLayout.setVisibility(View.GONE);
                binding.vouchersList.setVisibility(View.VISIBLE);
                GiftVoucherAdapter voucherAdapter = new GiftVoucherAdapter(context, vouchers);
                // On a tablet the grid has three columns and padding of a third of
                // pf_gv_item_radius. Otherwise it has two columns and padding of half of _3sdp.
                // Both are truncated by integer division, for example 9 px / 2 = 4 px.
                if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                    gridLayoutManager = new GridLayoutManager(context, 3);
                    binding.vouchersList.setLayoutManager(gridLayoutManager);
                    padding = (getResources().getDimensionPixelSize(DimenIds.pf_gv_item_radius) / 3);
                    binding.vouchersList.setPadding(padding, padding, padding, padding);
                } else {
                    gridLayoutManager = new GridLayoutManager(context, 2);
                    binding.vouchersList.setLayoutManager(gridLayoutManager);
                    padding = (getResources().getDimensionPixelSize(DimenIds._3sdp) / 2);
                    binding.vouchersList.setPadding(padding, padding, padding, padding);
                }
                binding.vouchersList.setAdapter(voucherAdapter);
                binding.vouchersList.getAdapter().notifyDataSetChanged();
            } else {
                binding.containerLayout.setVisibility(View.VISIBLE);
                binding.vouchersList.setVisibility(View.GONE);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
}
