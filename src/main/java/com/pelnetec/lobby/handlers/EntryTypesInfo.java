package com.pelnetec.lobby.handlers;

import com.google.gson.annotations.SerializedName;

/**
 * One entry option of a tourney, read by Gson from the "entryTypes" list: its type ("cash",
 * "acepoint", ...), the amount to pay ("0" or "free" when none) and the amount's type.
 */
public class EntryTypesInfo {

    @SerializedName("type")
    private String type;

    @SerializedName("amount")
    private String amount;

    @SerializedName("amountType")
    private String amountType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EntryTypesInfo)) return false;
        EntryTypesInfo that = (EntryTypesInfo) o;
        return java.util.Objects.equals(type, that.type) && java.util.Objects.equals(amount, that.amount)
                && java.util.Objects.equals(amountType, that.amountType);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(type, amount, amountType);
    }

    @Override
    public String toString() {
        return "EntryTypesInfo{type=" + type + ", amount=" + amount + ", amountType=" + amountType + '}';
    }
}
