/*
 * Passes the raw message text to the decoder's player set. Any exception is printed and swallowed,
 * and null is returned.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.lobby.decoder.LobbyDecoder;

public class TGLDHandler implements HandlerInt {
	
	public TGLDHandler() {}

	@Override
	public UIModel handle(Command command){
		try {
			LobbyDecoder.getInstance().addToPlayerSet(command.getData());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
