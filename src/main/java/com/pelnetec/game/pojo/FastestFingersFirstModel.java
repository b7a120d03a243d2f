/*
 * Holds one incoming card-set snapshot that Gson reads from JSON: a set id, the hand, open and
 * joker cards, the remaining deck cards and a best count, all kept as strings as sent. It
 * implements UIModel, so it can be passed where that type is expected. Getters return the stored
 * values unchanged, and toString builds a text form for logging.
 */
package com.pelnetec.game.pojo;

import androidx.annotation.NonNull;

import com.lordetia.client.Handler.UIModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class FastestFingersFirstModel implements UIModel {

    @Expose
    @SerializedName("setId")
    private String setId;
    @Expose
    @SerializedName("handCards")
    private String[] handCards;
    @Expose
    @SerializedName("openCard")
    private String openCard;
    @Expose
    @SerializedName("jokerCard")
    private String jokerCard;
    @Expose
    @SerializedName("deckCards")
    private String[] deckCards;
    @Expose
    @SerializedName("bestCount")
    private String bestCount;

    public String getBestCount() {
        return bestCount;
    }

    public String[] getDeckCards() {
        return deckCards;
    }

    public String[] getHandCards() {
        return handCards;
    }

    public String getJokerCard() {
        return jokerCard;
    }

    public String getOpenCard() {
        return openCard;
    }

    public String getSetId() {
        return setId;
    }

    @NonNull
    @Override
    public String toString() {
        // Arrays.toString prints the contents of each array, so ["A","B"] becomes [A, B]. A
        // missing array prints as null instead of throwing.
        return "Incoming FFF model: " + "SetId:" + setId + " "
                + "bestCount: " + bestCount + " "
                + "\nopen card: " + openCard + " " + "Joker:" + jokerCard + " \n "
                + "HandCards: " +     Arrays.toString(handCards)
                + " \n deck cards: " +
                Arrays.toString(deckCards);
    }
}
