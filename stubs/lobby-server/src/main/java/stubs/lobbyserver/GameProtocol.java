// Stand-in for the rummy game server: deals two decks with printed jokers, keeps each table's hands, piles, turns and scores, plays simple opponents and answers the game client's lines.
package stubs.lobbyserver;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The game tables of the stand-in. One {@link Table} per "con#" join: the player and one or more
 * stand-in opponents, a shuffled shoe of two decks plus two printed jokers ("jr", "jb"), a closed
 * deck, an open pile, a cut joker, hands, turns and scores.
 * <p>
 * Card codes are the client's (game/utils/CardsValidator, ScoreCalculator, drawable names): a suit
 * letter c/d/h/s and a rank 1..13 ("h1" ace of hearts, "s13" king of spades); "jr"/"jb" are
 * printed jokers; every card of the cut joker's rank is wild (an ace when the cut joker is printed).
 * <p>
 * Lines come in through {@link #reply(Session, String, List)}; immediate answers go to the list,
 * later ones (opponent moves, the deal, the next hand) through the session's {@link Out}.
 * Each reply line below names the client method that splits it.
 */
public class GameProtocol {

    /** Where a table's later lines go: the player's socket and its event loop. */
    public interface Out {
        void send(String line);

        void schedule(long millis, Runnable task);

        boolean isOpen();
    }

    /** One seat at a table. */
    static final class Seat {
        final String name;
        final boolean bot;
        final List<String> hand = new ArrayList<>();
        /** The groups the player last sent (GSD#), each a list of cards. */
        List<List<String>> groups = new ArrayList<>();
        /** The cards the player discarded in this hand, in order. */
        final List<String> discards = new ArrayList<>();
        double chips;
        int picks;
        boolean out;
        /** The player's drop said this is his last game (Dr#gid@gmt@Y): seated out after the hand. */
        boolean lastGame;
        String status = "Lost";
        int points;

        Seat(String name, boolean bot, double chips) {
            this.name = name;
            this.bot = bot;
            this.chips = chips;
        }
    }

    /** One table: its players, shoe, piles, turn and scores. */
    public static final class Table {
        final String gameId;
        final String matchId;
        final int gameDefId;
        final String gameType;
        final float bet;
        final int firstDrop;
        final int middleDrop;
        /** 0 for points rummy; 101/201/51 for a pool game (scores add up over deals). */
        final int poolLimit;
        final List<Seat> seats = new ArrayList<>();
        final Deque<String> deck = new ArrayDeque<>();
        final Deque<String> open = new ArrayDeque<>();
        final Map<String, Integer> poolScores = new LinkedHashMap<>();
        final Random random;
        String joker = "";
        int turn;
        int dealer = -1;
        int event;
        int hand;
        /** A spin table's drawn multiplier (Variants.spinPrizeLine), 0 before the spin. */
        int spinMultiplier;
        boolean running;
        boolean closed;
        /** A stand-in's move is scheduled and not yet made. */
        boolean botPending;
        /** Who discarded last in the running hand. */
        String lastDiscarder;
        Out out;

        Table(String gameId, String matchId, int gameDefId, String gameType, float bet, int firstDrop, int middleDrop,
              int poolLimit, Random random) {
            this.gameId = gameId;
            this.matchId = matchId;
            this.gameDefId = gameDefId;
            this.gameType = gameType;
            this.bet = bet;
            this.firstDrop = firstDrop;
            this.middleDrop = middleDrop;
            this.poolLimit = poolLimit;
            this.random = random;
        }

        public String getGameId() {
            return gameId;
        }

        public int getGameDefId() {
            return gameDefId;
        }

        public String getGameType() {
            return gameType;
        }

        public boolean isSeated(String name) {
            return !closed && seatOf(this, name) != null;
        }

        public boolean isRunning() {
            return running;
        }

        /** The player's current hand (a copy). */
        public List<String> handOf(String name) {
            Seat s = seatOf(this, name);
            return s == null ? List.of() : new ArrayList<>(s.hand);
        }

        public String getJoker() {
            return joker;
        }

        public String openTop() {
            return open.peek();
        }

        public String activePlayer() {
            return running ? seats.get(turn).name : null;
        }
    }

    /** A game socket: the table it sits at and the player's name there. */
    public static final class Session {
        Table table;
        String player;
        final Out out;

        public Session(Out out) {
            this.out = out;
        }

        public Table getTable() {
            return table;
        }
    }

    /** Delays, in ms, between the lines that the client animates (its deck/discard timers run 600 ms). */
    static final long CFS_DELAY = 1000;
    static final long DEAL_DELAY = 4500;
    static final long BOT_DRAW_DELAY = 1500;
    static final long BOT_DISCARD_DELAY = 1200;
    static final long TURN_DELAY = 800;
    /** After TT#: the new-turn timer of a later turn (2t@) follows it. */
    static final long NEW_TURN_TIMER_DELAY = 300;
    static final long RESULT_DELAY = 1500;
    static final long NEXT_HAND_DELAY = 15000;
    static final long PING_PERIOD = 10000;
    static final int FULL_COUNT = 80;

    private final LobbyServer server;
    private final Map<String, Table> tables = new ConcurrentHashMap<>();
    private final Random random;

    public GameProtocol(LobbyServer server) {
        this(server, new Random());
    }

    public GameProtocol(LobbyServer server, Random random) {
        this.server = server;
        this.random = random;
    }

    public Table getTable(String gameId) {
        return tables.get(gameId);
    }

    public java.util.Collection<Table> getTables() {
        return tables.values();
    }

    /** Hands that the next deal gives to the named players (a test's fixed hand); each is used once. */
    private final Map<String, List<String>> presetHands = new ConcurrentHashMap<>();

    /** The next deal at a table where {@code name} sits gives that player these 13 cards. */
    public void presetHand(String name, List<String> cards) {
        presetHands.put(name, new ArrayList<>(cards));
    }

    /** The named stand-in answers a pool's split/save-bet offer with {@code option} (SaveBet or okay) instead of the split. */
    public void presetPoolChoice(String name, String option) {
        GameTableLines.PRESET_CHOICES.put(name, option);
    }

    /** Cards that the next deal turns up after the cut joker (a test's open card and next draws). */
    private volatile List<String> presetDeckTop;

    /**
     * The next deal turns up {@code cards} after the hands and the cut joker: the first as the open
     * card, the others as the closed deck's next cards, in order. Used once.
     */
    public void presetDeckTop(List<String> cards) {
        presetDeckTop = new ArrayList<>(cards);
    }

    /** Closed-deck cards that the next deal leaves (a test's short deck); -1: the whole shoe. */
    private volatile int presetDeckSize = -1;

    /**
     * The next deal leaves only {@code cards} cards in the closed deck; the rest of the shoe lies
     * under the open card, as if played and discarded. Used once.
     */
    public void presetDeckSize(int cards) {
        presetDeckSize = cards;
    }

    /** Seconds that a later turn's new-turn timer (g#2t@) gives the player (a test's short turn); 30 otherwise. */
    private volatile int turnTime = 30;

    /** Later turns' new-turn timers give {@code seconds} (timerValue and maxTime). */
    public void presetTurnTime(int seconds) {
        turnTime = seconds;
    }

    // ---------------------------------------------------------------------------------------
    // joining

    /**
     * "con#gdid:N,sid:..,attab:AMOUNT,..,userName:NAME,.." (StakeGameEncoder.buildExtraProtocol,
     * PoolGameEncoder.buildConnectProtocol) or "Con#gdid:N,sid:..,gid:..,tbid:..,userName:.." (a
     * rejoin from lack#): seats the player with {@code opponents} stand-ins and starts the first hand.
     */
    public Table join(Session session, int gameDefId, String gameType, float bet, int seatsAtTable, int firstDrop,
                      int middleDrop, String playerName, double tableAmount, List<String> out) {
        int poolLimit = poolLimitOf(gameType);
        String gameId = String.valueOf(1000 + server.nextId());
        String matchId = String.valueOf(5000 + server.nextId());
        if (poolLimit == 201) {
            firstDrop = 25;
            middleDrop = 50;
        }
        Table t = new Table(gameId, matchId, gameDefId, gameType, bet, firstDrop, middleDrop, poolLimit, random);
        double chips = tableAmount > 0 ? tableAmount : Math.max(FULL_COUNT * bet, 1);
        t.seats.add(new Seat(playerName, false, chips));
        int opponents = seatsAtTable > 2 ? 2 : 1;
        for (int i = 1; i <= opponents; i++) {
            t.seats.add(new Seat("Bot" + i, true, chips));
        }
        for (Seat s : t.seats) {
            t.poolScores.put(s.name, 0);
        }
        t.out = session.out;
        session.table = t;
        session.player = playerName;
        tables.put(gameId, t);
        // ConA#gameId:matchId -> GameService.handleConnectionMessage (split "#", then ":")
        out.add("ConA#" + gameId + ":" + matchId);
        // g#... -> GamePingHandler: the first one starts the client's G# heartbeat
        out.add("g#" + LobbyProtocol.serverTime());
        out.add(seatsLine(t));
        schedulePing(t);
        t.out.schedule(CFS_DELAY, () -> cutForSeat(t));
        return t;
    }

    /**
     * "RCon#sid:..,tbid:..,gid:..,user:NAME,.." (BaseGameEncoder.buildReconnectProtocol) or a
     * "Con#..gid:..,tbid:.." rejoin: back at the table the player sat at. Replies RConA#gameId:matchId
     * (ReconnectionHandler; payload unread) or ConA#gameId:matchId, then g#, Seats# and, mid-hand, a
     * Start# that carries the player's current hand, open card, joker and turn again.
     */
    public boolean rejoin(Session session, Map<String, String> request, List<String> out) {
        return rejoin(session, request, out, "RConA#");
    }

    public boolean rejoin(Session session, Map<String, String> request, List<String> out, String ackKey) {
        String user = request.getOrDefault("user", request.get("userName"));
        for (Table t : tables.values()) {
            if (t.closed || seatOf(t, user) == null) {
                continue;
            }
            String gid = request.getOrDefault("gid", "");
            if (!gid.isEmpty() && !"no".equals(gid) && !gid.split("-")[0].equals(t.gameId) && !t.matchId.equals(request.get("tbid"))) {
                continue;
            }
            synchronized (t) {
                boolean sameSocket = t.out == session.out;
                t.out = session.out;
                if (!sameSocket) {
                    schedulePing(t);
                }
                session.table = t;
                session.player = seatOf(t, user).name;
                out.add(ackKey + t.gameId + ":" + t.matchId);
                out.add("g#" + LobbyProtocol.serverTime());
                out.add(seatsLine(t));
                // PJoinBack#name -> PjoinBackHandler then GameService.handlePjoinBack (split "#", then ":"):
                // the player is back at the table, the play made in his place ends
                out.add("PJoinBack#" + seatOf(t, user).name);
                if (t.running) {
                    out.add(startLine(t, seatOf(t, user)));
                    out.add(discardsInfoLine(t));
                    if (t.seats.get(t.turn).bot && !t.botPending) {
                        // the opponent's turn stalled while the socket was down
                        scheduleBot(t, BOT_DRAW_DELAY);
                    }
                } else {
                    // a deal that was due while the socket was down
                    t.out.schedule(DEAL_DELAY, () -> {
                        if (t.dealer < 0) {
                            cutForSeat(t);
                        } else {
                            deal(t);
                        }
                    });
                }
            }
            return true;
        }
        return false;
    }

    static int poolLimitOf(String gameType) {
        if (gameType == null) {
            return 0;
        }
        String g = gameType.toLowerCase(Locale.ROOT);
        if (Variants.dealsOf(gameType) > 0) {
            return Variants.NO_LIMIT;
        }
        if (g.contains("pool")) {
            if (g.startsWith("201")) {
                return 201;
            }
            if (g.startsWith("51")) {
                return 51;
            }
            return 101;
        }
        return 0;
    }

    // ---------------------------------------------------------------------------------------
    // lines from the client

    /**
     * One line of a seated player; returns false when the line is not a game line.
     * Client lines (encoders/BaseGameEncoder): Deck#gid@gmt, Open#gid@gmt@card,
     * Disc#gid@gmt:card[:ts] (CardLayout drag), DiscA#gid@gmt:card$index (discard button; also the
     * ack after Disc#), DeckA#/OpenA# (acks), Dr#gid@gmt[@Y|N], Show#gid@gmt:showCard:groups or
     * Show#gid@gmt:showData, GSD#c,c,c-c,c,c (groups), Eval#/TEval#gid@gmt:board, TClose#/Close#.
     */
    public boolean reply(Session session, String line, List<String> out) {
        Table t = session.table;
        String key = LobbyProtocol.keyOf(line).trim().toLowerCase(Locale.ROOT);
        if (t == null) {
            return false;
        }
        synchronized (t) {
            Seat me = seatOf(t, session.player);
            switch (key) {
                case "deck":
                    drawFromDeck(t, me, out);
                    return true;
                case "open":
                    drawFromOpen(t, me, out);
                    return true;
                case "disc":
                case "disca":
                    discard(t, me, cardOf(LobbyProtocol.payloadOf(line)), out);
                    return true;
                case "decka":
                case "opena":
                case "starta":
                case "refresh":
                    return true;
                case "dr":
                case "tdr":
                    if (me != null && !me.out) {
                        me.lastGame = LobbyProtocol.payloadOf(line).trim().endsWith("@Y");
                    }
                    drop(t, me, out);
                    return true;
                case "show":
                    show(t, me, LobbyProtocol.payloadOf(line), out);
                    return true;
                case "gsd":
                    me.groups = parseGroups(LobbyProtocol.payloadOf(line), "-");
                    return true;
                case "eval":
                case "teval":
                    // EvalA#<points> -> GameService.onEvalA (logs the line)
                    out.add("EvalA#" + t.gameId + ":" + handPoints(me.groups.isEmpty() ? List.of(me.hand) : me.groups, t.joker));
                    return true;
                case "splitok":
                    GameTableLines.splitTaken(t, me, out);
                    return true;
                case "rejoinok":
                    GameTableLines.rejoin(t, me, out);
                    return true;
                case "playeroption":
                    // PlayerOption#name:option (SplitSaveBetDialog.confirmSelection): the table hears
                    // the choice, PlayerChoice#name:option (PoolGameService.handlePlayerChoice)
                    if (me != null) {
                        String option = LobbyProtocol.payloadOf(line);
                        GameTableLines.optionTaken(t, me, option.substring(option.indexOf(':') + 1));
                    }
                    return true;
                case "ps":
                    // PS#: the player is there for the next game (GameStartTimer's last seconds)
                    return true;
                case "lh":
                    String lastHand = GameTableLines.lastHand(t);
                    if (lastHand != null) {
                        out.add(lastHand);
                    }
                    return true;
                case "tclose":
                case "close":
                    t.closed = true;
                    t.running = false;
                    tables.remove(t.gameId);
                    return true;
                default:
                    return false;
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // the hand

    private void cutForSeat(Table t) {
        synchronized (t) {
            if (t.closed || t.dealer >= 0 || !t.out.isOpen()) {
                return;
            }
            List<String> shoe = newShoe(t.random);
            StringBuilder sb = new StringBuilder("CFS#");
            int best = -1;
            int bestRank = -1;
            for (int i = 0; i < t.seats.size(); i++) {
                String card = shoe.remove(0);
                while (card.startsWith("j")) {
                    card = shoe.remove(0);
                }
                int r = rank(card) == 1 ? 14 : rank(card);
                if (r > bestRank) {
                    bestRank = r;
                    best = i;
                }
                if (i > 0) {
                    sb.append(',');
                }
                sb.append(t.seats.get(i).name).append(':').append(card);
            }
            // CFS#name:card,name:card@winner -> GameService.handleCutForSeat (split "#", "@", ",", ":")
            sb.append('@').append(t.seats.get(best).name);
            // the cut winner plays first, so the seat before it deals
            t.dealer = (best - 1 + t.seats.size()) % t.seats.size();
            // the cut decides the dealer: Dlr# just before the cut, so the client runs it at once; a
            // line that comes in the cut's command delay is held back, and the Start# drops it
            t.out.send("Dlr#" + t.seats.get(t.dealer).name);
            t.out.send(sb.toString());
            t.out.schedule(DEAL_DELAY, () -> deal(t));
        }
    }

    private void deal(Table t) {
        synchronized (t) {
            if (t.closed || t.running || !t.out.isOpen()) {
                return;
            }
            List<Seat> playing = new ArrayList<>();
            t.lastDiscarder = null;
            for (Seat s : t.seats) {
                boolean eliminated = t.poolLimit > 0 && t.poolScores.get(s.name) >= t.poolLimit;
                s.out = eliminated;
                s.hand.clear();
                s.discards.clear();
                s.groups = new ArrayList<>();
                s.picks = 0;
                s.points = 0;
                s.status = eliminated ? "Eliminated" : "Lost";
                if (!eliminated) {
                    playing.add(s);
                }
            }
            if (playing.size() < 2) {
                return;
            }
            t.hand++;
            t.deck.clear();
            t.open.clear();
            t.deck.addAll(newShoe(t.random));
            for (Seat s : playing) {
                List<String> preset = presetHands.remove(s.name);
                if (preset != null) {
                    for (String c : preset) {
                        t.deck.removeFirstOccurrence(c);
                    }
                    s.hand.addAll(preset);
                }
            }
            List<String> top = presetDeckTop;
            presetDeckTop = null;
            if (top != null) {
                for (String c : top) {
                    t.deck.removeFirstOccurrence(c);
                }
            }
            for (int c = 0; c < 13; c++) {
                for (Seat s : playing) {
                    if (s.hand.size() < 13) {
                        s.hand.add(t.deck.pop());
                    }
                }
            }
            t.joker = t.deck.pop();
            if (top != null) {
                for (int i = top.size() - 1; i >= 1; i--) {
                    t.deck.push(top.get(i));
                }
            }
            String firstOpen = top != null && !top.isEmpty() ? top.get(0) : t.deck.pop();
            int keep = presetDeckSize;
            presetDeckSize = -1;
            while (keep >= 0 && t.deck.size() > keep) {
                t.open.push(t.deck.pop());
            }
            t.open.push(firstOpen);
            int cutDealer = t.dealer;
            if (t.hand > 1 || t.dealer < 0 || t.seats.get(t.dealer).out) {
                t.dealer = nextActive(t, t.dealer < 0 ? 0 : t.dealer);
            }
            t.turn = nextActive(t, t.dealer);
            t.running = true;
            t.event = 0;
            // Dlr#name -> GameService.updateDealer (split "#"); the cut's dealer was sent with the cut
            if (t.dealer != cutDealer || t.hand > 1) {
                t.out.send("Dlr#" + t.seats.get(t.dealer).name);
            }
            Seat me = humanOf(t);
            t.out.send(startLine(t, me));
            String spin = Variants.spinPrizeLine(t);
            if (spin != null) {
                t.out.send(spin);
            }
            if (t.seats.get(t.turn).bot) {
                scheduleBot(t, BOT_DRAW_DELAY);
            }
        }
    }

    /**
     * Start#gameId@matchId-deal:c,c,..(13):openCard:jokerCard@$seat$seat$@firstPlayer:elapsed@message ->
     * StartGameHandler (drops "Start#") then GameService.handleStartGame (split "@"; section 1 by
     * ":", cards by ","; section 2 re-read as Seats; section 3 "name:elapsed"; section 4 the table
     * message).
     */
    private String startLine(Table t, Seat me) {
        StringBuilder sb = new StringBuilder("Start#").append(t.gameId).append('@').append(t.matchId).append('-').append(t.hand).append(':');
        sb.append(String.join(",", me.hand)).append(':');
        sb.append(t.open.isEmpty() ? "nc" : t.open.peek()).append(':').append(t.joker);
        sb.append("@$").append(seatsPayload(t)).append("$@");
        sb.append(t.seats.get(t.turn).name).append(":0@Hand ").append(t.hand);
        return sb.toString();
    }

    /** Seats#seat:name:chips:status:gender$... -> GameService.handleSeatsUpdate (split "$", then ":"). */
    private String seatsLine(Table t) {
        return "Seats#" + seatsPayload(t);
    }

    private String seatsPayload(Table t) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < t.seats.size(); i++) {
            Seat s = t.seats.get(i);
            if (i > 0) {
                sb.append('$');
            }
            sb.append(i + 1).append(':').append(s.name).append(':').append(money(s.chips)).append(':')
                    .append(s.out && t.running ? "w" : "p").append(":M");
        }
        return sb.toString();
    }

    private void drawFromDeck(Table t, Seat me, List<String> out) {
        if (!isTurnOf(t, me) || me.hand.size() != 13) {
            return;
        }
        String card = takeFromDeck(t);
        me.hand.add(card);
        me.picks++;
        // Deck#card:left -> GameService.handleDeckTimer (split "#", then ":"; taken at 13 cards)
        out.add("Deck#" + card + ":" + t.deck.size());
        String deckOver = reshuffleIfOver(t);
        if (deckOver != null) {
            out.add(deckOver);
        }
    }

    private void drawFromOpen(Table t, Seat me, List<String> out) {
        if (!isTurnOf(t, me) || me.hand.size() != 13 || t.open.isEmpty()) {
            return;
        }
        String card = t.open.pop();
        if (isPrintedJoker(card)) {
            // a joker on the open pile may not be picked: Topen# -> TOpenHandler then GameService.tOpen
            t.open.push(card);
            out.add("Topen#" + t.gameId);
            return;
        }
        me.hand.add(card);
        me.picks++;
        // Open#name -> OpenHandler (drops "Open#") then GameService.handlePostOpenCard (the name)
        out.add("Open#" + me.name);
    }

    private void discard(Table t, Seat me, String card, List<String> out) {
        if (!isTurnOf(t, me) || me.hand.size() != 14 || card == null || !me.hand.remove(card)) {
            return; // not a discard now: e.g. the DiscA# ack of a discard already taken
        }
        removeFromGroups(me, card);
        t.open.push(card);
        out.add(discLine(t, me, card));
        nextTurn(t);
    }

    /** Disc#name:group:card:event:P -> DiscardHandler (drops "Disc#") then GameService.handlePostDiscard (split ":"). */
    private String discLine(Table t, Seat s, String card) {
        s.discards.add(card);
        t.lastDiscarder = s.name;
        return "Disc#" + s.name + ":0:" + card + ":" + (++t.event) + ":P";
    }

    /**
     * DiscardsInfo#{"name":[cards],...,"lastDiscardedPlayer":name} -> DiscardsInfoHandler (drops the key)
     * then GameService.updateGameStateFromMap: each player's discards of the running hand (names
     * in lower case, as the client's discard pile keeps them), after a reconnect.
     */
    private String discardsInfoLine(Table t) {
        StringBuilder sb = new StringBuilder("DiscardsInfo#{");
        for (Seat s : t.seats) {
            sb.append('"').append(s.name.toLowerCase()).append("\":[");
            for (int i = 0; i < s.discards.size(); i++) {
                sb.append(i > 0 ? "," : "").append('"').append(s.discards.get(i)).append('"');
            }
            sb.append("],");
        }
        return sb.append("\"lastDiscardedPlayer\":").append(t.lastDiscarder == null ? "null"
                : "\"" + t.lastDiscarder.toLowerCase() + "\"").append('}').toString();
    }

    private void nextTurn(Table t) {
        if (!t.running) {
            return;
        }
        t.turn = nextActive(t, t.turn);
        Seat next = t.seats.get(t.turn);
        // TT#name,hand -> GameService.handleTurnChange (split "#", then ",")
        String tt = "TT#" + next.name + "," + t.hand;
        t.out.schedule(TURN_DELAY, () -> {
            synchronized (t) {
                if (t.running && !t.closed && t.seats.get(t.turn) == next) {
                    t.out.send(tt);
                }
            }
        });
        if (next.picks > 0) {
            // a later turn: g#2t@{activeUser,timerValue,maxTime,isExtraTime,isFirstTurn,timeouts} -> GamePingHandler,
            // then GameService.handleNewTurnTimer (the table takes it once TT# made the seat active; drops allowed again)
            String newTurnTimer = "g#2t@{\"activeUser\":\"" + next.name + "\",\"timerValue\":" + turnTime + ",\"maxTime\":" + turnTime + ","
                    + "\"isExtraTime\":false,\"isFirstTurn\":false,\"timeouts\":0}";
            t.out.schedule(TURN_DELAY + NEW_TURN_TIMER_DELAY, () -> {
                synchronized (t) {
                    if (t.running && !t.closed && t.seats.get(t.turn) == next) {
                        t.out.send(newTurnTimer);
                    }
                }
            });
        }
        if (next.bot) {
            scheduleBot(t, TURN_DELAY + BOT_DRAW_DELAY);
        }
    }

    /** A stand-in opponent: draws from the deck, then discards the card it drew. */
    private void scheduleBot(Table t, long delay) {
        final int hand = t.hand;
        final Seat bot = t.seats.get(t.turn);
        t.botPending = true;
        t.out.schedule(delay, () -> {
            synchronized (t) {
                if (!t.running || t.closed || t.hand != hand || t.seats.get(t.turn) != bot || !t.out.isOpen()) {
                    t.botPending = false;
                    return;
                }
                String card = takeFromDeck(t);
                bot.hand.add(card);
                bot.picks++;
                // oppDeck#name -> OppDeckHandler (drops "oppDeck#") then GameService.handleOpponentDeck (split ":")
                t.out.send("oppDeck#" + bot.name);
                String deckOver = reshuffleIfOver(t);
                if (deckOver != null) {
                    t.out.send(deckOver);
                }
                t.out.schedule(BOT_DISCARD_DELAY, () -> {
                    synchronized (t) {
                        t.botPending = false;
                        if (!t.running || t.closed || t.hand != hand || t.seats.get(t.turn) != bot) {
                            return;
                        }
                        bot.hand.remove(card);
                        t.open.push(card);
                        t.out.send(discLine(t, bot, card));
                        nextTurn(t);
                    }
                });
            }
        });
    }

    /**
     * Dr#gid@gmt: the player drops. First drop (no card drawn yet this hand) costs the game's idrop
     * points, a middle drop its mdrop points. Dr#{"playersStatus":[{"playerName":..,"status":"Drop"}]}
     * -> GameService.updateDroppedPlayers (split "#", JSON GamePlayersInfoModel).
     */
    private void drop(Table t, Seat me, List<String> out) {
        if (!t.running || me.out) {
            return;
        }
        boolean myTurn = t.seats.get(t.turn) == me;
        me.out = true;
        me.status = "Drop";
        me.points = me.picks == 0 ? t.firstDrop : t.middleDrop;
        out.add("Dr#{\"playersStatus\":[{\"playerName\":\"" + me.name + "\",\"status\":\"Drop\"}]}");
        if (!finishIfDecided(t) && myTurn) {
            nextTurn(t);
        }
    }

    /**
     * Ends the hand when fewer than two players are left, or when the player has left it (drop or
     * wrong show): the stand-ins do not play on alone; the one with the lowest count wins.
     */
    private boolean finishIfDecided(Table t) {
        if (activeCount(t) >= 2 && !humanOf(t).out) {
            return false;
        }
        Seat winner = null;
        int best = Integer.MAX_VALUE;
        for (Seat s : t.seats) {
            if (!s.out) {
                int p = handPoints(autoGroups(s.hand, t.joker), t.joker);
                if (p < best) {
                    best = p;
                    winner = s;
                }
            }
        }
        final Seat w = winner == null ? lastActive(t) : winner;
        final int hand = t.hand;
        t.running = false;
        t.out.schedule(RESULT_DELAY, () -> {
            synchronized (t) {
                if (t.hand == hand) {
                    endHand(t, w, false);
                }
            }
        });
        return true;
    }

    /**
     * Show#gid@gmt:showCard:groups (or Show#gid@gmt:showData): the player declares. A valid
     * declaration (13 cards in groups, at least two sequences, one of them pure, every other group
     * a sequence or a set) gets showa#showCard,joker,seconds (GameService.executePostShow, split
     * "#" then ",") and the result; a wrong one gets WShow#name:chips$c:c:c-Status,... 
     * (GameService.handleWrongShow, split "$", "," and "-") and costs a full count.
     */
    private void show(Table t, Seat me, String payload, List<String> out) {
        if (!isTurnOf(t, me) || me.hand.size() != 14) {
            return;
        }
        int colon = payload.indexOf(':');
        String rest = colon < 0 ? "" : payload.substring(colon + 1);
        Declaration d = declaration(me, rest);
        if (d == null) {
            // the groups of the Show line don't match the hand: the last GSD# groups, same show card
            d = declaration(me, rest.split(":", 2)[0]);
        }
        if (d != null && isValidDeclaration(d.groups, t.joker)) {
            me.hand.remove(d.showCard);
            t.open.push(d.showCard);
            me.status = "winner";
            me.points = 0;
            me.groups = d.groups;
            out.add("showa#" + d.showCard + "," + t.joker + ",30");
            Seat winner = me;
            t.running = false;
            t.out.schedule(RESULT_DELAY, () -> {
                synchronized (t) {
                    endHand(t, winner, true);
                }
            });
            return;
        }
        List<List<String>> shown = d != null ? d.groups : (me.groups.isEmpty() ? List.of(me.hand) : me.groups);
        me.out = true;
        me.status = "WrongShow";
        me.points = FULL_COUNT;
        StringBuilder sb = new StringBuilder("WShow#").append(me.name).append(':')
                .append(money(Math.max(0, me.chips - chargeOf(t, FULL_COUNT)))).append('$');
        for (int i = 0; i < shown.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(String.join(":", shown.get(i))).append('-').append(groupStatus(shown.get(i), t.joker));
        }
        out.add(sb.toString());
        if (!finishIfDecided(t)) {
            nextTurn(t);
        }
    }

    static final class Declaration {
        String showCard;
        List<List<String>> groups;
    }

    /** The show card and the 13 grouped cards, or null when they are not exactly the player's hand. */
    private static Declaration declaration(Seat me, String rest) {
        String showCard = null;
        String groupsText = rest;
        String[] tokens = rest.split(":", 2);
        if (tokens.length > 0 && isCard(tokens[0].trim()) && me.hand.contains(tokens[0].trim())) {
            showCard = tokens[0].trim();
            groupsText = tokens.length > 1 ? tokens[1] : "";
        }
        List<List<String>> groups = parseGroups(groupsText, "[-:|;]");
        if (groups.isEmpty()) {
            groups = copy(me.groups);
        }
        if (groups.isEmpty()) {
            return null;
        }
        List<String> grouped = flatten(groups);
        List<String> left = new ArrayList<>(me.hand);
        for (String c : grouped) {
            if (!left.remove(c)) {
                return null;
            }
        }
        if (showCard == null) {
            if (left.size() == 1) {
                showCard = left.get(0);
            } else if (left.isEmpty()) {
                // all 14 grouped: a lone card is the show card
                for (List<String> g : groups) {
                    if (g.size() == 1) {
                        showCard = g.get(0);
                        groups.remove(g);
                        break;
                    }
                }
                if (showCard == null) {
                    return null;
                }
            } else {
                return null;
            }
        } else if (left.isEmpty()) {
            // the show card was sent inside the groups as well
            for (List<String> g : groups) {
                if (g.remove(showCard)) {
                    break;
                }
            }
            groups.removeIf(List::isEmpty);
        } else if (!(left.size() == 1 && left.get(0).equals(showCard))) {
            return null;
        }
        Declaration d = new Declaration();
        d.showCard = showCard;
        d.groups = groups;
        return d;
    }

    /**
     * Result#name,status,cards,count,score[,d]@... -> StakeGameService.handleGetResult (split "#",
     * "@", ","; pool tables: GameService.handleGetResult, same fields); cards are the groups, cards
     * joined by ":" and groups by "-"; score is the money won or lost on points tables and the
     * pool score on pool tables. Then ResultEnd# with the same rows (ResultHandler -> handleResultAdd
     * -> handleGameResultEnd: the result is complete and its timer closes the result window). Points tables charge count x bet; pool tables add the count
     * to each player's pool score.
     */
    private void endHand(Table t, Seat winner, boolean dealShow) {
        t.running = false;
        if (t.closed) {
            return;
        }
        double won = 0;
        for (Seat s : t.seats) {
            if (s == winner || "Eliminated".equals(s.status)) {
                continue;
            }
            if ("Lost".equals(s.status)) {
                List<List<String>> groups = s.bot || s.groups.isEmpty() ? autoGroups(s.hand, t.joker) : s.groups;
                s.points = handPoints(groups, t.joker);
                s.groups = groups;
            }
            double charge = chargeOf(t, s.points);
            s.chips = Math.max(0, s.chips - charge);
            won += charge;
            t.poolScores.merge(s.name, s.points, Integer::sum);
        }
        winner.status = "winner";
        winner.points = 0;
        winner.chips += won + Variants.spinPrizeOf(t);
        StringBuilder sb = new StringBuilder("Result#");
        boolean first = true;
        for (Seat s : t.seats) {
            if ("Eliminated".equals(s.status)) {
                continue;
            }
            if (!first) {
                sb.append('@');
            }
            first = false;
            List<List<String>> groups = s.groups.isEmpty() ? List.of(s.hand) : s.groups;
            StringBuilder cards = new StringBuilder();
            for (List<String> g : groups) {
                if (cards.length() > 0) {
                    cards.append('-');
                }
                cards.append(String.join(":", g));
            }
            String score = t.poolLimit > 0 ? String.valueOf(t.poolScores.get(s.name))
                    : money(s == winner ? won : chargeOf(t, s.points));
            sb.append(s.name).append(',').append(s.status).append(',').append(cards).append(',')
                    .append(s.points).append(',').append(score);
            // a last ",d": the deal-show winner for points tables (StakeGameService.handleGetResult),
            // a dropped player for pool tables (GameService.handleGetResult)
            if (t.poolLimit > 0 ? "Drop".equals(s.status) : s == winner && dealShow) {
                sb.append(",d");
            }
        }
        t.out.send(sb.toString());
        GameTableLines.handEnded(t, sb.toString());
        String ranks = GameTableLines.gameRankLine(t, winner);
        if (ranks != null) {
            t.out.send(ranks);
        }
        t.out.send("ResultEnd#" + sb.substring("Result#".length()));
        if (LobbyTourneys.handEnded(t, winner, humanOf(t))) {
            return; // the tourney's deal is played: its end (TEV2#) is sent
        }
        if (t.poolLimit > 0) {
            int left = 0;
            for (Seat s : t.seats) {
                if (t.poolScores.get(s.name) < t.poolLimit) {
                    left++;
                }
            }
            if (left < 2) {
                return; // the pool game is over
            }
            GameTableLines.rejoinOffers(t);
        }
        if (humanOf(t).lastGame) {
            // his last game: the player is seated out, no next deal for him;
            // seatout#name -> SeatOutHandler then GameService.seatOut
            t.out.send("seatout#" + humanOf(t).name);
            return;
        }
        if (humanOf(t).chips <= 0 || Variants.lastDealPlayed(t)) {
            return;
        }
        if (t.poolLimit == 0 && seatsWithChips(t) < 2) {
            // the opponents with no chips left leave the table: no next game,
            // NGC#gameId -> NGCHandler then GameService.handleNgc
            t.out.send("NGC#" + t.gameId);
            return;
        }
        // countDown#seconds -> CDTimeHandler then GameService.updateCDTime: the next game starts in that many seconds
        t.out.send("countDown#" + NEXT_HAND_DELAY / 1000);
        t.out.schedule(NEXT_HAND_DELAY, () -> {
            synchronized (t) {
                if (!t.closed && !t.running && t.out.isOpen()) {
                    t.out.send(seatsLine(t));
                    // a pool's split offer holds the deal until it is answered (GameTableLines)
                    if (!GameTableLines.poolOffers(t, () -> deal(t))) {
                        deal(t);
                    }
                }
            }
        });
    }

    /** g#time every PING_PERIOD on the table's current socket (GamePingHandler resets the heartbeat). */
    private void schedulePing(Table t) {
        final Out o = t.out;
        o.schedule(PING_PERIOD, () -> {
            if (!t.closed && t.out == o && o.isOpen()) {
                o.send("g#" + LobbyProtocol.serverTime());
                schedulePing(t);
            }
        });
    }

    private double chargeOf(Table t, int points) {
        return t.poolLimit > 0 ? 0 : points * (double) t.bet;
    }

    // ---------------------------------------------------------------------------------------
    // table helpers

    private static Seat seatOf(Table t, String name) {
        if (name == null) {
            return null;
        }
        for (Seat s : t.seats) {
            if (s.name.equalsIgnoreCase(name)) {
                return s;
            }
        }
        return null;
    }

    private static Seat humanOf(Table t) {
        for (Seat s : t.seats) {
            if (!s.bot) {
                return s;
            }
        }
        return t.seats.get(0);
    }

    private static int seatsWithChips(Table t) {
        int n = 0;
        for (Seat s : t.seats) {
            if (s.chips > 0) {
                n++;
            }
        }
        return n;
    }

    private static boolean isTurnOf(Table t, Seat s) {
        return t.running && s != null && !s.out && t.seats.get(t.turn) == s;
    }

    private static int nextActive(Table t, int from) {
        int n = t.seats.size();
        for (int i = 1; i <= n; i++) {
            int k = (from + i) % n;
            if (!t.seats.get(k).out) {
                return k;
            }
        }
        return from;
    }

    private static int activeCount(Table t) {
        int n = 0;
        for (Seat s : t.seats) {
            if (!s.out) {
                n++;
            }
        }
        return n;
    }

    private static Seat lastActive(Table t) {
        for (Seat s : t.seats) {
            if (!s.out) {
                return s;
            }
        }
        return t.seats.get(0);
    }

    /**
     * After a draw that took the closed deck's last card: the open pile but its top card is
     * shuffled into a new closed deck. DeckOver#openCard:cards -> DeckOverHandler then
     * GameService.handleDeckOver (split "#", then ":"): the open card that stays and the new deck's
     * size; null while the deck still holds cards (or nothing is left to reshuffle).
     */
    private static String reshuffleIfOver(Table t) {
        if (!t.deck.isEmpty() || t.open.size() < 2) {
            return null;
        }
        refill(t);
        return "DeckOver#" + t.open.peek() + ":" + t.deck.size();
    }

    /** The open pile under its top card, shuffled, becomes the closed deck. */
    private static void refill(Table t) {
        String top = t.open.pop();
        List<String> rest = new ArrayList<>(t.open);
        t.open.clear();
        t.open.push(top);
        Collections.shuffle(rest, t.random);
        t.deck.addAll(rest);
    }

    /** The top of the closed deck; an empty deck is refilled from the open pile under its top card. */
    private static String takeFromDeck(Table t) {
        if (t.deck.isEmpty()) {
            String top = t.open.pop();
            List<String> rest = new ArrayList<>(t.open);
            t.open.clear();
            t.open.push(top);
            Collections.shuffle(rest, t.random);
            t.deck.addAll(rest);
        }
        return t.deck.pop();
    }

    private static void removeFromGroups(Seat s, String card) {
        for (List<String> g : s.groups) {
            if (g.remove(card)) {
                break;
            }
        }
        s.groups.removeIf(List::isEmpty);
    }

    /** The card of "gid@gmt:card[:ts]" or "gid@gmt:card$index". */
    static String cardOf(String payload) {
        int colon = payload.indexOf(':');
        String rest = colon < 0 ? payload : payload.substring(colon + 1);
        String card = rest.split("[:$,]")[0].trim();
        return isCard(card) ? card : null;
    }

    // ---------------------------------------------------------------------------------------
    // cards and rules

    /** Two decks of 52 and two printed jokers, shuffled. */
    public static List<String> newShoe(Random random) {
        List<String> shoe = new ArrayList<>();
        for (int d = 0; d < 2; d++) {
            for (String suit : new String[]{"c", "d", "h", "s"}) {
                for (int r = 1; r <= 13; r++) {
                    shoe.add(suit + r);
                }
            }
        }
        shoe.add("jr");
        shoe.add("jb");
        Collections.shuffle(shoe, random);
        return shoe;
    }

    public static boolean isCard(String c) {
        return c != null && c.matches("j[rb]|[cdhs](1[0-3]|[1-9])");
    }

    static boolean isPrintedJoker(String c) {
        return c.startsWith("j");
    }

    static int rank(String c) {
        return isPrintedJoker(c) ? 0 : Integer.parseInt(c.substring(1));
    }

    static char suit(String c) {
        return c.charAt(0);
    }

    /** The wild rank: the cut joker's rank, or aces when the cut joker is a printed joker. */
    static int wildRank(String joker) {
        if (joker == null || joker.isEmpty()) {
            return -1;
        }
        return isPrintedJoker(joker) ? 1 : rank(joker);
    }

    static boolean isWild(String c, String joker) {
        return isPrintedJoker(c) || rank(c) == wildRank(joker);
    }

    /** Card points: aces and court cards 10, others their rank, jokers and wild cards 0. */
    static int value(String c, String joker) {
        if (isWild(c, joker)) {
            return 0;
        }
        int r = rank(c);
        return r == 1 || r > 10 ? 10 : r;
    }

    /** Same suit, consecutive ranks (ace low or high), no joker standing in. */
    public static boolean isPureSequence(List<String> g) {
        if (g.size() < 3) {
            return false;
        }
        for (String c : g) {
            if (isPrintedJoker(c) || suit(c) != suit(g.get(0))) {
                return false;
            }
        }
        return consecutive(g, false) || consecutive(g, true);
    }

    private static boolean consecutive(List<String> g, boolean aceHigh) {
        int[] r = new int[g.size()];
        for (int i = 0; i < r.length; i++) {
            r[i] = rank(g.get(i)) == 1 && aceHigh ? 14 : rank(g.get(i));
        }
        Arrays.sort(r);
        for (int i = 1; i < r.length; i++) {
            if (r[i] != r[i - 1] + 1) {
                return false;
            }
        }
        return true;
    }

    /** A sequence in which jokers and wild cards may stand in for missing cards. */
    public static boolean isSequence(List<String> g, String joker) {
        if (g.size() < 3) {
            return false;
        }
        if (isPureSequence(g)) {
            return true;
        }
        List<String> natural = new ArrayList<>();
        for (String c : g) {
            if (!isWild(c, joker)) {
                natural.add(c);
            }
        }
        if (natural.isEmpty()) {
            return true;
        }
        for (String c : natural) {
            if (suit(c) != suit(natural.get(0))) {
                return false;
            }
        }
        return fits(natural, g.size(), false) || fits(natural, g.size(), true);
    }

    private static boolean fits(List<String> natural, int size, boolean aceHigh) {
        int[] r = new int[natural.size()];
        for (int i = 0; i < r.length; i++) {
            r[i] = rank(natural.get(i)) == 1 && aceHigh ? 14 : rank(natural.get(i));
        }
        Arrays.sort(r);
        for (int i = 1; i < r.length; i++) {
            if (r[i] == r[i - 1]) {
                return false;
            }
        }
        return r[r.length - 1] - r[0] + 1 <= size;
    }

    /** Three or four cards of one rank in different suits; jokers may stand in. */
    public static boolean isSet(List<String> g, String joker) {
        if (g.size() < 3 || g.size() > 4) {
            return false;
        }
        int r = -1;
        StringBuilder suits = new StringBuilder();
        for (String c : g) {
            if (isWild(c, joker) && !(r > 0 && rank(c) == r && !isPrintedJoker(c) && suits.indexOf(String.valueOf(suit(c))) < 0)) {
                continue;
            }
            if (r < 0) {
                r = rank(c);
            } else if (rank(c) != r) {
                return false;
            }
            if (suits.indexOf(String.valueOf(suit(c))) >= 0) {
                return false;
            }
            suits.append(suit(c));
        }
        return true;
    }

    /** PureSequence, Sequence, Set or Invalid (the words the wrong-show line carries). */
    static String groupStatus(List<String> g, String joker) {
        if (isPureSequence(g)) {
            return "PureSequence";
        }
        if (isSequence(g, joker)) {
            return "Sequence";
        }
        if (isSet(g, joker)) {
            return "Set";
        }
        return "Invalid";
    }

    /** 13 cards in groups of three or more, two sequences or more, one pure, the rest sets. */
    public static boolean isValidDeclaration(List<List<String>> groups, String joker) {
        int cards = 0;
        int pure = 0;
        int sequences = 0;
        for (List<String> g : groups) {
            cards += g.size();
            if (isPureSequence(g)) {
                pure++;
                sequences++;
            } else if (isSequence(g, joker)) {
                sequences++;
            } else if (!isSet(g, joker)) {
                return false;
            }
        }
        return cards == 13 && pure >= 1 && sequences >= 2;
    }

    /**
     * The points of a hand in groups: without a pure sequence every card counts; with one but no
     * second sequence, all but the pure sequence; otherwise the cards of invalid groups. At most 80.
     */
    public static int handPoints(List<List<String>> groups, String joker) {
        boolean hasPure = false;
        int sequences = 0;
        for (List<String> g : groups) {
            if (isPureSequence(g)) {
                hasPure = true;
                sequences++;
            } else if (isSequence(g, joker)) {
                sequences++;
            }
        }
        int points = 0;
        boolean pureSkipped = false;
        for (List<String> g : groups) {
            boolean count;
            if (!hasPure) {
                count = true;
            } else if (sequences < 2) {
                count = !(isPureSequence(g) && !pureSkipped);
                if (!count) {
                    pureSkipped = true;
                }
            } else {
                count = !isSequence(g, joker) && !isSet(g, joker);
            }
            if (count) {
                for (String c : g) {
                    points += value(c, joker);
                }
            }
        }
        return Math.min(FULL_COUNT, points);
    }

    /** Simple grouping for a stand-in's hand: pure runs first, then sets, the rest in one group. */
    static List<List<String>> autoGroups(List<String> hand, String joker) {
        List<String> left = new ArrayList<>(hand);
        List<List<String>> groups = new ArrayList<>();
        for (char s : new char[]{'c', 'd', 'h', 's'}) {
            boolean found = true;
            while (found) {
                found = false;
                for (int start = 1; start <= 12 && !found; start++) {
                    List<String> run = new ArrayList<>();
                    for (int r = start; r <= 14; r++) {
                        String c = "" + s + (r == 14 ? 1 : r);
                        if (left.contains(c) && !run.contains(c)) {
                            run.add(c);
                        } else {
                            break;
                        }
                    }
                    if (run.size() >= 3) {
                        for (String c : run) {
                            left.remove(c);
                        }
                        groups.add(run);
                        found = true;
                    }
                }
            }
        }
        for (int r = 1; r <= 13; r++) {
            List<String> set = new ArrayList<>();
            for (char s : new char[]{'c', 'd', 'h', 's'}) {
                String c = "" + s + r;
                if (left.contains(c)) {
                    set.add(c);
                }
            }
            if (set.size() >= 3) {
                for (String c : set) {
                    left.remove(c);
                }
                groups.add(set);
            }
        }
        if (!left.isEmpty()) {
            groups.add(left);
        }
        return groups;
    }

    /** Groups split by the given separator, cards by ","; empty groups dropped. */
    static List<List<String>> parseGroups(String text, String separatorRegex) {
        List<List<String>> groups = new ArrayList<>();
        if (text == null) {
            return groups;
        }
        for (String g : text.split(separatorRegex)) {
            List<String> cards = new ArrayList<>();
            for (String c : g.split(",")) {
                c = c.trim();
                if (isCard(c)) {
                    cards.add(c);
                }
            }
            if (!cards.isEmpty()) {
                groups.add(cards);
            }
        }
        return groups;
    }

    private static List<String> flatten(List<List<String>> groups) {
        List<String> all = new ArrayList<>();
        for (List<String> g : groups) {
            all.addAll(g);
        }
        return all;
    }

    private static List<List<String>> copy(List<List<String>> groups) {
        List<List<String>> c = new ArrayList<>();
        for (List<String> g : groups) {
            c.add(new ArrayList<>(g));
        }
        return c;
    }

    static String money(double v) {
        return String.valueOf(Math.round(v * 100) / 100.0);
    }
}
