/*
 * Gson-mapped pending-redeem summary behind PendingRedeemInfoDialog. It holds the headline, info
 * message and note, the total as a string, and the redeems CancelledRedeemAdapter lists. It also
 * carries the partial-redeem flag sent to analytics and the footer shown under the last row.
 */
package com.a23.games.gstWallet

import com.google.gson.annotations.SerializedName

data class UserPendingRedeemInfo(@SerializedName("message") val message: String,
                                 @SerializedName("infoMessage") val infoMessage: String,
                                 @SerializedName("note") val note: String,
                                 @SerializedName("totalPendingRedeemAmt") val totalPendingRedeemAmt: String,
                                 @SerializedName("cancellableRedeems") val cancellableRedeems: List<CancellableRedeem>,
                                 @SerializedName("partialRedeemInvolvedFlag") val partialRedeemInvolvedFlag: Boolean,
                                 @SerializedName("totalAmountToCancelMsg") val totalAmountToCancelMsg: String
)
