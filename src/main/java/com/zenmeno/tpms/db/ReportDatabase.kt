/*
 * Declares a separate Room database at version 1 that stores only ReportInfo, applies Converters
 * to its columns, exposes ReportInfoDao and keeps schema export off.
 */
package com.zenmeno.tpms.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zenmeno.tpms.db.dao.ReportInfoDao
import com.zenmeno.tpms.entity.ReportInfo

@Database(entities = arrayOf(ReportInfo::class), version = 1, exportSchema = false)
@TypeConverters(
    Converters::class
)
abstract class ReportDatabase: RoomDatabase() {
    abstract fun reportInfoDao(): ReportInfoDao
}
