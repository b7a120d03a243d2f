/*
 * Records a tourney end result. The decoder turns the message into a TourneyEndModel, which is
 * stored on the player under its tourney id and then queued as an app dialog on the main thread.
 */
package com.pelnetec.lobby.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.db.DataRepository;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.model.TourneyEndModel;

public class RegularTourneyEndHandler implements HandlerInt {

    @Override
    public UIModel handle(Command command){
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        TourneyEndModel tourneyEndModel = LobbyDecoder.getInstance().parseTourneyEndModel(command.getData());
        // The won-last-game flag is set to true for every end message, without looking at the
        // decoded model's contents.
        applicationContainer.getPlayer().setUserWonLastGame(true);
        // A later end message for the same tourney id replaces the stored model.
        applicationContainer.getPlayer().getTourneyEndHashMap()
                .put(tourneyEndModel.getTourneyID(), tourneyEndModel);
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        // Errors from queuing the dialog are printed and swallowed. They happen on
                        // the main thread after handle has returned, so the player's map and flag
                        // stay updated.
                        try {
                            DataRepository.INSTANCE.addAppDialog(tourneyEndModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        return null;
    }
}
