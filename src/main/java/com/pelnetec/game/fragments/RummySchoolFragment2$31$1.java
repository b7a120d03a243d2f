package com.pelnetec.game.fragments;

import com.pelnetec.common.AppConstants;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.tootip.TourToolTips;

/**
 * Second step of the deck tour: swaps the open-deck tooltip for the closed-deck one.
 */
class RummySchoolFragment2$31$1 implements Runnable {
    final RummySchoolFragment2$31 outer;

    public RummySchoolFragment2$31$1(RummySchoolFragment2$31 local) {
        outer = local;

    }

    @Override
    public void run() {
        try {

            // Dismiss first so the open-deck tooltip does not stay on screen under the new one.
            if (outer.fragment.toolTip != null)
                outer.fragment.toolTip.dismiss();

            String text = StringManager.getInstance().getLocalString("Game", "This is Close Deck, Tap here to draw a card");
            outer.fragment.toolTip = TourToolTips.getInstance().createTooltip(outer.fragment.getContext(),
                    AppConstants.CLOSED_TOOLTIP, outer.fragment.deckCard, text, true, false,
                    outer.fragment.table.getTableId());

            outer.fragment.toolTip.setCancelable(true);
            outer.fragment.toolTip.show();


            // The deck becomes tappable only after its tooltip is shown; an exception earlier
            // leaves it unclickable.
            outer.fragment.deckCard.setClickable(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
