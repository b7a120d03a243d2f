/*
 * Sizes and stacks the bonus popup's views relative to a display size. The container gets 60% of
 * the width and 70% of the height, and the message, earned and reward views are chained with BELOW
 * rules. The button is sized, given a green background and labelled. displaySize and iv must both
 * be set before run, since every step dereferences them.
 */
package com.pelnetec.game.dialog;

import android.graphics.Point;
import android.widget.RelativeLayout;

import com.pelnetec.R;

class RummyDemoBonusLayoutRunnable implements Runnable {

	Point displaySize;
	RummyDemoBonusDialog iv;
	public void run() {
		
		RelativeLayout.LayoutParams rl_parent_lp = (RelativeLayout.LayoutParams) iv.getBonusContainer(iv).getLayoutParams();
		rl_parent_lp.width = (int) (displaySize.x *0.6f);
		rl_parent_lp.height = (int) (displaySize.y *0.7f);
		iv.getBonusContainer(iv).setLayoutParams(rl_parent_lp);

		// tv_bonus_msg
		RelativeLayout.LayoutParams tv_bonus_msg_lp = (RelativeLayout.LayoutParams) iv.getBonusMsgView(iv).getLayoutParams();
		// Top margins scale with the display width, not its height. With a 1920x1080 size this
		// margin is 48 px, and the container above is 1152x756.
		tv_bonus_msg_lp.topMargin = (int) (displaySize.x *0.025f);
		iv.getBonusMsgView(iv).setLayoutParams(tv_bonus_msg_lp);
		
		// tv_earned
		RelativeLayout.LayoutParams tv_earned_lp = (RelativeLayout.LayoutParams) iv.getEarnedView(iv).getLayoutParams();
		// The BELOW rule refers to the message view's id, so that view needs an id for the chain
		// to take effect.
		tv_earned_lp.addRule(RelativeLayout.BELOW, iv.getBonusMsgView(iv).getId());
		tv_earned_lp.topMargin = (int) (displaySize.x *0.01f);
		iv.getEarnedView(iv).setLayoutParams(tv_earned_lp);
		
		// tv_reward_amt
		RelativeLayout.LayoutParams tv_reward_amt_lp = (RelativeLayout.LayoutParams) iv.getRewardAmtView(iv).getLayoutParams();
		tv_reward_amt_lp.addRule(RelativeLayout.BELOW, iv.getEarnedView(iv).getId());
		iv.getRewardAmtView(iv).setLayoutParams(tv_reward_amt_lp);	
		
		// tv_rs_btn
		RelativeLayout.LayoutParams tv_rs_btn_lp = (RelativeLayout.LayoutParams) iv.getRsButton(iv).getLayoutParams();
		// For 1920x1080 the button becomes 384x86 px (1080 * 0.08 = 86.4, truncated by the int
		// cast) with a 38 px top margin.
		tv_rs_btn_lp.width = (int) (displaySize.x *0.2f);
		tv_rs_btn_lp.height = (int) (displaySize.y *0.08f);
		tv_rs_btn_lp.addRule(RelativeLayout.BELOW, iv.getRewardAmtView(iv).getId());
		tv_rs_btn_lp.topMargin = (int) (displaySize.x * 0.02f);
		iv.getRsButton(iv).setLayoutParams(tv_rs_btn_lp);
		iv.getRsButton(iv).setBackgroundResource(R.drawable.confirm_green_button_selector);
		iv.getRsButton(iv).setText("Rummy School");
	}
}
