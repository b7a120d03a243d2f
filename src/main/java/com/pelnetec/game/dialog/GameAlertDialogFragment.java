/*
 * Wraps the table's alert window in a dialog fragment: onCreateDialog builds a SplitGameAlert for
 * the split type and a GameAlertDialog otherwise. Each setter keeps its value in a field and, once
 * the dialog exists, also passes it to that dialog; values set earlier are applied in
 * onCreateDialog or onStart. The base class puts the fragment in the table's game-switch list when
 * shown, so connection changes arrive here and are forwarded to the dialog.
 */
package com.pelnetec.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.uiutils.PopUpElementType;

/**
 * The table's alert (join back, play another, insufficient balance, leave…) as a dialog fragment:
 * its window is a {@link GameAlertDialog} of the same type and message, built when the fragment
 * creates its dialog; settings made before that are kept and handed to it.
 */
public class GameAlertDialogFragment extends GameImmersiveDialogFragment {

    /**
     * Fragment-level button callbacks; the fragment wraps them in a
     * GameAlertDialog.OnButtonClickListener that forwards confirm and cancel.
     */
    public interface OnButtonClickListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Fixed at construction; it decides both the popup element type and which dialog class
     * onCreateDialog builds.
     */
    protected final int dialogType;
    protected String messageToBeDisplayed;
    /**
     * Null until onCreateDialog, and every method that uses it checks for null first, so calls
     * made earlier only store their value in a field.
     */
    protected GameAlertDialog alertDialog;
    /**
     * The dialog's views, copied from alertDialog in onCreateDialog; all three stay null before
     * that.
     */
    protected TextView timerTextView;
    protected Button yesButton;
    protected Button noButton;
    protected ApplicationContainer mContainer;
    protected BaseGameFragment baseGameFragment;
    private OnButtonClickListener onButtonClickListener;
    private String practiceType;
    private String statusMessage;
    /**
     * A toast asked for before the dialog existed; onStart shows it once and clears it.
     */
    private String toastMessage;
    /**
     * Applied to both the fragment and its dialog, so back press and outside touches follow one
     * setting.
     */
    private boolean dismissible = true;
    private String title;
    private String amount;

    public GameAlertDialogFragment(Context context, Table table, int dialogType) {
        this(context, table, dialogType, null);
    }

    /** Same alert with the fragment's window style set to the given theme. */
    public GameAlertDialogFragment(Context context, int themeResId, Table table, int dialogType) {
        // The message is null, so unless one is set later onCreateDialog uses the GameAlertDialog
        // constructor without a message.
        this(context, table, dialogType, null);
        setStyle(STYLE_NORMAL, themeResId);
    }

    /** An alert that also carries a title and an amount (the split alert: title, prize amount, message). */
    public GameAlertDialogFragment(Context context, Table table, int dialogType, String title, String amount, String messageToBeDisplayed) {
        this(context, table, dialogType, messageToBeDisplayed);
        this.title = title;
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public GameAlertDialogFragment(Context context, Table table, int dialogType, String messageToBeDisplayed) {
        // Types 4 and 59 become DisconnectionAlert and every other type PopUps; that element type
        // decides which overlays DismissalManager clears before the fragment shows.
        super(context, table, (dialogType == 4 || dialogType == 59) ? PopUpElementType.DisconnectionAlert : PopUpElementType.PopUps);
        this.dialogType = dialogType;
        this.messageToBeDisplayed = messageToBeDisplayed;
        mContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        // baseGameFragment stays null when there is no table or no game activity holds it.
        if (table != null && mContainer.getGameActivityForTable(table) != null) {
            baseGameFragment = mContainer.getGameActivityForTable(table).getFragmentForTable(table);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Only the split type gets the title and amount; for other types the message is passed
        // only when one was set.
        alertDialog = dialogType == GameDialogConstants.SPLIT_DIALOG_NEW
                ? new SplitGameAlert(requireContext(), table, title, amount, messageToBeDisplayed)
                : messageToBeDisplayed == null
                ? new GameAlertDialog(requireContext(), table, dialogType)
                : new GameAlertDialog(requireContext(), table, dialogType, messageToBeDisplayed);
        timerTextView = alertDialog.timerTextView;
        yesButton = alertDialog.yesButton;
        noButton = alertDialog.noButton;
        // This wrapper reads the field at click time, so it calls whichever fragment listener is
        // current when a button is pressed.
        if (onButtonClickListener != null) {
            alertDialog.setOnButtonClickListener(new GameAlertDialog.OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    onButtonClickListener.onConfirm();
                }

                @Override
                public void onCancel() {
                    onButtonClickListener.onCancel();
                }
            });
        }
        if (practiceType != null) {
            alertDialog.setPracticeType(practiceType);
        }
        // Both flags are set because the fragment and the dialog each keep their own cancelable
        // state.
        alertDialog.setCancelable(dismissible);
        setCancelable(dismissible);
        return alertDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a message set before the dialog was built still reaches its
        // view.
        if (timerTextView != null && messageToBeDisplayed != null) {
            showMessage();
        }
        // This comes after showMessage, so when a message and a status message are both set, the
        // status message is the text left showing.
        if (statusMessage != null && alertDialog != null && alertDialog.message != null) {
            alertDialog.message.setText(statusMessage);
        }
        if (toastMessage != null && alertDialog != null) {
            alertDialog.showToastMessage(toastMessage);
            // Cleared so a later onStart does not show the same toast again.
            toastMessage = null;
        }
    }

