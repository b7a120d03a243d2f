package com.pelnetec.lobby.dialog;

import android.app.Dialog;
import android.view.View;

import com.pelnetec.lobby.listeners.CustomClickListner;

/**
 * Same close-only handler as StakeTourneyDialog$16, wired to a different control.
 */
class StakeTourneyDialog$17 extends CustomClickListner {
    StakeTourneyDialog stakeTourneyDialog;
    Dialog inValidRegisterDialog;
    @Override
    public void fireEvent(View v) throws Exception {
        if (inValidRegisterDialog != null && inValidRegisterDialog.isShowing()) {
            inValidRegisterDialog.dismiss();
        }
    }

    protected StakeTourneyDialog$17() {
        super(null);
    }
}
