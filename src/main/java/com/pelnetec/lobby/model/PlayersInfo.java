/*
 * Gson-mapped read-only pair of a player name and status, read from keys "playerName" and
 * "status".
 */
package com.pelnetec.lobby.model;

import com.google.gson.annotations.SerializedName;

public class PlayersInfo {

	@SerializedName("playerName")
	private String playerName;
	@SerializedName("status")
	private String status;

	public String getPlayerName() {
		return playerName;
	}

	public String getStatus() {
		return status;
	}
}
