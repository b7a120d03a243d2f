/*
 * Holds the views of the rummy school completion popup and exposes them through static accessors
 * for RummySchoolCompleteLayoutRunnable. The protected constructor passes nulls to the superclass,
 * and its hooks do nothing.
 */
package com.pelnetec.game.dialog;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RummySchoolCompleteDialog extends GameImmersiveDialog {

	/**
	 * Package-visible so RummySchoolCompleteLayoutRunnable can read it directly to resolve the
	 * message colour.
	 */
	Context context;
	private RelativeLayout rl_complete_parent;
	private TextView tv_comp_msg;
	private TextView tv_ok_bnt;

	protected RummySchoolCompleteDialog() {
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

	public static RelativeLayout getCompleteParent(RummySchoolCompleteDialog v) {

		return v.rl_complete_parent;
	}

	public static TextView getCompMsgView(RummySchoolCompleteDialog v) {

		return v.tv_comp_msg;
	}

	public static TextView getOkButton(RummySchoolCompleteDialog v) {

		return v.tv_ok_bnt;
	}

}
