/*
 * Tournament connect handshake on top of the base game socket listener; every other callback is
 * inherited. A reconnect installs a fresh attachment and sends the encoder's reconnect protocol,
 * as the base does. A first connect always sends the plain connect protocol, with no game-connect
 * or status choice. Only the handshake is sent, with no network details line, and the failure
 * counters and exception list are not reset here.
 */
package com.pelnetec.game.io;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.netty.client.attachment.AttachmentHandler;
import com.pelnetec.ClientApplication;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.MLTLoggerUtils;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import io.netty.channel.ChannelHandlerContext;

public class TourneyIOListener extends GameIOListener {
    @Override
    public void onConnected(ChannelHandlerContext context) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

        try {
            DisplayUtils.getLogger().logDebug(TAG,"channelDisconnected p connected");

            // The table comes from the current attachment's name, read before a reconnect replaces
            // that attachment.
            GameAttachment gameAttachment = (GameAttachment) getGameIOClient().getAttachment();
            final Table table = container.getGameTablesMap().get(gameAttachment.getTableName());
            GameEncoderInt activeGame = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(getGameType(), table.getGameDefStatus().isCashGame());

            String connectProtocol = "";
            if (getGameIOClient().isReConnected()) {
                // The new attachment carries status "connected", the client's table name and the
                // game type, so later reads of the channel attachment in onMessage2 see this
                // table.
                GameAttachment userAttachment = new GameAttachment();
                userAttachment.setStatus("connected");
                userAttachment.setTableName(getGameIOClient().getTableName());
                userAttachment.setGameType(getGameType());
                AttachmentHandler.getInstance().setAttachment(userAttachment, getGameIOClient().getChannelHandlerContext());

                connectProtocol = activeGame.buildReconnectProtocol(getGameIOClient().getTableName());
                DisplayUtils.getLogger().logDebug(TAG,"debug connectProtocol : " + connectProtocol);

            } else {
                getGameIOClient().getGameDefStatus().getGameType();
                // The encoder builds the first-connect handshake from the client's game definition
                // and the table.
                connectProtocol = activeGame.buildConnectProtocol(getGameIOClient().getGameDefStatus(), table);
                DisplayUtils.getLogger().logDebug(TAG,"debug connectProtocol : " + connectProtocol);
            }


            if (connectProtocol != null) {
                getGameIOClient().sendMessage(connectProtocol);
                MLTLoggerUtils.INSTANCE.logGameProtocol(connectProtocol, table.getTableId());
            } else {
                // With no handshake, a lobby debug line is sent and the channel is closed. An
                // exception, by contrast, is only logged and leaves the channel open.
                MessageSendHandler.getInstance().sendLobbyMessage("Lobby","DB#RF Debug 15 connectProtocol : "+connectProtocol);
                getGameIOClient().closeChannel();

            }
        } catch (Exception ex) {
            DisplayUtils.getLogger().logDebug(TAG,"channelConnected Exception : "+ex);
            DisplayUtils.getLogger().logException(ClientApplication.getAppContext(),ex);
        }
    }

}
