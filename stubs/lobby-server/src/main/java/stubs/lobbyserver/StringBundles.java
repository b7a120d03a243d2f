// Stand-in for the rummy lobby server's string bundles: the DMV# line naming them and the bundles themselves over HTTP.
package stubs.lobbyserver;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.util.CharsetUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The lobby's server strings. After lack# the stand-in sends "DMV#URL,version" (DynamicStringsVersionHandler:
 * a bundle is fetched when its version differs from the stored one); the URL is the stand-in's own
 * "/strings/lobby.json", served on its port as {"Version":..,"Data":{"Lobby":{KEY:text}}} (JsonTaskForHM,
 * DynamicStringsModel), whose texts replace the app's built-in ones of the same keys.
 */
public final class StringBundles {

    static final String PATH = "/strings/";
    static final String VERSION = "1";

    /** The lobby texts the stand-in's bundle carries, by the app's LobbyStrings keys. */
    static final Map<String, String> LOBBY = new LinkedHashMap<>();

    static {
        LOBBY.put("STARTS_WHEN_TOURNEY_FULL", "Starts as soon as all seats fill");
    }

    private StringBundles() {
    }

    /** "DMV#http://host:port/strings/lobby.json,1" */
    public static String dmvLine(LobbyServer server) {
        return "DMV#http://" + server.getHost() + ":" + server.getPort() + PATH + "lobby.json," + VERSION;
    }

    /** The bundle at "/strings/lobby.json"; null for any other path. */
    static String bundle(String uri) {
        if (!uri.equals(PATH + "lobby.json")) return null;
        StringBuilder sb = new StringBuilder("{\"Version\":\"").append(VERSION).append("\",\"Data\":{\"Lobby\":{");
        boolean first = true;
        for (Map.Entry<String, String> e : LOBBY.entrySet()) {
            if (!first) sb.append(',');
            first = false;
            sb.append('"').append(e.getKey()).append("\":\"").append(e.getValue().replace("\"", "\\\"")).append('"');
        }
        return sb.append("}}}").toString();
    }

    /** Answers one GET of a bundle (404 for an unknown one) and closes the connection. */
    static final class Handler extends SimpleChannelInboundHandler<FullHttpRequest> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest request) {
            String body = bundle(request.uri());
            FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                    body == null ? HttpResponseStatus.NOT_FOUND : HttpResponseStatus.OK,
                    Unpooled.copiedBuffer(body == null ? "" : body, CharsetUtil.UTF_8));
            response.headers().set(HttpHeaderNames.CONTENT_TYPE, "application/json; charset=UTF-8");
            response.headers().set(HttpHeaderNames.CONTENT_LENGTH, response.content().readableBytes());
            ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }
}
