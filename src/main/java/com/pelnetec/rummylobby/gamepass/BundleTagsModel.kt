/*
 * Gson reads a tagged bundle into this: its name, time left, position among all tags, mission
 * count, completion percentage and a nested list of missions.
 */
package com.pelnetec.rummylobby.gamepass

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every count and the percentage arrive as nullable Strings defaulting to null, so callers must
 * parse and null-check them; the missions key fills missionData.
 */
data class BundleTagsModel(
    @SerializedName("tagName")
    val tagName: String? = null,
    @SerializedName("timeLeft")
    val timeLeft: String? = null,
    @SerializedName("currentTagNumber")
    val currentTagNumber: String? = null,
    @SerializedName("totalNoOfTags")
    val totalNoOfTags: String? = null,
    @SerializedName("noOfMissions")
    val noOfMissions: String? = null,
    @SerializedName("percentageCompleted")
    val percentageCompleted: String? = null,
    @SerializedName("missions")
    val missionData: ArrayList<MissionDataModel>? = null,
)
