/*
 * Wallet balance for one user as Gson reads it, with amounts kept as text except the locked
 * tournament winnings, which are a double. toMap flattens the object into a string map keyed by
 * the JSON names, by writing it out with Gson and reading it back with org.json.
 */
package com.a23.games.login.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class UserBalance {
    @SerializedName("totalBal")
    private String totalBalance;
    @SerializedName("funBal")
    private String funBalance;
    @SerializedName("id")
    private String userId;
    @SerializedName("redeemable")
    private String redeemable;
    @SerializedName("deposit")
    private String deposit;
    @SerializedName("extraCash")
    private String extraCash;
    /**
     * The only numeric field: as a primitive it defaults to 0.0 and is always written by Gson,
     * unlike the text fields, which drop out when null.
     */
    @SerializedName("lockedTourneyWinnings")
    private double lockedTourneyWinnings;
    @SerializedName("bon")
    private String bonus;

    public String getBonus() {
        return bonus;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getExtraCash() {
        return extraCash;
    }

    public String getFunBalance() {
        return funBalance;
    }

    public HashMap<String, String> toMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            Gson gson = new Gson();
            // A plain new Gson() leaves out null fields, so a balance never received gets no key
            // in the map.
            String json = gson.toJson(this);

            JSONObject object = new JSONObject(json);
            Iterator<String> stringIterator = object.keys();

            while (stringIterator.hasNext()) {
                String key = stringIterator.next();
                String balance = object.getString(key);

                // Keys are the serialized names, so a totalBalance of "250.00" lands as totalBal →
                // "250.00", not under totalBalance.
                if (!key.equalsIgnoreCase("")) {
                    hashMap.put(key, balance);
                }
            }

        } catch (Exception e) {
            // A failure is only printed; entries added before it stay, so the returned map can be
            // partial but is never null.
            e.printStackTrace();
        }

        return hashMap;
    }

    public String getRedeemable() {
        return redeemable;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "UserBalance{" +
                "totalBal='" + totalBalance + '\'' +
                ", funBal='" + funBalance + '\'' +
                ", id='" + userId + '\'' +
                ", redeemable='" + redeemable + '\'' +
                ", deposit='" + deposit + '\'' +
                ", extraCash='" + extraCash + '\'' +
                ", lockedTourneyWinnings=" + lockedTourneyWinnings +
                ", bon=" + bonus +
                '}';
    }
}
