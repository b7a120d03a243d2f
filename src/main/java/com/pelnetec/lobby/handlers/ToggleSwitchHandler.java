/*
 * Hands the whole command, not only its data text, to the decoder's toggle setter and returns
 * null.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.lobby.decoder.LobbyDecoder;

public class ToggleSwitchHandler implements HandlerInt {
	
	public ToggleSwitchHandler(){}

	@Override
	public UIModel handle(Command command){
		LobbyDecoder.getInstance().setElToggle(command);
		return null;
	}

}
