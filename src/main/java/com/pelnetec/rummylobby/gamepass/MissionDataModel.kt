/*
 * Holds one mission entry parsed from JSON by Gson, mapping each server key through
 * @SerializedName to a Kotlin property, sometimes under a different name, such as voucherId
 * becoming voucherCode. Every parameter has a default, so Kotlin also emits a no-argument
 * constructor, and Gson can leave missing keys at null, false or 0.
 */
package com.pelnetec.rummylobby.gamepass

import com.google.gson.annotations.SerializedName
import com.pelnetec.game.pojo.ClaimGVModel

data class MissionDataModel(

    // Identifiers
    @SerializedName("voucherId") val voucherCode: String? = null,
    @SerializedName("voucherCategory") private val voucherCategory: String? = null,

    // Display Texts
    @SerializedName("cCenterTitle1") val title: String? = null,
    @SerializedName("cCenterTitle2") val subtitle: String? = null,
    @SerializedName("cCenterTitle3") val description: String? = null,
    @SerializedName("showProgressbar") private val showProgressbar: Boolean = false,
    @SerializedName("progressBarText") val progressText: String? = null,
    @SerializedName("rewardStatus") val rewardStatus: String? = null,
    @SerializedName("missionStatus") val missionStatus: String? = null,

    // Mission identifiers
    @SerializedName("missionIdUserId") val missionUserID: String? = null,
    @SerializedName("missionId") val missionId: String? = null,

    // Progress Data
    @SerializedName("maxValue") val maxValue: Int = 0,
    @SerializedName("valueConsumed") val valueConsumed: Int = 0,

    // Highlighted Texts
    @SerializedName("highlightedTitle1") val highlightText1: String? = null,
    @SerializedName("highlightedTitle2") private val highlightText2: String? = null,

    // Voucher Details
    @SerializedName("voucherAmount") val voucherAmount: String? = null,
    @SerializedName("voucherType") val voucherType: String? = null,
    @SerializedName("isViewed") private val isViewed: Boolean? = null,

    // Bet and game info
    @SerializedName("betAmount") val betAmount: Double? = null,
    @SerializedName("gameSubType") private val gameSubType: String? = null,
    @SerializedName("gameType") val gameType: String? = null,
    @SerializedName("noOfplayers") val playersCount: String? = null,
    @SerializedName("optIn") private val optIn: String? = null,
    @SerializedName("missionName") private val missionName: String? = null,
    @SerializedName("missionCategory") val missionCategory: String? = null,
    @SerializedName("applicableGames") val applicableGames: List<String>? = null,
    @SerializedName("missionDescription") val missionDesc: String? = null,
    var claimGvModel : ClaimGVModel? = null,

    )
