/*
 * Applies a tourney lobby update, logged as leaderboard data, to the open stake tourney dialog.
 * handle parses the update and sleeps 500 ms on the calling thread. If the stake dialog shows the
 * same tourney id, it stores the update on that dialog's tourney model and posts a leaderboard
 * refresh to the main looper. The parsed model is returned whether or not a dialog matched.
 */
package com.pelnetec.lobby.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.dialog.StakeTourneyDialog;
import com.pelnetec.lobby.model.TourneyLobbyUpdateModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class TourneyUpdateHandler implements HandlerInt {
    private String TAG = getClass().getSimpleName();

    @Override
    public UIModel handle(Command command) {
        DisplayUtils.getInstance().debug(TAG, "TLUData" + command.getData());
        DisplayUtils.getInstance().debug(TAG, "leaderboard data:" + command.getData());

        final ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        TourneyLobbyUpdateModel tourneyLobbyUpdateModel = (TourneyLobbyUpdateModel) LobbyDecoder.getInstance().parseTourneyLobbyUpdate(command.getData());
        try {

            try {
                // Blocks the calling thread for 500 ms on every update, before the match check.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // The id match here is case-sensitive. Pool tourney dialogs are never updated by this
            // handler. A null parse result with a stake dialog open throws here and is caught
            // below.
            if (container.getStakeTourneyDialog() != null && container.getStakeTourneyDialog().getTourneyModel().getTourneyID().equals(tourneyLobbyUpdateModel.getTourneyId())) {

                // The model is stored from the calling thread; only the leaderboard redraw is
                // posted to the main thread.
                container.getStakeTourneyDialog().getTourneyModel().setTourneyLobbyUpdateModel(tourneyLobbyUpdateModel);

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is read again on the main thread because it may have closed
                        // between posting and running.
                        StakeTourneyDialog stakeTourneyDialog = container.getStakeTourneyDialog();
                        if (stakeTourneyDialog!=null) {
                            stakeTourneyDialog.updateLeaderBoard();
                        }
                    }
                });

            }
        }catch (Exception e){
            e.printStackTrace();
            DisplayUtils.getInstance().debug(TAG,"Exception : "+e.getMessage());
        }
        DisplayUtils.getInstance().debug(TAG, "TLuDetails" + tourneyLobbyUpdateModel);
        return tourneyLobbyUpdateModel;
    }
}
