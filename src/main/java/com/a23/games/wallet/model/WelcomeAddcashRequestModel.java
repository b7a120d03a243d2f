/*
 * Gson-mapped model for a welcome add-cash request. It holds the amount, bonus codes, GST bonus
 * flags and segment, a fraud flag, deposit, GST percentage and data, locked and instant bonus, the
 * add-cash process path, GST amount and the welcome source and screen. The class has getters only,
 * so its values come from deserialization. Each of the three boolean fields has both an is-style
 * and a get-style getter, and both read the same field.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class WelcomeAddcashRequestModel {

    /**
     * Gson calls this no-argument constructor when it exists. A key missing from the JSON
     * therefore leaves its field at the Java default: null for object fields and 0 or false for
     * primitives.
     */
    public WelcomeAddcashRequestModel() {
    }

    @SerializedName("type")
    private String type;

    /**
     * amount is a boxed Double, so a missing key reads back as null from getAmount. deposit and
     * the bonus doubles read back as 0.0 instead.
     */
    @SerializedName("amount")
    private Double amount;

    @SerializedName("bonusCode")
    private String bonusCode;

    @SerializedName("gstBonusCode")
    private String gstBonusCode;

    @SerializedName("gstBonusDataOnAddCashPage")
    private boolean gstBonusDataOnAddCashPage;

    @SerializedName("gstBonusGivenFlag")
    private boolean gstBonusGivenFlag;

    @SerializedName("gstSegment")
    private String gstSegment;

    @SerializedName("rneFraudFlag")
    private boolean rneFraudFlag;

    @SerializedName("deposit")
    private double deposit;

    /**
     * The JSON key is the all-lower-case gstpercentage; only the Java field name is camel-cased.
     */
    @SerializedName("gstpercentage")
    private float gstPercentage;

    @SerializedName("gstData")
    GSTData gstData;
    public String getAddCashProcessPath() {
        return addCashProcessPath;
    }

    public Double getAmount() {
        return amount;
    }

    public String getBonusCode() {
        return bonusCode;
    }

    public String getGstBonusCode() {
        return gstBonusCode;
    }

    public GSTData getGstData() {
        return gstData;
    }

    public String getGstSegment() {
        return gstSegment;
    }

    public double getInstantBonus() {
        return instantBonus;
    }

    public double getLockedBonus() {
        return lockedBonus;
    }

    public boolean isGstBonusDataOnAddCashPage() {
        return gstBonusDataOnAddCashPage;
    }

    public boolean isGstBonusGivenFlag() {
        return gstBonusGivenFlag;
    }

    public boolean isRneFraudFlag() {
        return rneFraudFlag;
    }

    @SerializedName("lockedBonus")
    private double lockedBonus;

    @SerializedName("instantBonus")
    private double instantBonus;

    @SerializedName("addCashProcessPath")
    private String addCashProcessPath;

    @SerializedName("gstAmount")
    private double gstAmount;

    @SerializedName("welcomeSource")
    private String welcomeSource;

    @SerializedName("welcomeScreen")
    private String welcomeScreen;

    public String getWelcomeSource() {
        return welcomeSource;
    }

    public String getWelcomeScreen() {
        return welcomeScreen;
    }

    @Override
    public String toString() {
        return "WelcomeAddcashRequestModel{" +
                "type='" + type + '\'' +
                ", amount=" + amount +
                ", bonusCode='" + bonusCode + '\'' +
                ", gstBonusCode='" + gstBonusCode + '\'' +
                ", gstBonusDataOnAddCashPage=" + gstBonusDataOnAddCashPage +
                ", gstBonusGivenFlag=" + gstBonusGivenFlag +
                ", gstSegment='" + gstSegment + '\'' +
                ", rneFraudFlag=" + rneFraudFlag +
                ", deposit='" + deposit + '\'' +
                ", gstpercentage=" + gstPercentage +
                ", gstData=" + gstData +
                ", lockedBonus=" + lockedBonus +
                ", instantBonus=" + instantBonus +
                ", addCashProcessPath='" + addCashProcessPath + '\'' +
                ", gstAmount='" + gstAmount + '\'' +
                '}';
    }

    /**
     * Returns the same value as isGstBonusDataOnAddCashPage, so callers can use either getter
     * naming style.
     */
    public boolean getGstBonusDataOnAddCashPage() {
        return gstBonusDataOnAddCashPage;
    }

    public boolean getGstBonusGivenFlag() {
        return gstBonusGivenFlag;
    }

    public boolean getRneFraudFlag() {
        return rneFraudFlag;
    }
}
