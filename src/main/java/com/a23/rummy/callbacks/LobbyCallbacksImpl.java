package com.a23.rummy.callbacks;

import android.app.Activity;

import com.a23.rummy.review.ReviewUtilBase;
import com.pelnetec.startup.listeners.LobbyCallbacks;

/**
 * Lobby lifecycle feeds the review prompt: eligible only between resume and stop, and the activity
 * is held only from start until the next stop.
 */
public class LobbyCallbacksImpl implements LobbyCallbacks {
    @Override
    public void onLobbyCreated(Activity activity) {
        //nothing to do here
    }

    @Override
    public void onLobbyStarted(Activity activity) {
        // Keeps the started lobby activity as the review target until the lobby stops.
        ReviewUtilBase.setActivity(activity);
    }

    @Override
    public void onLobbyResumed(Activity activity) {
        ReviewUtilBase.setEligible(true);
    }

    @Override
    public void onLobbyPaused(Activity activity) {
        // Keeps the pausing lobby activity as the review target; it is released by
        // onLobbyStopped.
        ReviewUtilBase.setActivity(activity);
    }

    @Override
    public void onLobbyStopped(Activity activity) {
        ReviewUtilBase.setEligible(false);
        ReviewUtilBase.setActivity(null);
    }

    @Override
    public void onLobbyDestroyed(Activity activity) {
        //nothing to do here
    }
}
