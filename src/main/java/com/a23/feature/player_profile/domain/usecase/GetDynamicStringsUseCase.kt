/*
 * Wraps the repository's dynamic-strings lookup in a cold flow for the UI layer, run on
 * Dispatchers.IO: each collection emits Loading and then one SuccessEvent or ErrorEvent.
 */
package com.a23.feature.player_profile.domain.usecase

import com.a23.common.UiEvent
import com.a23.common.utils.Result
import com.a23.feature.player_profile.domain.repository.DynamicStringsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetDynamicStringsUseCase(
    private val repository: DynamicStringsRepository,
    private val currentVersion: Int,
) {
    /**
     * Emits [UiEvent.Loading] first, then the terminal state.
     *
     * - [UiEvent.SuccessEvent] with the [Map] on success.
     * - [UiEvent.ErrorEvent] with a message on failure or exception.
     */
    operator fun invoke(): Flow<UiEvent<Map<String, String>>> = flow {
        emit(UiEvent.Loading())
        // currentVersion is fixed when the use case is built, so every collection requests the
        // same version; a thrown exception skips this when and reaches catch, which emits an
        // ErrorEvent with the message or "Unknown error".
        when (val result = repository.getDynamicStrings(currentVersion)) {
            is Result.Success -> emit(UiEvent.SuccessEvent(result.data))
            is Result.Error -> emit(UiEvent.ErrorEvent(result.message))
        }
    }.catch { e ->
        emit(UiEvent.ErrorEvent(e.message ?: "Unknown error"))
    }.flowOn(Dispatchers.IO)
}
