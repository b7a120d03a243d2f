package com.pelnetec.game.fragments;

import android.view.View;

/**
 * Animates the hint arrow stored under the string form of index.
 */
class RummySchoolFragment2$46 implements Runnable {
    int index;
    RummySchoolFragment2 fragment;
    @Override
    public void run() {
        try {
            // Keys are strings, so index 3 looks up "3"; a missing key yields null, which is
            // passed on as is.
            fragment.animateHintView((View) RummySchoolFragment2.getArrowList(fragment).get("" + index));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
