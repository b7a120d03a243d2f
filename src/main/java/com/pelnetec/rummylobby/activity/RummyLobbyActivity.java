/*
 * Runs the rummy lobby screen: a header and footer around one body container whose content is
 * switched between tagged fragments (Home web page, Games, Tourneys, Account, carnival, web pages
 * and rummy school). onCreate binds the views, builds LobbyViewModel, loads the first section, and
 * then calls setupFooterAndHeader, which routes header and footer taps, fragment results and
 * repository LiveData to the view model and the show methods. The show methods share
 * showOnlyFragment, which shows the requested tag, removes the single-instance tags and hides the
 * rest, and the gamesLobbyFragment cache is cleared whenever its fragment is removed. Deep links
 * and location checks run through a DynamicLocationFetcher, so initLocationFetcher must have run
 * in onCreate before any deep link hook uses it. Observers registered with observeForever, the
 * static validation web view and the executor are released in onDestroy.
 */
package com.pelnetec.rummylobby.activity;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.a23.clevertap.util.CTUtil;
import com.app.location.DeepLinkCallback;
import com.app.location.DeepLinkNavigator;
import com.app.location.DeepLinkPayload;
import com.app.location.DynamicLocationCallback;
import com.app.location.DynamicLocationController;
import com.app.location.DynamicLocationException;
import com.app.location.DynamicLocationFetcher;
import com.app.location.LocationFeature;
import com.app.location.LocationTracker2;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.clevertap.android.sdk.displayunits.DisplayUnitListener;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnitContent;
import com.google.gson.Gson;
import com.app.footer.FooterClickListener;
import com.app.footer.FooterTabModel;
import com.app.footer.FooterView;
import com.rensalia.header.HeaderView;
import com.rensalia.models.LocationUpdatedConfigs;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.pelnetec.Permissions.RuntimePermissionUtils;
import com.pelnetec.R;
import com.pelnetec.activity.SplashActivity;
import com.pelnetec.apputils.PowerSavingModeUtils;
import com.pelnetec.apxorutils.ApxorEventMapEncoder;
import com.pelnetec.clevertaputils.CTEncoder;
import com.app.games.communication.CommunicationHandler;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.AppSessionTimer;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.MLTLoggerUtils;
import com.pelnetec.common.MLTType;
import com.pelnetec.composelobyy.presentation.AdvancedLobbyComposeFragment;
import com.pelnetec.composelobyy.presentation.LobbyTourneysComposeFragment;
import com.pelnetec.composelobyy.presentation.compose.tourneys.TourneyConfirmationBottomSheetFragment;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.databinding.ActivityRummyLobbyBinding;
import com.pelnetec.databinding.LocationLoadingClBinding;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.Network;
import com.pelnetec.db.PlayerRepository;
import com.a23.games.common.AppDataContainer;
import com.pelnetec.db.PlayerType;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.handlers.LastPlayedGamesHelper;
import com.pelnetec.game.listners.ActivityLifeCycleListener;
import com.pelnetec.game.pojo.SegmentAddData;
import com.pelnetec.game.pojo.SegmentsData;
import com.pelnetec.game.tootip.TourToolTips;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.clickeventmanager.LobbyClickEventManager;
import com.pelnetec.lobby.dialog.DialogUtils;
import com.pelnetec.lobby.dialog.LoignLobbyDiscAlert;
import com.pelnetec.lobby.domain.AceLevel;
import com.pelnetec.lobby.fragment.BonusSummaryFragment;
import com.pelnetec.lobby.fragment.CarnivalFragment;
import com.pelnetec.lobby.fragment.LobbyRummySchoolFragment;
import com.pelnetec.lobby.fragment.LobbySettingsDialogFragment;
import com.pelnetec.lobby.fragment.WebViewFragment;
import com.pelnetec.lobby.io.IOCallBack;
import com.pelnetec.lobby.listeners.CustomClickListner;
import com.pelnetec.lobby.model.DynamicFooterModel;
import com.pelnetec.lobby.model.TourneyTabsConfigModel;
import com.pelnetec.lobby.popupwindows.FloatingFooter;
import com.pelnetec.lobby.uidialogs.ActiveTablePopUpWindow;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.CardsValidationWebView;
import com.pelnetec.lobby.utils.FooterUtil;
import com.pelnetec.lobby.utils.LackUtil;
import com.pelnetec.lobby.utils.LobbyDynamicLocationUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.lobby.utils.LocationLoadingUiUtils;
import com.pelnetec.lobby.utils.TourneyReminderUtils;
import com.pelnetec.lobby.utils.VollyUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.plotlineutils.PlotlineEncoder;
import com.pelnetec.preferences.AppDataPref;
import com.pelnetec.redirection.DeepLinkModel;
import com.pelnetec.redirection.RedirectionUtils;
import com.pelnetec.rummylobby.fragment.AceLevelBottomSheetFragment;
import com.pelnetec.rummylobby.gamepass.CarnivalPopupModel;
import com.pelnetec.rummylobby.gamepass.CommunicationCenterPopUpModel;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.startup.model.ModelRummy;
import com.pelnetec.tracking.ActivityListener;
import com.pelnetec.tracking.Connectivity;
import com.pelnetec.tracking.MainLifecycleObserver;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonObject;

/**
 * Lobby screen that hosts the home, games, tourneys, account and carnival sections.
 */
