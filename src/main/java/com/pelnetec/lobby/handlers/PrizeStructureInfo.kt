/*
 * Holds one prize entry of a tournament, with value-style equals, hashCode and toString over its
 * three properties. offlineGiftUrl is read from the offlineGiftURL key, and every constructor
 * parameter has a default.
 */
package com.pelnetec.lobby.handlers

import com.google.gson.annotations.SerializedName

class PrizeStructureInfo(var prizeText: String = "", var position: String = "", @SerializedName("offlineGiftURL") var offlineGiftUrl: String? ="") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrizeStructureInfo) return false
        if (prizeText != other.prizeText) return false
        if (position != other.position) return false
        if (offlineGiftUrl != other.offlineGiftUrl) return false
        return true
    }

    /**
     * Example: prizeText "a", position "b" and a null offlineGiftUrl give 97, then 31*97+98 =
     * 3105, then 31*3105+0 = 96255.
     */
    override fun hashCode(): Int {
        var result = prizeText.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + (offlineGiftUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PrizeStructureInfo(prizeText=$prizeText, position=$position, offlineGiftUrl=$offlineGiftUrl)"
    }


}
