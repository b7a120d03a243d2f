/*
 * Carries happy-hours game-end data (game definition name, game id and cash-back amount, all as
 * text) as a UIModel; only the cash-back amount can be read back.
 */
package com.pelnetec.lobby.pojo.lobby;

import com.lordetia.client.Handler.UIModel;

/**
 * class contains Happy Hours GameEnd details.
 */
public class HappyHoursGameEnd implements UIModel {
    private String gameDefName;

    public void setGameDefName(String gameDefName) {
        this.gameDefName = gameDefName;
    }


    private String cashBackAmount;

    private String gameId;

    public String getCashBackAmount() {
        return cashBackAmount;
    }

    public void setCashBackAmount(String s) {
        this.cashBackAmount = s;
    }

    public void setGameId(String s) {
        this.gameId = s;
    }
}
