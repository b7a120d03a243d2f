/*
 * Adapts the game-switch views for the lobby: items are stacked vertically, only the background
 * view is shown or hidden, and a tap on the background also notifies an optional dismiss listener.
 * Clicks go to the parent handler first, and the listener is called after it.
 */
package com.pelnetec.lobby.popupwindows;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelnetec.R;
import com.pelnetec.game.gameswitch.GameSwitchViews;
import com.pelnetec.lobby.uidialogs.ActiveTablePopUpWindow;

@SuppressLint("Using ColorCode")
public class GameSwitchViewsLobby extends GameSwitchViews {

    /**
     * Stays null until setOnDismissListener is called, and while null a background tap raises no
     * callback.
     */
    private ActiveTablePopUpWindow.OnDismissListener onDismissListener;

    public GameSwitchViewsLobby(Context context, RelativeLayout relativeLayout, String str, GameSwitchViewsClick gameSwitchViewsClick) {
        super(context, relativeLayout, str, gameSwitchViewsClick);
    }

    @Override
    public void setHorizontal(LinearLayout linearLayout) {
        linearLayout.setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void setViewVisible(View rootView, View backgroundView, boolean visible) {
        // Only the background view is toggled; the root view's visibility is left as it is.
        backgroundView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnDismissListener(ActiveTablePopUpWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * The parent's handling runs first; the listener fires only for the game_switch_background
     * view and only when one has been set.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.game_switch_background &&
                onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
