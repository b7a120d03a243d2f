package com.pelnetec.lobby.popupwindows;

import android.widget.PopupWindow;

/**
 * Base of the lobby's pop-up windows; the window's content and placement are set by each
 * subclass.
 */
public class LobbyBasePopupWindow extends PopupWindow {

    public LobbyBasePopupWindow() {
        super();
    }
}
