/*
 * Base popup that sets its outside-touch behaviour, background and dismiss listener on
 * construction. When given a table, it adds itself to that table's game switch list, so the table
 * holds a reference to it.
 */
package com.pelnetec.game.popupwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.PopupWindow;

import com.pelnetec.common.CommonMethods;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.gameswitch.GameSwitchInt;

public class BaseGamePopupWindow extends PopupWindow implements GameSwitchInt, PopupWindow.OnDismissListener{

    private Context context;
    private Table table;
    private boolean dismissOnOutSideTouch;

    public BaseGamePopupWindow(Context context, Table table, boolean dismissOnOutSideTouch) {
        this.context = context;
        this.table = table;
        this.dismissOnOutSideTouch = dismissOnOutSideTouch;
        configureWindow(dismissOnOutSideTouch);
        if (table != null){
            table.getGameSwitchList().add(this);
            CommonMethods.debugLog("BaseGamePopupWindow - coming to gameSwitch  :"+table.getTableName()+" : "+table.getTableStatus());

        }
    }

    /**
     * Final because the constructor calls it; PopupWindow needs a background such as this
     * BitmapDrawable for outside touches to take effect.
     */
    public final void configureWindow(boolean dismissOnOutSideTouch) {
        setOutsideTouchable(dismissOnOutSideTouch);
        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(this);
    }
    @Override
    public void dismiss() {
        // Any exception from PopupWindow.dismiss is printed instead of thrown, so callers and
        // subclass overrides carry on after a failed dismiss.
        try{
            super.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Empty here; because configureWindow registers this object as the listener, an override in a
     * subclass runs on every dismissal.
     */
    @Override
    public void onDismiss() {
        
    }
}
