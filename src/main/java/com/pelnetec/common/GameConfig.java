package com.pelnetec.common;

/**
 * Table rules the game screens share: a hand whose count is at or below the least-count score
 * (zero points by the rules of rummy) can be declared.
 */
public class GameConfig {

    private static final int LEAST_COUNT_SCORE = 0;

    public int getLeastCountScore() {
        return LEAST_COUNT_SCORE;
    }
}
