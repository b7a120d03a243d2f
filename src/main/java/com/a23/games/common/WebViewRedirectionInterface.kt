/*
 * Connects a web client running in a WebView with the native app. The page calls redirectTo with a
 * JSON string. handleRedirect parses it into a ReactCallbacksRequest and, based on its type, token
 * type, download URL or event name, sends analytics, writes to the socket, starts intents, closes
 * the activity or calls the platform callback. Replies go the other way: the response builders
 * fill a ReactCallbacksResponse, serialise it with Gson and pass it to sendDataToReact. That
 * method posts to the main looper so sendDataToReactClient can run window.dataToClient in the
 * page. Most branches read shared state in AppDataContainer, above all the current web view
 * component name, and the fields set by the secondary constructor.
 */
package com.a23.games.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.example.games.Utils.OtpSmsListener
import com.a23.games.Utils.VersionUpdateHelper
import com.a23.games.activity.WebViewActivity
import com.a23.games.analytics.clevertap.CleverTapEvents
import com.a23.games.analytics.mixpanel.MixPanelHelper
import com.app.games.communication.CommunicationHandler
import com.games.dialogs.KycUploadDialog
import com.a23.games.preferences.PreferenceHelper
import com.example.pendo_plotline.PlotlineHelper
import com.google.gson.Gson
import com.rensalia.models.ResultCallback
import org.json.JSONObject

/**
 * The primary constructor is empty and leaves every field unset. Only the secondary constructor
 * fills mContext and the private webView, and without them no data reaches a page.
 */
class WebViewRedirectionInterface() {

    /**
     * Used to start intents and cast to Activity or FragmentActivity in several branches, so those
     * branches need an Activity context. A failed cast inside handleRedirect ends in its outer
     * catch.
     */
    lateinit var mContext: Context
    /**
     * The page that receives evaluateJavascript calls and that destroyWebView tears down. While
     * null, sends are dropped silently.
     */
    private var webView: WebView? = null
     /**
      * Read only by sendTokenResponse. A voucherCode key in it switches the game pass click
      * location to Missions, and then the whole map is attached as the deep link.
      */
     var deepLinkDataMap: HashMap<String, String>? = null
     /**
      * Copied into the token response only when it is neither null nor empty.
      */
     var referClickLocation: String? = null
     /**
      * Decides reactLocation and the default clickLocation in sendTokenResponse, for example
      * Redeem_History_Page, RummyGamePass or GamePass.
      */
     var deepLinkRedirection: String? = null
     /**
      * The container the WebView is removed from. While it is null, removeWebView does nothing.
      */
     var parentLayout: RelativeLayout? = null
     var aceLevel: String? = null
     /**
      * Compared with "Allow" ignoring case. Any other value, including null, makes the token
      * response report push notifications as "false".
      */
     var alert: String? = null
    /**
     * Applied after the pass-based defaults in sendTokenResponse, so a non-empty value here
     * replaces Wrench, MyA23 or Missions.
     */
    private var clickLocation: String? = null
    /**
     * Sent as deepLinkData in the token response, but only when it holds at least one entry.
     */
    private var platformDeeplinkDataMap: HashMap<String, String>? = null

    /**
     * Calls the empty primary constructor first, then copies every argument.
     * referClickLocationValue and parentRel are stored as referClickLocation and parentLayout.
     */
    constructor(
        mContext: Context,
        webView: WebView?,
        deepLinkDataMap: HashMap<String, String>?,
        referClickLocationValue: String?,
        deepLinkRedirection: String?,
        parentRel: RelativeLayout?,
        aceLevel: String?,
        alert: String?,
        clickLocation: String?,
        platformDeeplinkDataMap: HashMap<String, String>?
    ) : this() {
        this.mContext = mContext
        this.webView = webView
        this.deepLinkDataMap = deepLinkDataMap
        this.referClickLocation = referClickLocationValue
        this.deepLinkRedirection = deepLinkRedirection
        this.parentLayout = parentRel
        this.aceLevel = aceLevel
        this.alert = alert
        this.clickLocation = clickLocation
        this.platformDeeplinkDataMap = platformDeeplinkDataMap
        AppHelper.getInstance().logMessage("webview alex checkfor webview reference in constructor.." + this.webView)
    }

