/*
 * Inbound end of the plain socket pipeline. It reports the connection as complete when the channel
 * becomes active, joins decoded text until a read ends with a newline and forwards each non-empty
 * line to ClientInit.onMessage2, and on unregistration fires the disconnect callbacks if the
 * channel's attachment says it was connected. An exception closes the channel, which leads on to
 * that unregister path.
 */
package com.lordetia.netty.client.connector;

import com.lordetia.netty.client.NettyLogger;
import com.lordetia.netty.client.attachment.Attachment;
import com.lordetia.netty.client.attachment.AttachmentHandler;
import com.lordetia.netty.client.io.NettyClientHandler;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.util.StringTokenizer;

/**
 * Netty handler.
 */
public class NettyHandler extends ChannelInboundHandlerAdapter {


	/**
	 * Text received since the last read that ended in a newline, written by channelRead on the
	 * channel's event loop.
	 */
	private String msg = "";
	private NettyClientHandler nettyClientHandler = null;

	/**
	 * Constructor.
	 * 
	 * @param nettyClientHandler
	 */
	public NettyHandler(NettyClientHandler nettyClientHandler) {
		super();
		this.nettyClientHandler = nettyClientHandler;
	}

	public final void handleLines(String textFromNetty) {
		// StringTokenizer drops empty tokens, so "a\n\nb\n" yields "a" and "b", and a chunk of
		// only newlines yields nothing.
		StringTokenizer st = new StringTokenizer(textFromNetty, "\n");
		while (st.hasMoreElements()) {
			nettyClientHandler.getClientInit().onMessage2(st.nextToken());
		}
	}

	@Override
	public void channelActive(ChannelHandlerContext ctx) throws Exception {

		try {
			// Reports completion with false and this context; an exception thrown there is ignored
			// so activation carries on.
			nettyClientHandler.onConnectComplete(false, ctx);
		} catch (Exception e) {
		}
	}

	@Override
	public void channelRead(ChannelHandlerContext ctx, Object msgFromNetty) {
		String fromNetty = (String) msgFromNetty;
		StringBuilder sb = new StringBuilder();
		sb.append(fromNetty);

		// only complete lines are dispatched, the rest is buffered
		if (sb.toString().endsWith("\n")) {
			// Example: reads "ab" then "c\nd\n" first buffer "ab", then dispatch "abc\nd\n" as
			// "abc" and "d"; a read ending mid-line keeps all its lines buffered until a later
			// read ends with a newline.
			msg = msg + sb.toString();
			handleLines(msg);
			msg = "";
		} else
			msg = msg + sb.toString();
	}

	@Override
	public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
	
		NettyLogger.getInstance().log("channel unreg");
		
		Attachment attachment = AttachmentHandler.getInstance().getAttachment(ctx);
		// The status check and the clearing run together under the attachment's own monitor.
		if (attachment != null)
			synchronized (attachment) {
				// channel was previously active? fire disconnect!
				if (attachment.getStatus().equalsIgnoreCase("connected")) {
					nettyClientHandler.getClientInit().onDisconnected();
					// After a disconnect the signal strength is set to 5 and reported with that
					// value.
					nettyClientHandler.setSignalStrength(5);
					nettyClientHandler.getClientInit().onSignalStrength(5);
				}
				// Cleared whether or not the status was connected, so a later lookup on this
				// context finds no attachment.
				AttachmentHandler.getInstance().setAttachment(null, ctx);
			}
	}

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {

		NettyLogger.getInstance().log(" exception caught ");

		// Read timeouts from the handler ahead also arrive here, so a silent connection is closed
		// this way.
		ctx.close();
	}
}
