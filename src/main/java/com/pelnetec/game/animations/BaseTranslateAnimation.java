/*
 * A TranslateAnimation that also implements GameSwitchInt and keeps a reference to the Table it
 * was created for; the parent's animation behaviour is left unchanged.
 */
package com.pelnetec.game.animations;

import android.view.animation.TranslateAnimation;

import com.pelnetec.game.domain.Table;
import com.pelnetec.game.gameswitch.GameSwitchInt;

public class BaseTranslateAnimation extends TranslateAnimation implements GameSwitchInt {
    String TAG = getClass().getSimpleName();
    private final Table table;
    private long time;

    public BaseTranslateAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, Table table) {
        super(fromXDelta, toXDelta, fromYDelta, toYDelta);
        this.table = table;
    }
}
