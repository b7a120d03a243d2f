package com.a23.games.fragments;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the offers screen, holding the pages that OffersPagerAdapter gives.
 */
public class A23OffersViewPager extends ViewPager {

    public A23OffersViewPager(Context context) {
        super(context);
    }

    public A23OffersViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
