/*
 * Holds one bonus entry that Gson fills from JSON by the annotated keys; every field is a private
 * string with no accessor, so only reflection reads or writes them.
 */
package com.a23.games.refernearn.model;

import com.google.gson.annotations.SerializedName;

public class BonusList {
    @SerializedName("updatedAt")
    private String updatedAt;
    @SerializedName("description")
    private String description;
    @SerializedName("_id")
    private String id;
    @SerializedName("amount")
    private String amount;
    @SerializedName("userID")
    private String userId;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("type")
    private String type;
}
