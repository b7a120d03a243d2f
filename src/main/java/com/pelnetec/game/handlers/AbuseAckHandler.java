/*
 * Handles a lobby acknowledgement. It reads a true/false value from the second '#'-separated field
 * of the command data and stores it as the current player's report-a-problem status. It then posts
 * a refresh of the active table's fragment in the visible game activity to the main thread.
 * Exceptions thrown while the flag is parsed or stored are shown to the user through DisplayUtils,
 * and the handler returns null.
 */
package com.pelnetec.game.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.ClientApplication;
import com.pelnetec.commands.LobbyCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class AbuseAckHandler implements HandlerInt {

    @Override
    public UIModel handle(Command command) {
        LobbyCommand lc = (LobbyCommand) command;
        try {
            String[] data = lc.getData().split("#");
            final ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance()
                    .getAbstractContainer();

            Player player = applicationContainer.getPlayer();
            if (player != null) {
                // Any case of "true" sets the status. For example, "ack#TRUE" gives true, while
                // "ack#no" or "ack" with no second field gives false. If there is no player,
                // nothing is stored.
                if (data != null && data.length > 1 && data[1].equalsIgnoreCase("true"))
                    player.setReportAProblemStatus(true);
                else player.setReportAProblemStatus(false);
            }
            // The refresh is posted to the main looper so refreshTable runs on the UI thread. It
            // runs after handle has already returned.
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Each step is checked for null because there may be no visible game activity
                    // or no fragment for the active table. In either case nothing is refreshed.
                    if (applicationContainer != null &&
                            applicationContainer.getCurrentVisibleGameActivity() != null &&
                            applicationContainer.getCurrentVisibleGameActivity().getFragmentForTable(applicationContainer.getCurrentVisibleGameActivity().getCurrentActiveTable()) != null
                    )
                        applicationContainer.getCurrentVisibleGameActivity().getFragmentForTable(applicationContainer.getCurrentVisibleGameActivity().getCurrentActiveTable()).refreshTable();
                }
            });
        } catch (Exception ex) {
            // This catch covers only the synchronous part. An exception inside the posted Runnable
            // is raised later on the main thread and does not reach this block.
            DisplayUtils.getInstance().showError(ClientApplication.getContext(), ex);
        }
        return null;
    }
}
