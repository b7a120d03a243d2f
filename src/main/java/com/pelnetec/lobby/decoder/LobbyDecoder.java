/*
 * Decodes lobby server commands into UI models, player and container state, and rows of the local
 * game-definition table. Most commands are text of the form "Header#payload". The parsers split on
 * '#', take the payload, and read fields by position after splitting on '@', '$', '*', ',' or ':'.
 * Game definitions flow from parseLobbyData or updateGameDef through buildGameDef into the DAO.
 * saveGluModels later updates their counts, and toGameDefStatus turns stored rows back into UI
 * status objects. Most parsers catch their own exceptions and show them through DisplayUtils;
 * several also report the failure to the server as a "DB#" lobby message through sendDbError.
 */
package com.pelnetec.lobby.decoder;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.a23.logger.Logger;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.lordetia.netty.client.io.NettyClientHandler;
import com.google.gson.Gson;
import com.pelnetec.ClientApplication;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.GameDefDao;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.db.RummyDBAccess;
import com.pelnetec.game.pojo.ResultMessagesMap;
import com.pelnetec.lobby.domain.ActiveGame;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.domain.ServerDeatils;
import com.pelnetec.lobby.domain.ShardingServerDetails;
import com.pelnetec.lobby.io.LobbyIOClient;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.model.CancelRedeemListDo;
import com.pelnetec.lobby.model.CloseGameModel;
import com.pelnetec.lobby.model.ClosedefModel;
import com.pelnetec.lobby.model.GLUModel;
import com.pelnetec.lobby.model.LobbyUpdateModel;
import com.pelnetec.lobby.model.LoginModel;
import com.pelnetec.lobby.model.PingModel;
import com.pelnetec.lobby.model.RummySchoolUserDataModel;
import com.pelnetec.lobby.model.ServerDetailsModel;
import com.pelnetec.lobby.model.SlideDetailsModel;
import com.pelnetec.lobby.model.ToolTips;
import com.pelnetec.lobby.model.TooltipModel;
import com.pelnetec.lobby.model.TourneyBannerDetailsModel;
import com.pelnetec.lobby.model.TourneyBannerModel;
import com.pelnetec.lobby.model.TourneyEndModel;
import com.pelnetec.lobby.model.TourneyGiftVoucherModel;
import com.pelnetec.lobby.model.TourneyInfoModel;
import com.pelnetec.lobby.model.TourneyLobbyUpdateModel;
import com.pelnetec.lobby.model.TourneyShareContentModel;
import com.pelnetec.lobby.model.TourneyTabConfig;
import com.pelnetec.lobby.model.TourneyTabsConfigModel;
import com.pelnetec.lobby.pojo.lobby.ActivityStatusModel;
import com.pelnetec.lobby.pojo.lobby.GEBmodel;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.pojo.lobby.HappyHoursGameEnd;
import com.pelnetec.lobby.pojo.lobby.TTimingsData;
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus;
import com.pelnetec.lobby.pojo.lobby.TourneyRegUnRegStatus;
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel;
import com.pelnetec.lobby.pojo.tourney.LeaderBoard;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.lobby.utils.RegTourneyDataModel;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.preferences.AppDataPref;
import com.pelnetec.redirection.RedirectionUtils;
import com.pelnetec.startup.ConfigRummy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no parse state between calls. Every method works only on its arguments plus shared
 * singletons: the application container, PlayerRepository, DataRepository, AppDataPref and the DAO
 * behind RummyDBAccess. Some methods use the container captured in the constructor. Others fetch
 * it again from ApplicationContext on each call.
 */
public class LobbyDecoder {
    /**
     * Cast once when the decoder is built. Methods that read this field see the container that
     * ApplicationContext held at that moment, not any container installed later.
     */
    protected ApplicationContainer container;
    private static volatile LobbyDecoder sInstance;
    /**
     * The runtime simple class name, so a subclass logs under its own name rather than
     * "LobbyDecoder".
     */
    protected String TAG;

    /**
     * getInstance creates the first decoder lazily, so the container captured here is the one
     * registered at that first call. The constructor is public, so other code can also build
     * instances that each capture the container current at their own creation.
     */
    public LobbyDecoder() {
        this.container = (ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer();
        this.TAG = this.getClass().getSimpleName();
    }

    /**
     * Double-checked lazy init on a volatile sInstance; all decoders share one
     * container reference.
     */
    public static LobbyDecoder getInstance() {
        if (sInstance == null) {
            synchronized (LobbyDecoder.class) {
                if (sInstance == null) {
                    sInstance = new LobbyDecoder();
                }
            }
        }
        return sInstance;
    }

    /**
     * The delimiter is a regex, so a metacharacter such as '$' or '*' must be passed quoted. The
     * method returns only the token between the first and second delimiter: "n:abc" gives "abc",
     * and "a:b:c" gives "b". String.split drops trailing empty tokens, so "n:" yields one token
     * and the method returns null. applyPlayerData therefore hands null to its setters when a key
     * has no value.
     */
    public static String splitSecond(String sampleStr, String delimiter) {
        if (sampleStr.split(delimiter).length > 1) {
            return sampleStr.split(delimiter)[1];
        }
        return null;
    }

    /**
     * Marks each listed game definition as "close", storing the server's close message and
     * timestamp on the row. Each gid must be a decimal string. A non-numeric gid throws
     * NumberFormatException out of the loop, so rows after it are not updated. The method runs on
     * the calling thread; closeGamesAsync is the wrapper that moves it to a background executor.
     */
    public static void closeGamesInDb(List<CloseGameModel> closeGamesList) {
        for (CloseGameModel closeGameModel : closeGamesList) {
            int gameId = Integer.parseInt(closeGameModel.getGid());
            RummyDBAccess.INSTANCE.getGameDefDao().updateGameDefStatus(gameId, "close", closeGameModel.getCloseMessage(), closeGameModel.getTimeStamp());
        }
    }

    /**
     * The payload after '#' has the form "<action>-<code>@<key:value,...>". For example,
     * "X#Add-rs@GID:12,BT:5" gives action "Add", code "RS" and items ["GID:12","BT:5"].
     * buildGameDef turns these into a row with gid 12, bet 5 and sub game type "RealStake"; the
     * row is inserted and "RealStake" is returned. For "remove" or "delete", the method returns
     * the stored row's sub type, or null when no row exists. Any other action, and any exception,
     * also yields null.
     */
    public String updateGameDef(Command command) {
        String result = null;
        try {
            String data = command.getData();
            String gameDetailsStr = data.split("#")[1];
            String[] mainSplit = gameDetailsStr.split("@");
            String mainParam = mainSplit[0];
            String action = mainParam.split("-")[0];
            // Upper-cased because getGameTypeName matches the codes case-sensitively; a lower-case
            // "rs" would otherwise map to an empty type name and a non-cash game.
            String gameCode = mainParam.split("-")[1].toUpperCase();
            String[] gamesArr = mainSplit[1].split(",");
            GameDef gameDef = buildGameDef(gamesArr, gameCode);
            if (action.equalsIgnoreCase("Add")) {
                // Before inserting, the new row is flagged as scheduled when the notify helper's
                // scheduled games for the current player name contain its gid. This way a re-added
                // definition keeps its notification mark.
                gameDef.setScheduledToNotify(DataRepository.betsNotifyHelper.getScheduledGames(PlayerRepository.INSTANCE.getPlayerName()).contains(gameDef.getGid()));
                RummyDBAccess.INSTANCE.getGameDefDao().insertGameDefs(gameDef);
                result = gameDef.getSubGameType();
            } else if (action.equalsIgnoreCase("remove") || action.equalsIgnoreCase("delete")) {
                RummyDBAccess dbAccess = RummyDBAccess.INSTANCE;
                // Only the parsed gid is used for removal. The stored row is looked up, and its
                // own sub type is returned before the row is deleted. A gid with no stored row
                // deletes nothing and returns null.
                GameDef gameDefFromDb = dbAccess.getGameDefDao().getGameById(gameDef.getGid());
                if (gameDefFromDb != null) {
                    result = gameDefFromDb.getSubGameType();
                    dbAccess.getGameDefDao().delete(gameDefFromDb);
                }
            }
            return result;
        } catch (Exception e) {
            Logger.INSTANCE.logThrowable(e);
            return null;
        }
    }

    /**
     * gameDetails is a '$'-separated list of games, and each game is a comma-separated list of
     * key:value items. Pattern.quote is required because an unquoted "$" is the end-of-input
     * anchor and would leave the whole string as one element. All games are parsed before the
     * single insertGameDefList call. A malformed entry anywhere therefore aborts the batch before
     * anything is written, shows the error and sends a DB# report.
     */
    public final void saveGamesInfo(String gameDetails, String gameCode) {
        try {
            String[] split = gameDetails.split(Pattern.quote("$"));
            ArrayList<GameDef> gameDefList = new ArrayList<>();

            for (int i = 0; i < split.length; i++) {

                String data = split[i];
                String[] array = data.split(",");
                gameDefList.add(buildGameDef(array, gameCode));
            }
            RummyDBAccess.INSTANCE.getGameDefDao().insertGameDefList(gameDefList);
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
            e.printStackTrace();
            sendDbError("Exception at LobbyDecoder getGamesInfo");
        }
    }

    /**
     * Decodes the player's running games into ActiveGame objects. The payload after '#' holds
     * '$'-separated entries. Entries containing "Tourney" or "tourney" are tournament seats; all
     * others are table games. isLack decides which player list receives the result. The method
     * always returns an empty string, whether parsing succeeds, fails or finds nothing.
     */
    public String parseActiveGames(String command, boolean isLack) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance()
                    .getAbstractContainer();
            if (command.split("#").length > 1) {
                String activeGamesData = command.split("#")[1];
                ArrayList<ActiveGame> activeGamesList = new ArrayList<>();

                String[] gamesArray = activeGamesData.split(Pattern.quote("$"));
                for (int i = 0; i < gamesArray.length; i++) {
                    DisplayUtils.getInstance().logDebug(TAG, "lackGamesList : " + gamesArray[i]);
                    // Processing stops at the first empty entry, not just skips it. For example,
                    // "a$$b" splits into "a", "" and "b", and "b" is never read. Trailing empties
                    // never reach here because split drops them.
                    if (gamesArray[i].equalsIgnoreCase(""))break;
                    if (!gamesArray[i].contains("Tourney") && !gamesArray[i].contains("tourney")) {
                        String game = gamesArray[i];
                        String[] gameArray = game.split(",");
                        // Table-game fields are positional "key:value" pairs, and only the part
                        // after the first ':' is kept. Positions 0 to 5 are game id, game
                        // definition id, server type name, table id, host and port. The definition
                        // id and the port must be integers, or the whole method falls into the
                        // catch.
                        String gameId = gameArray[0].split(":")[1];
                        int gameDefId = Integer.parseInt(gameArray[1].split(":")[1]);
                        String gameName = gameArray[2].split(":")[1];
                        String tableId = gameArray[3].split(":")[1];
                        String host = gameArray[4].split(":")[1];
                        String portStr = gameArray[5].split(":")[1];
                        int port = Integer.parseInt(portStr);
                        // A game becomes an ActiveGame only when its definition already exists in
                        // the local table, and its status is rebuilt from that row through
                        // toGameDefStatus. Any unknown definition sets the container flag for lack
                        // games containing non-allowed mobile games. This happens whether the call
                        // is for the lack list or the active list.
                        GameDef gameDef = getGameDefDao().getGameById(gameDefId);
                        if (gameDef != null) {
                            ActiveGame activeGame = new ActiveGame();
                            GameDefStatus gameDefstatus = toGameDefStatus(gameDef);
                            activeGame.setGameDefStatus(gameDefstatus);
                            activeGame.setGameID(gameId);
                            activeGame.setServerType(gameName);
                            activeGame.setTableID(tableId);
                            activeGame.setOldHost(host);
                            activeGame.setOldPort(port);
                            activeGamesList.add(activeGame);
                        } else {
                            container.setLackContainsNonAlloweMobileGames(true);
                        }
                    } else {
                        // Tourney entries are also "key:value" by position: 0 tourney id, 1 name,
                        // 3 type and 4 level; position 2 is not read. For a type containing
                        // "POOL", position 5 is the tourney start time and positions 7 and 8 are
                        // server IP and port. Other types read entry dollars from 5 and start time
                        // from 6, with IP and port also at 7 and 8. The fields that do not apply
                        // to the type are set to empty strings.
                        String game = gamesArray[i];
                        String[] gameArray = game.split(",");
                        TourneyStartModel model = new TourneyStartModel();
                        String tourneyId = gameArray[0].split(":")[1];
                        String gameName = gameArray[1].split(":")[1];
                        String tourneyType = gameArray[3].split(":")[1];
                        String level = gameArray[4].split(":")[1];

                        String dollars, startTime, tourneyStartTime, serverIp, port;

                        if (tourneyType.toUpperCase().contains("POOL")) {

                            tourneyStartTime = gameArray[5].split(":")[1];
                            serverIp = gameArray[7].split(":")[1];
                            port = gameArray[8].split(":")[1];
                            dollars = "";
                            startTime = "";

                        } else {
                            dollars = gameArray[5].split(":")[1];
                            model.setEntryStake(dollars);
                            startTime = gameArray[6].split(":")[1];
                            serverIp = gameArray[7].split(":")[1];
                            port = gameArray[8].split(":")[1];
                            tourneyStartTime = "";
                        }

                        // The live flag is applied only when a tenth field exists. Shorter entries
                        // leave the model's default, and any value other than "Y", in any case,
                        // sets it false.
                        if (gameArray.length > 9) {
                            String isLiveStr = gameArray[9].split(":")[1];
                            if (isLiveStr != null) {
                                model.setLive(isLiveStr.equalsIgnoreCase("Y"));
                            }
                        }

                        model.setTourneyID(tourneyId);
                        model.setTourneyName(gameName);
                        model.setType(tourneyType);
                        model.setTourneyLevel(level);
                        model.setDollars(dollars);
                        model.setStartTime(startTime);
                        model.setTourneyStartTime(tourneyStartTime);
                        TourneyTabsConfigModel tourneyTabsConfigModel = PlayerRepository.INSTANCE.getTourneyTabsConfigModel();

                        // The three show flags come from the first tab config whose level equals
                        // this tourney's level, ignoring case. When no config matches or none is
                        // loaded, the model keeps its defaults.
                        if (tourneyTabsConfigModel != null) {
                            for (TourneyTabConfig config : tourneyTabsConfigModel.getTourneyTabConfigs()) {
                                if (config.getTabLevel().equalsIgnoreCase(level)) {
                                    model.setShowLeaderBoard(config.getShowLeaderBoard().equalsIgnoreCase("Y"));
                                    model.setShowInfo(config.getShowInfo().equalsIgnoreCase("Y"));
                                    model.setShowPrizes(config.getShowPrizes().equalsIgnoreCase("Y"));
                                    break;
                                }
                            }
                        }

                        // Stores the tourney's server IP and port in the player's sharding map,
                        // keyed by tourney id, replacing any earlier entry for the same id. This
                        // write happens per entry, before the list is stored, so it persists even
                        // if a later entry fails to parse.
                        ShardingServerDetails shardingServerDetails = new ShardingServerDetails();
                        shardingServerDetails.setTourneyID(tourneyId);
                        shardingServerDetails.setIp(serverIp);
                        shardingServerDetails.setPort(Integer.parseInt(port));

                        this.container.getPlayer().getShardingServerDetailsHashMap().put(tourneyId, shardingServerDetails);

                        ActiveGame tourActiveGame = new ActiveGame();
                        tourActiveGame.setTourneyGame(true);
                        tourActiveGame.setTourneyStartModel(model);
                        activeGamesList.add(tourActiveGame);
                    }
                }
                // The stored list is replaced only when at least one game was decoded. An empty
                // payload, or one whose table games are all unknown, leaves the previous list in
                // place. The old list object is cleared before the new one is set, so any holder
                // of a reference to it sees it emptied.
                if (activeGamesList.size() > 0) {
                    if (isLack) {
                        this.container.getPlayer().getLackGames().clear();
                        this.container.getPlayer().setLackGames(activeGamesList);
                    } else {
                        this.container.getPlayer().getActiveGamesInfoFromServer().clear();
                        this.container.getPlayer().setActiveGamesInfoFromServer(activeGamesList);
                    }
                    DisplayUtils.getInstance().logDebug(TAG, "activeGamesList.toString() :" + activeGamesList.toString());
                }
            }
        } catch (Exception e) {
            // An exception on any entry skips the list assignment entirely. Games decoded before
            // the failure are discarded, while sharding entries already written stay in the
            // player's map.
            DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
        }

