/*
 * Gson target for a single "gameID" value, with no custom equality.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

class ChallengeGameID {

    @SerializedName("gameID")
    val gameID: String = ""



}
