/*
 * Insertion-ordered map from string keys to lists of game results, which also carries a joker
 * string that starts empty rather than null.
 */
package com.pelnetec.game.uimodel;

import com.pelnetec.game.pojo.GameResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LastHandModel  extends LinkedHashMap<String, ArrayList<GameResult>> {

    public String getLasthandJoker() {
        return lasthandJoker;
    }

    public void setLasthandJoker(String lasthandJoker) {
        this.lasthandJoker = lasthandJoker;
    }

    private String lasthandJoker = "";
}