        return "";
    }

    /**
     * The payload after '#' is a '*'-separated list of tagged items, and tags are matched by
     * prefix; unknown tags are ignored. Only the login status and user id go into the returned
     * LoginModel. The other tags update Player, PlayerRepository or the player data through
     * applyPlayerData. Most tags have their own try, so one bad item does not stop the rest. An
     * exception in the "s:", "userId:" or "player@" branches ends the loop, but the model is still
     * returned with whatever was set before.
     */
    public UIModel parseLoginData(String command) {
        LoginModel loginModel = new LoginModel();
        try {
            String[] loginResultStr = command.split("#");
            String loginDataStr = loginResultStr[1];
            String[] loginData = loginDataStr.split(Pattern.quote("*"));
            for (int i = 0; i < loginData.length; i++) {
                if (loginData[i].startsWith("s:")) {
                    loginModel.setLoginStatus(loginData[i].split(":")[1]);
                } else if (loginData[i].startsWith("userId:")) {
                    String userIdStr=loginData[i];
                    // Takes everything after the "userId:" prefix rather than splitting on ':', so
                    // an id containing ':' survives whole. An empty id leaves the model's user id
                    // unset.
                    String userId = userIdStr.substring(userIdStr.indexOf("userId:") + "userId:".length());
                    if (!userId.equalsIgnoreCase("")){
                        loginModel.setLoggedInUserID(userId);
                    }
                } else if (loginData[i].startsWith("player@")) {
                    // The text between the first and second '@' is split on commas and handed to
                    // applyPlayerData. Each resulting item is itself "key:value".
                    String[] playerData = loginData[i].split("@")[1].split(",");
                    applyPlayerData(playerData);
                } else if (loginData[i].startsWith("fav:")) {
                    // The value is "poolId-stakeId". Only the pool id is stored as the favourite
                    // game id. For example, "fav:15-3" stores "15". Both "fav:NA" and a value
                    // without '-' store "NA".
                    try {
                        String favouritePoolId = "NA";
                        String favouriteStakeId = "NA";
                        if (loginData[i].contains("fav:")) {
                            String favouriteData = loginData[i].split(":")[1];
                            if (favouriteData.contains("-")) {
                                favouritePoolId = favouriteData.split("-")[0];
                                if (!favouriteData.split("-")[0].equalsIgnoreCase("NA")) {
                                    favouriteStakeId = favouriteData.split("-")[1];
                                }
                            }
                        }
                        PlayerRepository.INSTANCE.setFavouriteGameId(favouritePoolId);
                    } catch (Exception e) {
                        DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
                    }
                } else if (loginData[i].startsWith("ALE:")) {
                    try {
                        String[] verifiyEmailCommand = loginData[i].split(":");
                        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                        Player player = container.getPlayer();
                        if (player != null) {
                            // "ALE:true", in any case, enables report-a-problem; any other value
                            // disables it. A bare "ALE:" splits to one element, so index 1 throws,
                            // and the local catch shows the error and leaves the status unchanged.
                            // Nothing happens when no player is set.
                            if (verifiyEmailCommand != null && verifiyEmailCommand.length > 0 && verifiyEmailCommand[1].equalsIgnoreCase("true")) {
                                player.setReportAProblemStatus(true);
                            } else {
                                player.setReportAProblemStatus(false);
                            }
                        }
                    } catch (Exception e) {
                        DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
                    }
                }else if (loginData[i].startsWith("rummySchoolBonus:")) {
                    try {
                        Player player= ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getPlayer();
                        // The raw text after the prefix is stored as the bonus flag without
                        // validation. An empty remainder stores an empty string.
                        String rummySchoolFlagStr = loginData[i].substring(loginData[i].indexOf("rummySchoolBonus:") + "rummySchoolBonus:".length());
                        player.setRummySchoolBonusFlag(rummySchoolFlagStr);
                    } catch (Exception e) {
                        DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
                    }
                }  else if (loginData[i].startsWith("isPracticeGamesEnabled:")) {
                    try {
                        Player player = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getPlayer();
                        String practiceGameFlagStr = loginData[i].substring(loginData[i].indexOf("isPracticeGamesEnabled:") + "isPracticeGamesEnabled:".length());
                        // Only "Y", in any case, enables practice games; an empty or any other
                        // value disables them.
                        boolean isPracticeEnabled = "Y".equalsIgnoreCase(practiceGameFlagStr);
                        player.setPracticeGamesEnabled(isPracticeEnabled);
                    } catch (Exception e) {
                        DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
                    }
                } else if(loginData[i].startsWith("maxRegistration:")) {
                    try { String appParam = loginData[i];
                        String maxCount=appParam.substring(appParam.indexOf("maxRegistration:")+"maxRegistration:".length());
                        // A non-numeric count is caught locally and the repository keeps its
                        // previous favourite count.
                        PlayerRepository.INSTANCE.setFavouriteCount(Integer.parseInt(maxCount));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if(loginData[i].startsWith("registreredCount:")){
                    try {
                        String appParam = loginData[i];
                        String segmentCount=appParam.substring(appParam.indexOf("registreredCount:")+"registreredCount:".length());
                        // Parsed as an integer and stored through the repository's segment count
                        // setter. A non-numeric value leaves the old count.
                        PlayerRepository.INSTANCE.setSegmentCount(Integer.parseInt(segmentCount));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if(loginData[i].startsWith("gameAssist:")){
                    try {
                        String appParam = loginData[i];
                        String playerIdStatus=appParam.substring(appParam.indexOf("gameAssist:")+"gameAssist:".length());
                        // "true", in any case, sets the repository's player id flag; any other
                        // value clears it.
                        PlayerRepository.INSTANCE.setPlayerIdFlag("true".equalsIgnoreCase(playerIdStatus));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
        }
        return loginModel;
    }

    /**
     * First touches the lobby connection. When it has no channel context, the method reconnects;
     * otherwise it resets the heartbeat counter, and failures in either step are shown but do not
     * stop parsing. The payload after '#' is a date-time string whose fourth space-separated token
     * is the time of day. For example, a fourth token "13:05:22" gives the ping time "1:05 PM",
     * because DateFormat.parse reads "13:05" and ignores the rest.
     */
    public UIModel parsePingResponse(String command) {
        PingModel pingModel;
        try {
            // The lobby client is looked up by the key "Lobby". A missing entry makes the next
            // call throw, which is caught, and the method returns null without parsing the ping.
            NettyClientHandler ioClient = (LobbyIOClient) container.getIoMap().get("Lobby");
            if (ioClient.getChannelHandlerContext() == null) {
                try {
                    ioClient.connect(true);
                } catch (Exception e) {
                    DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
                    e.printStackTrace();
                }
            } else {
                try {
                    ioClient.resetHeartBeatCounter();
                } catch (Exception e) {
                    DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
                    e.printStackTrace();
                }
            }
            String[] res = command.split("#");
            if (res.length > 1) {
                pingModel = new PingModel();
                String beginnerData = res[1];
                pingModel.setPingCompleteDateWithTime(beginnerData);
                // The time is read before the empty check. A payload with fewer than four
                // space-separated tokens throws here, and the method returns null without storing
                // the check date.
                String beginnerTime = beginnerData.split(" ")[3];
                if (beginnerData.length() != 0) {
                    container.setTourneyBeginnerCheckDate(beginnerData);
                }
                // The full payload is kept both as the ping date and as the complete date-time.
                // Only the time token is reformatted. The method returns null when there is no
                // payload after '#' or when any step throws.
                pingModel.setPingDate(beginnerData);
                pingModel.setPingTime(formatTime(beginnerTime));
                return pingModel;
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns -1 for null, empty, "NA" in any case, or non-numeric text, and the integer
     * otherwise. For example, "42" gives 42, "na" gives -1 and "4x" gives -1 after printing the
     * stack trace. buildGameDef and toGameDef use it for the reference game definition id, so -1
     * marks "none".
     */
    public int parseIntOrDefault(String value) {
        try {
            if (!TextUtils.isEmpty(value) && !value.equalsIgnoreCase("NA")) {
                return Integer.parseInt(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Has no try, so a malformed message throws to the caller. The payload after '#' is
     * ':'-separated and needs at least twelve fields. Index 11, the expiry date, is read
     * unconditionally, so any shorter payload throws ArrayIndexOutOfBoundsException. Only rank,
     * won chips, tourney id, winning type, expiry days and expiry date reach the model.
     */
    public TourneyEndModel parseTourneyEndModel(String command) {
        TourneyEndModel tourneyEndModel = new TourneyEndModel();
        String data = command.split("#")[1];
        if (data.contains("https://")) {
            data = data.replace("https://", "");
        } else if (data.contains("http://")) {
            data = data.replace("http://", "");
        }
        String finalRank =null, wonChips=null,tourneyID=null,tourneyExpiryDays=null,tourneyExpiryDate=null,customImage=null,redirectionLink=null;
        String[] tourneyResultArr = data.split(":");
        String rank = tourneyResultArr[0];
        // LobbyUtils turns the raw rank into its ordinal form before storing it.
        finalRank = LobbyUtils.getInstance().toOrdinal(rank);
        wonChips = tourneyResultArr[1];
        tourneyID = tourneyResultArr[2];
        String tourneyName = tourneyResultArr[3];
        String winningChips = tourneyResultArr[4];
        String redeemFlag=tourneyResultArr[5];
        if (!tourneyResultArr[5].equalsIgnoreCase("")
                && !tourneyResultArr[5].equalsIgnoreCase("NA")) {
            redeemFlag=tourneyResultArr[5];
        }
        String rewardType = tourneyResultArr[6];
        if (tourneyResultArr.length >= 10
                && !tourneyResultArr[7].toLowerCase().equalsIgnoreCase("")
                && !tourneyResultArr[7].toLowerCase().equalsIgnoreCase("null")) {
            customImage = tourneyResultArr[7];
        }
        redirectionLink = tourneyResultArr[8];
        String winningType = tourneyResultArr[9];
        tourneyExpiryDays=tourneyResultArr[10];
        tourneyExpiryDate=tourneyResultArr[11];
        tourneyEndModel.setRank(finalRank);
        // The winning amount is parsed as a double and cast to int, truncating toward zero. For
        // example, "150.75" becomes "150" and "-2.5" becomes "-2". A non-numeric value throws to
        // the caller.
        tourneyEndModel.setWinningAmount(String.valueOf((int) Double.parseDouble(wonChips)));
        tourneyEndModel.setTourneyID(tourneyID);
        tourneyEndModel.setTourneyWinningType(winningType);
        tourneyEndModel.setExpiryDays(tourneyExpiryDays);
        tourneyEndModel.setExpiryDate(tourneyExpiryDate);
        return tourneyEndModel;
    }

    /**
     * Returns the first comma-separated field of the payload, so "X#505,abc" gives "505". A
     * message without a payload throws inside the try, which shows the error, sends a DB# report
     * and returns null.
     */
    public String getRemovedTourneyId(String command) {
        String tourneyId = null;
        try {
            String data = command.split("#")[1];
            String[] array = data.split(",");
            tourneyId = array[0];
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
            e.printStackTrace();
            sendDbError("Exception at LobbyDecoder getRemovedTourneyInfo");
            return null;
        }
        return tourneyId;
    }

    /**
     * Copies the boolean into the player's rummy school enabled flag. When no player is set, the
     * NullPointerException is caught and printed, and nothing changes.
     */
    public void setPlayerFlag(boolean command) {
        try {
            Player player = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getPlayer();
            player.setRummySchoolEnabled(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects "Header#ip@authCode" and has no try. For example, "S#host@abc" gives service IP
     * "host" and auth code "abc". A payload without '@' throws ArrayIndexOutOfBoundsException to
     * the caller.
     */
    public ServerDetailsModel parseServerDetails(String command) {
        DisplayUtils.getInstance().logDebug(TAG, "ServerDtls received");
        String serverIp = null;
        String authCode = null;
        ServerDetailsModel serverDetailsModel = new ServerDetailsModel();
        String tourneyDetails = command.split("#")[1];
        serverIp = tourneyDetails.split("@")[0];
        authCode = tourneyDetails.split("@")[1];
        DisplayUtils.getInstance().logDebug(TAG, "ServerDtls in getserverDetailsModel serviceIp:" + serverIp);
        serverDetailsModel.setServiceIp(serverIp);
        serverDetailsModel.setServerAuthCode(authCode);
        return serverDetailsModel;
    }

    /**
     * Copies the boolean into the player's show validator flag. A missing player is caught and
     * printed.
     */
    public void setPlayerStatus(boolean command) {
        try {
            Player player = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getPlayer();
            player.setShowValidatorEnabled(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The payload holds six comma-separated fields, in order: tourney id, tourney name, voucher
     * code, expiry date, start time and voucher amount. There is no try, so fewer fields throw to
     * the caller. The payload is split once per field.
     */
    public TourneyGiftVoucherModel parseTourneyGiftVoucher(String data) {
        TourneyGiftVoucherModel model = new TourneyGiftVoucherModel();
        String[] gameFdetails = data.split("#");

        model.setTourneyId(gameFdetails[1].split(",")[0]);
        model.setTourneyName(gameFdetails[1].split(",")[1]);
        model.setVoucherCode(gameFdetails[1].split(",")[2]);
        model.setExpiryDate(gameFdetails[1].split(",")[3]);
        model.setStartTime(gameFdetails[1].split(",")[4]);
        model.setVoucherAmount(gameFdetails[1].split(",")[5]);
        return model;
    }

    /**
     * The payload splits on '$' into fields: 1 is the update type, 2 is the remaining time, 3
     * holds the boards and 4 is an optional "title,subtitle,icon" header; field 0 is not read. For
     * example, "X#a$LeaderBoard$90$p1,1,500@p2,2,300" yields remaining time "90" and a single
     * board "NA" with two rows. Those rows are p1 at rank 1 with 500 chips and p2 at rank 2 with
     * 300 chips.
     */
    public UIModel parseTourneyLobbyUpdate(String command) {
        TourneyLobbyUpdateModel lobbyUpdate = new TourneyLobbyUpdateModel();
        try {
            String data = command.split("#")[1];
            String [] splitTypeArr = data.split("\\$");
            String  splitType = "";
            if(splitTypeArr.length > 1 ){
                splitType = data.split("\\$")[1];
            }

            // A LinkedHashMap keeps the boards in the order the server sent them.
            LinkedHashMap<String,ArrayList<LeaderBoard>> boards = new LinkedHashMap<>();
            if(data.contains("$") && splitType.equalsIgnoreCase("WinnersList") ) {
                String remainingTime = data.split("\\$")[2];
                String[] strings = data.split("\\$")[3].split("\\*");
                lobbyUpdate.setRemainingTime(remainingTime);
                for(int i = 0; i < strings.length ; i++){
                    // In WinnersList form, each '*'-separated board is "header-row@row" and each
                    // row is "name,position,amount". Text without '-' becomes a header with no
                    // rows, and a board with no rows is not added to the map.
                    String header = strings[i].split("-").length > 0 ? strings[i].split("-")[0] : "";
                    String[] valuesArr = new String[0];
                    ArrayList<LeaderBoard> leaderBoards = new ArrayList<>();

                    if(strings[i].split("-").length > 1){
                        valuesArr = strings[i].split("-")[1].split("@");
                    }
                    for(int j = 0; j < valuesArr.length ; j++){
                        String[] valueAttr = valuesArr[j].split(",");
                        String name = valueAttr[0];
                        String position = valueAttr[1];
                        String winningAmount = valueAttr[2];
                        LeaderBoard leaderBoard = new LeaderBoard();
                        leaderBoard.setPlayerName(name);
                        leaderBoard.setRank(position);
                        leaderBoard.setChips(winningAmount);
                        leaderBoards.add(leaderBoard);
                    }

                    if(leaderBoards.size() > 0){
                        boards.put(header, leaderBoards);
                    }
                }
            }else if (data.contains("$") && splitType.equalsIgnoreCase("LeaderBoard")) {
                // In LeaderBoard form there is one board, made of '@'-separated
                // "name,position,amount" rows. It is stored under the key "NA" because the payload
                // has no header for it.
                String remainingTime = data.split("\\$")[2];
                String boardsString = data.split("\\$")[3];
                lobbyUpdate.setRemainingTime(remainingTime);
                String[] strings = boardsString.split("@");
                ArrayList<LeaderBoard> leaderBoards = new ArrayList<>();
                for(int i = 0; i < strings.length ; i++){
                    String[] tempArr = strings[i].split(",");
                    String name = tempArr[0];
                    String position = tempArr[1];
                    String winningAmount = tempArr[2];
                    LeaderBoard leaderBoard = new LeaderBoard();
                    leaderBoard.setPlayerName(name);
                    leaderBoard.setRank(position);
                    leaderBoard.setChips(winningAmount);
                    leaderBoards.add(leaderBoard);
                }
                if(leaderBoards.size() > 0){
                    boards.put("NA", leaderBoards);
                }
            }

            if(data.split("\\$").length > 4){
                String tourneyHeader = data.split("\\$")[4];
                // The header is applied only when field 4 exists and contains a comma. Three
                // comma-separated parts are then read, so a header with only two parts throws into
                // the catch.
                if(tourneyHeader != null && !tourneyHeader.equalsIgnoreCase("") && tourneyHeader.contains(",")){
                    String[] headerArray = tourneyHeader.split(",");
                    lobbyUpdate.setHeaderTitle(headerArray[0]);
                    lobbyUpdate.setHeaderSubtitle(headerArray[1]);
                    lobbyUpdate.setHeaderIcon(headerArray[2]);
                }
            }
            // These two setters run last. Any exception above returns a model that has no update
            // type and no board map, though the remaining time or header may already be set.
            lobbyUpdate.setUpdateType(splitType);
            lobbyUpdate.setTourneyLevelLeaderBoardMap(boards);
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
            DisplayUtils.getInstance().logDebug(TAG, "exception" + lobbyUpdate);
            e.printStackTrace();

        }
        return lobbyUpdate;
    }
    /**
     * The payload is either a comma list or "comma list@JSON". In the comma list, 0 is "name-tab",
     * then come type, level, numeric entry, entry type, start time, player count, expected players
     * and start time in millis. Optional field 9 is the live flag and field 10 is the header icon.
     * Every field up to index 8 is read before any setter runs. A failure therefore leaves the
     * model with at most the entry types from the JSON part.
     */
    public TTimingsData parseTTimings(String data) {
        TTimingsData tTimingsData = new TTimingsData();
        try {
            String tTimings = data.split("#")[1];
            String[] tournmentTable = null;

            if(tTimings.contains("@")) {
                String[] timingsParts = tTimings.split("@");
                tournmentTable = timingsParts[0].split(",");

                if(timingsParts.length > 1){
                    String entryTypesStr = timingsParts[1];
                    Gson gson = new Gson();
                    // The JSON after '@' is parsed by Gson into a TTimingsData, and only its entry
                    // types are copied onto the result.
                    TTimingsData timingsData = gson.fromJson(entryTypesStr,TTimingsData.class);
                    tTimingsData.setEntryTypes(timingsData.getEntryTypes());
                    new StringBuilder().append("TTimings EntryTypes: ").append(tTimingsData.getEntryTypes().toString());
                }
            }else{
                tournmentTable = tTimings.split(",");
            }
            String tourneyName = tournmentTable[0].split("-")[0];
            String tourneyTabname = tournmentTable[0].split("-")[1];
            String tourneyType = tournmentTable[1];
            String level = tournmentTable[2];
            // The entry is converted through Double and then to int, so "250.0" becomes "250". A
            // non-numeric entry such as "Free" throws, and the catch reports the error through
            // sendDbError.
            String entry =String.valueOf(Double.valueOf(tournmentTable[3]).intValue());
            String entryType =tournmentTable[4];
            String startTime =tournmentTable[5];
            String noOfPlayers = tournmentTable[6];
            String expectedPlayersNo = tournmentTable[7];
            String StartTimeMillis =tournmentTable[8];

            tTimingsData.setTourneyName(tourneyName);
            tTimingsData.setTourneyType(tourneyType);
            tTimingsData.setLevel(level);
            tTimingsData.setEntry(entry);
            tTimingsData.setEntryType(entryType);
            tTimingsData.setStartTime(startTime);
            tTimingsData.setNoOfPlayers(noOfPlayers);
            tTimingsData.setExpectedPlayers(expectedPlayersNo);
            tTimingsData.setStartTimeMillis(StartTimeMillis);

            if(tournmentTable.length > 9)
            {
                String isLive = tournmentTable[9];
                if(isLive != null){
                    tTimingsData.setLive(isLive.equalsIgnoreCase("Y"));
                }
            }

            if(tournmentTable.length > 10)
            {
                String headerIcon = tournmentTable[10];
                if(headerIcon != null){
                    tTimingsData.setHeaderIcon(headerIcon);
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
            e.printStackTrace();
            sendDbError("Exception at LobbyDecoder getTTimmingsInfo");
        }
        return tTimingsData;
    }

    /**
     * Takes a command that is already split; element 1 must be a JSON array of TooltipModel
     * objects. A null or empty result from Gson stores nothing. A parse error is printed and the
     * existing tooltip map is left unchanged.
     */
    public void parseTooltips(String[] commandArray) {
        try {
            if (commandArray.length > 1) {
                String tooltipsString = commandArray[1];
                TooltipModel[] tooltips = new Gson().fromJson(tooltipsString, TooltipModel[].class);
                if (tooltips != null && tooltips.length > 0) {
                    storeTooltips(tooltips);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no try, so malformed input throws to the caller. It uses the same scheme stripping and
     * ':' split as parseTourneyEndModel but reads a different layout: rank, won chips, tourney id,
     * name, expiry date, parent id, parent date-time, cross id and customer id. After those come
     * optional image, expiry days, parent name and, at index 14, winning type. Unlike
     * parseTourneyEndModel, the won chips are stored as received, without truncating. At least
     * nine fields are required.
     */
    public TourneyEndModel parseTourneyEndSummary(String receivedMessage) {
        String finalRank=null, wonChips=null, tourneyID=null, parentTourneyDate="", parentTourneyTime="", customImage=null, parentTourneyDateTime="", tourneyName=null, tourneyExpiryDays="NA", winningType="";
        TourneyEndModel tourneyEndModel = new TourneyEndModel();
        String data = receivedMessage.split("#")[1];
        if (data.contains("https://")) {
            data = data.replace("https://", "");
        } else if (data.contains("http://")) {
            data = data.replace("http://", "");
        }
        String[] tourneyResultArr = data.split(":");
        String rank = tourneyResultArr[0];
        finalRank = LobbyUtils.getInstance().toOrdinal(rank);
        wonChips = tourneyResultArr[1];
        tourneyID = tourneyResultArr[2];
        tourneyName = tourneyResultArr[3];
        String expiryDate = tourneyResultArr[4];
        String parentTourneyID = tourneyResultArr[5];
        String fullParentTournDateTime = "";
        // A non-empty field 6 must be "<date> <time>". The parent date is the first six characters
        // of the date token, and the time has '-' changed to ':', so "abcdefgh 10-30" gives
        // "abcdef" and "10:30". The colon arrives as '-' because a real ':' would have split the
        // field. A date token shorter than six characters, or a missing time token, throws.
        if (tourneyResultArr[6].length() > 0) {
            parentTourneyDateTime = tourneyResultArr[6].split(" ")[0];
            parentTourneyDateTime = parentTourneyDateTime.substring(0, 6);
            parentTourneyTime = tourneyResultArr[6].split(" ")[1];
            if (parentTourneyTime.contains("-")) {
                parentTourneyTime = parentTourneyTime.replace("-", ":");
            }
            fullParentTournDateTime = tourneyResultArr[6].split(" ")[0];
        }
        String crossId = tourneyResultArr[7];
        if (!tourneyResultArr[7].equalsIgnoreCase("") && !tourneyResultArr[7].equalsIgnoreCase("NA")) {
            crossId = tourneyResultArr[7];
        }
        String custID = tourneyResultArr[8];
        if (tourneyResultArr.length >= 10) {
            if (!tourneyResultArr[9].toLowerCase().equalsIgnoreCase("")
                    && !tourneyResultArr[9].toLowerCase().equalsIgnoreCase("null")) {
                customImage = tourneyResultArr[9];
            }
        }
        // Expiry days default to "NA" and field 11 defaults to "". This lets shorter summaries
        // still produce a model.
        if (tourneyResultArr.length >= 11) {
            tourneyExpiryDays = tourneyResultArr[10];
        }

        parentTourneyDate = tourneyResultArr.length >= 12 ? tourneyResultArr[11] : "";

        if (tourneyResultArr.length >= 13) {
            String leaderBoard = tourneyResultArr[12];
        }

        if (tourneyResultArr.length >= 14) {
            String referralImagePath = tourneyResultArr[13];
        }

        if (tourneyResultArr.length >= 15) {
            winningType = tourneyResultArr[14];
        }

        tourneyEndModel.setRank(finalRank);
        tourneyEndModel.setWinningAmount(wonChips);
        tourneyEndModel.setTourneyID(tourneyID);
        tourneyEndModel.setParentTourneyID(parentTourneyID);
        tourneyEndModel.setParentTourneyDate(parentTourneyDateTime);
        tourneyEndModel.setParentTourneyTime(parentTourneyTime);
        tourneyEndModel.setExpiryDays(tourneyExpiryDays);
        // Field 11, held in parentTourneyDate, is passed to the parent tourney name setter. The
        // date setter instead receives the six-character value derived from field 6.
        tourneyEndModel.setParentTourneyName(parentTourneyDate);
        tourneyEndModel.setParentTourneyFullDate(fullParentTournDateTime);
        tourneyEndModel.setTourneyWinningType(winningType);

        return tourneyEndModel;
    }

    /**
     * The text before '#' chooses the branch. "RegisterResult" builds a registration outcome;
     * every other header is treated as an unregister result. Registration payloads are either a
     * bare code or "code:f1:f2:f3:f4:rank". f1 is stored through setTourneyId, f2 is the event
     * name and f3 is the token; f4 is not read, and rank defaults to "0". Exceptions are shown and
     * reported as DB#, and whatever model exists at that point is returned.
     */
    public TourneyRegUnRegStatus parseTourneyRegStatus(String receivedMessage) {
        boolean isoem = ConfigRummy.getInstance().getRummyModel().getAppType().isOEM;
        TourneyRegUnRegStatus model = null;
        String str_param = null, str_reulttype = null, event_name = null, time = null, rank = "0", ct_token = null;
        try {
            str_reulttype = receivedMessage.split("#")[0];
            DisplayUtils.getInstance().logDebug(TAG, "resulttype" + str_reulttype);
            if (str_reulttype.equalsIgnoreCase("RegisterResult")) {
                if (!receivedMessage.contains(":")) {
                    str_param = receivedMessage.split("#")[1];
                } else {
                    str_param = receivedMessage.split("#")[1].split(":")[0];
                    time = receivedMessage.split("#")[1].split(":")[1];
                    event_name = receivedMessage.split("#")[1].split(":")[2];
                    ct_token = receivedMessage.split("#")[1].split(":").length > 3 ? receivedMessage.split("#")[1].split(":")[3] : null;
                    if (receivedMessage.split("#")[1].split(":").length > 5) {
                        rank = receivedMessage.split("#")[1].split(":")[5];
                    }
                }
                model = new TourneyRegUnRegStatus();
                model.setResultType("RegisterResult");
                model.setResultCode(str_param);
                model.setTourneyId(time);
                model.setEventName(event_name);
                model.setCtToken(ct_token);
                model.setRank(rank);
                // Code "100" means success and leaves the message empty. Every other code selects
                // a localized lobby string, and some also set a header or a secondary button.
                // Unlisted codes fall through to a generic registration-failed message. A code
                // containing "9001$" carries its own text: the marker is removed and the rest
                // trimmed, so "9001$ Try later" shows "Try later". Because the payload is split on
                // ':', that text cannot contain a colon.
                if (!str_param.equalsIgnoreCase("100")) {
                    if (str_param.equalsIgnoreCase("789")) {
                        model.setMessage(StringManager.getInstance().getLobbyData()
                                .get(LobbyStrings.UPDATE_PROFILE_AND_EMAIL_OR_MOBILENUM_TOURNEY));
                        model.setShowSecondaryButton(false);
                    } else if (str_param.equalsIgnoreCase("790")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.UPDATE_PROFILE_FOR_THE_TOURNEY1));
                        model.setShowSecondaryButton(false);
                    } else if (str_param.equalsIgnoreCase("791")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.VERIFY_MOBILE_EMAIL_TOURNEY));
                        model.setShowSecondaryButton(false);
                    } else if (str_param.equalsIgnoreCase("900")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.UPDATE_PROFILE_FOR_THE_TOURNEY2));
                        model.setShowSecondaryButton(false);
                    } else if (str_param.equalsIgnoreCase("1119")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.VERIFY_MOBILE_EMAIL_TOURNEY));
                        model.setShowSecondaryButton(false);
                    } else if (str_param.equalsIgnoreCase("1119900")) {

                        // Code 1119900 shows the profile update message when the player's mobile
                        // is verified. Otherwise it asks for profile plus email or mobile number.
                        if(container.getPlayer().ispMobileVerified())
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.UPDATE_PROFILE_FOR_THE_TOURNEY2));
                        else
                            model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.UPDATE_PROFILE_AND_EMAIL_OR_MOBILENUM_TOURNEY));

                        model.setShowSecondaryButton(false);
                    }else if (str_param.equalsIgnoreCase("1119800")) {
                        // Code 1119800 is the only branch here that labels a secondary button "No
                        // Thanks".
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.ADD_CASH_TOACCESS));
                        model.setShowSecondaryButton(true);
                        model.setSecondaryButtonText("No Thanks");
                    } else if (str_param.equalsIgnoreCase("1119700")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.ADD_CASH_TO_REGISTER_TOURNEY));
                        model.setHeader(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
                    } else if (str_param.equalsIgnoreCase("700")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.ADD_CASH_TO_REGISTER_TOURNEY));
                        model.setHeader(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
                    } else if (str_param.equalsIgnoreCase("2222")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.ALREADY_REGISTERED));
                    } else if (str_param.equalsIgnoreCase("101")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.QUALIFIED_TO_MEGA_TOURNEY));
                        model.setHeader(StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTRATION_FAILED));
                    } else if (str_param.equalsIgnoreCase("4444")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.NEED_18_TO_REGISTER));
                        model.setHeader(StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTRATION_FAILED));
                    } else if (str_param.equalsIgnoreCase("3333")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.ONLY_REGULAR_TOURNEY));
                        model.setHeader(StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTRATION_FAILED));
                    } else if (str_param.equalsIgnoreCase("9999")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.ALREADY_TRYNY_STARTED));
                        model.setHeader(StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTRATION_FAILED));
                    } else if (str_param.equalsIgnoreCase("1112")
                            || str_param.equalsIgnoreCase("1113")
                            || str_param.equalsIgnoreCase("1114")
                            || str_param.equalsIgnoreCase("1115")
                            || str_param.equalsIgnoreCase("1116")
                            || str_param.equalsIgnoreCase("1118")) {
                        // registration limit reached for the tab type
                        try {
                            // For the tab-limit codes, the tourney whose type fills the <TABTYPE>
                            // placeholder is the container's current tourney status. When that
                            // status is null, it is the "Registering" map entry keyed by the gift
                            // voucher model's tourney id. A missing map, entry or type throws into
                            // the inner catch, which uses the generic limit message instead.
                            TourneyGameDefStatus goTourney = null;
                            if (container.getTourneyGameDefStatus() == null) {
                                goTourney = (TourneyGameDefStatus) ((HashMap) container.getTourneyGameDefMap().get("Registering"))
                                        .get(container.getTgvModel().getTourneyId());
                            } else {
                                goTourney = container.getTourneyGameDefStatus();
                            }
                            String headerText = StringManager.getInstance().getLobbyData().get(LobbyStrings.LIMIT_TNRY_MAX).replace("<TABTYPE>", goTourney.getTourneyType());
                            model.setMessage(headerText);
                        } catch (Exception f) {
                            String text = StringManager.getInstance().getLobbyData().get(LobbyStrings.GENERIC_LIMIT_TNRY_MAX);
                            model.setMessage(text);
                        }
                        model.setHeader(StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTRATION_FAILED));
                    } else if (str_param.equalsIgnoreCase("1117")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_REG_NOT_ALLOWED));
                        model.setHeader(StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_REG_HEADER));
                    } else if (str_param.equalsIgnoreCase("5555")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.TNRY_FOR_ACELEVEL));
                        model.setHeader(StringManager.getInstance().getLobbyData().get(LobbyStrings.TNRY_ACCESS));
                    } else if (str_param.equalsIgnoreCase("6666")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.BEGINNER_TOURNEY_NON_PREMIUMPLAYER_MSG).replace("<ELIGIBLETIME>", container.getPlayer().getpEligibleTime()));
                        model.setHeader(StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTRATION_FAILED));
                    } else if (str_param.equalsIgnoreCase("7777")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.CANT_ACCES_CASHTRNY_LOCATION));
                        model.setHeader(StringManager.getInstance().getLobbyData().get(LobbyStrings.ACCESS_RESTRICTED));
                    }else if (str_param.equalsIgnoreCase("8888")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_FULL_RGSTR_ANOTHER));
                        model.setHeader(StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTRATIONS_CLOSED));
                    } else if (str_param.equalsIgnoreCase("8889")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.SEATS_RESERVED_FOR_QUALIFIERS_NOT_FOR_FRESHERS));
                        model.setHeader(StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTRATIONS_CLOSED));
                    } else if (str_param.equalsIgnoreCase("171")
                            || str_param.equalsIgnoreCase("181")
                            || str_param.equalsIgnoreCase("1001")) {
                        // Voucher failure codes set retryVoucher and show a "Try other voucher"
                        // secondary button so the user can enter another voucher.
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.VOUCHER_NOT_APPLICABLE_TRNY));
                        model.setShowSecondaryButton(true);
                        model.setSecondaryButtonText("Try other voucher");
                        model.setRetryVoucher(true);

                    } else if (str_param.equalsIgnoreCase("2233")) {
                        model.setHeader(StringManager.getInstance().getLobbyData().get(LobbyStrings.BUY_REAL_CHIPS));
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.ADD_CASH_TO_REGISTER_TOURNEY));
                        // For code 2233, the default add-cash message is replaced when a current
                        // tourney status exists. <X> comes from payload field 1 and <CASH> from
                        // field 2, and the wording depends on whether the type is Freeroll. For
                        // example, "RegisterResult#2233:7:500" fills <X> with "7" and <CASH> with
                        // "500".
                        TourneyGameDefStatus tourneyGameDefStatus = container.getTourneyGameDefStatus();
                        if (tourneyGameDefStatus != null) {
                            if (tourneyGameDefStatus.getTourneyType().equalsIgnoreCase("Freeroll")) {
                                model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.ADD_CASH_AFTER_X_DAYS_FREEROLL).replace("<X>", time).replace("<CASH>", event_name));
                            } else {
                                model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.ADD_CASH_AFTER_X_DAYS_NON_FREEROLL).replace("<X>", time).replace("<CASH>", event_name));
                            }
                        }
                    }  else if (str_param.equalsIgnoreCase("8000")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTER_THROUGH_GVONLY));
                    } else if (str_param.equalsIgnoreCase("111")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.VOUCHER_ALREADY_USED));
                        model.setShowSecondaryButton(true);
                        model.setSecondaryButtonText("Try other voucher");
                        model.setRetryVoucher(true);
                    } else if (str_param.equalsIgnoreCase("121")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.INVALID_VOUCHER_CODE));
                        model.setShowSecondaryButton(true);
                        model.setSecondaryButtonText("Try other voucher");
                        model.setRetryVoucher(true);
                    } else if (str_param.equalsIgnoreCase("131")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.VOUCHER_EXPIRED));
                        model.setShowSecondaryButton(true);
                        model.setSecondaryButtonText("Try other voucher");
                        model.setRetryVoucher(true);
                    } else if (str_param.equalsIgnoreCase("141")) {
                        // The support address comes from the configured callbacks and is
                        // substituted into the <SUPPORTEMAIL> placeholder.
                        String supportEmail = ConfigRummy.getInstance().getRummyCallbacks().getSupportEmail();
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.VOUCHER_CANNOT_ACCESSED_CURRENT_LOCATION).replace("<SUPPORTEMAIL>", supportEmail));
                        model.setShowSecondaryButton(true);
                        model.setSecondaryButtonText("Try other voucher");
                        model.setRetryVoucher(true);
                    } else if (str_param.equalsIgnoreCase("151") || str_param.equalsIgnoreCase("161")) {
                        String supportEmail= ConfigRummy.getInstance().getRummyCallbacks().getSupportEmail();
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.VOUCHER_SAME_CATEGORY).replace("<SUPPORTEMAIL>", supportEmail));
                    } else if(str_param.contains("9001$")){
                        // the message text follows the marker
                        model.setMessage(str_param.replace("9001$","").trim());
                    } else if (str_param.equalsIgnoreCase("90091")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.TRNY_NOT_AVAILABLE_FOR_YOU));
                    } else if (str_param.equalsIgnoreCase("8008")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.CANT_REGISTER_TWO_SNG));
                    } else if (str_param.equalsIgnoreCase("2223")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.ALREADY_PLAYED_TOURNEY));
                    } else if (str_param.equalsIgnoreCase("1203")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTERRESULT_CODE_1203));
                        // Code 1203 uses a fixed literal header rather than a localized string.
                        model.setHeader("Sit&Go Tourney");
                    } else if (str_param.equalsIgnoreCase("90001")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTERRESULT_CODE_90001));
                    } else if (str_param.equalsIgnoreCase("90002")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTERRESULT_CODE_90002));
                    } else if (str_param.equalsIgnoreCase("90003")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTERRESULT_CODE_90003));
                    } else if (str_param.equalsIgnoreCase("90004")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTERRESULT_CODE_90004));
                    } else if (str_param.equalsIgnoreCase("1122")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.TRNY_WON_ENOUGH_QUALIFIERS));
                    } else if (str_param.equalsIgnoreCase("90005")) {
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTERRESULT_CODE_90005));
                        model.setHeader(StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_RE_REG_HEADER));
                    } else if (str_param.equalsIgnoreCase("9998")) {
                        model.setHeader(StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTRATION_FAILED));
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.ERROR_FOR_TOURNEY_ABUSE_USER));
                    } else if (str_param.equalsIgnoreCase("3433")) {
                        model.setHeader(StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTRATION_FAILED));
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.ERROR_FOR_FAIR_PLAY_POLICY));
                    } else {
                        model.setHeader(StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTRATION_FAILED));
                        model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNAMENT_NOT_AVBL));
                    }

                }
            } else {
                // An unregister payload without ':' returns null with no model. Otherwise the
                // payload is "tourneyId:code", and only the code is checked. Note that the
                // presence of ':' is tested on the whole message, not only on the payload.
                if (!receivedMessage.contains(":")) {
                    str_param = receivedMessage.split("#")[1];
                    return model;
                }
                String tourneyId = receivedMessage.split("#")[1].split(":")[0];
                str_param = receivedMessage.split("#")[1].split(":")[1];
                model = new TourneyRegUnRegStatus();
                model.setShowSecondaryButton(false);
                model.setResultType("UnRegisterResult");
                model.setResultCode(str_param);
                model.setTourneyId(tourneyId);
                if (str_param.equalsIgnoreCase("100")) {

                    // For code "100", the cancellation message is built from the open stake
                    // dialog, or otherwise from the open pool dialog. That dialog is dismissed
                    // after the message is set. When neither dialog is open, success returns a
                    // model with no message.
                    if (container.getStakeTourneyDialog() != null) {
                        TourneyInfoModel tourneyInfoModel = container.getStakeTourneyDialog().getTourneyModel();
                        DisplayUtils.getInstance().logDebug(TAG, "tourneydetailsstake" + tourneyInfoModel.getTourneyEntry() + ".." + tourneyInfoModel.getTourneyType());
                        // For an Acepoint tourney, an entry of "0" or "Free" gets the plain
                        // cancellation text. Any other entry gets the points-credit text, labelled
                        // "Black Points" for OEM app types and "Ace Points" otherwise.
                        if (tourneyInfoModel.getTourneyType().equalsIgnoreCase("Acepoint")) {
                            if (tourneyInfoModel.getTourneyEntry().equalsIgnoreCase("0")
                                    || tourneyInfoModel.getTourneyEntry().equalsIgnoreCase("Free")) {
                                model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_CANCELLATION)
                                        .replace("<TOURNEYID>", tourneyId));
                            } else {
                                String point = isoem ? "Black Points" : "Ace Points";
                                model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_CANCELLATION_ACEPOINTS_CREDIT)
                                        .replace("<TOURNEYID>", tourneyId).replace("<T_ENTRY>", tourneyInfoModel.getTourneyEntry()).replace("<ACE_OR_BLACK_POINTS>", point));
                            }


                        } else if (tourneyInfoModel.getTourneyType().equalsIgnoreCase("Freeroll")) {
                            model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_CANCELLATION)
                                    .replace("<TOURNEYID>", tourneyId));
                        } else if (tourneyInfoModel.getTourneyType().equalsIgnoreCase("Special")) {
                            model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_CANCELLATION)
                                    .replace("<TOURNEYID>", tourneyId));
                        } else {
                            // For other types, the refunded stake depends on how the player
                            // joined. "Late Register" and "Re-Register" use the dialog's entry fee
                            // for the registered level; "Register", any other value or null use
                            // the tourney entry. For example, a "Register" entry of "100" yields
                            // the amount-credit message with <ENTRY> set to "100".
                            String tourneyStake = null;
                            String callingFrom = tourneyInfoModel.getRegisteredType();
                            if (callingFrom != null) {
                                if (callingFrom.equalsIgnoreCase("Register")) {
                                    tourneyStake = tourneyInfoModel.getTourneyEntry();
                                } else if (callingFrom.equalsIgnoreCase("Late Register")) {
                                    tourneyStake = String.valueOf(container.getStakeTourneyDialog().getLevelEntryFee(tourneyInfoModel.getRegisteredLevelNo(), "Late Register"));
                                } else if (callingFrom.equalsIgnoreCase("Re-Register")) {
                                    tourneyStake = String.valueOf(container.getStakeTourneyDialog().getLevelEntryFee(tourneyInfoModel.getRegisteredLevelNo(), "Re-Register"));
                                } else {
                                    tourneyStake = tourneyInfoModel.getTourneyEntry();
                                }
                            } else {
                                tourneyStake = tourneyInfoModel.getTourneyEntry();
                            }

                            if (tourneyStake.equalsIgnoreCase("0")
                                    || tourneyStake.equalsIgnoreCase("Free")) {
                                model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_CANCELLATION)
                                        .replace("<TOURNEYID>", tourneyId));
                            } else {
                                model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_CANCELLATION_AMOUNT_CREDIT)
                                        .replace("<TOURNEYID>", tourneyId).replace("<ENTRY>", tourneyStake));
                            }
                        }
                        // The dismiss runs only after the message is built. An exception while
                        // building it, such as a null tourney model, leaves the dialog open and
                        // goes to the outer catch.
                        container.getStakeTourneyDialog().dismiss();
                    } else if (container.getPoolTourneyDialog() != null) {
                        // The pool dialog path uses the same type rules as the stake path. The
                        // refunded stake is always the listed tourney entry, because pool dialogs
                        // carry no registered-type variants here.
                        TourneyGameDefStatus poolTourneyModel = container.getPoolTourneyDialog().getTourneyGameDefStatus();
                        DisplayUtils.getInstance().logDebug(TAG, "tourneydetails" + poolTourneyModel.getTourneyEntry() + ".." + poolTourneyModel.getTourneyType());
                        if (poolTourneyModel.getTourneyType().equalsIgnoreCase("Acepoint")) {
                            if (poolTourneyModel.getTourneyEntry().equalsIgnoreCase("0")
                                    || poolTourneyModel.getTourneyEntry().equalsIgnoreCase("Free")) {
                                model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_CANCELLATION).replace("<TOURNEYID>", tourneyId));
                            } else {
                                String point = isoem ? "Black Points" : "Ace Points";
                                model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_CANCELLATION_ACEPOINTS_CREDIT).replace("<TOURNEYID>", tourneyId).replace("<T_ENTRY>", poolTourneyModel.getTourneyEntry()).replace("<ACE_OR_BLACK_POINTS>", point));
                            }

                        } else if (poolTourneyModel.getTourneyType().equalsIgnoreCase("Freeroll")) {
                            model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_CANCELLATION).replace("<TOURNEYID>", tourneyId));
                        } else if (poolTourneyModel.getTourneyType().equalsIgnoreCase("Special")) {
                            model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_CANCELLATION).replace("<TOURNEYID>", tourneyId));
                        } else {
                            String tourneyStake = poolTourneyModel.getTourneyEntry();
                            if (tourneyStake.equalsIgnoreCase("0")
                                    || tourneyStake.equalsIgnoreCase("Free")) {
                                model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_CANCELLATION).replace("<TOURNEYID>", tourneyId));
                            } else {
                                model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_CANCELLATION_AMOUNT_CREDIT).replace("<TOURNEYID>", tourneyId).replace("<ENTRY>", tourneyStake));
                            }
                        }
                        container.getPoolTourneyDialog().dismiss();
                    }
                } else if (str_param.equalsIgnoreCase("333")) {
                    model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.AUTO_REGISTERED_TRNY));
                    model.setHeader("Cancellation Failed");
                } else if (str_param.equalsIgnoreCase("111")) {
                    model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.NOT_REGISTERING_MODE));
                } else if (str_param.equalsIgnoreCase("222")) {
                    model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.NOT_REGISTERED_TRNY));
                } else if (str_param.equalsIgnoreCase("555")) {
                    model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.TNRY_ABOUT_TO_START));
                }  else {
                    model.setMessage(StringManager.getInstance().getLobbyData().get(LobbyStrings.SOMETHING_WENT_WRONG_MSG));
                }
            }

        } catch (Exception e) {
            DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
            e.printStackTrace();
            sendDbError("Exception at LobbyDecoder getTourneyRegStatus");
        }

        return model;
    }
    /**
     * The response is "tourneyId:text:link", with the share model attached to the end model
     * already stored in the player's map under that id. When no end model exists for the id, the
     * resulting NullPointerException is caught, and nothing is stored.
     */
    public void applyTourneyShareContent(String response)
    {
        try {
            ApplicationContainer container=(ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer();
            Player player = container.getPlayer();
            TourneyShareContentModel model=new TourneyShareContentModel();
            String[] split = response.split(":");
            model.setShareText(split[1]);
            model.setShareLink(split[2]);
            TourneyEndModel tourneyEndModel=player.getTourneyEndHashMap().get(split[0]);
            tourneyEndModel.setTourneyShareContentModel(model);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Decodes a tourney start command into a TourneyStartModel, and also records the tourney
     * server in the player's sharding map. The fields are ':'-separated plain values, not
     * key:value pairs: id, name, type and level come first. A type containing "POOL" then reads
     * start time from 4 and IP and port from 6 and 7; other types read dollars from 4, start time
     * from 5, and IP and port from 6 and 7. Field 8 is an optional live flag.
     */
    public TourneyStartModel parseTourneyStart(String command) {
        try {
            String data = command.split("#")[1];
            String[] strArr = data.split(":");
            TourneyStartModel tourneyStart = new TourneyStartModel();
            String tourneyId = strArr[0];
            String tourneyName = strArr[1];
            String tourneyType = strArr[2];
            String level = strArr[3];
            String dollars = "";
            String startTime;
            String serverIp;
            String port;
            String tourneyStartTime;
            if (tourneyType.toUpperCase().contains("POOL")) {
                tourneyStartTime = strArr[4];
                serverIp = strArr[6];
                port = strArr[7];
                startTime = "";
            } else {
                dollars = strArr[4];
                startTime = strArr[5];
                serverIp = strArr[6];
                port = strArr[7];
                tourneyStart.setEntryStake(dollars);
                tourneyStartTime = "";
            }
            if (strArr.length > 8) {
                String isLiveStr = strArr[8];
                if (isLiveStr != null) {
                    tourneyStart.setLive(isLiveStr.equalsIgnoreCase("Y"));
                }
            }
            tourneyStart.setTourneyID(tourneyId);
            tourneyStart.setTourneyName(tourneyName);
            tourneyStart.setType(tourneyType);
            tourneyStart.setTourneyLevel(level);
            tourneyStart.setDollars(dollars);
            tourneyStart.setStartTime(startTime);
            tourneyStart.setTourneyStartTime(tourneyStartTime);

            // The show flags use the same first-matching-level lookup as the tourney branch of
            // parseActiveGames, so both paths show the same leaderboard, info and prize tabs.
            TourneyTabsConfigModel tourneyTabsConfig = PlayerRepository.INSTANCE.getTourneyTabsConfigModel();

            if (tourneyTabsConfig != null) {
                for (TourneyTabConfig config : tourneyTabsConfig.getTourneyTabConfigs()) {
                    if (config.getTabLevel().equalsIgnoreCase(level)) {
                        tourneyStart.setShowLeaderBoard(config.getShowLeaderBoard().equalsIgnoreCase("Y"));
                        tourneyStart.setShowInfo(config.getShowInfo().equalsIgnoreCase("Y"));
                        tourneyStart.setShowPrizes(config.getShowPrizes().equalsIgnoreCase("Y"));
                        break;
                    }
                }
            }

            ShardingServerDetails shardingServerDetails = new ShardingServerDetails();
            shardingServerDetails.setTourneyID(tourneyId);
            shardingServerDetails.setIp(serverIp);
            shardingServerDetails.setPort(Integer.parseInt(port));

            this.container.getPlayer().getShardingServerDetailsHashMap().put(tourneyId, shardingServerDetails);
            return tourneyStart;
        } catch (Exception e) {
            // Any parse failure, including a non-numeric port, returns null. By then the model is
            // discarded, and the sharding entry is written only if parsing reached that point. The
            // error is shown with a null context.
            DisplayUtils.getInstance().showError(null, e);
        }
        return null;
    }

    public void handleNoOp(Command command) {

    }

    public void setContainerFlag(boolean curavaData) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            // Copies the flag into the container's mask-player-details setting; failures are
            // printed only.
            container.setNeedToMaskPlayerDetails(curavaData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a decoding failure to the server as a "Lobby" channel message of the form
     * "DB#<text>". The catch blocks of several parsers call it with a label naming the failing
     * step.
     */
    public final void sendDbError(String error) {
        MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "DB#" + error);
    }

    /**
     * Each item is "key:value", matched by prefix; unknown keys are ignored. The value is taken by
     * splitSecond, so a missing value becomes null. Name, pseudo bet, AHP status and beginner flag
     * go to both the player and PlayerRepository. The session id goes to the player and is also
     * persisted in AppDataPref. The player comes from the container captured when this decoder was
     * built.
     */
    public final void applyPlayerData(String[] playerData) {
        for (String s : playerData) {
            if (s.startsWith("n:")) {
                String name = splitSecond(s, ":");
                container.getPlayer().setPlayerName(name);
                PlayerRepository.INSTANCE.setPlayerName(name);
            } else if (s.startsWith("uc:")) {
                String userCode = splitSecond(s, ":");
                container.getPlayer().setpUserCode(userCode);
            } else if (s.startsWith("gd:")) {
                String gender = splitSecond(s, ":");
                container.getPlayer().setpGender(gender);
            } else if (s.startsWith("sid:")) {
                String sessionID = splitSecond(s, ":");
                container.getPlayer().setLoginSessionID(sessionID);
                AppDataPref.getInstance().setLastKnownSessionID(sessionID);
            } else if (s.startsWith("PSDBET:")) {
                String pseudoBet = splitSecond(s, ":");
                container.getPlayer().setpPseudoBet(pseudoBet);
                PlayerRepository.INSTANCE.setPseudoBet(pseudoBet);
            } else if (s.startsWith("CD:")) {
                String coinsExpiryDate = splitSecond(s, ":");
                container.getPlayer().setpConversionDate(coinsExpiryDate);
            } else if (s.startsWith("ET:")) {
                String eligibleTime = splitSecond(s, ":");
                container.getPlayer().setpEligibleTime(eligibleTime);
            } else if (s.startsWith("Ahp:")) {
                String ahpStatus = splitSecond(s, ":");
                container.getPlayer().setAhpStatus(ahpStatus);
                PlayerRepository.INSTANCE.setAhpStatus(ahpStatus);
            } else if (s.startsWith("Beginner:")) {
                String beginnerTourneyAvailable = splitSecond(s, ":");
                container.getPlayer().setIsBeginnerAvailable(beginnerTourneyAvailable);
                // The player keeps the raw string, while the repository stores only whether it
                // equals "Y", ignoring case. A null value stores false.
                PlayerRepository.INSTANCE.setBeginner("Y".equalsIgnoreCase(beginnerTourneyAvailable));
            }
        }
        DisplayUtils.getInstance().logDebug(TAG, "Player Data : " + container.getPlayer().toString());
    }

    /**
     * The whole command is parsed as JSON with no '#' header split. A null result or a parse error
     * keeps the previously stored result-messages map.
     */
    public void parseResultMessages(String command) {
        try {
            Gson gson = new Gson();
            ResultMessagesMap resultMessagesMap = gson.fromJson(command, ResultMessagesMap.class);
            if (resultMessagesMap != null) {
                DataRepository.INSTANCE.setResultMessagesMap(resultMessagesMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits on ':' and maps positions 1, 2 and 3 to activity id, status and gift voucher,
     * ignoring position 0. Because each field is read only while the loop index reaches it, short
     * input cannot throw. For example, "AS:12:done" sets id "12" and status "done" and leaves the
     * voucher unset.
     */
    public ActivityStatusModel parseActivityStatus(String command) {
        ActivityStatusModel activityStatusModel = new ActivityStatusModel();
        try {
            String[] data = command.split(":");
            for (int i = 0; i < data.length; i++) {
                if (i == 1) {
                    activityStatusModel.setActivityID(data[1]);
                }
                if (i == 2) {
                    activityStatusModel.setStatus(data[2]);
                }
                if (i == 3) {
                    activityStatusModel.setGiftVoucher(data[3]);
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
        }
        return activityStatusModel;
    }

    /**
     * Maps each feature name to its ToolTips key in the container's tooltip map. Unknown names are
     * ignored, and a later duplicate name overwrites the earlier entry. A null feature name makes
     * the string switch throw, which is caught, so the remaining tooltips are not stored.
     */
    public final void storeTooltips(TooltipModel[] tooltips) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            for(int i=0;i<tooltips.length;i++) {
                TooltipModel tooltipModel = tooltips[i];
                switch (tooltipModel.getFeatureName()) {
                    case "pickCardAnimation":
                        container.getToolTipsMap().put(ToolTips.PICK_CARD_ANIMATION, tooltipModel);
                        break;
                    case "pickCardGlow":
                        container.getToolTipsMap().put(ToolTips.PICK_CARD_GLOW, tooltipModel);
                        break;
                    case "groupButtonHighlight":
                        container.getToolTipsMap().put(ToolTips.GROUP_BUTTON_HIGHLIGHT, tooltipModel);
                        break;
                    case "bonusTime":
                        container.getToolTipsMap().put(ToolTips.BONUS_TIME, tooltipModel);
                        break;
                    case "disCardCTA":
                        container.getToolTipsMap().put(ToolTips.DISCARD_CTA, tooltipModel);
                        break;
                    case "disCardMessage":
                        container.getToolTipsMap().put(ToolTips.DISCARD_MESSAGE,tooltipModel);
                        break;
                    case "disCardTimer":
                        container.getToolTipsMap().put(ToolTips.DISCARD_TIMER,tooltipModel);
                        break;
                    case "pickCardTimer":
                        container.getToolTipsMap().put(ToolTips.PICK_CARD_TIMER,tooltipModel);
                        break;
                    case "activeTimer":
                        container.getToolTipsMap().put(ToolTips.ACTIVE_TIMER,tooltipModel);
                        break;
                    case "bestGroupIcon":
                        container.getToolTipsMap().put(ToolTips.BEST_GROUP_ICON,tooltipModel);
                        break;
                    case "jokerDiscardWarning":
                        container.getToolTipsMap().put(ToolTips.JOKER_DISCARD_WARNING,tooltipModel);
                        break;
                    case "wrongShowWarning":
                        container.getToolTipsMap().put(ToolTips.WRONG_SHOW_WARNING,tooltipModel);
                        break;
                    case "checkListIcon":
                        container.getToolTipsMap().put(ToolTips.CHECK_LIST_ICON,tooltipModel);
                        break;
                    default:
                        break;
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Copies a UI status back into a GameDef entity. The steps run in order inside one try, so a
     * parse failure, for example a non-numeric bet, stops copying but still returns the partly
     * filled object. The description is always set to "". Game IP, both drop values and the
     * beginner flag are copied only when non-empty, and beginner is true only for "1".
     */
    public GameDef toGameDef(GameDefStatus gameDefStatus){
        GameDef gameDef = new GameDef();
        try {
            gameDef.setGid(Integer.parseInt(gameDefStatus.getGameDefID()));
            gameDef.setGameType(gameDefStatus.getGameType());
            gameDef.setDescription("");
            gameDef.setBet(Float.parseFloat(gameDefStatus.getBet()));
            gameDef.setCashGame(gameDefStatus.isCashGame());
            gameDef.setSubType(gameDefStatus.getSubType());
            gameDef.setJoker(gameDefStatus.isJokerGame());
            gameDef.setRegisterEnabled(gameDefStatus.isRegisterEnabled());
            gameDef.setTableBooking(gameDefStatus.isTableBooking());
            gameDef.setSNG(gameDefStatus.isSngGame());
            gameDef.setJackpot(gameDefStatus.getJackpot());
            gameDef.setHappyHoursStatus(gameDefStatus.isHappyHours());
            gameDef.setWinUpto(gameDefStatus.getWinUpto());
            gameDef.setLockedBet(gameDefStatus.isLockedBet());
            gameDef.setPromotional(gameDefStatus.getPromotional());
            gameDef.setPanCheck(gameDefStatus.isPanCheck());
            gameDef.setHeaderIcon(gameDefStatus.getHeaderIcon());
            gameDef.setRakeCategory(gameDefStatus.getRakeCategory());
            gameDef.setRakeValue(gameDefStatus.getRakeValue());
            gameDef.setRunCount(gameDefStatus.getRunCount());
            gameDef.setRegCount(gameDefStatus.getRegCount());
            gameDef.setPlayerCount(gameDefStatus.getPlayerCount());
            gameDef.setGamePort(String.valueOf(gameDefStatus.getGamePort()));
            gameDef.setSubGameType(gameDefStatus.getTabType());
            gameDef.setFeatured(gameDefStatus.getFeatured());
            gameDef.setDropAvailable(gameDefStatus.isDropAvailable());
            gameDef.setDoubleScore(gameDefStatus.isDoubleScore());
            gameDef.setShouldValidateGroups(gameDefStatus.isShouldValidateGroups());
            gameDef.setShouldHightlightJoker(gameDefStatus.isShouldHightlightJoker());
            gameDef.setShouldShowScore(gameDefStatus.isShouldShowScore());
            gameDef.setHeaderIcon(gameDefStatus.getHeaderIcon());
            gameDef.setMinPlayers(gameDefStatus.getMinPlayers());
            gameDef.setDealsCount(gameDefStatus.getDealsCount());
            gameDef.setPractice(gameDefStatus.isPractice());
            gameDef.setInitialDropEnabled(gameDefStatus.isInitialDropEnabled());
            gameDef.setMiddleDropEnabled(gameDefStatus.isMiddleDropEnabled());
            gameDef.setAllowedAceLevelList(gameDefStatus.getAllowedAcelevelList());
            gameDef.setVisibleAceLevelList(gameDefStatus.getVisibleAcelevelList());
            if(gameDefStatus.getGameIP() != null && !gameDefStatus.getGameIP().isEmpty())
                gameDef.setGameIP(gameDefStatus.getGameIP());
            if(gameDefStatus.getIDrop() != null && !gameDefStatus.getIDrop().isEmpty())
                gameDef.setIDrop(Float.parseFloat(gameDefStatus.getIDrop()));
            if(gameDefStatus.getMDrop() != null && !gameDefStatus.getMDrop().isEmpty())
                gameDef.setMDrop(Float.parseFloat(gameDefStatus.getMDrop()));
            if(gameDefStatus.getBeginner() != null && !gameDefStatus.getBeginner().isEmpty())
                gameDef.setBeginner(gameDefStatus.getBeginner().equalsIgnoreCase("1"));
            // The reference id is converted through parseIntOrDefault, so "NA", empty or invalid
            // text stores -1.
            gameDef.setReferenceGameDefId(parseIntOrDefault(gameDefStatus.getReferenceGameDefId()));
            if(!TextUtils.isEmpty(gameDefStatus.getPublicServerIp())){
                gameDef.setPublicServerIp(gameDefStatus.getPublicServerIp());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gameDef;
    }

    /**
     * Runs closeGamesInDb on AsyncTask's shared executor so the table update happens off the
     * calling thread. This try covers only submitting the task. An exception thrown inside
     * closeGamesInDb happens on the background thread and is not caught here.
     */
    public void closeGamesAsync(final List<CloseGameModel> closeGamesList) {
        try {
            AsyncTask.execute(() -> closeGamesInDb(closeGamesList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the UI status for a stored row. The bet is a float string for tabs whose name
     * contains "Stake" or "stake", or equals PointsRummy or "Points Rummy"; every other tab gets a
     * truncated integer. For example, RealStake with bet 0.5 gives "0.5", while RealPool with bet
     * 25.0 gives "25". A null sub game type throws at the first contains check, and every field
     * after the id and tab type stays at its default.
     */
    public GameDefStatus toGameDefStatus(GameDef gameDef) {
        GameDefStatus gameDefStatus = new GameDefStatus();
        try {
            gameDefStatus.setGameDefID(String.valueOf(gameDef.getGid()));
            gameDefStatus.setTabType(gameDef.getSubGameType());
            String tabType = gameDef.getSubGameType();
            // stake tabs keep the fractional bet
            if (tabType.contains("Stake") || tabType.equalsIgnoreCase("PointsRummy")
                    || tabType.equalsIgnoreCase("Points Rummy")
                    || tabType.contains("stake")) {
                gameDefStatus.setBetType(String.valueOf(gameDef.getBet()));
            } else {
                gameDefStatus.setBetType(String.valueOf((int) gameDef.getBet()));
            }
            gameDefStatus.setCashGame(gameDef.isCashGame());
            // The original subtype is taken from the stored game definition.
            gameDefStatus.setOriginalSubType(gameDef.getSubType());
            gameDefStatus.setJackpot(gameDef.getJackpot());
            gameDefStatus.setLockedBet(gameDef.isLockedBet());
            gameDefStatus.setTableBooking(gameDef.isTableBooking());
            gameDefStatus.setWrongShowValidateEnabled(gameDef.getWrongShowValidateEnabled());
            gameDefStatus.setShouldValidateGroups(gameDef.getShouldValidateGroups());
            gameDefStatus.setRegisterEnabled(gameDef.isRegisterEnabled());
            gameDefStatus.setPractice(gameDef.isPractice());
            gameDefStatus.setJokerGame(gameDef.isJoker());
            gameDefStatus.setSngGame(gameDef.isSNG());
            gameDefStatus.setShouldShowScore(gameDef.getShouldShowScore());
            gameDefStatus.setScheduled(gameDef.isScheduledToNotify());
            gameDefStatus.setDealsCount(gameDef.getDealsCount());
            gameDefStatus.setRakeCategory(gameDef.getRakeCategory());
            gameDefStatus.setRakeValue(gameDef.getRakeValue());
            gameDefStatus.setRunCount(gameDef.getRunCount());
            gameDefStatus.setRegCount(gameDef.getRegCount());
            gameDefStatus.setPlayerCount(gameDef.getPlayerCount());
            gameDefStatus.setSubType(gameDef.getSubType());
            gameDefStatus.setDropAvailable(gameDef.isDropAvailable());
            gameDefStatus.setDoubleScore(gameDef.isDoubleScore());
            // The stored port string must be an integer. A null or non-numeric port throws, and
            // every field after this line keeps its default in the returned status.
            gameDefStatus.setGamePort(Integer.parseInt(gameDef.getGamePort()));
            gameDefStatus.setGameType(gameDef.getGameType());
            if(!gameDef.getGameIP().isEmpty())
                gameDefStatus.setGameIP(gameDef.getGameIP());
            gameDefStatus.setIDrop(String.valueOf(gameDef.getIDrop()));
            gameDefStatus.setMDrop(String.valueOf(gameDef.getMDrop()));
            // The beginner flag is encoded as "1" or "0", which is the form toGameDef reads back.
            gameDefStatus.setBeginner(gameDef.isBeginner() ? "1" : "0");
            gameDefStatus.setFeatured(gameDef.getFeatured());
            gameDefStatus.setPromotional(gameDef.getPromotional());
            gameDefStatus.setHappyHours(gameDef.getHappyHoursStatus());
            gameDefStatus.setDealsCount(gameDef.getDealsCount());
            gameDefStatus.setAllowedAcelevelList(gameDef.getAllowedAceLevelList());
            gameDefStatus.setHeaderIcon(gameDef.getHeaderIcon());
            gameDefStatus.setPanCheck(gameDef.isPanCheck());
            gameDefStatus.setMinPlayers(gameDef.getMinPlayers());
            gameDefStatus.setVisibleAcelevelList(gameDef.getVisibleAceLevelList());
            gameDefStatus.setDescription(gameDef.getDescription());
            gameDefStatus.setOwnJokerGame(gameDef.isOwnJoker());
            gameDefStatus.setMiddleDropEnabled(gameDef.isMiddleDropEnabled());
            gameDefStatus.setInitialDropEnabled(gameDef.isInitialDropEnabled());
            gameDefStatus.setMatchMakingURL(gameDef.getMatchMakingURL());
            gameDefStatus.setReferenceGameDefId(String.valueOf(gameDef.getReferenceGameDefId()));
            gameDefStatus.setPublicServerIp(gameDef.getPublicServerIp());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gameDefStatus;
    }

    /**
     * Applies run count, registration count and integer status to each listed definition. Any
     * failure is wrapped in a RuntimeException and rethrown. The catch blocks of parseGluData and
     * parseLobbyUpdate therefore see it and send their DB# report.
     */
    public void saveGluModels(List<GLUModel> gameLobbyUpdates) {
        try {
            List<GameDef> gameDef_list = new ArrayList<>();
            for (GLUModel glu : gameLobbyUpdates) {
                int gameDefId = glu.getGid();
                // Each game-def row is updated on its own; a non-numeric status throws and
                // stops the remaining updates in the loop.
                RummyDBAccess.INSTANCE.getGameDefDao().updateRunRegStatus(gameDefId, glu.getRunCount(), glu.getRegCount(), Integer.parseInt(glu.getStatus()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * The payload is "days@id,id,...". Days are stored on both the player and PlayerRepository.
     * The ids are appended to the player's locked-bet list without clearing it, unlike
     * parseGameIdList. For example, "X#3@5,9" sets days to 3 and adds 5 and 9. The returned list
     * is the player's own list, not a copy. A bad id keeps the ids added before it.
     */
    public ArrayList<Integer> parsePlayerGameIds(String command) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        try {
            String data = command.split("#")[1];
            String[] gameIds = data.split("@");
            String days = gameIds[0];
            container.getPlayer().setLHBdays(Integer.parseInt(days));
            PlayerRepository.INSTANCE.setDaysLeftHb(Integer.parseInt(days));
            String gameIdStr = gameIds[1];
            if (gameIdStr.contains(",")) {
                String[] idsArr = gameIdStr.split(",");
                for (int i = 0; i < idsArr.length; i++)
                    container.getPlayer().getAlLockedBets().add(Integer.parseInt(idsArr[i]));
            } else {
                container.getPlayer().getAlLockedBets().add(Integer.parseInt(gameIdStr));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return container.getPlayer().getAlLockedBets();
    }

    /**
     * The payload is a '*'-separated list of sections: "sid:" carries the session id, "sd@" the
     * server list, and "RS@", "RP@", "PS@" and "PP@" game definition lists. Other sections are
     * ignored. The '#' split runs outside the try, so a message without a payload throws to the
     * caller. Any failure inside stops the remaining sections, shows the error and sends a DB#
     * report.
     */
    public void parseLobbyData(String receivedMessage) {
        String data = receivedMessage.split("#")[1];
        try {
            String[] params = data.split(Pattern.quote("*"));

            for (int i = 0; i < params.length; i++) {
                if (params[i].startsWith("sid:")) {
                    String sessionID = params[i].split(":")[1];
                    DisplayUtils.getInstance().logDebug(TAG, "sessionID received");
                    // The LD session id is replaced when either stored session id is null or when
                    // the login session id differs from the received one. A received id equal to
                    // the login session id, with both ids already set, leaves the LD id unchanged.
                    if (container.getPlayer().getLdSessionID() == null || container.getPlayer().getLoginSessionID() == null
                        || !container.getPlayer().getLoginSessionID().equals(sessionID)) {
                        container.getPlayer().setLdSessionID(sessionID);
                    }

                    // The received id is saved as the last known old session id when no last known
                    // session id is stored, or when an old id is stored and differs from the
                    // received one, ignoring case.
                    if(AppDataPref.getInstance().getLastKnownSessionID() == null
                        || (AppDataPref.getInstance().getLastKnownOldSessionID() != null && !AppDataPref.getInstance().getLastKnownOldSessionID().equalsIgnoreCase(sessionID))){
                        AppDataPref.getInstance().setLastKnownOldSessionID(sessionID);
                    }
                    DisplayUtils.getInstance().logDebug(TAG, "ldSessionID after update");
                } else if (params[i].startsWith("sd@")) {
                    // The server list holds '$'-separated entries of the form
                    // "host:h,port:p,type:t"; only values after ':' are used. Entries are keyed by
                    // host, so a repeated host replaces the earlier details, and a non-numeric
                    // port aborts the whole command.
                    String[] serverDetailsArr = params[i].split("@")[1].split(Pattern.quote("$"));
                    for (int j = 0; j < serverDetailsArr.length; j++) {
                        String ebData = serverDetailsArr[j];
                        String[] ebArray = ebData.split(",");
                        String host = ebArray[0].split(":")[1];
                        String port = ebArray[1].split(":")[1];
                        String serverType = ebArray[2].split(":")[1];
                        ServerDeatils serverDeatils = new ServerDeatils();
                        serverDeatils.setName(serverType);
                        serverDeatils.setIp(host);
                        serverDeatils.setPort(Integer.parseInt(port));
                        this.container.getServerDeatilsMap().put(host, serverDeatils);
                    }

                } else if (params[i].startsWith("RS@")) {
                    // The prefix becomes the game code for saveGamesInfo. For example,
                    // "RS@GID:1,BT:5$GID:2,BT:10" inserts two RealStake cash definitions. A
                    // section with nothing after '@' is skipped.
                    String[] rsPointsRummyData = params[i].split("@");
                    if (rsPointsRummyData.length > 1) {
                        saveGamesInfo(rsPointsRummyData[1], "RS");
                    }
                } else if (params[i].startsWith("RP@")) {
                    String[] rpPoolRummyData = params[i].split("@");
                    if (rpPoolRummyData.length > 1) {
                        saveGamesInfo(rpPoolRummyData[1], "RP");
                    }
                } else if (params[i].startsWith("PS@")) {
                    String[] psPointsRummyData = params[i].split("@");
                    if (psPointsRummyData.length > 1) {
                        saveGamesInfo(psPointsRummyData[1], "PS");
                    }
                } else if (params[i].startsWith("PP@")) {
                    String[] ppPoolRummyData = params[i].split("@");
                    if (ppPoolRummyData.length > 1) {
                        saveGamesInfo(ppPoolRummyData[1], "PP");
                    }
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
            DisplayUtils.getInstance().logDebug(TAG, "LD exception: " + e);
            sendDbError("Exception at LobbyDecoder getLDModel");
        }
    }

    /**
     * Replaces the player's locked-bet list with the comma-separated ids in the payload, so
     * "X#4,8" leaves [4, 8]. A message without a payload throws before the clear, keeping the old
     * list. A bad id after the clear leaves only the ids parsed before it. The player's own list
     * is returned.
     */
    public ArrayList<Integer> parseGameIdList(String command) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        try {
            String data = command.split("#")[1];
            container.getPlayer().getAlLockedBets().clear();

            if (data.contains(",")) {
                String[] idsArr = data.split(",");
                for (int i = 0; i < idsArr.length; i++)
                    container.getPlayer().getAlLockedBets().add(Integer.parseInt(idsArr[i]));
            } else {
                container.getPlayer().getAlLockedBets().add(Integer.parseInt(data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return container.getPlayer().getAlLockedBets();
    }

    /**
     * The header "RegisterTourneys", in any case, adds entries; any other header removes them.
     * Each comma-separated entry is "tid:isSng:startDate:expiryDate", with missing trailing parts
     * defaulting to false or "". Boolean.parseBoolean accepts only "true", in any case. A tid
     * already present is not added twice. Duplicate data models are avoided through the contains
     * check, which relies on RegTourneyDataModel's equals.
     */
    public void parseRegisteredTourneys(String command) {
        try {
            if(command.length() > 1) {
                String[] commandArray = command.split("#");
                String rtSplit = command.split("#")[0];
                if (commandArray.length > 1) {
                    String[] ftArray = commandArray[1].split(",");
                    if (ftArray.length > 0) {
                        for (int i = 0; i < ftArray.length; i++) {

                            String regString = ftArray[i];
                            String[] regData = regString.split(":");
                            String tid = regData[0];
                            boolean isSng = regData.length > 1 ? Boolean.parseBoolean(regData[1]) : false;
                            String startDate = regData.length > 2 ? regData[2] : "";
                            String expiryDate = regData.length > 3 ? regData[3]: "";
                            RegTourneyDataModel regTourneyDataModel = new RegTourneyDataModel();
                            regTourneyDataModel.setTourneyId(tid);
                            regTourneyDataModel.setStartDate(startDate);
                            regTourneyDataModel.setExpiryDate(expiryDate);
                            if (rtSplit.equalsIgnoreCase("RegisterTourneys")) {
                                if (!container.getPlayer().getRegisteredTourneys().contains(tid)) {
                                    container.getPlayer().getRegisteredTourneys().add("" + tid);
                                    if (isSng) {
                                        container.getPlayer().getRegsiteredTourneysWithSngChecks().add(tid);
                                    }

                                }
                                if (!container.getPlayer().getRegisteredTourneyData().contains(regTourneyDataModel)) {
                                    container.getPlayer().getRegisteredTourneyData().add(regTourneyDataModel);
                                }
                            } else {
                                container.getPlayer().getRegisteredTourneys().remove("" + tid);
                                container.getPlayer().getRegsiteredTourneysWithSngChecks().remove("" + tid);
                                if (container.getPlayer().getRegisteredTourneyData().contains(regTourneyDataModel)) {
                                    container.getPlayer().getRegisteredTourneyData().remove(regTourneyDataModel);
                                }
                            }
                        }
                    }
                }
            }
        } catch(Exception e){
            DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
            e.printStackTrace();
        }
    }

    /**
     * Returns null unless the JSON status is "200"; a parse error is printed. The list is assigned
     * before the loop, so an error partway through returns the entries built so far. A transaction
     * is marked cancellable only when its transaction_status is "100". Missing string keys read as
     * "", and a missing maxRedeemCount reads as 0.
     */
    public ArrayList<CancelRedeemListDo> parseCancelRedeemList(String response) {
        ArrayList<CancelRedeemListDo> list = null;
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("status").equalsIgnoreCase("200")) {
                list = new ArrayList<>();
                JSONArray array = object.getJSONArray("transactionList");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    CancelRedeemListDo cancelRedeemListDo = new CancelRedeemListDo();
                    cancelRedeemListDo.setTransactionStatus(json.optString("transaction_status"));
                    if (cancelRedeemListDo.getTransactionStatus().equalsIgnoreCase("100")) {
                        cancelRedeemListDo.setCancellable(true);
                    }
                    cancelRedeemListDo.setTransactionReference(json.optString("transaction_reference"));
                    cancelRedeemListDo.setStatus(json.optString("status"));
                    cancelRedeemListDo.setMaxRedeemCount(json.optInt("maxRedeemCount"));
                    list.add(cancelRedeemListDo);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Converts 24-hour "H:mm" text to 12-hour form with an upper-case AM or PM marker and any dots
     * removed. For example, "13:05" gives "1:05 PM" and "0:30" gives "12:30 AM". Text that cannot
     * be parsed is returned unchanged after printing the stack trace.
     */
    public String formatTime(String time) {
        try {
            Date parsedTime = new SimpleDateFormat("H:mm", Locale.US).parse(time);
            return new SimpleDateFormat("h:mm a", Locale.US).format(parsedTime).toUpperCase().replace(".", "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public void addToPlayerSet(String command) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        try {
            String data = command.split("#")[1];
            String[] dataArr = data.split(",");
            // Every comma-separated id in the payload is added to the player's targeted tourney
            // collection. How duplicates behave depends on that collection's type. A message
            // without a payload is caught and adds nothing.
            container.getPlayer().getTargetedTourneyId().addAll(Arrays.asList(dataArr));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects "gameId,arcadeId,stakeZone,userStatus" after '#' and has no try. Fewer fields throw
     * to the caller. On success, the container's GEB model is replaced with a new one.
     */
    public void parseGebModel(String command) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String data = command.split("#")[1];
        String[] dataSplit = data.split(",");

        String gameid = dataSplit[0];
        String arcadeid = dataSplit[1];
        String stakezone = dataSplit[2];
        String uStatus = dataSplit[3];
        GEBmodel gEBmodel = new GEBmodel();
        gEBmodel.setStakeZone(stakezone);
        gEBmodel.setArcadeId(arcadeid);
        gEBmodel.setGameId(gameid);
        gEBmodel.setUserStatus(uStatus);
        container.setGeBmodel(gEBmodel);

    }

    /**
     * Expects "gameDefId:name" after '#'. Returns null when either part is missing.
     */
    public UIModel parseHappyHoursEnd(String command) {
        try{
            String gameDefDBId = command.split("#")[1].split(":")[0];
            String gameDefName = command.split("#")[1].split(":")[1];
            HappyHoursGameEnd happyHoursGameEnd = new HappyHoursGameEnd();
            happyHoursGameEnd.setGameId(gameDefDBId);
            happyHoursGameEnd.setGameDefName(gameDefName);
            return happyHoursGameEnd;
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses comma-separated integers after '#'; a message with no payload gives an empty list.
     * The first non-numeric id stops parsing, shows the error and returns the ids read so far. For
     * example, "X#1,2,a,4" returns [1, 2].
     */
    public ArrayList<Integer> parseCommaIntList(String command) {
        ArrayList<Integer> list = new ArrayList<>();
        try {
            String[] arr = command.split("#");
            if (arr.length > 1) {
                String[] ids = arr[1].split(",");

                for (String id : ids) {
                    list.add(Integer.parseInt(id));
                }
            }

        } catch (Exception e) {
            DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
            e.printStackTrace();
        }
        return list;
    }
    /**
     * Parses a JSON array of user records into a map keyed by activityId, where a repeated id
     * keeps the last record. getString throws when any key is missing. The catch then returns the
     * partly filled map without storing it on the player. A null command returns an empty map and
     * leaves the player untouched.
     */
    public HashMap<String, RummySchoolUserDataModel> parseRummySchoolUsers(String command) {
        JSONArray jArray;
        HashMap<String, RummySchoolUserDataModel> userMap = new HashMap<String, RummySchoolUserDataModel>();

        if (command != null) {
            try {

                jArray = new JSONArray(command);
                for (int idx = 0; idx < jArray.length(); idx++) {
                    JSONObject jsonObj = jArray.getJSONObject(idx);
                    RummySchoolUserDataModel rummySchoolUserDataModel = new RummySchoolUserDataModel();
                    String jsonActivityId = jsonObj.getString("activityId");
                    rummySchoolUserDataModel.setActivityID(jsonObj.getString("activityId"));
                    rummySchoolUserDataModel.setActivityName(jsonObj.getString("activityName"));
                    rummySchoolUserDataModel.setBonusAmount(jsonObj.getString("bonusAmount"));
                    rummySchoolUserDataModel.setBonusClaimed(jsonObj.getString("bonusClaimed"));
                    rummySchoolUserDataModel.setBonusCode(jsonObj.getString("bonusCode"));
                    rummySchoolUserDataModel.setCompletionFlag(jsonObj.getString("completionFlag"));
                    rummySchoolUserDataModel.setDifficulty(jsonObj.getString("difficulty"));
                    rummySchoolUserDataModel.setPlayerLevel(jsonObj.getString("playerLevel"));
                    rummySchoolUserDataModel.setUserCode(jsonObj.getString("userCode"));
                    rummySchoolUserDataModel.setUserId(jsonObj.getString("userId"));
                    userMap.put(jsonActivityId, rummySchoolUserDataModel);
                }

                if (container.getPlayer() != null) {
                    container.getPlayer().setRummySchoolDataModelHashMap(userMap);
                }
            } catch (Exception e) {
                DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
                e.printStackTrace();
            }
        }
        return userMap;
    }

    public SlideDetailsModel parseSlideDetails(String command) {
        SlideDetailsModel slideDetailsModel = new SlideDetailsModel();
        try {
            // Both prefixes are removed in order, so a TourneySlide command loses its header
            // before the plain "Slide#" replace runs. An empty remainder returns an empty model.
            String newCommand = command.replace("TourneySlide#", "");
            newCommand=newCommand.replace("Slide#", "");
            if (newCommand == null || newCommand.length() <= 0) {
                return slideDetailsModel;
            }
            // The kind of slide is decided from the original command, because the prefix has
            // already been removed from newCommand.
            if (!command.contains("TourneySlide#")) {
                ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                // A normal slide is "message:url:type:session[:seconds]". The show time defaults
                // to the client config's slide timer, and a non-numeric fifth field is logged and
                // ignored. hasBonus is set when CommonMethods finds the keyword "bonus" in the
                // message. Fewer than four fields throw, and the method returns null.
                String[] data = newCommand.split(":");
                String message = data[0];
                String url = data[1];
                String type = data[2];
                String session = data[3];
                int showTime = container.getClientConfigsModel().getSlideMessageTimerSeconds();
                if(data.length >= 5) {
                    String showTimeStr = data[4];
                    try {
                        showTime = Integer.parseInt(showTimeStr);
                    }catch (Exception e){
                        RummyLogger.logException(e);
                    }
                }
                boolean bonusCheck=CommonMethods.containsAnyKeyword(message,new String[]{"bonus"});
                slideDetailsModel.setSliderMessageText(message);
                slideDetailsModel.setSliderType("Normal Slider");
                slideDetailsModel.setSliderMessageUrl(url);
                slideDetailsModel.setSliderMessageType(type);
                slideDetailsModel.setSliderMessageIncludeSessionId(session);
                slideDetailsModel.setHasBonus(bonusCheck);
                slideDetailsModel.setShowTime(showTime);
                DisplayUtils.getInstance().logDebug(TAG, "message:" + message + "-url:" + url + "-type:" + type + "-session:" + session);
            } else {
                // A tourney slide is "tourneyId:name[:time]". Without a time, the message says
                // there were not enough registrations. With a time, LobbyUtils converts it to
                // minutes to start and the message says the tourney will start. The name field is
                // read but not shown.
                String[] split = newCommand.split(":");
                String tourneyId = split[0];
                String tourneyName = split[1];
                String time = "";
                if(split.length >= 3) {
                    time = split[2];
                }
                String message = "";
                if("".equalsIgnoreCase(time)){
                    message = StringManager.getInstance().getLobbyData().get(LobbyStrings.NOT_ENOUGH_REGISTRATIONS_TRNY).replace("<TOURNEY_ID>", tourneyId);
                }else{
                    message = StringManager.getInstance().getLobbyData().get(LobbyStrings.TRNY_WILL_START_CLOSE_GAMES).replace("<TOURNEY_ID>", tourneyId).replace("<TIME>", LobbyUtils.getInstance().getMinutesToStart(time));
                }

                slideDetailsModel.setSliderMessageText(message);
                slideDetailsModel.setSliderType("Tourney Slider");
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


        return slideDetailsModel;
    }

    /**
     * Expects "title:status:url:tag" after '#' and has no try, so fewer fields throw to the
     * caller. The status goes to the final-level setter and the tag to the bonus setter.
     */
    public UIModel parseTourneyBannerCommand(Command command) {
        TourneyBannerModel tourneyBannerModel = new TourneyBannerModel();
        String data = command.getData();
        String title = data.split("#")[1].split(":")[0];
        String status = data.split("#")[1].split(":")[1];
        String url = data.split("#")[1].split(":")[2];
        String ctTag = data.split("#")[1].split(":")[3];
        tourneyBannerModel.setTourneyType(title);
        tourneyBannerModel.setTourneyBannerImageUrl(url);
        tourneyBannerModel.setIsTourneyFinalLevel(status);
        tourneyBannerModel.setTourneyBonus(ctTag);
        return tourneyBannerModel;
    }

    /**
     * Runs only when the payload contains '$'. Each '$' item containing '@' is
     * "title@image@link@params@campaignId". Its params are a comma list of "key-value" pairs that
     * RedirectionUtils splits on '-'. After each valid item, the player's banner list is set to
     * the growing list. An item without '@' sets the player's list to null, but a later valid item
     * sets it back to the same list with all earlier banners.
     */
    public void parseTourneyBannerList(String response) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String[] split = response.split("#");
        if (split.length > 1) {
            String data = response.split("#")[1];
            if (data.contains("$")) {
                String[] commaData = data.split(Pattern.quote("$"));
                List<TourneyBannerDetailsModel> tourneyBannerDetails = new ArrayList<>();
                for (String s : commaData) {
                    if (s.contains("@")) {
                        String[] attrSet = s.split("@");
                        TourneyBannerDetailsModel model = new TourneyBannerDetailsModel();
                        String title = attrSet[0];
                        String image = attrSet[1];
                        String link = attrSet[2];
                        String linkParams = attrSet[3];
                        String flag = attrSet[4];
                        String[] params = linkParams.split(",");
                        HashMap<String, String> linkT = RedirectionUtils.getInstance().parseParams(params, "-");
                        model.setCampaignName(title);
                        model.setBannerUrl(image);
                        model.setTourneyPage(link);
                        model.setDeepLinkData(linkT);
                        model.setCampaignId(flag);
                        tourneyBannerDetails.add(model);
                        container.getPlayer().setTourneyBannerDetailsModelList(tourneyBannerDetails);
                    } else {
                        container.getPlayer().setTourneyBannerDetailsModelList(null);
                    }
                }
                // The raw response, header included, is saved in PlayerRepository whenever the
                // payload contained '$', even when no banner was valid.
                PlayerRepository.INSTANCE.setTourneyBanner(response);
            }
        }
    }

    /**
     * Turns text like "[100_200_300]" into [100, 200, 300] after removing every bracket. "[]" or
     * "" gives an empty list. Each bad token is skipped with a message on standard error, so
     * "[1_x_3]" gives [1, 3].
     */
    public final List<Integer> parseUnderscoreIntList(String command) {

        List<Integer> list = new ArrayList<>();
        String clearedCommand = command.replace("[", "")
                .replace("]", "");
        if (clearedCommand.equalsIgnoreCase("")) {
            return list;
        }
        String[] commaArr = clearedCommand.split("_");
        for (String str : commaArr) {
            try {
                list.add(Integer.parseInt(str));
            } catch (NumberFormatException e) {
                System.err.println("Error parsing: " + str);
            }
        }

        return list;
    }

    public void setOnlineFlag(boolean curavaData1) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            container.setCleverTapTagEnabled(curavaData1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The payload after '#' is JSON for a ClosedefModel. Its game models are marked closed in the
     * database on a background thread. A null command is ignored, and a parse error is printed.
     */
    public void handleGameDetails(Command command) {
        try {
            String receivedMessage = command.getData();
            if (receivedMessage != null) {
                String gameDetailsData = receivedMessage.split("#")[1];
                DisplayUtils.getInstance().logInfo("gameDetailsData::" + gameDetailsData);
                Gson gson = new Gson();
                ClosedefModel closedefModel = gson.fromJson(gameDetailsData, ClosedefModel.class);
                DisplayUtils.getInstance().logDebug(TAG, closedefModel.toString());
                closeGamesAsync(closedefModel.getGameModels());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Expects "tabType:id,id,..." after '#'. It applies the given close action to those
     * definitions and returns the tab type; for example, "X#RealStake:4,9" updates ids 4 and 9 and
     * returns "RealStake". There is no try, so a non-numeric id or a missing ':' throws to the
     * caller before any update.
     */
    public String updateGamesStatus(Command command, String action) {
        String tabType = "";
        String data = command.getData();
        data = data.split("#")[1];
        tabType = data.split(":")[0];
        String gameIdsStr = data.split(":")[1];
        String[] gameIdArr = gameIdsStr.split(",");
        List<Integer> gameIds = new ArrayList<>();
        for (String id : gameIdArr) {
            gameIds.add(Integer.parseInt(id));
        }
        RummyDBAccess.INSTANCE.getGameDefDao().updateGameCloseStatus(gameIds, action);
        return tabType;
    }

    public void setElToggle(Command command) {
        try {
            String data = command.getData();
            data = data.split("#")[1];
            // Only "true", in any case, turns the toggle on; any other payload turns it off. A
            // message without a payload is caught, logged and leaves the toggle unchanged.
            boolean isELToggle = data.equalsIgnoreCase("true");
            PlayerRepository.INSTANCE.setFunCashToggle(isELToggle);
        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().logDebug("Lobbydecoder : ", "getELToggleData() : " + e.getMessage());
        }
    }

    /**
     * Expects "tab@entry$entry..." after '#'. Each entry is
     * "k:defId,k:total,k:registered,k:running", with the values taken after ':'. The first three
     * must be integers; the fourth is passed to GLUModel as a string. All entries are parsed
     * before saveGluModels runs, so one malformed entry writes nothing and sends a DB# report.
     */
    public void parseGluData(String command) {
        try {
            String removeTab = command.split("#")[1];
            String removeBeforeBLock = removeTab.split("@")[0];
            String gluModel = removeTab.split("@")[1];
            String[] arr = gluModel.split(Pattern.quote("$"));
            List<GLUModel> gameLobbyUpdates = new ArrayList<>();
            for (int i = 0; i < arr.length; i++) {
                String gameDefId = arr[i].split(",")[0].split(":")[1];
                String totalPlayers = arr[i].split(",")[1].split(":")[1];
                String regPlayers = arr[i].split(",")[2].split(":")[1];
                String runningPlayers = arr[i].split(",")[3].split(":")[1];
                DisplayUtils.getInstance().logDebug(TAG, "tab type : " + removeBeforeBLock);
                GLUModel model = new GLUModel(Integer.parseInt(gameDefId), Integer.parseInt(totalPlayers), Integer.parseInt(regPlayers), runningPlayers);
                gameLobbyUpdates.add(model);
            }
            saveGluModels(gameLobbyUpdates);
            removeBeforeBLock.equalsIgnoreCase("PointsRummy");
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
            e.printStackTrace();
            sendDbError("Exception at LobbyDecoder getGLDData");
        }
    }

    /**
     * Like parseGluData, but the entries are separated by the two-character sequence "$,", and
     * anything after the first '*' is dropped. Empty entries are skipped, and anyUpdate turns true
     * only when some entry is present. For example,
     * "GLU#PointsRummy@gd:3,t:10,r:4,s:2$,gd:5,t:8,r:0,s:1*x" yields two updates and the sub type
     * "RealStake". Failures return null after a DB# report.
     */
    public UIModel parseLobbyUpdate(String receivedMessage) {
        try {
            LobbyUpdateModel lobbyUpdateModel = new LobbyUpdateModel();
            DisplayUtils.getInstance().logDebug(TAG, "command glu : " + receivedMessage);
            String data = receivedMessage.split("#")[1];
            String removeBeforeBLock = data.split("@")[0];

            String purifyCommand = data.split("@")[1];
            String updateData = purifyCommand.split(Pattern.quote("*"))[0];
            String[] arr = updateData.split(Pattern.quote("$,"));

            List<GLUModel> gameLobbyUpdates = new ArrayList<>();
            for (int i = 0; i < arr.length; i++) {
                if (!arr[i].equalsIgnoreCase("")) {
                    lobbyUpdateModel.setAnyUpdate(true);
                    DisplayUtils.getInstance().logDebug(TAG, "Glu Data of i : " + arr[i]);
                    String gameDefId = arr[i].split(",")[0].split(":")[1];
                    String totalPlayers = arr[i].split(",")[1].split(":")[1];
                    String regPlayers = arr[i].split(",")[2].split(":")[1];
                    String runningPlayers = arr[i].split(",")[3].split(":")[1];
                    GLUModel model = new GLUModel(Integer.parseInt(gameDefId), Integer.parseInt(totalPlayers), Integer.parseInt(regPlayers), runningPlayers);
                    gameLobbyUpdates.add(model);
                }
            }
            saveGluModels(gameLobbyUpdates);

            // The tab name "PointsRummy" is reported as the "RealStake" sub type; any other tab
            // name is passed through as received.
            lobbyUpdateModel.setGameSubType(removeBeforeBLock.equalsIgnoreCase("PointsRummy") ? "RealStake" : removeBeforeBLock);
            return lobbyUpdateModel;
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
            e.printStackTrace();
            sendDbError("Exception at LobbyDecoder getGLUModel");
            return null;
        }
    }

    public GameDefDao getGameDefDao() {
        return RummyDBAccess.INSTANCE.getGameDefDao();
    }

    /**
     * Builds one definition from "KEY:value" items. Keys are matched ignoring case, and
     * unrecognized keys are only collected. The value is the text between the first and second
     * ':', so any URL colon must arrive escaped. A key with no value, such as "GID:", throws and
     * aborts the whole definition. For example, ["GID:12","BT:2.5","JR:1","SNG:0"] with code "RS"
     * gives gid 12, bet 2.5, joker true, SNG false and sub type RealStake.
     */
    public final GameDef buildGameDef(String[] data, String gameCode) {
        HashSet<String> unknownKeys = new HashSet<>();
        GameDef gameDef = new GameDef();
        String gameTypeName = getGameTypeName(gameCode);
        gameDef.setSubGameType(gameTypeName);

        // Cash games are the ones whose type name contains "Real", so RS and RP are cash and PS
        // and PP are not. An unknown code gets the empty name and is therefore non-cash.
        if (gameTypeName.contains("Real")) {
            gameDef.setCashGame(true);
        } else {
            gameDef.setCashGame(false);
        }

        for (int i = 0; i < data.length; i++) {
            String key = data[i].split(":")[0];
            String value = data[i].split(":")[1];
            if (key.equalsIgnoreCase("GID")) {
                gameDef.setGid(Integer.parseInt(value));
            } else if (key.equalsIgnoreCase("GT")) {
                gameDef.setGameType(value);
            } else if (key.equalsIgnoreCase("BT")) {
                gameDef.setBet(Float.parseFloat(value));
            } else if (key.equalsIgnoreCase("JR")) {
                // Boolean keys use two encodings. JR, R, TB, Beginner, isDrop, doublescore,
                // isPanCheck and the validate-enabled keys are true only for "1".
                // validInvalidSetsFlag, jokerFlag, scoreFlag, isPractice, isOwnJoker and both
                // drop-enabled keys are true only for "Y", in any case.
                if (value.equalsIgnoreCase("1")) {
                    gameDef.setJoker(true);
                } else {
                    gameDef.setJoker(false);
                }
            } else if (key.equalsIgnoreCase("PL")) {
                gameDef.setPlayerCount(Integer.parseInt(value));
            } else if (key.equalsIgnoreCase("RUNCNT")) {
                gameDef.setRunCount(Integer.parseInt(value));
            } else if (key.equalsIgnoreCase("RCNT")) {
                gameDef.setRegCount(Integer.parseInt(value));
            } else if (key.equalsIgnoreCase("R")) {
                boolean isRegisterEnb = value.equalsIgnoreCase("1");
                gameDef.setRegisterEnabled(isRegisterEnb);
            } else if (key.equalsIgnoreCase("TB")) {
                if (value.equalsIgnoreCase("1")) {
                    gameDef.setTableBooking(true);
                } else {
                    gameDef.setTableBooking(false);
                }
            } else if (key.equalsIgnoreCase("ST")) {
                gameDef.setSubType(Integer.parseInt(value));
            } else if (key.equalsIgnoreCase("Beginner")) {
                boolean isBeginnerGame = value.equalsIgnoreCase("1");
                gameDef.setBeginner(isBeginnerGame);
            } else if (key.equalsIgnoreCase("SNG")) {
                // Any non-zero integer marks the game as SNG. Non-numeric text throws and discards
                // the definition.
                int sngVal = Integer.parseInt(value);
                gameDef.setSNG(sngVal != 0);
            } else if (key.equalsIgnoreCase("IP")) {
                gameDef.setGameIP(value);
            } else if (key.equalsIgnoreCase("PORT")) {
                gameDef.setGamePort(value);
            } else if (key.equalsIgnoreCase("RakeCategory")) {
                gameDef.setRakeCategory(value);
            } else if (key.equalsIgnoreCase("RakeValue")) {
                gameDef.setRakeValue(value);
            } else if (key.equalsIgnoreCase("idrop")) {
                gameDef.setIDrop(Float.parseFloat(value));
            } else if (key.equalsIgnoreCase("mdrop")) {
                gameDef.setMDrop(Float.parseFloat(value));
            } else if (key.equalsIgnoreCase("isDrop")) {
                gameDef.setDropAvailable(value.equalsIgnoreCase("1"));
            } else if (key.equalsIgnoreCase("doublescore")) {
                gameDef.setDoubleScore(value.equalsIgnoreCase("1"));
            } else if (key.equalsIgnoreCase("isPanCheck")) {
                gameDef.setPanCheck(value.equalsIgnoreCase("1"));
            } else if (key.equalsIgnoreCase("validInvalidSetsFlag")) {
                gameDef.setShouldValidateGroups(value.equalsIgnoreCase("Y"));
            } else if (key.equalsIgnoreCase("jokerFlag")) {
                gameDef.setShouldHightlightJoker(value.equalsIgnoreCase("Y"));
            } else if (key.equalsIgnoreCase("scoreFlag")) {
                gameDef.setShouldShowScore(value.equalsIgnoreCase("Y"));
            } else if (key.equalsIgnoreCase("winUpto")) {
                gameDef.setWinUpto(Integer.parseInt(value));
            } else if (key.equalsIgnoreCase("minScoreValidateEnabled")) {
                gameDef.setMinScoreValidateEnabled(value.equalsIgnoreCase("1"));
            } else if (key.equalsIgnoreCase("wrongShowValidateEnabled")) {
                gameDef.setWrongShowValidateEnabled(value.equalsIgnoreCase("1"));
            } else if (key.equalsIgnoreCase("isPractice")) {
                gameDef.setPractice(value.equalsIgnoreCase("Y"));
            } else if (key.equalsIgnoreCase("allowedAcelevel")) {
                List<Integer> allowedLevels = parseUnderscoreIntList(value);
                gameDef.setAllowedAceLevelList(allowedLevels); // Format [100_200_300]
            } else if (key.equalsIgnoreCase("visibleAcelevel")) {
                List<Integer> visibleLevels = parseUnderscoreIntList(value);
                gameDef.setVisibleAceLevelList(visibleLevels); // Format [100_200_300]
            } else if (key.equalsIgnoreCase("isOwnJoker")) {
                gameDef.setOwnJoker(value.equalsIgnoreCase("Y"));
            } else if (key.equalsIgnoreCase("isInitialDropEnabled")) {
                gameDef.setInitialDropEnabled(value.equalsIgnoreCase("Y"));
            } else if (key.equalsIgnoreCase("isMiddleDropEnabled")) {
                gameDef.setMiddleDropEnabled(value.equalsIgnoreCase("Y"));
            } else if (key.equalsIgnoreCase("matchMakingURL")) {
                // the colon is escaped as {CN} because ':' separates key and value
                gameDef.setMatchMakingURL(value.replace("{CN}", ":"));
            } else if (key.equalsIgnoreCase("ref_gdid")) {
                // Uses parseIntOrDefault, so "NA" or a bad value stores -1 instead of failing the
                // whole definition as the other integer keys do.
                gameDef.setReferenceGameDefId(parseIntOrDefault(value));
            } else if (key.equalsIgnoreCase("publicServerIp")) {
                gameDef.setPublicServerIp(value);
            } else {
                unknownKeys.add(key);
            }
            unknownKeys.size();
        }

        return gameDef;
    }

    /**
     * The match is case-sensitive, and any unlisted code returns "". updateGameDef upper-cases its
     * code first, while parseLobbyData passes its fixed upper-case prefixes.
     */
    public final String getGameTypeName(String gameCode) {
        switch (gameCode) {
            case "PP":
                return "PlayPool";
            case "PS":
                return "PlayStake";
            case "RP":
                return "RealPool";
            case "RS":
                return "RealStake";
            default:
                return "";
        }
    }


    /**
     * An empty message does nothing. Any other message first clears the container's banner list,
     * then stores the comma-separated names after '#' unless the payload is empty or "NA". For
     * example, "P#a,b" stores [a, b], while "P#NA" leaves the list empty. A message without '#'
     * throws after the clear, so the list ends empty and the error is only logged.
     */
    public void parsePanList(String receivedMessage) {
        try {
            if (!receivedMessage.equalsIgnoreCase("")) {
                ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                container.getGameStartBannersList().clear();
                String[] parseString;
                ArrayList<String> gameStartRequiredBannersList = new ArrayList<>();
                parseString = receivedMessage.split("#");
                if (!parseString[1].equalsIgnoreCase("") && !parseString[1].equalsIgnoreCase("NA")) {
                    String[] encodednamesList = parseString[1].split(",");
                    ArrayList<String> decodednamesList = new ArrayList<String>();
                    decodednamesList = new ArrayList<>(Arrays.asList(encodednamesList));
                    if (decodednamesList.size() > 0) {
                        gameStartRequiredBannersList.addAll(decodednamesList);
                        container.setGameStartBannersList(gameStartRequiredBannersList);
                    }

                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            DisplayUtils.getInstance().logDebug("Lobbydecoder : ", "getPanDecoder() : " + e1.getMessage());
        }
    }
}
