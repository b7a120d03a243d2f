/*
 * UI model holding a login status and the logged-in user ID.
 */
package com.pelnetec.lobby.model;

import com.lordetia.client.Handler.UIModel;

public class LoginModel implements UIModel {

	private String loginStatus;
	/**
	 * Starts as an empty string rather than null, so toString prints '' until setLoggedInUserID is
	 * called.
	 */
	private String loggedInUserID = "";

	public String getLoginStatus() {
		return loginStatus;
	}

	public void setLoggedInUserID(String userID) {
		this.loggedInUserID = userID;
	}

	public void setLoginStatus(String loginStatus) {
		this.loginStatus = loginStatus;
	}

	@Override
	public String toString() {
		return "LoginModel{" +
				"loginStatus='" + loginStatus + '\'' +
				", loggedInUserID='" + loggedInUserID + '\'' +
				'}';
	}
}
