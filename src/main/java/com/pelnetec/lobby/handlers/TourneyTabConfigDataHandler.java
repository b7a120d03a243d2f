/*
 * Stores the tourney tab configuration. It takes the text after the first '#', parses it with Gson
 * into TourneyTabsConfigModel and saves the result in PlayerRepository, always returning null.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.google.gson.Gson;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.lobby.model.TourneyTabsConfigModel;

public class TourneyTabConfigDataHandler implements HandlerInt {
    @Override
    public UIModel handle(Command command) {
        try{
            // The limit of 2 keeps any later '#' inside the JSON. Data with no '#' throws here,
            // the exception is printed, and nothing is stored.
            String message = command.getData().split("#", 2)[1];
            Gson gson = new Gson();
            TourneyTabsConfigModel mTourneyTabsConfigModel = gson.fromJson(message,TourneyTabsConfigModel.class);
            PlayerRepository.INSTANCE.setTourneyTabs(mTourneyTabsConfigModel);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
