package com.a23.games.common;

/** Receives the leaderboard API answer: the raw response on success, the error text on failure. */
public interface LeaderboardListener {
    void onSuccess(String apiResponse);

    void onFailure(String apiResponse);
}
