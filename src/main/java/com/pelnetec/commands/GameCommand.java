package com.pelnetec.commands;

import com.lordetia.client.impl.Command;

/**
 * A message from a game server (or one built for a game table): the raw "Key#payload" line in
 * the data, with the table it belongs to, its game type and the handler key.
 * The table id and the table name are the same key of the game tables map; the message, payload,
 * command data and server info are the data.
 */
public class GameCommand extends Command {

    private String tableId;
    private String gameType;
    private String commandName;
    private String queueId;
    private String source;
    private boolean notifyOnly = true;
    private boolean pending = true;
    private boolean ackRequired = true;
    private boolean consumed = true;
    private boolean showDialog = true;
    private boolean cleanTable;
    private boolean waitForResponse = true;

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getTableName() {
        return tableId;
    }

    public void setTableName(String tableName) {
        this.tableId = tableName;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    /** The game type is the key of the game service and of the encoder. */
    public String getServiceKey() {
        return gameType;
    }

    public String getServiceId() {
        return gameType;
    }

    public String getGameKey() {
        return gameType;
    }

    public String getGameId() {
        return gameType;
    }

    public String getGameCode() {
        return gameType;
    }

    public String getProtocolType() {
        return gameType;
    }

    public String getCommandName() {
        return commandName;
    }

    public void setCommandName(String commandName) {
        this.commandName = commandName;
    }

    public String getMessage() {
        return getData();
    }

    public void setMessage(String message) {
        setData(message);
    }

    public String getPayload() {
        return getData();
    }

    public String getCommandData() {
        return getData();
    }

    public void setCommandData(String commandData) {
        setData(commandData);
    }

    public String getCommandText() {
        return getData();
    }

    public String getServerInfo() {
        return getData();
    }

    public String getQueueId() {
        return queueId;
    }

    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setNotifyOnly(boolean notifyOnly) {
        this.notifyOnly = notifyOnly;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setAckRequired(boolean ackRequired) {
        this.ackRequired = ackRequired;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setCleanTable(boolean cleanTable) {
        this.cleanTable = cleanTable;
    }

    public void setWaitForResponse(boolean waitForResponse) {
        this.waitForResponse = waitForResponse;
    }

    @Override
    public String toString() {
        return "GameCommand{" + commandName + ", table=" + tableId + ", gameType=" + gameType + ", data=" + getData() + "}";
    }
}
