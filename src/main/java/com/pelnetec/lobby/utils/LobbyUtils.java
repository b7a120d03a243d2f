/*
 * Singleton helper for the lobby. It turns game and tourney codes into display labels and tags,
 * decides which tourneys a player can see and which tourney is pinned, checks balance and join
 * restrictions, manages dialogs and progress spinners, and sends lobby messages and analytics
 * events. Most methods share state through the ApplicationContainer from ApplicationContext and
 * the PlayerRepository singleton, and open dialogs are found by scanning the container's IO
 * callback list. getPinnedTourney relies on isRegistrationOpen, isTourneyVisible and
 * parseTourneyDate, and buildGameTags relies on getAceLevelInfo. hasSufficientBalance calls
 * getGamePassBonus, which can clear a table's game-pass flag and voucher as a side effect.
 */
package com.pelnetec.lobby.utils;

import com.app.games.communication.CommunicationHandler;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.app.location.DynamicLocationController;
import com.a23.time.A23Time;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.netty.client.conf.Configuration;
import com.lordetia.netty.client.io.NettyClientHandler;
import com.rensalia.models.BlankHoursClickListeners;
import com.rensalia.models.LobbyConfig;
import com.rensalia.models.RummyConfig;
import com.pelnetec.ClientApplication;
import com.pelnetec.GVHelper;
import com.pelnetec.GVModel;
import com.pelnetec.R;
import com.pelnetec.TourneyHomeInfoModel;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.clevertap.CalendarEvent;
import com.pelnetec.clevertap.TourneyShareEvent;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.composelobyy.presentation.compose.tourneys.TourneyRegisterAlertDialog;
import com.pelnetec.constants.Constants;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.AceLevel;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.LoginState;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.LobbyEncoder;
import com.pelnetec.enums.ThemeType;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.AcePointsModel;
import com.pelnetec.game.pojo.ResultMessages;
import com.pelnetec.game.pojo.ResultMessagesMap;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.game.utils.TableUtilKt;
import com.pelnetec.lobby.dialog.LobbyAlertDialog;
import com.pelnetec.lobby.dialog.LoignLobbyDiscAlert;
import com.pelnetec.lobby.dialog.PoolTourneyDialog;
import com.pelnetec.lobby.dialog.StakeTourneyDialog;
import com.pelnetec.lobby.dialog.WebViewDialog;
import com.pelnetec.lobby.domain.ServerDeatils;
import com.pelnetec.lobby.domain.ShardingServerDetails;
import com.pelnetec.lobby.filters.TourneyFilterModel;
import com.pelnetec.lobby.io.LobbyIOClient;
import com.pelnetec.lobby.io.LobbyIOListner;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.model.TourneyTabConfig;
import com.pelnetec.lobby.model.TourneyTabsConfigModel;
import com.pelnetec.lobby.pojo.lobby.AceLevelInfo;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus;
import com.pelnetec.lobby.uidialogs.DisplayAlertDialog;
import com.pelnetec.lobby.uidialogs.DraggableGameSwitchDialog;
import com.pelnetec.lobby.uidialogs.ImmersiveDialog;
import com.pelnetec.lobby.uidialogs.InsufficientBetDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.preferences.AppDataPref;
import com.pelnetec.redirection.RedirectionUtils;
import com.pelnetec.rummylobby.gamepass.CommunicationCenterPopUpModel;
import com.pelnetec.rummylobby.gamepass.GamePassAppliedModel;
import com.pelnetec.rummylobby.gamepass.GamePassModel;
import com.pelnetec.rummylobby.gamepass.GamePassUtils;
import com.pelnetec.startup.ConfigRummy;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

public class LobbyUtils {

    /**
     * Created lazily by getInstance; it stays null until the first call.
     */
    private static LobbyUtils instance = null;
    /**
     * Fully qualified class name, used as the tag for debug logs.
     */
    private final String TAG = getClass().getName();

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * test inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static LobbyUtils getInstance() {
        if (instance == null) {
            synchronized (LobbyUtils.class) {
                if (instance == null) {
                    instance = new LobbyUtils();
                }
            }

        }
        return instance;
    }

    /**
     * Puts the "$D_" prefix on the device clock's epoch milliseconds, the same prefix that
     * getTimestampId puts on its times; two calls in the same millisecond give the same id.
     */
    public String generateTempId() throws Exception {
        Calendar ca = null;
        ca = Calendar.getInstance(Locale.US);
        return "$D_" + ca.getTimeInMillis();
    }

