/*
 * Holds what an invalid-registration message shows: header, status text, button text, purpose and
 * two cancel flags, each written by a setter and read by a getter.
 */
package com.pelnetec.lobby.model;

public class TourneyinvalidRegModel {
    /**
     * Like btnText, isCancelVisible and statusMsg, this field is package-private, so classes in
     * this package can read it directly. isValid has no setter and starts false, and canShowGVLink
     * has a setter but no getter.
     */
    boolean isValid ;
    boolean canShowGVLink = false;

    String btnText;
    private String headerText;
    private boolean showCancelImage;
    boolean isCancelVisible;
    /**
     * Starts as an empty string, while headerText, btnText and statusMsg start as null.
     */
    private String purpose = "";

    String statusMsg;
    public String getBtnText() {
        return btnText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public boolean isCancelVisible() {
        return isCancelVisible;
    }

    public boolean isShowCancelImage() {
        return showCancelImage;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setCanShowGVLink(boolean canShowGVLink) {
        this.canShowGVLink = canShowGVLink;
    }

    public void setCancelVisible(boolean cancelVisible) {
        isCancelVisible = cancelVisible;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setShowCancelImage(boolean showCancelImage) {
        this.showCancelImage = showCancelImage;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }


}
