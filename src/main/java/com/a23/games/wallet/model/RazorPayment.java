/*
 * Holds the payment payload nested in RazorPayModel: order ids, amounts, currency, customer
 * contact data, a timestamp, a description and three udf strings, all as text. Getters cover
 * currency, contact data, description, razorPayAmount and razorPayOrderId. The remaining fields
 * appear only in toString.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class RazorPayment {
	/**
	 * Underscore keys map onto camel-case fields through the annotations, and the annotation
	 * string is what must match the JSON.
	 */
	@SerializedName("order_id")
	String orderId;

	@SerializedName("razorPayOrderId")
	String razorPayOrderId;

	/**
	 * A separate value from amount below. Both are strings, and the class does not relate one to
	 * the other.
	 */
	@SerializedName("razorPayAmount")
	String razorPayAmount;

	@SerializedName("amount")
	String amount;

	@SerializedName("currency")
	String currency;

	@SerializedName("customer_id")
	String customerId;

	@SerializedName("merchant_id")
	String merchantId;

	@SerializedName("customer_email")
	String customerEmail;

	@SerializedName("customer_phone")
	String customerPhone;

	@SerializedName("timestamp")
	String timestamp;

	@SerializedName("description")
	String description;

	@SerializedName("udf6")
	String udf6;

	@SerializedName("udf7")
	String udf7;

	@SerializedName("udf8")
	String udf8;

	public String getCurrency() {
		return currency;
	}

	public String getCustomerEmail() {
		return customerEmail;
	}

	public String getCustomerPhone() {
		return customerPhone;
	}

	public String getDescription() {
		return description;
	}

	public String getRazorPayAmount() {
		return razorPayAmount;
	}

	public String getRazorPayOrderId() {
		return razorPayOrderId;
	}

	@Override
	public String toString() {
		return
				"RazorPayModel{" +
						"order_id='" + orderId + '\'' +
						", amount='" + amount + '\'' +
						", currency='" + currency + '\'' +
						", customer_id='" + customerId + '\'' +
						", merchant_id='" + merchantId + '\'' +
						", customer_email='" + customerEmail + '\'' +
						", customer_phone=" + customerPhone +
						", timestamp='" + timestamp + '\'' +
						", description='" + description + '\'' +
						", udf6='" + udf6 + '\'' +
						", udf7='" + udf7 + '\'' +
						", udf8='" + udf8 + '\'' +
						"}";
	}
}
