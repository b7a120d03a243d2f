// Stand-in for the rummy lobby server's rummy school service: the ServiceDtls# line naming it and the player's school rows over HTTP.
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

/**
 * After lack# the stand-in sends "ServiceDtls#BASE@AUTHCODE" (ServiceDetailsHandler: the base becomes the session's
 * service address, the auth code its user id); BASE is the stand-in's own "http://host:port/" and AUTHCODE the
 * player's session id. "GET /RSA/UserDetails/Version1/USERCODE/AUTHCODE" (VollyUtils.fetchRummySchoolData) answers
 * the player's school rows as a JSON array (LobbyDecoder.parseRummySchoolUsers; LobbyRummySchoolFragment unlocks the
 * Show Validator card by its row "2"), each activity's completionFlag Y
 * once the player finished it (RSActivityStatus#, LobbyProtocol); 404 for an unknown path or session.
 */
public final class RummySchoolRows {

    static final String PATH = "/RSA/UserDetails/Version1/";

    /** The school's activities by id: Rummy Basics ("0"), Learn Rummy ("1") and Show Validator ("2"). */
    static final String[] ACTIVITIES = {"Rummy Basics", "Learn Rummy", "Show Validator"};

    private RummySchoolRows() {
    }

    /** "ServiceDtls#http://host:port/@sessionId" */
    static String serviceLine(LobbyServer server, String sessionId) {
        return "ServiceDtls#http://" + server.getHost() + ":" + server.getPort() + "/@" + sessionId;
    }

    /** The rows for "/RSA/UserDetails/Version1/USERCODE/AUTHCODE"; null for another path or an unknown session. */
    static String rows(LobbyServer server, String uri) {
        if (!uri.startsWith(PATH)) return null;
        String[] parts = uri.substring(PATH.length()).split("/");
        if (parts.length != 2) return null;
        String[] session = server.sessionOf(parts[1]);
        if (session == null || !session[0].equals(parts[0])) return null;
        String player = server.getPlayerName();
        StringBuilder sb = new StringBuilder("[");
        for (int id = 0; id < ACTIVITIES.length; id++) {
            if (id > 0) sb.append(',');
            sb.append("{\"activityId\":\"").append(id).append("\",\"activityName\":\"").append(ACTIVITIES[id])
                    .append("\",\"bonusAmount\":\"0\",\"bonusClaimed\":\"N\",\"bonusCode\":\"")
                    .append(server.schoolBonusCode(player, String.valueOf(id))).append("\",\"completionFlag\":\"")
                    .append(server.hasCompleted(player, String.valueOf(id)) ? "Y" : "N")
                    .append("\",\"difficulty\":\"1\",\"playerLevel\":\"0\",\"userCode\":\"").append(parts[0])
                    .append("\",\"userId\":\"").append(parts[0]).append("\"}");
        }
        return sb.append(']').toString();
    }

    /** Answers one GET of the rows (404 otherwise) and closes the connection. */
    static final class Handler extends SimpleChannelInboundHandler<FullHttpRequest> {
        private final LobbyServer server;

        Handler(LobbyServer server) {
            this.server = server;
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest request) {
            String body = rows(server, request.uri());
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
