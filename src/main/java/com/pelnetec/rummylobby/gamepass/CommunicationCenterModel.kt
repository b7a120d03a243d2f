/*
 * Holds one communication-center entry as read from JSON, in a single flat record that can
 * describe a game voucher, a mission, a bundled mission, a game-pass tag or a challenge, so each
 * entry carries only the keys its kind needs. Gson fills the record by reflection: each annotation
 * names the JSON key, which often differs from the Kotlin name, for example "cCenterTitle1" fills
 * title, "voucherId" fills voucherCode and "noOfplayers" fills playersCount. Nested lists bring in
 * BundleTagsModel and ChallengesModel entries. The trailing var fields hold state changed in place
 * after parsing, such as expansion, shimmer and animation counters.
 */
package com.pelnetec.rummylobby.gamepass

import com.google.gson.annotations.SerializedName
import com.pelnetec.game.pojo.CCActiveMissionModel
import com.pelnetec.game.pojo.ClaimGVModel

/**
 * Every constructor parameter has a default, so on the JVM Kotlin also emits a no-argument
 * constructor; Gson can run it, so a key missing from the JSON leaves its default, for example
 * segmentName stays "default", missionIcon stays an empty string and maxGames stays 0. Fields with
 * no annotation, such as activeMissionModel or isOpened, are matched by their Kotlin names.
 * Because this is a data class, equals and hashCode cover the var fields too, so changing
 * isChallengeExpanded or activeAnimationCount on an instance changes its equality and hash, which
 * matters if it is kept in a set or a diffing list.
 */
data class CommunicationCenterModel(
    //common
    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("betType")
    val betTypes: List<String>? = null,

    @SerializedName("cCenterTitle1")
    val title: String? = null,

    @SerializedName("cCenterTitle2")
    val subtitle: String? = null,

    @SerializedName("cCenterTitle3")
    val description: String? = null,

    @SerializedName("expiryText")
    val expiry: String? = null,

    @SerializedName("expiresOn")
    val expiresOn: String? = null,

    @SerializedName("voucherCategory")
    val voucherCategory: String? = null,

    @SerializedName("status")
    val status: String? = null,

    //For game voucher
    @SerializedName("voucherId")
    val voucherCode: String? = null,

    @SerializedName("voucherStatus")
    val voucherStatus: String? = null,

    @SerializedName("maxGames")
    val maxGames: Int=0,

    @SerializedName("completedGames")
    val completedGames: Int=0,

    @SerializedName("showProgressbar")
    val showProgressbar: Boolean=false,

    //for mission
    @SerializedName("missionIdUserId")
    val missionUserID: String? = null,

    @SerializedName("missionId")
    val missionId: String? = null,

    @SerializedName("maxValue")
    val maxValue:Int=0,

    @SerializedName("valueConsumed")
    val valueConsumed:Int=0,

    @SerializedName("progressBarText")
    val progressText: String? = null,

    //for game pass tag
    @SerializedName("specialTag")
    val gamePassTag: String? = null,

    @SerializedName("highlightedTitle1")
    val highlightText1: String? = null,

    @SerializedName("highlightedTitle2")
    val highlightText2: String? = null,

    @SerializedName("voucherAmount")
    val voucherAmount: String? = null,

    @SerializedName("voucherType")
    val voucherType: String? = null,

    @SerializedName("missionStatus")
    val missionStatus: String? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("isViewed")
    val isViewed: Boolean?  = null,

    @SerializedName("betAmount")
    val betAmount: Double? = null,

    @SerializedName("gameSubType")
    val gameSubType: String? = null,

    @SerializedName("gameType")
    val gameType: String? = null,

    @SerializedName("noOfplayers")
    val playersCount: String? = null,

    @SerializedName("optIn")
    val optIn: String? = null,

    @SerializedName("missionName")
    val missionName: String? = null,

    @SerializedName("missionType")
    val missionType: String? = null,

    @SerializedName("applicableGames")
    val applicableGames: List<String>? = null,

    @SerializedName("missionDescription")
    val missionDesc: String? = null,

    @SerializedName("rtcImageUrl")
    val missionIcon: String?="",

    /*bundles missions*/
    @SerializedName("bundleTags")
    val bundleTags: List<BundleTagsModel>? = null,

    @SerializedName("isBundledMission")
    val isBundleMission: Boolean = false,

    @SerializedName("bundleMissionType")
    val bundleMissionType: String? = null,

    @SerializedName("prize")
    val prize: String? = null,

    @SerializedName("unlockCriteria")
    val unlockCriteria: String? = null,

    @SerializedName("bundleMissionOptIn")
    val bundleOptIN: String? = null,

    @SerializedName("bundleMissionStatus")
    val bundleMissionStatus: String? = null,

    @SerializedName("expiryEventText")
    val expiryText: String? = null,

    var activeMissionModel: CCActiveMissionModel? = null,
    var claimGvModel: ClaimGVModel? = null,
    val isOpened: Boolean = false,

    /**
     * Challenges
     * */

    @SerializedName("challenges")
    val challenges: ArrayList<ChallengesModel>? = null,

    @SerializedName("entry")
    val entry: String? = null,

    @SerializedName("challengeId")
    val challengeId: String? = null,

    @SerializedName("players")
    val players: String? = null,

    @SerializedName("challengeType")
    val challengeType: String? = null,

    @SerializedName("startsOn")
    val startsOn: String? = "",

    @SerializedName("isBeginnerChallenge")
    val isBeginnerChallenge: Boolean = false,

    @SerializedName("isAvailable")
    val isAvailable: Boolean = false,

    @SerializedName("mainTitle")
    val mainTitle: String? = "",

    @SerializedName("rewardAmount")
    val rewardAmt: String? = "",

    @SerializedName("segmentName")
    val segmentName: String? = "default",

    var isChallengeExpanded: Boolean? = false,
    var isActiveShimmerPlayed: Boolean = false,
    var activeAnimationCount: Int = 0
)
