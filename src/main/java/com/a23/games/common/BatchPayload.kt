package com.a23.games.common

/** Batched payload string together with the keys of the entries it contains. */
data class BatchPayload(
    val payloadString: String,
    val entryKeys: List<Long>,
)
