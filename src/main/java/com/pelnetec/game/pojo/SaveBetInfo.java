/*
 * Mutable holder for a name, score and remaining drops, kept as strings and null until set. Score
 * and remaining drops have getters.
 */
package com.pelnetec.game.pojo;

public class SaveBetInfo {

    private String name;
    private String score;
    private String remainingDrops;

    public String getRemainingDrops() {
        return remainingDrops;
    }

    public String getScore() {
        return score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemainingDrops(String remainingDrops) {
        this.remainingDrops = remainingDrops;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
