/*
 * Holds the binding of one child challenge row and applies font style 2 to its five text views
 * once, when the holder is created, so binds only set content.
 */
package com.pelnetec.game.adapter

import androidx.recyclerview.widget.RecyclerView
import com.a23.fonts.TypefaceManager
import com.pelnetec.databinding.CarnivalChallengesChildItemBinding

class CarnivalChallengesViewHolder (val binding: CarnivalChallengesChildItemBinding): RecyclerView.ViewHolder(binding.root) {
    init {
        TypefaceManager.applyTypefaceToViews(binding.tvCarnivalName, 2)
        TypefaceManager.applyTypefaceToViews(binding.tvCarnivalTimerText, 2)
        TypefaceManager.applyTypefaceToViews(binding.tvCarnivalText, 2)
        TypefaceManager.applyTypefaceToViews(binding.tvCarnivalStatus, 2)
        TypefaceManager.applyTypefaceToViews(binding.tvProgressInfo, 2)
    }
}
