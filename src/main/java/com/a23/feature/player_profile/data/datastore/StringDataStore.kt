/*
 * Wraps a DataStore of UIStringsProto. cachedStrings streams the stored value and emits the
 * proto's default instance if reading fails with an IOException. saveStrings merges new strings
 * into the stored map and records the update time and version in a single DataStore update.
 */
package com.a23.feature.player_profile.data.datastore

import androidx.datastore.core.DataStore
import com.a23.player_profile.data.datastore.UIStringsProto
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class StringDataStore(
    private val dataStore: DataStore<UIStringsProto>
) {

    val cachedStrings: Flow<UIStringsProto> = dataStore.data
        .catch { exception ->
            if (exception is IOException) emit(UIStringsProto.getDefaultInstance())
            else throw exception
        }

    suspend fun saveStrings(
        newStrings: Map<String, String>,
        lastUpdated: String,
        currentFileVersion:Int
    ){
        // New strings are merged into the stored map, not swapped in: stored keys that newStrings
        // lacks are kept, and newStrings wins where keys match, e.g. stored {a=1,b=2} plus {b=3}
        // gives {a=1,b=3}.
        dataStore.updateData { current ->
            current.toBuilder()
                .clearStrings()
                .putAllStrings(current.stringsMap.toMutableMap().apply { putAll(newStrings) })
                .setLastUpdated(lastUpdated)
                .setLastUpdatedVersion(currentFileVersion.toLong())
                .build()
        }
    }
}
