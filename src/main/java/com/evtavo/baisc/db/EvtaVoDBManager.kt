/*
 * Keeps one lazily built Room database for the app and defines schema steps for versions 1 through
 * 7. The first read of db calls getDatabase, which builds the database from the application
 * context and attaches a callback that logs when the database file is first created. Each
 * migration object runs one SQL statement that adds a column or creates a table. It catches any
 * exception, so a failing statement only prints a stack trace and migrate still returns normally.
 */
package com.evtavo.baisc.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.evtavo.baisc.constants.DB_PATH

object EvtaVoDBManager {
    private const val TAG = "ThinkDatabaseManager"

    object CartedCallBack : RoomDatabase.Callback() {

        /**
         * Room calls this only when it creates the database file, not on every open.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            LogUtils.e(TAG, "onCreate: " + DB_PATH + " 数据库创建")
        }
    }

    /**
     * SQLite needs a DEFAULT when a NOT NULL column is added, so existing rows get 0 instead of
     * failing the ALTER.
     */
    object Migration1 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL("ALTER TABLE user_vehicle_table ADD COLUMN is_change INTEGER NOT NULL DEFAULT 0")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    object Migration2 : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL("ALTER TABLE soft_package_table ADD COLUMN isItemSelect INTEGER NOT NULL DEFAULT 0")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    object Migration3 : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL("ALTER TABLE userInfo ADD COLUMN bg TEXT NOT NULL DEFAULT '' ")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Here eventName is the primary key, so a second row with the same eventName conflicts with
     * the first.
     */
    object Migration4 : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL("CREATE TABLE IF NOT EXISTS `statistics_data` (`eventName` TEXT NOT NULL, `eventType` TEXT NOT NULL, `userBehavior` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `sessionStart` INTEGER NOT NULL, `sessionEnd` INTEGER NOT NULL, `reportTime` INTEGER NOT NULL, `jsonData` TEXT NOT NULL, PRIMARY KEY(`eventName`))")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This table uses an autoincrement id as its key, so rows may repeat the same eventName.
     */
    object Migration5 : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL("CREATE TABLE IF NOT EXISTS `statistics_info_data` " +
                        "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventName` TEXT NOT NULL, `eventType` TEXT NOT NULL, `userBehavior` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `sessionStart` INTEGER NOT NULL, `sessionEnd` INTEGER NOT NULL, `reportTime` INTEGER NOT NULL, `jsonData` TEXT NOT NULL)")
     } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    object Migration6 : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL("ALTER TABLE user_vehicle_table ADD COLUMN softPackageId TEXT NOT NULL DEFAULT '' ")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build the database
     * only once.
     */
    val db: EvtaVoDatabase by lazy {
        getDatabase()
    }

    // Schema changes are not migrated: any version mismatch recreates the database.
    private fun getDatabase(): EvtaVoDatabase {
        // allowMainThreadQueries stops Room from throwing when queries run on the main thread. The
        // downgrade fallback drops and recreates the tables, so stored rows are lost.
        return Room.databaseBuilder(
            Utils.getApp(),
            EvtaVoDatabase::class.java,
            "dbdollarFixDF51.db"
        ).allowMainThreadQueries()
            .fallbackToDestructiveMigrationFrom()
            .fallbackToDestructiveMigration()
            .fallbackToDestructiveMigrationOnDowngrade()
            .addCallback(CartedCallBack)
            .build()
    }
}
