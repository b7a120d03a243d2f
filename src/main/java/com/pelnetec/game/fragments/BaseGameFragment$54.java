package com.pelnetec.game.fragments;

import com.pelnetec.game.components.SimpleTooltip;

class BaseGameFragment$54 implements Runnable {

    BaseGameFragment this$0;
    SimpleTooltip val$spinHeaderToolTip;

    /**
     * Dismisses the spin header tooltip only if it is still on screen when this runs.
     */
    @Override
    public void run() {
        if(val$spinHeaderToolTip.isShowing()){
            val$spinHeaderToolTip.dismiss();
        }
    }
}
