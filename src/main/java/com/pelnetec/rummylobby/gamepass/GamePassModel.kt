/*
 * Holds one voucher read through Gson field names and works out the discount it gives on an entry
 * fee. The derived properties turn the raw type, cap and status strings into enums. isUsable
 * combines the cap, status and date checks. applyAt optionally runs that check, then caps the
 * discount by computeDiscount, the pass value and the entry fee. It returns a GamePassAppliedModel
 * with values rounded by roundToTwoDecimals, or null.
 */
package com.pelnetec.rummylobby.gamepass

import com.google.gson.annotations.SerializedName
import kotlin.math.min

data class GamePassModel(

    @SerializedName("appType") private val appType: String,
    @SerializedName("voucherId") var voucherId: String,
    @SerializedName("voucherStatus") private val voucherStatus: String,
    @SerializedName("specialGamePass") val specialGamePass: String,
    @SerializedName("recommended") val isRecommended: Boolean,
    @SerializedName("isViewed") val isViewed: Boolean,
    @SerializedName("maxCapType") private val maxCapType: String,
    @SerializedName("startDate") private val startDate: Long,
    @SerializedName("endDate") val endDate: Long,
    @SerializedName("applicableGameDefId") val gameIDs: List<String>,
    @SerializedName("bonusCode") val bonusCode: String,

    @SerializedName("discountType") private val discountType: String,
    @SerializedName("discountValue") val discountValue: Double,
    @SerializedName("maxAmountTotal") val maxAmountTotal: Double,
    @SerializedName("amountConsumed") val amountConsumed: Double,
    @SerializedName("noOfGamesCount") val noOfGamesCount: Int,
    @SerializedName("noOfGamesPlayed") val noOfGamesPlayed: Int,
    @SerializedName("segment") private val segment: String,
    @SerializedName("voucherUsageType") private val voucherUsageType: String,

    @SerializedName("title")
    val title: String?,

    var isApplied: Boolean
) {
    /**
     * Matching ignores case, and any other string becomes OTHER, which makes applyAt return null
     * even for a usable pass.
     */
    val parsedDiscountType: GamePassDiscountType
        get() = when {
            discountType.equals("percentage", ignoreCase = true) -> GamePassDiscountType.PERCENT
            discountType.equals("discount", ignoreCase = true) -> GamePassDiscountType.AMOUNT
            else -> GamePassDiscountType.OTHER
        }

    /**
     * An OTHER cap makes hasCapRemaining false and computeDiscount zero, so such a pass never
     * yields a discount.
     */
    val capType: GamePassCapType
        get() = when {
            maxCapType.equals("maxPassAmount", ignoreCase = true) -> GamePassCapType.AMOUNT
            maxCapType.equals("noOfGames", ignoreCase = true) -> GamePassCapType.COUNT
            else -> GamePassCapType.OTHER
        }

    val remainingAmount: Double
        get() = if (capType == GamePassCapType.AMOUNT) maxAmountTotal - amountConsumed else 0.0

    /**
     * Both "active" and "inUse" count as active, so a pass already in use can still be applied.
     */
    val isActive: Boolean
        get() = voucherStatus.equals("active", ignoreCase = true) ||
                voucherStatus.equals("inUse", ignoreCase = true)

    val hasCapRemaining: Boolean
        get() = when (capType) {
            GamePassCapType.AMOUNT -> amountConsumed < maxAmountTotal
            GamePassCapType.COUNT -> noOfGamesPlayed < noOfGamesCount
            GamePassCapType.OTHER -> false
        }

    // A negative time skips the date check.
    fun isWithinDates(timeNow: Long): Boolean {
        // Accepts only startDate < timeNow < endDate, so both ends are excluded. With startDate
        // 100 and endDate 200, times 100 and 200 fail, while 101 and 199 pass.
        if (timeNow >= 0 && ((startDate + 1) > timeNow || timeNow >= endDate)) return false
        return true
    }

    fun isUsable(timeNow: Long): Boolean {
        // The cap is checked first, so an exhausted pass fails whatever its status or dates.
        if (!hasCapRemaining) return false
        return isActive && isWithinDates(timeNow)
    }

    /**
     * For a 10 percent pass on a fee of 50, rawDiscount is 5. An AMOUNT cap with 3 remaining cuts
     * this to 3, while a COUNT cap leaves it at 5.
     */
    fun computeDiscount(entryFee: Double): Double {
        val rawDiscount = when (parsedDiscountType) {
            GamePassDiscountType.AMOUNT -> discountValue
            GamePassDiscountType.PERCENT -> discountValue * 0.01 * entryFee
            GamePassDiscountType.OTHER -> 0.0
        }
        return when (capType) {
            GamePassCapType.AMOUNT -> min(remainingAmount, rawDiscount)
            GamePassCapType.COUNT -> rawDiscount
            GamePassCapType.OTHER -> 0.0
        }
    }

    /**
     * Passing -1 skips the whole usability check, not just the dates.
     */
    fun apply(entryFee: Double): GamePassAppliedModel? = applyAt(entryFee, -1L)

    fun applyAt(entryFee: Double, timeNow: Long = -1L): GamePassAppliedModel? {
        // Only exactly -1 skips this check. Other negative times still go through the status and
        // cap checks, since only isWithinDates ignores them.
        if (timeNow != -1L && !isUsable(timeNow)) return null
        return when (parsedDiscountType) {
            GamePassDiscountType.AMOUNT -> {
                // With discountValue 20, 15 remaining and a fee of 10, maxDiscount is 15 and
                // applied is 10. The final fee is 0 and the discount percent is 100.
                val maxDiscount = min(computeDiscount(entryFee), discountValue)
                val applied = min(maxDiscount, entryFee).roundToTwoDecimals()
                GamePassAppliedModel(
                    entryFee,
                    (entryFee - applied).roundToTwoDecimals(),
                    GamePassDiscountType.AMOUNT,
                    applied,
                    ((100 * applied) / entryFee).roundToTwoDecimals()
                )
            }

            GamePassDiscountType.PERCENT -> {
                // With 25 percent on a fee of 40, rawDiscount is 10. An AMOUNT cap with 6
                // remaining gives applied 6, a final fee of 34 and a discount percent of 15.
                val rawDiscount = discountValue * 0.01 * entryFee
                val maxDiscount = min(computeDiscount(entryFee), rawDiscount)
                val applied = min(maxDiscount, entryFee).roundToTwoDecimals()
                GamePassAppliedModel(
                    entryFee,
                    (entryFee - applied).roundToTwoDecimals(),
                    GamePassDiscountType.PERCENT,
                    applied,
                    ((100 * applied) / entryFee).roundToTwoDecimals()
                )
            }

            GamePassDiscountType.OTHER -> null
        }
    }
}
