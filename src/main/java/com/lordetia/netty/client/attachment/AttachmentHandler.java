/*
 * Stores and reads an object under the Constatns.ATTACHMENT key in a channel's attribute map, so
 * per-channel state travels with the ChannelHandlerContext that the handlers receive.
 */
package com.lordetia.netty.client.attachment;

import com.lordetia.netty.client.constants.Constatns;

import io.netty.channel.ChannelHandlerContext;

/**
 * Singleton used to set/get an attachment on the channel.
 */
public class AttachmentHandler {

	private static AttachmentHandler instance = null;

	private AttachmentHandler() {
	}

	public static AttachmentHandler getInstance() {
		if (instance == null) {
			synchronized (Object.class) {
				instance = instance == null ? new AttachmentHandler() : instance;
			}
		}
		return instance;
	}

	public synchronized Attachment getAttachment(ChannelHandlerContext ctx) {
		try {
			// Any failure here, including a stored value that is not an Attachment, yields null
			// instead of an exception.
			return (Attachment) ctx.attr(Constatns.ATTACHMENT).get();
		} catch (Exception e) {
			return null;
		}
	}

	public ChannelHandlerContext setAttachment(Object oj, ChannelHandlerContext context) {
		// A null context is left alone and null is returned; passing a null object clears the
		// attribute.
		if (context != null) {
			context.attr(Constatns.ATTACHMENT).set(oj);
			return context;
		} else {
			return null;
		}
	}
}
