package com.amazon.android.apay.commonlibrary.browsinglib.browsing;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import com.amazon.android.apay.commonlibrary.browsinglib.model.BrowsingRequest;
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil;
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError;

/**
 * CustomTab Experience allows users to navigate with in the merchants app in a chrome browser.
 */
public class CustomTabExperience implements BrowsingExperience {
    public final Context context;

    /**
     * Constructor to create a custom tab experience
     *
     * @param context Android context for creating intent and triggering.
     */
    public CustomTabExperience(Context context) {
       this.context = context;
    }

    /**
     * Creates a chrome tabs custom intent from the browsing meta data to launch the Amazon Pay page.
     *
     * @param request meta data for the current browsing flow.
     * @throws AmazonPayError invoked when chrome custom tabs are not supported.
     */
    @Override
    public void open(BrowsingRequest request)  throws AmazonPayError{
        // Build the custom Tab Intent
        InstrumentUtil.addMetricEvent("CustomTabInvoked", "BrowsingExperience", request.getStitchingId());
        try {
            CustomTabsIntent customTabsIntent = buildCustomTabsIntent(request);
            customTabsIntent.launchUrl(context, Uri.parse(request.getPayUrl()));
        } catch(NoSuchMethodError e) {
            InstrumentUtil.addMetricEvent("CustomTabInvokedIncompatible", "BrowsingExperience", request.getStitchingId());
            throw new AmazonPayError("BROWSING_EXPERIENCE_ERROR",
                    "The current version of chrome custom tabs being used by your application is not compatible with the sdk. Please use version 25+.");
        } catch(Exception e) {
            InstrumentUtil.addMetricEvent("CustomTabInvokedError", "BrowsingExperience", request.getStitchingId());
            // The cause is dropped, so only the metric shows that this path failed.
            throw new AmazonPayError("BROWSING_EXPERIENCE_ERROR", "Unable to launch url on custom tabs");
        }
    }

    /**
     *  Build a chrome custom tab intent designed for Amazon Pay
     *
     * @param request meta data for the current browsing flow.
     * @return Chrome Custom Tab Intent configured for loading Amazon Pay pages.
     */
    public final CustomTabsIntent buildCustomTabsIntent(BrowsingRequest request) {

        CustomTabColorSchemeParams customTabColor;

        // Try parsing the preferred color from request
        try {
            customTabColor =
                    new CustomTabColorSchemeParams.Builder()
                            .setToolbarColor(Color.parseColor(request.getCustomTabToolbarColor()))
                            .build();
        } catch(Exception e) {
            customTabColor =
                    new CustomTabColorSchemeParams.Builder()
                            .setToolbarColor(Color.parseColor("#FFFFFF"))
                            .build();
        }

        // Standard custom tabs config
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setDefaultColorSchemeParams(customTabColor)
                .build();

        // Explicitly pass the headers on the SDK level.
        customTabsIntent.intent.setPackage("com.android.chrome");
        // Chrome reads this extra as extra HTTP request headers for the first page load.
        customTabsIntent.intent.putExtra("com.android.browser.headers", BrowsingLauncher.buildHeaders(request));
        return customTabsIntent;
    }
}
