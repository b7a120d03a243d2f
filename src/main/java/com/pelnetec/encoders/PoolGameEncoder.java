/*
 * Builds pool-table game messages by overriding BaseGameEncoder's protocol hooks. Each message is
 * a command, "#", and a body of table, game and player values. The connect ("con") and status
 * ("MMCon") messages share a comma-separated key:value layout, fetch the application container on
 * every call, and report the current power-save state. The flag, reject and rejoin messages
 * identify a table by "gameId:activeGameId" or "gameId:rejoinId". buildExtraProtocol returns null
 * here; PoolTourneyEncoder and SpinGameEncoder extend this class.
 */
package com.pelnetec.encoders;

import android.text.TextUtils;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.apputils.PowerSavingModeUtils;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.startup.ConfigRummy;

public class PoolGameEncoder extends BaseGameEncoder {

    @Override
    public String buildFlaggedProtocol(Table table, boolean isCancel, String gdi) {
        StringBuilder builder = new StringBuilder();
        // isCancel selects "caccept", otherwise "creq"; both carry the same body.
        if(isCancel){
            builder.append("caccept");
            builder.append("#");
        }else{
            builder.append("creq");
            builder.append("#");
        }
        // For gameId "G1", active game "55" and gdi "x" the result is "creq#G1:55:x".
        // TextUtils.isEmpty treats null and "" alike, so either drops the trailing ":gdi".
        builder.append(table.getGameId()+":"+table.getActiveGame().getGameID());
        if (!TextUtils.isEmpty(gdi)) {
            builder.append(":"+gdi);
        }
        
        return builder.toString();
    }

    @Override
    public String buildConnectProtocol(GameDefStatus gameDefStatus, Table table) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext
                .getInstance().getAbstractContainer();
        StringBuilder builder = new StringBuilder();
        builder.append("con");
        builder.append("#");
        builder.append("gdid").append(":")
                .append(gameDefStatus.getGameDefID()).append(",");
        builder.append("sid").append(":")
                .append(container.getPlayer().getLoginSessionID())
                .append(",");
        builder.append("powerSaverEnabled:");
        // The value returned by updatePowerSaveState for the app context is written as
        // powerSaverEnabled.
        builder.append(PowerSavingModeUtils.getInstance().updatePowerSaveState(ConfigRummy.getInstance().getContext())).append(",");
        builder
                .append("userName:")
                .append(container.getPlayer().getPlayerName());
        // voucherCode and its leading comma are written only for a non-empty code, so no empty
        // field appears.
        if(!TextUtils.isEmpty(table.getVoucherCode())) {
            builder.append(",");
            builder.append("voucherCode:");
            builder.append(table.getVoucherCode());
        }
        // clientver is always the last field and has no trailing comma.
        builder.append(",").append("clientver").append(":").append(container.getAppData().getAppVersion());
        return builder.toString();
    }

    @Override
    public String buildStatusProtocol(GameDefStatus gameDefStatus, Table table, String gameId) {


        ApplicationContainer container = (ApplicationContainer) ApplicationContext
                .getInstance().getAbstractContainer();
        StringBuilder builder = new StringBuilder();
        // Same fields as the connect message, prefixed by tableid and gameid; gameid comes from
        // the parameter, not from the table.
        builder.append("MMCon");
        builder.append("#");
        builder.append("tableid").append(":").append(table.getTableId())
                .append(",");
        builder.append("gameid").append(":").append(gameId).append(",");
        builder.append("gdid").append(":")
                .append(gameDefStatus.getGameDefID()).append(",");
        builder.append("sid").append(":")
                .append(container.getPlayer().getLoginSessionID())
                .append(",");

        builder.append("powerSaverEnabled:");
        builder.append(PowerSavingModeUtils.getInstance().updatePowerSaveState(ConfigRummy.getInstance().getContext())).append(",");
        builder
                .append("userName:")
                .append(container.getPlayer().getPlayerName());
        if(!TextUtils.isEmpty(table.getVoucherCode())) {
            builder.append(",");
            builder.append("voucherCode:");
            builder.append(table.getVoucherCode());
        }
        builder.append(",").append("clientver").append(":").append(container.getAppData().getAppVersion());
        return builder.toString();
    }

    @Override
    public String buildAuxProtocol(Table table) {
            // Uses the same gameId:activeGameId key as buildFlaggedProtocol, e.g. "creject#G1:55".
            String key = table.getGameId()+":"+table.getActiveGame().getGameID();
            return "creject#" + key;
    }

    @Override
    public String buildExtraProtocol(GameDefStatus gameDefStatus, String attab, Table table) {
        // Pool games have no extra message, so callers receive null.
        return null;
    }

    @Override
    public String buildNoneProtocol(Table table) {
                StringBuilder builder = new StringBuilder();
                 builder.append("RejoinOk");
                 builder.append("#");
        // Accepts a rejoin: for game "G1" and rejoin id "R2" the result is "RejoinOk#G1:R2".
        builder.append(table.getGameId()+":"+table.getRejoinId());

                 return builder.toString();
            }

    @Override
    public String buildSkippedProtocol(Table table) {
            StringBuilder builder = new StringBuilder();
             builder.append("RejoinNo");
             builder.append("#");
        // Declines with the same key as buildNoneProtocol, e.g. "RejoinNo#G1:R2".
        builder.append(table.getGameId()+":"+ table.getRejoinId());
             return builder.toString();
        }
}
