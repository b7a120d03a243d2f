/*
 * Non-suspending singleton entry point: it reads the service from ServiceLocator once, on first
 * use of the object, and forwards cancel and fetch calls to it, handing each fetch result to the
 * caller's callback.
 */
package com.a23.matchmakingservice.presentation

import com.a23.matchmakingservice.data.service.MatchMakingService
import com.a23.matchmakingservice.di.ServiceLocator
import com.a23.matchmakingservice.domain.model.ApiResult
import com.a23.matchmakingservice.domain.model.MatchMakingApiResponse
import com.a23.matchmakingservice.domain.model.MatchMakingRequestModel
import com.a23.matchmakingservice.domain.model.UpdatedDetails

object MatchMakingPresenter {

    /**
     * Despite its name, this holds the service, not MatchMakingUseCase.
     */
    private val useCase: MatchMakingService = ServiceLocator.matchMakingService

    private fun notifyCallback(
        callback: (ApiResult<MatchMakingApiResponse>) -> Unit,
        result: ApiResult<MatchMakingApiResponse>
    ) {
        callback(result)
    }

    fun cancelRequest(requestId: String) {
        useCase.cancelRequest(requestId)
    }

    fun fetchMatches(
        requestModel: MatchMakingRequestModel,
        getNewData: suspend (requestId: Int, batchCompleted: Boolean) -> UpdatedDetails,
        callback: (ApiResult<MatchMakingApiResponse>) -> Unit
    ) {
        // The callback runs whenever and wherever doApiCall invokes it; this method itself returns
        // nothing.
        useCase.doApiCall(requestModel, getNewData) { result ->
            notifyCallback(callback, result)
        }
    }
}
