/*
 * Adds table and tourney ids to a server address; only the table id can be read back through a
 * getter here.
 */
package com.pelnetec.lobby.domain;

public class ShardingServerDetails extends ServerDeatils {
    private String tableID;
    private String tourneyID;

    public String getTableID() {
        return tableID;
    }

    public void setTableID(String tableID) {
        this.tableID = tableID;
    }

    public void setTourneyID(String tourneyID) {
        this.tourneyID = tourneyID;
    }
}
