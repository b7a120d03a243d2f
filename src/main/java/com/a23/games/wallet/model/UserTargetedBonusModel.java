/*
 * Holds a user id, a player type and a list of ListOfBonus offers read by Gson. Only toString
 * exposes them, and the list is null when its key is absent.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserTargetedBonusModel{

	@SerializedName("userId")
	private String userId;

	@SerializedName("playerType")
	private String playerType;

	@SerializedName("listOfBonus")
	private List<ListOfBonus> listOfBonus;

	@Override
 	public String toString(){
		return
				"UserTargetedBonusModel{" +
						"userId='" + userId + '\'' +
						", playerType='" + playerType + '\'' +
						", listOfBonus=" + listOfBonus +
						"}";
		}
}
