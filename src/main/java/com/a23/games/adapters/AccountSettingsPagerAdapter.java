/*
 * Supplies the two pages of an account-and-settings pager, building an account fragment at
 * position 0 and a game settings fragment at position 1 when FragmentPagerAdapter asks for them.
 */
package com.a23.games.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.a23.games.fragments.AccountFragment;
import com.a23.games.fragments.GamesSettingFragment;

public class AccountSettingsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Public and static, so a change affects every instance, while getItem maps only positions 0
     * and 1 to fragments.
     */
    public static int pageCount = 2;

    public AccountSettingsPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @NonNull
    @Override
    public Fragment getItem(int pos) {

        switch (pos) {

            case 0: return AccountFragment.getInstance();
            case 1: return GamesSettingFragment.newInstance();
            default: return null;
        }

    }
}
