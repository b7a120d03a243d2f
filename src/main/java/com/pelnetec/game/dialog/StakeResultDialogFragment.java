/*
 * Shows the end-of-game result dialog for stake tables and switches its countdown and split button
 * between tourney and non-tourney tables. The constructor and runPostResultActions both scan the
 * table's game results and flag the table as won when the logged-in user's entry has status
 * "winner" or "game_winner". Name matching ignores case, and the flag is only ever set to true
 * here, never cleared. Each countdown tick refreshes the shared container, pushes the seconds to
 * the table's game fragment, then either shows the tourney timer text or the result status.
 * Failures in most callbacks are logged and swallowed, so the dialog keeps running.
 */
package com.pelnetec.game.dialog;

import android.content.Context;
import android.view.View;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.pojo.GameResult;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.logging.RummyLogger;

import java.util.Collection;

public class StakeResultDialogFragment extends ResultDialogFragment {

    /**
     * The winner check runs once here, right after the base class sets up table and
     * applicationContainer. A null user name skips every result.
     */
    public StakeResultDialogFragment(Context context, Table table) {
        super(context, table, "Stake");
        Collection<GameResult> values = table.getGameResults().values();
        for (GameResult value : values) {
            if (applicationContainer.getPlayer().getUserName() != null
                    && applicationContainer.getPlayer().getUserName().equalsIgnoreCase(value.getPlayerName())
                    && (value.getStatus().equalsIgnoreCase("winner") || value.getStatus().equalsIgnoreCase("game_winner"))) {
                this.table.setWinner(true);
            }
        }
    }

    /**
     * Called once per countdown tick with the seconds left. A closed table stops all updates. The
     * container is fetched again on each tick, so a replaced container is picked up.
     */
    @Override
    public void onNextGameCountdown(int i) {
        try {
            if (table.isClosed()) {
                return;
            }
            applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            // The activity and fragment lookups can each return null, for example when the table's
            // screen is not open. In that case only the dialog's own text is updated.
            if (applicationContainer.getGameActivityForTable(table) != null && applicationContainer.getGameActivityForTable(table).getFragmentForTable(table) != null) {
                applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).updateNextGameTimer(i, table, false);
            }
            if (table.isTourney()) {
                GameSwitchUtil.INSTANCE.handleNextTourneyGameTime(table, i);
                // Tourney text comes from a localized template, and <SECONDS> is replaced by the
                // tick value. For example, i = 5 turns "<SECONDS>" into "5".
                String formattedString = StringManager.getInstance().getGameData().get(GameStrings.TOURNEY_NEXT_GAME_START_TIMER_MSG);
                tourneyTimerTV.setVisibility(View.VISIBLE);
                tourneyTimerTV.setText(formattedString.replace("<SECONDS>", Integer.toString(i)));
            } else {
                showResultStatus(table);
            }
        } catch (Exception e) {
            RummyLogger.logException(e);
        }

    }

    @Override
    public void runPostResultActions() {
        super.runPostResultActions();
        GameAlertDialogFragment gameAlertDialogFragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.TOURNEY_GAME_START);
        if (gameAlertDialogFragment != null) {
            gameAlertDialogFragment.dismiss();
        }
        baseGameFragment.trackEvent(table, "Result Window Show");

        // The winner check is repeated here because results may have changed since the constructor
        // ran.
        if (applicationContainer.getPlayer().getUserName() != null) {
            Collection<GameResult> values = table.getGameResults().values();
            for (GameResult value : values) {
                if (applicationContainer.getPlayer().getUserName().equalsIgnoreCase(value.getPlayerName())
                        && (value.getStatus().equalsIgnoreCase("winner") || value.getStatus().equalsIgnoreCase("game_winner"))) {
                    table.setWinner(true);
                }
            }
        }
        // The fragment callback is isolated in its own try, so a failure there is logged without
        // undoing the steps above.
        try {
            baseGameFragment.onResultWindowShown(table);
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    @Override
    public void disableSpinSplit() {
        if (table != null && table.isTourney()) {
            btn_split.setVisibility(View.GONE);
            if (applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).canSitOut()) {
                btn_split.setVisibility(View.VISIBLE);
            }
        } else {
            dismissWaitingAlert();
            btn_split.setEnabled(false);
            btn_split.setClickable(false);
            btn_split.setVisibility(View.VISIBLE);
            btn_split.setAlpha(0.5f);
        }

    }

    @Override
    public void onTableChanged(Table currentTable) {
        try {
            DisplayUtils.getInstance().logDebug(TAG, "Next game ack");
            MessageSendHandler.getInstance().sendGameMessage(currentTable, "NG#");
            com.pelnetec.game.domain.GamePlayer self = TableUtil.getInstance().getGamePlayer(applicationContainer.getPlayer().getUserName(), currentTable);
            if (self != null)
                self.setWaitingForNextGame(false);
            if (currentTable != null){
                currentTable.setNextGameAckPending(false);
            }
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }

    @Override
    public void showLeaveForSpin() {
        if (table != null && table.isTourney()) {
            btn_split.setVisibility(View.GONE);
            final BaseGameFragment baseGameFragment = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
            if (baseGameFragment.canSitOut()) {
                btn_split.setText("Sit-Out");
                btn_split.setVisibility(View.VISIBLE);
                btn_split.setBackground(context.getResources().getDrawable(R.drawable.dropbtn_new_selector));
                btn_split.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label is checked again on click, so the 600 passed to sitOut is only
                        // sent while the button still reads "sit-out", in any case.
                        if (btn_split.getText().toString().equalsIgnoreCase("sit-out")) {
                            baseGameFragment.sitOut(600);
                        }
                    }
                });
            }
        } else {
            DisplayUtils.getInstance().logDebug(TAG, "executeSplit resultDialog 3 : ");

            btn_split.setEnabled(true);
            btn_split.setClickable(true);
            btn_split.setVisibility(View.VISIBLE);
            btn_split.setAlpha(1f);
            DisplayUtils.getInstance().logDebug(TAG, "executeSplit resultDialog 4 : ");
        }
    }

    @Override
    public void resetTourneyAndClose() {
        try {
            tourneyTimerTV.setText("");
            dismissWaitingAlert();
            disableSpinSplit();
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
    }
}
