/*
 * Gson-mapped happy-hours entries with lookups over them.
 */
package com.pelnetec.lobby.utils

import com.google.gson.annotations.SerializedName

data class HappyHoursNewModelList(
    @SerializedName("HappyHours") var happyHours: List<HappyHoursNewModel>? = null
) {

    /**
     * Gives the code of the first entry listing gid, or null.
     */
    fun findCodeForGid(gid: String?): String? {
        return happyHours?.find { item ->
            item.gids?.any { it == gid } == true
        }?.code
    }

    /**
     * Distinct IDs from all entries; a non-numeric ID makes toInt throw.
     */
    val allGameIds: List<Int>
        get() {
            val set = mutableSetOf<Int>()
            happyHours?.forEach {
                for (element in it.gids.orEmpty()) {
                    set.add(element.toInt())
                }
            }
            return set.toList()
        }
}
