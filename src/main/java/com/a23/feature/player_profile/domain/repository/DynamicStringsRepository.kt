package com.a23.feature.player_profile.domain.repository

import com.a23.common.utils.Result

/**
 * Repository contract for the dynamic strings map, requested for a specific version supplied by
 * the caller.
 */
interface DynamicStringsRepository {

    /**
     * Fetch the dynamic strings map.
     *
     * @param currentVersion  The version to request.
     * @return Result wrapping a [Map] of String key to String value on success,
     *         or an error message on failure.
     */
    suspend fun getDynamicStrings(currentVersion: Int): Result<Map<String, String>>
}
