/*
 * Turns the repository's profile lookup into a cold flow of pairs that hold a UI state plus the
 * repository's raw response text. Each collection emits a Loading pair with null text, then one
 * terminal pair, all on Dispatchers.IO.
 */
package com.a23.feature.player_profile.domain.usecase

import com.a23.common.UiEvent
import com.a23.common.utils.Result
import com.a23.feature.player_profile.domain.model.PlayerProfiles
import com.a23.feature.player_profile.domain.repository.UserProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetUserProfilesUseCase(private val repository: UserProfileRepository) {

    /**
     * Emits [UiEvent.Loading] first, then one terminal state.
     *
     * Returns Pair<UiEvent<PlayerProfiles>, String?>:
     *   - first  → the UI state
     *   - second → raw response string from the repository (null for loading and exceptions)
     */
    fun getUserProfiles(
        playersList: List<String>,
        eventName: String,
        isABEnabled: Boolean,
        token: String
    ): Flow<Pair<UiEvent<PlayerProfiles>, String?>> = flow {
        emit(UiEvent.Loading<PlayerProfiles>() to null)

        // Named arguments matter here because the repository declares isABEnabled before
        // eventName, the reverse of this method's parameter order.
        val (result, rawBody) = repository.fetchUserProfiles(
            playersList = playersList,
            eventName   = eventName,
            isABEnabled = isABEnabled,
            token       = token
        )

        // A thrown exception bypasses this and reaches catch, which pairs an ErrorEvent with null
        // raw text; e.message.toString() yields "null" when the message is missing.
        when (result) {
            is Result.Error   ->
                emit(UiEvent.ErrorEvent<PlayerProfiles>(result.message) to rawBody)
            is Result.Success ->
                emit(UiEvent.SuccessEvent(result.data) to rawBody)
        }
    }
        .catch { e ->
            emit(UiEvent.ErrorEvent<PlayerProfiles>(e.message.toString()) to null)
        }
        .flowOn(Dispatchers.IO)
}
