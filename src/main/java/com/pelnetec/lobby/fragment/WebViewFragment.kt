/*
 * Hosts a WebView that loads one of several web pages, chosen by `source`, and carries data both
 * ways between that page and the app. Native to web: repository LiveData observers and lifecycle
 * callbacks build WebviewFragmentModel objects, serialize them with Gson and pass them to
 * sendPlatformDataToReact, which calls window.dataToClient on the main thread. Web to native: the
 * page calls android.redirectTo with a JSON string, and handleRedirectTo dispatches it by its type
 * or tokentype field to app callbacks, deep links or the wallet claim animation chain. A "token"
 * message sets typeTokenReceived and flushes cached data, and every page load clears that flag
 * again, so nothing is pushed to a page that has not sent its token. isPageLoaded records
 * main-frame load failures so that a reconnect or un-hide reloads the page.
 */
package com.pelnetec.lobby.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.CountDownTimer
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.app.games.communication.CommunicationHandler
import com.app.location.DeepLinkNavigator
import com.app.location.DynamicLocationController
import com.app.location.LocationFeature
import com.lordetia.clinet.threads.ThreadMonitors
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.example.pendo_plotline.PlotlineHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.rensalia.header.HeaderView
import com.rensalia.models.LocationUpdatedConfigs
import com.pelnetec.GVModel
import com.pelnetec.R
import com.pelnetec.common.WebviewFragmentModel
import com.pelnetec.databinding.ActivityRummyLobbyBinding
import com.pelnetec.db.DataRepository
import com.pelnetec.db.Network
import com.pelnetec.db.PlayerRepository
import com.pelnetec.game.handlers.LastPlayedGamesHelper
import com.a23.games.UIUtils.FontAssetDelegateImpl
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.lobby.utils.LobbyDynamicLocationUtils
import com.pelnetec.lobby.utils.LobbyUtils
import com.pelnetec.logging.RummyLogger
import com.pelnetec.startup.ConfigRummy
import com.pelnetec.startup.EnvironmentManager
import com.pelnetec.startup.model.ModelRummy
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import org.json.JSONObject

/**
 * An instance built with the four-argument constructor holds binding and walletLayer; one
 * recreated by the system through the empty constructor gets back only source and from from the
 * saved bundle, so binding, walletLayer and every animation that uses them are null there.
 */
class WebViewFragment : Fragment {
    /**
     * Picks the page URL and background colour and gates most pushes; only "rummyLobby", "onLogin"
     * and "onLobby" are matched, case-insensitively, and any other value loads the bare base URL.
     */
    private var source: String? = null
    /**
     * Only the value "target" makes closeClient, goToLobby, playNowEvent, closeVideoView and the
     * deep-link fallback tear down the WebView.
     */
    private var from: String? = null
    private var webView: WebView? = null
    /**
     * Cached result of checkPreConversionFlag, refreshed on each loadHomePageUrl; when true on
     * rummyLobby the welcome page is loaded instead of the home page, and last-played,
     * dynamic-update, banner, device, tourney and deep-link pushes are held back.
     */
    private var checkandReturnPreConversionFlag = false

    private var walletLayer: HeaderView? = null
    /**
     * At most one timer is kept: createTourneyRefreshCounter cancels the previous one before
     * starting another, and both onPause and hiding the fragment cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Handshake gate: false from every page load until the page sends tokentype "token"; while
     * false, sendPlatformDataToReact drops every message.
     */
    private var typeTokenReceived = false

    private var welcomePageProgressbar: ProgressBar? = null
    /**
     * Starts true and is set false only by a main-frame load error; loadUrlIfNeeded reloads and
     * sets it back to true, so a failed page is retried at most once per trigger.
     */
    private var isPageLoaded = true
    private var binding: ActivityRummyLobbyBinding? = null
    /**
     * Set when a URL load starts and read by the first "pageLoaded" message, which then sets it to
     * -1 so later "pageLoaded" messages report no duration.
     */
    private var pageLoadStartTime: Long = 0
    private var pf_parent_webrl: RelativeLayout? = null

