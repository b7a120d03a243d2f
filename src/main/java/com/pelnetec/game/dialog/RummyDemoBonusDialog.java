/*
 * Holds the views of the demo-game bonus popup and exposes them through static accessors that take
 * the instance explicitly, so RummyDemoBonusLayoutRunnable in the same package can size and
 * arrange them. The protected no-argument constructor passes null context, table and popup type to
 * the superclass, and the three superclass hooks do nothing.
 */
package com.pelnetec.game.dialog;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class RummyDemoBonusDialog extends GameImmersiveDialog {

	private RelativeLayout rl_demogame_bonus_container;
	private TextView tv_bonus_msg, tv_earned, tv_reward_amt, tv_rs_btn;
	private RelativeLayout rl_bonus_handler;

	protected RummyDemoBonusDialog() {
		super(null, null, null);
	}

	@Override
	public void refreshDialog() {

	}

	@Override
	public void resetDialog() {

	}

	@Override
	public void onDialogDismissed() {

	}

	public static RelativeLayout getBonusContainer(RummyDemoBonusDialog iv) {
		return iv.rl_demogame_bonus_container;
	}

	public static TextView getBonusMsgView(RummyDemoBonusDialog iv) {
		return iv.tv_bonus_msg;
	}

	public static TextView getEarnedView(RummyDemoBonusDialog iv) {
		return iv.tv_earned;
	}

	public static TextView getRewardAmtView(RummyDemoBonusDialog iv) {
		return iv.tv_reward_amt;
	}

	public static TextView getRsButton(RummyDemoBonusDialog iv) {
		return iv.tv_rs_btn;
	}

}
