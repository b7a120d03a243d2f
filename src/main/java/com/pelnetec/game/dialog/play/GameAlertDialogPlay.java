/*
 * Gives play-mode behavior to GameAlertDialog. The play-again prompt fills a lobby template with
 * the table's game type, maximum players and bet. It then shows a new GameAlertDialog of type 6,
 * but only when this table is the one currently on screen. The insufficient-balance view is
 * reduced to a single Ok button. showOkMessage only writes a debug log, and openCashOptions does
 * nothing.
 */
package com.pelnetec.game.dialog.play;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pelnetec.R;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.dialog.GameAlertDialog;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class GameAlertDialogPlay extends GameAlertDialog {

    private String TAG;

    protected GameAlertDialogPlay() {
        super(null,null,0);
    }

    @Override
    public void showPlayAnotherDialog() {

        StringBuilder progressMsg = new StringBuilder();
        String gameType = table.getGameType();

        // The "SpinDeal1" game type, in any case, is shown to the player as "Spin Rummy". Other
        // types appear unchanged.
        if(gameType.equalsIgnoreCase("SpinDeal1")){
            gameType="Spin Rummy";
        }

        progressMsg.append(StringManager.getInstance().getLobbyData().get(LobbyStrings.NEXTGAME_CONFIRMATION_PLAY).replace("<GAMETYPE>", gameType )
                .replace("<PLAYERCOUNT>", String.valueOf(table.getGameDefStatus().getMaxPlayers()))
                .replace("<BET>", table.getGameDefStatus().getBet())
        );

        GameActivity activity = applicationContainer.getGameActivityForTable(table);

        // No prompt is built when the table has no game activity.
        if(activity!=null) {
            GameAlertDialog inactiveAlertDialog = new GameAlertDialog(activity, table, 6, progressMsg.toString());
            // Only show the prompt when this table is the one currently on screen
            if(table.getTableId().equalsIgnoreCase(baseGameFragment.getActiveTableId())){
                // The table is marked as having its dialog shown before show() is called.
                TableUtil.getInstance().markDialogShown(table);
                inactiveAlertDialog.show();
            }
        }

    }

    @Override
    public void showOkMessage() {
        DisplayUtils.getInstance().logDebug(TAG, "FROM PLAY UPDATE");
    }

    @Override
    public void setupInsufficientBalanceView() {
        // The timer and No button are hidden, leaving one Ok button.
        timerTextView.setVisibility(View.GONE);
        noButton.setVisibility(View.GONE);
        yesButton.setVisibility(View.VISIBLE);
        yesButton.setText("Ok");
        int width = (int) context.getResources().getDimension(R.dimen.YesButtonWidth);
        int height = (int) context.getResources().getDimension(R.dimen.YesButtonHeight);
        // New RelativeLayout params replace the button's existing ones. The button then has only
        // this fixed width, height and a uniform margin, and any layout rules it had before are
        // dropped.
        ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(width, height);
        int margin5 = (int) context.getResources().getDimension(R.dimen.margin5);
        params.setMargins(margin5,margin5,margin5,margin5);
        yesButton.setLayoutParams(params);
    }

    @Override
    public void openCashOptions() {
    }

}
