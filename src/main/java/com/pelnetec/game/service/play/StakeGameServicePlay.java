/*
 * Handles the game status event for stake tables. It parses the colon-separated data, decides from
 * bet and balance whether a rematch stays enabled, records the local player's status on the table,
 * then shows a won, eliminated or rejoin prompt. The table comes from the application container's
 * map by the event's table id. Any exception, including a missing table or short data, is passed
 * to DisplayUtils and ends the handling.
 */
package com.pelnetec.game.service.play;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.ClientApplication;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.GameDialogConstants;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.service.StakeGameService;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Note : message code 45 - WON , 23 - ELIMINATED
 */
public class StakeGameServicePlay extends StakeGameService {

    /**
     * Log tag named after the runtime class.
     */
    String TAG = this.getClass().getSimpleName();

    @Override
    public void ignoreEvent29(GameCommand event) {
        try {
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance()
                    .getAbstractContainer();
            Player player = applicationContainer.getPlayer();
            String tableId = event.getTableId();
            final Map<String, Table> gameTablesMap = applicationContainer.getGameTablesMap();
            Table table = gameTablesMap.get(tableId);
            String data = event.getData();
            // Same layout as the pool status event,
            // playerName:status[:text[$text2][:amount[:rank]]], with trailing empty fields dropped
            // by split.
            String[] values = data.split(":");
            String playerName = values[0];
            String statusMessage = values[1];

            GameDefStatus gameDefStatus = table.getGameDefStatus();

            String explanatoryText = "";
            String explanatoryText2 = "";
            if (values.length > 2) {
                String tdsSplitter = Pattern.quote("$");
                String[] tdsArray = values[2].split(tdsSplitter);
                explanatoryText = tdsArray[0];
                if (tdsArray.length > 1) {
                    explanatoryText2 = tdsArray[1];
                }
            }

            String expectedInWon = "";
            if (values.length > 3) {
                expectedInWon = values[3];
            }
            String expectedInSplitA = "";
            if (values.length > 4) {
                expectedInSplitA = values[4];
            }

            String betAmount = table.getGameDefStatus().getBet();
            // The bet is multiplied by 80 for PlayStake games and by 1 otherwise. A bet of "0.5"
            // on PlayStake needs a balance of at least 40.0; elsewhere it needs 0.5.
            int actualBetAmount = 1;
            if (table.getGameType().equalsIgnoreCase("PlayStake")) {
                actualBetAmount = 80;
            }
            double minBetAbleToPlay = Double.parseDouble(betAmount);
            int playerCountWhoYetToPlay = gameDefStatus.getMaxPlayers();
            double currentBalance = Double.parseDouble(player.getPlayerBalance());
            boolean hasSufficientBalance = currentBalance >= (minBetAbleToPlay * actualBetAmount);

            // Rematch is disabled unless there are exactly two seats and the balance covers the
            // multiplied bet. Otherwise the flag is left untouched.
            if (playerCountWhoYetToPlay != 2 || !hasSufficientBalance) {
                table.setRematchEnabled(false);
            }
            if (playerName.equalsIgnoreCase(player.getPlayerName())) {
                String tableStatus = statusMessage;
                // The local player's table status records eliminatedrejoin as plain "eliminated".
                // Events about others clear the status.
                if (statusMessage.equalsIgnoreCase("eliminatedrejoin")) {
                    tableStatus = "eliminated";
                }
                table.setTableStatus(tableStatus);
            } else {
                table.setTableStatus("");
            }

            String message = "";
            int messageCode = 45;
            // Won is shown whichever player the event names, with code 45. The TDS text is chosen
            // on TDSY alone, with no old-rule check, and its AMOUNT is the fixed "30%".
            if (statusMessage.equalsIgnoreCase("won")) {
                if (explanatoryText.equalsIgnoreCase("TDSY")) {
                    message = StringManager.getInstance().getGameData().get(GameStrings.TDS_WINNING_MSG_PLAY);
                    message = message.replace("<AMOUNT>", "30%");
                } else {
                    message = StringManager.getInstance().getGameData().get(GameStrings.GAME_WON_MSG);
                }
                                table.stopTimers();
                GameAlertDialogFragment gameAlertFragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG);
                if (gameAlertFragment != null) {
                    gameAlertFragment.dismiss();
                }
                applicationContainer.getGameViewUpdateService().showTableMessage(table,message,messageCode);
            } else if (statusMessage.equalsIgnoreCase("eliminated")) {
                // Eliminated is handled only for the local player: timers stop, the join-back
                // dialog closes and code 23 is shown.
                if (playerName.equalsIgnoreCase(player.getPlayerName())) {
                                        table.stopTimers();
                    GameAlertDialogFragment gameAlertFragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG);
                    if (gameAlertFragment != null) {
                        gameAlertFragment.dismiss();
                    }
                    if (table.isSaveBetAccepted()) {
                        message = StringManager.getInstance().getGameData().get(GameStrings.ELIMINATED_SAVEBET_MSG);
                    } else {
                        // Without an accepted save bet, the sufficient-balance flag is refreshed
                        // from LobbyUtils rather than from the balance computed above.
                        table.setSufficientBalance(LobbyUtils.getInstance().hasSufficientBalance(table));
                        message = StringManager.getInstance().getGameData().get(GameStrings.ELIMINATED_DIALOG_MESSAGE);
                    }
                    applicationContainer.getGameViewUpdateService().showTableMessage(table,message, 23);
                }
            } else if (statusMessage.equalsIgnoreCase("eliminatedrejoin")) {
                // Runs for any player the event names. Code 19 is shown when LobbyUtils finds
                // enough balance and no rejoin has been requested yet, and code 20 when balance is
                // short. The sufficient-balance flag is set either way, and a pending rejoin
                // request suppresses the prompt.
                if (LobbyUtils.getInstance().hasSufficientBalance(table)) {
                    table.setSufficientBalance(true);
                    if(!table.isRejoinRequested())
                    applicationContainer.getGameViewUpdateService().showRejoinMessage(table, 19);
                } else {
                    table.setSufficientBalance(false);
                    applicationContainer.getGameViewUpdateService().showRejoinMessage(table, 20);
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
    }

}
