/*
 * Shows a two-button confirmation that frees one of the player's table slots so that a new game
 * can be joined or a late registration can go ahead. Each public show method first calls
 * setupLayout, which builds, styles and shows the dialog and wires Cancel to dismiss, and then
 * attaches its own Ok handler. That handler looks in the shared ApplicationContainer for a table
 * to give up, dismisses the dialog, and closes or exits that table. 500 ms later it continues the
 * join through GameStartUtils or through the container's stake tourney dialog. The dialog passes
 * itself to GameStartUtils as its listener, so join-check results come back through onJoinBlocked,
 * onAddCashRequired and onFailure2.
 */
package com.pelnetec.lobby.uidialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnetec.R;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.LobbyConstants;
import com.pelnetec.db.GameDef;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.dialog.GameStartUtils;
import com.pelnetec.lobby.model.JoinGameParam;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.utils.GameJoinRequestHandler;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.lobby.validation.GameDefValidations;
import com.pelnetec.redirection.DeepLinkModel;
import com.pelnetec.startup.ConfigRummy;

public class GameJoinPlayCloseDialog extends ImmersiveDialog implements GameStartUtils.GameJoinCheckListener {
    /**
     * Assigned only in setupLayout and null until then, so each show method must call setupLayout
     * before it touches this view or yesButton.
     */
    private TextView statusTv;
    private Button yesButton;

    public GameJoinPlayCloseDialog(Context context) {
        super(context);
    }

    @Override
    public void onFailure2() {
        dismiss();
    }

    @Override
    public void onDialogClosed() {
        dismiss();
    }

