/*
 * Thread that opens one TCP connection per instance and blocks until that connection closes. The
 * constructor stores its collaborators and starts the thread at once; run builds a Bootstrap,
 * calls prepareConnection, installs initPipeline through a ChannelInitializer, calls connect,
 * tells the heartbeat thread about a reconnect and then waits on the close future. These three
 * hooks are overridable, which the WebSocket subclass uses to swap framing and port handling. A
 * failure is logged and passed to ClientInit.onError, and the event loop group, once created, is
 * shut down whatever the outcome.
 */
package com.lordetia.netty.client.connector;

import com.lordetia.netty.client.NettyLogger;
import com.lordetia.netty.client.conf.Configuration;
import com.lordetia.netty.client.io.NettyClientHandler;
import com.lordetia.netty.client.listner.ClientInit;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.ReadTimeoutHandler;
import io.netty.util.CharsetUtil;

import java.nio.charset.Charset;

/**
 * Socket connector
 */
public class NettyClientConnector extends Thread {

	protected NettyClientHandler nettyClientHandler;
	protected Configuration configuration;
	private ClientInit clientInit;
	private boolean reConnect;

	/**
	 * @param configuration
	 * @param clientInit
	 * @param nettyClientHandler
	 * @param reConnect          - a flag to indicate if a reconnection takes place
	 */
	public NettyClientConnector(Configuration configuration, ClientInit clientInit, NettyClientHandler nettyClientHandler,
			boolean reConnect) {
		super();
		this.configuration = configuration;
		this.clientInit = clientInit;
		this.nettyClientHandler = nettyClientHandler;
		this.reConnect = reConnect;
		// run can begin before a subclass constructor body has executed, so subclasses set up
		// their state in prepareConnection rather than in constructor fields.
		start();
	}

	/**
	 * Prepare the configuration settings.
	 */
	public void prepareConnection() {
	}

	/**
	 * Connect to the server.
	 * 
	 * @param b - the bootstrap instance.
	 * @return
	 * @throws Exception
	 */
	public ChannelFuture connect(Bootstrap b) throws Exception {
		// sync blocks until the connect attempt finishes and rethrows its failure, which run turns
		// into an onError call; an empty host or port -1 from an unset URI fails here.
		return b.connect(configuration.getHost(), configuration.getPort()).sync();
	}

	/**
	 * Add the handlers to the pipeline.
	 * 
	 * @param channel
	 * @throws Exception
	 */
	public void initPipeline(SocketChannel channel) throws Exception {
		// StringDecoder turns each inbound buffer into a UTF-8 string without framing lines, which
		// is why NettyHandler buffers partial lines; the read timeout sits ahead of NettyHandler
		// so its timeout exception reaches exceptionCaught there.
		Charset defaultCharset = CharsetUtil.UTF_8;
		channel.pipeline().addLast("stringDecoder", new StringDecoder(defaultCharset));
		channel.pipeline().addLast("stringEncoder", new StringEncoder(defaultCharset));
		channel.pipeline().addLast("readTimeoutHandler", new ReadTimeoutHandler(configuration.getReadTimeout()));
		// A new NettyHandler per channel, so its partial-line buffer is not shared between
		// connections.
		channel.pipeline().addLast(new NettyHandler(nettyClientHandler));
	}

	/**
	 * Initial the connection.
	 * 
	 */
	@Override
	public void run() {
		NioEventLoopGroup group = null;
		try {

			group = new NioEventLoopGroup();
			Bootstrap b = new Bootstrap();
			b.group(group);
			b.channel(NioSocketChannel.class);
			b.option(ChannelOption.SO_KEEPALIVE, true);

			prepareConnection();

			b.handler(new ChannelInitializer<SocketChannel>() {

				@Override
				public void initChannel(SocketChannel channel) throws Exception {
					initPipeline(channel);
				}
			});

			// Start the client.
			ChannelFuture future = connect(b);

			// The heartbeat thread is told only when this connector was created for a reconnect
			// and only after connect has succeeded.
			if (reConnect && nettyClientHandler.getHeartBeatThread() != null) {
				nettyClientHandler.getHeartBeatThread().onReconnected();
			}

			// Wait until the connection is closed.
			future.channel().closeFuture().sync();

		} catch (Exception e) {
			// Connect failures, interrupted waits and pipeline setup errors all end here;
			// clientInit may be null, in which case nothing is notified.
			e.printStackTrace();
			NettyLogger.getInstance().log("Channel Netty exception " + e);
			if (clientInit != null)
				clientInit.onError(e);
		} finally {
			// Releases the event loop threads whether the connection ended normally or failed.
			if (group != null)
				group.shutdownGracefully();
		}
	}
}
