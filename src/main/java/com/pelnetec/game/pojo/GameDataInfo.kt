/*
 * Gson-mapped record of a game definition id, a tag and a creation timestamp, with equality and
 * hashing over all three.
 */
package com.pelnetec.game.pojo

import com.google.gson.annotations.SerializedName

class GameDataInfo(
    @SerializedName("gameDefID")
    val gameDefID: String? = null,
    @SerializedName("tag")
    val tag: String? = null,
    @SerializedName("createdAt")
    var createdAt: Long = 0) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameDataInfo) return false

        if (gameDefID != other.gameDefID) return false
        if (tag != other.tag) return false
        if (createdAt != other.createdAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gameDefID?.hashCode() ?: 0
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "GameDataInfo(gameDefID=$gameDefID, tag=$tag, createdAt=$createdAt)"
    }


}
