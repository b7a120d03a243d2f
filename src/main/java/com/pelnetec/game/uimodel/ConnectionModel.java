/*
 * UIModel holding game and table identifier strings, each null until its setter is called.
 */
package com.pelnetec.game.uimodel;

import com.lordetia.client.Handler.UIModel;

public class ConnectionModel implements UIModel {
    public String getGameID() {
        return gameID;
    }

    public String getTableID() {
        return tableID;
    }

    private String gameID ;
    private String tableID ;
    private String tourneyID ;

    public void setGameID(String gameID) {
        this.gameID = gameID;
    }

    public void setTableID(String tableID) {
        this.tableID = tableID;
    }
}
