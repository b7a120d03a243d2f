/*
 * Room database over the GameDef table. It is built in memory, so its rows are lost when the
 * process ends. getDatabase uses double-checked locking: the unlocked check skips the lock once
 * the database is built, and the second check stops two racing threads from each building an
 * instance.
 */
package com.pelnetec.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [GameDef::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class RummyGamesDB : RoomDatabase() {
    abstract fun getGameDefDao(): GameDefDao

    companion object {
        @Volatile
        private lateinit var INSTANCE: RummyGamesDB
        fun getDatabase(context: Context): RummyGamesDB {
            if (!::INSTANCE.isInitialized) {
                synchronized(RummyGamesDB::class.java) {
                    if (!::INSTANCE.isInitialized) {
                        INSTANCE = Room.inMemoryDatabaseBuilder(
                            context.applicationContext,
                            RummyGamesDB::class.java
                        ).build()
                    }
                }
            }
            return INSTANCE
        }
    }
}