    /**
     * Serialises a ThirdPartyCallbacksResponse of type addCash, with the amount turned into text
     * (500 becomes "500") and the given status, and sends it through the same sendDataToReact
     * path.
     */
    fun sendAddCashResponse(amount: Int, status: String) {
        try {
            val reactCallbacksResponse = ThirdPartyCallbacksResponse()
            reactCallbacksResponse.setType("addCash")
            reactCallbacksResponse.setAddCashAmount(amount.toString())
            reactCallbacksResponse.setTransactionStatus(status)
            val text: String = Gson().toJson(reactCallbacksResponse)
            sendDataToReact(text)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the stored a23Token with kycUpdate set to changeKyc. No type field is set on this
     * response.
     */
    fun sendChangeKycResponse() {
        try {
            val reactCallbacksResponse = ReactCallbacksResponse()
            reactCallbacksResponse.setToken(PreferenceHelper.getInstance().a23Token)
            reactCallbacksResponse.setKycUpdate("changeKyc")
            val text: String = Gson().toJson(reactCallbacksResponse)
            sendDataToReact(text)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the full snapshot the page asks for with a token request: tokens, channel, version,
     * profile fields and location hints chosen from the current component and the constructor
     * fields. Later setters win, so clickLocation from the constructor overrides the pass
     * defaults. Example: deepLinkRedirection GamePass with no voucherCode gives Wrench, but a
     * clickLocation of Banner replaces it.
     */
    fun sendTokenResponse() {
        try {
            val reactCallbacksResponse = ReactCallbacksResponse()
            reactCallbacksResponse.setToken(AppDataContainer.getInstance().getToken())
            reactCallbacksResponse.setA23Token(PreferenceHelper.getInstance().a23Token)
            reactCallbacksResponse.setChannel(AppDataContainer.getInstance().getChannelData().channel)
            reactCallbacksResponse.setAppVersion(AppDataContainer.getInstance().getChannelData().appVersion)
            // The OemBlack theme is added only when AppHelper reports isOemAps1. Otherwise the
            // theme field is left unset.
            if (AppHelper.getInstance().isOemAps1()) {
                reactCallbacksResponse.setThemeName("OemBlack")
            }
            reactCallbacksResponse.setChannelCheckForRedeem(AppDataContainer.getInstance().getChannelCheckForRedeem())
            reactCallbacksResponse.setAceLevelFlag(aceLevel)
            if (!TextUtils.isEmpty(alert) && "Allow".equals(alert, true)) {
                AppHelper.getInstance().logDebug("sendPlatformDataToReact", alert)
                reactCallbacksResponse.setPushNotificationEnable("true")
            } else {
                reactCallbacksResponse.setPushNotificationEnable("false")
            }
            // Without a cached profile, none of the profile, balance or subscription fields are
            // set, and Gson by default leaves null fields out of the JSON.
            val rummyProfileBean = AppDataContainer.getInstance().getRummyProfile()
            if (rummyProfileBean != null) {
                reactCallbacksResponse.setRecordId(rummyProfileBean.getRecordId())
                reactCallbacksResponse.setKycStatus(rummyProfileBean.getKycStatus())
                reactCallbacksResponse.setPanStatus(rummyProfileBean.getPanStatus())
                reactCallbacksResponse.setKycDocNumber(rummyProfileBean.getKycDocNumber())
                reactCallbacksResponse.setName(rummyProfileBean.getName())
                reactCallbacksResponse.setLoginId(rummyProfileBean.getLoginId())
                if (AppHelper.getInstance().isProfileDataEnabled()) {
                    reactCallbacksResponse.setProfileData(rummyProfileBean.getProfileData())
                }
                val page: String? = AppDataContainer.getInstance().getWebViewComponent()
                // Balance goes out only for these component names, compared ignoring case, so
                // "gamepass" also matches.
                if ("RummyGamePass".equals(page, true) || "GamePass".equals(
                        page,
                        true
                    ) || "a23GamesMissions".equals(
                        page,
                        true
                    ) ||
                    "rummyMissions".equals(page, true) || "Loyality".equals(page, true)
                ) {
                    reactCallbacksResponse.setBalance(rummyProfileBean.getBalance())
                }
                // Subscription type uses a list of components that overlaps with the balance list:
                // moreAboutRG gets only this field, GamePass only the balance.
                if ("moreAboutRG".equals(page, true) || "a23GamesMissions".equals(
                        page,
                        true
                    ) ||
                    "rummyMissions".equals(page, true) || "Loyality".equals(page, true)
                ) {
                    reactCallbacksResponse.setSubscriptionType(rummyProfileBean.getSubscriptionType())
                }
            }
            val activeOfferData: String? = AppDataContainer.getInstance().getWebViewComponent()
            // The component is read again here. Active Offers data is attached only on that page,
            // whether or not a profile exists.
            if ("Active Offers".equals(activeOfferData, true)) {
                reactCallbacksResponse.setActiveOffersCTData(AppDataContainer.getInstance().getActiveOffersCTData())
            }
            val deepLinkAddCashRedeem: String? = deepLinkRedirection
            // On the redeem component, the check further down may set reactLocation to
            // deepLinkRedirection again, which here is the same Redeem_History_Page value.
            if ("Redeem_History_Page".equals(deepLinkAddCashRedeem, true)) {
                reactCallbacksResponse.setReactLocation("Redeem_History_Page")
            }
            if (referClickLocation != null && "" != referClickLocation) {
                reactCallbacksResponse.setReferClickLocation(referClickLocation)
            }
            val deepLinkAddCash: String? = deepLinkRedirection
            // Each pass type has its own default click location. A voucherCode in deepLinkDataMap
            // changes it to Missions and attaches the map.
            if ("RummyGamePass".equals(deepLinkAddCash, true)) {
                reactCallbacksResponse.setClickLocation("MyA23")
                if (deepLinkDataMap?.get("voucherCode") != null) {
                    reactCallbacksResponse.setClickLocation("Missions")
                    reactCallbacksResponse.setDeepLink(deepLinkDataMap)
                }
            } else if ("GamePass".equals(deepLinkAddCash, true)) {
                reactCallbacksResponse.setClickLocation("Wrench")
                if (deepLinkDataMap?.get("voucherCode") != null) {
                    reactCallbacksResponse.setClickLocation("Missions")
                    reactCallbacksResponse.setDeepLink(deepLinkDataMap)
                }
            }
            // On the redeem component, any non-null deepLinkRedirection becomes reactLocation, not
            // just Redeem_History_Page.
            if ("redeem".equals(AppDataContainer.getInstance().getWebViewComponent(), true)) {
                if (deepLinkRedirection != null) {
                    reactCallbacksResponse.setReactLocation(deepLinkRedirection)
                }
            }
            if (clickLocation != null && "" != clickLocation) {
                reactCallbacksResponse.setClickLocation(clickLocation)
            }
            try {
                // This has its own try, so a failure while attaching the platform deep link map is
                // logged and the response is still sent.
                if (platformDeeplinkDataMap != null && platformDeeplinkDataMap!!.size > 0) {
                    reactCallbacksResponse.setDeepLinkData(platformDeeplinkDataMap)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // newVersion is set to true only for the moreAboutRG and selfExclusion components.
            // Otherwise it keeps its default.
            if ("moreAboutRG".equals(AppDataContainer.getInstance().getWebViewComponent(), true) || "selfExclusion".equals(
                    AppDataContainer.getInstance().getWebViewComponent(),
                    true
                )
            ) {
                reactCallbacksResponse.setNewVersion(true)
            }
            val text: String = Gson().toJson(reactCallbacksResponse)
            sendDataToReact(text)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the dialer with the number filled in rather than placing a call. Null or empty input
     * does nothing. On OEM APS1 builds the support phone is used whatever number the page sent. A
     * failure such as a missing dialer app shows a toast and is logged.
     */
    fun dialNumber(mobileClick: String?) {
        try {
            if (mobileClick != null && "" != mobileClick) {
                var number = mobileClick
                if (AppHelper.getInstance().isOemAps1) {
                    number = AppHelper.getInstance().supportPhone
                }

                val dialIntent = Intent(Intent.ACTION_DIAL)
                dialIntent.data = Uri.parse("tel:$number")
                mContext.startActivity(dialIntent)
            }
        } catch (e: Exception) {
            AppHelper.getInstance().showToast("You don't have a Calling App")
            AppHelper.getInstance().logException(mContext, e)
        }
    }

    /**
     * Sends type kycStatus with the profile's KYC status as body, plus PAN status and document
     * number. Without a cached profile, only the type is sent.
     */
    fun sendKycStatus(status: String?) {
        try {
            val reactCallbacksResponse = ReactCallbacksResponse()
            reactCallbacksResponse.setType("kycStatus")
            val rummyProfileBean = AppDataContainer.getInstance().getRummyProfile()
            if (rummyProfileBean != null) {
                reactCallbacksResponse.setBody(rummyProfileBean.getKycStatus())
                reactCallbacksResponse.setPanStatus(rummyProfileBean.getPanStatus())
                reactCallbacksResponse.setKycDocNumber(rummyProfileBean.getKycDocNumber())
            }
            val text: String = Gson().toJson(reactCallbacksResponse)
            sendDataToReact(text)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The WebView is kept for the moreAboutRG and failedtranscations components and when no
     * parentLayout was given. Otherwise the container's current web view is cleared at once, and
     * the teardown is posted to the main thread, because WebView methods must run there while
     * handleRedirect runs on the JavaScript bridge thread.
     */
    fun removeWebView() {
        try {
            if (!"moreAboutRG".equals(
                    AppDataContainer.getInstance().getWebViewComponent(),
                    true
                ) && !"failedtranscations".equals(
                    AppDataContainer.getInstance().getWebViewComponent(),
                    true
                ) && parentLayout != null
            ) {
                AppDataContainer.getInstance().setCurrentWebView(null)
                Handler(Looper.getMainLooper()).post {
                    destroyWebView(this)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the URL to TemplateRenderer built with mContext. Anything thrown while starting it is
     * only logged.
     */
    fun downloadFile(downloadURLFile: String?) {
        try {
            TemplateRenderer(mContext).execute(downloadURLFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun redirectTo(msg: String) {
        AppHelper.getInstance()
            .logMessage("webview alex checkfor received message from react in redirectTo().." + msg)
        handleRedirect(msg)
    }

    /**
     * The first three checks are independent ifs that do not return, so a matching message also
     * continues into the else-if chain, where the first match wins. Example:
     * {"type":"pklbToken","tokenType":"token"} reaches sendTokenResponse, because the tokenKey
     * test comes before the pklbToken test.
     */
    private fun handleRedirect(message: String) {
        try {
            val callbacksRequestBean: ReactCallbacksRequest =
                Gson().fromJson<ReactCallbacksRequest>(message, ReactCallbacksRequest::class.java)
            AppHelper.getInstance().logDebug("webViewRedirection", "" + message)

            // A message from SelfExclusion stops here, before any analytics, socket or navigation
            // handling runs.
            if (callbacksRequestBean.getCameFrom() != null && "SelfExclusion".equals(
                    callbacksRequestBean.getCameFrom(),
                    true
                )
            ) {
                return
            }

            if ("playNowEvent".equals(callbacksRequestBean.getType(), ignoreCase = true)) {
                try {
                    // Only String values are copied. Gson reads JSON numbers and booleans as other
                    // types, so {"PlayNowType":"GamePass","count":2} keeps only PlayNowType.
                    var deepLinkMap: HashMap<String, Any?> = HashMap<String, Any?>()
                    if (callbacksRequestBean.getEventProperties() != null) {
                        for (key in callbacksRequestBean.getEventProperties().keys) {
                            val value: Any? = callbacksRequestBean.getEventProperties().get(key)
                            if (value is String) {
                                deepLinkMap.put(key, value)
                            }
                        }
                    }
                    // Posted to the main looper because showFragment works with a
                    // FragmentActivity, and the bridge thread cannot touch the UI.
                    Handler(Looper.getMainLooper()).post {
                        handlePlayNowEvent(
                            deepLinkMap, this
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if ("pklbPlay".equals(callbacksRequestBean.getType(), ignoreCase = true)
            ) {
                // The whole request bean is captured by the posted lambda. Nothing is posted when
                // eventProperties is null.
                if (callbacksRequestBean.getEventProperties() != null) {
                    Handler(Looper.getMainLooper()).post {
                        handlePklbPlay(
                            callbacksRequestBean
                        )
                    }
                }
            }

            // Matched on eventName, not type, so this can fire together with whatever the type
            // branch below does.
            if ("PF_c_mywallet_pageview".equals(
                    callbacksRequestBean.getEventName(),
                    ignoreCase = true
                )
            ) {
                if (callbacksRequestBean.getEventProperties() != null) {
                    AppDataContainer.getInstance().setWalletEventName("PF_c_mywallet_pageview")
                    AppDataContainer.getInstance()
                        .setWalletEventProperties(callbacksRequestBean.getEventProperties())
                    AppHelper.getInstance()
                        .logDebug("PF_c_mywallet_pageview ", "" + AppDataContainer.getInstance().getWalletEventProperties())
                    // The acknowledgement joins a fixed prefix and the user id. User id 42 gives
                    // "purchaseBonusDetailsAck#42".
                    if (AppDataContainer.getInstance().purchaseBonusDetails != null) {
                        CommunicationHandler.getInstance()
                            .sendWalletPageviewToSocket("purchaseBonusDetailsAck#" + AppDataContainer.getInstance().getRummyProfile().userId)
                    }
                }
            }

            val type: String? = callbacksRequestBean.getType()
            // A tokenType, when present, replaces the token value as the key tested against
            // "token" below.
            var tokenKey: String? = callbacksRequestBean.getToken()
            if (callbacksRequestBean.getTokenType() != null) {
                tokenKey = callbacksRequestBean.getTokenType()
            }

            // A missing from field becomes an empty string, which is later sent as sub_type.
            val from = callbacksRequestBean.getFrom() ?: ""
            val downloadUrl: String? = callbacksRequestBean.getDownloadUrl()

            // These equals calls work on a nullable String and return false for null, so a message
            // with no type skips every named branch and reaches the final else.
            if (type.equals("closeClient", ignoreCase = true)) {
                VersionUpdateHelper.getInstance().stopProgressDialog2()
                (mContext as Activity).finish()
                removeWebView()
            } else if (tokenKey.equals("token", ignoreCase = true)) {
                sendTokenResponse()
            } else if (type.equals("pklbToken", ignoreCase = true) || type.equals(
                    "token",
                    ignoreCase = true
                )
            ) {
                // Any deeplink data waiting in the container is sent once, right after the poker
                // token, then cleared so the next token request does not resend it.
                sendPokerLbToken()
                if (AppDataContainer.getInstance() != null) {
                    if (AppDataContainer.getInstance().getDeeplinkData() != null) {
                        val poorMap = AppDataContainer.getInstance().getDeeplinkData()
                        sendDeepLinkToReact(poorMap)
                        AppDataContainer.getInstance().setDeeplinkData(null)
                    }
                }
            } else if (type.equals("reactOTPRequest", ignoreCase = true)) {
                // Starts SMS OTP listening for the hosting Activity, passing a new OtpSmsListener
                // tied to mContext.
                val otpListener: OtpSmsListener = OtpSmsListener(mContext)
                VersionUpdateHelper.getInstance()
                    .startSmsOtpListener((mContext as Activity), null, "reactOTPRequest", otpListener)
            } else if (type.equals("redeemCTEvent", ignoreCase = true)) {
                try {
                    CleverTapEvents.getInstance().sendCustomEvent(
                        callbacksRequestBean.getEventName(),
                        callbacksRequestBean.getEventProperties()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (type.equals("mixpanelEvent", ignoreCase = true)) {
                try {
                    MixPanelHelper.getInstance().sendEvent(
                        callbacksRequestBean.getEventName(),
                        callbacksRequestBean.getEventProperties()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (type.equals("plotLineEvent", ignoreCase = true)) {
                try {
                    // The message is parsed a second time here. Events with at least one property
                    // go through logEventWithData, and the rest through logEventName alone.
                    val callbacksRequestBeanForPlotline: ReactCallbacksRequest = Gson().fromJson<ReactCallbacksRequest>(
                        message,
                        ReactCallbacksRequest::class.java
                    )
                    if (callbacksRequestBeanForPlotline.getEventProperties() != null && callbacksRequestBeanForPlotline.getEventProperties().size > 0) {
                        PlotlineHelper.getInstance().logEventWithData(
                            callbacksRequestBeanForPlotline.getEventName(),
                            callbacksRequestBeanForPlotline.getEventProperties()
                        )
                    } else {
                        PlotlineHelper.getInstance()
                            .logEventName(callbacksRequestBeanForPlotline.getEventName())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (type.equals("LBCTEvent", ignoreCase = true)) {
                try {
                    CleverTapEvents.getInstance().sendCustomEvent(
                        callbacksRequestBean.getEventName(),
                        callbacksRequestBean.getEventProperties()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (type.equals("PKLBCTEvent", ignoreCase = true)) {
                try {
                    CleverTapEvents.getInstance().sendCustomEvent(
                        callbacksRequestBean.getEventName(),
                        callbacksRequestBean.getEventProperties()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (type.equals("RedeemCancelled", ignoreCase = true)) {
                // The three redeem branches pass the type itself as the event name. RedeemRequest
                // reads requestIdAlt and amount, not requestId and redeemAmount.
                CleverTapEvents.getInstance().sendRedeemCancelClickEvent(
                    type, callbacksRequestBean.getRequestId(),
                    callbacksRequestBean.getRedeemAmount(),
                    callbacksRequestBean.getRedeemOption()
                )
            } else if (type.equals("RedeemChange", ignoreCase = true)) {
                CleverTapEvents.getInstance().sendRedeemActionEvent(
                    type, callbacksRequestBean.getAction(),
                    callbacksRequestBean.getRedeemOption(), callbacksRequestBean.getMessage()
                )
            } else if (type.equals("RedeemRequest", ignoreCase = true)) {
                CleverTapEvents.getInstance().sendRedeemRequestEvent(
                    type, callbacksRequestBean.getRequestIdAlt(),
                    callbacksRequestBean.getAmount(), callbacksRequestBean.getRedeemOption()
                )
            } else if (downloadUrl != null && "" != downloadUrl) {
                downloadFile(downloadUrl)
            } else if (type.equals("email", ignoreCase = true)) {
                sendEmailToSupport()
            } else if (type.equals("checkStatusClick", ignoreCase = true)) {
                try {
                    CleverTapEvents.getInstance().sendUserEvent("Transaction summary")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (type.equals("trackTime", ignoreCase = true)) {
                // Passes the raw JSON message, not the parsed bean.
                AppHelper.getInstance().logTrackTime(message)
            } else if (type.equals("callUs", ignoreCase = true)) {
                dialNumber(callbacksRequestBean.getNumberOrEmail())
            } else if (type.equals("writeToUs", ignoreCase = true)) {
                val mailId: String = callbacksRequestBean.getNumberOrEmail()
                sendMail(mailId)
            } else if (type.equals("goToLobby", ignoreCase = true)) {
                // The game is reset only when a platform callback exists. The activity is finished
                // and the WebView removed in either case.
                if (AppDataContainer.getInstance().getPlatformCallback() != null) {
                    AppDataContainer.getInstance().getPlatformCallback().resetGame()
                }
                (mContext as Activity).finish()
                removeWebView()
            } else if (type.equals("upgradeAceLevel", ignoreCase = true)) {
                val intent: Intent = Intent(mContext, WebViewActivity::class.java)
                // The component name is stored in the shared container before the activity is
                // started.
                AppDataContainer.getInstance().setWebViewComponent("Loyalty")
                mContext.startActivity(intent)
            } else if (type.equals("closeVideoView", ignoreCase = true)) {
                (mContext as Activity).finish()
                removeWebView()
            } else if ("rstsData".equals(type, ignoreCase = true)) {
                // Forwards rstsData from the request straight to the socket.
                CommunicationHandler.getInstance().sendJsonToSocket(callbacksRequestBean.getRstsData())
            } else if (type.equals("OpenNotificationPermission", ignoreCase = true)) {
                try {
                    AppHelper.getInstance()
                        .logDebug("WebViewActivity ::", type)
                    // The callback sends only when successData equals "true" ignoring case, and
                    // passes the raw text, so "TRUE" goes out unchanged. A failure is only logged.
                    CommunicationHandler.getInstance().loadPushNotifications(mContext,
                        "WebViewActivity", object : ResultCallback {
                            override fun onSuccess(successData: String) {
                                AppHelper.getInstance()
                                    .logDebug(
                                        "WebViewActivity for successData..",
                                        successData
                                    )
                                val reactCallbacksResponse: ReactCallbacksResponse =
                                    ReactCallbacksResponse()
                                if (!TextUtils.isEmpty(successData) && successData.equals(
                                        "true",
                                        true
                                    )
                                ) {
                                    AppHelper.getInstance()
                                        .logDebug(
                                            "sendPlatformDataToReact WebViewActivity",
                                            successData
                                        )
                                    reactCallbacksResponse.setPushNotificationEnable(successData)
                                    val text: String = Gson().toJson(reactCallbacksResponse)
                                    sendDataToReact(text)
                                }
                            }

                            override fun onFailure(failureData: String) {
                                AppHelper.getInstance()
                                    .logDebug(
                                        "WebViewActivity failureData..",
                                        failureData
                                    )
                            }
                        }, mContext.packageName
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (type.equals("ctEventSource", ignoreCase = true)) {
                // Stores the whole request bean in the container, not just one field.
                AppDataContainer.getInstance().setCtEventSource(callbacksRequestBean)
            } else if ("addBankSuccess".equals(type, ignoreCase = true)) {
                // The bank-added notice is posted to the main looper, while finish and
                // removeWebView are called straight away on the bridge thread.
                Handler(Looper.getMainLooper()).post { notifyBankAdded() }

                (mContext as Activity).finish()
                removeWebView()
            } else if (type.equals("webCTEvent", ignoreCase = true)) {
                try {
                    // A null or empty eventProperties still sends the event, with an empty map
                    // instead of null.
                    var valueMap: HashMap<String, Any?> = HashMap<String, Any?>()
                    if (valueMap.isNotEmpty()) {
                        valueMap.clear()
                    }
                    if (callbacksRequestBean.getEventProperties() != null && callbacksRequestBean.getEventProperties().size > 0) {
                        valueMap.putAll((callbacksRequestBean.getEventProperties()))
                    }
                    CleverTapEvents.getInstance().sendCustomEvent(
                        callbacksRequestBean.getEventName(),
                        valueMap
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (type.equals("logoutFromSelfExclusion", ignoreCase = true)) {
                try {
                    // If no platform callback is set, the call throws, and the inner catch logs
                    // it.
                    AppDataContainer.getInstance().getPlatformCallback().showPromoBanner("Self exclusion")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (type.equals("userOnLogoutPage", ignoreCase = true)) {
                // Sets a static flag on WebViewActivity and sends nothing back to the page.
                WebViewActivity.rgDialogShown = true
            } else {
                val payLoadMap: HashMap<String, Any?> = HashMap<String, Any?>()
                // Types such as a game deep link containing both "Game" and "-" are expanded by
                // parseDeeplinkParams. Any other type is sent as Location, so openMyAccount
                // becomes Location=openMyAccount.
                if (type != null && type.contains("Game") && type.contains("-")) {
                    payLoadMap.putAll(DeeplinkData.getInstance().parseDeeplinkParams(type))
                } else {
                    payLoadMap["Location"] = type!!
                }

                // Add-cash source is derived from the app's channel
                var addCashSrc: String = "Platform"
                // Channels are compared ignoring case, so "gfps" maps to Fantasy. Any channel not
                // listed keeps Platform.
                if ("APS".equals(
                        AppDataContainer.getInstance().getChannelData().channel,
                        true
                    ) || "OEMAPS1".equals(
                        AppDataContainer.getInstance().getChannelData().channel, true
                    ) || "GAPS".equals(
                        AppDataContainer.getInstance().getChannelData().channel, true
                    )
                ) {
                    addCashSrc = "Rummy"
                } else if ("FAPS".equals(
                        AppDataContainer.getInstance().getChannelData().channel,
                        true
                    ) || "GFPS".equals(
                        AppDataContainer.getInstance().getChannelData().channel,
                        true
                    )
                ) {
                    addCashSrc = "Fantasy"
                } else if ("PKAPS".equals(AppDataContainer.getInstance().getChannelData().channel, true)) {
                    addCashSrc = "Poker"
                } else if ("LAPS".equals(AppDataContainer.getInstance().getChannelData().channel, true)) {
                    addCashSrc = "Ludo"
                }
                // These are set before every top-level field of the message is merged in, so
                // message fields with the same name win. {"type":"x","from":"wallet"} leaves from
                // as "wallet", not "react".
                payLoadMap["from"] = "react"
                payLoadMap["sub_type"] = from
                val fetchedObject: HashMap<String, Any> = Gson().fromJson(message, HashMap::class.java) as HashMap<String, Any>
                payLoadMap.putAll(fetchedObject)

                // Add-cash style types go to openSelectedScreenOnAction with every value converted
                // by toString. Gson reads JSON numbers in a map as Double, so an amount of 100
                // arrives as "100.0".
                if ("BuyChips".equals(type, ignoreCase = true) || "openAddCash".equals(
                        type,
                        true
                    ) ||
                    "RedeemAcePoints".equals(type, true)
                ) {
                    payLoadMap["addCashSrc"] = addCashSrc
                    // The click location comes from the request when it is non-empty. Otherwise it
                    // is MyOffer on the Active Offers component and MyWallet_AddCash everywhere
                    // else.
                    if (callbacksRequestBean.getClickLocation() != null && !TextUtils.isEmpty(
                            callbacksRequestBean.getClickLocation()
                        )
                    ) {
                        payLoadMap["clickLocation"] = callbacksRequestBean.getClickLocation()
                    } else {

                        if ("Active Offers".equals(AppDataContainer.getInstance().getWebViewComponent(), true)) {
                            payLoadMap["clickLocation"] = "MyOffer"
                        } else {

                            payLoadMap["clickLocation"] = "MyWallet_AddCash"
                        }
                    }
                    CommunicationHandler.getInstance()
                        .openSelectedScreenOnAction(mContext, HashMap(payLoadMap.mapValues { it.value.toString() }), "")
                } else {
                    AppHelper.getInstance().logMessage(
                        "checkfor webview component at start::" + AppDataContainer.getInstance().getWebViewComponent()
                    )
                    // On wallet and redeem pages, openMyAccount opens PAN verification, using
                    // HyperKYC when the profile enables it and the upload dialog otherwise. It
                    // returns before the payload reaches the platform callback.
                    if ("Walletinfo".equals(
                            AppDataContainer.getInstance().getWebViewComponent(),
                            true
                        ) || "redeem".equals(
                            AppDataContainer.getInstance().getWebViewComponent(),
                            true
                        ) || "redeem_policy_page".equals(
                            AppDataContainer.getInstance().getWebViewComponent(),
                            true
                        )
                    ) {
                        AppHelper.getInstance().logMessage("checkfor webview component inside if::" + type)
                        if (type.equals("openMyAccount", ignoreCase = true)) {
                            payLoadMap["Location"] = "verifyPAN"
                            if (AppDataContainer.getInstance().getRummyProfile().isHyperKycEnabled()) {
                                CommunicationHandler.getInstance()
                                    .openHyperKYCActivity(mContext, "PAN", "KycPan")
                            } else {
                                AppDataContainer.getInstance().setKycUploadDialog(
                                    KycUploadDialog(
                                        mContext, "PAN_PROOF",
                                        "Png", (mContext as Activity)
                                    )
                                )
                            }
                            return
                        }
                    }

                    // Every other type is handed to shareContent when a platform callback exists.
                    // RummyGamePass also closes the hosting activity.
                    if (AppDataContainer.getInstance().getPlatformCallback() != null) {
                        AppDataContainer.getInstance().getPlatformCallback()
                            .shareContent(mContext, (payLoadMap))
                    }
                    if ("RummyGamePass".equals(type, ignoreCase = true)) {
                        (mContext as Activity).finish()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Restricted to one mail app through setPackage. If that app is missing, startActivity throws
     * and the error is only logged. On OEM APS1 builds the AppHelper email replaces the address
     * the page sent.
     */
    private fun sendMail(mail: String) {
        try {
            var mailId: String = mail
            if (AppHelper.getInstance().isOemAps1()) {
                mailId = AppHelper.getInstance().email
            }

            val intent: Intent = Intent(Intent.ACTION_SEND)
            intent.data = Uri.parse("mailto:")
            intent.type = "application/mailto"
            intent.setPackage("com.google.android.gm")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String?>(mailId))
            mContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the fixed support address unless OEM APS1 supplies its own. It goes through a chooser,
     * so any app that accepts the intent can be picked.
     */
    fun sendEmailToSupport() {
        try {
            var mailId = "info@support.example"

            if (AppHelper.getInstance().isOemAps1()) {
                mailId = AppHelper.getInstance().email
            }

            val emailIntent: Intent = Intent(Intent.ACTION_SEND)
            emailIntent.data = Uri.parse("mailto:")
            emailIntent.type = "plain/text"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String?>(mailId))
            mContext.startActivity(Intent.createChooser(emailIntent, ""))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wraps the map in a response of type deepLinkData. sendDeepLinkToReact uses type deepLink and
     * the deepLink field instead.
     */
    fun sendDeepLinkData(dataMap: HashMap<String, String>) {
        try {
            val reactCallbacksResponse = ReactCallbacksResponse()
            reactCallbacksResponse.setType("deepLinkData")
            reactCallbacksResponse.setDeepLinkData(dataMap)
            val text: String = Gson().toJson(reactCallbacksResponse)
            sendDataToReact(text)
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }


    /**
     * The only path the senders in this class use to reach the page. It posts to the main looper
     * because evaluateJavascript must run on the UI thread, and callers include the JavaScript
     * bridge thread.
     */
    fun sendDataToReact(data: String) {
        try {
            AppHelper.getInstance()
                .logMessage("webview alex checkfor data send to react in sendPlatformDataToReact().." + data)
            Handler(Looper.getMainLooper()).post {
                sendDataToReactClient(
                    this,
                    data
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

/**
 * Unlike sendTokenResponse, this sends the player id and the type "pklbtoken" in lowercase, with
 * no profile fields. Redirect banners are attached only when the list is non-empty.
 */
private fun sendPokerLbToken() {
    try {
        AppHelper.getInstance().logDebug("PK Send Data To NDClient", "token")
        val reactCallbacksResponse = ReactCallbacksResponse()
        reactCallbacksResponse.setToken(AppDataContainer.getInstance().getToken())
        reactCallbacksResponse.setA23Token(PreferenceHelper.getInstance().a23Token)
        AppHelper.getInstance().logDebug("Poker LB Version Name >>", AppDataContainer.getInstance().getChannelData().appVersion)
        reactCallbacksResponse.setAppVersion(AppDataContainer.getInstance().getChannelData().appVersion)
        reactCallbacksResponse.setChannelCheckForRedeem(AppDataContainer.getInstance().getChannelCheckForRedeem())
        reactCallbacksResponse.setPlayerId(AppDataContainer.getInstance().getPlayerId())
        reactCallbacksResponse.type = "pklbtoken"
        if (AppDataContainer.getInstance().getRedirectBanners() != null && AppDataContainer.getInstance()
				.getRedirectBanners().size > 0
        ) {
            reactCallbacksResponse.setRedirectBanner(AppDataContainer.getInstance().getRedirectBanners())
        }
        val json: String = Gson().toJson(reactCallbacksResponse)
        AppHelper.getInstance().logDebug("PK Send Data::", "data$json")
        sendDataToReact(json)
    } catch (e: Exception) {
       e.printStackTrace()
    }
}

    /**
     * Sends a map taken from AppDataContainer under type deepLink. It is called from the token
     * branch just before that map is cleared.
     */
    private fun sendDeepLinkToReact(dataMap: HashMap<String, String>) {
        try {
            AppHelper.getInstance().logDebug("PK Sending AllWinnings and lbdetails", dataMap.toString())
            var reactCallbacksResponse:ReactCallbacksResponse = ReactCallbacksResponse()
            reactCallbacksResponse.setType("deepLink")
            reactCallbacksResponse.setDeepLink(dataMap)
            val data: String = Gson().toJson(reactCallbacksResponse)
            AppHelper.getInstance().logDebug("samplejavascript", "data$data")
            sendDataToReact(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Nothing happens without a platform callback. A PlayNowType of GamePass, ignoring case, opens
     * a fragment and needs mContext to be a FragmentActivity. Any other value, or none, only
     * records user properties.
     */
    private fun handlePlayNowEvent(deepLinkMap: HashMap<String, Any?>, wvri: WebViewRedirectionInterface) {
        if (AppDataContainer.getInstance().getPlatformCallback() != null) {
            val playNowType: String? = deepLinkMap.get("PlayNowType") as String?
            if (playNowType != null && playNowType.equals(
                    "GamePass",
                    ignoreCase = true
                )
            ) {
                AppDataContainer.getInstance().getPlatformCallback()
                    .showFragment(
                        wvri.mContext as FragmentActivity,
                        deepLinkMap
                    )
            } else {
                AppDataContainer.getInstance().getPlatformCallback()
                    .trackUserProperties(deepLinkMap)
            }
        }
    }

    private fun handlePklbPlay(
        callbacksRequestBean: ReactCallbacksRequest
    ) {
        // Passes the raw eventProperties map to showRewardPopup. handleRedirect posts this only
        // when that map is non-null.
        if (AppDataContainer.getInstance().getPlatformCallback() != null) {
            AppDataContainer.getInstance().getPlatformCallback()
                .showRewardPopup(callbacksRequestBean.getEventProperties())
        }
    }

    private fun notifyBankAdded() {
        try {
            // Runs on the main thread through the post in the addBankSuccess branch. A failure is
            // logged.
            CommunicationHandler.getInstance().showKycPanSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Built lazily once with the no-argument constructor, so its private webView stays null
         * and sends through it evaluate nothing until mContext and the page are supplied another
         * way.
         */
        val instance: WebViewRedirectionInterface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WebViewRedirectionInterface() }

        /**
         * this method is to evaluate js and send data to react
         */
        private fun sendDataToReactClient(wvri: WebViewRedirectionInterface, data: String) {
            try {
                if (wvri.webView != null) {
                    // JSONObject.quote makes the payload a JavaScript string literal, so
                    // {"type":"addCash"} arrives as the string "{\"type\":\"addCash\"}", and the
                    // page receives text, not an object. The result callback only logs.
                    wvri.webView!!.evaluateJavascript("window.dataToClient(${JSONObject.quote(data)})") { value ->
                        AppHelper.getInstance()
                            .logMessage("webview alex checkfor data send to react in evaluateJavascript()...")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun destroyWebView(wvri: WebViewRedirectionInterface) {
            // Both references must be present. The view is detached from its parent and its
            // children removed before destroy is called.
            if (wvri.parentLayout != null && wvri.webView != null) {
                wvri.parentLayout!!.removeView(wvri.webView)
                wvri.webView!!.removeAllViews()
                wvri.webView!!.destroy()
            }
        }
    }
}
