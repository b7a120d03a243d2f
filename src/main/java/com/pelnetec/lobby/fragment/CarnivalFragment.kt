/*
 * Hosts the carnival web page in a WebView and passes JSON messages in both directions between
 * that page and the native app. The page calls redirectTo on the "android" JavaScript interface,
 * and handleRedirect parses each message into a WebviewFragmentModel and dispatches on its type or
 * tokentype to app callbacks, deep links, leaderboards or closing the lobby. Data from the app
 * reaches the page through LiveData observers registered in onViewCreated; most of them end in
 * sendToReact, which evaluates window.dataToClient only after typeTokenReceived is set by the
 * page's token message. Until then some data waits in PlayerRepository, and sendTokenCallback
 * sends the stored player token, login message and favourite list. onDestroy removes the observers
 * and tears the WebView down on the main thread.
 */
package com.pelnetec.lobby.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.example.pendo_plotline.PlotlineHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelnetec.R
import com.pelnetec.common.WebviewFragmentModel
import com.pelnetec.db.DataRepository
import com.pelnetec.db.Network
import com.pelnetec.db.PlayerRepository
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.logging.RummyLogger
import com.pelnetec.preferences.AppDataPref
import com.pelnetec.rummylobby.activity.RummyLobbyActivity
import androidx.fragment.app.FragmentActivity
import com.app.games.communication.CommunicationHandler
import com.pelnetec.startup.ConfigRummy
import com.pelnetec.startup.EnvironmentManager
import com.pelnetec.startup.model.ModelRummy
import org.json.JSONObject
import java.lang.reflect.Type

class CarnivalFragment : Fragment {
    /**
     * Assigned in onViewCreated and set to null by scheduleWebViewDestroy; every use goes through
     * ?., so calls made after teardown do nothing.
     */
    private var webView: WebView? = null
    /**
     * Gate for all outgoing messages: sendToReact drops data while this is false. It is set by
     * sendTokenCallback and reset in onViewCreated and before each reload, and observers read it
     * to decide between sending now and storing in PlayerRepository.
     */
    private var typeTokenReceived = false
    /**
     * Becomes false only after a main-frame load error; loadUrlIfNotLoaded reloads only while it
     * is false, so one Connected network status after a failure triggers exactly one reload.
     */
    private var isPageLoaded = true
    private var pf_parent_webrl: RelativeLayout? = null
    private var welcomePageProgressbar: ProgressBar? = null
    private var source: String? = null
    /**
     * Set when a load starts; the first closeLoader afterwards reports the elapsed time and sets
     * it to -1, so later closeLoader messages carry no duration.
     */
    private var pageLoadStartTime: Long = 0
    /**
     * Nothing in this class assigns it, so every updateUserFlag call receives false.
     */
    private var checkandReturnPreConversionFlag = false
    /**
     * Compared with "carnival": that value makes closeClient and playNowEvent close the lobby, and
     * makes onResume open the settings screen.
     */
    private var from: String? = null
    /**
     * An empty value together with source "carnivalLandingPage" selects the CarnivalHome route;
     * any other value, including null, selects TrackChallenge.
     */
    private var cameFrom: String? = null
    /**
     * Filled by the constructor and replaced in onAttach; this is the context handed to callbacks
     * and dialogs, not the Fragment's own getContext().
     */
    private var context: Context? = null

    /**
     * Needed when the system recreates the fragment; in that case source, from and cameFrom come
     * back from the saved Bundle in onCreate.
     */
    constructor() {}
    constructor(context: Context, source: String, from: String, cameFrom: String) : this() {
        this.source = source
        this.from = from
        this.cameFrom = cameFrom
        this.context = context
    }

