/*
 * UI model marking whether the lobby has an update, false until set, and for which game sub type.
 */
package com.pelnetec.lobby.model;

import com.lordetia.client.Handler.UIModel;

public class LobbyUpdateModel implements UIModel {
    private boolean anyUpdate = false;
    private String gameSubType;

    public void setAnyUpdate(boolean anyUpdate) {
        this.anyUpdate = anyUpdate;
    }

    public void setGameSubType(String gameSubType) {
        this.gameSubType = gameSubType;
    }
}
