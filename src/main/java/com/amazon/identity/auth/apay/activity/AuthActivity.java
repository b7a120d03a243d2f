/*
 * Runs an Amazon authorization-code sign-in with PKCE in a Chrome Custom Tab and returns the
 * outcome to the calling activity through setResult. onCreate restores an AuthState from the saved
 * instance or the intent extras and installs a default uncaught exception handler. The first
 * onResume builds and sends the AuthorizeRequest; later resumes handle the browser redirect,
 * forward to the live RequestContext, or parse an "authResponse" extra by hand. The AuthListener
 * callbacks and handleAuthResponse all end in onAuthSuccess, onAuthCancel or onAuthError, which
 * finish the activity unless authState already records a cancel or back press. authState, the
 * shared handler and its delayed tasks carry state across these lifecycle calls, and onDestroy
 * clears them.
 */
package com.amazon.identity.auth.apay.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import com.amazon.android.apay.commonlibrary.commonlib.exception.ApayUncaughtExceptionHandler;
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil;
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError;
import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.Constants;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;
import com.amazon.identity.auth.device.api.authorization.Scope;
import com.amazon.identity.auth.device.api.authorization.ScopeFactory;
import com.amazon.identity.auth.device.api.workflow.RequestContext;
import com.amazon.identity.auth.device.authorization.AuthorizationResponseParser;
import com.amazon.identity.auth.device.authorization.InternalAuthManager;
import com.amazon.identity.auth.device.authorization.R;
import com.amazon.identity.auth.device.authorization.ServiceConnectionState;
import com.amazon.identity.auth.device.authorization.ThirdPartyAuthorizationHelper;
import com.amazon.identity.auth.device.authorization.api.AuthzConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import state.AuthState;

public class AuthActivity extends AppCompatActivity {
    /**
     * Delay before the cancel button appears when the user returns from the browser without a
     * redirect: 6 * 1000 = 6000 ms.
     */
    private static final long CCT_LAUCH_TIME_OUT_MILLIS = 6 * 1000;
    /**
     * Delay after the first resume before the delayed cancel button is shown (12000 ms); onStop
     * removes it, so it only fires if the activity never leaves the screen.
     */
    private static final long DELAYED_CANCEL_TIME_OUT_MILLIS = 12 * 1000;
    /**
     * Pause (1000 ms) that keeps the canceling message visible before finishCancelled runs.
     */
    private static final int AFTER_CANCEL_TIME_OUT = 1 * 1000;
    /**
     * Wait (200 ms) before checking whether the authorization service is still UNINITIATED.
     */
    private static final int BROWSER_INIT_TIMEOUT = 200;
    /**
     * Parcelable flow state holding the flags and stitching id; saved under "AuthRequest", set to
     * null in onDestroy, and restored from the intent extras by the callbacks if they find it
     * null.
     */
    public AuthState authState;
    /**
     * Set only when this instance started authorization in onResume; when it is null on a later
     * resume, the code falls back to the "authResponse" intent extra.
     */
    public RequestContext requestContext;
    /**
     * Static, so it is shared by all instances; it is rebuilt each time authorization starts.
     */
    public static CustomTabsIntent customTabsIntent;
    public Runnable showCancelButtonTask;
    public Runnable delayedCancelTask;
    /**
     * Created while the activity is constructed, so it posts to that thread's looper; onDestroy
     * drops every pending post on it.
     */
    public final Handler handler = new Handler();
    public ApayUncaughtExceptionHandler exceptionHandler;

    /**
     * Always starts with the two fixed scopes, then appends each extra entry cast to String; a
     * null or empty list yields just the two. Example: extraScopes ["x"] gives a 3-element array
     * in the order silentpay, user_id, x.
     */
    public static Scope[] buildScopes(List extraScopes) {
        ArrayList scopeList = new ArrayList();

        scopeList.add(ScopeFactory.scopeNamed("payments::conduct_silentpay"));
        scopeList.add(ScopeFactory.scopeNamed("profile:user_id"));
        if (!Objects.isNull(extraScopes) && !extraScopes.isEmpty()) {
            for (Object scope : extraScopes) {
                scopeList.add(ScopeFactory.scopeNamed((String) scope));
            }
        }
        return (Scope[]) scopeList.toArray(new Scope[scopeList.size()]);
    }

