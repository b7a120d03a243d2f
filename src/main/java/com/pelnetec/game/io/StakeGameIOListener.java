/*
 * Game socket listener that replaces only the connect handshake of the base class. It keeps the
 * counters and exception list, installs no new attachment on reconnect, and finds the table by the
 * client's own table name. On a first connect it falls back to an extra-data handshake, and it
 * sends the network line without the fallback flag. A failed handshake closes the channel instead
 * of only being logged.
 */
package com.pelnetec.game.io;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.MLTLoggerUtils;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.tracking.Connectivity;

import io.netty.channel.ChannelHandlerContext;

public class StakeGameIOListener extends GameIOListener {
     /**
      * Hides the inherited TAG. Both are built from the runtime class, so the log tags match.
      */
     String TAG = getClass().getSimpleName();


    @Override
    public void onSignalStrength(int signalStrength) {
        // Delegates unchanged to the base signal handling.
        super.onSignalStrength(signalStrength);
    }

    @Override
    public void onConnected(ChannelHandlerContext context) {
        // Any exception here is logged and the channel closed, so a failed handshake does not leave
        // the socket open and silent.
        try {

            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            final Table table = container.getGameTablesMap().get(getGameIOClient().getTableName());
            GameEncoderInt activeGame = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(getGameType(), table.getGameDefStatus().isCashGame());
            DisplayUtils.getLogger().logDebug(TAG,"JBTEST Game type at connected : "+activeGame + " | " + getGameIOClient().getTableName());
            String connectProtocol = "";
            if (getGameIOClient().isReConnected()) {

                connectProtocol = activeGame.buildReconnectProtocol(getGameIOClient().getTableName());
                DisplayUtils.getLogger().logDebug(TAG,"debug connectProtocol : " + connectProtocol);

            } else {
                // The order is the same as in the base class: game-connect first, then status when
                // both message and extra are set. The last case builds from table.getExtraData()
                // instead of the plain connect protocol.
                if (table.isGameConnect()) {
                    connectProtocol = activeGame.buildGameConnectProtocol(getGameIOClient().getGameDefStatus(), table.getActiveGame());
                } else if (table.getStatusMessage() != null && table.getStatusMessageExtra() != null) {
                    connectProtocol = activeGame.buildStatusProtocol(getGameIOClient().getGameDefStatus(), table ,table.getStatusMessage());
                }
                else {
                    connectProtocol = activeGame.buildExtraProtocol(getGameIOClient().getGameDefStatus() ,table.getExtraData(), table );
                }
                DisplayUtils.getLogger().logDebug(TAG,"debug connectProtocol : " + connectProtocol);
            }


            if (connectProtocol != null) {
                getGameIOClient().sendMessage(connectProtocol);
                MLTLoggerUtils mltLoggerUtils = MLTLoggerUtils.INSTANCE;
                mltLoggerUtils.logGameProtocol(connectProtocol, table.getTableId());

                // Unlike the base network line, this one omits isFallbackUsed.
                String details = "DB#Network:" + Connectivity.INSTANCE.getCurrentNetworkType();
                RummyLogger.logMessage("DB# on con#/rcon# - " + details);
                getGameIOClient().sendMessage(details);
                mltLoggerUtils.logGameProtocol(details, table.getTableId());
            } else {
                // A null handshake sends a lobby debug line and closes the channel, as the base
                // class does.
                MessageSendHandler.getInstance().sendLobbyMessage("Lobby","DB#RF Debug 16 connectProtocol : "+connectProtocol);
                getGameIOClient().closeChannel();

            }
        } catch (Exception ex) {
            DisplayUtils.getLogger().logDebug(TAG, "connect handshake failed : " + ex);
            getGameIOClient().closeChannel();
        }
    }

}
