/*
 * Fetches or saves the user's preferences through ApiService and passes the outcome on. Build it
 * with the model, URL and token, then call setCallback, because results reach the presenter only
 * when one is set. Both requests log first, then enqueue. On success they pass the tag, message
 * and body to the presenter: a fetch goes to onPreferencesUpdated and a save to
 * onPreferencesLoaded. On an HTTP error they stop the progress dialog, finish and clear the stored
 * preferences activity and listener, and send a force-logout event. A transport failure only stops
 * the dialog.
 */
package com.a23.games.io;

import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.userpreferences.models.UserPreferencesResponse;
import com.a23.games.userpreferences.presenters.UserPreferencesCallback;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPreferencesCall {

    /**
     * Passed back to the presenter unchanged so it can tell its requests apart.
     */
    public String requestTag;
    public final String url;
    public final String authToken;
    /**
     * The logging tag; getClass gives a subclass its own name.
     */
    public String className = getClass().getSimpleName();
    /**
     * Sent as the body only by savePreferences; fetchPreferences only logs it.
     */
    public final UserPreferencesResponse requestModel;
    /**
     * When this is null, successful results are dropped silently; the error path does not use it.
     */
    public UserPreferencesCallback presenter;

    public UserPreferencesCall(UserPreferencesResponse requestModel,String url, String authToken) {
        this.requestModel = requestModel;
        this.url = url;
        this.authToken = authToken;
    }

    /**
     * A GET with no body, so requestModel affects nothing but the log.
     */
    public void fetchPreferences() {
        try {
            // Log request data
            logRequest(requestModel);

            // Make API call to get user preferences
            Call<UserPreferencesResponse> call = ServiceCall.getApiService().getUserPreferences(url, authToken);
            // enqueue returns at once, and the callbacks below run later, when the response
            // arrives.
            call.enqueue(new Callback<UserPreferencesResponse>() {
                @Override
                public void onResponse(Call<UserPreferencesResponse> call, Response<UserPreferencesResponse> response) {
                    // The success path does not stop the progress dialog here.
                    if (response.isSuccessful()) {
                        AppHelper.getInstance().logDebug(className, "onResponse:" + response.message());
                        if (presenter != null) {
                            presenter.onPreferencesUpdated(requestTag, response.message(), response.body());
                        }
                    } else {
                        // The dialog is stopped before the activity is finished and its references
                        // cleared.
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        AppHelper.getInstance().logDebug(className, "onResponse: not success:" + response.message());
                        // Clearing the activity and listener after finishing keeps a closed screen
                        // from being reached through AppDataContainer.
                        if (AppDataContainer.getInstance().getPreferencesActivity() != null) {
                            AppDataContainer.getInstance().getPreferencesActivity().finish();
                            AppDataContainer.getInstance().setPreferencesActivity(null);
                            AppDataContainer.getInstance().setPreferencesListener(null);
                        }
                        // The event tag names the request that failed, matching the one in
                        // savePreferences.
                        CleverTapEvents.getInstance().sendForceLogoutEvent("GetUserPreferencesRequest");
                    }
                }

                @Override
                public void onFailure(Call<UserPreferencesResponse> call, Throwable t) {
                    // No retry, no presenter callback and no forced logout; the activity stays
                    // open.
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                }
            });
        } catch (Exception e) {
            // Catches errors raised while building or enqueuing the call, and stops the dialog so
            // it does not stay open.
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logException(null, e);
        }
    }

    public void savePreferences() {
        try {
            // Log request data
            logRequest(requestModel);
            AppHelper.getInstance().logDebug(className,"PREFERENCES TAG"+className+" , message:"+requestModel);
            // requestModel is sent as the JSON body.
            Call<UserPreferencesResponse> call = ServiceCall.getApiService().updateUserPreferences(url, authToken, requestModel);
            call.enqueue(new Callback<UserPreferencesResponse>() {
                @Override
                public void onResponse(Call<UserPreferencesResponse> call, Response<UserPreferencesResponse> response) {
                    if (response.isSuccessful()) {
                        AppHelper.getInstance().logDebug(className, "onResponse:" + response.message());
                        if(presenter!=null){
                            presenter.onPreferencesLoaded(requestTag,response.message(),response.body());
                        }
                    } else {
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        AppHelper.getInstance().logDebug(className, "onResponse: not success:" + response.message());
                        if (AppDataContainer.getInstance().getPreferencesActivity() != null) {
                            AppDataContainer.getInstance().getPreferencesActivity().finish();
                            AppDataContainer.getInstance().setPreferencesActivity(null);
                            AppDataContainer.getInstance().setPreferencesListener(null);
                        }
                        CleverTapEvents.getInstance().sendForceLogoutEvent("setUserPreferencesRequest");
                    }
                }

                @Override
                public void onFailure(Call<UserPreferencesResponse> call, Throwable t) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                }
            });
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * The URL is always logged, the model only when it is non-null, and the token never; final
     * keeps subclasses from changing this.
     */
    public final void logRequest(Object requestModel) {
        AppHelper.getInstance().logDebug(className, "url:" + url);
        if (requestModel != null) {
            String jsonString = new Gson().toJson(requestModel);
            AppHelper.getInstance().logDebug(className, "model:" + jsonString);
        }
    }

    /**
     * Both fields are read when a response arrives, not when the request is made.
     */
    public void setCallback(UserPreferencesCallback callback, String requestTag) {
        this.presenter = callback;
        this.requestTag = requestTag;
    }
}
