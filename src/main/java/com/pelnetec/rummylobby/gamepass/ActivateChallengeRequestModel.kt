/*
 * Holds the fields Gson writes as the JSON body of a challenge activation request.
 */
package com.pelnetec.rummylobby.gamepass

import com.google.gson.annotations.SerializedName

/**
 * The challengeID property serializes under the key challengeId; userId starts null while the
 * others start empty or at communicationCenter.
 */
data class ActivateChallengeRequestModel(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("challengeId")
    var challengeID: String? = "",
    @SerializedName("segmentName")
    var segmentName: String? = "",
    @SerializedName("clickLocation")
    var clickLocation: String? = "communicationCenter"
)
