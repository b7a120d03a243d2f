/*
 * Holds game preference settings, with SerializedName fixing each field's JSON key; when
 * constructed without arguments the fields default to true, false or empty maps.
 */
package com.pelnetec.db

import com.google.gson.annotations.SerializedName

class GamesPreference(
    @SerializedName("isCash")
    val isCash: Boolean = true,
    @SerializedName("isQuick")
    var isQuick: Boolean = true,
    @SerializedName("tabs")
    val tabs: HashMap<String, String> = hashMapOf(),
    @SerializedName("games")
    val games: HashMap<String, HashMap<String, String>> = hashMapOf(),
    @SerializedName("sorting_order")
    val sortingOrder: HashMap<String, Boolean> = hashMapOf(),

    @SerializedName("my_a23_showing_toggle")
    private var myA23ShowingToggle: Boolean = false
)
