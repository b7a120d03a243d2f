/*
 * Hands out ApiService instances. Each getter first checks isDemoMode; when it is on, the getter
 * returns RetrofitClient.INSTANCE.getApi() and ignores its URL and timeout arguments. Otherwise it
 * builds a new Retrofit through ApiClient on every call and creates the service from it.
 */
package com.a23.games.io;

import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.io.retrofit.RetrofitClient;
import com.a23.games.upgrade.PlatformVersionDetailsModel;
import com.google.gson.Gson;

import retrofit2.Retrofit;

public class ServiceCall {

    /**
     * Read once when the class is initialized, so later changes to the environment config do not
     * reach this value.
     */
    public static final String baseUrl = AppDataContainer.getInstance().getEnvironmentConfig().apiURL;

    public static ApiService getApiService() {

        // Check demo mode before building object
        if (isDemoMode()) {
            return RetrofitClient.INSTANCE.getApi();
        }


        // A new client and Retrofit are built per call; nothing is cached here.
        Retrofit retrofit = ApiClient.createRetrofit(baseUrl);
        return retrofit.create(ApiService.class);
    }


    public static ApiService getApiServiceForUrl(String apiUrl) {
        AppHelper.getInstance().logDebug("ServiceCall", "API: " + apiUrl);

        // Check demo mode before building object
        if (isDemoMode()) {
            // In this branch apiUrl is only logged and plays no part in the service returned.
            return RetrofitClient.INSTANCE.getApi();
        }

        Retrofit retrofit = ApiClient.createRetrofit(apiUrl);
        return retrofit.create(ApiService.class);
    }

    public static ApiService getApiServiceWithTimeout(String apiUrl,int timeOut) {
        AppHelper.getInstance().logDebug("ServiceCall", "API:" + apiUrl+ " , timeOut:" +timeOut);

        // Check demo mode before building object
        if (isDemoMode()) {
            // Both apiUrl and timeOut are ignored when the demo path is taken.
            return RetrofitClient.INSTANCE.getApi();
        }

        Retrofit retrofit = ApiClient.createRetrofitWithTimeout(apiUrl,timeOut);
        return retrofit.create(ApiService.class);
    }

    /**
     * Parses the stored platform details JSON on every call. A null string makes Gson return null,
     * giving false, and malformed JSON throws into the catch block, which also returns false.
     */
    public static boolean isDemoMode() {
        try {
            String retroFitModel = AppDataContainer.getInstance().getPlatformVersionDetails();

            PlatformVersionDetailsModel setupDetailsResponseModel =
                    new Gson().fromJson(retroFitModel, PlatformVersionDetailsModel.class);

            return (setupDetailsResponseModel != null &&
                    setupDetailsResponseModel.isRetrofitNewFlow());
        } catch (Exception e) {
            return false;
        }
    }

}
