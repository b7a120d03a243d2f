package com.pelnetec.logging;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Times socket connections: the start of a connect is marked under its key ("Lobby"), and the
 * time since that mark is read when the connection is up. Also holds what kind of connect it was.
 */
public class ConnectionTimingManager {

    public enum CONNECTION_TYPE {
        NEW_CONNECTION,
        RECONNECTION,
        DISCONNECTED
    }

    private static final ConnectionTimingManager instance = new ConnectionTimingManager();

    private final ConcurrentHashMap<String, Long> connectionStarts = new ConcurrentHashMap<>();
    private volatile CONNECTION_TYPE connectionType = CONNECTION_TYPE.NEW_CONNECTION;

    private ConnectionTimingManager() {
    }

    public static ConnectionTimingManager getInstance() {
        return instance;
    }

    public void markConnectionStart(String key) {
        connectionStarts.put(key, System.currentTimeMillis());
    }

    public void removeConnectionStart(String key) {
        connectionStarts.remove(key);
    }

    /** Milliseconds since the start mark of the key; 0 when there is no mark. */
    public long getElapsedTime(String key) {
        Long start = connectionStarts.get(key);
        return start == null ? 0L : System.currentTimeMillis() - start;
    }

    public void setConnectionType(CONNECTION_TYPE connectionType) {
        this.connectionType = connectionType;
    }

    public CONNECTION_TYPE getConnectionType() {
        return connectionType;
    }

    public String getConnectionTypeName() {
        return connectionType.name();
    }
}
