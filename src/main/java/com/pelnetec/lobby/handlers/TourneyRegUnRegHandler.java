/*
 * Handles the server's replies to tourney register and unregister requests. handle hides the
 * progress indicators on the tourney lobby fragment and on both tourney dialogs. It then chooses a
 * path by the prefix of the data, parses a status, and posts handleRegisterResult or
 * handleUnRegisterResult to the main looper, so all UI work runs on the UI thread. Both result
 * handlers read and change shared state on the ApplicationContainer: the open fragment and
 * dialogs, the selected game-def status, the home-page tourney info and the GV-lobby flag. A "100"
 * code is recorded in DataRepository, and for Regular or pseudo players it also shifts the stored
 * freeroll count through adjustFreerollCount. Register replies are routed in a fixed order: the GV
 * lobby dialog first, then the home page, then the tourney lobby, and last a refresh of the open
 * pool or stake dialog.
 */
package com.pelnetec.lobby.handlers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.rensalia.models.BlankHoursClickListeners;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.composelobyy.utils.TourneyLobbyUtils;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.utils.TableUtilKt;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.dialog.LobbyAlertDialog;
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus;
import com.pelnetec.lobby.pojo.lobby.TourneyInfo;
import com.pelnetec.lobby.pojo.lobby.TourneyRegUnRegStatus;
import com.pelnetec.lobby.uidialogs.ImmersiveDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.lobby.utils.TourneyUtils;
import com.pelnetec.startup.ConfigRummy;

import java.util.HashMap;

public class TourneyRegUnRegHandler implements HandlerInt {

    private String TAG = getClass().getSimpleName();

    /**
     * Always returns null; all of its work is side effects. Progress is hidden before the prefix
     * is checked, so a reply with neither prefix still clears the spinners.
     */
    @Override
    public UIModel handle(Command command) {
        String data = command.getData();
        DisplayUtils.getInstance().debug(TAG, "register" + data);
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                /* Hide progress bar: player gets this response for Reg and
                 * Unregister, so remove dialog progress on response to avoid blocking the player */
        if(container.getLobbyTourneysComposeFragment()!=null) {
            container.getLobbyTourneysComposeFragment().hideProgress();
        }
        if(container.getStakeTourneyDialog()!=null) {
            container.getStakeTourneyDialog().hideProgress();
        }
        if(container.getPoolTourneyDialog()!=null) {
            container.getPoolTourneyDialog().hideProgressDialog();
        }
        // "UnRegisterResult" does not start with "RegisterResult", so the two prefix checks cannot
        // overlap. A null parse on this path skips the post, and no UI is updated for that reply.
        if (data.startsWith("RegisterResult")) {
            TourneyRegUnRegStatus regStatus = LobbyDecoder.getInstance().parseTourneyRegStatus(command.getData());

            if (regStatus != null) {
                new Handler(Looper.getMainLooper()).post(() -> handleRegisterResult(regStatus, container));
            }
        } else if (data.startsWith("UnRegisterResult")) {
            // handleNoOp is called only on the unregister path, and it runs before the status is
            // parsed from the same data.
            LobbyDecoder.getInstance().handleNoOp(command);
            TourneyRegUnRegStatus regStatus = LobbyDecoder.getInstance().parseTourneyRegStatus(command.getData());

            new Handler(Looper.getMainLooper()).post(() -> handleUnRegisterResult(regStatus, container));
        }
        return null;
    }

    /**
     * Closes at most one dialog. When both are open, the pool dialog wins and the stake dialog
     * stays open. The same pool-first order is used by the refreshes at the end of both result
     * handlers.
     */
    public final void dismissActiveDialog(ApplicationContainer container) {
        if (container.getPoolTourneyDialog() != null) {
            container.getPoolTourneyDialog().dismiss();
        } else if (container.getStakeTourneyDialog() != null) {
            container.getStakeTourneyDialog().dismiss();
        }
    }

