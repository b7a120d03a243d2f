/*
 * Removes a tourney from the lobby when the server announces its removal. The id is decoded and
 * the tourney is taken out of the container's tab map on the calling thread. Then, on the main
 * thread, any open stake dialog, pool dialog or confirmation sheet for that tourney is dismissed.
 * Messages without the "TourneyRemove#" prefix are only logged, and null is always returned.
 */
package com.pelnetec.lobby.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.composelobyy.presentation.LobbyTourneysComposeFragment;
import com.pelnetec.composelobyy.presentation.compose.tourneys.TourneyConfirmationBottomSheetFragment;
import com.pelnetec.composelobyy.utils.TourneyLobbyUtils;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.dialog.PoolTourneyDialog;
import com.pelnetec.lobby.dialog.StakeTourneyDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class TourneyAddRemoveUpdateHandler implements HandlerInt {
    private String TAG = this.getClass().getSimpleName();

    @Override
    public UIModel handle(Command command) {
        // only removal is handled here
        DisplayUtils.getInstance().log(TAG, "Inside TourneyAddRemoveUpdateHandler");
        try {
            // The prefix check is case-sensitive, so a message starting "tourneyremove#" does
            // nothing beyond the log line.
            if (command.getData().startsWith("TourneyRemove#")) {
                final ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
               final String removedTounrneyID = LobbyDecoder.getInstance().getRemovedTourneyId(command.getData());
                DisplayUtils.getInstance().log(TAG, "Removed Tourney ID : " + removedTounrneyID);
                // A null id from the decoder skips both the tab removal and the dismissals.
                if (removedTounrneyID != null) {
                    // Tab removal happens at once, before the UI runnable runs, so the tab map no
                    // longer holds the tourney even while a dialog for it is still open.
                    TourneyLobbyUtils.INSTANCE.removeTourneyFromTabs(removedTounrneyID, container.getTourneyTabHM());
                    // The surrounding try covers only the work up to posting. Exceptions thrown
                    // inside run happen later on the main thread and are not caught by it.
                    new Handler(Looper.getMainLooper())
                            .post(new Runnable() {
                                @Override
                                public void run() {
                                    // check if this tourney is visible, close it
                                    StakeTourneyDialog stakeTourneyDialog =  container.getStakeTourneyDialog();
                                    // The stake dialog is matched by tourney id, while the pool
                                    // dialog and confirmation sheet below are matched by tourney
                                    // name. All comparisons ignore case.
                                    if (stakeTourneyDialog != null
                                            && stakeTourneyDialog.getTourneyModel()
                                            .getTourneyID()
                                            .equalsIgnoreCase(removedTounrneyID)) {
                                        stakeTourneyDialog.dismiss();
                                    }

                                    // The three checks are independent, so more than one window
                                    // can be dismissed in a single run.
                                    PoolTourneyDialog poolTourneyDialog = container.getPoolTourneyDialog();
                                    if (poolTourneyDialog != null
                                            && poolTourneyDialog.getTourneyGameDefStatus()
                                            .getTourneyName().equalsIgnoreCase(removedTounrneyID)) {
                                        poolTourneyDialog.dismiss();
                                    }
                                    // The confirmation sheet is reached only through the fragment,
                                    // so with no fragment on the container, no sheet is checked.
                                    LobbyTourneysComposeFragment lobbyTourneysComposeFragment = container.getLobbyTourneysComposeFragment();
                                    if(lobbyTourneysComposeFragment!=null){
                                        TourneyConfirmationBottomSheetFragment tourneyConfirmationBottomSheetFragment
                                                = lobbyTourneysComposeFragment.getConfirmationSheet();
                                        if(tourneyConfirmationBottomSheetFragment!=null
                                                && tourneyConfirmationBottomSheetFragment.getTourneyGameDefStatus()
                                                .getTourneyName().equalsIgnoreCase(removedTounrneyID)){
                                            tourneyConfirmationBottomSheetFragment.dismiss();
                                        }
                                    }
                                }
                            });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
