/*
 * Carries one gift voucher error message string through a plain getter and setter.
 */
package com.pelnetec.lobby.model;

public class GiftVoucherErrorModel {
	
	private String errorMessage;

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	    
}
