/*
 * Sends the footer request through the shared Retrofit API service and hands a successful body to
 * the FooterPresenter. Callers construct it, call setCallback, then execute. execute logs the URL
 * and request, then enqueues getFooterData with the URL, the channel read fresh from the app
 * config and the fixed action "getHomeFooter". Retrofit delivers the result asynchronously. A
 * response outside the 2xx range is only logged at debug level, and nothing is saved.
 */
package com.a23.games.footermenu.service;

import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.footermenu.footerviewpresenter.FooterPresenter;
import com.a23.games.footermenu.model.FooterDataModel;
import com.a23.games.footermenu.model.FooterDataRequestModel;
import com.a23.games.io.ServiceCall;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FooterService {

    public String tag = getClass().getSimpleName();
    public String url;
    public FooterDataRequestModel model;
    public FooterPresenter presenter;
    public String methodName;
    public String token;


    public FooterService(FooterDataRequestModel model, String url, String token) {
        this.model = model;
        this.url = url;
        this.token = token;
    }


    public void execute() {
        logRequest(model);
        String chanel = AppDataContainer.getInstance().getAppConfig().channel;
        Call<FooterDataModel> call = ServiceCall.getApiService().getFooterData(url, chanel, "getHomeFooter");
        call.enqueue(new Callback<FooterDataModel>() {

            @Override
            public void onResponse(Call<FooterDataModel> call, Response<FooterDataModel> response) {

                if (response.isSuccessful()) {
                    AppHelper.getInstance().logMessage("response.body" + response.body() + "...message" + response.message());
                    // presenter is whatever setCallback stored, so setCallback has to run before
                    // execute for the body to reach saveFooterData.
                    presenter.saveFooterData(response.body());
                } else {
                    AppHelper.getInstance().logDebug(tag, "onResponse: not success:" + response.message());
                }
            }

            @Override
            public void onFailure(Call<FooterDataModel> call, Throwable t) {
            }
        });
    }

    /**
     * Always logs the URL, then the model as JSON unless it is null. A serialization failure is
     * printed and swallowed, so logging cannot stop the request.
     */
    public final void logRequest(Object model) {
        try {
            AppHelper.getInstance().logDebug(tag, "url:" + url);

            if(model == null)
                return;
            Gson gson = new Gson();
            String json = gson.toJson(model);
            AppHelper.getInstance().logDebug(tag, "model:" + json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallback(FooterPresenter presenter, String methodName) {
        this.presenter = presenter;
        this.methodName = methodName;
    }

}
