// Stand-in for the MLT log collector: a loopback HTTP server that accepts POSTed log records and keeps them for inspection.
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

/**
 * Any path. A POST body is stored in {@link #records} and answered 200 {"status":"ok"}; a GET
 * returns the stored bodies as a JSON array of strings.
 * <p>
 * In a test: {@code MltLogServer s = new MltLogServer(0).start();} and give the app
 * {@code s.getUrl()} as its MLT log URL (MLTLoggerUtils.setBaseUrl / the platform's
 * mltLogsBaseUrl). Standalone: {@code java stubs.features.MltLogServer [port]}.
 */
public class MltLogServer implements AutoCloseable {

    private final HttpServer server;
    /** Bodies POSTed so far, oldest first. */
    public final List<String> records = new CopyOnWriteArrayList<>();

    public MltLogServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public MltLogServer start() {
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/ncr/api/v1/raw";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String reply;
        if ("POST".equals(exchange.getRequestMethod())) {
            records.add(body);
            reply = "{\"status\":\"ok\"}";
        } else {
            StringBuilder sb = new StringBuilder("[");
            for (int i = 0; i < records.size(); i++) {
                if (i > 0) sb.append(',');
                sb.append('"').append(records.get(i).replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            }
            reply = sb.append(']').toString();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8094;
        MltLogServer s = new MltLogServer(port).start();
        System.out.println("MLT log stand-in on " + s.getUrl());
    }
}
