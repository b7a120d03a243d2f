/*
 * Turns a JSON array of tooltip configurations into stored tooltip settings. parseToolTipModels
 * reads the array with Gson and passes a non-empty result to applyToolTipModels, which matches
 * each model's featureName against a fixed set of names and saves it under the matching ToolTips
 * value through PlayerRepository. Models with unknown names are skipped, and errors are printed
 * rather than thrown, so a parse failure saves nothing.
 */
package com.pelnetec.lobby.utils

import com.google.gson.Gson
import com.pelnetec.db.PlayerRepository
import com.pelnetec.lobby.model.ToolTips

object MlToolTipUtil {
    const val protocolABTestingTooltipConfig = "ABTestingTooltipConfigs#"

    fun saveToolTip(toolTips: ToolTips, mlToolTilModel: MLToolTilModel) {
        // Each call stores one model under its ToolTips key through PlayerRepository.
        PlayerRepository.putToolTip(toolTips, mlToolTilModel)
    }

    fun parseToolTipModels(data: String) {
        try {
            val gson = Gson()
            // Gson fills each MLToolTilModel by its serialized names and may return null, which
            // the next check handles along with an empty array.
            val toolTilModels = gson.fromJson(data, Array<MLToolTilModel>::class.java)
            // A null or empty result returns without touching storage.
            if (toolTilModels != null && toolTilModels.size != 0) {
                applyToolTipModels(toolTilModels)
            }
        } catch (ex: Exception) {
            // Parse errors are printed and swallowed, so callers get no signal that nothing was
            // saved.
            ex.printStackTrace()
        }

    }

    fun applyToolTipModels(items: Array<MLToolTilModel>) {
        try {
            // Models are handled in array order; if two share a featureName, both reach putToolTip
            // under the same key, the later one last.
            for (model: MLToolTilModel in items) {
                // Matching is exact and case-sensitive, and a name not listed falls through and is
                // ignored; the key is not a plain case change of the name, for example
                // disCardTimer maps to DISCARD_TIMER.
                when (model.featureName) {
                    "tipIconNudge" -> {
                        saveToolTip(ToolTips.TIP_ICON_NUDGE, model)
                    }

                    "pickCardTimer" -> {
                        saveToolTip(ToolTips.PICK_CARD_TIMER, model)
                    }

                    "activeTimer" -> {
                        saveToolTip(ToolTips.ACTIVE_TIMER, model)
                    }

                    "pickCardAnimation" -> {
                        saveToolTip(ToolTips.PICK_CARD_ANIMATION, model)
                    }

                    "breakingSequenceWarning" -> {
                        saveToolTip(ToolTips.BREAKING_SEQUENCE_WARNING, model)
                    }

                    "jokerDiscardWarning" -> {
                        saveToolTip(ToolTips.JOKER_DISCARD_WARNING, model)
                    }

                    "showButtonHighlight" -> {
                        saveToolTip(ToolTips.SHOW_BUTTON_HIGHLIGHT, model)
                    }

                    "checkListIcon" -> {
                        saveToolTip(ToolTips.CHECK_LIST_ICON, model)
                    }

                    "discardInsteadOfShowWarning" -> {
                        saveToolTip(ToolTips.DISCARD_INSTEAD_OF_SHOW_WARNING, model)
                    }

                    "pickCardGlow" -> {
                        saveToolTip(ToolTips.PICK_CARD_GLOW, model)
                    }

                    "submitButtonHighlight" -> {
                        saveToolTip(ToolTips.SUBMIT_BUTTON_HIGHLIGHT, model)
                    }

                    "bestGroupIcon" -> {
                        saveToolTip(ToolTips.BEST_GROUP_ICON, model)
                    }

                    "showHandholding" -> {
                        saveToolTip(ToolTips.SHOW_HANDHOLDING, model)
                    }

                    "wrongShowWarning" -> {
                        saveToolTip(ToolTips.WRONG_SHOW_WARNING, model)
                    }

                    "disCardTimer" -> {
                        saveToolTip(ToolTips.DISCARD_TIMER, model)
                    }

                    "disCardMessage" -> {
                        saveToolTip(ToolTips.DISCARD_MESSAGE, model)
                    }

                    "wrongDeclarationWarning" -> {
                        saveToolTip(ToolTips.WRONG_DECLARATION_WARNING, model)
                    }

                    "bonusTime" -> {
                        saveToolTip(ToolTips.BONUS_TIME, model)
                    }

                    "groupButtonHighlight" -> {
                        saveToolTip(ToolTips.GROUP_BUTTON_HIGHLIGHT, model)
                    }

                    "disCardCTA" -> {
                        saveToolTip(ToolTips.DISCARD_CTA, model)
                    }

                    "pickUpIntelligence" -> {
                        saveToolTip(ToolTips.PICK_UP_INTELLIGENCE, model)
                    }
                }
            }
        } catch (ex: Exception) {
            // An exception ends the loop, so models after the failing one are not saved while
            // earlier ones stay saved.
            ex.printStackTrace()
        }
    }
}
