/*
 * Gson fills it from a mix of snake_case and camelCase keys, and it nests through dortarix to
 * Content and its Order. Every field is a String except dortarix, the boxed maxAmountAddCashInput
 * and the primitive userMinAceLevelLimit, so amounts and timestamps arrive as text.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

/**
 * Previous transaction record; only dortarix is public and there are no getters, so other fields are
 * readable only through toString.
 */
public class LastTransaction {
	
	@SerializedName("mobile_no")
	private String mobileNo;
	@SerializedName("dortarix")
	public Dortarix dortarix;
	@SerializedName("mid")
	private String mid;
	@SerializedName("txn_amount")
	private String txnAmount;
	@SerializedName("order_details")
	private String orderDetails;
	@SerializedName("industry_type_id")
	private String industryTypeId;
	@SerializedName("mode")
	private String mode;
	@SerializedName("mode_value")
	private String modeValue;
	@SerializedName("createdAt")
	private String createdAt;
	/**
	 * The JSON key _id maps to recordId, and toString prints it back as _id.
	 */
	@SerializedName("_id")
	private String recordId;
	@SerializedName("channel_id")
	private String channelId;
	@SerializedName("order_id")
	private String orderId;
	@SerializedName("cust_id")
	private String custId;
	@SerializedName("email")
	private String email;
	@SerializedName("status")
	private String status;
	@SerializedName("updatedAt")
	private String updatedAt;
	@SerializedName("note")
	private String note;
	
	/**
	 * Boxed Float, so it stays null when the key is absent, while userMinAceLevelLimit below is a
	 * primitive float that reads as 0.0.
	 */
	@SerializedName("maxAmountAddCashInput")
	private Float maxAmountAddCashInput;

	@SerializedName("userMinAceLevelLimit")
	private float userMinAceLevelLimit;

	/**
	 * txnTimeStamp, createdAt and updatedAt are all kept as raw text; nothing here parses or
	 * compares them.
	 */
	@SerializedName("txnTimeStamp")
	private String txnTimeStamp;


	@Override
	public String toString() {
		return "LastTransaction{" +
				"mobile_no='" + mobileNo + '\'' +
				", dortarix=" + dortarix +
				", mid='" + mid + '\'' +
				", txn_amount='" + txnAmount + '\'' +
				", order_details='" + orderDetails + '\'' +
				", industry_type_id='" + industryTypeId + '\'' +
				", mode='" + mode + '\'' +
				", mode_value='" + modeValue + '\'' +
				", createdAt='" + createdAt + '\'' +
				", _id='" + recordId + '\'' +
				", channel_id='" + channelId + '\'' +
				", order_id='" + orderId + '\'' +
				", cust_id='" + custId + '\'' +
				", email='" + email + '\'' +
				", status='" + status + '\'' +
				", updatedAt='" + updatedAt + '\'' +
				", note='" + note + '\'' +
				", maxAmountAddCashInput=" + maxAmountAddCashInput +
				", userMinAceLevelLimit=" + userMinAceLevelLimit +
				", txnTimeStamp='" + txnTimeStamp + '\'' +
				'}';
	}
}
