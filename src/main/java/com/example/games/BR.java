package com.example.games;

/**
 * Data binding ids.
 */
public class BR {
    /**
     * Id zero stands for every binding at once, so it is not a field id of its own.
     */
    public static final int ALL_ID = 0;
    public static final int FIRST_ID = 1;
}
