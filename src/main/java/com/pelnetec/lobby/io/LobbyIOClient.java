/*
 * Lobby connection client whose only code passes the configuration and ClientInit listener to the
 * Netty handler superclass.
 */
package com.pelnetec.lobby.io;

import com.lordetia.netty.client.conf.Configuration;
import com.lordetia.netty.client.io.NettyClientHandler;
import com.lordetia.netty.client.listner.ClientInit;

public class LobbyIOClient extends NettyClientHandler{

    public LobbyIOClient(Configuration configuration, ClientInit clientInit) {
        super(configuration, clientInit);
    }
}
