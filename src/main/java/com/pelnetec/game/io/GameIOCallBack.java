/*
 * Lets a table's game switches receive disconnect and reconnect notices from its socket.
 */
package com.pelnetec.game.io;

public interface GameIOCallBack {

    void onDisconnected();
    void onReconnected();
}
