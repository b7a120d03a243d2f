/*
 * Hosts a full-screen WebView dialog that loads one of two redeem web pages and talks to it both
 * ways. setUpDialog decides once, via isRedeemFlow, whether this is the pending-redeem or
 * partial-redeem flow. That choice feeds the layout, the URL from buildUrl, navigation filtering
 * and callback handling. The page calls back through the JsBridge exposed as "android", whose
 * redirectTo passes a JSON message to handleReactCallback, and the message's type selects an
 * action. A "token" request is answered by sendTokenToWeb, which serialises session and wallet
 * data and dispatches it into the page as a "dataToClient" event on the main thread. Closing
 * actions dismiss the session's web dialog and destroy the WebView through removeWebView.
 */
package com.games.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.example.games.ColorResources;
import com.example.games.StringResources2;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.analytics.apxor.ApxorEventTracker;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AccountAlertDialog;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.ReactCallbacksRequest;
import com.a23.games.common.ReactCallbacksResponse;
import com.app.games.databinding.RedeemPendingWebviewBinding;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.wallet.model.AddCashResponseModel;
import com.google.gson.Gson;

public class WebPageDialog extends BaseDialog {

    public RedeemPendingWebviewBinding binding;
    public Point screenSize;
    public Context context;
    /**
     * Set once in setUpDialog from isRedeemFlow and read later by buildUrl,
     * shouldOverrideUrlLoading, handleReactCallback and sendTokenToWeb, so it must be assigned
     * before the URL is built.
     */
    public boolean isPendingRedeem;
    /**
     * Starts true and is switched to false by CustomWebViewClient.onReceivedError.
     */
    public boolean pageLoadSucceeded=true;
    public AppDataContainer session;
    /**
     * Holds the page's full-screen view while one is shown; non-null means another request is
     * refused.
     */
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * System UI flags saved before entering full screen, so onHideCustomView can restore them.
     */
    public int originalSystemUiVisibility;
    /**
     * Not used by the dialog itself; sendTokenToWeb forwards both to the page.
     */
    public String clientId,accessToken;
    public CustomWebViewClient webViewClient;

