/*
 * Gson reads popup or banner content into this, pairing display text, timing and shimmer settings
 * with challenge status and table details such as bet, player limit, variant and table id.
 */
package com.pelnetec.rummylobby.gamepass

import com.google.gson.annotations.SerializedName

/**
 * Several properties differ from their JSON keys: title2 fills subtitle, cCenterTitle1 title,
 * highlightText1 highlightText, maxPlayers maxPlayer and rtcImageUrl bannerIcon; bannerDisplayTime
 * is the only non-null number, defaulting to 5.
 */
data class CarnivalPopupModel(
    @SerializedName("mainTitle")
    val mainTitle: String? = null,
    @SerializedName("title2")
    val subtitle: String? = null,
    @SerializedName("cCenterTitle1")
    val title: String? = null,
    @SerializedName("bannerDisplayTime")
    val bannerDisplayTime: Int = 5,
    @SerializedName("showShimmer")
    val showShimmer: Boolean? = false,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("challengeId")
    val challengeId: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("highlightText1")
    var highlightText: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("betAmount")
    val betAmount: String? = null,
    @SerializedName("maxPlayers")
    val maxPlayer: String? = null,
    @SerializedName("gameVariant")
    val gameVariant: String? = null,
    @SerializedName("gameTableId")
    val gameTableId: String? = null,
    @SerializedName("rtcImageUrl")
    val bannerIcon: String? = null,
)
