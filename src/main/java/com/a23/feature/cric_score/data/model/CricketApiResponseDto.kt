/*
 * Gson model of the top-level API response: a message plus the list of match DTOs.
 */
package com.a23.feature.cric_score.data.model

import com.google.gson.annotations.SerializedName

data class CricketApiResponseDto(
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: List<CricketMatchDto>
)
