package com.pelnetec.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelnetec.game.domain.Table;
import com.pelnetec.game.gameswitch.GameSwitchInt;
import com.pelnetec.game.io.GameIOCallBack;
import com.pelnetec.game.uiutils.DismissalManager;
import com.pelnetec.game.uiutils.PopUpElementType;

/**
 * Dialog fragment shown over a game table. While it is shown it stands in the table's game-switch
 * list (so the table's lookups and dismissals find it and connection changes reach it); before it
 * shows it clears the table overlays that its element type outranks.
 */
public class GameImmersiveDialogFragment extends DialogFragment implements GameSwitchInt, GameIOCallBack {

    protected String TAG = getClass().getSimpleName();
    protected Table table;
    protected PopUpElementType popUpElementType;
    private Context hostContext;
    private DialogInterface.OnShowListener onShowListener;
    /** The dialog that createDialog built; onCreateDialog returns it. */
    protected Dialog dialog;

    public GameImmersiveDialogFragment() {
    }

    public GameImmersiveDialogFragment(Context context, Table table, PopUpElementType popUpElementType) {
        this.hostContext = context;
        this.table = table;
        this.popUpElementType = popUpElementType;
    }

    public Context getHostContext() {
        return getContext() != null ? getContext() : hostContext;
    }

    public PopUpElementType getPopUpElementType() {
        return popUpElementType;
    }

    /** Builds the dialog into {@link #dialog}; subclasses build their own dialog kind here. */
    public void createDialog(@Nullable Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        createDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (table != null && popUpElementType != null) {
            DismissalManager.INSTANCE.dismissByPriority(popUpElementType, table);
            if (!table.getGameSwitchList().contains(this)) {
                table.getGameSwitchList().add(this);
            }
        }
        super.show(manager, tag);
    }

    /** Listener run when the dialog window shows; set before or after the dialog exists. */
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        this.onShowListener = listener;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(listener);
            if (dialog.isShowing()) {
                listener.onShow(dialog);
            }
        }
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && onShowListener != null) {
            dialog.setOnShowListener(onShowListener);
        }
        super.onStart();
    }

    @Override
    public void dismiss() {
        try {
            if (table != null) {
                table.getGameSwitchList().remove(this);
            }
            if (isAdded() || getFragmentManager() != null) {
                super.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (table != null) {
            table.getGameSwitchList().remove(this);
        }
    }

    public void onFragmentShown() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onReconnected() {
    }
}
