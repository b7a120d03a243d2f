/*
 * Extends BaseResponce, and its public fields carry no SerializedName, so Gson takes each JSON key
 * from the field name under its default naming policy. Renaming a field therefore changes the key
 * it reads.
 */
package com.a23.games.wallet.model;

import com.a23.games.login.model.BaseResponce;

public class CouponsData extends BaseResponce {
    public String couponId;
    public String description;
    public int minAmount;
    public String couponsCode;
    public String expiry;

    @Override
    public String toString() {
        return "CouponsData{" +
                "couponId='" + couponId + '\'' +
                ", description='" + description + '\'' +
                ", minAmount=" + minAmount +
                ", couponsCode='" + couponsCode + '\'' +
                ", expiry='" + expiry + '\'' +
                '}';
    }
}
