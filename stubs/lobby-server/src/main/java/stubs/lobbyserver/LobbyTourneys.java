// Stand-in for the rummy lobby server's tourneys: the tourney tab config, the tourneys it offers and their registrations.
package stubs.lobbyserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The tourneys of the stand-in lobby server, shared by all connections. After the lobby's lack#
 * it sends the tourney tab config ("TOURNEYTABCONFIGDATA#{"tabsData":[..]}", TourneyTabConfigDataHandler)
 * and each tourney it runs ("TourneyAddV2#{..}", TourneyAddV2Handler: NewTourneyGameDef's fields); a
 * tab's list on "changeTab#Tourney:TAB" ("GLDV2#Tourney@TAB@{"tourneysData":[..]}", GLDV2Handler).
 * The registered count of each tourney is its players' registrations.
 */
public class LobbyTourneys {

    /** One tourney: id, tab, entry fee, prize, seats, start time. */
    static final class Tourney {
        final String id;
        final String tab;
        final int entry;
        final int prize;
        final int maxCount;
        final long start;
        /** "Stake" (points, StakeTourney) or "Pool" (101 pool, PoolTourney): TourneyStart#'s type. */
        String type = TYPE;
        final List<String> registered = new ArrayList<>();

        Tourney(String id, String tab, int entry, int prize, int maxCount, long start) {
            this.id = id;
            this.tab = tab;
            this.entry = entry;
            this.prize = prize;
            this.maxCount = maxCount;
            this.start = start;
        }
    }

    /** The tabs the stand-in offers, in order. */
    static final String[] TABS = {"Cash", "Freeroll"};

    private final Map<String, Tourney> tourneys = new LinkedHashMap<>();

    public LobbyTourneys() {
        long now = System.currentTimeMillis();
        add(new Tourney("5001", "Cash", 10, 500, 60, now + 2 * 3600_000L));
        add(new Tourney("5002", "Cash", 50, 2500, 60, now + 5 * 3600_000L));
        add(new Tourney("5101", "Freeroll", 0, 100, 100, now + 3600_000L));
    }

    private void add(Tourney t) {
        tourneys.put(t.id, t);
    }

    public synchronized Tourney get(String id) {
        return tourneys.get(id);
    }

    /** Test hook (like GameProtocol's presets): a tourney of the tab that starts in {@code millis}. */
    public synchronized void addStartingIn(String id, String tab, int entry, int prize, long millis) {
        add(new Tourney(id, tab, entry, prize, 60, System.currentTimeMillis() + millis));
    }

    /** Test hook: a pool tourney (type "Pool", played as a 101 pool by PoolTourney) of the tab that starts in {@code millis}. */
    public synchronized void addPoolStartingIn(String id, String tab, int entry, int prize, long millis) {
        addStartingIn(id, tab, entry, prize, millis);
        tourneys.get(id).type = POOL_TYPE;
    }

    /** The game type of the tourney's table (the client's game service key). */
    static String gameTypeOf(Tourney t) {
        return POOL_TYPE.equals(t.type) ? "PoolTourney" : "StakeTourney";
    }

    /** How long until the tourney starts (0 once it has started); -1 for no such tourney. */
    public synchronized long startsIn(String id) {
        Tourney t = tourneys.get(id);
        return t == null ? -1 : Math.max(0, t.start - System.currentTimeMillis());
    }

    /**
     * "TourneyStart#tid:name:type:level:dollars:startTime:ip:port" (LobbyDecoder.parseTourneyStart ->
     * GameJoinRequestHandler.startGame), sent to a registered player when the tourney starts; a pool tourney's
     * "TourneyStart#tid:name:Pool:level:tourneyStartTime:-:ip:port" (no fee field); null when the player is no
     * longer registered.
     */
    public synchronized String startLine(String id, String player, String host, int port) {
        Tourney t = tourneys.get(id);
        if (t == null || !t.registered.contains(player)) return null;
        if (POOL_TYPE.equals(t.type)) {
            return "TourneyStart#" + t.id + ":Tourney" + t.id + ":" + t.type + ":1:" + t.start + ":-:" + host + ":" + port;
        }
        return "TourneyStart#" + t.id + ":Tourney" + t.id + ":" + TYPE + ":1:" + t.entry + ":" + t.start + ":" + host + ":" + port;
    }

    /** The stand-in's tourneys are stake (points) tourneys: one level, one deal, scored in chips. */
    static final String TYPE = "Stake";
    /** A pool tourney's type. */
    static final String POOL_TYPE = "Pool";
    /** The chips each player starts a tourney table with. */
    static final int STARTING_CHIPS = 1000;
    /** The points value of a chip at the tourney's level. */
    static final float LEVEL_BET = 1f;

    /** How the tourneys pay their prizes: in real cash ("RC", as the tourney-end dialog reads TEV2#'s winningType). */
    static final String WINNING_TYPE = "RC";

    /** The prize of a finishing place (the row's prizeStructure): places 1-3 of the winners share it, others win nothing. */
    static int prizeAt(Tourney t, int rank) {
        return rank >= 1 && rank <= Math.min(3, Math.max(1, t.maxCount / 10)) ? t.prize / (rank + 1) : 0;
    }

    /** The tourney of each tourney table. */
    private static final Map<GameProtocol.Table, Tourney> TABLES = new ConcurrentHashMap<>();

    /**
     * A tourney table joined by "con#sid:..,user:..,tbid:..,tid:.." (StakeTourneyEncoder): the table
     * plays the tourney's level, "LevelInfo#LevelN:LevelMax:bet:chipsForNext:prizes:playing:rebuy:
     * rebuyAmount:buyIn@drops" (LevelInfoHandler -> StakeTourneyGameService), no rebuy at its one level.
     */
    static void seated(GameProtocol.Table t, Tourney tourney, List<String> out) {
        TABLES.put(t, tourney);
        out.add("LevelInfo#Level1:Level1:" + GameProtocol.money(LEVEL_BET) + ":0:1:" + t.seats.size()
                + ":false:0:" + tourney.entry + "@{}");
    }

    /**
     * After a tourney table's deal: the tourney's ranks, "TLB#tid-@name,rank,chips@..."
     * (TourneyLeaderBoardHandler -> StakeTourneyGameService: each seat's rank, shown on the seats), the
     * deal's winner first and the others by their chips; then the tourney ends at its one deal,
     * "TEV2#{tourneyId,tourneyName,rank,amount,winningType,buyInType,onHoldAmountFlag,isRegularFreeRoll}"
     * (TourneyEndModel: the tourney end the player keeps and its dialog shows); the player's rank is his place
     * on TLB#, his amount that place's prize (prizeAt), paid in cash. False for any other table.
     */
    static boolean handEnded(GameProtocol.Table t, GameProtocol.Seat winner, GameProtocol.Seat player) {
        Tourney tourney = TABLES.remove(t);
        if (tourney == null) return false;
        List<GameProtocol.Seat> ranked = new ArrayList<>(t.seats);
        ranked.remove(winner);
        ranked.sort((a, b) -> Double.compare(b.chips, a.chips));
        ranked.add(0, winner);
        StringBuilder board = new StringBuilder("TLB#").append(tourney.id).append("-");
        for (int i = 0; i < ranked.size(); i++) {
            board.append('@').append(ranked.get(i).name).append(',').append(i + 1).append(',').append(GameProtocol.money(ranked.get(i).chips));
        }
        t.out.send(board.toString());
        int rank = ranked.indexOf(player) + 1;
        t.out.send("TEV2#{\"tourneyId\":\"" + tourney.id + "\",\"tourneyName\":\"Tourney" + tourney.id
                + "\",\"rank\":\"" + rank + "\",\"amount\":\"" + prizeAt(tourney, rank) + "\",\"winningType\":\"" + WINNING_TYPE
                + "\",\"buyInType\":\"" + (tourney.entry == 0 ? "Free" : "Cash") + "\",\"onHoldAmountFlag\":false,\"isRegularFreeRoll\":false}");
        return true;
    }

    /** The lines sent after lack#: the tab config, then each tourney. */
    public synchronized List<String> afterLack() {
        List<String> out = new ArrayList<>();
        StringBuilder tabs = new StringBuilder("TOURNEYTABCONFIGDATA#{\"tabsData\":[");
        for (int i = 0; i < TABS.length; i++) {
            if (i > 0) tabs.append(',');
            tabs.append("{\"tabName\":\"").append(TABS[i]).append("\",\"tagName\":\"").append(TABS[i]).append("\"}");
        }
        out.add(tabs.append("]}").toString());
        for (Tourney t : tourneys.values()) {
            out.add("TourneyAddV2#" + json(t));
        }
        return out;
    }

    /** "changeTab#Tourney:TAB" gives that tab's tourneys; any other tab gives null. */
    public synchronized String tabList(String payload) {
        if (!payload.startsWith("Tourney:")) return null;
        String tab = payload.substring("Tourney:".length());
        StringBuilder sb = new StringBuilder("GLDV2#Tourney@").append(tab).append("@{\"tourneysData\":[");
        boolean first = true;
        for (Tourney t : tourneys.values()) {
            if (!t.tab.equalsIgnoreCase(tab)) continue;
            if (!first) sb.append(',');
            first = false;
            sb.append(json(t));
        }
        return sb.append("]}").toString();
    }

    /** The biggest prize among a tab's tourneys (0 when it has none). */
    public synchronized int topPrize(String tab) {
        int top = 0;
        for (Tourney t : tourneys.values()) {
            if (t.tab.equalsIgnoreCase(tab)) top = Math.max(top, t.prize);
        }
        return top;
    }

    /** Registers a player; false when already registered or full. */
    public synchronized boolean register(String id, String player) {
        Tourney t = tourneys.get(id);
        if (t == null || t.registered.contains(player) || t.registered.size() >= t.maxCount) return false;
        t.registered.add(player);
        return true;
    }

    /** Takes a player's registration back; false when there was none. */
    public synchronized boolean unregister(String id, String player) {
        Tourney t = tourneys.get(id);
        return t != null && t.registered.remove(player);
    }

    /**
     * "TourneyInfo#{..}" (TourneyInfoHandler: TourneyInfoModel's fields), the details of a tourney that
     * a row's tap asks for ("tourneyEnter#tid:..", LobbyEncoder.buildTourneyEnterMessage); null for no such tourney.
     */
    public synchronized String infoLine(String id) {
        Tourney t = tourneys.get(id);
        if (t == null) return null;
        String start = new SimpleDateFormat("yyyy-EEE-dd-MMM HH:mm", Locale.ENGLISH).format(new Date(t.start));
        String type = t.entry == 0 ? "Free" : "Cash";
        return "TourneyInfo#{\"tourneyID\":\"" + t.id + "\",\"tourneyType\":\"" + TYPE + "\",\"buyInType\":\"" + type
                + "\",\"winningType\":\"Cash\",\"currentLevel\":0,\"cashPrize\":\"" + t.prize
                + "\",\"tourneyScrollText\":\"" + t.tab + " tourney " + t.id + "\",\"registrationCount\":" + t.registered.size()
                + ",\"maxPlayerCount\":" + t.maxCount + ",\"status\":\"Registering\",\"tLobbyDisplayName\":\"Register\""
                + ",\"entry\":\"" + t.entry + "\",\"entryChips\":" + STARTING_CHIPS + ",\"tourneyStartDateString\":\"" + start
                + "\",\"allowedAceLevels\":[\"ALL\"],\"tabType\":\"" + t.tab + "\",\"registeredType\":\"" + type
                + "\",\"registrationType\":\"" + type + "\",\"lateRegStatus\":\"N\",\"reRegStatus\":\"N\",\"isTurbo\":\"N\""
                + ",\"touneyLevelDefList\":[],\"prizeListSize\":" + Math.max(1, t.maxCount / 10)
                + ",\"entryTypes\":[{\"type\":\"" + type + "\",\"amount\":\"" + t.entry + "\"}]}";
    }

    /** A tourney as NewTourneyGameDef reads it (TourneyAddV2#, GLDV2#). */
    static String json(Tourney t) {
        String start = new SimpleDateFormat("yyyy-EEE-dd-MMM HH:mm", Locale.ENGLISH).format(new Date(t.start));
        int winners = Math.max(1, t.maxCount / 10);
        StringBuilder prizes = new StringBuilder("[");
        for (int i = 1; i <= Math.min(3, winners); i++) {
            if (i > 1) prizes.append(',');
            prizes.append("{\"position\":\"").append(i).append("\",\"prizeText\":\"").append(prizeAt(t, i)).append("\"}");
        }
        prizes.append(']');
        return "{\"tourneyId\":\"" + t.id + "\",\"entry\":\"" + t.entry + "\",\"totalPrizeAmount\":\"" + t.prize
                + "\",\"cashPrize\":\"" + t.prize + "\",\"startDate\":\"" + start
                + "\",\"description\":\"" + t.tab + " tourney " + t.id + "\",\"status\":\"Registering\""
                + ",\"regCount\":" + t.registered.size() + ",\"maxCount\":" + t.maxCount
                + ",\"aceLevels\":\"ALL\",\"tabType\":\"" + t.tab + "\",\"tourneyDescription\":\"" + t.tab + " tourney " + t.id
                + "\",\"qualifierType\":\"NA\",\"winnersCount\":" + winners + ",\"currentLevel\":0,\"mobileTourney\":true"
                + ",\"announcedToRegDate\":\"" + start + "\",\"registrationType\":\"" + (t.entry == 0 ? "Free" : "Cash")
                + "\",\"pinnedType\":\"NA\",\"isTurbo\":\"N\",\"lateRegisterEntryAmount\":" + t.entry
                + ",\"lateRegisterStartingStack\":0,\"lateRegistrationStatus\":\"LRClosed\",\"aceLevelFlag\":\"N\""
                + ",\"maxRebuyCount\":0,\"lateRegistrationLevel\":0,\"tourneyDescType\":\"" + (t.entry == 0 ? "JUMBOFR" : "REGULAR")
                + "\",\"prizeStructure\":" + prizes + ",\"isOfflineTournament\":false"
                + ",\"entryTypes\":[{\"type\":\"" + (t.entry == 0 ? "Free" : "Cash") + "\",\"amount\":\"" + t.entry + "\"}]"
                + ",\"minPlayerParticipationCount\":\"2\"}";
    }
}
