/*
 * Handler contract: each implementation turns a Command into a UIModel result.
 */
package com.lordetia.client.Handler;

import com.lordetia.client.impl.Command;

public interface HandlerInt {
	public UIModel handle(Command command);
}
