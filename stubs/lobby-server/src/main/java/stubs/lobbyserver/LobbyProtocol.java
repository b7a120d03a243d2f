// Stand-in for the rummy lobby and game server: answers the client's "Key#payload" lines with the lines its handlers read.
package stubs.lobbyserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The replies of one connection. Each call to {@link #reply(String)} takes one line sent by the
 * client and gives the lines to send back, in order (without their newline).
 * Formats follow the client's decoders: login# is '*'-separated with a "player@" list, lack# holds
 * '$'-separated active games, ld# carries the server list (sd@) and the game lists (RS@, RP@, PS@,
 * PP@, each '$'-separated "KEY:value" game definitions), gld# carries the player counts of one tab.
 */
public class LobbyProtocol {

    /** One game definition of the lobby list. */
    public static final class GameDef {
        final int id;
        final String section;
        final String gameType;
        final float bet;
        final int players;
        int registered;
        int running;

        GameDef(int id, String section, String gameType, float bet, int players) {
            this.id = id;
            this.section = section;
            this.gameType = gameType;
            this.bet = bet;
            this.players = players;
        }
    }

    private final LobbyServer server;
    private final Map<Integer, GameDef> games = new LinkedHashMap<>();
    private final List<String> activeGames = new ArrayList<>();
    private final List<String> registeredTourneys = new ArrayList<>();
    private String sessionId;
    private String userId;
    private String playerName;
    private boolean loggedIn;

    public LobbyProtocol(LobbyServer server) {
        this.server = server;
        addGame(new GameDef(101, "RS", "PointsRummy", 1f, 6));
        addGame(new GameDef(102, "RS", "PointsRummy", 5f, 2));
        addGame(new GameDef(201, "RP", "101 Pool", 10f, 6));
        addGame(new GameDef(301, "PS", "PointsRummy", 10f, 6));
        addGame(new GameDef(302, "PS", "PointsRummy", 100f, 2));
        addGame(new GameDef(401, "PP", "201 Pool", 50f, 6));
    }

