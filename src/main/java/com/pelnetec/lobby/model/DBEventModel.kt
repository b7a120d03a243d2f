/*
 * Event envelope: type and name strings plus untyped properties holding any JSON value.
 */
package com.pelnetec.lobby.model

import com.google.gson.annotations.SerializedName

data class DBEventModel (
    @SerializedName("type")
    val type :String? = "",
    @SerializedName("name")
    val name :String? = "",
    @SerializedName("properties")
    val properties:Any? = ""
)
