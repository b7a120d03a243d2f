package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

/**
 * The group that the player's pending discard would break or form (the breaking set/sequence
 * warning): its type, whether it is broken or formed, and its cards.
 */
data class GroupInfo(
    @SerializedName("details")
    val details: GroupInfoDetails = GroupInfoDetails()
)

data class GroupInfoDetails(
    @SerializedName("groupType")
    val groupType: String = "",
    @SerializedName("action")
    val action: String = "",
    @SerializedName("group")
    val group: List<String> = emptyList()
)

/** The cards of a group as the comma-separated list that the game messages use. */
fun List<String>.joinCards(): String = joinToString(",")
