// Stand-in for the rummy game server: the table lines beside a hand's play (the last hand asked by LH#), computed from the tables that GameProtocol runs.
package stubs.lobbyserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lines of the stand-in game server that answer from a table's finished hands: the last result of
 * each table, kept as {@link GameProtocol} sends it ("Result#" lines), and a pool's save-bet and
 * split offers, computed from its pool scores and entries.
 */
final class GameTableLines {

    /** The body of each table's last Result# line (name,status,cards,count,score[,d]@...). */
    private static final Map<GameProtocol.Table, String> LAST_RESULT = new ConcurrentHashMap<>();

    private GameTableLines() {
    }

    /** Keeps the hand's result line for the table's last-hand requests. */
    static void handEnded(GameProtocol.Table t, String resultLine) {
        LAST_RESULT.put(t, resultLine.substring(resultLine.indexOf('#') + 1));
    }

    /**
     * LH#gid:gmt -> LH#name,status,cards,count,score[,d]@...$joker (GameService.handleLastHandResults,
     * split "#", "$", "@", ","): the table's last finished hand and its cut joker; nothing before the
     * first hand ends.
     */
    static String lastHand(GameProtocol.Table t) {
        String last = LAST_RESULT.get(t);
        return last == null ? null : "LH#" + last + "$" + t.joker;
    }
    /** How long a pool's next deal waits for the answers to its split offer. */
    static final long SPLIT_WAIT = 15000;
    static final long OFFER_DELAY = 1000;

    /** The players of each pool table who took the split offered (once a pool). */
    private static final Map<GameProtocol.Table, Set<String>> SPLIT_TAKEN = new ConcurrentHashMap<>();

    /** The pool players still in: below the pool limit. */
    private static List<GameProtocol.Seat> poolPlayersIn(GameProtocol.Table t) {
        List<GameProtocol.Seat> in = new ArrayList<>();
        for (GameProtocol.Seat s : t.seats) {
            if (t.poolScores.get(s.name) < t.poolLimit) {
                in.add(s);
            }
        }
        return in;
    }

    /**
     * Before the next deal of a pool that has two or more players in, once one of them has half
     * the pool limit or more: the split offer,
     * splitinfo#{"splitData":[{username,winnings,tds,score,status}]} (handleSplitWinners), the
     * prize (entries of every seat) shared by the points each player is short of the limit, and the
     * save-bet offer, SaveBet#entry*prizeLeft*name,score,drops@...
     * (PoolGameService.handleSaveBetDetails: each player may keep the entry, the rest of the prize
     * stays in play; drops = first drops the score still allows). The stand-ins take the split at
     * once (SplitA#gameId:name). The deal waits SPLIT_WAIT for the answers and goes on when not
     * every player took the split; returns false when nothing was offered.
     */
    static boolean poolOffers(GameProtocol.Table t, Runnable deal) {
        if (t.poolLimit <= 0) {
            return false;
        }
        List<GameProtocol.Seat> in = poolPlayersIn(t);
        int top = 0;
        int shortOfLimit = 0;
        for (GameProtocol.Seat s : in) {
            top = Math.max(top, t.poolScores.get(s.name));
            shortOfLimit += t.poolLimit - t.poolScores.get(s.name);
        }
        if (in.size() < 2 || top * 2 < t.poolLimit || SPLIT_TAKEN.containsKey(t)) {
            return false;
        }
        double prize = (double) t.bet * t.seats.size();
        StringBuilder saveBet = new StringBuilder("SaveBet#").append(GameProtocol.money(t.bet)).append('*')
                .append(GameProtocol.money(prize - (double) t.bet * in.size())).append('*');
        StringBuilder split = new StringBuilder("splitinfo#{\"splitData\":[");
        for (int i = 0; i < in.size(); i++) {
            GameProtocol.Seat s = in.get(i);
            int score = t.poolScores.get(s.name);
            double share = prize * (t.poolLimit - score) / shortOfLimit;
            saveBet.append(i > 0 ? "@" : "").append(s.name).append(',').append(score).append(',')
                    .append((t.poolLimit - 1 - score) / Math.max(1, t.firstDrop));
            split.append(i > 0 ? "," : "").append("{\"username\":\"").append(s.name).append("\",\"winnings\":\"")
                    .append(GameProtocol.money(share)).append("\",\"tds\":\"0\",\"score\":\"").append(score)
                    .append("\",\"status\":\"pending\"}");
        }
        split.append("]}");
        SPLIT_TAKEN.put(t, ConcurrentHashMap.newKeySet());
        // a moment after the Seats# line, so that the offer reaches the seats it names
        t.out.schedule(OFFER_DELAY, () -> {
            synchronized (t) {
                t.out.send(split.toString());
                t.out.send(saveBet.toString());
                for (GameProtocol.Seat s : in) {
                    String preset = s.bot ? PRESET_CHOICES.remove(s.name) : null;
                    if (preset != null) {
                        optionTaken(t, s, preset);
                    } else if (s.bot) {
                        splitTaken(t, s, null);
                    }
                }
            }
        });
        t.out.schedule(SPLIT_WAIT, () -> {
            synchronized (t) {
                if (!t.closed && !t.running && t.out.isOpen()) {
                    deal.run();
                }
            }
        });
        return true;
    }

