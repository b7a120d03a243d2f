/*
 * Wraps two nested JSON objects, myA23Config and gamesOrder, and when either is absent its field
 * keeps a default instance.
 */
package com.pelnetec.lobby.model

import com.google.gson.annotations.SerializedName
import com.pelnetec.lobby.domain.GamesOrderConfig

class RummyInitAPIModel(
    @SerializedName("myA23Config")
    var myA23ItemsProtocol: MyA23ItemsProtocol = MyA23ItemsProtocol(),
    @SerializedName("gamesOrder")
    var gamesOrderConfig: GamesOrderConfig = GamesOrderConfig()
)
