// Stand-in for the live cricket-score feed: a loopback HTTP server that answers GET with the match list the score widget reads; the live match's score moves on with every request.
package stubs.features;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Any path. Body: {"message":"success","data":[match,...]} with the keys the client maps (matchID,
 * matchName, matchDateTimeGMT, matchResult, matchStatus, statusMessage, startDate, scoreText,
 * teams{teamA,teamB{isBatting,teamName,teamShortName,teamID,teamScore,teamFlag}}). One match is
 * live (its runs rise by 4 a request), one completed.
 * <p>
 * In a test: {@code CricketFeedServer s = new CricketFeedServer(0).start();} then
 * {@code CricScoreModule.cricketScoreBaseUrl = s.getUrl()} before the widget is first shown.
 * Standalone: {@code java stubs.features.CricketFeedServer [port]}.
 */
public class CricketFeedServer implements AutoCloseable {

    private final HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    public CricketFeedServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public CricketFeedServer start() {
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Base URL for the client (ends with a slash, as Retrofit needs). */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/cricket/live/";
    }

    /** How many requests have been answered. */
    public int getRequestCount() {
        return requests.get();
    }

    private void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        int n = requests.incrementAndGet();
        long now = System.currentTimeMillis();
        int runs = 120 + 4 * n;
        String live = match("M1", "IND vs AUS, 1st T20", now - 3_600_000L, "", "live",
                "India need " + (180 - runs) + " runs", now - 3_600_000L,
                "IND " + runs + "/3",
                team(true, "India", "IND", "T1", runs + "/3 (15.2)"),
                team(false, "Australia", "AUS", "T2", "179/6 (20)"));
        String done = match("M2", "ENG vs NZ, 2nd ODI", now - 86_400_000L, "England won by 5 wickets",
                "completed", "England won by 5 wickets", now - 86_400_000L, "ENG 251/5",
                team(false, "England", "ENG", "T3", "251/5 (47.3)"),
                team(false, "New Zealand", "NZ", "T4", "248/9 (50)"));
        String body = "{\"message\":\"success\",\"data\":[" + live + "," + done + "]}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String match(String id, String name, long gmt, String result, String status, String message,
                                long start, String scoreText, String teamA, String teamB) {
        return "{\"matchID\":\"" + id + "\",\"matchName\":\"" + name + "\",\"matchDateTimeGMT\":" + gmt
                + ",\"matchResult\":\"" + result + "\",\"matchStatus\":\"" + status + "\",\"statusMessage\":\"" + message
                + "\",\"startDate\":" + start + ",\"scoreText\":\"" + scoreText + "\",\"teams\":{\"teamA\":" + teamA
                + ",\"teamB\":" + teamB + "}}";
    }

    private static String team(boolean batting, String name, String shortName, String id, String score) {
        return "{\"isBatting\":" + batting + ",\"teamName\":\"" + name + "\",\"teamShortName\":\"" + shortName
                + "\",\"teamID\":\"" + id + "\",\"teamScore\":\"" + score + "\",\"teamFlag\":\"\"}";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8092;
        CricketFeedServer s = new CricketFeedServer(port).start();
        System.out.println("cricket feed stand-in on " + s.getUrl());
    }
}
