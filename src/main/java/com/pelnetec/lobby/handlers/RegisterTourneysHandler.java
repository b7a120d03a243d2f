/*
 * Handles a registered-tourneys server message. The decoder always parses the full text. When the
 * message is an unregister notice carrying a tourney id, the handler moves to the Android main
 * thread and refreshes whichever open tourney dialog shows that tourney. The container's pool and
 * stake dialogs are read when the posted runnable runs, not when the message arrives, and null is
 * returned to the caller.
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
import com.pelnetec.lobby.model.TourneyInfoModel;
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class RegisterTourneysHandler implements HandlerInt {
    private String TAG = this.getClass().getSimpleName();

    @Override
    public UIModel handle(Command command){
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        DisplayUtils.getInstance().log(TAG,"Tourney Checking Flow "+command.getData());
        // This runs for every message, before the prefix check below, so unregister notices are
        // also fed to the registered-tourneys parser.
        LobbyDecoder.getInstance().parseRegisteredTourneys(command.getData());
        String serverResponse = command.getData();
        if (serverResponse.startsWith("UnRegisterTourneys")) {
            DisplayUtils.getInstance().log(TAG,"Tourney Checking Flow has come to Unregister Tourneys");
            String[] split = serverResponse.split("#");
            // A notice with no '#' gives a single field and is dropped. For
            // "UnRegisterTourneys#ABC" the second field gives the id "ABC", and any further fields
            // are ignored.
            if(split.length > 1){
                String unRegTourneyID = split[1];
                DisplayUtils.getInstance().log(TAG,"Tourney Checking Flow has come to Unregister Tourneys id is "+unRegTourneyID);
                // The dialog checks and refreshes run later on the main looper's thread, after
                // handle has already returned null.
                new Handler(Looper.getMainLooper())
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                if (container.getPoolTourneyDialog() != null) {
                                    TourneyGameDefStatus tourneyGameDefStatus = container.getPoolTourneyDialog().getTourneyGameDefStatus();
                                    DisplayUtils.getInstance().log(TAG,"Tourney Checking Flow has come to Unregister container tourney id is "+tourneyGameDefStatus.getTourneyName());
                                    // The pool dialog is matched on its tourney name, while the
                                    // stake dialog below is matched on its tourney id, both
                                    // ignoring case. The two checks are independent, so both
                                    // dialogs can be refreshed in one run.
                                    if(unRegTourneyID.equalsIgnoreCase(tourneyGameDefStatus.getTourneyName())) {
                                        container.getPoolTourneyDialog().updateRegistrationButtonStatus();
                                    }
                                }

                                if (container.getStakeTourneyDialog() != null) {
                                    TourneyInfoModel tourneyInfoModel = container.getStakeTourneyDialog().getTourneyModel();
                                    if(unRegTourneyID.equalsIgnoreCase(tourneyInfoModel.getTourneyID())) {
                                        container.getStakeTourneyDialog().updateTourneyStatus();
                                    }
                                }
                            }
                        });
            }
        }
        return null;
    }
}
