/*
 * Passes the second '#'-separated field of the data to the lobby decoder's parseResultMessages.
 * Any failure, such as data without '#', is printed and logged through DisplayUtils, and null is
 * returned.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.ClientApplication;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class ResultMessagesHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command) {
		try {
			String data = command.getData().split("#")[1];
			LobbyDecoder.getInstance().parseResultMessages(data);
		} catch (Exception e) {
			e.printStackTrace();
			DisplayUtils.getInstance().logException(ClientApplication.getAppContext(), e);
		}
		return null;
	}

}
