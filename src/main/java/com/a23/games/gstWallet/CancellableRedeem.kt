/*
 * Gson-mapped record of one redeem that can still be cancelled, with its creation time in epoch
 * milliseconds and both amounts held as strings.
 */
package com.a23.games.gstWallet

import com.google.gson.annotations.SerializedName

class CancellableRedeem(@SerializedName("createdAt") val createdAt: Long,
                        @SerializedName("transactionId") val transactionId: String,
                        @SerializedName("redeemAmount") val redeemAmount: String,
                        @SerializedName("amountToCancel") val amountToCancel: String
)
