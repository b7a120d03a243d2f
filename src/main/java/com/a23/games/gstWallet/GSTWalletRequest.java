/*
 * Collects the fields of a GST wallet or add-cash request through setters, then turns them into a
 * flat string-keyed map with toMap. Gson serialises the whole object and leaves out null fields.
 * The JSON is then read back key by key, so every value becomes a string, including numbers,
 * booleans and the nested pprMargin object. Empty strings are dropped, so an unset field and an
 * empty one are both absent from the map. The token stays in the map, but toMap removes or masks
 * it in each line it logs.
 */
package com.a23.games.gstWallet;

import com.a23.games.common.AppHelper;
import com.a23.games.wallet.model.PurhcasePRbonus;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Request body for GST wallet and add cash calls. Gson maps each field by its SerializedName. Note
 * that "dortarixPaymentPaylaod" is spelled that way on the wire, and "firebaseAppInstanceID" uses a
 * capital ID.
 */
public class GSTWalletRequest {
    @SerializedName("token")
    String token;
    @SerializedName("amount")
    private Double amount;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("playerType")
    private String playerType;
    @SerializedName("channel")
    private String channel;
    @SerializedName("bonusCode")
    private String bonusCode;
    /**
     * The Java field is acePoints, but on the wire the key is isAcePoints.
     */
    @SerializedName("isAcePoints")
    private Boolean acePoints;
    @SerializedName("apRedeemRequested")
    private Integer apRedeemRequested;
    @SerializedName("PPR")
    private Boolean ppr;
    /**
     * A nested object; toMap stores it under pprMargin as its JSON text, not as an object.
     */
    @SerializedName("pprMargin")
    private PurhcasePRbonus pprMargin;
    @SerializedName("gpsState")
    private String gpsState;
    @SerializedName("txnRefId")
    private String txnRefId;
    @SerializedName("voucherCode")
    private String voucherCode;
    @SerializedName("pgChannel")
    private String pgChannel;
    @SerializedName("shieldId")
    String shieldId;

    @SerializedName("gstAmount")
    Double gstAmount;
    @SerializedName("depositAmount")
    Double depositAmount;

    @SerializedName("gstMode")
    String gstMode;
    @SerializedName("gstBonusCode")
    String gstBonusCode;
    @SerializedName("gstSegment")
    String gstSegment;
    @SerializedName("gstBonusDataOnAddCashPage")
    String gstBonusDataOnAddCashPage;
    @SerializedName("version")
    String version;

    @SerializedName("gstBonusGivenFlag")
    String gstBonusGivenFlag;
    @SerializedName("rneFraudFlag")
    Boolean rneFraudFlag;
    @SerializedName("showPendingRedeemTab")
    Boolean showPendingRedeemTab;
    /**
     * The Java field is upsellUsed, but on the wire the key is isUpsellUsed.
     */
    @SerializedName("isUpsellUsed")
    Boolean upsellUsed;
    @SerializedName("addCashProcessPath")
    String addCashProcessPath;
    @SerializedName("recommendedAmount")
    String recommendedAmount;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    /**
     * Builds the map from Gson output instead of reading fields one by one, so a newly added field
     * with a SerializedName is picked up without changing this method. Example: with amount 100.0,
     * bonusCode set to an empty string and channel unset, Gson writes amount and bonusCode, and
     * the map ends up holding only amount with the value "100.0".
     */
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            String jsonObject = new Gson().toJson(this);
            // the token is left out of the logged request
            JSONObject loggedJson = new JSONObject(jsonObject);
            loggedJson.remove("token");
            AppHelper.getInstance().logDebug("CommonMethods", "Kiran getDeepLinkHashMap: jsonObject:" + loggedJson);

