/*
 * Logs the command data under an "updateGameDef#" prefix and hands the whole command to the
 * decoder's game-details handler. Any exception is only printed, so the caller never sees a
 * failure.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class CloseGameMessageHandler implements HandlerInt {

	public CloseGameMessageHandler() {

	}

	@Override
	public UIModel handle(Command command) {

		try {
			String data = command.getData();
			DisplayUtils.getInstance().logMessage("updateGameDef#"+data);
			LobbyDecoder.getInstance().handleGameDetails(command);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

}
