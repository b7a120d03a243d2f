/*
 * Routes table events from the game services to the game screen showing that table, and keeps some
 * dialogs and table fields in step with them. Each update asks getGameFragment for the screen: it
 * gets the table's activity from the application container, then that activity's fragment, and
 * returns null when either lookup fails. When there is no screen the update does nothing. Most
 * methods wrap their work in try/catch and log the exception, so a broken or detached screen does
 * not reach the caller. Most on… and show… methods near the end only map an event onto one of
 * these updates or onto onFragment, and a few post their work to the main looper.
 */
package com.pelnetec.game.service;

import android.text.SpannableString;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.ClientApplication;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.crashlogs.AppUtils;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.GameDialogConstants;
import com.pelnetec.game.dialog.ResultDialogFragment;
import com.pelnetec.game.dialog.SplitSaveBetDialog;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.pojo.FastestFingersFirstModel;
import com.pelnetec.game.pojo.HistoryScoreBoard;
import com.pelnetec.game.pojo.SpinRummyPrizeModel;
import com.pelnetec.game.uimodel.RefailedModel;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import java.util.ArrayList;

/**
 * Keeps no cache of screens: every call looks the fragment up again through the container, so a
 * fragment recreated between two events is found by the next call.
 */
public class GameViewUpdateService implements UpdateGameInt {

    /**
     * Comes from the runtime class, so a subclass would log under its own simple name. It is the
     * tag of every logError call here and is also handed to TableUtil.showAlertDialog.
     */
    String TAG = getClass().getSimpleName();

