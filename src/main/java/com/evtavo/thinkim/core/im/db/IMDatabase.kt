/*
 * Defines the Room database of six entity tables at schema version 3 and builds its single
 * instance once, on first access to IMDatabaseHelper. Callers reach it through the companion's
 * instance or getInstance.
 */
package com.evtavo.thinkim.core.im.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evtavo.thinkim.core.im.base.AppHelper
import com.evtavo.thinkim.core.im.bean.ThinkIMUser

/**
 * No schema file is exported, so version 3 relies on the registered migration or destructive
 * fallback.
 */
@Database(
    entities = [Conversation::class, ThinkIMUser::class, MessageHistory::class,
        FailMessageHistory::class, RecallMessage::class, ServiceMessage::class],
    version = 3,
    exportSchema = false
)
abstract class IMDatabase : RoomDatabase() {
    abstract fun IMDao(): IMDao

    object IMDatabaseHelper {
        /**
         * Adds isVip with default 0, so existing user rows read as non-VIP.
         */
        val migration1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE ThinkIMUser " + "ADD COLUMN isVip INTEGER NOT NULL DEFAULT 0"
                )
            }
        }
        /**
         * Only the 1 to 2 step is registered; Room drops and recreates the tables whenever no
         * migration path reaches version 3. Needs AppHelper.instance ready on first use.
         */
        val db = Room.databaseBuilder(
            AppHelper.instance, IMDatabase::class.java, "Think_IM_db"
        )
            .allowMainThreadQueries()
            .addMigrations(migration1_2)
            .fallbackToDestructiveMigration()
            .build()
    }

    companion object {
        val instance = IMDatabaseHelper.db

        /** The form the callers use; JvmName keeps it apart from instance's getter. */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }
}