    /**
     * Body of showCancelButtonTask, posted from onResume after CCT_LAUCH_TIME_OUT_MILLIS.
     */
    private void showCancelButton() {
        findViewById(R.id.cancelBtn).setVisibility(View.VISIBLE);
    }

    /**
     * Cancels only if the activity is not already finishing and the helper's static serviceStatus
     * is still UNINITIATED, meaning the service did not start within BROWSER_INIT_TIMEOUT.
     */
    private void cancelIfNotInitiated() {
        if (!isFinishing() &&
                ThirdPartyAuthorizationHelper.serviceStatus ==
                        ServiceConnectionState.UNINITIATED) {
            cancelAuthorization();
        }
    }

    public final void cancelAuthorization() {
        // The flag is set before the message, so back presses and late callbacks are ignored from
        // here on.
        authState.cancelled = true;
        // Runs the UI update on the UI thread, since this can be reached from a posted task.
        runOnUiThread(() -> showCancelingMessage("AuthCancelled"));
    }

    // Finishes current activity
    public final void finishWithResult(Intent intent, int resultCode, String stitchingId) {
        String.format("AuthActivity:handleOperationComplete invoked with data : %s", intent.toString());
        // Metrics are recorded, then the result is set before finish() so the caller receives this
        // intent.
        InstrumentUtil.addMetricEvent("AUTHORIZE.OperationCompleted",
                "AUTHORIZE",
                stitchingId);
        setResult(resultCode, intent);
        InstrumentUtil.addMetricEvent("AuthComplete",
                "LWA_LITE_SDK.BUSINESS_METRICS",
                stitchingId);
        finish();
    }

    // Finish with error message
    public final void finishWithError(String errorCode, String errorMessage, String stitchingId) {
        // errorCode is used as the metric event name and errorMessage as its category.
        InstrumentUtil.addMetricEvent(errorCode, errorMessage, stitchingId);
        // Caller gets an AmazonPayError under "ERROR" with type "AUTH_ERROR" and the given code,
        // always with RESULT_CANCELED.
        AmazonPayError error = new AmazonPayError(
                "AUTH_ERROR",
                errorCode);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ERROR", error);
        finishWithResult(new Intent().putExtras(bundle), Activity.RESULT_CANCELED, stitchingId);
    }

    // Finish with specified error message and send proper instrument data to identify the invocation case
    public final void finishCancelled(String errorString) {
        InstrumentUtil.addMetricEvent("LoginDroppedOff",
                "LWA_LITE_SDK.BUSINESS_METRICS",
                authState.stitchingId);
        // The error code is the reason passed in, for example "AuthCancelled" from
        // cancelAuthorization.
        finishWithError(errorString, "Auth cancelled", authState.stitchingId);
    }

    // Displays a specific error message, and handoff back to the client after a pause to let the user see the message
    public final void showCancelingMessage(String errorString) {
        ((TextView) findViewById(R.id.loading_text)).setText("Canceling your Amazon Pay authorization");
        // Posted on the tracked handler, so onDestroy removes this delayed finish.
        handler.postDelayed(() -> finishCancelled(errorString), AFTER_CANCEL_TIME_OUT);
    }

    /**
     * Body of delayedCancelTask; it also records a DelayedCancel metric so this path can be told
     * apart from showCancelButton.
     */
    public final void showDelayedCancelButton(String stitchingId) {
        findViewById(R.id.cancelBtn).setVisibility(View.VISIBLE);
        InstrumentUtil.addMetricEvent("DelayedCancel",
                "LWA_LITE_SDK.BUSINESS_METRICS",
                stitchingId);
    }


    /**
     * Registered on requestContext in onResume; forwards each SDK callback to the activity
     * handlers that the manual parsing path also uses.
     */
    public final class AuthListener extends AuthorizeListener {

        @Override
        public final void onSuccess(AuthorizeResult authorizeResult) {
            AuthActivity.this.onAuthSuccess(authorizeResult);
        }

        @Override
        public final void onCancel(AuthCancellation authCancellation) {
            AuthActivity.this.onAuthCancel(authCancellation);
        }

        @Override
        public final void onError(AuthError authError) {
            AuthActivity.this.onAuthError(authError);
        }
    }

