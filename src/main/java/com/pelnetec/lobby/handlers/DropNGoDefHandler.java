/*
 * Looks up the shared application container through the application context, then returns no UI
 * model to the caller.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.common.ApplicationContainer;

public class DropNGoDefHandler implements HandlerInt {

	public DropNGoDefHandler() {
	}

	@Override
	public UIModel handle(Command command) {
		ApplicationContainer container=(ApplicationContainer)
				ApplicationContext.getInstance().getAbstractContainer();

		return null;
	}

}
