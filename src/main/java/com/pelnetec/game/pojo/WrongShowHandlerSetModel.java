/*
 * Holds a status string and a list of card strings; only the card list can be read back, while
 * status can only be set.
 */
package com.pelnetec.game.pojo;

import java.util.List;

public class WrongShowHandlerSetModel {

    private String status;

    private List<String> cardsInfo;
    public List<String> getCardsInfo() {
        return cardsInfo;
    }

    public void setCardsInfo(List<String> cardsInfo) {
        this.cardsInfo = cardsInfo;
    }
    public void setStatus(String status) {
        this.status = status;
    }
}
