/*
 * Retrofit service whose single suspend call returns the parsed match list response.
 */
package com.a23.feature.cric_score.data.api

import com.a23.feature.cric_score.data.model.CricketApiResponseDto
import retrofit2.http.GET

interface CricketApi {
    @GET(" ")
    suspend fun fetchMatches(): CricketApiResponseDto
}
