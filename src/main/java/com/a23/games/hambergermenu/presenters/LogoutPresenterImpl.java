/*
 * Sends a logout request to the user service and handles the response. A status code of 1168 runs
 * the app's logout handling: CommunicationHandler.processLogout, any registered logout callback,
 * and a logout message over the socket client when one exists. Any other code shows a toast with
 * the server's error message or a fallback text. One lazily created shared instance is reached
 * through getInstance, and every method catches and prints its own exceptions.
 */
package com.a23.games.hambergermenu.presenters;

import android.content.Context;

import com.example.games.GamesApplication;
import com.a23.games.Utils.VersionUpdateHelper;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.hambergermenu.model.LogoutDataModel;
import com.a23.games.hambergermenu.services.LogoutService;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.socket.SocketApiEncoder;

public class LogoutPresenterImpl implements LogoutPresenter{
    public AppDataContainer appState;
    public static LogoutPresenterImpl instance = null;

    public static LogoutPresenterImpl getInstance(){
        if(instance == null) {
            synchronized (LogoutPresenterImpl.class) {
                if (instance == null) {
                    instance = new LogoutPresenterImpl();
                }
            }
        }
        return instance;
    }

    public LogoutPresenterImpl() {
        appState = AppDataContainer.getInstance();

    }

    @Override
    public void logout(Context context, String requestFrom) {
        try {
            String token = PreferenceHelper.getInstance().getToken();
            // The token goes to the service without a "Bearer " prefix.
            String customUrl = appState.getAppConfig().apiBaseUrl + "a23user/get_logout/";

            LogoutService logoutService = new LogoutService(customUrl, token);
            // requestFrom goes to the service with the presenter and comes back in
            // onLogoutResponse, which passes it to processLogout.
            logoutService.setPresenter(this, requestFrom);
            logoutService.logout(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onLogoutResponse(LogoutDataModel logoutDataModal, Context context, String requestFrom) {
        try {
            // This line dereferences the model, so a null response throws here. Nothing is then
            // stored and no dialog is closed.
            AppHelper.getInstance().logDebug("logoutpresenterimpl","logoutdatamodel"+logoutDataModal.getMessage()+"...statuscode"+logoutDataModal.getStatusCode());
            AppDataContainer.getInstance().setLogoutData(logoutDataModal);
            // The progress dialog and any showing active dialog are closed before the status
            // check, so they close on success and failure alike.
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            if(AppDataContainer.getInstance().getActiveDialog() != null && AppDataContainer.getInstance().getActiveDialog().isShowing())
                AppDataContainer.getInstance().getActiveDialog().dismiss();
            // The status is read back from the model just stored in AppDataContainer and compared
            // case-insensitively with "1168".
            if ("1168".equalsIgnoreCase(AppDataContainer.getInstance().getLogoutData().getStatusCode())) {
                // processLogout receives the application context, not the context passed to
                // logout, together with the original requestFrom.
                CommunicationHandler.getInstance().processLogout(GamesApplication.appContext, requestFrom);
                if(AppDataContainer.getInstance().getLogoutCallback() != null)
                    AppDataContainer.getInstance().getLogoutCallback().onLogout();
                if(AppDataContainer.getInstance().getSocketClient() != null)
                    AppDataContainer.getInstance().getSocketClient().sendMessage(SocketApiEncoder.getInstance().getLogoutProtocol());
            } else {
                // The server's error message is used only when both the error object and its
                // message are non-null; otherwise the fixed "Logout fail" text is shown.
                if (logoutDataModal.getError() != null && logoutDataModal.getError().getMessage() != null)
                    AppHelper.getInstance().showToast(logoutDataModal.getError().getMessage());
                else
                    AppHelper.getInstance().showToast("Logout fail");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
