/*
 * Sends the logout request and routes its result, keeping the AppDataContainer loggingOut flag set
 * from just before the call until a callback resets it. On success the body goes to the presenter
 * given to setPresenter, along with logoutTag, so setPresenter must run first. On an HTTP error
 * the service forces a logout itself. On a transport failure it logs out locally and notifies any
 * registered logout callback.
 */
package com.a23.games.hambergermenu.services;

import android.content.Context;

import com.example.games.GamesApplication;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.hambergermenu.model.LogoutDataModel;
import com.a23.games.hambergermenu.presenters.LogoutPresenterImpl;
import com.a23.games.io.ServiceCall;
import com.a23.games.socket.SocketApiEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutService {
    public String customUrl, token;
    public LogoutPresenterImpl presenter;
    /**
     * Passed to the presenter and added to the API error name, so "menu" is logged as
     * "logout_menu".
     */
    public String logoutTag;
   public String logTag= getClass().getSimpleName();


    public LogoutService(String customUrl, String token) {
        // The token is masked in the log line; only the URL is written.
        AppHelper.getInstance().logDebug(logTag,"customurl"+customUrl +"..."+"token"+"<hidden>");
        this.customUrl =customUrl;
        this.token = token;
    }

    public void  logout( final Context context) {
        try {
            // The flag is set before the call is built and is reset on every callback path.
            AppDataContainer.getInstance().setLoggingOut(true);
            Call<LogoutDataModel> call = ServiceCall.getApiService().getLogoutData(
                    customUrl, token);
            call.enqueue(new Callback<LogoutDataModel>() {
                @Override
                public void onResponse(Call<LogoutDataModel> call, Response<LogoutDataModel> response) {
                    AppHelper.getInstance().logDebug(logTag,"onResponse:" + response);
                    AppHelper.getInstance().logDebug(logTag,"onResponse.body:" + response.body());
                    if (response.isSuccessful()) {
                        AppHelper.getInstance().logMessage("response.body" + response.body() +
                                "..." + "message" + response.message());
                        presenter.onLogoutResponse(response.body(), context, logoutTag);
                        // The flag is cleared only after the presenter has handled the response.
                        AppDataContainer.getInstance().setLoggingOut(false);
                    } else {
                        VersionUpdateHelper.getInstance().stopProgressDialog2();
                        AppHelper.getInstance().logDebug(logTag, "onResponse: not success:" + response.message());
                        CommunicationHandler.getInstance().processLogout(GamesApplication.appContext,"API fail");

                        AppDataContainer.getInstance().getAnalyticsTracker().logApiError("","API fail", "logout_"+logoutTag);
                        AppDataContainer.getInstance().setLoggingOut(false);
                    }
                }

                @Override
                public void onFailure(Call<LogoutDataModel> call, Throwable t) {
                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                    // A transport failure still logs out locally, then passes the socket logout
                    // protocol to the logout callback when one is registered.
                    AppHelper.getInstance().performLogout(context, "logout");
                    if(AppDataContainer.getInstance().getLogoutCallback()!=null) {
                        AppDataContainer.getInstance().getLogoutCallback().onLogoutComplete(SocketApiEncoder.getInstance().getLogoutProtocol());
                    }
                    AppDataContainer.getInstance().setLoggingOut(false);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void  setPresenter(LogoutPresenterImpl presenter, String logoutTag){
        this.presenter = presenter;
        this.logoutTag = logoutTag;

    }

}
