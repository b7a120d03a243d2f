/*
 * Describes one tooltip configuration that Gson reads from JSON: a feature name, id lists, tab
 * types, a maximum count and allowed levels; MlToolTipUtil routes each by featureName.
 */
package com.pelnetec.lobby.utils

import com.google.gson.annotations.SerializedName

data class MLToolTilModel(
    @SerializedName("featureName")
    var featureName: String,
    @SerializedName("realGIDs")
    var realGIDs: List<String>,
    @SerializedName("funGIDs")
    var funGIDs: List<String>,
    @SerializedName("tourneyTabTypes")
    var tourneyTabTypes: List<String>,
    @SerializedName("maxCount")
    var maxCount: Int,
    @SerializedName("allowedAceLevels")
    var allowedAceLevels: List<Int>
)
