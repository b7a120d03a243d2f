/*
 * Room database holding the mlt_events table of MLTLog rows, opened once per process; callers
 * obtain it through getDatabase and reach the table through mltLogDao.
 */
package com.a23.games.mlt_db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = arrayOf(MLTLog::class), version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class MLTDatabase : RoomDatabase() {

    abstract fun mltLogDao(): MLTLogDao

    companion object {

        @Volatile
        private var INSTANCE: MLTDatabase? = null


        fun getDatabase(context: Context): MLTDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                // Uses the application context so the shared instance outlives any caller's
                // activity.
                val instance = Room.databaseBuilder(context.applicationContext,
                    MLTDatabase::class.java, "mlt_requests_database").build()
                // The lock holder rechecks INSTANCE first, so a thread that was waiting reuses the
                // database already built.
                INSTANCE = instance
                instance
            }
        }
    }

}
