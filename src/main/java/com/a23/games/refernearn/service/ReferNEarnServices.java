/*
 * Runs one asynchronous referral request through Retrofit: send logs the URL and model, enqueues
 * the call with the URL and token, and on a successful HTTP status passes the body to the
 * presenter. Non-success statuses and network failures stop the progress dialog and log instead of
 * notifying the presenter. The presenter must be set before the response arrives, or a successful
 * body is only logged.
 */
package com.a23.games.refernearn.service;

import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.common.AppHelper;
import com.a23.games.io.ServiceCall;
import com.a23.games.refernearn.MyReferralResponseData;
import com.a23.games.refernearn.model.ReferNEarnResponseModel;
import com.a23.games.refernearn.refernearnPresenters.ReferNEarnPresenter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferNEarnServices {

    public ReferNEarnResponseModel model;
    /**
     * The runtime class's simple name, so a subclass logs under its own name.
     */
    public String tag=getClass().getSimpleName();
    public ReferNEarnPresenter presenter;
    public String url;
    public String token;

    public  ReferNEarnServices(){

    }

    public ReferNEarnServices(ReferNEarnResponseModel model, String url, String token) {
        this.model=model;
        this.url = url;
        this.token = token;
    }

    public void send() {
        try {
            logModel(model);

            Call<MyReferralResponseData> call = ServiceCall.getApiService().getMyReferrals(url, token);
            // enqueue returns at once; the callbacks run later on Retrofit's callback executor,
            // which on Android is the main thread.
            call.enqueue(new Callback<MyReferralResponseData>() {
                @Override
                public void onResponse(Call<MyReferralResponseData> call, Response<MyReferralResponseData> response) {
                    // isSuccessful covers HTTP 200 to 299; the body can still be null, for
                    // instance on a 204, and the presenter treats null by stopping the dialog.
                    if (response.isSuccessful()) {
                        AppHelper.getInstance().logDebug(tag, "onResponse:" + response.body());
                        if (null != presenter) {
                            presenter.onMyReferralsLoaded(response.body());
                        }
                    } else {
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<MyReferralResponseData> call, Throwable t) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    AppHelper.getInstance().logDebug(tag, "onFailure:" + t);
                }
            });
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * final, so subclasses cannot override this step, though they can still change tag and url.
     */
    public final void logModel(Object model) {
        AppHelper.getInstance().logDebug(tag, "url:" + url);

        if (model != null) {
            Gson gson = new Gson();
            // The tree holds the model's serialized fields, inherited ones included; default Gson
            // leaves out null fields, so unset response fields do not appear.
            JsonElement json = gson.toJsonTree(model);
            // keep the auth token out of the log
            if (json.isJsonObject()) {
                // Removes only the top-level token key; a token held inside another field would
                // still be logged.
                json.getAsJsonObject().remove("token");
            }
            AppHelper.getInstance().logDebug(tag, "model:" + json);
        }
    }

    public void setPresenter(ReferNEarnPresenter presenter) {
        this.presenter=presenter;
    }
}
