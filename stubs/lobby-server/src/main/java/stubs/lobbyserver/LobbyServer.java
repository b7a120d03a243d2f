// Stand-in for the rummy lobby and game server: a loopback netty server speaking the client's "Key#payload" lines over TCP, WebSocket or TLS WebSocket.
package stubs.lobbyserver;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolConfig;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.SslHandler;
import io.netty.util.AttributeKey;
import io.netty.util.CharsetUtil;
import io.netty.util.concurrent.GlobalEventExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;

/**
 * Listens on 127.0.0.1 and tells each connection apart by its first bytes: a TLS hello gets TLS
 * first, "GET " gets a WebSocket upgrade (any path, e.g. /websocket), anything else is read as
 * newline-framed lines. Replies come from {@link LobbyProtocol}; every reply ends in '\n', which
 * the client's handlers wait for.
 * <p>
 * In a test: {@code LobbyServer s = new LobbyServer(0).start(); ... s.getPort(); ... s.close();}
 * Standalone: {@code java -cp <netty jars>:<classes> stubs.lobbyserver.LobbyServer [port]}; the port
 * may also come from -Dlobby.server.port (default 7789). {@code withTls()} (standalone: on unless
 * -Dlobby.server.tls=false) makes a self-signed key with the JDK's keytool; clients trust it through
 * -Djavax.net.ssl.trustStore=<getTrustStorePath()> -Djavax.net.ssl.trustStorePassword=<getTrustStorePassword()>.
 */
public class LobbyServer implements AutoCloseable {

    static final AttributeKey<Boolean> WEB = AttributeKey.valueOf("lobbyServerWeb");
    static final AttributeKey<LobbyProtocol> PROTOCOL = AttributeKey.valueOf("lobbyServerProtocol");
    static final AttributeKey<PlatformSocket> PLATFORM = AttributeKey.valueOf("lobbyServerPlatformSocket");
    private static final String STORE_PASSWORD = "standin";

    private final int requestedPort;
    private final String host = "127.0.0.1";
    private final AtomicInteger ids = new AtomicInteger(1);
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final ChannelGroup clients = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
    /** Sessions handed out at login: {userId, sessionId}, found again by session id or ucid. */
    private final java.util.Map<String, String[]> sessions = new java.util.concurrent.ConcurrentHashMap<>();
    private NioEventLoopGroup boss;
    private NioEventLoopGroup workers;
    private Channel serverChannel;
    private int port = -1;
    private SslContext sslContext;
    private File keyStoreFile;
    private String playerName = "Player1";
    /** The game tables (one per con# join), shared by every connection. */
    private final GameProtocol gameProtocol = new GameProtocol(this);

    public LobbyServer(int port) {
        this.requestedPort = port;
    }

    /** TLS for "wss://" clients: a self-signed key made by keytool (or -Dlobby.server.keystore). */
    public LobbyServer withTls() throws Exception {
        String given = System.getProperty("lobby.server.keystore");
        if (given != null && !given.isEmpty()) {
            keyStoreFile = new File(given);
        } else {
            File dir = Files.createTempDirectory("lobby-server").toFile();
            keyStoreFile = new File(dir, "lobby-server.p12");
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "lobby", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost",
                    "-storetype", "PKCS12", "-keystore", keyStoreFile.getPath(),
                    "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                    .redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
                throw new IllegalStateException("keytool failed");
            }
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        sslContext = SslContextBuilder.forServer(kmf).build();
        return this;
    }

    public String getTrustStorePath() {
        return keyStoreFile == null ? null : keyStoreFile.getAbsolutePath();
    }

    public String getTrustStorePassword() {
        return STORE_PASSWORD;
    }

    public LobbyServer withPlayerName(String name) {
        this.playerName = name;
        return this;
    }

    public String getPlayerName() {
        return playerName;
    }

    /** The matchmaking service the matchmade row names (its matchMakingURL): by default the matchmaking stand-in's standalone address. */
    private volatile String matchMakingUrl = System.getProperty("lobby.server.matchmaking", "http://127.0.0.1:8091/matchmaking/v1/findTable");

    public LobbyServer withMatchMaking(String url) {
        this.matchMakingUrl = url;
        return this;
    }

