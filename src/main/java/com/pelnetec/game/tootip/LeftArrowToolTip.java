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
     * Static accessor so the show task in this package can read the content view set on the
     * popup to size it.
     */
    public static View contentViewOf(LeftArrowToolTip tip) {
        return tip.getContentView();
    }

}
