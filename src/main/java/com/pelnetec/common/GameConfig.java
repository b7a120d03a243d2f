package com.pelnetec.common;

/**
 * Table rules the game screens share: a hand whose count is at or below the least-count score
 * (zero points by the rules of rummy) can be declared.
 */
public class GameConfig {

    private int leastCountScore = 0;

    public int getLeastCountScore() {
        return leastCountScore;
    }

    public void setLeastCountScore(int leastCountScore) {
        this.leastCountScore = leastCountScore;
    }
}