    /**
     * SplitOk#tableId:gameId (SplitSaveBetDialog.confirmSelection) or a stand-in's acceptance:
     * SplitA#gameId:name (PoolGameService.handleSplitAccept). When every player still in took it, the
     * pool ends split: no next deal.
     */
    static void splitTaken(GameProtocol.Table t, GameProtocol.Seat seat, List<String> out) {
        Set<String> taken = SPLIT_TAKEN.get(t);
        if (taken == null || seat == null) {
            return;
        }
        taken.add(seat.name);
        CHOICES.computeIfAbsent(t, k -> new ConcurrentHashMap<>()).put(seat.name, "split");
        String line = "SplitA#" + t.gameId + ":" + seat.name;
        // and the taker's choice, as a PlayerOption# answer is told (PoolGameService.handlePlayerChoice)
        String choice = "PlayerChoice#" + seat.name + ":split";
        if (out != null) {
            out.add(line);
            out.add(choice);
        } else {
            t.out.send(line);
            t.out.send(choice);
        }
        if (taken.size() == poolPlayersIn(t).size()) {
            t.closed = true;
        }
        if (out != null) {
            out.addAll(saveBetAnswer(t));
        } else {
            saveBetAnswer(t).forEach(t.out::send);
        }
    }

    /** A stand-in's answer to the offer, where a test sets one (else it takes the split). */
    static final Map<String, String> PRESET_CHOICES = new ConcurrentHashMap<>();

    /** Each pool table's answers to its split/save-bet offer: name -> split, SaveBet or okay. */
    private static final Map<GameProtocol.Table, Map<String, String>> CHOICES = new ConcurrentHashMap<>();

    /**
     * PlayerOption#name:option (SplitSaveBetDialog.confirmSelection, SaveBet or okay) or a stand-in's
     * preset answer: the table hears it, PlayerChoice#name:option (PoolGameService.handlePlayerChoice).
     */
    static void optionTaken(GameProtocol.Table t, GameProtocol.Seat seat, String option) {
        if (!SPLIT_TAKEN.containsKey(t) || seat == null) {
            return;
        }
        CHOICES.computeIfAbsent(t, k -> new ConcurrentHashMap<>()).put(seat.name, option);
        t.out.send("PlayerChoice#" + seat.name + ":" + option);
        saveBetAnswer(t).forEach(t.out::send);
    }

    /**
     * Once every player still in answered the offer and one of them chose SaveBet: when nobody
     * chose the split, each saves the entry (back to the chips) and the pool goes on for the rest of
     * the prize, SaveBetSuccess#entry*prizeLeft (PoolGameService.handleSaveBetSuccess) and SBE#gameId;
     * when others chose the split, no agreement: SBD#gameId, the pool goes on as it was.
     */
    private static List<String> saveBetAnswer(GameProtocol.Table t) {
        List<String> lines = new ArrayList<>();
        Map<String, String> choices = CHOICES.get(t);
        List<GameProtocol.Seat> in = poolPlayersIn(t);
        if (choices == null || choices.size() < in.size() || !choices.containsValue("SaveBet")) {
            return lines;
        }
        CHOICES.remove(t);
        if (choices.containsValue("split")) {
            lines.add("SBD#" + t.gameId);
            return lines;
        }
        for (GameProtocol.Seat s : in) {
            s.chips += t.bet;
        }
        double prizeLeft = (double) t.bet * t.seats.size() - (double) t.bet * in.size();
        lines.add("SaveBetSuccess#" + GameProtocol.money(t.bet) + "*" + GameProtocol.money(prizeLeft));
        lines.add("SBE#" + t.gameId);
        return lines;
    }

