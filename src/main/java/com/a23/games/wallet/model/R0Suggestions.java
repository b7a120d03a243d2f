/*
 * Pairs an amount string with a disable flag read by Gson. Absent keys leave null and false, and
 * only toString exposes the values.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class R0Suggestions {
	@SerializedName("amount")
	private String amount;

	@SerializedName("disable")
	private boolean disable;

	@Override
	public String toString() {
		return "R0Suggestions{" +
				"amount=" + amount +
				", disable=" + disable +
				'}';
	}
}
