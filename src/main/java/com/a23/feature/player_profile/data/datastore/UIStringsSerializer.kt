/*
 * Reads and writes UIStringsProto for DataStore, with a default value seeded from ProfileTextKey's
 * default map.
 */
package com.a23.feature.player_profile.data.datastore

import androidx.datastore.core.Serializer
import com.a23.player_profile.data.datastore.UIStringsProto
import com.a23.feature.player_profile.domain.ProfileTextKey
import java.io.InputStream
import java.io.OutputStream

object UIStringsSerializer: Serializer<UIStringsProto> {
    /**
     * DataStore falls back to this value when no file exists yet, so the ProfileTextKey defaults
     * are readable before anything is saved.
     */
    override val defaultValue: UIStringsProto = UIStringsProto.newBuilder().apply {
        ProfileTextKey.toDefaultMap().forEach { (key, value) ->
            putStrings(key,value)
        }
        // lastUpdatedVersion -1 marks "never saved", below any real version passed to saveStrings.
        setLastUpdatedVersion(-1L)
        setLastUpdated("0")
    }.build()
    /**
     * Every parse exception, not only a missing file, yields defaultValue, so an unreadable file
     * is read as the seeded defaults instead of failing the read.
     */
    override suspend fun readFrom(input: InputStream): UIStringsProto {
        return try {
            UIStringsProto.parseFrom(input)
        } catch (e: Exception) {
            defaultValue
        }
    }

    override suspend fun writeTo(t: UIStringsProto, output: OutputStream) {
        t.writeTo(output)
    }
}
