/*
 * Describes one add-cash tile parsed by Gson; AddCashResponseModel holds a list of these, and each
 * tile holds a list of AllBonusComponent entries. Amounts such as value, tileMaxAmount and
 * bonusAmount are Strings, so callers must parse them before doing arithmetic. Three setters, for
 * bonusAmount, highlight and tileFlag, let a caller change a tile after parsing.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddCashSuggetions {

    @SerializedName("value")
    String value;

    @SerializedName("bestBonusCode")
    String bestBonusCode;

    @SerializedName("highlight")
    boolean highlight;

    /**
     * extraBonusComponent, tileMaxAmount, userGetAmount and userTileFlag have no getter, so they
     * can be read only through toString or by code in this package.
     */
    @SerializedName("extraBonusComponent")
    String extraBonusComponent;

    @SerializedName("disable")
    boolean disable;

    @SerializedName("tileFlag")
    boolean tileFlag;

    @SerializedName("tileMaxAmount")
    String tileMaxAmount;

    @SerializedName("userGetAmount")
    String userGetAmount;

    @SerializedName("userTileFlag")
    boolean userTileFlag;

    @SerializedName("allBonusComponent")
    List<AllBonusComponent> allBonusComponent;

    @SerializedName("bonusAmount")
    String bonusAmount;

    /**
     * Returns the parsed list itself, not a copy, so edits by a caller change this tile; null when
     * the key is absent.
     */
    public List<AllBonusComponent> getAllBonusComponent() {
        return allBonusComponent;
    }

    public String getBestBonusCode() {
        return bestBonusCode;
    }

    public String getBonusAmount() {
        return bonusAmount;
    }

    public String getValue() {
        return value;
    }

    public boolean getDisable() {
        return disable;
    }

    public boolean getHighlight() {
        return highlight;
    }

    public boolean getTileFlag() {
        return tileFlag;
    }

    /**
     * Replaces the amount sent by the server; getBonusAmount and toString then return the new
     * value.
     */
    public void setBonusAmount(String bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    public void setTileFlag(boolean tileFlag) {
        this.tileFlag = tileFlag;
    }

    @Override
    public String toString() {
        return "AddCashSuggetions{" +
                "value='" + value + '\'' +
                ", bestBonusCode='" + bestBonusCode + '\'' +
                ", highlight=" + highlight +
                ", extraBonusComponent='" + extraBonusComponent + '\'' +
                ", disable=" + disable +
                ", tileFlag=" + tileFlag +
                ", tileMaxAmount='" + tileMaxAmount + '\'' +
                ", userGetAmount='" + userGetAmount + '\'' +
                ", userTileFlag=" + userTileFlag +
                ", allBonusComponent=" + allBonusComponent +
                ", bonusAmount='" + bonusAmount + '\'' +
                '}';
    }
}