    /**
     * Returns the discount a usable game pass gives on the given amount, or 0.0. Along the way it
     * clears the table's pass flag and voucher whenever the pass turns out to be missing or
     * unusable, and it prints any exception and returns whatever bonus it had reached.
     */
    public double getGamePassBonus(double cashBalance, Table table) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        double gamePassBonus = 0.0;
        try {
            // Tourneys, play-money tables and tables not flagged for a pass never get a bonus, and
            // their flags are left as they are.
            if (!table.isGamePassApplicable() || table.isTourney() || !table.getGameDefStatus().isCashGame()) {
                return gamePassBonus;
            }
            if (table.getGameDefId() == null) {
                return gamePassBonus;
            }
            // findGamePass searches the player's cached passes for this game definition; with no
            // match, the table's pass flag and voucher no longer apply, so both are cleared.
            GamePassModel activeGamePass = getGamePassUtils().findGamePass(table.getGameDefId(), PlayerRepository.INSTANCE.getGamePasses());
            if(activeGamePass == null){
                table.setGamePassApplicable(false);
                table.setVoucherCode(null);
                return gamePassBonus;
            }
            // Usability is judged against server time from the container, not against the device
            // clock. A null result from apply, or an unusable pass, clears the table's flags so
            // that later balance checks stop counting the pass.
            if(activeGamePass.isUsable(container.getServerTimeMillis())){
                GamePassAppliedModel gamePassAppliedModel = activeGamePass.apply(cashBalance);
                if(gamePassAppliedModel != null) {
                    gamePassBonus = gamePassAppliedModel.getDiscountAsValue();
                }else{
                    table.setGamePassApplicable(false);
                    table.setVoucherCode(null);
                }
            }else{
                table.setGamePassApplicable(false);
                table.setVoucherCode(null);
            }

        } catch (Exception e) {
          e.printStackTrace();
        }
        return gamePassBonus;
    }

    public GamePassUtils getGamePassUtils() {
        return GamePassUtils.INSTANCE;
    }

    /**
     * Maps the raw game type, ignoring case, to a lobby label. The "Beginner's" prefix is added
     * only when the player's account is blocked and the definition is a beginner one. GunShot is
     * shown as BestOf1, and the three points types share one label. A type not listed here yields
     * an empty string. Example: blocked account with a beginner "51 pool" gives "Beginner's 51
     * Pool".
     */
    public String getGameDefDisplayName(GameDef gameDef) {
        String gameName = gameDef.getGameType();
        boolean isBRTable = getPlayerRepository().isAccountBlocked() && gameDef.isBeginner();
        String displayName = "";

        if (gameName.equalsIgnoreCase("101 Pool"))
            displayName = isBRTable ? "Beginner's 101 Pool" : "101 Pool";
        else if (gameName.equalsIgnoreCase("201 Pool"))
            displayName = isBRTable ? "Beginner's 201 Pool" : "201 Pool";
        else if (gameName.equalsIgnoreCase("BestOf2"))
            displayName = isBRTable ? "Beginner's BestOf2" : "BestOf2";
        else if (gameName.equalsIgnoreCase("BestOf3"))
            displayName = isBRTable ? "Beginner's BestOf3" : "BestOf3";
        else if (gameName.equalsIgnoreCase("PointsRummy")
                || gameName.equalsIgnoreCase("RealStake")
                || gameName.equalsIgnoreCase("PlayStake")) {
            // Non-joker points games take the short constant label, with no "Beginner's" prefix
            // whatever isBRTable is.
            if (!gameDef.isJoker()) {
                displayName = StringConstants.SHORT_GAME_TYPE_PR_NJ;
            } else {
                displayName = isBRTable ? "Beginner's Points Rummy" : "Points Rummy";
            }
        } else if (gameName.equalsIgnoreCase("GunShot"))
            displayName = isBRTable ? "Beginner's BestOf1" : "BestOf1";
        else if (gameName.equalsIgnoreCase("51 Pool"))
            displayName = isBRTable ? "Beginner's 51 Pool" : "51 Pool";
        else if (gameName.equalsIgnoreCase("SpinDeal1"))
            displayName = isBRTable ? "Beginner's Spin Rummy" : "Spin Rummy";
        return displayName;
    }

    /**
     * Same mapping as getGameDefDisplayName but read from a GameDefStatus. Here the beginner flag
     * is the string "1", and points games split three ways.
     */
    public String getGameDefStatusDisplayName(GameDefStatus gameDefStatus) {
        String gameName = gameDefStatus.getGameType();

        boolean isBRTable = getPlayerRepository().isAccountBlocked() && gameDefStatus.getBeginner().equalsIgnoreCase("1");
        String displayName = "";

        if (gameName.equalsIgnoreCase("101 Pool"))
            displayName = isBRTable ? "Beginner's 101 Pool" : "101 Pool";
        else if (gameName.equalsIgnoreCase("201 Pool"))
            displayName = isBRTable ? "Beginner's 201 Pool" : "201 Pool";
        else if (gameName.equalsIgnoreCase("BestOf2"))
            displayName = isBRTable ? "Beginner's BestOf2" : "BestOf2";
        else if (gameName.equalsIgnoreCase("BestOf3"))
            displayName = isBRTable ? "Beginner's BestOf3" : "BestOf3";
        else if (gameName.equalsIgnoreCase("PointsRummy")
                || gameName.equalsIgnoreCase("RealStake")
                || gameName.equalsIgnoreCase("PlayStake")) {
            // Own-joker is tested first, so a game flagged own-joker is labelled Run Rummy even
            // when its joker flag is also false; only after that does a jokerless game get PRNJ.
            if (gameDefStatus.isOwnJokerGame()) {
                displayName = "Run Rummy";
            } else if (!gameDefStatus.isJokerGame()) {
                displayName = "PRNJ";
            } else {
                displayName = isBRTable ? "Beginner's Points Rummy" : "Points Rummy";
            }
        } else if (gameName.equalsIgnoreCase("GunShot"))
            displayName = isBRTable ? "Beginner's BestOf1" : "BestOf1";
        else if (gameName.equalsIgnoreCase("51 Pool"))
            displayName = isBRTable ? "Beginner's 51 Pool" : "51 Pool";
        else if (gameName.equalsIgnoreCase("SpinDeal1"))
            displayName = isBRTable ? "Beginner's Spin Rummy" : "Spin Rummy";

        return displayName;
    }

    /**
     * Only GunShot is renamed, to BestOf1, matching the display labels; every other type is
     * returned unchanged, in its original case.
     */
    public String getNormalizedGameType(GameDefStatus gameDefStatus) {
        String normalizedGameType = gameDefStatus.getGameType();
        return normalizedGameType.equalsIgnoreCase("GunShot") ? "BestOf1" : normalizedGameType;
    }

    /**
     * Appends each tag that applies in a fixed order (leaderboard, happy hours, 20/40, turbo, SNG,
     * ace level, beginner, game pass), each followed by the separator, then drops the final
     * character to remove the trailing separator. Example with "_": leaderboard and turbo give
     * "Leaderboard_Turbo_", which becomes "Leaderboard_Turbo". With no tags the result is "NA".
     */
    public String buildGameTags(GameDefStatus gameDefStatus, String tagSeparator) {
        // With an empty separator, deleteCharAt would remove the last letter of a tag, so "_" is
        // used instead. A separator longer than one character leaves part of itself at the end.
        if (tagSeparator.isEmpty()) {
            tagSeparator = "_";
        }
        StringBuilder stringBuilder = new StringBuilder();

        if (gameDefStatus.isEligibleForAnyLB()) {
            stringBuilder.append("Leaderboard");
            stringBuilder.append(tagSeparator);
        }
        if (gameDefStatus.isHappyHours()) {
            stringBuilder.append("Happy Hours");
            stringBuilder.append(tagSeparator);
        }

        if (gameDefStatus.isI20M40Game()) {
            stringBuilder.append("20/40");
            stringBuilder.append(tagSeparator);
        }

        if (gameDefStatus.isTurbo()) {
            stringBuilder.append("Turbo");
            stringBuilder.append(tagSeparator);
        }

        if (gameDefStatus.isSngGame()) {
            stringBuilder.append("SNG");
            stringBuilder.append(tagSeparator);
        }

        // The ace-level tag is added only when getAceLevelInfo recognises the allowed-level list,
        // which it signals with a positive drawable id; the tag is its short code, such as "SG".
        AceLevelInfo aceLevelInfo = getInstance().getAceLevelInfo(gameDefStatus.getAllowedAcelevelList());
        if (aceLevelInfo.getAcelevelDrawable() > 0) {
            stringBuilder.append(aceLevelInfo.getAcelevelNameForCT());
            stringBuilder.append(tagSeparator);
        }


        if (gameDefStatus.getBeginner().equalsIgnoreCase("1")) {
            stringBuilder.append("Beginner");
            stringBuilder.append(tagSeparator);
        }


        // The game definition id must parse as an int; a non-numeric id throws
        // NumberFormatException out of this method.
        boolean isGamePassEnabled = getGamePassUtils().hasPassForGame(Integer.parseInt(gameDefStatus.getGameDefID()), PlayerRepository.INSTANCE.getGamePasses());
        if (isGamePassEnabled) {
            stringBuilder.append("Gamepass");
            stringBuilder.append(tagSeparator);
        }
        if (stringBuilder.length() != 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        if (stringBuilder.length() == 0) {
            stringBuilder.append("NA");
        }
        return stringBuilder.toString();
    }

    /**
     * Scans the container's IO callback list, where open dialogs are registered, and returns the
     * first LobbyAlertDialog of the given type, or null. When two dialogs share a type, list order
     * decides which one is returned.
     */
    public LobbyAlertDialog findLobbyAlertDialog(int dialogType) {
        DisplayUtils.getInstance().logDebug(TAG, "dialogType : " + dialogType);
        final ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        for (int index = 0; index < container.getIoCallBacks().size(); index++) {
            if (container.getIoCallBacks().get(index) instanceof LobbyAlertDialog && ((LobbyAlertDialog) container.getIoCallBacks().get(index)).getDialogType() == dialogType) {
                return (LobbyAlertDialog) container.getIoCallBacks().get(index);
            }
        }
        return null;
    }

    /**
     * Builds a diagnostic JSON object holding the connection time and type, the live lobby
     * socket's host and port, the configured host and port, and player details. An exception stops
     * any further keys from being added, but the partly filled object is still returned, never
     * null.
     */
    public JSONObject buildConnectionInfo(long elapsedTime, String connectionType) {

        JSONObject connectionInfo = new JSONObject();
        final ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        try {
            connectionInfo.put("connectionTime", elapsedTime);
            connectionInfo.put("connectionType", connectionType);
            // Get connected host and port
            LobbyIOClient lobbyIOCLient = (LobbyIOClient) container.getIoMap().get("Lobby");

            // Host and port are added only while a Lobby client is in the container's IO map;
            // otherwise these keys are left out rather than set to "NA".
            if (lobbyIOCLient != null) {
                connectionInfo.put("connectedPort", lobbyIOCLient.getConfiguration().getPort());
                connectionInfo.put("connectedHost", lobbyIOCLient.getConfiguration().getHost());
            }

            RummyConfig rummyConfig = ConfigRummy.getInstance().getRummyConfig();
            String configHost = "NA";
            String configPort = "NA";

            // Add config host and port
            if (rummyConfig != null) {
                LobbyConfig lobbyConfig = rummyConfig.getLobbyConfig();
                // Config values stay "NA" unless both a DNS name and a non-zero websocket port are
                // present, so a partly filled config is reported as missing.
                if (lobbyConfig != null && lobbyConfig.getDns() != null && lobbyConfig.getWebsocketPort() != 0) {
                    configHost = lobbyConfig.getDns();
                    configPort = String.valueOf(lobbyConfig.getWebsocketPort());
                }
            }

            connectionInfo.put("configHost", configHost);
            connectionInfo.put("configPort", configPort);
            connectionInfo.put("UserBalance", container.getPlayer().getPlayerBalance());
            connectionInfo.put("SubscriptionType", container.getPlayer().getpType());
            connectionInfo.put("isPseudo", container.getPlayer().ispPseudo());
            connectionInfo.put("AceLevel", PlayerRepository.INSTANCE.getAceLevel().getAceLevel().getAceLevelName());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return connectionInfo;
    }

    /**
     * Splits the fixed version string on dots and keeps the first Constants.VERSION_COUNT parts.
     * If the split yields fewer parts than VERSION_COUNT, subList throws
     * IndexOutOfBoundsException, which this method does not catch.
     */
    public String getAppVersion() {
        String mVersionCode = "7.6.2";
        String[] versionSplit = mVersionCode.split("\\.");

        List<String> modifiedVersion = Arrays.asList(versionSplit);

        if (modifiedVersion.size() == Constants.VERSION_COUNT) {
            return joinVersionParts(modifiedVersion);
        } else {
            return joinVersionParts(modifiedVersion.subList(0, Constants.VERSION_COUNT));
        }
    }

    /**
     * Joins the parts with dots, for example ["1","2","3"] gives "1.2.3". An empty list makes
     * parts.get(-1) throw; that exception is caught and the fixed fallback string is returned
     * instead.
     */
    public final String joinVersionParts(final List<String> parts) {
        try {
            StringBuilder modifiedVersion = new StringBuilder();

            for (int i = 0; i < parts.size() - 1; i++) {
                modifiedVersion.append(parts.get(i)).append(".");
            }

            modifiedVersion.append(parts.get(parts.size() - 1));
            DisplayUtils.getInstance().logDebug("ModifiedVersion", modifiedVersion.toString());
            return modifiedVersion.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "7.6.2";
    }

    /**
     * Numbers whose last two digits are 10 to 20 always take "th"; otherwise the last digit picks
     * the suffix. Examples: "13" gives "13th", "112" gives "112th", "22" gives "22nd", "101" gives
     * "101st". A non-numeric string throws NumberFormatException.
     */
    public String toOrdinal(String whole) {
        int value = Integer.parseInt(whole);
        int floor = value % 100;
        if (floor >= 10 && floor <= 20) {
            return value + "th";
        }
        switch (value % 10) {
            case 1:
                return value + "st";
            case 2:
                return value + "nd";
            case 3:
                return value + "rd";
            default:
                return value + "th";
        }
    }

    /**
     * Upper-cases the code with the English locale so matching ignores case, for example "dd"
     * gives "DAILY DELIGHT". Unknown codes give an empty string and a null code throws
     * NullPointerException. TD_CLIENT is the marker that getPinnedTourney puts on its fallback
     * pick.
     */
    public String getTourneyFullName(String tourneyTypeCode) {
        String tourneyFullName = "";
        switch (tourneyTypeCode.toUpperCase(Locale.ENGLISH)) {
            case "DD":
                tourneyFullName = "DAILY DELIGHT";
                break;
            case "MT":
                tourneyFullName = "MASTER TOURNEY";
                break;
            case "ST":
                tourneyFullName = "SUPER TOURNEY";
                break;
            case "CT":
                tourneyFullName = "CHAMPIONS TOURNEY";
                break;
            case "GT":
                tourneyFullName = "GRAND TOURNEY";
                break;
            case "TD":
                tourneyFullName = "TOURNEY OF THE DAY";
                break;
            case "PC":
                tourneyFullName = "PLAYER'S CHOICE";
                break;
            case "TOTS":
                tourneyFullName = "TOURNEY OF THE SEASON";
                break;
            case "MJT":
                tourneyFullName = "MAJESTIC TOURNEY";
                break;
            case "TD_CLIENT":
                tourneyFullName = "TOURNEY DELIGHT";
                break;
        }
        return tourneyFullName;
    }

    //Find the pinned tourney
    public TourneyGameDefStatus getPinnedTourney(ArrayList<TourneyGameDefStatus> tourneyList) {

        // Prefers the server-pinned tourney that is open for registration, visible in Tournament
        // mode and nearest in start time to the lobby ping time. If there is none, it falls back
        // to the first visible tourney, provided its registration is open. Returns null when
        // nothing qualifies or the list is empty.
        try {

            // TD_CLIENT markers set by an earlier call are turned back to NA first, so they are
            // not mistaken for server pins below.
            resetClientTourneyTypes(tourneyList);

            final ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            SparseArray<TourneyGameDefStatus> pinnedGames = new SparseArray<TourneyGameDefStatus>();
            TourneyGameDefStatus pinnedGameDefStatus = null;
            long nextStartableGame = 0;
            int pinnedCount = 0;
            if (!tourneyList.isEmpty()) {
                // Collect the pinned tourneys that are open for registration
                for (int index = 0; index < tourneyList.size(); index++) {
                    TourneyGameDefStatus tourneyGameDefStatus = tourneyList.get(index);

                    // Any pinned status other than NA, ignoring case, counts as pinned by the
                    // server.
                    boolean havePinnedTourney = !tourneyGameDefStatus.getPinnedTourneyStatus().equalsIgnoreCase("NA");
                    String searchLog = tourneyGameDefStatus.getTourneyDesc() + " | " + isRegistrationOpen(tourneyGameDefStatus) + " | " + tourneyGameDefStatus.getPinnedTourneyStatus();
                    DisplayUtils.getInstance().logInfo("Search Pin : " + searchLog);
                    if (havePinnedTourney && isRegistrationOpen(tourneyGameDefStatus)) {
                        // Both dates are normalised by parseTourneyDate; if either fails to parse
                        // it becomes the current device time, which shifts the computed gap.
                        Date toParseDate = parseTourneyDate(tourneyGameDefStatus.getTourneyStartDate(), "tourney_start_date");

                        Date currentDate = parseTourneyDate(container.getPingDate().getPingDate(), "lobby_ping_date");

                        // Gap in milliseconds between the start and the lobby ping time; it is
                        // negative once the start has passed. Example: tourneys starting 30 and 10
                        // minutes after the ping give 1,800,000 and 600,000, so the 10-minute one
                        // is kept.
                        long nextStartingTime = toParseDate.getTime() - currentDate.getTime();

                        // Keep the start time closest to the current time
                        if (isTourneyVisible(tourneyGameDefStatus, "Tournament") && (nextStartableGame == 0 || nextStartingTime < nextStartableGame)) {
                            nextStartableGame = nextStartingTime;
                        }
                        if (isTourneyVisible(tourneyGameDefStatus, "Tournament")) {
                            // Candidates are keyed by their gap cast to int; two tourneys with the
                            // same gap share a key, and the later one in the list replaces the
                            // earlier.
                            pinnedGames.put((int) nextStartingTime, tourneyGameDefStatus);
                            pinnedCount++;
                        }
                    }
                }
                // With no visible pinned tourney, the first visible tourney in list order is used
                // instead, and only if its registration is open. It is marked TD_CLIENT so that
                // the next call resets it.
                if (pinnedCount == 0) {
                    for (int index = 0; index < tourneyList.size(); index++) {
                        pinnedGameDefStatus = tourneyList.get(index);
                        if (isTourneyVisible(pinnedGameDefStatus, "Tournament")) {
                            //Treat this as a TD
                            break;
                        }
                        // Cleared so that nothing is picked if the loop ends without finding a
                        // visible tourney.
                        pinnedGameDefStatus = null;
                    }
                    if (pinnedGameDefStatus != null && isRegistrationOpen(pinnedGameDefStatus)) {
                        pinnedGameDefStatus.setPinnedTourneyStatus("TD_CLIENT");
                        pinnedGameDefStatus.setViewType(3);
                        return pinnedGameDefStatus;
                    }
                } else {
                    // Looks up the candidate with the smallest gap recorded above; both return
                    // paths set view type 3 on the chosen tourney.
                    pinnedGameDefStatus = pinnedGames.get((int) nextStartableGame);
                    pinnedGameDefStatus.setViewType(3);
                    return pinnedGameDefStatus;
                }
            }
        } catch (Exception e) {
            // A null status or any other runtime failure is logged here, and the method then
            // returns null.
            DisplayUtils.getInstance().logInfo("Exception in getPinnedTourneyForSubType" + e.toString());
        }
        return null;
    }

    /**
     * Only TD_CLIENT markers, matched ignoring case, are turned back to NA; server pins are left
     * alone. The list items are changed in place.
     */
    public final void resetClientTourneyTypes(ArrayList<TourneyGameDefStatus> tourneyList) {
        for (TourneyGameDefStatus tourneyGameDefStatus : tourneyList) {
            if (tourneyGameDefStatus.getPinnedTourneyStatus().equalsIgnoreCase("TD_CLIENT")) {
                tourneyGameDefStatus.setPinnedTourneyStatus("NA");
            }
        }
    }

    public PlayerRepository getPlayerRepository() {
        return PlayerRepository.INSTANCE;
    }

    /**
     * Picks the message set for the game type from the repository's map, taking the "real" entry
     * for cash games and "fun" otherwise. Branch order matters: the GunShot flag is checked before
     * the type name, and among Stake types own-joker wins over no-joker, which wins over plain
     * points. An unknown type, or any exception such as a missing map, gives null.
     */
    public ResultMessages getResultMessages(GameDefStatus gameDef) {
        final String gameType = gameDef.getGameType();
        ResultMessages resultMessages = null;

        try {
            ResultMessagesMap resultMessagesMap = DataRepository.INSTANCE.getResultMessagesMap();
            if (gameType.equalsIgnoreCase("201 Pool")) {
                resultMessages = gameDef.isCashGame() ? resultMessagesMap.get201Pool().get("real") : resultMessagesMap.get201Pool().get("fun");
            } else if (gameType.equalsIgnoreCase("101 Pool")) {
                resultMessages = gameDef.isCashGame() ? resultMessagesMap.get101Pool().get("real") : resultMessagesMap.get101Pool().get("fun");
            } else if (gameType.equalsIgnoreCase("51 Pool")) {
                resultMessages = gameDef.isCashGame() ? resultMessagesMap.get51Pool().get("real") : resultMessagesMap.get51Pool().get("fun");
            } else if (gameType.equalsIgnoreCase("BestOf3")) {
                resultMessages = gameDef.isCashGame() ? resultMessagesMap.getBestOf3().get("real") : resultMessagesMap.getBestOf3().get("fun");
            } else if (gameType.equalsIgnoreCase("BestOf2")) {
                resultMessages = gameDef.isCashGame() ? resultMessagesMap.getBestOf2().get("real") : resultMessagesMap.getBestOf2().get("fun");
            } else if (gameType.equalsIgnoreCase("SpinDeal1")) {
                resultMessages = gameDef.isCashGame() ? resultMessagesMap.getSpinDeal().get("real") : resultMessagesMap.getSpinDeal().get("fun");
            } else if (gameDef.isGunShotGame()) {
                resultMessages = gameDef.isCashGame() ? resultMessagesMap.getGunShot().get("real") : resultMessagesMap.getGunShot().get("fun");
            } else if (gameType.equalsIgnoreCase("GunShot")) {
                resultMessages = gameDef.isCashGame() ? resultMessagesMap.getGunShot().get("real") : resultMessagesMap.getGunShot().get("fun");
            } else if (gameType.contains("Stake") && gameDef.isOwnJokerGame()) {
                resultMessages = gameDef.isCashGame() ? resultMessagesMap.getRunRummy().get("real") : resultMessagesMap.getRunRummy().get("fun");
            } else if (gameType.contains("Stake") && !gameDef.isJokerGame()) {
                resultMessages = gameDef.isCashGame() ? resultMessagesMap.getPointsNoJoker().get("real") : resultMessagesMap.getPointsNoJoker().get("fun");
            } else if (gameType.contains("Stake")) {
                resultMessages = gameDef.isCashGame() ? resultMessagesMap.getPointsRummy().get("real") : resultMessagesMap.getPointsRummy().get("fun");
            }
        } catch (Exception e) {
           e.printStackTrace();
        }

        return resultMessages;
    }

    /**
     * The normal and carnival carpets of one colour map to the same theme-name key. An unknown
     * drawable id, or a failure reading the string table, gives an empty string.
     */
    public String getCarpetThemeName(int carpetId) {
        try {
            if (carpetId == R.drawable.table_carpet_green || carpetId == R.drawable.table_carpet_green_carnival) {
                return StringManager.getInstance().getGameData().get("THEME_NAME_GREEN_CLASSIC");
            } else if (carpetId == R.drawable.table_carpet_red || carpetId == R.drawable.table_carpet_red_carnival) {
                return StringManager.getInstance().getGameData().get("THEME_NAME_ROYAL_RED");
            } else if (carpetId == R.drawable.table_carpet_blue || carpetId == R.drawable.table_carpet_blue_carnival) {
                return StringManager.getInstance().getGameData().get("THEME_NAME_NOBLE_BLUE");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Device-clock time in 12-hour form with an AM/PM marker; in SimpleDateFormat the three-letter
     * yyy still prints the full year.
     */
    public String getCurrentDateTime() {
        DateFormat dateFormat = null;
        dateFormat = new SimpleDateFormat("dd/MM/yyy hh:mm:ss a", Locale.ENGLISH);
        Date dateobj = new Date();

        return dateFormat.format(dateobj);
    }

    /**
     * Same scan as findLobbyAlertDialog, but for TourneyRegisterAlertDialog: the first match by
     * type, or null.
     */
    public TourneyRegisterAlertDialog findTourneyRegisterDialog(int dialogType) {
        DisplayUtils.getInstance().logDebug(TAG, "dialogType : " + dialogType);
        final ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        for (int index = 0; index < container.getIoCallBacks().size(); index++) {
            if (container.getIoCallBacks().get(index) instanceof TourneyRegisterAlertDialog && ((TourneyRegisterAlertDialog) container.getIoCallBacks().get(index)).getDialogType() == dialogType) {
                return (TourneyRegisterAlertDialog) container.getIoCallBacks().get(index);
            }
        }
        return null;
    }

    /**
     * Tab names match ignoring case. An unlisted name returns a config with only the name set and
     * both icon fields left at their defaults.
     */
    public TourneyTabConfig buildTourneyTabConfig(String tourneyTabName) {
        TourneyTabConfig tabConfig = new TourneyTabConfig();
        tabConfig.setTourneyTabName(tourneyTabName);
        if (tourneyTabName.equalsIgnoreCase("Cash")) {
            tabConfig.setTourneyTabActiveIcon(R.drawable.cash_tourney_active);
            tabConfig.setTourneyTabInactiveIcon(R.drawable.cash_tourney_inactive);
        } else if (tourneyTabName.equalsIgnoreCase("Sit&Go")) {
            tabConfig.setTourneyTabActiveIcon(R.drawable.sng_tourney_active);
            tabConfig.setTourneyTabInactiveIcon(R.drawable.sng_tourney_inactive);
        } else if (tourneyTabName.equalsIgnoreCase("Freeroll")) {
            tabConfig.setTourneyTabActiveIcon(R.drawable.freeroll_active);
            tabConfig.setTourneyTabInactiveIcon(R.drawable.freeroll_new_inactive);
        } else if (tourneyTabName.equalsIgnoreCase("Knockout")) {
            tabConfig.setTourneyTabActiveIcon(R.drawable.knockout_active);
            tabConfig.setTourneyTabInactiveIcon(R.drawable.knockout_new_inactive);
        } else if (tourneyTabName.equalsIgnoreCase("Special")) {
            tabConfig.setTourneyTabActiveIcon(R.drawable.special_active);
            tabConfig.setTourneyTabInactiveIcon(R.drawable.special_new_inactive);
        } else if (tourneyTabName.equalsIgnoreCase("Rally")) {
            tabConfig.setTourneyTabActiveIcon(R.drawable.rummy_rally_active);
            tabConfig.setTourneyTabInactiveIcon(R.drawable.rummy_rally_inactive);
        } else if (tourneyTabName.equalsIgnoreCase("Acepoint")) {
            tabConfig.setTourneyTabActiveIcon(R.drawable.ace_points_active);
            tabConfig.setTourneyTabInactiveIcon(R.drawable.ace_points_inactive);
        } else if (tourneyTabName.equalsIgnoreCase("Beginner")) {
            tabConfig.setTourneyTabActiveIcon(R.drawable.br_new_active);
            tabConfig.setTourneyTabInactiveIcon(R.drawable.new_br_inactive);
        } else if (tourneyTabName.equalsIgnoreCase("Registering")) {
            tabConfig.setTourneyTabActiveIcon(R.drawable.registering_active);
            tabConfig.setTourneyTabInactiveIcon(R.drawable.registering_inactive);
        } else if (tourneyTabName.equalsIgnoreCase("MyTourneys")) {
            tabConfig.setTourneyTabActiveIcon(R.drawable.my_tourneys_active);
            tabConfig.setTourneyTabInactiveIcon(R.drawable.my_tourneys_inactive);
        } else if (tourneyTabName.equalsIgnoreCase("Custom")) {
            tabConfig.setTourneyTabActiveIcon(R.drawable.maha_mela_active);
            tabConfig.setTourneyTabInactiveIcon(R.drawable.maha_mela_inactive);
        }
        return tabConfig;
    }

    /**
     * Maps short and long server status codes to one label each, for example both "reg" and
     * "registering" give "Registering". Null and unknown statuses give an empty string.
     */
    public String getTourneyStatusLabel(String tourneyStatus) {
        if (tourneyStatus != null) {
            if (tourneyStatus.equalsIgnoreCase("close")) {
                return "Completed";
            } else if (tourneyStatus.equalsIgnoreCase("reg") || tourneyStatus.equalsIgnoreCase("registering")) {
                return "Registering";
            } else if (tourneyStatus.equalsIgnoreCase("run") || tourneyStatus.equalsIgnoreCase("Running")) {
                return "Running";
            } else if (tourneyStatus.equalsIgnoreCase("break")) {
                return "Break";
            } else if (tourneyStatus.equalsIgnoreCase("cancel") || tourneyStatus.equalsIgnoreCase("Cancelled")) {
                return "Cancelled";
            } else if (tourneyStatus.equalsIgnoreCase("announced")) {
                return "Announced";
            } else if (tourneyStatus.equalsIgnoreCase("full")) {
                return "Full";
            } else {
                return "";
            }
        }
        return "";
    }

    //CT event name based on tab type
    public String getTourneyEventName(String tourneyTabType) {
        // An exact, case-sensitive match, unlike the tab lookups elsewhere, so "sit&go" gives
        // "Tourney_Other". A null tab type throws. The same two strings are source values that
        // showAccessRestrictedDialog tests.
        String ctEventName = "";
        if (tourneyTabType.equals("Sit&Go"))
            ctEventName = "Tourney_SnG";
        else
            ctEventName = "Tourney_Other";

        return ctEventName;
    }

    /**
     * Reads the tourney home info update timer from the container's client configs.
     */
    public int getConfiguredLimit() {
        final ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        return container.getClientConfigsModel().getTourneyHomeInfoUpdateTimer();
    }

    /**
     * Tries Wi-Fi, then mobile, then whatever network is active, and returns true at the first one
     * that reports connected; false only when none does.
     */
    public boolean hasNetworkConnection(Context context) {
        NetworkInfo networkInfo = null;
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        } else {
            networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            } else {
                networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    return true;
                } else
                    return false;
            }
        }
    }

    /**
     * @param progressDialog - ProgressDialog
     * @return - progressDialog
     */
    public ProgressDialog dismissProgressDialog(ProgressDialog progressDialog) {

        // Only a showing dialog is dismissed, and a failure to dismiss is printed rather than
        // thrown. The same reference is returned, not null, so a non-null result does not mean the
        // dialog is still showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return progressDialog;
    }

    /**
     * Gives the same result as hasNetworkConnection, but queries all three network infos up front
     * instead of stopping at the first connected one.
     */
    public boolean isNetworkAvailable(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        boolean isConnected = (wifiNetwork != null && wifiNetwork.isConnected())
                || (mobileNetwork != null && mobileNetwork.isConnected())
                || (activeNetwork != null && activeNetwork.isConnected());
        return isConnected;
    }

    /**
     * Decides whether the player is still inside the eligibility window, counted in days from the
     * conversion date to the lobby's current date. Any exception leaves the default, true.
     */
    public boolean isUnderAgeLimit() {

        final ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        boolean underAgeLimit = true;

        try {
            // The ping's URL-formatted date is preferred; if it is missing or empty, the tourney
            // beginner check date is used instead. Either one must be in dd-MMM-yyyy form.
            String lobbyPingDate = container.getPingDate().getUrlDateFormat() != null && container.getPingDate().getUrlDateFormat().length() != 0 ?
                    container.getPingDate().getUrlDateFormat() : container.getTourneyBeginnerCheckDate();
            SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            SimpleDateFormat changeformat = new SimpleDateFormat("yyyy-MMM-dd", Locale.US);
            Date toDate = new Date();
            // Reformatted to yyyy-MMM-dd because that is the form getDaysBetween uses to parse its
            // second argument.
            String todayDate = changeformat.format(format.parse(lobbyPingDate));
            // The eligible time is read as a number of days; a non-numeric value throws and is
            // caught below, which leaves the result true.
            int numdays = Integer.parseInt(container.getPlayer().getpEligibleTime());


            // A missing conversion date, either null or the literal string "null", means the
            // player is still inside the limit.
            if (container.getPlayer().getpConversionDate() == null || container.getPlayer().getpConversionDate().equalsIgnoreCase("null")) {
                return true;
            }

            // Example: eligible time 30 and a conversion 45 days before the ping date give 45 >=
            // 30, so the result is false, and updateTourneyTabs then removes the Beginner tab.
            int days = getDaysBetween(container.getPlayer().getpConversionDate(), todayDate);
            if (days >= numdays)
                underAgeLimit = false;
            else
                underAgeLimit = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return underAgeLimit;
    }

    /**
     * regDate uses numeric months (yyyy-M-dd) and toDateString short month names (yyyy-MMM-dd).
     * TimeUnit converts the millisecond gap by truncating, so 47 hours counts as 1 day, and a
     * later regDate gives a negative count. A parse failure is caught and yields 0.
     */
    public int getDaysBetween(String regDate, String toDateString) {
        long days = 0;
        try {
            SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-M-dd", Locale.US);
            SimpleDateFormat toFormat = new SimpleDateFormat("yyyy-MMM-dd", Locale.US);
            Date fromDate = new Date();
            Date toDate = new Date();
            fromDate = myFormat.parse(regDate);
            toDate = toFormat.parse(toDateString);
            days = TimeUnit.DAYS.convert(toDate.getTime() - fromDate.getTime(), TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (int) days;
    }

    //check date has changed
    public boolean shouldShowDailyPrompt(String popupId) {
        // Uses the device date as yyyyMMdd. The prompt shows if the stored last-shown date does
        // not contain today's date, or if the stored popup id differs, so a new popup id shows
        // again on the same day. This method only reads the stored values and never writes them.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String currentDate = sdf.format(new Date());
        boolean showPopup = false;
        if (!AppDataPref.getInstance().getLastPopupDate().contains(currentDate)
                || !AppDataPref.getInstance().getLastPopupId().equalsIgnoreCase(popupId)) {
            showPopup = true;
        }
        return showPopup;
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any case. A missing string gives false, and
     * an exception from the string lookup is caught and also gives false.
     */
    public boolean isStringFlagEnabled(String flag) {
        boolean isEnabled = false;
        try {
            isEnabled = Boolean.parseBoolean(StringManager.getInstance().getLobbyString(flag));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isEnabled;
    }

    /**
     * Acts only on API level 27 and only when the portrait_only boolean resource is true. Every
     * activity in the container's map, not just the argument, gets the same orientation: landscape
     * when the given activity is a GameActivity, portrait otherwise.
     */
    public void applyOrientationLock(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 && activity.getResources().getBoolean(R.bool.portrait_only)) {
                ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                DisplayUtils.getInstance().logDebug(TAG, "----Settinggggg start----");
                for (Activity otherActivity : container.getActivityHashMap().values()) {
                    if (activity instanceof GameActivity) {
                        DisplayUtils.getInstance().logDebug(TAG, "Settinggggg Landscape : " + otherActivity.getLocalClassName());
                        otherActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        DisplayUtils.getInstance().logDebug(TAG, "Settinggggg PORTRAIT : " + otherActivity.getLocalClassName());
                        otherActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
                DisplayUtils.getInstance().logDebug(TAG, "----Settinggggg end----");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registration counts as open for registering ("Registering" or "reg"), registered, announced
     * or full, all matched ignoring case; running, break, closed and cancelled count as closed. A
     * null status throws NullPointerException.
     */
    public final boolean isRegistrationOpen(TourneyGameDefStatus tourneyGameDefStatus) {
        boolean isRegistrationOpen = false;
        String status = tourneyGameDefStatus.getTourneyStatus();

        boolean registering = status.equalsIgnoreCase("Registering") || status.equalsIgnoreCase("reg");
        boolean full = status.equalsIgnoreCase("full") || status.equalsIgnoreCase("Full");
        boolean announced = status.equalsIgnoreCase("announced") || status.equalsIgnoreCase("Announced");
        boolean registered = status.equalsIgnoreCase("Registered");
        isRegistrationOpen = registering || registered || announced || full;

        return isRegistrationOpen;
    }

    /**
     * True only when the player's sharding map has an entry for the game type with a non-null IP
     * and a positive port; any exception reads as false.
     */
    public boolean hasShardingServer(String gameType) {
        boolean shardingServerExists = false;
        try {
            final ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            ShardingServerDetails shardingServerDetails = (ShardingServerDetails) container.getPlayer().getShardingServerDetailsHashMap().get(gameType);
            if (shardingServerDetails != null && shardingServerDetails.getIp() != null && shardingServerDetails.getPort() > 0) {
                shardingServerExists = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shardingServerExists;
    }

    /**
     * Applies one of four visibility rule sets, chosen by the type string ignoring case, to the
     * player's pseudo flag and subscription type and to the tourney's tab and tourney type.
     */
    public boolean isTourneyVisible(TourneyGameDefStatus gameModel, String type) {
        final ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        boolean isTourneyVisible;
        // LobbyDecoder: pseudo players and targeted tourneys are always shown. Otherwise a Regular
        // player hides FREEROLL-tab JUMBOPR or JUMBOPOOL tourneys, a premium player hides JUMBOFR
        // ones, and a player of any other type sees none. Example: Regular player, FREEROLL tab,
        // JUMBOPR, not targeted makes every clause true, so the tourney is hidden.
        if (type.equalsIgnoreCase("LobbyDecoder")) {
            isTourneyVisible = !(!container.getPlayer().ispPseudo() &&
                    (!container.getPlayer().getpType().equalsIgnoreCase("Regular") ||
                            gameModel.getTourneyTabType().equalsIgnoreCase("FREEROLL")) &&
                    (!container.getPlayer().getpType().equalsIgnoreCase("Regular") ||
                            !gameModel.getTourneyTabType().equalsIgnoreCase("FREEROLL") ||
                            gameModel.getTourneyType().equalsIgnoreCase("JUMBOPR") ||
                            gameModel.getTourneyType().equalsIgnoreCase("JUMBOPOOL")) &&
                    (!container.getPlayer().getpType().equalsIgnoreCase("premium") ||
                            gameModel.getTourneyType().equalsIgnoreCase("JUMBOFR")) &&
                    !container.getPlayer().getTargetedTourneyId().contains(gameModel.getTourneyName()));
        } else if (type.equalsIgnoreCase("Tournament")) {
            // Tournament: the same rules as LobbyDecoder, except that JUMBOPOOL is not hidden from
            // Regular players and targeted ids are not checked.
            isTourneyVisible = !(!container.getPlayer().ispPseudo() &&
                    (!container.getPlayer().getpType().equalsIgnoreCase("Regular") ||
                            gameModel.getTourneyTabType().equalsIgnoreCase("FREEROLL")) &&
                    (!container.getPlayer().getpType().equalsIgnoreCase("Regular") ||
                            !gameModel.getTourneyTabType().equalsIgnoreCase("FREEROLL") ||
                            gameModel.getTourneyType().equalsIgnoreCase("JUMBOPR")) &&
                    (!container.getPlayer().getpType().equalsIgnoreCase("premium") ||
                            gameModel.getTourneyType().equalsIgnoreCase("JUMBOFR")));
        } else if (type.equalsIgnoreCase("TournamentGrid1")) {
            // TournamentGrid1 hides only FREEROLL-tab JUMBOPR tourneys, and only from Regular
            // players, pseudo or not.
            isTourneyVisible = !(
                    container.getPlayer().getpType().equalsIgnoreCase("Regular") &&
                            gameModel.getTourneyType().equalsIgnoreCase("JUMBOPR") &&
                            gameModel.getTourneyTabType().equalsIgnoreCase("FREEROLL"));
        } else if (type.equalsIgnoreCase("TournamentGrid2")) {
            // TournamentGrid2 hides FREEROLL-tab JUMBOFR tourneys from every non-pseudo player.
            isTourneyVisible = !(
                    !container.getPlayer().ispPseudo() &&
                            gameModel.getTourneyType().equalsIgnoreCase("JUMBOFR") &&
                            gameModel.getTourneyTabType().equalsIgnoreCase("FREEROLL"));
        } else {
            // Any other type string hides the tourney.
            isTourneyVisible = false;
        }
        return isTourneyVisible;
    }

    /**
     * Checks whether the player's balance, together with any game-pass saving or chips already at
     * the table, covers the bet needed to join or stay.
     */
    public boolean hasSufficientBalance(Table table) {
        try {
            double cashBalance = 0.0;
            double realChipsAtTable = 0.0;
            double gamePassSavings = 0.0;
            double betAmount;
            final ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

            // Points games need 80 times the bet value
            int rakePercentage = 1;
            // Example: a RealStake bet of "5" needs 400; a balance of 350 plus 60 chips already at
            // the table gives 350 >= 340, so true. Other game types need the bet only once.
            if (table.getGameType().equalsIgnoreCase("PlayStake") || table.getGameType().equalsIgnoreCase("RealStake")) {
                rakePercentage = 80;
            }
            betAmount = Double.parseDouble(table.getGameDefStatus().getBetType()) * rakePercentage;

            // Cash games check the real balance and all others the play balance; both are strings
            // and must parse as doubles.
            cashBalance = table.getGameDefStatus().isCashGame()
                    ? Double.parseDouble(container.getPlayer().getPlayerBalance())
                    : Double.parseDouble(container.getPlayer().getPlayPlayerBalance());
            // Computed against the required amount; this call can also clear the table's game-pass
            // flag and voucher.
            double gamePassBonus = getGamePassBonus(betAmount, table);
            // A player already seated only needs the shortfall beyond their chips at the table,
            // and the pass bonus is not counted. A new join gets the bonus but has no chips
            // credited.
            if (!table.isNewJoin()) {
                GamePlayer player = TableUtil.getInstance().getGamePlayer(container.getPlayer().getPlayerName(), table);
                if (player != null) {
                    realChipsAtTable = Double.parseDouble(player.getChips());
                }
                if (table.isGamePassApplicable()) {
                    // shouldResetGamePass decides whether the seated player's pass still applies;
                    // if it does not, the table's flag and voucher are cleared.
                    if (TableUtil.getInstance().shouldResetGamePass(table)) {
                        table.setGamePassApplicable(false);
                        table.setVoucherCode(null);
                    }
                }
            } else {
                gamePassSavings = gamePassBonus;
            }
            DisplayUtils.getInstance().logDebug(TAG, "changebet_minbetamt" + betAmount + ".." + "lobby" + cashBalance + "..atTableAmount " + realChipsAtTable);
            return (cashBalance + gamePassSavings) >= (betAmount - realChipsAtTable);
        } catch (Exception e) {
           // Any failure, such as an unparsable bet or balance, is reported as an insufficient
           // balance.
           e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true when the join must stop because this method has taken over with a dialog or a
     * redirect, and false when the caller may go ahead. The checks run in order: location, then
     * the KYC callback, then the join time-out restriction.
     */
    public boolean handleJoinCheck(Context context, Table table, String source, BlankHoursClickListeners listener) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        final boolean hasLocationPermission = DynamicLocationController.INSTANCE.getPairState().getFirst();

        // Location is checked only when permission is missing, and it stops the join only when
        // showAccessRestrictedDialog returns true. That happens in every case except a
        // Tourney_Other source with the second location flag set.
        if (!hasLocationPermission && showAccessRestrictedDialog(context, table, source, listener)) {
            return true;
        }

        String sourceTag = LobbyStrings.DEFAULT_SOURCE_FOR_PUSH_TO_KYC;

        // GameSwitch joins use the add-table variant of the KYC message key.
        if ("GameSwitch".equalsIgnoreCase(source)) {
            sourceTag = LobbyStrings.DEFAULT_SOURCE_FOR_PUSH_TO_KYC_ADDTABLE;
        }

        String kycMessage = StringManager.getInstance().getLobbyData().get(sourceTag);

        // When the rummy callback returns true for this message, any open pool or stake tourney
        // dialog is dismissed and the join is stopped.
        if (ConfigRummy.getInstance().getRummyCallbacks().isAppInstalled(context, kycMessage)) {
            if (container.getPoolTourneyDialog() != null) {
                container.getPoolTourneyDialog().dismiss();
            }
            if (container.getStakeTourneyDialog() != null) {
                container.getStakeTourneyDialog().dismiss();
            }
            return true;
        }

        // A GameJoinCheck source skips the time-out check, so a caller coming back with that
        // source is not stopped here again.
        boolean hasGameJoinCheckEnabled = !source.equalsIgnoreCase("GameJoinCheck") && CommunicationHandler.getInstance().checkTimeOutRestriction(context, "GameJoin");
        if (hasGameJoinCheckEnabled) {
            if (container.getPoolTourneyDialog() != null) {
                container.getPoolTourneyDialog().dismiss();
            }
            if (container.getStakeTourneyDialog() != null) {
                container.getStakeTourneyDialog().dismiss();
            }
            return true;
        }

        return false;
    }

    /**
     * Passes a null table, so a restriction is shown as a lobby alert, because the game-screen
     * branch of showAccessRestrictedDialog needs a table.
     */
    public boolean handleJoinCheckWithoutTable(Context context, String source, BlankHoursClickListeners listener) {
        return handleJoinCheck(context, null, source, listener);
    }


    /**
     * Shows the dialog at once, full-screen and translucent, and returns it so the caller can
     * dismiss it.
     */
    public Dialog showWebViewDialog(Context context, String url) {
        Dialog webViewDialog = new WebViewDialog(context,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, url);
        webViewDialog.show();
        return webViewDialog;
    }

    /**
     * Formats epoch milliseconds in the device time zone on a 24-hour clock.
     */
    public String formatDateTime(long date) {
        Date dateToFormat = new Date(date);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy, HH:mm:ss", Locale.US);
        return simpleDateFormat.format(dateToFormat);
    }

    /**
     * Closes the registered lobby dialogs, keeping pager insufficient-bet dialogs and
     * lobby-disconnect alerts open; exceptions go to DisplayUtils.handleException.
     */
    public void dismissAllDialogs() {
        try {
            final ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            for (int index = 0; index < container.getIoCallBacks().size(); index++) {
                DisplayUtils.getInstance().logDebug(TAG, container.getIoCallBacks().get(index) + "==size:" + container.getIoCallBacks().size());
                // The current tourney dialog is closed inside the loop, so it is handled only when
                // at least one callback is registered.
                if (container.getTourneyCurrentShowingDialog() != null && container.getTourneyCurrentShowingDialog().isShowing()) {
                    container.getTourneyCurrentShowingDialog().dismiss();
                }
                // The instanceof branches are tried in order and only the first match acts, so an
                // object that also matches an earlier type never reaches a lower branch.
                if (container.getIoCallBacks().get(index) instanceof DisplayAlertDialog) {
                    ((DisplayAlertDialog) container.getIoCallBacks().get(index)).dismiss();
                } else if (container.getIoCallBacks().get(index) instanceof WebViewDialog) {
                    ((WebViewDialog) container.getIoCallBacks().get(index)).dismiss();
                } else if (container.getIoCallBacks().get(index) instanceof InsufficientBetDialog) {
                    // Insufficient-bet dialogs of the pager type are left open.
                    if (!((InsufficientBetDialog) container.getIoCallBacks().get(index)).msgType
                            .equalsIgnoreCase("pager")) {
                        ((InsufficientBetDialog) container.getIoCallBacks().get(index)).dismiss();
                    }
                } else if (container.getIoCallBacks().get(index) instanceof ImmersiveDialog) {
                    // LoignLobbyDiscAlert dialogs are left open; other ImmersiveDialog types are
                    // dismissed.
                    if (!(container.getIoCallBacks().get(index) instanceof LoignLobbyDiscAlert)) {
                        ((ImmersiveDialog) container.getIoCallBacks().get(index)).dismiss();
                    }
                } else if (container.getIoCallBacks().get(index) instanceof PoolTourneyDialog) {
                    ((PoolTourneyDialog) container.getIoCallBacks().get(index)).dismiss();
                } else if (container.getIoCallBacks().get(index) instanceof StakeTourneyDialog) {
                    ((StakeTourneyDialog) container.getIoCallBacks().get(index)).dismiss();
                } else if (container.getIoCallBacks().get(index) instanceof LobbyAlertDialog) {
                    ((LobbyAlertDialog) container.getIoCallBacks().get(index)).dismiss();
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(ClientApplication.getAppContext(), e);
        }

    }

    /**
     * Only the LBEnroll type is formatted (24-hour clock, device zone); any other type returns
     * null rather than an empty string.
     */
    public String formatLeaderboardDate(long date, String dateType) {
        Date dateToFormat = new Date(date);
        String leaderboardDate = "";

        if (dateType.equalsIgnoreCase("LBEnroll")) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.US);
            leaderboardDate = simpleDateFormat.format(dateToFormat);
        } else {
            return null;
        }
        return leaderboardDate;
    }

    /**
     * Scales by 10 to the power of decimalPoints, rounds with Math.round (halves go toward
     * positive infinity) and scales back. Example: 3.14159 with 2 gives 314.159, then 314, then
     * 3.14. The values are doubles, so results can carry binary rounding error.
     */
    public double roundToDecimals(double arg, int decimalPoints) {
        try {
            double p = Math.pow(10, decimalPoints);
            return Math.round(arg * p) / p;
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return arg;
    }

    //Remove all old APKs
    public void deleteOldApkFiles(Context context) {
        // Runs on a new background thread so the file work stays off the caller's thread. Each of
        // the two fixed file names in the app's files directory is deleted if it exists; failures
        // are printed and the caller is not told the outcome.
        try {
            Thread deleteOldApkThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        File file = new File(context.getFilesDir(), "Legacy Client.apk");
                        if (file.exists()) {
                            file.delete();
                        }
                        File flutterFile = new File(context.getFilesDir(), "Card Room.apk");
                        if (flutterFile.exists()) {
                            flutterFile.delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            deleteOldApkThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the tourney id, name, start time and registration date into the event, sending a
     * blank registration date as "NA". The same payload is built twice, once for the analytics
     * event sender and once for the app event callback; failures are printed.
     */
    public void sendTourneyCalendarEvent(TourneyGameDefStatus tourneyGameDefStatus, String eventName, String source) {
        try {
            CalendarEvent calendarEvent = new CalendarEvent();
            calendarEvent.setTourneyId(tourneyGameDefStatus.getTourneyName());
            calendarEvent.setTourneyName(tourneyGameDefStatus.getTourneyDesc());
            calendarEvent.setTourneyStartTime(tourneyGameDefStatus.getTourneyStartDate());
            if (tourneyGameDefStatus.getAnnouncedToRegDate().isBlank() || tourneyGameDefStatus.getAnnouncedToRegDate().isEmpty()) {
                calendarEvent.setTourneyRegDate("NA");
            } else {
                calendarEvent.setTourneyRegDate(tourneyGameDefStatus.getAnnouncedToRegDate());
            }
            CTEventSender.getInstance().sendEvent(eventName, CTEncoder.getInstance().buildCalendarEvent(calendarEvent, source));
            ConfigRummy.getInstance().getRummyCallbacks().logAppEvent(eventName, CTEncoder.getInstance().buildCalendarEvent(calendarEvent, source));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Carnival only when the login properties enable it for the lobby; missing properties or any
     * exception fall back to the default theme.
     */
    public ThemeType getThemeType(){
        try {
            if (PlayerRepository.INSTANCE.getLoginProperties().isCarnivalThemeEnabledForLobby()) {
                return ThemeType.CARNIVAL;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ThemeType.DEFAULT;
    }

    // Sends the tourney ids of the player's game vouchers to the lobby server
    public void sendTourneyVoucherInfo() {
        try {
            // Reads the current value of the voucher LiveData; nothing is sent when that value is
            // null or empty, or when it converts to no home-info entries.
            List<GVModel> gameVouchers = PlayerRepository.INSTANCE.getGvLiveData().getValue();
            if (gameVouchers != null && !gameVouchers.isEmpty()) {
                ArrayList<TourneyHomeInfoModel> tourneyInfoList = GVHelper.INSTANCE.toHomeInfoList(gameVouchers);
                if (!tourneyInfoList.isEmpty()) {
                    JSONArray tourneyArray = new JSONArray();
                    for (TourneyHomeInfoModel infoModel : tourneyInfoList) {
                        JSONObject tourneyObject = new JSONObject();
                        tourneyObject.put("tourneyId", infoModel.getTourneyID());
                        tourneyObject.put("voucherId", infoModel.getVoucherID());
                        tourneyArray.put(tourneyObject);
                    }
                    String payload = tourneyArray.toString();
                    // The encoder is looked up by name and build flavor, and its tourney-home-info
                    // message wraps the JSON array of tourneyId and voucherId pairs; any failure
                    // is logged by RummyLogger.
                    String message = ((LobbyEncoder) EncoderLocator.getInstance().getEncoder("Lobby", FlavorUtils.getInstance().isProductionBuild())).buildTourneyHomeInfoMessage(payload);
                    MessageSendHandler.getInstance().sendLobbyMessage("Lobby", message);
                }
            }
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    // Minutes between the given tourney date and the current server time
    public String getMinutesToStart(String startDate) {
        // The tourney date is in yyyy-EEE-dd-MMM HH:mm and the server ping in dd MMM yyyy HH:mm,
        // both to the minute. Example: a start 90 minutes after the ping gives "90"; a tourney
        // that has started gives a negative value, and a parse failure gives "0".
        String trimmedDate = startDate.trim();
        String serverTime = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getPingDate().getPingDate();
        SimpleDateFormat tourneyFormat = new SimpleDateFormat("yyyy-EEE-dd-MMM HH:mm", Locale.US);
        SimpleDateFormat serverFormat = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US);
        long minutes;
        try {
            Date tourneyDate = tourneyFormat.parse(trimmedDate);
            Date serverDate = serverFormat.parse(serverTime);
            minutes = TimeUnit.MINUTES.convert(tourneyDate.getTime() - serverDate.getTime(), TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            e.printStackTrace();
            minutes = 0L;
        }
        return String.valueOf(minutes);
    }

    /**
     * Asks the lobby server for the tourney home info, telling it whether the leaderboard is on.
     */
    public void sendTourneyHomeInfo() {
        // Uses the same message builder as sendTourneyVoucherInfo, here with "true" or "false" as
        // the payload.
        LobbyEncoder lobbyEncoder = (LobbyEncoder) EncoderLocator.getInstance()
                .getEncoder("Lobby", FlavorUtils.getInstance().isProductionBuild());
        String isLeaderboardEnabled = String.valueOf(ConfigRummy.getInstance().getLeaderboardConfig().isEnabled());
        MessageSendHandler.getInstance().sendLobbyMessage("Lobby", lobbyEncoder.buildTourneyHomeInfoMessage(isLeaderboardEnabled));
    }

    /**
     * Sends a Share_Tourney event with the id, name and source location to both the analytics
     * sender and the app event callback; failures are printed, not thrown.
     */
    public void sendTourneyShareEvent(String tourneyId, String tourneyName, String source) {
        try {
            TourneyShareEvent shareEvent = new TourneyShareEvent();
            shareEvent.setTourneyId(tourneyId);
            shareEvent.setTourneyName(tourneyName);
            shareEvent.setLocation(source);
            CTEventSender.getInstance().sendEvent("Share_Tourney", CTEncoder.getInstance().buildTourneyShareEvent(shareEvent));
            ConfigRummy.getInstance().getRummyCallbacks().logAppEvent("Share_Tourney", CTEncoder.getInstance().buildTourneyShareEvent(shareEvent));
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Ends the session: tells the lobby server, sets the login state for the logout type, resets
     * player state and then navigates. The numeric logoutType drives each step.
     */
    public void logout(int logoutType) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            CommonMethods.logEvent("AppLogout:");
            // The lobby listener is marked unregistered before BYE# is sent on the lobby socket.
            NettyClientHandler lobbyClient = (LobbyIOClient) container.getIoMap().get("Lobby");
            if (lobbyClient != null) {
                ((LobbyIOListner) lobbyClient.getClientInit()).setRegistered(false);
                // BYE# is sent when the player is logged in; for non-platform apps it is also sent
                // for logout types 1, 2, 4 and 5 even when the player is not logged in.
                if (container.getPlayer().isLoggedIn()) {
                    lobbyClient.sendMessage("BYE#");
                } else if (!ConfigRummy.getInstance().getRummyModel().getAppType().isPlatform
                        && (logoutType == 1 || logoutType == 2 || logoutType == 4 || logoutType == 5)) {
                    lobbyClient.sendMessage("BYE#");
                }
            }
            // Login state afterwards: in platform apps a FULL login drops to PLATFORM for types 1
            // and 2, to SILENT_LOGIN for 8 and to NONE otherwise, and any other state goes to
            // NONE. In other apps type 8 gives SILENT_LOGIN and every other type NONE.
            if (ConfigRummy.getInstance().getRummyModel().getAppType().isPlatform) {
                PlayerRepository repository = PlayerRepository.INSTANCE;
                if (repository.getLoginState() == LoginState.FULL) {
                    if (logoutType != 2 && logoutType != 1) {
                        if (logoutType == 8) {
                            repository.setLoginState(LoginState.SILENT_LOGIN);
                        } else {
                            repository.setLoginState(LoginState.NONE);
                        }
                    } else {
                        repository.setLoginState(LoginState.PLATFORM);
                    }
                } else {
                    repository.setLoginState(LoginState.NONE);
                }
            } else if (logoutType == 8) {
                PlayerRepository.INSTANCE.setLoginState(LoginState.SILENT_LOGIN);
            } else {
                PlayerRepository.INSTANCE.setLoginState(LoginState.NONE);
            }
            // Type 8 resets player state with the flag false and sets the silent-login processing
            // flag; every other type resets with true and clears that flag.
            container.resetPlayerState(logoutType != 8);
            PlayerRepository.INSTANCE.setProcessingSilentLogin(logoutType == 8);
            // Types 5 and 6 kill the app process here, before navigateToScreen is called.
            if (logoutType == 5 || logoutType == 6) {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            ConfigRummy.getInstance().navigateToScreen(logoutType);
        } catch (Exception e) {
            // Any failure is passed to DisplayUtils.handleException; steps already done, such as
            // the state changes, are not undone.
            DisplayUtils.getInstance().handleException(ClientApplication.getAppContext(), e);
        }
    }

    /**
     * Filters a copy of the container's tables: "grid" keeps non-tourney tables and "tourney"
     * keeps tourney tables, ignoring case, and any other type returns an empty list. Closed tables
     * are included, unlike in the active counts below.
     */
    public ArrayList<Table> getTablesByType(String type) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        ArrayList<Table> allTables = new ArrayList<>(container.getGameTablesMap().values());
        ArrayList<Table> filteredTables = new ArrayList<>();
        if (allTables.size() > 0) {
            for (int index = 0; index < allTables.size(); index++) {
                Table table = allTables.get(index);
                if (!table.isTourney() && type.equalsIgnoreCase("grid")) {
                    filteredTables.add(table);
                } else if (table.isTourney() && type.equalsIgnoreCase("tourney")) {
                    filteredTables.add(table);
                }
            }
        }
        return filteredTables;
    }

    /**
     * Level numbers 0 to 5 map to names; any other number returns null, which callers must handle.
     */
    public String getLevelName(int level) {
        switch (level) {
            case 0:
                return "Pseudo";
            case 1:
                return "Bronze";
            case 2:
                return "Silver";
            case 3:
                return "Gold";
            case 4:
                return "Platinum";
            case 5:
                return "Platinum+";
            default:
                return null;
        }
    }

    /**
     * Disables the view for 500 ms via the main looper so repeated taps do not open several
     * choosers, then starts a plain-text ACTION_SEND chooser. Failures are printed.
     */
    public void shareText(Context context, View view, String text) {
        try {
            view.setEnabled(false);
            view.setClickable(false);
            // Re-enable the share button after a short delay
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        view.setEnabled(true);
                        view.setClickable(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500L);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(Intent.createChooser(shareIntent, "Share Using"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Numeric level of the player's current ace level, read from the repository.
     */
    public int getUserAceLevel() {
        return getPlayerRepository().getAceLevel().getAceLevel().getLevel();
    }

    /**
     * A null model does nothing; any failure while building or showing the alert is logged.
     */
    public void showAcePointsUpdate(AcePointsModel acePointsModel) {
        if (acePointsModel != null) {
            try {
                AceLevel aceLevel = AceLevel.getAceLevel(acePointsModel.getBetMinAceLevel());
                String message = acePointsModel.getMessage();
                // The update text is appended only when both points and deposit are positive. Its
                // placeholders take the points, the deposit, the name of the bet's minimum ace
                // level, and "Black Points" for OEM apps or "Ace Points" otherwise.
                if (acePointsModel.getAcepoints() > 0 && acePointsModel.getDepositAmount() > 0.0) {
                    String pointsLabel = ConfigRummy.getInstance().getRummyModel().getAppType().isOEM ? "Black Points" : "Ace Points";
                    message = message + "\n\n\n" + StringManager.getInstance().getLobbyData().get(LobbyStrings.GAME_JOIN_ACEPOINTS_UPDATE)
                            .replace("<ACEPOINTS>", String.valueOf(acePointsModel.getAcepoints()))
                            .replace("<DEPOSIT>", String.valueOf(acePointsModel.getDepositAmount()))
                            .replace("<ACELEVEL>", aceLevel.getAceLevelName()).replace("<ACE_OR_BLACK_POINTS>", pointsLabel);
                }
                // The alert is built on the current activity from ConfigRummy; the message is
                // passed to showAlert and then set again as a SpannableString.
                DisplayAlertDialog alertDialog = new DisplayAlertDialog(ConfigRummy.getInstance().getCurrentActivity(),
                        android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "JoinGame", 1);
                alertDialog.showAlert(message.toString());
                alertDialog.setMessage(new SpannableString(message));
            } catch (Exception e) {
                RummyLogger.logException(e);
            }
        }
    }

    /**
     * Counts non-tourney tables that are not closed, from a snapshot of the container's table map.
     */
    public int getActiveGridTableCount() {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        ArrayList<Table> tables = new ArrayList<>(container.getGameTablesMap().values());
        int count = 0;
        for (int index = 0; index < tables.size(); index++) {
            if (!tables.get(index).isTourney() && !tables.get(index).isClosed()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Shows either the location dialog or an access-restricted message for the join source. It
     * returns true when a dialog took over, and false in only one case.
     */
    public boolean showAccessRestrictedDialog(Context context, Table table, String source, BlankHoursClickListeners listener) {
        Pair<Boolean, Boolean> locationState = DynamicLocationController.INSTANCE.getPairState();
        // When the second flag of the location pair is set, the location flow applies: every
        // source except Tourney_Other gets the location dialog, typed "tourney" for Tourney_SnG
        // and TourneyResponse and "game" otherwise.
        if (locationState.getSecond().booleanValue() && !source.equalsIgnoreCase("Tourney_Other")) {
            showLocationDialog(context, table,
                    !source.equalsIgnoreCase("Tourney_SnG") && !source.equalsIgnoreCase("TourneyResponse") ? "game" : "tourney",
                    listener);
            return true;
        }
        // With that flag set, a Tourney_Other source gets no dialog and false, so handleJoinCheck
        // lets the join go past this check.
        if (locationState.getSecond().booleanValue() && source.equalsIgnoreCase("Tourney_Other")) {
            return false;
        }
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String restrictedMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.ACCESS_RESTRICTED_MESSAGE);
        // In a game screen with a table, the restriction is shown as a game alert fragment of type
        // 46; elsewhere the tourney dialogs are closed first and a lobby alert of type 35 is
        // created.
        if (context instanceof GameActivity && table != null) {
            BlankHoursClickListeners dialogListener = listener == null ? TableUtilKt.INSTANCE.buildDialogModel(table, false, true) : listener;
            new GameAlertDialogFragment(context, table, 46, restrictedMessage)
                    .show(((FragmentActivity) context).getSupportFragmentManager(), "GameAlertDialogFragment");
        } else {
            if (container.getPoolTourneyDialog() != null) {
                container.getPoolTourneyDialog().dismiss();
            }
            if (container.getStakeTourneyDialog() != null) {
                container.getStakeTourneyDialog().dismiss();
            }
            new LobbyAlertDialog(context, 35, restrictedMessage, false);
            // Only tourney sources log the error-popup analytics event.
            if (source.equalsIgnoreCase("Tourney_SnG") || source.equalsIgnoreCase("TourneyResponse")
                    || source.equalsIgnoreCase("Tourney_Other")) {
                CTEventSender.getInstance().sendEvent("tournament_Error_popupshown", CTEncoder.getInstance().buildBonusErrorEvent("No", "location check"));
            }
        }
        return true;
    }

    /**
     * Returns {width, height} from dimension resources, truncated to int pixels, with rows 0
     * treated like a single row. Example: rows 3 gives the same width and three times the row
     * height.
     */
    public int[] getActiveTableSize(Context context, int rows) {
        int[] size = new int[2];
        int width = (int) context.getResources().getDimension(R.dimen.active_table_width);
        int height = (int) context.getResources().getDimension(R.dimen.active_table_height);
        if (rows == 0) {
            size[0] = width;
            size[1] = height;
        } else {
            size[0] = width;
            size[1] = rows * height;
        }
        return size;
    }

    /**
     * Builds a default listener from the table when none is passed, lets the rummy callback create
     * the dialog, and stores the dialog on the table when both exist.
     */
    public void showLocationDialog(Context context, Table table, String type, BlankHoursClickListeners listener) {
        BlankHoursClickListeners dialogListener = listener == null ? TableUtilKt.INSTANCE.buildDialogModel(table, false, true) : listener;
        DialogFragment locationDialog = ConfigRummy.getInstance().getRummyCallbacks().createFragmentDialog(context, type, dialogListener);
        if (table != null && locationDialog != null) {
            table.setDialogFragment(locationDialog);
        }
    }

    /**
     * Counterpart of getActiveGridTableCount for tourney tables: tourney tables that are not
     * closed.
     */
    public int getActiveTourneyTableCount() {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        ArrayList<Table> tables = new ArrayList<>(container.getGameTablesMap().values());
        int count = 0;
        for (int index = 0; index < tables.size(); index++) {
            if (tables.get(index).isTourney() && !tables.get(index).isClosed()) {
                count++;
            }
        }
        return count;
    }

    public long getVersionCode() {
        return 7062009L;
    }

    /**
     * Dismisses any showing dialog and always creates a new one, using the phone style when the
     * isTablet string is "phone" and the tablet style otherwise. If creation fails, the old
     * dialog, now dismissed, is shown again and returned.
     */
    public ProgressDialog showProgressDialog(Context context, String msg, ProgressDialog pdialog) {
        if (pdialog != null && pdialog.isShowing())
            pdialog.dismiss();
        try {
            ProgressDialog newDialog = "phone".equalsIgnoreCase(context.getResources().getString(R.string.isTablet)) ? new ProgressDialog(context, R.style.AppCompatAlertDialogStyle) : new ProgressDialog(context, R.style.AppCompatAlertDialogTabletStyle);
            newDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            newDialog.setCancelable(false);
            newDialog.setMessage(msg);
            newDialog.setCanceledOnTouchOutside(false);
            newDialog.setIndeterminate(true);
            pdialog = newDialog;
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(context, e);
        }

        if (pdialog != null && !pdialog.isShowing()) {
            pdialog.show();
        }
        return pdialog;
    }

    /**
     * Unlike showProgressDialog, this reuses an existing dialog: it is dismissed and shown again.
     * A new one with theme 1 is made only when none is passed, and the result is always showing.
     */
    public ProgressDialog ensureProgressDialog(Context context, ProgressDialog pdialog) {
        if (pdialog != null) {
            dismissProgressDialog(pdialog);
        }
        if (pdialog == null) {
            pdialog = new ProgressDialog(context, 1);
            pdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pdialog.setCancelable(false);
            pdialog.setCanceledOnTouchOutside(false);
            pdialog.setIndeterminate(true);
        }
        if (!pdialog.isShowing()) {
            pdialog.show();
        }
        return pdialog;
    }

    /**
     * maxGames 0 gives "Targeting", completed equal to max gives "Completion", and anything else,
     * such as 2 of 5, gives "Progress". A null model is logged and gives an empty string.
     */
    public String getProgressStage(CommunicationCenterPopUpModel popUpModel) {
        try {
            return popUpModel.getMaxGames() == 0 ? "Targeting"
                    : popUpModel.getCompletedGames() == popUpModel.getMaxGames() ? "Completion" : "Progress";
        } catch (Exception e) {
            RummyLogger.logException(e);
            return "";
        }
    }

    /**
     * Parses with one US-locale pattern and formats with another. A parse failure gives an empty
     * string, while a null date or an invalid pattern throws.
     */
    public String convertDateFormat(String date, String fromFormat, String toFormat) {
        try {
            Date parsedDate = new SimpleDateFormat(fromFormat, Locale.US).parse(date);
            return new SimpleDateFormat(toFormat, Locale.US).format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    // Formats an amount in lakhs and crores, optionally with the rupee symbol
    public String formatAmount(String amount, boolean withSymbol) {
        String rupeeSymbol = ConfigRummy.getInstance().getContext().getResources().getString(R.string.rupeeSymbol);
        // Amounts of 1e5 and above are shown in lakhs and 1e7 and above in crores, with at most
        // two decimals. Examples: "250000" gives "2.5 Lakh", "12500000" gives "1.25 Crore", and
        // "99.50" gives "99.5". A non-numeric amount throws NumberFormatException.
        if (Double.parseDouble(amount) >= 100000.0) {
            if (Double.parseDouble(amount) >= 1E07) {
                String crores = new DecimalFormat("0.##").format(Double.parseDouble(amount) / 1E07);
                if (withSymbol) {
                    return rupeeSymbol + crores + " Crore";
                }
                return crores + " Crore";
            }
            String lakhs = new DecimalFormat("0.##").format(Double.parseDouble(amount) / 100000.0);
            if (withSymbol) {
                return rupeeSymbol + lakhs + " Lakh";
            }
            return lakhs + " Lakh";
        }
        String trimmedAmount = stripTrailingZeros(amount);
        return withSymbol ? rupeeSymbol + trimmedAmount : trimmedAmount;
    }

    /**
     * An empty date or the literal "null" gives an empty string. Otherwise the yyyy-EEE-dd-MMM
     * HH:mm tourney date is reformatted with a short or full day name and 12-hour time, every dot
     * is removed and lowercase am/pm is uppercased; a parse failure yields an empty string through
     * convertDateFormat.
     */
    public String formatTourneyDate(String date, boolean shortDayName) {
        if (!date.equalsIgnoreCase("") && !date.equalsIgnoreCase("null")) {
            return convertDateFormat(date, "yyyy-EEE-dd-MMM HH:mm", shortDayName ? "EEE dd MMM, hh:mm a" : "EEEE dd MMM, hh:mm a").replace(".", "")
                    .replace("am", "AM").replace("pm", "PM");
        }
        return "";
    }

    /**
     * An empty dateTime uses the lobby ping time (dd MMM yyyy HH:mm); otherwise dateTime must be
     * in yyyy-MM-dd HH:mm. Either way the result is "$D_" plus epoch milliseconds, and a parse
     * failure is thrown to the caller.
     */
    public String getTimestampId(String dateTime) throws Exception {
        A23Time.INSTANCE.getCurrentNtpTimeMillis();
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        SimpleDateFormat serverFormat = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US);
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        if (dateTime.isEmpty()) {
            return "$D_" + serverFormat.parse(container.getPingDate().getPingDate()).getTime();
        }
        return "$D_" + inputFormat.parse(dateTime).getTime();
    }

    /**
     * Only strings containing a dot are trimmed, so "100" stays "100". Examples: "10.50" gives
     * "10.5", and "10.00" gives "10." and then "10".
     */
    public String stripTrailingZeros(String value) {
        try {
            if (value.contains(".")) {
                value = value.replaceAll("0*$", "");
                value = value.replaceAll("\\.$", "");
            }
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return value;
    }

    /**
     * Device time as dd/MM/yy,HH:mm:ss, with a two-digit year.
     */
    public String getCurrentTimestamp() throws Exception {
        Locale locale = Locale.US;
        long timeInMillis = Calendar.getInstance(locale).getTimeInMillis();
        Date date = new Date(timeInMillis);
        return new SimpleDateFormat("dd/MM/yy,HH:mm:ss", locale).format(date).toString();
    }

    /**
     * A game IP with a non-zero port on the definition takes precedence; otherwise the server name
     * is looked up in the container's server map. A missing map entry throws inside the try, is
     * logged, and leaves the configuration's URI unchanged.
     */
    public void setServerUrl(GameDefStatus gameDefStatus, Configuration configuration, ApplicationContainer container) {
        if (gameDefStatus.getGameIP() != null && gameDefStatus.getGamePort() != 0) {
            try {
                configuration.setSocketUri("http://" + gameDefStatus.getGameIP() + ":" + gameDefStatus.getGamePort());
            } catch (Exception e) {
                RummyLogger.logException(e);
            }
        } else {
            String serverKey = gameDefStatus.getGameServerName();
            ServerDeatils serverDetails = container.getServerDeatilsMap().get(serverKey);
            try {
                configuration.setSocketUri("http://" + serverDetails.getIp() + ":" + serverDetails.getPort());
            } catch (Exception e) {
                RummyLogger.logException(e);
            }
        }
    }

    // Rearranges the date into "yyyy-MMM-dd HH:mm" before parsing
    public final Date parseTourneyDate(String date, String dateType) {
        // Start dates in yyyy-EEE-dd-MMM HH:mm are split on "-" into year, day name, day and month
        // and rebuilt as year-month-day time, dropping the day name. Ping dates in dd MMM yyyy
        // HH:mm are split on spaces and rebuilt the same way. Any failure, or an unknown date
        // type, returns the current device time instead of throwing.
        Date parsedDate = new Date();
        try {
            String formattedDate = "";
            if (dateType.equalsIgnoreCase("tourney_start_date")) {
                String[] dateTimeParts = date.split(" ");
                String[] dateParts = dateTimeParts[0].split("-");
                formattedDate = dateParts[0] + "-" + dateParts[3] + "-" + dateParts[2] + " " + dateTimeParts[1];
            } else if (dateType.equalsIgnoreCase("lobby_ping_date")) {
                String[] dateTimeParts = date.split(" ");
                formattedDate = dateTimeParts[2] + "-" + dateTimeParts[1] + "-" + dateTimeParts[0] + " " + dateTimeParts[3];
            }
            parsedDate = new SimpleDateFormat("yyyy-MMM-dd HH:mm", Locale.US).parse(formattedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parsedDate;
    }

    public void updateTourneyTabs(TourneyTabsConfigModel tabsConfigModel) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            // Tabs are reset to the local defaults first, so each call starts from the full set.
            container.initTourneyTabs();
            if (tabsConfigModel != null && tabsConfigModel.getTourneyTabConfigs() != null && tabsConfigModel.getTourneyTabConfigs().size() > 0) {
                LinkedHashMap<String, TourneyTabConfig> tabConfigMap = container.getTourneyTabHM();
                // The defaults are copied before the map is cleared so server tabs can be matched
                // against them. Server names with no local default are dropped, and the map ends
                // up in the server's order with the server's titles, order values and tag names. A
                // null or empty server list leaves the defaults in place.
                LinkedHashMap<String, TourneyTabConfig> defaultTabConfigs = (LinkedHashMap<String, TourneyTabConfig>) tabConfigMap.clone();
                tabConfigMap.clear();
                // Keep only the tabs sent by the server, in the server's order
                for (TourneyTabConfig serverConfig : tabsConfigModel.getTourneyTabConfigs()) {
                    TourneyTabConfig localConfig = defaultTabConfigs.get(serverConfig.getTourneyTabName());
                    if (localConfig != null) {
                        localConfig.setTabTitle(serverConfig.getTabTitle());
                        localConfig.setTabOrder(serverConfig.getTabOrder());
                        localConfig.setTourneyTagName(serverConfig.getTourneyTagName());
                        tabConfigMap.put(serverConfig.getTourneyTabName(), localConfig);
                    }
                }
            }
            // Once the player is past the age limit, the Beginner tab is removed even if the
            // server listed it, and the Registering filter's registering flag is cleared. Errors
            // are printed and leave the tabs as far as the update had got.
            if (!isUnderAgeLimit()) {
                container.getTourneyTabHM().remove("Beginner");
                TourneyFilterModel filterModel = AppDataPref.getInstance().getTourneyFilter("Registering");
                if (filterModel != null) {
                    filterModel.setRegistering(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the registered game-switch dialog whose tag equals the table id, ignoring case, or
     * null if there is none.
     */
    public DraggableGameSwitchDialog findGameSwitchDialog(String tableId) {
        final ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        for (int index = 0; index < container.getIoCallBacks().size(); index++) {
            if (container.getIoCallBacks().get(index) instanceof DraggableGameSwitchDialog && ((DraggableGameSwitchDialog) container.getIoCallBacks().get(index)).getDialogTag().equalsIgnoreCase(tableId)) {
                return (DraggableGameSwitchDialog) container.getIoCallBacks().get(index);
            }
        }
        return null;
    }


    /**
     * Returns the icon, readable name and short code for the allowed ace levels. An empty list, a
     * list containing 6, or the AceLevelIcons feature being off gives (0, "", ""), which
     * buildGameTags treats as no tag.
     */
    public AceLevelInfo getAceLevelInfo(List<Integer> allowedAcelevelList) {
        if (allowedAcelevelList.size() == 0 || allowedAcelevelList.contains(6)||!RedirectionUtils.isFeatureEnabled("AceLevelIcons")) {
            return new AceLevelInfo(0,"","");
        }

        // Single levels 1 to 5 each get their own icon and a one-letter code.
        if (allowedAcelevelList.size() == 1) {
            int aceLevel = allowedAcelevelList.get(0);
            String aceLevelName = AceLevel.getAceLevel(aceLevel).getAceLevelName();
            if (aceLevel == 1) {
                return new AceLevelInfo(R.drawable.al_bronze,aceLevelName,"B");
            } else if (aceLevel == 2) {
                return new AceLevelInfo(R.drawable.al_silver,aceLevelName,"S");
            } else if (aceLevel == 3) {
                return new AceLevelInfo(R.drawable.al_gold,aceLevelName,"G");
            } else if (aceLevel == 4) {
                return new AceLevelInfo(R.drawable.al_diamond,aceLevelName,"D");
            } else if (aceLevel == 5) {
                return new AceLevelInfo(R.drawable.al_ambassador,aceLevelName,"A");
            }

        } else if (allowedAcelevelList.size() == 2) {
            // Only ascending consecutive pairs are recognised, for example [2, 3] gives code "SG"
            // with both level names joined by "and", and [4, 5] is shown as the first name plus
            // "and above". [3, 2] or [1, 3] fall through to the empty result.
            int aceLevel1 = allowedAcelevelList.get(0);
            int aceLevel2 = allowedAcelevelList.get(1);
            // requireNonNull throws if a level number has no AceLevel, before the pair is checked.
            String aceLevel1Name = Objects.requireNonNull(AceLevel.getAceLevel(aceLevel1)).getAceLevelName();
            String aceLevel2Name = Objects.requireNonNull(AceLevel.getAceLevel(aceLevel2)).getAceLevelName();

            if (aceLevel1 == 1 && aceLevel2 == 2) {
                return new AceLevelInfo(R.drawable.al_bs,aceLevel1Name+" and "+aceLevel2Name,"BS");
            } else if (aceLevel1 == 2 && aceLevel2 == 3) {
                return new AceLevelInfo(R.drawable.al_sg,aceLevel1Name+" and "+aceLevel2Name,"SG");
            } else if (aceLevel1 == 3 && aceLevel2 == 4) {
                return new AceLevelInfo(R.drawable.al_gd,aceLevel1Name+" and "+aceLevel2Name,"GD");
            } else if (aceLevel1 == 4 && aceLevel2 == 5) {
                return new AceLevelInfo(R.drawable.al_d_plus,aceLevel1Name+" and above","D+");
            }

        } else if (allowedAcelevelList.size() == 3) {
            // Triples follow the same rule: a run ending at 5 is labelled with the first name plus
            // "and above" and a plus code, and other runs list every name.
            int aceLevel1 = allowedAcelevelList.get(0);
            int aceLevel2 = allowedAcelevelList.get(1);
            int aceLevel3 = allowedAcelevelList.get(2);

            String aceLevel1Name = Objects.requireNonNull(AceLevel.getAceLevel(aceLevel1)).getAceLevelName();
            String aceLevel2Name = Objects.requireNonNull(AceLevel.getAceLevel(aceLevel2)).getAceLevelName();
            String aceLevel3Name = Objects.requireNonNull(AceLevel.getAceLevel(aceLevel3)).getAceLevelName();

            if (aceLevel1 == 1 && aceLevel2 == 2 && aceLevel3 == 3) {
                return new AceLevelInfo(R.drawable.al_bsg,aceLevel1Name+","+aceLevel2Name+" and "+aceLevel3Name,"BSG");
            } else if (aceLevel1 == 2 && aceLevel2 == 3 && aceLevel3 == 4) {
                return new AceLevelInfo(R.drawable.al_sgd,aceLevel1Name+","+aceLevel2Name+" and "+aceLevel3Name,"SGD");
            } else if (aceLevel1 == 3 && aceLevel2 == 4 && aceLevel3 == 5) {
                return new AceLevelInfo(R.drawable.al_g_plus,aceLevel1Name+" and above","G+");
            }
        } else if (allowedAcelevelList.size() == 4) {
            // Quadruples likewise: 1 to 4 lists all four names, and 2 to 5 becomes "S+".
            int aceLevel1 = allowedAcelevelList.get(0);
            int aceLevel2 = allowedAcelevelList.get(1);
            int aceLevel3 = allowedAcelevelList.get(2);
            int aceLevel4 = allowedAcelevelList.get(3);

            String aceLevel1Name = Objects.requireNonNull(AceLevel.getAceLevel(aceLevel1)).getAceLevelName();
            String aceLevel2Name = Objects.requireNonNull(AceLevel.getAceLevel(aceLevel2)).getAceLevelName();
            String aceLevel3Name = Objects.requireNonNull(AceLevel.getAceLevel(aceLevel3)).getAceLevelName();
            String aceLevel4Name = Objects.requireNonNull(AceLevel.getAceLevel(aceLevel4)).getAceLevelName();

            if (aceLevel1 == 1 && aceLevel2 == 2 && aceLevel3 == 3 && aceLevel4 == 4) {
                return new AceLevelInfo(R.drawable.al_bsgd,aceLevel1Name+","+
                        aceLevel2Name+","+aceLevel3Name+" and "+aceLevel4Name,"BSGD");
            } else if (aceLevel1 == 2 && aceLevel2 == 3 && aceLevel3 == 4 && aceLevel4 == 5) {
                return new AceLevelInfo(R.drawable.al_s_plus,aceLevel1Name+" and above","S+");
            }
        }
        // Lists longer than four and unrecognised combinations also give the empty result.
        return new AceLevelInfo(0,"","");
    }
}
