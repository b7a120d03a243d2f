/*
 * Inbound end of the WebSocket pipeline, driving the client handshake and then reading frames.
 * handlerAdded creates the handshake promise, channelActive sends the upgrade request, and the
 * first inbound message must be the aggregated HTTP response that finishHandshake checks; only
 * then is the connection reported complete. After that, text frames are buffered and split into
 * lines for ClientInit.onMessage2, binary and pong frames are only logged, and a close frame
 * closes the channel. On unregister the attachment status decides whether the disconnect callbacks
 * fire, as in NettyHandler.
 */
package com.lordetia.netty.client.connector;

import com.lordetia.netty.client.NettyLogger;
import com.lordetia.netty.client.attachment.Attachment;
import com.lordetia.netty.client.attachment.AttachmentHandler;
import com.lordetia.netty.client.io.NettyClientHandler;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketHandshakeException;
import io.netty.util.CharsetUtil;

import java.util.StringTokenizer;

/**
 * Netty web handler.
 */
public class NettyWebHandler extends SimpleChannelInboundHandler<Object> {

    /**
     * Built by the connector for this channel; its isHandshakeComplete flag switches channelRead0
     * from handshake mode to frame mode.
     */
    public WebSocketClientHandshaker handshaker;

    /**
     * Created in handlerAdded, which Netty calls before any other event on this handler, and
     * completed by the handshake outcome or by exceptionCaught.
     */
    private ChannelPromise handshakeFuture;
    /**
     * Partial text since the last frame that ended in a newline; lines are joined across frames,
     * not only within one.
     */
    private String msg = "";
    private NettyClientHandler nettyClientHandler = null;

    /**
     * Constructor.
     * 
     * @param toi
     * @param handshaker
     */
    public NettyWebHandler(NettyClientHandler toi, WebSocketClientHandshaker handshaker) {
        this.nettyClientHandler = toi;
        this.handshaker = handshaker;
    }

    private void dispatchLines(String textFromNetty1) {
        // Empty tokens are skipped, so blank lines do not reach onMessage2.
        StringTokenizer st = new StringTokenizer(textFromNetty1, "\n");
        while (st.hasMoreElements()) {
            nettyClientHandler.getClientInit().onMessage2(st.nextToken());
        }
    }

    public final void appendText(String text) {
        // Example: frames "x" and "y\n" dispatch one line "xy"; a frame "p\nq" dispatches nothing
        // and waits for a later frame ending in a newline.
        StringBuilder sb = new StringBuilder();
        sb.append(text);

        // only complete lines are dispatched, the rest is buffered
        if (sb.toString().endsWith("\n")) {
            msg = msg + sb.toString();
            dispatchLines(msg);
            msg = "";
        } else
            msg = msg + sb.toString();
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        try {
            NettyLogger.getInstance().log("WebSocket Channel Active");
            // Sends the HTTP upgrade request; an exception thrown here is ignored, and then no
            // response arrives until the read timeout closes the channel.
            handshaker.handshake(ctx.channel());
        } catch (Exception e) {
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        // Only logs; the disconnect callbacks run from channelUnregistered.
        NettyLogger.getInstance().log("WebSocket Client disconnected!");
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, Object msg) {
        Channel channel = ctx.channel();
        // Until the handshake completes, each message is taken as the upgrade response; one that
        // is not a FullHttpResponse throws ClassCastException, which is not caught here and goes
        // to exceptionCaught.
        if (!handshaker.isHandshakeComplete()) {
            try {
                // finishHandshake validates the response; a rejected upgrade throws
                // WebSocketHandshakeException, which fails the promise without reporting
                // completion.
                handshaker.finishHandshake(channel, (FullHttpResponse) msg);
                NettyLogger.getInstance().log("WebSocket Client connected!");
                handshakeFuture.setSuccess();
                // Completion is reported only after the upgrade succeeds, whereas NettyHandler
                // reports it as soon as the channel is active.
                nettyClientHandler.onConnectComplete(false, ctx);
            } catch (WebSocketHandshakeException e) {
                NettyLogger.getInstance().log("WebSocket Client failed to connect");
                handshakeFuture.setFailure(e);
            }
            // The upgrade response carries no application data, so nothing more is done with it.
            return;
        }

        // An HTTP response after the handshake is a protocol error; the exception reaches
        // exceptionCaught, which closes the channel.
        if (msg instanceof FullHttpResponse) {
            FullHttpResponse response = (FullHttpResponse) msg;
            throw new IllegalStateException("Unexpected FullHttpResponse (status=" + response.status() + ", content="
                    + response.content().toString(CharsetUtil.UTF_8) + ")");
        }

        // After a successful handshake the handshaker swaps the HTTP codec for WebSocket frame
        // codecs, so messages arrive as frames; frame types not listed below are ignored.
        WebSocketFrame frame = (WebSocketFrame) msg;
        if (frame instanceof TextWebSocketFrame) {
            TextWebSocketFrame textFrame = (TextWebSocketFrame) frame;
            appendText(textFrame.text());
        } else if (frame instanceof BinaryWebSocketFrame) {
            NettyLogger.getInstance().log("WebSocket Client received binary data");
        } else if (frame instanceof PongWebSocketFrame) {
            NettyLogger.getInstance().log("WebSocket Client received pong");
        } else if (frame instanceof CloseWebSocketFrame) {
            NettyLogger.getInstance().log("WebSocket Client received closing");
            // Closes without sending a close frame back; unregistration then runs the disconnect
            // path.
            channel.close();
        }
    }

    @Override
    public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
        
        NettyLogger.getInstance().log("channel unreg");
        NettyLogger.getInstance().log(handshaker.isHandshakeComplete());

        Attachment attachment = AttachmentHandler.getInstance().getAttachment(ctx);
        // The status check and the clearing run together under the attachment's own monitor;
        // callbacks fire only for status "connected", ignoring case, and signal strength 5
        // follows.
        if (attachment != null)
            synchronized (attachment) {
                        // channel was previously active? fire disconnect!
                        if (attachment.getStatus().equalsIgnoreCase("connected")) {
                            nettyClientHandler.getClientInit().onDisconnected();
                            nettyClientHandler.setSignalStrength(5);
                            nettyClientHandler.getClientInit().onSignalStrength(5);
                        }
                        // Cleared whether or not the status was connected, so a later lookup on
                        // this context finds no attachment.
                        AttachmentHandler.getInstance().setAttachment(null, ctx);
            }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {

        NettyLogger.getInstance().log(" exception caught " + cause);

        // The promise is failed only while still pending, since completing a promise that is
        // already done throws IllegalStateException.
        if (!handshakeFuture.isDone()) {
            handshakeFuture.setFailure(cause);
        }

        // Read timeouts also end here; closing leads to channelUnregistered, where the disconnect
        // callbacks may fire.
        ctx.close();
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) {
        NettyLogger.getInstance().log("WebSocket Client handler added");
        // The promise has to exist before any read or exception reaches this handler, which is why
        // it is made here rather than in channelActive.
        handshakeFuture = ctx.newPromise();
    }

}
