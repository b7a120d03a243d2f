/*
 * Sends the wallet backend requests for adding cash, creating payment and Razorpay orders,
 * checking order status, cancelling a partial redeem, reading limits and pending-redeem info,
 * applying vouchers and loading the user profile. Every request is queued asynchronously through
 * ServiceCall, with the base URL fixed at construction and, for most calls, a session id passed in
 * per call. Request bodies come from whichever request object the chosen constructor stored, so
 * the GST methods need the GSTWalletRequest constructor and the profile fetch needs the
 * WalletRequest one. Successful bodies go to the presenter field or straight to the wallet
 * activity held in AppDataContainer, while failures in the payment flows stop the progress dialog,
 * send an analytics error event and show a generic alert. Many callbacks also write addCashEndTime
 * and lastUpdateTime on that activity to log elapsed times for the add-cash journey.
 */
package com.a23.games.io.walletio;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.example.games.StringResources2;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AccountAlertDialog;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.MLTLoggerHelper;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.gstWallet.GSTWalletRequest;
import com.a23.games.gstWallet.LimitUpdateResponse;
import com.a23.games.gstWallet.PartialRedeemCancellationData;
import com.a23.games.gstWallet.UserPendingRedeemInfo;
import com.a23.games.io.ServiceCall;
import com.a23.games.login.model.UserModel;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.wallet.model.AddCashResponseModel;
import com.a23.games.wallet.model.ListOfBonus;
import com.a23.games.wallet.model.OrderStatus;
import com.a23.games.wallet.model.RazorPayModel;
import com.a23.games.wallet.model.VoucherCodeData;
import com.a23.games.wallet.model.WalletPayloads;
import com.a23.games.wallet.model.WalletRequest;
import com.a23.games.wallet.walletinteractors.WalletInteractor2;
import com.a23.games.wallet.walletpresenters.WalletPresenter;
import com.a23.games.wallet.walletpresenters.WalletPresenterImpl;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no state of its own beyond the fields below, all public and mutable; every UI effect goes
 * through the AppDataContainer singleton, so callbacks act on whatever wallet, base or current
 * activity is registered when the response arrives, not when the request was sent.
 */
public class WalletApiClient {

    /**
     * Passed as the first argument to every service call in this class, so one instance always
     * talks to the same endpoint; create a new client to target another URL.
     */
    public final String baseUrl;
    /**
     * Set only by the WalletRequest constructor and read only in fetchUserDetails for its token;
     * with the other constructors it stays null, so fetchUserDetails must only be called on a
     * client built with a WalletRequest.
     */
    public WalletRequest walletRequest;
    /**
     * Set only by the GSTWalletRequest constructor and used as the request body by the add-cash,
     * payload, order-status, Razorpay, cancellation and redeem-info calls, and as the source of
     * the analytics map; the other constructors leave it null.
     */
    public GSTWalletRequest gstRequest;
    /**
     * Callbacks check this for null before handing a body over; while it is null, successful
     * responses in those branches are dropped after logging, so it has to be set before a response
     * arrives, not before the request is sent.
     */
    public WalletPresenter presenter;
    /**
     * Written by attachPresenter and read only by fetchUserDetails, which passes it to the
     * presenter; every other method works with the session id given as its own parameter instead.
     */
    public String sessionId;

    /**
     * Simple class name, computed once per instance and used as the tag for all debug logging in
     * the callbacks.
     */
    public String logTag;

    /**
     * Leaves both request objects null, so only methods that read neither of them are usable on
     * such a client: fetchGstDetails and applyVoucher.
     */
    public WalletApiClient(String url) {
        logTag = getClass().getSimpleName();
        this.baseUrl = url;
    }

    /**
     * Use this form when the client will call fetchUserDetails, which reads the token from the
     * stored WalletRequest.
     */
    public WalletApiClient(WalletRequest walletRequest, String url) {
        logTag = getClass().getSimpleName();
        this.walletRequest = walletRequest;
        this.baseUrl = url;
    }

    /**
     * Use this form for the GST wallet flows; most methods below send this request as the body.
     */
    public WalletApiClient(GSTWalletRequest request, String url) {
        logTag = getClass().getSimpleName();
        this.gstRequest = request;
        this.baseUrl = url;
    }

