/*
 * Carries an ErrorModel and a ListOfBonus under separate keys. Gson fills whichever keys arrive,
 * so either getter may return null and callers should test both.
 */
package com.a23.games.wallet.model;

import com.a23.games.login.model.ErrorModel;
import com.google.gson.annotations.SerializedName;

public class VoucherCodeData {
    @SerializedName("error")
    private ErrorModel error;

    @SerializedName("bonusCodeResponse")
    private ListOfBonus bonusCodeResponse;

    public ListOfBonus getBonusCodeResponse() {
        return bonusCodeResponse;
    }

    public ErrorModel getError() {
        return error;
    }



    @Override
    public String toString() {
        return "VoucherCodeData{" +
                "error=" + error +
                ", bonusCodeResponse=" + bonusCodeResponse +
                '}';
    }
}
