/*
 * Holds a channel's status string, null until set; the channel handlers fire their disconnect
 * callbacks only when it equals "connected", ignoring case.
 */
package com.lordetia.netty.client.attachment;

/**
 * Data attachment for the channel.
 */
public class Attachment {

	private String status = null;

	public final String getStatus() {
		return status;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "Attachment{" + "status=" + status + '}';
	}

}
