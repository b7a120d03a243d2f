/*
 * Handles a click by dismissing the dialog held in its field, and does nothing when that field is
 * unset or the dialog is already hidden.
 */
package com.pelnetec.lobby.dialog;

import android.app.Dialog;
import android.view.View;

import com.pelnetec.lobby.listeners.CustomClickListner;

/**
 * Same close-only handler as StakeTourneyDialogClick16, wired to a different control.
 */
class StakeTourneyDialogClick17 extends CustomClickListner {
    StakeTourneyDialog stakeTourneyDialog;
    /**
     * The constructor does not set this, so it must be assigned before a click can close anything.
     */
    Dialog inValidRegisterDialog;
    @Override
    public void fireEvent(View v) throws Exception {
        if (inValidRegisterDialog != null && inValidRegisterDialog.isShowing()) {
            inValidRegisterDialog.dismiss();
        }
    }

    protected StakeTourneyDialogClick17() {
        super(null);
    }
}
