/*
 * Holds the text, progress counts, timer and identifiers that communication center pop-up views
 * read. Gson SerializedName annotations map JSON keys such as cCenterTitle1 and maxValue onto
 * properties with different names. Fields marked private cannot be read by callers, but they still
 * count in equality, hashing and the text form. The three overrides below work over the same
 * seventeen values, so a property added to the constructor must be added to all three to keep
 * equal objects hashing alike.
 */
package com.pelnetec.rummylobby.gamepass

import com.google.gson.annotations.SerializedName

/**
 * Model class for the data used by the Communication Center Pop Up Views to render in the client.
 * Keeps data from the request to show and used by different views to show data.
 *
 */

class CommunicationCenterPopUpModel(
    @SerializedName("userId")
    private val userId: String? = null,

    @SerializedName("betType")
    private val betTypes: List<String>? = null,

    @SerializedName("cCenterTitle1")
    val title: String? = null,

    @SerializedName("cCenterTitle2")
    val subtitle: String? = null,

    @SerializedName("expiryText")
    private val expiry: String? = null,

    @SerializedName("expiresOn")
    private val expiresOn: String? = null,

    @SerializedName("voucherCategory")
    val voucherCategory: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("status")
    private val status: String? = null,

    @SerializedName("maxValue")
    val maxGames: Int = 0,

    @SerializedName("valueConsumed")
    val completedGames: Int = 0,

    @SerializedName("gameId")
    val gameId: String? = null,

    //Indicates whether Progress Bar can be shown for the missions
    @SerializedName("showProgressbar")
    val progressBar: Boolean? = false,

    @SerializedName("displayTimer")
    val displayTime: Int = 5,
    @SerializedName("rtcImageUrl")

    val missionIcon: String = "",
    @SerializedName("voucherId")
    val voucherID: String = "",
    private val isOpened: Boolean = false,
) {

    /**
     * Two models are equal only when all seventeen constructor values match, private ones
     * included; the two list fields are compared element by element through List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunicationCenterPopUpModel) return false
        // Nullable fields compare with Kotlin ==, so two nulls match, while a progressBar of null
        // and one of false are not equal.
        return userId == other.userId &&
                betTypes == other.betTypes &&
                title == other.title &&
                subtitle == other.subtitle &&
                expiry == other.expiry &&
                expiresOn == other.expiresOn &&
                voucherCategory == other.voucherCategory &&
                description == other.description &&
                status == other.status &&
                maxGames == other.maxGames &&
                completedGames == other.completedGames &&
                gameId == other.gameId &&
                progressBar == other.progressBar &&
                displayTime == other.displayTime &&
                missionIcon == other.missionIcon &&
                voucherID == other.voucherID &&
                isOpened == other.isOpened
    }

    override fun hashCode(): Int {
        // Starts from userId's hash, or 0 when it is null, then folds in each later field as 31 *
        // result + fieldHash, in the same order equals checks them; Int overflow simply wraps
        // around.
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (betTypes?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (expiry?.hashCode() ?: 0)
        result = 31 * result + (expiresOn?.hashCode() ?: 0)
        result = 31 * result + (voucherCategory?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        // Int fields contribute their own value, so a maxGames of 10 adds 10 before the next
        // multiply by 31.
        result = 31 * result + maxGames
        result = 31 * result + completedGames
        result = 31 * result + (gameId?.hashCode() ?: 0)
        // A null progressBar contributes 0 while false contributes Boolean's hash, which agrees
        // with equals treating the two as different.
        result = 31 * result + (progressBar?.hashCode() ?: 0)
        result = 31 * result + displayTime
        // missionIcon and voucherID are non-null Strings that default to empty, so they are hashed
        // directly without a null fallback.
        result = 31 * result + missionIcon.hashCode()
        result = 31 * result + voucherID.hashCode()
        result = 31 * result + isOpened.hashCode()
        return result
    }

    /**
     * Prints all seventeen values, private ones included, under the property names rather than the
     * JSON keys; null fields print as null.
     */
    override fun toString(): String {
        return "CommunicationCenterPopUpModel(userId=$userId, " +
                "betTypes=$betTypes, " +
                "title=$title, " +
                "subtitle=$subtitle, " +
                "expiry=$expiry, " +
                "expiresOn=$expiresOn, " +
                "voucherCategory=$voucherCategory, " +
                "description=$description, " +
                "status=$status, " +
                "maxGames=$maxGames, " +
                "completedGames=$completedGames, " +
                "gameId=$gameId, " +
                "progressBar=$progressBar, " +
                "displayTime=$displayTime, " +
                "missionIcon=$missionIcon, " +
                "voucherID=$voucherID, " +
                "isOpened=$isOpened)"
    }
}
