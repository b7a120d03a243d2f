/*
 * Builds stake-table game messages on BaseGameEncoder. Connect delegates to buildExtraProtocol
 * with a fixed attab of "80.0", while the status ("MMCon") message sends the table's own amount.
 * Both also send "confrom" from the table's connection type. The game-connect message ("Con",
 * capital C) takes its ids from an ActiveGame and always uses the Lack connection type. Some
 * methods use the applicationContainer field inherited from BaseGameEncoder; others look the
 * container up on each call.
 */
package com.pelnetec.encoders;

import android.text.TextUtils;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.apputils.PowerSavingModeUtils;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.domain.ActiveGame;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.startup.ConfigRummy;

public class StakeGameEncoder extends BaseGameEncoder {

    @Override
    public String buildConnectProtocol(GameDefStatus gameDefStatus, Table table) {
        // Every connect becomes a "con#" message whose attab is the constant "80.0", not the table
        // amount.
        return buildExtraProtocol(gameDefStatus, "80.0", table);
    }

    @Override
    public String buildStatusProtocol(GameDefStatus gameDefStatus, Table table, String gameId) {
        StringBuilder builder = new StringBuilder();
        builder.append("MMCon");
        builder.append("#");
        builder.append("tableid").append(":").append(table.getTableId()).append(",");
        builder.append("gameid").append(":").append(gameId).append(",");
        builder.append("gdid").append(":").append(gameDefStatus.getGameDefID()).append(",");
        builder.append("sid").append(":").append(applicationContainer.getPlayer().getLoginSessionID()).append(",");
        // attab here is the table's own amount, unlike the connect path.
        builder.append("attab").append(":").append(table.getTableAmount()).append(",");
        builder.append("powerSaverEnabled:");
        builder.append(PowerSavingModeUtils.getInstance().updatePowerSaveState(ConfigRummy.getInstance().getContext())).append(",");
        builder.append("userName:").append(applicationContainer.getPlayer().getPlayerName());
        if(!TextUtils.isEmpty(table.getVoucherCode())) {
            builder.append(",");
            builder.append("voucherCode:");
            builder.append(table.getVoucherCode());
        }
        builder.append(",");
        // confrom and clientver close the message; clientver has no trailing comma.
        builder.append("confrom").append(":").append(table.getConnectionType().getConType()).append(",");
        builder.append("clientver").append(":").append(applicationContainer.getAppData().getAppVersion());
        return builder.toString();
    }

    @Override
    public String buildExtraProtocol(GameDefStatus gameDefStatus, String extraInfo, Table table) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        StringBuilder builder = new StringBuilder();
        builder.append("con");
        builder.append("#");
        builder.append("gdid").append(":").append(gameDefStatus.getGameDefID()).append(",");
        builder.append("sid").append(":").append(container.getPlayer().getLoginSessionID()).append(",");
        // The caller's extraInfo is written as attab.
        builder.append("attab").append(":").append(extraInfo).append(",");
        builder.append("powerSaverEnabled:");
        builder.append(PowerSavingModeUtils.getInstance().updatePowerSaveState(ConfigRummy.getInstance().getContext())).append(",");
        builder.append("userName:").append(container.getPlayer().getPlayerName());
        if (!TextUtils.isEmpty(table.getVoucherCode())) {
            builder.append(",");
            builder.append("voucherCode:");
            builder.append(table.getVoucherCode());
        }
        builder.append(",");
        builder.append("confrom").append(":").append(table.getConnectionType().getConType()).append(",");
        builder.append("clientver").append(":").append(container.getAppData().getAppVersion());
        return builder.toString();
    }

    @Override
    public String buildGameConnectProtocol(GameDefStatus gameDefStatus, ActiveGame activeGame) {
        // gdid comes from the active game's def status, not from the gameDefStatus parameter. A
        // result looks like
        // "Con#gdid:9,sid:S,gid:G,tbid:T,powerSaverEnabled:…,userName:P,confrom:…,clientver:…".
        return "Con#gdid:" + activeGame.getGameDefStatus().getGameDefID() + ","
                + "sid:"+applicationContainer.getPlayer().getLoginSessionID()+","
                + "gid:"+activeGame.getGameID()+","
                + "tbid:" + activeGame.getTableID() + ","
                + "powerSaverEnabled:"
                + PowerSavingModeUtils.getInstance().updatePowerSaveState(ConfigRummy.getInstance().getContext()) + ","
                + "userName:"
                + applicationContainer.getPlayer().getPlayerName() + ","
                + "confrom:"
                + GameConstants.ConnectionType.Lack.getConType() + ","
                + "clientver:"
                + applicationContainer.getAppData().getAppVersion();
    }

    @Override
    public String buildAmountProtocol(Table table, Double amount) {
        // The Double is concatenated as is: 25.0 gives "ReBuy#25.0" and null gives "ReBuy#null".
        return "ReBuy#" + amount;
    }

}
