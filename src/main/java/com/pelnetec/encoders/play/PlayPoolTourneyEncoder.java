/*
 * Encodes the connect and reconnect messages that join a pool tourney table. Each is a header and
 * "#" followed by comma-separated key:value pairs. Connect reads the table and tourney ids from
 * the start model passed in. Reconnect looks up the stored table by id in the shared tables map
 * and reads the ids from that table's game definition. Both take the session, player name and
 * versions from the application container, and both send the player name twice, under user and
 * userName.
 */
package com.pelnetec.encoders.play;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.apputils.PowerSavingModeUtils;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel;
import com.pelnetec.startup.ConfigRummy;

public class PlayPoolTourneyEncoder extends PlayPoolGameEncoder {

    @Override
    public String buildConnectProtocol(GameDefStatus gameDef, Table table) {
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String sessionId = applicationContainer.getPlayer().getLoginSessionID();
        String playerName = applicationContainer.getPlayer().getPlayerName();
        // The cast requires the caller to pass a TourneyStartModel; any other GameDefStatus throws
        // ClassCastException before anything is built.
        TourneyStartModel tourneyStartModel = (TourneyStartModel) gameDef;
        // With made-up values the result is
        // con#sid:S,user:N,tbid:12,tid:34,clientver:V,apiver:A,powerSaverEnabled:P,userName:N,isfromResume:true,
        // where isfromResume is taken from the start model.
        return new StringBuilder("con")
                .append("#")
                .append("sid").append(":")
                .append(sessionId).append(",")
                .append("user").append(":")
                .append(playerName).append(",")
                .append("tbid").append(":")
                .append(tourneyStartModel.getTableId()).append(",")
                .append("tid").append(":")
                .append(tourneyStartModel.getTourneyID()).append(",")
                .append("clientver").append(":")
                .append(applicationContainer.getAppData().getAppVersion()).append(",")
                .append("apiver").append(":")
                .append(applicationContainer.getAppData().getApiVersion())
                .append(",").append("powerSaverEnabled").append(":")
                .append(PowerSavingModeUtils.getInstance().updatePowerSaveState(ConfigRummy.getInstance().getContext()))
                .append(",").append("userName").append(":")
                .append(applicationContainer.getPlayer().getPlayerName())
                .append(",").append("isfromResume").append(":")
                .append(tourneyStartModel.isResume())
                .toString();
    }

    @Override
    public String buildReconnectProtocol(String tableId) {
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

        // The id must be a key of the tables map; a missing entry leaves table null, and the first
        // getGameId call then throws.
        Table table = applicationContainer.getGameTablesMap().get(tableId);
        // gid is "no" when the table has no game id, otherwise the text before the first hyphen,
        // so "881-2" sends 881 and "881" is sent whole. Unlike connect, isfromResume is fixed to
        // false here. The table's game definition must again be a TourneyStartModel.
        return new StringBuilder("Rcon").append("#")
                .append("sid").append(":")
                .append(applicationContainer.getPlayer().getLoginSessionID()).append(",")
                .append("gid").append(":")
                .append(table.getGameId() == null ? "no" : ((table.getGameId().contains("-") ? table.getGameId().split("-")[0] : table.getGameId())))
                .append(",").append("tbid").append(":").append(((TourneyStartModel)table.getGameDefStatus()).getTableId())
                .append(",").append("tid").append(":").append(((TourneyStartModel)table.getGameDefStatus()).getTourneyID())
                .append(",").append("user").append(":").append(applicationContainer.getPlayer().getPlayerName())
                .append(",").append("clientver").append(":").append("" + applicationContainer.getAppData().getAppVersion())
                .append(",").append("apiver").append(":").append(applicationContainer.getAppData().getApiVersion())
                .append(",").append("powerSaverEnabled").append(":").append(PowerSavingModeUtils.getInstance().updatePowerSaveState(ConfigRummy.getInstance().getContext()))
                .append(",").append("userName").append(":").append(applicationContainer.getPlayer().getPlayerName())
                .append(",").append("isfromResume").append(":").append("false")
                .toString();
    }
}
