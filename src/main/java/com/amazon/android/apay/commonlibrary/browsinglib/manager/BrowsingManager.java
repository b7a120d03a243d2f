/*
 * Decides whether a payment request opens in the shopping app's rendering screen or in the in-app
 * browsing activity, and builds the launch intent for that target. resolveBrowsingTarget makes the
 * choice. It honours an explicit browser request or a browser-redirect URL. Otherwise it checks
 * that the app's rendering activity resolves and is signed as expected, then reads a remote config
 * flag. The two create*Intent methods build the matching intent, and createSplashScreenOptions
 * gives launch options for the chosen view type.
 */
package com.amazon.android.apay.commonlibrary.browsinglib.manager;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;

import com.amazon.android.apay.commonlibrary.browsinglib.activity.BrowsingActivity;
import com.amazon.android.apay.commonlibrary.browsinglib.model.BrowsingRequest;
import com.amazon.android.apay.commonlibrary.commonlib.manager.AppConfigManager;
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil;
import com.amazon.android.apay.commonlibrary.commonlib.utils.MshopPackageUtil;
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionRequest;

import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Class to handle Browsing component logic
 */
public class BrowsingManager {
    /**
     * Random per instance and added to the URL, the intent extras and every metric event, so all
     * output of one instance shares the same id.
     */
    public final String stitchingId = UUID.randomUUID().toString();

    /**
     * Builds the explicit intent for BrowsingActivity, carrying a BrowsingRequest with the tagged
     * URL, the merchant id and the toolbar colour.
     */
    public final Intent createBrowsingActivityIntent(Context mActivity, final AmazonPayTransactionRequest PayRequest) {
        String payUrl = PayRequest.getPaymentUrl();

        try {
            Uri uri = Uri.parse(payUrl);
            if (!uri.getQueryParameterNames().isEmpty()) {
                payUrl = payUrl + "&stitchingId=" + stitchingId;
                payUrl = Uri.parse(payUrl).toString();
            } else {
                payUrl = uri.toString();
            }
        } catch (Exception ignored) {
        }

        String payUrlStitchId = stitchingId;
        // Falls back to the calling app's package name, then to "UNKNOWN"; a MERCHANT_ID value
        // that is not a String fails the cast.
        String merchantId = (PayRequest.getData() != null && PayRequest.getData().containsKey("MERCHANT_ID"))
                ? (String) PayRequest.getData().get("MERCHANT_ID")
                : (mActivity.getPackageName() == null) ? "UNKNOWN" : mActivity.getPackageName();
        String customLinksToolBarColor = (PayRequest.getData() != null && PayRequest.getData().containsKey("CUSTOM_TAB_TOOLBAR_COLOR"))
                ? (String) PayRequest.getData().get("CUSTOM_TAB_TOOLBAR_COLOR")
                : "#FFFFFF";

        final BrowsingRequest mBrowsingRequest = new BrowsingRequest(payUrl, payUrlStitchId, merchantId, customLinksToolBarColor);
        Intent browsingActivityIntent = new Intent(mActivity, BrowsingActivity.class);
        browsingActivityIntent.putExtra("BrowsingActivityRequest", mBrowsingRequest);
        return browsingActivityIntent;
    }

    /**
     * Addressed by action rather than component, so it can be resolved against installed apps. It
     * carries the raw payment URL without the stitchingId query added on the browser path, and
     * CLIENT_ID only when MERCHANT_ID is given.
     */
    public final Intent createRenderingServiceIntent(final AmazonPayTransactionRequest renderingServiceRequest) {
        Intent renderingServiceIntent = new Intent("com.amazon.mShop.kuber.rendering.activity.PaymentRenderingService");
        renderingServiceIntent.putExtra("url", renderingServiceRequest.getPaymentUrl());
        renderingServiceIntent.putExtra("stitchingId", stitchingId);

        if (renderingServiceRequest.getData() != null && renderingServiceRequest.getData().containsKey("MERCHANT_ID")) {
            renderingServiceIntent.putExtra(
                    "CLIENT_ID",
                    (String) renderingServiceRequest.getData().get("MERCHANT_ID"));
        }
        renderingServiceIntent.setData(Uri.parse("apay_wallet_intent://pay"));

        return renderingServiceIntent;
    }

    /**
     * Returns null for every view type but "MSHOP", so only the shopping-app launch gets an icon
     * splash screen; callers pass the null straight on as launch options.
     */
    public final Bundle createSplashScreenOptions(final String viewType) {
        @SuppressLint("InlinedApi") final int SPLASH_SCREEN_STYLE_ICON = 1;

        Bundle splashScreenOptions = null;

        // Set Splash Screen while launching Shopping App while payment
        if ("MSHOP".equals(viewType)) {
            splashScreenOptions = new Bundle();
            splashScreenOptions.putInt("android.activity.splashScreenStyle", SPLASH_SCREEN_STYLE_ICON);
        }

        return splashScreenOptions;
    }

