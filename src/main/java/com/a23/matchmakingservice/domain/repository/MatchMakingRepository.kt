/*
 * Declares the matchmaking data contract: a suspending match fetch that may ask the caller for
 * updated details, and cancellation by request id.
 */
package com.a23.matchmakingservice.domain.repository

import com.a23.matchmakingservice.domain.model.ApiResult
import com.a23.matchmakingservice.domain.model.MatchMakingApiResponse
import com.a23.matchmakingservice.domain.model.MatchMakingRequestModel
import com.a23.matchmakingservice.domain.model.UpdatedDetails

interface MatchMakingRepository {

    /**
     * getNewData takes an Int id, while cancelRequest takes a String.
     */
    suspend fun fetchMatches(
        requestModel: MatchMakingRequestModel,
        getNewData: suspend (requestId: Int, batchCompleted: Boolean) -> UpdatedDetails
    ): ApiResult<MatchMakingApiResponse>

    suspend fun cancelRequest(requestId: String)
}
