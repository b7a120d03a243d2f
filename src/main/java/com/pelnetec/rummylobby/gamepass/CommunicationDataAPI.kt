package com.pelnetec.rummylobby.gamepass

/**
 * Callback contract for a communication request: data holds the raw response text, and exactly one
 * of onSuccess or onFailure is meant to receive the result string.
 */
interface CommunicationDataAPI {
    /**
     * Get the actual data retrieved from the communication request in a string format.
     */
    val data: String

    /**
     * Function which is called on getting a successful response from the Communication call.
     */
    fun onSuccess(data: String)

    /**
     * Function which is called when there is a failure in the Communication Call
     */
    fun onFailure(data: String)

    /**
     * Returns an identifier derived from the string form of this object
     */
    fun toLogString() = CommCenterUtils.getUniqueIdForCommsObject(this.toString())
}
