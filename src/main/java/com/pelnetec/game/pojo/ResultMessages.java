/*
 * Set of result message strings read by Gson, one per outcome: won, lose, drop, rejoin, waiting,
 * wrong show, round and tie breaker. It also holds next-game-timer variants for won, lose, drop
 * and wrong show. Each getter returns its field unchanged, and any key missing from the JSON
 * leaves its getter returning null.
 */
package com.pelnetec.game.pojo;

import com.google.gson.annotations.SerializedName;

public class ResultMessages {

    @SerializedName("won")
    private String won;
    @SerializedName("lose")
    private String lose;
    @SerializedName("drop")
    private String drop;
    @SerializedName("rejoin")
    private String rejoin;
    @SerializedName("waiting")
    private String waiting;
    @SerializedName("wrongshow")
    private String wrongshow;
    @SerializedName("round")
    private String round;
    @SerializedName("won_next_game_timer")
    private String wonNextGameTimer;
    @SerializedName("lose_next_game_timer")
    private String loseNextGameTimer;
    @SerializedName("drop_next_game_timer")
    private String dropNextGameTimer;
    @SerializedName("wrongshow_next_game_timer")
    private String wrongShowNextGameTimer;
    /**
     * lose_no_rank and tie_breaker keep the JSON spelling as field names, while their getters are
     * getLoseNoRank and getTieBreaker.
     */
    @SerializedName("lose_no_rank")
    private String lose_no_rank;
    @SerializedName("lost_well_played")
    private String lostWellPlayed;
    @SerializedName("tie_breaker")
    private String tie_breaker;

    public String getDrop() {
        return drop;
    }

    public String getDropNextGameTimer() {
        return dropNextGameTimer;
    }

    public String getLose() {
        return lose;
    }

    public String getLoseNextGameTimer() {
        return loseNextGameTimer;
    }

    public String getLoseNoRank() {
        return lose_no_rank;
    }

    public String getLostWellPlayed() {
        return lostWellPlayed;
    }

    public String getRejoin() {
        return rejoin;
    }

    public String getRound() {
        return round;
    }

    public String getTieBreaker() {
        return tie_breaker;
    }

    public String getWaiting() {
        return waiting;
    }

    public String getWon() {
        return won;
    }

    public String getWonNextGameTimer() {
        return wonNextGameTimer;
    }

    public String getWrongShowNextGameTimer() {
        return wrongShowNextGameTimer;
    }

    public String getWrongshow() {
        return wrongshow;
    }
}
