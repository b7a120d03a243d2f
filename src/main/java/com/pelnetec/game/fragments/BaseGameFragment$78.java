package com.pelnetec.game.fragments;

import com.pelnetec.game.components.SimpleTooltip;

class BaseGameFragment$78 implements Runnable {
    final BaseGameFragment this$0;

    final SimpleTooltip val$leaderBoardGameToolTip;


    public BaseGameFragment$78(BaseGameFragment baseGameFragment, SimpleTooltip simpleTooltip) {
        this.this$0 = baseGameFragment;
        this.val$leaderBoardGameToolTip = simpleTooltip;
    }

    /**
     * The tooltip's text is reset to the player's current chips only after it is dismissed, so the
     * next time it is shown it carries the latest value.
     */
    @Override
    public void run() {
        if (this.val$leaderBoardGameToolTip.isShowing()) {
            this.val$leaderBoardGameToolTip.dismiss();
            // getChips returns "0" when chips were never set, so the text is never null.
            this.val$leaderBoardGameToolTip.setText(BaseGameFragment.getApplicationContainer(this.this$0).getPlayer().getChips());
        }
    }
}
