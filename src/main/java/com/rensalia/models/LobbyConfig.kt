/*
 * Holds a lobby DNS name and websocket port read by Gson, defaulting to null and 0.
 */
package com.rensalia.models

import com.google.gson.annotations.SerializedName

class LobbyConfig {
    @SerializedName("dns")
    val dns: String? = null

    @SerializedName("websocketPort")
    val websocketPort = 0
}
