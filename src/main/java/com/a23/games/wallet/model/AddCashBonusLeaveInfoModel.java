/*
 * Carries three display strings that Gson parses and
 * AddCashResponseModel.getAddCashBackClickDialogInfo() returns. There are only getters, so the
 * values stay as parsed, and any key missing from the JSON makes its getter return null.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class AddCashBonusLeaveInfoModel {

    public String getButtonLeftText() {
        return buttonLeftText;
    }

    public String getButtonRightText() {
        return buttonRightText;
    }

    public String getTitle() {
        return title;
    }

    @SerializedName("title")
    String title;

    @SerializedName("buttonLeftText")
    String buttonLeftText;

    @SerializedName("buttonRightText")
    String buttonRightText;

    @Override
    public String toString() {
        return "AddCashBonusLeaveInfoModel{" +
                "title='" + title + '\'' +
                ", buttonLeftText='" + buttonLeftText + '\'' +
                ", buttonRightText='" + buttonRightText + '\'' +
                '}';
    }
}
