/*
 * WebSocket variant of the connector: it resolves port and TLS from the configured URI before
 * connecting, then builds an HTTP pipeline whose last handler performs the WebSocket handshake and
 * turns text frames into lines. prepareConnection runs on the connector thread before the
 * bootstrap handler is set and before connect, so the port and ssl fields it fills are ready when
 * connect and initPipeline read them.
 */
package com.lordetia.netty.client.connector;

import com.lordetia.netty.client.conf.Configuration;
import com.lordetia.netty.client.io.NettyClientHandler;
import com.lordetia.netty.client.listner.ClientInit;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpHeaders;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.timeout.ReadTimeoutHandler;

import java.net.URI;
import java.util.Map;

public final class NettyClientWebConnector extends NettyClientConnector {

    /**
     * Both fields are filled in prepareConnection, because the superclass constructor has already
     * started run before this class could assign them.
     */
    private boolean ssl;
    private int port;

    public NettyClientWebConnector(Configuration configuration, ClientInit clientInit,
            NettyClientHandler nettyClientHandler, boolean stillReconnecting) {
        super(configuration, clientInit, nettyClientHandler, stillReconnecting);
    }

    @Override
    public void prepareConnection() {
        URI uri = configuration.getUri();

        // A URI without a scheme is treated as ws.
        String scheme = uri.getScheme() == null ? "ws" : uri.getScheme();
        if (uri.getPort() == -1) {
            if ("ws".equalsIgnoreCase(scheme)) {
                port = 80;
            } else if ("wss".equalsIgnoreCase(scheme)) {
                port = 443;
            } else {
                port = -1;
            }
        } else {
            port = uri.getPort();
        }

        if (!"ws".equalsIgnoreCase(scheme) && !"wss".equalsIgnoreCase(scheme)) {
            System.err.println("Only WS(S) is supported.");
        }

        ssl = "wss".equalsIgnoreCase(scheme);
    }

    @Override
    public ChannelFuture connect(Bootstrap b) throws Exception {
        // Uses the resolved port instead of configuration.getPort(), which is -1 for a URI without
        // an explicit port.
        return b.connect(configuration.getHost(), port).sync();
    }

    @Override
    public void initPipeline(SocketChannel channel) throws Exception {
        HttpHeaders httpHeaders;

        // A fresh DefaultHttpHeaders is built for every channel; a null and an empty map both
        // leave it empty for the handshake request.
        if (configuration.getHeaders() != null && !configuration.getHeaders().isEmpty()) {
            httpHeaders = new DefaultHttpHeaders();
            for (Map.Entry<String, Object> entrySet : configuration.getHeaders().entrySet()) {
                httpHeaders.add(entrySet.getKey(), entrySet.getValue());
            }
        } else {
            httpHeaders = new DefaultHttpHeaders();
        }

        URI uri = configuration.getUri();
        // Version 13 handshake with no subprotocol, extensions allowed, custom headers, and a 16
        // MiB (16,777,216 byte) maximum frame payload.
        final WebSocketClientHandshaker handshaker = WebSocketClientHandshakerFactory.newHandshaker(uri,
                WebSocketVersion.V13, null, true, httpHeaders, 1024 * 1024 * 16);
        // Built per channel; it owns this handshaker and starts the upgrade when the channel
        // becomes active.
        final NettyWebHandler handler = new NettyWebHandler(nettyClientHandler, handshaker);

        if (ssl) {
            // A client TLS context is built for each channel; the peer host and port passed to its
            // handler come from the URI itself, not from the resolved port.
            SslContext sslCtx = SslContextBuilder.forClient().build();
            channel.pipeline().addLast(sslCtx.newHandler(channel.alloc(), uri.getHost(), uri.getPort()));
        }

        // Order matters: TLS first when used, then the HTTP codec, then the aggregator that joins
        // the upgrade response into the FullHttpResponse NettyWebHandler casts to, then the read
        // timeout, then the handler.
        channel.pipeline().addLast("codec-http", new HttpClientCodec());
        channel.pipeline().addLast("aggregator", new HttpObjectAggregator(1024 * 1024 * 16));
        channel.pipeline().addLast("readTimeoutHandler", new ReadTimeoutHandler(configuration.getReadTimeout()));
        channel.pipeline().addLast("handler", handler);
    }

}
