/*
 * Apxor callbacks where only the opt-out choice is acted on: it is forwarded with the user id as a
 * leaderboard event, while user id updates and event logging are ignored.
 */
package com.a23.rummy.callbacks;

import androidx.annotation.NonNull;

import com.app.games.communication.CommunicationHandler;
import com.pelnetec.startup.listeners.ApxorCallbacks;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public class ApxorCallbacksImpl implements ApxorCallbacks {
    @Override
    public void setUserId(@NotNull String userId) {
    }

    @Override
    public void setOptOut(@NotNull String userId, boolean optOut) {
        CommunicationHandler.getInstance().sendApxorLeaderboardEvent(userId, optOut);
    }

    @Override
    public void logEvent(@NotNull String eventName, @NonNull HashMap<String, Object> events) {
    }

}
