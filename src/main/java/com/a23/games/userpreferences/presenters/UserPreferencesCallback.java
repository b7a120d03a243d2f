/*
 * Contract for the preferences presenter: two methods start a fetch or a save with an auth token,
 * and two take back a tagged response.
 */
package com.a23.games.userpreferences.presenters;

import com.a23.games.userpreferences.models.UserPreferencesResponse;

public interface UserPreferencesCallback {
    void fetchPreferences(String token);
    void onPreferencesLoaded(String tag, String message, UserPreferencesResponse response);
    void onPreferencesUpdated(String tag, String message, UserPreferencesResponse response);
    void updatePreferences(UserPreferencesResponse request, String token);
}
