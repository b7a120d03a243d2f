/*
 * Implements the browsing role in two ways. getBrowsingIntent only resolves the target and hands
 * back the intent and launch options. startBrowsing resolves and launches the activity itself, and
 * retries in the browser if the shopping app fails to start. Both create a new BrowsingManager per
 * call, so each call logs metrics under its own stitching id. Any failure is logged as an Error
 * metric with its stack trace and surfaces as an AmazonPayError.
 */
package com.amazon.android.apay.commonlibrary.browsinglib.role;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.amazon.android.apay.commonlibrary.browsinglib.manager.BrowsingManager;
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil;
import com.amazon.android.apay.commonlibrary.interfaces.internal.SDKBrowsingRole;
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError;
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionRequest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SDKBrowsingRoleImpl implements SDKBrowsingRole {
    @Override
    public Map<String, Object> getBrowsingIntent(@NonNull AmazonPayTransactionRequest payRequest,
                                                 @NonNull Context context) {

        BrowsingManager browsingManager = new BrowsingManager();
        // Filled with keys "Intent" and "Options"; Options stays null unless the target is
        // "MSHOP".
        Map<String, Object> params = new HashMap<>();
        try {
            final String merchantId = browsingManager.getMerchantId(payRequest);
            Pair<String, Intent> browsingTargetResp = browsingManager.resolveBrowsingTarget(
                    payRequest,
                    context,
                    merchantId);

            params.put("Intent", browsingTargetResp.second);
            params.put("Options", browsingManager.createSplashScreenOptions(browsingTargetResp.first));

            return params;
        } catch (Exception e) {
            InstrumentUtil.addMetricEvent("Error", "BrowsingManager", "BrowsingIntentBuildError", Arrays.toString(e.getStackTrace()), browsingManager.stitchingId);
            // An AmazonPayError is rethrown unchanged; anything else is wrapped with code "ERROR",
            // keeping the cause.
            if (e instanceof AmazonPayError) {
                throw e;
            } else {
                throw new AmazonPayError("ERROR", "Something went wrong!!", e);
            }
        }
    }

    @Override
    public void startBrowsing(@NonNull AmazonPayTransactionRequest payRequest,
                              @NonNull Activity activity,
                              int reqId) {
        // Get Browsing Manager Instance
        BrowsingManager mBrowsingManager = new BrowsingManager();

        try {
            // Add Metric Initiate Event
            InstrumentUtil.addMetricEvent("Initiate", "BrowsingManager", mBrowsingManager.stitchingId);

            // Resolve Browsing Target
            final String merchantId = mBrowsingManager.getMerchantId(payRequest);
            Pair<String, Intent> browsingTargetResp =
                    mBrowsingManager.resolveBrowsingTarget(
                            payRequest,
                            activity,
                            merchantId);

            // Only a failed shopping-app launch is retried in the browser; a failed browser launch
            // is rethrown and reported as an error.
            try {
                // Start Activity
                activity.startActivityForResult(
                        browsingTargetResp.second,
                        reqId,
                        mBrowsingManager.createSplashScreenOptions(browsingTargetResp.first));
            } catch (Exception e) {
                // Fallback
                if ("MSHOP".equals(browsingTargetResp.first)) {
                    InstrumentUtil.addMetricEvent("ViewTypeCCTFallbackMshopOpenError", "BrowsingManager", mBrowsingManager.stitchingId);
                    // The retry passes no splash options; if it also throws, the outer catch
                    // reports it.
                    activity.startActivityForResult(
                            mBrowsingManager.createBrowsingActivityIntent(activity, payRequest),
                            reqId);

                } else {
                    throw e;
                }
            }
            // Add Metric Completed Event
            InstrumentUtil.addMetricEvent("Completed", "BrowsingManager", mBrowsingManager.stitchingId);
        } catch (Exception e) {
            InstrumentUtil.addMetricEvent("Error", "BrowsingManager", "BrowsingError", Arrays.toString(e.getStackTrace()), mBrowsingManager.stitchingId);
            if (e instanceof AmazonPayError) {
                throw e;
            } else {
                // Other failures are wrapped with code "PAYMENT_ERROR", unlike the "ERROR" code
                // used when only building the intent.
                throw new AmazonPayError("PAYMENT_ERROR", "Something went wrong!!", e);
            }
        }
    }
}
