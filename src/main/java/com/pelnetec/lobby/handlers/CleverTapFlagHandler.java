/*
 * Reads the second '#'-separated field and sets the decoder's online flag to true only when it
 * equals "true" in any case. Other text sets false, and a missing field throws out of handle.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.lobby.decoder.LobbyDecoder;

public class CleverTapFlagHandler  implements HandlerInt {

	public CleverTapFlagHandler() {
	}

	@Override
	public UIModel handle(Command command) {
		String[] split = command.getData().split("#");
		boolean isOnline = split[1].equalsIgnoreCase("true");
		LobbyDecoder.getInstance().setOnlineFlag(isOnline);
		return null;
	}

}
