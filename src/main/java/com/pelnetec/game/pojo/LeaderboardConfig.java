/*
 * Mutable leaderboard settings: an enabled flag, a nudge flag, leaderboards keyed by string, and
 * game definition ids. The collections start empty rather than null, and reset returns everything
 * to that starting state.
 */
package com.pelnetec.game.pojo;

import java.util.ArrayList;
import java.util.HashMap;

public class LeaderboardConfig {

    private boolean isEnabled = false;
    private boolean showNudge = false;
    private HashMap<String, LeaderboardModel> leaderboards = new HashMap<>();
    private ArrayList<Integer> gameDefIds = new ArrayList<>();

    public ArrayList<Integer> getGameDefIds() {
        return gameDefIds;
    }

    public HashMap<String, LeaderboardModel> getLeaderboards() {
        return leaderboards;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Clears the current collections in place. A map or list fetched earlier through a getter, or
     * a list handed to setGameDefIds, is emptied as well.
     */
    public void reset()
    {
        isEnabled = false;
        leaderboards.clear();
        gameDefIds.clear();
        showNudge = false;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    /**
     * Stores the caller's list itself; a null here makes a later reset throw NullPointerException.
     */
    public void setGameDefIds(ArrayList<Integer> gameDefIds) {
        this.gameDefIds = gameDefIds;
    }

    public void setShowNudge(boolean showNudge) {
        this.showNudge = showNudge;
    }
}
