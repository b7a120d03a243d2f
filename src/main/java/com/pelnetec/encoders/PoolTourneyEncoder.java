/*
 * Tourney variant of PoolGameEncoder that replaces the connect and reconnect messages and inherits
 * the rest. Both read the tourney's table id and tourney id by casting a GameDefStatus to
 * TourneyStartModel, so the value passed in or stored on the table must be one, or a
 * ClassCastException is thrown. Connect takes isfromResume from the model, while reconnect looks
 * the table up in the container's map by id and always sends false. The player name goes out
 * twice, under "user" and "userName".
 */
package com.pelnetec.encoders;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.apputils.PowerSavingModeUtils;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel;
import com.pelnetec.startup.ConfigRummy;

public class PoolTourneyEncoder extends  PoolGameEncoder {

    @Override
    public String buildConnectProtocol(GameDefStatus gameDefStatus, Table table) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext
                .getInstance().getAbstractContainer();
        // Session id and player name are read once and used below.
        String sid = container.getPlayer().getLoginSessionID();
        String user = container.getPlayer().getPlayerName();

        StringBuilder builder = new StringBuilder();
        builder.append("con");
        builder.append("#");

        builder.append("sid")
                .append(":")
                .append(sid)
                .append(",");

        builder.append("user")
                .append(":")
                .append(user)
                .append(",");

        // Cast needed because tbid and tid exist only on TourneyStartModel.
        builder.append("tbid")
                .append(":")
                .append(((TourneyStartModel)gameDefStatus ).getTableId())
                .append(",");

        builder.append("tid")
                .append(":")
                .append(((TourneyStartModel)gameDefStatus ).getTourneyID())
                .append(",");

        builder.append("clientver")
                .append(":")
                .append(container.getAppData().getAppVersion())
                .append(",");

        builder.append("apiver")
                .append(":")
                .append(container.getAppData().getApiVersion())
                .append(",");

        builder.append("powerSaverEnabled:");
        builder.append(PowerSavingModeUtils.getInstance().updatePowerSaveState(ConfigRummy.getInstance().getContext())).append(",");

        builder.append("userName:").append(container.getPlayer().getPlayerName());
        builder.append(",");

        // isfromResume is the last field and has no trailing comma.
        builder.append("isfromResume")
                .append(":")
                .append(((TourneyStartModel)gameDefStatus).isResume());

        return builder.toString();
    }


    @Override
    public String buildReconnectProtocol(String tableId) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        // An id missing from the map gives a null table, and the first call on it throws
        // NullPointerException.
        Table table = container.getGameTablesMap().get(tableId);

        StringBuilder builder = new StringBuilder();
        builder.append("Rcon");
        builder.append("#");
        builder.append("sid").append(":")
                .append(container.getPlayer().getLoginSessionID()).append(",");

        String gid = "";
        // gid is "no" when the table has no game id; otherwise it is the text before the first
        // "-", so "123-4" becomes "123" and "123" stays "123".
        if(table.getGameId() == null){
            gid = "no";
        }else {
            gid = table.getGameId();
            if(gid.contains("-")){
                gid = gid.split("-")[0];
            }
        }
        builder.append("gid").append(":")
                .append(gid).append(",");

        // Reads tbid and tid from the table's stored game def status, which must be a
        // TourneyStartModel.
        builder.append("tbid").append(":")
                .append(((TourneyStartModel)table.getGameDefStatus()).getTableId())
                .append(",");

        builder.append("tid").append(":")
                .append(((TourneyStartModel)table.getGameDefStatus()).getTourneyID())
                .append(",");

        builder.append("user").append(":")
                .append(container.getPlayer().getPlayerName()).append(",");

        builder.append("clientver").append(":")
                .append(container.getAppData().getAppVersion()).append(",");

        builder.append("apiver").append(":")
                .append(container.getAppData().getApiVersion()).append(",");

        builder.append("powerSaverEnabled:");
        builder.append(PowerSavingModeUtils.getInstance().updatePowerSaveState(ConfigRummy.getInstance().getContext())).append(",");

        builder.append("userName:").append(container.getPlayer().getPlayerName());
        builder.append(",");
        // A reconnect always reports isfromResume as false.
        builder.append("isfromResume").append(":").append("false");
        return builder.toString();
    }

}
