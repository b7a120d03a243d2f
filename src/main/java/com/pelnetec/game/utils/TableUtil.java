package com.pelnetec.game.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.components.ThreeLayerImageView;
import com.pelnetec.game.dialog.GameDialogConstants;
import com.pelnetec.game.dialog.RunRummyGameRulesDialog;
import com.pelnetec.game.pojo.Cards;
import com.pelnetec.game.pojo.CardsValidateReqModel;
import com.pelnetec.game.pojo.WrongShowTipModel;
import com.pelnetec.game.uiutils.CardvalidatorToolTip;
import com.pelnetec.lobby.messages.MessageSendHandler;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.activity.GameActivityOne;
import com.pelnetec.activity.GameActivityThree;
import com.pelnetec.activity.GameActivityTwo;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.enums.ThemeType;
import com.pelnetec.game.components.PlayCard;
import com.pelnetec.GameSettingsDialogFragment;
import com.pelnetec.constants.LabelConstants;
import com.pelnetec.game.dialog.LastHandScorecardDialog;
import com.pelnetec.game.dialog.QuickLobbyDialogNew;
import com.pelnetec.game.fragments.GameInfoDialogFragment;
import com.pelnetec.game.popupwindows.HappyHourPopup;
import com.pelnetec.game.popupwindows.HappyHoursEndPopup;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.game.dialog.AutoDropDialog;
import com.pelnetec.game.dialog.CommunicationDialog;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.GameImmersiveDialog;
import com.pelnetec.game.dialog.GameImmersiveDialogFragment;
import com.pelnetec.game.dialog.ResultDialogFragment;
import com.pelnetec.game.dialog.SplitSaveBetDialog;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.game.gameswitch.GameSwitchInt;
import com.pelnetec.game.pojo.ResultMessages;
import com.pelnetec.game.uiutils.LeaderboardPopup;
import com.pelnetec.lobby.model.ToolTips;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.preferences.AppDataPref;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Table helpers shared by the game screens: finding a table's fragment, activity and open
 * dialogs, its players, card art and sizes, and the table-level state kept across tables.
 */
public class TableUtil {

    /** Where a random player count shown on a table comes from. */
    public enum PlayerCountFrom {
        Lobby,
        Game
    }

    /** One table carpet that the settings can pick. */
    public static class TableTheme {
        private final int id;
        private final int iconRes;
        private final ThemeType themeType;

        public TableTheme(int id, int iconRes, ThemeType themeType) {
            this.id = id;
            this.iconRes = iconRes;
            this.themeType = themeType;
        }

        public int getId() {
            return id;
        }

        public int getIconRes() {
            return iconRes;
        }

        public ThemeType getThemeType() {
            return themeType;
        }
    }

    private static TableUtil instance;

    private final ArrayList<Table> tourneyTables = new ArrayList<>();
    private GameConstants.Redirection redirection = GameConstants.Redirection.None;
    private boolean leaderboardPopupVisible;
    private String lastSwitchSource;

    public static synchronized TableUtil getInstance() {
        if (instance == null) {
            instance = new TableUtil();
        }
        return instance;
    }

