package com.pelnetec.lobby.pojo.lobby;

import com.google.gson.annotations.SerializedName;
import com.pelnetec.lobby.handlers.EntryTypesInfo;

import java.util.List;

/**
 * A class to hold Tournament timing details.
 */
public class TTimingsData {

    private String tourneyName;

    /**
     * tourneyType has neither a getter nor a setter in this class.
     */
    private String tourneyType;

    private String poolSubType;

    private String entryDesc;

    private String totalWinners;

    private String eachPlayerPrize;

    private String prizeExtension;

    private String rejoinAmount;

    /** The tourney a qualifier gives entry to ("NA" or empty when none); read from the same JSON as its siblings. */
    private String targetTourney;

    public String getTargetTourney() {
        return targetTourney;
    }

    /**
     * regOpensAt is written by setRegOpensAt and shown in toString, but no getter reads it back.
     */
    private String regOpensAt;

    /**
     * ltpDays has a setter but no getter, and toString leaves it out.
     */
    private String ltpDays;
    /**
     * Stored as a "0"/"1"-style string flag, with "0" as the default, rather than as a boolean.
     */
    private String giftVoucherEnabled = "0";

    /**
     * Its setter and getter use the name tourneyTurboEnabled, without the "is" prefix on the
     * setter. toString leaves this flag out.
     */
    private boolean isTourneyTurboEnabled;

    /**
     * Filled from the JSON key "entryTypes". It stays null, not empty, when the key is absent, so
     * callers should check for null before iterating.
     */
    @SerializedName(value = "entryTypes")
    private List<EntryTypesInfo> entryTypes;

    /**
     * Prize, winner and rejoin amounts are all kept as strings, so any arithmetic on them needs
     * parsing first.
     */
    public String getEachPlayerPrize() {
        return eachPlayerPrize;
    }

    public String getEntryDesc() {
        return entryDesc;
    }

    public List<EntryTypesInfo> getEntryTypes() {
        return entryTypes;
    }

    public String getGiftVoucherEnabled() {
        return giftVoucherEnabled;
    }

    public String getPoolSubType() {
        return poolSubType;
    }

    public String getPrizeExtension() {
        return prizeExtension;
    }

    public String getRejoinAmount() {
        return rejoinAmount;
    }

    public String getTotalWinners() {
        return totalWinners;
    }

    private String level;
    private String entry;
    private String entryType;
    private String startTime;
    private String noOfPlayers;
    private String expectedPlayers;
    private String startTimeMillis;
    private boolean live;
    private String headerIcon;

    public void setTourneyType(String tourneyType) {
        this.tourneyType = tourneyType;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setNoOfPlayers(String noOfPlayers) {
        this.noOfPlayers = noOfPlayers;
    }

    public void setExpectedPlayers(String expectedPlayers) {
        this.expectedPlayers = expectedPlayers;
    }

    public void setStartTimeMillis(String startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setHeaderIcon(String headerIcon) {
        this.headerIcon = headerIcon;
    }

    public String getTourneyName() {
        return tourneyName;
    }

    public boolean isTourneyTurboEnabled() {
        return isTourneyTurboEnabled;
    }

    /**
     * Set the each player prize
     * @param eachPlayerPrize - string
     */
    public void setEachPlayerPrize(String eachPlayerPrize) {
        this.eachPlayerPrize = eachPlayerPrize;
    }

    /**
     * Set the entry description
     * @param entryDesc - string
     */
    public void setEntryDesc(String entryDesc) {
        this.entryDesc = entryDesc;
    }

    /**
     * Set the entry types
     * @param entryTypes - list
     */
    public void setEntryTypes(List<EntryTypesInfo> entryTypes) {
        this.entryTypes = entryTypes;
    }

    /**
     * set the gift voucher enabled
     * @param giftVoucherEnabled - string
     */
    public void setGiftVoucherEnabled(String giftVoucherEnabled) {
        this.giftVoucherEnabled = giftVoucherEnabled;
    }

    /**
     * Set the ltp days
     * @param ltpDays - string
     */
    public void setLtpDays(String ltpDays) {
        this.ltpDays = ltpDays;
    }

    /**
     * Set the pool sub type
     * @param poolSubType - string
     */
    public void setPoolSubType(String poolSubType) {
        this.poolSubType = poolSubType;
    }

    /**
     * Set the prize extension
     * @param prizeExtension - string
     */
    public void setPrizeExtension(String prizeExtension) {
        this.prizeExtension = prizeExtension;
    }

    /**
     * Set the reg opens at
     * @param regOpensAt - string
     */
    public void setRegOpensAt(String regOpensAt) {
        this.regOpensAt = regOpensAt;
    }

    /**
     * set the rejoin amount
     * @param rejoinAmount - string
     */
    public void setRejoinAmount(String rejoinAmount) {
        this.rejoinAmount = rejoinAmount;
    }

    /**
     * Set the total winners
     * @param totalWinners - string
     */
    public void setTotalWinners(String totalWinners) {
        this.totalWinners = totalWinners;
    }

    /**
     * Strings are printed in single quotes, and entryTypes is also wrapped in quotes even though
     * it is a list.
     */
    @Override
    public String toString() {
        return "TTimingsData{" + "tourneyName='" + tourneyName + '\'' + ", tourneyType='" + tourneyType + '\''
                + ", poolSubType='" + poolSubType + '\'' + ", entryDesc='" + entryDesc + '\'' + ", totalWinners='"
                + totalWinners + '\'' + ", eachPlayerPrize='" + eachPlayerPrize + '\'' + ", prizeExtension='"
                + prizeExtension + '\'' + ", rejoinAmount='" + rejoinAmount + '\'' + ", regOpensAt='" + regOpensAt
                + '\'' + ", giftVoucherEnabled='" + giftVoucherEnabled + '\'' + ", entryTypes='" + entryTypes + '\''
                + '}';
    }

    /**
     * Set the tourney name
     * @param tourneyName - string
     */
    public void setTourneyName(String tourneyName) {
        this.tourneyName = tourneyName;
    }

    /**
     * Set the tourney turbo enabled
     * @param tourneyTurboEnabled - boolean
     */
    public void setTourneyTurboEnabled(boolean tourneyTurboEnabled) {
        isTourneyTurboEnabled = tourneyTurboEnabled;
    }
}
