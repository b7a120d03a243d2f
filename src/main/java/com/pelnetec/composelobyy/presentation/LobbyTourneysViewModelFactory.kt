/*
 * Builds LobbyTourneysViewModel with the tab map passed to the factory and rejects any other
 * requested class.
 */
package com.pelnetec.composelobyy.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelnetec.lobby.model.TourneyTabConfig
import java.util.LinkedHashMap

/**
 * Factory for creating LobbyTourneysViewModel with tabs required at creation time.
 */
class LobbyTourneysViewModelFactory(
    private val tourneyTabHM: LinkedHashMap<String, TourneyTabConfig>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also passes for supertypes such as ViewModel, since the check asks whether the requested
        // class accepts this type.
        if (modelClass.isAssignableFrom(LobbyTourneysViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LobbyTourneysViewModel(tourneyTabHM = tourneyTabHM) as T
        }
        // Any unrelated class ends here with an exception.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
