package com.pelnetec.game.fragments;

import com.pelnetec.common.AppConstants;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.tootip.TourToolTips;

/**
 * Shows the closed-deck draw prompt alone, without the preceding open-deck step.
 */
class RummySchoolFragment2$32 implements Runnable {
    RummySchoolFragment2 fragment;
    @Override
    public void run() {
        try {

            // Only one tooltip is kept in the field, so any current one is dismissed before
            // replacing it.
            if (fragment.toolTip != null)
                fragment.toolTip.dismiss();

            String text = StringManager.getInstance().getLocalString("Game", "Tap here to draw a card");
            fragment.toolTip = TourToolTips.getInstance().createTooltip(fragment.getContext(),
                    AppConstants.CLOSED_TOOLTIP, fragment.deckCard, text, true, false,
                    fragment.table.getTableId());

            fragment.toolTip.setCancelable(true);
            fragment.toolTip.show();


            // Enabled last, so the card is not clickable if creating or showing the tooltip
            // throws.
            fragment.deckCard.setClickable(true);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
