/*
 * Adds a TxnData, which itself nests a TPSLDataModel, and a currentTpslStatus string to
 * BaseResponce.
 */
package com.a23.games.wallet.model;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

public class TPSLOrderStatus extends BaseResponce {
	@SerializedName("txnData")
	private TxnData txnData;

	@SerializedName("currentTpslStatus")
	private String currentTpslStatus;

	/**
	 * Also prints statusCode, error and message, which are inherited from BaseResponce.
	 */
	@Override
 	public String toString(){
		return 
			"TPSLOrderStatus{" +
			"currentTpslStatus='" + currentTpslStatus + '\'' + 
			", txnData=" + txnData +
			", statusCode='" + statusCode + '\'' +
			", error=" + error +
			", message='" + message + '\'' +
			"}";
		}
}
