/*
 * Runs the preferences screen's network round trips. Both fetchPreferences and updatePreferences
 * build a UserPreferencesCall to the same path under the configured base URL, register this
 * presenter as its callback with the label "getProfile", and then start a fetch or a save. The two
 * result handlers either stop the progress dialog and toast the error, or hand the response to the
 * interactor, which reaches the activity through the shared container. Every method catches and
 * logs its own exceptions, so none reach the caller.
 */
package com.a23.games.userpreferences.presenters;

import com.a23.games.Constants.StringConstants;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.activity.PreferencesActivity;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.io.UserPreferencesCall;
import com.a23.games.userpreferences.interactors.UserPreferencesInteractor;
import com.a23.games.userpreferences.models.UserPreferencesResponse;

public class UserPreferencesPresenter implements UserPreferencesCallback {

    public final String tag = this.getClass().getSimpleName();
    public AppDataContainer app = AppDataContainer.getInstance();

    /**
     * The instance is typed as the callback interface, so callers see only the four contract
     * methods.
     */
    public static UserPreferencesCallback instance = null;

    public static UserPreferencesCallback getInstance() {
        if (instance == null) {
            synchronized (UserPreferencesCallback.class) {
                instance = (instance == null) ? new UserPreferencesPresenter() : instance;
            }
        }
        return instance;
    }

    @Override
    public void fetchPreferences(String authToken) {
        try {
            // Opens a loading dialog only when the container holds none or holds one that is
            // hidden. This avoids stacking a second dialog on a visible one.
            if (AppDataContainer.getInstance().getProgressDialog() == null || !AppDataContainer.getInstance().getProgressDialog().isShowing()) {
                VersionUpdateHelper.getInstance().showProgressDialog(AppDataContainer.getInstance().getPreferencesActivity(), StringConstants.loadingMessage);
            }
            // The request reuses the response model and carries only the token.
            UserPreferencesResponse preferencesRequest = new UserPreferencesResponse();
            preferencesRequest.setToken(authToken);
            // The path is appended with no separator, so any trailing slash must come from
            // baseUrl.
            String url = app.getAppConfig().baseUrl + "gamekyc/user_preferences/";
            UserPreferencesCall userPreferencesCall = new UserPreferencesCall(preferencesRequest, url, authToken);
            userPreferencesCall.setCallback(this, "getProfile");
            userPreferencesCall.fetchPreferences();


        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void onPreferencesLoaded(String tag, String message, UserPreferencesResponse preferencesResponse) {
        try {
            // A non-null error takes priority. The dialog is stopped and the error's message is
            // toasted, and the interactor is not called.
            if (preferencesResponse.getError() != null) {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                AppHelper.getInstance().showToast(preferencesResponse.getError().getMessage());
            } else {
                // On success this still goes through the interactor's showError, which logs the
                // response and shows its message with a refresh.
                UserPreferencesInteractor.getInstance().showError(preferencesResponse);
                PreferencesActivity activity = AppDataContainer.getInstance().getPreferencesActivity();
                if(activity!=null) {
                    // The null check guards equalsIgnoreCase. The action is cleared before the
                    // saved message is shown, so a later load does not show it again.
                    if(AppDataContainer.getInstance().getPendingAction()!=null && AppDataContainer.getInstance().getPendingAction().equalsIgnoreCase("lang")) {
                        AppDataContainer.getInstance().setPendingAction(null);
                        activity.showSavedMessage();
                    }
                }
            }
            // Runs after either branch. this.tag is the class name, while the tag parameter is the
            // label the call passed back.
            AppHelper.getInstance().logDebug(this.tag, "handleuserprefrencesresponse:" + preferencesResponse + "...type" + tag);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void onPreferencesUpdated(String tag, String message, UserPreferencesResponse preferencesResponse) {
        try {
            if (preferencesResponse.getError() != null) {
                VersionUpdateHelper.getInstance().stopProgressDialog2();
                AppHelper.getInstance().showToast(preferencesResponse.getError().getMessage());
            } else {
                // Only the success branch logs here, before the response is applied to the screen.
                AppHelper.getInstance().logDebug(this.tag, "handleuserprefrencesresponse:" + preferencesResponse + "...type" + tag);
                UserPreferencesInteractor.getInstance().applyResponse(preferencesResponse);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void updatePreferences(UserPreferencesResponse preferencesResponse, String authToken) {
        try {
            AppHelper.getInstance().logDebug(tag, "PREFERENCES TAG PRESENTER"+ tag+" , message:" + preferencesResponse);
            String url = app.getAppConfig().baseUrl + "gamekyc/user_preferences/";
            UserPreferencesCall updatePreferencesCall = new UserPreferencesCall(preferencesResponse, url, authToken);
            updatePreferencesCall.setCallback(this, "getProfile");
            updatePreferencesCall.savePreferences();
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }


}
