/*
 * Builds the connect message for this game type: a "con" header, "#", then comma-separated
 * key:value pairs. The session id, player name and app version come from the shared application
 * container. The power-save value is whatever updatePowerSaveState returns for the app context.
 * Everything else is inherited from the pool encoder, except the extra message, which it
 * suppresses.
 */
package com.pelnetec.encoders.play;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.apputils.PowerSavingModeUtils;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.startup.ConfigRummy;

public class PlayBestOfXGameEncoder extends PlayPoolGameEncoder {

    @Override
    public String buildConnectProtocol(GameDefStatus gameDef, Table table) {
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        // The result looks like con#gdid:7,sid:S,powerSaverEnabled:P,userName:N,clientver:V, with
        // 7 being the game definition id.
        return new StringBuilder("con")
                .append("#")
                .append("gdid").append(":")
                .append(gameDef.getGameDefID()).append(",")
                .append("sid").append(":")
                .append(applicationContainer.getPlayer().getLoginSessionID()).append(",")
                .append("powerSaverEnabled").append(":")
                .append(PowerSavingModeUtils.getInstance().updatePowerSaveState(ConfigRummy.getInstance().getContext())).append(",")
                .append("userName").append(":")
                .append(applicationContainer.getPlayer().getPlayerName()).append(",")
                .append("clientver").append(":")
                .append(applicationContainer.getAppData().getAppVersion())
                .toString();
    }

    @Override
    public String buildExtraProtocol(GameDefStatus gameDef, String playerName, Table table) {
        // The result is null whatever the arguments, so callers get no extra message text from
        // this encoder.
        return null;
    }
}
