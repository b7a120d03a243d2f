/*
 * Gson model implementing UIModel. It holds the JSON "type" string and reads the "data" object
 * into a WrongShowTipModel, which getTipModel exposes.
 */
package com.pelnetec.game.pojo;

import com.lordetia.client.Handler.UIModel;
import com.google.gson.annotations.SerializedName;

public class AlgoSuggestedCardsData implements UIModel {
    @SerializedName("type")
    public String type;
    @SerializedName("data")
    public WrongShowTipModel tipModel;

    public WrongShowTipModel getTipModel() {
        return tipModel;
    }

    @Override
    public String toString() {
        return "AlgoSuggestedCardsData{" +
                "type='" + type + '\'' +
                ", tipModel=" + tipModel +
                '}';
    }
}
