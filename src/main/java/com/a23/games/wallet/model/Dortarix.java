/*
 * Wraps one public Content under the JSON key content and is held by LastTransaction.dortarix.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class Dortarix{
	
	@SerializedName("content")
	public Content content;

	@Override
	public String toString() {
		return "Dortarix{" +
				"content=" + content +
				'}';
	}
}
