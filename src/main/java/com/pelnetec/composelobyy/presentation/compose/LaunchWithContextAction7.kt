/*
 * Pairs the view model with an Android Context so each GameDef it receives goes to
 * onNotifyMeToggle.
 */
package com.pelnetec.composelobyy.presentation.compose

import android.content.Context
import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel
import com.pelnetec.db.GameDef

internal class LaunchWithContextAction7(
    private val viewModel: AdvancedLobbyViewModel,
    private val context: Context,
) : (GameDef) -> Unit {
    /**
     * The Context given at construction is passed along on each call.
     */
    override fun invoke(it: GameDef) {
        viewModel.onNotifyMeToggle(it, context)
    }
}
