/*
 * Callbacks for card-hand events: single card selection with its position, cleared or deselected
 * selection, new card positions, an emptied hand and drop-mode feedback changes.
 */
package com.pelnetec.game.customevents;

import com.pelnetec.game.components.Position;
import com.pelnetec.game.domain.PlayCardInfo;

import java.util.ArrayList;

public interface OnCardSelectedListener
{
     void onCardSelected(PlayCardInfo playCardInfo, int[] playCardPosition, boolean cardSelected);
     void onSelectionCleared();
    abstract void onPositionsChanged(ArrayList<Position> positions);
    abstract void onHandCleared();
    abstract void onDropModeChanged(boolean dropFeedbackEnabled);
    abstract void onCardsDeselected();
}
