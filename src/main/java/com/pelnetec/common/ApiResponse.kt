/*
 * Carries seven mutable fields (a success flag, server address parts, a cookie and game
 * identifiers) and gives them value semantics by hand: two instances are equal only when every
 * field matches, and the hash and text form are built from the same fields.
 */
package com.pelnetec.common

class ApiResponse (
    var isSuccessResponse: Boolean = false,
    var gameServerIp: String? = null,
    var gameServerPort: String? = null,
    var cookie: String? = null,
    var gameId: String? = null,
    var tableId: String? = null,
    var connectToGameDefIp: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and any other type before the cast below.
        if (javaClass != other?.javaClass) return false

        other as ApiResponse

        if (isSuccessResponse != other.isSuccessResponse) return false
        if (gameServerIp != other.gameServerIp) return false
        if (gameServerPort != other.gameServerPort) return false
        if (cookie != other.cookie) return false
        if (gameId != other.gameId) return false
        if (tableId != other.tableId) return false
        if (connectToGameDefIp != other.connectToGameDefIp) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, multiplying by 31 at each step, with null
     * strings adding 0. It reads the current var values, so the hash changes whenever a field is
     * reassigned.
     */
    override fun hashCode(): Int {
        var result = isSuccessResponse.hashCode()
        result = 31 * result + (gameServerIp?.hashCode() ?: 0)
        result = 31 * result + (gameServerPort?.hashCode() ?: 0)
        result = 31 * result + (cookie?.hashCode() ?: 0)
        result = 31 * result + (gameId?.hashCode() ?: 0)
        result = 31 * result + (tableId?.hashCode() ?: 0)
        result = 31 * result + connectToGameDefIp.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiResponse(isSuccessResponse=$isSuccessResponse, gameServerIp=$gameServerIp, gameServerPort=$gameServerPort, cookie=$cookie, gameId=$gameId, tableId=$tableId, connectToGameDefIp=$connectToGameDefIp)"
    }
}
