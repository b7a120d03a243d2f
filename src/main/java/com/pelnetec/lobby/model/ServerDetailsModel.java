/*
 * Holds a server auth code and a service IP as strings, set and read through plain accessors
 * without validation.
 */
package com.pelnetec.lobby.model;

public class ServerDetailsModel {
	private String ServerAuthCode;
	private String serviceIp;

	public String getServerAuthCode() {
		return ServerAuthCode;
	}

	public String getServiceIp() {
		return serviceIp;
	}

	public void setServerAuthCode(String serverAuthCode) {
		ServerAuthCode = serverAuthCode;
	}

	public void setServiceIp(String serviceIp) {
		this.serviceIp = serviceIp;
	}
}
