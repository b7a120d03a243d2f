/*
 * Creates AdvancedLobbyViewModel instances for a ViewModelProvider, giving each the repository
 * passed to the factory, and rejects any other requested class.
 */
package com.pelnetec.composelobyy.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelnetec.composelobyy.domain.repository.GameDefRepository

class AdvancedLobbyViewModelFactory(
    private val gameDefRepository: GameDefRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of AdvancedLobbyViewModel, so the unchecked
        // cast below holds.
        return if (modelClass.isAssignableFrom(AdvancedLobbyViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            AdvancedLobbyViewModel(gameDefRepository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
