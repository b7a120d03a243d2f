package com.amazon.android.apay.commonlibrary.browsinglib.browsing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsClient;

import com.amazon.android.apay.commonlibrary.browsinglib.model.BrowsingRequest;
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil;
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError;

import java.util.Collections;

/**
 * Utility class that provides a method for launching the Amazon Pay Payment Page in best possible
 * browser experience
 */
public class BrowsingLauncher {

    /**
     * Build a bundle that will be added as extras to the intent carrying sdk specific headers
     *
     * @param request browsing request to build header from
     * @return Bundle carrying header
     */
    public static Bundle buildHeaders(BrowsingRequest request) {
        // These headers go to both the custom tab and external browser intents.
        Bundle headers = new Bundle();

        // SDK-Version info in header key-value pair.
        headers.putString("x-amz-sdk-version", "L.1.3.5");
        // Stitching ID
        headers.putString("x-amz-sdk-stitching-id", request.getStitchingId());
        // Request ID
        headers.putString("x-amz-sdk-request-id", request.getStitchingId());
        // Merchant Id.
        headers.putString("x-amz-sdk-client-id", request.getMerchantId());

        return headers;
    }

    /**
     * Launch the user in best possible manner. This method will attempt to open the provided pay url
     * using two prioritised experiences. Custom Tabs is the first priority when Chrome is installed.
     * If custom tabs cannot be invoked we try and open the url on default
     * external browser. If neither works we throw.
     *
     * @param request Browsing Request meta data for the current process.
     * @param context Android context for creating intent and triggering.
     * @throws AmazonPayError invoked when all other fall back methods of going to external browsers
     * do not work.
     */
    public static void launch(BrowsingRequest request, Context context)
            throws AmazonPayError {
        /*
         * If the chrome package exists then return the package name.
         * Else return null which indicates no Chrome in the device.
         */
        boolean chromeExists =
                (CustomTabsClient.getPackageName(context, Collections.singletonList("com.android.chrome")) != null);

        // Create the Browsing experience wrapper based on availability of chrome
        BrowsingExperience experience;
        // Custom tabs are chosen only when Chrome is installed. Otherwise the external browser is
        // the only experience tried.
        if (chromeExists) {
            experience = new CustomTabExperience(context);
        } else {
            experience = new ExternalBrowserExperience(context);
        }

        try {
            experience.open(request);
        } catch (AmazonPayError e) {
            // if the custom tab experience failed, fall back to the external browser
            if (experience instanceof CustomTabExperience) {
                InstrumentUtil.addMetricEvent("ExternalBrowserFallback", "BrowsingExperience", request.getStitchingId());
                InstrumentUtil.addMetricEvent("ExternalBrowserInvoked", "BrowsingManager", request.getStitchingId());
                try {
                    // This repeats ExternalBrowserExperience.open inline, including its invoked
                    // metric, so a change in one place must be copied to the other.
                    Uri uri = Uri.parse(request.getPayUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK is needed because context may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The application_id extra lets a browser reuse one tab for this app. The
                    // ".amazon.apay" suffix keeps it separate from the host app's own tabs.
                    intent.putExtra("com.android.browser.application_id", context.getPackageName() + ".amazon.apay");
                    intent.putExtra("com.android.browser.headers", buildHeaders(request));
                    context.startActivity(intent);
                } catch (Exception externalException) {
                    InstrumentUtil.addMetricEvent("ExternalBrowserInvokedError", "BrowsingManager", request.getStitchingId());
                    throw new AmazonPayError(
                            "BROWSING_EXPERIENCE_ERROR",
                            "Unable to launch url on external browser",
                            externalException
                    );
                }
            } else {
                throw e;
            }
        }
    }
}
