/*
 * Holds the default lobby tab name, which is null when the key is absent.
 */
package com.pelnetec.lobby.pojo.lobby

import com.google.gson.annotations.SerializedName

data class DefaultLobbyModel (
    @SerializedName("tabName")
    val tabName: String?
)