    public final Pair<String, Intent> resolveBrowsingTarget(
            final AmazonPayTransactionRequest browsingTargetResolutionRequest,
            Context mActivity, String merchantID) {

        final String viewType;
        final Intent browsingIntent;

        Boolean shouldOpenMshop = null;
        // Set when the browser is used because the shopping app was not chosen
        boolean isCctFallback = false;

        // An explicit WEB_BROWSER view type skips all app checks and counts as a direct choice,
        // not a fallback.
        if (browsingTargetResolutionRequest.getData() != null
                && browsingTargetResolutionRequest.getData().containsKey("VIEW_TYPE")
                && "WEB_BROWSER".equals(browsingTargetResolutionRequest.getData().get("VIEW_TYPE"))) {
            shouldOpenMshop = false;
        } else {
            boolean isPayUrlSecondPartyHttpRedirectCase = false;
            try {
                Uri payUri = Uri.parse(browsingTargetResolutionRequest.getPaymentUrl());
                // A URL with path "/auth_sp" and browserRedirect=true (case-insensitive, per
                // parseBoolean) also forces the browser; any other URL, or one that fails to
                // parse, goes on to the app check.
                if ("/auth_sp".equals(payUri.getPath())) {
                    if (payUri.getQueryParameter("browserRedirect") != null) {
                        if (Boolean.parseBoolean(payUri.getQueryParameter("browserRedirect"))) {
                            isPayUrlSecondPartyHttpRedirectCase = true;
                        }
                    }
                }
            } catch (Exception e) {
            }

            if (!isPayUrlSecondPartyHttpRedirectCase) {
                // From here a browser result counts as a fallback, which only changes the metric
                // name logged at the end.
                isCctFallback = true;
                try {
                    final Intent renderingServiceIntent = createRenderingServiceIntent(browsingTargetResolutionRequest);

                    boolean isContainerPresent = false;
                    try {
                        PackageManager pm = mActivity.getPackageManager();
                        // The app counts as present only if the action resolves to an activity
                        // whose package passes the signature check; API 28 and later need
                        // GET_SIGNING_CERTIFICATES.
                        ActivityInfo info = renderingServiceIntent.resolveActivityInfo(pm, 0);
                        if (info != null) {
                            PackageInfo packageInfo = pm.getPackageInfo(info.packageName, Build.VERSION.SDK_INT >= 28 ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES);
                            isContainerPresent = MshopPackageUtil.hasValidSignature(packageInfo);
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    boolean superSdkFeatureEnabled = false;
                    if (isContainerPresent) {
                        try {
                            // Read only when the app is present; if reading or parsing throws, the
                            // flag defaults to true, so a verified app is still chosen.
                            JSONObject responseObject = new AppConfigManager().getConfigData(mActivity, merchantID);
                            Objects.toString(responseObject);
                            superSdkFeatureEnabled = responseObject.getBoolean("isSuperSDKEnabled");
                        } catch (Exception e) {
                            superSdkFeatureEnabled = true;
                        }
                    }
                    shouldOpenMshop = superSdkFeatureEnabled;
                    if (Boolean.TRUE.equals(shouldOpenMshop)) {
                        InstrumentUtil.addMetricEvent("ArcusConfigTrue", "BrowsingManager", stitchingId);
                    } else {
                        InstrumentUtil.addMetricEvent("ArcusConfigFalse", "BrowsingManager", stitchingId);
                    }
                    if (isContainerPresent) {
                        InstrumentUtil.addMetricEvent("MshopWalletContainerPresent", "BrowsingManager", stitchingId);
                    } else {
                        InstrumentUtil.addMetricEvent("MshopWalletContainerNotPresent", "BrowsingManager", stitchingId);

                    }
                } catch (Exception e) {
                    // Any exception while building the intent or checking the app falls back to
                    // the browser under its own metric.
                    shouldOpenMshop = false;
                    InstrumentUtil.addMetricEvent("ViewTypeCCTFallbackMshopCheckError", "BrowsingManager", stitchingId);
                }
            } else {
                shouldOpenMshop = false;
            }
        }

        if (shouldOpenMshop) {
            viewType = "MSHOP";
            InstrumentUtil.addMetricEvent("ViewTypeAPP", "BrowsingManager", stitchingId);
            // A fresh intent is pinned to an explicit component, so only that activity in that
            // package is launched, not whatever resolves the action.
            browsingIntent = createRenderingServiceIntent(browsingTargetResolutionRequest);
            browsingIntent.setComponent(new ComponentName("in.amazon.mShop.android.shopping", "com.amazon.mShop.kuber.rendering.activity.KuberRenderingActivity"));
        } else {
            viewType = "CCT";
            InstrumentUtil.addMetricEvent(isCctFallback ? "ViewTypeCCTFallback" : "ViewTypeCCT", "BrowsingManager", stitchingId);
            browsingIntent = createBrowsingActivityIntent(mActivity, browsingTargetResolutionRequest);
        }
        return new Pair<>(viewType, browsingIntent);
    }

    /**
     * Returns MERCHANT_ID, or null when the data map or key is absent; no package-name default is
     * applied here.
     */
    public final String getMerchantId(final AmazonPayTransactionRequest browsingTargetResolutionRequest) {
        String merchantID = null;
        if (browsingTargetResolutionRequest.getData() != null
                && browsingTargetResolutionRequest.getData().containsKey("MERCHANT_ID")) {
            merchantID = (String) browsingTargetResolutionRequest.getData().get("MERCHANT_ID");
        }
        return merchantID;
    }

}
