package com.amazon.android.apay.commonlibrary.browsinglib.browsing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amazon.android.apay.commonlibrary.browsinglib.model.BrowsingRequest;
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil;
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError;

/**
 * External Browser Experience allows users to navigate to the Pay page outside of the merchant app via
 * a Android intent.
 * Note: This relies on user having at least one application with an intent filter for ACTION_VIEW
 * on the pay url, which will leave the merchant application.
 */
public class ExternalBrowserExperience implements BrowsingExperience{
    public final Context context;

    public ExternalBrowserExperience(Context context) {
        this.context = context;
    }

    /**
     * Construct a ACTION_VIEW intent that will launch a default browser with the provided URL.
     *
     * @param request meta data for the current browsing flow.
     * @throws AmazonPayError thrown when the url cannot be opened in an external application.
     */
    @Override
    public void open(BrowsingRequest request) throws AmazonPayError {
        // This event name matches the one logged on the launcher's fallback path, so both record
        // the same event.
        InstrumentUtil.addMetricEvent("ExternalBrowserInvoked", "BrowsingManager", request.getStitchingId());
        try {
            Uri uri = Uri.parse(request.getPayUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is required when startActivity is called from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("com.android.browser.application_id", context.getPackageName() + ".amazon.apay");
            intent.putExtra("com.android.browser.headers", BrowsingLauncher.buildHeaders(request));
            context.startActivity(intent);
        } catch (Exception externalException) {
            InstrumentUtil.addMetricEvent(
                    "ExternalBrowserInvokedError",
                    "BrowsingManager",
                    request.getStitchingId()
            );
            throw new AmazonPayError(
                    "BROWSING_EXPERIENCE_ERROR",
                    "Unable to launch url on external browser",
                    externalException
            );
        }
    }
}