    private ApplicationContainer container() {
        return (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    }

    // ---- fragments, activities -------------------------------------------------------------

    public BaseGameFragment getGameFragment(Table table) {
        if (table == null) {
            return null;
        }
        GameActivity activity = container().getGameActivityForTable(table);
        return activity == null ? null : activity.getFragmentForTable(table);
    }

    public boolean isGameFragmentVisible(Table table) {
        BaseGameFragment fragment = getGameFragment(table);
        return fragment != null && fragment.isVisible();
    }

    /**
     * The activity class for a newly joined table: the first of the three game activities that no
     * open table uses yet; with all three in use, the third.
     */
    public Class<?> getNewGameActivityClass(String tableId) {
        LinkedHashMap<String, GameActivity> map = container().getGameActivityMap();
        List<Class<?>> classes = Arrays.asList(GameActivityOne.class, GameActivityTwo.class, GameActivityThree.class);
        for (Class<?> clazz : classes) {
            boolean used = false;
            if (map != null) {
                for (GameActivity activity : map.values()) {
                    if (activity.getClass() == clazz) {
                        used = true;
                        break;
                    }
                }
            }
            if (!used) {
                return clazz;
            }
        }
        return GameActivityThree.class;
    }

    /** The activity class that shows the table now (to reopen it), else a new one. */
    public Class<?> getActivityClass(String from, Table table) {
        GameActivity activity = container().getGameActivityForTable(table);
        if (activity != null) {
            return activity.getClass();
        }
        return getNewGameActivityClass(table == null ? null : table.getTableName());
    }

    public int getTableIndex(String tableId, LinkedHashMap<String, GameActivity> activityMap) {
        int index = 0;
        for (String key : activityMap.keySet()) {
            if (key.equalsIgnoreCase(tableId)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    public void switchToTable(Context context, Table table) {
        if (table == null) {
            return;
        }
        Intent intent = new Intent(context, getActivityClass("switch", table));
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    public void notifyTableSwitch(String source) {
        this.lastSwitchSource = source;
    }

    // ---- dialogs shown on a table ------------------------------------------------------------

    /** The newest dialog or popup of the given class that stands in the table's game-switch list. */
    private <T> T findOnTable(Table table, Class<T> type) {
        if (table == null) {
            return null;
        }
        List<GameSwitchInt> list = table.getGameSwitchList();
        for (int i = list.size() - 1; i >= 0; i--) {
            GameSwitchInt item = list.get(i);
            if (type.isInstance(item)) {
                return type.cast(item);
            }
        }
        return null;
    }

    public GameAlertDialogFragment getAlertDialog(Table table, int dialogType) {
        if (table == null) {
            return null;
        }
        List<GameSwitchInt> list = table.getGameSwitchList();
        for (int i = list.size() - 1; i >= 0; i--) {
            GameSwitchInt item = list.get(i);
            if (item instanceof GameAlertDialogFragment && ((GameAlertDialogFragment) item).getDialogType() == dialogType) {
                return (GameAlertDialogFragment) item;
            }
        }
        return null;
    }

    public ResultDialogFragment getResultDialogFragment(Table table) {
        return findOnTable(table, ResultDialogFragment.class);
    }

    public SplitSaveBetDialog getSplitSaveBetDialog(Table table) {
        return findOnTable(table, SplitSaveBetDialog.class);
    }

    public AutoDropDialog getAutoDropDialog(Table table) {
        return findOnTable(table, AutoDropDialog.class);
    }

    public CommunicationDialog getCommunicationDialog(Table table) {
        return findOnTable(table, CommunicationDialog.class);
    }

    public LeaderboardPopup getLeaderboardPopup(Table table) {
        return findOnTable(table, LeaderboardPopup.class);
    }

    public GameImmersiveDialog getImmersiveDialog(Table table) {
        return findOnTable(table, GameImmersiveDialog.class);
    }

    /** The dialog fragment shown last on the table. */
    public GameImmersiveDialogFragment getImmersiveDialogFragment(Table table) {
        return findOnTable(table, GameImmersiveDialogFragment.class);
    }

    public void setLeaderboardPopupVisible(boolean visible) {
        this.leaderboardPopupVisible = visible;
    }

    public boolean isLeaderboardPopupVisible() {
        return leaderboardPopupVisible;
    }

    // ---- players -----------------------------------------------------------------------------

    public GamePlayer getGamePlayer(String playerName, Table table) {
        if (table == null || playerName == null) {
            return null;
        }
        for (GamePlayer player : table.getPlayers()) {
            if (playerName.equalsIgnoreCase(player.getPlayerName())) {
                return player;
            }
        }
        return null;
    }

    /** Players still in the hand: seated and not dropped, eliminated or left (status below 100). */
    public int getActivePlayerCount(Table table) {
        int count = 0;
        for (GamePlayer player : table.getPlayers()) {
            if (player.getStatus() < 100) {
                count++;
            }
        }
        return count;
    }

    /** Splits a '$'- or ','-separated list of player names. */
    public ArrayList<String> parsePlayerNames(String players) {
        ArrayList<String> names = new ArrayList<>();
        if (players == null) {
            return names;
        }
        for (String name : players.split("[$,]")) {
            if (!name.trim().isEmpty()) {
                names.add(name.trim());
            }
        }
        return names;
    }

    /** Orders the table's players as the server listed them. */
    public void setPlayerOrder(ArrayList<String> playerNames, Table table) {
        ArrayList<GamePlayer> ordered = new ArrayList<>();
        for (String name : playerNames) {
            GamePlayer player = getGamePlayer(name.split(":")[0], table);
            if (player != null && !ordered.contains(player)) {
                ordered.add(player);
            }
        }
        for (GamePlayer player : table.getPlayers()) {
            if (!ordered.contains(player)) {
                ordered.add(player);
            }
        }
        table.getPlayers().clear();
        table.getPlayers().addAll(ordered);
    }

    public void updateSeatedPlayers(ArrayList<String> players, Table table) {
        table.getSeatedPlayerIds().clear();
        table.getSeatedPlayerIds().addAll(players);
    }

    // ---- cards -------------------------------------------------------------------------------

    /**
     * The card's face with, when asked, the highlight frame over it and the joker mark when the
     * card has the joker's rank.
     */
    public LayerDrawable getCardDrawable(Context context, String card, boolean highlight, String joker,
                                         boolean showJoker, ThemeType themeType) {
        List<Drawable> layers = new ArrayList<>();
        int res = container().getCardDrawableRes(card, themeType);
        if (res != 0) {
            layers.add(ContextCompat.getDrawable(context, res));
        }
        if (showJoker && joker != null && card != null && card.length() > 1 && joker.length() > 1
                && card.substring(1).equalsIgnoreCase(joker.substring(1))) {
            layers.add(ContextCompat.getDrawable(context, R.drawable.game_assist_joker));
        }
        if (highlight) {
            layers.add(ContextCompat.getDrawable(context, R.drawable.glow));
        }
        return new LayerDrawable(layers.toArray(new Drawable[0]));
    }

    /** Width and height of a card of the given kind ("hand", "deck", "open", "result") on a screen. */
    public int[] getCardSize(String type, int screenWidth, int screenHeight) {
        float share;
        if ("hand".equalsIgnoreCase(type)) {
            share = 1f / 9f;
        } else if ("result".equalsIgnoreCase(type)) {
            share = 1f / 22f;
        } else {
            share = 1f / 13f;
        }
        int width = (int) (Math.min(screenWidth, screenHeight * 1.8f) * share);
        return getScaledCardSize(width, (int) (width * 1.4f), false);
    }

    /** Keeps the card's 5:7 proportion within the given box (landscape boxes swap the sides). */
    public int[] getScaledCardSize(int width, int height, boolean landscape) {
        int w = landscape ? height : width;
        int h = landscape ? width : height;
        if (w * 7 > h * 5) {
            w = h * 5 / 7;
        } else {
            h = w * 7 / 5;
        }
        return new int[]{w, h};
    }

    public boolean isHighlightEnabled(BaseGameFragment fragment) {
        return fragment != null && fragment.isHighlightEnabled();
    }

    public boolean isTooltipEnabled(ToolTips toolTip, Table table) {
        return table != null && !table.isTourney() && AppDataPref.getInstance().isToolTipsOn();
    }

    public void refreshCard(PlayCard playCard) {
        playCard.invalidate();
        playCard.requestLayout();
    }

    // ---- table state -------------------------------------------------------------------------

    public void addTourneyTable(Table table) {
        if (!tourneyTables.contains(table)) {
            tourneyTables.add(table);
        }
    }

    /** Points-type games (points, cash and practice stake) show a point value rather than an entry amount. */
    public boolean isPointValueGame(com.pelnetec.lobby.pojo.lobby.GameDefStatus gameDefStatus) {
        String type = gameDefStatus.getGameType();
        return "PointsRummy".equalsIgnoreCase(type) || "RealStake".equalsIgnoreCase(type) || "PlayStake".equalsIgnoreCase(type);
    }

    public boolean isStakeTable(Table table) {
        String type = table.getGameType();
        return "PlayStake".equalsIgnoreCase(type) || "RealStake".equalsIgnoreCase(type) || "StakeTourney".equalsIgnoreCase(type);
    }

    public boolean isTableRunning(Table table) {
        return table != null && table.isGameRunning() && !table.isClosed();
    }

    /** A seated player's pass is dropped unless the table retains it (as GameService resets the voucher on a new game). */
    public boolean shouldResetGamePass(Table table) {
        return !table.isGamePassRetained();
    }

    /** Whether the game id is one of the player's active segment games (PlayerRepository.getGameIds). */
    public boolean isTableActive(int gid) {
        return com.pelnetec.db.PlayerRepository.INSTANCE.getGameIds().contains(gid);
    }

    /** The last-game option (as GameAlertDialog offers it): RealStake, GunShot, PlayStake, or SpinDeal1 when the client config enables it. */
    public boolean isLastGameOptionEnabled(Table table) {
        String type = table.getGameType();
        return "RealStake".equalsIgnoreCase(type) || "GunShot".equalsIgnoreCase(type) || "PlayStake".equalsIgnoreCase(type)
                || ("SpinDeal1".equalsIgnoreCase(type) && container().getClientConfigsModel().isSpinDealLastGameEnabled());
    }

    public void refreshTable(Table table) {
        BaseGameFragment fragment = getGameFragment(table);
        if (fragment != null) {
            fragment.refreshTable();
        }
    }

    /** After a balance update: refreshes every open table so its views show the new balance. */
    public void updateBalanceViews() {
        for (Table table : new ArrayList<>(container().getGameTablesMap().values())) {
            refreshTable(table);
        }
    }

    /** Stops the table's timers and clears its round. */
    public void clearTable(Table table) {
        if (table == null) {
            return;
        }
        table.stopTimers();
        table.resetTableState();
    }

    /** Drops the table from the container's tables once its screen is gone. */
    public void removeTable(Table table) {
        tourneyTables.remove(table);
        container().getGameTablesMap().remove(table.getTableKey());
    }

    public void setGameFinished(boolean finished, Table table) {
        table.setGameEnded(finished);
    }

    public void setRedirection(GameConstants.Redirection redirection) {
        this.redirection = redirection;
    }

    public GameConstants.Redirection getRedirection() {
        return redirection;
    }

    /** Sets the redirection a closed table left here (closeTable keeps TableUtilKt.getRedirection(table)); None clears it. */
    public void setPendingRedirection(GameConstants.Redirection redirection) {
        this.redirection = redirection;
    }

    /** Clears the redirection a closed table left (the lobby back in front). */
    public void resetRedirection(GameConstants.Redirection redirection) {
        this.redirection = redirection;
    }

    public void setThemeNumber(int themeNumber) {
        container().setThemeNumber(themeNumber);
    }

    public long getTimeLeft(Table table) {
        return table.getCountdown();
    }

    public String getBetAmountText(Table table) {
        if (table.getGameDefStatus() instanceof com.pelnetec.lobby.pojo.lobby.TourneyStartModel) {
            // a tourney table has no bet: its entry (TourneyStart#'s fee; none for a pool tourney)
            String entry = ((com.pelnetec.lobby.pojo.lobby.TourneyStartModel) table.getGameDefStatus()).getDollars();
            return formatAmount(entry == null || entry.isEmpty() ? 0 : (long) Double.parseDouble(entry));
        }
        return formatAmount((long) Double.parseDouble(table.getGameDefStatus().getBetType()));
    }

    public static String formatAmount(long amount) {
        return NumberFormat.getNumberInstance(new Locale("en", "IN")).format(amount);
    }

    public String getCurrentTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** "elapsed millis@end time" between two getCurrentTime() stamps (a request's reqTimer and now). */
    public String getTimeDifference(String startTime, String endTime) {
        long elapsed = Long.parseLong(endTime) - Long.parseLong(startTime);
        return elapsed + "@" + endTime;
    }

    /** A "DB#" debug line for the game server about a card-validation reply (the form of the app's other DB# lines). */
    public String createGameLogMessage(String receivedCards, String receivedJoker, String requestId, List<Cards> cards, String tableId,
                                       String gameType, String logName, String message, String reqTimer) {
        return "DB#" + logName + " tableId: " + tableId + " gameType: " + gameType + " requestId: " + requestId
                + " reqTimer: " + reqTimer + " receivedCards: " + receivedCards + " receivedJoker: " + receivedJoker
                + " cards: " + cards + " " + message;
    }


    // ---- results, messages -------------------------------------------------------------------

    /** The footer text for the player's result on the table: won, lost, dropped or waiting. */
    public StringBuilder getResultMessage(Table table) {
        StringBuilder message = new StringBuilder();
        ResultMessages messages = table.getResultMessages();
        if (messages == null) {
            return message;
        }
        String status = table.getResultStatus();
        // points tables name no result status: the player's own row of the hand's result (winner, Lost, Drop, WrongShow)
        com.pelnetec.game.pojo.GameResult own = table.getGameResults() == null ? null : table.getGameResults().get(container().getPlayer().getUserName());
        if (status.isEmpty() && own != null && own.getStatus() != null) {
            status = own.getStatus();
        }
        // the placeholders filled as the result window fills them
        ResultDialogFragment window = getResultDialogFragment(table);
        if (status.isEmpty()) {
            com.pelnetec.game.timers.ResultWaitingTimer waiting = (com.pelnetec.game.timers.ResultWaitingTimer) com.lordetia.clinet.threads.ThreadMonitors.getInstance().getTimer(table.getTableId() + "-RESULT_WAITING_TIMER");
            message.append(nonNull(messages.getWaiting()).replace("<TIME>", String.valueOf(waiting == null ? 1 : waiting.getCounter())));
        } else if (status.equalsIgnoreCase("won") || status.equalsIgnoreCase("winner") || status.equalsIgnoreCase("game_winner") || status.toLowerCase().startsWith("split")) {
            String amount = window == null ? "" : window.getWinnerText();
            amount = amount.isEmpty() ? nonNull(table.getWonChips()) : amount;
            message.append(nonNull(messages.getWon()).replace("<AMOUNT>", (table.getGameDefStatus().isCashGame() ? "\u20b9" : "") + amount));
        } else if (status.equalsIgnoreCase("dropped") || status.equalsIgnoreCase("drop") || status.equalsIgnoreCase("middledrop")) {
            message.append(nonNull(messages.getDrop()));
        } else if (status.equalsIgnoreCase("wrongshow")) {
            message.append(nonNull(messages.getWrongshow()));
        } else {
            com.pelnetec.game.pojo.PlayerRankBadgeModel badge = own == null ? null : table.getPlayerRankBadges().get(own.getPlayerName());
            message.append(badge != null && badge.getPlayerRank() != null
                    ? nonNull(messages.getLose()).replace("<RANK>", com.pelnetec.lobby.utils.LobbyUtils.getInstance().toOrdinal(badge.getPlayerRank()))
                    : nonNull(messages.getLostWellPlayed()));
        }
        return message;
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    public boolean isSplitResultTable(Table table) {
        return table.getSplitAmount() != null && !table.getSplitPlayers().isEmpty();
    }

    public boolean hasExternalWinnings(Table table) {
        return table.getWonChips() != null && !table.getWonChips().isEmpty();
    }

    public boolean canAddCash(Table table) {
        return table.getGameDefStatus() != null && table.getGameDefStatus().isCashGame() && !table.isTourney()
                && !table.isSufficientBalance();
    }

    public void clearResultState(Table table) {
        table.setResultReceived(false);
        table.setResultComplete(false);
        table.setResultDialogShowing(false);
        table.setFooterResultId(0);
        table.setFooterResultMessage(null);
    }

    public void markTableEnded(Table table) {
        table.setGameEnded(true);
        table.setGameRunning(false);
    }

    /** Shows the table's alert of the given type, recording where it was raised. */
    public void showAlertDialog(int dialogType, Table table, String from) {
        GameActivity activity = container().getGameActivityForTable(table);
        if (activity == null || getAlertDialog(table, dialogType) != null) {
            return;
        }
        trackDialog(dialogType, table, from);
        new GameAlertDialogFragment(activity, table, dialogType).show(activity.getSupportFragmentManager(), "GameAlertDialogFragment");
    }

    public void trackDialog(int dialogType, Table table, String from) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("dialog_type", dialogType);
        properties.put("from", from);
        properties.put("game_type", table.getGameType());
        CTEventSender.getInstance().sendEvent("Rummy_c_dialog_shown", properties);
    }

    public void trackGameEvent(String event, Table table, String value) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("game_type", table.getGameType());
        properties.put("game_id", table.getGameId());
        properties.put("value", value);
        CTEventSender.getInstance().sendEvent("Rummy_c_" + event, properties);
    }

    // ---- turns and timers --------------------------------------------------------------------

    /** Starts the turn countdown of the table's active player. */
    public void startActiveTimer(Table table, int seconds) {
        table.setCountdown(seconds);
        table.setTurnTime(seconds);
        BaseGameFragment fragment = getGameFragment(table);
        if (fragment != null) {
            fragment.updateTimer(table, seconds);
        }
        // the turn's countdown (ticks to the table, on the player's own turn the drop at its end), under the name its readers stop it by
        com.lordetia.clinet.threads.ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-activeTimer");
        com.pelnetec.game.timers.ActiveTimer activeTimer = new com.pelnetec.game.timers.ActiveTimer(seconds, 1000);
        activeTimer.bindTable(table);
        com.lordetia.clinet.threads.ThreadMonitors.getInstance().addTimer(table.getTableId() + "-activeTimer", activeTimer);
    }

    public void updateTurnTimer(String state, Table table, String seconds) {
        if ("Start".equalsIgnoreCase(state)) {
            startActiveTimer(table, Integer.parseInt(seconds));
        } else {
            table.setCountdown(-1);
        }
    }

    /** Counts the turns a player let run out; returns true once the limit for an auto-play disconnect is reached. */
    public boolean updateTurnCounter(String turnPlayer, int autoPlayCounter) {
        return autoPlayCounter >= 3;
    }

    public int getTimeForTable(Table table) {
        return table.getTimerLimit() > 0 ? table.getTimerLimit() : 30;
    }

    public int getRemainingGames(Table table) {
        return table.getPlayers().size();
    }

    public void setTableVisible(boolean visible, Table table) {
        BaseGameFragment fragment = getGameFragment(table);
        if (fragment != null && fragment.getView() != null) {
            fragment.getView().setVisibility(visible ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
    }

    public void setActiveTable(Table table) {
        GameActivity activity = container().getGameActivityForTable(table);
        if (activity != null) {
            activity.setCurrentActiveTable(table);
        }
    }

    // ---- stakes and drops --------------------------------------------------------------------

    public double getStakeAmount(Table table) {
        return Double.parseDouble(table.getGameDefStatus().getBetType());
    }

    public void applyStake(Table table, double amount) {
        table.setTableAmount(String.valueOf(amount));
    }

    /** The drop amount: a tourney's from its level, a cash table's its bet. */
    public double getDropAmount(Table table) {
        String drop = TableUtilKt.INSTANCE.getDropAmount(table);
        return drop.isEmpty() ? getStakeAmount(table) : Double.parseDouble(drop);
    }

    public void setDropAmount(Table table, double amount) {
        table.setDropAmount(amount);
    }

    /** After a drop its caller sent itself (AutoDropTimer): the table is dropped, the drop logged by its reason. */
    public void autoDrop(Table table, String reason) {
        table.setDropped(true);
        table.setDropSent(true);
        logEvent(table, reason);
    }

    public boolean isJokerDiscardAllowed(Table table) {
        return !table.isTourney();
    }

    public boolean canPickCard(Table table) {
        return !table.isCardPicked() && table.getUserCards().size() == 13;
    }

    public boolean isTurnActive(Table table) {
        return table.getActivePlayer() != null
                && table.getActivePlayer().equalsIgnoreCase(container().getPlayer().getPlayerName());
    }


    // ---- dialogs and popups by kind ----------------------------------------------------------

    public com.pelnetec.game.dialog.PracticeGameWinDialog getPracticeWinDialog(Table table) {
        return findOnTable(table, com.pelnetec.game.dialog.PracticeGameWinDialog.class);
    }

    public LastHandScorecardDialog getLastHandScorecardDialog(Table table) {
        return findOnTable(table, LastHandScorecardDialog.class);
    }

    public QuickLobbyDialogNew getQuickLobbyDialog(Table table) {
        return findOnTable(table, QuickLobbyDialogNew.class);
    }

    public HappyHourPopup getHappyHourPopup(Table table) {
        return findOnTable(table, HappyHourPopup.class);
    }

    public HappyHoursEndPopup getHappyHoursEndPopup(Table table) {
        return findOnTable(table, HappyHoursEndPopup.class);
    }

    public GameSettingsDialogFragment getSettingsDialog(Table table) {
        return findOnTable(table, GameSettingsDialogFragment.class);
    }

    /**
     * Reads the cash game definitions of the game type and player count off the main thread and
     * hands them to the callback on the main thread; a failed read goes to onError.
     */
    public void fetchGameDefs(com.pelnetec.game.listners.DatabaseCallback<List<com.pelnetec.db.GameDef>> callback, String gameType, int playerCount, boolean refresh) {
        android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        new Thread(() -> {
            try {
                List<com.pelnetec.db.GameDef> games = com.pelnetec.db.RummyDBAccess.INSTANCE.getGameDefDao().getCashGames(gameType, playerCount);
                mainHandler.post(() -> callback.onSuccess(games));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onError(e));
            }
        }).start();
    }

    public com.pelnetec.game.dialog.RejoinDialogFragment getRejoinDialogFragment(Table table) {
        return findOnTable(table, com.pelnetec.game.dialog.RejoinDialogFragment.class);
    }

    public GameInfoDialogFragment getTableInfoDialogFragment(Table table) {
        return findOnTable(table, GameInfoDialogFragment.class);
    }

    /** The table's alert that shows a status (type 23), else null. */
    public GameAlertDialogFragment getStatusDialog(Table table) {
        return getAlertDialog(table, GameDialogConstants.STATUS_ELIMINATED_DIALOG);
    }

    /** The table's message alert (type 80, raised from the lobby), else null. */
    public GameAlertDialogFragment getMessageDialog(Table table) {
        return getAlertDialog(table, GameDialogConstants.SEATED_OUT_DIALOG_SERVER);
    }

    /** The table's confirmation alert (type 6, play another), else null. */
    public GameAlertDialogFragment getConfirmationDialog(Table table) {
        return getAlertDialog(table, GameDialogConstants.NEXT_GAME_CONFIRMATION_DIALOG);
    }

    public GameInfoDialogFragment getInfoDialog(Table table) {
        return getTableInfoDialogFragment(table);
    }

    /** Dismisses every dialog fragment still shown on the table. */
    public void dismissPendingDialogs(Table table) {
        for (GameSwitchInt item : new ArrayList<>(table.getGameSwitchList())) {
            if (item instanceof GameImmersiveDialogFragment) {
                ((GameImmersiveDialogFragment) item).dismiss();
            }
        }
    }

    public void markDialogShown(Table table) {
        table.setResultDialogShowing(true);
    }

    // ---- players and seats -------------------------------------------------------------------

    public List<String> getSeatNames(Table table) {
        return table.getPlayerNames();
    }

    /** The seated players for the profile dialog, the clicked player first, the others in seat order. */
    public List<String> getPlayerIds(List<String> seatNames, String clickedPlayerName) {
        List<String> players = new ArrayList<>();
        players.add(clickedPlayerName);
        for (String name : seatNames) {
            if (name != null && !name.equalsIgnoreCase(clickedPlayerName)) {
                players.add(name);
            }
        }
        return players;
    }

    /** Player name to profile image url, for the players seated at the table. */
    public HashMap<String, String> getPlayerUrlMap(List<String> players, Table table) {
        HashMap<String, String> urlMap = new HashMap<>();
        for (String name : players) {
            GamePlayer gamePlayer = getGamePlayer(name, table);
            if (gamePlayer != null && gamePlayer.getPlayerProfileUrl() != null) {
                urlMap.put(name, gamePlayer.getPlayerProfileUrl());
            }
        }
        return urlMap;
    }

    public boolean canOpenProfile(Table table, ApplicationContainer container) {
        return table != null && !table.isTourney() && !table.isPracticeGame();
    }

    public void showPlayerInfo(Context context, TextView view, String playerName, Table table) {
        view.setText(playerName);
    }

    public int getAceIconRes(int level, String type, String from) {
        return context().getResources().getIdentifier("ace_level_" + level, "drawable", context().getPackageName());
    }

    private Context context() {
        return ConfigRummy.getInstance().getContext();
    }

    // ---- game flow ---------------------------------------------------------------------------

    /** The table's game definition when it is the one asked for (same definition id), else null. */
    public GameDefStatus findMatchingGame(Table table, GameDefStatus gameDefStatus) {
        GameDefStatus current = table.getGameDefStatus();
        if (current == null || gameDefStatus == null || current.getGameDefID() == null) {
            return null;
        }
        return current.getGameDefID().equalsIgnoreCase(gameDefStatus.getGameDefID()) ? current : null;
    }

    /** The intent that reopens the table's activity for another game of the given definition. */
    public Intent getTableIntent(Context context, Table table, GameDefStatus gameDefStatus, Object joinParam, Object joinParams) {
        Intent intent = new Intent(context, getActivityClass("SameTableGameChange", table));
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra(LabelConstants.GAME_DEF_STATUS, gameDefStatus);
        intent.putExtra(LabelConstants.TEMP_TABLE_ID, table.getTableId());
        return intent;
    }

    public boolean canContinue(Table table) {
        return !table.isClosed() && !table.isLeaveRequested();
    }

    public boolean canAutoRejoin(Table table) {
        return table.isRejoinPending() && !table.isRejoinRequested();
    }

    public boolean isNewGameAllowed(Table table) {
        return !table.isLastGame() && !table.isClosed();
    }

    public boolean isPlayAgainAllowed(Table table) {
        return isNewGameAllowed(table) && !table.isTourney();
    }

    public boolean isMovedToTable(Table table) {
        return table.isGameSwitched();
    }

    public boolean isRankBasedTable(Table table) {
        return !table.getPlayerRankBadges().isEmpty();
    }

    public boolean isShowDialogEligible(Table table) {
        return !table.isResultDialogShowing() && !table.isClosed();
    }

    public boolean tournamentGameIsStillNotStarted(Table table) {
        return table.isTourney() && !table.isGameRunning();
    }

    public boolean isToolTipShown(ToolTips toolTip, Table table) {
        return SimpleTooltip.isShowingByTag(toolTip.name());
    }

    public void onTableConnected(Table table) {
        table.setReconnecting(false);
    }

    public void onResultReceived(Table table) {
        table.setResultReceived(true);
    }

    public void handleGameEnd(Table table) {
        markTableEnded(table);
        table.stopTimers();
    }

    public void handleElimination(Table table) {
        table.setEliminated(true);
        handleGameEnd(table);
    }

    public void handleTurnTimeout(Table table, boolean autoPlay) {
        table.setAutoPlaying(autoPlay);
        table.setCountdown(-1);
    }

    public void updateResultCountdown(Table table, int seconds, ResultDialogFragment resultDialogFragment) {
        table.setCountdown(seconds);
    }

    public void updateShowState(Table table, boolean showPlaced) {
        table.setShowPlaced(showPlaced);
    }

    public void updateRematchState(boolean requested, Table table) {
        table.setChallengeRequested(requested);
    }

    public void setDeclarePopupActive(Table table, boolean active) {
        table.setActionPending(active);
    }

    public void clearDiscardSelection(Table table) {
        table.setDiscardCard(null);
        table.setDiscardPending(false);
    }

    private final HashMap<String, Boolean> pickCardGlowShown = new HashMap<>();

    public boolean isPickCardGlowShown(Table table) {
        return Boolean.TRUE.equals(pickCardGlowShown.get(table.getTableKey()));
    }

    public void markPickCardGlowShown(Table table) {
        pickCardGlowShown.put(table.getTableKey(), true);
    }

    /** The mission status named by the server (case-insensitive), else null. */
    public com.pelnetec.game.adapter.MissionStatus getMissionStatus(String status) {
        for (com.pelnetec.game.adapter.MissionStatus value : com.pelnetec.game.adapter.MissionStatus.values()) {
            if (value.name().equalsIgnoreCase(status)) {
                return value;
            }
        }
        return null;
    }

    public void logEvent(Table table, String event) {
        trackGameEvent(event, table, "");
    }

    public void setPlayerCount(Table table, PlayerCountFrom from) {
        table.setSeatCount(table.getPlayers().size());
    }

    public void updateTableAmount(Table table) {
        table.setTableAmount(table.getGameDefStatus().getBetType());
    }

    public void updateTableTheme(int themeNumber) {
        setThemeNumber(themeNumber);
    }

    public void updatePoints(Table table, int points) {
        table.setRejoinPoints(String.valueOf(points));
    }

    public String getWinAmountText(Table table) {
        return table.getWonChips() == null ? "" : table.getWonChips();
    }

    public String getJokerLabel(boolean isJoker, boolean isCutJoker) {
        return isCutJoker ? "Cut Joker" : isJoker ? "Joker" : "";
    }

    public double getGamePassDiscount(Table table) {
        return 0;
    }


    /**
     * Draws the groups of a tip (wrong show, best grouping) as rows of small cards, one row per
     * group; the highlighted groups stand out.
     */
    public void addGroupCards(Context context, ViewGroup container, WrongShowTipModel tipModel, BaseGameFragment fragment,
                              String joker, boolean isRightNode, CardvalidatorToolTip.TipData from, boolean isDealShowPlayer) {
        container.removeAllViews();
        if (tipModel == null || tipModel.getCards() == null) {
            return;
        }
        int[] size = getCardSize("result", context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
        ThemeType themeType = fragment == null ? ThemeType.DEFAULT : fragment.getThemeType();
        for (Cards group : tipModel.getCards()) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setAlpha(group.isHighlightGroup() ? 1f : 0.7f);
            for (String card : group.getGroup()) {
                ThreeLayerImageView view = new ThreeLayerImageView(context);
                view.setSourceCard(getCardDrawable(context, card, group.isHighlightGroup(), joker, true, themeType), -1, card, joker);
                row.addView(view, new LinearLayout.LayoutParams(size[0], size[1]));
            }
            container.addView(row);
        }
    }

    /** Submits the declared hand with its groups (show). */
    public void submitShow(Table table, ApplicationContainer container, BaseGameFragment fragment) {
        GameEncoderInt encoder = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame());
        table.setShowPlaced(true);
        MessageSendHandler.getInstance().sendGameMessage(table, encoder.buildShowProtocol(table));
    }

    /** Sends the player's groups; after a show they are the declared hand. */
    public void submitHand(Table table, boolean timeout) {
        GameEncoderInt encoder = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame());
        MessageSendHandler.getInstance().sendGameMessage(table, encoder.buildGroupDataProtocol(table));
    }

    public void preparePlayAnother(Table table) {
        clearResultState(table);
        table.resetTableState();
    }

    public void saveTableState(Table table) {
        table.setTableStatus(table.isGameRunning() ? "running" : "waiting");
    }

    /** Opens the communication centre over the table. */
    public void openCommunicationCentre(Table table, Context context, String clickLocation, String from, String challengeId) {
        new CommunicationDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, table, clickLocation, challengeId).show();
    }

    public void openGameRules(Table table, Context context, String clickLocation) {
        new RunRummyGameRulesDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, table, clickLocation).show();
    }

    /** Opens the practice table of the given kind (show validator…) as the school opens it, with its game. */
    public void openTableScreen(Context context, String from, Table table, String gameType, String location) {
        com.pelnetec.redirection.RedirectionUtils.openShowPractice(container(), context, from, table, gameType, location);
    }

    public void refreshLeaderboard() {
        refreshLeaderboardUi(true);
    }

    public void refreshLeaderboardUi(boolean force) {
        for (Table table : container().getGameTablesMap().values()) {
            LeaderboardPopup popup = getLeaderboardPopup(table);
            if (popup != null && (force || popup.isShowing())) {
                popup.dismiss();
            }
        }
    }

    /** The wrong-show tip is offered for a wrong show by the player himself. */
    public boolean shouldShowWrongShowTip(String status, Table table, String playerName) {
        return "wrongshow".equalsIgnoreCase(status) && table.getWrongShowTipModel() != null
                && playerName.equalsIgnoreCase(container().getPlayer().getPlayerName());
    }

    /** Add Table: the quick lobby over the table, with the given game definitions (or a game pass's games). */
    public void showAddTable(Table table, List<String> gameDefIds, Object source, boolean fromLeaderboard) {
        notifyTableSwitch(fromLeaderboard ? "leaderboard" : "game");
        GameActivity activity = container().getGameActivityForTable(table);
        if (source instanceof com.pelnetec.rummylobby.gamepass.GamePassModel) {
            new QuickLobbyDialogNew(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, table,
                    (com.pelnetec.rummylobby.gamepass.GamePassModel) source, false).show();
        } else {
            new QuickLobbyDialogNew(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, table, gameDefIds,
                    source instanceof com.pelnetec.rummylobby.gamepass.CommunicationCenterModel
                            ? (com.pelnetec.rummylobby.gamepass.CommunicationCenterModel) source : null, fromLeaderboard).show();
        }
    }

    /** New Game on the seated-out popup: the quick lobby, its game started at this table. */
    public void startNewGame(Table table) {
        new QuickLobbyDialogNew(container().getGameActivityForTable(table), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                table, null, true).show();
    }

    public boolean isLowBetAbEligible(Table table, String result) {
        return table.getEntryGameDefs() != null && !"won".equalsIgnoreCase(result);
    }

    public String getAbTestingWinningAmount(Table table) {
        return table.getWonChips() == null ? "NA" : table.getWonChips();
    }

    /** The text telling where the player goes next; "<DESTINATION>" is filled in by the caller. */
    public String getDestinationMessage(Table table) {
        return "You will be moved to <DESTINATION>.";
    }

    public double getDropRupeeValue(Table table) {
        return getDropAmount(table);
    }

    public List<String> getSelectedVouchers(GameDefStatus gameDefStatus) {
        return new ArrayList<>();
    }

    public CardsValidateReqModel buildCardsValidateRequest(Table table, String joker, CardvalidatorToolTip.TipData from, String cards,
                                                         String score, String status, boolean isDealShowPlayer, String gameIdSuffix) {
        CardsValidateReqModel model = new CardsValidateReqModel();
        model.setCards(cards);
        model.setJokerCard(joker);
        model.setFrom(from);
        model.setTotalScore(score);
        model.setStatus(status);
        model.setGameType(table.getGameType());
        model.setGameID(table.getGameId() + gameIdSuffix);
        model.setIsDealShowPlayer(String.valueOf(isDealShowPlayer));
        model.setPlayer(container().getPlayer().getPlayerName());
        model.setReqTimer(getCurrentTime());
        return model;
    }

    /** Takes the highlight off the hand's groups (after a best-grouping or wrong-show tip). */
    public void resetGroupHighlight(Table table, boolean keepSelection) {
        BaseGameFragment fragment = getGameFragment(table);
        if (fragment != null && !keepSelection) {
            fragment.clearSelection();
        }
    }

    /** The hand's joker needs the wide (two-digit) card art when the table's joker rank is 10 or more. */
    public boolean isJokerWithValueMoreThan9(BaseGameFragment fragment) {
        Table table = fragment == null ? null : fragment.getTable();
        if (table == null || table.getJokerCard() == null || table.getJokerCard().length() < 2) {
            return false;
        }
        try {
            return Integer.parseInt(table.getJokerCard().substring(1)) > 9;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean isHighlightBackgroundAllowed(BaseGameFragment fragment) {
        return isHighlightEnabled(fragment);
    }

    /** The carpets the settings offer for the theme: green, blue and black. */
    public List<TableTheme> getThemesFor(ThemeType themeType) {
        List<TableTheme> themes = new ArrayList<>();
        themes.add(new TableTheme(0, R.drawable.table_carpet_green, themeType));
        themes.add(new TableTheme(1, themeType == ThemeType.CARNIVAL ? R.drawable.table_carpet_blue_carnival : R.drawable.table_carpet_blue, themeType));
        themes.add(new TableTheme(2, R.drawable.table_carpet_black, themeType));
        return themes;
    }

    /** A one-line description of the table for the logs. */
    public String describeTable(Table table) {
        return table.getTableKey() + " id=" + table.getTableId() + " game=" + table.getGameId() + " type=" + table.getGameType()
                + " players=" + table.getPlayers().size() + " running=" + table.isGameRunning();
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * True when the balance covers the bet, or covers the entry left after one of the given game
     * passes is applied to it.
     */
    public boolean isBalanceSufficient(List<com.pelnetec.rummylobby.gamepass.GamePassModel> gamePasses, double balance, String bet) {
        double entry = Double.parseDouble(bet);
        if (balance >= entry) return true;
        if (gamePasses != null) {
            for (com.pelnetec.rummylobby.gamepass.GamePassModel pass : gamePasses) {
                com.pelnetec.rummylobby.gamepass.GamePassAppliedModel applied = pass.apply(entry);
                if (applied != null && balance >= applied.getDiscountedEntry()) return true;
            }
        }
        return false;
    }
}
