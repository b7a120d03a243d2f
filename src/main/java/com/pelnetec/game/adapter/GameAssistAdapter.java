/*
 * Feeds a ViewPager2 with three pages, each a new ContentFragment whose arguments carry an
 * "image_resource" drawable picked by the page position.
 */
package com.pelnetec.game.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelnetec.R;
import com.pelnetec.game.ContentFragment;

public class GameAssistAdapter extends FragmentStateAdapter {

    protected GameAssistAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new ContentFragment();
        Bundle args = new Bundle();
        args.putInt("image_resource", getIconResource(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // The fixed count of 3 matches the three cases in getIconResource, so the pager only ever
        // asks for positions 0 to 2.
        return 3;
    }

    // Method to get icon resource based on position
    public final int getIconResource(int position) {
        switch (position) {
            case 0:
                return R.drawable.game_assist_joker;
            case 1:
                return R.drawable.game_assist_valid;
            case 2:
                return R.drawable.game_assist_score;
            // Any position outside 0 to 2 falls back to the joker drawable, the same one used for
            // position 0.
            default:
                return R.drawable.game_assist_joker;
        }
    }
}
