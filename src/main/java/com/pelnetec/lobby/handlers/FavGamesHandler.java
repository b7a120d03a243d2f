/*
 * Checks the server's favourite game ids against the local game definitions and drops those with
 * no definition before storing the favourites.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.google.gson.Gson;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.MyFavourites;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.db.RummyDBAccess;

import java.util.ArrayList;
import java.util.List;

public class FavGamesHandler implements HandlerInt {

	public FavGamesHandler() {
		
	}

	@Override
	public UIModel handle(Command command) {
		try {
		String[] array = command.getData().split("#");
		String data = array[1];
		Gson gson = new Gson();
		MyFavourites myFavourites = gson.fromJson(data,
				MyFavourites.class);
		List<String> favGames = myFavourites.getFavGames();
		List<String> removeList = new ArrayList<String>();
		// Example: favourites ["12","40"] with only 12 in the database call removeFavourite("40")
		// and then store ["12"]; despite its name, removeList holds the ids that are kept.
		for (int i = 0; i < favGames.size(); i++) {
			String favGameDefId = favGames.get(i);
			GameDef gameDef = RummyDBAccess.INSTANCE.getGameDefDao().
					getGameById(Integer.parseInt(favGameDefId));
			if (gameDef != null)
				removeList.add(favGameDefId);
			if (gameDef == null)
				PlayerRepository.INSTANCE.removeFavourite(favGameDefId);
		}
		myFavourites.setFavGames(removeList);
		PlayerRepository.INSTANCE.setFavourites(myFavourites);
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}
}
