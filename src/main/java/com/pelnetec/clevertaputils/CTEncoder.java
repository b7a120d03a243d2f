/*
 * Builds the property maps for analytics events across the lobby, table, tourney, mission and
 * leaderboard screens, and sends a few events directly. Nearly every builder creates a fresh
 * HashMap and fills it inside a try block from the ApplicationContainer's player, PlayerRepository
 * balances and ConfigRummy's app type. On any exception it logs and returns the map with only the
 * keys put so far. Shared helpers such as getUsername, getAceLevelName2, getSubscriptionType,
 * getChannel, getWalletBalance and the variant-label methods supply the common values, and several
 * builders start from another builder's map and add keys. The singleton holds two pieces of
 * mutable state, the GDP click tag and the lobby-created flag, which buildLobbyOpenEvent reads and
 * then resets or sets; the send methods hand a finished map to CTEventSender and the host
 * callbacks, or queue it through PlayerRepository.addEventMap.
 */
package com.pelnetec.clevertaputils;

import android.content.Context;
import android.text.TextUtils;


import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.clevertap.CalendarEvent;
import com.pelnetec.clevertap.RummySchoolEvent;
import com.pelnetec.clevertap.TourneyShareEvent;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.EventProperty;
import com.pelnetec.common.EventType;
import com.pelnetec.common.EventUtils;
import com.pelnetec.common.filter.SortType;
import com.pelnetec.composelobyy.utils.ComposeLobbyUtils;
import com.pelnetec.db.AceLevel;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.GamesPreferenceHelper;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.db.PlayerType;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.GameResult;
import com.pelnetec.game.pojo.LeaderboardModel;
import com.pelnetec.game.utils.GameDefUtils;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.domain.GameType;
import com.pelnetec.lobby.model.TourneyGiftVoucherModel;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus;
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.DeviceInfo;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.lobby.validation.GameDefValidations;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.preferences.AppDataPref;
import com.pelnetec.redirection.DeepLinkModel;
import com.pelnetec.redirection.RedirectionUtils;
import com.pelnetec.rummylobby.gamepass.BundleTagsModel;
import com.pelnetec.rummylobby.gamepass.CommunicationCenterModel;
import com.pelnetec.rummylobby.gamepass.GamePassCapType;
import com.pelnetec.rummylobby.gamepass.GamePassModel;
import com.pelnetec.rummylobby.gamepass.GamePassUtils;
import com.pelnetec.rummylobby.gamepass.MissionDataModel;
import com.pelnetec.startup.ConfigRummy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CTEncoder {

    /**
     * Eagerly created single instance returned by getInstance, so the two mutable fields below are
     * shared by every caller of this class rather than held per screen.
     */
    private static final CTEncoder ourInstance = new CTEncoder();

    /**
     * Click level that buildLobbyOpenEvent reports as Click_level. It starts at "L0" and can be
     * changed through setClickTagForGDP or directly, since the field is public.
     * buildLobbyOpenEvent puts it back to "L0" after filling its map, so a changed value is
     * reported by at most one lobby-open event.
     */
    public String ClickTagForGDP = "L0";

    /**
     * Stays false until buildLobbyOpenEvent reaches the end of its try block. While it is false
     * that event reports first_login as "true". Nothing in this class sets it back to false except
     * an explicit setLobbyCreated(false).
     */
    private boolean lobbyCreated = false;

    public static CTEncoder getInstance() {
        return ourInstance;
    }

    /**
     * Combines the mission's own fields, the bundle's progress counters and two timestamps:
     * targetTimestamp is the caller's token and clickTimestamp is generated now. Both models must
     * be non-null. A null bundleTagsModel stops filling at current_Tag_number, so the map keeps
     * only the mission keys, whereas buildCommunicationCenterEvent checks its bundle for null
     * first.
     */
    public HashMap<String, Object> buildMissionClickEvent(MissionDataModel missionDataModel, String clickLocation, BundleTagsModel bundleTagsModel, String token, String missionType) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            hashMap.put("MissionType", missionType);
            hashMap.put("targetTimestamp", token);
            hashMap.put("missionID", missionDataModel.getMissionId());
            hashMap.put("Parent MissionID", missionDataModel.getMissionUserID());
            hashMap.put("clickTimestamp", LobbyUtils.getInstance().getTimestampId(""));
            hashMap.put("Click Location", clickLocation);
            hashMap.put("Mission subtype", missionDataModel.getMissionCategory());
            hashMap.put("gametype", missionDataModel.getGameType());
            hashMap.put("Bet Amount", missionDataModel.getBetAmount());
            hashMap.put("No of players", missionDataModel.getPlayersCount());
            hashMap.put("Reward Type", missionDataModel.getVoucherType());
            hashMap.put("Reward Value", missionDataModel.getVoucherAmount());
            hashMap.put("current_Tag_number", bundleTagsModel.getCurrentTagNumber());
            hashMap.put("No_of_Tags", bundleTagsModel.getTotalNoOfTags());
            hashMap.put("No_of_Missions", bundleTagsModel.getNoOfMissions());
            hashMap.put("percentage_completed", bundleTagsModel.getPercentageCompleted());

        } catch (Exception e) {
            RummyLogger.logException(e);

        }

        return hashMap;

    }

    /**
     * is_languagepreselected becomes "Yes" or "No" from the Boolean flag. The flag is unboxed at
     * the if, so a null preselect throws there and the returned map lacks both
     * is_languagepreselected and lang_selected.
     */
    public HashMap<String, Object> buildLanguagePreselectEvent(Boolean preselect, String langName) {

        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("channel", getChannel());
            map.put("AceLevel", getAceLevelName2());
            map.put("subscription_type", getSubscriptionType());
            map.put("timestamp", LobbyUtils.getInstance().getTimestampId(""));
            if (preselect) {
                map.put("is_languagepreselected", "Yes");
            } else map.put("is_languagepreselected", "No");
            map.put("lang_selected", langName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * real_money follows the table's own cash flag, not the lobby preference that
     * getRealMoneyLabel uses. Variant Type goes through getVariantLabel, so tourney tables report
     * STAKE_TOURNEY or POOL_TOURNEY instead of a cash or play variant. The table must be non-null:
     * a null table stops filling after Channel.
     */
    public HashMap<String, Object> buildNudgeShownEvent(Table table, String nudgeType, String gameNum) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("Variant Type", getVariantLabel(table));
            map.put("Nudge Shown", nudgeType);
            map.put("Game Number", gameNum);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
    /**
     * Writes the base keys for every tip event, then lets eventName, compared without case, choose
     * the extras. The wrong-show tip and algo-score events get the card, joker, deal-player, game
     * id and score keys. The tips-window toggle and window-click events get only Action. The
     * declare-results event gets the same card set plus a game count. Any other name keeps only
     * the base keys. wallet_balance comes from getWalletBalance, which follows the lobby
     * preference and not the table.
     */
    public HashMap<String, Object> buildTipsEvent(String location,String eventName,Table table,String result,String UserCards,String suggCard,String action,
                                                String joker,boolean isDealPlayer,String totalScore,String algoScore){
        HashMap<String, Object> map = new HashMap<>();
        try {
            // The container is fetched before any put, so if the cast or lookup fails the caller
            // gets an empty map. It is needed only for the declare-results game count.
            ApplicationContainer container = (ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer();
            map.put("Channel",getChannel());
            map.put("AceLevel",getAceLevelName2());
            map.put("gametype",getVariantLabel(table));
            map.put("Bet Amount",table.getGameDefStatus().getBet());
            map.put("wallet_balance",getWalletBalance());
            map.put("result", result);
            map.put("Location",location);
            map.put("username",getUsername());
            map.put("subscription_type",getSubscriptionType());
            if("Rummy_s_wrongshow_tip".equalsIgnoreCase(eventName) || "Rummy_c_Algo_Score".equalsIgnoreCase(eventName)){
                map.put("Algo_suggestion",suggCard);
                map.put("Usercards",UserCards);
                map.put("jokerCard",joker);
                map.put("DealPlayer",isDealPlayer);
                map.put("gameID",table.getGameId());
                map.put("totalScore",totalScore);
                map.put("algoScore",algoScore);

            }else if("Rummy_c_tips_window_toggle".equalsIgnoreCase(eventName) || "Rummy_c_tips_to_declare_windowclick".equalsIgnoreCase(eventName)){
                map.put("Action",action);
            }else if("Rummy_c_tips_to_declare_results".equalsIgnoreCase(eventName)){
                // Game Number here is the counter kept in app preferences
                // (getRummyGameStartCfsCount), not a number passed in by the caller as in the
                // table builders further down.
                map.put("Game Number",container.getAppPreferences().getRummyGameStartCfsCount());
                map.put("Algo_suggestion",suggCard);
                map.put("Usercards",UserCards);
                map.put("jokerCard",joker);
                map.put("DealPlayer",isDealPlayer);
                map.put("gameID",table.getGameId());
                map.put("totalScore",totalScore);
                map.put("algoScore",algoScore);
            }

        }catch (Exception e) {
            e.printStackTrace();
    }
        return map;


    }


    /**
     * Mission fields come from the communication-center model, and the bundle counts are added
     * only when bundleTagsModel is non-null, so a caller without a bundle still gets every other
     * key. username is read from PlayerRepository.getPlayerName and not from the container player
     * used by getUsername.
     */
    public HashMap<String, Object> buildCommunicationCenterEvent(CommunicationCenterModel communicationCenterModel,
                                                                 String actionTaken,
                                                                 BundleTagsModel bundleTagsModel) {

        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            hashMap.put("MissionType", communicationCenterModel.getBundleMissionType());
            if (bundleTagsModel != null) {
                hashMap.put("No_of_Tags", bundleTagsModel.getTotalNoOfTags());
                hashMap.put("No_of_Missions", bundleTagsModel.getNoOfMissions());
            }
            hashMap.put("missionName", communicationCenterModel.getMissionName());
            hashMap.put("missionID", communicationCenterModel.getMissionId());
            hashMap.put("opt-in", communicationCenterModel.getOptIn());
            hashMap.put("Unlocking criteria", communicationCenterModel.getUnlockCriteria());
            hashMap.put("Reward_Amount", communicationCenterModel.getPrize());
            hashMap.put("targetTimestamp", communicationCenterModel.getCreatedAt());
            // clickTimestamp is generated at build time, while targetTimestamp on the line above
            // is the model's creation time, so the two can differ widely.
            hashMap.put("clickTimestamp", LobbyUtils.getInstance().getTimestampId(""));
            hashMap.put("username", PlayerRepository.INSTANCE.getPlayerName());
            hashMap.put("Reward Type", communicationCenterModel.getVoucherType());
            hashMap.put("Click Location", actionTaken);

        } catch (Exception e) {
            RummyLogger.logException(e);

        }

        return hashMap;
    }

    /**
     * Same three-key shape as buildClickResultEvent and buildScreenEvent, with "Username"
     * capitalised. Only the second key name differs between them.
     */
    public HashMap<String, Object> buildNavigateEvent(String navigatetype, String screenname) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("navigatetype", navigatetype);
            map.put("screen_name", screenname);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * user_id holds the player name from getUsername, not a numeric id. wallet_balance is the
     * real-money LiveData value, and LiveData.getValue() returns null until a value has been
     * posted. location reads the state from the RummyModel's location data; it is the last put, so
     * a null location object drops only that key.
     */
    public HashMap<String, Object> buildBonusErrorEvent(String bonusAvl, String errorMsg) {
        HashMap<String,Object> map = new HashMap<>();
        try {
            map.put("user_id", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("acelevel", getAceLevelName2());
            map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
            map.put("timestamp", LobbyUtils.getInstance().getCurrentTimestamp());
            map.put("error_reason", errorMsg);
            map.put("bonus_available", bonusAvl);
            map.put("location", ConfigRummy.getInstance().getRummyModel().getLocationData().getState());

        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return map;
    }

    /**
     * MissionType is fixed to "Challenge" and the caller's token is reported as Click TimeStamp.
     * Unlike most builders here, userID holds the repository's numeric player id, and username is
     * the repository name rather than getUsername.
     */
    public HashMap<String, Object> buildChallengeClickEvent(CommunicationCenterModel model, String token, String clickLocation) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            PlayerRepository repository = PlayerRepository.INSTANCE;
            hashMap.put("username", repository.getPlayerName());
            hashMap.put("userID", repository.getPlayerId());
            hashMap.put("Challenge_id", model.getChallengeId());
            hashMap.put("MissionType", "Challenge");
            hashMap.put("Click TimeStamp", token);
            hashMap.put("clickLocation", clickLocation);
            hashMap.put("gametype", model.getChallengeType());
            hashMap.put("entry_amount", model.getEntry());
            hashMap.put("AceLevel", getAceLevelName2());
            hashMap.put("subscription_type", getSubscriptionType());
            hashMap.put("channel", getChannel());
            hashMap.put("Reward_Amount", model.getRewardAmt());

        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return hashMap;
    }

    /**
     * Shares its shape with buildNavigateEvent: only the clickresult key differs.
     */
    public HashMap<String, Object> buildClickResultEvent(String clickresult, String screenname) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("clickresult", clickresult);
            map.put("screen_name", screenname);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Uses the snake-case key style of buildBonusErrorEvent (user_id, acelevel, action_taken)
     * without the timestamp, error or location keys. wallet_balance is always the real-money
     * balance here, whatever the lobby preference.
     */
    public HashMap<String, Object> buildActionTakenEvent(String actionTaken) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("user_id", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("acelevel", getAceLevelName2());
            map.put("action_taken", actionTaken);
            map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return map;
    }

    /**
     * The clickLocation argument is written under both clickLocation and Banner_Display_Location.
     * Bet, player count and variant are passed through as the caller's strings unchanged. userID
     * is the repository player id while Username is the container player's name, so both
     * identities appear.
     */
    public HashMap<String, Object> buildBannerEvent(String clickLocation, String communicationType, String bannerType, String OfferID, String gameType, String maxplayers, String betAmount) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            hashMap.put("Acelevel", getAceLevelName2());
            hashMap.put("channel", getChannel());
            hashMap.put("subscription_type", getSubscriptionType());
            hashMap.put("Timestamp", LobbyUtils.getInstance().getTimestampId(""));
            hashMap.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
            hashMap.put("clickLocation", clickLocation);
            hashMap.put("Banner_Display_Location", clickLocation);
            hashMap.put("Banner_Type", bannerType);
            hashMap.put("communication_type", communicationType);
            hashMap.put("OfferID", OfferID);
            hashMap.put("Username", getUsername());
            hashMap.put("Bet Amount", betAmount);
            hashMap.put("MaxPlayers", maxplayers);
            hashMap.put("Variant Type", gameType);
            hashMap.put("userID", PlayerRepository.INSTANCE.getPlayerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Produces the same single-key map as buildUsernameOnlyEvent and buildUsernameBasicEvent.
     */
    public HashMap<String, Object> buildUsernameEvent() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
    /**
     * Reports the offer id under Tourney_tab and classifies the deep link by building a
     * DeepLinkModel from the raw parameter map via RedirectionUtils. If building the model or
     * reading its fields throws, link_to is missing from the returned map.
     */
    public HashMap<String, Object> buildTourneyTabDeepLinkEvent(HashMap<String, String> hashMap, String offerid) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("timestamp", LobbyUtils.getInstance().getTimestampId(""));
            map.put("channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("subscription_type", getSubscriptionType());
            map.put("acelevel", getAceLevelName2());
            map.put("App version", LobbyUtils.getInstance().getAppVersion());
            map.put("Tourney_tab", offerid);
            DeepLinkModel deepLinkModel = RedirectionUtils.getInstance().buildDeepLinkModel(hashMap);
            // The first non-empty field wins: a tourney id gives "t_id", otherwise a tourney tab
            // gives "t_tab", otherwise a click URL gives "webpage", and if all three are empty the
            // value is "". For example, an empty id with tab "Cash" yields "t_tab" even when a URL
            // is also present.
            String link_to = deepLinkModel.getTourneyID().isEmpty() ? deepLinkModel.getTourneyTab().isEmpty() ? deepLinkModel.getClickURL().isEmpty() ? "" : "webpage" : "t_tab" : "t_id";
            map.put("link_to", link_to);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Challenge Game is the fixed upper-case "YES", whereas buildPlayClickEvent and
     * buildGameTapEvent write "Yes" or "No". The gameid argument is reported as Challenge_id and
     * the entry string as Bet Amount. userID carries the player name.
     */
    public HashMap<String, Object> buildChallengeGameEvent(String gamevariant, String gameid, String clickLocation, String entry) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            hashMap.put("AceLevel", getAceLevelName2());
            hashMap.put("userID", getUsername());
            hashMap.put("subscription_type", getSubscriptionType());
            hashMap.put("channel", getChannel());
            hashMap.put("clickLocation", clickLocation);
            hashMap.put("Variant Type", gamevariant);
            hashMap.put("Challenge_id", gameid);
            hashMap.put("Bet Amount", entry);
            hashMap.put("Challenge Game", "YES");
            hashMap.put("timestamp", LobbyUtils.getInstance().getTimestampId(""));
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return hashMap;
    }
    /**
     * Carries no user identity keys, only the location and the flag rendered as "Enabled" or
     * "Disabled".
     */
    public HashMap<String, Object> buildEnabledStateEvent(String clickLocation, boolean isEnabled) {

        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("clickLocation", clickLocation);
            String updated_state = isEnabled ? "Enabled" : "Disabled";
            map.put("updated_state", updated_state);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * As in the other tourney builders, Tourney_ID is filled from getTourneyName and Tourney_Name
     * from getTourneyDesc. sngFormat is "Yes" only when the tab type equals "Sit&Go" ignoring
     * case. A null tab type throws there and drops Tab and every key after it.
     */
    public HashMap<String, Object> buildTourneyRegistrationEvent(String tab, TourneyGameDefStatus tourneyGame, String m_Click_Location) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("Acelevel", getAceLevelName2());
            map.put("Channel", getChannel());
            map.put("EntryFee", tourneyGame.getTourneyEntry());
            map.put("sngFormat", tourneyGame.getTourneyTabType().equalsIgnoreCase("Sit&Go") ? "Yes" : "No");
            map.put("Tab", tab);
            map.put("Tourney_ID", tourneyGame.getTourneyName());
            map.put("Tourney_Name", tourneyGame.getTourneyDesc());
            map.put("clickLocation", m_Click_Location);
            map.put("m_Trigger_Timestamp", LobbyUtils.getInstance().getCurrentTimestamp());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Extra_Info joins the list's toString with the tab type. For example, ["x", "y"] with tab
     * "Cash" gives "[x, y], tabType: Cash". A null list throws before Extra_Info is put, leaving
     * only Reason, Username and Channel.
     */
    public HashMap<String, Object> buildReasonListEvent(String reason, ArrayList<String> uniquemsg, String tabType) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Reason", reason);
            map.put("Username", getUsername());
            map.put("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("Extra_Info", uniquemsg.toString() + ", tabType: " + tabType);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Optin is stored as a Boolean, true when getLeaderBoardType equals "Y" ignoring case. Tab
     * carries the reset frequency and Type carries the leaderboard status. Start and end times are
     * passed raw, unlike buildLeaderboardActionEvent, which formats them.
     */
    public HashMap<String, Object> buildLeaderboardOptinEvent(LeaderboardModel model, String type) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("Entry Fee", model.getOptInAmount());
            map.put("Pool_Prize", model.getPrize());
            map.put("Click TimeStamp", LobbyUtils.getInstance().getTimestampId(""));
            map.put("Start_timestamp", model.getTimeStart());
            map.put("End_timestamp", model.getTimeEnd());
            map.put("Tab", model.getResetFrequency());
            map.put("Type", model.getLeaderBoardStatus());
            map.put("Optin", model.getLeaderBoardType().equalsIgnoreCase("Y"));
            map.put("LB_ID", model.getId());
            map.put("LB_Name", model.getName());
            map.put("No. of Winners", model.getWinnersExpected());
            map.put("Click_Source", type);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Starts from buildBaseTourneyEvent, so the user and tourney keys describe whatever tourney
     * status the container currently holds, then adds the action and the drop type.
     */
    public HashMap<String, Object> buildDropEvent(String actionTaken, String Type) {
        HashMap<String, Object> map = buildBaseTourneyEvent();
        try {
            map.put("action_taken", actionTaken);
            map.put("drop_type", Type);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Channel value used throughout: the app type's toString. Many builders inline the same
     * ConfigRummy expression instead of calling this, so both spellings give the same value.
     */
    public final String getChannel() {
        return ConfigRummy.getInstance().getRummyModel().getAppType().toString();

    }

    /**
     * The enroll end time is formatted by LobbyUtils.formatLeaderboardDate with the "LBEnroll"
     * key, while Enroll_Timestamp is a fresh timestamp id. parent_id comes from getLbParentId.
     */
    public HashMap<String, Object> buildLeaderboardEnrollEvent(LeaderboardModel model, String type) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("Enroll_Timestamp", LobbyUtils.getInstance().getTimestampId(""));
            map.put("Enroll_endtimestamp", LobbyUtils.getInstance().formatLeaderboardDate(model.getEnrollEndTime(), "LBEnroll"));
            map.put("LB_ID", model.getId());
            map.put("LB_Name", model.getName());
            map.put("Click_Source", type);
            map.put("parent_id", model.getLbParentId());


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Common map for the tourney drop and rebuy events. The container and its tourney status are
     * read before the try, so a failing container lookup propagates to the caller. A null tourney
     * status, by contrast, throws inside the try and leaves only the user keys and wallet_balance.
     * sngFormat follows the same "Sit&Go" test as the other tourney builders.
     */
    public HashMap<String, Object> buildBaseTourneyEvent() {
        HashMap<String, Object> map = new HashMap<>();
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        TourneyGameDefStatus tourneyGame = applicationContainer.getTourneyGameDefStatus();
        try {
            map.put("user_id", getUsername());
            map.put("channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("subscription_type", getSubscriptionType());
            map.put("ace_level", getAceLevelName2());
            map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
            map.put("tournament_id", tourneyGame.getTourneyName());
            map.put("tournament_tab", tourneyGame.getTourneyTabType());
            map.put("sngFormat", tourneyGame.getTourneyTabType().equalsIgnoreCase("Sit&Go") ? "Yes" : "No");
            map.put("timestamp", LobbyUtils.getInstance().getTimestampId(""));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public String getClickTagForGDP() {
        return ClickTagForGDP;
    }

    /**
     * Click Location is passed through unchanged, and the timestamp is a fresh getTimestampId("")
     * value.
     */
    public HashMap<String, Object> buildClickLocationEvent(String clickLocation) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("Click TimeStamp", LobbyUtils.getInstance().getTimestampId(""));
            map.put("Click Location", clickLocation);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Builds on buildBaseTourneyEvent. actionTaken true reports "Rebuy Success" and false reports
     * "Leave Table". The rebuy count and chips added are caller strings.
     */
    public HashMap<String, Object> buildRebuyEvent(boolean actionTaken, String string, String rebuyCount) {

        HashMap<String, Object> map = buildBaseTourneyEvent();
        try {
            // Overwrites the base map's wallet_balance with a second read of the same real-money
            // LiveData, so the value reflects the balance at this later point.
            map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
            map.put("rebuy_remaining", rebuyCount);
            map.put("chips_added", string);
            map.put("action_taken", actionTaken ? "Rebuy Success" : "Leave Table");


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Games stays an Integer in the map, while the other keys are strings.
     */
    public HashMap<String, Object> buildGamesCountEvent(String reason, int games) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Reason", reason);
            map.put("Games", games);
            map.put("Username", getUsername());
            map.put("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * The caller supplies the click timestamp and the action. The leaderboard's start and end
     * times pass through LobbyUtils.formatDateTime. Opt_in_type becomes "auto" or "single" from
     * the flag.
     */
    public HashMap<String, Object> buildLeaderboardActionEvent(LeaderboardModel model, String name, String optin,
                                                               String timeStamp, boolean isAutoOptin) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("action", optin);
            map.put("location", name);
            map.put("Click_timestamp", timeStamp);
            map.put("Type", model.getLeaderBoardStatus());
            map.put("LB_ID", model.getId());
            map.put("LB_Name", model.getName());
            map.put("Username", getUsername());
            map.put("Start_timestamp", LobbyUtils.getInstance().formatDateTime(model.getTimeStart()));
            map.put("End_timestamp", LobbyUtils.getInstance().formatDateTime(model.getTimeEnd()));
            map.put("Opt_in_type", isAutoOptin ? "auto" : "single");
            map.put("parent_id", model.getLbParentId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Builds on buildBaseTourneyEvent and adds only the rebuy cost.
     */
    public HashMap<String, Object> buildRebuyCostEvent(String rebuyCost) {
        HashMap<String, Object> map = buildBaseTourneyEvent();
        try {
            map.put("rebuy_cost", rebuyCost);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * The table is optional. Game Variant (via getGameTypeName) and max players are added only
     * when it is non-null, so lobby banners without a table still produce the rest. The source is
     * written under both click_Location and Banner_Display_Location.
     */
    public HashMap<String, Object> buildBannerTableEvent(Table table, String source, String communicationType, String clickType,String bannerType,String offerId) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Acelevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("channel", getChannel());
            map.put("subscription_type", getSubscriptionType());
            map.put("Timestamp", LobbyUtils.getInstance().getTimestampId(""));
            map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
            if (table != null) {
                map.put("Game Variant", getGameTypeName(table.getGameDefStatus()));
                map.put("max players", table.getGameDefStatus().getMaxPlayers());
            }
            map.put("click_type", clickType);
            map.put("communication_type", communicationType);
            map.put("click_Location", source);
            map.put("Banner_Display_Location", source);
            map.put("OfferID", offerId);
            map.put("Banner_Type", bannerType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * The four common identity keys, with userID holding the player name. buildUserIdEvent and
     * buildUserIdBasicEvent produce the same map, and buildBasicUserEvent differs only in how it
     * logs errors.
     */
    public HashMap<String, Object> buildUserInfoEvent() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Records a tourney registration from the tourney status plus caller choices (registration
     * type, reminder flag, entry type and amount). It uses the same Tourney_ID/Tourney_Name
     * mapping, tag rule and registration-time rules as buildTourneyDropdownEvent. A null gds stops
     * filling after Channel.
     */
    public HashMap<String, Object> buildTourneyJoinEvent(TourneyGameDefStatus gds, String registrationType, boolean isReminderEnabled, String entryType,
                                                         String entryAmt) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            map.put("Username", getUsername());
            map.put("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("Tourney_Type", gds.getTourneyTabType());
            map.put("Tourney_ID", gds.getTourneyName());
            map.put("Tourney_Name", gds.getTourneyDesc());
            map.put("Entry_fee", gds.getTourneyEntry());
            map.put("Register_type", registrationType);
            map.put("Winners", gds.getTourneyWinners());
            map.put("Players_Joined", gds.getTourneyRegCount());
            map.put("Tourney Start Date", gds.getTourneyStartDate());
            map.put("Acelevel", getAceLevelName2());
            map.put("sngFormat", gds.getTourneyTabType().equalsIgnoreCase("Sit&Go") ? "Yes" : "No");
            map.put("Turbo", gds.isTourneyTurboEnabled() ? "Yes" : "No");
            	// Nested try, so a failure while checking the two dialogs drops only clickLocation
            	// and the remaining keys are still added.
            	try{
            // "-tDetails" is chosen if either the pool or the stake tourney dialog exists and is
            // showing; otherwise "-tLobby". For example, tab type "Sit&Go" with no dialog open
            // gives "Sit&Go-tLobby".
            String clickLocation1 = applicationContainer.getPoolTourneyDialog() != null && applicationContainer.getPoolTourneyDialog().isShowing()
                    || applicationContainer.getStakeTourneyDialog() != null && applicationContainer.getStakeTourneyDialog().isShowing()
                    ? gds.getTourneyTabType() + "-tDetails" : gds.getTourneyTabType() + "-tLobby";
            map.put("clickLocation", clickLocation1);}
            catch (Exception e){
                RummyLogger.logException(e);
            }
            // With no pinned status the tag is the text "null". An empty full name is also turned
            // into "null" on the next line, so the key never holds an empty string.
            String tag = gds.getPinnedTourneyStatus() == null ? "null" : LobbyUtils.getInstance()
                    .getTourneyFullName(gds.getPinnedTourneyStatus());
            map.put("tag", tag.equalsIgnoreCase("") ? "null" : tag);
            map.put("Offline_Prize_Name", "null");
            // Uses the announced-to-registration date only when it is non-null, not empty and not
            // "NA"; otherwise the text "null". Registration_End_Time is the tourney start date.
            map.put("Registration_Start_Time", gds.getAnnouncedToRegDate() != null &&
                    !gds.getAnnouncedToRegDate().equalsIgnoreCase("") && !gds.getAnnouncedToRegDate().equalsIgnoreCase("NA") ?
                    gds.getAnnouncedToRegDate() : "null");
            map.put("Registration_End_Time", gds.getTourneyStartDate());
            // Offline prize is "Yes" only when the gift URL is non-null and not blank
            // (String.isBlank, so whitespace-only counts as missing). The result is written under
            // the CTEventConstants key further down.
            boolean isOfflineTourneyEnabled = gds.getOfflineGiftURL() != null && !gds.getOfflineGiftURL().isBlank();
            map.put("remindMeStatus", isReminderEnabled);
            map.put("entryType", entryType);
            map.put("entryAmount", entryAmt);
            map.put(CTEventConstants.CT_KEY_OFFLINE_PRIZE_NAME, isOfflineTourneyEnabled ? "Yes" : "No");
            map.put("m_Trigger_Timestamp", LobbyUtils.getInstance().getCurrentTimestamp());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Location is written under both Location and Banner_Display_Location. view_type is filled
     * only for the "Lobby" location and is "" elsewhere. A null locationVariable throws at that
     * comparison and drops view_type.
     */
    public HashMap<String, Object> buildLobbyViewEvent(String locationVariable, String communicationType, String bannerType, String offerId) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Acelevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("channel", getChannel());
            map.put("subscription_type", getSubscriptionType());
            map.put("Timestamp", LobbyUtils.getInstance().getTimestampId(""));
            map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
            map.put("Location", locationVariable);
            map.put("Banner_Display_Location",locationVariable);
            map.put("Banner_Type",bannerType);
            map.put("OfferID",offerId);
            map.put("communication_type", communicationType);
            // The quick-view preference picks "Quick" or "Advanced", defaulting to "Advanced" when
            // quick view is off.
            boolean isQuickSelected = DataRepository.gamesPreferenceHelper.isQuickView();
            String lobbyViewType = "Advanced";
            if (isQuickSelected)
                lobbyViewType = "Quick";

            map.put("view_type",
                    locationVariable.equalsIgnoreCase("Lobby") ? lobbyViewType : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Describes a redirect back to the lobby from a table. The table must be non-null: a null
     * table stops filling after isactivetable, and a null isTable throws earlier, at the Boolean
     * unboxing.
     */
    public HashMap<String, Object> buildLobbyRedirectData(Boolean isTable, Table table) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            hashMap.put("Username", getUsername());
            hashMap.put("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            // Unlike getAceLevelName2, this parses the ace level number and asks
            // LobbyUtils.getLevelName for the name. A non-numeric number throws
            // NumberFormatException and drops every key from here on.
            hashMap.put("acelevel",
                    LobbyUtils.getInstance().getLevelName(Integer.parseInt(applicationContainer.getPlayer().getAceLevel().getAceLevelNumber())));
            hashMap.put("isactivetable", isTable ? "Yes" : "No");

            // Tourney tables cast their game status to TourneyStartModel and report its type.
            // Other tables use getGameTypeName, so this key never holds the tourney labels from
            // getVariantLabel.
            hashMap.put("redirect_from_gametype", table.isTourney() ? ((TourneyStartModel) table.getGameDefStatus()).getType() : getGameTypeName(table.getGameDefStatus()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Same tourney core as buildTourneyJoinEvent, plus Tab taken from the passed container's
     * player and three dropdown flags rendered "Yes" or "No". The clickLocation, reminder and
     * entry keys are absent here.
     */
    public HashMap<String, Object> buildTourneyDropdownEvent(TourneyGameDefStatus gds, String registerType,
                                                             boolean pdClicked, boolean ldClicked, boolean fdClicked, ApplicationContainer player) {
        HashMap<String, Object> map = new HashMap<>();
        try {

            map.put("Username", getUsername());
            map.put("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("Tourney_Type", gds.getTourneyTabType());
            map.put("Tourney_ID", gds.getTourneyName());
            map.put("Tourney_Name", gds.getTourneyDesc());
            map.put("Tab", player.getPlayer().getTourneyTab());
            map.put("Entry_fee", gds.getTourneyEntry());
            map.put("Register_type", registerType);
            map.put("Winners", gds.getTourneyWinners());
            map.put("Players_Joined", gds.getTourneyRegCount());
            map.put("Tourney Start Date", gds.getTourneyStartDate());
            map.put("Acelevel", getAceLevelName2());
            map.put("sngFormat", gds.getTourneyTabType().equalsIgnoreCase("Sit&Go") ? "Yes" : "No");
            map.put("Turbo", gds.isTourneyTurboEnabled() ? "Yes" : "No");
            String tag = gds.getPinnedTourneyStatus() == null ? "null" : LobbyUtils.getInstance()
                    .getTourneyFullName(gds.getPinnedTourneyStatus());
            map.put("tag", tag.equalsIgnoreCase("") ? "null" : tag);
            map.put("Offline_Prize_Name", "null");
            map.put("Registration_Start_Time", gds.getAnnouncedToRegDate() != null &&
                    !gds.getAnnouncedToRegDate().equalsIgnoreCase("") && !gds.getAnnouncedToRegDate().equalsIgnoreCase("NA") ?
                    gds.getAnnouncedToRegDate() : "null");
            map.put("Registration_End_Time", gds.getTourneyStartDate());
            map.put("Click_on_Format_Dropdown", fdClicked ? "Yes" : "No");
            map.put("Click_on_Prize_Dropdown", pdClicked ? "Yes" : "No");
            map.put("Click_on_Levels_Dropdown",
                    ldClicked ? "Yes" : "No");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Carries both Username (container name) and userID (repository id), plus real-money
     * wallet_balance and the caller's location.
     */
    public HashMap<String, Object> buildLocationEvent(String locationVariable) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Acelevel", getAceLevelName2());
            map.put("Username", getUsername());
            map.put("channel", getChannel());
            map.put("userID", PlayerRepository.INSTANCE.getPlayerId());
            map.put("subscription_type", getSubscriptionType());
            map.put("Timestamp", LobbyUtils.getInstance().getTimestampId(""));
            map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
            map.put("Location", locationVariable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Describes each mission property once, tagged with the event types that should receive it,
     * and lets EventUtils split the list into one map per requested type. The same fact sometimes
     * has a different key per destination: "Channel" for CLEVERTAP and "channel" for MIXPANEL,
     * "gametype" and "Gametype". Acelevel, userName and subscription_type go to MIXPANEL only.
     */
    public Map<EventType, HashMap<String, Object>> buildMissionEventProperties(String clickLocation,
                                                                               CommunicationCenterModel model,
                                                                               String clickTimeStamp, List<EventType> eventType) {
        try {
            EventUtils eventUtils = EventUtils.INSTANCE;
            EventProperty[] tempProperties = {new EventProperty("Location", clickLocation,
                    Arrays.asList(EventType.CLEVERTAP, EventType.MIXPANEL)),
                    new EventProperty("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString(),
                            Arrays.asList(EventType.CLEVERTAP)),
                    new EventProperty("channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString(),
                            Arrays.asList(EventType.MIXPANEL)),
                    new EventProperty("Mission name", model.getMissionName(),
                            Arrays.asList(EventType.CLEVERTAP, EventType.MIXPANEL)),
                    new EventProperty("gametype", model.getGameType(), Arrays.asList(EventType.CLEVERTAP)),
                    new EventProperty("Gametype", model.getGameType(), Arrays.asList(EventType.MIXPANEL)),
                    new EventProperty("Game subtype", model.getGameSubType(), Arrays.asList(EventType.CLEVERTAP, EventType.MIXPANEL)),
                    new EventProperty("Target_Timestamp", model.getCreatedAt(), Arrays.asList(EventType.CLEVERTAP, EventType.MIXPANEL)),
                    new EventProperty("Opt-In", model.getOptIn(), Arrays.asList(EventType.CLEVERTAP, EventType.MIXPANEL)),
                    new EventProperty("Bet amount", model.getBetAmount(), Arrays.asList(EventType.CLEVERTAP, EventType.MIXPANEL)),
                    new EventProperty("Rewards", model.getVoucherAmount(), Arrays.asList(EventType.CLEVERTAP, EventType.MIXPANEL)),
                    new EventProperty("Click_timestamp", clickTimeStamp, Arrays.asList(EventType.CLEVERTAP, EventType.MIXPANEL)),
                    new EventProperty("No of players", model.getPlayersCount(), Arrays.asList(EventType.CLEVERTAP, EventType.MIXPANEL)),
                    new EventProperty("Mission_Type", model.getMissionType(), Arrays.asList(EventType.CLEVERTAP, EventType.MIXPANEL)),
                    new EventProperty("User ID", model.getUserId(), Arrays.asList(EventType.CLEVERTAP, EventType.MIXPANEL)),
                    new EventProperty("Mission_status", model.getMissionStatus(), Arrays.asList(EventType.CLEVERTAP, EventType.MIXPANEL)),
                    new EventProperty("No_of_games_completed", model.getCompletedGames(), Arrays.asList(EventType.CLEVERTAP, EventType.MIXPANEL)),
                    new EventProperty("Mission ID", model.getMissionId(), Arrays.asList(EventType.CLEVERTAP, EventType.MIXPANEL)),
                    new EventProperty("Acelevel", getAceLevelName2(), Arrays.asList(EventType.MIXPANEL)),
                    new EventProperty("userName", getUsername(), Arrays.asList(EventType.MIXPANEL)),
                    new EventProperty("subscription_type", getSubscriptionType(), Arrays.asList(EventType.MIXPANEL))};
            // Only the event types listed in eventType are grouped. A property tagged for a type
            // that was not requested is left out of the result.
            List<EventProperty> listOfProperties = Arrays.asList(tempProperties);
            return eventUtils.groupPropertiesByType(listOfProperties, eventType);
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        // Reached only when building or grouping the properties threw; the caller then gets an
        // empty map with no entry for any event type.
        return new HashMap<>();
    }

    /**
     * Besides building the map, this changes the passed event: its channel is set to the app type
     * upper-cased with Locale.ROOT, and that same value is then read back into Channel. The
     * caller's object keeps the channel afterwards.
     */
    public HashMap<String, Object> buildTourneyShareEvent(TourneyShareEvent tourneyShareEvent) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("Location", tourneyShareEvent.getLocation());
            map.put("m_Trigger_Timestamp", LobbyUtils.getInstance().getCurrentTimestamp());
            tourneyShareEvent.setChannel(ConfigRummy.getInstance().getRummyModel().getAppType().toString().toUpperCase(Locale.ROOT));
            map.put("Channel", tourneyShareEvent.getChannel());
            map.put("Tourney_ID", tourneyShareEvent.getTourneyId());
            map.put("Tourney_Name", tourneyShareEvent.getTourneyName());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Reports screen resolution, pixel density, dp resolution, font scale and screen size. From
     * getScreenMetrics it uses index 0 and 1 of the first element for the pixel resolution, index
     * 2 and 3 for the dp resolution, the second element for density and the third for size. The
     * same values are also saved to AppDataPref as a list.
     */
    public HashMap<String, Object> buildDeviceInfoEvent(Context context) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Screen Resolution", DisplayUtils.getInstance().getScreenMetrics(context).getFirst()[0] + " * " + DisplayUtils.getInstance().getScreenMetrics(context).getFirst()[1]);
            map.put("userID", getUsername());
            map.put("pixel density", DisplayUtils.getInstance().getScreenMetrics(context).getSecond());
            map.put("channel", getChannel());
            map.put("Font size", String.valueOf(context.getResources().getConfiguration().fontScale));
            map.put("Dp resolution", DisplayUtils.getInstance().getScreenMetrics(context).getFirst()[2] + " * " + DisplayUtils.getInstance().getScreenMetrics(context).getFirst()[3]);
            map.put("Screen size", DisplayUtils.getInstance().getScreenMetrics(context).getThird());
            // The list order is fixed by these adds and matches the map keys above: resolution,
            // username, density, channel, font scale, dp resolution, screen size. Anything reading
            // the stored list by position depends on this order.
            ArrayList<String> deviceInfo = new ArrayList<>();
            deviceInfo.add(DisplayUtils.getInstance().getScreenMetrics(context).getFirst()[0] + " * " + DisplayUtils.getInstance().getScreenMetrics(context).getFirst()[1]);
            deviceInfo.add(getUsername());
            deviceInfo.add(DisplayUtils.getInstance().getScreenMetrics(context).getSecond());
            deviceInfo.add(getChannel());
            deviceInfo.add(String.valueOf(context.getResources().getConfiguration().fontScale));
            deviceInfo.add(DisplayUtils.getInstance().getScreenMetrics(context).getFirst()[2] + " * " + DisplayUtils.getInstance().getScreenMetrics(context).getFirst()[3]);
            deviceInfo.add(DisplayUtils.getInstance().getScreenMetrics(context).getThird());
            // The list is stored only if every add succeeded; any earlier exception skips the
            // save, and the returned map is left partly filled.
            AppDataPref.getInstance().setDeviceDetailsChangedInfo(deviceInfo);
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return map;
    }

    /**
     * Renames two locations before reporting, compared without case: "Wrench" becomes "Rummy
     * Hamburger menu" and "Tourneys" becomes "tourney". Any other value passes through unchanged.
     * A null location throws at the first comparison and drops clickLocation.
     */
    public HashMap<String, Object> buildMenuClickEvent(String clickLocation) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
            if (clickLocation.equalsIgnoreCase("Wrench"))
                clickLocation = "Rummy Hamburger menu";
            else if (clickLocation.equalsIgnoreCase("Tourneys"))
                clickLocation = "tourney";
            map.put("clickLocation", clickLocation);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Tile_Name is fixed to "Tourneys", and the trigger time comes from getCurrentTimestamp rather
     * than getTimestampId.
     */
    public HashMap<String, Object> buildTourneyTabClickEvent() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("Tile_Name", "Tourneys");
            map.put("m_Trigger_Timestamp", LobbyUtils.getInstance().getCurrentTimestamp());
            map.put("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Smallest of the screen events: Username and the screen name only.
     */
    public HashMap<String, Object> buildScreenEvent(String screenname) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("screen_name", screenname);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Same table event shape as buildNudgeShownEvent, with the undo card source under Deck. Game
     * Number is the caller's string.
     */
    public HashMap<String, Object> buildDeckEvent(Table table, String undoCardSource, String gameNum) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("Username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("Variant Type", getVariantLabel(table));
            map.put("Deck", undoCardSource);
            map.put("Game Number", gameNum);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Reads the name of the player held by the app container. There is no try here, so a missing
     * container or player throws to the caller; inside the builders that lands in their catch and
     * cuts the map short.
     */
    public final String getUsername() {
        ApplicationContainer c = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        return c.getPlayer().getPlayerName();
    }

    /**
     * Carries no username key, only ace level, subscription, channel and the table-derived keys.
     * buildGameClickActionEvent produces the same keys.
     */
    public HashMap<String, Object> buildClickActionEvent(Table table, String name, String gameNum) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("Variant Type", getVariantLabel(table));
            map.put("ClickAction", name);
            map.put("Game Number", gameNum);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Describes a tap on Play for a game definition: lock state, deep-link source, view type,
     * icons, tags, game-pass and challenge availability, and the normalised entry choice. def and
     * value must be non-null. Both are read near the top, so a null def stops filling after
     * channel.
     */
    public HashMap<String, Object> buildPlayClickEvent(GameDefValidations.GameJoinValidationValue value, String clickLocation, GameDef def,
                                                       String entryselected, DeepLinkModel deepLinkModel, String gameTag) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
            // For cash games the lock type, compared without case, picks the action: "pass" gives
            // "Play", "addCash" gives "Add Cash", and anything else gives "Play Locked". Fun games
            // always report "Play".
            if (def.isCashGame()) {
                if (value.getLockType().equalsIgnoreCase("pass"))
                    map.put("click_action", "Play");
                else if (value.getLockType().equalsIgnoreCase("addCash"))
                    map.put("click_action", "Add Cash");
                else map.put("click_action", "Play Locked");
            } else {
                map.put("click_action", "Play");
            }
            // A deep link from "CarnivalPage" replaces the caller's clickLocation with that
            // from-location and adds the parent mission id as Challenge_id. Any other or missing
            // deep link keeps the caller's clickLocation.
            if (deepLinkModel != null && deepLinkModel.getFromLocation().equalsIgnoreCase("CarnivalPage")) {
                map.put("Challenge_id", deepLinkModel.getParentMissionID());
                map.put("clickLocation", deepLinkModel.getFromLocation());
            } else {
                map.put("clickLocation", clickLocation);
            }
            boolean isQuickSelected = DataRepository.gamesPreferenceHelper.isQuickView();
            map.put("view_type", isQuickSelected ? "Quick" : "Advanced");
            map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
            String tag = LobbyUtils.getInstance().buildGameTags(LobbyDecoder.getInstance().toGameDefStatus(def), "");
            map.put("icons", tag);
            map.put("players_on_game", def.getPlayerCount());
            // Traced through the two ternaries, FUN GAMES is reported only for a fun game clicked
            // outside "My Favourites". A fun game from "My Favourites" is reported as CASH GAMES,
            // and every cash game as CASH GAMES.
            boolean isFromDetail = clickLocation.equalsIgnoreCase("My Favourites") &&
                    !def.isCashGame();
            map.put("real_money", isFromDetail ? "CASH GAMES" : (def.isCashGame() ? "CASH GAMES" : "FUN GAMES"));
            map.put("Timestamp", LobbyUtils.getInstance().getTimestampId(""));
            GameDefStatus gameDefStatus = LobbyDecoder.getInstance().toGameDefStatus(def);
            map.put("Variant Type", getGameTypeName(gameDefStatus));
            map.put("Bet Amount", def.getBet());
            map.put("Gamepass_available",
                    getGamePassUtils().hasPassForGame(def.getGid(), PlayerRepository.getGamePasses()) ? "y" : "n");
            boolean segmentedBet = PlayerRepository.INSTANCE.getGameIds().contains(def.getGid());
            // Tag precedence is: a segmented-bet tag when the game id is in the repository's list,
            // else "Beginner", else "Last Played" when ComposeLobbyUtils matches the game and
            // gameTag, else "Practice" for fun games, else "Default".
            String isBigGame = segmentedBet ? ComposeLobbyUtils.INSTANCE.getSegmentedBetTag(def.getGid()) :
                    (def.isBeginner() ? "Beginner" :
                            (ComposeLobbyUtils.INSTANCE.isLastPlayedGame(def.getGid(), gameTag) ?
                                    "Last Played" :
                                    (!def.isCashGame() ? "Practice" : "Default")));
            map.put("Game tag", isBigGame);
            map.put("segmentedBet", segmentedBet ? "Yes" : "No");
            // Upsell entries are reduced to their direction: both "-Higher" forms give "Higher",
            // both "-Same" forms give "Same", and "Insufficient Balance" gives "Lower". Other
            // values, including empty or null, pass through unchanged.
            if (!TextUtils.isEmpty(entryselected) && (entryselected.equalsIgnoreCase("UpSellBanner-Higher") || entryselected.equalsIgnoreCase("UpSellStrip-Higher"))) {
                entryselected = "Higher";
            } else if (!TextUtils.isEmpty(entryselected) && (entryselected.equalsIgnoreCase("UpSellBanner-Same") || entryselected.equalsIgnoreCase("UpSellStrip-Same"))) {
                entryselected = "Same";
            } else if (!TextUtils.isEmpty(entryselected) && entryselected.equalsIgnoreCase("Insufficient Balance")) {
                entryselected = "Lower";
            }
            map.put("entryselected", entryselected);
            // Challenge Game and Challenge_Available both use the GameDefStatus converted above,
            // so they describe the same game as Variant Type.
            Boolean isChallengeGame = PlayerRepository.INSTANCE.getActiveChallenges()
                    .hasActiveChallenge(gameDefStatus);
            map.put("Challenge Game", isChallengeGame ? "Yes" : "No");
            map.put("Challenge_Available", PlayerRepository.INSTANCE.getActiveChallenges().getChallengeStatus(gameDefStatus));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Maps the repository's PlayerType enum to a label. Premium players are reported by their ace
     * level name instead of a fixed word. A null PlayerType makes the switch throw
     * NullPointerException, which reaches the caller because there is no try here.
     */
    public final String getPlayerType() {
        PlayerType playerType = PlayerRepository.INSTANCE.getCurrentPlayerType();
        switch (playerType) {
            case REGULAR:
                return "Regular";
            case PSEUDO:
                return "Pseudo";
            case PREMIUM:
                return getAceLevelName2();
            default:
                return "NotFound";
        }
    }

    /**
     * Same table event shape as buildDeckEvent, with the show-card source under Show Card and no
     * username key.
     */
    public HashMap<String, Object> buildShowCardEvent(Table table, String showCardSource, String gameNum) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("Variant Type", getVariantLabel(table));
            map.put("Show Card", showCardSource);
            map.put("Game Number", gameNum);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    /**
     * Builds the largest event in this class, for a tap on a game tile. It covers user keys,
     * challenge source, game tag, a click location chosen from fromType, game-pass details,
     * leaderboard opt-in, happy hour and last-played distance. It reads and may clear the
     * container's pending communication-center model. Several Integer.parseInt calls on the game
     * id are made, so a non-numeric id stops filling at the first of them.
     */
    public HashMap<String, Object> buildGameTapEvent(String clickAction, int fromType, GameDefStatus gameDefStatus, String voucherCode,
                                                     DeepLinkModel deepLinkModel, String entryselected,
                                                     Boolean lastPlayedAvailable, String distance, String gameTag) {
        HashMap<String, Object> map = new HashMap<>();
        ApplicationContainer c = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
            map.put("click_action", clickAction);
            // A pending communication-center model on the container may describe a challenge that
            // led to this tap.
            CommunicationCenterModel model = c.getCommunicationCenterModel();

            Boolean isChallengeGame = PlayerRepository.INSTANCE.getActiveChallenges()
                    .hasActiveChallenge(gameDefStatus);
            map.put("Challenge Game", isChallengeGame.equals(Boolean.TRUE) ? "Yes" : "No");
            // When that model is a challenge (voucher category "challenge", without case), its
            // challenge type and id are reported and the container's model is cleared. A later tap
            // therefore falls back to the plain variant name.
            if (model != null && "challenge".equalsIgnoreCase(model.getVoucherCategory())) {

                map.put("Variant Type", model.getChallengeType());
                map.put("Challenge_id", model.getChallengeId());
                c.setCommunicationCenterModel(null);

            } else {
                map.put("Variant Type", getGameTypeName(gameDefStatus));
            }
            // A CarnivalPage deep link overrides Challenge_id with its parent mission id, even
            // after the challenge branch above has set one.
            if (deepLinkModel != null && deepLinkModel.getFromLocation().equalsIgnoreCase("CarnivalPage")) {
                map.put("Challenge_id", deepLinkModel.getParentMissionID());
            }
            String tag;
            int gid = Integer.parseInt(gameDefStatus.getGameDefID());
            boolean segmentedBet = PlayerRepository.INSTANCE.getGameIds().contains(gid);
            // A deep link that does not move to the lobby supplies the tag from its data map, or
            // "NA" when the map or the "gameTag" entry is missing. Otherwise the tag follows the
            // same precedence as buildPlayClickEvent: segmented bet, Beginner (when getBeginner
            // parses to 1), Last Played, Practice, Default.
            if (deepLinkModel != null && !deepLinkModel.isMoveToLobby())
                tag = deepLinkModel.getDataMap() == null || deepLinkModel.getDataMap().get("gameTag") == null ? "NA" : deepLinkModel.getDataMap().get("gameTag");
            else tag = segmentedBet ? ComposeLobbyUtils.INSTANCE.getSegmentedBetTag(gid) :
                    (Integer.parseInt(gameDefStatus.getBeginner()) == 1 ? "Beginner" :
                            (ComposeLobbyUtils.INSTANCE.isLastPlayedGame(Integer.parseInt(gameDefStatus.getGameDefID()), gameTag) ?
                                    "Last Played" :
                                    (!gameDefStatus.isCashGame() ? "Practice" : "Default")));

            map.put("Game tag", tag);
            map.put("segmentedBet", segmentedBet ? "Yes" : "No");
            // fromType picks a fixed label for clickLocation. 8 and 10 give "Games page", or the
            // from-location for a CarnivalPage deep link. The other handled codes each map to the
            // label written beside them. A code not listed adds no clickLocation here, though the
            // entryselected block below may still add one.
            if (fromType == 8 || fromType == 10)
                map.put("clickLocation", deepLinkModel != null && deepLinkModel.getFromLocation().equalsIgnoreCase("CarnivalPage") ? deepLinkModel.getFromLocation() : "Games page");
            else if (fromType == 19)
                map.put("clickLocation", "Upsellbanner");
            else if (fromType == 20)
                map.put("clickLocation", "Upsellstrip");
            else if (fromType == 2)
                map.put("clickLocation", "Mini_lobby");
            else if (fromType == 11)
                map.put("clickLocation", "Recommended_favorites");
            else if (fromType == 3)
                map.put("clickLocation",
                        deepLinkModel.getDataMap() == null || deepLinkModel.getDataMap().get("clickLocation") == null ?
                                "NA" : deepLinkModel.getDataMap().get("clickLocation"));
            else if (fromType == 6 || fromType == 1)
                map.put("clickLocation", "Result");
            else if (fromType == 14)
                map.put("clickLocation", "Wrong Show Pop-up");
            else if (fromType == 15)
                map.put("clickLocation", "Declaration tips");
            else if (fromType == 16)
                map.put("clickLocation", "Rematch request sent");
            else if (fromType == 17)
                map.put("clickLocation", "Rematch request accepted");
            else if (fromType == 18)
                map.put("clickLocation", "Communications Center");
            else if (fromType == 21)
                map.put("clickLocation", "Insufficient Balance");
            else if (fromType == 22)
                map.put("clickLocation", "Drop pop-up");
            else if (fromType == 23)
                map.put("clickLocation", "Autodrop");
            else if (fromType == 24)
                map.put("clickLocation", "Dropped out the game Pop-up");
            else if (fromType == 25)
                map.put("clickLocation", "Game Winner Pop-Up");
            else if (fromType == 26)
                map.put("clickLocation", "Split Winner Pop-Up");
            // Only codes 10 and 8 give a view type ("Quick" and "Advanced"); every other fromType
            // writes "".
            map.put("view_type", fromType == 10 ?
                    "Quick" : (fromType == 8 ?
                    "Advanced" : ""));
            // players_on_game here is the table's maximum seats, not the live player count that
            // buildPlayClickEvent reads from the GameDef.
            map.put("players_on_game", gameDefStatus.getMaxPlayers());
            String icons = LobbyUtils.getInstance().buildGameTags(gameDefStatus, "");
            map.put("icons", icons);
            map.put("real_money", gameDefStatus.isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("Timestamp", LobbyUtils.getInstance().getTimestampId(""));
            map.put("Bet Amount", gameDefStatus.getBet());
            // Gamepass_available asks whether any stored pass covers this game id.
            // Gamepass_applied and the discount keys below depend on whether voucherCode matches a
            // stored pass; with no match each of those keys becomes "NA" or "n".
            map.put("Gamepass_available",
                    getGamePassUtils().hasPassForGame(Integer.parseInt(gameDefStatus.getGameDefID()), PlayerRepository.getGamePasses()) ? "y" : "n");
            GamePassModel gamePassModel = getGamePassUtils().findByVoucherId(voucherCode, PlayerRepository.getGamePasses());
            map.put("Gamepass_applied", gamePassModel == null ? "n" : "y");
            map.put("Discount_amount", gamePassModel == null ? "NA" : gamePassModel.getDiscountValue());
            map.put("BonusCode", gamePassModel == null ? "NA" : gamePassModel.getBonusCode());
            map.put("Voucher_type", gamePassModel == null ? "NA" : gamePassModel.getParsedDiscountType().name());
            map.put("entryselected", entryselected);
            // Only the first element is reported, which getTableLeaderboardNames fills with the
            // comma-joined parent_id pairs of the matching leaderboards. When no leaderboard lists
            // this game id, Opted is absent.
            List<String> list = getTableLeaderboardNames(Integer.parseInt(gameDefStatus.getGameDefID()));
            if (!list.isEmpty()) {
                map.put("Opted", list.get(0));
            }
            // Runs after the fromType mapping, so an upsell or insufficient-balance entry
            // overwrites any clickLocation set there and normalises entryselected. For example,
            // fromType 8 with "UpSellStrip-Same" ends as clickLocation "Upsellstrip" and
            // entryselected "Same".
            if (!TextUtils.isEmpty(entryselected) && entryselected.equalsIgnoreCase("UpSellBanner-Higher")) {
                map.put("clickLocation", "Upsellbanner");
                map.put("entryselected", "Higher");
            } else if (!TextUtils.isEmpty(entryselected) && entryselected.equalsIgnoreCase("UpSellStrip-Higher")) {
                map.put("clickLocation", "Upsellstrip");
                map.put("entryselected", "Higher");
            } else if (!TextUtils.isEmpty(entryselected) && entryselected.equalsIgnoreCase("UpSellBanner-Same")) {
                map.put("clickLocation", "Upsellbanner");
                map.put("entryselected", "Same");
            } else if (!TextUtils.isEmpty(entryselected) && entryselected.equalsIgnoreCase("UpSellStrip-Same")) {
                map.put("clickLocation", "Upsellstrip");
                map.put("entryselected", "Same");
            } else if (!TextUtils.isEmpty(entryselected) && entryselected.equalsIgnoreCase("Insufficient Balance")) {
                map.put("clickLocation", "Insufficient Balance");
                map.put("entryselected", "Lower");
            }

            // The happy-hour code is reported only when the repository finds one for this game id
            // and the game status itself is flagged as happy hour; otherwise "NA".
            String happyHourID = PlayerRepository.INSTANCE.getHappyHours().findCodeForGid(gameDefStatus.getGameDefID());

            map.put("Happy Hour ID", (happyHourID == null || !gameDefStatus.isHappyHours()) ? "NA" : happyHourID);
            map.put("Happy Hour Game", gameDefStatus.isHappyHours() ? "Yes" : "No");

            // Three-state report: a null flag gives "NA", otherwise "Y" or "N". The distance is
            // reported only when the flag is true, distance is non-null and the game is cash;
            // otherwise "NA".
            map.put("last_played_available", lastPlayedAvailable != null ? lastPlayedAvailable.booleanValue() ? "Y" : "N" : "NA");
            map.put("distance_from_lastplayed", (lastPlayedAvailable != null && lastPlayedAvailable.booleanValue() &&
                    distance != null && gameDefStatus.isCashGame()) ? distance : "NA");
            map.put("Challenge_Available", PlayerRepository.INSTANCE.getActiveChallenges().getChallengeStatus(gameDefStatus));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Chooses the balance by the lobby quick preference: real-money LiveData when isQuick() is
     * true, play-money LiveData otherwise. The table being reported does not affect the choice,
     * and either value can be null before LiveData has been set.
     */
    public final Float getWalletBalance() {
        if (DataRepository.gamesPreferenceHelper.isQuick()) {
            return PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue();
        } else
            return PlayerRepository.INSTANCE.getPlayBalanceLiveData().getValue();
    }

    /**
     * Same Reason, Username, Channel trio as buildReasonListEvent, without the extra info.
     */
    public HashMap<String, Object> buildReasonEvent(String reason) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Reason", reason);
            map.put("Username", getUsername());
            map.put("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * "Regular" when pType equals it ignoring case, else "Pseudo" when the pseudo flag is set,
     * else the ace level name. Both the premium branch and the fallback return getAceLevelName2.
     * This differs from getPlayerType, which reads the repository enum instead of the container
     * player.
     */
    public final String getPlayerTypeName() {
        ApplicationContainer c = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String ptype = c.getPlayer().getpType().equalsIgnoreCase("Regular") ? "Regular"
                : (c.getPlayer().ispPseudo() ? "Pseudo"
                : (c.getPlayer().getpType().equalsIgnoreCase("premium") ? getAceLevelName2() :
                getAceLevelName2()));

        return ptype;
    }

    /**
     * Starts from buildWinnerEvent and adds the action. If the winner map was cut short by an
     * exception, the Action key is still added.
     */
    public HashMap<String, Object> buildWinnerActionEvent(Table table, String winner, String action) {
        HashMap<String, Object> map = buildWinnerEvent(table, winner);
        try {
            map.put("Action", action);

        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return map;
    }

    /**
     * click_Location is fixed to "sideMenu". userID is the repository id and username the
     * container player's name.
     */
    public HashMap<String, Object> buildHeaderPlaceholder() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", PlayerRepository.INSTANCE.getPlayerId());
            map.put("click_Location", "sideMenu");
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
            map.put("username", getUsername());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * With a profile player, the KYC flag, ace level, name and last-X wins are read from it. With
     * null, the caller's acelevel and userName fill in and the KYC and games-won keys hold the
     * text "null". The values therefore vary in type between Boolean, Integer and String.
     */
    public HashMap<String, Object> buildProfileEvent(com.a23.feature.player_profile.domain.model.Player player, String playertype, String acelevel, String userName) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("UserName", getUsername());
            map.put("ProfileKYCVerified", player == null ? "null" : Boolean.valueOf(player.isKycVerified()));
            map.put("Trigger_Timestamp", LobbyUtils.getInstance().getTimestampId(""));
            map.put("ProfileAcelevel", player != null ? player.getAceLevel().getAceLevelName() : acelevel);
            map.put("Segment", playertype);
            map.put("ProfileUserName", player != null ? player.getName() : userName);
            map.put("ProfileGamesWon", player != null ? Integer.valueOf(player.getLastXWins()) : "null");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Winner events use the table's bet as entry_amount and getVariantLabel for gametype; userID
     * carries the player name.
     */
    public HashMap<String, Object> buildWinnerEvent(Table table, String winner) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("entry_amount", table.getGameDefStatus().getBet());
            map.put("Winner_Type", winner);
            map.put("gametype", getVariantLabel(table));

        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return map;
    }


    /**
     * SortType.Default gives "sort" and Ascending gives "low_to_high"; any other value, null
     * included, gives "high_to_low". The value is reported under state_changed_from.
     */
    public HashMap<String, Object> buildSortEvent(boolean isAnimate, SortType sortType) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
            map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
            String state = sortType == SortType.Default ? "sort" :
                    (sortType == SortType.Ascending ? "low_to_high" : "high_to_low");
            map.put("state_changed_from", state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Game Type uses getVariantName, so for example a GunShot game reports "BO1". Date holds a
     * fresh timestamp id, not a calendar date.
     */
    public HashMap<String, Object> buildGameSummaryEvent(GameDefStatus gameDefStatus) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("UserName", getUsername());
            map.put("Game Type", getVariantName(gameDefStatus));
            map.put("Bet Amount", gameDefStatus.getBet());
            map.put("Date", LobbyUtils.getInstance().getTimestampId(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Same table event shape as buildClickActionEvent, with the grouping label and the action
     * taken both reported.
     */
    public HashMap<String, Object> buildBetterGroupingEvent(Table table, String name, String actionTaken, String gameNum) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("Variant Type", getVariantLabel(table));
            map.put("Better Grouping", name);
            map.put("ClickAction", actionTaken);
            map.put("Game Number", gameNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    /**
     * Maps the navigation item by exact, case-sensitive equals, unlike the case-insensitive
     * mappings elsewhere: "Games" gives "Games Page", "Tourneys" gives "Tourney", "Account" gives
     * "Profile", and anything else, such as "games", gives "NA".
     */
    public HashMap<String, Object> buildNavigationClickEvent(String item) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
            map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
            if (item.equals("Games")) {
                map.put("clickLocation", "Games Page");
            } else if (item.equals("Tourneys")) {
                map.put("clickLocation", "Tourney");
            } else if (item.equals("Account")) {
                map.put("clickLocation", "Profile");
            } else {
                map.put("clickLocation", "NA");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Starts from buildGameSummaryEvent and adds the chosen option.
     */
    public HashMap<String, Object> buildOptionSelectedSummaryEvent(GameDefStatus gameDefStatus, String optionSelected) {
        HashMap<String, Object> map = buildGameSummaryEvent(gameDefStatus);
        try {
            map.put("OptionSelected", optionSelected);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Includes userID, holding the player name, unlike the other table events of this shape, which
     * omit any name.
     */
    public HashMap<String, Object> buildPlacedShowEvent(Table table, String placedShown, String gameNum) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("Variant Type", getVariantLabel(table));
            map.put("Placed Show", placedShown);
            map.put("Game Number", gameNum);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /** Submit pop-up click (Submit / ReCheck), in the shape of the placed-show event. */
    public HashMap<String, Object> buildSubmitPopupEvent(Table table, boolean isAutoSubmit, String actionTaken, String gameNum) {
        // Auto Submit is stored as a Boolean, while the other flags in these table events are
        // strings.
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("Variant Type", getVariantLabel(table));
            map.put("Action Taken", actionTaken);
            map.put("Auto Submit", isAutoSubmit);
            map.put("Game Number", gameNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * button_clicked is reported together with the real-money wallet balance.
     */
    public HashMap<String, Object> buildButtonClickEvent(String buttonClicked) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
            map.put("button_clicked", buttonClicked);
            map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Variant Type comes from the lobby GameType's display name, not from the GameDefStatus label
     * helpers. The player count is passed through as a string.
     */
    public HashMap<String, Object> buildVariantEvent(GameType gameType, String maxPlayers) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("Variant Type", gameType.getDisplayName());
            map.put("Number of Players", maxPlayers);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Produces the same keys as buildClickActionEvent; only the put order differs, which has no
     * effect in a HashMap.
     */
    public HashMap<String, Object> buildGameClickActionEvent(Table table, String name, String gameNum) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("Variant Type", getVariantLabel(table));
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("ClickAction", name);
            map.put("Game Number", gameNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * "Account" is reported as "Profile" and "Home" as the second label argument; any other icon
     * name is reported as given. index stays an Integer. A null first label throws at the first
     * comparison and drops icon_clicked and the timestamp.
     */
    public HashMap<String, Object> buildFooterClickEvent(int index, String iconclicked, String iconCLicked) {

        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
            map.put("index", index);
            map.put("clickLocation", "Rummy Footer");
            if (iconclicked.equalsIgnoreCase("Account"))
                map.put("icon_clicked", "Profile");
            else if (iconclicked.equalsIgnoreCase("Home"))
                map.put("icon_clicked", iconCLicked);
            else map.put("icon_clicked", iconclicked);
            map.put("m_Trigger_Timestamp", LobbyUtils.getInstance().getCurrentTimestamp());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;

    }

    /**
     * Game Type uses getShortVariantName (for example BO1, PR, PRNJ or RUN), and the ace level key
     * is written "Ace level" with a space.
     */
    public HashMap<String, Object> buildBonusShownEvent(Table table, String bonusShownType, String whichType) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Ace level", getAceLevelName2());
            map.put("Username", getUsername());
            map.put("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("Game Type", getShortVariantName(table.getGameDefStatus()));
            map.put("subscription_type", getSubscriptionType());
            map.put("click_action", bonusShownType);
            map.put("Bonus Shown", whichType);
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return map;
    }

    /**
     * Table event shape with the caller's game number and no username key.
     */
    public HashMap<String, Object> buildGameNumberEvent(Table table, String gameNum) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("Variant Type", getVariantLabel(table));
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("Game Number", gameNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Reports the lobby quick preference, not any table: isQuick() gives "CASH GAMES", otherwise
     * "FUN GAMES". getWalletBalance uses the same test.
     */
    public final String getRealMoneyLabel() {
        if (DataRepository.gamesPreferenceHelper.isQuick()) {
            return "CASH GAMES";
        } else return "FUN GAMES";
    }

    /**
     * Same shape as buildBonusShownEvent, with only the CTA name as the event-specific key.
     */
    public HashMap<String, Object> buildCtaEvent(Table table, String whichCTA) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Ace level", getAceLevelName2());
            map.put("Username", getUsername());
            map.put("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("Game Type", getShortVariantName(table.getGameDefStatus()));
            map.put("subscription_type", getSubscriptionType());
            map.put("CTA", whichCTA);
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return map;
    }

    /**
     * Summarises a finished game for the current player. It covers the result status looked up by
     * username, the table's gamepass voucher and its remaining cap, and the app-preference game
     * count. wallet_balance follows getWalletBalance.
     */
    public HashMap<String, Object> buildGameResultEvent(Table table, String from, boolean isActive) {
        HashMap<String, Object> map = new HashMap<>();
        try {

            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            map.put("wallet_balance", getWalletBalance());
            map.put("Username", getUsername());
            // A RealStake game is reported as "Points Rummy"; other game types pass through
            // unchanged.
            if (table.getGameDefStatus().getGameType().equalsIgnoreCase("RealStake")) {
                map.put("Game Variant", "Points Rummy");
            } else map.put("Game Variant", table.getGameDefStatus().getGameType());
            map.put("Bet amount", table.getGameDefStatus().getBet());
            // The result is looked up by the player's name. If the table has no result under that
            // name the lookup yields null and this line throws, dropping every key from here on.
            map.put("WinLoseStatus", table.getGameResults().get(getUsername()).getStatus());
            map.put("channel", getChannel());
            map.put("Acelevel", getAceLevelName2());
            map.put("subscription_type", getSubscriptionType());
            // The cash flag is written here as "Cash" or "Fan", not the "CASH GAMES"/"FUN GAMES"
            // pair used in most table events.
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "Cash" : "Fan");
            map.put("Scenario", from);
            map.put("MaxPlayers", table.getGameDefStatus().getMaxPlayers());
            map.put("Timestamp",
                    LobbyUtils.getInstance().getTimestampId(""));
            map.put("ViewResult",
                    isActive ? "active" : "inactive");

            // The voucher lookup drives three keys, while Gamepass_applied reads the table's own
            // flag. A table can therefore report "y" for applied while the discount keys show "NA"
            // if no stored pass matches its voucher code.
            GamePassModel gamePassModel = getGamePassUtils().findByVoucherId(table.getVoucherCode(), PlayerRepository.getGamePasses());
            map.put("Discount_amount", gamePassModel == null ? "NA" : gamePassModel.getDiscountValue());
            map.put("Voucher_type", gamePassModel == null ? "NA" : gamePassModel.getParsedDiscountType().name());
            map.put("BonusCode", gamePassModel == null ? "NA" : gamePassModel.getBonusCode());
            map.put("voucher_code", table.getVoucherCode() == null ? "NA" : table.getVoucherCode());
            map.put("max_cap_type", gamePassModel == null ? "NA" : gamePassModel.getCapType());
            map.put("Gamepass_applied", table.isGamePassApplied() ? "y" : "n");
            map.put("Game Number", applicationContainer.getAppPreferences().getRummyGameStartCfsCount());
            if (gamePassModel == null) {
                map.put("max_value_remaining", "NA");
            } else {
                // AMOUNT caps report total minus consumed, COUNT caps report games allowed minus
                // games played as a double (5 allowed and 2 played gives 3.0), and any other cap
                // type reports 0.0.
                map.put("max_value_remaining", gamePassModel.getCapType() == GamePassCapType.AMOUNT ?
                        gamePassModel.getMaxAmountTotal() - gamePassModel.getAmountConsumed() : (gamePassModel.getCapType() == GamePassCapType.COUNT ?
                        (double) (gamePassModel.getNoOfGamesCount() - gamePassModel.getNoOfGamesPlayed()) : 0.0));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Location-permission result: permission type, pop-up type and status, plus the common
     * identity keys.
     */
    public HashMap<String, Object> buildGpsPermissionEvent(String permissionType, String popupType, String permissionStatus) {
        HashMap<String, Object> map = new HashMap<>();

        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
            map.put("gps_permission_type", permissionType);
            map.put("gps_popup_type", popupType);
            map.put("gps_permission", permissionStatus);

        } catch (Exception e) {
            RummyLogger.logException(e);
        }

        return map;
    }


    /**
     * Produces the same four keys as buildWalletBasicEvent, with wallet_balance always the
     * real-money value.
     */
    public HashMap<String, Object> buildWalletEvent() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("channel", getChannel());
            map.put("acelevel",getAceLevelName2());
            map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public boolean isLobbyCreated() {
        return lobbyCreated;
    }

    /**
     * Same shape as buildGpsPermissionEvent, but it records the scenario that raised the pop-up
     * instead of the permission outcome.
     */
    public HashMap<String, Object> buildGpsTriggerEvent(String permissionType, String popupType, String triggerScenario) {
        HashMap<String, Object> map = new HashMap<>();

        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
            map.put("gps_permission_type", permissionType);
            map.put("gps_popup_type", popupType);
            map.put("trigger_scenario", triggerScenario);

        } catch (Exception e) {
            RummyLogger.logException(e);
        }

        return map;
    }

    /**
     * The raw activity code is normalised through getActivityName, so unknown codes are reported
     * as "NA".
     */
    public HashMap<String, Object> buildActivityEvent(String activity_name, String location) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
            map.put("Activity name", getActivityName(activity_name));
            map.put("acelevel", getAceLevelName2());
            map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
            map.put("Location", location);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Records the declaration check result. The algo suggestion and projected score are added only
     * when result is "scoreFail" ignoring case and the table holds a wrong-show tip model. The
     * caller's algoResult is ignored otherwise.
     */
    public HashMap<String, Object> buildAlgoResultEvent(Table table, String usercards, String joker, boolean isDealPlayer, String totalScore, String resultStatus,String result,String algoResult) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Channel", getChannel());
            map.put("AceLevel", getAceLevelName2());
            map.put("gametype", getVariantLabel(table));
            map.put("Usercards", usercards);
            map.put("jokerCard",joker);
            map.put("DealPlayer", isDealPlayer);
            map.put("gameID", table.getGameId());
            map.put("totalScore", totalScore);
            map.put("result_status", resultStatus);
            map.put("Bet Amount", table.getGameDefStatus().getBet());
            map.put("wallet_balance", getWalletBalance());
            map.put("username", getUsername());
            if ("scoreFail".equalsIgnoreCase(result) && table.getWrongShowTipModel() != null) {
                map.put("Algo_suggestion",algoResult);
                map.put("algoScore", table.getWrongShowTipModel().getProjectedScore());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Same keys as buildUserInfoEvent; errors go to RummyLogger instead of the stack trace.
     */
    public HashMap<String, Object> buildBasicUserEvent() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());

        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return map;

    }

    /**
     * Like buildActivityEvent without subscription_type or location.
     */
    public HashMap<String, Object> buildActivityNameEvent(String getRummyBasics) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("channel", getChannel());
            map.put("Activity name", getActivityName(getRummyBasics));
            map.put("acelevel", getAceLevelName2());
            map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Produces the same keys as buildGameTypeBasicEvent; "Game type" is filled by getVariantLabel.
     */
    public HashMap<String, Object> buildGameTypeEvent(Table table) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
            map.put("Game type", getVariantLabel(table));
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * click_action and Warning_Type are added only for the "Rummy_c_WarningPopUp_Click" event
     * name, compared without case; every other event name gets the common table keys only.
     */
    public HashMap<String, Object> buildWarningEvent(Table table, String screen_name, String actionTaken, String eventName) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("Username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            if("Rummy_c_WarningPopUp_Click".equalsIgnoreCase(eventName)) {
                map.put("click_action", actionTaken);
                map.put("Warning_Type", screen_name);
            }
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("gametype", getVariantLabel(table));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;

    }

    /**
     * time_difference is the caller's Long, stored unchanged and possibly null.
     */
    public HashMap<String, Object> buildLocationCheckEvent(String status, String name, Long time) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
            map.put("location_check_type", status);
            map.put("state_status", name);
            map.put("time_difference", time);

        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return map;

    }


    /**
     * Count is the numeric count only for "FASTEST_FINGERS_FIRST" (without case) and "NA" for
     * every other activity. Status stays a Boolean. A null activity name throws inside
     * getActivityName's own try, so that helper returns "NA", and then again at the Count test,
     * which drops Count and Status.
     */
    public HashMap<String, Object> buildActivityCountEvent(String activity_name, int count, boolean success) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("channel", getChannel());
            map.put("Activity name", getActivityName(activity_name));
            map.put("acelevel", getAceLevelName2());
            map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
            if (activity_name.equalsIgnoreCase("FASTEST_FINGERS_FIRST"))
                map.put("Count", count);
            else
                map.put("Count", "NA");
            map.put("Status", success);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;

    }

    /**
     * Reports a table action with the bet, maximum seats, getVariantName label and
     * lobby-preference wallet balance. isactivetable is "Y" or "N" here, whereas
     * buildLobbyRedirectData writes "Yes" or "No".
     */
    public HashMap<String, Object> buildTableActionEvent(Table table, String name, boolean isactive) {
        HashMap<String, Object> hashmap = new HashMap<>();
        try {
            hashmap.put("username", getUsername());
            hashmap.put("Channel", getChannel());
            hashmap.put("subscription_type", getSubscriptionType());
            hashmap.put("AceLevel", getAceLevelName2());
            hashmap.put("wallet_balance", getWalletBalance());
            hashmap.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            hashmap.put("Bet Amount", table.getGameDefStatus().getBet());
            hashmap.put("number_of_players", table.getGameDefStatus().getMaxPlayers());
            hashmap.put("gametype", getVariantName(table.getGameDefStatus()));
            hashmap.put("Timestamp", LobbyUtils.getInstance().getTimestampId(""));
            hashmap.put("click_action", name);
            hashmap.put("isactivetable", isactive ? "Y" : "N");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashmap;
    }


    /**
     * Same four keys as buildWalletEvent.
     */
    public HashMap<String, Object> buildWalletBasicEvent() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("channel", getChannel());
            map.put("acelevel", getAceLevelName2());
            map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    /**
     * Location check type only, with the common identity keys; buildLocationCheckEvent adds state
     * and timing.
     */
    public HashMap<String, Object> buildLocationTypeEvent(String status) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
            map.put("location_check_type", status);

        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return map;
    }

    /**
     * The timestamp is supplied by the caller instead of generated, and userID is the repository's
     * numeric id.
     */
    public HashMap<String, Object> buildTimestampEvent(String clicklocation,String timestamp){
        HashMap<String, Object> map = new HashMap<>();

        try {
            map.put("userID", PlayerRepository.INSTANCE.getPlayerId());
            map.put("subscription_type", getSubscriptionType());
            map.put("AceLevel", getAceLevelName2());
            map.put("Channel", getChannel());
            map.put("clickLocation", clicklocation);
            map.put("Timestamp",timestamp);
        }catch (Exception e){
            e.printStackTrace();
        }
        return map;

    }


    /**
     * Records the sub-tab clicked, with the real-money balance and a fresh timestamp id.
     */
    public HashMap<String, Object> buildSubtabEvent(String subtabname) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("channel", getChannel());
            map.put("AceLevel", getAceLevelName2());
            map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
            map.put("Timestamp", LobbyUtils.getInstance().getTimestampId(""));
            map.put("subtabclicked", subtabname);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    /**
     * Records a step label with the real-money balance.
     */
    public HashMap<String, Object> buildStepEvent(String status) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("channel", getChannel());
            map.put("acelevel", getAceLevelName2());
            map.put("step", status);
            map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Only the amount and tag vary. Left-to-claim, type, claim type and click location are fixed
     * values.
     */
    public HashMap<String, Object> buildGiftVoucherEvent(String amount, String status) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("subscription_type", getSubscriptionType());
            map.put("Username", getUsername());
            map.put("GV_Amt", amount);
            map.put("GV_Tag", status);
            map.put("GV_Left_to_Claim", "NA");
            map.put("GV_Type", "SingleChunk");
            map.put("GV_Claim_Type", "Manual");
            map.put("clickLocation", "Communication Center");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Game pass keys come from a lookup of the table's voucher code, while Gamepass_applied reads
     * the table flag. Game Type is "Cash" or "Fun", and Game Number is the app-preference counter.
     */
    public HashMap<String, Object> buildCfsEvent(Table table, boolean isCfsAnimationSkipped) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            map.put("Acelevel", getAceLevelName2());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("Username", getUsername());
            map.put("is_CFS_animation_skipped", isCfsAnimationSkipped);

            GamePassModel gamePassModel = getGamePassUtils().findByVoucherId(table.getVoucherCode(), PlayerRepository.getGamePasses());
            map.put("Discount_amount", gamePassModel == null ? "NA" : gamePassModel.getDiscountValue());
            map.put("BonusCode", gamePassModel == null ? "NA" : gamePassModel.getBonusCode());
            map.put("Gamepass_applied", table.isGamePassApplied() ? "y" : "n");
            map.put("Voucher_type", gamePassModel == null ? "NA" : gamePassModel.getParsedDiscountType().name());
            map.put("Game Type", table.getGameDefStatus().isCashGame() ? "Cash" : "Fun");
            map.put("Game Number", applicationContainer.getAppPreferences().getRummyGameStartCfsCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * A "GunShot" variant is reported as "BestOf1"; any other variant name is passed through. A
     * null variant throws and drops gametype.
     */
    public HashMap<String, Object> buildGameTypeNameEvent(String variantType) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Channel", getChannel());
            map.put("username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("AceLevel", getAceLevelName2());
            map.put("gametype", variantType.equalsIgnoreCase("GunShot") ? "BestOf1" : variantType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;

    }

    /**
     * Reports how many groups were highlighted (kept as an Integer) and how the highlight was
     * dismissed.
     */
    public HashMap<String, Object> buildHighlightEvent(Table table, String clickType, String dismissType, int noOfGroups) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("Username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("gametype", getVariantLabel(table));
            map.put("click_action", clickType);
            map.put("highlighted groups", noOfGroups);
            map.put("Auto_Dismiss", dismissType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Describes a tourney entered through a gift voucher, with only the tourney id and start date
     * and time known. Most other tourney keys are fixed placeholders ("NA", "null" or false), so
     * the map keeps the key set of buildTourneyDropdownEvent.
     */
    public HashMap<String, Object> buildGiftTourneyEvent(TourneyGiftVoucherModel model) {
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("Tourney_Type", "NA");
            map.put("Tourney_ID", model.getTourneyId());
            map.put("Tourney_Name", "NA");
            map.put("Tab", "NA");
            map.put("Entry_fee", "NA");
            map.put("Register_type", "GV");
            map.put("Winners", "NA");
            map.put("Players_Joined", "NA");
            // Start date and time are joined with one space and used both as the start date and as
            // the registration end time.
            String tourCode = model.getStartDate() + " " + model.getStartTime();
            map.put("Tourney Start Date", tourCode);
            map.put("Acelevel", getAceLevelName2());
            map.put("sngFormat", false);
            map.put("Turbo", false);
            map.put("tag", "null");
            map.put("Offline_Prize_Name", "null");
            // start time and end time
            map.put("Registration_Start_Time", "null");
            map.put("Registration_End_Time", tourCode);
            map.put("Click_on_Format_Dropdown", false);
            map.put("Click_on_Prize_Dropdown", false);
            map.put("Click_on_Levels_Dropdown", false);
            map.put("m_Trigger_Timestamp", LobbyUtils.getInstance().getCurrentTimestamp());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Game Type uses getGameTypeName, so tourney tables get their raw status labels rather than
     * the STAKE_TOURNEY/POOL_TOURNEY labels from getVariantLabel.
     */
    public HashMap<String, Object> buildTableGameTypeEvent(Table table, String actionType) {
        HashMap<String, Object> map = new HashMap<>();
        try {

            map.put("userID", getUsername());
            map.put("AceLevel", getAceLevelName2());
            map.put("Channel", getChannel());
            map.put("Game Type", getGameTypeName(table.getGameDefStatus()));
            map.put("Bet Amount", table.getGameDefStatus().getBet());
            map.put("Action", actionType);

        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return map;
    }

    /**
     * Records which deep-link location was used, plus the common identity keys.
     */
    public HashMap<String, Object> buildDeeplinkEvent(String deeplinkLocationType) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Channel", getChannel());
            map.put("username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("deeplink_location", deeplinkLocationType);
            map.put("AceLevel", getAceLevelName2());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Common table keys only: identity, cash flag and getVariantLabel.
     */
    public HashMap<String, Object> buildTableBasicEvent(Table table) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("gametype", getVariantLabel(table));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Describes the lobby state when it opens: the selected tab, variant, player count, entry,
     * sorting, practice position, KYC status and availability flags. It then resets the GDP click
     * tag to "L0" and marks the lobby as created. Those two changes happen only if no earlier put
     * threw, so a failed build leaves first_login "true" for the next call.
     */
    public HashMap<String, Object> buildLobbyOpenEvent(GameDef gameDef, GameType gameType, Boolean isPracticeTop, String playerCount,
                                                       Boolean lastPlayedAvailable, Boolean beginnerGamePresent, Boolean segmentedBetPresent,
                                                       SortType sortType, int maxIcons) {
        HashMap<String, Object> hashmap = new HashMap<>();
        GamesPreferenceHelper gph = DataRepository.gamesPreferenceHelper;
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        try {
            hashmap.put("AceLevel", getAceLevelName2());
            hashmap.put("userID", getUsername());
            hashmap.put("subscription_type", getSubscriptionType());
            hashmap.put("channel", getChannel());
            hashmap.put("L1_RummyType", gph.getSelectedTab());

            String variantName = gameType.getGameDefKey();
            // Stake games are labelled by the lobby type's joker flags, checked in order: own
            // joker gives "RUN", otherwise no joker gives "PRNJ", otherwise "PR". GunShot becomes
            // "BestOf1" and every other key is reported as is.
            if (gameType.getGameDefKey().equalsIgnoreCase("RealStake") ||
                    gameType.getGameDefKey().equalsIgnoreCase("PlayStake"))
                variantName = (gameType.isOwnJoker() ? "RUN" : (!gameType.isJoker() ? "PRNJ" : "PR"));
            else if (gameType.getGameDefKey().equalsIgnoreCase("GunShot")) {
                variantName = "BestOf1";
            }

            hashmap.put("L2_RummyVariant", variantName);

            String entry = "NA";
            // L3 is the caller's player count in both branches; only L4 depends on gameDef, being
            // the bet when present and "NA" otherwise.
            if (gameDef != null) {
                hashmap.put("L3_NumberOfPlayer", playerCount);
                hashmap.put("L4_EntryAmount", gameDef.getBet());
            } else {
                hashmap.put("L3_NumberOfPlayer", playerCount);
                hashmap.put("L4_EntryAmount", "NA");
            }
            hashmap.put("Click_level", getClickTagForGDP());
            hashmap.put("real_money", getRealMoneyLabel());
            hashmap.put("view_type", DataRepository.gamesPreferenceHelper.isQuickView() ? "Quick" : "Advanced");
            hashmap.put("wallet_balance", getWalletBalance());
            hashmap.put("first_login",isLobbyCreated() ? "false" : "true");
            // Default maps to "no_order", Ascending to "ascending", and anything else to
            // "descending".
            String entryAmountOverallSorting = sortType == SortType.Default ? "no_order" :
                    (sortType == SortType.Ascending ? "ascending" : "descending");

            hashmap.put("entry_sorting_order_overall", entryAmountOverallSorting);
            // A per-tab order is read from the preference helper; only Boolean.TRUE counts as
            // descending, so false or null both give "ascending".
            boolean isDescending = Boolean.TRUE.equals(gph.getSortingOrder(gameType.getKeyWithSuffix()));
            String entriesSortOrder = isDescending ? "descending" : "ascending";
            // The per-tab order is reported only when no overall order is set. Otherwise the entry
            // holds "NA" from the entry variable above.
            hashmap.put("entry_sorting_order",
                    entryAmountOverallSorting.equalsIgnoreCase("no_order") ? entriesSortOrder : entry);
            hashmap.put("Practice location", isPracticeTop ? "top" : "bottom");
            // KYC is "True" only when the repository status equals "A" ignoring case. A null
            // status throws here and skips both the remaining keys and the two state updates
            // below.
            hashmap.put("kyc_verification_status",
                    PlayerRepository.INSTANCE.getKycStatus().equalsIgnoreCase("A") ? "True" : "False");
            hashmap.put("last_played_available", lastPlayedAvailable);
            hashmap.put("beginner_game_available", beginnerGamePresent);
            hashmap.put("scheduled_bet_available", segmentedBetPresent);
            hashmap.put("Max_icons_count", maxIcons);
            // These two state updates follow the last put, so they run only after every value
            // above was added.
            setClickTagForGDP("L0");
            setLobbyCreated(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashmap;
    }

    /**
     * players_on_game is the number of players currently on the table, not its maximum seats.
     * buildTableSummaryEvent produces the same keys, and buildTableIconsEvent adds the icon tags.
     */
    public HashMap<String, Object> buildTableIconEvent(Table table) {
        HashMap<String, Object> map = new HashMap<>();
        try {

            map.put("Variant Type", getVariantName(table.getGameDefStatus()));
            map.put("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("Bet Amount", table.getGameDefStatus().getBet());
            map.put("timestamp",
                    LobbyUtils.getInstance().getTimestampId(""));
            map.put("real_money",
                    table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("players_on_game", table.getPlayers().size());
            map.put("subscription_type", getSubscriptionType());
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * "GunShot" is reported as "BestOf1", as in buildGameTypeNameEvent. wallet_balance follows
     * getWalletBalance.
     */
    public HashMap<String, Object> buildBannerResultEvent(String actionTaken, String gameType, String bannerDetails) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Channel", getChannel());
            map.put("username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("AceLevel", getAceLevelName2());
            map.put("Timestamp",
                    LobbyUtils.getInstance().getTimestampId(""));
            map.put("player_result", actionTaken);
            map.put("gametype", gameType.equalsIgnoreCase("GunShot") ? "BestOf1" : gameType);
            map.put("wallet_balance", getWalletBalance());
            map.put("Banner_details", bannerDetails);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Table event shape with username and the caller's game number.
     */
    public HashMap<String, Object> buildGameNumberBasicEvent(Table table, String gameNum) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("Username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("gametype", getVariantLabel(table));
            map.put("Game Number", gameNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Icon_name joins the game's tags with "," after converting the GameDef to a GameDefStatus;
     * view_type is "Quick" or "Advanced" from the flag.
     */
    public HashMap<String, Object> buildIconEvent(boolean b, GameDef gameDef) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("Username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
            map.put("view_type", b ? "Quick" : "Advanced");
            map.put("Icon_name", LobbyUtils.getInstance().
                    buildGameTags(LobbyDecoder.getInstance().toGameDefStatus(gameDef), ","));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Produces the same keys as buildTableIconEvent.
     */
    public HashMap<String, Object> buildTableSummaryEvent(Table table) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Variant Type", getVariantName(table.getGameDefStatus()));
            map.put("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("Bet Amount", table.getGameDefStatus().getBet());
            map.put("timestamp",
                    LobbyUtils.getInstance().getTimestampId(""));
            map.put("real_money",
                    table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("players_on_game", table.getPlayers().size());
            map.put("subscription_type", getSubscriptionType());
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Records the chosen option with the common identity keys.
     */
    public HashMap<String, Object> buildOptionSelectedEvent(String option) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Channel", getChannel());
            map.put("username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("optionselected", option);
            map.put("AceLevel", getAceLevelName2());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;


    }

    /**
     * Changes the caller's map, tagging it with the game-description page-view event name, and
     * queues it through PlayerRepository.addEventMap. The first queued event, here or in
     * sendLobbyRedirectEvent, also sends the purchase-bonus acknowledgement.
     */
    public void trackGameDescriptionView(HashMap<String, Object> event){
        try {
            event.put("eventName", "Rummy_c_gamedescription_pageview");
            PlayerRepository.INSTANCE.addEventMap(event);
            // The shared flag is set before the callback runs, so the acknowledgement is requested
            // at most once across both methods, even if setLastScreen then throws.
            if (!PlayerRepository.INSTANCE.isPurchaseBonusAckSent()) {
                PlayerRepository.INSTANCE.setPurchaseBonusAckSent(true);
                ConfigRummy.getInstance().getRummyCallbacks().setLastScreen("purchaseBonusDetailsAck#" + PlayerRepository.INSTANCE.getPlayerId());
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single access point to the game-pass helper used by the voucher lookups in this class.
     */
    public GamePassUtils getGamePassUtils(){
        return GamePassUtils.INSTANCE;
    }

    public HashMap<String, Object> buildUsernameOnlyEvent() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * wallet_balance follows getWalletBalance, unlike buildWalletEvent, which always uses the
     * real-money balance.
     */
    public HashMap<String, Object> buildWalletInfoEvent() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Channel", getChannel());
            map.put("username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("wallet_balance", getWalletBalance());
            map.put("AceLevel", getAceLevelName2());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Common table keys plus the caller's action type.
     */
    public HashMap<String, Object> buildActionTypeEvent(Table table, String name) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("Channel", getChannel());
            map.put("subscription_type", getSubscriptionType());
            map.put("gametype", getVariantLabel(table));
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("Action_Type", name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Only "RealStake" variants, compared without case, are relabelled: a run gives "RUN",
     * otherwise a disabled joker gives "PRNJ", and otherwise "PR". Other names pass through. The
     * Boolean flags are unboxed, so a null flag on that path throws and drops game_variant,
     * real_money and the languages.
     */
    public HashMap<String, Object> buildVariantLanguageEvent(String variantName, Boolean isJokerEnabled,
                                                             Boolean isRun, String commaSeparatedLanguages) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
            if(variantName.equalsIgnoreCase("RealStake")) {
                if (isRun) {
                    map.put("game_variant", "RUN");
                } else {
                    if(!isJokerEnabled)
                        map.put("game_variant", "PRNJ");
                    else map.put("game_variant", "PR");
                }
            }
            else map.put("game_variant", variantName);
            map.put("real_money", getRealMoneyLabel());
            map.put("Language present", commaSeparatedLanguages);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Same as buildTableIconEvent plus the icon tags joined with no separator.
     */
    public HashMap<String, Object> buildTableIconsEvent(Table table) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Variant Type", getVariantName(table.getGameDefStatus()));
            map.put("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("Bet Amount", table.getGameDefStatus().getBet());
            map.put("timestamp",
                    LobbyUtils.getInstance().getTimestampId(""));
            map.put("real_money",
                    table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("players_on_game", table.getPlayers().size());
            map.put("subscription_type", getSubscriptionType());
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            String icons = LobbyUtils.getInstance().buildGameTags(table.getGameDefStatus(), "");
            map.put("icons", icons);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;

    }

    /**
     * Four common identity keys with "username" and "Channel"; buildBasicEvent uses other key
     * casings.
     */
    public HashMap<String, Object> buildBasicInfoEvent() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Channel", getChannel());
            map.put("username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("AceLevel", getAceLevelName2());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Produces the same keys as buildGameTypeEvent.
     */
    public HashMap<String, Object> buildGameTypeBasicEvent(Table table) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("channel", getChannel());
            map.put("subscription_type", getSubscriptionType());
            map.put("Game type", getVariantLabel(table));
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Reports the entry bet with both Username (container name) and userID (repository id).
     */
    public HashMap<String, Object> buildEntryEvent(Table table) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("Username", getUsername());
            map.put("Entry", table.getGameDefStatus().getBet());
            map.put("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("gametype", getVariantLabel(table));
            map.put("subscription_type", getSubscriptionType());
            map.put("userID", PlayerRepository.INSTANCE.getPlayerId());

        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return map;
    }

    /**
     * The caller's location with the common identity keys; buildClickEvent produces the same map.
     */
    public HashMap<String, Object> buildClickLocationOnlyEvent(String clickLocation) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
            map.put("clickLocation", clickLocation);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;

    }

    /**
     * Normalises the activity code through getActivityName and adds the click action and screen
     * name.
     */
    public HashMap<String, Object> buildActivityClickEvent(String activityName, String clickaction, String screenname) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("channel", getChannel());
            map.put("Activity name", getActivityName(activityName));
            map.put("acelevel", getAceLevelName2());
            map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
            map.put("ClickAction", clickaction);
            map.put("screen_name", screenname);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Starts from buildBasicTableEvent and adds the round number only when it is non-empty and the
     * game type is none of GunShot, SpinDeal1, RealStake or PlayStake. The empty map created first
     * is replaced by that call.
     */
    public HashMap<String, Object> buildRoundEvent(Table table) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map = buildBasicTableEvent(table);
            if (table.getRoundNumber() != null && table.getRoundNumber().length() > 0 &&
                    !table.getGameType().equalsIgnoreCase("GunShot") &&
                    !table.getGameType().equalsIgnoreCase("SpinDeal1") &&
                    !table.getGameType().equalsIgnoreCase("RealStake") && !table.getGameType().equalsIgnoreCase("PlayStake"))
                map.put("Rnd_No", table.getRoundNumber());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * type and wallet_balance both follow the table's cash flag: a cash table reports "Cash" with
     * the real balance, and a play table reports "Play" with the play balance. The lobby
     * preference that getWalletBalance uses plays no part here.
     */
    public HashMap<String, Object> buildCashEvent(Table table, String location, String actionType) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            hashMap.put("Username", getUsername());
            hashMap.put("AceLevel", getAceLevelName2());
            hashMap.put("type", table.getGameDefStatus().isCashGame() ? "Cash" : "Play");
            hashMap.put("action_type", actionType);
            hashMap.put("action_for", location);
            hashMap.put("Click TimeStamp", LobbyUtils.getInstance().getTimestampId(""));
            if (table.getGameDefStatus().isCashGame())
                hashMap.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
            else
                hashMap.put("wallet_balance", PlayerRepository.INSTANCE.getPlayBalanceLiveData().getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Same single-key map as buildUsernameEvent.
     */
    public HashMap<String, Object> buildUsernameBasicEvent() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    /**
     * beginner_YN is "Y" when getBeginner is "1". Play_type is "Real" or "Play", and tourney_YN
     * reflects the table's tourney flag.
     */
    public HashMap<String, Object> buildTourneyInfoEvent(Table table) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("Username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
            map.put("gametype", getVariantLabel(table));
            map.put("Channel", getChannel());
            map.put("Entry", table.getGameDefStatus().getBet());
            map.put("gameID", table.getGameId());
            map.put("Play_type", table.getGameDefStatus().isCashGame() ? "Real" : "Play");
            map.put("tourney_YN", table.isTourney() ? "Y" : "N");
            map.put("beginner_YN", table.getGameDefStatus().getBeginner().equalsIgnoreCase("1") ? "Y" : "N");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Common table keys only; produces the same map as buildTableBasicEvent.
     */
    public HashMap<String, Object> buildRealMoneyEvent(Table table) {
        HashMap<String, Object> map = new HashMap<>();
        try {

            map.put("AceLevel", getAceLevelName2());
            map.put("Username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("gametype", getVariantLabel(table));


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Long-form variant label. GunShot or BestOf1 gives "BO1", BestOf2 gives "BO2", BestOf3 gives
     * "BO3" and SpinDeal1 gives "Spin Rummy". A stake game without joker gives "PRNJ", with joker
     * "RUN" if run and "Points Rummy" otherwise. A run flag is ignored when the joker is off here,
     * unlike getShortVariantName.
     */
    public String getVariantName(GameDefStatus gameDefStatus) {
        String variantName = gameDefStatus.getGameType();
        if (gameDefStatus.getGameType().equalsIgnoreCase("GunShot") || gameDefStatus.getGameType().equalsIgnoreCase("BestOf1"))
            variantName = "BO1";
        else if (gameDefStatus.getGameType().equalsIgnoreCase("RealStake") ||
                gameDefStatus.getGameType().equalsIgnoreCase("PlayStake"))
            variantName = (gameDefStatus.isJokerGame() ? (gameDefStatus.isRun() ? "RUN" : "Points Rummy") : "PRNJ");
        else if (gameDefStatus.getGameType().equalsIgnoreCase("BestOf2"))
            variantName = "BO2";
        else if (gameDefStatus.getGameType().equalsIgnoreCase("BestOf3"))
            variantName = "BO3";
        else if (gameDefStatus.getGameType().equalsIgnoreCase("SpinDeal1"))
            variantName = "Spin Rummy";
        return variantName;
    }


    /**
     * Records the segment name and how it was exited, with the common identity keys.
     */
    public HashMap<String, Object> buildSegmentEvent(String segmentName, String exitDescription) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            hashMap.put("AceLevel", getAceLevelName2());
            hashMap.put("userID", getUsername());
            hashMap.put("channel", getChannel());
            hashMap.put("subscription_type", getSubscriptionType());
            hashMap.put("segmentName", segmentName);
            hashMap.put("exitDescription", exitDescription);

        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return hashMap;
    }

    /**
     * A stake game without joker is reported as "PRNJ"; other types pass through.
     * Bet_opentimestamp is added only when the action is "Notify", compared without case.
     */
    public HashMap<String, Object> buildNotifyEvent(GameDef g, String clickLocation, String actionTaken) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            String gametype = g.getGameType();
                map.put("userID", getUsername());
                map.put("gametype", (g.getGameType().equalsIgnoreCase("RealStake") || g.getGameType().equalsIgnoreCase("PlayStake")) && !g.isJoker() ? "PRNJ" : gametype);
                map.put("Bet Amount", g.getBet());
                map.put("Channel", getChannel());
                if ("Notify".equalsIgnoreCase(actionTaken))
                    map.put("Bet_opentimestamp", g.getGameOpenAtTimeStamp());
                map.put("Click TimeStamp", LobbyUtils.getInstance().getTimestampId(""));
                map.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
                map.put("button_clicked", actionTaken);
                map.put("clickLocation", clickLocation);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Game Number is the app-preference counter, as in buildGameResultEvent.
     */
    public HashMap<String, Object> buildGameNumberClickEvent(String clickAction) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            hashMap.put("click_action", clickAction);
            hashMap.put("AceLevel", getAceLevelName2());
            hashMap.put("Username", getUsername());
            hashMap.put("subscription_type", getSubscriptionType());
            hashMap.put("Channel", getChannel());
            hashMap.put("Game Number", applicationContainer.getAppPreferences().getRummyGameStartCfsCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Tourney takes precedence over the cash flag: a tourney reports "Tourney" even if it is cash,
     * otherwise "Cash" or "Fun".
     */
    public final String getGameTypeLabel(boolean isTourney, boolean isCash) {
        if(isTourney) return "Tourney";
        return isCash? "Cash" : "Fun";
    }

    /**
     * Reports both username and the repository userID with the segment name.
     */
    public HashMap<String, Object> buildSegmentUserEvent(String segmentName) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            hashMap.put("AceLevel", getAceLevelName2());
            hashMap.put("username", getUsername());
            hashMap.put("userID", PlayerRepository.INSTANCE.getPlayerId());
            hashMap.put("subscription_type", getSubscriptionType());
            hashMap.put("channel", getChannel());
            hashMap.put("segmentName", segmentName);

        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return hashMap;
    }

    /**
     * Completes the lobby-redirect map with the event name, the host's wallet-to-deposit ratio, a
     * trigger timestamp and any UTM parameters, then queues it. The UTM merge has its own try, so
     * a callback failure there still lets the event be queued. UTM entries with an existing key
     * overwrite it.
     */
    public void sendLobbyRedirectEvent(Boolean isTable, Table table) {
        try {
            HashMap<String, Object> hashMap = buildLobbyRedirectData(isTable, table);
            hashMap.put("eventName", "pf_c_lobbyredirect");
            hashMap.put("wallettodepositratio", ConfigRummy.getInstance().getRummyCallbacks().getBalanceAmount());
            hashMap.put("m_Trigger_Timestamp", LobbyUtils.getInstance().getCurrentTimestamp());
            try {
                Map<String, String> utm_codes = ConfigRummy.getInstance().getRummyCallbacks().getUtmParams();
                if (utm_codes != null && utm_codes.size() > 0)
                    hashMap.putAll(utm_codes);
            } catch (Exception e) {
                e.printStackTrace();
            }
            PlayerRepository.INSTANCE.addEventMap(hashMap);
            // Shares the purchase-bonus acknowledgement flag with trackGameDescriptionView, so
            // whichever of the two queues an event first sends the acknowledgement.
            if (!PlayerRepository.INSTANCE.isPurchaseBonusAckSent()) {
                PlayerRepository.INSTANCE.setPurchaseBonusAckSent(true);
                ConfigRummy.getInstance().getRummyCallbacks().setLastScreen("purchaseBonusDetailsAck#" + PlayerRepository.INSTANCE.getPlayerId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the fun-chip balance passed in as a string.
     */
    public HashMap<String, Object> buildChipBalanceEvent(String funChips) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Fun_Chip_balance", funChips);
            map.put("AceLevel", getAceLevelName2());
            map.put("Username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Short variant label. GunShot gives "BO1", BestOf2 gives "BO2", BestOf3 gives "BO3". Stake
     * games give "PRNJ" without joker and "PR" with it, but a run flag overrides both, so a run
     * without joker gives "RUN". Other types pass through. gds is read before the try, so a null
     * gds throws to the caller, while a null game type is returned as null.
     */
    public String getShortVariantName(GameDefStatus gds) {
        String variantName = gds.getGameType();
        try {

            if (variantName.equalsIgnoreCase("GunShot"))
                variantName = "BO1";
            else if (variantName.equalsIgnoreCase("RealStake") ||
                    variantName.equalsIgnoreCase("PlayStake")) {
                variantName = (!gds.isJokerGame() ? "PRNJ" : "PR");
                if (gds.isRun())
                    variantName = "RUN";
            } else if (variantName.equalsIgnoreCase("BestOf2"))
                variantName = "BO2";
            else if (variantName.equalsIgnoreCase("BestOf3"))
                variantName = "BO3";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return variantName;
    }

    /**
     * Tourney win record with caller-provided id, amount, lobby description and parent id;
     * wallet_balance follows getWalletBalance.
     */
    public HashMap<String, Object> buildTourneyWinEvent(String gameID,String amount,String lobbyName,String parentID){
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            hashMap.put("Username", getUsername());
            hashMap.put("Channel", getChannel());
            hashMap.put("Acelevel", getAceLevelName2());
            hashMap.put("subscription_type", getSubscriptionType());
            hashMap.put("wallet_balance", getWalletBalance());
            hashMap.put("tourneyId", gameID);
            hashMap.put("winAmount", amount);
            hashMap.put("lobbyDescription", lobbyName);
            hashMap.put("ParentTourneyID", parentID);
        }catch (Exception e){
            e.printStackTrace();
        }
        return hashMap;
    }

    public void setClickTagForGDP(String clickTagForGDP) {
        ClickTagForGDP = clickTagForGDP;
    }

    /**
     * WonAmount is the won chips prefixed with one fixed Unicode symbol. Entryamt and Option1 are
     * both the table's bet as text. Option2 is "NA" when currentGame has the same game id as the
     * table, otherwise currentGame's bet.
     */
    public HashMap<String, Object> buildWinEvent(Table table, GameDef currentGame) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            String winAmount = "\u20b9" + table.getWonChips();
            map.put("Username", getUsername());
            map.put("Channel", getChannel());
            map.put("gametype", getVariantLabel(table));
            map.put("WonAmount", winAmount);
            map.put("Entryamt", table.getGameDefStatus().getBet() + "");
            map.put("Option1", table.getGameDefStatus().getBet() + "");
            if (Integer.parseInt(table.getGameDefStatus().getGameDefID()) == currentGame.getGid())
                map.put("Option2", "NA");
            else map.put("Option2", currentGame.getBet() + "");
            map.put("Timestamp",
                    LobbyUtils.getInstance().getTimestampId(""));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Tourney tables give "STAKE_TOURNEY" when the table's game type is "StakeTourney" ignoring
     * case, and "POOL_TOURNEY" for any other tourney. Non-tourney tables use getGameTypeName.
     */
    public final String getVariantLabel(Table table){
        if(table.isTourney()) return table.getGameType().equalsIgnoreCase("StakeTourney")?
                "STAKE_TOURNEY" : "POOL_TOURNEY";
        return getGameTypeName(table.getGameDefStatus());
    }
    /**
     * Same map as buildClickLocationOnlyEvent.
     */
    public HashMap<String, Object> buildClickEvent(String Name) {
        HashMap<String, Object> map = new HashMap<>();
        try {

            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
            map.put("clickLocation", Name);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public void setLobbyCreated(boolean lobbyCreated) {
        this.lobbyCreated = lobbyCreated;
    }

    /**
     * Looks the player's ace level string up with AceLevel.getAceLevelByOldName. On a match it
     * returns that entry's old name, otherwise the string unchanged. It has no try, so a missing
     * container or player throws to the caller.
     */
    public final String getAceLevelName2() {
        ApplicationContainer c = (ApplicationContainer)
                ApplicationContext.getInstance().getAbstractContainer();
        AceLevel aceLevel = AceLevel.getAceLevelByOldName
                (c.getPlayer().getAceLevel().getAceLevel());
        return aceLevel != null ? aceLevel.getOldName() :
                c.getPlayer().getAceLevel().getAceLevel();
    }

    /**
     * Real games: a beginner ("1") gets "B-" before the name, a stake game becomes "RUN" or "PRNJ"
     * or keeps "RealStake", and anything else gets "Real-". Play games get "Play-" unless the type
     * is "PlayStake". For example, real BestOf2 gives "Real-BestOf2", real beginner GunShot gives
     * "B-BestOf1", and play SpinDeal1 gives "Play-SpinDeal1".
     */
    public String getGameTypeName(GameDefStatus gameDefStatus) {
        String variantName = gameDefStatus.getGameType();
        if (gameDefStatus.getGameType().equalsIgnoreCase("GunShot"))
            variantName = "BestOf1";
        if (gameDefStatus.isCashGame()) {
            if (gameDefStatus.getBeginner().equalsIgnoreCase("1"))
                variantName = "B-" + variantName;
            else if (gameDefStatus.getGameType().equalsIgnoreCase("RealStake")) {
                if (gameDefStatus.isRun())
                    variantName = "RUN";
                else if (!gameDefStatus.isJokerGame())
                    variantName = "PRNJ";
            } else
                variantName = "Real-" + variantName;
        } else {
            if (!gameDefStatus.getGameType().equalsIgnoreCase("PlayStake"))
                variantName = "Play-" + variantName;
        }
        return variantName;
    }

    /**
     * Records the button clicked with the common identity keys; unlike buildButtonClickEvent it
     * has no wallet balance.
     */
    public HashMap<String, Object> buildButtonEvent(String action) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
            map.put("button_clicked", action);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Show_Possible is "yes" or "no" in lower case, with the operation reported as Type.
     */
    public HashMap<String, Object> buildShowPossibleEvent(boolean isShowPossible, String operation, String gameNum) {
        HashMap<String, Object> map = new HashMap<>();
        try {

            map.put("Show_Possible", isShowPossible ? "yes" : "no");
            map.put("Type", operation);
            map.put("AceLevel", getAceLevelName2());
            map.put("Username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("Game Number", gameNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Maps five known activity codes, compared without case, to their reporting names; anything
     * else, including null (caught here), gives "NA".
     */
    public final String getActivityName(String activit) {
        String activity_name = "NA";
        try {
            if (activit.equalsIgnoreCase("SHOW_VALIDATOR"))
                activity_name = "Show_Validator";
            else if (activit.equalsIgnoreCase("GET_MINIMUM"))
                activity_name = "Get_Minimum";
            else if (activit.equalsIgnoreCase("FASTEST_FINGERS_FIRST"))
                activity_name = "Fastest_Fingers_First";
            else if (activit.equalsIgnoreCase("Learn_Rummy"))
                activity_name = "Learn_Rummy";
            else if (activit.equalsIgnoreCase("rummybasics"))
                activity_name = "rummybasics";
            else activity_name = "NA";

        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity_name;
    }

    /**
     * App version is added only when the app type is not a platform build, so platform builds get
     * a map with Channel alone.
     */
    public HashMap<String, Object> buildAppVersionEvent() {
        HashMap<String, Object> map = new HashMap<>();
        try {

            map.put("Channel", getChannel());
            if(!ConfigRummy.getInstance().getRummyModel().getAppType().isPlatform)
                map.put("App version", LobbyUtils.getInstance().getAppVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Reports a school session with getPlayerTypeName and the deal, success and fail counts from
     * the event object. The log line reads back from the map after filling, so a key missing
     * because of an earlier exception shows as null in the log.
     */
    public HashMap<String, Object> buildSchoolEvent(RummySchoolEvent rummySchooEvent) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("channel", getChannel());
            map.put("Player_Type", getPlayerTypeName());
            map.put("Activity name", rummySchooEvent.getActivityName());
            map.put("Location", rummySchooEvent.getLocation());
            map.put("Deal_Count", rummySchooEvent.getDealCount());
            map.put("Success_Count", rummySchooEvent.getSuccessCount());
            map.put("Fail_Count", rummySchooEvent.getFailCount());
            map.put("Leave_Timestamp", LobbyUtils.getInstance().getTimestampId(""));
            DisplayUtils.getInstance().log("clevertap", "ShowPractice: " + map.get("Username") + " - "
                    + map.get("Location") + " - " + map.get("Leave_Timestamp") + " - "
                    + map.get("Activity name") + " - " + map.get("Deal_Count"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    /**
     * Common table keys plus the caller's action type and game number.
     */
    public HashMap<String, Object> buildClickActionNumberEvent(Table table, String actionType,
                                                               String gameNum) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("Username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("gametype", getVariantLabel(table));
            map.put("click_action", actionType);
            map.put("Game Number", gameNum);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Gamepass_applied follows the table flag, and the extra discount keys are added only when a
     * pass is applied. Gamepass_available then asks whether any other stored pass exists,
     * excluding the applied voucher.
     */
    public HashMap<String, Object> buildGamepassEvent(Table table, String location) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("Channel", getChannel());
            map.put("Acelevel", getAceLevelName2());
            map.put("subscription_type", getSubscriptionType());
            map.put("wallet_balance", getWalletBalance());
            map.put("clickLocation", location);
            map.put("Gamepass_applied",table.isGamePassApplied()?"y":"n");
            if (table.isGamePassApplied()) {
                GamePassModel gamePassModel = getGamePassUtils().findByVoucherId(table.getVoucherCode(), PlayerRepository.getGamePasses());
                map.put("Discount_amount", gamePassModel == null ? "NA" : gamePassModel.getDiscountValue());
                map.put("BonusCode", gamePassModel == null ? "NA" : gamePassModel.getBonusCode());
                map.put("Gamepass_available",
                        getGamePassUtils().hasPassExcludingVoucher(PlayerRepository.getGamePasses(), table.getVoucherCode()) ? "y" : "n");
                map.put("Voucher_type", gamePassModel == null ? "NA" : gamePassModel.getParsedDiscountType().name());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Base for buildRoundEvent: Username, Channel, a click timestamp, the getGameTypeName label
     * and the bet.
     */
    public HashMap<String, Object> buildBasicTableEvent(Table table) {
        HashMap<String, Object> map = new HashMap<>();
        try {

            map.put("Username", getUsername());
            map.put("Channel", getChannel());
            map.put("Click TimeStamp", LobbyUtils.getInstance().getTimestampId(""));
            map.put("Game type", getGameTypeName(table.getGameDefStatus()));
            map.put("Bet Amount", table.getGameDefStatus().getBet());


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Needs a tourney table: the game status is cast to TourneyStartModel for the tourney id, so a
     * cash or play table throws ClassCastException and drops Tourney_ID and every key after it.
     * The container is read before the try, so a failing container lookup reaches the caller.
     */
    public HashMap<String, Object> buildTourneyLevelEvent(Table table) {
        ApplicationContainer c = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("Channel", getChannel());
            map.put("Acepoints", c.getPlayer().getAceLevel().getAcePoints());
            map.put("Acelevel", getAceLevelName2());
            map.put("subscription_type", getSubscriptionType());
            map.put("Tourney_ID", ((TourneyStartModel) table.getGameDefStatus()).getTourneyID());
            map.put("Tourney_level", table.getTourneyLevelInfo().getCurrentLevel());
            map.put("wallet_balance", getWalletBalance());


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Same keys as buildGameNumberBasicEvent.
     */
    public HashMap<String, Object> buildGameNumberTableEvent(Table table, String gameNum) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("Username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("gametype", getVariantLabel(table));
            map.put("Game Number", gameNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Reports the tourney's calendar details (start time and registration-open date) with the
     * click location.
     */
    public HashMap<String, Object> buildCalendarEvent(CalendarEvent calendarEvent, String clickLocation) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("Click timestamp", LobbyUtils.getInstance().getTimestampId(""));
            map.put("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("tourneyId", calendarEvent.getTourneyId());
            map.put("tourneyName", calendarEvent.getTourneyName());
            map.put("tourneyStartDate", calendarEvent.getTourneyStartTime());
            map.put("tourneyRegOpensDate", calendarEvent.getTourneyRegDate());
            map.put("clickLocation", clickLocation);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Like buildIconEvent with the option the player selected added.
     */
    public HashMap<String, Object> buildOptionIconEvent(String resolutionApplied, boolean quickPlayMode, GameDef currentGame) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("option_selected", resolutionApplied);
            map.put("AceLevel", getAceLevelName2());
            map.put("Username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
            map.put("view_type", quickPlayMode ? "Quick" : "Advanced");
            map.put("Icon_name", LobbyUtils.getInstance().buildGameTags(LobbyDecoder.getInstance().toGameDefStatus(currentGame), ","));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
    /**
     * Tourney_Type uses getTourneyType here, while the join and dropdown builders report the tab
     * type. Offline_Prize_Name reflects isOfflineTourney as "Yes" or "No" instead of testing a
     * gift URL.
     */
    public HashMap<String, Object> buildTourneyStartEvent(TourneyGameDefStatus gds, String registerType) {
        HashMap<String, Object> map = new HashMap<>();
        try {
                    map.put("Username", getUsername());
                    map.put("Channel", getChannel());
                    map.put("Acelevel", getAceLevelName2());
                    map.put("subscription_type", getSubscriptionType());
                    map.put("wallet_balance", getWalletBalance());
                    map.put("Tourney_Type", gds.getTourneyType());
                    map.put("tourneyId", gds.getTourneyName());
                    map.put("tourneyName", gds.getTourneyDesc());
                    map.put("EntryFee", gds.getTourneyEntry());
                    map.put("Register_type", registerType);
                    map.put("Winners", gds.getTourneyWinners());
                    map.put("Players_Joined", gds.getTourneyRegCount());
                    map.put("Tourney Start Date", gds.getTourneyStartDate());
                    map.put("sngFormat", gds.getTourneyTabType().equalsIgnoreCase("Sit&Go") ? "Yes" : "No");
                    map.put("Turbo", gds.isTourneyTurboEnabled() ? "Yes" : "No");


            // start time and end time
            map.put("Registration_Start_Time", gds.getAnnouncedToRegDate() != null &&
                    !gds.getAnnouncedToRegDate().equalsIgnoreCase("") && !gds.getAnnouncedToRegDate().equalsIgnoreCase("NA") ?
                    gds.getAnnouncedToRegDate() : "null");
            map.put("Registration_End_Time", gds.getTourneyStartDate());
            map.put("Offline_Prize_Name", gds.isOfflineTourney() ? "Yes" : "No");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    /**
     * The description-visibility argument is not written to the map, so only the action and the
     * common table keys are reported.
     */
    public HashMap<String, Object> buildClickGameEvent(Table table,
                                                       boolean isDescriptionVisible,
                                                       String actionType, String gameNum) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("click_action", actionType);
            map.put("AceLevel", getAceLevelName2());
            map.put("Username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("gametype", getVariantLabel(table));
            map.put("Game Number", gameNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    /**
     * Same calendar fields as buildCalendarEvent under spaced key names, with a status instead of
     * a click location.
     */
    public HashMap<String, Object> buildCalendarAccessEvent(String status, CalendarEvent calendarEvent) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("Click TimeStamp", LobbyUtils.getInstance().getTimestampId(""));
            map.put("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("Status", status);
            map.put("Tourney Id", calendarEvent.getTourneyId());
            map.put("Tourney Name", calendarEvent.getTourneyName());
            map.put("Tourney Start Date", calendarEvent.getTourneyStartTime());
            map.put("Tourney Reg. Opens Date", calendarEvent.getTourneyRegDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Reports where the widget sits, under widgetLocation, with the table's variant label.
     */
    public HashMap<String, Object> buildWidgetEvent(Table table, String type) {
        HashMap<String, Object> map = new HashMap<>();
        try {

            map.put("Acelevel", getAceLevelName2());
            map.put("widgetLocation", type);
            map.put("Channel", getChannel());
            map.put("Gametype", getVariantLabel(table));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
    /**
     * Records an initial state label with the common identity keys.
     */
    public HashMap<String, Object> buildInitialStateEvent(String state) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Initial State", state);
            map.put("AceLevel", getAceLevelName2());
            map.put("Username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
    /**
     * Reports Reason and Extra_Info as given, unlike buildReasonListEvent, which builds the info
     * from a list.
     */
    public HashMap<String, Object> buildReasonInfoEvent(String reason, String reasonInfo) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Reason", reason);
            map.put("Extra_Info", reasonInfo);
            map.put("Channel",
                    ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("Username", getUsername());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * With a table, the player count and variant come from the table; without one, from the
     * caller's strings. click_action is added only for a non-empty action, and a null action
     * throws there, dropping the promotion keys. For "Cancel Redeem" the promotion value is the
     * repository's redeem total instead of the caller's value.
     */
    public HashMap<String, Object> buildPromotionEvent(String location, String action,
                                                       String promotionValue,
                                                       Table table, String promotionType,
                                                       String no_of_players, String game_type){
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Location", location);
            map.put("Channel", ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("acelevel", getAceLevelName2());
            if (table != null) {
                map.put("No of players", table.getGameDefStatus().getMaxPlayers());
                map.put("Variant Type", getVariantLabel(table));
            } else {
                map.put("Variant Type", game_type);
                map.put("No of players", no_of_players);
            }
            map.put("wallet_balance", getWalletBalance());
            if (!action.equalsIgnoreCase(""))
                map.put("click_action", action);
            map.put("Promotion type", promotionType);
            if ("Cancel Redeem".equalsIgnoreCase(promotionType) )
                map.put("Promotion value", PlayerRepository.INSTANCE.getRedeemTotal());
            else map.put("Promotion value", promotionValue);
        }catch (Exception e){
            RummyLogger.logException(e);
        }
        return map;
    }

    /**
     * Same as buildUserInfoEvent.
     */
    public HashMap<String, Object> buildUserIdEvent() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Same keys as buildTableBasicEvent.
     */
    public HashMap<String, Object> buildTableUserEvent(Table table) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("real_money",
                    table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("gametype", getVariantLabel(table));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Channel and click action only.
     */
    public HashMap<String, Object> buildChannelActionEvent(String act) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Channel", getChannel());
            map.put("click_action", act);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Finds every configured leaderboard that lists the game id. It returns two strings, the
     * comma-joined parentId_id pairs first and the comma-joined names second, or an empty list
     * when none match or anything throws. For example, two boards with parent 7 and ids 12 and 13
     * give ["7_12,7_13", "NameA,NameB"]. Order follows the config map's value iteration.
     */
    public final List<String> getTableLeaderboardNames(int gameDefId) {
        try {
            StringBuilder optedDetailsIds = new StringBuilder();
            StringBuilder optedDetails = new StringBuilder();
            List<String> detailsList = new ArrayList<>();
            for (LeaderboardModel model : ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards().values()) {

                if (model.getGameDefIDs().contains(gameDefId)) {
                    // A comma goes before every match except the first, so neither string starts
                    // or ends with a separator.
                    if (optedDetails.length() > 0 && optedDetailsIds.length() > 0) {
                        optedDetails.append(",");
                        optedDetailsIds.append(",");
                    }
                    optedDetails.append(model.getName());
                    optedDetailsIds.append(model.getLbParentId());
                    optedDetailsIds.append("_");
                    optedDetailsIds.append(model.getId());
                }
            }
            // No match leaves the builders empty, and the caller receives an empty list rather
            // than two empty strings.
            if (optedDetails.length() == 0 || optedDetailsIds.length() == 0) {
                return detailsList;
            }
            detailsList.add(optedDetailsIds.toString());
            detailsList.add(optedDetails.toString());
            return detailsList;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Entry Value is the GameDef bet boxed as a Float, or "NA" when no game is given. Lobby_Type
     * reflects the quick-play flag passed in. The container read before the try is not used in the
     * map.
     */
    public HashMap<String, Object> buildEntryValueEvent(boolean isQuickPlayMode, GameDef game) {
        ApplicationContainer c = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("userID", PlayerRepository.INSTANCE.getPlayerId());
            map.put("AceLevel", getAceLevelName2());
            map.put("subscription_type", getSubscriptionType());
            map.put("Lobby_Type", isQuickPlayMode ? "Quick" : "Advanced");
            map.put("Channel",
                    ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("Entry Value", game != null ? Float.valueOf(game.getBet()) : "NA");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * gametype is the fixed "Points" whatever the table, and isCash is "Y" or "N" from the table.
     */
    public HashMap<String, Object> buildDropTypeEvent(Table table, String instant) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("userID", getUsername());
            map.put("timestamp",LobbyUtils.getInstance().getTimestampId(""));
            map.put("gametype", "Points");
            map.put("isCash", table.getGameDefStatus().isCashGame() ? "Y" : "N");
            map.put("Bet Amount", table.getGameDefStatus().getBet());
            map.put("Channel", getChannel());
            map.put("DropType", instant);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Channel plus the caller's pop-up type and trigger location.
     */
    public HashMap<String, Object> buildPopupEvent(String location, String method) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Channel", getChannel());
            map.put("Pop_up_Type", location);
            map.put("Trigger_Location", method);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Reports the leaderboard id and name with a fresh timestamp and the click source.
     */
    public HashMap<String, Object> buildLeaderboardClickEvent(LeaderboardModel model, String type) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("channel",
                    ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            map.put("Timestamp",
                    LobbyUtils.getInstance().getTimestampId(""));
            map.put("LBID", model.getId());
            map.put("LBname", model.getName());
            map.put("Click_Source", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Pseudo players report "Pseudo"; otherwise the player's pType string is returned as stored.
     * It has no try, so a missing player throws to the caller.
     */
    public final String getSubscriptionType() {
        ApplicationContainer c = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        if (c.getPlayer().ispPseudo())
            return "Pseudo";
        return c.getPlayer().getpType();
    }

    /**
     * Common table keys plus the warning type; unlike buildWarningEvent there is no event-name
     * condition.
     */
    public HashMap<String, Object> buildWarningTypeEvent(Table table, String warningType) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("Warning_Type", warningType);
            map.put("Username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("real_money",
                    table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("gametype", getVariantLabel(table));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
    /**
     * Reads the name from ConfigRummy instead of the container player, and adds Username only when
     * that name is non-empty. Device ID comes from DeviceInfo's Android id.
     */
    public HashMap<String, Object> buildSplashEvent(String name,boolean isSplash) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            hashMap.put("Device ID", DeviceInfo.getInstance().getAndroidId());
            String userName = ConfigRummy.getInstance().getPlayerName();
            if(!TextUtils.isEmpty(userName))
                hashMap.put("Username", userName);
            hashMap.put("Status",name);
            hashMap.put("isSplash",isSplash);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Username plus the screen name and the action taken on it.
     */
    public  HashMap<String, Object> buildScreenActionEvent(String screenname,String name) {

        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            hashMap.put("Username", getUsername());
            hashMap.put("screen_name", screenname);
            hashMap.put("action", name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;

    }

    /**
     * Dumps the given table and every table and game activity the container holds, for diagnosis.
     * The container's tables are flattened into numbered keys such as "tables-0-TableID" and
     * "tables-1-GDS", and activities into "activities-0-Class" and so on. Each list has its own
     * counter starting at 0, and numbering follows map iteration order.
     */
    public HashMap<String, Object> buildTableDumpEvent(Table table,String source){
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Username", getUsername());
            map.put("Channel", getChannel());
            map.put("UserType", getPlayerType());
            map.put("TableID", table.getTableId());
            map.put("isTourney", table.isTourney());
            // A missing game status is written as the text "null" so the dump still lists the
            // table.
            map.put("GDS", table.getGameDefStatus()==null?"null":table.getGameDefStatus().toString());
            map.put("GameID", table.getGameId());
            map.put("isSchool", table.isSchool());
            map.put("source", source);
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            int i = 0;
            int j =0;
            for (Map.Entry<String,Table> el : applicationContainer.getGameTablesMap().entrySet()) {
                Table t = el.getValue();
                String gds = t.getGameDefStatus()==null?"null":t.getGameDefStatus().toString();
                map.put("tables-"+j+"-TableID", el.getKey());
                map.put("tables-"+j+"-GDS", gds);
                j++;
            }
            for (Map.Entry<String, GameActivity> el : applicationContainer.getGameActivityMap().entrySet()) {
                map.put("activities-" + i +
                        "-TableIDKey", el.getKey());
                GameActivity activity = el.getValue();
                map.put("activities-" + i
                        + "-Class", activity==null?"null": activity.getClass().getName());
                map.put("activities-" + i
                        + "-tableID", activity==null?"null": activity.getTableID());
                i++;
            }
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return map;

    }
    /**
     * Builds the targeted-upgrade map and sends the same map instance to CTEventSender and then to
     * the host's analytics callback. If the first send throws, the second is skipped.
     * getPlayerType can throw for a null player type, which stops both sends.
     */
    public void sendTargetedUpgradeEvent() {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("Username", getUsername());
            map.put("Channel", getChannel());
            map.put("UserType", getPlayerType());
            map.put("Timestamp", LobbyUtils.getInstance().getTimestampId(""));
            CTEventSender.getInstance().sendEvent("Rummy_client_targeted_upgrade", map);
            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_client_targeted_upgrade", map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Common table keys plus the broken grouping, the click action and the caller's game number.
     */
    public HashMap<String, Object> buildGroupingBrokenEvent(Table table, String groupingBroken, String clickAction, String gameNum) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("Variant Type", getVariantLabel(table));
            map.put("Grouping Broken", groupingBroken);
            map.put("ClickAction", clickAction);
            map.put("Game Number", gameNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Records the language chosen with a fresh timestamp id and the common identity keys.
     */
    public HashMap<String, Object> buildLanguageEvent(String lang) {
        HashMap<String, Object> hashMap = new HashMap<>();

        try {
            hashMap.put("Username", getUsername());
            hashMap.put("channel", getChannel());
            hashMap.put("AceLevel", getAceLevelName2());
            hashMap.put("subscription_type", getSubscriptionType());
            hashMap.put("timestamp", LobbyUtils.getInstance().getTimestampId(""));
            hashMap.put("lang_selected", lang);

        } catch (Exception e){
            e.printStackTrace();
        }
        return hashMap;
    }
    /**
     * Gametype is "Tourney", "Cash" or "Fun" from getGameTypeLabel. Variation uses getVariantName.
     * Entry Amount is computed by GameDefUtils.calculateBet rather than read from getBet.
     */
    public HashMap<String, Object> buildEntryAmountEvent(Table table) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            hashMap.put("username", getUsername());
            hashMap.put("channel", getChannel());
            hashMap.put("acelevel", getAceLevelName2());
            hashMap.put("Gametype", getGameTypeLabel(table.isTourney(), table.getGameDefStatus().isCashGame()));
            hashMap.put("Variation", getVariantName(table.getGameDefStatus()));
            hashMap.put("Entry Amount", GameDefUtils.INSTANCE.calculateBet(table.getGameDefStatus()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Same two-destination send as sendTargetedUpgradeEvent, under the footer-config event name.
     */
    public void sendFooterConfigEvent(){
        try {

            HashMap<String, Object> map = new HashMap<>();
            map.put("Username", getUsername());
            map.put("Channel", getChannel());
            map.put("UserType", getPlayerType());
            map.put("Timestamp", LobbyUtils.getInstance().getTimestampId(""));
            CTEventSender.getInstance().sendEvent("Rummy_client_footer_config", map);
            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_client_footer_config", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Like buildGroupingBrokenEvent, with the formed groups instead of a click action.
     */
    public HashMap<String, Object> buildFormedGroupEvent(Table table, String groupingBroken, String formedGroups, String gameNum) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("Variant Type", getVariantLabel(table));
            map.put("Grouping Broken", groupingBroken);
            map.put("Formed Group", formedGroups);
            map.put("Game Number", gameNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Identity keys in mixed casing ("Username", "channel", "acelevel").
     */
    public HashMap<String, Object> buildBasicEvent() {
        HashMap<String, Object> hashMap = new HashMap<>();

        try {
            hashMap.put("Username", getUsername());
            hashMap.put("channel", getChannel());
            hashMap.put("subscription_type", getSubscriptionType());
            hashMap.put("acelevel", getAceLevelName2());


        } catch (Exception e){
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Same as buildUserInfoEvent.
     */
    public HashMap<String, Object> buildUserIdBasicEvent() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("userID", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("channel", getChannel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Sends the footer title under the custom footer-config event name to both destinations, in
     * the same order as sendFooterConfigEvent. userID carries the player name.
     */
    public void sendCustomFooterEvent(String titlename) {
        try {

            HashMap<String, Object> map = new HashMap<>();
            map.put("userID", getUsername());
            map.put("Channel", getChannel());
            map.put("Timestamp", LobbyUtils.getInstance().getTimestampId(""));
            map.put("title_text", titlename);
            CTEventSender.getInstance().sendEvent("Custom_c_footer_config", map);
            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Custom_c_footer_config", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Like buildMissionClickEvent without mission type, game, bet, player-count or reward-type
     * keys. A null bundleTagsModel again stops filling after the reward value, so Click Location
     * is lost as well.
     */
    public HashMap<String, Object> buildMissionDetailEvent(MissionDataModel missionDataModel, String clickLocation, BundleTagsModel bundleTagsModel, String token) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            hashMap.put("targetTimestamp", token);
            hashMap.put("missionID", missionDataModel.getMissionId());
            hashMap.put("Parent MissionID", missionDataModel.getMissionUserID());
            hashMap.put("clickTimestamp", LobbyUtils.getInstance().getTimestampId(""));
            hashMap.put("Mission subtype", missionDataModel.getMissionCategory());
            hashMap.put("Reward Value", missionDataModel.getVoucherAmount());
            hashMap.put("current_Tag_number", bundleTagsModel.getCurrentTagNumber());
            hashMap.put("No_of_Tags", bundleTagsModel.getTotalNoOfTags());
            hashMap.put("No_of_Missions", bundleTagsModel.getNoOfMissions());
            hashMap.put("percentage_completed", bundleTagsModel.getPercentageCompleted());
            hashMap.put("Click Location", clickLocation);
        } catch (Exception e) {
            RummyLogger.logException(e);

        }

        return hashMap;

    }
    /**
     * Username, channel and the selected language only; buildLanguageEvent adds ace level,
     * subscription and a timestamp.
     */
    public HashMap<String, Object> buildLanguageUserEvent(String lang) {

        HashMap<String,Object> hashMap = new HashMap<>();
        try {
            hashMap.put("Username", getUsername());
            hashMap.put("channel", getChannel());
            hashMap.put("lang_selected", lang);

        } catch (Exception e){
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Like buildNudgeShownEvent with the feature the nudge relates to.
     */
    public HashMap<String, Object> buildNudgeFeatureEvent(Table table, String nudgeType, String feature,String gameNum) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("AceLevel", getAceLevelName2());
            map.put("username", getUsername());
            map.put("subscription_type", getSubscriptionType());
            map.put("Channel", getChannel());
            map.put("Variant Type", getVariantLabel(table));
            map.put("real_money", table.getGameDefStatus().isCashGame() ? "CASH GAMES" : "FUN GAMES");
            map.put("Nudge Shown", nudgeType);
            map.put("Feature", feature);
            map.put("Game Number", gameNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    /**
     * Table variant, bet and the lobby-preference wallet balance from getWalletBalance, with
     * identity keys but no name.
     */
    public HashMap<String, Object> buildWalletTableEvent(Table t) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            hashMap.put("Channel", getChannel());
            hashMap.put("AceLevel", getAceLevelName2());
            hashMap.put("subscription_type", getSubscriptionType());
            hashMap.put("gametype", getVariantLabel(t));
            hashMap.put("Bet Amount", t.getGameDefStatus().getBet());
            hashMap.put("wallet_balance", getWalletBalance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }
}
