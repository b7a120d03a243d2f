/*
 * Gson-mapped wrapper that reads the JSON "data" array into a mutable list of SegmentAddData.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

data class SegmentsData(
    @SerializedName("data")
    var segmentsList: ArrayList<SegmentAddData> = arrayListOf()
)
