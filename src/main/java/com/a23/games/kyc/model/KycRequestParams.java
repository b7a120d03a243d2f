/*
 * Request body built in code through setters and written out by Gson. It has keys for workflow and
 * version, PAN edits, document-support and requirement flags, image URLs, contact data, Aadhaar
 * details and social linking. Only mobile, otp, token and workflowId have getters, so the class is
 * mostly write-only. Flags are Boolean or String objects rather than primitives, so an unset flag
 * stays null. Because Gson omits null fields by default when writing, a request carries only the
 * keys its builder set.
 */
package com.a23.games.kyc.model;

import com.google.gson.annotations.SerializedName;

public class KycRequestParams {
    @SerializedName("version")
    private String version;
    @SerializedName("workflowId")
    private String workflowId;

    /**
     * isNameEdited and isDobEdited are Strings, while detailsEdited below is a Boolean, so the
     * first two are written as quoted text and the last as true/false.
     */
    @SerializedName("isNameEdited")
    private String isNameEdited;
    @SerializedName("panName")
    private String panName;

    @SerializedName("isDobEdited")
    private String isDobEdited;
    @SerializedName("panDOB")
    private String panDOB;
    /**
     * The three Supported flags sit beside three Required flags declared near the end; all six are
     * Boolean objects, so each is left out of the JSON until set.
     */
    @SerializedName("isDigilockerSupported")
    private Boolean isDigilockerSupported;
    @SerializedName("isOkycSupported")
    private Boolean isOkycSupported;
    @SerializedName("isAadhaarUploadSupported")
    private Boolean isAadhaarUploadSupported;
    @SerializedName("platform")
    private String platform;

    @SerializedName("token")
    private String token;
    @SerializedName("imageURL")
    private String imageURL;
    /**
     * bucket and imageName, like applicantId, selfieId and identityType, have neither setter nor
     * getter in this class.
     */
    @SerializedName("bucket")
    private String bucket;
    @SerializedName("imageName")
    private String imageName;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("otp")
    private String otp;
    @SerializedName("email")
    private String email;
    @SerializedName("emailToken")
    private String emailToken;
    @SerializedName("profilePicUrl")
    private String profilePicUrl;
    @SerializedName("newState")
    private String newState;
    @SerializedName("idToken")
    private String idToken;
    @SerializedName("verify")
    private String verify;
    @SerializedName("channel")
    private String channel;
    /**
     * The Java name applicantId is written under the key "applicant_id".
     */
    @SerializedName("applicant_id")
    private String applicantId;
    @SerializedName("socialType")
    private String socialType;
    @SerializedName("selfieId")
    private String selfieId;
    /**
     * kycImageUrl1 and kycImageUrl2 serialize under "kycImageURL1" and "kycImageURL2"; the
     * annotation, not the field name, decides the key.
     */
    @SerializedName("kycImageURL1")
    private String kycImageUrl1;
    @SerializedName("kycImageURL2")
    private String kycImageUrl2;
    @SerializedName("identityType")
    private String identityType;

    @SerializedName("detailsEdited")
    private Boolean detailsEdited;

    @SerializedName("name")
    private String name;

    @SerializedName("dob")
    private String dob;

    /**
     * Spelled aadharNumber here, with the key "aadharNumber", unlike the aadhaarRequired flag
     * below.
     */
    @SerializedName("aadharNumber")
    private String aadharNumber;

    @SerializedName("gender")
    private String gender;

    @SerializedName("isAadhar")
    private Boolean isAadhar;

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    public void setNewState(String newState) {
        this.newState = newState;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public void setVerify(String verify) {
        this.verify = verify;
    }

    public void setVersion(String version) {
        this.version = version;
    }



    public void setWorkflowId(String workflowId) {
        this.workflowId = workflowId;
    }

    /**
     * Only four getters exist (mobile, otp, token, workflowId), so these are the only values code
     * can read back from a built request.
     */
    public String getMobile() {
        return mobile;
    }

    public String getOtp() {
        return otp;
    }

    public String getToken() {
        return token;
    }

    public String getWorkflowId() {
        return workflowId;
    }

    public void setIsAadhaarUploadSupported(Boolean isAadhaarUploadSupported) {
        this.isAadhaarUploadSupported = isAadhaarUploadSupported;
    }

    public void setIsAadhar(Boolean isAadhar) {
        this.isAadhar = isAadhar;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDetailsEdited(Boolean detailsEdited) {
        this.detailsEdited = detailsEdited;
    }

    public void setIsDigilockerSupported(Boolean isDigilockerSupported) {
        this.isDigilockerSupported = isDigilockerSupported;
    }


    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setIsDobEdited(String isDobEdited) {
        this.isDobEdited = isDobEdited;
    }

    public void setIsNameEdited(String isNameEdited) {
        this.isNameEdited = isNameEdited;
    }

    public void setKycImageUrl1(String kycImageUrl1) {
        this.kycImageUrl1 = kycImageUrl1;
    }

    public void setKycImageUrl2(String kycImageUrl2) {
        this.kycImageUrl2 = kycImageUrl2;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsOkycSupported(Boolean isOkycSupported) {
        this.isOkycSupported = isOkycSupported;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPanDOB(String panDOB) {
        this.panDOB = panDOB;
    }

    public void setPanName(String panName) {
        this.panName = panName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * cancelOtp, appVersion and the three Required flags are declared next to their setters at the
     * end of the class, but Gson includes them like any other field.
     */
    @SerializedName("cancelOtp")
    private String cancelOtp;

    public void setCancelOtp(String cancelOtp) {
        this.cancelOtp = cancelOtp;
    }

    /**
     * appVersion is a separate key from version at the top; setting one does not fill the other.
     */
    @SerializedName("appVersion")
    private String appVersion;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @SerializedName("digilockerRequired")
    private Boolean digilockerRequired;

    public void setDigilockerRequired(Boolean digilockerRequired) {
        this.digilockerRequired = digilockerRequired;
    }

    @SerializedName("okycRequired")
    private Boolean okycRequired;

    public void setOkycRequired(Boolean okycRequired) {
        this.okycRequired = okycRequired;
    }

    @SerializedName("aadhaarRequired")
    private Boolean aadhaarRequired;

    public void setAadhaarRequired(Boolean aadhaarRequired) {
        this.aadhaarRequired = aadhaarRequired;
    }
}
