package com.a23.feature.cric_score.presentation.viewmodel

/**
 * Interface for handling UI state changes related to the Cricket Score widget.
 */
interface ScoreWidgetCallbacks {
    /**
     * Receives true to show the score tooltip, false to hide it.
     */
    fun setToolTipVisible(showToolTip: Boolean)
}