    @Override
    public void executeGSPrize(Table table) {
        // getGameFragment serves only as the guard. The call itself looks the fragment up again
        // through the container, and an exception from either lookup is logged twice, with the
        // method name under TAG.
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).executeGSPrize(table);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
            DisplayUtils.getInstance().logError(TAG," executeGSPrize : "+e);
        }
    }

    @Override
    public void executeGameWithValue(Table table, int cardValue) {
        // cardValue goes to the fragment unchanged. Failures are logged only through logException,
        // with no TAG line.
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).executeGameWithValue(table, cardValue);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void showGameEndBanner(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            // Logs the resolved fragment before the null check, so a call that finds no screen
            // still leaves a trace with the table id. A null table fails here and is caught.
            DisplayUtils.getInstance().logError(TAG,"baseGameFragment : "+baseGameFragment+" | "+table.getTableId());
            if (baseGameFragment != null) {
                baseGameFragment.showGameEndBanner(table);
            }

        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
            CommonMethods.printLog("Exception while executing game end banner " + e );
        }
    }

    @Override
    public void refreshTable(Table table) {
        try {
            // Many event handlers below that need only a full redraw end here, for example
            // onConnected, onPlayNext and onTableExit.
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                baseGameFragment.refreshTable(table);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void executeIPBlock(Table table, String data_left) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // data_left is passed on untouched, and the fragment decides what to show.
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).executeIPBlock(table, data_left);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
            DisplayUtils.getInstance().logError(TAG," executeIPBlock : "+e);
        }
    }

    @Override
    public void updateFragmentWithString(String s, Table table) {
        try {
            // The string goes to the fragment's shuffleDeck. Failures here are only printed as a
            // stack trace, not sent through DisplayUtils.
            BaseGameFragment baseGameFragment = getGameFragment(table);

            if (baseGameFragment != null) {
                baseGameFragment.shuffleDeck(s, table);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void executeKnock(Table table, String userName, int knockPlayerSeatIndex, boolean is5Panda, String cardValue, boolean knockWithJoker) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            // The "Knock" event is tracked only when a screen exists. It is recorded before the
            // delegate runs, so it stays recorded even if the fragment then throws.
            if (baseGameFragment != null) {
                TableUtil.getInstance().trackGameEvent("Knock", table, "");
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).executeKnock(table, userName, knockPlayerSeatIndex, is5Panda, cardValue, knockWithJoker);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
            CommonMethods.printLog("Exception while executing knock "+e);
        }
    }

    @Override
    public void updateTableWithString(Table table, String cards) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // The cards argument reaches the screen as the message text of showMessage.
                // onOpponentNotice and showBanner route their notice text through here.
                baseGameFragment.showMessage(table, cards);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void refreshTableState(Table table) {
        try {
            // Redraws the same way refreshTable does. refreshTableStatus and startStatusTimer land
            // here.
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                baseGameFragment.refreshTable(table);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void updateSeatWithString(Table table, String cards) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                baseGameFragment.updateSeatWithString(table, cards);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void executeOppDeck(Table table, String cards) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // A failure logs a fixed text first and then the exception. onOpponentDeck passes
                // a player name as the cards argument.
                baseGameFragment.executeOppDeck(table, cards);
            }
        } catch (Exception e) {
            CommonMethods.printLog("Exception while executing Opp Deck ");
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void executePJoinBack(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).executePJoinBack(table);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
            CommonMethods.printLog("Exception while executing executePJoinBack "+e);
        }
    }

    @Override
    public void handleResultDialog(Table table) {
        try {
            // The fragment check only gates the work. Both dialogs are fetched from TableUtil's
            // registry for this table, not from the fragment.
            if( getGameFragment(table) !=null){
                ResultDialogFragment resultDialogFragment = TableUtil.getInstance().getResultDialogFragment(table);
                SplitSaveBetDialog splitSaveBetDialog = TableUtil.getInstance().getSplitSaveBetDialog(table);

                // The result dialog takes precedence: when one is registered, only its list is
                // refreshed and an open split/save-bet dialog is left as it is.
                if (resultDialogFragment != null){
                    resultDialogFragment.refreshResultList(table);
                } else if (splitSaveBetDialog != null){
                    // The adapter is refreshed first. show() is called again only when the dialog
                    // is already showing, so a hidden dialog stays hidden.
                    splitSaveBetDialog.refreshAdapter();
                    if(splitSaveBetDialog.isShowing()){
                        splitSaveBetDialog.show();
                    }

                }
            }

        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void showWaitingPlayer(Table table, String playerNames, String userNamesMPP1) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                baseGameFragment.showWaitingPlayer(table,playerNames,userNamesMPP1);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
            DisplayUtils.getInstance().logError(TAG,"waitingplayer GameViewUpdateService : "+e);
        }
    }

    @Override
    public void resetGameTable(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // Clears the table view without touching the Table model. onTableCleanup lands
                // here.
                baseGameFragment.clearTableView();
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }

    }

    @Override
    public void updateTableBoolean(Table table, boolean forceShow) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null){
                // onSeats passes its isRefresh flag as forceShow.
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).updateTableBoolean(table, forceShow);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void executeSeatCancel(Table table, String userName) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null){
                // onPlayerRemoved and removePlayer both end here with the player name as userName.
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).executeSeatCancel(table, userName);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
            CommonMethods.printLog("Exception while executing executeSeatCancel "+e);
        }
    }

    @Override
    public void executeShow(Table table, String cardsByPanda) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null){
                // "Show" is tracked before the fragment handles the show, and only when a screen
                // exists.
                TableUtil.getInstance().trackGameEvent("Show", table, "");
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).executeShow(table, cardsByPanda);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
            CommonMethods.printLog("Exception while executing show "+e);
        }
    }

    @Override
    public void displayPrize(Table table, SpinRummyPrizeModel spinRummyPrizeModel) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // The table is used only for the lookup; the fragment receives just the prize
                // model. showSpinPrize stores the model on the table before calling this.
                baseGameFragment.displayPrize(spinRummyPrizeModel);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void executeTableState(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null){
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).executeTableState(table);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void handleStakeStatus(Table table, int stakeStatus) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null){
                // Only two codes do anything here: 19 calls updateStakeStatus and 20 calls
                // resetStakeStatus. Any other value, for example 0, returns without a log entry.
                if (stakeStatus == 19) {
                    getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).updateStakeStatus(table);
                } else if (stakeStatus == 20) {
                    getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).resetStakeStatus(table);
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
            DisplayUtils.getInstance().logError(TAG,"stakestatus : "+e);
        }
    }

    @Override
    public void executeSeatCancelWithCode(Table table, String speaker, int screenScenario) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null){
                // speaker and screenScenario go to the fragment unchanged. A failure is logged
                // under the same text as executeSeatCancel.
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).executeSeatCancelWithCode(table, speaker, screenScenario);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
            CommonMethods.printLog("Exception while executing executeSeatCancel "+e);
        }
    }

    @Override
    public void executeTOpen(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).executeTOpen(table);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
            DisplayUtils.getInstance().logError(TAG," executeTOpen : "+e);
        }
    }

    @Override
    public void updateTableWithFlag(Table table, String message, boolean bool) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // showRebuyResult passes its isRebuy flag as bool.
                baseGameFragment.updateTableWithFlag(table, message, bool);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void updateTourneyTime(Table table, String tTimeString) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // Logs the time string before delegating, so what arrived can be checked against
                // what the screen shows. updateTimeString lands here.
                DisplayUtils.getInstance().logError(TAG,"Tourney tTimeString 3 : "+tTimeString);
                baseGameFragment.updateTourneyTime(table, tTimeString);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void resetAndUpdateTable(Table table, String value) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // Loading is switched off before the message is shown. This undoes
                // showTableLoading, which sets the same flag to true.
                baseGameFragment.setTableLoading(table,false);
                baseGameFragment.showMessage(table, value);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void handleGameStart(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // Failures here are only printed as a stack trace.
                baseGameFragment.handleGameStart(table);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleTableUpdate(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // onTableUpdate lands here, and the result is the same redraw as refreshTable.
                baseGameFragment.refreshTable(table);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void executeTourneyFraudRemove(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            DisplayUtils.getInstance().logError(TAG,"baseGameFragment : "+baseGameFragment+" | "+table.getTableId());
            if (baseGameFragment != null) {
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).executeTourneyFraudRemove(table);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
            CommonMethods.printLog("Exception while executing tourney fraud strike remove "+e);
        }
    }

    @Override
    public void refreshTableUI(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // Despite its name, this only asks the fragment to show the joker card again.
                baseGameFragment.reShowJokerCard(table);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateTableWithIndex(Table table, int index) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                baseGameFragment.updateTableWithIndex(table,index);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void executePlayerAction(Table table, GamePlayer player) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // onSeatReserved lands here with the reserved player.
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).executePlayerAction(table, player);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void updateTableView(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                baseGameFragment.refreshTable(table);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void addWaitingPlayerOnTable(Table table, GamePlayer player) {
        try {
            // Unlike its neighbours this has no fragment guard. With no activity for the table,
            // the chained call throws, and the exception is logged with the "waitingplayer" prefix
            // instead of being skipped quietly.
            getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).addWaitingPlayerOnTable(table, player);
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
            DisplayUtils.getInstance().logError(TAG,"waitingplayer addWaitingPlayerOnTable : "+e);
        }
    }

    @Override
    public void updateStringTableFlag(String s, Table table, boolean bool) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                baseGameFragment.updateStringTableFlag(s, table, bool);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void executeTableIfActive(Table table, boolean active) {
        try {
            // Goes to the container directly instead of through getGameFragment. A missing
            // activity therefore throws into the catch below rather than returning null.
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            BaseGameFragment baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
            DisplayUtils.getInstance().logError(TAG,"baseGameFragment : "+baseGameFragment+" | "+table.getTableId());
            // only update when the fragment still shows this table
            if (null != baseGameFragment && baseGameFragment.getTableId().equalsIgnoreCase(table.getTableId())) {
                // Players, table and the active flag are taken from the table passed in, looked up
                // a second time through the container.
                applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).updatePlayers(table.getPlayers(), table,active);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void refreshFragmentState(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // Calls the fragment's no-argument refreshTable, unlike the other refresh routes,
                // which pass the table.
                baseGameFragment.refreshTable();
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void notifyWaitingPlayer(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                baseGameFragment.notifyWaitingPlayer(table);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
            DisplayUtils.getInstance().logError(TAG,"waitingplayer GameViewUpdateService : "+e);
        }

    }

    public final ApplicationContainer getAppContainer() {
        // Casts the abstract container on every call. A container of another type throws
        // ClassCastException, which the calling method's catch logs. The method is final, so a
        // subclass cannot point the lookups elsewhere.
        return (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    }

    @Override
    public void processTableEvent(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).processTableEvent(table);
            }
        } catch (Exception exc) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), exc);
        }
    }

    public final BaseGameFragment getGameFragment(Table table) {
        try {
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            // The activity is fetched twice, once for the check and once for the call. Null is
            // returned when there is no activity for the table.
            if (applicationContainer.getGameActivityForTable(table) != null) {
                return applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
            }
        } catch (Exception e) {
            // Exceptions are logged here and turned into null, so callers can treat "no screen"
            // and "lookup failed" the same way.
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
        return null;
    }

    public void checkGameFragment(Table table){
        try{
            getGameFragment(table);
        }catch (Exception e){
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
            CommonMethods.printLog("Exception in disable send cards "+e);
        }
    }

    public GameAlertDialogFragment getAlertDialog(Table table){
        // Returns the registered alert of type REJOIN_DIALOG for this table, or whatever TableUtil
        // returns when none is open; it never creates one.
        return TableUtil.getInstance().getAlertDialog(table,GameDialogConstants.REJOIN_DIALOG);
    }

    @Override
    public void showBonusTooltip(Table table, String tooltipMessage) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            // Logs the fragment and table id before the null check, as showGameEndBanner does.
            DisplayUtils.getInstance().logError(TAG,"baseGameFragment : "+baseGameFragment+" | "+table.getTableId());
            if (baseGameFragment != null) {
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).showBonusTooltip(table, tooltipMessage);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
            CommonMethods.printLog("Exception while displaying bonus time tool tip "+e);
        }
    }

    @Override
    public void updateTableLayout(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                baseGameFragment.refreshTable(table);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void executeStringPair(String triggerSource, String knockType, Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            DisplayUtils.getInstance().logError(TAG,"baseGameFragment : "+baseGameFragment+" | "+table.getTableId());
            if (baseGameFragment != null) {
                // The table only selects the screen. The fragment receives just the two strings,
                // and onTableParameter passes its event name and message as them.
                baseGameFragment.executeStringPair(triggerSource, knockType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resetTableAndRefresh(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // notifyDealCards runs before refreshDealCards, both on the same freshly looked-up
                // fragment.
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).notifyDealCards(table);
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).refreshDealCards();
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void processTableTick(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // Runs updateStakeStatus on every call without a status code, unlike
                // handleStakeStatus.
                baseGameFragment.updateStakeStatus(table);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }

    }

    @Override
    public void refreshGameIfEnabled(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            // The game settings hold no animation switch, so the reshuffle always runs when a
            // fragment is present.
            if (baseGameFragment != null) {
                // The reshuffle is prepared before its animation starts, so the animation runs on
                // the prepared state.
                baseGameFragment.prepareReshuffle();
                baseGameFragment.showReshuffleAnimation();
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void updateTableStrings(Table table, String cards, String strip) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // showWinner passes the winner name as cards and the drop count as strip.
                baseGameFragment.updateTableStrings(table, cards, strip);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void updateAllPlayers(Table table, GamePlayer player) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {


                // Each player gets its own try, so a failing player does not stop the rest. Those
                // failures go to AppUtils.logError, not to DisplayUtils.
                for (GamePlayer gamePlayer : table.getPlayers()) {
                    try {
                        baseGameFragment.setDealerImage(table, gamePlayer);
                    } catch (Exception e) {
                        AppUtils.getInstance().logError("setDealerImage","Exception at setDealerImage",e);
                    }
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(),e);
        }
    }

    @Override
    public void handleTableData(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // The fragment gets the table's own table data, read at call time.
                baseGameFragment.handleTableData(table, table.getTableData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateScoreBoard(Table table, String[] rounds,ArrayList<HistoryScoreBoard> historyScoreBoardList) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if( baseGameFragment !=null){
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).updateScoreBoard(rounds, historyScoreBoardList, table);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processTableRefresh(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                baseGameFragment.refreshTable(table);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void updatePlayerAction(Table table, GamePlayer player) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                baseGameFragment.updatePlayerAction(table, player);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void displayRefailedDialog(Table table, @Nullable RefailedModel data) {
        try {
            // Sends three lobby messages through MessageSendHandler: before the lookup, after it,
            // and once the screen is found. Each call costs up to three outgoing messages even
            // when no dialog appears.
            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "DB#RF Debug 9 displayRefailedDialog");
            BaseGameFragment baseGameFragment = getGameFragment(table);
            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "DB#RF Debug 10 displayRefailedDialog");
            DisplayUtils.getInstance().logError(TAG,"baseGameFragment : "+baseGameFragment+" | "+table.getTableId());
            if (baseGameFragment != null) {
                MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "DB#RF Debug 11 displayRefailedDialog");
                // data may be null and is passed on unchanged; the fragment handles that case.
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).displayRefailedDialog(table, data);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void updateTableMessage(Table table, String reason) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // showWaitMessage routes its text here as the reason.
                baseGameFragment.showMessage(table, reason);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void showGameAlertDialog(Table table, String message) {
        try {
            Fragment baseGameFragment = getGameFragment(table);
            // Any open REQUEST_REMATCH_GAMEPASS alert for this table is dismissed even when no
            // screen is found.
            GameAlertDialogFragment gameAlertDialogFragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.REQUEST_REMATCH_GAMEPASS);
            if(gameAlertDialogFragment!=null){
                gameAlertDialogFragment.dismiss();
            }
            if (baseGameFragment != null) {
                // requireContext throws when the fragment is detached, and the cast assumes its
                // context is a FragmentActivity. Either failure ends in the catch, and nothing is
                // shown.
                GameAlertDialogFragment alertF = new GameAlertDialogFragment(baseGameFragment.requireContext(),table, GameDialogConstants.CHALLENGE_NEXT_GAME_DIALOG, message);
                // The message is given both to the constructor and to setMessage. The dialog can
                // be dismissed by the player.
                alertF.setMessage(message);
                alertF.setDismissible(true);
                alertF.show(((FragmentActivity) baseGameFragment.requireContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateTableRows(Table table, ArrayList<String[]> rows) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if( baseGameFragment !=null){
                // onPlayersData lands here with the raw rows.
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).updateTableRows(table, rows);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFragmentMessage(Table table, String message) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if( baseGameFragment !=null){
                // showChallengeRequest and showChallengeRejected both end here as a toast.
                baseGameFragment.showToast(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshTableBoard(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if( baseGameFragment !=null){
                baseGameFragment.refreshTable(table);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void executeEndWrongShow(Table table, String message, GamePlayer player, boolean iAmTheSFPlayer, SpannableString spannableMessage) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if( baseGameFragment !=null){
                // The switch source is set only when the wrong-show player is the logged-in
                // player, with names compared ignoring case, and it is set before the fragment
                // updates. A null player throws and is caught, so nothing is updated.
                if(player.getPlayerName().equalsIgnoreCase(getAppContainer().getPlayer().getPlayerName())) {
                    GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndWrongShow());
                }
                // executeEndWrongShow runs before updateWrongShowPlayer; both use the same player.
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).executeEndWrongShow(table, message, player, iAmTheSFPlayer, spannableMessage);
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).updateWrongShowPlayer(table, player);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
            CommonMethods.printLog("Exception while executing executeSeatCancel "+e);
        }
    }

    @Override
    public void updateTableCards(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                baseGameFragment.updateTableCards(table);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }

    }

    @Override
    public void updateTablePlayers(Table table, ArrayList<GamePlayer> players) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).updateTablePlayers(table, players);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void refreshTableInfo(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                baseGameFragment.refreshTable(table);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void updateTableStatus(Table table, String reason) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).updateTableStatus(table, reason);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void setTableMessage(Table table, SpannableString spannableMessage) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // onShowValidation lands here with its styled message.
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).setTableMessage(table, spannableMessage);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void handleRematchAccept(Table table, GamePlayer gamePlayer) {
        try {
            // Both rematch-related dialogs are closed first, whether or not a screen is found.
            GameAlertDialogFragment gameAlertDialogFragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.CHALLENGE_NEXT_GAME_DIALOG);
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            if (gameAlertDialogFragment != null) {
                gameAlertDialogFragment.dismiss();
            }
            GameAlertDialogFragment gameAlertDialogRequestSend = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.DIALOG_TYPE_REMATCH_REQUEST_IN_PROCESS);//request sent dialog
            if (gameAlertDialogRequestSend != null) {
                gameAlertDialogRequestSend.dismiss();
            }
            BaseGameFragment fragment = getGameFragment(table);
            if (fragment != null) {
                if (!table.isRematchStarted()
                        && applicationContainer.getPlayer().getPlayerName().equalsIgnoreCase(gamePlayer.getPlayerName())) {
                    // The inner try keeps a failure during the reset from skipping
                    // updateRematchPlayer and the PS# message that follow.
                    try {
                        // The rematch timer is zeroed and the challenge marked as acknowledged
                        // before the fragment's timers are cancelled and its timer display set to
                        // 0.
                        table.setRematchTimer(0);
                        table.setChallengeAckReceived(true);
                        fragment.cancelTimers();
                        fragment.updateTimer(table, 0);
                        fragment.clearPlayerCards();
                        fragment.resetGameViews();
                        // keep the gmt code across the table reset
                        String gmtCode = table.getGmtCode();
                        TableUtil.getInstance().clearTable(table);
                        table.setGmtCode(gmtCode);

                        // An older rematch-start dialog is dismissed so that only the new one is
                        // left open.
                        GameAlertDialogFragment alertDialogFragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.REMATCH_GAMESTART_DIALOGUE);
                        if (alertDialogFragment != null) {
                            alertDialogFragment.dismiss();
                        }
                        // The default rematch text from the game strings is shown unchanged in a
                        // new REMATCH_GAMESTART_DIALOGUE alert.
                        String message = StringManager.getInstance().getGameData().get(GameStrings.REMATCH_DEFAULT_TEXT);
                        GameAlertDialogFragment rematchAlertDialog = new GameAlertDialogFragment(fragment.requireContext(), table, GameDialogConstants.REMATCH_GAMESTART_DIALOGUE, message);
                        rematchAlertDialog.show(((FragmentActivity) fragment.requireContext()).getSupportFragmentManager(), "GameAlertDialogFragment");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                fragment.updateRematchPlayer(table, gamePlayer);
            }
            // Sent after the fragment branch whether or not a screen was found. An exception
            // thrown earlier in the outer block skips it.
            MessageSendHandler.getInstance().sendGameMessage(table, "PS#");
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void showNetworkSignal(Table table, int signal) {
        // Logs the signal outside the try, so it is recorded even when the lookup later fails.
        // onResultSignal lands here.
        DisplayUtils.getInstance().logError(TAG,"show n/w signal "+signal);
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if( baseGameFragment !=null){
                baseGameFragment.showNetworkSignal(table, signal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendRematchRequest(Table table, GamePlayer gamePlayer) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // The countdown is the challenge time of the table's challenge request. A null
                // request throws and is caught, and then no dialog is shown and nothing is reset.
                int timer = table.getChallengeRequest().getChallengeTime();
                // Fills the countdown into the message template, for example 15 seconds replaces
                // <COUNTDOWNTIME> with "15".
                String message = StringManager.getInstance().getGameData().get(GameStrings.POOL_GAME_REMATCH_REQUEST_SENDING_MESSAGE).replace("<COUNTDOWNTIME>", String.valueOf(timer));
                // Built with requireContext but shown through getContext cast to FragmentActivity.
                // Both must be an attached activity, or the exception is only printed.
                new GameAlertDialogFragment(baseGameFragment.requireContext(), table, GameDialogConstants.DIALOG_TYPE_REMATCH_REQUEST_IN_PROCESS, message).show(((FragmentActivity) baseGameFragment.getContext()).getSupportFragmentManager(), "GameAlertDialogFragment");

                // Unlike an accept, which zeroes it, the rematch timer is set to the full
                // countdown, while the fragment's own timer display is set to 0.
                table.setRematchTimer(timer);
                baseGameFragment.cancelTimers();
                baseGameFragment.updateTimer(table, 0);
                baseGameFragment.clearPlayerCards();
                baseGameFragment.resetGameViews();
                // keep the gmt code across the table reset
                String gameRoundId = table.getGmtCode();
                TableUtil.getInstance().clearTable(table);
                table.setGmtCode(gameRoundId);

                // Any open JOIN_BACK_DIALOG is closed after the table is cleared, then the
                // requesting player's entry is updated.
                GameAlertDialogFragment alertDialogFragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG);
                if (alertDialogFragment != null) {
                    alertDialogFragment.dismiss();
                }
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).updateRematchPlayer(table, gamePlayer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processTableUpdate(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                baseGameFragment.refreshTable(table);
            }
        } catch (Exception exc) {
            // Logs the failure twice, as a printed stack trace and through DisplayUtils.
            exc.printStackTrace();
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), exc);
        }
    }

    @Override
    public void showTableLoading(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // Turned off again by resetAndUpdateTable.
                baseGameFragment.setTableLoading(table,true);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void refreshTableHud(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                baseGameFragment.refreshTable(table);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void updateTableText(Table table, String vpCount) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                baseGameFragment.showMessage(table, vpCount);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void startGameAnimation(Table table, boolean fromDisable, String playerName) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // When fromDisable is true, the string is shown as a message and no animation or
                // switch source is set. Otherwise GSSGameStartAnim is recorded before the
                // animation runs. onGameStarted, showResultDialog and showStartCountdown pass
                // their own flag and string here.
                if ((fromDisable)) {
                    baseGameFragment.showMessage(table, playerName);
                } else {
                    GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSGameStartAnim());
                    baseGameFragment.startGameAnimation(table);
                }
                // Runs in both branches, after either the message or the animation.
                baseGameFragment.notifyDealCards(table);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public int executeDiscard(Table table, String cardCode, String from, String to, int discardType, boolean is5Panda) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            if (baseGameFragment != null) {
                // "Discard" is tracked before the fragment handles the discard.
                TableUtil.getInstance().trackGameEvent("Discard", table, "");
                DisplayUtils.getInstance().logError(TAG,"##notifyuser : currentuser: " + from + "--logged in player name: " + applicationContainer.getPlayer().getUserName());

                // The fragment's result is returned as it is. With no screen, or on any exception,
                // the method returns 0.
                return baseGameFragment.executeDiscard(table, cardCode, from, to, discardType, is5Panda);
            }
        } catch (Exception e) {
            CommonMethods.printLog("Exception while executing discard");
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
        return 0;
    }

    @Override
    public void handleTableFd(Table table, String fdCards) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).handleTableFd(table);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void handleTableBc(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                // Only the board cards are refreshed, without passing the table.
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).refreshBoardCards();
            }

        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void executeEliminatedRejoin(Table table) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (null != baseGameFragment) {
                // The score goes into cash and the bet into points. A null or non-numeric bet
                // throws when parsed and is caught, so no dialog appears.
                String cash = table.getRejoinPlayerStatusModel().getRejoinScore();
                // The bet is parsed as a double and truncated toward zero, for example "150.75"
                // becomes 150 and then the text "150".
                String points = Integer.toString((int) Double.parseDouble(table.getRejoinPlayerStatusModel().getRejoinBet()));
                // A null or empty score ends the method here, before any table field is changed.
                if (points == null || cash == null || (points.equalsIgnoreCase("")) || (cash.equalsIgnoreCase("")))
                    return;
                String reason;
                // Cash games fill STATUSPOINTS with the score and STATUSAMOUNT with the rupee sign
                // plus the bet. For example, score "80" and bet "150.0" give "80" and "₹150".
                // Other games fill POINTS and CHIPS without the sign.
                if (table.getGameDefStatus().isCashGame()) {
                    reason = StringManager.getInstance().getGameData().get(GameStrings.RESULT_POOL_GAME_REJOIN).replace("<STATUSPOINTS>", cash).replace("<STATUSAMOUNT>", "\u20b9" + points);
                } else {
                    reason = StringManager.getInstance().getGameData().get(GameStrings.RESULT_PLAY_POOL_GAME_REJOIN).replace("<POINTS>", cash).replace("<CHIPS>", points);
                }
                // The amount, points and text are stored on the table and rejoin is marked
                // available before the dialog opens, so these fields hold the same values the
                // dialog was built from.
                table.setRejoinAmount(points);
                table.setRejoinPoints(cash);
                table.setRejoinStatusText(reason);
                table.setRejoinAvailable(true);
                table.setResultType("eliminatedrejoin");
                // The result type set just above and the code 9 are passed with the built text to
                // the fragment's result dialog.
                baseGameFragment.showResultDialog(9, reason, table);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateFastestFingers(Table table, FastestFingersFirstModel data) {
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                baseGameFragment.updateFastestFingers(table, data);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    @Override
    public void updateTableData(Table table, boolean switchTable, boolean isFrFreeTable) {
        try {

            // The table's results, player map and result data are cleared before the screen is
            // touched. These are cleared even when no screen exists.
            table.getPlayerResults().clear();
            table.getPlayersMap().clear();
            table.setResultData(null);

            // No null check follows this lookup. Without a screen, the next line throws and the
            // catch logs it, so the model is cleared but nothing is displayed.
            BaseGameFragment baseGameFragment = getGameFragment(table);
            baseGameFragment.clearTableView();
            // An empty message clears any text still on the table.
            baseGameFragment.showMessage( table, "");
            baseGameFragment.resetOpenCards(table);
            baseGameFragment.hideDiscardView();
            baseGameFragment.hideDeckView();
            baseGameFragment.hideJokerView();
            baseGameFragment.clearSelection();
            // An open result dialog is reused: its footer is blanked and its data updated.
            // Otherwise the fragment opens the result with the switch flags.
            if (TableUtil.getInstance().getResultDialogFragment(table) != null) {
                DisplayUtils.getInstance().logError(TAG,"updatedata_inresult");
                TableUtil.getInstance().getResultDialogFragment(table).updateFooterText("");
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).updateResultData(table,isFrFreeTable);
            } else {
                DisplayUtils.getInstance().logError(TAG,"updatedata_displayresult");
                getAppContainer().getGameActivityForTable(table).getFragmentForTable(table).displayResult(table, switchTable, isFrFreeTable);
            }

        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    // ---- table events from the game services, each carried out by the update above that does it ----

    private void onFragment(Table table, java.util.function.Consumer<BaseGameFragment> action) {
        // Shared by the one-line event handlers below. The action runs only when a screen exists,
        // and any exception it throws is logged here instead of reaching the caller.
        try {
            BaseGameFragment baseGameFragment = getGameFragment(table);
            if (baseGameFragment != null) {
                action.accept(baseGameFragment);
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    /** Shows an alert of the given type with the message on the table's activity, unless one of that type is open. */
    public void showDialogMessage(Table table, String message, int dialogType) {
        try {
            FragmentActivity activity = getAppContainer().getGameActivityForTable(table);
            // The dialog is shown on the activity, not on the fragment. A second request of the
            // same type while one is registered is dropped, but different types can be open at
            // once.
            if (activity != null && TableUtil.getInstance().getAlertDialog(table, dialogType) == null) {
                new GameAlertDialogFragment(activity, table, dialogType, message).show(activity.getSupportFragmentManager(), "GameAlertDialogFragment");
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().logException(ClientApplication.getContext(), e);
        }
    }

    public void showDialog(Table table, int dialogType) {
        // Has no try of its own; TableUtil builds and shows the alert of that type.
        TableUtil.getInstance().showAlertDialog(dialogType, table, TAG);
    }

    public ResultDialogFragment getResultDialog(Table table) {
        return TableUtil.getInstance().getResultDialogFragment(table);
    }

    public void handleTourneyIpSwap(Table table) {
        // The container handles the swap itself, and no screen lookup happens here.
        getAppContainer().handleTourneyIpSwap(table);
    }

    public void onBalanceUpdated(Table table, GamePlayer gamePlayer) { updatePlayerAction(table, gamePlayer); }
    public void onConnected(Table table) { refreshTable(table); }
    /**
     * Redraws first and then places the cut cards. An exception from placeCutCards is not caught
     * here and reaches the caller.
     */
    public void onCutForSeat(Table table) {
        refreshTable(table);
        BaseGameFragment baseGameFragment = getGameFragment(table);
        if (baseGameFragment != null) {
            baseGameFragment.placeCutCards(table);
        }
    }
    public void onDealerChanged(Table table, GamePlayer gamePlayer) { updateAllPlayers(table, gamePlayer); }
    public void onDeckCardPicked(Table table, String card) { onFragment(table, f -> f.takeDeckCard(table, card)); }
    public void onOpenCardPicked(Table table, String playerName) { onFragment(table, f -> f.pickOpenCard(table, playerName)); }
    /**
     * The arguments are mapped by position: discardCard becomes cardCode, playerName from, group
     * to, eventId discardType, and isPlayerTurn the is5Panda flag. The returned count is dropped.
     */
    public void onDiscard(Table table, String playerName, String group, String discardCard, int eventId, boolean isPlayerTurn) {
        executeDiscard(table, discardCard, playerName, group, eventId, isPlayerTurn);
    }
    public void onDiscardsUpdated(Table table, String playerName) { refreshTable(table); }
    public void onDropAndGoCancelled(Table table) { refreshTable(table); }
    public void onFastestFingers(Table table, FastestFingersFirstModel data) { updateFastestFingers(table, data); }
    public void onGameEndBanner(Table table) { showGameEndBanner(table); }
    /**
     * isRefresh becomes fromDisable, so a refresh shows playerName as a message instead of playing
     * the start animation.
     */
    public void onGameStarted(Table table, boolean isRefresh, String playerName) { startGameAnimation(table, isRefresh, playerName); }
    public void onHappyHours(Table table) { refreshTable(table); }
    public void onHistoryScoreBoard(Table table, String[] rounds, ArrayList<HistoryScoreBoard> historyScoreBoardList) { updateScoreBoard(table, rounds, historyScoreBoardList); }
    public void onKnock(Table table, String userName, int knockPlayerSeatIndex, boolean is5Panda, String cardValue, boolean knockWithJoker) {
        executeKnock(table, userName, knockPlayerSeatIndex, is5Panda, cardValue, knockWithJoker);
    }
    /** LH#: the last hand that the server sent goes into the open last-hand drawer. */
    public void onLastHand(Table table) { com.pelnetec.game.dialog.LastHandScorecardUtils.INSTANCE.updateLastHand(table, table.getLastHandModel()); }
    public void onOpponentDeck(Table table, String playerName) { executeOppDeck(table, playerName); }
    public void onOpponentNotice(Table table, String forWhom, String noticeMessage) { updateTableWithString(table, noticeMessage); }
    public void onPlayNext(Table table) { refreshTable(table); }
    public void onPlayerAdded(Table table, GamePlayer gamePlayer) { onFragment(table, f -> f.addPlayerToTable(table, gamePlayer)); }
    /**
     * A single drop and a drop notice both only redraw the players.
     */
    public void onPlayerDropped(Table table, String playerName) { refreshPlayers(table); }
    public void notifyPlayerDropped(Table table, String playerName) { refreshPlayers(table); }
    /**
     * Removing a player goes through the seat-cancel path with the player name.
     */
    public void onPlayerRemoved(Table table, String playerName) { executeSeatCancel(table, playerName); }
    public void removePlayer(Table table, String playerName) { executeSeatCancel(table, playerName); }
    public void onPlayersData(Table table, ArrayList<String[]> rows) { updateTableRows(table, rows); }
    public void onPlayersDropped(Table table, ArrayList<GamePlayer> players) { onFragment(table, f -> f.showDroppedPlayers(table, players)); }
    public void onRefailed(Table table, @Nullable RefailedModel data) { displayRefailedDialog(table, data); }
    /**
     * A result and a plain table update both take the full result path of updateTableData.
     */
    public void onResult(Table table, boolean switchTable, boolean isFrFreeTable) { updateTableData(table, switchTable, isFrFreeTable); }
    public void updateTable(Table table, boolean switchTable, boolean isFrFreeTable) { updateTableData(table, switchTable, isFrFreeTable); }
    public void onResultSignal(Table table, int signal) { showNetworkSignal(table, signal); }
    public void onResultWaiting(Table table) { handleResultDialog(table); }
    public void onSeatReserved(Table table, GamePlayer gamePlayer) { executePlayerAction(table, gamePlayer); }
    public void onSeats(Table table, boolean isRefresh) { updateTableBoolean(table, isRefresh); }
    public void onShardingServer(Table table) { refreshTable(table); }
    public void onShow(Table table, String showCardSource) { executeShow(table, showCardSource); }
    /**
     * The show countdown and the start countdown both drive the same fragment timer.
     */
    public void onShowTime(Table table, int seconds) { onFragment(table, f -> f.updateTimer(table, seconds)); }
    public void onShowValidation(Table table, SpannableString message) { setTableMessage(table, message); }
    public void onTableCleanup(Table table) { resetGameTable(table); }
    public void onTableExit(Table table) { refreshTable(table); }
    public void onTableMessage(Table table) { refreshTable(table); }
    public void onTableParameter(String eventName, String message, Table table) { executeStringPair(eventName, message, table); }
    public void onTableRefreshed(Table table) { refreshTable(table); }
    public void onTableStatus(Table table, String status) { updateTableStatus(table, status); }
    public void onTableUpdate(Table table) { handleTableUpdate(table); }
    public void onTransactionCountChanged(Table table) { refreshTable(table); }
    public void onTurnChanged(Table table, String playerName) { onFragment(table, f -> f.showPlayerTurn(table, playerName)); }
    public void onUndoDiscard(Table table) { refreshTable(table); }
    public void onWrongShow(Table table, String message, GamePlayer player, boolean iAmTheSFPlayer, SpannableString spannableMessage) {
        executeEndWrongShow(table, message, player, iAmTheSFPlayer, spannableMessage);
    }
    /**
     * All three action states lead to the same call; the fragment recomputes its buttons itself.
     */
    public void updateDiscardState(Table table) { onFragment(table, BaseGameFragment::updateActionButtons); }
    public void updateDropState(Table table) { onFragment(table, BaseGameFragment::updateActionButtons); }
    public void updateShowState(Table table) { onFragment(table, BaseGameFragment::updateActionButtons); }

    public void addChallengePlayer(Table table, GamePlayer gamePlayer) { sendRematchRequest(table, gamePlayer); }
    public void updateChallengePlayer(Table table, GamePlayer gamePlayer) { handleRematchAccept(table, gamePlayer); }
    public void updateRematchStatus(Table table, boolean accepted) { onFragment(table, BaseGameFragment::refreshRematchState); }
    public void showChallengeRequest(Table table, String message) { showFragmentMessage(table, message); }
    public void showChallengeRejected(Table table, String message) { showFragmentMessage(table, message); }
    /**
     * Leaves the table with the lobby as the redirect target.
     */
    public void handleLobbyReturn(Table table) { onFragment(table, f -> f.exitTable(table, com.pelnetec.constants.GameConstants.Redirection.Lobby)); }
    public void onSelfLeftTable(Table table) { onFragment(table, f -> f.leaveTable(table)); }
    public void onRejoinComplete(Table table) { refreshTable(table); }
    public void refreshLevelInfo(Table table) { refreshTable(table); }
    public void refreshPlayers(Table table) { onFragment(table, f -> f.refreshPlayers(table)); }
    public void updatePlayerStates(Table table) { refreshPlayers(table); }
    public void updatePlayerStatus(Table table) { refreshPlayers(table); }
    public void refreshTableStatus(Table table) { refreshTableState(table); }
    public void showBanner(Table table, String message) { updateTableWithString(table, message); }
    public void showWaitMessage(Table table, String message) { updateTableMessage(table, message); }
    public void showNextGameView(Table table) { refreshTable(table); }
    public void showRebuyResult(Table table, String message, boolean isRebuy) { updateTableWithFlag(table, message, isRebuy); }
    /**
     * Posts to the main looper, so the rejoin dialog is built on the main thread after its queued
     * work, whatever thread calls this.
     */
    public void showRejoinDialog(Table table) { new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> executeEliminatedRejoin(table)); }
    public void showRejoinMessage(Table table, int dialogType) { showDialog(table, dialogType); }
    /**
     * loadingGame is used as fromDisable: when it is true, the timer label is shown as a message
     * instead of playing the start animation.
     */
    public void showResultDialog(Table table, boolean loadingGame, String timerLabel) { startGameAnimation(table, loadingGame, timerLabel); }
    public void showResultFooter(Table table, String message, int resultId) {
        // Has no try. Without a registered result dialog the footer status is dropped.
        ResultDialogFragment resultDialogFragment = TableUtil.getInstance().getResultDialogFragment(table);
        if (resultDialogFragment != null) {
            resultDialogFragment.showFooterStatus(resultId, message);
        }
    }
    /**
     * The model is stored on the table first, so it is kept even when no screen exists to display
     * it.
     */
    public void showSpinPrize(Table table, SpinRummyPrizeModel model) { table.setSpinPrizeInfo(model); displayPrize(table, model); }
    public void showStartCountdown(Table table, boolean isReconnect, String countDown) { startGameAnimation(table, isReconnect, countDown); }
    /**
     * Table, tourney, win and seated-out messages all share showDialogMessage, so one open alert
     * of a type blocks the next of that type.
     */
    public void showTableMessage(Table table, String message, int dialogType) { showDialogMessage(table, message, dialogType); }
    public void showTourneyMessage(Table table, String message, int dialogType) { showDialogMessage(table, message, dialogType); }
    public void showWinDialog(Table table, String message, int dialogType) { showDialogMessage(table, message, dialogType); }
    public void showSeatedOutMessage(Table table, String message, int dialogType) { showDialogMessage(table, message, dialogType); }
    public void showWinner(Table table, String winnerName, String dropCount) { updateTableStrings(table, winnerName, dropCount); }
    public void showWinnings(String amount, Table table) { onFragment(table, f -> f.showTotalAmountPopup(amount)); }
    public void startRebuyCountdown(String event, Table table, boolean isRebuy) { updateStringTableFlag(event, table, isRebuy); }
    public void startStatusTimer(String status, Table table) { refreshTableState(table); }
    public void updateSaveBet(Table table) {
        // Redraws, then queues the offer dialog, then queues the result-window update. Both jobs
        // run on the main looper in that order.
        refreshTable(table);
        showSplitSaveBetOffer(table);
        // the open result window offers the save-bet to a player the line names (SaveBetInfo): its button reads Save Entry/Split
        GamePlayer me = TableUtil.getInstance().getGamePlayer(getAppContainer().getPlayer().getUserName(), table);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> onFragment(table, f -> {
            ResultDialogFragment result = getResultDialog(table);
            // Save-bet becomes available only when the player was found and has save-bet info.
            // Otherwise it is set to unavailable on an open result window.
            if (result != null) result.setSaveBetAvailable(me != null && me.getSaveBetInfo() != null);
        }));
    }
    public void updateSplitWinners(Table table) {
        // Redraws the players before queuing the offer, which the main looper then runs before the
        // result update queued below.
        refreshPlayers(table);
        showSplitSaveBetOffer(table);
        // the open result window takes the player's split share: its split button shows, fading (populateResultData)
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> onFragment(table, f -> f.updateResultData(table, false)));
    }

    /**
     * A pool table's save-bet (SaveBet#) or split (splitinfo#) offer: the split/save-bet dialog is
     * made once for the table (it reads the save-bet details, or the players' split info for a
     * plain split request) and shown; a later line refreshes its rows.
     */
    private void showSplitSaveBetOffer(Table table) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> onFragment(table, f -> {
            // A fragment without a context is skipped, since the dialog is built from that
            // context.
            if (f.getContext() == null) {
                return;
            }
            // The offer dialog and the player are looked up when the job runs on the main thread,
            // not when it is posted.
            SplitSaveBetDialog offer = TableUtil.getInstance().getSplitSaveBetDialog(table);
            GamePlayer me = TableUtil.getInstance().getGamePlayer(getAppContainer().getPlayer().getUserName(), table);
            if (offer == null && (me == null || me.getSplitInfo() == null)) {
                return; // the dialog is made with the player's split share (splitinfo#)
            }
            // A new dialog is built from the fragment's context when none exists. An existing one
            // only refreshes its rows.
            if (offer == null) {
                offer = new SplitSaveBetDialog(f.getContext(), table);
            } else {
                offer.refreshAdapter();
            }
            // The game-switch flag is set and show is called on each run, for a new dialog and for
            // a reused one.
            offer.setNeedToShowOnGameSwitch(true);
            offer.show();
        }));
    }
    public void updateStartTimer(Table table, int seconds) { onFragment(table, f -> f.updateTimer(table, seconds)); }
    public void updateTimeString(Table table, String time) { updateTourneyTime(table, time); }
    /** LevelChange#: the table plays at the new level (its rebuy, Rebuy#, names it). */
    public void updateTourneyLevel(Table table, String tourneyId) {
        com.pelnetec.game.pojo.TourneyInformation information = table.getTourneyInformation();
        // The current level is updated only when the information, its change level and its level
        // info are all present. The table is redrawn in every case.
        if (information != null && information.getLevelChangedAt() != null && information.getTourneyLevelInfo() != null) {
            information.getTourneyLevelInfo().setCurrentLevel(information.getLevelChangedAt());
        }
        refreshTable(table);
    }
}
