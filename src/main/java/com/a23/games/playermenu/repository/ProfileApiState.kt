/*
 * Sealed set of states for a profile request: loading with an optional message, success carrying
 * the player menu model, or an error message string.
 */
package com.a23.games.playermenu.repository

import androidx.compose.runtime.internal.StabilityInferred

import com.a23.games.playermenu.model.PlayerMenuDataModel

sealed class ProfileApiState {
    data class Loading(val loading: String="") : ProfileApiState()
    @StabilityInferred(parameters = 0)
    data class Success(val playerMenuDataModel: PlayerMenuDataModel) : ProfileApiState()

    data class Error(val exception: String) : ProfileApiState()
}
