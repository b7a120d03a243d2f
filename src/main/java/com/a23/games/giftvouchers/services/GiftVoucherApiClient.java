/*
 * Sends gift voucher, mission, active mission and scratch-card claim requests through the shared
 * Retrofit service, each enqueued asynchronously with the userId and authToken given at
 * construction. A successful HTTP response goes to the presenter set through setPresenter; for
 * active missions it goes to a ResultCallback as a JSON string when one is passed. If no presenter
 * has been set, successful responses reach only the log. A non-2xx response stops the progress
 * dialog and is handled as a lost session: the voucher list closes its screen and records a
 * force-logout event, and the other three calls run processLogout. Network failures only stop the
 * progress dialog and, where a callback is passed, report failure with an empty message.
 */
package com.a23.games.giftvouchers.services;

import com.example.games.GamesApplication;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.giftvouchers.giftvoucherpresenter.GiftVoucherPresenter;
import com.a23.games.giftvouchers.models.ActiveMissionModel;
import com.a23.games.giftvouchers.models.GVScratchcardModel;
import com.a23.games.giftvouchers.models.GiftVoucherReqModel;
import com.a23.games.giftvouchers.models.GiftVouchersModelData;
import com.a23.games.giftvouchers.models.MissionModel;
import com.a23.games.io.ServiceCall;
import com.google.gson.Gson;
import com.rensalia.models.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftVoucherApiClient {
    public String logTag = getClass().getSimpleName();
    /**
     * Null until setPresenter is called; each success branch that uses it checks for null first,
     * so a response that arrives before then is dropped without notice.
     */
    public GiftVoucherPresenter presenter;
    public String presenterTag;
    public GiftVoucherReqModel request;
    /**
     * Passed with authToken as the first two arguments of every service call; the constructor sets
     * both once and the fetch methods only read them.
     */
    public String userId;
    public String authToken;

    public GiftVoucherApiClient(GiftVoucherReqModel request, String userId, String authToken) {
        this.request = request;
        this.userId = userId;
        this.authToken = authToken;
    }

    /**
     * Call this before any fetch, because the responses are only delivered to the presenter stored
     * here.
     */
    public void setPresenter(GiftVoucherPresenter presenter, String tag) {
        this.presenter = presenter;
        this.presenterTag = tag;
    }

    /**
     * The try block guards only building and enqueueing the call; anything thrown later inside
     * onResponse or onFailure runs on the callback and is not caught here.
     */
    public void fetchGiftVouchers(GiftVoucherReqModel request) {
        try {
            // This logs the request argument, which is the one actually sent.
            logRequest(request);
            ServiceCall.getApiService().getGiftVouchers(userId, authToken, request).enqueue(new Callback<GiftVouchersModelData>() {
                @Override
                public void onResponse(Call<GiftVouchersModelData> call, Response<GiftVouchersModelData> response) {
                    if (response.isSuccessful()) {
                        AppHelper.getInstance().logDebug(logTag, "onResponse:" + response.message());
                        if (presenter != null) {
                            presenter.handleGiftVoucherResponse(response);
                        }
                    } else {
                        // Any non-2xx status is handled this way, not only an auth error. The
                        // progress dialog is closed, the open gift vouchers screen is finished and
                        // its reference cleared so it is not finished twice, and a force-logout
                        // analytics event is sent. Unlike the other three calls, no processLogout
                        // runs here.
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                        if (AppDataContainer.getInstance().getGiftVouchersActivity() != null) {
                            AppDataContainer.getInstance().getGiftVouchersActivity().finish();
                            AppDataContainer.getInstance().setGiftVouchersActivity(null);
                        }
                        CleverTapEvents.getInstance().sendForceLogoutEvent("giftVouchers");
                    }


                }

                @Override
                public void onFailure(Call<GiftVouchersModelData> call, Throwable t) {
                    // Transport errors, such as no network, a timeout or a body that cannot be
                    // parsed, only close the progress dialog; the presenter is not told, so the
                    // screen keeps its current state.
                    VersionUpdateHelper.getInstance().stopProgressDialog2();

                }
            });
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }

    public void fetchMissions( GiftVoucherReqModel request) {
        try {
            logRequest(request);
            ServiceCall.getApiService().getMission(userId, authToken, request).enqueue(new Callback<MissionModel>() {
                @Override
                public void onResponse(Call<MissionModel> call, Response<MissionModel> response) {
                    if (response.isSuccessful()) {
                        AppHelper.getInstance().logDebug(logTag, "onResponse:" + response.message());
                        if (presenter != null)
                            presenter.handleMissionResponse(response);
                    } else {
                        AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                        // A failed missions call closes the progress dialog, logs the user out
                        // through CommunicationHandler and reports the failure with the label
                        // missions.
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        CommunicationHandler.getInstance().processLogout(GamesApplication.appContext, "API fail");
                        AppDataContainer.getInstance().getAnalytics().sendSocialLoginEvent("", "API fail", "missions");
                    }


                }

                @Override
                public void onFailure(Call<MissionModel> call, Throwable t) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                }
            });
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }
    /**
     * Enqueues the scratch-card request. Its result reaches the callback through the presenter on
     * success, or directly on failure.
     */
    public void claimGiftVoucher( GiftVoucherReqModel request, ResultCallback callback) {
        try {
            logRequest(request);
            ServiceCall.getApiService().getScratchCard(userId, authToken, request).enqueue(new Callback<GVScratchcardModel>() {
                @Override
                public void onResponse(Call<GVScratchcardModel> call, Response<GVScratchcardModel> response) {
                    if (response.isSuccessful()) {
                        AppHelper.getInstance().logDebug(logTag, "onResponse:" + response.message());
                        // On success the callback is only reached through handleClaimResponse, so
                        // with no presenter set it is never called.
                        if (presenter != null)
                            presenter.handleClaimResponse(response,callback);
                    } else {
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                        CommunicationHandler.getInstance().processLogout(GamesApplication.appContext, "API fail");
                        AppDataContainer.getInstance().getAnalytics().sendSocialLoginEvent("", "API fail", "claimGV");
                        // An error status and a transport failure both report an empty failure
                        // message, so a caller cannot tell them apart from the message alone.
                        if(callback != null) {
                            callback.onFailure("");
                        }
                    }


                }

                @Override
                public void onFailure(Call<GVScratchcardModel> call, Throwable t) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    if(callback != null) {
                        callback.onFailure("");
                    }
                }
            });
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }
    public void fetchActiveMissions( GiftVoucherReqModel request, ResultCallback callback) {
        try {
            logRequest(request);
            ServiceCall.getApiService().getActiveMissions(userId, authToken, request).enqueue(new Callback<ActiveMissionModel>() {
                @Override
                public void onResponse(Call<ActiveMissionModel> call, Response<ActiveMissionModel> response) {
                    if (response.isSuccessful()) {
                        AppHelper.getInstance().logDebug(logTag, "onResponse:" + response.message());
                        // When a callback is given it replaces the presenter: the body is turned
                        // back into JSON with Gson and passed as a string. A 2xx response with an
                        // empty body calls neither onSuccess nor onFailure, so the caller waits
                        // without an answer.
                        if(callback != null) {
                            if (response.body() != null) {
                                callback.onSuccess(new Gson().toJson(response.body()));
                            }
                        }else{
                            if (presenter != null)
                                presenter.handleActiveMissionResponse(response);
                        }
                    } else {
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                        CommunicationHandler.getInstance().processLogout(GamesApplication.appContext, "API fail");
                        AppDataContainer.getInstance().getAnalytics().sendSocialLoginEvent("", "API fail", "activeMissions");
                        if(callback != null) {
                            callback.onFailure("");
                        }
                    }


                }

                @Override
                public void onFailure(Call<ActiveMissionModel> call, Throwable t) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    if(callback != null) {
                        callback.onFailure("");
                    }
                }
            });
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
    }

    /**
     * Debug-logs the user id under the url label and, when the model is non-null, its Gson JSON
     * form. Gson leaves out null fields by default, so only the request fields that were set
     * appear.
     */
    public final void logRequest(Object model) {
        AppHelper.getInstance().logDebug(logTag, "url:" + userId);
        if (model != null) {
            String jsonRequestString = new Gson().toJson(model);
            AppHelper.getInstance().logDebug(logTag, "model:" + jsonRequestString);
        }
    }
}
