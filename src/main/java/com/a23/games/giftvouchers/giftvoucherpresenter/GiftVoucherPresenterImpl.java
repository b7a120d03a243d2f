/*
 * Builds and sends the gift-voucher and mission requests, then turns their Retrofit responses into
 * calls on GiftVoucherInteractor or on a caller's ResultCallback. Each request method reads the
 * token from PreferenceHelper and the base URL and channel from the app config, then fills a
 * GiftVoucherReqModel. It then registers this presenter with a new GiftVoucherApiClient under a
 * tag; the handle methods are the matching response entry points. Status codes and error fields
 * choose the route, and for claims a callback's presence decides between returning JSON and
 * driving the open dialogs. Each request and response method catches and logs its own exceptions.
 */
package com.a23.games.giftvouchers.giftvoucherpresenter;

import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.giftvouchers.giftvoucherinteractors.GiftVoucherInteractor;
import com.a23.games.giftvouchers.models.ActiveMissionModel;
import com.a23.games.giftvouchers.models.GVScratchcardModel;
import com.a23.games.giftvouchers.models.GiftVoucherReqModel;
import com.a23.games.giftvouchers.models.GiftVouchersModelData;
import com.a23.games.giftvouchers.models.MissionModel;
import com.a23.games.giftvouchers.services.GiftVoucherApiClient;
import com.a23.games.preferences.PreferenceHelper;
import com.google.gson.Gson;
import com.rensalia.models.ResultCallback;

import retrofit2.Response;

public class GiftVoucherPresenterImpl implements GiftVoucherPresenter {
    /**
     * Created lazily by getInstance.
     */
    public static GiftVoucherPresenter instance;
    public final String tag;
    public AppDataContainer appManager;

    /**
     * The tag is the runtime class's simple name and serves as the log tag for the debug lines
     * below.
     */
    public GiftVoucherPresenterImpl() {
        tag = getClass().getSimpleName();
        appManager = AppDataContainer.getInstance();
    }

    public static GiftVoucherPresenter getInstance() {
        if (instance == null) {
            // Locks on the interface class; the inner null check keeps racing threads from
            // creating two instances.
            synchronized (GiftVoucherPresenter.class) {
                instance = (instance == null) ? new GiftVoucherPresenterImpl() : instance;
            }
        }
        return instance;
    }

