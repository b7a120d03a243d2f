/*
 * Click handler that closes the invalid-registration dialog when one is set and still showing; the
 * checks make an early or repeated click do nothing.
 */
package com.pelnetec.lobby.dialog;

import android.app.Dialog;
import android.view.View;

import com.pelnetec.lobby.listeners.CustomClickListner;

class StakeTourneyDialogClick16 extends CustomClickListner {
    StakeTourneyDialog stakeTourneyDialog;
    Dialog inValidRegisterDialog;
    @Override
    public void fireEvent(View v) throws Exception {
        if (inValidRegisterDialog != null && inValidRegisterDialog.isShowing()) {
            inValidRegisterDialog.dismiss();
        }
    }

    protected StakeTourneyDialogClick16() {
        super(null);
    }
}
