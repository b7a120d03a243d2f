/*
 * Describes one bonus step for a referee as read by Gson: show flags for the bonus, a button and a
 * tick, the event and amount, header and right-side messages with hints, and a gameplay bonus
 * range. Amounts and range bounds are strings, and all fields are package-private, so this package
 * can set them directly while other code uses the getters.
 */
package com.a23.games.refernearn.model;

import com.google.gson.annotations.SerializedName;

public class RefereeTransactionDetails {
    /**
     * showBonus has no getter, unlike showButton and showTick, so outside this package it shows up
     * only in toString.
     */
    @SerializedName("showBonus")
    boolean showBonus;
    @SerializedName("bonusEvent")
    String bonusEvent;
    @SerializedName("bonusAmount")
    String bonusAmount;
    @SerializedName("headerMsg")
    String headerMsg;
    @SerializedName("headerHintMsg")
    String headerHintMsg;
    @SerializedName("rightSideMsg")
    String rightSideMsg;
    @SerializedName("rightSideHintMsg")
    String rightSideHintMsg;
    /**
     * Both range bounds stay text; compared as strings "9" sorts after "10", so parse them before
     * any range check.
     */
    @SerializedName("minGamePlayBonus")
    String minGamePlayBonus;
    @SerializedName("maxGamePlayBonus")
    String maxGamePlayBonus;
    @SerializedName("showButton")
    boolean showButton;
    @SerializedName("buttonMsg")
    String buttonMsg;
    /**
     * The three booleans default to false when their keys are absent, which hides the bonus,
     * button and tick.
     */
    @SerializedName("showTick")
    boolean showTick;

    public String getBonusAmount() {
        return bonusAmount;
    }

    public String getBonusEvent() {
        return bonusEvent;
    }

    public String getButtonMsg() {
        return buttonMsg;
    }

    public String getHeaderHintMsg() {
        return headerHintMsg;
    }

    public String getHeaderMsg() {
        return headerMsg;
    }

    public String getMaxGamePlayBonus() {
        return maxGamePlayBonus;
    }

    public String getMinGamePlayBonus() {
        return minGamePlayBonus;
    }

    public String getRightSideHintMsg() {
        return rightSideHintMsg;
    }

    public String getRightSideMsg() {
        return rightSideMsg;
    }

    public boolean isShowButton() {
        return showButton;
    }

    public boolean isShowTick() {
        return showTick;
    }

    @Override
    public String toString() {
        return "RefereeTransactionDetails{" +
                "showBonus=" + showBonus +
                ", bonusEvent='" + bonusEvent + '\'' +
                ", bonusAmount='" + bonusAmount + '\'' +
                ", headerMsg='" + headerMsg + '\'' +
                ", headerHintMsg='" + headerHintMsg + '\'' +
                ", rightSideMsg='" + rightSideMsg + '\'' +
                ", rightSideHintMsg='" + rightSideHintMsg + '\'' +
                ", minGamePlayBonus='" + minGamePlayBonus + '\'' +
                ", maxGamePlayBonus='" + maxGamePlayBonus + '\'' +
                ", showButton=" + showButton +
                ", buttonMsg='" + buttonMsg + '\'' +
                ", showTick=" + showTick +
                '}';
    }
}