    public WebPageDialog(@NonNull Context context,String clientId,String accessToken) {
        super(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.clientId = clientId;
        this.accessToken = accessToken;
        session = AppDataContainer.getInstance();
        setUpDialog();
    }


    /**
     * Runs the teardown on the main looper because WebView calls must happen on the UI thread,
     * while this is also reached from bridge callbacks on another thread. The null checks are
     * repeated inside the runnable because the views may change before it runs. The view is
     * detached before destroy.
     */
    public void removeWebView()
    {
        try {
            if(binding.contentLayout != null && binding.webView != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        if(binding.contentLayout != null && binding.webView != null) {
                            binding.contentLayout.removeView(binding.webView);
                            binding.webView.removeAllViews();
                            binding.webView.destroy();
                        }
                    }
                });
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setUpDialog() {
        try {
            // Dismisses a previously shown web dialog held in the session so that two do not
            // overlap.
            if (session.getWebPageDialog() != null && session.getWebPageDialog().isShowing()) {
                session.getWebPageDialog().dismiss();
            }
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            binding = RedeemPendingWebviewBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            // Must run before buildUrl and the layout branch, which both depend on it.
            isPendingRedeem = isRedeemFlow();
            if (isPendingRedeem) {
                // In the pending-redeem flow the header card is sized from the oriented screen. On
                // tablets it takes 60% width and 50% height (1280x800 gives 768x400). On phones it
                // takes 53% of the height, truncated by the int cast (1920 gives 1017).
                if(context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")){
                    screenSize = AppHelper.getInstance().getOrientedScreenSize(context, true);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
                    layoutParams.width = (int) (screenSize.x * 0.6f);
                    layoutParams.height = (int) (screenSize.y * 0.50f);
                    binding.headerLayout.setLayoutParams(layoutParams);
                }else{
                    screenSize = AppHelper.getInstance().getOrientedScreenSize(context, false);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
                    layoutParams.height = (int) (screenSize.y * 0.53f);
                    binding.headerLayout.setLayoutParams(layoutParams);
                }
                getWindow().setBackgroundDrawableResource(ColorResources.a23_dialog_bg);
                binding.webView.setBackgroundColor(context.getResources().getColor(ColorResources.pf_dialog_trans_bg));
            } else {
                // In the partial-redeem flow the header card keeps its size but loses its margins,
                // filling the window.
                binding.webView.setBackgroundColor(context.getResources().getColor(ColorResources.a23_dialog_bg));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                binding.headerLayout.setLayoutParams(layoutParams);
            }

            WebSettings settings = binding.webView.getSettings();
            // JavaScript and DOM storage are both enabled for the page, and it relies on
            // JavaScript to call the bridge.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            binding.webView.setWebChromeClient(new CustomWebChromeClient());
            binding.webView.setWebViewClient(getWebViewClient());

            JsBridge bridge = new JsBridge(context);

            // Exposes the bridge to page scripts as window.android; only its @JavascriptInterface
            // method redirectTo is callable from the page.
            binding.webView.addJavascriptInterface(bridge, "android");

            String url = buildUrl();

            try {
                // An optional observer registered in the session is told about the new WebView
                // before loading starts, and the view is tagged; a failure here is printed and
                // does not stop the load.
                if (AppDataContainer.getInstance().getWebViewObserver() != null) {
                    AppDataContainer.getInstance().getWebViewObserver().onWebViewCreated(binding.webView);
                }
                binding.webView.setTag("MyWebView");
            } catch (Exception e) {
                e.printStackTrace();
            }


            // WebView debugging is switched on only when AppHelper's isNotSupported check returns
            // true.
            if (AppHelper.getInstance().isNotSupported()) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            if (binding.webView != null) {
                binding.webView.loadUrl(url);
            }
            // Shown only after the load is started; any exception earlier in setup is logged and
            // skips show().
            show();

        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * No separator is added, so webBaseUrl must end with one. For example, a base ending in "/"
     * gives base + "pendingRedeems/index.html" in the pending flow. Returns null if reading the
     * config fails.
     */
    public String buildUrl() {
        try {
            String parameters = isPendingRedeem ? "pendingRedeems" : "partialRedeems";
            String baseUrl = session.getConfig().webBaseUrl + parameters + "/" + "index.html";
            AppHelper.getInstance().logDebug("url", baseUrl);
            return baseUrl;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Created lazily and cached, so every caller gets the same client instance.
     */
    public CustomWebViewClient getWebViewClient() {
        if(webViewClient==null)
        webViewClient = new CustomWebViewClient();
        return webViewClient;
    }


    public class CustomWebViewClient extends  WebViewClient{

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Stops the progress dialog once a page finishes loading.
            VersionUpdateHelper.getInstance().stopProgressDialog2();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            pageLoadSucceeded = false;
            AppHelper.getInstance().logDebug("cancelWebViewDialogBinding webview","onReceivedError method called");
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {

            final String message;
            try {

                AppHelper.getInstance().logDebug("cancelWebViewDialogBinding webview","onReceivedSslError: " + error.getPrimaryError());

                // Maps the primary SSL error code to a message; codes other than these four get
                // the generic text.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    default:
                        message = "SSL Certificate error.";
                        break;
                }
                String certError = message;
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                builder.setMessage(""+certError);
                // The alert offers only a cancel action, which cancels the load through the
                // handler and then dismisses the whole web dialog taken from the session.
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            handler.cancel();
                            AppDataContainer.getInstance().getWebPageDialog().dismiss();
                        }catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                final android.app.AlertDialog dialogInstance = builder.create();
                dialogInstance.show();
            }catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true always blocks the WebView's own navigation. A URL is loaded
            // explicitly only when its host equals the base URL's host, ignoring case, so links to
            // other hosts are dropped. The check is skipped when either host is null.
            String baseUrl = buildUrl();
            String host = url != null ? Uri.parse(url).getHost() : null;
            if (baseUrl != null && host != null && host.equalsIgnoreCase(Uri.parse(baseUrl).getHost()))
                view.loadUrl(url);
            AppHelper.getInstance().logDebug("Redeem Cancel Dialog","shouldOverrideUrlLoading method called"+url+".."+AppDataContainer.getInstance().getCurrentScreen());
            return true;
        }
    }

    public class CustomWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            return super.onJsAlert(view,url,message,result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // the formatted texts are built but not logged; the message is consumed
            String formatted = new StringBuilder().append(": ").append(consoleMessage.message()).toString();
            String output = new StringBuilder().append(consoleMessage.message()).append(" -- From line ").append(consoleMessage.lineNumber())
                    .append(" of ").append(consoleMessage.sourceId()).toString();
            return true;
        }

        @Override
        public void onShowCustomView(View view,CustomViewCallback callback) {
            AppHelper.getInstance().logDebug("","onShowCustomView():"+view+" , callback:"+callback);

            // Only one full-screen view at a time: a second request is refused at once by
            // reporting it hidden.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            customView = view;
            // Saves the current UI flags before switching to immersive full screen, then lays the
            // view over the whole decor view, which is cast to FrameLayout.
            originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            ((FrameLayout)getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            AppHelper.getInstance().logDebug("","onHideCustomView()");
            ((FrameLayout)getWindow().getDecorView()).removeView(customView);
            customView = null;
            getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
            customViewCallback.onCustomViewHidden();
        }

    }



    public class JsBridge{
        public Context context;
        public String token;
        public JsBridge(Context context)
        {
            this.context=context;
        }

        /**
         * Page scripts call this as window.android.redirectTo(json); the call does not arrive on
         * the UI thread, which is why the handlers it reaches post WebView work to the main
         * looper.
         */
        @JavascriptInterface
        public void redirectTo(String value)
        {
            AppHelper.getInstance().logDebug("samplejavascript","redirectTo called"+value);
            AppHelper.getInstance().logDebug("samplejavascript","data in token"+token);
            handleReactCallback(value);
        }
    }

    /**
     * Parses the page's JSON into ReactCallbacksRequest and dispatches on its type, ignoring case.
     * A malformed or null payload throws, or yields a null object whose getType throws, and both
     * are caught and printed, so nothing happens. An unknown type is ignored.
     */
    public final void handleReactCallback(String data) {
        AppHelper.getInstance().logDebug("WebPage Received callBacks::::",data);
        try {
            Gson gson = new Gson();
            ReactCallbacksRequest callbacksData = gson.fromJson(data, ReactCallbacksRequest.class);
            String value = callbacksData.getType() != null ? callbacksData.getType() : null;
            String tokenValue = null;
            // The token from the request is only checked for presence and logged.
            if (callbacksData.getToken() != null) {
                tokenValue = callbacksData.getToken();
                AppHelper.getInstance().logDebug("samplejavascript", "token received");
            }
            AppHelper.getInstance().logMessage("value::" + value);
            // "closeClient" dismisses the dialog held in the session and destroys the WebView.
            if (value != null && value.equalsIgnoreCase("closeClient")) {
                AppDataContainer.getInstance().getWebPageDialog().dismiss();
                removeWebView();
            } else if (value != null && value.equalsIgnoreCase("token")) {
                sendTokenToWeb();
            } else if(value != null &&  ("success".equalsIgnoreCase(value) || "failure".equalsIgnoreCase(value))){

                // "success" and "failure" act only in the pending-redeem flow. There they close
                // this dialog and open an AccountAlertDialog carrying the request's type and
                // message under the "CancelRedeemDialog" tag; in the partial flow they are
                // ignored.
                if(isPendingRedeem) {
                    AppDataContainer.getInstance().getWebPageDialog().dismiss();
                    removeWebView();
                    AppDataContainer.getInstance().setAccountAlertDialog(new AccountAlertDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, callbacksData.getType(), callbacksData.getMessage(), "CancelRedeemDialog"));
                }

            }else if(value != null && "redeemCTEvent".equalsIgnoreCase(value))
            {
                try {
                    // Forwards the page's event name and properties to two analytics trackers; a
                    // failure in either is printed and does not affect the dialog.
                    CleverTapEvents.getInstance().sendCustomEvent(callbacksData.getEventName(),callbacksData.getEventProperties());
                    ApxorEventTracker.getInstance().trackRedeemEvent(callbacksData.getEventName(),callbacksData.getEventProperties());
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }else if (value != null && value.equalsIgnoreCase("goToLobby")) {
                AppDataContainer.getInstance().getWebPageDialog().dismiss();
                removeWebView();
                // After closing, the wallet screen is also closed when it is the current activity,
                // and the pending screen is reset to an empty string.
                FragmentActivity activity = AppDataContainer.getInstance().getCurrentActivity();
                if(activity !=null && activity instanceof GSTWalletActivity)
                    ((GSTWalletActivity) activity).closeWallet();
                AppDataContainer.getInstance().setPendingScreen("");
            }else if ("updateWalletBalance".equalsIgnoreCase(value))
            {
                ((GSTWalletActivity) context).showMessageOnUiThread(callbacksData.getWalletBalance());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the response from the session: token, channel, optional theme, profile fields when a
     * profile exists, GST percentage, client id and access token. The player bonus is added only
     * in the partial-redeem flow inside the wallet activity. Fields whose source is missing stay
     * unset.
     */
    public void sendTokenToWeb() {
        try {
            ReactCallbacksResponse callbacksResponse = new ReactCallbacksResponse();
            callbacksResponse.setToken(AppDataContainer.getInstance().getSessionToken());
            callbacksResponse.setChannel(AppDataContainer.getInstance().getConfig().channelId);
            if(AppHelper.getInstance().isOemAps1())
                   callbacksResponse.setThemeName("OemBlack");
            if (AppDataContainer.getInstance().getUserProfile() != null) {
                    callbacksResponse.setPlayerId(AppDataContainer.getInstance().getUserProfile().getDocumentId());
                    callbacksResponse.setUserName(AppDataContainer.getInstance().getUserProfile().getUsername());
                    callbacksResponse.setEmail(AppDataContainer.getInstance().getUserProfile().getEmail());
            }

            if (AppDataContainer.getInstance().getAddCashResponse() != null ) {
                if (AppDataContainer.getInstance().getAddCashResponse().getGstData() != null) {
                    double value = AppDataContainer.getInstance().getAddCashResponse().getGstData().getGstPercentageValue();
                    // drop trailing zeros and a trailing decimal point
                    callbacksResponse.setGstPercentage(String.valueOf(value).contains(".") ? String.valueOf(value).replaceAll("0*$", "").replaceAll("\\.$", "") : String.valueOf(value));
                }
            }
            callbacksResponse.setClientId(clientId);
            callbacksResponse.setAccessToken(accessToken);


            FragmentActivity activity = AppDataContainer.getInstance().getCurrentActivity();
            if (activity != null && activity instanceof GSTWalletActivity) {
                if (!isPendingRedeem) {

                    AddCashResponseModel walletResponse = AppDataContainer.getInstance().getAddCashResponse();
                    if (walletResponse != null) {
                        if (walletResponse.getPlayerBonus() != null)
                            callbacksResponse.setPlayerBonus(String.valueOf(walletResponse.getPlayerBonus().getBonusAmount()));
                    }
                }
            }

            Gson gson = new Gson();
            final String json = gson.toJson(callbacksResponse);
            AppHelper.getInstance().logDebug("samplejavascript", "data prepared");

            // deliver the response to the page as a 'dataToClient' event
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    try {
                        // The JSON text is passed through Gson again to make it a quoted, escaped
                        // JavaScript string literal, so event.data holds the JSON as a string the
                        // page must parse, not an object.
                        String jsCallback = new StringBuilder("(function(){").
                                append("let event = new Event('dataToClient'); event.data =").append(new Gson().toJson(json))
                                .append("; window.dispatchEvent(event);").append("})();").toString();
                        if (binding.webView != null) {
                            // evaluateJavascript must run on the UI thread, hence the post to the
                            // main looper; the result callback only logs.
                            binding.webView.evaluateJavascript(jsCallback, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    AppHelper.getInstance().logDebug("samplejavascript", "onReceiveValue of evaluateJavascript method called");
                                }
                            });
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the add-cash response marks a pending redeem and does not mark partial-redeem
     * cancellation. With no response, or if reading the flags throws, it returns false, which
     * selects the partial-redeem page.
     */
    public boolean isRedeemFlow()
    {
        try {
            AddCashResponseModel addCashResponseModel = AppDataContainer.getInstance().getAddCashResponse();
            if (addCashResponseModel != null) {
                return addCashResponseModel.getPendingRedeemFlag() && !addCashResponseModel.getPartialRedeemCancellationFlag();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }
}
