/*
 * Handles the game status event for pool tournament tables, whose colon-separated data also
 * carries a happy-hours list and tourney ids at positions that depend on the status. The table is
 * found by event id in the application container's map, and the event is dropped when none is
 * registered. Each handled status stores a new HHStatusModel and the tourney ids on the table. An
 * eliminatedrejoin for the local player sends a rejoin request, while eliminated and won stop
 * timers, dismiss the join-back dialog and show a table message. Statuses other than these three
 * reach no branch.
 */
package com.pelnetec.game.service.play;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.GameDialogConstants;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.HHStatusModel;
import com.pelnetec.game.service.PoolTourneyGameService;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.messages.MessageSendHandler;

import java.util.Map;
import java.util.regex.Pattern;

public class PoolTourneyGameServicePlay extends PoolTourneyGameService {
    @Override
    public void ignoreEvent29(GameCommand event) {
        // No try/catch here, so a short data string throws to the caller.
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance()
                .getAbstractContainer();
        Player player = applicationContainer.getPlayer();
        String tableId = event.getTableId();
        final Map<String, Table> gameTablesMap = applicationContainer
                .getGameTablesMap();
        Table table = gameTablesMap.get(tableId);
        if (table == null) {
            return;
        }
        table.getGameDefStatus();

        String data = event.getData();
        String[] values = data.split(":");

        TableUtil.getInstance().getGamePlayer(
                applicationContainer.getPlayer().getPlayerName(), table);
        String playerName = values[0];
        String statusMessage = values[1];
        // KYC or PAN approval of the local player decides the won message below.
        boolean isKyc = player.isKycOrPanApproved();
        String tdsStatus = "";
        // Only the part before the first "$" of field three is kept. split needs the quoted
        // pattern because a bare $ is a regex anchor.
        if (values.length > 2) {
            String tdsSplitter = Pattern.quote("$");
            String[] tdsArray = values[2].split(tdsSplitter);
            tdsStatus = tdsArray[0];
        }
        String chipsWon = "";
        if (values.length > 3) {
            chipsWon = values[3];
        }

        // Here fields five and six hold the happy-hours list and tourney ids, so data such as
        // "amy:eliminatedrejoin:40:75:h1:t9" is required. Fewer fields throw
        // ArrayIndexOutOfBoundsException.
        if (statusMessage.equalsIgnoreCase("eliminatedrejoin")) {
            String hhList = values[4];
            String tourneyIds = values[5];
            HHStatusModel hhStatusModel = new HHStatusModel();
            hhStatusModel.setHappyhoursNo(hhList);
            table.setHhStatusModel(hhStatusModel);
            table.setTourneyIds(tourneyIds);
            // Only the local player is taken out of the game and sent a rejoin request, with
            // POINTS from field three ("40" above) and CHIPS from field four ("75"). For another
            // player, only the happy-hours list and tourney ids are stored.
            if (playerName.equalsIgnoreCase(player.getPlayerName())) {
                table.setInGame(false);
                String message = (String) StringManager.getInstance().getGameData()
                        .get(GameStrings.ELIMINATED_REJOIN_MSG);
                message = message.replace("<POINTS>", tdsStatus);
                message = message.replace("<CHIPS>", chipsWon);
                String encodedMsg = ((GameEncoderInt)EncoderLocator.getInstance().getEncoder(event.getProtocolType(),table.getGameDefStatus().isCashGame())).buildRejoinProtocol(player.getPlayerName());
                MessageSendHandler.getInstance().sendGameMessage(table,encodedMsg);
                table.setRejoinStatusText(message);
                table.setRejoinPending(true);
                applicationContainer.getGameViewUpdateService().showTableMessage(table,message, 9);
            }
        } else if (statusMessage.equalsIgnoreCase("eliminated")) {
            String hhList = values[2];
            String tourneyIds = values[3];

            HHStatusModel hhStatusModel = new HHStatusModel();
            hhStatusModel.setHappyhoursNo(hhList);
            table.setHhStatusModel(hhStatusModel);
            table.setTourneyIds(tourneyIds);
            if (playerName.equalsIgnoreCase(player.getPlayerName())) {
                // Elimination handling, timer stop and dialog dismissal happen only when the event
                // names the local player. The text comes from the lobby strings and is shown with
                // code 23.
                TableUtil.getInstance().handleElimination(table);
                                table.stopTimers();
                GameAlertDialogFragment gameAlertFragment = TableUtil.getInstance()
                        .getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG);
                if (gameAlertFragment != null) {
                    gameAlertFragment.dismiss();
                }
                String message = (String) StringManager.getInstance().getLobbyData()
                        .get(LobbyStrings.ELIMINATED_MAX_ALLOWED_MSG);
                applicationContainer.getGameViewUpdateService().showTableMessage(table, message,
                        23);
            }

        } else if (statusMessage.equalsIgnoreCase("won")) {
            String hhList = values[3];
            String tourneyIds = values[4];

            HHStatusModel hhStatusModel = new HHStatusModel();
            hhStatusModel.setHappyhoursNo(hhList);
            table.setHhStatusModel(hhStatusModel);
            table.setTourneyIds(tourneyIds);
            applicationContainer.getPlayer().setUserWonLastGame(true);
            String message = "";
            // Type 39 is the default. Only a TDSY event under the old TDS rule for a player
            // without KYC approval switches to the withheld text and type 35. For example,
            // "amy:won:TDSY:h1:t9" with the old rule applicable and KYC not approved gives the
            // withheld message with type 35.
            int messageType = 39;
            if (tdsStatus.equalsIgnoreCase("TDSY") && PlayerRepository.INSTANCE.isOldTDSApplicable()) {
                if (!isKyc) {
                    message = StringManager.getInstance().getGameData().get(GameStrings.WITHHELD_WINNINGS_MSG);
                    messageType = 35;
                } else {
                    message = StringManager.getInstance().getGameData().get(GameStrings.TDS_30PERCENT_PLAY_MSG);
                }
            } else {
                message = StringManager.getInstance().getGameData().get(GameStrings.YOU_WON_GAME_MSG);
            }
                        table.stopTimers();
            GameAlertDialogFragment gameAlertFragment = TableUtil.getInstance()
                    .getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG);
            if (gameAlertFragment != null) {
                gameAlertFragment.dismiss();
            }
            applicationContainer.getGameViewUpdateService().showTableMessage(table,message,messageType);
        }
    }
}
