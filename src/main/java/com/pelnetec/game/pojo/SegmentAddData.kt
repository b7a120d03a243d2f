/*
 * Describes a segment parsed from JSON, where the key name fills segmentName and gameDefsInfo
 * fills gameDefs. The four var fields can change after parsing, and every field has a default for
 * missing keys.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

data class SegmentAddData(
    @SerializedName("name")
    val segmentName: String? = null,
    @SerializedName("createdAt")
    val createdAt: Long = 0,
    @SerializedName("isActive")
    var isActive: Boolean = true,
    @SerializedName("isRemovedUIShown")
    var isRemovedUIShown: Boolean = false,
    @SerializedName("exitMessage")
    var exitMessage: String? = "",
    @SerializedName("exitAt")
    var exitAt: Long = 0,
    @SerializedName("gameDefsInfo")
    val gameDefs: ArrayList<GameDataInfo> = arrayListOf()
)