    // This class must always have empty constructor since activity might be killed by OS
    constructor()
    /**
     * Stores the hosting screen's binding and header so the claim animations can reach views
     * outside this fragment's own layout.
     */
    constructor(
        source: String,
        from: String,
        walletLayer: HeaderView,
        binding: ActivityRummyLobbyBinding
    ) : this() {
        DisplayUtils.logger().log("homepage constructor()....")
        this.source = source
        this.from = from
        this.walletLayer = walletLayer
        this.binding = binding
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Restores source and from from a saved bundle, overwriting the constructor values only when
     * the system is recreating the fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            DisplayUtils.logger().log("homepage check onCreate bundle.." + savedInstanceState)
            if (savedInstanceState != null) {
                source = savedInstanceState.getString("source")
                from = savedInstanceState.getString("from")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inflates the WebView layout; if inflation throws, the fragment is left with no view and
     * onViewCreated is not called.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            DisplayUtils.logger().log("homepage check onCreateView bundle.." + savedInstanceState)
            return inflater.inflate(R.layout.a23_webview, container, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Setup order matters: the clients and the "android" bridge are registered and
     * typeTokenReceived is cleared before loadHomePageUrl, so the first page can call back in;
     * initListeners runs last because its observers need viewLifecycleOwner.
     */
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            pf_parent_webrl = view.findViewById(R.id.pf_parent_webrl)
            welcomePageProgressbar = view.findViewById(R.id.welcomePageProgressbar)
            // Computed here only to decide whether the progress bar shows from the start;
            // loadHomePageUrl computes it again right after.
            checkandReturnPreConversionFlag = checkPreConversionFlag()
            if (checkandReturnPreConversionFlag) welcomePageProgressbar?.visibility = View.VISIBLE
            webView = view.findViewById(R.id.webview)
            // Resets the same repository flag that loadUrlIfNeeded and reloadHomePage reset before
            // each load.
            PlayerRepository.setFlagOne(false)
            // Background colour depends on source; any other source keeps the layout's default.
            if ("rummyLobby".equals(source, ignoreCase = true)) {
                webView?.setBackgroundColor(requireActivity().resources.getColor(R.color.homepage_bg_color))
            } else if ("onLogin".equals(source, ignoreCase = true) || "onLobby".equals(source, ignoreCase = true)) {
                webView?.setBackgroundColor(requireActivity().resources.getColor(R.color.missions_bottom_sheet_bg_color))
            }
            isPageLoaded = true
            webView?.setWebChromeClient(MyWebChromeClient())
            webView?.setWebViewClient(WebClient())
            webView?.getSettings()?.setJavaScriptEnabled(true)
            webView?.getSettings()?.setDomStorageEnabled(true)
            // Exposes SampleJavaScriptInterface to page scripts as the global object "android";
            // its redirectTo method is the only way the page reaches native code.
            webView?.addJavascriptInterface(SampleJavaScriptInterface(), "android")
            webView?.setTag("MyWebView")
            typeTokenReceived = false
            webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            loadHomePageUrl()
            // Remote debugging of WebView contents is switched on for every environment other than
            // PROD; the setting is process-wide, not limited to this WebView.
            WebView.setWebContentsDebuggingEnabled(ConfigRummy.getInstance().rummyModel.environmentType != ModelRummy.EnvironmentType.PROD)
            // Attached while visible; onHiddenChanged detaches it with null when the fragment is
            // hidden and reattaches it when shown.
            PlotlineHelper.getInstance().attachWebView(webView)
            ConfigRummy.getInstance().uxCamCallbacks.setUserName("Welcome Screen")
            initListeners()
        } catch (e: Exception) {
            // Records the failure as a player status before logging the stack trace.
            PlayerRepository.setPlayerStatus("webView")
            e.printStackTrace()
        }
    }

    fun getBinding(): ActivityRummyLobbyBinding? = binding

    fun getWalletLayer(): HeaderView? = walletLayer

    fun getCountDownTimer(): CountDownTimer? = countDownTimer

    /**
     * Returns the subscription status held by CommunicationHandler, and with it decides between
     * the welcome page and the home page.
     */
    fun checkPreConversionFlag(): Boolean {
        if ("OEMAPS1".equals("commonMain", ignoreCase = true)) {
            return false
        }
        return CommunicationHandler.getInstance().subscriptionStatus
    }

    /**
     * Unlike onCreate, overwrites source and from only when the bundle holds both keys, so a
     * bundle with only one of them leaves the current values untouched.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        try {
            super.onViewStateRestored(savedInstanceState)
            DisplayUtils.logger().log("homepage check onViewStateRestored bundle.." + savedInstanceState)
            if (savedInstanceState != null && savedInstanceState.getString("source") != null && savedInstanceState.getString(
                    "from"
                ) != null
            ) {
                source = savedInstanceState.getString("source")
                from = savedInstanceState.getString("from")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed, and
     * each body has its own try/catch so a throwing handler does not break the others. Most
     * handlers forward through the companion helpers to private senders.
     */
    private fun initListeners() {
        try {

            DataRepository.networkStatus.observe(viewLifecycleOwner) { network ->
                try {
                    DisplayUtils.logger().log("zorvik checkfor networkStatus in webview fragment::$network")
                    // A null network state is ignored, not treated as disconnected.
                    if (network == null) {
                        return@observe
                    }
                    when (network) {
                        // On reconnect, reloads the page only if the last main-frame load failed,
                        // and requests a run count unless the subscription status is set.
                        Network.Connected -> {
                            loadUrlIfNeeded()
                            if (!CommunicationHandler.getInstance().subscriptionStatus) {
                                LastPlayedGamesHelper.requestRunCount()
                            }
                        }

                        else -> {}
                    }
                } catch (e: Exception) {
                    RummyLogger.logException(e)
                }
            }
            // The emitted value is ignored; every emission sends {"type":"hideLoader"} to the
            // page.
            PlayerRepository.loaderToShowLiveData
                .observe(viewLifecycleOwner) {
                    try {
                        forwardTypeMessage(this, "hideLoader")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            PlayerRepository.lastPlayedJSONInfoLiveData
                .observe(viewLifecycleOwner) { s ->
                    try {
                        forwardLastPlayedData(this, s)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            // Before the handshake the data is stored in the repository through setOldDeduction;
            // after it, sendHomePageData both stores and pushes it.
            PlayerRepository.homePageDataLiveData
                .observe(viewLifecycleOwner) { homePageData ->
                    try {
                        DisplayUtils.logger().log("Home Page zorvik checkfor homepage order observer typeTokenReceived..." + isTypeTokenReceived(this@WebViewFragment))
                        if (!isTypeTokenReceived(this)) {
                            PlayerRepository.setOldDeduction(homePageData)
                        } else {
                            forwardHomePageData(this, homePageData)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            // Same split as the home page data observer: store only before the handshake, store
            // and push after it.
            PlayerRepository.homePageDynamicData
                .observe(viewLifecycleOwner) { homePageDynamicData ->
                    try {
                        DisplayUtils.logger().log("Home Page zorvik checkfor homepage dynamic update data observer typeTokenReceived..." + isTypeTokenReceived(this@WebViewFragment))
                        if (!isTypeTokenReceived(this)) {
                            PlayerRepository.setPlayerProps(homePageDynamicData)
                        } else {
                            forwardHomePageDynamicUpdate(this, homePageDynamicData)
                        }
                    } catch (e: java.lang.Exception) {
                        RummyLogger.logException(e)
                    }
                }
            // Forwards the boolean, which sendPushToKyc sends as the string "true" or "false" and
            // only on rummyLobby.
            PlayerRepository.pushToKycLiveData.observe(viewLifecycleOwner) { aBoolean ->
                try {
                    forwardPushToKyc(this, aBoolean)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            PlayerRepository.balanceUpdateLiveData.observe(viewLifecycleOwner) { s: String? ->
                try {
                    forwardBalanceUpdate(this, s)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // The version string is always stored; it is pushed only after the handshake and only
            // on rummyLobby.
            PlayerRepository.homePageDataNewLiveData.observe(viewLifecycleOwner) { s: String ->
                try {
                    DisplayUtils.logger().log("zorvik checkfor homepage in getHomePageData_New() listener typeTokenReceived::" + isTypeTokenReceived(this@WebViewFragment) + "...source.." + getSource(this@WebViewFragment))
                    if (isTypeTokenReceived(this) && "rummyLobby".equals(getSource(this), ignoreCase = true)) {
                        PlayerRepository.setVersionString(s)
                        forwardSendToReact(this, s)
                    } else {
                        PlayerRepository.setVersionString(s)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Stored only on rummyLobby; if the handshake has not happened yet, sendTokenData
            // later reads this stored value, pushes it and clears it.
            PlayerRepository
                .versionLiveData
                .observe(viewLifecycleOwner) { s ->
                    try {
                        DisplayUtils.logger().log("zorvik checkfor homepage in getHomePageUpdatedData() listener typeTokenReceived::" + isTypeTokenReceived(this@WebViewFragment) + "...source.." + getSource(this@WebViewFragment))
                        if (isTypeTokenReceived(this) && "rummyLobby".equals(getSource(this), ignoreCase = true)) {
                            PlayerRepository.setHomePageUpdatedDataValue(s)
                            forwardSendToReact(this, s)
                        } else if ("rummyLobby".equals(getSource(this), ignoreCase = true)) {
                            PlayerRepository.setHomePageUpdatedDataValue(s)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            PlayerRepository
                .aceLevelStringValue.observe(
                    viewLifecycleOwner
                ) { s: String? ->
                    try {
                        forwardAceLevelUpdate(this, s)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            // A banner is pushed only after the handshake, on rummyLobby and outside
            // pre-conversion, and each push restarts the refresh counter; configuredLimit is in
            // seconds, so 30 becomes 30000 ms.
            PlayerRepository.bannerListener.observe(
                viewLifecycleOwner
            ) { s ->
                try {
                    if (isTypeTokenReceived(this) && "rummyLobby".equals(getSource(this), ignoreCase = true) && !isPreConversionChecked(
                            this
                        )
                    ) {
                        forwardSendToReact(this, s)
                        val timer: Long = LobbyUtils.getInstance().configuredLimit * 1000L
                        forwardStartRefreshCounter(this, timer)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // Device data follows the same three gates as the banner but does not restart the
            // counter.
            PlayerRepository.getDeviceLive().observe(
                viewLifecycleOwner
            ) { s ->
                try {
                    if (isTypeTokenReceived(this) && "rummyLobby".equals(getSource(this), ignoreCase = true) && !isPreConversionChecked(
                            this
                        )
                    ) {
                        forwardSendToReact(this, s)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Does nothing unless a main-frame error was recorded; before reloading it clears the
     * handshake so data is not pushed to the page while it is still loading.
     */
    private fun loadUrlIfNeeded() {
        try {
            DisplayUtils.logger().log("zorvik checkfor loadURL in webview fragment isPageLoaded::$isPageLoaded")
            if (!isPageLoaded) {
                PlayerRepository.setFlagOne(false)
                typeTokenReceived = false
                loadHomePageUrl()
                isPageLoaded = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Last step of the claim chain: reads the shown add-cash amount, strips "₹", adds the claimed
     * amount and counts up over 800 ms while a spark animation plays. ofInt truncates both ends:
     * with "₹120.50" and amount "30" it runs 120 to 150, showing "₹120.00" to "₹150.00", and the
     * end listener sets the wallet to "150.5". Text that is not a number throws and is caught
     * here.
     */
    @SuppressLint("SetTextI18n")
    fun playNumberINCAnimation(amount: String) {
        try {
            val location = IntArray(2)
            // Window coordinates of the add-cash panel, used below to place the spark over it.
            binding?.includedAddCash?.rootLayout?.getLocationInWindow(location)
            // Hides the overlay that the translate-and-scale step left at scale zero.
            binding?.overLayView?.visibility = View.GONE
            val walletAmount = binding?.includedAddCash?.amountText?.text.toString() + ""
            val amountAfterSubscription = walletAmount.replace("₹", "")
            val updatedWalletAmount = amount.toDouble() + amountAfterSubscription.toDouble()

            val valueAnimator =
                ValueAnimator.ofInt(
                    amountAfterSubscription.toDouble().toInt(),
                    updatedWalletAmount.toInt()
                )
            valueAnimator.setDuration(800)
            valueAnimator.start()

            val lottieAnimationView = LottieAnimationView(requireActivity())
            val constraintLayoutParams = ConstraintLayout.LayoutParams(
                requireActivity().resources.getDimension(R.dimen._45sdp).toInt(),
                requireActivity().resources.getDimension(R.dimen._45sdp).toInt()
            )
            // Places the spark one sixth of the way across the panel, e.g. panel x 600 and width
            // 240 give a left margin of 640.
            constraintLayoutParams.leftMargin =
                location[0] + binding?.includedAddCash?.rootLayout?.width!! / 6
            constraintLayoutParams.topMargin = location[1]
            constraintLayoutParams.topToTop = ConstraintSet.PARENT_ID
            constraintLayoutParams.startToStart = ConstraintSet.PARENT_ID
            lottieAnimationView.layoutParams = constraintLayoutParams
            lottieAnimationView.visibility = View.VISIBLE
            lottieAnimationView.setAnimation(R.raw.pf_spark)
            lottieAnimationView.playAnimation()
            lottieAnimationView.bringToFront()
            binding?.lobbyParentLayout?.addView(lottieAnimationView)
            // Each frame redraws the text with two decimals from the current integer value, so
            // "150" is shown as "₹150.00".
            valueAnimator.addUpdateListener { animation: ValueAnimator ->
                binding?.includedAddCash?.amountText?.text =
                    "₹" + DecimalFormat("0.00").format(animation.animatedValue.toString().toDouble())
            }

            // The end listener removes the spark and writes the exact, untruncated total to the
            // wallet header.
            valueAnimator.addListener(
                NumberIncAnimationListener(valueAnimator, lottieAnimationView, this, updatedWalletAmount)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears all repository observers that removeLiveDataObservers lists.
        removeLiveDataObservers()
    }

    /**
     * Stops the repository's run-count timer by name and cancels any pending location retry when
     * the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        ThreadMonitors.getInstance().stopTimer("RunCountRequestTimer")
        DynamicLocationController.cancelRetry()
    }

    /**
     * Runs on show and hide. A shown fragment whose last load failed only reloads and returns,
     * skipping every step below. Otherwise the steps run in order: reattach or detach the WebView
     * from PlotlineHelper, report loading state, report GPS block, send page visit or tab click,
     * push the banner, reload after an add-cash, and request tourney info or cancel the timer.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        try {
            DisplayUtils.logger().log("home page checkfor onHiddenChanged:::$hidden")
            if (!hidden && !isPageLoaded) {
                loadUrlIfNeeded()
                return
            }
            if (!hidden) {
                PlotlineHelper.getInstance().attachWebView(webView)
            } else {
                PlotlineHelper.getInstance().attachWebView(null)
            }
            if (ConfigRummy.getInstance().rummyCallbacks != null) {
                ConfigRummy.getInstance().rummyCallbacks.setLoadingState(!hidden)
            }
            // On show with GPS blocked, clears the silent flag and tells the page the current
            // blocked value.
            if (!hidden && PlayerRepository.isGpsBlocked()) {
                PlayerRepository.setSilentFlag(false)
                sendGpsBlocked()
            }

            // Both messages go through sendPlatformDataToReact, so they are dropped until the page
            // has sent its token.
            if (!hidden) sendPageVisit() else sendHomepageTabClick()

            // Pushes the pending communication banner only when the page can receive it;
            // sendCommunicationBanner then clears it in the repository.
            if (!hidden && typeTokenReceived) sendCommunicationBanner(PlayerRepository.getCommunicationSource())

            // When the player added cash while the page was hidden, the page is reloaded, which
            // also clears the handshake.
            if (!hidden && PlayerRepository.isPlayerDidAddCash() && !"OEMAPS1".equals(
                    "commonMain",
                    ignoreCase = true
                )
            ) {
                reloadHomePage()
                PlayerRepository.setFlagOne(false)
            }

            // Hiding cancels the timer but keeps the reference; onResume or the next banner
            // replaces it.
            if (!hidden) {
                if (typeTokenReceived && !CommunicationHandler.getInstance().subscriptionStatus) {
                    LobbyUtils.getInstance().sendTourneyHomeInfo()
                }
            } else countDownTimer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Console messages are consumed by returning true, so the WebView does not write them to the
     * log itself.
     */
    inner class MyWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
        }

        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            return super.onJsAlert(view, url, message, result)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            ": " + consoleMessage.message()
            consoleMessage.message() + " -- From line " +
                    consoleMessage.lineNumber() + " of " +
                    consoleMessage.sourceId()
            return true
        }
    }

    /**
     * Keeps same-origin navigation inside the WebView, hands all other links to the system, and
     * reports load errors to the app callbacks.
     */
    inner class WebClient : WebViewClient() {
        /**
         * Always returns true, so the WebView never navigates by itself: a same-origin URL is
         * loaded explicitly here and any other URL is opened with ACTION_VIEW in an external app.
         * If no app can open it, startActivity throws and the link is dropped after the stack
         * trace is logged.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null && view != null) {
                if (isSameOrigin(url)) {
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

        /**
         * Compares scheme, host and port with the platform base URL; Uri.getPort gives -1 when no
         * port is written, so the same address with and without an explicit default port counts as
         * a different origin.
         */
        private fun isSameOrigin(url: String): Boolean {
            val target = Uri.parse(url)
            val home = Uri.parse(EnvironmentManager.PLATFORM_WEB_IP)
            return target.scheme.equals(home.scheme, ignoreCase = true) &&
                    target.host.equals(home.host, ignoreCase = true) &&
                    target.port == home.port
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            DisplayUtils.logger().log("new welcome page onLoadResource")
            super.onLoadResource(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            DisplayUtils.logger().log("new welcome page onPageFinished")
            super.onPageFinished(view, url)
        }

        /**
         * Only a main-frame error marks the page for reload; failed images or scripts do not, but
         * any error hides the progress bar and is reported as a user flag.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            if (request?.isForMainFrame == true) isPageLoaded = false
            DisplayUtils.logger().log("new welcome page onReceivedError")
            welcomePageProgressbar?.visibility = View.GONE
            super.onReceivedError(view, request, error)
            ConfigRummy.getInstance().rummyCallbacks.updateUserFlag(
                "DidFail_onReceivedError",
                isPreConversionChecked(
                    this@WebViewFragment
                ),
                getSource(
                    this@WebViewFragment
                )
            )
        }

        /**
         * The certificate failure is reported as a user flag before the load is cancelled.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            try {
                ConfigRummy.getInstance().rummyCallbacks.updateUserFlag(
                    "DidFail_onReceivedSslError",
                    isPreConversionChecked(
                        this@WebViewFragment
                    ),
                    getSource(
                        this@WebViewFragment
                    )
                )
                // Pages with an invalid certificate are never loaded
                handler?.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Second step of the claim chain: when the claim Lottie animation ends, starts the
     * translate-and-scale step with the same amount.
     */
    @SuppressLint("SetTextI18n")
    private inner class GvAnimationListener : Animator.AnimatorListener {
        private var gvAmount: String? = null

        constructor(a_gvAmount: String?) {
            gvAmount = a_gvAmount
        }

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            try {
                playTranslateAndScaleAnimation(gvAmount!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Third step of the claim chain: when the overlay has shrunk into the add-cash panel, starts
     * the number count-up.
     */
    private inner class TranslateAndScaleListener : AnimatorListenerAdapter {
        private var walletAmount: String? = null

        constructor(a_walletAmount: String?) {
            walletAmount = a_walletAmount
        }

        override fun onAnimationEnd(animation: Animator) {
            playNumberINCAnimation(walletAmount!!)
        }
    }

    /**
     * Holds the running count-up animator and spark view so both can be cleaned up when the count
     * ends.
     */
    private inner class NumberIncAnimationListener : AnimatorListenerAdapter {
        private var valueAnimator: ValueAnimator? = null
        private var lottieAnimationView: LottieAnimationView? = null
        private var walletAmount = 0.0

        constructor(
            a_valueAnimator: ValueAnimator?, a_lottieAnimationView: LottieAnimationView?,
            webViewFragment: WebViewFragment, a_walletAmount: Double
        ) : super() {
            valueAnimator = a_valueAnimator
            lottieAnimationView = a_lottieAnimationView
            walletAmount = a_walletAmount
        }

        /**
         * Removes the update listeners first so no late frame rewrites the text, then hides and
         * removes the spark and sends the full-precision total, e.g. 150.5 as "150.5", to the
         * wallet header.
         */
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            valueAnimator!!.removeAllUpdateListeners()
            lottieAnimationView!!.visibility = View.GONE
            binding?.lobbyParentLayout?.removeView(lottieAnimationView)
            val walletAmount = java.lang.Double.toString(walletAmount)
            DisplayUtils.logger().log("homepage walletAmount....$walletAmount")
            walletLayer?.setWalletAmount(walletAmount)
        }
    }

    /**
     * ********************
     * Methods For Java and
     * JavaScript Interface
     * *********************
     */
    inner class SampleJavaScriptInterface {
        @JavascriptInterface
        fun redirectTo(msg: String) {
            forwardRedirect(this@WebViewFragment, msg)
        }
    }

    /**
     * Removes, for this fragment as owner, the observers on the same twelve LiveData objects that
     * initListeners observes.
     */
    fun removeLiveDataObservers() {
        try {
            DataRepository.networkStatus.removeObservers(this)
            PlayerRepository.loaderToShowLiveData.removeObservers(this)
            PlayerRepository.lastPlayedJSONInfoLiveData.removeObservers(this)
            PlayerRepository.homePageDataLiveData.removeObservers(this)
            PlayerRepository.homePageDynamicData.removeObservers(this)
            PlayerRepository.pushToKycLiveData.removeObservers(this)
            PlayerRepository.balanceUpdateLiveData.removeObservers(this)
            PlayerRepository.homePageDataNewLiveData.removeObservers(this)
            PlayerRepository.versionLiveData.removeObservers(this)
            PlayerRepository.aceLevelStringValue.removeObservers(this)
            PlayerRepository.bannerListener.removeObservers(this)
            PlayerRepository.getDeviceLive().removeObservers(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Drops data while typeTokenReceived is false or when data is null or empty. Otherwise posts
     * to the main looper, because WebView calls must run on the UI thread, and JSONObject.quote
     * turns the text into a JavaScript string literal, so {"type":"x"} becomes
     * window.dataToClient("{\"type\":\"x\"}") and the page receives a string, not an object. The
     * flag is read before posting, so a message queued just before a reload can still arrive at
     * the new page.
     */
    private fun sendPlatformDataToReact(data: String?) {
        try {
            DisplayUtils.logger().log("Home Page sendPlatformDataToReact() method called:::$data...typeTokenReceived $typeTokenReceived")
            if (typeTokenReceived) {
                val halder = Handler(Looper.getMainLooper())
                halder.post {
                    try {
                        if (data != null && webView != null && data.length > 0) {
                            webView?.evaluateJavascript(
                                "window.dataToClient(" + JSONObject.quote(data) + ")"
                            ) { message: String? ->
                                DisplayUtils.logger().log("zorvik checkfor message in evaluateJavascript::")
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses the page message into WebviewFragmentModel and dispatches on type; tokentype "token"
     * is checked only when type is not "closeClient". Branch order matters, because any type not
     * matched by an earlier branch, including a null type, falls to the last branch and is handled
     * as a deep link. Each branch hands the raw message string or parsed fields to the app.
     */
    private fun handleRedirectTo(message: String) {
        try {
            DisplayUtils.logger().log("new welcome page zorvik checkfor message in handleRedirectTo::$message")
            val welcomePageModel = Gson().fromJson(message, WebviewFragmentModel::class.java)
            if (welcomePageModel != null) {
                val firstType = welcomePageModel.type
                val secondType = welcomePageModel.tokentype
                // Closes the page by destroying the WebView, but only when the fragment was opened
                // from "target".
                if (firstType != null && firstType.equals("closeClient", ignoreCase = true)) {
                    if ("target".equals(from, ignoreCase = true)) {
                        removeFragment("closeClient")
                    }
                } else if (secondType != null && secondType.equals("token", ignoreCase = true)) {
                    sendTokenData()
                    ConfigRummy.getInstance().rummyCallbacks.updateUserFlag(
                        "Token_Callback_Received",
                        checkandReturnPreConversionFlag, source
                    )
                } else if (firstType != null && "redeemCTEvent".equals(
                        firstType,
                        ignoreCase = true
                    )
                ) ConfigRummy.getInstance().rummyCallbacks
                    .setReferralCode(message) else if (firstType != null && "plotLineEvent".equals(
                        firstType,
                        ignoreCase = true
                    )
                ) ConfigRummy.getInstance().rummyCallbacks
                    .setSessionToken(message) else if (firstType != null && "trackTime".equals(
                        firstType,
                        ignoreCase = true
                    )
                ) ConfigRummy.getInstance().rummyCallbacks.trackEvent(message) else if (firstType != null && firstType.equals(
                        "goToLobby",
                        ignoreCase = true
                    )
                ) {
                    if ("target".equals(from, ignoreCase = true)) {
                        removeFragment("closeClient")
                    }
                } else if (firstType != null && "mixpanelEvent".equals(
                        firstType,
                        ignoreCase = true
                    )
                ) {
                    try {
                        ConfigRummy.getInstance().rummyCallbacks.sendAnalyticsEvent(
                            welcomePageModel.eventName,
                            welcomePageModel.eventProperties
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (firstType != null && firstType.equals(
                        "addCashProcessPayLoad",
                        ignoreCase = true
                    )
                ) {
                    // Opens add cash with fixed arguments 0 and null; the message payload is not
                    // passed on.
                    if (ConfigRummy.getInstance().rummyCallbacks != null) ConfigRummy.getInstance().rummyCallbacks.openAddCash(
                        requireActivity(), 0, null
                    )
                } else if (firstType != null && firstType.equals(
                        "playNowEvent",
                        ignoreCase = true
                    )
                ) {
                    // The whole message, parsed by Gson into a map that includes its "type" key,
                    // is passed to launchWithParams.
                    if ("target".equals(from, ignoreCase = true)) {
                        removeFragment("")
                    }
                    ConfigRummy.getInstance().rummyCallbacks.launchWithParams(requireActivity(), Gson().fromJson(message, HashMap::class.java) as HashMap<String, String>)
                } else if (firstType != null && firstType.equals(
                        "ctEventSource",
                        ignoreCase = true
                    )
                ) ConfigRummy.getInstance().rummyCallbacks
                    .showSnackbar(message) else if (firstType != null && firstType.equals(
                        "closeVideoView",
                        ignoreCase = true
                    )
                ) {
                    if ("target".equals(from, ignoreCase = true)) {
                        removeFragment("")
                    }
                } else if (firstType != null && firstType.equals(
                        "openGamesLobby",
                        ignoreCase = true
                    )
                ) {
                    // Opens the games tab through the same deep-link entry as other lobby links,
                    // with Location set to GameTabs.
                    val deepLinkMap = HashMap<String, String>()
                    deepLinkMap.put("Location", "GameTabs")
                    ConfigRummy.getInstance().handleDeepLink(requireActivity(), deepLinkMap)
                } else if (firstType != null && (firstType.equals(
                        "openLeaderboard",
                        ignoreCase = true
                    ) || firstType.equals(
                        "Leaderboard",
                        ignoreCase = true
                    )) || firstType.equals("SkillPointsLeaderBoard", ignoreCase = true)
                ) {
                    // clickLocation defaults to "homePage", and the extra keys are the page's
                    // leaderBoardData or, when that is missing, a map with Location set to the
                    // message type.
                    var clickLocation: String? = welcomePageModel.clickLocation
                    clickLocation = if ((clickLocation == null)) "homePage" else clickLocation
                    var extraKeys: HashMap<String, String> = HashMap()
                    if (welcomePageModel.leaderBoardData == null) extraKeys.put(
                        "Location",
                        firstType.toString() + ""
                    ) else extraKeys = welcomePageModel.leaderBoardData
                    CommunicationHandler.getInstance().openLeaderboard(
                        requireActivity(),
                        clickLocation,
                        extraKeys,
                        firstType
                    )
                } else if (firstType != null && firstType.equals("GVClaim", ignoreCase = true)) {
                    // Starts the four-step claim chain: claim animation, translate and scale,
                    // count-up, wallet update.
                    val homePageGv = welcomePageModel.amount
                    playGVAnimation(homePageGv)
                } else if (firstType != null && firstType.equals(
                        "openGPSBlockedAlert",
                        ignoreCase = true
                    )
                ) {
                    ConfigRummy.getInstance().rummyCallbacks.openMenu(requireActivity())
                } else if (firstType != null && firstType.equals("closeLoader", ignoreCase = true)) {
                    // Posted to the main looper because this method runs on the bridge thread and
                    // the progress bar can only be changed on the UI thread.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        welcomePageProgressbar?.visibility = View.GONE
                        try {
                            ConfigRummy.getInstance().rummyCallbacks.updateUserFlag(
                                "closeLoader",
                                checkandReturnPreConversionFlag, source
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (firstType != null && firstType.equals(
                        "homePageRefresh",
                        ignoreCase = true
                    )
                ) {
                    ConfigRummy.getInstance().rummyCallbacks.logRummyEvent(
                        firstType.toString() + "",
                        welcomePageModel.eventProperties
                    )
                } else if (firstType != null && firstType.equals("pageLoaded", ignoreCase = true)) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        try {
                            ConfigRummy.getInstance().rummyCallbacks.updateUserFlag(
                                "pageLoaded",
                                checkandReturnPreConversionFlag, source
                            )

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Reports the load time once per load, e.g. a start at 1000 ms and this
                    // message at 3400 ms give load_to_loaded 2400; later pageLoaded messages send
                    // an empty object.
                    val now = System.currentTimeMillis()
                    val jsonObject = JSONObject()
                    if (pageLoadStartTime > 0) {
                        jsonObject.put("load_to_loaded", now - pageLoadStartTime)
                        pageLoadStartTime = -1
                    }
                    ConfigRummy.getInstance().rummyCallbacks.handleServerMessage(
                        jsonObject,
                        "home page loaded",
                        "homepage"
                    )
                } else if (firstType != null && firstType.equals("tourneyRegister", ignoreCase = true)) {
                    // When the games block is to be hidden, opens the tourneys deep link; if the
                    // player is not restricted, that is all, otherwise the normal join check below
                    // still runs.
                    if (LobbyDynamicLocationUtils.shouldHideBlock(LocationFeature.GAMES)) {
                        (activity as? DeepLinkNavigator)
                            ?.onDeepLinkOpened(HashMap<String, String>(), "tourneys")
                        if (LobbyDynamicLocationUtils.isNotRestricted()) {
                            return
                        }
                    }
                    // The page's tourney message is passed on only when the join check returns
                    // false.
                    if (!LobbyUtils.getInstance()
                            .handleJoinCheckWithoutTable(
                                requireActivity(),
                                "gameJoinsEvent", null
                            )
                    ) ConfigRummy.getInstance().handleTourneyHomeInfo(message)
                } else if (firstType != null && firstType.equals("LBPremiumCheck", ignoreCase = true)
                ) {
                    CommunicationHandler.getInstance()
                        .checkPremiumAccess(requireActivity(), "CarnivalLeaderBoard")
                } else if (firstType != null && "webCTEvent".equals(
                        firstType,
                        ignoreCase = true
                    )
                ) ConfigRummy.getInstance().rummyCallbacks
                    .setRegion(message) else {
                    // Fallback deep link: a type containing both "Game" and "-" is split into
                    // comma-separated key-value pairs, any other type becomes Location. The
                    // message fields are added after, so they override parsed keys; e.g. type
                    // "Game-Pool,Tab-Cash" gives Game=Pool, Tab=Cash plus every field of the
                    // message, including "type".
                    if ("target".equals(from, ignoreCase = true)) {
                        removeFragment("")
                    }
                    PlayerRepository.setWinningsFlag(true)
                    val messageMap: MutableMap<String?, String?> = HashMap<String?, String?>()
                    messageMap.putAll(Gson().fromJson(message, HashMap::class.java) as MutableMap<String?, String?>)
                    val objectMap: MutableMap<String?, String?> = HashMap<String?, String?>()
                    if ((firstType != null) && firstType.contains("Game") && firstType.contains("-")) {
                        objectMap.putAll(
                            parseDeeplinkParams(
                                (firstType).toString() + ""
                            )
                        )
                    } else {
                        // firstType can be null here only when the message had no type, and then
                        // this throws and the whole message is dropped by the outer catch.
                        objectMap.put("Location", firstType!!)
                    }
                    objectMap.putAll(messageMap)
                    // For tourneyViewDetails, clickLocation is forced to "homePage" even if the
                    // message carried its own.
                    if (firstType.equals(
                            "tourneyViewDetails",
                            ignoreCase = true
                        )
                    ) objectMap.put(
                        "clickLocation",
                        "homePage"
                    )
                    if (ConfigRummy.getInstance() != null) {
                        ConfigRummy.getInstance().handleDeepLink(
                            requireActivity(),
                            objectMap as HashMap<String, String>
                        )
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The flag is set before the first send, otherwise sendPlatformDataToReact would drop the
     * setup data. After a 5 ms delay, rummyLobby also gets the cached device id and the stored
     * updated data, which is then cleared so it is sent once; outside pre-conversion it also gets
     * the stored tourney info and banner.
     */
    private fun sendTokenData() {
        try {
            val sendToClientCallback = ConfigRummy.getInstance().rummyCallbacks
                .getWebViewModel(
                    source,
                    checkandReturnPreConversionFlag
                )
            typeTokenReceived = true
            sendPlatformDataToReact(Gson().toJson(sendToClientCallback))
            Handler().postDelayed({
                if ("rummyLobby".equals(source, ignoreCase = true)) {
                    if (PlayerRepository.getDeviceId() != null) {
                        sendPlatformDataToReact(PlayerRepository.getDeviceId())
                    }
                    if (PlayerRepository.getHomePageUpdatedDataValue() != null) {
                        sendPlatformDataToReact(PlayerRepository.getHomePageUpdatedDataValue())
                        PlayerRepository.setHomePageUpdatedDataValue(null)
                    }
                    if ("rummyLobby".equals(source, ignoreCase = true) && !checkandReturnPreConversionFlag) {
                        val playerStatusValue = PlayerRepository.getTourneyHomeInfo()
                        if (playerStatusValue != null) sendPlatformDataToReact(playerStatusValue)
                        val playerLoginMode = PlayerRepository.getTourneyBanner()
                        if (playerLoginMode != null) sendPlatformDataToReact(playerLoginMode)
                    }
                }
            }, 5)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the URL by appending a path to the platform base URL, so the base value has to supply
     * any trailing separator. rummyLobby loads the welcome page in pre-conversion, otherwise
     * homepagev2 outside PROD or homepagev3 in PROD, both with channel=commonmain; onLogin and
     * onLobby load two missions routes, and any other source loads the base URL alone. Also resets
     * the load start time used by the pageLoaded report.
     */
    private fun loadHomePageUrl() {
        try {
            checkandReturnPreConversionFlag = checkPreConversionFlag()
            DisplayUtils.logger().log("zorvik checkfor subscription status::$checkandReturnPreConversionFlag....source..$source..$from..")
            var url_one: String = EnvironmentManager.PLATFORM_WEB_IP
            if (checkandReturnPreConversionFlag && "rummyLobby".equals(source, ignoreCase = true)) {
                url_one += "newWelcome/index.html"
            } else if ("rummyLobby".equals(source, ignoreCase = true)) {
                if (ConfigRummy.getInstance().rummyModel.environmentType != ModelRummy.EnvironmentType.PROD) {
                    url_one += "homepagev2/index.html?channel=" + "commonMain".lowercase()
                } else {
                    url_one += "homepagev3/index.html?channel=" + "commonMain".lowercase()
                }
            } else if ("onLogin".equals(source, ignoreCase = true)) url_one += "missions/index.html#/LobbyMissions"
            else if ("onLobby".equals(source, ignoreCase = true)) url_one += "missions/index.html#/activemissions"
            DisplayUtils.logger().log("new welcome page url generated for welcome page::$url_one")
            webView?.loadUrl(url_one)
            ConfigRummy.getInstance().rummyCallbacks
                .updateUserFlag("URLInitiated", checkandReturnPreConversionFlag, source)
            pageLoadStartTime = System.currentTimeMillis()
            ConfigRummy.getInstance().rummyCallbacks.trackEvent("HomePage Url load start")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the main looper: the WebView is detached from its parent before destroy, and the
     * field is then nulled, so later loads and pushes become no-ops through the null checks.
     */
    private fun removeWebViewAsync() {
        try {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                try {
                    if (pf_parent_webrl != null && webView != null) {
                        pf_parent_webrl!!.removeView(webView)
                        webView!!.removeAllViews()
                        webView!!.destroy()
                        webView = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Splits on commas and keeps only parts containing "-", taking the first segment as key and
     * the second as value; further segments are dropped and a later duplicate key wins. Example:
     * "Game-Pool,Tab,Mode-Cash-Fast" gives Game=Pool and Mode=Cash, "a-" gives a="" and "-b" gives
     * ""=b.
     */
    private fun parseDeeplinkParams(a_message: String?): HashMap<String, String> {
        val extraKeys = HashMap<String, String>()
        try {
            if (a_message == null || "" == a_message || a_message.length <= 0) {
                return extraKeys
            }
            val parts = a_message.split(",".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size > 0) {
                for (i in parts.indices) {
                    if (parts[i].contains("-")) {
                        val subParts = parts[i].split("-".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        val key = if ((subParts.size > 0) && (("" != subParts[0]))) subParts[0] else ""
                        val value = if ((subParts.size > 1) && (("" != subParts[1]))) subParts[1] else ""
                        extraKeys.put(key, value)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return extraKeys
    }

    /**
     * Records the "removeFragment" player status, then queues removal and destruction of the
     * WebView.
     */
    fun removeFragment(from: String?) {
        try {
            PlayerRepository.setPlayerStatus("removeFragment")
            removeWebViewAsync()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * First step of the claim chain, run 50 ms later on the main looper. Moves the add-cash panel
     * to the chips view, plays the claim animation with its GV_Amount text layer set to "₹" plus
     * the amount, and shows the balance before the claim. Example: wallet "₹150.00" and amount
     * "30" show "₹120.00", and the count-up later adds the 30 back.
     */
    @SuppressLint("SetTextI18n")
    fun playGVAnimation(amount: String) {
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    val gvViewLocation = IntArray(2)
                    walletLayer?.clChips?.getLocationInWindow(gvViewLocation)
                    val gvViewLeftMargin = gvViewLocation[0]
                    val gvViewTopMargin = gvViewLocation[1]

                    val layoutParams =
                        binding?.includedAddCash?.rootLayout?.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.leftMargin = gvViewLeftMargin
                    layoutParams.topMargin = gvViewTopMargin
                    binding?.includedAddCash?.rootLayout?.setLayoutParams(layoutParams)
                    binding?.claimGVAnim?.setFontAssetDelegate(FontAssetDelegateImpl())
                    binding?.claimGVAnim?.setAnimation(R.raw.login_claim_gv)
                    binding?.claimGVAnim?.playAnimation()
                    binding?.claimGVAnim?.addValueCallback(KeyPath("GV_Amount"), LottieProperty.TEXT, LottieValueCallback("₹$amount"))
                    binding?.includedAddCash?.rootLayout?.setVisibility(View.VISIBLE)
                    binding?.includedAddCash?.walletLayer?.setVisibility(View.VISIBLE)
                    val walletBalanceOne = walletLayer?.walletText?.text.toString() + ""
                    val amountAfterSubscription = walletBalanceOne.replace("₹", "")
                    // First writes the raw difference, e.g. "120.0", which the next statement
                    // reads back and reformats with two decimals.
                    binding?.includedAddCash?.amountText?.text =
                        "" + (amountAfterSubscription.toDouble() - amount.toDouble())

                    binding?.includedAddCash?.amountText?.text = "₹" + DecimalFormat("0.00")
                        .format(binding?.includedAddCash?.amountText?.text.toString().toDouble())
                    // The add-cash button is made invisible but keeps its space, so the panel
                    // layout does not shift during the animation.
                    binding?.includedAddCash?.addCashButton?.visibility = View.INVISIBLE
                    binding?.claimGVAnim?.setVisibility(View.VISIBLE)
                    binding?.claimGVParentView?.setVisibility(View.VISIBLE)
                    // A click listener makes the view clickable, so taps on the animation are
                    // consumed instead of reaching the lobby beneath.
                    binding?.claimGVAnim?.setOnClickListener {
                        DisplayUtils.logger().log("zorvik checkfor home page claimGVAnim onclick")
                    }
                    binding?.claimGVAnim?.addAnimatorListener(GvAnimationListener(amount))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 50L)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Public reload: clears the repository flag and the handshake before loading, so the new page
     * gets no data until it sends its token.
     */
    fun reloadHomePage() {
        try {
            DisplayUtils.logger().log("Home Page reloadHomePage() method called:::")
            PlayerRepository.setFlagOne(false)
            typeTokenReceived = false
            loadHomePageUrl()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the claim animation and shows the overlay, then after 100 ms measures both views and,
     * over 500 ms, moves the overlay to the add-cash panel while scaling it to zero. The vertical
     * target is the panel's top minus the overlay's top and half the panel height, e.g. panel y
     * 80, overlay y 900, height 120 give -880.
     */
    fun playTranslateAndScaleAnimation(amount: String) {
        try {
            binding?.claimGVAnim?.setVisibility(View.GONE)
            binding?.overLayView?.setVisibility(View.VISIBLE)
            binding?.overLayView?.setOnClickListener {
                DisplayUtils.logger().log("zorvik checkfor home page overLayView onclick")
            }
            Handler().postDelayed({
                try {
                    val overLayViewLocation = IntArray(2)
                    binding?.overLayView?.getLocationInWindow(overLayViewLocation)

                    val rootLayoutLocation = IntArray(2)
                    binding?.includedAddCash?.rootLayout?.getLocationInWindow(rootLayoutLocation)
                    val translateX = ObjectAnimator.ofFloat(
                        binding?.overLayView, "translationX", 0f,
                        (rootLayoutLocation[0] - overLayViewLocation[0]).toFloat()
                    )
                    val translateY = ObjectAnimator.ofFloat(
                        binding?.overLayView, "translationY", 0f,
                        (rootLayoutLocation[1] - (overLayViewLocation[1] + binding?.includedAddCash?.rootLayout?.height!! / 2)).toFloat()
                    )

                    // Scale animation
                    val scaleX = ObjectAnimator.ofFloat(binding?.overLayView, "scaleX", 1f, 0f)
                    val scaleY = ObjectAnimator.ofFloat(binding?.overLayView, "scaleY", 1f, 0f)

                    // Combine animations
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(translateX, translateY, scaleX, scaleY)
                    animatorSet.setDuration(500)

                    // Start animation
                    animatorSet.start()
                    // The listener is added after start but in the same main-thread pass, before
                    // any frame runs, so the end event still reaches it.
                    animatorSet.addListener(TranslateAndScaleListener(amount))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 100L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null or empty data is ignored; the parsed map is pushed only on rummyLobby outside
     * pre-conversion, and Gson parse errors are caught.
     */
    fun sendLastPlayedData(lastPlayedData: String?) {
        try {
            if (lastPlayedData == null || "" == lastPlayedData) {
                return
            }
            val sendToClientCallback = WebviewFragmentModel()
            sendToClientCallback.type = "lastPlayedData"
            sendToClientCallback.setLastPlayedData(Gson().fromJson(
                lastPlayedData,
                HashMap::class.java
            ) as HashMap<String, String>)
            val lastPlayedModel = Gson().toJson(sendToClientCallback)
            if ("rummyLobby".equals(source, ignoreCase = true) && !checkandReturnPreConversionFlag) {
                sendPlatformDataToReact(lastPlayedModel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs only on rummyLobby outside pre-conversion, and always cancels any running timer first.
     * With a known GV list, an empty list or a first entry not shown on the home page leaves no
     * timer running; with no list yet, the timer still starts. The timer fires once; a later
     * banner emission or onResume starts the next one.
     */
    fun createTourneyRefreshCounter(timer: Long) {
        try {
            if ("rummyLobby".equals(source, ignoreCase = true) && !checkandReturnPreConversionFlag) {
                countDownTimer?.cancel()
                val list: List<GVModel>? = PlayerRepository.gvLiveData.value
                if (list != null) {
                    if (list.isEmpty()) {
                        return
                    }
                    val listOne = list.firstOrNull()
                    if ((listOne != null) && !listOne.showOnHomepage) {
                        return
                    }
                }
                countDownTimer = TourneyRefreshCounter(timer, this).start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the props in the repository on every call, but pushes them only on rummyLobby outside
     * pre-conversion.
     */
    fun sendHomePageDynamicUpdate(homePageDynamicData: HashMap<String,String>) {
        try {
            val homePageUpdate = WebviewFragmentModel()
            homePageUpdate.type = "homePageUpdate"
            homePageUpdate.setHomePageDynamicData(homePageDynamicData)
            PlayerRepository.setPlayerProps(homePageDynamicData)
            val homePageUpdateModel = Gson().toJson(homePageUpdate)
            if ("rummyLobby".equals(source, ignoreCase = true) && !checkandReturnPreConversionFlag) {
                sendPlatformDataToReact(homePageUpdateModel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the dynamic update, this is pushed on rummyLobby even in pre-conversion.
     */
    fun sendHomePageData(homePageData: HashMap<String,String>) {
        try {
            val homePageConfigs = WebviewFragmentModel()
            homePageConfigs.type = "homePageData"
            homePageConfigs.setHomePageData(homePageData)
            PlayerRepository.setOldDeduction(homePageData)
            val homePageConfigsModel = Gson().toJson(homePageConfigs)
            if ("rummyLobby".equals(source, ignoreCase = true)) {
                sendPlatformDataToReact(homePageConfigsModel)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The boolean is sent as the string "true" or "false".
     */
    private fun sendPushToKyc(b: Boolean) {
        try {
            val pushT0KYC = WebviewFragmentModel()
            pushT0KYC.type = "pushToKYC"
            pushT0KYC.setPushToKYC("" + b)
            val pushT0KYCModel = Gson().toJson(pushT0KYC)
            if ("rummyLobby".equals(source, ignoreCase = true)) {
                sendPlatformDataToReact(pushT0KYCModel)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun sendBalanceUpdate(s: String?) {
        try {
            val updatedBalance = WebviewFragmentModel()
            updatedBalance.type = "updatedBalance"
            updatedBalance.setUpdatedBalance(s)
            val updatedBalanceModel = Gson().toJson(updatedBalance)
            if ("rummyLobby".equals(source, ignoreCase = true)) {
                sendPlatformDataToReact(updatedBalanceModel)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun sendAceLevelUpdate(s: String?) {
        try {
            val aceLevelUpdate = WebviewFragmentModel()
            aceLevelUpdate.type = "aceLevelUpdate"
            aceLevelUpdate.setAceLevel(s)
            val aceLevelUpdateModel = Gson().toJson(aceLevelUpdate)
            if ("rummyLobby".equals(source, ignoreCase = true)) {
                sendPlatformDataToReact(aceLevelUpdateModel)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works on the repository's shared map: Game and Location are removed from it in place, and if
     * only Click_Name_CT is left, nothing is sent. Example: {Game, Location, Click_Name_CT}
     * becomes {Click_Name_CT} and returns, with the map still stripped. Otherwise the rest is sent
     * as plpClick and setPlayerMeta(null) is called.
     */
    fun sendPlpDeeplink() {
        try {
            if (!checkandReturnPreConversionFlag) {
                if ((PlayerRepository.deepLinkHomePageData != null) && PlayerRepository
                        .deepLinkHomePageData!!.size > 0
                ) {
                    if ((PlayerRepository.deepLinkHomePageData!!
                            .containsKey("Game"))
                    ) PlayerRepository.deepLinkHomePageData?.remove("Game")
                    if ((PlayerRepository.deepLinkHomePageData!!
                            .containsKey("Location"))
                    ) PlayerRepository.deepLinkHomePageData?.remove("Location")
                    if (PlayerRepository.deepLinkHomePageData != null && PlayerRepository
                            .deepLinkHomePageData!!.size == 1 && (PlayerRepository.deepLinkHomePageData!!
                            .containsKey("Click_Name_CT"))
                    ) return
                    DisplayUtils.logger()
                        .log("home page checkfor deeplink model onhidden changed::")
                    val sendToClientCallback = WebviewFragmentModel()
                    sendToClientCallback.type = "plpClick"
                    sendToClientCallback.setDeepLinkData(PlayerRepository.deepLinkHomePageData)
                    sendPlatformDataToReact(Gson().toJson(sendToClientCallback))
                    PlayerRepository.setPlayerMeta(null)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null or empty input is ignored; after a push the repository's banner data is cleared so the
     * same banner is not sent again on the next show.
     */
    fun sendCommunicationBanner(communicationBannerData: String?) {
        try {
            if (communicationBannerData == null || "" == communicationBannerData) return
            val value = Gson().fromJson(communicationBannerData, HashMap::class.java) as HashMap<String, String>
            val sendToClientCallback = WebviewFragmentModel()
            sendToClientCallback.type = "communicationBannerData"
            sendToClientCallback.setCommunicationBannerData(value)
            sendPlatformDataToReact(Gson().toJson(sendToClientCallback))
            PlayerRepository.setCommunicationBannerData(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a one-field JSON object, e.g. "hideLoader" becomes {"type":"hideLoader"}, and a null
     * string gives an object with no type field.
     */
    private fun sendTypeMessage(string: String?) {
        try {
            val map: MutableMap<String?, String?> = HashMap<String?, String?>()
            map.put("type", string)
            val jsonElement =
                JsonParser().parse(JSONObject(map).toString()) as JsonObject
            sendPlatformDataToReact(Gson().toJson(jsonElement))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pushed only on rummyLobby, whatever the pre-conversion state.
     */
    fun sendLocationUpdatedConfigs(locationUpdatedConfigs: LocationUpdatedConfigs) {
        try {
            val sendToClientCallback = WebviewFragmentModel()
            sendToClientCallback.type = "locationUpdatedConfigs"
            sendToClientCallback.setLocationUpdatedConfigs(locationUpdatedConfigs)
            val sendToClientCallbackModel = Gson().toJson(sendToClientCallback)
            if ("rummyLobby".equals(source, ignoreCase = true)) sendPlatformDataToReact(sendToClientCallbackModel)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun sendHomepageTabClick() {
        try {
            val sendToClientCallback = WebviewFragmentModel()
            sendToClientCallback.type = "homepageTabClick"
            sendPlatformDataToReact(Gson().toJson(sendToClientCallback))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the current blocked value from the app model as the string "true" or "false".
     */
    fun sendGpsBlocked() {
        try {
            val sendToClientCallback = WebviewFragmentModel()
            sendToClientCallback.type = "gpsBlocked"
            sendToClientCallback.setGpsBlocked("" + ConfigRummy.getInstance().rummyModel.isGPSBlocked)
            sendPlatformDataToReact(Gson().toJson(sendToClientCallback))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sent on every show, always with the value "SameSessionLoad".
     */
    fun sendPageVisit() {
        try {
            val sendToClientCallback = WebviewFragmentModel()
            sendToClientCallback.type = "pageVisit"
            sendToClientCallback.setPageVisit("SameSessionLoad")
            sendPlatformDataToReact(Gson().toJson(sendToClientCallback))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Nested rather than inner and holds the fragment through a WeakReference, so a running timer
     * does not keep a destroyed fragment in memory; ticks every 1000 ms only log the remaining
     * time.
     */
    private class TourneyRefreshCounter(
        millisInFuture: Long, webViewFragment: WebViewFragment
    ) : CountDownTimer(millisInFuture, 1000) {
        private val weakReference = WeakReference<WebViewFragment?>(webViewFragment)

        override fun onTick(millisUntilFinished: Long) {
            DisplayUtils.logger().log("tourney millis::$millisUntilFinished")
        }

        // Once the interval has elapsed, ask the lobby for fresh tourney info
        override fun onFinish() {
            // Requests fresh tourney info only while the fragment is still reachable.
            try {
                val webViewFragmentOne = weakReference.get()
                if (webViewFragmentOne != null) LobbyUtils.getInstance().sendTourneyHomeInfo()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Cancels and drops the timer so nothing fires while paused, and reports that the screen is no
     * longer loading.
     */
    override fun onPause() {
        try {
            super.onPause()
            countDownTimer?.cancel()
            countDownTimer = null
            DisplayUtils.logger().logError("WebFragment", "WebFragment onPause()$from")
            ConfigRummy.getInstance().rummyCallbacks.setLoadingState(false)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts a new timer from configuredLimit seconds, e.g. 45 becomes 45000 ms, subject to the
     * gates in createTourneyRefreshCounter.
     */
    override fun onResume() {
        try {
            super.onResume()
            val timer: Long = LobbyUtils.getInstance().configuredLimit * 1000L
            createTourneyRefreshCounter(timer)
            DisplayUtils.logger().logError("WebFragment", "WebFragment OnResume()$from..$source")
            ConfigRummy.getInstance().rummyCallbacks.setLoadingState(true)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * source and from are written before super, and onCreate and onViewStateRestored read them
     * back when the system recreates the fragment.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        try {
            outState.putString("source", source)
            outState.putString("from", from)
            DisplayUtils.logger().log("homepage check onSaveInstanceState bundle.." + outState)
            super.onSaveInstanceState(outState)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Static-style forwarders through which the observer lambdas and the bridge reach private
     * members and state of a given fragment; none adds logic.
     */
    companion object {
        fun forwardTypeMessage(
            webViewFragment: WebViewFragment,
            s: String?
        ) {
            webViewFragment.sendTypeMessage(s)
        }

        fun forwardStartRefreshCounter(
            webViewFragment: WebViewFragment,
            l: Long
        ) {
            webViewFragment.createTourneyRefreshCounter(l)
        }

        /**
         * Exposes the cached flag without recomputing it, so it reflects the last page load.
         */
        fun isPreConversionChecked(webViewFragment: WebViewFragment): Boolean {
            return webViewFragment.checkandReturnPreConversionFlag
        }

        fun forwardSendToReact(
            webViewFragment: WebViewFragment,
            data: String?,
        ) {
            webViewFragment.sendPlatformDataToReact(data)
        }

        fun getSource(webViewFragment: WebViewFragment): String? {
            return webViewFragment.source
        }

        fun isTypeTokenReceived(webViewFragment: WebViewFragment): Boolean {
            return webViewFragment.typeTokenReceived
        }

        fun forwardRedirect(webViewFragment: WebViewFragment, message: String) {
            webViewFragment.handleRedirectTo(message)
        }

        fun forwardAceLevelUpdate(
            webViewFragment: WebViewFragment,
            s: String?
        ) {
            webViewFragment.sendAceLevelUpdate(s)
        }

        fun forwardBalanceUpdate(
            webViewFragment: WebViewFragment,
            s: String?
        ) {
            webViewFragment.sendBalanceUpdate(s)
        }

        fun forwardHomePageDynamicUpdate(
            webViewFragment: WebViewFragment,
            homepageDynamicData: HashMap<String,String>
        ) {
            webViewFragment.sendHomePageDynamicUpdate(homepageDynamicData)
        }

        fun forwardHomePageData(
            webViewFragment: WebViewFragment,
            homepageDataMap: HashMap<String,String>
        ) {
            webViewFragment.sendHomePageData(homepageDataMap)
        }

        fun forwardPushToKyc(webViewFragment: WebViewFragment, b: Boolean) {
            webViewFragment.sendPushToKyc(b)
        }

        fun forwardLastPlayedData(
            webViewFragment: WebViewFragment,
            lastPlayedData: String?
        ) {
            webViewFragment.sendLastPlayedData(lastPlayedData)
        }
    }


}
