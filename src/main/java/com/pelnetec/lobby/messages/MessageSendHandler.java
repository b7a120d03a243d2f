/*
 * Sends text messages either to the game server, through a table's own IO client, or to the lobby
 * server, through an IO client looked up by component id in the shared container. A null table
 * returns false without logging anything. Otherwise each send logs first and passes back the
 * client's boolean result. Any exception is shown through DisplayUtils and turns into false.
 */
package com.pelnetec.lobby.messages;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.netty.client.io.NettyClientHandler;
import com.pelnetec.ClientApplication;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.MLTLoggerUtils;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class MessageSendHandler {
    private static MessageSendHandler instance;
    private static ApplicationContainer container;

    /**
     * Reassigns the static container on every call, then creates the single instance lazily with a
     * null check outside and inside the lock. sendLobbyMessage reads that container, so
     * getInstance must have run first.
     */
    public static MessageSendHandler getInstance() {
        container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        if (instance == null) {
            synchronized (MessageSendHandler.class) {
                instance = instance == null ? new MessageSendHandler() : instance;
            }
        }
        return instance;
    }

    public boolean sendGameMessage(Table t, String message) {
        if (t != null) {
            try {
                CommonMethods.log("Sending message to game server " + message);
                MLTLoggerUtils.INSTANCE.logGameProtocol(message, t.getTableId());
                return t.getGameIOClient().sendMessage(message);
            } catch (Exception e) {
                CommonMethods.log("Exception while sending message to game server " + e);
                DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
            }
        }
        return false;
    }

    public boolean sendLobbyMessage(String componentId, String message) {
        try {
            CommonMethods.log("Sending message to Lobby server : " + message);
            // An unknown componentId gives a null map entry, and the resulting
            // NullPointerException lands in the catch below, returning false.
            return  container.getIoMap().get(componentId).sendMessage(message);
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
        }
        return false;
    }
}