    /**
     * Invoked when back btn is clicked while authorization is in progress
     */
    @Override
    public final void onBackPressed() {
        // Once cancelled, back presses are ignored, so the pending delayed finish stays the only
        // exit.
        if (authState.cancelled) {
            InstrumentUtil.addMetricEvent("BackBtnClickAfterCancel",
                    "LWA_LITE_SDK.AUTH_RESPONSE", authState.stitchingId);
            // cancellation is already in progress, ignore
            return;
        }
        InstrumentUtil.addMetricEvent("BackBtnClick",
                "LWA_LITE_SDK.AUTH_RESPONSE", authState.stitchingId);
        // Marks the back press so any later SDK callback only logs a False* metric instead of
        // finishing again.
        authState.backPressed = true;

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("AUTH_STATUS", "DENIED");
        intent.putExtras(bundle);
        // Back press returns DENIED with RESULT_CANCELED, while the cancel button returns DENIED
        // with RESULT_OK.
        finishWithResult(intent, Activity.RESULT_CANCELED, authState.stitchingId);
    }

    /**
     * Handles on cancel button clicked
     */
    public void onCancelBtnClick(View view) {
        authState.cancelled = true;
        InstrumentUtil.addMetricEvent("CancelBtnClick",
                "LWA_LITE_SDK.AUTH_RESPONSE", authState.stitchingId);
        // Hidden right away so the button cannot be clicked again while the activity finishes.
        findViewById(R.id.cancelBtn).setVisibility(View.INVISIBLE);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("AUTH_STATUS", "DENIED");
        intent.putExtras(bundle);
        finishWithResult(intent, Activity.RESULT_OK, authState.stitchingId);
    }

