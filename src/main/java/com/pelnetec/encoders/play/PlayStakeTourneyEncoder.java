/*
 * Encodes the messages a stake tourney client sends: connect and reconnect, built the same way as
 * for pool tourneys, plus two rebuy messages. Connect reads the ids from the TourneyStartModel it
 * is given. Reconnect and both rebuy messages read them from a Table, whose game definition must
 * be a TourneyStartModel. Every message starts with a header and "#". Connect and reconnect then
 * list comma-separated key:value pairs, while the rebuy messages join player name, tourney id and
 * level with colons. The session, player name and versions come from the shared application
 * container.
 */
package com.pelnetec.encoders.play;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.apputils.PowerSavingModeUtils;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel;
import com.pelnetec.startup.ConfigRummy;

public class PlayStakeTourneyEncoder extends PlayStakeGameEncoder {

    @Override
    public String buildConnectProtocol(GameDefStatus gameDef, Table table) {
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String sessionId = applicationContainer.getPlayer().getLoginSessionID();
        String playerName = applicationContainer.getPlayer().getPlayerName();
        // Passing any GameDefStatus other than a TourneyStartModel throws ClassCastException here.
        TourneyStartModel tourneyStartModel = (TourneyStartModel) gameDef;
        // A start model that is not a resume yields, for example,
        // con#sid:S,user:N,tbid:12,tid:34,clientver:V,apiver:A,powerSaverEnabled:P,userName:N,isfromResume:false.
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

        // Precondition: tableId is a key of the tables map; otherwise table is null and the next
        // statement throws.
        Table table = applicationContainer.getGameTablesMap().get(tableId);
        // gid becomes "no" for a null game id, else the text before the first hyphen, so "52-7"
        // gives 52. isfromResume is always false on reconnect.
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

    /**
     * Builds the Rebuy message, e.g. Rebuy#N:34:Level3 for tourney 34 at level 3; "Level" is
     * joined to the number with no separator. The table must carry tourney level info, and its
     * game definition must be a TourneyStartModel.
     */
    @Override
    public String buildBlankProtocol(Table table) {
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

        return new StringBuilder("Rebuy")
                .append("#")
                .append(applicationContainer.getPlayer().getPlayerName())
                .append(":")
                .append((((TourneyStartModel) table.getGameDefStatus()).getTourneyID()))
                .append(":")
                .append("Level")
                .append(table.getTourneyLevelInfo().getCurrentLevel())
                .toString();
    }

    /**
     * Same layout under the header RebuyInNo, e.g. RebuyInNo#N:34:Level3. Both rebuy messages read
     * the level when called, so they carry whatever level the table holds at that moment.
     */
    @Override
    public String buildEmptyProtocol(Table table) {
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

        return new StringBuilder("RebuyInNo")
                .append("#")
                .append(applicationContainer.getPlayer().getPlayerName())
                .append(":")
                .append((((TourneyStartModel) table.getGameDefStatus()).getTourneyID()))
                .append(":")
                .append("Level")
                .append(table.getTourneyLevelInfo().getCurrentLevel())
                .toString();
    }
}