    @Override
    public void claimVoucher(String voucherCode, String type, ResultCallback callback) {
        try {
            // Each claim starts with no action: a code typed in marks its own claim "Apply"
            // after asking, so a voucher claimed later is not taken for an applied code.
            AppDataContainer.getInstance().setGiftVoucherAction(null);
            String token = PreferenceHelper.getInstance().getToken();
            // The endpoint path is appended directly to baseUrl with no separator added.
            String url = AppDataContainer.getInstance().getAppConfig().baseUrl + "gv/claimGV/";
            GiftVoucherReqModel requestQuery = new GiftVoucherReqModel();
            requestQuery.setPlayerSubscriptionType(type);
            requestQuery.setVoucherCode(voucherCode);
            requestQuery.setChannel(AppDataContainer.getInstance().getAppConfig().channel);
            GiftVoucherApiClient apiClient = new GiftVoucherApiClient(requestQuery, url, token);
            // Uses the tag "getGiftData", the same one fetchGiftVoucher uses.
            apiClient.setPresenter(GiftVoucherPresenterImpl.this, "getGiftData");
            apiClient.claimGiftVoucher(requestQuery, callback);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void startMission(String voucherCode, String missionId, ResultCallback callback) {
        try {
            String token = PreferenceHelper.getInstance().getToken();
            String url = AppDataContainer.getInstance().getAppConfig().baseUrl + "gv/startMission/";
            GiftVoucherReqModel requestQuery = new GiftVoucherReqModel();
            requestQuery.setVoucherCode(voucherCode);
            requestQuery.setChannel(AppDataContainer.getInstance().getAppConfig().channel);
            requestQuery.setMissionId(missionId);
            GiftVoucherApiClient apiClient = new GiftVoucherApiClient(requestQuery, url, token);
            apiClient.setPresenter(GiftVoucherPresenterImpl.this, "getActiveMission");
            apiClient.fetchActiveMissions(requestQuery, callback);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void handleActiveMissionResponse(Response<ActiveMissionModel> response) {
        try {
            ActiveMissionModel responseModel = response.body();
            // The null check only guards the logging; a null body closes the progress dialog and
            // shows the response message below.
            if (responseModel != null) {
                AppHelper.getInstance().logDebug(tag, "handleGVMissionData->" + response.message());
                AppHelper.getInstance().logDebug(tag, "handleGVMissionData->" + response.body());
                AppHelper.getInstance().logDebug(tag, "handleGVMissionData->" + response.body().getStatus());
            }
            if (responseModel == null) {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                GiftVoucherInteractor.getInstance().showMissionError(response.message());
                return;
            }
            // A server-reported error also closes the progress dialog and is shown as a mission
            // alert instead of being routed by status.
            if (responseModel.getError() != null) {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                GiftVoucherInteractor.getInstance().showMissionError(responseModel.getError());
                return;
            }
            // Only a body without an error reaches the status checks in the interactor.
            GiftVoucherInteractor.getInstance().handleActiveMission(responseModel);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void handleMissionResponse(Response<MissionModel> response) {
        try {
            MissionModel responseModel = response.body();
            if (responseModel != null) {
                AppHelper.getInstance().logDebug(tag, "handleGVMissionData->" + response.body());
            }
            if (responseModel.getError() != null) {
                GiftVoucherInteractor.getInstance().showErrorMessage(responseModel.getError());
                return;
            }
            GiftVoucherInteractor.getInstance().handleMission(responseModel);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void handleGiftVoucherResponse(Response<GiftVouchersModelData> response) {
        try {
            GiftVouchersModelData responseModel = response.body();
            if (responseModel != null) {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                AppHelper.getInstance().logDebug(tag, "handleGiftVoucherResponse->" + response.message());
                AppHelper.getInstance().logDebug(tag, "handleGiftVoucherResponse->" + response.body());
                AppHelper.getInstance().logDebug(tag, "handleGiftVoucherResponse->" + response.body().userId);
                // A body that carries an error is shown as an error, and the list is not handed
                // on.
                if (responseModel.getError() != null) {
                    GiftVoucherInteractor.getInstance().showErrorMessage(responseModel.getError());
                    return;
                }
                GiftVoucherInteractor.getInstance().handleVoucherList(responseModel);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void fetchGiftVoucher(String type) {
        try {
            String token = PreferenceHelper.getInstance().getToken();
            String url = AppDataContainer.getInstance().getAppConfig().baseUrl + "gv/getGV/";
            GiftVoucherReqModel requestQuery = new GiftVoucherReqModel();
            requestQuery.setPlayerSubscriptionType(type);
            requestQuery.setChannel(AppDataContainer.getInstance().getAppConfig().channel);
            // A new client is built for each request, using the request, URL and token.
            GiftVoucherApiClient apiClient = new GiftVoucherApiClient(requestQuery, url, token);
            apiClient.setPresenter(GiftVoucherPresenterImpl.this, "getGiftData");
            apiClient.fetchGiftVouchers(requestQuery);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void fetchMissions() {
        try {
            String token = PreferenceHelper.getInstance().getToken();
            String url = AppDataContainer.getInstance().getAppConfig().baseUrl + "gv/getMissions/";
            GiftVoucherReqModel requestQuery = new GiftVoucherReqModel();
            requestQuery.setChannel(AppDataContainer.getInstance().getAppConfig().channel);
            GiftVoucherApiClient apiClient = new GiftVoucherApiClient(requestQuery, url, token);
            apiClient.setPresenter(GiftVoucherPresenterImpl.this, "getMissions");
            apiClient.fetchMissions(requestQuery);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void handleClaimResponse(Response<GVScratchcardModel> response, ResultCallback callback) {
        try {
            GVScratchcardModel responseModel = response.body();
            if (responseModel != null) {
                // The progress dialog is closed only when the body is non-null.
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                AppDataContainer.getInstance().setScratchCard(responseModel);
                AppHelper.getInstance().logDebug(tag, "handleClaimGiftVoucher->" + response.message());
                AppHelper.getInstance().logDebug(tag, "handleClaimGiftVoucher->" + response.body());
                AppHelper.getInstance().logDebug(tag, "handleClaimGiftVoucher->" + response.body().userId);
                if (responseModel.getError() != null) {
                    // An error with a callback goes to onFailure. Without a callback, the missions
                    // tab gets an alert and other tabs go through the dialog-or-fragment error
                    // routing.
                    if (callback != null)
                        callback.onFailure(responseModel.getError());
                    else {
                        if ("missions".equalsIgnoreCase(AppDataContainer.getInstance().getCurrentTab())) {
                            GiftVoucherInteractor.getInstance().showMissionError(responseModel.getError());
                        } else {
                            GiftVoucherInteractor.getInstance().showErrorMessage(responseModel.getError());
                        }
                    }
                } else if (response.body() != null) {
                    // Statuses 100 and 1001 count as success; with a callback, the whole body goes
                    // back as JSON.
                    if (response.body().getStatus().equalsIgnoreCase("100") || response.body().getStatus().equalsIgnoreCase("1001")) {
                        if (callback != null)
                            callback.onSuccess(new Gson().toJson(response.body()));
                        else {
                            GiftVoucherInteractor.getInstance().handleVoucherResult(responseModel);
                            AppDataContainer.getInstance().setScratchCard(responseModel);
                        }
                    } else {
                        // Any other status is mapped to a message. With a callback, that message
                        // is written into the body's error field and still reported through
                        // onSuccess. So the caller must read that field to tell failure from
                        // success.
                        String errorMessage = AppHelper.getInstance().getVoucherErrorMessage(response.body().getStatus());
                        if (callback != null) {
                            response.body().setError(errorMessage);
                            callback.onSuccess(new Gson().toJson(response.body()));
                        } else {
                            // On the missions tab the message goes to each showing dialog, to both
                            // if both are open, and is dropped if neither is. On other tabs,
                            // showErrorMessage picks a single target.
                            if ("missions".equalsIgnoreCase(AppDataContainer.getInstance().getCurrentTab())) {
                                if (AppDataContainer.getInstance().getScratchCardDialog() != null && AppDataContainer.getInstance().getScratchCardDialog().isShowing()) {
                                    // Appending "" turns a null message into the text "null".
                                    AppDataContainer.getInstance().getScratchCardDialog().showError(errorMessage + "");
                                }
                                if (AppDataContainer.getInstance().getTourneyTicketDialog() != null && AppDataContainer.getInstance().getTourneyTicketDialog().isShowing()) {
                                    AppDataContainer.getInstance().getTourneyTicketDialog().showError(errorMessage + "");
                                }
                            } else {
                                GiftVoucherInteractor.getInstance().showErrorMessage(errorMessage);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }
}
