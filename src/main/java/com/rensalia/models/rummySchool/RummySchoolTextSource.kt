/*
 * A data class holding the localized strings for the rummy school screens, one nullable property
 * per JSON key. Every constructor parameter defaults to null, so Kotlin generates a no-argument
 * constructor. Gson can use it, which leaves any key missing from the JSON as null. The @Keep
 * annotation tells the Android shrinker to retain this class during builds. Equality, hashing and
 * copy come from the data class and cover all 23 properties.
 */
package com.rensalia.models.rummySchool

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RummySchoolTextSource(
    @SerializedName("howToWin")
    val howToWin: String? = null,
    @SerializedName("set")
    val set: String? = null,
    @SerializedName("playFreeGames")
    val playFreeGames: String? = null,
    @SerializedName("ctaContinue")
    val ctaContinue: String? = null,
    @SerializedName("ctaBack")
    val ctaBack: String? = null,
    @SerializedName("youHaveLearnt")
    val youHaveLearnt: String? = null,
    @SerializedName("confirmation")
    val confirmation: String? = null,
    @SerializedName("pro")
    val pro: String? = null,
    @SerializedName("pure")
    val pure: String? = null,
    @SerializedName("congrats")
    val congrats: String? = null,
    @SerializedName("ctaFree")
    val ctaFree: String? = null,
    @SerializedName("playOnTable")
    val playOnTable: String? = null,
    @SerializedName("learnAgain")
    val learnAgain: String? = null,
    @SerializedName("getStarted")
    val getStarted: String? = null,
    @SerializedName("keepGoing")
    val keepGoing: String? = null,
    @SerializedName("ctaNext")
    val ctaNext: String? = null,
    @SerializedName("joker")
    val joker: String? = null,
    @SerializedName("impure")
    val impure: String? = null,
    @SerializedName("subheading")
    val subheading: String? = null,
    @SerializedName("welcome")
    val welcome: String? = null,
    @SerializedName("ctaExit")
    val ctaExit: String? = null,
    @SerializedName("leaveTableMessage")
    val leaveTableMessage: String? = null,
    @SerializedName("ctaLearn")
    val ctaLearn: String? = null
)
