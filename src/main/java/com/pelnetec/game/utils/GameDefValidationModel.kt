/*
 * Mutable display state for a game's join button and notify toggle, filled per lock type by
 * GameDefUtils.buildValidationModel.
 */
package com.pelnetec.game.utils

import android.view.View
import android.widget.ImageView

data class GameDefValidationModel(
        var buttonText: String,
        var buttonVisibility: Int=0,
        var buttonIconVisibility: Int = ImageView.GONE,
        var buttonIconResource: Int = 0,
        var notifyText: String="",
        var notifyVisibility: Int=View.GONE,
        var notifyIconResource: Int = 0,
)
