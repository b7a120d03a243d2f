/*
 * Carries the outcome of a tourney register or unregister request. Two sets of accessors sit side
 * by side, and several of the later ones use the earlier fields rather than their own.
 * getStatusCode, setStatusCode and setResultCode all use responseCode, while getTourneyId and
 * setTourneyId use tourneyID.
 */
package com.pelnetec.lobby.pojo.lobby;

public class TourneyRegUnRegStatus {

    private String tourneyID;
    private String reqType;
    private String tourneyChips;
    private String responseCode;
    private String errorCode;
    private String screenName;
    private String cancel_Btn_Text;
    /**
     * Defaults keep these two readable before any setter runs: ace points read "0" and the header
     * text holds its fixed default.
     */
    private String currentAcePoints = "0";
    private String headerText = "A23";
    /**
     * Backs isCancelVisible. It is separate from showSecondaryButton, which backs isCancelEnabled,
     * so setting one leaves the other unchanged.
     */
    private boolean iscancelVisible;
    private boolean isVoucherRegistration = false;

    /**
     * Reads cancel_Btn_Text, which is distinct from the secondaryButtonText that getCancelText
     * returns.
     */
    public String getCancelBtnText() {
        return cancel_Btn_Text;
    }

    public String getCurrentAcePoints() {
        return currentAcePoints;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getReqType() {
        return reqType;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getTourneyID() {
        return tourneyID;
    }

    public boolean isVoucherRegistration() {
        return isVoucherRegistration;
    }

    public boolean isCancelVisible() {
        return iscancelVisible;
    }

    public void setCancelBtnText(String cancel_Btn_Text) {
        this.cancel_Btn_Text = cancel_Btn_Text;
    }

    public void setCurrentAcePoints(String currentAcePoints) {
        this.currentAcePoints = currentAcePoints;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setCancelVisible(boolean iscancelVisible) {
        this.iscancelVisible = iscancelVisible;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setTourneyChips(String tourneyChips) {
        this.tourneyChips = tourneyChips;
    }

    public void setTourneyID(String tourneyID) {
        this.tourneyID = tourneyID;
    }

    public void setVoucherRegistration(boolean voucherRegistration) {
        isVoucherRegistration = voucherRegistration;
    }

    // Reply fields set by LobbyDecoder.parseTourneyRegStatus and read by TourneyUtils; the code and the
    // tourney id are the response code and tourney id that TourneyRegUnRegHandler reads.
    private String message;
    /**
     * Read through getTitle. It is separate from headerText, which getHeaderText returns.
     */
    private String header;
    private String resultType;
    private String resultCode;
    private String tourneyId;
    private String eventName;
    private String ctToken;
    private String rank;
    private String secondaryButtonText;
    private boolean showSecondaryButton;
    private boolean retryVoucher;

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getTitle() { return header; }
    public void setHeader(String header) { this.header = header; }
    public String getMessageType() { return resultType; }
    public void setResultType(String resultType) { this.resultType = resultType; }
    public String getStatusCode() { return responseCode; }
    /**
     * setResponseCode, setStatusCode and setResultCode all write responseCode, so whichever runs
     * last decides what getResponseCode and getStatusCode return. Example: setStatusCode("a")
     * followed by setResultCode("b") leaves both getters returning "b".
     */
    public void setStatusCode(String statusCode) { this.responseCode = statusCode; }
    public void setResultCode(String resultCode) { this.responseCode = resultCode; }
    public String getTourneyId() { return tourneyID; }
    /**
     * Shares tourneyID with getTourneyID and setTourneyID, so a write through either spelling is
     * seen by the other.
     */
    public void setTourneyId(String tourneyId) { this.tourneyID = tourneyId; }
    public void setEventName(String eventName) { this.eventName = eventName; }
    public void setCtToken(String ctToken) { this.ctToken = ctToken; }
    public void setRank(String rank) { this.rank = rank; }
    public String getCancelText() { return secondaryButtonText; }
    public void setSecondaryButtonText(String secondaryButtonText) { this.secondaryButtonText = secondaryButtonText; }
    public boolean isCancelEnabled() { return showSecondaryButton; }
    public void setShowSecondaryButton(boolean showSecondaryButton) { this.showSecondaryButton = showSecondaryButton; }
    public boolean isRetryVoucher() { return retryVoucher; }
    public void setRetryVoucher(boolean retryVoucher) { this.retryVoucher = retryVoucher; }
}