    /**
     * Must run before statusTv or yesButton are used, and it calls show() itself, so callers never
     * show the dialog separately. Back and outside taps are disabled, which leaves the two buttons
     * as the only way out.
     */
    public final void setupLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.two_button_dialog_layout);
        RelativeLayout relativeLayoutTitleHeader = (RelativeLayout) findViewById(R.id.title_header);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_inset);
        getWindow().setDimAmount(0.7f);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.parentContainer);
        RelativeLayout btnResponseLayout = (RelativeLayout) findViewById(R.id.ll_responsebuttons);
        TextView title = (TextView) findViewById(R.id.header_title_tv);
        statusTv = (TextView) findViewById(R.id.statusalert);
        yesButton = (Button) findViewById(R.id.positiveBtn);
        Button noButton = (Button) findViewById(R.id.negativeBtn);

        // A font failure is printed and ignored, so the dialog still appears with the default
        // typeface.
        try {
            CustomFontUtils.getInstance().setFont(getContext(), title, 2);
            CustomFontUtils.getInstance().setFont(getContext(), yesButton, 2);
            CustomFontUtils.getInstance().setFont(getContext(), noButton, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageView closeButton = (ImageView) findViewById(R.id.closeDialog);
        // The close icon is hidden, so Cancel is the only way to back out.
        closeButton.setVisibility(View.GONE);

        // The dialog is shown before its texts are set, so the texts below are written into views
        // that are already on screen.
        show();

        title.setText("Confirmation");
        yesButton.setText("Ok");
        noButton.setText("Cancel");

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onAddCashRequired(GameDef gameDef, DeepLinkModel.GameJoinParams params) {

    }

    /**
     * Sets the message and arms Ok to swap a table for the game described by resource. The delayed
     * runnable captures context and uses it for the join checks and the start request; params may
     * be null.
     */
    public void showJoinConfirmation(Context context, String title, GameDefStatus resource, DeepLinkModel.GameJoinParams params) {
        setupLayout();
        statusTv.setText(title);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With all three table slots taken, pick a table to leave before joining
                Table selectedTable = null;
                // A table is chosen only when the map holds exactly three tables; with any other
                // count selectedTable stays null and Ok does nothing.
                if (container.getGameTablesMap().size() == 3) {
                    // The loop has no break, so the last non-tourney table in iteration order
                    // wins. For the values A (tourney), B and C, the table closed is C.
                    for (Table object : container.getGameTablesMap().values()) {
                        if (!object.isTourney())
                            selectedTable = object;
                    }
                }
                // If every one of the three tables is a tourney, the click is ignored and the
                // dialog stays open.
                if (selectedTable != null) {
                    dismiss();
                    // The chosen table is closed before any join request is sent; 100 and the Game
                    // redirection are passed to closeTable unchanged.
                    container.getGameActivityForTable(selectedTable).getFragmentForTable(selectedTable).closeTable(selectedTable, 100, GameConstants.Redirection.Game);
                    // The join resumes 500 ms after the close request instead of immediately, on a
                    // Handler created on the clicking thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GameDef tGameDef = LobbyDecoder.getInstance().toGameDef(resource);
                            // A true result means the join check was handled there, so nothing
                            // further starts.
                            if (LobbyUtils.getInstance().handleJoinCheckWithoutTable(context, "GameJoin", null))
                                return;
                            GameStartUtils loGameStartUtils = new GameStartUtils(GameJoinPlayCloseDialog.this);
                            // This dialog is the listener, so a blocked join still reaches
                            // onJoinBlocked even though the dialog was already dismissed.
                            int checkCode = loGameStartUtils.checkGameJoinLock(context, tGameDef, 7, params, null, null);
                            // Only these two codes start the game; any other code ends the click
                            // here, and any reaction is left to the listener callbacks.
                            if (checkCode == LobbyConstants.CHECKS_PASSED || checkCode == LobbyConstants.START_GAME_REQ_FROM_OTHER_GAME) {
                                GameDefValidations gameDefValidations = new GameDefValidations();
                                String betAmt = gameDefValidations.getJoinBetAmount(resource, params, null);
                                // Only the voucher code is carried from params into JoinGameParam;
                                // with null params the request is sent without a JoinGameParam.
                                if (params != null) {
                                    JoinGameParam joinGameParam = new JoinGameParam();
                                    joinGameParam.setVoucherCode(params.getVoucherCode());
                                    GameJoinRequestHandler.getInstance().startGame(context, resource, betAmt, false, null,
                                            7, joinGameParam);
                                } else {
                                    GameJoinRequestHandler.getInstance().startGame(context, resource, betAmt, false, null,
                                            7, null);
                                }
                            }

                        }
                    }, 500);
                }

            }
        });
    }

    @Override
    public void onJoinBlocked(int error) {
        // Codes 39, 40, 26 and 41 each open the add-cash screen with 0 and no extra data; any
        // other code is ignored.
        if (error == 39) {
            ConfigRummy.getInstance().getRummyCallbacks().openAddCash(getContext(), 0, null);
        } else if (error == 40) {
            ConfigRummy.getInstance().getRummyCallbacks().openAddCash(getContext(), 0, null);
        } else if (error == 26) {
            ConfigRummy.getInstance().getRummyCallbacks().openAddCash(getContext(), 0, null);
        } else if (41 == error) {
            ConfigRummy.getInstance().getRummyCallbacks().openAddCash(getContext(), 0, null);
        }
    }


    /**
     * Follows the same slot-freeing flow as showJoinConfirmation, but ends by continuing a late
     * tourney registration instead of a game join.
     */
    public void showLateRegistration(String alertMsg) {
        setupLayout();
        statusTv.setText(alertMsg);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Table selectedTable = null;
                // Requires exactly three tables and takes the first one that is neither a tourney
                // nor running a game, so a non-tourney table with a game in progress is skipped.
                if (container.getGameTablesMap().size() == 3) {
                    for (Table object : container.getGameTablesMap().values()) {
                        if (!object.isTourney() && !object.isGameRunning()) {
                            selectedTable = object;
                            break;
                        }
                    }
                }
                if (selectedTable != null) {
                    dismiss();
                    // This path exits to the lobby, whereas the join path closes the table with a
                    // code.
                    container.getGameActivityForTable(selectedTable).getFragmentForTable(selectedTable).exitTable(selectedTable, GameConstants.Redirection.Lobby);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If the container holds no stake tourney dialog by this time, the
                            // registration step is skipped.
                            if (container.getStakeTourneyDialog() != null)
                                container.getStakeTourneyDialog().handleRegistration("Late Reg.");
                        }
                    }, 500);
                }

            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
