/*
 * Gson-mapped wallet summary: display and highlighted texts, real chips, and the user's display
 * name, screen name and id.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

/**
 * Only realChips is declared non-null, and no field has a default value.
 */
data class WalletInfo(
    @SerializedName("displayText")
    val displayText: DisplayText?,

    @SerializedName("highlightedTexts")
    val highlightedTexts: List<HighlightedText>?,

    @SerializedName("realChips")
    val realChips: String,

    @SerializedName("displayName")
    val displayName: String?,

    @SerializedName("screenName")
    val screenName: String?,

    @SerializedName("userId")
    val userId: String?
)
