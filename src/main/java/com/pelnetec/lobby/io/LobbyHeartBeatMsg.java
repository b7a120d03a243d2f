/*
 * Lobby heartbeat message type that adds nothing to the library's HeartBeatMessage.
 */
package com.pelnetec.lobby.io;

import com.lordetia.netty.client.heartbeat.HeartBeatMessage;

public class LobbyHeartBeatMsg extends HeartBeatMessage {
}
