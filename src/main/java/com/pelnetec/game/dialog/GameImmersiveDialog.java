package com.pelnetec.game.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

import com.pelnetec.game.domain.Table;
import com.pelnetec.game.gameswitch.GameSwitchInt;
import com.pelnetec.game.io.GameIOCallBack;
import com.pelnetec.game.uiutils.DismissalManager;
import com.pelnetec.game.uiutils.PopUpElementType;

/**
 * Fullscreen dialog shown over a game table. While it exists it stands in the table's game-switch
 * list (so the table's lookups and dismissals find it and connection changes reach it), and before
 * it shows it clears the table overlays that its element type outranks.
 */
public class GameImmersiveDialog extends Dialog implements GameSwitchInt, GameIOCallBack,
        DialogInterface.OnDismissListener {

    protected String TAG = getClass().getSimpleName();
    protected Context context;
    protected Table table;
    protected PopUpElementType popUpElementType;

    public GameImmersiveDialog(Context context, Table table, PopUpElementType popUpElementType) {
        this(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, table, popUpElementType);
    }

    public GameImmersiveDialog(Context context, int themeResId, Table table, PopUpElementType popUpElementType) {
        super(context, themeResId);
        this.context = context;
        this.table = table;
        this.popUpElementType = popUpElementType;
        if (table != null) {
            table.getGameSwitchList().add(this);
        }
        setOnDismissListener(this);
    }

    public Table getTable() {
        return table;
    }

    public PopUpElementType getPopUpElementType() {
        return popUpElementType;
    }

    @Override
    public void show() {
        if (table != null && popUpElementType != null) {
            // the popups this one replaces go; this dialog (in the table's list since it was made) stays
            table.getGameSwitchList().remove(this);
            DismissalManager.INSTANCE.dismissByPriority(popUpElementType, table);
            table.getGameSwitchList().add(this);
        }
        // Not focusable while showing, so the system bars do not flash in.
        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
            if (table != null) {
                table.getGameSwitchList().remove(this);
            }
            return;
        }
        try {
            getWindow().getDecorView().setSystemUiVisibility(((Activity) context).getWindow().getDecorView().getSystemUiVisibility());
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        onDialogShown();
    }

    @Override
    public void hide() {
        try {
            super.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
        onDialogHidden();
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (table != null) {
            table.getGameSwitchList().remove(this);
        }
        onDialogDismissed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && getWindow() != null) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public void onDialogShown() {
    }

    public void onDialogHidden() {
    }

    public void onDialogDismissed() {
    }

    /** Hooks that subclasses fill in: created, refreshed or reset content, popup shown/hidden, auto-dismiss. */
    public void onDialogCreated() {
    }

    public void refreshDialog() {
    }

    public void resetDialog() {
    }

    public void onPopupShown() {
    }

    public void onPopupHidden() {
    }

    public void onAutoDismiss() {
    }

    /** Called when the table's game connection is (re)established. */
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onReconnected() {
    }
}
