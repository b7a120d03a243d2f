package com.app.games.communication;

import com.example.games.GamesApplication;
import com.a23.games.common.AppDataContainer;
import com.games.dialogs.PlayerDetailsDialog;

/**
 * Stores the current activity on the handler and hands a new PlayerDetailsDialog to AppDataContainer.
 */
public class ConsentDialogTask implements Runnable {

    /**
     * Supplies both the communication handler and the path for the dialog.
     */
    final ConsentCheckTask consentTask;

    ConsentDialogTask(ConsentCheckTask commHandler) {
        this.consentTask = commHandler;
    }

    @Override
    public void run() {
        // Takes whatever activity is current when the delayed post fires, which may differ from
        // the one current when it was scheduled.
        consentTask.handler.activity = GamesApplication.getInstance().currentActivity;
        // The new dialog is only handed to AppDataContainer here; nothing in this method shows it.
        AppDataContainer.getInstance().setPlayerDetailsDialog(new PlayerDetailsDialog(consentTask.handler.activity, consentTask.path));
    }
}
