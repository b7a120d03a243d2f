/*
 * Gson fills username and balance, and a missing key leaves empty text or zero.
 */
package com.pelnetec.lobby.model

import com.google.gson.annotations.SerializedName

data class WalletBalance(
    @SerializedName("username")
    val username: String = "",
    @SerializedName("balance")
    val balance: Double = 0.0
)
