/*
 * Wraps one Card under the JSON key card, exposed as a public field with no getter.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class Order {
	
		@SerializedName("card")
		public Card card;

 
	@Override
 	public String toString(){
		return 
			"Order{" +
			"card=" + card +
			"}";
		}
}
