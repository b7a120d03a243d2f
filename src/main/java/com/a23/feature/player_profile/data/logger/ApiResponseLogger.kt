/*
 * Turns an API response into one event and sends it through the injected EventLogger. It returns
 * success or the caught error instead of throwing.
 */
package com.a23.feature.player_profile.data.logger

class ApiResponseLogger (

    private val loggerService: EventLogger,
){
     fun logApiResponse(
        response:String,
        responseType:String,
        error: String?,
        gameId: String,
    ): Result<Unit>{
         return try {
             // The current epoch milliseconds, as a decimal string, become the event timestamp.
             val contextStamp = System.currentTimeMillis().toString()
             val data = hashMapOf<String, Any>(
                 "ResponseType" to responseType,
                 "ResponseBody" to response,
                 "gameId" to gameId
             ).apply {
                 // errorMessage is added only when error is non-null, so an event without an error
                 // carries three keys.
                 error?.let { this["errorMessage"] = it }
             }
             loggerService.logEvent(
                 timeStamp = contextStamp,
                 type = "PlayerProfileApiResponse",
                 data = data
             )
             Result.success(Unit)
         } catch (e: Throwable) {
             Result.failure(e)
         }
     }
}
