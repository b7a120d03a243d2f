/*
 * Holds failed-join details, with every field defaulted so any can be omitted.
 */
package com.pelnetec.lobby.handlers

data class FailedToJoinModel constructor(
    val retryMM: Boolean = false,
    val status: Int? = null,
    val msg: String? = null,
    val userId: String? = null,
    val gameId: String? = null,
    val tableId: String? = null,
    val segmentOverride: Boolean = false
) {

}