    public String getMatchMakingUrl() {
        return matchMakingUrl;
    }

    public synchronized LobbyServer start() throws InterruptedException {
        boss = new NioEventLoopGroup(1);
        workers = new NioEventLoopGroup(2);
        ServerBootstrap b = new ServerBootstrap();
        b.group(boss, workers)
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        if (refusing) {
                            ch.close();
                            return;
                        }
                        clients.add(ch);
                        LobbyProtocol protocol = new LobbyProtocol(LobbyServer.this);
                        protocol.bindOut(new GameProtocol.Out() {
                            @Override
                            public void send(String line) {
                                log(">> " + line);
                                LobbyServer.send(ch, line);
                            }

                            @Override
                            public void schedule(long millis, Runnable task) {
                                ch.eventLoop().schedule(task, millis, TimeUnit.MILLISECONDS);
                            }

                            @Override
                            public boolean isOpen() {
                                return ch.isActive();
                            }
                        });
                        ch.attr(PROTOCOL).set(protocol);
                        ch.pipeline().addLast("detect", new Detector(true));
                    }
                });
        serverChannel = b.bind(new InetSocketAddress(host, requestedPort)).sync().channel();
        port = ((InetSocketAddress) serverChannel.localAddress()).getPort();
        log("listening on " + host + ":" + port + (sslContext != null ? " (tcp, ws, wss)" : " (tcp, ws)"));
        return this;
    }

    /** The game tables: deals, hands, piles, turns and scores (see GameProtocol). */
    public GameProtocol game() {
        return gameProtocol;
    }

    private final LobbyTourneys tourneys = new LobbyTourneys();

    /** The tourneys the server offers (tab config, lists, registrations). */
    public LobbyTourneys tourneys() {
        return tourneys;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    int nextId() {
        return ids.getAndIncrement();
    }

    /** Every line received so far, oldest first. */
    public List<String> getReceived() {
        return received;
    }

    /** Waits up to timeoutMillis for a received line starting with prefix (case ignored). */
    public boolean awaitReceived(String prefix, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            for (String line : received) {
                if (line.regionMatches(true, 0, prefix, 0, prefix.length())) {
                    return true;
                }
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The last session handed out; a reconnect that names no known session resumes it (one player). */
    private volatile String[] lastSession;

    void rememberSession(String ucid, String userId, String sessionId) {
        String[] session = {userId, sessionId};
        lastSession = session;
        sessions.put(sessionId, session);
        if (ucid != null && !ucid.isEmpty() && !"NA".equals(ucid)) {
            sessions.put(ucid, session);
        }
    }

    /** The rummy school activities each player has completed ("player:activityId"). */
    private final java.util.Set<String> completedActivities = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Records the activity as completed for the player; true the first time. */
    boolean completeActivity(String player, String activityId) {
        return completedActivities.add(player + ":" + activityId);
    }

    /** True when the player has completed the activity. */
    boolean hasCompleted(String player, String activityId) {
        return completedActivities.contains(player + ":" + activityId);
    }

    /** The bonus code each player's school activity earns ("player:activityId"); none is NULL. */
    private final java.util.Map<String, String> schoolBonusCodes = new java.util.concurrent.ConcurrentHashMap<>();

    /** Test hook (like GameProtocol's presets): the player's school activity carries a bonus code. */
    public void schoolBonus(String player, String activityId, String bonusCode) {
        schoolBonusCodes.put(player + ":" + activityId, bonusCode);
    }

    /** The login voucher each player (by user id) is offered on the platform socket (GSV#), as JSON. */
    private final java.util.Map<String, String> loginVouchers = new java.util.concurrent.ConcurrentHashMap<>();

    /** Test hook: the player has a login voucher (VoucherDataModel's JSON), offered on the platform socket's GSV#. */
    public void loginVoucher(String userId, String voucherJson) {
        loginVouchers.put(userId, voucherJson);
    }

    /** The surprise bonus each player (by user id) gets at his next login: {instant, locked}. */
    private final java.util.Map<String, double[]> surpriseBonuses = new java.util.concurrent.ConcurrentHashMap<>();

    /** Test hook: the player's next login brings him a surprise bonus, part instant and part locked (LoginS#). */
    public void surpriseBonus(String userId, double instant, double locked) {
        surpriseBonuses.put(userId, new double[]{instant, locked});
    }

    /** Test hook: the player gets a surprise bonus now, pushed on his platform connections (LoginS#), part instant and part locked. */
    public void pushSurpriseBonus(String userId, double instant, double locked) {
        for (Channel ch : clients) {
            PlatformSocket platform = ch.attr(PLATFORM).get();
            if (platform != null && userId.equals(platform.userId())) {
                send(ch, PlatformSocket.surpriseBonus(new double[]{instant, locked}));
            }
        }
    }

    /** The player's surprise bonus at this login, taken once; null when he has none. */
    double[] takeSurpriseBonus(String userId) {
        return userId == null ? null : surpriseBonuses.remove(userId);
    }

    /** The player's login voucher; null when he has none. */
    String loginVoucherOf(String userId) {
        return loginVouchers.get(userId);
    }

    /** The bonus code of the player's school activity (its school row's bonusCode); NULL when it has none. */
    String schoolBonusCode(String player, String activityId) {
        return schoolBonusCodes.getOrDefault(player + ":" + activityId, "NULL");
    }

    /** The session {userId, sessionId} handed out under this session id; null if none. */
    String[] sessionOf(String sessionId) {
        return sessions.get(sessionId);
    }

    String[] findSession(String sessionId, String ucid) {
        String[] session = sessionId == null ? null : sessions.get(sessionId);
        if (session == null && ucid != null) {
            session = sessions.get(ucid);
        }
        return session != null ? session : lastSession;
    }

    public int getClientCount() {
        return clients.size();
    }

    private volatile boolean refusing;

    /** While set, a new connection is closed as soon as it is accepted, as a network that stays down would (test hook). */
    public void refuseConnections(boolean refuse) {
        refusing = refuse;
    }

    /** Drops every client connection, as a server restart or network loss would. */
    public void dropClients() {
        clients.close().awaitUninterruptibly(5, TimeUnit.SECONDS);
    }

    /** Sends one line to every connected client (a server push). */
    public void push(String line) {
        for (Channel ch : clients) {
            send(ch, line);
        }
    }

    void closeLater(LobbyProtocol protocol) {
        for (Channel ch : clients) {
            if (ch.attr(PROTOCOL).get() == protocol) {
                ch.eventLoop().schedule(() -> ch.close(), 100, TimeUnit.MILLISECONDS);
            }
        }
    }

    @Override
    public synchronized void close() {
        try {
            clients.close().awaitUninterruptibly(5, TimeUnit.SECONDS);
            if (serverChannel != null) {
                serverChannel.close().awaitUninterruptibly(5, TimeUnit.SECONDS);
            }
        } finally {
            if (boss != null) {
                boss.shutdownGracefully(0, 1, TimeUnit.SECONDS).awaitUninterruptibly(5, TimeUnit.SECONDS);
            }
            if (workers != null) {
                workers.shutdownGracefully(0, 1, TimeUnit.SECONDS).awaitUninterruptibly(5, TimeUnit.SECONDS);
            }
        }
    }

    static void send(Channel ch, String line) {
        if (Boolean.TRUE.equals(ch.attr(WEB).get())) {
            ch.writeAndFlush(new TextWebSocketFrame(line + "\n"));
        } else {
            ch.writeAndFlush(line + "\n");
        }
    }

    void onLine(Channel ch, String line) {
        line = line.trim();
        if (line.isEmpty()) {
            return;
        }
        received.add(line);
        log("<< " + line);
        PlatformSocket platform = ch.attr(PLATFORM).get();
        for (String reply : platform != null ? platform.reply(line) : ch.attr(PROTOCOL).get().reply(line)) {
            log(">> " + reply);
            send(ch, reply);
        }
    }

    static void log(String s) {
        if (!"false".equals(System.getProperty("lobby.server.log"))) {
            System.out.println("[lobby-server] " + s);
        }
    }

    /** Looks at the first bytes of a connection and sets up TLS, WebSocket or plain lines. */
    private final class Detector extends ByteToMessageDecoder {
        private final boolean tlsAllowed;

        Detector(boolean tlsAllowed) {
            this.tlsAllowed = tlsAllowed;
        }

        @Override
        protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
            // a short first line ("G#") is only known by its newline
            if (in.readableBytes() < 5 && in.indexOf(in.readerIndex(), in.writerIndex(), (byte) '\n') < 0) {
                return;
            }
            ChannelPipeline p = ctx.pipeline();
            if (tlsAllowed && in.readableBytes() >= 5 && SslHandler.isEncrypted(in)) {
                if (sslContext == null) {
                    in.clear();
                    ctx.close();
                    return;
                }
                p.addAfter(ctx.name(), "ssl", sslContext.newHandler(ctx.alloc()));
                p.addAfter("ssl", "detect2", new Detector(false));
            } else if (in.readableBytes() >= 13 && in.toString(in.readerIndex(), 13, CharsetUtil.US_ASCII).equals("GET " + StringBundles.PATH)) {
                // a string bundle that DMV# named (StringBundles)
                p.addAfter(ctx.name(), "http", new HttpServerCodec());
                p.addAfter("http", "aggregator", new HttpObjectAggregator(1024 * 1024));
                p.addAfter("aggregator", "strings", new StringBundles.Handler());
            } else if (in.readableBytes() >= 9 && in.toString(in.readerIndex(), 9, CharsetUtil.US_ASCII).equals("GET /RSA/")) {
                // the player's rummy school rows that ServiceDtls# named (RummySchoolRows)
                p.addAfter(ctx.name(), "http", new HttpServerCodec());
                p.addAfter("http", "aggregator", new HttpObjectAggregator(1024 * 1024));
                p.addAfter("aggregator", "rows", new RummySchoolRows.Handler(LobbyServer.this));
            } else if (in.readableBytes() >= 4 && in.toString(in.readerIndex(), 4, CharsetUtil.US_ASCII).equals("GET ")) {
                ctx.channel().attr(WEB).set(true);
                // the platform socket's path (PlatformSocket); any other path is the lobby and game socket
                int platformLength = ("GET " + PlatformSocket.PATH).length();
                if (in.readableBytes() >= platformLength && in.toString(in.readerIndex(), platformLength, CharsetUtil.US_ASCII).equals("GET " + PlatformSocket.PATH)) {
                    ctx.channel().attr(PLATFORM).set(new PlatformSocket(LobbyServer.this));
                }
                p.addAfter(ctx.name(), "http", new HttpServerCodec());
                p.addAfter("http", "aggregator", new HttpObjectAggregator(1024 * 1024 * 16));
                p.addAfter("aggregator", "ws", new WebSocketServerProtocolHandler(WebSocketServerProtocolConfig.newBuilder()
                        .websocketPath("/").checkStartsWith(true).maxFramePayloadLength(1024 * 1024 * 16).build()));
                p.addAfter("ws", "frames", new FrameHandler());
            } else {
                p.addAfter(ctx.name(), "lines", new LineBasedFrameDecoder(1024 * 1024 * 16));
                p.addAfter("lines", "stringDecoder", new StringDecoder(CharsetUtil.UTF_8));
                p.addAfter("stringDecoder", "stringEncoder", new StringEncoder(CharsetUtil.UTF_8));
                p.addAfter("stringEncoder", "text", new LineHandler());
            }
            p.remove(this);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }

    /** Plain socket: one line per message. */
    private final class LineHandler extends SimpleChannelInboundHandler<String> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, String msg) {
            onLine(ctx.channel(), msg);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }

    /** WebSocket: the client sends one message per text frame, without a newline. */
    private final class FrameHandler extends SimpleChannelInboundHandler<TextWebSocketFrame> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, TextWebSocketFrame frame) {
            for (String line : frame.text().split("\n")) {
                onLine(ctx.channel(), line);
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("lobby.server.port", 7789);
        LobbyServer server = new LobbyServer(port);
        if (!"false".equals(System.getProperty("lobby.server.tls"))) {
            server.withTls();
            System.out.println("[lobby-server] trust store: " + server.getTrustStorePath() + " password " + STORE_PASSWORD);
        }
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::close));
        server.serverChannel.closeFuture().sync();
    }
}
