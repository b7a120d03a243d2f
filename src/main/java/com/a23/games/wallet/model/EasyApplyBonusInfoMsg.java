/*
 * Carries bonus display text and amounts, nested in BonusResponse and returned by
 * getEasyApplyBonusInfoMsg. Gson fills ten String fields in two parallel groups, instant and
 * locked, each with a message, an up-to message and an amount, plus a locked percent and the
 * shared texts and code. Every field except lockedBonusAmount has a getter, so that one is visible
 * only in toString or to code in this package.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class EasyApplyBonusInfoMsg {

    @SerializedName("bonusUpperInfoMsg")
    String bonusUpperInfoMsg;

    @SerializedName("bonusLowerInfoMsg")
    String bonusLowerInfoMsg;

    @SerializedName("bonusCode")
    String bonusCode;

    @SerializedName("instantBonusMsg")
    String instantBonusMsg;

    @SerializedName("instantBonusUPToMsg")
    String instantBonusUPToMsg;

    /**
     * Amounts and percents are Strings, so a value such as "50" needs parsing, and an absent key
     * gives null, not 0.
     */
    @SerializedName("instantBonusAmount")
    String instantBonusAmount;

    @SerializedName("lockedBonusMsg")
    String lockedBonusMsg;

    @SerializedName("lockedBonusUPToMsg")
    String lockedBonusUPToMsg;

    @SerializedName("lockedBonusAmount")
    String lockedBonusAmount;

    @SerializedName("lockedBonusPercent")
    String lockedBonusPercent;


    /**
     * Getters return the parsed strings unchanged, and there are no setters, so the object cannot
     * be changed through its methods once Gson fills it.
     */
    public String getBonusCode() {
        return bonusCode;
    }

    public String getBonusLowerInfoMsg() {
        return bonusLowerInfoMsg;
    }

    public String getBonusUpperInfoMsg() {
        return bonusUpperInfoMsg;
    }

    public String getInstantBonusAmount() {
        return instantBonusAmount;
    }

    public String getInstantBonusMsg() {
        return instantBonusMsg;
    }

    public String getInstantBonusUPToMsg() {
        return instantBonusUPToMsg;
    }

    public String getLockedBonusMsg() {
        return lockedBonusMsg;
    }

    public String getLockedBonusPercent() {
        return lockedBonusPercent;
    }

    public String getLockedBonusUPToMsg() {
        return lockedBonusUPToMsg;
    }

    @Override
    public String toString() {
        return "EasyApplyBonusInfoMsg{" +
                "bonusUpperInfoMsg='" + bonusUpperInfoMsg + '\'' +
                ", bonusLowerInfoMsg='" + bonusLowerInfoMsg + '\'' +
                ", bonusCode='" + bonusCode + '\'' +
                ", instantBonusMsg='" + instantBonusMsg + '\'' +
                ", instantBonusUPToMsg='" + instantBonusUPToMsg + '\'' +
                ", instantBonusAmount='" + instantBonusAmount + '\'' +
                ", lockedBonusMsg='" + lockedBonusMsg + '\'' +
                ", lockedBonusUPToMsg='" + lockedBonusUPToMsg + '\'' +
                ", lockedBonusAmount='" + lockedBonusAmount + '\'' +
                ", lockedBonusPercent='" + lockedBonusPercent + '\'' +
                '}';
    }
}