    private void addGame(GameDef gameDef) {
        games.put(gameDef.id, gameDef);
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** Key of a line: the text before the first '#'. */
    public static String keyOf(String line) {
        int hash = line.indexOf('#');
        return hash < 0 ? line : line.substring(0, hash);
    }

    /** Payload of a line: the text after the first '#', or "". */
    public static String payloadOf(String line) {
        int hash = line.indexOf('#');
        return hash < 0 ? "" : line.substring(hash + 1);
    }

    /** Splits "k:v,k:v" into a map; a value keeps any further ':' it holds. */
    public static Map<String, String> fields(String payload) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String part : payload.split(",")) {
            int colon = part.indexOf(':');
            if (colon > 0) {
                map.put(part.substring(0, colon), part.substring(colon + 1));
            }
        }
        return map;
    }

    public synchronized List<String> reply(String line) {
        List<String> out = new ArrayList<>();
        String key = keyOf(line).trim();
        String payload = payloadOf(line);
        switch (key.toLowerCase(Locale.ROOT)) {
            case "jwtlogin":
            case "appswitch":
                login(fields(payload), out);
                break;
            case "connect":
                // reconnect of a client logged in before (known by session id or ucid): the lobby data again
                Map<String, String> request = fields(payload);
                String[] session = server.findSession(request.get("sid"), request.get("ucid"));
                if (loggedIn || session != null) {
                    loggedIn = true;
                    if (session != null) {
                        userId = session[0];
                        sessionId = session[1];
                    }
                    out.add(lobbyData());
                } else {
                    out.add("login#s:1");
                }
                break;
            case "lack":
                out.add("lack#" + String.join("$", activeGames));
                out.add(lobbyData());
                for (String section : new String[]{"RS", "RP", "PS", "PP"}) {
                    out.add(gameCounts(section));
                }
                break;
            case "ping":
                out.add("ping#" + serverTime());
                break;
            case "g":
                // game heartbeat answered with the server's time
                out.add("g#" + serverTime());
                break;
            case "changetab":
                String section = sectionOfTab(payload);
                if (section != null) {
                    out.add(gameCounts(section));
                }
                break;
            case "tourneyregister":
                out.add("RegisterResult#" + tourneyResult(payload, true));
                break;
            case "tourneyunregister":
                out.add("UnRegisterResult#" + tourneyResult(payload, false));
                break;
            case "con":
                joinTable(fields(payload), out);
                break;
            case "bye":
                server.closeLater(this);
                break;
            default:
                // lines the stand-in does not model get no answer
                break;
        }
        return out;
    }

    private void login(Map<String, String> request, List<String> out) {
        String token = request.get("jwttoken");
        if (token == null || token.isEmpty() || token.equalsIgnoreCase("null")) {
            // no token, no login: the client reads any status but "0" as a failure code
            loggedIn = false;
            out.add("login#s:2");
            return;
        }
        loggedIn = true;
        userId = request.containsKey("ucid") && !"NA".equals(request.get("ucid")) ? request.get("ucid") : "100" + server.nextId();
        sessionId = "S" + server.nextId();
        playerName = server.getPlayerName();
        server.rememberSession(request.get("ucid"), userId, sessionId);
        out.add("login#s:0*userId:" + userId
                + "*player@n:" + playerName + ",uc:" + userId + ",gd:M,sid:" + sessionId + ",Beginner:N"
                + "*fav:NA-NA*isPracticeGamesEnabled:Y*maxRegistration:5*registreredCount:0*gameAssist:false");
    }

    /** "ld#sid:..*sd@h:HOST,p:PORT,t:TYPE*RS@..*RP@..*PS@..*PP@.." */
    public String lobbyData() {
        StringBuilder sb = new StringBuilder("ld#sid:").append(sessionId);
        sb.append("*sd@h:").append(server.getHost()).append(",p:").append(server.getPort()).append(",t:Stake")
                .append("$h:").append(server.getHost()).append(",p:").append(server.getPort()).append(",t:Pool");
        for (String section : new String[]{"RS", "RP", "PS", "PP"}) {
            sb.append('*').append(section).append('@');
            boolean first = true;
            for (GameDef g : games.values()) {
                if (!g.section.equals(section)) {
                    continue;
                }
                if (!first) {
                    sb.append('$');
                }
                first = false;
                sb.append("GID:").append(g.id)
                        .append(",GT:").append(g.gameType)
                        .append(",BT:").append(g.bet)
                        .append(",JR:1,PL:").append(g.players)
                        .append(",RUNCNT:").append(g.running)
                        .append(",RCNT:").append(g.registered)
                        .append(",R:1,TB:0,ST:0,Beginner:0,SNG:0")
                        .append(",IP:").append(server.getHost())
                        .append(",PORT:").append(server.getPort())
                        .append(",idrop:20,mdrop:40,isDrop:1")
                        .append(",isPractice:").append(section.startsWith("P") ? "Y" : "N")
                        .append(",isInitialDropEnabled:Y,isMiddleDropEnabled:Y");
            }
        }
        return sb.toString();
    }

    /** "gld#<tab>@gid:<n>,total:<n>,reg:<n>,running:<n>$..." */
    public String gameCounts(String section) {
        StringBuilder sb = new StringBuilder("gld#").append(tabOfSection(section)).append('@');
        boolean first = true;
        for (GameDef g : games.values()) {
            if (!g.section.equals(section)) {
                continue;
            }
            if (!first) {
                sb.append('$');
            }
            first = false;
            sb.append("gid:").append(g.id).append(",total:").append(g.registered + g.running)
                    .append(",reg:").append(g.registered).append(",running:").append(g.running);
        }
        return sb.toString();
    }

    private static String tabOfSection(String section) {
        switch (section) {
            case "RS":
                return "PointsRummy";
            case "RP":
                return "RealPool";
            case "PS":
                return "PlayStake";
            default:
                return "PlayPool";
        }
    }

    private static String sectionOfTab(String tab) {
        for (String section : new String[]{"RS", "RP", "PS", "PP"}) {
            if (tabOfSection(section).equalsIgnoreCase(tab) || section.equalsIgnoreCase(tab)) {
                return section;
            }
        }
        if (tab.equalsIgnoreCase("RealStake")) {
            return "RS";
        }
        return null;
    }

    /**
     * "TourneyRegister#user:reason:tourneyId@promo@player" gives "RegisterResult#100:tourneyId:reason"
     * (2222 when already registered); "TourneyUnRegister#user:tourneyId" gives
     * "UnRegisterResult#tourneyId:100" (101 when not registered).
     */
    private String tourneyResult(String payload, boolean register) {
        String[] parts = payload.split("@")[0].split(":");
        String tourneyId = parts[parts.length - 1];
        if (register) {
            String reason = parts.length > 2 ? parts[1] : "";
            if (registeredTourneys.contains(tourneyId)) {
                return "2222:" + tourneyId + ":" + reason;
            }
            registeredTourneys.add(tourneyId);
            return "100:" + tourneyId + ":" + reason;
        }
        return tourneyId + ":" + (registeredTourneys.remove(tourneyId) ? "100" : "101");
    }

    /**
     * "Con#gdid:N,..." / "con#gdid:N,..." takes a seat at a table of that game definition and lists it
     * among the player's active games (lack#). The ConA/Seats payloads name table, game def and
     * player; their field layout is to be matched to the game service's decoder once it exists.
     */
    private void joinTable(Map<String, String> request, List<String> out) {
        GameDef g = null;
        try {
            g = games.get(Integer.parseInt(request.get("gdid")));
        } catch (Exception e) {
            // no such game definition
        }
        if (g == null) {
            out.add("failedtojoin#" + request.get("gdid"));
            return;
        }
        String tableId = "T" + server.nextId();
        g.registered++;
        activeGames.add("gameId:" + tableId + ",gameDefId:" + g.id + ",name:" + g.gameType + ",tableId:" + tableId
                + ",host:" + server.getHost() + ",port:" + server.getPort());
        out.add("ConA#" + tableId + ":" + g.id + ":" + (playerName == null ? server.getPlayerName() : playerName));
        out.add("Seats#" + tableId + ":" + g.players + ":1");
    }

    /** "dd MMM yyyy HH:mm", the form the client's ping parser reads (4th word a time). */
    public static String serverTime() {
        return new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH).format(new Date());
    }
}
