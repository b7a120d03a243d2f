/*
 * Picks a status from the command's prefix and passes it, with the command, to the decoder's game
 * status update; exceptions are only printed.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.lobby.decoder.LobbyDecoder;

public class CloseOpengameDefHandler implements HandlerInt {

	public CloseOpengameDefHandler() {
	}

	@Override
	public UIModel handle(Command command) {

		try {
			String data = command.getData();
			String status="";
			// The prefix check is case-sensitive, and data starting with neither name passes an
			// empty status.
			if(data.startsWith("CloseGameDef")){
				status="close";
			} else if(data.startsWith("OpenGameDef")){
				status="open";
			}
			LobbyDecoder.getInstance().updateGamesStatus(command,status);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

}
