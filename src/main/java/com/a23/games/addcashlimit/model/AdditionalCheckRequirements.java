/*
 * Nested object in the limits reply. It holds a set of activation, verification and
 * document-upload flags, plus metadata for the record. The JSON keys for the flags start with
 * "is"; the Java booleans drop that prefix and the getters add it back.
 */
package com.a23.games.addcashlimit.model;

import com.google.gson.annotations.SerializedName;

public class AdditionalCheckRequirements
{
    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("s_key")
    private String sKey;

    @SerializedName("updatedBy")
    private String updatedBy;

    /**
     * Primitive booleans, so any flag missing from the reply reads as false, not as unknown.
     */
    @SerializedName("isBankActivated")
    private boolean bankActivated;

    @SerializedName("isExperianActivated")
    private boolean experianActivated;

    @SerializedName("createdBy")
    private String createdBy;

    @SerializedName("isMobileVerified")
    private boolean mobileVerified;

    @SerializedName("isMobileActivated")
    private boolean mobileActivated;

    @SerializedName("_id")
    private String id;

    @SerializedName("isKYCActivated")
    private boolean kycActivated;

    @SerializedName("isKYCVerified")
    private boolean kycVerified;

    @SerializedName("isIncomeDocumentUploaded")
    private boolean incomeDocumentUploaded;

    @SerializedName("isExperianDocumentUploaded")
    private boolean experianDocumentUploaded;

    @SerializedName("slabName")
    private String slabName;

    @SerializedName("updatedAt")
    private String updatedAt;

    public boolean isBankActivated()
    {
        return bankActivated;
    }

    public boolean isExperianActivated()
    {
        return experianActivated;
    }

    public boolean isKycActivated()
    {
        return kycActivated;
    }

    public boolean isExperianDocumentUploaded()
    {
        return experianDocumentUploaded;
    }

    public boolean isIncomeDocumentUploaded()
    {
        return incomeDocumentUploaded;
    }

    /**
     * Reads the same kycActivated field as isKycActivated, so the two getters always return the
     * same value.
     */
    public boolean isKycActivatedStatus()
    {
        return kycActivated;
    }

    public boolean isMobileActivated()
    {
        return mobileActivated;
    }

    public boolean isMobileVerified()
    {
        return mobileVerified;
    }

    /**
     * Only the two document-upload flags have setters, so they are the only flags the app can
     * change after parsing.
     */
    public void setExperianDocumentUploaded(boolean experianDocumentUploaded)
    {
        this.experianDocumentUploaded = experianDocumentUploaded;
    }

    public void setIncomeDocumentUploaded(boolean incomeDocumentUploaded)
    {
        this.incomeDocumentUploaded = incomeDocumentUploaded;
    }
}
