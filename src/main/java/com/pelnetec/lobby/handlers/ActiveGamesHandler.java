/*
 * Forwards the raw command data, with the flag set to false, to the lobby decoder's active-games
 * parser and returns no UI model.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.lobby.decoder.LobbyDecoder;

public class ActiveGamesHandler implements HandlerInt {

	public ActiveGamesHandler() {
	}

	@Override
	public UIModel handle(Command command) {
		LobbyDecoder.getInstance().parseActiveGames(command.getData(), false);
		
		return null;
	}



}
