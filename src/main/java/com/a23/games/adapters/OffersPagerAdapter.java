/*
 * Backs a three-tab offers pager that builds the promotions, active offers and rewards fragments
 * by position. Whenever the adapter is notified of a change, every page is removed and added
 * again.
 */
package com.a23.games.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.a23.games.fragments.ActiveOffersFragment;
import com.a23.games.fragments.PromotionsFragment;
import com.a23.games.fragments.RewardsFragment;

public class OffersPagerAdapter extends FragmentPagerAdapter {

    public Context context;

    public OffersPagerAdapter(@NonNull FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @NonNull
    @Override
    public Fragment getItem(int pos) {

        switch (pos) {

            case 0:
                return PromotionsFragment.newInstance();
            case 1:
                return ActiveOffersFragment.newInstance();
            case 2:
                return new RewardsFragment(null);
            // Any position outside 0 to 2 returns null.
            default:
                return null;
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the ViewPager that no current page keeps its place, so each
        // notifyDataSetChanged removes every page and instantiates it again.
        return POSITION_NONE;
    }
}
