package com.pelnetec.lobby.uithreads;

import android.app.Activity;

import com.pelnetec.rummylobby.activity.RummyLobbyActivity;
import com.pelnetec.tracking.ActivityListener;

/**
 * UI-thread task that refreshes the games list of the open lobby with the latest lobby data.
 * Nothing happens when no lobby is open.
 */
public class LobbyUIThread implements Runnable {

    @Override
    public void run() {
        Activity lobby = ActivityListener.getLobby() == null ? null : ActivityListener.getLobby().get();
        if (lobby instanceof RummyLobbyActivity && !lobby.isFinishing()) {
            RummyLobbyActivity.refreshGamesLobby((RummyLobbyActivity) lobby);
        }
    }
}
