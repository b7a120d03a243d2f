/*
 * Backs the lobby screen. It hands out LiveData from the data and player repositories (footer
 * tabs, fun and cash balances, player count, level) and the deep-link LiveData given to it by its
 * factory. It turns deep links, footer taps and header taps into navigation calls on
 * RummyLobbyActivity, with analytics events sent to CleverTap, the rummy callbacks and Apxor.
 * handleDeepLink brings the lobby to the front if another screen is showing, clears the pending
 * flag, checks the feature gate for the location and then picks a case on the location string. A
 * PracticeGameTable link goes through a background database read that posts its result back to the
 * main looper. A footer tab that is not "More" is fed back in as a deep-link map through
 * ConfigRummy.handleDeepLink.
 */
package com.pelnetec.rummylobby.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.a23.clevertap.util.CTUtil;
import com.lordetia.client.context.ApplicationContext;
import com.app.footer.FooterTabModel;
import com.pelnetec.ClientApplication;
import com.pelnetec.apxorutils.ApxorEventMapEncoder;
import com.pelnetec.clevertaputils.CTEncoder;
import com.app.games.communication.CommunicationHandler;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.Constants;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.GamesPreferenceHelper;
import com.pelnetec.db.GeneralRepository;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.db.RummyDBAccess;
import com.pelnetec.db.Screen;
import com.pelnetec.lobby.dialog.LobbyAlertDialog;
import com.pelnetec.lobby.dialog.PlatformDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.redirection.DeepLinkModel;
import com.pelnetec.redirection.RedirectionUtils;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.tracking.ActivityListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class LobbyViewModel extends ViewModel {
    /**
     * Read once from the static DataRepository field when the view model is built; isCashLobby
     * goes through this stored reference.
     */
    private final GamesPreferenceHelper gamesPreferenceHelper = DataRepository.gamesPreferenceHelper;

    private LiveData<DeepLinkModel> deepLinkModel;

    public LobbyViewModel(LiveData<DeepLinkModel> deepLinkModel) {
        this.deepLinkModel = deepLinkModel;
    }

    public LiveData<DeepLinkModel> getDeepLinkModel() {
        return deepLinkModel;
    }

    public LiveData<ArrayList<FooterTabModel>> getFooterItems() {
        return DataRepository.INSTANCE.getFooterTabsLive();
    }

    public LiveData<Float> getFunChips() {
        return PlayerRepository.INSTANCE.getPlayBalanceLiveData();
    }

    public LiveData<String> getGeneralMessage() {
        return GeneralRepository.INSTANCE.getPlayerCount();
    }

    public LiveData<Integer> getPlayerLevel() {
        return PlayerRepository.INSTANCE.getPlayerUpdateLiveData();
    }

    public LiveData<Float> getCashBalance() {
        return PlayerRepository.INSTANCE.getRealBalanceLiveData();
    }

    public void handleDeepLink(RummyLobbyActivity rummyLobbyActivity, DeepLinkModel deepLinkActionModel) {
        if (deepLinkActionModel == null) {
            return;
        }
        DataRepository dataRepository = DataRepository.INSTANCE;
        // Only when the current screen is known and is not Lobby does it start the lobby activity
        // with REORDER_TO_FRONT, which brings a running instance forward instead of stacking a new
        // one. Routing then goes on with the same rummyLobbyActivity reference.
        if (dataRepository.getCurrentScreen().getValue() != null && dataRepository.getCurrentScreen().getValue() != Screen.Lobby) {
            Intent intent = new Intent(rummyLobbyActivity, ActivityListener.getLobbyActivityClass(rummyLobbyActivity));
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            rummyLobbyActivity.startActivity(intent);
        }
        RummyLogger.logMessage(deepLinkActionModel.toString());

        // Comes back with its spaces removed, and every test below ignores case, so "rummy wrench"
        // and "RummyWrench" both take the RummyWrench case.
        String location = deepLinkActionModel.getToScreenLocation();

        ApplicationContainer mContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        // Open dialogs are closed before routing, so the target screen is not left behind one.
        LobbyUtils.getInstance().dismissAllDialogs();
        // A failing screen-view callback is only printed, so it never stops the redirect.
        try {
            ConfigRummy.getInstance().getRummyCallbacks().trackScreenView("RummyDeepLink", new HashMap<>());
        }catch (Exception e){
            e.printStackTrace();
        }
        // Cleared before the feature check, so a disabled or unmatched location still consumes the
        // pending deep link.
        mContainer.getPlayer().setDeepLinkPending(false);

        // A disabled feature resets player data and returns early, skipping both routing and the
        // reset at the end.
        if (!RedirectionUtils.isFeatureEnabled(location)) {
            RedirectionUtils.resetPlayerData();
            return;
        }
        if (location.equalsIgnoreCase("Homepage")) {
            rummyLobbyActivity.showHomeFragment(deepLinkActionModel);
        } else if (RedirectionUtils.isLobbyTabLink(location)) {
            Bundle viewBundle = new Bundle();
            // A null isFun leaves the bundle empty, so showGamesLobby gets null. Otherwise "T" in
            // any case maps to "Fun Games" and any other value to "Cash Games", e.g. isFun "t"
            // gives TO = "Fun Games".
            if (deepLinkActionModel.getIsFun() != null) {
                viewBundle.putString("TO", deepLinkActionModel.getIsFun().equalsIgnoreCase("T") ? "Fun Games" : "Cash Games");
            }
            rummyLobbyActivity.showGamesLobby(viewBundle.size() == 0 ? null : viewBundle);
        } else if (location.equalsIgnoreCase("PracticeGameTable")) {
            // The practice-game query runs on AsyncTask's executor, off the main thread.
            // handleDeepLink does not wait for it and goes straight on to the final reset check.
            AsyncTask.execute(() -> loadAndRouteDeepLink(mContainer, rummyLobbyActivity, deepLinkActionModel));
        } else if (RedirectionUtils.isTourneyLink(location)) {
            // When tourneys are blocked, the alert shows the container's message and player data
            // is reset here, because the final reset below skips tourney links.
            if (!mContainer.isTourneysAllowed()) {
                new LobbyAlertDialog(rummyLobbyActivity, Constants.TOURNEYS_BLOCK, mContainer.getTourneysAllowedMessage());
                RedirectionUtils.resetPlayerData();
            } else {
                rummyLobbyActivity.showTourneysFragment();
            }
        } else if (location.equalsIgnoreCase("RummyWrench")) {
            rummyLobbyActivity.showAccountFragment();
        } else if (RedirectionUtils.isRummySchoolLink(location)) {
            RedirectionUtils.openLobbyLink(mContainer, rummyLobbyActivity, location, deepLinkActionModel.getFromLocation(), deepLinkActionModel.getFromFloatingFooter());
            CTEventSender.getInstance().pushEvent("Rummy_c_Rummy School_click", CTEncoder.getInstance().buildClickLocationOnlyEvent("Rummy HamBurger"));
            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_Rummy School_click", CTEncoder.getInstance().buildClickLocationOnlyEvent("Rummy HamBurger"));
            ConfigRummy.getInstance().getApxorCallbacks().logEvent("Rummy_c_Rummy School_click", new ApxorEventMapEncoder().buildLocationEvent("Rummy HamBurger"));
        } else if (RedirectionUtils.isGameSettingsLink(location)) {
            RedirectionUtils.openGameSettings(rummyLobbyActivity, deepLinkActionModel.getFromFloatingFooter());
            CTEventSender.getInstance().pushEvent("Rummy_c_GameSetting_click", CTEncoder.getInstance().buildClickEvent("Rummy HamBurger"));
            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_GameSetting_click", CTEncoder.getInstance().buildClickEvent("Rummy HamBurger"));
            ConfigRummy.getInstance().getApxorCallbacks().logEvent("Rummy_c_GameSetting_click", new ApxorEventMapEncoder().buildScreenClickEvent("Rummy HamBurger"));
        } else if (RedirectionUtils.isInfoPageLink(location)) {
            RedirectionUtils.openInfoPage(rummyLobbyActivity, location, deepLinkActionModel.getRummyWebPagesFrom(), deepLinkActionModel.getFromFloatingFooter());
        } else if (location.equalsIgnoreCase("RedirectionInsideApp")) {
            RedirectionUtils.openWebPage(rummyLobbyActivity, deepLinkActionModel.getClickURL(), deepLinkActionModel.getPageTitle());
        } else if (location.equalsIgnoreCase("RedirectionOutsideApp")) {
            // An empty click URL does nothing. Otherwise the URL opens in a PlatformDialog on the
            // container's current context, and any exception from building or showing it goes to
            // DisplayUtils.
            if (!deepLinkActionModel.getClickURL().equalsIgnoreCase("")) {
                try {
                    PlatformDialog freeChipsGamesDialog = new PlatformDialog(mContainer.getCurrentContext(), deepLinkActionModel.getClickURL());
                    freeChipsGamesDialog.show();
                } catch (Exception e) {
                    DisplayUtils.getInstance().handleException(ClientApplication.getContext(), e);
                }
            }
        } else if (location.equalsIgnoreCase("logout")) {
            ConfigRummy.getInstance().handleExit(3);
        } else if (location.equalsIgnoreCase("openUpgradeApp")) {
            // The upgrade dialog is shown only when upgrade callbacks have been registered with
            // ConfigRummy.
            if (ConfigRummy.getInstance().getUpgradeCallbacks() != null) {
                ConfigRummy.getInstance().getUpgradeCallbacks().showUpgradeDialog("UpgradeClick", rummyLobbyActivity);
            }
        } else if (location.equalsIgnoreCase("openCarnivalPage")) {
            if (rummyLobbyActivity != null) {
                // Both carnival cases open the same fragment; "" opens its default view and
                // "trackProgress" the progress view.
                rummyLobbyActivity.showCarnivalFragment(deepLinkActionModel, "");
            }
        } else if (location.equalsIgnoreCase("openTrackProgress")) {
            if (rummyLobbyActivity != null) {
                rummyLobbyActivity.showCarnivalFragment(deepLinkActionModel, "trackProgress");
            }
        }

        // Player data is kept for lobby-tab and tourney links and while the container waits for
        // its Gld callback; any other routed location resets it. For example, "RummyWrench" with
        // no callback pending resets after the account fragment opens.
        if (!mContainer.isWaitingforGldCallback() && !RedirectionUtils.isLobbyTabLink(location) && !RedirectionUtils.isTourneyLink(location)) {
            RedirectionUtils.resetPlayerData();
        }
    }

    // Loads the practice games off the main thread, then routes on the main thread
    public static void loadAndRouteDeepLink(ApplicationContainer mContainer, RummyLobbyActivity rummyLobbyActivity, DeepLinkModel deepLinkActionModel) {
        // Runs on the calling thread, which is an AsyncTask worker when it comes from
        // handleDeepLink.
        final List list = RummyDBAccess.INSTANCE.getGameDefDao().getPracticeCashGames();
        Handler mHandler = new Handler(Looper.getMainLooper());
        Runnable mRunnable = () -> routeDeepLinkResult(list, mContainer, rummyLobbyActivity, deepLinkActionModel);
        // The result is posted to the main looper because routeDeepLinkResult touches the
        // activity's UI.
        mHandler.post(mRunnable);
    }

    /**
     * Joins the first listed game only when the query returned at least one game and the player is
     * logged in; otherwise, e.g. for a logged-out player, it falls back to the games lobby with no
     * bundle.
     */
    public static void routeDeepLinkResult(List list, ApplicationContainer mContainer, RummyLobbyActivity rummyLobbyActivity, DeepLinkModel deepLinkActionModel) {
        if (!list.isEmpty() && mContainer.getPlayer().isLoggedIn()) {
            RedirectionUtils.joinFirstGame(rummyLobbyActivity, list, deepLinkActionModel);
        } else {
            rummyLobbyActivity.showGamesLobby(null);
        }
    }

    public boolean isCashLobby() {
        // The same isQuick flag that onHeaderActionClicked, when true, labels "Cash Lobby".
        return gamesPreferenceHelper.isQuick();
    }

    public void onFooterItemClicked(RummyLobbyActivity rummyLobbyActivity, FooterTabModel footerTabModel) {
        // Type keys are matched case-sensitively and only add tab-specific work; every tab,
        // including unmatched ones, still reaches the routing on its click object below.
        if (footerTabModel.getTypeKey().equals("Games")) {
            rummyLobbyActivity.showActiveTables("Grid");
        } else if (footerTabModel.getTypeKey().equals("Tourneys")) {
            rummyLobbyActivity.showActiveTables("Tourney");
            CTEventSender.getInstance().pushEvent("Tourney Tab", CTEncoder.getInstance().buildTourneyTabClickEvent());
            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Tourney Tab", CTEncoder.getInstance().buildTourneyTabClickEvent());
            ConfigRummy.getInstance().getApxorCallbacks().logEvent("Rummy_TourneyFooterClicked", null);
        } else  if (footerTabModel.getTypeKey().equals("Leaderboard")) {
            CTEventSender.getInstance().pushEvent("LB_c_lbicon_click", CTEncoder.getInstance().buildClickLocationEvent("Footer"));
            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("LB_c_lbicon_click", CTEncoder.getInstance().buildClickLocationEvent("Footer"));
        }

        // The click object must hold a "Location" entry, or get returns null and equalsIgnoreCase
        // throws. "Rummy_Footer_More" only opens the floating footer and sends no deep link.
        if (footerTabModel.getClickObject().get("Location").equalsIgnoreCase("Rummy_Footer_More")) {
            rummyLobbyActivity.showFloatingFooter();
        } else {
            // Copied, so the map passed to handleDeepLink is separate from the tab model's own
            // click object.
            HashMap<String, String> deepLinkMap = new HashMap<>(footerTabModel.getClickObject());
            if (deepLinkMap.containsKey("a23_trk_ctid")) {
                // When a tracking id is present, the display unit is marked as clicked before the
                // redirect runs.
                CTUtil.INSTANCE.pushDisplayUnitAsClicked(deepLinkMap.get("a23_trk_ctid"));
            }
            ConfigRummy.getInstance().handleDeepLink(rummyLobbyActivity, deepLinkMap);
        }
    }

    public void onHeaderActionClicked(RummyLobbyActivity rummyLobbyActivity, String action) {
        if (action.equalsIgnoreCase("AddCash")) {
            // isQuick chooses the lobby label sent with the add-cash request; the amount passed is
            // 0.
            String lobbyType = DataRepository.gamesPreferenceHelper.isQuick() ? "Cash Lobby" : "Practice Lobby";
            ConfigRummy.getInstance().getRummyCallbacks().openAddCash(rummyLobbyActivity, 0, lobbyType);
            ConfigRummy.getInstance().getRummyCallbacks().trackEvent("Lobby Header Addcash Click");
        } else if (action.equalsIgnoreCase("Logo")) {
            rummyLobbyActivity.showGamesLobby(null);
        } else if (action.equalsIgnoreCase("Notifications")) {
            CommunicationHandler.getInstance().openNotifications(rummyLobbyActivity);
        } else if (action.equalsIgnoreCase("Wallet")) {
            final HashMap<String, String> deepLinkMap = new HashMap<String, String>();
            deepLinkMap.put("Location", "openMyWallet");
            deepLinkMap.put("from", "header");
            ConfigRummy.getInstance().getRummyCallbacks().launchWithParams(rummyLobbyActivity, deepLinkMap);
        } else if (action.equalsIgnoreCase("HOME")) {
            ConfigRummy.getInstance().handleExit(1);
        } else if (action.equalsIgnoreCase("PlayReload")) {
            // Unboxing throws a NullPointerException if the play-balance LiveData has no value
            // yet.
            float funChips = PlayerRepository.INSTANCE.getPlayBalanceLiveData().getValue();
            CTEventSender.getInstance().pushEvent("Rummy_c_FunChipsReload", CTEncoder.getInstance().buildChipBalanceEvent(String.valueOf(funChips)));
            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("Rummy_c_FunChipsReload", CTEncoder.getInstance().buildChipBalanceEvent(String.valueOf(funChips)));
            CommunicationHandler.getInstance().reloadPlayChips(rummyLobbyActivity);
        }

        try {
            // The home web view is refreshed after every action except Logo and PlayReload,
            // including action strings that matched no case above; a failure is only printed.
            if (!action.equalsIgnoreCase("Logo") && !action.equalsIgnoreCase("PlayReload") && rummyLobbyActivity != null) {
                rummyLobbyActivity.refreshHomeWebView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
