/*
 * Hosts one WebView screen whose content depends on the page name held in the AppDataContainer
 * singleton. onCreate reads the intent extras, picks a background color, installs
 * ChromeViewClient, PageViewClient and a JavaScript bridge named "android", then loads either the
 * "weburl" extra or the address built by buildUrl. PageViewClient watches finished URLs on the
 * "kycdigilocker" page to send analytics events and close the KYC screens, while the back handler
 * decides per page name whether to finish, show a dialog or pass the press to the page. The
 * WebView is held in a static field, so destroyWebView and onDestroy both tear it down and clear
 * this activity's registration in the container. Connectivity callbacks and onResume reload the
 * page after a reported load error, and initLocation links deep-link location fetching to the
 * platform callback.
 */
package com.a23.games.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.example.games.AnimationResources;
import com.example.games.ColorResources;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.a23.games.UIUtils.LocationFetchingUi;
import com.example.games.Utils.ConnectionMonitor;
import com.a23.games.Utils.VersionUpdateHelper;
import com.example.games.ViewIds;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.ConnectionListener;
import com.a23.games.common.SafeClickListener;
import com.a23.games.common.ThirdPartyCallbacksResponse;
import com.a23.games.common.WebViewRedirectionInterface;
import com.app.games.communication.CommunicationHandler;
import com.app.games.databinding.AnimatedCardBinding;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.analytics.plotline.PlotlineEventTracker;
import com.games.dialogs.KycExitDialog;
import com.games.dialogs.LocationDenyDialog;
import com.games.dialogs.TwoButtonDialog;
import com.a23.games.permissions.LocationTracker;
import com.a23.games.permissions.NotificationUtils;
import com.a23.games.preferences.PreferenceHelper;
import com.app.location.DeepLinkCallback;
import com.app.location.DeepLinkNavigator;
import com.app.location.DeepLinkPayload;
import com.app.location.DynamicLocationCallback;
import com.app.location.DynamicLocationController;
import com.app.location.DynamicLocationException;
import com.app.location.DynamicLocationFetcher;
import com.app.location.LocationFeature;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Set;

public class WebViewActivity extends AppCompatActivity implements ConnectionListener, DeepLinkNavigator {

    /**
     * Uses the runtime class name, so a subclass logs under its own name rather than this one.
     */
    public String logTag = getClass().getSimpleName();
    /**
     * Static, so every instance of this activity shares one reference: each onCreate replaces it,
     * and destroyWebView or onDestroy of any instance sets it to null for all.
     */
    public static WebView webView;
    public RelativeLayout headerLayout, pageContainer;
    public FrameLayout webContainer;
    public String webUrl;
    /**
     * Cleared by onReceivedError and set back to true after each reload in reloadPage, onResume
     * and onConnectionAvailable; it starts true so a fresh screen is not reloaded on its first
     * resume.
     */
    public boolean pageLoaded = true;
    /**
     * Read from the "cameFrom" extra; the value "signup" lets onCreate go on when no user is
     * stored.
     */
    public String cameFrom = null;
    public String title;
    public Context context;
    /**
     * Passed unchanged from the intent to the JavaScript bridge built in onCreate.
     */
    public String isAceLevel = null;
    /**
     * This map and targetDeeplinkMap give buildUrl the whole page address through their "Url"
     * entry; leaderBoardDeeplinkMap adds query pairs in buildLeaderboardUrl, and
     * platformDeeplinkDataMap goes only to the bridge.
     */
    public HashMap<String, String> apxorDeeplinkMap;
    public HashMap<String, String> targetDeeplinkMap;
    public HashMap<String, String> leaderBoardDeeplinkMap;
    public HashMap<String, String> platformDeeplinkDataMap;
    /**
     * Registered in onCreate; its results are forwarded to the container's
     * locationSettingsCallback when one is set.
     */
    public ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher;
    public String clickLocation;
    public HashMap<String, String> deepLinkDataMap;
    /**
     * Full-screen view that the page asked to show, or null when none is showing; ChromeViewClient
     * uses it to refuse a second one.
     */
    public View customView;
    /**
     * Kept so onHideCustomView can tell the WebView that the full-screen view is gone.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * System UI flags saved before going full screen and put back when the custom view is hidden.
     */
    public int originalSystemUiVisibility;
    /**
     * Static flag read by the back handler on the "moreAboutRG" page; onCreate resets it to false,
     * and this file never sets it to true.
     */
    public static boolean rgDialogShown;

    public String reactLocation;
    public String referClickLocation;
    /**
     * Page parameters captured in onCreate, only logged when a page finishes loading.
     */
    public String lastKey;
    /**
     * Binding of the location panel found in onCreate; every LocationFetchingUi call in the
     * listener draws into it.
     */
    public AnimatedCardBinding locationBinding;
    /**
     * These three are created in initLocation, the last step of onCreate; the deep-link callbacks
     * use them and assume it has run.
     */
    public DynamicLocationFetcher locationFetcher;
    public DeepLinkCallback locationCallback;
    public DynamicLocationCallback locationListener;
    /**
     * Push permission status read in onCreate and handed to the bridge.
     */
    public String notificationId;

    /**
     * Same singleton as AppDataContainer.getInstance(), stored in onCreate; buildUrl and the
     * delayed KYC close depend on it being set first.
     */
    public AppDataContainer appManager;

