/*
 * The Gson root wrapping an optional lobby configuration, null when its key is absent.
 */
package com.rensalia.models

import com.google.gson.annotations.SerializedName

class RummyConfig {
    @SerializedName("lobbyConfig")
    val lobbyConfig: LobbyConfig? = null
}
