/*
 * Abstract base for commands that carry one string payload, null until set.
 */
package com.lordetia.client.impl;

public abstract class Command {
	
	private String data = null;

	public final String getData() {
		return data;
	}

	public final void setData(String data) {
		this.data = data;
	}
	
}
