/*
 * Runs a token-validation call asynchronously and reports the outcome to
 * CommunicationHandler.onSilentLoginResult. A success flag of true is reported only for an HTTP
 * success whose body has no error. An HTTP error status is reported as false at once. Transport
 * failures are retried after a 2 second delay until retryCount reaches 3. The counter belongs to
 * the helper instance and nothing in this class resets it, so every call on the same instance
 * draws on one retry budget.
 */
package com.a23.games.io;

import android.os.Handler;

import com.a23.games.common.AppHelper;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.login.model.ValidTokenResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiRetryHelper {
    /**
     * Number of retries made so far on this instance; read and incremented from the callbacks.
     */
    public int retryCount = 0;

    public void fetchDataWithRetry2(Call<ValidTokenResponseModel> call) {

        AppHelper.getInstance().logDebug(ApiRetryHelper.class.getSimpleName(),"fetchDataWithRetry():"+retryCount);

        // A Retrofit Call runs only once, so each attempt enqueues a clone; this also works on
        // retries, which pass the already executed call back in.
        Call<ValidTokenResponseModel> clonedCall = call.clone();

        clonedCall.enqueue(new Callback<ValidTokenResponseModel>() {
            @Override
            public void onResponse(Call<ValidTokenResponseModel> call, Response<ValidTokenResponseModel> response) {
                if (response.isSuccessful()) {
                    AppHelper.getInstance().logDebug(ApiRetryHelper.class.getSimpleName(),"executeTokenValidationCheckAPI:"+response.body());
                    // An error field in a successful response still counts as a failed login, and
                    // its text is appended to the reported message.
                    if(response.body().getError()!=null){
                        CommunicationHandler.getInstance().onSilentLoginResult(false, "get_game_config, "+response.body().getError());
                    }else {
                        CommunicationHandler.getInstance().onSilentLoginResult(true, "success");
                    }
                } else {
                    // Non-2xx responses are never retried; only onFailure schedules another
                    // attempt.
                    AppHelper.getInstance().logDebug(ApiRetryHelper.class.getSimpleName(), "onResponse: not success:" + response.message());
                    CommunicationHandler.getInstance().onSilentLoginResult(false, "get_game_config, onResponse.else"+ response.message());
                }
            }

            @Override
            public void onFailure(Call<ValidTokenResponseModel> call, Throwable t) {
                AppHelper.getInstance().logDebug(ApiRetryHelper.class.getSimpleName(),"onFailure():"+retryCount);
                // Check if maximum retries reached
                if (retryCount < 3) {
                    // Starting from 0, the counter allows four attempts in all: the first plus
                    // three retries. The fourth failure reports retry count 3. The no-argument
                    // Handler posts to the looper of the thread running this callback.
                    retryCount++;
                    // Retry after a delay (here delay = 2000 milliseconds)
                    new Handler().postDelayed(() -> retry(call), 2000);
                } else {
                    // Maximum retries reached, report the failure
                    CommunicationHandler.getInstance().onSilentLoginResult(false, "get_game_config,"+"onFailure().retry:"+retryCount);
                }
            }

            // Recursing into fetchDataWithRetry2 clones the call again and logs the updated count.
            private void retry(Call<ValidTokenResponseModel> call) {
                fetchDataWithRetry2(call);

            }
        });
    }

}
