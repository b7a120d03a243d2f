/*
 * Holds an order id plus payloadDataEncrpted and payloadData, all as strings read by Gson. Nothing
 * here interprets the payloads, and only toString exposes them.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class TPSLProcessResponseModel{

	@SerializedName("orderId")
	private String orderId;

	@SerializedName("payloadDataEncrpted")
	private String payloadDataEncrpted;

	@SerializedName("payloadData")
	private String payloadData;

	@Override
 	public String toString(){
		return 
			"TPSLProcessResponseModel{" + 
			"orderId='" + orderId + '\'' + 
			", payloadDataEncrpted='" + payloadDataEncrpted + '\'' + 
			", payloadData='" + payloadData + '\'' + 
			"}";
		}
}
