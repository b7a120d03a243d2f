/*
 * UI model holding a gift voucher's tourney name, code, expiry date and amount, plus the tourney's
 * description, start date and time, id, status and type. Field declarations are mixed in among the
 * methods; their position in the class body does not change behaviour, and every field starts
 * null. The voucher code, expiry date and amount have only setters in this class, while the
 * tourney fields declared from description onward have both getters and setters.
 */
package com.pelnetec.lobby.model;

import com.lordetia.client.Handler.UIModel;

public class TourneyGiftVoucherModel implements UIModel {
    private String tourneyName;

    public void setTourneyName(String tourneyName) {
        this.tourneyName = tourneyName;
    }

    public String getTourneyName() {
        return tourneyName;
    }
    private String voucherCode;

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }
    private String expiryDate;

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
    private String voucherAmount;

    public void setVoucherAmount(String voucherAmount) {
        this.voucherAmount = voucherAmount;
    }


    /**
     * Start date and time are plain strings, so nothing here checks their format or parses them.
     */
    private String description;
    private String startDate;
    private String startTime;
    private String tourneyId;
    private String tourneyStatus;
    private String type;
    private String tourneyEntry;

    private String clickLocation;
    private String tourneyGV;

    public String getDescription() {
        return description;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTourneyId() {
        return tourneyId;
    }

    public String getTourneyStatus() {
        return tourneyStatus;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTourneyId(String tourneyId) {
        this.tourneyId = tourneyId;
    }

    public void setTourneyStatus(String tourneyStatus) {
        this.tourneyStatus = tourneyStatus;
    }

    public void setType(String type) {
        this.type = type;
    }
}
