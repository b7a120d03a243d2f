/*
 * Pairs the view model with an Android Context so each GameDef it receives goes to
 * onNotifyMeToggle.
 */
package com.pelnetec.composelobyy.presentation.compose

import android.content.Context
import com.pelnetec.composelobyy.presentation.AdvancedLobbyViewModel
import com.pelnetec.db.GameDef

internal class LaunchWithContextAction12(
    private val viewModel: AdvancedLobbyViewModel,
    private val context: Context,
) : (GameDef) -> Unit {
    /**
     * The same captured Context is handed over on every call.
     */
    override fun invoke(it: GameDef) {
        viewModel.onNotifyMeToggle(it, context)
    }
}
