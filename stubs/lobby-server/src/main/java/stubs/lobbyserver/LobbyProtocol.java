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
        /** Joined through the matchmaking service (the list names its matchMakingURL). */
        boolean matchMade;
        /** Played with the player's own joker (the list's isOwnJoker:Y). */
        boolean ownJoker;

        GameDef(int id, String section, String gameType, float bet, int players) {
            this.id = id;
            this.section = section;
            this.gameType = gameType;
            this.bet = bet;
            this.players = players;
        }
    }

    /** The lobby's categories (L1 tabs) and their game types (L2 tabs, by the lists' GT key): InitHandler's gamesOrder. */
    static final String GAMES_ORDER = "{\"gamesOrder\":{\"CashGames\":{\"gamesConfig\":{\"advancedLobby\":["
            + "{\"gameCategory\":\"Points\",\"gameTypes\":[{\"displayName\":\"Points Rummy\",\"gameDefKey\":\"RealStake\"},"
            + "{\"displayName\":\"Gun Shot\",\"gameDefKey\":\"GunShot\"}]},"
            + "{\"gameCategory\":\"Pool\",\"gameTypes\":[{\"displayName\":\"101 Pool\",\"gameDefKey\":\"101 Pool\"},"
            + "{\"displayName\":\"51 Pool\",\"gameDefKey\":\"51 Pool\"},{\"displayName\":\"Best of 2\",\"gameDefKey\":\"BestOf2\"},"
            + "{\"displayName\":\"Best of 3\",\"gameDefKey\":\"BestOf3\"},"
            + "{\"displayName\":\"Spin Rummy\",\"gameDefKey\":\"SpinDeal1\"}]},"
            + "{\"gameCategory\":\"Practice\",\"gameTypes\":[{\"displayName\":\"Points\",\"gameDefKey\":\"PlayStake\"},"
            + "{\"displayName\":\"101 Pool\",\"gameDefKey\":\"101 Pool\"},"
            + "{\"displayName\":\"201 Pool\",\"gameDefKey\":\"201 Pool\"},{\"displayName\":\"51 Pool\",\"gameDefKey\":\"51 Pool\"},"
            + "{\"displayName\":\"Best of 2\",\"gameDefKey\":\"BestOf2\"},{\"displayName\":\"Best of 3\",\"gameDefKey\":\"BestOf3\"},"
            + "{\"displayName\":\"Gun Shot\",\"gameDefKey\":\"GunShot\"},"
            + "{\"displayName\":\"Run Rummy\",\"gameDefKey\":\"PlayStake\",\"isOwnJoker\":true}]}]}}}}";

    private final LobbyServer server;
    private final Map<Integer, GameDef> games = new LinkedHashMap<>();
    private final List<String> activeGames = new ArrayList<>();
    private final List<String> registeredTourneys = new ArrayList<>();
    private GameProtocol.Session gameSession;
    private String sessionId;
    private String userId;
    private String playerName;
    private boolean loggedIn;

    public LobbyProtocol(LobbyServer server) {
        this.server = server;
        addGame(new GameDef(101, "RS", "RealStake", 1f, 6));
        addGame(new GameDef(102, "RS", "RealStake", 5f, 2));
        addGame(new GameDef(201, "RP", "101 Pool", 10f, 6));
        addGame(new GameDef(301, "PS", "PlayStake", 10f, 6));
        addGame(new GameDef(302, "PS", "PlayStake", 100f, 2));
        addGame(new GameDef(304, "PS", "PlayStake", 5f, 6));
        addGame(new GameDef(401, "PP", "201 Pool", 50f, 6));
        addGame(new GameDef(405, "PP", "101 Pool", 50f, 6));
        // a matchmade practice row: Play asks the matchmaking service for the table (MMCon#)
        GameDef matchMade = new GameDef(306, "PS", "PlayStake", 100f, 6);
        matchMade.matchMade = true;
        addGame(matchMade);
        // an own-joker practice row (Run Rummy): the player marks his joker at the show
        GameDef ownJoker = new GameDef(305, "PS", "PlayStake", 100f, 2);
        ownJoker.ownJoker = true;
        addGame(ownJoker);
        Variants.games().forEach(this::addGame);
    }

    private void addGame(GameDef gameDef) {
        games.put(gameDef.id, gameDef);
    }

    /** The ids of the lobby list's games of one game type (the lists' GT key). */
    List<String> gameIdsOf(String gameType) {
        List<String> ids = new ArrayList<>();
        for (GameDef g : games.values()) {
            if (g.gameType.equals(gameType)) ids.add(String.valueOf(g.id));
        }
        return ids;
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

    /** Where the game lines of this connection go later (set by LobbyServer for each channel). */
    public void bindOut(GameProtocol.Out out) {
        this.gameSession = new GameProtocol.Session(out);
    }

    /** The game table this connection sits at, or null. */
    public GameProtocol.Table getGameTable() {
        return gameSession == null ? null : gameSession.getTable();
    }

    public synchronized List<String> reply(String line) {
        List<String> out = new ArrayList<>();
        String key = keyOf(line).trim();
        String payload = payloadOf(line);
        // a seated game socket: the table's lines first (GameProtocol)
        if (gameSession != null && gameSession.getTable() != null && server.game().reply(gameSession, line, out)) {
            return out;
        }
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
                out.add("lack#" + String.join("$", activeGamesOf(playerName)));
                out.add("RummyInit#" + GAMES_ORDER);
                // the rummy school's practice lessons are open to a logged-in player (RummySchoolPracticeHandler)
                out.add("RESP#true");
                // and its show validator (EnableShowPracticeHandler: ESP#true|false)
                out.add("ESP#true");
                out.add(lobbyData());
                for (String section : new String[]{"RS", "RP", "PS", "PP"}) {
                    out.add(gameCounts(section));
                }
                out.addAll(LobbyBanners.afterLack(server));
                out.add(StringBundles.dmvLine(server));
                out.add(RummySchoolRows.serviceLine(server, sessionId));
                out.addAll(server.tourneys().afterLack());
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
                } else if (server.tourneys().tabList(payload) != null) {
                    out.add(server.tourneys().tabList(payload));
                }
                break;
            case "tourneyregister":
                String registered = tourneyResult(payload, true);
                if (registered.startsWith("100:")) {
                    // the player's registered tourneys (RegisterTourneysHandler), as after each registration
                    out.add("RegisterTourneys#" + registered.split(":")[1] + ":false");
                }
                out.add("RegisterResult#" + registered);
                break;
            case "tourneyunregister":
                String unregistered = tourneyResult(payload, false);
                if (unregistered.endsWith(":100")) {
                    out.add("UnRegisterTourneys#" + unregistered.split(":")[0]);
                }
                out.add("UnRegisterResult#" + unregistered);
                break;
            case "tourneyenter":
                // a tourney row's tap: the tourney's details
                String info = server.tourneys().infoLine(fields(payload).get("tid"));
                if (info != null) {
                    out.add(info);
                }
                break;
            case "con":
            case "mmcon":
                joinTable(fields(payload), out);
                break;
            case "rcon":
                // RCon#sid:..,tbid:..,gid:..,user:.. (BaseGameEncoder.buildReconnectProtocol)
                if (gameSession == null || !server.game().rejoin(gameSession, fields(payload), out)) {
                    out.add(JoinRefusal.line(JoinRefusal.NO_SUCH_TABLE, userId, fields(payload).get("gid"), fields(payload).get("tbid")));
                }
                break;
            case "rsactivitystatus":
                out.add(activityStatus(payload));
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
                + "*player@n:" + playerName + ",uc:" + userId + ",gd:M,sid:" + sessionId + ",PSDBET:0,Beginner:N"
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
                        .append(",isInitialDropEnabled:Y,isMiddleDropEnabled:Y")
                        .append(",visibleAcelevel:[0_1_2_3_4_5],allowedAcelevel:[0_1_2_3_4_5]");
                if (Variants.winUpto(g) > 0) {
                    // the most a spin row pays: its entry at the top multiplier
                    sb.append(",winUpto:").append(Variants.winUpto(g));
                }
                if (g.ownJoker) {
                    sb.append(",isOwnJoker:Y");
                }
                if (g.matchMade) {
                    // ':' separates key and value: the client reads {CN} as ':'
                    sb.append(",matchMakingURL:").append(server.getMatchMakingUrl().replace(":", "{CN}"));
                }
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
            String reason = parts.length > 2 && !parts[1].isEmpty() ? parts[1] : "NA";
            if (registeredTourneys.contains(tourneyId)) {
                return "2222:" + tourneyId + ":" + reason;
            }
            registeredTourneys.add(tourneyId);
            server.tourneys().register(tourneyId, parts[0]);
            startWhenDue(tourneyId, parts[0]);
            return "100:" + tourneyId + ":" + reason;
        }
        server.tourneys().unregister(tourneyId, parts[0]);
        return tourneyId + ":" + (registeredTourneys.remove(tourneyId) ? "100" : "101");
    }

    /** When the tourney starts, its TourneyStart# goes to this registered player (unless he unregistered). */
    private void startWhenDue(String tourneyId, String player) {
        long in = server.tourneys().startsIn(tourneyId);
        if (in < 0 || gameSession == null) {
            return;
        }
        GameProtocol.Out lobby = gameSession.out;
        lobby.schedule(in, () -> {
            String start = server.tourneys().startLine(tourneyId, player, server.getHost(), server.getPort());
            if (start != null && lobby.isOpen()) {
                lobby.send(start);
            }
        });
    }

    /**
     * "con#sid:..,user:..,tbid:..,tid:..,.." (StakeTourneyEncoder.buildConnectProtocol, after TourneyStart#):
     * seats the player at a table of the tourney, dealt as points at the tourney's level
     * (LobbyTourneys.seated); the replies are those of a points table plus LevelInfo#.
     */
    private void joinTourney(Map<String, String> request, List<String> out) {
        LobbyTourneys.Tourney tourney = server.tourneys().get(request.get("tid"));
        if (tourney == null || gameSession == null) {
            out.add(JoinRefusal.line(JoinRefusal.NO_SUCH_GAME, userId, request.get("tid"), request.get("tbid")));
            return;
        }
        String name = request.get("user");
        if (name == null || name.isEmpty() || "null".equals(name)) {
            name = playerName == null ? server.getPlayerName() : playerName;
        }
        GameProtocol.Table table = server.game().join(gameSession, 0, LobbyTourneys.gameTypeOf(tourney), LobbyTourneys.LEVEL_BET, 3,
                20, 40, name, LobbyTourneys.STARTING_CHIPS, out);
        LobbyTourneys.seated(table, tourney, out);
    }

    /**
     * "con#gdid:N,sid:..,attab:AMOUNT,..,userName:NAME,.." (StakeGameEncoder.buildExtraProtocol,
     * PoolGameEncoder.buildConnectProtocol) or "Con#gdid:N,..,gid:..,tbid:..,userName:.." (a rejoin
     * from lack#): seats the player at a new stand-in table of that game definition (GameProtocol),
     * or back at the table named by gid/tbid, and lists it among the player's active games (lack#).
     * The replies are ConA#gameId:matchId, g#time and Seats#...; the deal follows (Dlr# and CFS#, then Start#).
     */
    private void joinTable(Map<String, String> request, List<String> out) {
        if (!request.containsKey("gdid") && request.containsKey("tid")) {
            joinTourney(request, out);
            return;
        }
        GameDef g = null;
        try {
            g = games.get(Integer.parseInt(request.get("gdid")));
        } catch (Exception e) {
            // no such game definition
        }
        if (g == null || gameSession == null) {
            out.add(JoinRefusal.line(JoinRefusal.NO_SUCH_GAME, userId, request.get("gdid"), request.get("tbid")));
            return;
        }
        String name = request.get("userName");
        if (name == null || name.isEmpty() || "null".equals(name)) {
            name = playerName == null ? server.getPlayerName() : playerName;
        }
        if (request.containsKey("gid") && server.game().rejoin(gameSession, withUser(request, name), out, "ConA#")) {
            return;
        }
        double amount = 0;
        try {
            amount = Double.parseDouble(request.getOrDefault("attab", "0"));
        } catch (NumberFormatException e) {
            // no table amount: GameProtocol takes a full count of the bet
        }
        GameProtocol.Table table = server.game().join(gameSession, g.id, g.gameType, g.bet, g.players,
                20, 40, name, amount, out);
        g.running++;
        activeGames.add("gameId:" + table.getGameId() + ",gameDefId:" + g.id + ",name:" + g.gameType + ",tableId:" + table.getGameId()
                + ",host:" + server.getHost() + ",port:" + server.getPort());
    }

    /**
     * "RSActivityStatus#user:activityId:rank:token:bonusCode:userId:extra" (LobbyEncoder.buildRsActivityStatusMessage,
     * sent when a rummy school lesson is finished) records the activity as completed for the player and gives
     * "RSActivityStatusAck#user:activityId:status[:giftVoucher]" (LobbyDecoder.parseActivityStatus): SUCCESS with the
     * gift voucher it gives when this first completion earns the player's bonus (a bonus code that is not NULL),
     * COMPLETED on a first completion without
     * one, ALREADY_COMPLETED when the player had completed it before.
     */
    private String activityStatus(String payload) {
        String[] parts = payload.split(":", -1);
        String user = parts[0];
        String activityId = parts.length > 1 ? parts[1] : "";
        String bonusCode = parts.length > 4 ? parts[4] : "";
        String status;
        if (!server.completeActivity(user, activityId)) {
            status = "ALREADY_COMPLETED";
        } else if (bonusCode.isEmpty() || bonusCode.equalsIgnoreCase("NULL")) {
            status = "COMPLETED";
        } else {
            // the bonus earns the player a gift voucher (a scratch card): its id is the answer's fourth field
            status = "SUCCESS:RSGV" + server.nextId();
        }
        return "RSActivityStatusAck#" + user + ":" + activityId + ":" + status;
    }

    /** This connection's joins plus every open stand-in table the player sits at (from any socket). */
    private List<String> activeGamesOf(String name) {
        List<String> list = new ArrayList<>(activeGames);
        for (GameProtocol.Table t : server.game().getTables()) {
            if (name == null || !t.isSeated(name)) {
                continue;
            }
            String entry = "gameId:" + t.getGameId() + ",gameDefId:" + t.getGameDefId() + ",name:" + t.getGameType()
                    + ",tableId:" + t.getGameId() + ",host:" + server.getHost() + ",port:" + server.getPort();
            if (!list.contains(entry)) {
                list.add(entry);
            }
        }
        return list;
    }

    private static Map<String, String> withUser(Map<String, String> request, String name) {
        Map<String, String> copy = new LinkedHashMap<>(request);
        copy.put("user", name);
        return copy;
    }

    /** "dd MMM yyyy HH:mm", the form the client's ping parser reads (4th word a time). */
    public static String serverTime() {
        return new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH).format(new Date());
    }
}
