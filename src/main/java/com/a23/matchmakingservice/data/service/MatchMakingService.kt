/*
 * Lets callers start a matchmaking fetch or cancel a request without suspending. Each call
 * launches its own coroutine on a private background scope and hands the work to the use case.
 * Fetch results come back through the callback. Cancellation returns nothing.
 */
package com.a23.matchmakingservice.data.service

import com.a23.matchmakingservice.domain.model.ApiResult
import com.a23.matchmakingservice.domain.model.MatchMakingApiResponse
import com.a23.matchmakingservice.domain.model.MatchMakingRequestModel
import com.a23.matchmakingservice.domain.model.UpdatedDetails
import com.a23.matchmakingservice.domain.usecase.MatchMakingUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MatchMakingService (
    makingUseCase: MatchMakingUseCase
) {
    private val useCase = makingUseCase
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later requests still
     * run. Nothing here cancels this scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun cancelRequest(requestId: String){
        coroutineScope.launch {
            useCase.cancelRequest(requestId)
        }
    }

    fun doApiCall(
        requestModel: MatchMakingRequestModel,
        getNewData: suspend (Int, Boolean) -> UpdatedDetails,
        callback: (ApiResult<MatchMakingApiResponse>) -> Unit)
    {
         coroutineScope.launch {
             val response = useCase.fetchMatches(
                 requestModel = requestModel,
                 getNewData
             )
             // The callback runs on a Dispatchers.Default thread, not on the caller's thread.
             callback(response)
         }
    }
}
