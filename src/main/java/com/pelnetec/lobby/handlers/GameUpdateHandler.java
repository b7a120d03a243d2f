/*
 * Hands the whole command to the lobby decoder's game definition update and returns no UI model.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.lobby.decoder.LobbyDecoder;

public class GameUpdateHandler implements HandlerInt {

	public GameUpdateHandler() {
	}

	@Override
	public UIModel handle(Command cmd) {
		LobbyDecoder.getInstance().updateGameDef(cmd);
		return null;
	}

}
