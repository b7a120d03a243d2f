/*
 * Result data shown when a tourney ends: rank, winning amount and type, expiry, offline gift
 * details, parent tourney details, share content and several flags. Gson fills fields from JSON,
 * often under different key names, such as "buyInType" for entryType, "amount" for winningAmount
 * and "parentTourneyDesc" for parentTourneyName. Fields without @SerializedName, the parent date,
 * full date and time and the share content model, are matched by their own names or filled through
 * setters. Initial values hold when a JSON key is absent, so the three flags default to false and
 * the gift split list starts empty.
 */
package com.pelnetec.lobby.model;

import com.lordetia.client.Handler.UIModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TourneyEndModel implements UIModel {

	@SerializedName("buyInType")
	private String entryType;
	@SerializedName("expiryDate")
	private String expiryDate;
	@SerializedName("expiryDays")
	private String expiryDays;
	@SerializedName("offlineGiftText")
	private String offlineGiftText;
	@SerializedName("offlineImageUrl")
	private String offlineImageUrl;
	/**
	 * Filled from the JSON key "onHoldAmountFlag" and read through isOnHold.
	 */
	@SerializedName("onHoldAmountFlag")
	private boolean onHold = false;
	private String parentTourneyDate;
	private String parentTourneyFullDate;
	@SerializedName("parentTourneyId")
	private String parentTourneyID;
	@SerializedName("parentTourneyDesc")
	private String parentTourneyName;
	@SerializedName("parentTourneyStartTime")
	private String parentTourneyStartTime;
	private String parentTourneyTime;
	@SerializedName("rank")
	private String rank;
	@SerializedName("strikeRegAutoFlag")
	private boolean strikeRegAutoFlag = false;
	@SerializedName("tourneyId")
	private String tourneyID;
	@SerializedName("tourneyName")
	private String tourneyName;
	private TourneyShareContentModel tourneyShareContentModel;
	@SerializedName("winningType")
	private String tourneyWinningType;
	@SerializedName("amount")
	private String winningAmount;
	@SerializedName("isRegularFreeRoll")
	private boolean isRegularFreeRoll = false;

	/**
	 * Starts as an empty list so hasOfflineGiftSplitPrize can call isEmpty on it.
	 */
	@SerializedName("offlineGiftSplitPrizeInfo")
	private List<TourneyEndOfflineGiftModel> offlineGiftSplitPrizeInfo = new ArrayList<>();

	public void setParentTourneyName(String tourney_description_for_share) {
		this.parentTourneyName = tourney_description_for_share;
	}

	public void setParentTourneyTime(String tourney_time_for_share) {
		this.parentTourneyTime = tourney_time_for_share;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setTourneyID(String tourney_id) {
		this.tourneyID = tourney_id;
	}

	public void setTourneyShareContentModel(TourneyShareContentModel tourneyShareContentModel) {
		this.tourneyShareContentModel = tourneyShareContentModel;
	}

	public void setTourneyWinningType(String tourneyWinningType) {
		this.tourneyWinningType = tourneyWinningType;
	}

	public void setWinningAmount(String winning_amount) {
		this.winningAmount = winning_amount;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public String getExpiryDays() {
		return expiryDays;
	}

	/**
	 * Returns the live list, not a copy, so changes by the caller alter this model.
	 */
	public List<TourneyEndOfflineGiftModel> getOfflineGiftSplitPrizeInfo() {
		return offlineGiftSplitPrizeInfo;
	}

	public String getOfflineGiftText() {
		return offlineGiftText;
	}

	public String getOfflineImageUrl() {
		return offlineImageUrl;
	}

	public boolean isOnHold() {
		return onHold;
	}

	public String getParentTourneyDate() {
		return parentTourneyDate;
	}

	public String getParentTourneyFullDate() {
		return parentTourneyFullDate;
	}

	public String getParentTourneyID() {
		return parentTourneyID;
	}

	public String getParentTourneyName() {
		return parentTourneyName;
	}

	public String getParentTourneyStartTime() {
		return parentTourneyStartTime;
	}

	public String getParentTourneyTime() {
		return parentTourneyTime;
	}

	public String getRank() {
		return rank;
	}

	public boolean isStrikeRegAutoFlag() {
		return strikeRegAutoFlag;
	}

	public String getTourneyID() {
		return tourneyID;
	}

	public String getTourneyName() {
		return tourneyName;
	}

	public TourneyShareContentModel getTourneyShareContentModel() {
		return tourneyShareContentModel;
	}

	public String getTourneyWinningType() {
		return tourneyWinningType;
	}

	public String getWinningAmount() {
		return winningAmount;
	}

	public boolean isRegularFreeRoll() {
		return isRegularFreeRoll;
	}

	/**
	 * The same value as isRegularFreeRoll, autoboxed, so it is never null.
	 */
	public Boolean getRegularFreeRoll() {
		return isRegularFreeRoll;
	}

	/**
	 * True only when the list holds at least one entry, and it depends on the list being non-null.
	 */
	public boolean hasOfflineGiftSplitPrize() {
		return !offlineGiftSplitPrizeInfo.isEmpty();
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setExpiryDays(String expiryDays) {
		this.expiryDays = expiryDays;
	}

	public void setParentTourneyDate(String parentTourneyDate) {
		this.parentTourneyDate = parentTourneyDate;
	}

	public void setParentTourneyFullDate(String parentTourneyFullDate) {
		this.parentTourneyFullDate = parentTourneyFullDate;
	}

	public void setParentTourneyID(String parentTourneyID) {
		this.parentTourneyID = parentTourneyID;
	}
}