    /**
     * Posts the consolidated add-cash request and routes the answer: an error body with status
     * 1000 shows its server message in a dialog, any other successful body goes to
     * presenter.handleConsolidatedAddCashData, and HTTP errors or transport failures show a
     * generic alert. The UI branches cast context to Activity, so a non-Activity context fails the
     * cast there.
     */
    public void requestAddCash(String sessionId, Context context) {
        try {
            // Timing is wrapped separately so a missing activity or a JSON error never blocks the
            // request itself.
            try {
                if (AppDataContainer.getInstance().getWalletActivity() != null) {
                    // Stamps the send time into addCashEndTime; each callback below later
                    // subtracts this stamp from its own time to get the round trip, so this write
                    // must happen before enqueue.
                    AppDataContainer.getInstance().getWalletActivity().addCashEndTime = System.currentTimeMillis();
                    JSONObject json = new JSONObject();
                    json.put("time", AppDataContainer.getInstance().getWalletActivity().addCashEndTime);
                    MLTLoggerHelper.INSTANCE.logJsonWithJourney(json, "addCashApiRequest", "addCashJourney");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the URL and request are logged; the session token is replaced by a fixed
            // placeholder.
            AppHelper.getInstance().logDebug(logTag, "getConsolidatedAddCashData().url:" + baseUrl);
            AppHelper.getInstance().logDebug(logTag, "getConsolidatedAddCashData().token:<hidden>");
            AppHelper.getInstance().logDebug(logTag, "getConsolidatedAddCashData().model:" + gstRequest);
            // The outer try only covers building and queuing the call; exceptions thrown later
            // inside the callbacks are not caught by it.
            ServiceCall.getApiService().addCash(baseUrl, sessionId, gstRequest).enqueue(new Callback<AddCashResponseModel>() {
                @Override
                public void onResponse(Call<AddCashResponseModel> call, Response<AddCashResponseModel> response) {
                    // With a null context the whole successful-or-HTTP-error response is ignored,
                    // including the timing log and the presenter hand-off.
                    if (context != null) {
                        if (response.isSuccessful()) {
                            AppHelper.getInstance().logDebug("ADD_CASHTIME_CHECK", " getBonus() response");
                            AppHelper.getInstance().logDebug(logTag, "onResponse:" + response.message());
                            AppHelper.getInstance().logDebug(logTag, "getConsolidatedAddCashData().url:" + String.valueOf(response.body()));
                            // status code "1000" carries an error message to show to the user
                            if (response.body() != null && response.body().getError() != null && "1000".equalsIgnoreCase(response.body().getError().getStatusCode())) {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The error dialog is shown only while a wallet activity
                                        // is registered; otherwise the server message is discarded
                                        // silently.
                                        if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                            try {
                                                AppDataContainer.getInstance().getWalletActivity().lastUpdateTime = System.currentTimeMillis();
                                                JSONObject json = new JSONObject();
                                                json.put("time", AppDataContainer.getInstance().getWalletActivity().lastUpdateTime);
                                                // Turns addCashEndTime from a timestamp into a
                                                // duration, e.g. stamped 10,000 ms at send and
                                                // 10,350 ms now gives 350, which is the value
                                                // logged; after this line the field holds the
                                                // elapsed time, not a clock value.
                                                AppDataContainer.getInstance().getWalletActivity().addCashEndTime = AppDataContainer.getInstance().getWalletActivity().lastUpdateTime - AppDataContainer.getInstance().getWalletActivity().addCashEndTime;
                                                json.put("addCashApiRequest To addCashApiResponse", AppDataContainer.getInstance().getWalletActivity().addCashEndTime);
                                                MLTLoggerHelper.INSTANCE.logJsonWithJourney(json, "addCashApiFailureResponse", "addCashJourney");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Journey data is cleared before the dialog opens, so
                                            // the dialog is the last step of this failed journey.
                                            AppDataContainer.getInstance().getWalletActivity().clearJourneyData();
                                            // The dialog text is the server's own error message,
                                            // shown full screen with a translucent theme and
                                            // tagged with the same failure key used by the generic
                                            // alerts.
                                            AccountAlertDialog alertDialog = new AccountAlertDialog(AppDataContainer.getInstance().getWalletActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, response.body().getError().getMessage(), "consolidatedAddCashApiFailure");
                                            AppDataContainer.getInstance().showDialog(alertDialog);
                                        }
                                    }
                                });
                            } else {

                                // Unlike the error branches, this path does not go through
                                // runOnUiThread; the timing log and presenter call run on the
                                // thread that delivered the callback.
                                try {
                                    if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                        AppDataContainer.getInstance().getWalletActivity().lastUpdateTime = System.currentTimeMillis();
                                        JSONObject json = new JSONObject();
                                        json.put("time", AppDataContainer.getInstance().getWalletActivity().lastUpdateTime);
                                        // Same conversion as in the error branch: send stamp
                                        // 10,000 ms and response at 10,350 ms leave 350 in
                                        // addCashEndTime, logged as the request-to-response time.
                                        AppDataContainer.getInstance().getWalletActivity().addCashEndTime = AppDataContainer.getInstance().getWalletActivity().lastUpdateTime - AppDataContainer.getInstance().getWalletActivity().addCashEndTime;
                                        json.put("addCashApiRequest To addCashApiResponse", AppDataContainer.getInstance().getWalletActivity().addCashEndTime);

                                        MLTLoggerHelper.INSTANCE.logJsonWithJourney(json, "addCashApiSuccessfulResponse", "addCashJourney");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // A successful HTTP response with a null body, or no presenter
                                // attached, ends here with nothing shown to the user.
                                if (presenter != null
                                        && response.body() != null) {
                                    presenter.handleConsolidatedAddCashData(response.body(), context);
                                }
                            }
                        } else {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Non-2xx responses take this branch; the timing log is
                                    // written as a failure before the user sees anything.
                                    try {
                                        if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                            AppDataContainer.getInstance().getWalletActivity().lastUpdateTime = System.currentTimeMillis();
                                            JSONObject json = new JSONObject();
                                            json.put("time", AppDataContainer.getInstance().getWalletActivity().lastUpdateTime);
                                            AppDataContainer.getInstance().getWalletActivity().addCashEndTime = AppDataContainer.getInstance().getWalletActivity().lastUpdateTime - AppDataContainer.getInstance().getWalletActivity().addCashEndTime;
                                            json.put("addCashApiRequest To addCashApiResponse", AppDataContainer.getInstance().getWalletActivity().addCashEndTime);
                                            MLTLoggerHelper.INSTANCE.logJsonWithJourney(json, "addCashApiFailureResponse", "addCashJourney");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Analytics get a fixed message rather than the HTTP error
                                    // text, so every HTTP failure of this call reports
                                    // identically.
                                    CleverTapEvents.getInstance().sendApiErrorEvent("consolidatedaddcashapifailure",
                                            "Sorry, Something went wrong");
                                    // The progress dialog is stopped before the alert is built, so
                                    // the alert is not hidden behind the spinner; this runs even
                                    // when no wallet activity exists.
                                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                                    if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                        AccountAlertDialog alertDialog = new AccountAlertDialog(AppDataContainer.getInstance().getWalletActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "Sorry, Something went wrong", "consolidatedAddCashApiFailure");
                                        AppDataContainer.getInstance().showDialog(alertDialog);
                                    }
                                }
                            });
                            // Logged outside the posted runnable, on the callback thread.
                            AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddCashResponseModel> call, Throwable throwable) {
                    AppHelper.getInstance().logDebug(logTag, "call.isExecuted:" + call.isExecuted());
                    String err = throwable.getMessage();
                    throwable.printStackTrace();
                    try {
                        if (AppDataContainer.getInstance().getWalletActivity() != null) {
                            AppDataContainer.getInstance().getWalletActivity().lastUpdateTime = System.currentTimeMillis();
                            JSONObject json = new JSONObject();
                            json.put("time", AppDataContainer.getInstance().getWalletActivity().lastUpdateTime);
                            // Converts the send stamp into the elapsed time exactly as in
                            // onResponse, so the same key carries the round trip whether the call
                            // succeeded or failed.
                            AppDataContainer.getInstance().getWalletActivity().addCashEndTime = AppDataContainer.getInstance().getWalletActivity().lastUpdateTime - AppDataContainer.getInstance().getWalletActivity().addCashEndTime;
                            json.put("addCashApiRequest To addCashApiResponse", AppDataContainer.getInstance().getWalletActivity().addCashEndTime);
                            MLTLoggerHelper.INSTANCE.logJsonWithJourney(json, "addCashApiFailureResponse", "addCashJourney");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Without a context no analytics event, dialog stop or alert happens; only the
                    // log line below runs.
                    if (context != null) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CleverTapEvents.getInstance().sendApiErrorEvent("consolidatedaddcashapifailure",
                                        "Sorry, Something went wrong");
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                    AccountAlertDialog alertDialog = new AccountAlertDialog(AppDataContainer.getInstance().getWalletActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "Sorry, Something went wrong", "consolidatedAddCashApiFailure");
                                    AppDataContainer.getInstance().showDialog(alertDialog);
                                }
                            }
                        });
                    }
                    AppHelper.getInstance().logDebug(logTag, "onFailure: msg:" + err);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits the GST wallet request with the current user id and acts on the returned payload:
     * status 1000 shows the server message as a toast, a payload already marked complete opens the
     * result screen, and anything else is forwarded to the wallet activity to start the payment.
     * Needs a current user in AppDataContainer, otherwise the outer catch rethrows the failure.
     */
    public void requestPaymentPayload(String sessionId, String paymentMethod, String vdaPageType) {
        try {

            try {
                // The analytics event reads gstRequest and the selected payment; it sits in its
                // own try so a null request or no selected payment only skips the event, not the
                // call.
                CleverTapEvents.getInstance().sendProcessPayEvent(gstRequest.toMap(), AppDataContainer.getInstance().getSelectedPayment().getMode(), AppDataContainer.getInstance().getSelectedPayment().getType(), AppDataContainer.getInstance().getSelectedPayment().getGateway());
            } catch (Exception e) {
                e.printStackTrace();
            }



            AppHelper.getInstance().logDebug(logTag, "getPaymentPayload:token:<hidden>");
            AppHelper.getInstance().logDebug(logTag, "getPaymentPayload:baseURl:" + baseUrl);
            AppHelper.getInstance().logDebug(logTag, "getPaymentPayload:model:" + gstRequest);
            // getCurrentUser().getUserId() is evaluated before the call is queued, so a missing
            // user throws here and reaches the RuntimeException wrap at the end of the method.
            ServiceCall.getApiService().submitGstWallet(baseUrl, sessionId,
                            gstRequest, AppDataContainer.getInstance().getCurrentUser().getUserId())
                    .enqueue(new Callback<WalletPayloads>() {
                        @Override
                        public void onResponse(Call<WalletPayloads> call, Response<WalletPayloads> response) {

                            if (response.isSuccessful()) {
                                AppHelper.getInstance().logDebug(logTag, "onResponse:" + response.message());
                                AppHelper.getInstance().logDebug(logTag, "onResponse:response.body():" + String.valueOf(response.body()));
                                // Status code 1000 in the error object marks a business failure
                                // inside an HTTP success; it is checked before any payload field
                                // is read.
                                if (response.body() != null && response.body().getError() != null && "1000".equalsIgnoreCase(response.body().getError().getStatusCode())) {

                                    AppDataContainer appData = AppDataContainer.getInstance();
                                    try {
                                        if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                            JSONObject json = new JSONObject();
                                            // Here the roles of the two fields are reversed
                                            // compared with requestAddCash: addCashEndTime takes
                                            // the current time and lastUpdateTime becomes the
                                            // elapsed time since whatever it held, e.g. 20,000 ms
                                            // held and 20,800 ms now gives 800.
                                            AppDataContainer.getInstance().getWalletActivity().addCashEndTime = System.currentTimeMillis();
                                            json.put("time", AppDataContainer.getInstance().getWalletActivity().addCashEndTime);
                                            AppDataContainer.getInstance().getWalletActivity().lastUpdateTime = AppDataContainer.getInstance().getWalletActivity().addCashEndTime - AppDataContainer.getInstance().getWalletActivity().lastUpdateTime;
                                            json.put("payBtnClick To processPayApiResponse", AppDataContainer.getInstance().getWalletActivity().lastUpdateTime);
                                            MLTLoggerHelper.INSTANCE.logJsonWithJourney(json, "AddCashProcessPayApiFailureResponse", "addCashJourney");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Feedback needs the wallet activity; the order clears journey
                                    // data, re-enables the add-cash button and then shows the
                                    // server message as a toast, so the user can retry at once.
                                    if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                        CleverTapEvents.getInstance().sendApiErrorEvent("processPayload", response.body().getError().getMessage());
                                        AppDataContainer.getInstance().getWalletActivity().clearJourneyData();
                                        AppDataContainer.getInstance().getWalletActivity().enableAddCashButton();
                                        AppHelper.getInstance().showPanelToast(appData.getWalletActivity(), "" + response.body().getError().getMessage());
                                    }
                                } else {
                                    // The presenter is only a gate here; the payload itself goes
                                    // to the wallet activity, so with no presenter or no activity
                                    // a valid payload is dropped.
                                    if (presenter != null && response.body() != null) {
                                        if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                            try {
                                                if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                                    JSONObject json = new JSONObject();
                                                    AppDataContainer.getInstance().getWalletActivity().addCashEndTime = System.currentTimeMillis();
                                                    json.put("time", AppDataContainer.getInstance().getWalletActivity().addCashEndTime);
                                                    // Same subtraction as the error branch, logged under
                                                    // the success event, e.g. 20,000 held and 20,800 now
                                                    // leaves 800 in lastUpdateTime.
                                                    AppDataContainer.getInstance().getWalletActivity().lastUpdateTime = AppDataContainer.getInstance().getWalletActivity().addCashEndTime - AppDataContainer.getInstance().getWalletActivity().lastUpdateTime;
                                                    json.put("payBtnClick To processPayApiResponse", AppDataContainer.getInstance().getWalletActivity().lastUpdateTime);

                                                    MLTLoggerHelper.INSTANCE.logJsonWithJourney(json, "AddCashProcessPayApiSuccessfulResponse", "addCashJourney");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            WalletPayloads payLoad = response.body();
                                            // The completion flag is a string compared
                                            // case-insensitively with "true"; null or any other
                                            // value, including "false", counts as not completed
                                            // and starts the payment.
                                            if ("true".equalsIgnoreCase(payLoad.getPaymentCompleted())) {
                                                AppDataContainer.getInstance().getWalletActivity().clearJourneyData();
                                                // The amount shown on the result screen is read from
                                                // the activity's amount field as typed text, not
                                                // from the payload.
                                                AppDataContainer.getInstance().getWalletActivity().showPaymentResult(true, payLoad.getOrderId(),
                                                        AppDataContainer.getInstance().getWalletActivity()
                                                                .binding.amountInput.getText().toString());
                                            } else {
                                                // Hands the payload, the caller's payment method and
                                                // the page type to the wallet activity, which starts
                                                // the gateway flow.
                                                AppDataContainer.getInstance().getWalletActivity().sendPaymentPayload(payLoad, paymentMethod, vdaPageType);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // HTTP errors log the failure timing, send an analytics event,
                                // stop the progress dialog and show the generic alert if the
                                // wallet activity is still registered.
                                try {
                                    if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                        JSONObject json = new JSONObject();
                                        AppDataContainer.getInstance().getWalletActivity().addCashEndTime = System.currentTimeMillis();
                                        json.put("time", AppDataContainer.getInstance().getWalletActivity().addCashEndTime);
                                        AppDataContainer.getInstance().getWalletActivity().lastUpdateTime = AppDataContainer.getInstance().getWalletActivity().addCashEndTime - AppDataContainer.getInstance().getWalletActivity().lastUpdateTime;
                                        json.put("payBtnClick To processPayApiResponse", AppDataContainer.getInstance().getWalletActivity().lastUpdateTime);
                                        MLTLoggerHelper.INSTANCE.logJsonWithJourney(json, "AddCashProcessPayApiFailureResponse", "addCashJourney");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                CleverTapEvents.getInstance().sendApiErrorEvent("processPayload",
                                        "Sorry, Something went wrong");
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                if (AppDataContainer.getInstance().getWalletActivity() != null) {

                                    AccountAlertDialog alertDialog = new AccountAlertDialog(AppDataContainer.getInstance().getWalletActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "Sorry, Something went wrong", "consolidatedAddCashApiFailure");
                                    AppDataContainer.getInstance().showDialog(alertDialog);
                                }
                                AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<WalletPayloads> call, Throwable throwable) {
                            // Transport failures follow the same steps as the HTTP error branch,
                            // so the user sees one generic alert whatever went wrong.
                            String err = throwable.getMessage();
                            throwable.printStackTrace();
                            try {
                                if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                    JSONObject json = new JSONObject();
                                    AppDataContainer.getInstance().getWalletActivity().addCashEndTime = System.currentTimeMillis();
                                    json.put("time", AppDataContainer.getInstance().getWalletActivity().addCashEndTime);
                                    AppDataContainer.getInstance().getWalletActivity().lastUpdateTime = AppDataContainer.getInstance().getWalletActivity().addCashEndTime - AppDataContainer.getInstance().getWalletActivity().lastUpdateTime;
                                    json.put("payBtnClick To processPayApiResponse", AppDataContainer.getInstance().getWalletActivity().lastUpdateTime);
                                    MLTLoggerHelper.INSTANCE.logJsonWithJourney(json, "AddCashProcessPayApiFailureResponse", "addCashJourney");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            CleverTapEvents.getInstance().sendApiErrorEvent("processPayload",
                                    "Sorry, Something went wrong");
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                AccountAlertDialog alertDialog = new AccountAlertDialog(AppDataContainer.getInstance().getWalletActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "Sorry, Something went wrong", "consolidatedAddCashApiFailure");
                                AppDataContainer.getInstance().showDialog(alertDialog);
                            }
                            AppHelper.getInstance().logDebug(logTag, "onFailure: msg:" + err);
                        }
                    });
        } catch (Exception e) {
            // Only synchronous errors while building or queuing the call arrive here, and they are
            // rethrown unchecked to the caller.
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends the same GST wallet request as requestPaymentPayload but reports through the given
     * context and the base activity's loader instead of the wallet activity, and writes no timing
     * logs. A non-completed payload is passed to WalletPresenterImpl.buildDortarixPayload together
     * with the context.
     */
    public void processPaymentPayload(Context c, String sessionId, String paymentMethod, String vdaPageType) {
        try {
            try {
                // Wrapped on its own so a null gstRequest or missing selected payment only loses
                // the analytics event.
                CleverTapEvents.getInstance().sendProcessPayEvent(gstRequest.toMap(),
                        AppDataContainer.getInstance().getSelectedPayment().getMode(), AppDataContainer.getInstance().getSelectedPayment().getType(), AppDataContainer.getInstance().getSelectedPayment().getGateway());
            } catch (Exception e) {
                e.printStackTrace();
            }

            AppHelper.getInstance().logDebug(logTag, "getPaymentPayload:token:<hidden>");
            AppHelper.getInstance().logDebug(logTag, "getPaymentPayload:baseURl:" + baseUrl);
            AppHelper.getInstance().logDebug(logTag, "getPaymentPayload:model:" + gstRequest);
            ServiceCall.getApiService().submitGstWallet(baseUrl, sessionId,
                            gstRequest, AppDataContainer.getInstance().getCurrentUser().getUserId())
                    .enqueue(new Callback<WalletPayloads>() {
                        @Override
                        public void onResponse(Call<WalletPayloads> call, Response<WalletPayloads> response) {
                            if (response.isSuccessful()) {
                                AppHelper.getInstance().logDebug(logTag, "onResponse:" + response.message());
                                AppHelper.getInstance().logDebug(logTag, "onResponse:response.body():" + String.valueOf(response.body()));
                                if (response.body() != null && response.body().getError() != null && "1000".equalsIgnoreCase(response.body().getError().getStatusCode())) {
                                    // Every exit path in this method hides the base activity
                                    // loader, when one is registered, before reporting; the order
                                    // is loader, analytics, progress dialog, then user feedback.
                                    if (AppDataContainer.getInstance().getBaseActivity() != null) {
                                        AppDataContainer.getInstance().getBaseActivity().hideLoader();
                                    }
                                    CleverTapEvents.getInstance().sendApiErrorEvent("processPayload", response.body().getError().getMessage());
                                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                                    // The server message is shown as a toast on the caller's
                                    // context, so this works even when no wallet activity exists.
                                    AppHelper.getInstance().showPanelToast(c, "" + response.body().getError().getMessage());
                                } else {
                                    // With no presenter or an empty body nothing happens and the
                                    // loader stays visible; the presenter itself is not called,
                                    // only checked.
                                    if (presenter != null && response.body() != null) {

                                        WalletPayloads payLoad = response.body();
                                        // An already-completed payment only hides the loader and
                                        // progress dialog; no result screen is opened here.
                                        if ("true".equalsIgnoreCase(payLoad.getPaymentCompleted())) {
                                            if (AppDataContainer.getInstance().getBaseActivity() != null) {
                                                AppDataContainer.getInstance().getBaseActivity().hideLoader();
                                            }
                                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                                        } else {
                                            // The tracking calls are made before the payload is
                                            // built, so a start event is recorded even if building
                                            // fails.
                                            CommunicationHandler.getInstance().logApiCall("Add cash Payment true");
                                            CommunicationHandler.getInstance().sendTrackingEvent("addCash", "start");

                                            // Uses the WalletPresenterImpl singleton rather than
                                            // the attached presenter to build and launch the
                                            // payment from the context.
                                            WalletPresenterImpl.getInstance().buildDortarixPayload(c, payLoad, paymentMethod, vdaPageType
                                            );
                                        }

                                    }
                                }
                            } else {
                                if (AppDataContainer.getInstance().getBaseActivity() != null) {
                                    AppDataContainer.getInstance().getBaseActivity().hideLoader();
                                }
                                CleverTapEvents.getInstance().sendApiErrorEvent("processPayload",
                                        "Sorry, Something went wrong");
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                // The alert is built on the caller's context, unlike
                                // requestPaymentPayload which needs the wallet activity.
                                AccountAlertDialog alertDialog = new AccountAlertDialog(c, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "Sorry, Something went wrong", "consolidatedAddCashApiFailure");
                                AppDataContainer.getInstance().showDialog(alertDialog);
                                AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<WalletPayloads> call, Throwable throwable) {
                            // The loader is hidden first so the failure alert is not covered by
                            // it.
                            if (AppDataContainer.getInstance().getBaseActivity() != null) {
                                AppDataContainer.getInstance().getBaseActivity().hideLoader();
                            }
                            String err = throwable.getMessage();
                            throwable.printStackTrace();
                            CleverTapEvents.getInstance().sendApiErrorEvent("processPayload",
                                    "Sorry, Something went wrong");
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            AccountAlertDialog alertDialog = new AccountAlertDialog(c, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "Sorry, Something went wrong", "consolidatedAddCashApiFailure");
                            AppDataContainer.getInstance().showDialog(alertDialog);
                            AppHelper.getInstance().logDebug(logTag, "onFailure: msg:" + err);
                        }
                    });
        } catch (Exception e) {
            // Hides the loader before rethrowing so a failed enqueue does not leave it spinning.
            if (AppDataContainer.getInstance().getBaseActivity() != null) {
                AppDataContainer.getInstance().getBaseActivity().hideLoader();
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Asks the backend for the order status and passes a successful body to
     * presenter.handlePaymentStatus. Nothing is sent at all unless a wallet activity is
     * registered, because the loader is shown on it first; a transport failure closes that
     * activity.
     */
    public void fetchPaymentStatus(String sessionId) {
        try {
            // The singleton is captured once, but each callback calls getWalletActivity on it
            // again, so callbacks see the activity registered at response time.
            AppDataContainer appData = AppDataContainer.getInstance();
            if (appData.getWalletActivity() != null) {
                appData.getWalletActivity().showLoader();
                AppHelper.getInstance().logDebug(logTag, "getPaymentStatus:" + gstRequest);
                ServiceCall.getApiService().getOrderStatus(baseUrl, sessionId, gstRequest)
                        .enqueue(new Callback<OrderStatus>() {

                            @Override
                            public void onResponse(Call<OrderStatus> call, Response<OrderStatus> response) {
                                try {
                                    if (appData.getWalletActivity() != null) {
                                        AppDataContainer.getInstance().getWalletActivity().lastUpdateTime = System.currentTimeMillis();
                                        JSONObject json = new JSONObject();
                                        json.put("time", AppDataContainer.getInstance().getWalletActivity().lastUpdateTime);
                                        // The elapsed time is computed without overwriting
                                        // addCashEndTime, so it measures from whatever that field
                                        // holds; the process-pay callbacks above set it to their
                                        // response time, e.g. 30,000 there and 31,200 here logs
                                        // 1,200.
                                        json.put("TransactionApiCallInvoke To TransactionApiCallResponse", AppDataContainer.getInstance().getWalletActivity().lastUpdateTime - AppDataContainer.getInstance().getWalletActivity().addCashEndTime);
                                        MLTLoggerHelper.INSTANCE.logJsonWithJourney(json, "AddCashTransactionApiSuccessfulResponse", "addCashJourney");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Journey data is cleared before the HTTP status is checked, so it
                                // is cleared on both success and HTTP error.
                                if (appData.getWalletActivity() != null) {
                                    appData.getWalletActivity().clearJourneyData();
                                }
                                if (response.isSuccessful()) {
                                    AppHelper.getInstance().logDebug(logTag, "onResponse:" + response.message());
                                    if (presenter != null && response.body() != null) {
                                        presenter.handlePaymentStatus(response.body());
                                    }
                                } else {
                                    // An HTTP error is only logged here; no dialog or alert is
                                    // shown by this method.
                                    AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                                }
                            }

                            @Override
                            public void onFailure(Call<OrderStatus> call, Throwable throwable) {
                                String err = throwable.getMessage();
                                throwable.printStackTrace();
                                AppHelper.getInstance().logDebug(logTag, "onFailure: msg:" + err);
                                try {
                                    if (appData.getWalletActivity() != null) {
                                        AppDataContainer.getInstance().getWalletActivity().lastUpdateTime = System.currentTimeMillis();
                                        JSONObject json = new JSONObject();
                                        json.put("time", AppDataContainer.getInstance().getWalletActivity().lastUpdateTime);
                                        // Same interval as in onResponse, logged under a failure
                                        // event with a slightly different key text.
                                        json.put("TransactionApiCallInvoke - TransactionApiCallResponse", AppDataContainer.getInstance().getWalletActivity().lastUpdateTime - AppDataContainer.getInstance().getWalletActivity().addCashEndTime);
                                        MLTLoggerHelper.INSTANCE.logJsonWithJourney(json, "AddCashTransactionApiFailureResponse", "addCashJourney");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // A transport failure ends the wallet screen; the empty catch
                                // swallows any exception, for example when the activity is no
                                // longer registered and getWalletActivity returns null.
                                try {
                                    AppDataContainer.getInstance().getWalletActivity().clearJourneyData();
                                    AppDataContainer.getInstance().getWalletActivity().finish();
                                } catch (Exception e) {

                                }
                            }
                        });
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Checks order status behind a blocking progress dialog and passes a successful body to
     * presenter.handleWelcomePaymentStatus with the given activity. The dialog text comes from the
     * pf_processing string resource, so context must be a live activity when this is called.
     */
    public void pollPaymentStatus(FragmentActivity context, String sessionId) {
        try {
            VersionUpdateHelper.getInstance()
                    .showProgressDialog(context, "" + context.getResources().getString(StringResources2.pf_processing));
            AppHelper.getInstance().logDebug(logTag, "getPaymentStatus:" + gstRequest);
            ServiceCall.getApiService().getOrderStatus(baseUrl, sessionId, gstRequest)
                    .enqueue(new Callback<OrderStatus>() {

                        @Override
                        public void onResponse(Call<OrderStatus> call, Response<OrderStatus> response) {
                            // The progress dialog is stopped on every response, before the status
                            // is checked, so an HTTP error leaves no spinner but also shows
                            // nothing to the user.
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            if (response.isSuccessful()) {
                                AppHelper.getInstance().logDebug(logTag, "onResponse:" + response.message());
                                if (presenter != null && response.body() != null) {
                                    presenter.handleWelcomePaymentStatus(context, response.body());
                                }
                            } else {
                                AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<OrderStatus> call, Throwable throwable) {
                            String err = throwable.getMessage();
                            throwable.printStackTrace();
                            AppHelper.getInstance().logDebug(logTag, "onFailure: msg:" + err);
                            try {
                                // Stopping the dialog is guarded here, and any exception from it
                                // is ignored.
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                            } catch (Exception e) {

                            }
                        }
                    });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Razorpay variant of fetchPaymentStatus: it calls fetchOrderStatus instead of getOrderStatus
     * and hands the body to presenter.handleRazorPayPaymentStatus. It also runs only when a wallet
     * activity is registered, and errors while sending are logged instead of rethrown.
     */
    public void fetchRazorPayStatus(String sessionId) {
        AppDataContainer appData = AppDataContainer.getInstance();
        try {

            if (appData.getWalletActivity() != null) {
                appData.getWalletActivity().showLoader();
                AppHelper.getInstance().logDebug(logTag, "getRazorPaymentPaymentStatus:" + baseUrl);
                AppHelper.getInstance().logDebug(logTag, "getRazorPayPaymentStatus:" + gstRequest);
                ServiceCall.getApiService().fetchOrderStatus(baseUrl, sessionId, gstRequest)
                        .enqueue(new Callback<OrderStatus>() {

                            @Override
                            public void onResponse(Call<OrderStatus> call, Response<OrderStatus> response) {
                                // Journey data is cleared on every response before the status
                                // check, matching fetchPaymentStatus.
                                if (appData.getWalletActivity() != null) {
                                    appData.getWalletActivity().clearJourneyData();
                                }
                                if (response.isSuccessful()) {
                                    AppHelper.getInstance().logDebug(logTag, "onResponse:" + response.message());
                                    AppHelper.getInstance().logDebug(logTag, "getRazorPayPaymentStatus.response:" + String.valueOf(response.body()));
                                    if (presenter != null && response.body() != null) {
                                        presenter.handleRazorPayPaymentStatus(response.body());
                                    }
                                } else {
                                    AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                                }
                            }

                            @Override
                            public void onFailure(Call<OrderStatus> call, Throwable throwable) {
                                String err = throwable.getMessage();
                                // Unlike fetchPaymentStatus, a failure here only clears journey
                                // data and logs; the wallet activity stays open.
                                if (appData.getWalletActivity() != null) {
                                    appData.getWalletActivity().clearJourneyData();
                                }
                                throwable.printStackTrace();
                                AppHelper.getInstance().logDebug(logTag, "onFailure: msg:" + err);
                            }
                        });
            }
        } catch (Exception e) {
            // Clears journey data so a failed enqueue does not leave the journey half recorded,
            // then logs the exception without rethrowing.
            if (appData.getWalletActivity() != null) {
                appData.getWalletActivity().clearJourneyData();
            }
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Checks Razorpay order status without showing any loader, handing a successful body and the
     * context to presenter.handleWelcomeRazorPayPaymentStatus. Only the error, failure and
     * enqueue-exception paths stop the progress dialog; the success path leaves it as it is.
     */
    public void fetchRazorPayStatusSilently(Context c, String sessionId) {
        try {
            AppHelper.getInstance().logDebug(logTag, "getRazorPaymentPaymentStatus:" + baseUrl);
            AppHelper.getInstance().logDebug(logTag, "getRazorPayPaymentStatus:" + gstRequest);
            ServiceCall.getApiService().fetchOrderStatus(baseUrl, sessionId, gstRequest)
                    .enqueue(new Callback<OrderStatus>() {

                        @Override
                        public void onResponse(Call<OrderStatus> call, Response<OrderStatus> response) {

                            if (response.isSuccessful()) {
                                AppHelper.getInstance().logDebug(logTag, "onResponse:" + response.message());
                                AppHelper.getInstance().logDebug(logTag, "getRazorPayPaymentStatus.response:" + String.valueOf(response.body()));
                                if (presenter != null && response.body() != null) {
                                    presenter.handleWelcomeRazorPayPaymentStatus(c, response.body());
                                }
                            } else {
                                // Stops the progress dialog on HTTP error so any spinner shown
                                // before this call goes away, though the user gets no message.
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<OrderStatus> call, Throwable throwable) {
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            String err = throwable.getMessage();
                            throwable.printStackTrace();
                            AppHelper.getInstance().logDebug(logTag, "onFailure: msg:" + err);
                        }
                    });
        } catch (Exception e) {
            // Stops the dialog and logs, without rethrowing, so callers never see an exception
            // from this method.
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Creates a Razorpay order for gstRequest and the current user, then either shows the result
     * for an already-completed payment or hands the order to the wallet activity's
     * startRazorpayPayment. Status 1000 shows the server message as a toast; HTTP errors and
     * failures show the generic alert.
     */
    public void requestRazorPayPayload(String sessionId) {
        try {

            try {
                CleverTapEvents.getInstance().sendProcessPayEvent(gstRequest.toMap(),
                        AppDataContainer.getInstance().getSelectedPayment().getMode(), AppDataContainer.getInstance().getSelectedPayment().getType(), AppDataContainer.getInstance().getSelectedPayment().getGateway());
            } catch (Exception e) {
                e.printStackTrace();
            }

            AppHelper.getInstance().logDebug(logTag, "getRazorPaymentsPayload:token:<hidden>");
            AppHelper.getInstance().logDebug(logTag, "getRazorPaymentsPayload:baseURl:" + baseUrl);
            AppHelper.getInstance().logDebug(logTag, "getRazorPaymentsPayload:model:" + gstRequest);
            ServiceCall.getApiService().createRazorPayOrder(baseUrl, sessionId,
                            gstRequest, AppDataContainer.getInstance().getCurrentUser().getUserId())
                    .enqueue(new Callback<RazorPayModel>() {
                        @Override
                        public void onResponse(Call<RazorPayModel> call, Response<RazorPayModel> response) {
                            // Fetched once for the toast below; the other lines query
                            // AppDataContainer.getInstance() again.
                            AppDataContainer appData = AppDataContainer.getInstance();
                            if (response.isSuccessful()) {
                                AppHelper.getInstance().logDebug(logTag, "onResponse:" + response.message());
                                AppHelper.getInstance().logDebug(logTag, "onResponse:response.body():" + String.valueOf(response.body()));
                                // Same status 1000 convention as the other payload calls: an HTTP
                                // success whose error object carries 1000 is a rejected order.
                                if (response.body() != null && response.body().getError() != null && "1000".equalsIgnoreCase(response.body().getError().getStatusCode())) {


                                    try {
                                        if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                            JSONObject json = new JSONObject();
                                            AppDataContainer.getInstance().getWalletActivity().addCashEndTime = System.currentTimeMillis();
                                            json.put("time", AppDataContainer.getInstance().getWalletActivity().addCashEndTime);
                                            // Computes the pay-click-to-response interval exactly
                                            // as in requestPaymentPayload: addCashEndTime becomes
                                            // now and lastUpdateTime becomes now minus its old
                                            // value, e.g. 40,000 held and 40,600 now gives 600.
                                            AppDataContainer.getInstance().getWalletActivity().lastUpdateTime = AppDataContainer.getInstance().getWalletActivity().addCashEndTime - AppDataContainer.getInstance().getWalletActivity().lastUpdateTime;
                                            json.put("payBtnClick To processPayApiResponse", AppDataContainer.getInstance().getWalletActivity().lastUpdateTime);
                                            MLTLoggerHelper.INSTANCE.logJsonWithJourney(json, "AddCashProcessPayApiFailureResponse", "addCashJourney");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                        CleverTapEvents.getInstance().sendApiErrorEvent("processPayload", response.body().getError().getMessage());
                                        AppDataContainer.getInstance().getWalletActivity().clearJourneyData();

                                        AppHelper.getInstance().showPanelToast(appData.getWalletActivity(), "" + response.body().getError().getMessage());
                                        // The add-cash button is re-enabled after the toast so the
                                        // user can submit again.
                                        AppDataContainer.getInstance().getWalletActivity().enableAddCashButton();
                                    }
                                } else {
                                    // The presenter, the body and the wallet activity must all be
                                    // present; if any is missing a created order is neither shown
                                    // nor started.
                                    if (presenter != null && response.body() != null && AppDataContainer.getInstance().getWalletActivity() != null) {
                                        try {
                                            if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                                JSONObject json = new JSONObject();
                                                AppDataContainer.getInstance().getWalletActivity().addCashEndTime = System.currentTimeMillis();
                                                json.put("time", AppDataContainer.getInstance().getWalletActivity().addCashEndTime);
                                                AppDataContainer.getInstance().getWalletActivity().lastUpdateTime = AppDataContainer.getInstance().getWalletActivity().addCashEndTime - AppDataContainer.getInstance().getWalletActivity().lastUpdateTime;
                                                json.put("payBtnClick To processPayApiResponse", AppDataContainer.getInstance().getWalletActivity().lastUpdateTime);
                                                MLTLoggerHelper.INSTANCE.logJsonWithJourney(json, "AddCashProcessPayApiSuccessfulResponse", "addCashJourney");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        RazorPayModel payLoad = response.body();
                                        // The completion flag is the string "true" in any case;
                                        // null or anything else starts the Razorpay checkout
                                        // instead.
                                        if ("true".equalsIgnoreCase(payLoad.getPaymentCompleted())) {
                                            AppDataContainer.getInstance().getWalletActivity().clearJourneyData();
                                            AppDataContainer.getInstance().getWalletActivity()
                                                    .showPaymentResult(true, payLoad.getOrderId(),
                                                            AppDataContainer.getInstance().getWalletActivity()
                                                                    .binding.amountInput.getText().toString());
                                        } else {
                                            // Passes the whole order model to the wallet activity,
                                            // which opens the Razorpay checkout.
                                            AppDataContainer.getInstance().getWalletActivity().startRazorpayPayment(payLoad);
                                        }
                                    }
                                }
                            } else {
                                try {
                                    if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                        JSONObject json = new JSONObject();
                                        AppDataContainer.getInstance().getWalletActivity().addCashEndTime = System.currentTimeMillis();
                                        json.put("time", AppDataContainer.getInstance().getWalletActivity().addCashEndTime);
                                        AppDataContainer.getInstance().getWalletActivity().lastUpdateTime = AppDataContainer.getInstance().getWalletActivity().addCashEndTime - AppDataContainer.getInstance().getWalletActivity().lastUpdateTime;
                                        json.put("payBtnClick To processPayApiResponse", AppDataContainer.getInstance().getWalletActivity().lastUpdateTime);
                                        MLTLoggerHelper.INSTANCE.logJsonWithJourney(json, "AddCashProcessPayApiFailureResponse", "addCashJourney");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                CleverTapEvents.getInstance().sendApiErrorEvent("processPayload",
                                        "Sorry, Something went wrong");
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                    AccountAlertDialog alertDialog = new AccountAlertDialog(AppDataContainer.getInstance().getWalletActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "Sorry, Something went wrong", "consolidatedAddCashApiFailure");
                                    AppDataContainer.getInstance().showDialog(alertDialog);
                                }
                                AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<RazorPayModel> call, Throwable throwable) {
                            // Unlike the payload failures above, this one clears journey data
                            // first, before the timing log and alert.
                            if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                AppDataContainer.getInstance().getWalletActivity().clearJourneyData();
                            }
                            String err = throwable.getMessage();
                            throwable.printStackTrace();
                            try {
                                if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                    JSONObject json = new JSONObject();
                                    AppDataContainer.getInstance().getWalletActivity().addCashEndTime = System.currentTimeMillis();
                                    json.put("time", AppDataContainer.getInstance().getWalletActivity().addCashEndTime);
                                    AppDataContainer.getInstance().getWalletActivity().lastUpdateTime = AppDataContainer.getInstance().getWalletActivity().addCashEndTime - AppDataContainer.getInstance().getWalletActivity().lastUpdateTime;
                                    json.put("payBtnClick To processPayApiResponse", AppDataContainer.getInstance().getWalletActivity().lastUpdateTime);
                                    MLTLoggerHelper.INSTANCE.logJsonWithJourney(json, "AddCashProcessPayApiFailureResponse", "addCashJourney");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            CleverTapEvents.getInstance().sendApiErrorEvent("processPayload",
                                    "Sorry, Something went wrong");
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                AccountAlertDialog alertDialog = new AccountAlertDialog(AppDataContainer.getInstance().getWalletActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "Sorry, Something went wrong", "consolidatedAddCashApiFailure");
                                AppDataContainer.getInstance().showDialog(alertDialog);
                            }
                            AppHelper.getInstance().logDebug(logTag, "onFailure: msg:" + err);
                        }
                    });
        } catch (Exception e) {
            // A synchronous failure clears journey data and is logged; it is rethrown only if that
            // cleanup itself throws.
            try {
                if (AppDataContainer.getInstance().getWalletActivity() != null) {
                    AppDataContainer.getInstance().getWalletActivity().clearJourneyData();
                }
                AppHelper.getInstance().logException(null, e);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * Context-based Razorpay order creation that reports through the given context and the base
     * activity loader, with no timing logs. A non-completed order goes to
     * WalletPresenterImpl.handleWelcomeRazorPayPaymentsPayload instead of the wallet activity.
     */
    public void requestRazorPayPayloadWithContext(Context c, String sessionId) {
        try {

            try {
                CleverTapEvents.getInstance().sendProcessPayEvent(gstRequest.toMap(),
                        AppDataContainer.getInstance().getSelectedPayment().getMode(), AppDataContainer.getInstance().getSelectedPayment().getType(), AppDataContainer.getInstance().getSelectedPayment().getGateway());
            } catch (Exception e) {
                e.printStackTrace();
            }

            AppHelper.getInstance().logDebug(logTag, "getRazorPaymentsPayload:token:<hidden>");
            AppHelper.getInstance().logDebug(logTag, "getRazorPaymentsPayload:baseURl:" + baseUrl);
            AppHelper.getInstance().logDebug(logTag, "getRazorPaymentsPayload:model:" + gstRequest);
            ServiceCall.getApiService().createRazorPayOrder(baseUrl, sessionId,
                            gstRequest, AppDataContainer.getInstance().getCurrentUser().getUserId())
                    .enqueue(new Callback<RazorPayModel>() {
                        @Override
                        public void onResponse(Call<RazorPayModel> call, Response<RazorPayModel> response) {

                            if (response.isSuccessful()) {
                                AppHelper.getInstance().logDebug(logTag, "onResponse:" + response.message());
                                AppHelper.getInstance().logDebug(logTag, "onResponse:response.body():" + String.valueOf(response.body()));
                                if (response.body() != null && response.body().getError() != null && "1000".equalsIgnoreCase(response.body().getError().getStatusCode())) {

                                    // Each exit hides the base activity loader when one exists,
                                    // then stops the progress dialog, so neither stays on screen
                                    // after a rejected order.
                                    if (AppDataContainer.getInstance().getBaseActivity() != null) {
                                        AppDataContainer.getInstance().getBaseActivity().hideLoader();
                                    }
                                    CleverTapEvents.getInstance().sendApiErrorEvent("processPayload", response.body().getError().getMessage());
                                    VersionUpdateHelper.getInstance().stopProgressDialog2();

                                    AppHelper.getInstance().showPanelToast(c, "" + response.body().getError().getMessage());
                                } else {
                                    // With no presenter or an empty body the loader and progress
                                    // dialog are left running.
                                    if (presenter != null && response.body() != null) {

                                        RazorPayModel payLoad = response.body();
                                        // A completed payment only clears the loader and dialog;
                                        // no result screen is opened by this method.
                                        if ("true".equalsIgnoreCase(payLoad.getPaymentCompleted())) {
                                            if (AppDataContainer.getInstance().getBaseActivity() != null) {
                                                AppDataContainer.getInstance().getBaseActivity().hideLoader();
                                            }
                                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                                        } else {
                                            CommunicationHandler.getInstance().logApiCall("Add cash Payment true");
                                            CommunicationHandler.getInstance().sendTrackingEvent("addCash", "start");
                                            // The tracking events are sent first, then the order
                                            // is handed to the presenter singleton together with
                                            // the context.
                                            WalletPresenterImpl.getInstance().handleWelcomeRazorPayPaymentsPayload(c, payLoad);
                                        }

                                    }
                                }
                            } else {
                                if (AppDataContainer.getInstance().getBaseActivity() != null) {
                                    AppDataContainer.getInstance().getBaseActivity().hideLoader();
                                }
                                CleverTapEvents.getInstance().sendApiErrorEvent("processPayload",
                                        "Sorry, Something went wrong");
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                // The generic alert is built on the caller's context, so no wallet
                                // activity is needed to report the HTTP error.
                                AccountAlertDialog alertDialog = new AccountAlertDialog(c, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "Sorry, Something went wrong", "consolidatedAddCashApiFailure");
                                AppDataContainer.getInstance().showDialog(alertDialog);
                                AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<RazorPayModel> call, Throwable throwable) {

                            String err = throwable.getMessage();
                            throwable.printStackTrace();

                            // Loader, analytics, dialog and alert follow the same order as the
                            // HTTP error branch.
                            if (AppDataContainer.getInstance().getBaseActivity() != null) {
                                AppDataContainer.getInstance().getBaseActivity().hideLoader();
                            }
                            CleverTapEvents.getInstance().sendApiErrorEvent("processPayload",
                                    "Sorry, Something went wrong");
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            AccountAlertDialog alertDialog = new AccountAlertDialog(c, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "Sorry, Something went wrong", "consolidatedAddCashApiFailure");
                            AppDataContainer.getInstance().showDialog(alertDialog);
                            AppHelper.getInstance().logDebug(logTag, "onFailure: msg:" + err);
                        }
                    });
        } catch (Exception e) {
            // Enqueue errors clean up the loader and dialog and are logged, not rethrown.
            if (AppDataContainer.getInstance().getBaseActivity() != null) {
                AppDataContainer.getInstance().getBaseActivity().hideLoader();
            }
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logException(null, e);
        }
    }

    //partial
    public void redeemCancellation(String sessionId) {
        // Cancels a partial redeem with gstRequest and passes the response body, which may be
        // null, to presenter.showPartialRedeemCancellation; HTTP errors and failures show a
        // generic alert on the wallet activity. Every outcome resets WalletInteractor2 state and
        // stops the progress dialog.
        try {
            // The no-argument Handler constructor binds to the calling thread's Looper and throws
            // if that thread has none, which the catch below turns into cleanup and a rethrow;
            // post runs the call on a later turn of that loop.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    ServiceCall.getApiService().partialRedeemCancel(baseUrl, sessionId, gstRequest)
                            .enqueue(new Callback<PartialRedeemCancellationData>() {

                                @Override
                                public void onResponse(Call<PartialRedeemCancellationData> call, Response<PartialRedeemCancellationData> response) {

                                    // The dialog is stopped and interactor state cleared before
                                    // the status is checked, so both happen for success and HTTP
                                    // error alike.
                                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                                    WalletInteractor2.getInstance().clearState();
                                    if (response.isSuccessful()) {
                                        try {
                                            AppHelper.getInstance().logDebug(logTag, "onResponse:" + response.message());
                                            if (presenter != null) {
                                                // A null body is passed through; any exception from
                                                // the presenter is printed and does not reach
                                                // Retrofit.
                                                presenter.showPartialRedeemCancellation(response.body());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                                        // The generic alert appears only while a wallet activity
                                        // is registered.
                                        if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                            AccountAlertDialog alertDialog = new AccountAlertDialog(AppDataContainer.getInstance().getWalletActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "Sorry, Something went wrong", "redeemCancellationAPIFailure");
                                            AppDataContainer.getInstance().showDialog(alertDialog);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<PartialRedeemCancellationData> call, Throwable throwable) {
                                    // Failure resets state and the dialog in the same way as
                                    // onResponse, so a retry starts from a clean interactor.
                                    WalletInteractor2.getInstance().clearState();
                                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                                    String err = throwable.getMessage();
                                    throwable.printStackTrace();

                                    AppHelper.getInstance().logDebug(logTag, "onFailure: msg:" + err);

                                    if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                        AccountAlertDialog alertDialog = new AccountAlertDialog(AppDataContainer.getInstance().getWalletActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "Sorry, Something went wrong", "redeemCancellationAPIFailure");
                                        AppDataContainer.getInstance().showDialog(alertDialog);
                                    }
                                }
                            });
                }
            });
        } catch (Exception e) {
            // Covers only errors while creating or posting the handler; failures from the posted
            // runnable happen later and are not caught here.
            WalletInteractor2.getInstance().clearState();
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the wallet limits and passes a successful body, with the context and wallet page, to
     * presenter.handleAddCashLimits, then logs the API status. It uses getApiServiceForUrl with
     * the base URL instead of the default service, and reads no request object.
     */
    public void fetchGstDetails(Context context, String sessionId, String walletPage) {
        try {
            ServiceCall.getApiServiceForUrl(baseUrl).getWalletInfo(baseUrl, sessionId)
                    .enqueue(new Callback<LimitUpdateResponse>() {

                        @Override
                        public void onResponse(Call<LimitUpdateResponse> call, Response<LimitUpdateResponse> response) {

                            if (response.isSuccessful()) {
                                if (presenter != null && response.body() != null) {
                                    // The presenter is called before the status log, so a logging
                                    // error cannot stop the limits from being handled.
                                    presenter.handleAddCashLimits(context, response.body(), walletPage);
                                    try {
                                        // The status log needs a non-null message; a body without
                                        // one is handled but not logged.
                                        if (response.body() != null && response.body().getMessage() != null)
                                            MLTLoggerHelper.INSTANCE.logApiStatus(baseUrl, PreferenceHelper.getInstance().getUserName(), "Success", String.valueOf(response.body().getStatus()), response.body().getMessage());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // HTTP errors only stop the progress dialog and log; the user sees
                                // no message.
                                VersionUpdateHelper.getInstance().stopProgressDialog2();
                                AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<LimitUpdateResponse> call, Throwable throwable) {
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            String err = throwable.getMessage();
                            throwable.printStackTrace();
                            AppHelper.getInstance().logDebug(logTag, "onFailure: msg:" + err);
                        }
                    });
        } catch (Exception e) {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            // Enqueue errors are logged without rethrowing, after stopping the dialog.
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Asks for the user's pending-redeem info using gstRequest and hands the body to the wallet
     * activity's startWalletAction. Both callbacks do nothing unless a wallet activity is
     * registered.
     */
    public void fetchRedeemInfo(String sessionId) {
        try {
            AppHelper.getInstance().logDebug(logTag, "redeemInfo:" + gstRequest);
            ServiceCall.getApiService().requestWalletOperation(baseUrl, sessionId, gstRequest)
                    .enqueue(new Callback<UserPendingRedeemInfo>() {

                        @Override
                        public void onResponse(Call<UserPendingRedeemInfo> call, Response<UserPendingRedeemInfo> response) {
                            // Clearing journey data and acting on the response both depend on a
                            // registered wallet activity; without one the response is ignored
                            // entirely.
                            if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                AppDataContainer.getInstance().getWalletActivity().clearJourneyData();
                                if (response.isSuccessful()) {
                                    try {
                                        AppHelper.getInstance().logDebug(logTag, "redeemInfo:" + response);
                                        // A successful response with a null body is still passed
                                        // on; any exception it causes is printed and ignored.
                                        AppDataContainer.getInstance().getWalletActivity().startWalletAction(response.body());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<UserPendingRedeemInfo> call, Throwable throwable) {
                            if (AppDataContainer.getInstance().getWalletActivity() != null) {
                                AppDataContainer.getInstance().getWalletActivity().clearJourneyData();
                                String err = throwable.getMessage();
                                throwable.printStackTrace();
                                AppHelper.getInstance().logDebug(logTag, "onFailure: msg:" + err);
                            }
                        }
                    });
        } catch (Exception e) {
            // Clears journey data before rethrowing so a failed enqueue leaves no half-started
            // journey.
            if (AppDataContainer.getInstance().getWalletActivity() != null) {
                AppDataContainer.getInstance().getWalletActivity().clearJourneyData();
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Redeems a voucher for the given GST page type and applies the result on the GST wallet
     * screen, passing back the list position and bonus code for analytics. An accepted voucher
     * missing from the wallet's bonus list is appended to it as a hidden bonus first.
     */
    public void applyVoucher(String sessionId, String gstPageType, int positionForCleverTap, String bonusCode) {
        try {
            ServiceCall.getApiService().redeemVoucher(baseUrl, sessionId, gstPageType)
                    .enqueue(new Callback<VoucherCodeData>() {

                        @Override
                        public void onResponse(Call<VoucherCodeData> call, Response<VoucherCodeData> response) {
                            // The progress dialog is stopped on every response, whatever its
                            // status.
                            VersionUpdateHelper.getInstance().stopProgressDialog2();
                            if (response.isSuccessful()) {
                                // The body and its error object are read for logging without a
                                // null check, so this line assumes a successful response always
                                // carries a body.
                                AppHelper.getInstance().logDebug(logTag, "VoucherCodeonResponse:" + String.valueOf(response.body()) + ".." + response.body().getError() + "..");
                                // A null error object means the voucher was accepted; otherwise
                                // the error branch forwards the body unchanged to the screen.
                                if (response.body().getError() == null) {
                                    // Appending needs the bonus data to exist; without it the
                                    // voucher is still applied on screen but not added to the
                                    // list.
                                    if (AppDataContainer.getInstance().getWalletData().getBonusData() != null) {
                                        List bonusResponse = AppDataContainer.getInstance().getWalletData().getBonusData().getListOfBonus();
                                        // This only logs a list contains check; the decision below
                                        // uses hasVoucherCode, which compares the voucher code of
                                        // each ListOfBonus item.
                                        AppHelper.getInstance().logDebug("tag", "bonusResponse" + bonusResponse.contains(response.body().getBonusCodeResponse().getVoucherCode()));
                                        // Prevents duplicates, e.g. if the list already holds an
                                        // item with code "ABC", a second "ABC" response is not
                                        // added again.
                                        if (!hasVoucherCode(bonusResponse, response.body().getBonusCodeResponse().getVoucherCode())) {
                                            AppHelper.getInstance().logMessage("checkfor gpay voucher valid data in wallet service:::");
                                            ListOfBonus bonusCodeItem = response.body().getBonusCodeResponse();
                                            // The flag is set before the item is appended to the
                                            // shared list inside AppDataContainer, so every reader
                                            // of that list sees it already marked hidden.
                                            bonusCodeItem.setHiddenBonusFlag(true);
                                            AppDataContainer.getInstance().getWalletData().getBonusData().getListOfBonus().add(bonusCodeItem);
                                        }
                                    }
                                    // The result is applied only when the foreground activity is a
                                    // GSTWalletActivity and a wallet activity is registered; from
                                    // any other screen the list may still be updated but nothing
                                    // is shown.
                                    FragmentActivity activity = AppDataContainer.getInstance().getCurrentActivity();
                                    if (activity != null && AppDataContainer.getInstance().getWalletActivity() != null &&
                                            activity instanceof GSTWalletActivity) {
                                        AppDataContainer.getInstance().getWalletActivity().applyBonusCodeResponse(response.body(), positionForCleverTap, bonusCode);
                                    }
                                } else {
                                    // Rejected vouchers go to the same applyBonusCodeResponse
                                    // method, which receives the body containing the error object.
                                    FragmentActivity activity = AppDataContainer.getInstance().getCurrentActivity();
                                    if (activity != null && AppDataContainer.getInstance().getWalletActivity() != null &&
                                            activity instanceof GSTWalletActivity) {
                                        AppDataContainer.getInstance().getWalletActivity().applyBonusCodeResponse(response.body(), positionForCleverTap, bonusCode);
                                    }
                                }
                            } else {
                                AppHelper.getInstance().logDebug(logTag, "VoucherCodeonResponse: not success:" + String.valueOf(response.body()));
                            }
                        }

                        @Override
                        public void onFailure(Call<VoucherCodeData> call, Throwable throwable) {
                            String err = throwable.getMessage();
                            throwable.printStackTrace();
                            AppHelper.getInstance().logDebug(logTag, "VoucherCodeonResponseonFailure: msg:" + err);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the user profile with the token from walletRequest, passing the result to
     * presenter.handleProfileResponse and its field map to the base activity. There is no try
     * here, so calling this on a client built without a WalletRequest throws at once.
     */
    public void fetchUserDetails(String walletPage) {

        System.currentTimeMillis();
        ServiceCall.getApiService().getUserProfile(baseUrl, walletRequest.getToken())
                .enqueue(new Callback<UserModel>() {

                    @Override
                    public void onResponse(Call<UserModel> call, Response<UserModel> response) {

                        System.currentTimeMillis();
                        if (response.isSuccessful()) {
                            AppHelper.getInstance().logDebug(logTag, "onResponse:" + response.message());
                            if (presenter != null) {
                                // Passes the sessionId field set by attachPresenter, plus the raw
                                // Retrofit response, so attachPresenter must run first for the
                                // presenter to get a session id.
                                presenter.handleProfileResponse(sessionId, response.message(), response, walletPage);
                            }
                            try {
                                // A null body, a null base activity or a failure in the map
                                // conversion is printed and ignored, leaving the presenter call
                                // above unaffected.
                                HashMap<String, String> profileResponse = response.body().toMap();
                                AppDataContainer.getInstance().getBaseActivity().updateProfileData(profileResponse);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<UserModel> call, Throwable throwable) {
                    }
                });

    }

    /**
     * Sets both fields at once; until it is called, every presenter hand-off above is skipped and
     * fetchUserDetails passes a null session id.
     */
    public void attachPresenter(WalletPresenter presenter, String sessionId) {
        this.presenter = presenter;
        this.sessionId = sessionId;
    }

    /**
     * Scans the raw list for a ListOfBonus whose voucher code equals the given one; e.g. a list
     * holding items coded "A" and "B" gives true for "B" and false for "C".
     */
    private boolean hasVoucherCode(List bonusList, String voucherCode) {
        for (Object item : bonusList) {
            // Items of any other type are skipped, and a null voucher code never matches, so null
            // always yields false and the voucher is appended.
            if (item instanceof ListOfBonus && voucherCode != null
                    && voucherCode.equals(((ListOfBonus) item).getVoucherCode())) {
                return true;
            }
        }
        return false;
    }
}
