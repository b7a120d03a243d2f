package com.pelnetec.game.fragments;

import com.pelnetec.common.AppConstants;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.tootip.TourToolTips;

/**
 * First step of the deck tour: shows the open-deck tooltip, then schedules the closed-deck step.
 */
class RummySchoolFragment2$31 implements Runnable {
    RummySchoolFragment2 fragment;

    @Override
    public void run() {
        try {
            String text = StringManager.getInstance().getLocalString("Game", "This is Open Deck, Discarded cards go here");
            fragment.toolTip = TourToolTips.getInstance().createTooltip(fragment.getContext(),
                    AppConstants.OPEN_TOOLTIP, fragment.openCard, text, true, false,
                    fragment.table.getTableId());
            fragment.toolTip.setCancelable(true);
            fragment.toolTip.show();
            // Move on to the closed deck tooltip after a delay
            RummySchoolFragment2.getCommonHandler(fragment).postDelayed(new RummySchoolFragment2$31$1(this), 4000L);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
