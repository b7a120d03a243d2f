/*
 * Gson-mapped configuration for the identity step: a PAN number and availability flags, banner
 * URLs, display texts, state and age lists, a Digilocker URL, a bottom-sheet priority list, an OCR
 * workflow id, and per-document OCR disable flags. The class has an explicit no-argument
 * constructor, so Gson runs the field initializers first, and the eight text fields keep their
 * built-in wording whenever the server omits those keys. An explicit JSON null still replaces such
 * a default with null. Every field except displayNote and ageRange has a getter, and there are no
 * setters.
 */
package com.a23.games.kyc.model;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KYCMobile extends BaseResponce {

    @SerializedName("panNumber")
    private String panNumber;

    /**
     * dobAvailable and stateAvailable are strings, not booleans, so callers compare text rather
     * than test a flag.
     */
    @SerializedName("dobAvailable")
    private String dobAvailable;

    @SerializedName("successBannerUrl")
    private String successBannerUrl;

    @SerializedName("stateAvailable")
    private String stateAvailable;

    @SerializedName("verificationBannerUrl")
    private String verificationBannerUrl;

    /**
     * displayNote has no getter, so it is seen outside the class only through toString.
     */
    @SerializedName("displayNote")
    private String displayNote;

    @SerializedName("displayTextLeft")
    private String displayTextLeft;

    @SerializedName("displayTextRight")
    private String displayTextRight;

    /**
     * ageRange likewise has no getter, unlike ageList below.
     */
    @SerializedName("ageRange")
    private String ageRange;

    /**
     * statesList and ageList are plain string lists with no default, left null when their keys are
     * missing.
     */
    @SerializedName("statesList")
    private List<String> statesList;

    @SerializedName("ageList")
    private List<String> ageList;

    @SerializedName("name")
    private String name;

    @SerializedName("digilockerUrl")
    private String digilockerUrl;

    /**
     * Typed as List<String> here, whereas onUserProfileFetched in KycPresenterView takes a
     * parameter of the same name as a single String.
     */
    @SerializedName("bottomSheetPriorityConfig")
    private List<String> bottomSheetPriorityConfig;


    @SerializedName("defaultOption")
    private String defaultOption;

    /**
     * The eight text fields from here through text3ForAadhaarUpload start with built-in wording; a
     * key absent from the JSON leaves that wording in place, while a present key replaces it.
     */
    @SerializedName("headingForOkyc")
    private String headingForOkyc = "Enter Aadhaar Number";

    @SerializedName("headingForDigilocker")
    private String headingForDigilocker = "Use Mobile Number";

    @SerializedName("text1ForDigilocker")
    private String text1ForDigilocker = "Get Aadhaar via OTP";

    @SerializedName("text2ForDigilocker")
    private String text2ForDigilocker = "Using phone number linked with Aadhaar";

    @SerializedName("hyperlinkText")
    private String hyperlinkText = "Use Driving License/ Voter ID";

    @SerializedName("text1ForAadhaarUpload")
    private String text1ForAadhaarUpload = "Upload ID Proof";

    /**
     * The blank line does not detach the annotation; it still maps "text2ForAadhaarUpload" to the
     * next field.
     */
    @SerializedName("text2ForAadhaarUpload")

    private String text2ForAadhaarUpload = "Upload Aadhaar";

    @SerializedName("text3ForAadhaarUpload")
    private String text3ForAadhaarUpload = "Front and Back of Aadhaar Card";

    /**
     * Read through getOcrWorkflowId; it has no default and is null when the key is absent.
     */
    @SerializedName("ocrWorkflowId")
    private String ocrWorkflowId;

    /**
     * Five per-document disable flags, each a string read by its own getter, with no default; a
     * missing key yields null rather than false.
     */
    @SerializedName("isHVOcrPassportDisabled")
    private String isHVOcrPassportDisabled;

    @SerializedName("isHVOcrVoterIdDisabled")
    private String isHVOcrVoterIdDisabled;

    @SerializedName("isHVOcrDLDisabled")
    private String isHVOcrDLDisabled;

    @SerializedName("isHVOcrAadhaarDisabled")
    private String isHVOcrAadhaarDisabled;

    @SerializedName("isHVOcrPanDisabled")
    private String isHVOcrPanDisabled;

    /**
     * Gson calls this constructor, which is why the field initializers above run before the JSON
     * values are applied.
     */
    public KYCMobile() {
    }

    public String getText2ForAadhaarUpload() {
        return text2ForAadhaarUpload;
    }

    public String getText2ForDigilocker() {
        return text2ForDigilocker;
    }

    public String getText3ForAadhaarUpload() {
        return text3ForAadhaarUpload;
    }

    public String getVerificationBannerUrl() {
        return verificationBannerUrl;
    }

    public List<String> getAgeList() {
        return ageList;
    }

    public List<String> getBottomSheetPriorityConfig() {
        return bottomSheetPriorityConfig;
    }

    public String getDefaultOption() {
        return defaultOption;
    }

    public String getDigilockerUrl() {
        return digilockerUrl;
    }

    public String getDisplayTextLeft() {
        return displayTextLeft;
    }

    public String getDisplayTextRight() {
        return displayTextRight;
    }

    public String getDobAvailable() {
        return dobAvailable;
    }

    public String getHeadingForDigilocker() {
        return headingForDigilocker;
    }

    public String getHeadingForOkyc() {
        return headingForOkyc;
    }

    public String getHyperlinkText() {
        return hyperlinkText;
    }

    public String getIsHVOcrAadhaarDisabled() {
        return isHVOcrAadhaarDisabled;
    }

    public String getIsHVOcrDLDisabled() {
        return isHVOcrDLDisabled;
    }

    public String getIsHVOcrPanDisabled() {
        return isHVOcrPanDisabled;
    }

    public String getIsHVOcrPassportDisabled() {
        return isHVOcrPassportDisabled;
    }

    public String getIsHVOcrVoterIdDisabled() {
        return isHVOcrVoterIdDisabled;
    }

    public String getName() {
        return name;
    }

    public String getOcrWorkflowId() {
        return ocrWorkflowId;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public String getStateAvailable() {
        return stateAvailable;
    }

    public List<String> getStatesList() {
        return statesList;
    }

    public String getSuccessBannerUrl() {
        return successBannerUrl;
    }

    public String getText1ForAadhaarUpload() {
        return text1ForAadhaarUpload;
    }

    public String getText1ForDigilocker() {
        return text1ForDigilocker;
    }

    @Override
    public String toString() {
        // Ends with statusCode, error, message, gameUrl and gvCode, which are not declared here
        // and are inherited through BaseResponce.
        return "KYCMobile{" +
                "panNumber='" + panNumber + '\'' +
                ", dobAvailable='" + dobAvailable + '\'' +
                ", successBannerUrl='" + successBannerUrl + '\'' +
                ", stateAvailable='" + stateAvailable + '\'' +
                ", verificationBannerUrl='" + verificationBannerUrl + '\'' +
                ", displayNote='" + displayNote + '\'' +
                ", displayTextLeft='" + displayTextLeft + '\'' +
                ", displayTextRight='" + displayTextRight + '\'' +
                ", ageRange='" + ageRange + '\'' +
                ", statesList=" + statesList +
                ", ageList=" + ageList +
                ", name='" + name + '\'' +
                ", digilockerUrl='" + digilockerUrl + '\'' +
                ", bottomSheetPriorityConfig=" + bottomSheetPriorityConfig +
                ", defaultOption='" + defaultOption + '\'' +
                ", headingForOkyc='" + headingForOkyc + '\'' +
                ", headingForDigilocker='" + headingForDigilocker + '\'' +
                ", text1ForDigilocker='" + text1ForDigilocker + '\'' +
                ", text2ForDigilocker='" + text2ForDigilocker + '\'' +
                ", hyperlinkText='" + hyperlinkText + '\'' +
                ", text1ForAadhaarUpload='" + text1ForAadhaarUpload + '\'' +
                ", text2ForAadhaarUpload='" + text2ForAadhaarUpload + '\'' +
                ", text3ForAadhaarUpload='" + text3ForAadhaarUpload + '\'' +
                ", ocrWorkflowId='" + ocrWorkflowId + '\'' +
                ", isHVOcrPassportDisabled='" + isHVOcrPassportDisabled + '\'' +
                ", isHVOcrVoterIdDisabled='" + isHVOcrVoterIdDisabled + '\'' +
                ", isHVOcrDLDisabled='" + isHVOcrDLDisabled + '\'' +
                ", isHVOcrAadhaarDisabled='" + isHVOcrAadhaarDisabled + '\'' +
                ", isHVOcrPanDisabled='" + isHVOcrPanDisabled + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", error=" + error +
                ", message='" + message + '\'' +
                ", gameUrl='" + gameUrl + '\'' +
                ", gvCode='" + gvCode + '\'' +
                '}';
    }
}
