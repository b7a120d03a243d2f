/*
 * Holds card details that Gson fills from snake_case JSON keys into public camelCase fields. There
 * are no getters or setters, so code reads and writes the fields directly. toString prints every
 * field under its JSON key name, so logged output lines up with the raw payload.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class Card{
    @SerializedName("card_reference")
    public String cardReference;
    @SerializedName("card_type")
    public String cardType;
    @SerializedName("expiry_year")
    public String expiryYear;
    @SerializedName("expiry_month")
    public String expiryMonth;
    /**
     * usingSavedCard, savedToLocker and usingToken are primitive booleans, so a missing key reads
     * as false.
     */
    @SerializedName("using_saved_card")
    public boolean usingSavedCard;
    @SerializedName("card_fingerprint")
    public String cardFingerprint;
    @SerializedName("saved_to_locker")
    public boolean savedToLocker;
    @SerializedName("card_issuer")
    public String cardIssuer;
    @SerializedName("using_token")
    public boolean usingToken;
    @SerializedName("card_brand")
    public String cardBrand;
    /**
     * Kept as a String, so leading zeros such as 0042 are kept; a numeric type would drop them.
     */
    @SerializedName("last_four_digits")
    public String lastFourDigits;
    @SerializedName("card_isin")
    public String cardIsin;
    @SerializedName("name_on_card")
    public String nameOnCard;

    @Override
    public String toString() {
        return "Card{" +
                "card_reference='" + cardReference + '\'' +
                ", card_type='" + cardType + '\'' +
                ", expiry_year='" + expiryYear + '\'' +
                ", expiry_month='" + expiryMonth + '\'' +
                ", using_saved_card=" + usingSavedCard +
                ", card_fingerprint='" + cardFingerprint + '\'' +
                ", saved_to_locker=" + savedToLocker +
                ", card_issuer='" + cardIssuer + '\'' +
                ", using_token=" + usingToken +
                ", card_brand='" + cardBrand + '\'' +
                ", last_four_digits='" + lastFourDigits + '\'' +
                ", card_isin='" + cardIsin + '\'' +
                ", name_on_card='" + nameOnCard + '\'' +
                '}';
    }
}
