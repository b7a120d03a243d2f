/*
 * Gson maps the JSON keys score, totalScore and userID onto the renamed properties points,
 * totalPoints and userId.
 */
package com.pelnetec.lobby.pojo

import com.google.gson.annotations.SerializedName

data class ReleasedLBPoints(

    @SerializedName("score")
    val points: Double,

    @SerializedName("gameId")
    val gameId: String,

    @SerializedName("eventType")
    val eventType: String,

    @SerializedName("totalScore")
    val totalPoints: Double,

    @SerializedName("userID")
    val userId: String,

) {
}
