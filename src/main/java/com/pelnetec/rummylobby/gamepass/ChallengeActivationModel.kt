/*
 * Gson reads a challenge activation result into this as nullable Strings for status, status code
 * and error message.
 */
package com.pelnetec.rummylobby.gamepass

import com.google.gson.annotations.SerializedName

/**
 * The challengeId property is filled from the JSON key challengeIdUserId, not challengeId.
 */
data class ChallengeActivationModel(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("statusCode")
    var statusCode: String? = null,
    @SerializedName("errorMessage")
    var errorMessage: String? = null,
    @SerializedName("challengeIdUserId")
    var challengeId: String? = null
)