    public int getDialogType() {
        return dialogType;
    }

    public GameAlertDialog getAlertDialog() {
        return alertDialog;
    }

    /** The join-back countdown of the dialog, null while none runs. */
    public CountDownTimer getJoinBackCDT() {
        return alertDialog == null ? null : alertDialog.getJoinBackCDT();
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
        // Here the wrapper captures the listener passed in; it replaces whatever wrapper
        // onCreateDialog attached.
        if (alertDialog != null && onButtonClickListener != null) {
            alertDialog.setOnButtonClickListener(new GameAlertDialog.OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    onButtonClickListener.onConfirm();
                }

                @Override
                public void onCancel() {
                    onButtonClickListener.onCancel();
                }
            });
        }
    }

    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
        setCancelable(dismissible);
        if (alertDialog != null) {
            alertDialog.setCancelable(dismissible);
        }
    }

    public void setMessage(String message) {
        setMessageToBeDisplayed(message);
    }

    public void setMessageToBeDisplayed(String messageToBeDisplayed) {
        this.messageToBeDisplayed = messageToBeDisplayed;
        if (alertDialog != null) {
            // Also kept in the field, so onStart and showMessage can write it again after the
            // dialog is re-created.
            alertDialog.setMessageToBeDisplayed(messageToBeDisplayed);
        }
    }

    public void setPracticeType(String practiceType) {
        this.practiceType = practiceType;
        if (alertDialog != null) {
            alertDialog.setPracticeType(practiceType);
        }
    }

    public String getPracticeType() {
        return practiceType;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
        if (alertDialog != null && alertDialog.message != null) {
            alertDialog.message.setText(statusMessage);
        }
    }

    public void showToastMessage(String message) {
        // Before the dialog exists the toast is queued in toastMessage for onStart; only the last
        // one queued is kept.
        if (alertDialog != null) {
            alertDialog.showToastMessage(message);
        } else {
            toastMessage = message;
        }
    }

    /** Writes the message into the dialog's message view. */
    public void showMessage() {
        // No effect until the dialog and its message view exist and a message is set.
        if (alertDialog != null && alertDialog.message != null && messageToBeDisplayed != null) {
            alertDialog.message.setText(messageToBeDisplayed);
        }
    }

    /** Shows the message the lobby sent for this alert (insufficient balance, next game). */
    public void showLobbyMessage() {
        showMessage();
    }

    /** Leaves one button, Yes, that takes the player to the lobby. */
    public void showGoToLobbyButtons() {
        // Each view is null before onCreateDialog, so a call that early changes nothing.
        if (timerTextView != null) {
            timerTextView.setVisibility(View.GONE);
        }
        if (noButton != null) {
            noButton.setVisibility(View.GONE);
        }
        if (yesButton != null) {
            yesButton.setVisibility(View.VISIBLE);
        }
    }

    public void showPlayAnotherDialog() {
        if (alertDialog != null) {
            alertDialog.showPlayAnotherDialog();
        }
    }

    public boolean isShowing() {
        // False while the fragment has no dialog, before creation or after the fragment drops it.
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onDisconnected() {
        // Forwarded to the dialog; a change that arrives before creation is ignored.
        if (alertDialog != null) {
            alertDialog.onDisconnected();
        }
    }

    @Override
    public void onReconnected() {
        if (alertDialog != null) {
            alertDialog.onReconnected();
        }
    }
}
