/*
 * Describes one transaction inside TPSLOrderStatus: contact details, amount, reference and order
 * ids, status, channel and time values as strings, and a nested TPSLDataModel under the key tpsl.
 * Every field except pgChannel is private with no getter. Outside code sees those through toString
 * or reads pgChannel directly.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class TxnData{

	@SerializedName("mobile_no")
	private String mobileNo;

	@SerializedName("mode")
	private String mode;

	/**
	 * Without an annotation, its JSON key comes from the Gson naming policy, which by default uses
	 * the field name pgChannel as written.
	 */
	public String pgChannel;

	@SerializedName("txn_amount")
	private String txnAmount;

	@SerializedName("txn_ref_id")
	private String txnRefId;

	@SerializedName("status")
	private String status;

	@SerializedName("ip")
	private String ip;

	@SerializedName("createdAt")
	private String createdAt;

	@SerializedName("order_details")
	private String orderDetails;

	@SerializedName("email")
	private String email;

	@SerializedName("channel")
	private String channel;

	/**
	 * Null if the tpsl key is missing. String concatenation in toString then prints null rather
	 * than throwing.
	 */
	@SerializedName("tpsl")
	private TPSLDataModel tpsl;

	@SerializedName("gpsState")
	private String gpsState;

	@SerializedName("txn_dateTime")
	private String txnDateTime;

	@SerializedName("channel_id")
	private String channelId;

	@SerializedName("updatedAt")
	private String updatedAt;

	@SerializedName("order_id")
	private String orderId;

	@SerializedName("cust_id")
	private String custId;

	@SerializedName("mode_value")
	private String modeValue;

	@Override
 	public String toString(){
		return 
			"TxnData{" + 
			"mobile_no='" + mobileNo + '\'' + 
			", mode='" + mode + '\'' +
			", pgChannel='" + pgChannel + '\'' +
			", txn_amount='" + txnAmount + '\'' + 
			", txn_ref_id='" + txnRefId + '\'' + 
			", status='" + status + '\'' + 
			", ip='" + ip + '\'' + 
			", createdAt=" + createdAt +
			", order_details='" + orderDetails + '\'' + 
			", email='" + email + '\'' + 
			", channel='" + channel + '\'' + 
			", tpsl=" + tpsl +
			", gpsState='" + gpsState + '\'' + 
			", txn_dateTime='" + txnDateTime + '\'' + 
			", channel_id='" + channelId + '\'' + 
			", updatedAt=" + updatedAt +
			", order_id='" + orderId + '\'' + 
			", cust_id='" + custId + '\'' + 
			", mode_value='" + modeValue + '\'' + 
			"}";
		}
}
