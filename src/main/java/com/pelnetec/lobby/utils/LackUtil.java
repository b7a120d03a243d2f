/*
 * Restarts the player's lack games, the list held on the container's player, one after another, up
 * to three of them. processLackGames starts the first entry and sets a six-second timer that marks
 * lack processing done. startNextLackGame is then called with the counter of the game just started
 * and launches the next one. It clears the list when the list runs out or the three-game cap is
 * reached. Each start is posted through a Handler and sent to GameJoinRequestHandler, with the
 * counter used as the game activity index.
 */
package com.pelnetec.lobby.utils;

import com.app.games.communication.CommunicationHandler;
import android.content.Context;
import android.os.Handler;

import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.lobby.domain.ActiveGame;
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel;
import com.pelnetec.lobby.uidialogs.DisplayAlertDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

public class LackUtil {


    /**
     * Sets the lack-processed flag back to true 6000 ms later on the calling thread's Looper,
     * whether or not the remaining games have started by then.
     */
    public final void delayLackReset(final ApplicationContainer appcontainer) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                appcontainer.getPlayer().setLackProcessed(true);
            }
        }, 6000);
    }

    /**
     * If the join timeout restriction applies, the pending lack games are marked processed and
     * dropped instead of started. The container's not-allowed-games flag is cleared at the end of
     * every path except that early return.
     */
    public void processLackGames(Context context, ApplicationContainer appcontainer) {
        if (appcontainer.getPlayer().getLackGames().size() > 0) {
            if (CommunicationHandler.getInstance().checkTimeOutRestriction(context, "gameJoinsEvent")) {
                appcontainer.getPlayer().setLackProcessed(true);
                appcontainer.getPlayer().getLackGames().clear();
                return;
            }
            // The flag is set to unprocessed before the first start. The last argument is true
            // only when the list holds exactly one game.
            appcontainer.getPlayer().setLackProcessed(false);
            // Reset the lack flag after a delay
            delayLackReset(appcontainer);
            //Start the first game
            startLackGame(context, appcontainer, appcontainer.getPlayer().getLackGames().get(0), 0, (appcontainer.getPlayer().getLackGames().size() - 1 == 0));
            if (appcontainer.isLackContainsNonAlloweMobileGames()) {
                // Display not allowed in mobile string
                String notAllowedMobileMsg = StringManager.getInstance().getLobbyData().get(LobbyStrings.NOT_ALLOWED_GAMES_IN_MOBILE_MSG1);
                notAllowedMobileMsg += StringManager.getInstance().getLobbyData().get(LobbyStrings.NOT_ALLOWED_GAMES_IN_MOBILE_MSG2);
                for (int alertCounter = 0; alertCounter < 3; alertCounter++) {
                    DisplayUtils.getInstance().showMessage(context, notAllowedMobileMsg);
                }
            }


        } else {
            appcontainer.getPlayer().setLackProcessed(true);
            if (appcontainer.isLackContainsNonAlloweMobileGames()) {
                // Display not allowed in mobile string
                String notAllowedMobileMsg = StringManager.getInstance().getLobbyData().get(LobbyStrings.NOT_ALLOWED_GAMES_IN_MOBILE_MSG1);
                notAllowedMobileMsg += StringManager.getInstance().getLobbyData().get(LobbyStrings.NOT_ALLOWED_GAMES_IN_MOBILE_MSG2);
                DisplayAlertDialog alertDialog = new DisplayAlertDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "LackError",
                        1);
                if (!alertDialog.isShowing())
                    alertDialog.showAlert(notAllowedMobileMsg);
            }
        }
        appcontainer.setLackContainsNonAlloweMobileGames(false);
    }

    public void startNextLackGame(Context context, ApplicationContainer appcontainer, int counter) {
        // Starts the entry after counter only while that entry exists and its index is below 3.
        // For example, with five lack games, counter 1 starts index 2, while counter 2 falls
        // through to mark processing done and clear the list.
        if ((counter + 1) < appcontainer.getPlayer().getLackGames().size() && (counter + 1) < 3) {
            startLackGame(context, appcontainer, appcontainer.getPlayer().getLackGames().get(counter + 1), (counter + 1), ((counter + 1) == appcontainer.getPlayer().getLackGames().size() - 1));
        } else {
            appcontainer.getPlayer().setLackProcessed(true);
            appcontainer.getPlayer().getLackGames().clear();
        }
    }

    /**
     * Posts the start 10 ms later through a Handler on the calling thread. counter is written onto
     * the model as its table slot index. Tourney games pass their TourneyStartModel with an empty
     * stake and no active game. Other games pass their game definition, its ID as the stake
     * argument, and the active game. Both use request source 4.
     */
    public void startLackGame(final Context context, final ApplicationContainer appcontainer, final ActiveGame activeGame, final int counter, final boolean isLast) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DisplayUtils.getInstance().printLog("LackGames", "Starting Game: " + (counter + 1));
                if (activeGame.isTourneyGame()) {
                    TourneyStartModel tsm = activeGame.getTourneyStartModel();
                    // Set the Tab index required for LACK
                    tsm.setGameActivityIndex(counter);
                    GameJoinRequestHandler.getInstance().startGame(context, tsm, "", true, null, 4, null);
                } else {
                    activeGame.setGameActivityIndex(counter);
                    GameJoinRequestHandler.getInstance().startGame(context, activeGame.getGameDefStatus(), activeGame.getGameDefStatus().getGameDefID(), true, activeGame, 4, null);
                }
            }
        }, 10);
    }

}
