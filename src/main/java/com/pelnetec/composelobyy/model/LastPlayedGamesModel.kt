/*
 * Gson model holding last-played items per tab, one last-played item and a recommended list.
 */
package com.pelnetec.composelobyy.model

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, absent JSON keys read as empty values.
 */
data class LastPlayedGamesModel(

    @SerializedName("tabwise")
    val tabWise: HashMap<String, List<LastPlayedItemModel>> = hashMapOf(),

    @SerializedName("lastplayed")
    val lastPlayed: LastPlayedItemModel = LastPlayedItemModel(),

    @SerializedName("recommended")
    val recommended: List<LastPlayedItemModel> = emptyList(),
)
