/*
 * Declares six hooks, one for each Android lifecycle stage from creation to destruction, each
 * receiving the Activity.
 */
package com.pelnetec.startup.listeners;

import android.app.Activity;

public interface LobbyCallbacks {

    void onLobbyCreated(Activity activity);

    void onLobbyStarted(Activity activity);

    void onLobbyResumed(Activity activity);

    void onLobbyPaused(Activity activity);

    void onLobbyStopped(Activity activity);

    void onLobbyDestroyed(Activity activity);

}
