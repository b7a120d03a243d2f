/*
 * Declares how a tourney details popup is shown at an anchor and bound.
 */
package com.pelnetec.game.components;

import android.view.View;

public interface TourneyDetailsUpdateInt {
    void showAtView( View source,  boolean isAutoOpen);
    void bindDetails();
}
