/*
 * Records a tourney end summary. The summary parser decodes it, the result is stored on the player
 * under its tourney id, and it is queued as an app dialog on the main thread.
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
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.model.TourneyEndModel;

public class TourneyEndHandler implements HandlerInt {

    @Override
    public UIModel handle(Command command) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
		Player player = container.getPlayer();
		final TourneyEndModel tourneyEndModel = LobbyDecoder.getInstance().parseTourneyEndSummary(command.getData());
		// A later summary for the same tourney id replaces the stored one. The entry is in the map
		// before the dialog is posted.
		player.getTourneyEndHashMap().put(tourneyEndModel.getTourneyID(), tourneyEndModel);
		// The won-last-game flag is set to true for every summary, whatever the decoded model
		// contains.
		container.getPlayer().setUserWonLastGame(true);

		new Handler(Looper.getMainLooper())
				.post(new Runnable() {
					@Override
					public void run() {
						// A failure while queuing the dialog is printed and swallowed. The map
						// entry and the flag set above stay in place.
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
