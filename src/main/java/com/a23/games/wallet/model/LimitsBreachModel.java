/*
 * Holds one JSON object read by Gson: display strings, an int block value and an amount. Getters
 * expose every field, so the object is filled once by parsing and then only read.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class LimitsBreachModel{

	@SerializedName("header")
	String header;

	@SerializedName("button1")
	String button1;

	@SerializedName("button2")
	String button2;

	@SerializedName("text")
	String text;

	/**
	 * Primitive, so an absent key leaves 0. A value such as 2.5, or a non-numeric string, makes
	 * Gson reject the whole object.
	 */
	@SerializedName("block")
	int block;

	@SerializedName("text2")
	String text2;

	@SerializedName("amount")
	String amount;

	public String getAmount() {
		return amount;
	}

	public int getBlock() {
		return block;
	}

	public String getButton1() {
		return button1;
	}

	public String getButton2() {
		return button2;
	}

	public String getHeader() {
		return header;
	}

	public String getText() {
		return text;
	}

	public String getText2() {
		return text2;
	}

	@Override
	public String toString() {
		return
				"LimitsBreachModel{" +
						"header='" + header + '\'' +
						", button1='" + button1 + '\'' +
						", button2='" + button2 + '\'' +
						", text='" + text + '\'' +
						", block='" + block + '\'' +
						", text2='" + text2 + '\'' +
						", amount='" + amount + '\'' +
						"}";
	}
}
