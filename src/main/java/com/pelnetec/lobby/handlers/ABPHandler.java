/*
 * Takes a game id list out of the command data and clears the pseudo-locked bet flag for those
 * game definitions in the local database. Any parse or database failure is shown as an error, and
 * null is returned either way.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.ClientApplication;
import com.pelnetec.db.RummyDBAccess;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import java.util.ArrayList;

public class ABPHandler implements HandlerInt{

	public ABPHandler() {
	}

	@Override
	public UIModel handle(Command command) {
		try{
			ArrayList<Integer> gameDefIds =LobbyDecoder.getInstance().parseGameIdList(command.getData());
			RummyDBAccess.INSTANCE.getGameDefDao().updatePseudoLockedBet(gameDefIds, false);
		}catch (Exception e) {
            DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
        }
		return null;
	}

}
