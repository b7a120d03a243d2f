/*
 * Wraps one voucher code read by Gson from "voucherCode", defaulting to an empty string, with
 * equality by that code.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

class GameDetails(
    @SerializedName("voucherCode")
    val voucherCode: String = "") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameDetails) return false

        if (voucherCode != other.voucherCode) return false

        return true
    }

    override fun hashCode(): Int {
        return voucherCode.hashCode()
    }

    override fun toString(): String {
        return "GameDetails(voucherCode=$voucherCode)"
    }


}
