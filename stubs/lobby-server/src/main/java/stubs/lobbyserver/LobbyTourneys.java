// Stand-in for the rummy lobby server's tourneys: the tourney tab config, the tourneys it offers and their registrations.
package stubs.lobbyserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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

    /** A tourney as NewTourneyGameDef reads it (TourneyAddV2#, GLDV2#). */
    static String json(Tourney t) {
        String start = new SimpleDateFormat("EEEE dd MMM, hh:mm a", Locale.ENGLISH).format(new Date(t.start));
        int winners = Math.max(1, t.maxCount / 10);
        StringBuilder prizes = new StringBuilder("[");
        for (int i = 1; i <= Math.min(3, winners); i++) {
            if (i > 1) prizes.append(',');
            prizes.append("{\"position\":\"").append(i).append("\",\"prizeText\":\"").append(t.prize / (i + 1)).append("\"}");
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
