/*
 * Builds the tab's list once, when the view is created, from the bonus response kept in the
 * AppDataContainer singleton. It shows only the unhidden bonuses, through the same
 * GstBonusOffersAdapter the add-cash screen uses, and shows the empty-state text when nothing is
 * there. Later changes to the stored response appear only after the view is created again.
 */
package com.a23.games.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.common.AppDataContainer;
import com.a23.games.gstWallet.GstBonusOffersAdapter;
import com.a23.games.wallet.model.BonusResponse;
import com.a23.games.wallet.model.ListOfBonus;
import com.example.games.LayoutResources;
import com.example.games.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Active offers tab of the offers screen: the bonus offers the player was last given.
 */
public class ActiveOffersFragment extends Fragment {

    public static ActiveOffersFragment newInstance() {
        return new ActiveOffersFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutResources.fragment_active_offers, container, false);
        RecyclerView list = root.findViewById(R.id.active_offers_recycler);
        BonusResponse bonusResponse = AppDataContainer.getInstance().getBonusResponse();
        // A missing response or a null unhidden list falls back to an empty list, so the adapter
        // never gets null and the empty text shows.
        List<ListOfBonus> offers = bonusResponse != null && bonusResponse.getUnHiddenBonusList() != null
                ? bonusResponse.getUnHiddenBonusList() : new ArrayList<>();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The add-cash screen passes "addCash" and itself here; this tab passes "offers" and null
        // as the last argument.
        list.setAdapter(new GstBonusOffersAdapter(getContext(), offers, "offers", null));
        root.findViewById(R.id.active_offers_empty_tv).setVisibility(offers.isEmpty() ? View.VISIBLE : View.GONE);
        return root;
    }
}
