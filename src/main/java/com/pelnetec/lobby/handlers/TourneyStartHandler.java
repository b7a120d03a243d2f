/*
 * Starts a tourney game when the server's start notice arrives. Players whose account is blocked
 * or who are self-excluded return before anything is parsed. Otherwise the start model is parsed
 * and a task is posted to the main looper. The task clears progress on the lobby fragment and on
 * both tourney dialogs, calls startGame with the current activity, then dismisses lobby alert
 * dialog 52 if it is found. Notices that arrive close together are spaced out by a delay worked
 * out from the time of the previous arrival.
 */
package com.pelnetec.lobby.handlers;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel;
import com.pelnetec.lobby.uidialogs.ImmersiveDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.GameJoinRequestHandler;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.startup.ConfigRummy;

public class TourneyStartHandler implements HandlerInt {

    private String TAG = getClass().getSimpleName();
    /**
     * Arrival time of the previous notice in elapsedRealtime milliseconds, shared by all calls on
     * this instance.
     */
    private long lastProtocolTime = 0;
    /**
     * The delay used for the post of the current notice.
     */
    private long sleepTime = 0;

    /**
     * Synchronized so that two concurrent notices cannot interleave their reads and writes of
     * lastProtocolTime and sleepTime.
     */
    @Override
    public synchronized UIModel handle(Command command) {

        // Example: a notice at 10,000 ms and a second at 11,500 ms are 1,500 ms apart, which is
        // under 2000, so the second is posted 2000 ms late. The gap is measured from the last
        // arrival, not from the last game start.
        if (SystemClock.elapsedRealtime() - lastProtocolTime < 2000) {
            DisplayUtils.getInstance().debug(TAG, "Sleep time tourneyStart is 2000");
            sleepTime = 2000;
        } else {
            DisplayUtils.getInstance().debug(TAG, "Sleep time tourneyStart is 0");
            sleepTime = 0;
        }
        // Updated on every call, including calls that return early below for blocked players.
        lastProtocolTime = SystemClock.elapsedRealtime();

        final ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Player player = applicationContainer.getPlayer();
        if(player != null && (player.isUserAccountBlocked() || player.isSelfExcluded())){
            return null;
        }
        final TourneyStartModel tourneyStartModel = LobbyDecoder.getInstance().parseTourneyStart(command.getData());
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    /* Clear pending progress on the lobby and its dialogs before joining the tourney game */
                    if(applicationContainer.getLobbyTourneysComposeFragment() != null){
                        applicationContainer.getLobbyTourneysComposeFragment().hideProgress();
                    }
                    if(applicationContainer.getStakeTourneyDialog() != null){
                        applicationContainer.getStakeTourneyDialog().hideProgress();
                    }
                    if(applicationContainer.getPoolTourneyDialog() != null){
                        applicationContainer.getPoolTourneyDialog().hideProgressDialog();
                    }

                    // Dialog 52 is the same alert id that the register handler shows for code
                    // 1505, so starting the game closes it.
                    GameJoinRequestHandler.getInstance().startGame(ConfigRummy.getInstance().getCurrentActivity(), tourneyStartModel, "", false, null, 5, null);
                    ImmersiveDialog mLobbyAlertDialog = LobbyUtils.getInstance().findLobbyAlertDialog(52);
                    if(mLobbyAlertDialog != null){
                        mLobbyAlertDialog.dismiss();
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }, sleepTime);
        return null;
    }
}
