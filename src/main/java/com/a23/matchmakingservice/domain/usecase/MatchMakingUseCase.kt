/*
 * Thin domain layer that passes both matchmaking operations straight to the injected repository,
 * adding no logic, so results and exceptions reach the caller unchanged.
 */
package com.a23.matchmakingservice.domain.usecase

import com.a23.matchmakingservice.domain.model.ApiResult
import com.a23.matchmakingservice.domain.model.MatchMakingApiResponse
import com.a23.matchmakingservice.domain.model.MatchMakingRequestModel
import com.a23.matchmakingservice.domain.model.UpdatedDetails
import com.a23.matchmakingservice.domain.repository.MatchMakingRepository

class MatchMakingUseCase(private val matchMakingRepository: MatchMakingRepository) {
    suspend fun cancelRequest(requestId: String) {
        matchMakingRepository.cancelRequest(requestId)
    }

    suspend fun fetchMatches(
        requestModel: MatchMakingRequestModel,
        getNewData: suspend (requestId: Int, batchCompleted: Boolean) -> UpdatedDetails
    ): ApiResult<MatchMakingApiResponse> {
        // The getNewData callback is handed through unwrapped, so the repository invokes the
        // caller's function directly.
        return matchMakingRepository.fetchMatches(requestModel, getNewData)
    }
}
