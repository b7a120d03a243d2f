/*
 * Heartbeat message type for the game socket, adding nothing to HeartBeatMessage.
 */
package com.pelnetec.game.io;

import com.lordetia.netty.client.heartbeat.HeartBeatMessage;

public class GameHeartBeatMsg extends HeartBeatMessage {

}
