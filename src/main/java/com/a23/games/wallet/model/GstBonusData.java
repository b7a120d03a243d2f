/*
 * Holds GST bonus terms nested in GSTData: all eleven fields are public, and only expiryDate,
 * levelDetails and maxBonus have getters. Percentages, amounts and dates are Strings, while
 * validDays and minimumFirstPurchase are ints, so a missing int key reads as 0.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GstBonusData   {

	@SerializedName("bonusPercent")
	public String bonusPercent;
	@SerializedName("maxBonus")
	public String maxBonus;
	@SerializedName("bonusCode")
	public String bonusCode;
	@SerializedName("minPurchase")
	public String minPurchase;
	@SerializedName("hiddenBonusFlag")
	public boolean hiddenBonusFlag;
	@SerializedName("welcomeBonus")
	public boolean welcomeBonus;
	@SerializedName("validDays")
	public int validDays;
	/**
	 * Gson maps the snake_case key minimum_first_purchase onto this camelCase field, and toString
	 * prints it back under the snake_case name.
	 */
	@SerializedName("minimum_first_purchase")
	public int minimumFirstPurchase;
	@SerializedName("issuedOn")
	public String issuedOn;
	@SerializedName("expiryDate")
	public String expiryDate;
	@SerializedName("levelDetails")
	public List<LevelDetails> levelDetails;

	public String getExpiryDate() {
		return expiryDate;
	}

	/**
	 * Returns the parsed list itself; each LevelDetails entry carries its own minPurchase and
	 * maxPurchase range.
	 */
	public List<LevelDetails> getLevelDetails() {
		return levelDetails;
	}

	public String getMaxBonus() {
        return maxBonus;
    }

	@Override
	public String toString() {
		return "GstBonusData{" +
				"bonusPercent='" + bonusPercent + '\'' +
				", maxBonus='" + maxBonus + '\'' +
				", bonusCode='" + bonusCode + '\'' +
				", minPurchase='" + minPurchase + '\'' +
				", hiddenBonusFlag=" + hiddenBonusFlag +
				", welcomeBonus=" + welcomeBonus +
				", validDays=" + validDays +
				", minimum_first_purchase=" + minimumFirstPurchase +
				", issuedOn='" + issuedOn + '\'' +
				", expiryDate='" + expiryDate + '\'' +
				", levelDetails=" + levelDetails +
				'}';
	}
}
