/*
 * Fetches player profiles through the API service. It returns a pair holding the mapped domain
 * result and the API result rendered as a string. An API error passes its message and code
 * through, and any exception thrown outside the mapping step becomes a 500 error.
 */
package com.a23.feature.player_profile.data.repository

import com.a23.common.utils.Result
import com.a23.network.api.UserProfileApiService
import com.a23.feature.player_profile.data.mapper.toPlayerProfileList
import com.a23.feature.player_profile.domain.model.PlayerProfiles
import com.a23.feature.player_profile.domain.repository.UserProfileRepository

class PlayerProfileRepositoryImpl(
    private val apiService: UserProfileApiService ,
    ) : UserProfileRepository{

    override suspend fun fetchUserProfiles(
        playersList: List<String>,
        isABEnabled: Boolean,
        eventName: String,
        token: String
    ): Pair<Result<PlayerProfiles>,String?> {
         // This is declared outside the try so that the outer catch can still return it. It stays
         // null if the API call itself throws.
         var responseBody:String? = null
         return try {
             // The arguments follow the service's order, with eventName before isABEnabled, which
             // differs from this method's parameter order.
             val apiResult =  apiService.getUserProfiles(playersList,eventName, isABEnabled,token)
             responseBody = apiResult.toString()
             val res = when (apiResult) {
                 is Result.Success -> {
                     try {
                         // Only the first element of the success pair, the decoded DTO, is mapped.
                         val mappedData = apiResult.data.first

                            // Check empty
                            if (mappedData.player.isEmpty()) {
                                Result.Error("Empty List", 0)
                            } else {
                                Result.Success(mappedData.toPlayerProfileList())
                            }

                    } catch (e: Exception) {
                        Result.Error("Error in toDomain(): ${e.localizedMessage}", 500)
                    }

                }

                 is Result.Error -> {
                    Result.Error(apiResult.message, apiResult.code)
                }

             }
             Pair(res, responseBody)
        } catch (e: Exception) {
            Pair(Result.Error("Unexpected error: ${e.localizedMessage}", 500), responseBody)
        }
    }
}
