/*
 * Holds the socket session id in a lazily created, process-wide singleton; SocketApiEncoder reads
 * it into login and reconnect messages, and it stays null until setSessionId is called.
 */
package com.a23.games.socket;

public class SocketDataContainer {  //singleton
    public String tag = "SocketDataContainer";
    public String sessionId;

    public static SocketDataContainer instance;

    public static SocketDataContainer getInstance() {
        if (instance == null) {
            synchronized (SocketDataContainer.class) {
                instance = instance == null ? new SocketDataContainer() : instance;
            }
        }

        return instance;
    }
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
