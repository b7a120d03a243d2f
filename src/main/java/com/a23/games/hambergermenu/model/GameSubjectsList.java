/*
 * Maps a JSON object keyed by game name to one list of subject strings per game, and leaves a list
 * null when its key is missing.
 */
package com.a23.games.hambergermenu.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameSubjectsList {

    @SerializedName("Poker")
    List<String> poker;

    /**
     * The only field whose name differs from its JSON key by more than letter case, so renaming
     * the key means changing this annotation.
     */
    @SerializedName("A23Games")
    List<String> platformGames;

    @SerializedName("Pool")
    List<String> pool;

    @SerializedName("Others")
    List<String> others;

    @SerializedName("Rummy")
    List<String> rummy;

    @SerializedName("Carrom")
    List<String> carrom;

    @SerializedName("Fantasy")
    List<String> fantasy;

    @SerializedName("SpeedLudo")
    List<String> speedLudo;

    @SerializedName("CallBreak")
    List<String> callBreak;

    /**
     * Labels this list PlatformGames rather than by its JSON key, and prints Others last.
     */
    @Override
    public String toString() {
        return "GameSubjectsList{" +
                "Poker=" + poker +
                ", PlatformGames=" + platformGames +
                ", Pool=" + pool +
                ", Rummy=" + rummy +
                ", Carrom=" + carrom +
                ", Fantasy=" + fantasy +
                ", SpeedLudo=" + speedLudo +
                ", CallBreak=" + callBreak +
                ", Others=" + others +
                '}';
    }
}
