/*
 * Keeps the client's leaderboard state in step with lobby messages and drives the table UI from
 * it. handleProtocol routes each message by prefix to a handler that parses JSON with Gson and
 * changes the shared id-to-model map in ConfigRummy's leaderboard config. Five of the seven
 * handlers then call removeExpiredLeaderboards and updateActiveLeaderboardIds. That method
 * recomputes the sorted game definition ids of running, in-window leaderboards. If they changed,
 * it persists them on a background thread and then refreshes the UI on the main thread; if not, it
 * only refreshes. Time checks use the application container's server time and skip or return early
 * when it is unknown. showWinningsTooltip picks an anchor view from the current screen and shows a
 * delayed tooltip, with confetti on cash tables.
 */
package com.pelnetec.game.utils;

import com.pelnetec.lobby.messages.MessageSendHandler;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lordetia.client.context.ApplicationContext;
import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.db.RummyDBAccess;
import com.pelnetec.db.Screen;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.dialog.ResultDialogFragment;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.fragments.LeaderBoardView;
import com.pelnetec.game.pojo.LeaderBoardRemoveModel;
import com.pelnetec.game.pojo.LeaderboardConfig;
import com.pelnetec.game.pojo.LeaderboardInsertProtocol;
import com.pelnetec.game.pojo.LeaderboardModel;
import com.pelnetec.game.pojo.LeaderboardRefreshModel;
import com.pelnetec.game.tootip.TourToolTips;
import com.pelnetec.game.uimodel.LbRankDataRequestModel;
import com.pelnetec.game.uimodel.LbRankDataResponseModel;
import com.pelnetec.redirection.RedirectionUtils;
import com.pelnetec.rummylobby.activity.RummyLobbyActivity;
import com.pelnetec.startup.ConfigRummy;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class LeaderboardUtil {

    /**
     * Message prefixes that handleProtocol matches with startsWith; the matched prefix is stripped
     * with replace, which removes every occurrence in the message, not only the leading one.
     */
    public static String PROTOCOL_LB_INSERT = "RummyLBInsert#";
    public static String PROTOCOL_LB_UPDATE = "RummyLBUpdate#";
    public static String PROTOCOL_LB_NUDGE = "RummyLBNudge#";
    public static String PROTOCOL_LB_SCORE_UPDATE = "RummyLBScoreUpdate#";
    public static String PROTOCOL_LB_REMOVE = "RummyLBRemove#";
    public static String PROTOCOL_LB_RANK_UPDATE = "LbRankUpdate#";
    public static String PROTOCOL_LB_REFRESH = "LbRefresh#";


    /**
     * Wraps one id in a list so it goes through the same request as requestRanks; any failure is
     * printed and swallowed.
     */
    public static void requestRank(String lbId) {
        try {
            List<String> ids = new ArrayList<>();
            ids.add(lbId);
            requestRanks(ids);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The request carries the local player id and the given leaderboard ids, serialised as JSON
     * after the "LbRankData#" prefix on the "Lobby" channel; an empty list is sent as is.
     */
    public static void requestRanks(List<String> ids) {
        LbRankDataRequestModel model = new LbRankDataRequestModel(PlayerRepository.INSTANCE.getPlayerId(),ids);
        Gson gson = new Gson();
        String body = gson.toJson(model);
        MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "LbRankData#" + body);
    }

    /**
     * Builds the event payload from the model and the location string; an encoding or sending
     * failure is printed and does not reach the caller.
     */
    public static void trackWonBannerViewed(LeaderboardModel leaderboardModel,String location) {
        try {
            CTEventSender.getInstance().sendEvent("LB_WonBanner_Viewed", CTEncoder.getInstance().buildLeaderboardClickEvent(leaderboardModel,location));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Marks at most one leaderboard per call: the first in map iteration order that has not shown
     * its win and whose expected prize is neither null nor "NA" in any case. For example, with
     * models {shown, prize "na", prize "100"}, only the third is flagged and posted to the data
     * repository.
     */
    public static void markNextResultShown() {
        for (LeaderboardModel model : ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards().values()) {
            if (model.isWinningShown()) {
                continue;
            }
            if (model.getExpectedPrize() == null|| "NA".equalsIgnoreCase(model.getExpectedPrize())) {
                continue;
            }
            model.setWinningShown(true);
            DataRepository.INSTANCE.postLeaderboardWin(model);
            break;
        }
    }

    /**
     * Copies only the top-level keys, so nested objects stay as JSONObject or JSONArray values;
     * unparseable input is printed and yields an empty map, which handleWinnerAckResponse treats
     * as an error.
     */
    public static HashMap<String, Object> parseJsonToMap(String jsonString) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObject.get(key);
                map.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public static void handleProtocol(String message) {
        // With the "Table_LB" feature off, every leaderboard message is dropped before any state
        // changes.
        if (!RedirectionUtils.isFeatureEnabled("Table_LB")) {
            return;
        }
        // The seven prefixes do not overlap, so the order of these checks does not change which
        // handler runs; a message matching none is ignored.
        if (message.startsWith(PROTOCOL_LB_INSERT)) {
            handleInsert(message.replace(PROTOCOL_LB_INSERT, ""));
        } else if (message.startsWith(PROTOCOL_LB_UPDATE)) {
            handleUpdate(message.replace(PROTOCOL_LB_UPDATE, ""));
        } else if (message.startsWith(PROTOCOL_LB_SCORE_UPDATE)) {
            handleScoreUpdate(message.replace(PROTOCOL_LB_SCORE_UPDATE, ""));
        } else if (message.startsWith(PROTOCOL_LB_NUDGE)) {
            handleNudge();
        } else if (message.startsWith(PROTOCOL_LB_REFRESH)) {
            handleRefresh(message.replace("LbRefresh#", ""));
        } else if (message.startsWith(PROTOCOL_LB_RANK_UPDATE)) {
            handleRankUpdate(message.replace(PROTOCOL_LB_RANK_UPDATE, ""));
        } else if (message.startsWith(PROTOCOL_LB_REMOVE)) {
            handleRemove(message.replace(PROTOCOL_LB_REMOVE, ""));
        }
    }

    /**
     * The enabled flag is taken from every insert, whatever else it carries.
     */
    public static void handleInsert(String body) {
        try {
            LeaderboardInsertProtocol insert = new Gson().fromJson(body, LeaderboardInsertProtocol.class);
            ConfigRummy.getInstance().getLeaderboardConfig().setEnabled(insert.isEnabled());
            // hasPendingTargeted runs before the new models are stored, so it only sees
            // leaderboards already in the map.
            if (insert.isNewLb() || hasPendingTargeted()) {
                if(ConfigRummy.getInstance().getRummyCallbacks()!=null) {
                    ConfigRummy.getInstance().getRummyCallbacks().updateUserFlag("LB_targeted", true, "");
                }
            }
            // Models are upserted by id, replacing any stored model with the same id wholesale.
            for (LeaderboardModel model : insert.getLeaderboards()) {
                ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards().put(model.getId(), model);
            }
            removeExpiredLeaderboards();
            updateActiveLeaderboardIds(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other handlers, this one forces a table UI refresh.
     */
    public static void handleNudge() {
        // Only the nudge flag and an app event are touched; the leaderboard map and active game
        // ids stay as they are.
        ConfigRummy.getInstance().getLeaderboardConfig().setShowNudge(true);
        if (ConfigRummy.getInstance().getRummyCallbacks() != null) {
            ConfigRummy.getInstance().getRummyCallbacks().logAppEvent("LeaderBoard_Nudge", null);
        }
        refreshTableUi(true);
    }

    public static void handleUpdate(String body) {
        try {

            // If a game screen shows a table whose fragment has the leaderboard open, ranks are
            // re-requested for every enrolled leaderboard. Failures in this lookup are swallowed
            // so the update below still applies.
            Screen currentScreen = DataRepository.INSTANCE.getCurrentScreen().getValue();
            if (currentScreen == Screen.Game1
                    || currentScreen == Screen.Game2
                    || currentScreen == Screen.Game3) {
                ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                Table table = container.getCurrentVisibleGameActivity().getCurrentActiveTable();
                if (table != null) {
                    BaseGameFragment fragment = container.getGameActivityForTable(table).getFragmentForTable(table);
                    if (fragment != null && fragment.isLeaderboardShown()) {
                        requestRanksForWon();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        LeaderboardModel updated = new Gson().fromJson(body, LeaderboardModel.class);
        // An unknown id leaves the map as it is, but the cleanup and id recompute below still run.
        LeaderboardModel existing = ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards().get(updated.getId());
        if (existing != null) {
            // LB_rank_update is raised when the incoming state is running with its rank-update
            // status set, regardless of the stored state.
            if(updated.getLeaderBoardStatus().equalsIgnoreCase("running") && updated.isRankUpdateStatus()){
                if(ConfigRummy.getInstance().getRummyCallbacks()!=null){
                    ConfigRummy.getInstance().getRummyCallbacks().updateUserFlag("LB_rank_update", true, "");
                }
            }
            // This transition check compares against the stored status, so it must run before that
            // status is overwritten below; only a running-to-completed change raises LB_end.
            if(existing.getLeaderBoardStatus().equalsIgnoreCase("running") && updated.getLeaderBoardStatus().equalsIgnoreCase("completed")){
                if(ConfigRummy.getInstance().getRummyCallbacks()!=null){
                    ConfigRummy.getInstance().getRummyCallbacks().updateUserFlag("LB_end", true, "");
                }
            }
            // The stored instance is kept and only these fields are copied in; enrolment, time
            // windows and game ids stay as stored.
            existing.setLeaderBoardStatus(updated.getLeaderBoardStatus());
            existing.setRank(updated.getRank());
            existing.setScore(updated.getScore());
            existing.setRankUpdateStatus(updated.isRankUpdateStatus());
            existing.setNextRefresh(updated.getNextRefresh());
            existing.setExpectedPrize(updated.getExpectedPrize());
            existing.setRankInfoList(updated.getRankInfoList());
            // A completed update that brings an expected prize can make this leaderboard the next
            // one flagged for the winnings display.
            markNextResultShown();
        }
        removeExpiredLeaderboards();
        updateActiveLeaderboardIds(false);

    }

    public static void handleRankUpdate(String body) {
        try {
            // The body is a JSON array with one entry per leaderboard; the TypeToken keeps the
            // element type for Gson.
            Type type = new TypeToken<List<LbRankDataResponseModel>>() {
            }.getType();
            List<LbRankDataResponseModel> models = new Gson().fromJson(body, type);
            for (LbRankDataResponseModel model : models) {
                String lbId = model.getLbId();
                LeaderboardModel leaderboard = ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards().get(lbId);
                // Ranks for ids not in the map are dropped; this handler neither cleans up nor
                // recomputes active ids and only refreshes the UI without forcing.
                if (leaderboard != null) {
                    leaderboard.setRankInfoList(model.getRanksInfo());
                }
            }
            refreshTableUi(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void handleRefresh(String body) {
        LeaderboardRefreshModel model = new Gson().fromJson(body, LeaderboardRefreshModel.class);
        // The body maps leaderboard id to its next refresh value; ids not stored locally are
        // skipped.
        for (String lbId : model.getLbDetailsMap().keySet()) {
            LeaderboardModel leaderboard = ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards().get(lbId);
            if (leaderboard != null) {
                leaderboard.setNextRefresh(model.getLbDetailsMap().get(lbId));
            }
        }
        removeExpiredLeaderboards();
        updateActiveLeaderboardIds(false);
    }

    /**
     * Deletes through the iterator so the shared map is not modified during iteration. It then
     * recomputes the active game ids.
     */
    public static void handleRemove(String body) {
        try {
            LeaderBoardRemoveModel model = new Gson().fromJson(body, LeaderBoardRemoveModel.class);
            List<String> ids = model.getLbIds();
            // A null map skips deletion but still runs the cleanup and recompute below.
            if (ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards() != null) {
                Iterator<Map.Entry<String, LeaderboardModel>> it = ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards().entrySet().iterator();
                while (it.hasNext()) {
                    LeaderboardModel m = it.next().getValue();
                    // Ids in the body that match no stored model are ignored.
                    if (ids.contains(m.getId())) {
                        it.remove();
                    }
                }
            }
            removeExpiredLeaderboards();
            updateActiveLeaderboardIds(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void handleScoreUpdate(String body) {
        // Only the score is taken from the body; every other field it carries is ignored.
        LeaderboardModel updated = new Gson().fromJson(body, LeaderboardModel.class);
        LeaderboardModel existing = ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards().get(updated.getId());
        if (existing != null) {
            existing.setScore(updated.getScore());
         }
        removeExpiredLeaderboards();
        updateActiveLeaderboardIds(false);
    }

    /**
     * True when some stored leaderboard the user has not joined ("N") is still open for enrolment,
     * meaning its enrol end time is strictly after server time. For example, with an end time of
     * 1000 and a server time of 999 it returns true; at 1000 it returns false. Unknown server time
     * makes it return false.
     */
    public static boolean hasPendingTargeted() {
        for (LeaderboardModel model : ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards().values()) {
            if(getServerTime()==null){
                continue;
            }
            if ("N".equalsIgnoreCase(model.getIsUserEnrolledToLb())&&model.getEnrollEndTime()>getServerTime().getTime() ) {
                return true;
            }
        }
        return false;
    }

    /**
     * A container value of -1 means server time is unknown; callers treat the resulting null as a
     * reason to skip time checks. A new Date is built on each call.
     */
    public static Date getServerTime() {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        if(container!=null && container.getServerTimeMillis() != -1){
            return new Date(container.getServerTimeMillis());
        }else{
            return null;
        }
    }

    /**
     * Weekly and monthly leaderboards use the half-open slot [start, end). With start 100 and end
     * 200, time 100 is active and 200 is not. Any other frequency only requires the time to be
     * before timeEnd and has no lower bound. Frequency matching ignores case.
     */
    public static boolean isActiveAt(LeaderboardModel model,Timestamp timestamp) {

        if (model.getResetFrequency().equalsIgnoreCase("monthly") || model.getResetFrequency().equalsIgnoreCase("weekly")) {
            final Timestamp startTimestamp = new Timestamp(model.getTimeSlotStart());
            final Timestamp endTimestamp = new Timestamp(model.getTimeSlotEnd());
            return (startTimestamp.getTime()<= timestamp.getTime() && timestamp.getTime() < endTimestamp.getTime());
        }else{
            final Timestamp endTimestamp = new Timestamp(model.getTimeEnd());
            return (timestamp.getTime() < endTimestamp.getTime());

        }

    }


    /**
     * Matches three screen names ignoring case; null returns false because the literal is the
     * receiver.
     */
    public static boolean isLeaderboardScreen(String screenName){
        return "Leaderboard".equalsIgnoreCase(screenName)
                || "openLeaderboard".equalsIgnoreCase(screenName)|| "SkillPointsLeaderBoard".equalsIgnoreCase(screenName);
    }


    /**
     * True only for a leaderboard the user has joined ("Y") that isActiveAt considers active at
     * the current server time.
     */
    public static boolean hasActiveLeaderboard() {
        for (LeaderboardModel model : ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards().values()) {
            if(getServerTime()==null){
                continue;
            }
            Timestamp timestamp = new Timestamp(getServerTime().getTime());
            if ("Y".equalsIgnoreCase(model.getIsUserEnrolledToLb()) && isActiveAt(model,timestamp)) {
                return true;
            }
        }
        return false;
    }

    public static void onLeaderboardChanged() {
        refreshTableUi(false);
    }

    /**
     * Runs on the main thread after saveIdsAndRefresh has persisted the ids.
     */
    public static void onLeaderboardSaved() {
        refreshTableUi(false);
    }

    /**
     * Handles the reply to an opt-in request. Being offline, an empty or unparseable reply, or a
     * status other than "Success" (ignoring case) all show the error state.
     */
    public static void handleWinnerAckResponse(LeaderBoardView view, String id, String responseString, boolean isNetworkAvailable) {
        try {
            if (isNetworkAvailable) {
                HashMap<String, Object> resMap = LeaderboardUtil.parseJsonToMap(responseString);
                if (resMap.isEmpty()) {
                    view.showOptInError();
                    return;
                }
                String status = resMap.get("status").toString();
                if (status.equalsIgnoreCase("Success")) {
                    LeaderboardConfig config = ConfigRummy.getInstance().getLeaderboardConfig();
                    // Iterates over a copy of the values; every model whose id matches ignoring
                    // case is marked as joined before the view shows success.
                    List<LeaderboardModel> models = new ArrayList<>(config.getLeaderboards().values());
                    for (LeaderboardModel model : models) {
                        if (model.getId().equalsIgnoreCase(id)) {
                            model.setIsUserEnrolledToLb("Y");
                        }
                    }
                    view.showOptInSuccess();

                } else {
                    view.showOptInError();
                }
            } else {
                view.showOptInError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called on a background thread; the ids are written to the game definition table, and the
     * refresh is posted to the main looper because it touches views.
     */
    public static void saveIdsAndRefresh(ArrayList ids) {
        RummyDBAccess.INSTANCE.getGameDefDao().setEligibleForAnyLB(ids);
        new Handler(Looper.getMainLooper()).post(() -> onLeaderboardSaved());
    }


    /**
     * Collects the game definition ids of every running leaderboard active at server time into a
     * set and sorts them, so the list compares by equals with the stored one. For example, A [5,3]
     * and B [3,9] give [3,5,9]. An unchanged list without force only posts a UI refresh; otherwise
     * the list is stored and persisted asynchronously. Unknown server time returns early with no
     * refresh.
     */
    public static void updateActiveLeaderboardIds(boolean force) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            if(getServerTime()==null){
                return;
            }
            final ArrayList<Integer> oldIds = ConfigRummy.getInstance().getLeaderboardConfig().getGameDefIds();
            Set<Integer> ids = new HashSet<>();
            for (LeaderboardModel model : ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards().values()) {
                if (model.getLeaderBoardStatus().equalsIgnoreCase("running") &&
                        isActiveAt(model,new Timestamp(container.getServerTimeMillis()))
                ) {
                    ids.addAll(model.getGameDefIDs());
                }
            }
            ArrayList<Integer> sorted = new ArrayList<>(ids);
            Collections.sort(sorted);
            if (!force) {
                if (oldIds.equals(sorted)) {
                    new Handler(Looper.getMainLooper()).post(() -> onLeaderboardChanged());
                    return;
                }
            }
            ConfigRummy.getInstance().getLeaderboardConfig().setGameDefIds(sorted);
            AsyncTask.execute(() -> saveIdsAndRefresh(sorted));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void refreshTableUi(boolean force) {
        // The force flag is passed through to TableUtil unchanged.
        TableUtil.getInstance().refreshLeaderboardUi(force);
    }

    // [0]: a joined leaderboard is running or an expired one was removed, [1]: nothing was removed
    public static boolean[] removeExpiredLeaderboards() {
        boolean hasAny = false;
        boolean cleared = true;
        try {
            // A null map reports {false, true}.
            if (ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards() == null) {
               return new boolean[]{hasAny,cleared};
            }
            Iterator<Map.Entry<String, LeaderboardModel>> iterator = ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards().entrySet().iterator();
            while (iterator.hasNext()) {
                LeaderboardModel model = iterator.next().getValue();
                // Only leaderboards the user has not joined are ever removed, once server time
                // reaches their enrol end time. For example, an enrol end of 500 is removed at a
                // server time of 500. Joined ones stay whatever their status, and unknown server
                // time keeps every entry.
                if (model.getIsUserEnrolledToLb().equalsIgnoreCase("N")) {
                    if(getServerTime()==null){
                        continue;
                    }
                    ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                    final Timestamp nowTimestamp = new Timestamp(container.getServerTimeMillis());
                    final Timestamp endTimestamp = new Timestamp(model.getEnrollEndTime());
                    if (nowTimestamp.getTime() >= endTimestamp.getTime()) {
                        iterator.remove();
                        hasAny = true;
                        cleared=false;
                    }
                } else if (model.getIsUserEnrolledToLb().equalsIgnoreCase("Y") && model.getLeaderBoardStatus().equalsIgnoreCase("running")) {
                    hasAny = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new boolean[]{hasAny,cleared};
    }


    /**
     * Gathers every joined leaderboard id; when there are none, no request is sent.
     */
    public static void requestRanksForWon() {
        List<String> ids = new ArrayList<>();
        try {
            for (LeaderboardModel leaderboardModel : ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards().values()) {
                if (leaderboardModel.getIsUserEnrolledToLb().equalsIgnoreCase("Y")) {
                    ids.add(leaderboardModel.getId());
                }
            }
            if(!ids.isEmpty()){
                requestRanks(ids);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    public static void trackWonBanner(LeaderboardModel leaderboardModel,String location) {
        trackWonBannerViewed(leaderboardModel,location);
    }

    /**
     * Picks the tooltip anchor from the current screen. On a game table it uses the result
     * window's anchor if one is open, otherwise the leaderboard anchor for practice games, or the
     * banner with an arrow and confetti for cash games. In the lobby it uses the header only when
     * no "carnivalFrag" fragment exists. The activity must be a RummyLobbyActivity whenever the
     * lobby screen is current.
     */
    public static void showWinningsTooltip(LeaderboardModel leaderboardModel,Activity activity) {
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Screen currentScreen = DataRepository.INSTANCE.getCurrentScreen().getValue();
        View targetView = null;
        final LottieAnimationView confettiAnim;
        String location = "";
        String tableId = null;
        boolean addArrow = false;
        // confettiAnim is final, so each branch must assign it exactly once; only the cash-table
        // branch gives it a view.
        if (currentScreen != Screen.Lobby) {
            if (currentScreen == Screen.Game1 || currentScreen == Screen.Game2 || currentScreen == Screen.Game3) {
                Table table = applicationContainer.getCurrentVisibleGameActivity().getCurrentActiveTable();
                if (table != null) {
                    location ="gametable";
                    tableId = table.getTableId();
                    BaseGameFragment fragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
                    ResultDialogFragment resultDialogFragment = TableUtil.getInstance().getResultDialogFragment(table);
                    if (resultDialogFragment != null) {
                        location="result window";
                        confettiAnim=null;
                        targetView = resultDialogFragment.getDummyAnchor();
                    } else {
                        if (table.isPracticeGame()) {
                            confettiAnim=null;
                            targetView = fragment.getLeaderboardAnchorView();
                        } else {
                            addArrow = true;
                            targetView = fragment.getLeaderboardBannerView();
                            confettiAnim =  fragment.getConfettiAnimationView();
                        }

                    }
                }else{
                    confettiAnim=null;
                }
            }else{
                confettiAnim=null;
            }

        } else {
            location = "games lobby";
            confettiAnim=null;
            RummyLobbyActivity lobbyActivity = (RummyLobbyActivity) activity;
            Fragment fragment = lobbyActivity.getSupportFragmentManager().findFragmentByTag("carnivalFrag");
            if (fragment == null) {
                targetView = lobbyActivity.getHeaderView();
            }
        }

        // Other screens, a missing table or a lobby carnival fragment leave no anchor, so nothing
        // is shown or tracked.
        if(targetView==null){
            return;
        }

        // Fills the prize description and leaderboard name into the localised template.
        String toolTipText = StringManager.getInstance().getGameData().get(GameStrings.LB_WINNINGS_TOOLTIP).replace("<PRIZE_DESCRIPTION>", leaderboardModel.getExpectedPrize()).replace("<LB_NAME>", leaderboardModel.getName());
        // Effectively final copies so the delayed Runnable can capture them.
        View finalTargetView = targetView;
        boolean finalAddArrow = addArrow;
        String finalTableId = tableId;
        String finalLocation = location;
        LottieAnimationView finalConfettiAnim = confettiAnim;
        // The tooltip is built and shown on the main thread one second later.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                final SimpleTooltip lbGameToolTip = TourToolTips.getInstance().createTooltip(finalTargetView.getContext(),
                        "lbwinnings", finalTargetView, toolTipText, finalAddArrow, true, finalTableId);
                lbGameToolTip.setTooltipType("lbwinnings");
                // The tooltip is given the player's shared tooltip list; the same list is searched
                // below and cleaned up on dismissal.
                lbGameToolTip.setTooltipList(applicationContainer.getPlayer().getSimpleTooltipArrayList());
                // a visible leaderboard game tooltip takes precedence
                for (SimpleTooltip simpleTooltip : applicationContainer.getPlayer().getSimpleTooltipArrayList()) {
                    if (simpleTooltip != null) {
                        if (simpleTooltip.isShowing() && ("lbgame_green".equalsIgnoreCase(simpleTooltip.getTooltipType())
                                || "lbgame_orange".equalsIgnoreCase(simpleTooltip.getTooltipType()))) {
                            return;
                        }
                    }
                }
                // The viewed event is sent only when the tooltip is actually shown.
                trackWonBanner(leaderboardModel,finalLocation);
                lbGameToolTip.show();
                // This Handler is bound to the main looper because this code already runs there;
                // after five seconds it dismisses the tooltip if it is still showing, removes it
                // from the list and hides the confetti.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ((lbGameToolTip.isShowing())) {
                            lbGameToolTip.dismiss();
                            applicationContainer.getPlayer().getSimpleTooltipArrayList().remove(lbGameToolTip);
                        }
                        if(finalConfettiAnim!=null) {
                            finalConfettiAnim.setVisibility(View.GONE);
                        }

                    }
                }, 5000);

                // A repeat count of 1 with RESTART plays the confetti twice from the start.
                if(finalConfettiAnim!=null){
                    finalConfettiAnim.setVisibility(View.VISIBLE);
                    finalConfettiAnim.setRepeatCount(1);
                    finalConfettiAnim.setRepeatMode(ValueAnimator.RESTART);
                    finalConfettiAnim.playAnimation();
                }


            }
        },1000);

    }

}
