/*
 * Netty client for one table's game socket that also carries the table's names, game definition
 * and server game id for the listeners. The public connectionActive flag records whether a
 * connection is wanted. startConnection sets it and connects, closeChannel clears it, sends a
 * close notice and stops, and isConnected2 reports a connection only while the flag is set.
 */
package com.pelnetec.game.io;

import com.lordetia.netty.client.conf.Configuration;
import com.lordetia.netty.client.io.NettyClientHandler;
import com.lordetia.netty.client.listner.ClientInit;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.logging.RummyLogger;

public class GameIOClient extends NettyClientHandler {

    public boolean connectionActive = false;
    private String tableName;
    private String GameTableName = "" ;
    private GameDefStatus gameDefStatus;

    public GameIOClient(Configuration conf, ClientInit clientInit) {
        super(conf, clientInit);
    }

    public String getTableName() {
        return tableName;
    }

    public void setGameDefStatus(GameDefStatus gameDefStatus) {
        this.gameDefStatus = gameDefStatus;
    }

    public void setGameTableName(String gameTableName){
        this.GameTableName = gameTableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void startConnection(boolean cache) {
        connectionActive = true;
        this.connect(cache);
    }

    private String serverGameId;

    /** The game id the server assigned on connecting (the "con" answer). */
    public String getServerGameId() {
        return serverGameId;
    }

    public void setServerGameId(String serverGameId) {
        this.serverGameId = serverGameId;
    }

    public void closeChannel() {
        connectionActive = false;

        // The close notice is sent before stopConnection, so it goes out while the channel is
        // still open.
        String closeString = "DB#ClientClose";
        RummyLogger.logMessage("Sending message to game server : " + closeString);
        this.sendMessage(closeString);
        this.stopConnection();
    }

    /**
     * Returns false after closeChannel even if the underlying handler still reports itself
     * connected.
     */
    public boolean isConnected2() {
        if (connectionActive) {

            return super.isConnected();
        }
        return false;
    }

    public GameDefStatus getGameDefStatus() {
        return gameDefStatus;
    }

    public String getGameTableName() {
        return GameTableName;
    }
}
