package com.pelnetec.game.fragments;

import com.pelnetec.game.components.SimpleTooltip;

class BaseGameFragment$90 implements Runnable{
    BaseGameFragment this$0;
    SimpleTooltip val$toolTip;


    /**
     * As with the leader board tooltip, this refreshes the text to the current chips only when the
     * tooltip was showing.
     */
    @Override
    public void run() {
        if (val$toolTip.isShowing()) {
            val$toolTip.dismiss();
            val$toolTip.setText(BaseGameFragment.getApplicationContainer(this.this$0).getPlayer().getChips());
        }
    }
}
