package com.pelnetec.lobby.pojo.lobby;

/**
 * A class contains HappyHours details.
 */
public class HappyHours {

    /**
     * Holds only private fields and has no accessors.
     */
    private String gameDefID;

    private String gameID;

    private boolean status;
}