public class RummyLobbyActivity extends AppCompatActivity implements ActiveTablePopUpWindow.OnDismissListener, DisplayUnitListener, PaymentResultWithDataListener, DeepLinkNavigator,
        AppDataContainer.HomeActivity, AppDataContainer.LobbyFragment, AppDataContainer.HomeFragment {

    private static final String TAG = "RummyLobbyActivity";
    /**
     * View binding inflated in onCreate after the player check; it stays null if onCreate
     * relaunches the app early, and every section switch reads its body container id.
     */
    private ActivityRummyLobbyBinding binding;
    /**
     * Built in onCreate through LobbyViewModelFactory with DataRepository's deep link model; the
     * static getLobbyViewModel accessor hands it to anonymous listeners.
     */
    private LobbyViewModel lobbyViewModel;
    FooterView footerView;
    HeaderView headerView;
    /**
     * Set to this activity at the start of onCreate; several calls cast it back to
     * RummyLobbyActivity, and initBackgroundServices reads it from a worker thread.
     */
    private Context context;
    /**
     * Resolved from the application-wide container when the activity object is constructed; the
     * clicked footer index, current context, player and client configs are read from and written
     * to it.
     */
    ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

    /**
     * Three states: null means not decided, and refreshWalletHeader then takes the app type's
     * isReal flag; setRealMode overwrites it when Account (true) or Tourneys (app type flag) is
     * shown; showBonusBar needs it to be true.
     */
    Boolean isReal = null;

    /**
     * Set to true on the first onResume and not reset, so lack-games processing and the delayed
     * card validation web view run once per activity instance, and the delayed location retry in
     * onResume checks it.
     */
    private boolean isOnResumeCalled = false;

    private boolean isSizeFill = false;
    private Toast customToast = null;
    /**
     * Disconnect alert built lazily on the first Disconnected network state, reused for later
     * disconnects, dismissed on Connected and released in onDestroy.
     */
    LoignLobbyDiscAlert lobbyDiscAlert;

    /**
     * True when the last configuration seen was landscape; handleOrientationChange uses it to
     * detect a landscape-to-portrait switch.
     */
    boolean lastOrientationDifferent = false;
    /**
     * Every tag that showOnlyFragment and resetFragmentsOnOrientation walk. Home and Web are
     * listed here but not in singleFragmentTags, so switching sections hides them instead of
     * removing them.
     */
    private ArrayList<String> fragmentTags = new ArrayList<>(Arrays.asList("Home", "Games", "Tourneys", "Account", "Web", "carnivalFrag", "WEBVIEW_FRAGMENT", "SETTINGS_FRAGMENT_TAG", "LobbyRummySchool"));
    /**
     * Cached Games fragment. showGamesLobby reuses it while it is non-null, so showOnlyFragment
     * and resetFragmentsOnOrientation set it to null whenever they remove that fragment, letting
     * the next call build a fresh one.
     */
    private AdvancedLobbyComposeFragment gamesLobbyFragment;
    /**
     * Tags whose fragments are removed rather than hidden when another section is shown; opening
     * such a section again creates a new instance.
     */
    private ArrayList<String> singleFragmentTags = new ArrayList<>(Arrays.asList("Games", "Tourneys", "Account", "carnivalFrag", "WEBVIEW_FRAGMENT", "SETTINGS_FRAGMENT_TAG", "LobbyRummySchool"));

    /**
     * Set by showLobbyMission to onLogin or onLobby and passed as the first argument of the
     * mission WebViewFragment.
     */
    String clickLocation = "";
    boolean nudgeAnimToPlay = false;

    /**
     * Location loading overlay taken from the binding in onCreate; the location callback shows,
     * hides or marks it as fetched.
     */
    LocationLoadingClBinding locationFetchingCL;
    /**
     * A non-null popup means it is open: the toggle methods dismiss and clear it on their next
     * call, and onDismiss clears both when either popup closes.
     */
    public ActiveTablePopUpWindow activeTablePopUpWindowGames, activeTablePopUpWindowTourneys;

    /**
     * Two worker threads; onCreate submits initBackgroundServices here so device details are
     * compared off the main thread, and onDestroy shuts the pool down.
     */
    private final ExecutorService executorService = Executors.newFixedThreadPool(2);

    /**
     * Registered with observeForever, so it is not tied to the lifecycle and onDestroy removes it;
     * each new DeepLinkModel goes to the view model's handleDeepLink along with this activity.
     */
    private Observer<DeepLinkModel> deepLinkModelObserver = new Observer<DeepLinkModel>() {
        @Override
        public void onChanged(DeepLinkModel deepLinkModel) {
            getLobbyViewModel(RummyLobbyActivity.this).handleDeepLink((RummyLobbyActivity) getContext(RummyLobbyActivity.this), deepLinkModel);
        }
    };
    /**
     * Launcher for GPS-enable intent senders, registered in onCreate and handed out through
     * getGpsPromptResult; its result is forwarded to the rummy callbacks.
     */
    private ActivityResultLauncher<IntentSenderRequest> gpsPromptResult;
    /**
     * Built and attached in initLocationFetcher near the end of onCreate; onDeepLinkOpened,
     * onDeepLinkDismissed and fetchLocationForLanding dereference it, so they depend on onCreate
     * having reached that point.
     */
    private DynamicLocationFetcher dynamicLocationFetcher;
    /**
     * Carried inside each DeepLinkPayload; it points at handleLocationDeeplink, which runs the
     * deep link once the location step ends.
     */
    private DeepLinkCallback locationDependentDeeplinkManagerCallbacks;
    /**
     * Start, error and success hooks passed with every fetch; built once by
     * createLocationCallback.
     */
    private DynamicLocationCallback locationCallback;

    /**
     * Observes the ping time forever (removed in onDestroy) and writes it to the header as 12-hour
     * US-locale time in upper case, e.g. a date at 14:05 becomes 02:05 PM; a null date clears the
     * text and formatting errors are only logged.
     */
    private Observer<Date> pingTimeObserver = new Observer<Date>() {
        @Override
        public void onChanged(Date date) {
            try {
                String dateTime = date != null ? new SimpleDateFormat("hh:mm aa", Locale.US).format(date) : "";
                headerView.setTime(dateTime.toUpperCase());
            } catch (Exception e) {
                RummyLogger.logError(e);
            }
        }
    };


    private long lastClickTime = 0;


    /* Enable backpress behavior */
    private void registerBackHandler() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true)
        {
            @Override
            public void handleOnBackPressed() {

                try {
                    // The rummy callbacks get a chance to consume back only when
                    // subscriptionStatus is set, the Home fragment exists and Home is the selected
                    // footer tab; a true result from handleHomeBack ends the handling.
                    if(CommunicationHandler.getInstance().subscriptionStatus) {
                        Fragment homepageFragment = getSupportFragmentManager().findFragmentByTag("Home");
                        if(homepageFragment != null && footerView != null) {
                            String selectedTab = footerView.getSelectedIndexKey();
                            if(selectedTab.equalsIgnoreCase("Home")) {
                                if(ConfigRummy.getInstance().getRummyCallbacks().handleHomeBack(RummyLobbyActivity.this)) {
                                    return;
                                }
                            }
                        }
                    }

                    // While the carnival fragment is attached, back does nothing at all, not even
                    // the exit flow below.
                    if (getSupportFragmentManager().findFragmentByTag("carnivalFrag") != null) {
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Exit handling goes to ConfigRummy with code 4, then the selected tab key labels
                // the exit-confirmation analytics events.
                ConfigRummy.getInstance().handleExit(4);
                String baseline = footerView.getSelectedIndexKey();
                CTEventSender.getInstance().sendEvent("Rummy_c_exit_confirmation_popupview", CTEncoder.getInstance().buildNavigationClickEvent(baseline));
                CTEventSender.getInstance().sendEvent("Rummy_c_exit_confirmation_popupview", CTEncoder.getInstance().buildNavigationClickEvent(baseline));
                ConfigRummy.getInstance().getApxorCallbacks().logEvent("Rummy_c_exit_confirmation_popupview", new ApxorEventMapEncoder().buildTabClickEvent(baseline));
                /* Don't call super.onBackPressed() */
            }
        });
    }


    /* Set listeners for Footer and Header */
    private void setupFooterAndHeader() {
        footerView.setFooterClickListener(new FooterClickListener()
        {
            @Override
            public void onTabClick(@NonNull String baseline, int clickCount) {
                // Logic for tab click
                ArrayList<FooterTabModel> footerModelList = getLobbyViewModel(RummyLobbyActivity.this).getFooterItems().getValue();
                if (footerModelList != null && !footerModelList.isEmpty() && footerModelList.size() > clickCount) {
                    getLobbyViewModel(RummyLobbyActivity.this).onFooterItemClicked((RummyLobbyActivity) getContext(RummyLobbyActivity.this), footerModelList.get(clickCount));
                    //---------------CleverTap---------------
                    String selectedFooterTab = footerModelList.get(clickCount).getClickObject().get("Click_Name_CT");
                    // The event label comes from the tab's Click_Name_CT entry; Custom tabs or a
                    // missing entry fall back to the tab name.
                    if (baseline.equals("Custom") || selectedFooterTab == null) {
                        selectedFooterTab = footerModelList.get(clickCount).getTabName();
                    }
                    // Only a Home tap gets a page name, which depends on subscriptionStatus; other
                    // tabs send an empty name.
                    String homePageName = "";
                    if(selectedFooterTab != null && selectedFooterTab.equalsIgnoreCase("Home")) {
                        homePageName = CommunicationHandler.getInstance().subscriptionStatus? "Welcome Page" : "Homepage";
                    }
                    CTEventSender.getInstance().sendEvent("PF_c_click_footer_icon", CTEncoder.getInstance().buildFooterClickEvent(clickCount, selectedFooterTab, homePageName));
                    CTEventSender.getInstance().sendEvent("PF_c_click_footer_icon", CTEncoder.getInstance().buildFooterClickEvent(clickCount, selectedFooterTab, homePageName));
                    //---------------CleverTap---------------

                    //---------------Apxor-------------------
                    ConfigRummy.getInstance().getApxorCallbacks().logEvent("PF_c_click_footer_icon", new ApxorEventMapEncoder().buildFooterIconEvent(clickCount, selectedFooterTab));
                    // Apxor----//

                    //----to save clicked footer        ----//
                    if (clickCount >= 0)
                        applicationContainer.setClickedFooterIndex(new Pair<>(baseline, clickCount));

                }
            }
        });

        // OEM app types hide the clock, notification layer and separator, while the online player
        // count follows its own model flag.
        ModelRummy.AppType appType = ConfigRummy.getInstance().getRummyModel().getAppType();
        headerView.getTimeNowTextView().setVisibility(appType.isOEM ? View.GONE : View.VISIBLE);
        headerView.getNotificationLayer().setVisibility(appType.isOEM ? View.GONE : View.VISIBLE);
        headerView.getSeparator().setVisibility(appType.isOEM ? View.GONE : View.VISIBLE);
        headerView.getOnlinePlayersLayer().setVisibility(ConfigRummy.getInstance().getRummyModel().isShowHeaderPlayerCount() ? View.VISIBLE : View.GONE);

        // One listener serves every header control: the tapped view is mapped to an id and the
        // view model decides what to do; an unrecognised view leaves the id empty and still
        // reaches onHeaderActionClicked.
        headerView.setClickListeners(new CustomClickListner(LobbyClickEventManager.getInstance())
        {
            @Override
            public void fireEvent(View v) throws Exception {

                String id = "";
                if (v == headerView.getLogo()) {
                    id = "Logo";
                } else if (v == headerView.getAddCashView()) {
                    id = "AddCash";
                }else if (v == headerView.getNotificationLayer()) {
                    id = "Notifications";
                } else
                if (v == headerView.getWalletLayer()) {
                    id = "Wallet";
                } else
                if (v == headerView.getHomeButton()) {
                    id = "HOME";
                }

                // Open Games lobby dialogs are dismissed before any header action is handled.
                refreshGamesLobby(RummyLobbyActivity.this);
                getLobbyViewModel(RummyLobbyActivity.this).onHeaderActionClicked((RummyLobbyActivity) getContext(RummyLobbyActivity.this), id);

                // For notification taps the tag of the fragment currently in the body container
                // names the screen in the analytics events, so a fragment is expected to be there.
                if(id.equalsIgnoreCase("Notifications")) {
                    Fragment fragment = getSupportFragmentManager()
                            .findFragmentById(getBinding(RummyLobbyActivity.this).bodyFragContainer.getId());
                    String tagBaseline = fragment.getTag();

                    CTEventSender.getInstance().sendEvent("PF_c_click_notificationicon", CTEncoder.getInstance().buildMenuClickEvent(tagBaseline));
                    CTEventSender.getInstance().sendEvent("PF_c_click_notificationicon", CTEncoder.getInstance().buildMenuClickEvent(tagBaseline));
                    ConfigRummy.getInstance().getApxorCallbacks().logEvent("PF_c_click_notificationicon", new ApxorEventMapEncoder().buildHamburgerMenuEvent(tagBaseline));
                }
            }
        });

        if (ConfigRummy.getInstance().getRummyModel().getAppType().isPlatform)
            headerView.applyCompactLayout();


        // These repository observers are bound to this activity's lifecycle and stop with it,
        // unlike the observeForever registrations further down that onDestroy removes by hand.
        PlayerRepository.INSTANCE.getWelcomeFragmentLiveData().observe(this, this::removeWebFragment);
        PlayerRepository.INSTANCE.getLoginMissionWebViewLiveData().observe(this, this::onLoginMissionChanged);
        PlayerRepository.INSTANCE.getPseudoToggleLiveData().observe(this, this::onLobbyMissionsChanged);
        PlayerRepository.INSTANCE.getLoaderToShowLiveData().observe(this, this::loadGamesLobbyAfterAddCash);
        PlayerRepository.INSTANCE.getPromoVisibleLiveData().observe(this, this::onSegmentsChanged);
        PlayerRepository.INSTANCE.getPlayerCountLiveData().observe(this, this::onConnectivityPing);

        // Each new footer list rebuilds the tabs, then pulls the body container down over the
        // footer by footer_negative_gap when the footer has big tabs or resets the margin to 0,
        // and sets the badge counts again on the new tabs.
        lobbyViewModel.getFooterItems().observe(this, new Observer<ArrayList<FooterTabModel>>()
        {
            @Override
            public void onChanged(ArrayList<FooterTabModel> footerTabModels) {
                footerView.setFooterTabs(footerTabModels, DataRepository.INSTANCE.getRummyTheme());
                ViewGroup.LayoutParams params = getBinding(RummyLobbyActivity.this).bodyFragContainer.getLayoutParams();
                ViewGroup.MarginLayoutParams marginParams;
                // Layout params that are not margin params are wrapped so that a bottom margin can
                // be set on them.
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    marginParams = (ViewGroup.MarginLayoutParams) params;
                } else {
                    marginParams = new ViewGroup.MarginLayoutParams(params);
                }
                if (footerView.hasBigTabs()) {
                    marginParams.bottomMargin = (int) getResources().getDimension(R.dimen.footer_negative_gap);
                } else {
                    marginParams.bottomMargin = 0;
                }
                getBinding(RummyLobbyActivity.this).bodyFragContainer.setLayoutParams(marginParams);
                refreshGamesBadge();
                refreshTourneysBadge();
            }
        });

        // Results from web pages: a non-empty rummy school key opens rummy school; otherwise
        // SCREEN_REDIRECTION_KEY gives a footer index (0 when absent, as getInt defaults to 0)
        // that is handled like a tab tap when it is within the list.
        getSupportFragmentManager().setFragmentResultListener("Communication_webpage", this, new FragmentResultListener()
        {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                String action = result.getString("RUMMY_SCHOOL_REDIRECTION_KEY");
                String fromFloatingFooter = result.getString("from_floating_footer", "");
                if (!TextUtils.isEmpty(action)) {
                    openRummySchool("openRummySchool", "", fromFloatingFooter);
                    return;
                }

                int footerTabCount = result.getInt("SCREEN_REDIRECTION_KEY");

                // Logic for tab click
                ArrayList<FooterTabModel> footerModelList = getLobbyViewModel(RummyLobbyActivity.this).getFooterItems().getValue();
                if (footerModelList != null && !footerModelList.isEmpty() && footerModelList.size() > footerTabCount) {
                    getLobbyViewModel(RummyLobbyActivity.this).onFooterItemClicked((RummyLobbyActivity) getContext(RummyLobbyActivity.this), footerModelList.get(footerTabCount));
                }
            }
        });


        // Rummy school posts the same index-based redirection; an index past the footer list is
        // ignored.
        getSupportFragmentManager().setFragmentResultListener("Communication_Rschool", this, new FragmentResultListener()
        {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                int footerTabCount = result.getInt("SCREEN_REDIRECTION_KEY");

                // Logic for tab click
                ArrayList<FooterTabModel> footerModelList = getLobbyViewModel(RummyLobbyActivity.this).getFooterItems().getValue();
                if (footerModelList != null && !footerModelList.isEmpty() && footerModelList.size() > footerTabCount) {
                    getLobbyViewModel(RummyLobbyActivity.this).onFooterItemClicked((RummyLobbyActivity) getContext(RummyLobbyActivity.this), footerModelList.get(footerTabCount));
                }
            }
        });

        // Cash, fun-chip and level changes all repaint the wallet header from repository values,
        // not from the value passed to the observer.
        lobbyViewModel.getCashBalance().observe(this, new Observer<Float>() {
            @Override
            public void onChanged(Float aFloat) {
                refreshWalletHeader();
            }
        });
        lobbyViewModel.getFunChips().observe(this, new Observer<Float>()
        {
            @Override
            public void onChanged(Float floatChipLiveData) {
                try {
                    refreshWalletHeader();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        lobbyViewModel.getGeneralMessage().observe(this, new Observer<String>()
        {
            @Override
            public void onChanged(String online) {
                headerView.setOnlineText(online);
            }
        });

        lobbyViewModel.getPlayerLevel().observe(this, new Observer<Integer>()
        {
            @Override
            public void onChanged(Integer integer) {
                refreshWalletHeader();
            }
        });

        // observeForever keeps this observer registered past the lifecycle; onDestroy removes it.
        DataRepository.INSTANCE.getPingTime().observeForever(pingTimeObserver);

        // Both bottom sheets report onCreate and onDismiss: the vHideNavBar overlay is shown while
        // a sheet is up and hidden when it goes, and tapping the overlay dismisses the tourney
        // confirmation sheet (set up in onCreate).
        getSupportFragmentManager().setFragmentResultListener("Communication_Game_Confirmation", this, new FragmentResultListener()
        {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                String selected = result.getString("Communication_Game_Confirmation_Item");
                if (selected.equalsIgnoreCase("onCreate")) {
                    getBinding(RummyLobbyActivity.this).vHideNavBar.setVisibility(View.VISIBLE);
                } else if (selected.equalsIgnoreCase("onDismiss")) {
                    getBinding(RummyLobbyActivity.this).vHideNavBar.setVisibility(View.GONE);
                }
            }
        });

        getSupportFragmentManager().setFragmentResultListener("Communication_AceLevel_bottom_sheet", this, new FragmentResultListener()
        {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                String selected = result.getString("Communication_AceLevel_Item");
                if (selected.equalsIgnoreCase("onCreate")) {
                    getBinding(RummyLobbyActivity.this).vHideNavBar.setVisibility(View.VISIBLE);
                } else if (selected.equalsIgnoreCase("onDismiss")) {
                    getBinding(RummyLobbyActivity.this).vHideNavBar.setVisibility(View.GONE);
                }
            }
        });

        // A null state is ignored; Disconnected shows the alert, Connected dismisses it, and any
        // other state leaves it as it is.
        DataRepository.INSTANCE.getNetworkStatus().observe(this, new Observer<Network>()
        {
            @Override
            public void onChanged(Network networkState) {
                if (null == networkState)
                    return;

                switch (networkState) {
                    case Disconnected:

                        // Built once and then reused for later disconnects.
                        if (lobbyDiscAlert == null)
                            lobbyDiscAlert = new LoignLobbyDiscAlert(getContext(RummyLobbyActivity.this), 2);

                        if (lobbyDiscAlert != null) {
                            lobbyDiscAlert.show();
                        }

                        break;
                    case Connected:

                        if (lobbyDiscAlert != null)
                            lobbyDiscAlert.dismiss();
                        break;
                }
            }
        });

        // showAceLevelDialog sets this LiveData back to null after showing, and that null comes
        // back here and is stopped by its null check, so each level value is shown once.
        DataRepository.INSTANCE.getAceLevelDialogInfo().observe(this, new Observer<AceLevel>()
        {
            @Override
            public void onChanged(AceLevel aceLevel) {
                showAceLevelDialog(aceLevel);
            }
        });

        // Registered forever, so onDestroy removes it explicitly.
        lobbyViewModel.getDeepLinkModel().observeForever(deepLinkModelObserver);

        CommunicationHandler.getInstance().startLocationTracking(this);
    }


    /**
     * Passes the updated location configs to the home page web view.
     *
     * @param locationUpdatedConfigs the updated location configs
     */
    public void updateHomeLocation(LocationUpdatedConfigs locationUpdatedConfigs) {

        // The Home fragment is cast to WebViewFragment and handed the configs; with no Home
        // fragment nothing happens, and any failure is only printed.
        try {
            Fragment frag = getSupportFragmentManager().findFragmentByTag("Home");
            if (frag != null) {
                ((WebViewFragment) frag).sendLocationUpdatedConfigs(locationUpdatedConfigs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Attaches the fetcher to this activity and builds the two callbacks every fetch carries;
     * onCreate calls it before its landing location check, which may call onDeepLinkOpened
     * straight away.
     */
    private void initLocationFetcher() {
        dynamicLocationFetcher = new DynamicLocationFetcher();
        dynamicLocationFetcher.attach(this);

        locationDependentDeeplinkManagerCallbacks = this::handleLocationDeeplink;

        locationCallback = createLocationCallback();
    }

    /**
     * onStart shows the loading overlay only when the location check can be skipped; onError hides
     * it, opens the menu when the permission prompt limit is reached, and marks the controller
     * delayed for every other error except LocationDeniedException; onSuccess marks it fetched.
     */
    private DynamicLocationCallback createLocationCallback() {
        return new DynamicLocationCallback() {
            @Override
            public void onStart() {
                ConfigRummy.getInstance().getRummyCallbacks().onLocationFetchStart();
                if (LobbyDynamicLocationUtils.INSTANCE.canSkipLocationCheck()) {
                    LocationLoadingUiUtils.INSTANCE.showLocationLoading(getContext(RummyLobbyActivity.this), locationFetchingCL);
                }
            }

            @Override
            public void onError(@NonNull DynamicLocationException e) {
                try {
                    LocationLoadingUiUtils.INSTANCE.hideLocationLoading(getContext(RummyLobbyActivity.this), locationFetchingCL);

                    if (e instanceof DynamicLocationException.PermissionPromptLimitReachedException) {
                        ConfigRummy.getInstance().getRummyCallbacks().openMenu(getContext(RummyLobbyActivity.this));
                        return;
                    }

                    // Handle specific error cases
                    if (!(e instanceof DynamicLocationException.LocationDeniedException)) {
                        DynamicLocationController.INSTANCE.setDelayed(true);
                    }

                    if (e.getMessage() != null) {
                        RummyLogger.logDebug(e.getMessage());
                    }

                    // Rethrowing lands in the catch below, so each error that reaches here is also
                    // logged as an error after its debug message.
                    throw e;
                } catch (Exception ex) {
                    RummyLogger.logError(ex);
                }
            }

            @Override
            public void onSuccess() {
                try {
                    if (LobbyDynamicLocationUtils.INSTANCE.canSkipLocationCheck()) {
                        DynamicLocationController.INSTANCE.setDelayed(true);
                        LocationLoadingUiUtils.INSTANCE.showLocationFetched(locationFetchingCL);
                    }

                    // When the Games feature is blocked, the callbacks' isAppInstalled is called
                    // with the KYC push source.
                    if (LobbyDynamicLocationUtils.INSTANCE.isBlockActive(LocationFeature.GAMES)) {
                        ConfigRummy.getInstance().getRummyCallbacks().isAppInstalled(getContext(RummyLobbyActivity.this), LobbyStrings.DEFAULT_SOURCE_FOR_PUSH_TO_KYC);
                    }
                    // Retrying is cleared on success whatever the branches above did.
                    DynamicLocationController.INSTANCE.setRetrying(false);
                } catch (Exception e) {
                    RummyLogger.logError(e);
                }
            }
        };
    }


    /**
     * Dismiss the carnival tool tip
     */
    public static void dismissCarnivalTooltip(SimpleTooltip mSimpleTooltip) {

        // Reached from a delayed post after the tooltip was shown, so it first checks that the
        // tooltip is still on screen.
        if (mSimpleTooltip.isShowing()) {
            if (mSimpleTooltip.isShowing()) {
                mSimpleTooltip.dismiss();
            }
        }
    }


    /**
     * The same delayed dismissal, used for the communication-center banner tooltip.
     */
    public static void dismissRtcTooltip(SimpleTooltip mSimpleTooltip) {

        if (mSimpleTooltip.isShowing()) {
            if (mSimpleTooltip.isShowing()) {
                mSimpleTooltip.dismiss();
            }
        }
    }

    /**
     * Fed by the tourney tabs LiveData observed in onCreate; LobbyUtils keeps the config.
     */
    public static void saveTourneyTabsConfig(TourneyTabsConfigModel model) {
        LobbyUtils.getInstance().updateTourneyTabs(model);
    }

    /**
     * Sends the chips view's window position and the wallet text to the rummy callbacks; onCreate
     * posts it with a 1 ms delay so it runs in a later main-thread message rather than inside
     * onCreate.
     */
    private void reportChipsPosition() {

        int[] location = new int[2];
        headerView.getClChips().getLocationInWindow(location);
        HashMap chipsMap = new HashMap<>();
        // Coordinates are sent as strings, e.g. an x of 120 becomes 120 in text form.
        chipsMap.put("locationX", "" + location[0]);
        chipsMap.put("locationY", "" + location[1]);
        chipsMap.put("balance_amount", headerView.getWalletText().getText());

        ConfigRummy.getInstance().getRummyCallbacks().sendChipsPosition(chipsMap);
    }


    /**
     * Static so other code can reach it; it keeps the activity it was built with, which is why
     * onDestroy destroys and clears it only when its context is this activity.
     */
    public static CardsValidationWebView cardsValidationWebView;

    /**
     * Adds the hidden card validation web view to the layout.
     */
    private void initCardsValidationWebView() {
        // Adds a zero-by-zero web view to the root, so it works without taking space; onResume
        // posts this once, after the card validation delay from the client configs, and the root
        // must be a ConstraintLayout for the cast to succeed.
        try {
            cardsValidationWebView = new CardsValidationWebView(context);
            cardsValidationWebView.setLayoutParams(new ConstraintLayout.LayoutParams(0, 0));
            ((ConstraintLayout) binding.getRoot()).addView(cardsValidationWebView);
            ConfigRummy.getInstance().getRummyCallbacks().initCardsValidation(this);
        } catch (Exception e) {
            RummyLogger.logError(e);
        }
    }

    private void handleLocationDeeplink(HashMap<String, String> params) {
        // Called through the payload once the location step ends; non-empty params also notify
        // onLocationDataReceived, and the params are then handled as a deep link even when they
        // are empty.
        try {
            if (params != null && params.size() > 0) {
                ConfigRummy.getInstance().getRummyCallbacks().onLocationDataReceived();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ConfigRummy.getInstance().handleDeepLink(context, params);
    }


    /**
     * show bonus Summary header in activity.
     */
    public void showBonusSummary(String URL, String header, String from, String from_floating_footer) {

        // Header and footer are hidden first and shown again if building the fragment fails, so
        // the screen is not left without navigation; executePendingTransactions settles earlier
        // commits so the lookups in showOnlyFragment see the current fragments.
        try {
            hideHeaderAndFooter();
            BonusSummaryFragment bonusSummaryFragment = new BonusSummaryFragment();

            Bundle bundle = new Bundle();
            bundle.putString("URL", URL);
            bundle.putString("header", header);
            bundle.putString("from", from);
            bundle.putString("from_floating_footer", from_floating_footer);

            bonusSummaryFragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.executePendingTransactions();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // WEBVIEW_FRAGMENT is in singleFragmentTags, so showing another section later removes
            // this bonus summary instead of hiding it.
            transaction.replace(binding.bodyFragContainer.getId(), bonusSummaryFragment, "WEBVIEW_FRAGMENT");
            showOnlyFragment(transaction, "WEBVIEW_FRAGMENT");
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            showFooterAndHeader();
        }
    }

    /**
     * Opens the rummy school section.
     */
    public void openRummySchool(String module, String fromRummy, String fromFloatingFooter) {
        try {
            hideHeaderAndFooter();
            String header = getString(R.string.rummyschool);
            Bundle bundle = new Bundle();
            bundle.putString("Module", module);
            bundle.putString("header", header);
            // Optional extras go into the bundle only when non-empty, so empty values leave those
            // keys out.
            if (fromRummy != null && !fromRummy.isEmpty()) {
                bundle.putString("From_Rummy", fromRummy);
            }
            if (!TextUtils.isEmpty(fromFloatingFooter)) {
                bundle.putString("from_floating_footer", fromFloatingFooter);
            }
            LobbyRummySchoolFragment rummySchoolFragment = new LobbyRummySchoolFragment();
            rummySchoolFragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.executePendingTransactions();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(binding.bodyFragContainer.getId(), rummySchoolFragment, "LobbyRummySchool");
            showOnlyFragment(transaction, "LobbyRummySchool");
            transaction.commitAllowingStateLoss();
            // The fragment is also kept on the application container, and rummy school data is
            // requested after the commit has been queued.
            applicationContainer.setLobbyRummySchoolFragment(rummySchoolFragment);
            VollyUtils.getInstance().fetchRummySchoolData();
        } catch (Exception e) {
            e.printStackTrace();
            showFooterAndHeader();
        }
    }

    /**
     * Rebuilds the section for the selected footer key after resetFragmentsOnOrientation removed
     * the fragments; Home, Tourneys, Account and Games are matched case-sensitively, Carnival
     * ignoring case, and any other key falls back to Games.
     */
    private void reselectCurrentFooterTab() {
        if (footerView != null) {
            String selectedKey = footerView.getSelectedIndexKey();
            if (selectedKey.equals("Home"))
                showHomeFragment(null);
            else if (selectedKey.equals("Tourneys"))
                showTourneysFragment();
            else if (selectedKey.equals("Account"))
                showAccountFragment();
            else if (selectedKey.equals("Games"))
                showGamesLobby(null);
            else if(selectedKey.equalsIgnoreCase("Carnival"))
                showCarnivalFragment(null, "");
            else
                showGamesLobby(null);
        }
    }

    /*  Show Games fragment..  */
    public void showGamesLobby(Bundle bundle) {
        // Runs 200 ms later, apart from the rest of this method: when the repository says the home
        // page should go, the Home fragment is removed.
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(PlayerRepository.INSTANCE.shouldRemoveHomePage()){
                        DisplayUtils.getInstance().logDebug("homepage alex checkfor loadGamesLobbyFragment if::");
                        Fragment homePageFragment = getSupportFragmentManager().findFragmentByTag("Home");
                        if (homePageFragment != null) {
                            DisplayUtils.getInstance().logDebug("homepage alex checkfor loadGamesLobbyFragment homePageFragment::");
                            getSupportFragmentManager().beginTransaction().remove(homePageFragment).commitAllowingStateLoss();
                        }
                    }

                }
            }, 200);

        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // An attached carnival fragment is removed through removeCarnivalFragment and its web
            // view scheduled for destruction before Games is shown.
            Fragment retrievedFragment = getSupportFragmentManager().findFragmentByTag("carnivalFrag");
            if (retrievedFragment != null) {
                removeCarnivalFragment();
                ((CarnivalFragment) retrievedFragment).scheduleWebViewDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showFooterAndHeader();
        footerView.setSelectedItem("Games");

        // With a cached fragment only the new arguments are set and the method returns without a
        // transaction; setArguments throws once the fragment's state is saved, which the try
        // catches.
        if (gamesLobbyFragment != null) {
            if (bundle != null) {
                try {
                    gamesLobbyFragment.setArguments(bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        gamesLobbyFragment = AdvancedLobbyComposeFragment.getInstance();
        if (bundle != null) {
            gamesLobbyFragment.setArguments(bundle);
        }
        // Pending transactions run first so showOnlyFragment's lookups see committed fragments;
        // the new fragment is added under the Games tag and every other known tag is hidden or
        // removed.
        getSupportFragmentManager().executePendingTransactions();
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.add(binding.bodyFragContainer.getId(), gamesLobbyFragment, "Games");
        showOnlyFragment(tx, "Games");
        tx.commitAllowingStateLoss();
    }


    /**
     * Open Games section
     *
     * @param subscriptionStatus - subscription status
     */
    public void loadGamesLobbyAfterAddCash(boolean subscriptionStatus) {
        // Observer on the loader LiveData: closes lobby dialogs, stores the subscription status,
        // mirrors it as offline mode in the callbacks when they exist, then opens Games; failures
        // are only printed.
        try {
            LobbyUtils.getInstance().dismissAllDialogs();
            PlayerRepository.INSTANCE.setSubscriptionStatus(subscriptionStatus);
            if (ConfigRummy.getInstance().getRummyCallbacks() != null) {
                ConfigRummy.getInstance().getRummyCallbacks().setOfflineMode(subscriptionStatus);
            }
            DisplayUtils.getInstance().logDebug("homepage alex checkfor subscriptionStatus in loadGamesLobbyFromAddCash rummylobbyactivity::..." + subscriptionStatus);
            showGamesLobby(null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * showHomeFragment fragment..
     */
    public void showHomeFragment(DeepLinkModel deepLinkModel) {
        try {
            // Platform app types go to Games instead of the home web page.
            if (ConfigRummy.getInstance().getRummyModel().getAppType().isPlatform) {
                showGamesLobby(null);
                return;
            }
            showFooterAndHeader();
            footerView.setSelectedItem("Home");
            WebViewFragment homePageFragment = null;

            // With no data the stored deep link map is set to empty, so readers such as
            // showLobbyMission and onResume do not act on an earlier link.
            if (deepLinkModel != null && deepLinkModel.getDataMap() != null && deepLinkModel.getDataMap().size() > 0) {

                PlayerRepository.INSTANCE.setDeepLinkMap(deepLinkModel.getDataMap());
            } else {
                PlayerRepository.INSTANCE.setDeepLinkMap(new HashMap<String, String>());
            }

            getSupportFragmentManager().executePendingTransactions();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // An existing Home fragment is reused and asked to send its PLP deep link; otherwise a
            // new home WebViewFragment is built with the header and binding.
            if (getSupportFragmentManager().findFragmentByTag("Home") != null) {
                homePageFragment = (WebViewFragment) getSupportFragmentManager().findFragmentByTag("Home");
                homePageFragment.sendPlpDeeplink();
            } else {
                homePageFragment = new WebViewFragment("rummyLobby", "home", headerView, binding);
            }
            // The run count is requested only when subscriptionStatus is false.
            if(!CommunicationHandler.getInstance().subscriptionStatus) {
                LastPlayedGamesHelper.INSTANCE.requestRunCount();
            }
            transaction.replace(binding.bodyFragContainer.getId(), homePageFragment, "Home");
            showOnlyFragment(transaction, "Home");
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /* Opens the settings dialog */
    public void showSettingsDialog(String navigateTo, String from) {
        // On dismiss the footer index to return to is chosen: 0 when opened from the floating
        // footer, otherwise the saved clicked index if it was saved under Account, else 0; e.g. a
        // saved pair of Account and 3 returns to index 3, which is handled like a tab tap.
        try {

            LobbySettingsDialogFragment lobbySettingsDialogFragment = new LobbySettingsDialogFragment(context);
            lobbySettingsDialogFragment.show(getSupportFragmentManager(), "LobbySettingsDialogFragment");
            lobbySettingsDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    int headerIndex = 0;
                    if (!TextUtils.isEmpty(from) && "floating_footer".equalsIgnoreCase(from)) {
                        headerIndex = 0;
                        //from floating footer trigger from the home item...so don't need to read indexheader..
                    } else {
                        // Relies on a clicked footer index having been saved by a footer tap; the
                        // pair's first value is the tapped tab's baseline and the second its
                        // index.
                        String index = applicationContainer.getClickedFooterIndex().first;
                        if (index.equalsIgnoreCase("Account")) {
                            headerIndex = (int) applicationContainer.getClickedFooterIndex().second;
                        }
                    }

                    ArrayList<FooterTabModel> footerModelList = getLobbyViewModel(RummyLobbyActivity.this).getFooterItems().getValue();
                    if (footerModelList != null && !footerModelList.isEmpty() && footerModelList.size() > headerIndex) {
                        getLobbyViewModel(RummyLobbyActivity.this).onFooterItemClicked((RummyLobbyActivity) getContext(RummyLobbyActivity.this), footerModelList.get(headerIndex));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            showFooterAndHeader();
        }
    }

    /**
     * setRealMode..
     */
    private void setRealMode(boolean isRealMode) {
        // Storing the mode and repainting right away means false hides the wallet at once and true
        // shows the formatted balance.
        isReal = isRealMode;
        refreshWalletHeader();
    }

    /* Show Account fragment.. */

    public void showAccountFragment() {
        // Account runs in real mode; after the carnival cleanup an attached Account fragment ends
        // the method, otherwise the fragment returned by the callbacks' getCurrentFragment is
        // added.
        showFooterAndHeader();
        footerView.setSelectedItem("Account");
        setRealMode(true);
        try {
            Fragment retrievedFragment = getSupportFragmentManager().findFragmentByTag("carnivalFrag");
            if (retrievedFragment != null) {
                removeCarnivalFragment();
                ((CarnivalFragment) retrievedFragment).scheduleWebViewDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getSupportFragmentManager().findFragmentByTag("Account") != null)
            return;
        getSupportFragmentManager().executePendingTransactions();
        // The Account fragment comes from the rummy callbacks, not from a class built here.
        Fragment accountFragment = ConfigRummy.getInstance().getRummyCallbacks().getCurrentFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(binding.bodyFragContainer.getId(), accountFragment, "Account");
        showOnlyFragment(transaction, "Account");
        transaction.commitAllowingStateLoss();
    }

    /* Show Tourneys fragment.. */
    public void showTourneysFragment() {
        showFooterAndHeader();
        footerView.setSelectedItem("Tourneys");
        // Here the wallet mode follows the app type's isReal flag.
        setRealMode(ConfigRummy.getInstance().getRummyModel().getAppType().isReal);
        try {
            Fragment retrievedFragment = getSupportFragmentManager().findFragmentByTag("carnivalFrag");
            if (retrievedFragment != null) {
                removeCarnivalFragment();
                ((CarnivalFragment) retrievedFragment).scheduleWebViewDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An attached Tourneys fragment is left as it is; a new instance is added only when none
        // is found.
        if (getSupportFragmentManager().findFragmentByTag("Tourneys") != null)
            return;

        getSupportFragmentManager().executePendingTransactions();
        LobbyTourneysComposeFragment tourneysFragment = LobbyTourneysComposeFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(binding.bodyFragContainer.getId(), tourneysFragment, "Tourneys");
        showOnlyFragment(transaction, "Tourneys");
        transaction.commitAllowingStateLoss();
    }


    /**
     * Check and Show lobby mission
     *
     * @param source mission flag that triggered the check
     */
    public int showLobbyMission(String source) {
        // Returns 0 when lack games or stored deep link params exist (header and footer shown) or
        // when no source applies, 1 when the mission page is already attached, and 2 after placing
        // it; e.g. no lack games, no deep link and loginMissionFlag for a non-subscribed player
        // gives 2 with onLogin.
        int count = applicationContainer.getPlayer().getLackGames().size();
        boolean isDeepLinkParamsAvailable = (!PlayerRepository.INSTANCE.getDeepLinkMap().isEmpty());
        if (count > 0 || isDeepLinkParamsAvailable) {
            showFooterAndHeader();
            return 0;
        } else {
            if (getSupportFragmentManager().findFragmentByTag("Web") != null) {
                return 1;
            }
            if ("loginMissionFlag".equalsIgnoreCase(source) && !CommunicationHandler.getInstance().subscriptionStatus) {
                clickLocation = "onLogin";
                // The mission page replaces the content of the whole lobby parent layout, not the
                // body container, under the Web tag that removeWebFragment looks for.
                getSupportFragmentManager().beginTransaction().replace(binding.lobbyParentLayout.getId(), new WebViewFragment(clickLocation, "target", headerView, binding), "Web").commitAllowingStateLoss();
                return 2;
            } else if ("lobbyMissionFlag".equalsIgnoreCase(source) && !CommunicationHandler.getInstance().subscriptionStatus) {
                clickLocation = "onLobby";
                getSupportFragmentManager().beginTransaction().replace(binding.lobbyParentLayout.getId(), new WebViewFragment(clickLocation, "target", headerView, binding), "Web").commitAllowingStateLoss();
                return 2;
            }
        }
        return 0;
    }

    /**
     * Starts the location step only if the fetcher permits it, carrying the params and the deep
     * link callback; context is cast to this activity, so onCreate must already have set it.
     */
    public void fetchLocationForLanding(@NonNull HashMap<String, String> deepLinkParams, String source) {
        DeepLinkPayload payload = new DeepLinkPayload(deepLinkParams, locationDependentDeeplinkManagerCallbacks);
        dynamicLocationFetcher.startProcessIfPermitted((RummyLobbyActivity) context, locationCallback, payload,source);
    }


    /**
     * showCarnivalFragment fragment..
     */
    public void showCarnivalFragment(DeepLinkModel deepLinkModel, String from) {
        try {
            // Carnival runs full screen: header and footer are hidden here and shown again by
            // removeCarnivalFragment or after a failure in this method.
            hideHeaderAndFooter();
            refreshHomeWebView();
            ConfigRummy.getInstance().getRummyCallbacks().setCarnivalVisible(true);

            // The PLP keys Click_Name_CT, Game and Location are removed from the caller's map
            // itself before it is stored.
            if (deepLinkModel != null && deepLinkModel.getDataMap() != null && deepLinkModel.getDataMap().size() > 0) {

                // for plp based deeplink check
                if (deepLinkModel.getDataMap().containsKey("Click_Name_CT")) {
                    deepLinkModel.getDataMap().remove("Click_Name_CT");
                }
                if (deepLinkModel.getDataMap().containsKey("Game")) {
                    deepLinkModel.getDataMap().remove("Game");
                }
                if (deepLinkModel.getDataMap().containsKey("Location")) {
                    deepLinkModel.getDataMap().remove("Location");
                }

                // end of plp based deeplink check

                // check for deeplink from Rummy Callbacks...
                if (!deepLinkModel.getDataMap().containsKey("type")) {
                    PlayerRepository.INSTANCE.setMapValue(deepLinkModel.getDataMap());
                } else {
                    if (deepLinkModel.getDataMap().containsKey("redirectionDetails")) {

                        String resdir = deepLinkModel.getDataMap().get("redirectionDetails");
                        Gson gson = new Gson();
                        HashMap<String, String> redMap = gson.fromJson(resdir, HashMap.class);
                        PlayerRepository.INSTANCE.setPlayerMap(redMap);
                    } else {
                        PlayerRepository.INSTANCE.setPlayerMap(deepLinkModel.getDataMap());
                    }

                }
                // End to check for deeplink from Rummy Callbacks...
            }
            getSupportFragmentManager().executePendingTransactions();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            // An attached carnival fragment just receives the PLP click and no new fragment is
            // added.
            if (getSupportFragmentManager().findFragmentByTag("carnivalFrag") != null) {
                DisplayUtils.getInstance().logMessage("carnival", "carnivalLoad1");
                ((CarnivalFragment) getSupportFragmentManager().findFragmentByTag("carnivalFrag")).sendPlpClick();
                return;
            } else {
                // The new carnival fragment is added to the body container without
                // showOnlyFragment, so the sections below it stay attached.
                CarnivalFragment carnivalFragment = new CarnivalFragment(context, "carnivalLandingPage", "carnival", from);
                DisplayUtils.getInstance().logMessage("carnival", "carnivalLoad2");
                transaction.add(binding.bodyFragContainer.getId(), carnivalFragment, "carnivalFrag");
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showFooterAndHeader();
        }
    }

    private void resetFooterCount() {
        try {
            // Restarts the footer animations with a count of 0; onResume calls this each time.
            footerView.startAnimations(0);
        } catch (Exception e) {
            RummyLogger.logError(e);
        }
    }

    public void removeCarnivalFragment() {
        // runOnUiThread runs the action at once when called on the main thread and posts it from
        // any other thread.
        try {
            // Posted to the UI thread, so the removal happens after the caller's current work, and
            // callers may run scheduleWebViewDestroy first.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run() {
                    try {
                        // Only the Home tab clears the carnival-visible flag, and the header and
                        // footer come back only when a carnival fragment was found.
                        String selectedKey = footerView.getSelectedIndexKey();
                        DisplayUtils.getInstance().logDebug("alex homepage useronhomepage selectedKey..." + selectedKey);
                        if (selectedKey.equals("Home")) {
                            ConfigRummy.getInstance().getRummyCallbacks().setCarnivalVisible(false);
                        }
                        Fragment retrievedFragment = getSupportFragmentManager().findFragmentByTag("carnivalFrag");
                        if (retrievedFragment != null) {

                            showFooterAndHeader();
                            getSupportFragmentManager().beginTransaction().remove(retrievedFragment).commitAllowingStateLoss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void closeCarnivalOnTab(String tag) {
        // Removes any attached carnival fragment and schedules its web view for destruction, the
        // same cleanup the section switches run.
        try {
            Fragment retrievedFragment = getSupportFragmentManager().findFragmentByTag("carnivalFrag");
            if (retrievedFragment != null) {
                removeCarnivalFragment();
                ((CarnivalFragment) retrievedFragment).scheduleWebViewDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /* Shows the fragment with the given tag, removes single instance fragments and hides the rest */
    private void showOnlyFragment(FragmentTransaction transaction, String tag) {
        // Only adds operations to the caller's transaction, which the caller commits; the carnival
        // cleanup runs first through removeCarnivalFragment.
        try {
            Fragment retrievedFragment = getSupportFragmentManager().findFragmentByTag("carnivalFrag");
            if (retrievedFragment != null) {
                removeCarnivalFragment();
                ((CarnivalFragment) retrievedFragment).scheduleWebViewDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tags match ignoring case; e.g. showing Games while Home and Tourneys are attached shows
        // Games, hides Home and removes Tourneys.
        for (String fragmentTag : fragmentTags) {
            Fragment scopeFragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
            if (scopeFragment != null) {
                //-------------------
                if (fragmentTag.equalsIgnoreCase(tag)) {
                    transaction.show(scopeFragment);
                } else {
                    if (singleFragmentTags.contains(fragmentTag)) {
                        // Removing the Games fragment clears the cache so showGamesLobby builds a
                        // new one.
                        if (scopeFragment instanceof AdvancedLobbyComposeFragment) {
                            gamesLobbyFragment = null;
                        }
                        transaction.remove(scopeFragment);
                    } else {
                        transaction.hide(scopeFragment);
                    }
                }
            }
        }
    }


    /**
     * removeWebFragment..
     */
    public void removeWebFragment(String source) {
        // Removes the mission page tagged Web with commit(), which, unlike the
        // commitAllowingStateLoss calls elsewhere, throws once state is saved; the catch prints
        // that.
        try {
            Fragment retrievedFragment = getSupportFragmentManager().findFragmentByTag("Web");
            if (retrievedFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(retrievedFragment).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adjust tablet width
     */
    private void adjustBodyWidthForTablet() {
        // On tablet resources the body container is narrowed to 55% of the screen width, e.g. a
        // 2000 px screen gives 1100 px; other device types keep the layout width, and layout
        // failures are ignored.
        String tabSizeStyle = getResources().getString(R.string.deviceType); // tablet or mobile
        if ("tablet".equalsIgnoreCase(tabSizeStyle)) {
            Point screenSize = DisplayUtils.getInstance().getScreenSize(this, true);
            int screenWidth = screenSize.x;
            try {
                ViewGroup.LayoutParams param = binding.bodyFragContainer.getLayoutParams();
                param.width = (int) (screenWidth * 0.55f);
                isSizeFill = !isSizeFill;
                binding.bodyFragContainer.setLayoutParams(param);
            } catch (Exception ignored) {

            }
        }
    }



    /**
     * Sends the device details when they changed and saves them
     */
    private void sendDeviceDetailsIfChanged() {
        // Sends the device event when nothing has been saved yet, or when a fresh non-empty
        // snapshot differs from the saved one, then saves the snapshot; lists compare element by
        // element, so a change in any entry, such as font scale, triggers a send.
        try {
            if (AppDataPref.getInstance().getDeviceDetailsChangedInfo().isEmpty() ||
                    (!buildDeviceDetails().isEmpty() && !AppDataPref.getInstance().getDeviceDetailsChangedInfo().equals(buildDeviceDetails()))) {
                String baseLine = "Rummy_c_Device_details";
                CTEventSender.getInstance().sendEvent(baseLine, CTEncoder.getInstance().buildDeviceInfoEvent(context));
                AppDataPref.getInstance().setDeviceDetailsChangedInfo(buildDeviceDetails());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the snapshot compared above: two display values joined with a star, the player id,
     * the second device value, the app type, the font scale, two more display values joined and
     * the third value; a failure part-way returns the entries added so far.
     */
    private ArrayList<String> buildDeviceDetails() {
        ArrayList<String> deviceDetailsList = new ArrayList<>();
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            deviceDetailsList.add(DisplayUtils.getInstance().getDeviceDetails(context).getFirst()[0] + " * " + DisplayUtils.getInstance().getDeviceDetails(context).getFirst()[1]);
            deviceDetailsList.add(PlayerRepository.INSTANCE.getPlayerId());
            deviceDetailsList.add(DisplayUtils.getInstance().getDeviceDetails(context).getSecond());
            deviceDetailsList.add(ConfigRummy.getInstance().getRummyModel().getAppType().toString());
            deviceDetailsList.add(String.valueOf(context.getResources().getConfiguration().fontScale));
            deviceDetailsList.add(DisplayUtils.getInstance().getDeviceDetails(context).getFirst()[2] + " * " + DisplayUtils.getInstance().getDeviceDetails(context).getFirst()[3]);
            deviceDetailsList.add(DisplayUtils.getInstance().getDeviceDetails(context).getThird());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceDetailsList;
    }


    /** A platform deep link to a tourney (a tourney voucher's Location, Tab and TourneyId) opens it in the lobby. */
    @Override
    public void openTourney(HashMap<String, String> tourneyLink) {
        ConfigRummy.getInstance().handleDeepLink(this, tourneyLink);
    }

    /** The platform's login or a claimed voucher changed the player: the lobby reads the player again. */
    @Override
    public void refresh() {
        PlayerRepository.INSTANCE.bumpPlayerUpdate();
    }

    public void refreshHomeWebView() {
        // Tells an attached Home web page that its tab was clicked; showCarnivalFragment calls it
        // when carnival opens.
        try {
            Fragment retrievedFragment = getSupportFragmentManager().findFragmentByTag("Home");
            if (retrievedFragment != null) {
                ((WebViewFragment) retrievedFragment).sendHomepageTabClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Forwards onResume or onPause to registered IO callbacks that implement
     * ActivityLifeCycleListener; other source strings reach no listener, and each listener's
     * failure is caught on its own so the rest still run.
     */
    private void dispatchLifecycleEvent(String source) {
        try {
            DisplayUtils.getInstance().logMessage("BroadcastLifeCycle", "Lobby Source: " + source);
            for (IOCallBack listener : applicationContainer.getIoCallBacks()) {
                try {
                    if (listener instanceof ActivityLifeCycleListener) {
                        if (source.equalsIgnoreCase("onResume")) {
                            DisplayUtils.getInstance().logMessage("BroadcastLifeCycle", "Lobby: OnResume");
                            ((ActivityLifeCycleListener) listener).onActivityResume();
                        } else if (source.equalsIgnoreCase("onPause")) {
                            DisplayUtils.getInstance().logMessage("BroadcastLifeCycle", "Lobby: OnPause");
                            ((ActivityLifeCycleListener) listener).onActivityPause();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerLogListener() {
        // Registers a Kotlin Function1 that routes location tracker JSON logs into MLT logging
        // under the LOCATION type.
        LocationTracker2.INSTANCE.registerLogHandler(new Function1<JsonObject, Unit>() {
            @Override
            public Unit invoke(JsonObject map) {
                MLTLoggerUtils.INSTANCE.logJson(MLTType.LOCATION, map);
                return null;
            }
        });
    }

    /**
     * These static accessors give anonymous listeners and other code access to private fields
     * through an explicit owner activity.
     */
    public static Context getContext(RummyLobbyActivity owner) {
        return owner.context;
    }

    public static ActivityRummyLobbyBinding getBinding(RummyLobbyActivity owner) {
        return owner.binding;
    }

    public static boolean isResumeCalled(RummyLobbyActivity owner) {
        return owner.isOnResumeCalled;
    }

    public static LobbyViewModel getLobbyViewModel(RummyLobbyActivity owner) {
        return owner.lobbyViewModel;
    }

    public static void refreshGamesLobby(RummyLobbyActivity owner) {
        owner.refreshGamesLobbyFragment();
    }

    /**
     * Starts MLT logging and sends the device details when they changed
     */
    private void initBackgroundServices() {
        // Runs on an executor thread from onCreate, so MLT setup and the device-details comparison
        // do not hold up the main thread.
        MLTLoggerUtils.INSTANCE.initialize();
        sendDeviceDetailsIfChanged();
    }

    private void syncSegmentData() {
        // Iterates a new list holding the repository's segments; an inactive segment whose removal
        // UI has not been shown and which has a non-empty exit message is marked as shown, the
        // list is written back and the promo flag cleared.
        ArrayList<SegmentAddData> segmentsList = new ArrayList<>(PlayerRepository.INSTANCE.getSegmentsData().getSegmentsList());

        for(SegmentAddData segmentData : segmentsList){

            if(!segmentData.isActive() && !segmentData.isRemovedUIShown()) {
                if(segmentData.getExitMessage() != null && !segmentData.getExitMessage().isEmpty()){
                    segmentData.setRemovedUIShown(true);
                }
            }
        }

        SegmentsData segmentsData = new SegmentsData();
        segmentsData.setSegmentsList(segmentsList);
        PlayerRepository.INSTANCE.updateSegments(segmentsData, false);

        PlayerRepository.INSTANCE.setPromoFlag(false);
    }


    /**
     * Forever observer on app dialogs, removed in onDestroy; each list goes to handleDialogResult.
     */
    private final Observer<List<Object>> appDialogObserver = (appDialogs -> {
        handleDialogResult(appDialogs);
    });


    void observeAppDialogs()
    {
        try
        {
            DataRepository.INSTANCE.getAppDialogs().observeForever(appDialogObserver);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // This callback fires for changes the activity declares it handles, in which case it is
        // not recreated and its fragments have to be reset here.
        super.onConfigurationChanged(newConfig);

        RummyLogger.logDebug("Orientation Update: " + newConfig.orientation);
        handleOrientationChange(newConfig);
    }

    public void handleOrientationChange(Configuration newConfig) {
        // Fragments are rebuilt only on a landscape-to-portrait switch: a landscape config sets
        // the flag and the next portrait config resets them, while portrait after portrait does
        // nothing.
        if (lastOrientationDifferent && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            resetFragmentsOnOrientation();
        }
        lastOrientationDifferent = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void observeSignupTooltip() {

        // Only pseudo players whose name is SignUp observe the sign-up tooltip trigger.
        if (PlayerRepository.INSTANCE.getCurrentPlayerType() == PlayerType.PSEUDO && PlayerRepository.INSTANCE.getPlayerName().equalsIgnoreCase("SignUp")) {
            PlayerRepository.INSTANCE.getSignUpToolTipLiveData().observe(this, new Observer<String>()
            {
                @Override
                public void onChanged(String o) {
                    // A one-element array lets the delayed runnable and the dismiss branch share
                    // the tooltip; it starts as any tooltip already registered under the tag.
                    final SimpleTooltip[] mWalletSignUpTooltip = new SimpleTooltip[1];


                    mWalletSignUpTooltip[0] = TourToolTips.getInstance().getTooltip("TOOLTIP_SIGNUP_WALLET", null);


                    // A value of Lobby shows the wallet tooltip in the cash lobby for non-hps app
                    // types, with the <BALANCE> placeholder replaced by the real balance, and
                    // dismisses it after 21 seconds if still up; any other value dismisses the
                    // existing tooltip.
                    if ("Lobby".equalsIgnoreCase(o)) {
                        if (!ConfigRummy.getInstance().getRummyModel().getAppType().equals(ModelRummy.AppType.hps)) {
                            if (getLobbyViewModel(RummyLobbyActivity.this).isCashLobby()) {
                                String msgWithBalance = "We have added Rs. <BALANCE> to your wallet. Play Now".replace("<BALANCE>", String.valueOf(PlayerRepository.INSTANCE.getRealBalance()));
                                mWalletSignUpTooltip[0] = TourToolTips.getInstance().createTooltip(getContext(RummyLobbyActivity.this), "TOOLTIP_SIGNUP_WALLET", headerView.getWalletLine(), msgWithBalance, true, true, null);
                                mWalletSignUpTooltip[0].setTag("TOOLTIP_SIGNUP_WALLET");
                                // Dismissing the tooltip posts GameShow as the player update text.
                                mWalletSignUpTooltip[0].setOnDismissListener(simpleTooltip -> PlayerRepository.INSTANCE.setPlayerUpdateText("GameShow"));
                                mWalletSignUpTooltip[0].show();

                                new Handler().postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run() {
                                        if (mWalletSignUpTooltip[0] != null && mWalletSignUpTooltip[0].isShowing()) {
                                            mWalletSignUpTooltip[0].dismiss();
                                        }
                                    }
                                }, 21000);
                            }
                        }
                    } else {
                        if (mWalletSignUpTooltip[0] != null && mWalletSignUpTooltip[0].isShowing()) {
                            mWalletSignUpTooltip[0].dismiss();
                        }
                    }


                }
            });
        }
    }

/*
    Show the active tables
* @param type - type of table - grid
*/

    public void showActiveTables(String type) {
        // Only the old active-game flow opens these popups: grid (ignoring case) lists cash tables
        // on the Games tab, any other type lists tourney tables on the Tourneys tab, nothing opens
        // without matching tables, and the mask is shown behind the popup.
        if (applicationContainer.getClientConfigsModel().isOldActiveGameFlow()) {
            if (type.equalsIgnoreCase("grid")) {
                ArrayList<Table> cashTables = LobbyUtils.getInstance().getTablesByType("grid");
                if (cashTables.size() > 0) {
                    binding.maskForActiveGame.setVisibility(View.VISIBLE);
                    toggleGamesTablePopup(footerView.getTabRootByKey("Games"), cashTables, footerView.getNotificationButton("Games"));
                }
            } else {
                ArrayList<Table> tourneyTables = LobbyUtils.getInstance().getTablesByType("tourney");
                if (tourneyTables.size() > 0) {
                    binding.maskForActiveGame.setVisibility(View.VISIBLE);
                    toggleTourneysTablePopup(footerView.getTabRootByKey("Tourneys"), tourneyTables, footerView.getNotificationButton("Tourneys"));
                }
            }
        }
    }

    /* Toggle the game active tables ui */
    public void toggleGamesTablePopup(View anchorView, ArrayList<Table> activeGames, Button tableButton) {
        // Toggle: a null field opens a popup below the tab, shifted right by a seventh of the
        // anchor's measured width (a 210 px tab gives 30 px), and hides the badge button; a
        // non-null field restores the button, dismisses and clears it.
        try {
            if (activeTablePopUpWindowGames == null) {
                activeTablePopUpWindowGames = new ActiveTablePopUpWindow(activeGames, this, tableButton, this);
                // A background drawable is set together with outside touchability so that a touch
                // outside closes the popup.
                activeTablePopUpWindowGames.setBackgroundDrawable(new ColorDrawable());
                activeTablePopUpWindowGames.setOutsideTouchable(true);
                // measure(0, 0) measures with unspecified specs, so getMeasuredWidth has a value
                // for the offset.
                anchorView.measure(0, 0);
                if (DisplayUtils.getInstance().isTabletDevice(context)) {
                    activeTablePopUpWindowGames.showAsDropDown(anchorView, anchorView.getMeasuredWidth() / 7, 0);
                } else {
                    activeTablePopUpWindowGames.showAsDropDown(anchorView, anchorView.getMeasuredWidth() / 7, 0);
                }
                if (tableButton != null)
                    tableButton.setVisibility(View.GONE);
            } else {
                if (tableButton != null)
                    tableButton.setVisibility(View.VISIBLE);
                activeTablePopUpWindowGames.dismiss();
                activeTablePopUpWindowGames = null;
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logError(RummyLobbyActivity.this, e);
        }
    }

    /**
     * Refresh the games lobby section
     */
    private void refreshGamesLobbyFragment() {

        // Closes the cached Games fragment's dialogs; before that fragment exists nothing happens.
        if (gamesLobbyFragment != null) {
            gamesLobbyFragment.dismissAllDialogs(true);
        }

    }


    /* Toggle the tourney active tables ui */
    public void toggleTourneysTablePopup(View anchorView, ArrayList<Table> activeTourneys, Button tableButton) {
        // The same toggle as the games popup, for tourney tables on the Tourneys tab.
        try {
            if (activeTablePopUpWindowTourneys == null) {
                activeTablePopUpWindowTourneys = new ActiveTablePopUpWindow(activeTourneys, this, tableButton, this);
                activeTablePopUpWindowTourneys.setBackgroundDrawable(new ColorDrawable());
                activeTablePopUpWindowTourneys.setOutsideTouchable(true);
                anchorView.measure(0, 0);
                if (DisplayUtils.getInstance().isTabletDevice(context)) {
                    activeTablePopUpWindowTourneys.showAsDropDown(anchorView, anchorView.getMeasuredWidth() / 7, 0);
                } else {
                    activeTablePopUpWindowTourneys.showAsDropDown(anchorView, anchorView.getMeasuredWidth() / 7, 0);
                }
                if (tableButton != null)
                    tableButton.setVisibility(View.GONE);
            } else {
                if (tableButton != null)
                    tableButton.setVisibility(View.VISIBLE);
                activeTablePopUpWindowTourneys.dismiss();
                activeTablePopUpWindowTourneys = null;
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logError(RummyLobbyActivity.this, e);
        }
    }

    private void dismissTourneyConfirmationSheet() {
        try {
            // The sheet is found by its class simple name used as its tag.
            Fragment retrievedFragment = getSupportFragmentManager().findFragmentByTag(TourneyConfirmationBottomSheetFragment.class.getSimpleName());
            if (retrievedFragment != null) {
                TourneyConfirmationBottomSheetFragment fragment = ((TourneyConfirmationBottomSheetFragment) retrievedFragment);
                fragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showFloatingFooter() {
        // A new floating footer is built on each call and shown next to the More tab.
        FloatingFooter floatingFooter = new FloatingFooter(this);
        floatingFooter.showNearView(footerView.getTabRootByKey("More"));
    }

    private void handleDialogResult(List values) {
        // When showPendingDialogs returns 101 and released bonus details are pending, the bonus
        // bar shows their amount as text.
        int returnVal = new DialogUtils().showPendingDialogs(RummyLobbyActivity.this, values );

        if(returnVal == 101 && ConfigRummy.getInstance().getReleasedBonusDetails() != null){
            showBonusBar(ConfigRummy.getInstance().getReleasedBonusDetails().getReleasedBonusAmount()+"");
        }
    }

    public void showBonusBar(String bonusAmt) {

        // Shown only in real mode with a header view; the <BONUS> placeholder is replaced, e.g.
        // 500 fills it with 500, and the released bonus details are cleared so the bar does not
        // repeat for them.
        if(isReal != null && isReal) {
            if (headerView != null) {
                String message;
                message = StringManager.getInstance().getLobbyData().get(LobbyStrings.RELEASED_BONUS_BAR_MESSAGE);
                message = message.replace("<BONUS>", bonusAmt);
                DisplayUtils.getInstance().showMessage(headerView.getWalletLine(), this, message, null);
                ConfigRummy.getInstance().setReleasedBonusDetails(null);
            }
        }
    }

    @Override
    public void onDeepLinkOpened(@NonNull HashMap<String, String> deepLinkParams, String source) {
        // Both deep link hooks run the full location process with a payload around the same
        // callback; the last argument is false when the link was opened and true when it was
        // dismissed.
        DeepLinkPayload payload = new DeepLinkPayload(deepLinkParams, locationDependentDeeplinkManagerCallbacks);
        dynamicLocationFetcher.startProcess((RummyLobbyActivity) context, locationCallback, payload, source, false);
    }

    @Override
    public void onDeepLinkDismissed(@NonNull HashMap<String, String> deepLinkParams, String source) {
        DeepLinkPayload payload = new DeepLinkPayload(deepLinkParams, locationDependentDeeplinkManagerCallbacks);
        dynamicLocationFetcher.startProcess((RummyLobbyActivity) context, locationCallback, payload, source, true);
    }

    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        // Success reaches the add-cash redirect with code 1, while errors pass the gateway's own
        // code.
        CommunicationHandler.getInstance().handleAddCashRedirect(this, 1);
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        CommunicationHandler.getInstance().handleAddCashRedirect(this, code);
    }

    public void registerGpsPromptLauncher(){
            // registerForActivityResult has to be called before the activity is started, which is
            // why onCreate calls this; a failure is only printed.
            try {
             gpsPromptResult =   registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                        new ActivityResultCallback<ActivityResult>() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                try {
                                    if (ConfigRummy.getInstance().getRummyCallbacks() != null)
                                        ConfigRummy.getInstance().getRummyCallbacks().onActivityResultReceived(result);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
            catch (Exception e){
                e.printStackTrace();
            }
    }

    public ActivityResultLauncher<IntentSenderRequest> getGpsPromptResult() {
        return gpsPromptResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // All setup sits in one try: any uncaught failure relaunches the app with
        // LobbyCreateCrash. The lobby load timestamp is set at the start and again at the end.
        try {
            super.onCreate(savedInstanceState);

            try {
                long time = System.currentTimeMillis();
                ConfigRummy.getInstance().getRummyCallbacks().setTimestamp("lobbyLoad", time);
            }catch (Exception e){
                e.printStackTrace();
            }

            //-- 1.Save basic data objects
            this.context = this;

            // context is set before this because initBackgroundServices, submitted next, reads it
            // on a worker thread.
            registerBackHandler();
            executorService.submit(this::initBackgroundServices);

            //-- 2.Reset specific settings and variables
            registerLogListener();
            DisplayUtils.getInstance().logDebug("alex checkfor rummy lobby oncreate()");
            Connectivity.INSTANCE.init((Application) ConfigRummy.getInstance().getContext());
            setTheme(R.style.LobbyTheme);
            String loginSource = PlayerRepository.INSTANCE.getPlayerName();
            // No player name means no session: the app is relaunched and onCreate returns before
            // any view or view model exists.
            if (TextUtils.isEmpty(loginSource)) {
                ConfigRummy.getInstance().relaunchApp(this, "EmptyPlayer");
                return;
            }

            //-- 3.Handle views
            binding = ActivityRummyLobbyBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // the platform opens tourneys and refreshes the lobby through the home screen it holds
            AppDataContainer.getInstance().setHomeActivity(this);
            AppDataContainer.getInstance().setLobbyFragment(this);
            AppDataContainer.getInstance().setHomeFragment(this);
            // The factory hands DataRepository's deep link model to the view model.
            LobbyViewModelFactory factory = new LobbyViewModelFactory(DataRepository.INSTANCE.getDeepLinkModel());
            lobbyViewModel = new ViewModelProvider(this, factory).get(LobbyViewModel.class);
            footerView = binding.footerView;
            headerView = binding.headerView;
            headerView.applyTheme(DataRepository.INSTANCE.getRummyTheme());

            this.locationFetchingCL = binding.locationFetchingCL;
            // The location overlay starts hidden and styled.
            LocationLoadingUiUtils.INSTANCE.hideLocationLoadingAndStyle(this.context, this.locationFetchingCL);

            if (ConfigRummy.getInstance().getLobbyCallbacks() != null) {
                ConfigRummy.getInstance().getLobbyCallbacks().onLobbyCreated(this);
            }

            //-- 4.Map data to UI
            try {
                getLifecycle().addObserver(new MainLifecycleObserver(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

            //-- 5.Initialize fragments
            loadInitialFragment();

            //-- 6.Initialize view components
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            setupFooterAndHeader();

            PlayerRepository.INSTANCE.setSegmentFlag(true);
            nudgeAnimToPlay = false;

            adjustBodyWidthForTablet();

            LobbyUtils.getInstance().deleteOldApkFiles(this);

            // Handle in-app display
            CTUtil.INSTANCE.setDisplayUnitListener(this);
            CTEncoder.getInstance().sendFooterConfigEvent();

            // CT event - Targeted upgrade
            if(ConfigRummy.getInstance().getRummyModel().getAppType() == ModelRummy.AppType.aps ||
                    ConfigRummy.getInstance().getRummyModel().getAppType() == ModelRummy.AppType.oemaps1) {
                CTEncoder.getInstance().sendTargetedUpgradeEvent();
            }

            // The overlay shown while a bottom sheet is up also acts as a tap target that
            // dismisses the tourney sheet and hides itself.
            binding.vHideNavBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //goto tourney vertical changes...bottom confirmation dismiss action
                    dismissTourneyConfirmationSheet();
                    v.setVisibility(View.GONE);
                }
            });

            observeAppDialogs();

            observeCommunicationCenter();
            observeCarnivalPopup();
            // Both masks hide themselves when tapped.
            binding.maskForCashFun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);
                }
            });

            binding.maskForActiveGame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);
                }
            });


            PlayerRepository.INSTANCE.getTourneyTabsLiveData().observe(this, tourneyTabsConfigModel -> {
                saveTourneyTabsConfig(tourneyTabsConfigModel);
            });

            // A bonus count change refreshes both footer badges.
            PlayerRepository.INSTANCE.getBonusCountLiveData().observe(this, new Observer<Integer>()
            {
                @Override
                public void onChanged(Integer integer) {
                   refreshGamesBadge();
                   refreshTourneysBadge();
                }
            });

            registerGpsPromptLauncher();
            new Handler(Looper.myLooper()).postDelayed(this::reportChipsPosition, 1);

            // OEM app types pass no notification nudge icon.
            ConfigRummy.getInstance().getRummyCallbacks().setupNotificationNudge(context,  ConfigRummy.getInstance().getRummyModel().getAppType().isOEM? null : headerView.getNotificationNudgeIcon(), headerView.getWalletText(), null);
            showPromptDialog();

            // The fetcher and callbacks must exist before the landing check below may call
            // onDeepLinkOpened.
            initLocationFetcher();


            try {
                ConfigRummy.getInstance().getRummyCallbacks().logMessage("Lobby_onCreate_end", "userLogin");
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // With a pending deep link the callbacks run their own location flow. Without one,
                // a Games block for an empty container starts the full process with the stored
                // deep link params (taken and cleared), otherwise a hidden Games block starts a
                // permitted fetch with empty params.
                boolean isDeeplinkAvailable = (ConfigRummy.getInstance().getRummyCallbacks().hasPendingDeepLink(context));
                if (!isDeeplinkAvailable) {
                    if (LobbyDynamicLocationUtils.INSTANCE.isBlockedForEmptyContainer(LocationFeature.GAMES)) {
                        HashMap<String, String> originalParams = consumePendingParams();
                        onDeepLinkOpened(originalParams, "landing");
                    } else {
                        if (LobbyDynamicLocationUtils.INSTANCE.shouldHideBlock(LocationFeature.GAMES)) {
                            fetchLocationForLanding(new HashMap<String, String>(), "landing");
                        }
                    }
                } else {
                    ConfigRummy.getInstance().getRummyCallbacks().processLocationFlow(this.context);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                long endTime = System.currentTimeMillis();
                ConfigRummy.getInstance().getRummyCallbacks().setTimestamp("lobbyLoad", endTime);
                ConfigRummy.getInstance().sendMltLog();
            }catch (Exception e){
                e.printStackTrace();

            }
        }catch (Exception e){
            e.printStackTrace();
            ConfigRummy.getInstance().relaunchApp(this, "LobbyCreateCrash");
        }
    }

    /**
     * Takes the stored deep link map and replaces it with an empty one, so the params are used
     * once; a null map or a failure gives an empty map.
     */
    private HashMap<String, String> consumePendingParams() {
        try {
            if (PlayerRepository.INSTANCE.getDeepLinkMap() == null) {
                return new HashMap<String, String>();
            }
            HashMap<String, String> decodedParams = PlayerRepository.INSTANCE.getDeepLinkMap();
            PlayerRepository.INSTANCE.setDeepLinkMap(new HashMap<String, String>());
            return decodedParams;
        } catch (Exception e) {
            RummyLogger.logError(e);
            return new HashMap<String, String>();
        }
    }

    //---------------------------------------------------------------

    private void refreshWalletHeader() {

        // Amount has two decimals and a ₹ prefix in real mode, e.g. 1234.5 becomes ₹1234.50;
        // add-cash and lock visibility follow the container and beginner flag, and fun mode hides
        // the wallet layer.
        if(isReal == null)
            isReal = ConfigRummy.getInstance().getRummyModel().getAppType().isReal;

        String walletTextMsg = "";
        DecimalFormat format = new DecimalFormat("0.00");

        Float f = (isReal ? PlayerRepository.INSTANCE.getRealBalanceLiveData() : PlayerRepository.INSTANCE.getPlayBalanceLiveData()).getValue();

        walletTextMsg = (isReal ? "₹" : "").concat(format.format(f));
        headerView.setAddCashVisible(applicationContainer.isRealGamesAllowed());
        headerView.setLockVisible(PlayerRepository.INSTANCE.isBeginner());
        if (!isReal) {
            headerView.getWalletLayer().setVisibility(View.GONE);
        } else {
            headerView.getWalletLayer().setVisibility(View.VISIBLE);
            headerView.setWalletAmount(walletTextMsg);
        }
    }


    public View getHeaderView() {
        return binding.headerView;
    }

    public void refreshGamesBadge() {
        // The Games badge shows the active grid table count in the old active-game flow only.
        if (applicationContainer.getClientConfigsModel().isOldActiveGameFlow()) {
            int count = LobbyUtils.getInstance().getActiveGridTableCount();
            footerView.setNotificationCount("Games", count);
        }
    }

    //---------------------------------------------------------------

    @Override
    protected void onDestroy() {
        // Releases what can outlive the activity: forever observers, observers held by the Home
        // and carnival fragments, the disconnect alert, the static validation web view, the
        // container's current context, the location success callback and the executor.
        super.onDestroy();
        CTEncoder.getInstance().setLobbyCreated(false);
        ApxorEventMapEncoder.lobbyCreated = false;
        if (lobbyViewModel != null)
            lobbyViewModel.getDeepLinkModel().removeObserver(deepLinkModelObserver);
        if (ConfigRummy.getInstance().getLobbyCallbacks() != null) {
            ConfigRummy.getInstance().getLobbyCallbacks().onLobbyDestroyed(this);
        }
        DataRepository.INSTANCE.getAppDialogs().removeObserver(appDialogObserver);
        DataRepository.INSTANCE.getPingTime().removeObserver(pingTimeObserver);
        Fragment homePageFrag = getSupportFragmentManager().findFragmentByTag("Home");
        if (homePageFrag != null) {
            WebViewFragment webViewFragment = (WebViewFragment) homePageFrag;
            webViewFragment.removeLiveDataObservers();
        }

        final Fragment retrievedFragment = getSupportFragmentManager().findFragmentByTag("carnivalFrag");
        if (retrievedFragment != null) {
            CarnivalFragment carnivalFragment = (CarnivalFragment) retrievedFragment;
            carnivalFragment.removeLiveDataObservers();
        }


        if (lobbyDiscAlert != null)
            lobbyDiscAlert.release();

        // The shared validation web view is dropped only when it was built for this activity.
        if (cardsValidationWebView != null && cardsValidationWebView.getContext() == this) {
            cardsValidationWebView.destroy();
            cardsValidationWebView = null;
        }

        // The current context is cleared only when it still points here, so a newer activity that
        // has already set itself is left alone.
        if (applicationContainer.getCurrentContext() == this)
            applicationContainer.setCurrentContext(null);

        DynamicLocationController.INSTANCE.clearSuccessCallback();
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public void onDismiss() {
        // Called when either active-table popup closes; clearing both fields makes the next toggle
        // open a new popup.
        binding.maskForActiveGame.setVisibility(View.GONE);
        activeTablePopUpWindowTourneys = null;
        activeTablePopUpWindowGames = null;
    }

    //------------------------------------------------------------

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A stored deep link map takes priority: it goes to ConfigRummy and the intent extras are
        // ignored.
        final HashMap<String, String> firebaseMap = PlayerRepository.INSTANCE.getDeepLinkMap();
        if (!firebaseMap.isEmpty()) {
            ConfigRummy.getInstance().handleDeepLink(context, firebaseMap);
            return;
        }

        if (intent != null) {
            String customKeyAll = getString(R.string.all_FROM);
            String fromBaseline = intent.getStringExtra(customKeyAll);
            String navigateTo = getString(R.string.navigate_to);
            String gameNavigateTo = intent.getStringExtra(navigateTo);

            // The from value is compared with its leading space as written; a match opens rummy
            // school unless that fragment is already attached.
            if (fromBaseline != null && fromBaseline.equalsIgnoreCase(" rummyschool_from_game")) {
                LobbyRummySchoolFragment lobbyRummySchoolFragment = (LobbyRummySchoolFragment) getSupportFragmentManager().findFragmentByTag("LobbyRummySchool");
                if (lobbyRummySchoolFragment != null)
                    return;
                else {
                    openRummySchool("openRummySchool", "", "");
                    return;
                }
            } else if (fromBaseline != null || gameNavigateTo != null) {
                Bundle bundle = new Bundle();
                if (fromBaseline != null) {
                    bundle.putString(getString(R.string.all_FROM), fromBaseline);
                }
                if (gameNavigateTo != null) {
                    if (gameNavigateTo.equalsIgnoreCase("Cash Games") || gameNavigateTo.equalsIgnoreCase("Fun Games"))
                        bundle.putString(getString(R.string.navigate_to), gameNavigateTo);
                }
                showGamesLobby(bundle);

            }
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        dispatchLifecycleEvent("onPause");
        if (ConfigRummy.getInstance().getLobbyCallbacks() != null) {
            ConfigRummy.getInstance().getLobbyCallbacks().onLobbyPaused(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 2021 and 2022 share handling: a grant adds the tourney reminder; a denial opens
        // the app's settings when no rationale should be shown, as after the user chose not to be
        // asked again, and otherwise shows the permission dialog again.
        switch (requestCode) {
            case 2021:
            case 2022: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    TourneyReminderUtils.getInstance().addTourneyReminder(context, applicationContainer.getTourneyGameDefStatus(), RummyLobbyActivity.class.getSimpleName());
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (permissions.length > 0) {
                            if (!shouldShowRequestPermissionRationale(permissions[0])) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } else {
                                RuntimePermissionUtils.getInstance().showPermissionDialog(permissions[0], requestCode, this, false);
                            }
                        }
                    }
                }
                return;
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resume work: refresh the display and orientation lock, notify listeners and callbacks,
        // finish a tracked splash activity, register this activity as current, clear in-game state
        // and redirection, run first-resume work once, refresh badges, replay a stored deep link
        // and resume the location permission flow.
        CommunicationHandler.getInstance().onLobbyResume();
        DisplayUtils.getInstance().refreshDisplay(this);
        LobbyUtils.getInstance().applyOrientationLock(this);
        dispatchLifecycleEvent("onResume");

        // The tracked context is cast to SplashActivity and finished.
        if (ConfigRummy.getInstance().getTrackedContext() != null) {
            ((SplashActivity) ConfigRummy.getInstance().getTrackedContext()).finish();
        }

        if (ConfigRummy.getInstance().getLobbyCallbacks() != null) {
            ConfigRummy.getInstance().getLobbyCallbacks().onLobbyResumed(this);
        }

        applicationContainer.setCurrentContext(this);
        // Being back in the lobby marks the player as not in a game.
        applicationContainer.getPlayer().setInGame(false);
        CommunicationHandler.getInstance().setActivity(this);
        // the platform's screen on top, as its own screens set it (a logout reads it to open the login screen)
        AppDataContainer.getInstance().setTopActivity(this);

        // The redirection a closed table left is reset to None whenever the lobby resumes.
        TableUtil.getInstance().setRedirection(GameConstants.Redirection.None);
        TableUtil.getInstance().resetRedirection(GameConstants.Redirection.None);
        // First resume only: lack games are processed and the validation web view is added after
        // the configured delay.
        if (!isOnResumeCalled) {
            isOnResumeCalled = true;
            new LackUtil().processLackGames(context, applicationContainer);
            new Handler().postDelayed(this::initCardsValidationWebView, applicationContainer.getClientConfigsModel().getCardsValidationDelay());
        }

        refreshGamesBadge();
        refreshTourneysBadge();
        resetFooterCount();
        // Let's process the deeplink
        if (PlayerRepository.INSTANCE.getDeepLinkMap().size() > 0) {
            // The stored map is read again when the runnable runs 500 ms later, so it uses the map
            // as it is then; failures are dropped.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run() {
                    try {
                        ConfigRummy.getInstance().handleDeepLink(getContext(RummyLobbyActivity.this), PlayerRepository.INSTANCE.getDeepLinkMap());
                    } catch (Exception e) {

                    }

                }
            }, 500);
        }
        observeSignupTooltip();
        CTEventSender.getInstance().sendEvent("Rummy_c_Rummylobbyload", CTEncoder.getInstance().buildUsernameBasicEvent());
        ConfigRummy.getInstance().getRummyCallbacks().logErrorEvent("Rummy_c_Rummylobbyload", PlotlineEncoder.getPlotlineAttributes());
        if (ConfigRummy.getInstance().getRummyModel().getAppType().equals(ModelRummy.AppType.paps)) {
            CTEventSender.getInstance().sendEvent("Rummy_c_Rummylobbyload", CTEncoder.getInstance().buildUsernameBasicEvent());
        }
        showPromptDialog();
            // After a location permission request, 500 ms later and once the activity has resumed
            // at least once, the flag is cleared and the location process runs with empty params
            // and source addtable.
            if (LobbyDynamicLocationUtils.INSTANCE.isLocationPermissionRequested()) {
                new Handler().postDelayed(new Runnable()
                {
                    @Override public void run() {
                        if (isResumeCalled(RummyLobbyActivity.this)) {
                            LobbyDynamicLocationUtils.INSTANCE.clearLocationFlag();
                            onDeepLinkOpened(new HashMap<String, String>(),"addtable");
                        }
                    }
                },
                        500);
            }
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (ConfigRummy.getInstance().getLobbyCallbacks() != null) {
            ConfigRummy.getInstance().getLobbyCallbacks().onLobbyStarted(this);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Power saving mode is checked each time the lobby stops.
        PowerSavingModeUtils.getInstance().checkPowerSavingMode(this);

        if (ConfigRummy.getInstance().getLobbyCallbacks() != null) {
            ConfigRummy.getInstance().getLobbyCallbacks().onLobbyStopped(this);
        }
    }


    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        DisplayUtils.getInstance().logMessage("RummyLobbyActivity", "onUserInteraction 1");
        // Non-platform apps restart the session timer with 3 * 3600 = 10800 on each interaction,
        // when that timer is registered.
        if (!ConfigRummy.getInstance().getRummyModel().getAppType().isPlatform) {
            AppSessionTimer appTimer = (AppSessionTimer) ThreadMonitors.getInstance().getTimer(AppSessionTimer.class.getSimpleName());
            if (appTimer != null) {
                appTimer.restartWithTime(3 * 3600);
                DisplayUtils.getInstance().logMessage("RummyLobbyActivity", "onUserInteraction 2");
            }
        }
        try {
            DisplayUtils.getInstance().refreshDisplay(context);
        } catch (Exception e) {

        }


        DisplayUtils.getInstance().logMessage("RummyLobbyActivity", "onUserInteraction 3");
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The display is refreshed when the window regains focus.
        if (hasFocus) {
            DisplayUtils.getInstance().refreshDisplay(this);
        }
    }


    private void onSegmentsChanged(Boolean enabled) {
        // Segments are synced when the promo-visible value is true.
        if(enabled) {
            syncSegmentData();

        }
    }

    public void resetFragmentsOnOrientation() {
        // Each fragment is removed with commitNow, so the removal is finished before the next tag
        // is checked and before reselectCurrentFooterTab adds fresh ones; the footer selection is
        // kept, so the same section comes back.
        try {
            for (String tag : fragmentTags) {
                RummyLogger.logDebug("Orientation Update - Checking Fragment: " + tag);
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment != null) {
                    RummyLogger.logDebug("Orientation Update - Resetting: " + fragment.getClass().getSimpleName());
                    if (fragment instanceof AdvancedLobbyComposeFragment) {
                        gamesLobbyFragment = null;
                    }
                    getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
                }
            }
        } catch (Exception e) {
            RummyLogger.logError(e);
        }
        RummyLogger.logDebug("Orientation Update - Current Index: "+footerView.getSelectedIndexKey());
        reselectCurrentFooterTab();
    }

    //------------------------------------------------------------

    private void checkActivityListener() {
        ActivityListener.trackActivityResumed(this);
    }

    private void onConnectivityPing(Integer latency) {

        // Each player count update posts an activity-resumed report to the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            checkActivityListener();
        });
    }

    //-------------------------------------------------------------

    private void showAceLevelDialog(AceLevel aceLevel){
        // Needs a level and the AceLevelUI feature; an existing sheet is dismissed before a new
        // one is shown, and the LiveData is reset to null so the same level is not shown twice.
        if (aceLevel == null || !RedirectionUtils.isFeatureEnabled("AceLevelUI"))
            return;

        Fragment aceLevelDialog = getSupportFragmentManager().findFragmentByTag("levelIncreaseDialog");
        if (aceLevelDialog != null) {
            AceLevelBottomSheetFragment fragment = ((AceLevelBottomSheetFragment) aceLevelDialog);
            fragment.dismiss();
        }

        AceLevelBottomSheetFragment aceLevelBottomSheetFragment = new AceLevelBottomSheetFragment();
        aceLevelBottomSheetFragment.show(((RummyLobbyActivity) context).getSupportFragmentManager(), "levelIncreaseDialog");

        DataRepository.INSTANCE.getAceLevelDialogInfo().setValue(null);
    }


    //-----------------------------------------------------------
    /**
     * Game pass challenges in carnival
     */

    private void observeCarnivalPopup() {
        try {
            DataRepository.INSTANCE.getCarnivalPopUp().observe(this, carnivalPopupModel -> onCarnivalPopup(carnivalPopupModel));
        } catch (Exception e) {
            RummyLogger.logError(e);
        }
    }

    //--------------------------------------------------------

    private void onCarnivalPopup(CarnivalPopupModel carnivalPopupModel) {
        // hps app types ignore carnival popups.
        if (carnivalPopupModel == null)
            return;

        if (ConfigRummy.getInstance().getRummyModel().getAppType() == ModelRummy.AppType.hps)
            return;

        // A previous challenge tooltip is dismissed before a new one is shown.
        SimpleTooltip mCarnivalChallengeTooltip = TourToolTips.getInstance().getTooltip("CARNIVAL_CHALLENGE_TOOLTIP", null);
        if (mCarnivalChallengeTooltip != null) {
            if (mCarnivalChallengeTooltip.isShowing()) {
                mCarnivalChallengeTooltip.dismiss();
            }
        }

        // The tooltip appears only on the Games tab with no carnival fragment attached, anchored
        // to the Home tab and dismissed after bannerDisplayTime seconds, e.g. 5 gives 5000 ms.
        if (footerView != null) {
            if (getSupportFragmentManager().findFragmentByTag("carnivalFrag") == null) {
                if (footerView.getSelectedIndexKey().equalsIgnoreCase("Games")) {
                    SimpleTooltip challengeTooltip = TourToolTips.getInstance().createCarnivalChallengeTooltip(context, footerView.getTabRootByKey("Home"), carnivalPopupModel, null);
                    if (challengeTooltip != null) {
                        challengeTooltip.setTag("CARNIVAL_CHALLENGE_TOOLTIP");
                        challengeTooltip.show();
                        new Handler().postDelayed(() -> dismissCarnivalTooltip(challengeTooltip), (carnivalPopupModel.getBannerDisplayTime() * 1000L));
                    }
                }
            }
        }

        // The popup type is the status when it is completed (ignoring case), else Progress; the
        // event is sent and the popup cleared whether or not the tooltip showed.
        String mCurrPopupType = "";

        if ("completed".equalsIgnoreCase(carnivalPopupModel.getStatus())) {
            mCurrPopupType = carnivalPopupModel.getStatus();
        } else {
            mCurrPopupType = "Progress";
        }

        String baseLine = "Rummy_c_Communication_Displayed";
        CTEventSender.getInstance().sendEvent(baseLine, CTEncoder.getInstance().buildBannerEvent(
                "lobby",
                "Challenge",
                mCurrPopupType,
                carnivalPopupModel.getChallengeId(),
                carnivalPopupModel.getMainTitle(),
                carnivalPopupModel.getTitle(),
                carnivalPopupModel.getHighlightText()
        ));
        DataRepository.INSTANCE.clearCarnivalPopUp(carnivalPopupModel);
    }

    //--------------------------------------------------------

    /**
     * Observes the communication center pop ups
     */

    private void observeCommunicationCenter() {
        DataRepository.INSTANCE.getCommCenterPopUp().observe(this, new Observer<CommunicationCenterPopUpModel>()
        {
            @Override
            public void onChanged(CommunicationCenterPopUpModel communicationCenterPopUpModel) {
                onCommunicationPopup(communicationCenterPopUpModel);
            }
        });
    }


    /**
     * Same pattern as the carnival popup, with displayTime seconds; unlike it, a null tooltip on
     * the Games path returns before the event is sent and before the popup is cleared.
     */
    private void onCommunicationPopup(CommunicationCenterPopUpModel commPopUpModel) {
        try {
            if (commPopUpModel == null)
                return;

            if (ConfigRummy.getInstance().getRummyModel().getAppType() == ModelRummy.AppType.hps)
                return;

            SimpleTooltip mRtcBannerTooltip = TourToolTips.getInstance().getTooltip("RTC_BANNER_TOOLTIP", null);
            if (mRtcBannerTooltip != null) {
                if (mRtcBannerTooltip.isShowing()) {
                    mRtcBannerTooltip.dismiss();
                }
            }

            if (footerView != null) {

                if (getSupportFragmentManager().findFragmentByTag("carnivalFrag") == null) {
                    if (footerView.getSelectedIndexKey().equalsIgnoreCase("Games")) {
                        SimpleTooltip bannerTooltip = TourToolTips.getInstance().createGamePassTooltip(context, footerView.getTabRootByKey("Home"), commPopUpModel);
                        if (bannerTooltip != null) {
                            bannerTooltip.setTag("RTC_BANNER_TOOLTIP");
                            bannerTooltip.show();
                            new Handler().postDelayed(() -> dismissRtcTooltip(bannerTooltip), (commPopUpModel.getDisplayTime() * 1000L));
                        } else {
                            return;
                        }
                    }
                }
            }

            String popUpType = LobbyUtils.getInstance().getProgressStage(commPopUpModel);

            //--------------------cleverTap-------------------
            final String baseline = "Rummy_c_Communication_Displayed";

            CTEventSender.getInstance().sendEvent(baseline, CTEncoder.getInstance().buildLobbyViewEvent("Lobby", commPopUpModel.getVoucherID(),
                    popUpType, commPopUpModel.getTitle()));

            //-----------------cleverTap-----------------

            DataRepository.INSTANCE.clearCommCenterPopUp(commPopUpModel);
        } catch (Exception e) {
            RummyLogger.logError(e);
        }
    }
//--------------------------------------------------------


    public void onLoginMissionChanged(boolean isVisibleForLogin) {
        // The login mission is checked only when the user details give changePassword as false and
        // KYC is done.
        try {
            String loginSource = "";
            HashMap<String, String> userDetailsMap = ConfigRummy.getInstance().getUserDetailsMap();
            if (userDetailsMap != null) {
                loginSource = userDetailsMap.get("changePassword");
                if (("false").equalsIgnoreCase(loginSource) && PlayerRepository.INSTANCE.isKycDone()) {
                    showLobbyMission("loginMissionFlag");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//-------------------------------------------

    public void onLobbyMissionsChanged(boolean isVisibleFromApxor) {
        // Requires changePassword false and PAN verified; the self-excluded flag is cleared before
        // the lobby mission is checked.
        try {
            String source = "";
            HashMap<String, String> userDetailsMap = ConfigRummy.getInstance().getUserDetailsMap();
            DisplayUtils.getInstance().logDebug("lobby missions checkfor lobbyMissionsFlag in showLobbyMissionWebView():::" + PlayerRepository.INSTANCE.isPanVerified());
            if (userDetailsMap != null) {
                source = userDetailsMap.get("changePassword");
                if (("false").equalsIgnoreCase(source) && PlayerRepository.INSTANCE.isPanVerified()) {
                    PlayerRepository.INSTANCE.setSelfExcludedFlag(false);
                    showLobbyMission("lobbyMissionFlag");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    //--------------------------------------------------------

    /**
     * Refreshes the active tables badge on the tourneys tab
     */

    public void refreshTourneysBadge() {
        // The Tourneys badge shows the active tourney table count in the old active-game flow
        // only.
        if (applicationContainer.getClientConfigsModel().isOldActiveGameFlow()) {
            int count = LobbyUtils.getInstance().getActiveTourneyTableCount();

            footerView.setNotificationCount("Tourneys", count);

        }
    }

    private void loadInitialFragment() {
        // Blocked accounts start on Home, others on Games; for platform app types Home itself goes
        // on to Games.
        if (PlayerRepository.INSTANCE.isAccountBlocked()){
            showHomeFragment(null);
        }
        else {
            showGamesLobby(null);
        }
    }


    @Override
    public void onDisplayUnitsLoaded(ArrayList<CleverTapDisplayUnit> unitData) {

        // Each unit is routed by its displayType extra (ignoring case): rummycustomfooter builds a
        // dynamic footer tab, RummyTargetedUpgrade passes RummyVersionData to the store callback,
        // anything else goes to sendDisplayUnitData; one failing unit ends the loop for the rest.
        if (unitData != null) {
            try {
                HashMap unitDataMap;
                for (int i = 0; i < unitData.size(); i++) {

                    CleverTapDisplayUnit unit = unitData.get(i);
                    String unitId = unit.getUnitID();

                    unitDataMap = unit.getCustomExtras();
                    DisplayUtils.getInstance().logMessage("RummyLobbyActivity", "onDisplayUnitsLoaded() displaytype:" + unitDataMap.get("displayType") + "...unitData" + unitDataMap + "....unit" + unit);
                    if ("rummycustomfooter".equalsIgnoreCase((String) unitDataMap.get("displayType"))) {

                        DynamicFooterModel customFooter = new DynamicFooterModel();
                        String tileText = (String) unitDataMap.get("tileText");
                        customFooter.setFooterTitle(tileText);
                        customFooter.setActiveIconURL((String) unitDataMap.get("activeIcon"));
                        customFooter.setInActiveIconURL((String) unitDataMap.get("inActiveIcon"));

                        // The unit id is put in the map under a23_trk_ctid before the map becomes
                        // the footer's redirection map.
                        unitDataMap.put("a23_trk_ctid", unitId);
                        customFooter.setRedirectionMap(unitDataMap);

                        String typeKey = (String) unitDataMap.get("typeKey");
                        if (typeKey != null) {
                            customFooter.setTypeKey(typeKey);
                        }
                        // The footer model is stored, the unit marked as viewed, the footer
                        // refreshed, and then the custom footer event sent with the tile text.
                        applicationContainer.setCTNativeDisplayDynamicFooterModel(customFooter);

                        CTUtil.INSTANCE.pushDisplayUnitAsViewed(unitId);
                        new FooterUtil().refreshFooter();

                        CTEncoder.getInstance().sendCustomFooterEvent(tileText);
                    } else if ("RummyTargetedUpgrade".equalsIgnoreCase((String) unitDataMap.get("displayType"))) {
                        // Rummy Targeted Upgrade
                        String upgradeJson = (String) unitDataMap.get("RummyVersionData");

                        if(ConfigRummy.getInstance().getUpgradeCallbacks() != null) {
                            ConfigRummy.getInstance().getUpgradeCallbacks().openStore(context, upgradeJson);
                        }
                    } else {
                        if (ConfigRummy.getInstance().getRummyCallbacks() != null) {
                            HashMap<String, String> map = new HashMap<>();
                            ArrayList<CleverTapDisplayUnitContent> contents = unitData.get(i).getContents();
                            // Only the first content entry is read, and an empty media string adds
                            // no imageUrl.
                            if (contents.get(0) != null) {
                                if (contents.get(0).getMedia() != null && !"".equalsIgnoreCase(contents.get(0).getMedia())) {
                                    map.put("imageUrl", contents.get(0).getMedia());
                                }
                            }

                            unitDataMap.putAll(map);

                            ConfigRummy.getInstance().getRummyCallbacks().sendDisplayUnitData(unitDataMap);
                        }
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void hideHeaderAndFooter() {
        footerView.setVisibility(View.GONE);
        headerView.setVisibility(View.GONE);
    }

    public void showFooterAndHeader() {
        footerView.setVisibility(View.VISIBLE);
        headerView.setVisibility(View.VISIBLE);
    }

    protected void showPromptDialog() {
        try {
            // The update prompt shows when an in-app update download is complete, the app is not a
            // platform type and prompts are not suppressed; onCreate and onResume both call this.
            if (ConfigRummy.getInstance().getInAppUpdateDownloadComplete() && !ConfigRummy.getInstance().getRummyModel().getAppType().isPlatform && !ConfigRummy.getInstance().isPromptSuppressed()) {
                DisplayUtils.getInstance().createPopup(binding.getRoot(), this).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
