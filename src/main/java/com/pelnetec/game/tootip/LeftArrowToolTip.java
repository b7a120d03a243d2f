package com.pelnetec.game.tootip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

public class LeftArrowToolTip extends PopupWindow {

    private View contentView;
    private Context context;
    private LayoutInflater inflater;
    private String message;

    /**
     * Static accessor so the show task in this package can read the private content view to size
     * the popup.
     */
    public static View contentViewOf(LeftArrowToolTip tip) {
        return tip.contentView;
    }

}
