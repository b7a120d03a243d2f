/*
 * Gson-mapped payload naming a segment to remove, with an exit message and an exit time that
 * defaults to zero.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

data class SegmentRemove(
    @SerializedName("name")
    val segmentName: String? = null,
    @SerializedName("exitMessage")
    val exitMessage: String? = null,
    @SerializedName("exitAt")
    var exitAt: Long = 0L
)