    /**
     * Must run after the view exists because it observes with viewLifecycleOwner; each observer
     * then stops on its own when the view is destroyed. Every observer body catches its own
     * exceptions, so one failing update does not stop later ones.
     */
    private fun observeRepositoryData() {
        /*
        *  Observe the Data Repository for network changes
        * */
        try {
            DataRepository.networkStatus.observe(viewLifecycleOwner) { network ->
                try {
                    DisplayUtils.getLogger().logInfo("alex checkfor networkStatus in webview fragment::$network")
                    // A null status is skipped; only Connected acts, and loadUrlIfNotLoaded
                    // decides whether anything is reloaded.
                    if (network == null) return@observe
                    when (network) {
                        Network.Connected -> loadUrlIfNotLoaded()
                        else -> {}
                    }
                } catch (e: Exception) {
                    RummyLogger.logException(e)
                }
            }

            // Ask the page to hide its loader whenever pseudo live changes
            PlayerRepository.loaderToShowLiveData.observe(
                viewLifecycleOwner
            ) {
                try {
                    // The emitted value is ignored; every change sends {"type":"hideLoader"} to
                    // the page.
                    sendTypeToReact("hideLoader")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            /*
            *  Observe for kyc verification
            * */
            PlayerRepository.pushToKycLiveData.observe(viewLifecycleOwner) { pushToKyc ->
                try {
                    sendPushToKyc(pushToKyc)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            /*
            * Observe player messages and forward them as balance updates
            * */
            PlayerRepository.balanceUpdateLiveData.observe(viewLifecycleOwner) { message ->
                try {
                    sendBalanceUpdate(message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Before the token arrives, sendToReact would drop the value, so it is kept through
            // setCarnivalValue; after the token arrives it is sent directly.
            PlayerRepository.carnivalPageLiveData.observe(viewLifecycleOwner) {
                try {
                    DisplayUtils.getLogger().logInfo("carnival Page alex checkfor homepage order observer  typeTokenReceived..." + typeTokenReceived + ".." + it)
                    if (!typeTokenReceived) {
                        DisplayUtils.getLogger().logDebug("Carnival_landing", "mira_carnival4" + typeTokenReceived + ".." + it)
                        PlayerRepository.setCarnivalValue(it)
                    } else {
                        DisplayUtils.getLogger().logDebug("Carnival_landing", "mira_carnival3$typeTokenReceived..$it")
                        sendToReact(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            PlayerRepository.kycLiveData.observe(viewLifecycleOwner) {
                try {
                    DisplayUtils.getLogger().logInfo("carnivalPage_LBData" + typeTokenReceived + "...source.." + source)
                    // Acts only for the carnivalLandingPage source. Before the token the value is
                    // stored as the player token, which sendTokenCallback sends once and then
                    // clears; for other sources the value is ignored.
                    if (typeTokenReceived && "carnivalLandingPage".equals(source, ignoreCase = true)) {
                        DisplayUtils.getLogger().logDebug("carnivalPage", "sendLBDataToReact::$it")
                        sendToReact(it)
                    } else if ("carnivalLandingPage".equals(source, ignoreCase = true)) {
                        DisplayUtils.getLogger().logDebug("carnivalPage", "setLbData$it")
                        PlayerRepository.setPlayerToken(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            PlayerRepository.aceLevelStringValue.observe(viewLifecycleOwner) {
                try {
                    sendAceLevelUpdate(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The emitted value itself is unused; each change drains the favourite list. Returning
            // early before the token keeps the entries in the list for sendTokenCallback.
            PlayerRepository.carnivalProtocolLiveData.observe(viewLifecycleOwner) {
                if (!typeTokenReceived) return@observe
                try {
                    // Each stored protocol is sent to the page and also reported through
                    // handleServerMessage under "protocol". The list is then cleared so nothing is
                    // sent twice.
                    for (i in PlayerRepository.getFavouriteList()) {
                        sendToReact(i)
                        val data = JSONObject()
                        data.put("protocol", i)
                        ConfigRummy.getInstance().getRummyCallbacks().handleServerMessage(data, "Carnival socket_data_to_react", "carnival")
                    }
                    PlayerRepository.getFavouriteList().clear()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wraps a single value as {"type": value}, for example "hideLoader" becomes
     * {"type":"hideLoader"}, by building an org.json object and re-serialising it through Gson
     * before handing the string to sendToReact.
     */
    fun sendTypeToReact(value: String?) {
        try {
            val map = HashMap<String, String?>()
            map["type"] = value
            val mapObject = JSONObject(map)
            val jsonObject = JsonParser().parse(mapObject.toString()) as JsonObject
            val gson = Gson()
            sendToReact(gson.toJson(jsonObject))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called when the page reports its token callback: marks the token as received, sends the token model
     * and then the stored carnival and login data to the page.
     */
    fun sendTokenCallback() {
        // The flag must be set before the first sendToReact, otherwise the token model sent next
        // would be dropped by the gate.
        try {
            val tokenPostData: String
            val tokenModel = ConfigRummy.getInstance().rummyCallbacks.defaultWebviewModel
            typeTokenReceived = true
            val gson = Gson()
            tokenPostData = gson.toJson(tokenModel)
            sendToReact(tokenPostData)
            val delayHandler = Handler()
            // Posted with a 5 ms delay so that the stored data follows the token model instead of
            // racing it.
            delayHandler.postDelayed({
                var playerTokenData: String?
                if ("carnivalLandingPage".equals(source, ignoreCase = true)) {
                    DisplayUtils.getLogger().logDebug("carnivalPage", "getCarnivalUpdatedData" + source)
                    playerTokenData = PlayerRepository.getPlayerToken()
                    if (playerTokenData != null) {
                        DisplayUtils.getLogger().logDebug("carnivalPage", "getCarnivalUpdatedData" + playerTokenData)
                        sendToReact(playerTokenData)
                        PlayerRepository.setPlayerToken(null)
                    }
                }
                // The login message is sent whenever one is stored; unlike the player token, it is
                // not cleared here.
                playerTokenData = PlayerRepository.loginMessage
                if (playerTokenData != null) sendToReact(playerTokenData)
                // This is the same drain as the carnivalProtocolLiveData observer: each queued
                // protocol is sent, reported to handleServerMessage and then the list is cleared.
                for (i in PlayerRepository.getFavouriteList()) {
                    sendToReact(i)
                    val data = JSONObject()
                    data.put("protocol", i)
                    ConfigRummy.getInstance().getRummyCallbacks().handleServerMessage(data, "Carnival socket_data_to_react", "carnival")
                }
                PlayerRepository.getFavouriteList().clear()
            }, 5)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the teardown to the main looper because the WebView must be touched on the UI thread,
     * while callers include the JavaScript bridge thread. The null checks and the reset of webView
     * make repeated calls do nothing.
     */
    fun scheduleWebViewDestroy() {
        try {
            val mainHandler = Handler(Looper.getMainLooper())
            val myRunnable = Runnable {
                try {
                    if (pf_parent_webrl != null && webView != null) {
                        pf_parent_webrl?.removeView(webView)
                        webView?.removeAllViews()
                        webView?.destroy()
                        webView = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            mainHandler.post(myRunnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun closeLobbyActivity() {
        try {
            // Casts the current activity to RummyLobbyActivity; if it is some other type, the
            // ClassCastException is caught and nothing is removed.
            if (ConfigRummy.getInstance().currentActivity != null) {
                (ConfigRummy.getInstance().currentActivity as RummyLobbyActivity).removeCarnivalFragment()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun forwardToSocket(data: String?) {
        // Passes the page's raw JSON message unchanged to the app's deep-link callback.
        ConfigRummy.getInstance().rummyCallbacks.handleDeepLink(data)
    }

    /*
    * Load the Welcome Page for the user
    * */
    fun loadWelcomeUrl() {
        try {
            DisplayUtils.getLogger().logInfo("alex checkfor subscription status::" + checkandReturnPreConversionFlag + "....source.." + source + ".." + from + ".....cameFrom.." + cameFrom)
            val base: String
            val stringBuilder = StringBuilder()
            stringBuilder.append(EnvironmentManager.PLATFORM_WEB_IP)
            if ("carnivalLandingPage".equals(source, ignoreCase = true) && "".equals(cameFrom, ignoreCase = true)) {
                if (ConfigRummy.getInstance().rummyModel.environmentType !== ModelRummy.EnvironmentType.PROD) {
                    base = "homepagev2/index.html#/CarnivalHome"
                    stringBuilder.append(base)
                } else {
                    base = "homepagev3/index.html#/CarnivalHome"
                    stringBuilder.append(base)
                }
            } else {
                if (ConfigRummy.getInstance().rummyModel.environmentType !== ModelRummy.EnvironmentType.PROD) {
                    base = "homepagev2/index.html#/TrackChallenge"
                    stringBuilder.append(base)
                } else {
                    base = "homepagev3/index.html#/TrackChallenge"
                    stringBuilder.append(base)
                }
            }
            DisplayUtils.getLogger().logInfo("new welcome page url generated for welcome page::$stringBuilder")
            webView?.loadUrl(stringBuilder.toString())
            ConfigRummy.getInstance().rummyCallbacks.updateUserFlag("URLInitiated", checkandReturnPreConversionFlag, source)
            // The start time is recorded after loadUrl; closeLoader subtracts it to report
            // load_to_loaded.
            pageLoadStartTime = System.currentTimeMillis()
            ConfigRummy.getInstance().rummyCallbacks.trackEvent("Carnival Url load start")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        try {
            super.onAttach(context)
            // The context the fragment is attached to replaces any context passed to the
            // constructor.
            this.context = context
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the routing strings saved by onSaveInstanceState so a fragment recreated
        // through the no-arg constructor loads the same route.
        if (savedInstanceState != null) {
            source = savedInstanceState.getString("source")
            from = savedInstanceState.getString("from")
            cameFrom = savedInstanceState.getString("cameFrom")
        }
    }

    /**
     * Parses a comma-separated list of key-dash-value pairs into a map. For example,
     * "Game-Rummy,Location-Home" gives {Game=Rummy, Location=Home}. Entries without "-" are
     * skipped, "a-b-c" keeps only a=b, "k-" gives k="" because trailing empty parts are dropped,
     * and a repeated key keeps its last value. Null or empty input returns an empty map.
     */
    fun parseGameParams(cTResponse: String?): HashMap<String, String> {
        val responseUrlParams = HashMap<String, String>()
        try {
            if (cTResponse != null && !"".equals(cTResponse, ignoreCase = true) && cTResponse.length > 0) {
                val params = cTResponse.split(",").dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (params != null && params.size > 0) {
                    for (i in params.indices) {
                        if (params[i].contains("-")) {
                            val keyValuePairs = params[i].split("-").dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            var key = ""
                            var value = ""
                            if (keyValuePairs != null && keyValuePairs.size > 0 && !"".equals(
                                    keyValuePairs[0],
                                    ignoreCase = true
                                )
                            ) {
                                key = keyValuePairs[0]
                            }
                            if (keyValuePairs != null && keyValuePairs.size > 1 && !"".equals(
                                    keyValuePairs[1],
                                    ignoreCase = true
                                )
                            ) {
                                value = keyValuePairs[1]
                            }
                            responseUrlParams[key] = value
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return responseUrlParams
    }

    /**
     * Called on the WebView's JavaScript bridge thread, which is why UI work below is posted to
     * the main looper. The message is parsed once into a WebviewFragmentModel and only the first
     * matching branch runs. The closeClient check comes before the tokentype check, so a message
     * carrying both only closes the client.
     */
    fun handleRedirect(message: String?) {
        try {
            DisplayUtils.getLogger().logInfo("new welcome page alex checkfor message in handleRedirectTo::$message")
            val fragmentModel: WebviewFragmentModel?
            var params: HashMap<String?, String?>
            val gson = Gson()
            fragmentModel = gson.fromJson(message, WebviewFragmentModel::class.java)
            if (fragmentModel != null) {
                var type = fragmentModel.type
                var tokenType = fragmentModel.tokentype
                val trackEvent: String
                // closeClient closes the lobby and the WebView only when from is "carnival";
                // otherwise it is ignored.
                if (type != null && type.equals("closeClient", ignoreCase = true)) {
                    if ("carnival".equals(from, ignoreCase = true)) {
                        closeLobbyActivity()
                        scheduleWebViewDestroy()
                    }
                } else if (tokenType != null && tokenType.equals("token", ignoreCase = true)) {
                    // The token callback is recognised by tokentype, not type, and starts sending
                    // through sendTokenCallback.
                    sendTokenCallback()
                    ConfigRummy.getInstance().rummyCallbacks.updateUserFlag("Token_Callback_Received", checkandReturnPreConversionFlag, source)
                } else if (type != null && "redeemCTEvent".equals(type, ignoreCase = true)) {
                    ConfigRummy.getInstance().rummyCallbacks.setReferralCode(message)
                } else if (type != null && "plotLineEvent".equals(type, ignoreCase = true)) {
                    ConfigRummy.getInstance().rummyCallbacks.setSessionToken(message.orEmpty())
                } else if (type != null && "webCTEvent".equals(type, ignoreCase = true)) {
                    ConfigRummy.getInstance().rummyCallbacks.setRegion(message)
                } else if (type != null && "trackTime".equals(type, ignoreCase = true)) {
                    ConfigRummy.getInstance().rummyCallbacks.trackEvent(message)
                } else if (type != null && type.equals("goToLobby", ignoreCase = true)) {
                    // goToLobby needs no handling here
                } else if (type != null && type.equals("addCashProcessPayLoad", ignoreCase = true)) {
                    if (ConfigRummy.getInstance().rummyCallbacks != null) {
                        ConfigRummy.getInstance().rummyCallbacks.openAddCash(context, 0, null)
                    }
                } else if (type != null && type.equals("playNowEvent", ignoreCase = true)) {
                    DisplayUtils.getLogger().logDebug("playnowEvent", "playnow")
                    if ("carnival".equals(from, ignoreCase = true)) {
                        closeLobbyActivity()
                        scheduleWebViewDestroy()
                    }
                    // The lobby is closed first when from is "carnival". Then the whole message is
                    // parsed again as a map and passed to launchWithParams, so every top-level
                    // field of the page message becomes a launch parameter.
                    ConfigRummy.getInstance().rummyCallbacks.launchWithParams(context, Gson().fromJson(message, HashMap::class.java) as HashMap<String, String>)
                } else if (type != null && type.equals("ctEventSource", ignoreCase = true)) {
                    ConfigRummy.getInstance().rummyCallbacks.showSnackbar(message)
                } else if (type != null && type.equals("openGamesLobby", ignoreCase = true)) {
                    params = HashMap()
                    params["Location"] = "GameTabs"
                    // Opens the games lobby through the deep-link handler with Location=GameTabs.
                    ConfigRummy.getInstance().handleDeepLink(context, params)
                } else if (type != null && type.equals("openLeaderboard", ignoreCase = true) || (type.equals(
                        "Leaderboard",
                        ignoreCase = true
                    ) || type.equals("SkillPointsLeaderBoard", ignoreCase = true))
                ) {
                    // Reached for openLeaderboard, Leaderboard or SkillPointsLeaderBoard, in any
                    // letter case. The last two checks use Kotlin's null-tolerant equals, so a
                    // null type does not match here.
                    CommunicationHandler.getInstance().openLeaderboard(context, "homePage", fragmentModel.leaderBoardData, type)
                } else if (type != null && type.equals("openGPSBlockedAlert", ignoreCase = true)) {
                    ConfigRummy.getInstance().rummyCallbacks.openMenu(context)
                } else if (type != null && type.equals("closeLoader", ignoreCase = true)) {
                    // The progress bar is hidden on the main thread because this runs on the
                    // bridge thread. The load time is computed right away: for example, a start at
                    // 1000 ms and closeLoader at 3500 ms reports load_to_loaded 2500, and a later
                    // closeLoader sends an empty object because the start is then -1.
                    val welcomePageLoadMainHandler = Handler(Looper.getMainLooper())
                    val welcomePageLoadRunnable = Runnable {
                        welcomePageProgressbar?.visibility = View.GONE
                        try {
                            ConfigRummy.getInstance().rummyCallbacks.updateUserFlag("closeLoader", checkandReturnPreConversionFlag, source)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    welcomePageLoadMainHandler.post(welcomePageLoadRunnable)
                    val pageLoadEndTime: Long = System.currentTimeMillis() - pageLoadStartTime
                    val data = JSONObject()
                    if (pageLoadStartTime > 0) {
                        data.put("load_to_loaded", pageLoadEndTime)
                        pageLoadStartTime = -1
                    }
                    ConfigRummy.getInstance().rummyCallbacks.handleServerMessage(data, "carnival home page loaded", "carnival")
                } else if (type != null && type.equals("homePageRefresh", ignoreCase = true)) {
                    ConfigRummy.getInstance().rummyCallbacks.logRummyEvent(type, fragmentModel.eventProperties)
                } else if (type != null && type.equals("pageLoaded", ignoreCase = true)) {
                    ConfigRummy.getInstance().rummyCallbacks.trackEvent("carnival home page loaded")
                    val homepageLoadMainHandler = Handler(Looper.getMainLooper())
                    val homepageLoadRunnable = Runnable {
                        try {
                            ConfigRummy.getInstance().rummyCallbacks.updateUserFlag("pageLoaded", checkandReturnPreConversionFlag, source)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    homepageLoadMainHandler.post(homepageLoadRunnable)
                } else if (type != null && type.equals("LBPremiumCheck", ignoreCase = true)) {
                    CommunicationHandler.getInstance().checkPremiumAccess(context, "CarnivalLeaderBoard")
                } else if (isChallengeAction(type)) {
                    forwardToSocket(message)
                    val data = JSONObject()
                    data.put("protocol", message)
                    ConfigRummy.getInstance().rummyCallbacks.handleServerMessage(data, "Carnival react_request_to_socket", "carnival")
                } else if (type != null && type.equals("challengeTabClick", ignoreCase = true)) {
                    onChallengeTabClick()
                } else if (type != null && type.equals("videoPlayedAck", ignoreCase = true)) {
                    val ackHandler = Handler(Looper.getMainLooper())
                    // The acknowledged video value is stored on the main thread;
                    // onChallengeTabClick later reads the same preference and sends it back to the
                    // page.
                    val ackRun = Runnable { AppDataPref.getInstance().setVideoToPlayForCarnival(fragmentModel.videoPlayedAck) }
                    ackHandler.post(ackRun)
                } else if (type != null && type.equals("fetchLatestCarnivalIconData", ignoreCase = true)) {
                    val carnivalIconUpdateHandler = Handler(Looper.getMainLooper())
                    val carnivalIconUpdateRunnable = Runnable {
                        ConfigRummy.getInstance().rummyCallbacks.openSettingsScreen(context)
                    }
                    carnivalIconUpdateHandler.post(carnivalIconUpdateRunnable)
                } else {
                    // This is the fallback for every other type: the whole message is parsed as a
                    // string map, whose entries are merged into the deep link below.
                    val gson2 = Gson()
                    params = gson2.fromJson(message, HashMap::class.java as Type)
                    // The five types that open a web view or video inside the page never close the
                    // lobby. For any other type, the event name is the Location parameter when the
                    // type is "redirection" and the type otherwise, and the lobby and WebView are
                    // torn down only when isValidPackage accepts that name.
                    if (type == null || !("openLBHowItWorks".equals(type, ignoreCase = true) || "openChallengeHowItWorks".equals(
                            type,
                            ignoreCase = true
                        ) || "openWebviewWithUrl".equals(type, ignoreCase = true) || "openTargetedWebView".equals(
                            type,
                            ignoreCase = true
                        ) || "openFullScreenVideo".equals(type, ignoreCase = true))
                    ) {
                        try {
                            trackEvent = if (type.equals("redirection", ignoreCase = true)) {
                                params["Location"].toString()
                            } else {
                                type ?: ""
                            }
                            if (ConfigRummy.getInstance().rummyCallbacks.isValidPackage(trackEvent)) {
                                closeLobbyActivity()
                                scheduleWebViewDestroy()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The winnings flag is set for every message that reaches this fallback,
                    // before the deep link is built.
                    PlayerRepository.setWinningsFlag(true)
                    val mValue = HashMap<String?, String?>()
                    // A type containing both "Game" and "-" is expanded through parseGameParams;
                    // for example, "Game-Poker,Stake-10" gives {Game=Poker, Stake=10}. Any other
                    // type becomes Location=type.
                    if (type != null && type.contains("Game") && type.contains("-")) mValue.putAll(
                        parseGameParams(
                            type
                        )
                    ) else mValue["Location"] = type!!
                    // The message fields are added after the type-derived entries, so a Location
                    // or Game field in the message overrides the value taken from the type.
                    mValue.putAll(params)
                    if (ConfigRummy.getInstance() != null) {
                        DisplayUtils.getLogger().logDebug("carnival", "carnival0")
                        ConfigRummy.getInstance().handleDeepLink(context, mValue)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true for five challenge types compared without regard to case; a null type returns
     * false.
     */
    fun isChallengeAction(type: String?): Boolean {
        var result = false
        result = "challengeViewDetails".equals(type, ignoreCase = true) || "challengeSummary"
            .equals(type, ignoreCase = true) || "activateChallenge".equals(type, ignoreCase = true) || "cancelChallenge"
            .equals(type, ignoreCase = true) || "CAR_RSP".equals(type, ignoreCase = true)
        return result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            // If inflation throws, null is returned, no view exists and onViewCreated does not
            // run.
            return inflater.inflate(R.layout.a23_webview, container, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores the values only when both source and from were saved; otherwise the values
        // given to the constructor remain.
        if (savedInstanceState != null) {
            if (savedInstanceState.getString("source") != null && savedInstanceState.getString("from") != null) {
                source = savedInstanceState.getString("source")
                from = savedInstanceState.getString("from")
                cameFrom = savedInstanceState.getString("cameFrom")
            }
        }
    }

    /**
     * Runs when the network becomes Connected. The token flag is cleared because the reloaded page
     * must send its token again before any data reaches it. isPageLoaded is set back to true
     * afterwards, so further Connected events do not reload again.
     */
    fun loadUrlIfNotLoaded() {
        try {
            DisplayUtils.getLogger().logInfo("alex checkfor loadURL in webview fragment isPageLoaded::$isPageLoaded")
            //  load the url if IsPageLoaded Is false
            if (!isPageLoaded) {
                typeTokenReceived = false
                loadWelcomeUrl()
                isPageLoaded = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
    * Remove the LiveData observers
    * */
    fun removeLiveDataObservers() {
        try {
            DataRepository.networkStatus.removeObservers(this)
            PlayerRepository.loaderToShowLiveData.removeObservers(this)
            PlayerRepository.pushToKycLiveData.removeObservers(this)
            PlayerRepository.balanceUpdateLiveData.removeObservers(this)
            PlayerRepository.carnivalPageLiveData.removeObservers(this)
            PlayerRepository.aceLevelStringValue.removeObservers(this)
            PlayerRepository.kycLiveData.removeObservers(this)
            PlayerRepository.carnivalProtocolLiveData.removeObservers(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
    *  Send message to rummy interface with new ace level
    * */
    fun sendAceLevelUpdate(aceData: String?) {
        try {
            val fragmentModel = WebviewFragmentModel()
            fragmentModel.type = "aceLevelUpdate"
            fragmentModel.setAceLevel(aceData)
            val messageForReact = Gson().toJson(fragmentModel)
            sendToReact(messageForReact)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
    *  Send message to rummy interface to update its balance
    * */
    fun sendBalanceUpdate(balance: String?) {
        try {
            val fragmentModel = WebviewFragmentModel()
            fragmentModel.type = "updatedBalance"
            fragmentModel.setUpdatedBalance(balance)
            val messageForReact = Gson().toJson(fragmentModel)
            sendToReact(messageForReact)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
    *  Send meesage to rummy interface to push user to kyc
    * */
    fun sendPushToKyc(pushT0KYC: Boolean) {
        try {
            val fragmentModel = WebviewFragmentModel()
            fragmentModel.type = "pushToKYC"
            fragmentModel.setPushToKYC(pushT0KYC.toString() + "")
            val messageForReact = Gson().toJson(fragmentModel)
            sendToReact(messageForReact)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the three routing strings so that onCreate and onViewStateRestored can rebuild the
        // same page after the fragment is recreated.
        outState.putString("source", source)
        outState.putString("from", from)
        outState.putString("cameFrom", cameFrom)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        try {
            // Observers are removed before the WebView teardown is posted, so no observer can call
            // sendToReact on a WebView that is being destroyed.
            super.onDestroy()
            removeLiveDataObservers()
            scheduleWebViewDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        try {
            super.onDetach()
            // Removes the bridge so the page can no longer call redirectTo after detach.
            webView?.removeJavascriptInterface("android")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        try {
            super.onPause()
            DisplayUtils.getLogger().logDebug("WebFragment", "WebFragment onPause()$from")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        try {
            super.onResume()
            DisplayUtils.getLogger().logDebug("WebFragment", "WebFragment OnResume()$from..$source")
            // Each resume with from equal to "carnival" calls openSettingsScreen with the stored
            // context.
            if ("carnival".equals(from, ignoreCase = true)) {
                ConfigRummy.getInstance().rummyCallbacks.openSettingsScreen(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The clients, settings and JavaScript interface are installed before loadWelcomeUrl so the
     * first page can already call redirectTo. Observers are registered last, after the load has
     * started.
     */
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            pf_parent_webrl = view.findViewById(R.id.pf_parent_webrl)
            welcomePageProgressbar = view.findViewById(R.id.welcomePageProgressbar)
            webView = view.findViewById(R.id.webview)
            if ("carnivalLandingPage".equals(source, ignoreCase = true)) {
                webView?.setBackgroundColor(requireActivity().resources.getColor(R.color.carnival_page_bg_color))
            }
            // Set to true so the network observer, which receives the current status as soon as it
            // is registered, does not start a second load of the URL requested here.
            isPageLoaded = true
            webView?.setWebChromeClient(MyWebChromeClient())
            webView?.setWebViewClient(WebClient())
            webView?.getSettings()?.setJavaScriptEnabled(true)
            webView?.getSettings()?.setDomStorageEnabled(true)
            webView?.setTag("CarnivalWebView")
            typeTokenReceived = false
            webView?.addJavascriptInterface(SampleJavaScriptInterface(), "android")
            webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            loadWelcomeUrl()
            // Remote debugging of web contents is turned on in every environment other than PROD.
            WebView.setWebContentsDebuggingEnabled(ConfigRummy.getInstance().rummyModel.environmentType !== ModelRummy.EnvironmentType.PROD)

            //Register the webview for using the plotline sdk
            PlotlineHelper.getInstance().attachWebView(webView)
            ConfigRummy.getInstance().uxCamCallbacks.setUserName("Carnival Screen")
            observeRepositoryData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The page calls this as window.android.redirectTo(msg). It runs off the main thread, and
     * messages that arrive after the fragment is removed are dropped by the isAdded check.
     */
    inner class SampleJavaScriptInterface {
        @JavascriptInterface
        fun redirectTo(msg: String) {
            if (isAdded) {
                handleRedirect(msg)
            }
        }
    }

    inner class MyWebChromeClient : WebChromeClient() {
        /**
         * Returning true marks each console message as handled, so the WebView does not write it
         * to the log itself.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            var message = ""
            message += ": " + consoleMessage.message()
            val currentStr = "" + consoleMessage.message() + " -- From line " +
                    consoleMessage.lineNumber() + " of " +
                    consoleMessage.sourceId()
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
        }

        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            return super.onJsAlert(view, url, message, result)
        }
    }

    inner class WebClient : WebViewClient() {
        override fun onLoadResource(view: WebView?, url: String?) {
            DisplayUtils.getLogger().logInfo("new welcome page onLoadResource")
            super.onLoadResource(view, url)
        }

        /**
         * Always returns true, so the WebView never navigates on its own. URLs with the same
         * origin as PLATFORM_WEB_IP are loaded here, and any other URL is handed to an ACTION_VIEW
         * activity. A failed start, for example when no app can handle the URL, is caught.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null && view != null) {
                if (isPageOrigin(url)) {
                    view.loadUrl(url)
                } else {
                    try {
                        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            DisplayUtils.getLogger().logInfo("new welcome page onPageFinished")
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(view: WebView?, errorRequest: WebResourceRequest?, error: WebResourceError?) {
            // Errors for sub-resources are ignored; a null request counts as the main frame
            // because the comparison with false does not match.
            if (errorRequest?.isForMainFrame == false) return
            // Marking the page as not loaded lets the next Connected network status reload it
            // through loadUrlIfNotLoaded.
            isPageLoaded = false
            DisplayUtils.getLogger().logInfo("new welcome page onReceivedError")
            if (welcomePageProgressbar != null) {
                welcomePageProgressbar!!.visibility = View.GONE
            }
            super.onReceivedError(view, errorRequest, error)
            ConfigRummy.getInstance().rummyCallbacks.updateUserFlag("DidFail_onReceivedError", checkandReturnPreConversionFlag, source)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            try {
                ConfigRummy.getInstance().rummyCallbacks.updateUserFlag("DidFail_onReceivedSslError", checkandReturnPreConversionFlag, source)
                var message = "SSL Certificate error."
                // The dialog text depends on the primary error: four known codes get specific
                // text, and anything else, including a null error, keeps the generic message.
                when (error?.primaryError) {
                    SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."
                    SslError.SSL_EXPIRED -> message = "The certificate has expired."
                    SslError.SSL_IDMISMATCH -> message = "The certificate Hostname mismatch."
                    SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid."
                }
                message += " Do you want to continue anyway?"
                // Both buttons call cancel on the handler, so the load does not proceed. The
                // cancel button also finishes the hosting activity when context is an Activity.
                val builder = AlertDialog.Builder(context)
                builder.setMessage("" + message)
                builder.setPositiveButton("continue"
                ) { dialog: DialogInterface?, which: Int -> handler!!.cancel() }
                builder.setNegativeButton("cancel"
                ) { dialog: DialogInterface?, which: Int ->
                    try {
                        handler!!.cancel()
                        (context as Activity).finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val dialog = builder.create()
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same origin means the scheme and host match without regard to case and the ports are equal.
     * Uri.getPort returns -1 when no port is written, so an explicit default port such as :443
     * does not match a URL that omits it.
     */
    private fun isPageOrigin(url: String): Boolean {
        val base = Uri.parse(EnvironmentManager.PLATFORM_WEB_IP)
        val target = Uri.parse(url)
        return base.scheme.equals(target.scheme, ignoreCase = true) &&
                base.host.equals(target.host, ignoreCase = true) &&
                base.port == target.port
    }

    /**
     * Removes Game and Location from the shared map in place, then sends the rest as a plpClick
     * message and resets the map. For example, {Game=x, Location=y, Click_Name_CT=z} reduces to
     * just Click_Name_CT, so nothing is sent and that entry stays. A map holding only Game and
     * Location is emptied and still sent.
     */
    fun sendPlpClick() {
        try {
            val repository = PlayerRepository
            if (repository.getMapValue() != null) {
                if (repository.getMapValue()?.size!! > 0) {
                    if (repository.getMapValue()?.containsKey("Game")!!) {
                        repository.getMapValue()?.remove("Game")
                    }

                    if (repository.getMapValue()?.containsKey("Location")!!) {
                        repository.getMapValue()?.remove("Location")
                    }

                    if (repository.getMapValue() != null && ((repository.getMapValue()?.size == 1) && (repository.getMapValue()?.containsKey(
                            "Click_Name_CT"
                        )!!))
                    ) return

                    val fragmentModel = WebviewFragmentModel()
                    fragmentModel.setType("plpClick")
                    fragmentModel.setDeepLinkData(repository.getMapValue())
                    val messageForReact = Gson().toJson(fragmentModel)
                    sendToReact(messageForReact)
                    repository.setMapValue(HashMap())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Data is silently dropped until the token is received. Otherwise the call is posted to the
     * main looper, and JSONObject.quote turns the payload into a JavaScript string literal, so
     * window.dataToClient receives a string and quotes inside it cannot end the call. Null or
     * empty data is skipped.
     */
    fun sendToReact(data: String?) {
        try {
            DisplayUtils.getLogger().logInfo("Home Page sendPlatformDataToReact() method called:::$data...typeTokenReceived $typeTokenReceived")
            if (typeTokenReceived) {
                val dataHandler = Handler(Looper.getMainLooper())
                val dataRun = Runnable {
                    try {
                        if (data != null && webView != null && data.length > 0) {
                            // Pass the data as a quoted JavaScript string literal
                            webView?.evaluateJavascript(
                                "window.dataToClient(" + JSONObject.quote(data) + ")"
                            ) { value ->
                                DisplayUtils.getLogger().logInfo("alex checkfor message in evaluateJavascript::")
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                dataHandler.post(dataRun)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the video value stored by videoPlayedAck on the main thread and sends it to the page
     * in a videoToPlay message.
     */
    fun onChallengeTabClick() {
        try {
            val videoPlayerHandler = Handler(Looper.getMainLooper())
            val videoPlayerRunnable = Runnable {
                val videoURL = AppDataPref.getInstance().videoToPlayForCarnival

                //Send video link to react
                val model = WebviewFragmentModel()
                model.type = "videoToPlay"
                model.setVideoToPlay(videoURL)
                val dataToSend = Gson().toJson(model)
                sendToReact(dataToSend)
            }
            videoPlayerHandler.post(videoPlayerRunnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
