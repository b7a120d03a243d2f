/*
 * Holds one leaderboard row, with rank, player name and chips all kept as text. Two flags travel
 * with each row: isLevelHeader marks it as a header row, and myStats is a separate marker.
 */
package com.pelnetec.lobby.pojo.tourney;

public class LeaderBoard {
    private String rank;
    private String playerName;
    private String chips;
    /**
     * Defaults to an empty string rather than null, so getLevelName is non-null until setLevelName
     * is given null.
     */
    private String levelName = "";
    private boolean isLevelHeader;
    private boolean myStats;

    public String getChips() {
        return chips;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getRank() {
        return rank;
    }

    public boolean isLevelHeader() {
        return isLevelHeader;
    }

    public boolean isMyStats() {
        return myStats;
    }

    public void setChips(String chips) {
        this.chips = chips;
    }

    /**
     * The setter's parameter is named levelHeader but writes the isLevelHeader field that
     * isLevelHeader() returns.
     */
    public void setLevelHeader(boolean levelHeader) {
        isLevelHeader = levelHeader;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMyStats(boolean myStats) {
        this.myStats = myStats;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
