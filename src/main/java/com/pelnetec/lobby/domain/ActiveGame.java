/*
 * Serializable record of a game the player is in, holding game and table IDs, the server type,
 * whether it is a tournament along with its start model and tourney ID, a previous host and port,
 * the game definition status and an activity index. Java serialization also writes the referenced
 * TourneyStartModel and GameDefStatus, so those must be serializable whenever they are set.
 */
package com.pelnetec.lobby.domain;

import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel;

import java.io.Serializable;

public class ActiveGame implements Serializable {
    private String gameID;
    private String tableID;
    /**
     * serverType has a setter but no getter.
     */
    private String serverType;
    private boolean tourneyGame;
    private TourneyStartModel tourneyStartModel;
    private String oldHost;
    /**
     * Stays 0 until setOldPort is called.
     */
    private int oldPort;
    /**
     * tourneyID has a getter but no setter, so it is null unless assigned some other way.
     */
    private String tourneyID;
    /**
     * A new instance reports -1 until setGameActivityIndex is called.
     */
    private int gameActivityIndex = -1;
    private GameDefStatus gameDefStatus;

    public int getGameActivityIndex() {
        return gameActivityIndex;
    }

    public String getGameID() {
        return gameID;
    }

    public String getOldHost() {
        return oldHost;
    }

    public int getOldPort() {
        return oldPort;
    }

    public String getTableID() {
        return tableID;
    }

    public String getTourneyID() {
        return tourneyID;
    }

    public TourneyStartModel getTourneyStartModel() {
        return tourneyStartModel;
    }

    public boolean isTourneyGame() {
        return tourneyGame;
    }

    public void setGameActivityIndex(int gameActivityIndex) {
        this.gameActivityIndex = gameActivityIndex;
    }

    public GameDefStatus getGameDefStatus() {
        return gameDefStatus;
    }

    public void setGameDefStatus(GameDefStatus gameDefStatus) {
        this.gameDefStatus = gameDefStatus;
    }

    public void setTourneyGame(boolean tourneyGame) {
        this.tourneyGame = tourneyGame;
    }

    public void setGameID(String gameID) {
        this.gameID = gameID;
    }

    public void setTourneyStartModel(TourneyStartModel tourneyStartModel) {
        this.tourneyStartModel = tourneyStartModel;
    }

    public void setOldHost(String oldHost) {
        this.oldHost = oldHost;
    }

    public void setOldPort(int oldPort) {
        this.oldPort = oldPort;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public void setTableID(String tableID) {
        this.tableID = tableID;
    }
}