            // The JSON is parsed a second time so that the token removed from the logged copy is
            // still present in the map.
            JSONObject jsonObject2 = new JSONObject(jsonObject);
            Iterator<String> iterator = jsonObject2.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // getString turns non-string values into text, so the number 100.0 and the boolean
                // true reach the map as "100.0" and "true".
                String value = jsonObject2.getString(key);
                // Only exactly empty strings are skipped; a value of whitespace such as " " is
                // kept.
                if (!value.equalsIgnoreCase("")) {
                    map.put(key, value);
                }
                AppHelper.getInstance().logDebug("CommonMethods", "Kiran getDeepLinkHashMap: from json: key:" + key + " ,value: " + ("token".equals(key) ? "***" : value));

            }

        } catch (Exception ex) {
            // On failure the method still returns, with the entries added before the exception.
            ex.printStackTrace();
        }
        return map;

    }

    public void setAcePoints(Boolean acePoints) {
        this.acePoints = acePoints;
    }

    public void setAddCashProcessPath(String addCashProcessPath) {
        this.addCashProcessPath = addCashProcessPath;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setApRedeemRequested(Integer apRedeemRequested) {
        this.apRedeemRequested = apRedeemRequested;
    }

    public void setBonusCode(String bonusCode) {
        this.bonusCode = bonusCode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDepositAmount(Double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setFirebaseAppInstanceId(String firebaseAppInstanceId) {
        this.firebaseAppInstanceId = firebaseAppInstanceId;
    }

    public void setGpsState(String gpsState) {
        this.gpsState = gpsState;
    }

    public void setGstAmount(Double gstAmount) {
        this.gstAmount = gstAmount;
    }

    public void setGstBonusCode(String gstBonusCode) {
        this.gstBonusCode = gstBonusCode;
    }

    public void setGstBonusDataOnAddCashPage(String gstBonusDataOnAddCashPage) {
        this.gstBonusDataOnAddCashPage = gstBonusDataOnAddCashPage;
    }

    public void setGstBonusGivenFlag(String gstBonusGivenFlag) {
        this.gstBonusGivenFlag = gstBonusGivenFlag;
    }

    public void setGstSegment(String gstSegment) {
        this.gstSegment = gstSegment;
    }

    public void setDortarixPaymentPayload(String dortarixPaymentPayload) {
        this.dortarixPaymentPayload = dortarixPaymentPayload;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPpr(Boolean ppr) {
        this.ppr = ppr;
    }

    public void setPgChannel(String pgChannel) {
        this.pgChannel = pgChannel;
    }

    public void setPlayerType(String playerType) {
        this.playerType = playerType;
    }

    public void setPprMargin(PurhcasePRbonus pprMargin) {
        this.pprMargin = pprMargin;
    }

    public void setRecommendedAmount(String recommendedAmount) {
        this.recommendedAmount = recommendedAmount;
    }

    public void setRneFraudFlag(Boolean rneFraudFlag) {
        this.rneFraudFlag = rneFraudFlag;
    }

    public void setShieldId(String shieldId) {
        this.shieldId = shieldId;
    }

    public void setShowPendingRedeemTab(Boolean showPendingRedeemTab) {
        this.showPendingRedeemTab = showPendingRedeemTab;
    }

    public void setUpsellUsed(Boolean upsellUsed) {
        this.upsellUsed = upsellUsed;
    }

    @SerializedName("firebaseAppInstanceID")
    String firebaseAppInstanceId;
    @SerializedName("dortarixPaymentPaylaod")
    String dortarixPaymentPayload;


    /**
     * Lists the fields up to addCashProcessPath; isUpsellUsed, recommendedAmount,
     * firebaseAppInstanceID and the payment payload do not appear in this text.
     */
    @Override
    public String toString() {
        return "GSTWalletRequest{" +
                "token='" + token + '\'' +
                ", amount=" + amount +
                ", orderId='" + orderId + '\'' +
                ", playerType='" + playerType + '\'' +
                ", channel='" + channel + '\'' +
                ", bonusCode='" + bonusCode + '\'' +
                ", isAcePoints=" + acePoints +
                ", apRedeemRequested=" + apRedeemRequested +
                ", PPR=" + ppr +
                ", pprMargin=" + pprMargin +
                ", gpsState='" + gpsState + '\'' +
                ", txnRefId='" + txnRefId + '\'' +
                ", voucherCode='" + voucherCode + '\'' +
                ", pgChannel='" + pgChannel + '\'' +
                ", shieldId='" + shieldId + '\'' +
                ", gstAmount=" + gstAmount +
                ", depositAmount=" + depositAmount +
                ", gstMode='" + gstMode + '\'' +
                ", gstBonusCode='" + gstBonusCode + '\'' +
                ", gstSegment='" + gstSegment + '\'' +
                ", gstBonusDataOnAddCashPage='" + gstBonusDataOnAddCashPage + '\'' +
                ", version='" + version + '\'' +
                ", gstBonusGivenFlag='" + gstBonusGivenFlag + '\'' +
                ", rneFraudFlag=" + rneFraudFlag +
                ", showPendingRedeemTab=" + showPendingRedeemTab +
                ", addCashProcessPath='" + addCashProcessPath + '\'' +
                '}';
    }
}
