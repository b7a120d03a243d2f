/*
 * Opens a payment URL in a browser and reports the outcome to the calling activity through
 * setResult. onCreate installs an uncaught-exception handler and restores the BrowsingRequest from
 * intent extras or saved state. The first onResume posts launchBrowser after a short delay and
 * marks the request as launched. A later onResume finishes with RESULT_OK when the intent carries
 * redirect data, or with a cancel error when no new intent arrived. The request's launched and
 * new-intent flags carry this state between callbacks, and onSaveInstanceState writes the request
 * back for recreation.
 */
package com.amazon.android.apay.commonlibrary.browsinglib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amazon.android.apay.commonlibrary.R$id;
import com.amazon.android.apay.commonlibrary.R$layout;
import com.amazon.android.apay.commonlibrary.R$string;
import com.amazon.android.apay.commonlibrary.browsinglib.browsing.BrowsingLauncher;
import com.amazon.android.apay.commonlibrary.browsinglib.model.BrowsingRequest;
import com.amazon.android.apay.commonlibrary.commonlib.exception.ApayUncaughtExceptionHandler;
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil;
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError;

import java.util.UUID;

public class BrowsingActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds between the first onResume and the browser launch.
     */
    public static final Integer launchDelayMillis = 100;
    /**
     * Set by restoreRequest, and read by onResume and onNewIntent without a null check.
     */
    public BrowsingRequest request;
    /**
     * Installed as the default handler in onCreate; onDestroy restores the previous handler.
     */
    public ApayUncaughtExceptionHandler exceptionHandler;

    /**
     * Runs from the delayed Handler post; if every browser option fails, the activity finishes
     * with the error.
     */
    private void launchBrowser() {
        try {
            BrowsingLauncher.launch(request, this);
            InstrumentUtil.addMetricEvent("OpenUrlSuccess", "BrowsingActivity", request.getStitchingId());
        } catch (AmazonPayError e) {
            finishWithResult(buildErrorIntent(e), Activity.RESULT_CANCELED);
        }
    }

    /**
     * Shows the canceling message, then finishes with a PAYMENT_ERROR result.
     */
    private void showCanceledError() {
        TextView loadingText = findViewById(R$id.loading_text);
        loadingText.setText(R$string.canceling_your_amazon_pay_transaction);

        finishWithResult(
                buildErrorIntent(new AmazonPayError("PAYMENT_ERROR", "Operation Canceled by User")),
                Activity.RESULT_CANCELED
        );
    }

    /**
     * Every failure path returns its error as a parcelable under the "ERROR" key.
     */
    public final Intent buildErrorIntent(AmazonPayError error) {
        Bundle intentExtras = new Bundle();
        intentExtras.putParcelable("ERROR", error);
        return new Intent().putExtras(intentExtras);
    }

    /**
     * setResult must run before finish for the caller to receive the result.
     */
    public final void finishWithResult(Intent resultIntent, Integer result) {
        setResult(result, resultIntent);
        finish();
    }

    /**
     * Intent extras and saved state are both read under "BrowsingActivityRequest", so the
     * launching app must use that same key. The handler's "UNKNOWN" id is replaced here.
     */
    public final void restoreRequest(Bundle savedInstanceState) {
        request = savedInstanceState.getParcelable("BrowsingActivityRequest");
        exceptionHandler.setStitchingId(request.getStitchingId());
        InstrumentUtil.addMetricEvent("ExtractStateSuccess", "BrowsingActivity", request.getStitchingId());
    }

    /**
     * A saved state is read for the stitching ID of the request that onSaveInstanceState writes,
     * falling back to the "stitchingId" key.
     */
    public final String resolveStitchingId(Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            BrowsingRequest savedRequest = savedInstanceState.getParcelable("BrowsingActivityRequest");
            return savedRequest != null ? savedRequest.getStitchingId() : savedInstanceState.getString("stitchingId");
        } else {
            // Without saved state, the id comes from the current request, then the intent's
            // "stitchingId" extra, then a random UUID. If extras exist but lack that key,
            // getStringExtra returns null rather than a UUID.
            if(request != null) {
                return this.request.getStitchingId();
            }
            if(getIntent().getExtras() != null) {
                return getIntent().getStringExtra("stitchingId");
            }
            return UUID.randomUUID().toString();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        exceptionHandler = new ApayUncaughtExceptionHandler(this, "UNKNOWN");
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);

        setContentView(R$layout.browsing_activity);

        // Resolved before the request is restored, so a fresh start takes the id from the intent
        // extra or a new UUID.
        String stitchingId = resolveStitchingId(savedInstanceState);

        if(savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                restoreRequest(extras);
            } else {
                InstrumentUtil.addMetricEvent("IntentExtrasNotFound", "BrowsingActivity", stitchingId);
                finishWithResult(
                        buildErrorIntent(new AmazonPayError("PAYMENT_ERROR", "Invalid Request : Intent Extras not passed from 3p App")),
                        Activity.RESULT_CANCELED
                );
                // Returning here skips the OnCreateCalled metric.
                return;
            }
        } else {
            restoreRequest(savedInstanceState);
        }

        InstrumentUtil.addMetricEvent("OnCreateCalled", "BrowsingActivity", stitchingId);
    }

    @Override
    public void onDestroy() {
        // Passing null takes the non-saved branch, which returns the restored request's id.
        InstrumentUtil.addMetricEvent("OnDestroyCalled", "BrowsingActivity", resolveStitchingId(null));
        // The previous handler is restored before tearDown, and the field is cleared afterwards.
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler.getPrevDefaultExceptionHandler());
        exceptionHandler.tearDown();
        exceptionHandler = null;
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Marks the request so a later resume without redirect data is not treated as a cancel.
        this.request.setIsNewIntentCalled(true);
        InstrumentUtil.addMetricEvent("OnNewIntentCalled", "BrowsingActivity", request.getStitchingId());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Launch the browser on the first resume only
        if(!this.request.isBrowserLaunched()) {
            InstrumentUtil.addMetricEvent("BrowsingInitiated", "BrowsingActivity", request.getStitchingId());
            // Post the browser launch to the main looper after a short delay
            new Handler(Looper.getMainLooper()).postDelayed(this::launchBrowser, launchDelayMillis);
            // Set right after posting, before the launch runs, so a resume within the 100 ms delay
            // does not post a second launch.
            this.request.setIsBrowserLaunched(true);
            return;
        }

        // if browser terminated in a expected way the intent from redirect page sets the intent
        // data with redirect uri.
        Intent intent = getIntent();
        // getIntent returns the intent stored by onNewIntent, so the redirect Uri arrives here.
        if(intent.getData() != null) {
            InstrumentUtil.addMetricEvent("BrowserRedirectSuccess", "BrowsingActivity", request.getStitchingId());
            // The same intent is returned as the result, with the redirect Uri also under
            // "SUCCESS".
            intent.putExtra("SUCCESS", getIntent().getData());
            finishWithResult(intent, Activity.RESULT_OK);
            return;
        }

        // Coming back without redirect data and without a new intent is treated as a cancel by the user.
        if(!this.request.isNewIntentCalled()) {
            InstrumentUtil.addMetricEvent("BrowsingCanceled", "BrowsingActivity", request.getStitchingId());
            // If a new intent arrived without data, neither branch runs and the activity stays
            // open.
            runOnUiThread(this::showCanceledError);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written under the key restoreRequest reads, so a recreated activity keeps its flags.
        outState.putParcelable("BrowsingActivityRequest", request);
        super.onSaveInstanceState(outState);
    }
}
