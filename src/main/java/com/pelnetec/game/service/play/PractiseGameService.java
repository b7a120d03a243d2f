/*
 * Ends a practice table's game on the status event without reading its data: the table is taken
 * out of play, its timers are stopped and any join-back dialog is dismissed. When game switching
 * is on and has not yet happened, the table status becomes "Won" or "Lost" from the table's winner
 * flag, and the matching switch source is recorded. A missing table returns early, and other
 * exceptions are only printed.
 */
package com.pelnetec.game.service.play;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.GameDialogConstants;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.service.StakeGameService;
import com.pelnetec.game.utils.TableUtil;

import java.util.Map;

public class PractiseGameService extends StakeGameService {
    @Override
    public void ignoreEvent29(GameCommand event) {
        try {
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance()
                    .getAbstractContainer();
            String tableId = event.getTableId();
            final Map<String, Table> gameTablesMap = applicationContainer.getGameTablesMap();
            Table table = gameTablesMap.get(tableId);
            if (table == null) return;
            table.setInGame(false);
                        table.stopTimers();
            GameAlertDialogFragment gameAlertFragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG);
            if (gameAlertFragment != null) {
                gameAlertFragment.dismiss();
            }
            // The switch source is set before the status. A table already switched keeps both
            // unchanged.
            if (table.isGameSwitchEnabled() && !table.isGameSwitched()) {
                String tableStatus;
                if (table.isWinner()) {
                    tableStatus = "Won";
                    GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndWon());
                } else {
                    tableStatus = "Lost";
                    GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndLost());
                }
                table.setTableStatus(tableStatus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
