/*
 * Holds one player's split details as plain strings (name, winnings, tds, score and split status),
 * set and read through getters and setters with no parsing or checks.
 */
package com.pelnetec.game.pojo;

/**The class splitInfo is used to store the split info
 * about a player.*/
public class SplitInfo {
    private String name;
    private String winnings;
    private String tds;
    private String score;
    /**
     * Starts as an empty string, so getSplitStatus returns "" rather than null before any set,
     * while the other fields stay null until set.
     */
    private String splitStatus = "";

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getSplitStatus() {
        return splitStatus;
    }

    public String getTds() {
        return tds;
    }

    public String getWinnings() {
        return winnings;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSplitStatus(String splitStatus) {
        this.splitStatus = splitStatus;
    }

    public void setTds(String tds) {
        this.tds = tds;
    }

    public void setWinnings(String winnings) {
        this.winnings = winnings;
    }

    @Override
    public String toString() {
        // Leaves splitStatus out of the text.
        return "SplitInfo{" +
                "name='" + name + '\'' +
                ", winnings='" + winnings + '\'' +
                ", tds='" + tds + '\'' +
                ", score='" + score + '\'' +
                '}';
    }
}