    /**
     * Runs on the main thread. Any exception is caught and printed, so UI steps that already ran
     * before a failure stay in place. The 1505 and 1209 codes, the GV lobby path and the home-page
     * path each return early, so only the remaining replies reach the tourney-lobby handling and
     * the dialog refresh at the end.
     */
    public final void handleRegisterResult(TourneyRegUnRegStatus regStatus, final ApplicationContainer container){
        try {
            // Every code other than "100" sends the tournament error analytics event with the raw
            // code. This happens before any of the dialog handling below.
            if (!regStatus.getResponseCode().equalsIgnoreCase("100")) {
                CTEventSender.getInstance().sendEvent("tournament_Error_popupshown", CTEncoder.getInstance().buildBonusErrorEvent("No", regStatus.getResponseCode()));
            }
            if (regStatus.getResponseCode().equalsIgnoreCase("100")) {
                // The "100" branch records the tourney id, the result kind and the reply's current
                // ace points in DataRepository. Only this branch changes the freeroll count.
                DataRepository.INSTANCE.postTourneyRegisterUnRegister(regStatus.getTourneyID(),"RegisterResult",regStatus.getCurrentAcePoints());

                //Adjust number of free rolls registered count for the user
                if (container.getPlayer().getpType().equalsIgnoreCase("Regular") || container.getPlayer().ispPseudo()) {
                    adjustFreerollCount(true,regStatus.getTourneyID());
                }

            } else {
                // Code "1505" reuses the lobby alert dialog with id 52 if it can be found.
                // Otherwise it builds a new one from the lobby fragment's context, and it shows
                // nothing when no fragment is open. Both cases return, skipping all later routing
                // and the dialog refresh.
                if(regStatus.getResponseCode().equalsIgnoreCase("1505")){
                    ImmersiveDialog mLobbyAlertDialog = LobbyUtils.getInstance().findLobbyAlertDialog(52);
                    if(mLobbyAlertDialog == null){
                        if(container.getLobbyTourneysComposeFragment() == null){
                            return;
                        }
                        new LobbyAlertDialog(container.getLobbyTourneysComposeFragment().getContext(), 52);
                    }else {
                        mLobbyAlertDialog.show();
                    }
                    return;
                }else if(regStatus.getResponseCode().equalsIgnoreCase("1209")){
                    //show Profile verification Dialog
                    BlankHoursClickListeners dialogClickListeners = TableUtilKt.INSTANCE.buildDialogModel(null, false, false);
                    // With no tourney lobby open (a registration from the home page), the dialog
                    // is shown on the current activity.
                    Context context = container.getLobbyTourneysComposeFragment() != null ? container.getLobbyTourneysComposeFragment().getContext() : ConfigRummy.getInstance().getCurrentActivity();
                    // The access-restricted dialog gets a context that may be the current activity
                    // rather than the fragment. The return skips all later routing.
                    LobbyUtils.getInstance().showAccessRestrictedDialog(context,null,"TourneyResponse",dialogClickListeners);
                    return;
                }
            }
            // GV lobby path: taken only when a TGV model is held and the flag is set. The flag is
            // cleared first, so the next reply does not take this path again. The message defaults
            // to the server's error text and is replaced for codes 100, 2222 and 171. For example,
            // code 171 with tourney id T1 gives "<error text> - T1".
            if (container.getTgvModel() != null && container.isGvLobbyDialogShown()){
                container.setIsGvLobbyDialogShown(false);

                String message = regStatus.getErrorCode();
                if(regStatus.getResponseCode().equalsIgnoreCase("100")){
                    message = StringManager.getInstance().getLobbyData().get(LobbyStrings.SUCCESSFULLY_REGISTERED_FOR_MSG);
                    message =  message.replace("<TOURNEYID>",container.getTgvModel().getTourneyId());
                }else if(regStatus.getResponseCode().equalsIgnoreCase("2222")){
                    message = regStatus.getErrorCode() +" - "+container.getTgvModel().getTourneyId() + " - " + container.getTgvModel().getDescription();
                }else if(regStatus.getResponseCode().equalsIgnoreCase("171")){
                    message = regStatus.getErrorCode() + " - " + container.getTgvModel().getTourneyId();
                }

                // Without a live fragment context nothing is shown, but the path still returns
                // below.
                if(container.getLobbyTourneysComposeFragment()!= null && container.getLobbyTourneysComposeFragment().getContext() != null) {
                    if(regStatus.getResponseCode().equalsIgnoreCase("100")) {
                        // For "100", the status is looked up by the reply's tourney id and stored
                        // as the selected status. Its tab type becomes the player's selected
                        // subtype before the status dialog opens. A failed lookup throws here and
                        // is caught by the outer handler.
                        TourneyGameDefStatus gameDefStatus = TourneyLobbyUtils.INSTANCE.findTourneyStatus(regStatus.getTourneyID());
                        container.setTourneyGameDefStatus(gameDefStatus);
                        container.getPlayer().setSelectedTourneySubType(gameDefStatus.getTourneyTabType());
                        TourneyUtils.showRegUnregStatusDialog(container.getLobbyTourneysComposeFragment().getContext(),regStatus);
                    }else if(regStatus.getResponseCode().equalsIgnoreCase("901")){
                        // For "901", the status is looked up by the TGV model's id instead. If the
                        // lookup finds nothing or building the params throws, an empty map is
                        // still passed to openTourneyWithParams.
                        TourneyGameDefStatus gameDefStatus = TourneyLobbyUtils.INSTANCE.findTourneyStatus(container.getTgvModel().getTourneyId());
                        HashMap<String, String> tourneyParamsMap = new HashMap<>();
                        try {
                            if(gameDefStatus != null) {
                                tourneyParamsMap = TourneyUtils.createTourneyParams(gameDefStatus.getTourneyName(), "RegisteringNow",  gameDefStatus.getTourneyType(), "Tourney", "Tourney");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        TourneyUtils.openTourneyWithParams(ConfigRummy.getInstance().getCurrentActivity(),tourneyParamsMap);
                    } else{
                        TourneyUtils.showTourneyAlert(container.getLobbyTourneysComposeFragment().getContext(),message);

                    }
                }
                // Returning here skips the home-page handling, the tourney-lobby handling and the
                // dialog refresh.
                return;

            }

            // The flag is cleared on every path that gets past the GV lobby branch.
            container.setIsGvLobbyDialogShown(false);

            //Home page checks
            if (container.getTourneyHomeInfo() != null && "homePage".equalsIgnoreCase(container.getTourneyHomeInfo().getPageType())) {
                // Home-page path: the message is built as in the GV path, but from the home info's
                // TourneyInfo. For "100" with no tourney id, the placeholder is replaced by an
                // empty string. With no TourneyInfo, the raw error text is used.
                String message = regStatus.getErrorCode();
                TourneyInfo tourneyInfo = container.getTourneyHomeInfo().getTourneyInfo();
                if (tourneyInfo != null) {
                    if (regStatus.getResponseCode().equalsIgnoreCase("100")) {
                        message = tourneyInfo.getTourneyID() != null ?
                                StringManager.getInstance().getLobbyData().get(LobbyStrings.SUCCESSFULLY_REGISTERED_FOR_MSG).
                                        replace("<TOURNEYID>", tourneyInfo.getTourneyID()) :
                                StringManager.getInstance().getLobbyData().get(LobbyStrings.SUCCESSFULLY_REGISTERED_FOR_MSG).
                                        replace("<TOURNEYID>", "");
                    } else if (regStatus.getResponseCode().equalsIgnoreCase("2222")) {
                        message = regStatus.getErrorCode() + " - " + tourneyInfo.getTourneyID() + " - " + container.getTourneyHomeInfo().getTourneyInfo().getDescription();
                    } else if (regStatus.getResponseCode().equalsIgnoreCase("171")) {
                        message = regStatus.getErrorCode() + " - " + tourneyInfo.getTourneyID();
                    }
                }


                // Acts only when no tourney lobby fragment is open. With a fragment open, this
                // branch returns without showing anything. The home info is cleared after "901"
                // and after other codes, but kept after "100".
                if (container.getLobbyTourneysComposeFragment() == null) {
                    if (regStatus.getResponseCode().equalsIgnoreCase("100")) {
                        // Opens the register dialog on the current activity with a null status and
                        // a null fragment, in the registered state, keeping the remind-me choice.
                        TourneyLobbyUtils.INSTANCE.openRegisterDialog(ConfigRummy.getInstance().getCurrentActivity(), null, true, TourneyLobbyUtils.INSTANCE.getRemindMeChecked(), null);

                    } else if (regStatus.getResponseCode().equalsIgnoreCase("901")) {
                        HashMap<String, String> tourneyParamsMap = new HashMap<>();
                        try {
                            if (tourneyInfo != null) {
                                tourneyParamsMap = TourneyUtils.createTourneyParams(tourneyInfo.getTourneyID(), tourneyInfo.getTabType(), tourneyInfo.getTourneyDescType(), "Tourney", "homePage");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        TourneyUtils.openTourneyWithParams(ConfigRummy.getInstance().getCurrentActivity(), tourneyParamsMap);
                        container.setTourneyHomeInfo(null);
                    } else {
                        TourneyUtils.showTourneyAlert(ConfigRummy.getInstance().getCurrentActivity(), message);
                        container.setTourneyHomeInfo(null);
                    }
                }
                return;
            }

            // Tourney-lobby path. For "100" it closes the open pool or stake dialog. It then puts
            // the reply's ace points on the selected status and reopens the register dialog in the
            // registered state with the current remind-me choice.
            if (container.getLobbyTourneysComposeFragment() != null) {
                if(regStatus.getResponseCode().equalsIgnoreCase("100")){
                    dismissActiveDialog(container);
                    if(container.getLobbyTourneysComposeFragment().getContext()!=null) {
                        TourneyGameDefStatus gameDefStatus = container.getTourneyGameDefStatus();
                        gameDefStatus.setAcePoints(regStatus.getCurrentAcePoints());
                        boolean isRemindMeChecked = TourneyLobbyUtils.INSTANCE.getRemindMeChecked();
                        TourneyLobbyUtils.INSTANCE.openRegisterDialog(container.getLobbyTourneysComposeFragment().getContext(), gameDefStatus, true,isRemindMeChecked,container.getLobbyTourneysComposeFragment());
                    }
                }else if(regStatus.getResponseCode().equalsIgnoreCase("901")){

                    TourneyGameDefStatus gameDefStatus = container.getTourneyGameDefStatus();
                    // The launch origin passed in the params is "Dialog" when a pool or stake
                    // dialog is open, and "Tourney" otherwise.
                    String fromWhereTheTournamentIsLaunched = "Tourney";
                    if(container.getPoolTourneyDialog() != null || container.stakeTourneyDialog != null){
                        fromWhereTheTournamentIsLaunched = "Dialog";
                    }
                    HashMap<String,String> tourneyParamsMap = new HashMap<>();
                    try {
                        if(gameDefStatus!=null){
                            tourneyParamsMap= TourneyUtils.createTourneyParams(gameDefStatus.getTourneyName(),gameDefStatus.getTourneyTabType(),gameDefStatus.getTourneyType(),"Tourney",fromWhereTheTournamentIsLaunched);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    TourneyUtils.openTourneyWithParams(ConfigRummy.getInstance().getCurrentActivity(),tourneyParamsMap);
                } else{
                    TourneyUtils.showRegUnregStatusDialog(container.getLobbyTourneysComposeFragment().getContext(),regStatus);
                }
            }
            // This refresh also runs when no lobby fragment is open. The pool dialog matches by
            // its status's tourney name and the stake dialog by its model's tourney id, both
            // compared to the reply's tourney id ignoring case. Only one dialog is refreshed, the
            // pool dialog first.
            if (container.getPoolTourneyDialog() != null) {
                if(container.getPoolTourneyDialog().getTourneyGameDefStatus().getTourneyName().equalsIgnoreCase(regStatus.getTourneyID())) {
                    container.getPoolTourneyDialog().updateRegistrationButtonStatus();
                }
            } else if (container.getStakeTourneyDialog() != null) {
                if(container.getStakeTourneyDialog().getTourneyModel().getTourneyID().equalsIgnoreCase(regStatus.getTourneyID())) {
                    container.getStakeTourneyDialog().updateTourneyStatus();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Runs on the main thread with the same catch-and-print handling. For "100" it records the
     * result with ace points "0" and lowers the freeroll count for Regular or pseudo players. In
     * the lobby it closes the open dialog, resets the selected status's ace points to "0" and
     * reopens the register dialog unregistered with remind-me off. Any other code shows the status
     * dialog.
     */
    public final void handleUnRegisterResult(TourneyRegUnRegStatus regStatus, final ApplicationContainer container){

        try{
            if(regStatus.getResponseCode().equalsIgnoreCase("100")){
                DataRepository.INSTANCE.postTourneyRegisterUnRegister(regStatus.getTourneyID(),"UnRegisterResult","0");

                //Adjust number of free rolls registered count for the user
                if(container.getPlayer().getpType().equalsIgnoreCase("Regular") || container.getPlayer().ispPseudo()){
                    adjustFreerollCount(false,regStatus.getTourneyID());
                }
            }
            if (container.getLobbyTourneysComposeFragment() != null) {
                if(regStatus.getResponseCode().equalsIgnoreCase("100")){
                    dismissActiveDialog(container);
                    if(container.getLobbyTourneysComposeFragment().getContext()!=null) {
                        container.getTourneyGameDefStatus().setAcePoints("0");
                        TourneyLobbyUtils.INSTANCE.openRegisterDialog(container.getLobbyTourneysComposeFragment().getContext(), container.getTourneyGameDefStatus(), false, false,container.getLobbyTourneysComposeFragment());
                    }
                }else{
                    TourneyUtils.showRegUnregStatusDialog(container.getLobbyTourneysComposeFragment().getContext(),regStatus);
                }
            }

            // Unlike the register path, the open dialog is refreshed without checking that its
            // tourney matches the reply.
            if (container.getPoolTourneyDialog() != null) {
                container.getPoolTourneyDialog().updateRegistrationButtonStatus();
            } else if (container.getStakeTourneyDialog() != null) {
                container.getStakeTourneyDialog().updateTourneyStatus();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Acts only when the tourney is found and its tab type is "Freeroll". It reads the lifetime
     * registered count and writes that count plus or minus one through setSegmentCount. For
     * example, a count of 3 becomes 4 on register and 2 on unregister. An unknown tourney id
     * changes nothing, and exceptions are printed.
     */
    public final void adjustFreerollCount(boolean isRegister, String tourneyID) {
        try{
            TourneyGameDefStatus mGameDefStatus = TourneyLobbyUtils.INSTANCE.findTourneyStatus(tourneyID);
            if(mGameDefStatus != null && mGameDefStatus.getTourneyTabType().equalsIgnoreCase("Freeroll")){
                int segments = PlayerRepository.INSTANCE.getRegisteredFreeRollLifeTimeCount();
                int count = isRegister ? 1 : -1;
                int updatedSegmentsCount = segments + count;
                PlayerRepository.INSTANCE.setSegmentCount(updatedSegmentsCount);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
