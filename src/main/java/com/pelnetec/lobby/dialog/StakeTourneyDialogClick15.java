/*
 * Click handler for the invalid-registration dialog. When the dialog's button text matches the
 * lobby's buy-real-chips label, it opens add cash in the stake tourney dialog's context. It then
 * always closes the dialog.
 */
package com.pelnetec.lobby.dialog;

import android.app.Dialog;
import android.view.View;

import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.lobby.listeners.CustomClickListner;
import com.pelnetec.lobby.model.TourneyinvalidRegModel;
import com.pelnetec.startup.ConfigRummy;

class StakeTourneyDialogClick15 extends CustomClickListner {
    StakeTourneyDialog stakeTourneyDialog;
    Dialog inValidRegisterDialog;
    TourneyinvalidRegModel tourneyInvalidRegModel;
    @Override
    public void fireEvent(View v) throws Exception {
        // Reads tourneyInvalidRegModel without a null check, so it must be set before any click.
        // The match ignores case.
        if(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS).equalsIgnoreCase(tourneyInvalidRegModel.getBtnText())){
            ConfigRummy.getInstance().getRummyCallbacks().openAddCash(StakeTourneyDialog.getDialogContext(stakeTourneyDialog), 0, null);
        }
        // Runs after add cash opens too, so the buying path also closes the dialog.
        if (inValidRegisterDialog != null && inValidRegisterDialog.isShowing()) {
            inValidRegisterDialog.dismiss();
        }
    }

    protected StakeTourneyDialogClick15() {
        super(null);
    }
}
