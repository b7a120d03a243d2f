/*
 * Forwards a preferences response to the preferences screen held by the shared app data container,
 * either to apply its values or to log it and show its message with a refresh. One lazily created
 * instance serves all callers. Each call looks up the activity at that moment, not when the
 * instance is built.
 */
package com.a23.games.userpreferences.interactors;

import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.userpreferences.models.UserPreferencesResponse;

public class UserPreferencesInteractor {
    public static UserPreferencesInteractor instance = null;

    /**
     * Creates the instance on the first call. The second null check inside the lock stops two
     * threads that both passed the outer check from each creating one.
     */
    public static UserPreferencesInteractor getInstance() {
        if (instance == null) {
            synchronized (UserPreferencesInteractor.class) {
                instance = (instance == null) ? new UserPreferencesInteractor() : instance;
            }
        }
        return instance;
    }

    public final AppDataContainer app = AppDataContainer.getInstance();

    public void applyResponse(UserPreferencesResponse preferencesResponse) {
        app.getPreferencesActivity().applyResponse(preferencesResponse);
    }

    /**
     * Logs the whole response through its toString but passes only the message text to the
     * activity.
     */
    public void showError(UserPreferencesResponse preferencesResponse) {
        AppHelper.getInstance().logDebug("Error Message", preferencesResponse.toString());
        app.getPreferencesActivity().showMessageAndRefresh(preferencesResponse.getMessage());
    }
}