    /** The players of each pool table offered a rejoin after its last hand, and the score each rejoins with. */
    private static final Map<GameProtocol.Table, Map<String, Integer>> REJOIN_OFFERED = new ConcurrentHashMap<>();

    /**
     * After a pool hand that put players out (at or past the pool limit) while the game goes on
     * with the others still below it: the rejoin offer,
     * rejoinPlayersStatus#{"playerStatus":[{userId,status}],"rejoinBet":entry,"rejoinScore":score}
     * (PoolGameService.handleRejoinPlayers; the player whose status is "pending" is asked). The
     * rejoin score is one more than the highest score still in; the stand-ins decline.
     */
    static void rejoinOffers(GameProtocol.Table t) {
        int top = 0;
        for (GameProtocol.Seat s : poolPlayersIn(t)) {
            top = Math.max(top, t.poolScores.get(s.name));
        }
        Map<String, Integer> offered = new ConcurrentHashMap<>();
        StringBuilder sb = new StringBuilder("rejoinPlayersStatus#{\"playerStatus\":[");
        for (GameProtocol.Seat s : t.seats) {
            if ("Eliminated".equals(s.status) || t.poolScores.get(s.name) < t.poolLimit) {
                continue;
            }
            if (!s.bot) {
                offered.put(s.name, top + 1);
            }
            sb.append(sb.charAt(sb.length() - 1) == '[' ? "" : ",").append(statusOf(s.name, s.bot ? "reject" : "pending"));
        }
        REJOIN_OFFERED.put(t, offered);
        if (sb.charAt(sb.length() - 1) == '[') {
            return;
        }
        t.out.send(sb.append(rejoinTerms(t, top + 1)).toString());
    }

    /**
     * RejoinOk#gameId (ResultFooterViewManager.sendRejoinRequest), between hands only: the player
     * offered a rejoin pays the entry again and is back in with the rejoin score; the offer line
     * again with the player's status "success" (the result window shows "Rejoined"; a stand-in that declines is "reject"). The next deal deals to the player.
     */
    static void rejoin(GameProtocol.Table t, GameProtocol.Seat seat, List<String> out) {
        Map<String, Integer> offered = REJOIN_OFFERED.get(t);
        Integer score = offered == null || seat == null || t.running ? null : offered.remove(seat.name);
        if (score == null) {
            return;
        }
        seat.chips = Math.max(0, seat.chips - t.bet);
        t.poolScores.put(seat.name, score);
        out.add("rejoinPlayersStatus#{\"playerStatus\":[" + statusOf(seat.name, "success") + rejoinTerms(t, score));
    }

    /**
     * A pool table's ranks after a hand, GameRank#name,rank,status@... (GameRanksHandler ->
     * GameService.handleRankDetails): the winner first, then the others by their pool scores, lowest
     * first. Sent after the Result# rows (ranks that come before them are dropped) and before
     * ResultEnd#, which puts them on the results; null for a points table.
     */
    static String gameRankLine(GameProtocol.Table t, GameProtocol.Seat winner) {
        if (t.poolLimit <= 0) {
            return null;
        }
        List<GameProtocol.Seat> ranked = new ArrayList<>();
        for (GameProtocol.Seat s : t.seats) {
            if (s != winner && !"Eliminated".equals(s.status)) {
                ranked.add(s);
            }
        }
        ranked.sort(java.util.Comparator.comparingInt(s -> t.poolScores.get(s.name)));
        ranked.add(0, winner);
        StringBuilder sb = new StringBuilder("GameRank#");
        for (int i = 0; i < ranked.size(); i++) {
            sb.append(i > 0 ? "@" : "").append(ranked.get(i).name).append(',').append(i + 1).append(',').append(ranked.get(i).status);
        }
        return sb.toString();
    }

    private static String statusOf(String name, String status) {
        return "{\"userId\":\"" + name + "\",\"status\":\"" + status + "\"}";
    }

    private static String rejoinTerms(GameProtocol.Table t, int score) {
        return "],\"rejoinBet\":\"" + GameProtocol.money(t.bet) + "\",\"rejoinScore\":\"" + score + "\"}";
    }
}
