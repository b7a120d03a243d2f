/*
 * One row of table mlt_events; a null id lets SQLite assign the key on insert, beside a nullable
 * payload string.
 */
package com.a23.games.mlt_db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(
    tableName = "mlt_events",
)
data class MLTLog(
    @SerializedName("id") @PrimaryKey(autoGenerate = true) val id: Long? = null,
    @SerializedName("requestFormatObject") var requestFormatObject: String? = null
)
