/*
 * Supplies the dynamic strings map. The cached map is served when its saved version equals the
 * requested one and it is non-empty. Otherwise the strings are fetched using the cached
 * last-updated value, and a successful fetch is saved to the data store. A failed fetch falls back
 * to the cache.
 */
package com.a23.feature.player_profile.data.repository

import com.a23.common.utils.Result
import com.a23.network.api.PlayerProfileDynamicStringApiService
import com.a23.feature.player_profile.data.datastore.StringDataStore
import com.a23.feature.player_profile.domain.repository.DynamicStringsRepository
import kotlinx.coroutines.flow.firstOrNull

class PlayerProfileStringsRepositoryImpl(
    private val apiService: PlayerProfileDynamicStringApiService,
    private val dataStore: StringDataStore
) : DynamicStringsRepository {

    override suspend fun getDynamicStrings(currentVersion: Int): Result<Map<String, String>> {
        // firstOrNull reads the flow's first emission once, giving a snapshot of the cache. A null
        // result means no entry is stored.
        val cachedEntry = dataStore.cachedStrings.firstOrNull()

        // An empty stored value is treated like a missing one, so the fetch receives null.
        val lastUpdated: String? = cachedEntry?.lastUpdated.takeUnless { it.isNullOrEmpty() }
        // The -1 sentinel makes any real requested version, such as 3, differ and force a fetch.
        // Any mismatch in either direction triggers a refresh.
        val lastUpdatedVersion: Long = cachedEntry?.lastUpdatedVersion ?: -1L
        println("Saved data before is : ${dataStore.cachedStrings.firstOrNull()?.stringsMap}")
        val currentTimeMillis = System.currentTimeMillis()
        val trimmedLastUpdated = lastUpdated?.trim()

        var isUpdateNeeded = false

         isUpdateNeeded = (currentVersion.toLong() != lastUpdatedVersion)

        println("DEbug_dataSore -> currentVersion : " + currentVersion + " | lastUpdatedVersion : " + lastUpdatedVersion + " | isUpdateNeeded : " + isUpdateNeeded)


        // Even when the versions match, a missing or empty cached map still falls through to a
        // fetch.
        if (!isUpdateNeeded && cachedEntry != null && cachedEntry.stringsMap?.isNotEmpty() == true) {
            println("Update is not needed returning cached data : ${cachedEntry.stringsMap}")
            return Result.Success(cachedEntry.stringsMap)
        }

        val apiResult = apiService.fetchStringsFromS3(lastUpdated)

        when (apiResult) {
            is Result.Success -> {
                // The stored last-updated value is the local clock in milliseconds at save time.
                // The stored version comes from the response, not from currentVersion, so the next
                // call compares against the server's version.
                val data = apiResult.data
                // Save fetched strings + metadata to datastore
                dataStore.saveStrings(
                    newStrings = data.string,
                    lastUpdated = System.currentTimeMillis().toString(),
                    currentFileVersion = data.version
                )
                println("Saved data after is : ${dataStore.cachedStrings.firstOrNull()?.stringsMap}")
                return Result.Success(data.string)
            }

            is Result.Error -> {
                // Cached strings are returned here even when their version is stale.
                if (cachedEntry?.stringsMap?.isNotEmpty() == true) {
                    return Result.Success(cachedEntry.stringsMap)
                } else {
                    return Result.Error("")
                }
            }
        }
    }
}
