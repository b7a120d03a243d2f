/*
 * Shows the active vouchers kept in the shared AppDataContainer as a grid, or an empty-state
 * layout when there are none. onCreateView inflates the binding and stores the host activity as
 * context, and onResume reads both, so onCreateView must run first. On every resume the list is
 * read again and a new adapter is built, so changes made to the container while the fragment was
 * away show up on return. The column count and padding follow a string resource that marks tablet
 * builds.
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
import com.a23.games.common.AppHelper;
import com.app.games.databinding.VouchersListBinding;
import com.example.games.DimenIds;
import com.a23.games.giftvouchers.models.VoucherDataModel;
import com.example.games.StringResources2;

import java.util.ArrayList;

public class ActiveGiftVouchers extends Fragment {
    public ArrayList<VoucherDataModel> vouchers;
    public VouchersListBinding binding;
    public Context context;
    public int padding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            binding = VouchersListBinding.inflate(inflater, container, false);
            context = getActivity();
            return binding.getRoot();
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The empty-state text is set on each resume before the list check, so it is in place
            // whichever branch runs.
            binding.headerText.setText(context.getResources().getString(StringResources2.pf_no_vouchesrs_available));
            vouchers = AppDataContainer.getInstance().getActiveVouchers();
            FontManager.getInstance().applyFont(context, binding.headerText, 2);
            GridLayoutManager gridLayoutManager;
            // A null list and an empty list both take the else branch and show the empty-state
            // layout.
            if (vouchers != null && (vouchers.size() > 0)) {
                binding.containerLayout.setVisibility(View.GONE);
                binding.vouchersList.setVisibility(View.VISIBLE);
                GiftVoucherAdapter voucherAdapter = new GiftVoucherAdapter(context, vouchers);
                // Tablet builds get three columns and a third of pf_gv_item_radius as padding;
                // other builds get two columns and half of _3sdp. Integer division truncates, so
                // 10 px / 3 gives 3 px and 7 px / 2 gives 3 px.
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
