/*
 * Wraps the walletInfo value parsed from a game-end JSON payload.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

data class GameEndInfoModel(
    @SerializedName("walletInfo")
    val walletInfo: WalletInfo
)