    /**
     * Frees the shared WebView unless the page is one of five names (RG, failed transactions,
     * poker leaderboard, all winnings, rake back); for those the WebView and the activity
     * registration stay in place after the back press finishes the activity.
     */
    public void destroyWebView() {
        try {
            if (!"moreAboutRG".equalsIgnoreCase(AppDataContainer.getInstance().getPageName()) && !"failedtranscations".equalsIgnoreCase(AppDataContainer.getInstance().getPageName()) &&
                    !"PokerLeaderBoard".equalsIgnoreCase(AppDataContainer.getInstance().getPageName()) && !"PklBAllWinnings".equalsIgnoreCase(AppDataContainer.getInstance().getPageName()) &&
                    !"RakeBack".equalsIgnoreCase(AppDataContainer.getInstance().getPageName()) && pageContainer != null && webView != null) {
                // The registration is cleared at once, while the view teardown waits for the
                // posted task below.
                AppDataContainer.getInstance().setWebViewActivity(null);
                Handler mHandler = new Handler(Looper.getMainLooper());
                // Posted to the main looper, so the teardown runs after the current back-press
                // handling returns rather than in the middle of it.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the fields may change between posting and running,
                        // for example when onDestroy has already set webView to null.
                        if (pageContainer != null && webView != null) {
                            // The WebView is detached from its parent before destroy is called, as
                            // WebView requires; webView is then set to null so later reload calls
                            // are skipped by their null checks or caught.
                            pageContainer.removeView(webView);
                            webView.removeAllViews();
                            webView.destroy();
                            webView = null;
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback is enabled from the start, so it replaces the default back action: the activity
     * finishes only in the branches that call finish, and for any page name not listed (for
     * example "Profile" or "redeem") the press only sends the tracking event at the end.
     */
    private void registerBackHandler() {

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // This check stands apart from the else-if chain below, but no later branch
                // matches "VIP Corner", so the press finishes and tears down once.
                if ("VIP Corner".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                }
                if ("VIP Club".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                } else if ("Security".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();

                } else if ("Legality".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();

                } else if ("redeem_policy_page".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();

                } else if ("T&C".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();

                } else if ("Upgrade App".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                } else if ("gift_Gv".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    // Clears the stored gift voucher page before leaving, so the container no
                    // longer points at it.
                    AppDataContainer.getInstance().setGiftVoucherPage(null);
                    finish();
                    destroyWebView();
                } else if ("moreAboutRG".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    // On the RG page the WebView is kept (destroyWebView skips this name anyway):
                    // if rgDialogShown is set, the activity finishes and the platform opens its
                    // "Self exclusion" section; otherwise a TwoButtonDialog is created and stored
                    // in the container.
                    try {
                                if (rgDialogShown) {
                                    try {
                                        // With no platform callback, nothing happens on this path
                                        // and the activity stays open.
                                        if (AppDataContainer.getInstance().getPlatformCallback() != null) {
                                            finish();
                                            AppDataContainer.getInstance().getPlatformCallback().openSection("Self exclusion");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // The dialog takes the activity's context field, which
                                    // onCreate set to this activity, and is held in the container
                                    // instead of a local.
                                    AppDataContainer.getInstance().setTwoButtonDialog(new TwoButtonDialog(getContext(WebViewActivity.this), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, ""));
                                }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                } else if ("Apppreferences".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                } else if ("Active Offers".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                } else if ("contactUs".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                } else if ("Loyalty".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                } else if ("bonussummary".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                } else if ("redeemaddcasht&c".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                } else if ("howtoplay".equalsIgnoreCase(AppDataContainer.getInstance().getPageName()) || "poolhowtoplay".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                } else if ("faq".equalsIgnoreCase(AppDataContainer.getInstance().getPageName()) || "poolfaq".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                } else if ("playcontactus".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                } else if ("kycdigilocker".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    // The KYC pages do not finish on back; they build a KycExitDialog instead,
                    // with an empty tag here and "DigilockerPhoneKyc" for the phone variant.
                    AppDataContainer.getInstance().setKycExitDialog(new KycExitDialog(getContext(WebViewActivity.this), ""));
                } else if ("digilockerPhoneKyc".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    AppDataContainer.getInstance().setKycExitDialog(new KycExitDialog(getContext(WebViewActivity.this), "DigilockerPhoneKyc"));
                } else if ("targetedWebView".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                } else if ("insideappredirection".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                } else if ("Leaderboard".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                } else if ("PokerLegality".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                } else if ("PokerLeaderBoard".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                } else if ("PokerRake".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                } else if ("PokerFaq".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                } else if ("PokerRules".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();

                } else if ("PokerTDS".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();

                } else if ("TermsandConditions".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                    finish();
                    destroyWebView();

                } else if ("DualWallet".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();

                } else if ("Leaderboard".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                    finish();
                    destroyWebView();

                } else if ("Leaderboard".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                    finish();
                    destroyWebView();

                } else if ("RummyGamePass".equalsIgnoreCase(AppDataContainer.getInstance().getPageName()) || "GamePass".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                    finish();
                    destroyWebView();

                } else if ("Leaderboard".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                    finish();
                    destroyWebView();

                } else if ("Walletinfo".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    // Let the web page handle the back press
                    try {
                        // The press is forwarded to the page instead of closing the activity: a
                        // ThirdPartyCallbacksResponse with action "onbackpressed" is turned into
                        // JSON by Gson and sent through the bridge singleton, and the page decides
                        // what to do.
                        AppHelper.getInstance().logDebug("keypad OnBackPresses::1","Back");

                        ThirdPartyCallbacksResponse responseActivity = new ThirdPartyCallbacksResponse();
                        responseActivity.setAction("onbackpressed");
                        Gson gson = new Gson();

                        String dataToSend = gson.toJson(responseActivity);
                        // The bridge instance is looked up at press time; when there is none, the
                        // press is dropped and the activity stays open.
                        if (WebViewRedirectionInterface.Companion.getInstance() != null) {
                            WebViewRedirectionInterface.Companion.getInstance().sendDataToReact(dataToSend);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                } else if ("rummyMissions".equalsIgnoreCase(AppDataContainer.getInstance().getPageName()) || "a23GamesMissions".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();

                } else if ("smartRedeemFAQS".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                } else if ("leaderboadrHowItWorks".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                } else if ("challengeHowItWorks".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                    finish();
                    destroyWebView();
                }
                // Sent after every branch, including the ones that only show a dialog or forward
                // to the page.
                CommunicationHandler.getInstance().sendTrackingEvent("WebView", "stop");
            }
        });
    }

    /**
     * Handles browser-level events: console output is swallowed, alerts use the default handling,
     * and full-screen requests from the page (such as video) are shown above the whole window.
     */
    public class ChromeViewClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            // Returning true marks every console message as handled, so the WebView does not print
            // it itself.
            String consoleMessage = ": " + cm.message();
            String errorMessage = cm.message() +
                    " -- From line " + cm.lineNumber() +
                    " of " + cm.sourceId();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            // Keeps the WebView's default alert handling.
            return super.onJsAlert(view, url, message, result);
        }

        // Shows full-screen content (e.g. video) requested by the page
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            AppHelper.getInstance().logDebug(logTag,"onShowCustomView():"+view+" , callback:"+callback);
            // if a view already exists then immediately terminate the new one
            if (customView != null) {
                // Tells the WebView the new view was dismissed straight away, so the page does not
                // wait for it.
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            // The flags are saved before being changed so onHideCustomView can put back the exact
            // prior state.
            originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // The decor view is cast to FrameLayout and the page's view is added to it at full
            // size, so it covers the header and the WebView container.
            FrameLayout decor = (FrameLayout) getWindow().getDecorView();
            decor.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Stored only after the view is attached; onHideCustomView needs it to report the
            // hide.
            customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {

            // Relies on an earlier onShowCustomView having stored customView and
            // customViewCallback, since both are used without a null check.
            AppHelper.getInstance().logDebug(logTag,"onHideCustomView()");

            ((FrameLayout) getWindow().getDecorView()).removeView(customView);
            customView = null;
            // Putting back the saved flags ends the immersive mode set for the custom view.
            getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
            customViewCallback.onCustomViewHidden();
        }
    }

    /**
     * Reacts to page loads: finished KYC URLs drive analytics events and closing the KYC screens,
     * errors mark the page for reload, SSL errors use the default handling, and every navigation
     * stays inside this WebView.
     */
    public class PageViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            AppHelper.getInstance().logDebug(logTag,"onPageFinished method called"+lastKey);
            // At most one event comes from this chain, chosen by URL fragments on the
            // "kycdigilocker" page; a URL holding both "oauth_partner" and "verify_otp", for
            // example, sends only the OTP-proceed event.
            if (url.contains("oauth_partner") && url.contains("send_otp") && AppDataContainer.getInstance().getPageName().equalsIgnoreCase("kycdigilocker")) {
                CleverTapEvents.getInstance().sendDigilockerAadhaarProceedEvent();
            } else if (url.contains("oauth_partner") && url.contains("verify_otp") && AppDataContainer.getInstance().getPageName().equalsIgnoreCase("kycdigilocker")) {
                CleverTapEvents.getInstance().sendDigilockerOtpProceedEvent();
            } else if (url.contains("oauth_partner") && url.contains("verify_pin") && AppDataContainer.getInstance().getPageName().equalsIgnoreCase("kycdigilocker")) {
                CleverTapEvents.getInstance().sendDigilockerPinProceedEvent();
            } else if (url.contains("oauth_partner") && url.contains("validate_dob") && AppDataContainer.getInstance().getPageName().equalsIgnoreCase("kycdigilocker")) {
                CleverTapEvents.getInstance().sendDigilockerDobProceedEvent();
            } else if (url.contains("oauth_partner") && url.contains("set_pin") && AppDataContainer.getInstance().getPageName().equalsIgnoreCase("kycdigilocker")) {
                CleverTapEvents.getInstance().sendDigilockerGeneratePinEvent();
            } else if (url.contains("consent") && url.contains("oauth") && url.contains("response_type") && url.contains("client_id") && url.contains("hashkey=")) {
                // consent page: no event is sent
            } else if ((url.contains("cancelled") || url.contains("user_cancelled")) && AppDataContainer.getInstance().getPageName().equalsIgnoreCase("kycdigilocker")) {
                CleverTapEvents.getInstance().sendCancelKycEvent("digilocker");
            } else if ((url.contains("access_denied") || url.contains("denied")) && AppDataContainer.getInstance().getPageName().equalsIgnoreCase("kycdigilocker")) {
                CleverTapEvents.getInstance().sendCancelKycEvent("digilocker");
            }

            // Chooses what to do after the event: cancel and deny URLs close the screen, and a URL
            // with "code=" starts the delayed close of the KYC flow. getContext returns the
            // context field, which onCreate sets to this activity, so both finish calls act on the
            // same activity.
            if ((url.contains("cancelled") || url.contains("user_cancelled")) && AppDataContainer.getInstance().getPageName().equalsIgnoreCase("kycdigilocker")) {
                WebViewActivity.this.finish();
                ((Activity) getContext(WebViewActivity.this)).finish();

            } else if ((url.contains("access_denied") || url.contains("denied")) && AppDataContainer.getInstance().getPageName().equalsIgnoreCase("kycdigilocker")) {
                WebViewActivity.this.finish();
                ((Activity) getContext(WebViewActivity.this)).finish();
                CleverTapEvents.getInstance().sendDigilockerConsentSuccessEvent();
            } else if (url.contains("code=") && AppDataContainer.getInstance().getPageName().equalsIgnoreCase("kycdigilocker")) {
                try {
                    CleverTapEvents.getInstance().sendDigilockerConsentSuccessEvent();
                    // Uses the looper of the calling thread; WebViewClient callbacks run on the UI
                    // thread, so the delayed task runs there as well.
                    final Handler handler = new Handler();
                    // Stored in the container so the pending close can be reached from outside
                    // this client.
                    AppDataContainer.getInstance().setKycHandler(handler);
                    // Close the KYC screens a little after the consent succeeded
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // Checked when the timer fires, not when it was set, so the KYC
                            // activity is closed only if the page name is still "kycdigilocker"
                            // after the 10 seconds.
                            if (AppDataContainer.getInstance().getKycActivity() != null && "kycdigilocker".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                                AppDataContainer.getInstance().getKycActivity().finish();
                                AppHelper.getInstance().logDebug("webViewActivity","kycDelayFinish");
                            }

                            try {
                                Activity optionsActivity = AppDataContainer.getInstance().getKycOptionsActivity();
                                // Each screen and the dialog is closed only if the container still
                                // holds it, and the dialog reference is cleared after dismissing,
                                // so a second pass does nothing.
                                if (optionsActivity != null) {
                                    optionsActivity.finish();
                                }

                                Activity detailsActivity = AppDataContainer.getInstance().getKycDetailsActivity();
                                if (detailsActivity != null) {
                                    detailsActivity.finish();
                                }
                                if (appManager != null) {
                                    if (appManager.getKycDialog() != null && appManager.getKycDialog().isShowing()) {
                                        try {
                                            appManager.getKycDialog().dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        appManager.setKycDialog(null);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, 10000);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Runs for every finished page, success or error, and removes the loading dialog that
            // onCreate showed.
            VersionUpdateHelper.getInstance().stopProgressDialog2();


            // Page-load events go only to the RG page and the two VIP pages, the VIP event
            // carrying the page name.
            if ("moreAboutRG".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                PlotlineEventTracker.getInstance().trackPageEvent("PF_c_rg_pageload", "");
            }
            if ("VIP Club".equalsIgnoreCase(AppDataContainer.getInstance().getPageName()) ||
                    "VIP Corner".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                PlotlineEventTracker.getInstance().trackPageEvent("PF_c_vip_pageload", AppDataContainer.getInstance().getPageName());
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This overload reports failures of any resource, not only the main document, so one
            // failed subresource also makes onResume or onConnectionAvailable reload the whole
            // page.
            pageLoaded = false;

            AppHelper.getInstance().logDebug(logTag,"onReceivedError method called");
        }

        @Override
        public void onReceivedSslError(final WebView view,final SslErrorHandler handler, SslError error) {
            try {
                // The try keeps a failure while logging the error from skipping the super call
                // below.
                AppHelper.getInstance().logDebug(logTag,"onReceivedSslError: " + error.getPrimaryError());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The default WebViewClient handling cancels the load, so a page with a certificate
            // error is not shown.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation, whatever its scheme, is loaded in this same WebView and reported
            // as handled, so no link is handed to another app from here.
            view.loadUrl(url);

            AppHelper.getInstance().logDebug(logTag,"shouldOverrideUrlLoading method called"+url+".."+AppDataContainer.getInstance().getPageName());
            return true;
        }
    }
    /**
     * Returns the instance's context field, which is null until onCreate assigns it; the inner
     * classes and dialogs reach the activity through this.
     */
    public static Context getContext(WebViewActivity webViewActivity) {
        return webViewActivity.context;
    }
    /**
     * Static getters and setters for the full-screen view state, taking the activity as an
     * explicit argument.
     */
    public static View getCustomView(WebViewActivity webViewActivity) {
        return webViewActivity.customView;
    } public static void setCustomView(WebViewActivity webViewActivity, View customView) {
        webViewActivity.customView = customView;
    }
    public static WebChromeClient.CustomViewCallback getCustomViewCallback(WebViewActivity webViewActivity) {
        return webViewActivity.customViewCallback;
    } public static void setCustomViewCallback(WebViewActivity webViewActivity, WebChromeClient.CustomViewCallback customViewCallback) {
        webViewActivity.customViewCallback = customViewCallback;
    } public static int getOriginalSystemUiVisibility(WebViewActivity webViewActivity) {
        return webViewActivity.originalSystemUiVisibility;
    } public static void setOriginalSystemUiVisibility(WebViewActivity webViewActivity, int originalSystemUiVisibility) {
        webViewActivity.originalSystemUiVisibility = originalSystemUiVisibility;
    }
    /**
     * Encodes the UTF-8 bytes with Base64.DEFAULT, which ends the result with a line break: "ab"
     * becomes "YWI=" followed by a newline. A null token makes getBytes throw, and the catch
     * leaves the result as an empty string.
     */
    public String base64Encode(String token) {
        String base64encodedString = "";
        try {
            byte[] data = token.getBytes("UTF-8");
            base64encodedString = Base64.encodeToString(data, Base64.DEFAULT);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return base64encodedString;
    }

    /**
     * Maps the page name to a web address using the base URLs in the container's config; a page
     * name matched by no branch yields an empty string, and null comes back only when a step
     * throws, for example when appManager or its config is null.
     */
    public String buildUrl() {
        try {
            StringBuilder builder = new StringBuilder();
            // Platform pages join base, page name, a slash and the stored parameters: base "B/",
            // name "Profile" and params "p" give "B/Profile/p".
            if("Profile".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(appManager.getConfig().platformBaseUrl);
                builder.append(appManager.getPageName() + "/");
                builder.append(appManager.getPageParams());
            } else if("bonussummary".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(appManager.getConfig().platformBaseUrl);
                builder.append(appManager.getPageName() + "/");
                builder.append(appManager.getPageParams());
            } else if("failedtranscations".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(appManager.getConfig().platformBaseUrl);
                builder.append(appManager.getPageName() + "/");
                builder.append(appManager.getPageParams());
            }else if("Apppreferences".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(appManager.getConfig().platformBaseUrl);
                builder.append(appManager.getPageName() + "/");
                builder.append(appManager.getPageParams());
            }else if("Walletinfo".equalsIgnoreCase(AppDataContainer.getInstance().getPageName()) || "redeem".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                // Wallet and redeem pages also send a start tracking event while the address is
                // built.
                CommunicationHandler.getInstance().sendTrackingEvent("WebView_wallet_reedem", "start");
                builder.append(appManager.getConfig().platformBaseUrl);
                builder.append(appManager.getPageName() + "/");
                builder.append(appManager.getPageParams());
            } else if ("VIP Corner".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                // Static pages join the static base with a fixed file name and the
                // "src=mapp&platformapp=Y" query.
                builder.append(appManager.getConfig().staticPagesBaseUrl);
                builder.append("vipcorner.html?src=mapp&platformapp=Y");
            } else if ("RakeBack".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                // The rake-back address is taken whole from the config.
                builder.append(appManager.getConfig().rakeBackUrl);
            } else if ("VIP Club".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(appManager.getConfig().staticPagesBaseUrl);
                builder.append("vipclub.html?src=mapp&platformapp=Y");
            } else if ("Security".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(appManager.getConfig().staticPagesBaseUrl);
                builder.append("security.html?src=mapp&platformapp=Y");
            } else if ("Legality".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(appManager.getConfig().staticPagesBaseUrl);
                builder.append("legality.html?src=mapp&platformapp=Y");
            } else if ("redeem_policy_page".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(appManager.getConfig().staticPagesBaseUrl);
                builder.append("redeem-policy.html?src=mapp&platformapp=Y");
            } else if ("Loyality".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                // "Loyality" is a separate page name from "Loyalty" below; this one opens the
                // React loyalty route and appends the channel in lower case.
                builder.append(appManager.getConfig().reactAppBaseUrl);
                builder.append("loyalty/#/royal-club-user-info");
                builder.append("?channel=" + AppDataContainer.getInstance().getConfig().channel.toLowerCase());

            } else if ("T&C".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                // Apps where isHpsFamily is true use the config's terms URL; the rest use the
                // static terms page.
                if(AppHelper.getInstance().isHpsFamily()) {
                    builder.append(appManager.getConfig().termsUrl);
                } else {
                    builder.append(appManager.getConfig().staticPagesBaseUrl);
                    builder.append("termsandconditions.html?src=mapp&platformapp=Y");
                }
            }else if ("Upgrade App".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append("https://games.example/termsandconditions.html?src=mapp&header=N");
            } else if ("gift_Gv".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                // Address comes straight from the container, so it must be stored before this
                // activity starts.
                builder.append(AppDataContainer.getInstance().getGiftVoucherUrl());
            } else if ("moreAboutRG".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                builder.append(appManager.getConfig().reactAppBaseUrl);
                builder.append("rg/index.html");
            }else if ("Active Offers".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                builder.append(appManager.getConfig().platformBaseUrl);
                builder.append("activeoffers");
                builder.append("?enableHeader=Y");
            } else if ("expirean".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(AppDataContainer.getInstance().getExpiryUrl());
            } else if ("contactUs".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append("https://www.games.example/");
            } else if ("Loyalty".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(appManager.getConfig().staticPagesBaseUrl);
                builder.append("acepoints.html?src=mapp&platformapp=Y");
            }else if ("download TDS".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                // The legacy page gets the stored token, Base64-encoded by base64Encode, as the
                // Authorization parameter. The base is followed by "?" and then "&view=TDS",
                // giving "...jsp?&view=TDS&Authorization=...".
                builder.append(appManager.getConfig().legacyWebBaseUrl + "platform_webview.jsp?");
                builder.append("&view=TDS");
                builder.append("&");
                builder.append("Authorization=");
                builder.append(base64Encode(PreferenceHelper.getInstance().getToken()));
                builder.append("&src=mapp");
                builder.append("&platformapp=Y");
            }else if ("redeemaddcasht&c".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(appManager.getConfig().staticPagesBaseUrl);
                builder.append("acepointsConfig.html?src=mapp&platformapp=Y");
            }else if ("howtoplay".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                // For the carrom and pool help pages, isHpsFamily picks a fixed absolute address
                // with header=Y; otherwise the path is joined to the configured static base.
                if(AppHelper.getInstance().isHpsFamily()) {
                    builder.append("https://static.games.example/carrom/howtoplay.html?src=mapp&platformapp=Y&header=Y");
                } else {
                    builder.append(appManager.getConfig().staticPagesBaseUrl);
                    builder.append("carrom/howtoplay.html?src=mapp&platformapp=Y");
                }

            }else if ("faq".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                if(AppHelper.getInstance().isHpsFamily()) {
                    builder.append("https://static.games.example/carrom/faqs.html?src=mapp&platformapp=Y&header=Y");
                } else {
                    builder.append(appManager.getConfig().staticPagesBaseUrl);
                    builder.append("carrom/faqs.html?src=mapp&platformapp=Y");
                }
            }else if ("poolhowtoplay".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                if(AppHelper.getInstance().isHpsFamily()) {
                    builder.append("https://static.games.example/pool/howtoplay.html?src=mapp&platformapp=Y&header=Y");
                } else {
                    builder.append(appManager.getConfig().staticPagesBaseUrl);
                    builder.append("pool/howtoplay.html?src=mapp&platformapp=Y");
                }

            }else if ("poolfaq".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                if(AppHelper.getInstance().isHpsFamily()) {
                    builder.append("https://static.games.example/pool/faqs.html?src=mapp&platformapp=Y&header=Y");
                } else {
                    builder.append(appManager.getConfig().staticPagesBaseUrl);
                    builder.append("pool/faqs.html?src=mapp&platformapp=Y");
                }
            }else if ("playcontactus".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(AppDataContainer.getInstance().getConfig().contactUsUrl);
            }else if ("Leaderboard".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                // Leaderboard and poker pages delegate to their own builders, which return null on
                // failure; appending null adds the text "null".
                builder.append(buildLeaderboardUrl());
            }else if ("PokerLeaderBoard".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(buildPokerUrl("footer"));
            }else if ("PklBAllWinnings".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(buildPokerUrl("winnings"));
            }  else if ("apxorWebView".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                // The whole address comes from the map's "Url" entry; when the map is null nothing
                // is appended, and when the entry is missing the text "null" is appended.
                if (apxorDeeplinkMap != null) {

                    builder.append(apxorDeeplinkMap.get("Url"));
                }
            }else if ("targetedWebView".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                if (targetDeeplinkMap != null) {
                    builder.append(targetDeeplinkMap.get("Url"));
                }
            }else if ("transactionsummary".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                builder.append(appManager.getConfig().platformBaseUrl);
                builder.append(appManager.getPageName() + "/");
                builder.append(appManager.getPageParams());
            } else if ("faqs/index.html".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                // For this page the name itself is the path, joined to the React base.
                builder.append(appManager.getConfig().reactAppBaseUrl);
                builder.append(appManager.getPageName());
            } else if ("RummyGamePass".equalsIgnoreCase(AppDataContainer.getInstance().getPageName()) || "GamePass".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                try {
                    builder.append(appManager.getConfig().reactAppBaseUrl);
                    builder.append("gamePass/index.html");
                } catch (Exception e){
                    e.printStackTrace();
                }

            } else if ("PokerRules".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                // Poker pages join the configured poker base with a fixed file and header=Y query;
                // "PokerTDS" and "DualWallet" lead to the same file.
                builder.append(appManager.getConfig().pokerPagesBaseUrl+"how-to-play-poker.html?src=mapp&platformapp=Y&header=Y");
            } else if ("PokerTDS".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(AppDataContainer.getInstance().getConfig().pokerPagesBaseUrl+"tds-and-wallet.html?src=mapp&platformapp=Y&header=Y");
            } else if ("DualWallet".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(AppDataContainer.getInstance().getConfig().pokerPagesBaseUrl+"tds-and-wallet.html?src=mapp&platformapp=Y&header=Y");
            } else if ("PokerOffers".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(appManager.getConfig().pokerPagesBaseUrl+"offers.html?src=mapp&platformapp=Y&header=Y");
            } else if ("PokerFaq".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(appManager.getConfig().pokerPagesBaseUrl+"faqs.html?src=mapp&platformapp=Y&header=Y");
            } else if ("PokerLegality".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(appManager.getConfig().pokerPagesBaseUrl+"legality.html?src=mapp&platformapp=Y&header=Y");
            } else if ("PokerSecurity".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(appManager.getConfig().pokerPagesBaseUrl+"security.html?src=mapp&platformapp=Y&header=Y");
            } else if ("TermsandConditions".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(appManager.getConfig().pokerPagesBaseUrl+"terms-and-conditions.html?src=mapp&platformapp=Y&header=Y");
            } else if ("PokerRake".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(appManager.getConfig().pokerPagesBaseUrl+"rake.html?src=mapp&platformapp=Y&header=Y");
            } else if ("PokerOffers".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

                builder.append(appManager.getConfig().pokerPagesBaseUrl+"offers.html?src=mapp&platformapp=Y&header=Y");
            }else if ("Refer&amp;Earn".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                builder.append(appManager.getConfig().reactAppBaseUrl);
                builder.append("rre/index.html");
                builder.append("?channel=" + AppDataContainer.getInstance().getConfig().channel.toLowerCase());
            } else if ("rummyMissions".equalsIgnoreCase(AppDataContainer.getInstance().getPageName()) || "a23GamesMissions".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                builder.append(appManager.getConfig().reactAppBaseUrl);
                builder.append("missions/index.html");
            } else if ("openRedeemHistory".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                builder.append(appManager.getConfig().reactAppBaseUrl);
                builder.append("redeemhistory");
            }  else if ("smartRedeemFAQS".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                builder.append(appManager.getConfig().staticPagesBaseUrl);
                builder.append("smart-redeem/faqs.html?src=mapp&platformapp=Y&header=Y");
            } else if ("leaderboadrHowItWorks".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                builder.append(appManager.getConfig().staticPagesBaseUrl);
                builder.append("carnival/mapp-leaderboard.html?src=mapp&platformapp=Y&header=Y");
            } else if ("challengeHowItWorks".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                builder.append(appManager.getConfig().staticPagesBaseUrl);
                builder.append("carnival/mapp-about-challenges.html?src=mapp&platformapp=Y&header=Y");
            }

            else if ("selfExclusion".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                builder.append(appManager.getConfig().reactAppBaseUrl);
                builder.append("rg/index.html#/self-exclusion");
            }
            // An unmatched page name reaches this point with an empty builder and returns an empty
            // string, not null.
            return builder.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Builds base + "platformweb?apptoken=<encoded token>&channel=<channel>" and then one
     * "&key=value" pair per leaderBoardDeeplinkMap entry; with map {tab=weekly} the end is
     * "&tab=weekly". Returns null if any step throws.
     */
    public final String buildLeaderboardUrl() {
        StringBuilder builder = new StringBuilder();
        try {

            builder.append(appManager.getConfig().leaderboardBaseUrl + "platformweb?");

            builder.append("apptoken=");
            builder.append(base64Encode(PreferenceHelper.getInstance().getToken()));
            builder.append("&channel=" + AppDataContainer.getInstance().getConfig().channel);

            if(leaderBoardDeeplinkMap != null) {
                Set<String> keys = leaderBoardDeeplinkMap.keySet();
                StringBuilder stringBuilder = new StringBuilder();
                // HashMap iteration order is unspecified, so with several entries the order of the
                // pairs is not fixed; keys and values are appended as they are.
                for (String key : keys) {
                    String value = leaderBoardDeeplinkMap.get(key);
                    stringBuilder.append("&" + key + "=");
                    stringBuilder.append(value);
                }
                builder.append(stringBuilder);
            }

            AppHelper.getInstance().logDebug("LB URL", builder.toString());
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Picks the poker leaderboard base by channel and appends "userid=" directly, so the
     * configured base has to end where a query can begin.
     */
    public final String buildPokerUrl(String footer) {
        StringBuilder builder = new StringBuilder();
        try {
            AppDataContainer dataContainer = AppDataContainer.getInstance();
            // Only the "PKAPS" channel (any case) uses the separate leaderboard address.
            if(AppDataContainer.getInstance().getConfig().channel.equalsIgnoreCase("PKAPS")){
                builder.append(dataContainer.getConfig().pokerApsLeaderboardUrl);
            } else {
                builder.append(dataContainer.getConfig().pokerLeaderboardUrl);
            }
            builder.append("userid="+AppDataContainer.getInstance().getUser().getUserId());
            builder.append("&channel="+AppDataContainer.getInstance().getConfig().channel);
            // The empty-string test comes first, but "".equalsIgnoreCase(null) is false, so a null
            // footer stops at the null check with no exception.
            if(!"".equalsIgnoreCase(footer) && footer!=null) {
                if("winnings".equalsIgnoreCase(footer)) {
                    // Added after the channel, so "winnings" for user 7 on channel C gives
                    // "...userid=7&channel=C?allWinnings=true".
                    builder.append("?allWinnings=true");
                }
            }
            AppHelper.getInstance().logDebug("Poker LB URL", builder.toString());
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Created on first use and reused, so each activity instance has one PageViewClient.
     */
    public PageViewClient getPageViewClient() {
        if (pageViewClient == null) {
            pageViewClient = new PageViewClient();
        }
        return pageViewClient;
    }

    public PageViewClient pageViewClient;

    /**
     * Gives the outer activity to anonymous classes and to the container registration in onCreate.
     */
    public WebViewActivity getActivityInstance() {
        return WebViewActivity.this;
    }


    /**
     * True only on the poker platform and only for the three poker leaderboard pages; onCreate
     * uses it to choose the poker background.
     */
    public final Boolean isPokerPage() {
        if(AppHelper.getInstance().isPokerPlatform()) {
            if(("RakeBack").equalsIgnoreCase(AppDataContainer.getInstance().getPageName()) || ("PokerLeaderBoard").equalsIgnoreCase(AppDataContainer.getInstance().getPageName()) || ("PklBAllWinnings").equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                return true;
            }
        }
        return false;
    }

    public void reloadPage(){

        try{
            // Reloads whatever URL the WebView shows now and marks the page loaded; if webView is
            // null the exception is caught and pageLoaded keeps its old value.
            webView.loadUrl(webView.getUrl());
            pageLoaded = true;

        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Logs one API call naming the page for a fixed set of page names; other pages log nothing
     * here.
     */
    public void trackPageView() {
        if("Walletinfo".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
            CommunicationHandler.getInstance().logApiCall("My_Wallet_Page");
        } else if ("redeem".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
            CommunicationHandler.getInstance().logApiCall("Reedem_Page");
        } else if ("Security".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
            CommunicationHandler.getInstance().logApiCall("Security_Page");
        }else if ("Legality".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
            CommunicationHandler.getInstance().logApiCall("Legality_Page");
        }else if ("redeem_policy_page".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
            CommunicationHandler.getInstance().logApiCall("Redeem_Policy");
        }else if ("VIP Corner".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())
                || "VIP Club".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
            CommunicationHandler.getInstance().logApiCall("VIP_Page");
        }else if ("transactionsummary".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
            CommunicationHandler.getInstance().logApiCall("Transaction_Summary_Page");
        }else if ("T&C".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
            CommunicationHandler.getInstance().logApiCall("Terms_And_Conditions_Page");
        }else if ("Leaderboard".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
            CommunicationHandler.getInstance().logApiCall("Leaderboards page");
        }
    }

    @Override
    public void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation follows the "isTablet" string resource: landscape for "tablet", portrait
        // otherwise, each still free to flip with the sensor.
        if("tablet".equalsIgnoreCase(getResources().getString(StringResources2.isTablet))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        // Registered before any early return below, so back handling is in place even when
        // onCreate stops at a missing user or a failed WebView creation.
        registerBackHandler();
        setContentView(LayoutResources.pf_profile_webview);

        LinearLayout closeLl = (LinearLayout) findViewById(ViewIds.a23_profile_parent_ll);
        // The close area starts hidden, so its listener runs only if something shows the area
        // later.
        closeLl.setVisibility(View.GONE);
        closeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
                overridePendingTransition(0, AnimationResources.slide_out_bottom);
            }
        });
       // Opening the rummy missions page first tells the platform that the mission state is false.
       if("rummyMissions".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
        AppDataContainer.getInstance().getPlatformCallback().updateMissionState(false, "");
      }
        // The container must point at this activity, and appManager and context must be set,
        // before buildUrl, getContext and the dialogs use them below.
        AppDataContainer.getInstance().setTopActivity(this);
        appManager = AppDataContainer.getInstance();
        context = this;
        pageLoaded = true;
        // This dialog is dismissed by PageViewClient.onPageFinished.
        VersionUpdateHelper.getInstance().showProgressDialog(context, "Loading");
        AppDataContainer.getInstance().setWebViewActivity(getActivityInstance());

        notificationId = NotificationUtils.getInstance().getPushPermissionStatus();
        AppHelper.getInstance().logDebug(WebViewActivity.class.getSimpleName(),notificationId);

        cameFrom = getIntent().getStringExtra("cameFrom");
        // Signup flows skip the user check; otherwise a missing user is passed to the platform
        // callback and onCreate stops, leaving no WebView, bridge, launcher or location setup.
        // With no platform callback the screen goes on without a user.
        if("signup".equalsIgnoreCase(cameFrom)) {
            // continue without a logged-in user
        }else if(AppDataContainer.getInstance().getUser() == null && AppDataContainer.getInstance().getPlatformCallback() != null)
        {
            AppDataContainer.getInstance().getPlatformCallback().handleMissingUser(WebViewActivity.this);
            return ;
        }

        pageContainer = (RelativeLayout) findViewById(ViewIds.pf_parent_webrl);
        webContainer = (FrameLayout) findViewById(ViewIds.web_container);
        try {
            // WebView creation can throw when the system WebView is missing or disabled; the toast
            // is shown and onCreate stops with the activity still open.
            webView = new WebView(context);
            webView.setId(ViewIds.webview);
            webContainer.addView(webView);
        } catch (Exception e) {

            AppHelper.getInstance().showPanelToast(context,"Webview is not available. Please do install");
            e.printStackTrace();
            return;
        }
        headerLayout = (RelativeLayout) findViewById(ViewIds.pf_wv_header_rl);
        TextView titleTv = (TextView) findViewById(ViewIds.a23_header_title_tv);

        webUrl = getIntent().getStringExtra("weburl");
        title = getIntent().getStringExtra("title");

        isAceLevel = getIntent().getStringExtra("isAceLevel");
        reactLocation = getIntent().getStringExtra("reactLocation");
        referClickLocation = getIntent().getStringExtra("referClickLocation");
        // Serializable extras are cast without checks; an absent extra gives null, which buildUrl
        // and the bridge must accept.
        deepLinkDataMap = (HashMap<String, String>) getIntent().getSerializableExtra("deeplinkdata");
        AppHelper.getInstance().logDebug(logTag,"deepLinkDataMap():"+deepLinkDataMap);
        apxorDeeplinkMap = (HashMap<String, String>) getIntent().getSerializableExtra("apxorDeeplinkMap");

        targetDeeplinkMap = (HashMap<String, String>) getIntent().getSerializableExtra("targetDeeplinkMap");

        leaderBoardDeeplinkMap = (HashMap<String, String>) getIntent().getSerializableExtra("leaderBoardDeeplinkMap");

        platformDeeplinkDataMap = (HashMap<String, String>) getIntent().getSerializableExtra("platformDeeplinkDataMap");



        clickLocation = getIntent().getStringExtra("clickLocation");
        // The location panel is bound here and handed to LocationFetchingUi before any location
        // request starts.
        locationBinding = DataBindingUtil.bind(findViewById(ViewIds.location_fetching_CL));
        LocationFetchingUi.INSTANCE.showLocationError(context, locationBinding);


        AppHelper.getInstance().logMessage("checkfor weburl in webviewactivitybase class" + webUrl + "...title" + title);
        titleTv.setText(title);
        // The header is shown only for the gift voucher and in-page redirection pages; the gift
        // page also shows a copied-to-clipboard toast.
        if ("gift_Gv".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
            headerLayout.setVisibility(View.VISIBLE);
            AppHelper.getInstance().showPanelToast(context, "Text has been copied to the clipboard");
        } else if ("redirectioninsideforwebpage".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
            headerLayout.setVisibility(View.VISIBLE);
        }else {
            headerLayout.setVisibility(View.GONE);
        }
        webView.setWebChromeClient(new ChromeViewClient());
        // Uses the lazily created shared PageViewClient rather than a new one.
        webView.setWebViewClient(getActivityInstance().getPageViewClient());

        // The flag is static, so it is reset for each new screen instead of keeping an earlier
        // instance's value.
        rgDialogShown = false;


        trackPageView();
        // SafeClickListener with ClickGuard filters the clicks; the up button finishes only for
        // the gift, in-page redirection and targeted-source cases, and otherwise only sends the
        // tracking event.
        findViewById(ViewIds.up_layout).setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {

                try{
                    CommunicationHandler.getInstance().sendTrackingEvent("webView_back", "stop");
                    if("gift_Gv".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                        AppDataContainer.getInstance().setGiftVoucherPage(null);
                        finish();
                    } else if("redirectioninsideforwebpage".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
                        finish();
                    } else if("targetedWebView".equalsIgnoreCase(AppDataContainer.getInstance().getTargetedSource())) {
                        // The targeted source is cleared before finishing so a later screen does
                        // not see it.
                        AppDataContainer.getInstance().setTargetedSource(null);
                        finish();
                    }
                }catch (Exception e){
                    AppHelper.getInstance().logException(null, e);
                }
            }
        });

        // Built before the settings below, but used only when no "weburl" extra was given.
        String url = buildUrl();
        // Game pass, missions and leaderboard pages get a transparent WebView; other pages get the
        // loyalty, poker or default color in that order.
        if("RummyGamePass".equalsIgnoreCase(AppDataContainer.getInstance().getPageName()) || "GamePass".equalsIgnoreCase(AppDataContainer.getInstance().getPageName()) || "rummyMissions".equalsIgnoreCase(AppDataContainer.getInstance().getPageName()) ||"a23GamesMissions".equalsIgnoreCase(AppDataContainer.getInstance().getPageName()) ||
        "Leaderboard".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {
            webView.setBackgroundColor(getResources().getColor(ColorResources.transparent_color));
        } else  if("Loyality".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

            webView.setBackgroundColor(getResources().getColor(ColorResources.pf_loyalty_webview_bg_color_tv));
        } else if(isPokerPage()) {
            webView.setBackgroundColor(getResources().getColor(ColorResources.poker_webview_color));
        } else {
            webView.setBackgroundColor(getResources().getColor(ColorResources.pf_addcash_bonus_apply_tv));
        }
        // JavaScript is needed for page scripts to call the "android" bridge added below, and DOM
        // storage for pages that keep state in it; media may start without a user gesture.
        webView.getSettings().setJavaScriptEnabled(true);
       webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        lastKey = AppDataContainer.getInstance().getPageParams();
        // The bridge gets this screen's WebView, container and intent data, and page scripts reach
        // it through window.android.
        webView.addJavascriptInterface(new WebViewRedirectionInterface(context, webView, deepLinkDataMap, referClickLocation, reactLocation, pageContainer, isAceLevel, notificationId, clickLocation, platformDeeplinkDataMap), "android");
        AppHelper.getInstance().logMessage("generated url for webview:::" + url);

        try {
            webView.setTag("MyWebView");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Remote debugging is a process-wide switch, turned on here and again in onResume whenever
        // isNotSupported returns true.
        if(AppHelper.getInstance().isNotSupported()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // The explicit "weburl" extra always wins over the built address.
        if (webUrl != null) {
            webView.loadUrl(webUrl);
        } else if (url != null) {

            // For either deep-link source a "userId" parameter is joined with "&" or "?" as
            // needed: "X?a=1" becomes "X?a=1&userId=42" and "X" becomes "X?userId=42".
            if ("apxorWebView".equalsIgnoreCase(AppDataContainer.getInstance().getDeepLinkSource()) || "targetedWebView".equalsIgnoreCase(AppDataContainer.getInstance().getTargetedSource())) {
                if (url.contains("?")) {
                    url = url + "&";
                } else {
                    url += "?";
                }
                // deep-linked pages also receive the user id
                url += "userId=" + AppDataContainer.getInstance().getUser().getPlayerId();
            }
            webView.loadUrl(url);
        }


        // Result launchers must be registered before the activity starts; this happens only when
        // onCreate gets this far, so an early return leaves the launcher null.
        intentSenderLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        try {
                            AppHelper.getInstance().logDebug("Alex Games Loc:::","Webview Activiy Base");

                            // With no locationSettingsCallback stored in the container, the result
                            // is dropped.
                            if(AppDataContainer.getInstance().locationSettingsCallback!=null)
                            AppDataContainer.getInstance().locationSettingsCallback.onResult(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        AppHelper.getInstance().logMessage("sam Games webview" + intentSenderLauncher + "...topactivity" + AppDataContainer.getInstance().getTopActivity());


        // The leaderboard page notifies the platform and clears the WebView cache, disk files
        // included, after the load has been requested.
        if ("Leaderboard".equalsIgnoreCase(AppDataContainer.getInstance().getPageName())) {

            try {
                if (AppDataContainer.getInstance().getPlatformCallback() != null) {
                    AppDataContainer.getInstance().getPlatformCallback().onPageOpened("Leaderboard");
                }
                webView.clearCache(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
                    // The platform receives the configured WebView after the load has been
                    // requested.
                    if (AppDataContainer.getInstance().getPlatformCallback() != null) {
                        AppDataContainer.getInstance().getPlatformCallback().onWebViewReady(webView);
                    }
        // Runs last, so locationFetcher and the callbacks are null until onCreate finishes.
        initLocation();
    }

    /**
     * Tears down the shared WebView and clears the registrations, also on paths where
     * destroyWebView skipped them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The container is emptied before destroy so the WebView is detached first, as WebView
        // requires.
        if (webContainer != null) {
            webContainer.removeAllViews();
        }
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        // Set to null even when it was null, which also drops the reference held by any other
        // instance.
        webView = null;

        // The top-activity slot is cleared only if a WebViewActivity holds it, so a different
        // screen that has since become top is left alone.
        if (AppDataContainer.getInstance().getTopActivity() instanceof WebViewActivity) {
            AppDataContainer.getInstance().setTopActivity(null);
        }
        AppDataContainer.getInstance().setWebViewActivity(null);

        DynamicLocationController controller = DynamicLocationController.INSTANCE;
        // Clears the success callback so the location controller drops its handler for this
        // screen.
        controller.clearSuccessCallback();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppHelper.getInstance().logDebug(logTag, "requestcode in onActivityResult in webviewactivitybase" + requestCode + "..."+"resultCode" + resultCode+"...source"+AppDataContainer.getInstance().getPermissionSource());
        try {
            // Acts only when the permission source is "storage"; it is reset to "" first, so a
            // later result is not handled twice.
            if ("storage".equalsIgnoreCase(AppDataContainer.getInstance().getPermissionSource())) {
                AppDataContainer.getInstance().setPermissionSource("");

                // Request code 2011 is excluded here and in onRequestPermissionsResult; every
                // other code reopens the selected app through LocationTracker.
                if (requestCode != 2011) {
                    LocationTracker.getInstance().openSelectedApp2(context, requestCode, AppDataContainer.getInstance().getSelectedApp());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppHelper.getInstance().logDebug(logTag, "requestcode in onRequestPermissionsResult webviewactvitybase" + requestCode + "...grantresults[0]" + grantResults[0] + "...permissions[0]" + permissions[0]);
        // No check on the permission source here: any request code other than 2011 reopens the
        // selected app.
        if (requestCode != 2011) {
            try {
                LocationTracker.getInstance().openSelectedApp2(context, requestCode, AppDataContainer.getInstance().getSelectedApp());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        try {
            // Everything, super.onResume included, sits in one try, so a failure is only printed.
            super.onResume();

            if(AppHelper.getInstance().isNotSupported()) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            // Claims the top-activity slot again, since another screen may have taken it while
            // this one was paused.
            AppDataContainer.getInstance().setTopActivity(this);

            // Reloads only when the network is up and the last load reported an error; the context
            // cast holds because onCreate sets context to this activity.
            if (ConnectionMonitor.isActivityNetworkConnected((Activity) context)) {
                AppHelper.getInstance().logMessage("onResume().WebViewActivity load url....1");
                if (!pageLoaded && webView != null) {
                    AppHelper.getInstance().logMessage("onResume().WebViewActivity load url...." + webView.getUrl());
                    webView.loadUrl(webView.getUrl());
                    pageLoaded = true;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onConnectionGone() {
        // Only logged; the page is reloaded when the connection returns, in onConnectionAvailable.
        AppHelper.getInstance().logDebug("Internet","onConnectionGone().WebViewActivity");
    }

    @Override
    public void onConnectionChanged() {
    }

    @Override
    public void onConnectionAvailable() {
        try {
            // webView.getUrl() in this log line throws when webView is null, which the catch
            // absorbs, so nothing is reloaded then.
            AppHelper.getInstance().logDebug("Internet","onConnectionAvailable().WebViewActivity" + pageLoaded+"...."+webView.getUrl());
            // After a failed load the original "weburl" extra is preferred over the WebView's
            // current URL; when the page had loaded, the bridge is asked to send the token
            // response again instead.
            if (!pageLoaded) {
                if (webUrl != null) {
                    webView.loadUrl(webUrl);
                } else {
                    webView.loadUrl(webView.getUrl());
                }
                pageLoaded = true;
            } else {
                if (WebViewRedirectionInterface.Companion.getInstance() != null) {
                    WebViewRedirectionInterface.Companion.getInstance().sendTokenResponse();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Keep the activity in sticky immersive full-screen mode
        if (hasFocus) {
            // Each regain of focus reapplies sticky immersive full-screen flags.
            getWindow().getDecorView().requestLayout();
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }
        // The listener is replaced on every focus change and reapplies the same flags whenever the
        // system changes them, so bars revealed by a swipe are hidden again.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_FULLSCREEN
                        );
                    }
                });
    }

    @Override
    public void onDeepLinkOpened(@NonNull HashMap<String, String> data, String cameFrom) {
        // Opening and dismissing build the same payload with locationCallback and differ only in
        // the last flag, true for dismissed; both need initLocation to have run.
        DeepLinkPayload payload = new DeepLinkPayload(data, locationCallback);
        locationFetcher.startProcess((WebViewActivity) context, locationListener, payload, cameFrom, false);
    }

    @Override
    public void onDeepLinkDismissed(@NonNull HashMap<String, String> data, String cameFrom) {
        DeepLinkPayload payload = new DeepLinkPayload(data, locationCallback);
        locationFetcher.startProcess((WebViewActivity) context, locationListener, payload, cameFrom, true);
    }


    /**
     * The fetcher is attached to this activity before the callbacks are created; locationCallback
     * passes any delivered map to deliverLocation.
     */
    public final void initLocation() {
        locationFetcher = new DynamicLocationFetcher();
        locationFetcher.attach(this);
        locationCallback = map -> deliverLocation(map);
        locationListener = createLocationListener();
    }

    /**
     * Drives the location panel: onStart closes a showing deny dialog and shows loading, onSuccess
     * shows the fetched state, maybe shows the KYC banner and clears the retry flag, and onError
     * hides the panel.
     */
    public final DynamicLocationCallback createLocationListener() {

        return new DynamicLocationCallback() {

            @Override
            public void onStart() {
                // The deny dialog is closed and removed from the container so a retry does not
                // leave it over the loading panel.
                if (AppDataContainer.getInstance().getLocationDenyDialog() != null && AppDataContainer.getInstance().getLocationDenyDialog().isShowing()) {
                    AppDataContainer.getInstance().getLocationDenyDialog().dismiss();
                    AppDataContainer.getInstance().setLocationDenyDialog(null);
                }
                LocationFetchingUi.INSTANCE.showLocationLoading(getContext(WebViewActivity.this), locationBinding);

            }

            @Override
            public void onSuccess() {
                try {

                    LocationFetchingUi.INSTANCE.showLocationFetched(locationBinding);
                    // The KYC banner is shown only when the platform enables the GAMES location
                    // feature.
                    if (AppDataContainer.getInstance().getPlatformCallback().isFeatureEnabled(LocationFeature.GAMES)) {
                        CommunicationHandler.getInstance().displayKYCBanner2(getContext(WebViewActivity.this), "pushToKYC", "gameJoinsEvent", "Rummy");
                    }

                    DynamicLocationController.INSTANCE.setRetrying(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(DynamicLocationException e) {
                try {
                    LocationFetchingUi.INSTANCE.hideLocationUi(getContext(WebViewActivity.this), locationBinding);

                    // Reaching the permission prompt limit shows a LocationDenyDialog unless one
                    // is already showing, so repeated errors do not stack dialogs.
                    if (e instanceof DynamicLocationException.PermissionPromptLimitReachedException) {
                        if (AppDataContainer.getInstance().getLocationDenyDialog() == null || !AppDataContainer.getInstance().getLocationDenyDialog().isShowing())
                            AppDataContainer.getInstance().setLocationDenyDialog(new LocationDenyDialog(getContext(WebViewActivity.this)));
                    } else {
                        if (e.getMessage() != null)
                            e.printStackTrace();
                        // Other errors are rethrown into the surrounding catch, so they end as a
                        // printed stack trace and nothing more.
                        throw e;

                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        };
    }

    public final void deliverLocation(HashMap map) {

        // Hands the raw location map and this activity's context to the platform callback, which
        // must be set.
        AppDataContainer.getInstance().getPlatformCallback().onLocationDeepLink(context, map);

    }

}
