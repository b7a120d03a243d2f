// Stand-in for the matchmaking service: a loopback HTTP server that answers the client's POST with the address of a game server (by default the local lobby/game server stand-in).
package stubs.features;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Any path, POST only. A request without a Bearer token gets 401 with the error body the client
 * reads ({"message":..,"status":..}); otherwise 200 with gameServerIp, gameServerPort, cookie,
 * gameId and tableId. The table id carries the request's gdid. Request bodies are kept in
 * {@link #requests}.
 * <p>
 * In a test: {@code MatchMakingServer s = new MatchMakingServer(0, "127.0.0.1", 7789).start();}
 * then point the game definition's matchMakingURL at {@code s.getUrl()}; {@code s.close()} at the
 * end. Standalone: {@code java stubs.features.MatchMakingServer [port [gameHost gamePort]]}.
 */
public class MatchMakingServer implements AutoCloseable {

    private static final Pattern GDID = Pattern.compile("\"gdid\"\\s*:\\s*(\\d+)");

    private final HttpServer server;
    private final String gameHost;
    private final int gamePort;
    private final AtomicInteger counter = new AtomicInteger();
    /** Bodies of the requests received so far, oldest first. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public MatchMakingServer(int port, String gameHost, int gamePort) throws IOException {
        this.gameHost = gameHost;
        this.gamePort = gamePort;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public MatchMakingServer start() {
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The URL to give the client as matchMakingURL. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/matchmaking/v1/findTable";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, error("Method not allowed", 405));
                return;
            }
            requests.add(body);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= "Bearer ".length()) {
                send(exchange, 401, error("Missing token", 401));
                return;
            }
            Matcher m = GDID.matcher(body);
            String gdid = m.find() ? m.group(1) : "0";
            int n = counter.incrementAndGet();
            String reply = "{\"gameServerIp\":\"" + gameHost + "\",\"gameServerPort\":" + gamePort
                    + ",\"cookie\":\"mm-cookie-" + n + "\",\"gameId\":\"G" + n
                    + "\",\"tableId\":\"T" + gdid + "-" + n + "\"}";
            send(exchange, 200, reply);
        }
    }

    private static String error(String message, int status) {
        return "{\"message\":\"" + message + "\",\"status\":" + status + "}";
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        String host = args.length > 1 ? args[1] : "127.0.0.1";
        int gamePort = args.length > 2 ? Integer.parseInt(args[2]) : 7789;
        MatchMakingServer s = new MatchMakingServer(port, host, gamePort).start();
        System.out.println("matchmaking stand-in on " + s.getUrl());
    }
}
