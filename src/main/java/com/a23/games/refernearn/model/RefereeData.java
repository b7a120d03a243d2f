/*
 * Describes one referred friend as read by Gson: names, earnings, status, activity and expiry, a
 * max-level flag and a list of per-event bonus details. All fields except bonusDetails are private
 * and read through getters; bonusDetails is package-private, so classes in this package can also
 * reach it directly.
 */
package com.a23.games.refernearn.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefereeData {

    @SerializedName("refereeName")
    private String refereeName;
    @SerializedName("userName")
    private String userName;
    /**
     * A long here and an int for the per-friend potential; a JSON value with a fraction such as
     * 1.5 makes Gson throw when it parses either field.
     */
    @SerializedName("totalEarningsFromReferee")
    private long totalEarningsFromReferee;
    @SerializedName("status")
    private String status;
    @SerializedName("lastActive")
    private String lastActive;
    /**
     * Kept as text, so any day arithmetic requires the caller to parse it first.
     */
    @SerializedName("expiryDays")
    private String expiryDays;
    @SerializedName("maxAceLevel")
    private boolean maxAceLevel;

    @SerializedName("remainingPotentialEarningsPerFriend")
    private int remainingPotentialEarningsPerFriend;

    /**
     * Returns the list object itself, so a caller's changes show up in this instance; it is null
     * when the key is absent.
     */
    public List<RefereeTransactionDetails> getBonusDetails() {
        return bonusDetails;
    }

    @SerializedName("bonusDetails")
    List<RefereeTransactionDetails> bonusDetails;

    public String getExpiryDays() {
        return expiryDays;
    }

    public String getLastActive() {
        return lastActive;
    }

    public String getRefereeName() {
        return refereeName;
    }

    public int getRemainingPotentialEarningsPerFriend() {
        return remainingPotentialEarningsPerFriend;
    }

    public String getStatus() {
        return status;
    }

    public long getTotalEarningsFromReferee() {
        return totalEarningsFromReferee;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * False when the key is missing, since a boolean field keeps its default.
     */
    public boolean isMaxAceLevel() {
        return maxAceLevel;
    }

    /**
     * userName is not printed although it has a getter.
     */
    @Override
    public String toString() {
        return "RefereeData{" +
                "refereeName='" + refereeName + '\'' +
                ", totalEarningsFromReferee=" + totalEarningsFromReferee +
                ", status='" + status + '\'' +
                ", lastActive='" + lastActive + '\'' +
                ", expiryDays='" + expiryDays + '\'' +
                ", maxAceLevel=" + maxAceLevel +
                ", bonusDetails=" + bonusDetails +
                ", remainingPotentialEarningsPerFriend=" + remainingPotentialEarningsPerFriend +
                '}';
    }
}
