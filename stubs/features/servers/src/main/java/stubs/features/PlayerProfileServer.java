// Stand-in for the player-profile API: a loopback HTTP server answering POST .../fetchPlayerProfile with a profile for every player name in the request.
package stubs.features;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * POST {@code <base>fetchPlayerProfile} with {"eventName":..,"players":[..],"isABEnabled":..} and a
 * Bearer token. Answers {"player":[...]} with the keys the client decodes (name, isKycVerified,
 * aceLevel, playingSince, favGame, lastXWins, lastXDays, lastXGames[{gameDef{gameType,bet,
 * isCashGame,playerCount},status}]); a missing token gets 401. Request bodies are kept in
 * {@link #requests}.
 * <p>
 * In a test: {@code PlayerProfileServer s = new PlayerProfileServer(0).start();} then
 * {@code NetworkModules.userProfileBaseUrl = s.getUrl()} before the profile API is first taken
 * from Koin. Standalone: {@code java stubs.features.PlayerProfileServer [port]}.
 */
public class PlayerProfileServer implements AutoCloseable {

    private static final Pattern PLAYERS = Pattern.compile("\"players\"\\s*:\\s*\\[([^\\]]*)\\]");
    private static final Pattern STRING = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"");

    private final HttpServer server;
    /** Bodies of the requests received so far, oldest first. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public PlayerProfileServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public PlayerProfileServer start() {
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Base URL for the client; it appends "fetchPlayerProfile". */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/profile/api/v1/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().endsWith("/fetchPlayerProfile")) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        requests.add(body);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            send(exchange, 401, "{\"message\":\"Missing token\"}");
            return;
        }
        List<String> names = new ArrayList<>();
        Matcher players = PLAYERS.matcher(body);
        if (players.find()) {
            Matcher s = STRING.matcher(players.group(1));
            while (s.find()) {
                names.add(s.group(1));
            }
        }
        StringBuilder out = new StringBuilder("{\"player\":[");
        for (int i = 0; i < names.size(); i++) {
            if (i > 0) out.append(',');
            out.append(profile(names.get(i), i));
        }
        out.append("]}");
        send(exchange, 200, out.toString());
    }

    private static String profile(String name, int i) {
        String[] games = {"Points", "Pool", "Deals", "Spin"};
        StringBuilder last = new StringBuilder("[");
        for (int g = 0; g < 3; g++) {
            if (g > 0) last.append(',');
            last.append("{\"gameDef\":{\"gameType\":\"").append(games[(i + g) % games.length])
                    .append("\",\"bet\":\"").append(10 * (g + 1)).append("\",\"isCashGame\":").append(g != 2)
                    .append(",\"playerCount\":").append(g == 1 ? 2 : 6).append("},\"status\":\"")
                    .append(g == 0 ? "Won" : "Lost").append("\"}");
        }
        last.append(']');
        return "{\"name\":\"" + name + "\",\"isKycVerified\":" + (i % 2 == 0) + ",\"aceLevel\":\"Gold\","
                + "\"playingSince\":\"2019\",\"favGame\":\"" + games[i % games.length] + "\",\"lastXWins\":" + (3 + i)
                + ",\"lastXDays\":30,\"lastXGames\":" + last + "}";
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
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8093;
        PlayerProfileServer s = new PlayerProfileServer(port).start();
        System.out.println("player-profile stand-in on " + s.getUrl());
    }
}
