/*
 * Runnable that closes a tooltip popup and shows it again at a fixed x, centred on the midpoint of
 * two y positions; set all four fields before run.
 */
package com.pelnetec.game.tootip;

import android.view.Gravity;
import android.view.View;

class LeftArrowToolTipShowTask implements Runnable {
    LeftArrowToolTip tooltip;
    View anchor;
    int xLeft, positionY1,positionY2;
    @Override
    public void run() {
        // Dismissing first means showAtLocation is never called on a window that is still showing.
        // For example, y values 100 and 300 with a 40-pixel content height give a top of 180.
        tooltip.dismiss();
        // Vertically center the tooltip between the two anchor positions
        tooltip.showAtLocation(anchor, Gravity.NO_GRAVITY,  xLeft, (positionY1+positionY2)/ 2 - LeftArrowToolTip.contentViewOf(tooltip).getHeight() / 2);
    }
}