    /**
     * Restores the auth state, installs the exception handler and prepares the layout and delayed tasks
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        final Bundle bundle = intent.getExtras();
        String tempStitchingId;
        // Stitching id source order: the saved instance, then the "stitchingId" intent extra (null
        // if that key is absent), then a fresh random UUID.
        if (savedInstanceState != null) {
            tempStitchingId = savedInstanceState.getString("stitchingId");
        } else if (getIntent().getExtras() != null) {
            tempStitchingId = getIntent().getStringExtra("stitchingId");
        } else {
            tempStitchingId = UUID.randomUUID().toString();
        }
        if (Objects.isNull(bundle)) {
            // Execution continues after this call so the exception handler is installed before
            // returning.
            finishWithError("INVALID_REQUEST", "Invalid request", tempStitchingId);
        }
        // Final copy so the delayedCancelTask lambda below can capture it.
        final String stitchingId = tempStitchingId;
        ApayUncaughtExceptionHandler exceptionHandler = new ApayUncaughtExceptionHandler(this, stitchingId);
        this.exceptionHandler = exceptionHandler;
        // Replaces the process-wide default handler; onDestroy puts back the previous one.
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
        // A non-empty saved state wins over the intent; with no extras and nothing saved, this
        // returns before the layout is set, after finishWithError above.
        if (savedInstanceState != null && !savedInstanceState.isEmpty()) {
            restoreState(savedInstanceState);
        } else if (Objects.isNull(bundle)) {
            return;
        } else {
            restoreState(getIntent().getExtras());
        }
        // Create layout
        setContentView(R.layout.activity_browser_apay);
        final TextView loadingText = findViewById(R.id.loading_text);
        loadingText.setText(R.string.processing_text);
        // Both tasks are built here so onResume and onStop post and remove the same Runnable
        // instances.
        showCancelButtonTask = this::showCancelButton;
        delayedCancelTask = () -> this.showDelayedCancelButton(stitchingId);
        InstrumentUtil.addMetricEvent("OnCreateCalled",
                "LWA_LITE_SDK.AUTH_ACTIVITY_OPERATION",
                stitchingId);
    }

    // Allows to restore auth state from saved instance bundle
    public final void restoreState(@NonNull Bundle savedInstanceState) {
        String tempStitchingId;
        // Callers always pass a bundle, so the id comes from that bundle's "stitchingId" key; the
        // other branches are reached only with a null argument.
        if (savedInstanceState != null) {
            tempStitchingId = savedInstanceState.getString("stitchingId");
        } else if (getIntent().getExtras() != null) {
            tempStitchingId = getIntent().getStringExtra("stitchingId");
        } else {
            tempStitchingId = UUID.randomUUID().toString();
        }
        final String stitchingId = tempStitchingId;
        // Saved instance state and the launching intent's extras both carry the state under
        // "AuthRequest"; if it is missing, the activity finishes with AUTH_FAILURE.
        authState = savedInstanceState.getParcelable("AuthRequest");
        if (Objects.isNull(authState)) {
            InstrumentUtil.addMetricEvent("ExtractStateFailed",
                    "LWA_LITE_SDK.AUTH_ACTIVITY_OPERATION",
                    stitchingId);
            finishWithError("AUTH_FAILURE", "NullAuthRequestExtracted", stitchingId);
        }
        InstrumentUtil.addMetricEvent("ExtractStateSuccess",
                "LWA_LITE_SDK.AUTH_ACTIVITY_OPERATION",
                stitchingId);
    }

    /**
     * Called when the activity is about to be destroyed.
     */
    @Override
    public final void onDestroy() {
        // Set to null so listener callbacks arriving after destruction take their
        // restore-from-intent path.
        authState = null;
        // cancelBtn can be absent when onCreate returned before setContentView, so findViewById
        // may give null here.
        if (Objects.nonNull(findViewById(R.id.cancelBtn))) {
            findViewById(R.id.cancelBtn).setVisibility(View.INVISIBLE);
        }
        // Remove pending Runnable task from queue
        handler.removeCallbacks(showCancelButtonTask);
        // A null token removes every pending post on this handler, including the delayed finish
        // from showCancelingMessage.
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(delayedCancelTask);
        // The previous default handler must be restored before tearDown, which is why
        // exceptionHandler is cleared only afterwards.
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler.getPrevDefaultExceptionHandler());
        exceptionHandler.tearDown();
        exceptionHandler = null;
        super.onDestroy();
    }

    /**
     * Called when a new intent, such as the browser redirect, is delivered to this activity
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the intent so the next onResume reads the redirect URI data from getIntent().
        setIntent(intent);
        // Marks that the browser redirect arrived; onResume and onAuthSuccess read this flag.
        authState.newIntentReceived = true;
        InstrumentUtil.addMetricEvent("OnNewIntentCalled",
                "LWA_LITE_SDK.AUTH_ACTIVITY_OPERATION",
                authState.stitchingId);
    }

    /**
     * Starts the authorization on the first resume and processes the responses from ChromeCustomTabs afterwards
     */
    @Override
    public final void onResume() {
        super.onResume();
        final String stitchingId = authState.stitchingId;
        // stopCount rises in each onStop; above 1 means the activity has been left more than once,
        // which is logged as an app switch.
        if (authState.stopCount > 1) {
            InstrumentUtil.addMetricEvent("AppSwitchDone",
                    "LWA_LITE_SDK.BUSINESS_METRICS",
                    stitchingId);
        }

        // authInitiated is stored in the parcelled state, so a recreated activity does not start
        // authorization again.
        if (!authState.authInitiated) {
            // Shows the cancel button after 12 s unless onStop, triggered by the browser opening,
            // removes the task first.
            handler.postDelayed(delayedCancelTask, DELAYED_CANCEL_TIME_OUT_MILLIS);
            InstrumentUtil.addMetricEvent("AuthInitialize",
                    "LWA_LITE_SDK.AUTH_OPERATION",
                    authState.stitchingId);
            try {
                // Set the preferred toolbar color to white
                CustomTabColorSchemeParams defaultColorParams =
                        new CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(0xFFFFFFFF).build();
                customTabsIntent = new CustomTabsIntent.Builder()
                        .setShowTitle(true)
                        .setDefaultColorSchemeParams(defaultColorParams)
                        .build();
                // Pins the tab to the Chrome package instead of letting the system choose a
                // browser.
                customTabsIntent.intent.setPackage("com.android.chrome");
                requestContext = RequestContext.create(this, getIntent(), customTabsIntent);
                // The listener is registered before authorize so no callback is missed.
                requestContext.registerListener(new AuthListener());
                Scope[] authScopes = buildScopes(authState.scopes);
                // Authorization code grant with PKCE: the challenge comes from authState with
                // method "S256", and no user profile data is requested.
                AuthorizeRequest request = new AuthorizeRequest.Builder(requestContext)
                        .addScopes(authScopes)
                        .shouldReturnUserData(false)
                        .forGrantType(AuthorizeRequest.GrantType.AUTHORIZATION_CODE)
                        .withProofKeyParameters(authState.codeChallenge, "S256")
                        .splitSignInForSubRegion(Constants.AuthConstants.SPLIT_SIGN_IN_FOR_SUB_REGION)
                        .build();

                // The region is set before authorize is called.
                AuthorizationManager.setRegion(this, Constants.AuthConstants.REGION);
                AuthorizationManager.authorize(request);
            } catch (Exception e) {
                // Only an exception whose message is exactly "Invalid API Key" gets its own code;
                // every other failure becomes AUTH_FAILURE.
                if (Objects.equals(e.getMessage(), "Invalid API Key")) {
                    finishWithError("INVALID_API_KEY_ERROR", "Invalid API key provided", authState.stitchingId);
                } else {
                    finishWithError("AUTH_FAILURE", "Authorisation failed", authState.stitchingId);
                }
            }
            // Set even when the attempt threw, so later resumes take the response-handling branch.
            authState.authInitiated = true;
        } else {
            Intent intent = getIntent();
            Uri uri = intent.getData();
            // A data URI on the current intent means the browser redirected back; the redirect
            // intent itself is returned with AUTH_STATUS GRANTED and RESULT_OK.
            if (uri != null) {
                InstrumentUtil.addMetricEvent("CCTAuthRedirectSuccess",
                        "LWA_LITE_SDK.AUTH_OPERATION",
                        stitchingId);
                String.format("AuthActivity:onResume with data:%s", uri.toString());
                Bundle bundle = intent.getExtras();
                // A redirect intent without extras gets a new bundle for the status.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putSerializable("AUTH_STATUS", "GRANTED");
                intent.putExtras(bundle);
                finishWithResult(intent, Activity.RESULT_OK, authState.stitchingId);
            }

            // Stopped without a redirect means the user came back from the browser by other means,
            // so the cancel button is scheduled; a null newIntentReceived skips this.
            if (authState.stopped && Objects.nonNull(authState.newIntentReceived) && !authState.newIntentReceived) {
                handler.postDelayed(showCancelButtonTask, CCT_LAUCH_TIME_OUT_MILLIS);
            }

            // A live RequestContext lets the SDK process the resume and report through
            // AuthListener; without one (for example after recreation), the "authResponse" extra
            // is parsed here.
            if (requestContext != null) {
                requestContext.onResume();
            } else {
                String data = getIntent().getStringExtra("authResponse");
                if (Objects.nonNull(data)) {
                    try {
                        handleAuthResponse(data);
                    } catch (AuthError e) {
                        // Restores the state from the intent if onDestroy already cleared it, then
                        // applies the same cancel/back suppression as onAuthError.
                        if (Objects.isNull(authState) && Objects.nonNull(getIntent().getExtras())) {
                            restoreState(getIntent().getExtras());
                            InstrumentUtil.addMetricEvent("ListenerInvokedAfterActivityDestroyed",
                                    "LWA_LITE_SDK.AUTH_RESPONSE",
                                    authState.stitchingId);
                        }
                        final String stitchingId1 = authState.stitchingId;
                        if (authState.cancelled || authState.backPressed) {
                            InstrumentUtil.addMetricEvent("FalseLoginFailed",
                                    "LWA_LITE_SDK.AUTH_RESPONSE",
                                    stitchingId1);
                            // DO NOTHING
                        } else {
                            InstrumentUtil.addMetricEvent("AuthError",
                                    "LWA_LITE_SDK.AUTH_RESPONSE",
                                    stitchingId1);
                            finishWithError("START_BROWSING_ERROR",
                                    e.getMessage(), stitchingId1);
                        }
                    } catch (Exception e) {
                        // Any other failure while parsing becomes AUTH_FAILURE.
                        finishWithError("AUTH_FAILURE", "Authorisation failed", authState.stitchingId);
                    }
                } else {
                    // if above 2 scenarios were false, then something else happened, check in 200 milliseconds to see if libSDK
                    // is in UNINITIATED state
                    new Handler().postDelayed(() -> cancelIfNotInitiated(), BROWSER_INIT_TIMEOUT);
                }
            }
        }
    }

    // This method handles the authorize response (returned by ChromeCustomTab).
    public final void handleAuthResponse(String data) throws AuthError {
        // Parses the raw response into a bundle and sends it to onAuthCancel, onAuthSuccess or
        // finishWithError; parser AuthErrors propagate to the catch in onResume.
        AuthorizationResponseParser authorizationResponseParser = new AuthorizationResponseParser();
        Bundle uri = authorizationResponseParser.extractResultsBundle(data, null);
        // The presence of a cause id means the browser reported a cancellation rather than a
        // grant.
        if (uri.containsKey(AuthzConstants.BUNDLE_KEY.CAUSE_ID.val)) {
            final AuthCancellation cancellation = new AuthCancellation(uri);
            onAuthCancel(cancellation);
            return;
        }

        // A missing key counts as false, which ends the flow with AUTH_FAILURE.
        boolean getAuthorizeCode = uri.getBoolean(AuthzConstants.BUNDLE_KEY.GET_AUTH_CODE.val,
                false);

        if (!getAuthorizeCode) {
            InstrumentUtil.addMetricEvent("ReturnAuthCodeFalse",
                    "LWA_LITE_SDK.AUTH_RESPONSE",
                    authState.stitchingId);
            finishWithError("AUTH_FAILURE", "Authorisation failed", authState.stitchingId);
            return;
        }

        // Null or empty "code" both fail here.
        if (TextUtils.isEmpty(uri.getString("code"))) {
            InstrumentUtil.addMetricEvent("EmptyCode",
                    "LWA_LITE_SDK.AUTH_RESPONSE",
                    authState.stitchingId);
            finishWithError("AUTH_FAILURE", "Authorisation failed", authState.stitchingId);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(AuthzConstants.BUNDLE_KEY.AUTHORIZATION_CODE.val, uri.getString("code"));
        // The client id and redirect URI come from InternalAuthManager, since the parsed response
        // supplies only the code.
        bundle.putString(AuthzConstants.BUNDLE_KEY.CLIENT_ID.val, InternalAuthManager.getInstance(this).getClientId());
        bundle.putString(AuthzConstants.BUNDLE_KEY.REDIRECT_URI.val, InternalAuthManager.getInstance(this).getRedirectURI(this));

        onAuthSuccess(new AuthorizeResult(bundle));
    }

    // handlers for when CCT returns by it's own invocation
    public final void onAuthSuccess(AuthorizeResult result) {
        String.format("LWAAuthorizeListener:onSuccess invoked: %s", result);
        // state is gone if the activity was destroyed, restore it from the intent
        if (Objects.isNull(authState) && Objects.nonNull(getIntent().getExtras())) {
            restoreState(getIntent().getExtras());
            InstrumentUtil.addMetricEvent("ListenerInvokedAfterActivityDestroyed",
                    "LWA_LITE_SDK.AUTH_RESPONSE",
                    authState.stitchingId);
        }
        // ignore results arriving after the user cancelled or pressed back
        if (authState.cancelled || authState.backPressed) {
            final String stitchingId = authState.stitchingId;
            InstrumentUtil.addMetricEvent("FalseLoginSuccess",
                    "LWA_LITE_SDK.AUTH_RESPONSE", stitchingId);
            return;
        }
        // A received redirect marks a Custom Tab success; otherwise the success came without a
        // redirect and is logged as SSO.
        if (Objects.nonNull(authState.newIntentReceived) && authState.newIntentReceived) {
            InstrumentUtil.addMetricEvent("CCTAuthSuccess",
                    "LWA_LITE_SDK.AUTH_RESPONSE", authState.stitchingId);
        } else {
            InstrumentUtil.addMetricEvent("SSOAuthSuccess",
                    "LWA_LITE_SDK.AUTH_RESPONSE", authState.stitchingId);
        }
        Intent intent = new Intent();
        Bundle authResponseBundle = new Bundle();
        // The caller reads these three keys plus AUTH_STATUS.
        authResponseBundle.putSerializable("authCode", result.getAuthorizationCode());
        authResponseBundle.putSerializable("lwaClientId", result.getClientId());
        authResponseBundle.putSerializable("redirectUri", result.getRedirectURI());
        intent.putExtras(authResponseBundle);
        // The status is added to the extras bundle, which putExtras then merges back into the
        // intent.
        Bundle bundle = intent.getExtras();
        bundle.putSerializable("AUTH_STATUS",
                "GRANTED");
        intent.putExtras(bundle);
        finishWithResult(intent, Activity.RESULT_OK, authState.stitchingId);
    }

    /**
     * A late error after cancel or back press is only logged; otherwise the activity finishes with
     * START_BROWSING_ERROR carrying the SDK message.
     */
    public final void onAuthError(AuthError authError) {
        // state is gone if the activity was destroyed, restore it from the intent
        if (Objects.isNull(authState) && Objects.nonNull(getIntent().getExtras())) {
            restoreState(getIntent().getExtras());
            InstrumentUtil.addMetricEvent("ListenerInvokedAfterActivityDestroyed",
                    "LWA_LITE_SDK.AUTH_RESPONSE",
                    authState.stitchingId);
        }
        final String stitchingId = authState.stitchingId;
        if (authState.cancelled || authState.backPressed) {
            InstrumentUtil.addMetricEvent("FalseLoginFailed",
                    "LWA_LITE_SDK.AUTH_RESPONSE", stitchingId);
            // DO NOTHING
            return;
        }
        InstrumentUtil.addMetricEvent("AuthError",
                "LWA_LITE_SDK.AUTH_RESPONSE", stitchingId);
        finishWithError("START_BROWSING_ERROR", authError.getMessage(), stitchingId);
    }

    /**
     * Late cancellations after the user's own cancel or back press are only logged.
     */
    public final void onAuthCancel(AuthCancellation authCancellation) {
        String.format("LWAAuthorizeListener: onCancel called %s", authCancellation.toString());
        // state is gone if the activity was destroyed, restore it from the intent
        if (Objects.isNull(authState) && Objects.nonNull(getIntent().getExtras())) {
            restoreState(getIntent().getExtras());
            InstrumentUtil.addMetricEvent("ListenerInvokedAfterActivityDestroyed",
                    "LWA_LITE_SDK.AUTH_RESPONSE",
                    authState.stitchingId);
        }
        final String stitchingId = authState.stitchingId;
        if (authState.cancelled || authState.backPressed) {
            InstrumentUtil.addMetricEvent("FalseLoginCanceled",
                    "LWA_LITE_SDK.AUTH_RESPONSE", stitchingId);
            return;
        }
        InstrumentUtil.addMetricEvent("AuthCancelled",
                "LWA_LITE_SDK.AUTH_RESPONSE", stitchingId);
        // FAILED_AUTHENTICATION maps to DENIED and any other cause to FAILURE, both with RESULT_OK
        // so the caller reads AUTH_STATUS.
        if (authCancellation.getCause() == AuthCancellation.Cause.FAILED_AUTHENTICATION) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("AUTH_STATUS", "DENIED");
            intent.putExtras(bundle);
            finishWithResult(intent, Activity.RESULT_OK, authState.stitchingId);
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("AUTH_STATUS", "FAILURE");
            intent.putExtras(bundle);
            finishWithResult(intent, Activity.RESULT_OK, authState.stitchingId);
        }
    }

    /**
     * Called when Activity is no longer visible to the user,
     * i.e. the user has launched another activity or browser on top
     * of this one and this activity is no longer visible.
     */
    @Override
    public final void onStop() {
        // The stopped flag and count feed the onResume checks for a return without redirect and
        // for app switches.
        authState.stopped = true;
        authState.stopCount = authState.stopCount + 1;
        // Leaving the screen, usually because the browser opened, cancels the 12 s delayed cancel
        // button.
        handler.removeCallbacks(delayedCancelTask);
        super.onStop();
    }

    /**
     * Saves the auth state so that it can be restored when the activity is recreated
     */
    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        InstrumentUtil.addMetricEvent("SaveStateSuccess",
                "LWA_LITE_SDK.AUTH_ACTIVITY_OPERATION",
                authState.stitchingId);
        // Same key that restoreState reads; the id is also stored on its own so onCreate can read
        // it before the state is restored.
        outState.putParcelable("AuthRequest", authState);
        outState.putString("stitchingId", authState.stitchingId);
    }
}
