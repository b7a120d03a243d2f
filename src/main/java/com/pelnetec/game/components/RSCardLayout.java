/*
 * A CardLayout that is limited to 5 groups and whose touch handling can be switched off. It also
 * stores a showConfirmed flag that it only reads and writes, never acts on.
 */
package com.pelnetec.game.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelnetec.enums.ThemeType;

public class RSCardLayout extends CardLayout {

    private boolean showConfirmed;
    /**
     * While true, onTouch returns false without calling CardLayout's handling. Changed through
     * enableTouchEvents and disableTouchEvents.
     */
    public boolean onlyTouchEventsDisabled = false;

    public RSCardLayout(Context context, int layout, RelativeLayout playground, ThemeType themeType) {
        super(context, layout, playground, themeType);
        // Sets the inherited group limit to 5 for this layout.
        setMAX_GROUPS(5);
    }

    @Override
    public void handleDragEnd(View card) {
        super.handleDragEnd(card);
    }

    public boolean getShowConfirmed() {
        return showConfirmed;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false means the event is not consumed and CardLayout's touch logic is skipped
        // entirely.
        if (onlyTouchEventsDisabled) {
            return false;
        }
        return super.onTouch(v, event);
    }

    public void enableTouchEvents(){
        onlyTouchEventsDisabled = false;
    }

    public void disableTouchEvents(){
        onlyTouchEventsDisabled = true;
    }

    public void setShowConfirmed(boolean showConfirmed) {
        this.showConfirmed = showConfirmed;
    }
}
