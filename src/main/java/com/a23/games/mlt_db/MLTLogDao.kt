package com.a23.games.mlt_db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MLTLogDao {

    @Insert
    suspend fun insert(mltLog: MLTLog)

    /**
     * The Flow emits the count again whenever the table changes.
     */
    @Query("SELECT COUNT(*) FROM mlt_events")
    fun countAll(): Flow<Int>

    @Query("SELECT * FROM mlt_events ORDER BY id DESC LIMIT :n")
    suspend fun getRecentLogs(n: Int): List<MLTLog>

    @Query("DELETE FROM mlt_events WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("SELECT COUNT(*) FROM mlt_events WHERE id > :id")
    suspend fun countAfterId(id: Long): Int

}
