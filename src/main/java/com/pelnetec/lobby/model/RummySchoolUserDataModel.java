/*
 * Plain holder for one user's activity, bonus, difficulty, level and identity data, with eleven
 * string fields. Values are stored exactly as given; nothing here parses, validates or
 * cross-checks them. Ten fields have setters, and five of them, the bonus code, completion flag,
 * difficulty, player level and user id, can be read back.
 */
package com.pelnetec.lobby.model;

public class RummySchoolUserDataModel {
	private String activityID;
	private String activityName;
	private String activityStatus;
	private String bonusClaimed;
	private String bonusAmount;
	private String bonusCode;
	/**
	 * Kept as a string like the other fields, so what counts as complete is decided by whoever
	 * reads it.
	 */
	private String completionFlag;
	private String difficulty;
	private String playerLevel;
	private String userCode;
	private String userId;

	public String getBonusCode() {
		return bonusCode;
	}

	public String getCompletionFlag() {
		return completionFlag;
	}

	public String getDifficulty() {
		return difficulty;
	}

	public String getPlayerLevel() {
		return playerLevel;
	}

	public String getUserId() {
		return userId;
	}

	public void setActivityID(String activityID) {
		this.activityID = activityID;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setBonusAmount(String bonusAmount) {
		this.bonusAmount = bonusAmount;
	}

	public void setBonusClaimed(String bonusClaimed) {
		this.bonusClaimed = bonusClaimed;
	}

	public void setBonusCode(String bonusCode) {
		this.bonusCode = bonusCode;
	}

	public void setCompletionFlag(String completionFlag) {
		this.completionFlag = completionFlag;
	}

	public void setDifficulty(String difficulty) {
		this.difficulty = difficulty;
	}

	public void setPlayerLevel(String playerLevel) {
		this.playerLevel = playerLevel;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
