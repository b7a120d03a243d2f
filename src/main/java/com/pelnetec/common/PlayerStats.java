package com.pelnetec.common;

import com.pelnetec.preferences.AppDataPref;

/**
 * The player's own play counts, kept in the app preferences: a game counts as played when its
 * result ends at the table.
 */
public class PlayerStats {

    public int getGamesPlayed() {
        return AppDataPref.getInstance().getGamesPlayed();
    }

    public void onGamePlayed() {
        AppDataPref.getInstance().incrementGamesPlayed();
    }
}
