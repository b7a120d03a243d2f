/*
 * Adds no behavior to the Netty client handler; it passes configuration and listener straight
 * through.
 */
package com.a23.games.socket

import com.lordetia.netty.client.conf.Configuration
import com.lordetia.netty.client.io.NettyClientHandler
import com.lordetia.netty.client.listner.ClientInit

class SocketClient(
    configuration: Configuration,
    clientInit: ClientInit
) : NettyClientHandler(configuration, clientInit)
